/*
 * Home interface whose create() hands clients an EJBUserManager remote reference.
 */
package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EJBUserManagerHome extends EJBHome {

    public EJBUserManager create() throws CreateException, RemoteException;

}
