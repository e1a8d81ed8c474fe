/*
 * Reads and writes the server's logger, properties and cache MBeans through the platform MBean
 * server, as a JMX client would, once the test server has started and registered them.
 */
package com.bravoria.memsvc.admin.mbean;

import static org.junit.Assert.assertEquals;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.lang.management.ManagementFactory;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import org.junit.Test;

import standin.TestServer;

/**
 * The MBeans the server registers at startup, used the way a JMX client does.
 */
public class MBeanRegisterTest {

    @Test
    public void mbeansReadAndSetLevelShowPropertiesAndFlush() throws Exception {
        TestServer.start();
        MBeanServerConnection jmx = ManagementFactory.getPlatformMBeanServer();
        ObjectName logger = new ObjectName("memsvc:type=MemsvcLogger");

        assertEquals("MEMSVC", jmx.getAttribute(logger, "Name"));
        // The old level is kept so that the finally block restores it even if an assertion fails,
        // leaving other tests at the level they expect.
        int level = ((Integer) jmx.getAttribute(logger, "Level")).intValue();
        try {
            jmx.setAttribute(logger, new Attribute("Level", Integer.valueOf(1)));
            // Checks that setting the attribute reaches the logger the server uses, not only the
            // value the MBean reports.
            assertEquals(1, MemsvcContext.getLogger().getLevel());
            assertEquals(Integer.valueOf(1), jmx.getAttribute(logger, "Level"));
        } finally {
            MemsvcContext.getLogger().setLevel(level);
        }

        Properties props = (Properties) jmx.getAttribute(new ObjectName("memsvc:type=MemsvcProperties"), "Properties");
        assertEquals("com.bravoria.memsvc.admin.mbean.MBeanRegister", props.getProperty("memsvc.mbeanRegister"));

        // flush takes no parameters, hence the null arrays; it answers with a message text.
        assertEquals("Permission cache is successfully flushed",
            jmx.invoke(new ObjectName("memsvc:type=MemsvcCache"), "flush", null, null));

        // a new startup replaces the MBeans
        new MBeanRegister();
        assertEquals("MEMSVC", jmx.getAttribute(logger, "Name"));
    }
}
