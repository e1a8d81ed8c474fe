package com.ellavia.memsvc.impl.depend;

import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.MessageListener;
import com.ellavia.memsvc.impl.util.Misc;
import com.ellavia.memsvc.impl.util.Synchronizer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Vector;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * The default cluster synchronizer: broadcasts the permission cache updates and the admin
 * commands of this server to the other servers of the cluster over a JMS topic, and hands
 * what they broadcast to its listeners.
 * <p>
 * The broker is the one of memsvc.jms.brokerUrl in cata-sec.properties; the servers of one
 * cluster share it and the topic "memsvc.cluster".
 * Messages are sent in order by a thread of their own, started by {@link #start()};
 * {@link #sendFirst(Object)} puts a message ahead of those waiting, and {@link #clear()}
 * drops those waiting. A server does not receive its own messages.
 */
public class InfraSynchronizer implements Synchronizer, javax.jms.MessageListener, Runnable {

	/** the setting in cata-sec.properties that names the broker */
	public static final String BROKER_URL_KEY = "memsvc.jms.brokerUrl";

	/** the topic of the cluster */
	public static final String TOPIC = "memsvc.cluster";

	/** the packages whose classes may arrive in a message */
	static final String[] TRUSTED_PACKAGES = {"java.lang", "java.util", "java.math", "com.ellavia.memsvc"};

	private Connection connection;

	private Session sendSession;

	private MessageProducer producer;

	/** copied on write, so listeners may add or remove listeners while they are called */
	private volatile Vector listeners = new Vector();

	/** the messages waiting to be sent */
	private LinkedList queue = new LinkedList();

	private Thread sender;

	private volatile boolean running = false;

	public InfraSynchronizer() {
	}

	/**
	 * A connection factory for the broker named in the settings: those of the running server,
	 * or else the cata-sec.properties in the classpath.
	 */
	static ActiveMQConnectionFactory createConnectionFactory() throws JMSException {
		Properties props = MemsvcContext.getSecProperties();
		if (props == null) {
			props = Misc.loadProperties("/memsvc/cata-sec.properties");
		}
		String url = props.getProperty(BROKER_URL_KEY);
		if (url == null) {
			throw new JMSException("Property " + BROKER_URL_KEY + " is not defined in cata-sec.properties");
		}
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(url);
		factory.setTrustedPackages(Arrays.asList(TRUSTED_PACKAGES));
		return factory;
	}

	/**
	 * Connects to the broker and subscribes to the cluster's topic.
	 *
	 * @param	env	the settings of memsvc.cache.synchronizer, or null
	 */
	public void init(Hashtable env) throws Exception {
		connection = createConnectionFactory().createConnection();
		Session receiveSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		Topic topic = receiveSession.createTopic(TOPIC);
		// noLocal: what this connection publishes does not come back to it
		receiveSession.createConsumer(topic, null, true).setMessageListener(this);
		sendSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		producer = sendSession.createProducer(topic);
		producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
	}

	/**
	 * Starts receiving and the sending thread.
	 */
	public synchronized void start() {
		if (running) {
			return;
		}
		try {
			connection.start();
		} catch (JMSException e) {
			MemsvcContext.getLogger().print(Logger.ERROR, "InfraSynchronizer", e);
		}
		running = true;
		sender = new Thread(this, "InfraSynchronizer");
		sender.setDaemon(true);
		sender.start();
	}

	/**
	 * Stops the sending thread, dropping what still waits, and closes the connection.
	 */
	public void stop() {
		Thread t;
		synchronized (this) {
			running = false;
			t = sender;
			sender = null;
		}
		synchronized (queue) {
			queue.clear();
			queue.notifyAll();
		}
		try {
			if (t != null) {
				t.join(5000);
			}
			connection.close();
		} catch (Exception e) {
			MemsvcContext.getLogger().print(Logger.ERROR, "InfraSynchronizer", e);
		}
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
	 * Queues a message for the other servers.
	 *
	 * @param	msg	a Serializable message, e.g. a cache update
	 */
	public void send(Object msg) throws Exception {
		synchronized (queue) {
			queue.addLast((Serializable) msg);
			queue.notifyAll();
		}
	}

	/**
	 * Queues a message for the other servers ahead of those waiting.
	 *
	 * @param	msg	a Serializable message, e.g. a Command
	 */
	public void sendFirst(Object msg) throws Exception {
		synchronized (queue) {
			queue.addFirst((Serializable) msg);
			queue.notifyAll();
		}
	}

	/**
	 * Drops the messages that wait to be sent.
	 */
	public void clear() {
		synchronized (queue) {
			queue.clear();
		}
	}

	/**
	 * Sends the queued messages in order until stopped; a message that cannot be sent is logged
	 * and dropped.
	 */
	public void run() {
		while (true) {
			Serializable msg;
			synchronized (queue) {
				while (running && queue.isEmpty()) {
					try {
						queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running) {
					return;
				}
				msg = (Serializable) queue.removeFirst();
			}
			try {
				producer.send(sendSession.createObjectMessage(msg));
			} catch (Exception e) {
				MemsvcContext.getLogger().print(Logger.ERROR, "InfraSynchronizer", e);
				MemsvcContext.getLogger().error("Cache synchronization error: could not send " + msg.getClass().getName());
			}
		}
	}

	/**
	 * Hands a message of another server to each listener; a failing listener does not stop the
	 * others.
	 */
	public void onMessage(Message message) {
		Object msg;
		try {
			msg = ((ObjectMessage) message).getObject();
		} catch (Exception e) {
			MemsvcContext.getLogger().print(Logger.ERROR, "InfraSynchronizer", e);
			return;
		}
		if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
			MemsvcContext.getLogger().debug("InfraSynchronizer received " + msg.getClass().getName());
		}
		Vector v = listeners;
		for (int i = 0; i < v.size(); i++) {
			try {
				((MessageListener) v.elementAt(i)).msgArrived(msg);
			} catch (Throwable t) {
				MemsvcContext.getLogger().print(Logger.ERROR, "InfraSynchronizer", t);
			}
		}
	}
}
