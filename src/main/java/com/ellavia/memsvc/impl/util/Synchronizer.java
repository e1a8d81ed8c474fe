/*
 * Declares the contract for a message synchronizer, which is configured by init from an
 * environment table, registers message listeners, sends or sendFirst messages, and starts, stops
 * or clears.
 */
package com.ellavia.memsvc.impl.util;

import java.util.Hashtable;

/**
 * Interface for synchronizer.
 *
 *
 */
public interface Synchronizer {
	boolean addMessageListener(MessageListener listener);
	void clear();
	void init(Hashtable env) throws Exception;
	boolean removeMessageListener(MessageListener listener);
	void send(Object msg) throws Exception;
	void sendFirst(Object msg) throws Exception;
	void start();
	void stop();
}
