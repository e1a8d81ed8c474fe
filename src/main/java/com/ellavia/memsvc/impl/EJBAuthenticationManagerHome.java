/*
 * Home interface whose create() returns an EJBAuthenticationManager, or throws CreateException if
 * the container cannot create it.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBAuthenticationManagerHome extends EJBHome {

	public EJBAuthenticationManager create()
		throws CreateException, RemoteException;

}
