/*
 * Home interface whose create() returns an EJBOrganizationManager, or throws CreateException on
 * failure.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBOrganizationManagerHome extends EJBHome {

	public EJBOrganizationManager create()
		throws CreateException, RemoteException;

}
