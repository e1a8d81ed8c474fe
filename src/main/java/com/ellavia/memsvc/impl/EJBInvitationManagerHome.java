/*
 * Home interface whose create() returns an EJBInvitationManager, or throws CreateException on
 * failure.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBInvitationManagerHome extends EJBHome {

	public EJBInvitationManager create()
		throws CreateException, RemoteException;

}
