/*
 * Declares three remote calls that each take the invoker and a Query and return a raw List:
 * getObjectList, next and previous. All three declare the same exceptions.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.util.Query;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

public interface EJBObjectBrowser extends EJBObject {
	
	public List getObjectList(CataPrincipal invoker, Query query)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List next(CataPrincipal invoker, Query query)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List previous(CataPrincipal invoker, Query query)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

}
