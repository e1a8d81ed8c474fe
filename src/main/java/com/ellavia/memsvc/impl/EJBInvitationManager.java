/*
 * Declares remote calls for inviting users by e-mail, registering a User against an Invitation and
 * activating accounts. None of its methods takes a CataPrincipal. Every method declares
 * java.lang.Exception, so callers must catch Exception in general.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.util.Activation;
import com.ellavia.memsvc.util.Invitation;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

public interface EJBInvitationManager extends EJBObject {

	public boolean activateUser(PersonKey userKey)
		throws RemoteException, java.lang.Exception;

	public void activateUserAccount(PersonKey userKey, Activation activation, String password)
		throws RemoteException, java.lang.Exception;

	public Invitation inviteUser(OrganizationKey orgKey, String emailTo)
		throws RemoteException, java.lang.Exception;

	public Invitation inviteUser(String emailTo)
		throws RemoteException, java.lang.Exception;

	/**
	 * The List form takes several invitations at once and returns a List.
	 */
	public List inviteUser(List invites)
		throws RemoteException, java.lang.Exception;

	public Activation registerUser(User user, Invitation invite)
		throws RemoteException, java.lang.Exception;

}
