/*
 * Session bean exposing CataSecurityManager. On creation and on activation it attaches the shared
 * MemsvcContext permission cache; passivation and removal do nothing.
 */
package com.ellavia.memsvc.impl;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class AuthorizationManagerBean extends CataSecurityManager implements SessionBean
{ 
	private static final long serialVersionUID = -2104523951297204253L;
	
	private static final int CATADMIN_GROUP_KEY = 0;	
	private static final String CATADMIN_GROUP_NAME = "Ellavia Administrator";	

	private SessionContext ctx;

    public void ejbActivate()
    {
    	// Reattached after activation because the cache reference may not survive passivation.
    	setPermissionCache(MemsvcContext.permissionCache);        
    }

    public void ejbCreate() throws CreateException
    { 
    	setPermissionCache(MemsvcContext.permissionCache);    	
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext ctx)
    {
        this.ctx = ctx;
    }

}
