/*
 * Declares the remote session calls: login with user name and password, fetch a UserSession by
 * signature or by principal and session id, and logout. Only login and getUserSession(String) take
 * no principal, and only those two omit CataInsufficientPrivilegeException.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.UserSession;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface EJBAuthenticationManager extends EJBObject {

	public UserSession getUserSession(CataPrincipal cataPrincipal, String sessionId)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public UserSession getUserSession(String signature)
		throws RemoteException, CataSecurityException;

	public UserSession login(String userName, String password)
		throws RemoteException, CataSecurityException;

	public void logout(CataPrincipal cataPrincipal, String sessionId)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

}
