package com.ellavia.memsvc.impl.depend;

import com.ellavia.memsvc.impl.util.Messenger;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;

/**
 * The messenger of the servers and the admin shell: every endpoint subscribes to the JMS
 * topic "memsvc.admin" on the broker of memsvc.jms.brokerUrl (cata-sec.properties) and
 * publishes there; {@link Messenger} picks what is addressed to it.
 * <p>
 * An endpoint stays connected until another one of the same name is created in this JVM,
 * as a server does at each reload; that one takes its place and the old one is closed.
 */
public class InfraMessenger extends Messenger implements javax.jms.MessageListener {

	/** the topic all endpoints share */
	public static final String TOPIC = "memsvc.admin";

	/** the endpoints of this JVM, by name */
	private static Hashtable endpoints = new Hashtable();

	private Connection connection;

	private Session sendSession;

	private MessageProducer producer;

	/**
	 * Connects the endpoint, ready to receive.
	 *
	 * @param	name	the name of the endpoint, e.g. "MEMSVC"
	 * @exception	JMSException	if the broker cannot be reached
	 */
	public InfraMessenger(String name) throws JMSException {
		super(name);
		connection = InfraSynchronizer.createConnectionFactory().createConnection();
		Session receiveSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		Topic topic = receiveSession.createTopic(TOPIC);
		// noLocal: what this endpoint publishes does not come back to it
		receiveSession.createConsumer(topic, null, true).setMessageListener(this);
		sendSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		producer = sendSession.createProducer(topic);
		producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
		connection.start();

		final InfraMessenger old = (InfraMessenger) endpoints.put(name, this);
		if (old != null) {
			// The old endpoint may be delivering the very message that made this one (a reload
			// command), and closing waits for that delivery to end: close it from another thread.
			Thread closer = new Thread("InfraMessenger close " + name) {
				public void run() {
					try {
						old.connection.close();
					} catch (JMSException e) {
						System.err.println("InfraMessenger " + old.getName() + ": close failed: " + e);
					}
				}
			};
			closer.setDaemon(true);
			closer.start();
		}
	}

	/**
	 * Publishes the message on the topic. Listeners may send while a message is delivered, so
	 * sending is serialized here.
	 */
	protected void transmit(Messenger.Message msg) throws Exception {
		synchronized (producer) {
			producer.send(sendSession.createObjectMessage(msg));
		}
	}

	public void onMessage(javax.jms.Message message) {
		Messenger.Message msg;
		try {
			msg = (Messenger.Message) ((ObjectMessage) message).getObject();
		} catch (Exception e) {
			System.err.println("InfraMessenger " + getName() + ": unreadable message: " + e);
			return;
		}
		received(msg);
	}
}
