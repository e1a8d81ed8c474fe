package com.ellavia.memsvc.impl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * CataSequenceHome class
 *
 *
 */
public interface CataSequenceHome extends EJBHome {
    /**
     * Creates a new instance of the EJBObject with this Home interface.
     * 
     */
    public CataSequence create() throws CreateException,
        RemoteException;
}
