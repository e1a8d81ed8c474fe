package com.bravoria.memsvc.admin.mbean;

import java.util.Properties;

/**
 * JMX client interface to get product properties for the product
 * 
 */
public interface MemsvcPropertiesMBean
{
	/**
	 * Returns the properties.
	 * @return cata-sec.properties
	 */
	public Properties getProperties();
	
	/**
	 * Reload properties at run-time
	 */
	public void reload();
	
	/**
	 * set system property
	 * @param key property name
	 * @param value property value
	 */
	public void setProperty(String key, String value);
}
