/*
 * Home interface whose create() returns an EJBAuthorizationManager, or throws CreateException on
 * failure.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBAuthorizationManagerHome extends EJBHome {

	public EJBAuthorizationManager create()
		throws CreateException, RemoteException;

}
