package com.ellavia.memsvc.impl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * The admin shell sends commands to named servers and waits for their receipts; replies are
 * broadcast to "everyone". Checked over an in-memory transport that serializes each message.
 */
public class MessengerTest {

	/** endpoints of the in-memory transport */
	private Vector bus = new Vector();

	private class BusMessenger extends Messenger {
		Vector arrived = new Vector();

		BusMessenger(String name) {
			super(name);
			bus.addElement(this);
			addMessageListener(new MessageListener() {
				public void msgArrived(Object msg) {
					arrived.addElement(msg);
				}
			});
		}

		protected void transmit(Message msg) throws Exception {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(msg);
			out.close();
			for (int i = 0; i < bus.size(); i++) {
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
				((BusMessenger) bus.elementAt(i)).received((Message) in.readObject());
			}
		}
	}

	private static HashSet names(String[] names) {
		return new HashSet(Arrays.asList(names));
	}

	@Test
	public void namedSendWaitsForReceipts() throws Exception {
		BusMessenger server = new BusMessenger("MEMSVC");
		BusMessenger clone = new BusMessenger("MEMSVC@clone2");
		BusMessenger tool = new BusMessenger("memsvc.ComandlineProcessor");

		Messenger.Message msg = new Messenger.Message(new Command("cache", new Properties()),
			names(new String[] { "MEMSVC" }));
		tool.send(msg, 2000);
		assertNull(msg.getRemainingDestList());
		assertEquals(1, server.arrived.size());
		assertEquals("cache", ((Command) server.arrived.elementAt(0)).getName());
		assertEquals(0, clone.arrived.size());

		msg = new Messenger.Message("x", names(new String[] { "MEMSVC", "MEMSVC@gone" }));
		tool.send(msg, 200);
		assertEquals(names(new String[] { "MEMSVC@gone" }), msg.getRemainingDestList());
		assertEquals(0, tool.arrived.size());
	}

	@Test
	public void everyoneReachesAllOtherEndpoints() throws Exception {
		BusMessenger server = new BusMessenger("MEMSVC");
		BusMessenger tool = new BusMessenger("memsvc.ComandlineProcessor");

		server.send(new Messenger.Message("[Reply from MEMSVC] done", names(new String[] { Messenger.EVERYONE })));
		assertEquals(Arrays.asList(new Object[] { "[Reply from MEMSVC] done" }), tool.arrived);
		assertEquals(0, server.arrived.size());
	}
}
