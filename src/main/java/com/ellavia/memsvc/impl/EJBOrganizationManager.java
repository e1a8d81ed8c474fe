/*
 * Extends UserBrowser rather than EJBObject directly, adding three calls that each declare
 * java.lang.Exception and take no principal argument.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.UserBrowser;

import java.rmi.RemoteException;

public interface EJBOrganizationManager extends UserBrowser {

	/**
	 * Takes only the old and the new password, with no user key.
	 */
	public boolean changePassword(String oldPassword, String newPassword)
		throws RemoteException, java.lang.Exception;

	public boolean removeUser(PersonKey userKey)
		throws RemoteException, java.lang.Exception;

	public void updateProfile(Organization org)
		throws RemoteException, java.lang.Exception;

}
