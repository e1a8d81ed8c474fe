package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean of the stateless UserManagerBean, deployed with EJSRemoteStatelessEJBUserManagerHome. create
 * returns the EJSRemoteStatelessEJBUserManager wrapper of the same container; the bean instance a call
 * runs on is taken from the container's pool.
 */
public class EJSStatelessEJBUserManagerHomeBean extends EJSHome
{
    public EJSStatelessEJBUserManagerHomeBean()
    {
        super();
    }

    public EJBUserManager create() throws CreateException, RemoteException
    {
        return (EJBUserManager) createWrapper();
    }
}
