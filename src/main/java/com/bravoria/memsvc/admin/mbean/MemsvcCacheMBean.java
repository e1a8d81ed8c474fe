package com.bravoria.memsvc.admin.mbean;

/**
 * JMX client interface to flush all cached permissions stored in cache implementation
 * 
 */
public interface MemsvcCacheMBean
{
	/**
	 * flush all permissions
	 * @return Status of the result
	 */
	public String flush();
}
