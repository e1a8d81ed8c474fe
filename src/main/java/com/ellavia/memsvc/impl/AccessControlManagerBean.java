/*
 * Session bean over LocalAccessControlManager that adapts commit and rollback to the transaction
 * mode found at creation. Under container-managed transactions, commit is left to the container
 * and rollback marks the context rollback-only. Otherwise both calls go to the superclass.
 * Creation and activation both attach the shared MemsvcContext permission cache. ctx must be set
 * before ejbCreate, which the EJB lifecycle guarantees.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataSecurityException;

import java.sql.Connection;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class AccessControlManagerBean
    extends LocalAccessControlManager
    implements SessionBean
{
	private static final long serialVersionUID = 6677064997816424852L;

	private SessionContext ctx;
	
	/**
	 * Assumed container-managed until ejbCreate probes the context.
	 */
	private boolean isCMT = true;
	
	protected void doCommit(Connection con) throws CataSecurityException
	{
		// With container-managed transactions the container commits, so nothing happens here.
		if (!isCMT)
		{
			super.doCommit(con);
		}	
	}	

	protected void doRollback(Connection con)
	{
		// The bean may not roll back a container transaction itself, so it marks it for rollback
		// instead.
		if (isCMT)
		{
			ctx.setRollbackOnly();
		}
		else
		{
			super.doRollback(con);
		}
	}

    public void ejbActivate() {
    	// Passivation may drop the cache reference, so it is reattached on activation.
    	setPermissionCache(MemsvcContext.permissionCache);        
    }

    public void ejbCreate() throws CreateException {
    	setPermissionCache(MemsvcContext.permissionCache);

		// getUserTransaction throws IllegalStateException for container-managed transactions,
		// which is how isCMT is detected.
		try
		{
			((EJBContext)ctx).getUserTransaction();
			isCMT = false;
		}
		catch (IllegalStateException e)
		{
			isCMT = true;
		}
		
		System.out.println("AccessControlManagerBean.isCMT=" + isCMT);
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext ctx)
    {
        this.ctx = ctx;
    }
}
