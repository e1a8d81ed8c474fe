/*
 * Exposes a JMX flush operation that clears the permission cache kept by MemsvcContext.
 */
package com.bravoria.memsvc.admin.mbean;

import com.ellavia.memsvc.impl.MemsvcContext;

public class MemsvcCache implements MemsvcCacheMBean {
	public MemsvcCache()
	{
	}
	public String flush() { return MemsvcContext._clearPermissionCache(); }
}
