package com.ellavia.memsvc.impl;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean over LocalAuthenticationManager: login, logout and the session look-ups run in
 * the inherited methods.
 */
public class AuthenticationManagerBean extends LocalAuthenticationManager implements SessionBean
{
	private static final long serialVersionUID = 5288603371428920613L;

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
