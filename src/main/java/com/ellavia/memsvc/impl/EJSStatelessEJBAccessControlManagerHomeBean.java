package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean of the stateless AccessControlManagerBean, deployed with EJSRemoteStatelessEJBAccessControlManagerHome. create
 * returns the EJSRemoteStatelessEJBAccessControlManager wrapper of the same container; the bean instance a call
 * runs on is taken from the container's pool.
 */
public class EJSStatelessEJBAccessControlManagerHomeBean extends EJSHome
{
    public EJSStatelessEJBAccessControlManagerHomeBean()
    {
        super();
    }

    public EJBAccessControlManager create() throws CreateException, RemoteException
    {
        return (EJBAccessControlManager) createWrapper();
    }
}
