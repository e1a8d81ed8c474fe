/*
 * Home interface whose create() gives clients an EJBAccessControlManager reference, or throws
 * CreateException if the container cannot create it.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBAccessControlManagerHome extends EJBHome {

	public EJBAccessControlManager create()
		throws CreateException, RemoteException;

}
