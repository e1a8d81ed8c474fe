/*
 * Gives JMX clients read access to the security properties held by MemsvcContext.
 */
package com.bravoria.memsvc.admin.mbean;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.util.Properties;

public class MemsvcProperties implements MemsvcPropertiesMBean
{
	public Properties getProperties() 
	{ 
		return MemsvcContext.getSecProperties(); 
	}
	public void setProperty(String key, String value) {}
	public void reload() {}
}
