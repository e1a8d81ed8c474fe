/*
 * Runs an asynchronous logger. Each public print call first passes the message to the optional
 * external logger, then drops it if its type is above the level. Otherwise it builds a "date] name
 * <X>: " prefix and queues the line. The daemon thread created by start() drains the queue to
 * standard output and to every registered writer. Throwable variants skip the queue and write on
 * the caller's thread. stop() clears the thread field, wakes the worker, and waits until the
 * worker has drained the queue and set the stopped flag.
 */
package com.ellavia.memsvc.impl.util;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Set;

public class Logger implements Runnable {
		public static final int ERROR= 0;
		public static final int WARNING= 1;
		public static final int DEBUG= 2;
		public static final int INFO= -1;
		private String name;
		private int level= ERROR;
		private Set writers;
		private PrintWriter sysOut= null;
		private Object lock= new Object();
		private boolean stopped= false;
		private LinkedList queue= new LinkedList();
		private int maxQueueLength= 600;
		private Thread thread;
		private ExternalLogger extLogger= null;
		public Logger(String name) {
			this(name, ERROR, true);
		}
		public Logger(String name, int level) {
			this(name, level, true);
		}
		public Logger(String name, int level, boolean logToStdout) {
			this.name= name;
			this.level= level;
			this.writers= new HashSet();
			setLogToStdout(logToStdout);
		}
		public void addWriter(PrintWriter writer) {
			writers.add(writer);
		}
		public void debug(String msg) {
			print(DEBUG, msg);
		}
		private void enqueue(String msg) {
			synchronized(lock) {
				// When the queue is full the message is dropped silently. Because the test is
				// "greater than", a limit of 600 still accepts a message at size 600, so the queue
				// can hold 601 entries.
				if(queue.size() > maxQueueLength)
					return;
				queue.add(msg);
				lock.notify();
			}
		}
		public void error(String msg) {
			print(ERROR, msg);
		}
		private static String formatMsg(int msgType, String source) {
			return new StringBuffer(91).append(new Date()).append("] ").append(source).append(" <").append(getMsgTypeChar(msgType)).append(">: ").toString();
		}
		private static String formatMsg(int msgType, String source, String msg) {
			return new StringBuffer(String.valueOf(Logger.formatMsg(msgType, source))).append(msg).toString();
		}
		public ExternalLogger getExternalLogger() {
			return extLogger;
		}
		public int getLevel() {
			return level;
		}
		public int getMaxQueueLength() {
			return maxQueueLength;
		}
		/**
		 * An unknown message type gives null here, which ends up as the text "null" in the prefix.
		 */
		private static String getMsgTypeChar(int msgType) {
			switch(msgType) {
			case ERROR:
				return "E";
			case WARNING:
				return "W";
			case DEBUG:
				return "D";
			case INFO:
				return "I";
			default:
				return null;
			}
		}
		public String getName() {
			return name;
		}
		public Set getWriters() {
			return writers;
		}
		public void info(String msg) {
			print(INFO, msg);
		}
		public void print(int msgType, String msg) {
			if(extLogger != null)
				try {
					extLogger.print(msgType, msg);
				}
				catch(Exception e) { }
			// Lower numbers are more severe. With level WARNING (1), ERROR (0) and INFO (-1) are
			// kept and DEBUG (2) is dropped. The external logger has already received the message
			// whatever the level.
			if(msgType > level)
				return;
			enqueue(Logger.formatMsg(msgType, name, msg));
		}
		public void print(int msgType, String source, String msg) {
			if(extLogger != null)
				try {
					extLogger.print(msgType, source, msg);
				}
				catch(Exception e) { }
			if(msgType > level)
				return;
			enqueue(Logger.formatMsg(msgType, new StringBuffer(String.valueOf(name)).append("-").append(source).toString(), msg));
		}
		public void print(int msgType, String source, Throwable e) {
			if(extLogger != null)
				try {
					extLogger.print(msgType, source, e);
				}
				catch(Exception _e) { }
			if(msgType > level)
				return;
			// This is written at once, not queued, so it can appear before earlier messages that
			// are still in the queue.
			print(Logger.formatMsg(msgType, new StringBuffer(String.valueOf(name)).append("-").append(source).toString()), e);
		}
		public void print(int msgType, Throwable e) {
			if(extLogger != null)
				try {
					extLogger.print(msgType, e);
				}
				catch(Exception _e) { }
			if(msgType > level)
				return;
			print(Logger.formatMsg(msgType, name), e);
		}
		private void print(String msg) {
			PrintWriter writer;
			if(sysOut != null)
				sysOut.println(msg);
			
			for (Iterator iter = writers.iterator(); iter.hasNext();) {
				writer = (PrintWriter) iter.next();
				writer.println(msg);
			}
			
		}
		private void print(String msg, Throwable e) {
			PrintWriter writer;
			if(sysOut != null) {
				sysOut.print(msg);
				e.printStackTrace(sysOut);
			}
			
			for (Iterator iter = writers.iterator(); iter.hasNext();) {
				writer = (PrintWriter) iter.next();
				writer.print(msg);
				e.printStackTrace(writer);	
			}
			
		}
		private void processQueue() {
			// The loop takes the size once at the start, so each pass handles only the messages
			// present then. Messages added meanwhile wait for the next wake-up.
			for (int sz= queue.size(); sz > 0; --sz) {
				try {
					String msg;
					// The lock is held only for the removal, so callers of enqueue are not blocked
					// while writers do their I/O.
					synchronized(lock) { msg = (String)queue.removeFirst(); }
					print(msg);
				}
				catch (NoSuchElementException e) {
					break;
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		public void removeWriter(PrintWriter writer) {
			writers.remove(writer);
		}
		public void run() {		
			while (thread != null) {
				try {
					// Both conditions are checked under the lock, so a notify sent by enqueue or
					// stop just before this point is not lost and the worker does not sleep with
					// work pending or after a stop.
					synchronized(lock) { if(thread != null && queue.isEmpty()) lock.wait(); }
				} catch (InterruptedException _e) { }
				processQueue();
			}
			// One final drain after stop, then the stopped flag is set and the thread waiting in
			// stop() is woken.
			processQueue();
			synchronized(lock) { stopped= true; lock.notify(); }		
		}		
		public void setExternalLogger(ExternalLogger extLogger) {
			this.extLogger= extLogger;
		}
		public void setLevel(int level) {
			this.level= level;
		}
		public synchronized void setLogToStdout(boolean logToStdout) {
			if(logToStdout ) {
				if (sysOut == null)
					sysOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(System.out)), true);
			}
			else
				sysOut= null;
		}
		public void setMaxQueueLength(int maxQueueLength) {
			this.maxQueueLength= maxQueueLength;
		}
		public void setName(String name) {
			this.name= name;
		}
		public void setWriters(Set  writers) {
			this.writers= writers;
		}
		public void start() {
			stopped= false;
			thread= new Thread(this, new StringBuffer(String.valueOf(getName())).append("Logger Thread").toString());
			// As a daemon, the worker does not keep the JVM alive.
			thread.setDaemon(true);
			thread.start();
			System.out.println(new StringBuffer("Logger (").append(getName()).append(") started").toString());
		}
		public void stop() {
			// Returns when start() has not been called.
			if(thread == null && !stopped)
				return;
			thread= null;
			synchronized(lock) {
				lock.notifyAll();
			}
			// Loops so that an interrupt or a spurious wake-up does not end the wait before the
			// worker has set stopped.
			while(!stopped) {
				synchronized(lock) {
					try {
						if(!stopped)
							lock.wait();
					}
					catch(InterruptedException _e) { }
				}
			}
			// With the worker gone, the closing line is written directly.
			print(Logger.formatMsg(INFO, name, "Logger stopped"));
		}
		public void warn(String msg) {
			print(WARNING, msg);
		}
}
