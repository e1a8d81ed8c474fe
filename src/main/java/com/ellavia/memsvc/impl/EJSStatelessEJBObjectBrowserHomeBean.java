package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean of the stateless ObjectBrowserBean, deployed with EJSRemoteStatelessEJBObjectBrowserHome. create
 * returns the EJSRemoteStatelessEJBObjectBrowser wrapper of the same container; the bean instance a call
 * runs on is taken from the container's pool.
 */
public class EJSStatelessEJBObjectBrowserHomeBean extends EJSHome
{
    public EJSStatelessEJBObjectBrowserHomeBean()
    {
        super();
    }

    public EJBObjectBrowser create() throws CreateException, RemoteException
    {
        return (EJBObjectBrowser) createWrapper();
    }
}
