package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean of the stateless AuthorizationManagerBean, deployed with EJSRemoteStatelessEJBAuthorizationManagerHome. create
 * returns the EJSRemoteStatelessEJBAuthorizationManager wrapper of the same container; the bean instance a call
 * runs on is taken from the container's pool.
 */
public class EJSStatelessEJBAuthorizationManagerHomeBean extends EJSHome
{
    public EJSStatelessEJBAuthorizationManagerHomeBean()
    {
        super();
    }

    public EJBAuthorizationManager create() throws CreateException, RemoteException
    {
        return (EJBAuthorizationManager) createWrapper();
    }
}
