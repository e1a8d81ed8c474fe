/*
 * Home interface whose create() returns an EJBObjectBrowser, or throws CreateException on failure.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBObjectBrowserHome extends EJBHome {

	public EJBObjectBrowser create()
		throws CreateException, RemoteException;

}
