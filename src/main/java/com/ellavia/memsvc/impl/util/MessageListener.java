package com.ellavia.memsvc.impl.util;

/**
 * Receiver of the messages delivered by a {@link Messenger} or a {@link Synchronizer}.
 */
public interface MessageListener {
	/**
	 * Called for each message that arrives.
	 *
	 * @param	msg	the message body as sent, e.g. a {@link Command} or a String
	 */
	void msgArrived(Object msg);
}
