/*
 * Adapts the context's logger to JMX, so reading or changing the level here acts on that logger.
 */
package com.bravoria.memsvc.admin.mbean;

import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.Logger;

public class MemsvcLogger implements MemsvcLoggerMBean
{
	private Logger logger = null;
	
	public MemsvcLogger()
	{
		// The logger reference is taken once, when the MBean is constructed.
		logger = MemsvcContext.getLogger();
	}
	
	public int getLevel() { return logger.getLevel();}
	public String getName() { return logger.getName();}
	public void setLevel(int newLevel)
	{
		logger.setLevel(newLevel);
	}
}
