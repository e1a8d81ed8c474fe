package com.bravoria.memsvc.admin.mbean;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Registers the MBeans MemsvcCache, MemsvcLogger and MemsvcProperties with the platform
 * MBeanServer under the names memsvc:type=&lt;MBean&gt;. The server creates one at each startup
 * (memsvc.mbeanRegister in cata-sec.properties); the MBeans it registers replace those of the
 * startup before.
 */
public class MBeanRegister
{
	/** the domain of the names */
	public static final String DOMAIN = "memsvc";

	public MBeanRegister() throws Exception
	{
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		register(server, "MemsvcCache", new MemsvcCache());
		register(server, "MemsvcLogger", new MemsvcLogger());
		register(server, "MemsvcProperties", new MemsvcProperties());
	}

	private static void register(MBeanServer server, String type, Object mbean) throws Exception
	{
		ObjectName name = new ObjectName(DOMAIN + ":type=" + type);
		if (server.isRegistered(name))
			server.unregisterMBean(name);
		server.registerMBean(mbean, name);
	}
}
