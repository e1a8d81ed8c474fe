package com.ellavia.memsvc.impl.util;

import java.io.Serializable;
import java.rmi.server.UID;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * Sends messages between named endpoints (the servers, "MEMSVC" or "MEMSVC@clone", and
 * the command line tool) and hands the messages addressed to this endpoint to its listeners.
 * <p>
 * A {@link Message} names its destinations; the name {@link #EVERYONE} reaches every endpoint.
 * {@link #send(Messenger.Message)} returns at once; {@link #send(Messenger.Message, int)} waits
 * until each named destination has confirmed receipt, or the timeout is over, and leaves the
 * names that did not confirm in {@link Message#getRemainingDestList()}.
 * Receipts are sent by this class when a message arrives, before the listeners run.
 * <p>
 * This class does the addressing, receipts and delivery; a subclass only moves messages:
 * <ul>
 * <li>a public constructor taking the endpoint name, which calls <code>super(name)</code> and
 * brings the transport up, ready to receive, before it returns (no start or close is ever
 * called);</li>
 * <li>{@link #transmit(Messenger.Message)}, which delivers the serialized Message to every
 * endpoint, or at least to every endpoint whose name is among
 * {@link Message#getDestList()} when that list does not hold {@link #EVERYONE};
 * delivering it back to this endpoint does no harm;</li>
 * <li>a call of {@link #received(Messenger.Message)} with each Message that arrives.</li>
 * </ul>
 */
public abstract class Messenger {

	/** the destination name that reaches every endpoint */
	public static final String EVERYONE = "everyone";

	private String name;

	/** tells this instance apart from others with the same name */
	private String instanceId;

	private int msgCount = 0;

	/** copied on write, so listeners may add or remove listeners while they are called */
	private volatile Vector listeners = new Vector();

	/** messages waiting for receipts, by message id */
	private Hashtable pending = new Hashtable();

	/**
	 * @param	name	the name of this endpoint
	 */
	protected Messenger(String name) {
		this.name = name;
		this.instanceId = new UID().toString();
	}

	/**
	 * @return	the name of this endpoint
	 */
	public String getName() {
		return name;
	}

	public synchronized boolean addMessageListener(MessageListener listener) {
		if (listeners.contains(listener)) {
			return false;
		}
		Vector v = new Vector(listeners);
		v.addElement(listener);
		listeners = v;
		return true;
	}

	public synchronized boolean removeMessageListener(MessageListener listener) {
		Vector v = new Vector(listeners);
		boolean removed = v.removeElement(listener);
		listeners = v;
		return removed;
	}

	/**
	 * Sends a message without waiting for receipts.
	 *
	 * @param	msg	the message
	 * @exception	Exception	if the transport fails
	 */
	public void send(Message msg) throws Exception {
		stamp(msg, false);
		transmit(msg);
	}

	/**
	 * Sends a message and waits until every named destination has confirmed receipt.
	 * {@link #EVERYONE} is not waited for, as nobody knows who everyone is.
	 * Afterwards {@link Message#getRemainingDestList()} is null if all confirmed, or else
	 * holds the names that did not.
	 *
	 * @param	msg	the message
	 * @param	timeout	the longest wait in milliseconds
	 * @exception	Exception	if the transport fails
	 */
	public void send(Message msg, int timeout) throws Exception {
		Set waitFor = new HashSet(msg.getDestList());
		waitFor.remove(EVERYONE);
		stamp(msg, true);
		synchronized (msg) {
			msg.waitingFor = waitFor;
		}
		pending.put(msg.id, msg);
		try {
			transmit(msg);
			long end = System.currentTimeMillis() + timeout;
			synchronized (msg) {
				long left;
				while (!msg.waitingFor.isEmpty() && (left = end - System.currentTimeMillis()) > 0) {
					try {
						msg.wait(left);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						break;
					}
				}
			}
		} finally {
			pending.remove(msg.id);
			synchronized (msg) {
				msg.remaining = msg.waitingFor.isEmpty() ? null : new HashSet(msg.waitingFor);
			}
		}
	}

	private synchronized void stamp(Message msg, boolean wantReceipt) {
		msg.sender = name;
		msg.senderInstance = instanceId;
		msg.id = instanceId + "#" + (++msgCount);
		msg.wantReceipt = wantReceipt;
		msg.receiptFor = null;
		msg.waitingFor = null;
		msg.remaining = null;
	}

	/**
	 * Puts a message on the wire; see the class comment.
	 *
	 * @param	msg	the message, Serializable with its body
	 * @exception	Exception	if it cannot be sent
	 */
	protected abstract void transmit(Message msg) throws Exception;

	/**
	 * Takes a message that arrived through the transport: a receipt completes a waiting
	 * send; a message addressed to this endpoint by name or to {@link #EVERYONE} is confirmed
	 * when asked for and its body handed to each listener. Messages sent by this very instance
	 * and messages for other endpoints are ignored. A failing listener does not stop the others.
	 *
	 * @param	msg	the message as it arrived
	 */
	protected void received(Message msg) {
		if (msg == null || instanceId.equals(msg.senderInstance)) {
			return;
		}
		if (msg.receiptFor != null) {
			Message waiting = (Message) pending.get(msg.receiptFor);
			if (waiting != null) {
				synchronized (waiting) {
					if (waiting.waitingFor != null) {
						waiting.waitingFor.remove(msg.sender);
					}
					waiting.notifyAll();
				}
			}
			return;
		}
		Set dests = msg.getDestList();
		boolean byName = dests.contains(name);
		if (!byName && !dests.contains(EVERYONE)) {
			return;
		}
		if (byName && msg.wantReceipt) {
			Set to = new HashSet();
			to.add(msg.sender);
			Message receipt = new Message(null, to);
			stamp(receipt, false);
			receipt.receiptFor = msg.id;
			try {
				transmit(receipt);
			} catch (Exception e) {
				System.err.println("Messenger " + name + ": could not confirm message " + msg.id
					+ " from " + msg.sender + ": " + e);
			}
		}
		Vector v = listeners;
		for (int i = 0; i < v.size(); i++) {
			try {
				((MessageListener) v.elementAt(i)).msgArrived(msg.getBody());
			} catch (Throwable t) {
				System.err.println("Messenger " + name + ": listener failed: " + t);
				t.printStackTrace();
			}
		}
	}

	/**
	 * A message: a body and the names of its destinations.
	 * Both travel serialized, so the body must be Serializable.
	 */
	public static class Message implements Serializable {

		private static final long serialVersionUID = 2811640356911578532L;

		private Object body;

		private Set destList;

		String sender;

		String senderInstance;

		String id;

		boolean wantReceipt;

		/** for a receipt, the id of the message it confirms */
		String receiptFor;

		/** the destinations that have not confirmed yet, while the sender waits */
		transient Set waitingFor;

		/** what is left of waitingFor when the wait is over; known to the sender only */
		transient Set remaining;

		/**
		 * @param	body	the content, e.g. a {@link Command} or a String
		 * @param	destList	the endpoint names, or {@link Messenger#EVERYONE}
		 */
		public Message(Object body, Set destList) {
			this.body = body;
			this.destList = Collections.unmodifiableSet(new HashSet(destList));
		}

		public Object getBody() {
			return body;
		}

		/**
		 * @return	the endpoint names this message is addressed to
		 */
		public Set getDestList() {
			return destList;
		}

		/**
		 * @return	the name of the endpoint that sent the message, once it is sent
		 */
		public String getSender() {
			return sender;
		}

		/**
		 * @return	after {@link Messenger#send(Messenger.Message, int)}, null if every named
		 *		destination confirmed receipt, else the names that did not; null after a send
		 *		that does not wait
		 */
		public synchronized Set getRemainingDestList() {
			return remaining;
		}
	}
}
