/*
 * Declares remote permission queries, all returning a boolean except checkPermissions, which
 * returns a BitSet for a List of resource keys. Every method takes the caller's CataPrincipal
 * first and declares exactly RemoteException, CataInsufficientPrivilegeException and
 * CataSecurityException. Clients obtain it through EJBAuthorizationManagerHome.create().
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;

import java.rmi.RemoteException;
import java.util.BitSet;
import java.util.List;

import javax.ejb.EJBObject;

public interface EJBAuthorizationManager extends EJBObject {

	/**
	 * The only overload that takes a numeric permission and an untyped Object target instead of a
	 * resource key or name.
	 */
	public boolean checkPermission(CataPrincipal cataPrincipal, CataPrincipal otherPrincipal, int permission, Object object)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public boolean checkPermission(CataPrincipal cataPrincipal, ResourceKey resourceKey, CataPrincipal otherPrincipal)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Adds a String privilege to the overload above, which takes no privilege argument.
	 */
	public boolean checkPermission(CataPrincipal cataPrincipal, ResourceKey resourceKey, CataPrincipal otherPrincipal, String privilege)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public boolean checkPermission(CataPrincipal cataPrincipal, ResourceKey resourceKey, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Takes both a group key and otherPrincipal together with the privilege.
	 */
	public boolean checkPermission(CataPrincipal cataPrincipal, ResourceKey resourceKey, GroupKey groupKey, CataPrincipal otherPrincipal, String privilege)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Names the resource by String instead of ResourceKey and checks the calling principal itself,
	 * with no otherPrincipal argument.
	 */
	public boolean checkPermission(CataPrincipal cataPrincipal, String resourceName, String privilege)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Takes a List rather than a Set of keys and returns a BitSet rather than a boolean.
	 */
	public BitSet checkPermissions(CataPrincipal cataPrincipal, List resourceKeys, CataPrincipal otherPrincipal)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public boolean isEllaviaAdmin(CataPrincipal cataPrincipal, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public boolean isPrincipalInGroup(CataPrincipal cataPrincipal, PersonKey personKey, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public boolean isTempPassword(CataPrincipal principal, CataPrincipal otherPrincipal)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

}
