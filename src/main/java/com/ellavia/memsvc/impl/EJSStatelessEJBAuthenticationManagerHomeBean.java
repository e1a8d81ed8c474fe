package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean of the stateless AuthenticationManagerBean, deployed with EJSRemoteStatelessEJBAuthenticationManagerHome. create
 * returns the EJSRemoteStatelessEJBAuthenticationManager wrapper of the same container; the bean instance a call
 * runs on is taken from the container's pool.
 */
public class EJSStatelessEJBAuthenticationManagerHomeBean extends EJSHome
{
    public EJSStatelessEJBAuthenticationManagerHomeBean()
    {
        super();
    }

    public EJBAuthenticationManager create() throws CreateException, RemoteException
    {
        return (EJBAuthenticationManager) createWrapper();
    }
}
