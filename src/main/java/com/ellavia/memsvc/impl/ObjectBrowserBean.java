package com.ellavia.memsvc.impl;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean over LocalObjectBrowser: listing and paging run in the inherited methods, with
 * the query passed on each call.
 */
public class ObjectBrowserBean extends LocalObjectBrowser implements SessionBean
{
	private static final long serialVersionUID = -7310855214269837104L;

	private SessionContext ctx;

    public void ejbActivate()
    {
    }

    public void ejbCreate() throws CreateException
    {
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
