package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;
import com.ellavia.memsvc.impl.util.Query;

import java.rmi.RemoteException;
import java.util.List;

/**
 * This class is a remote client to the EJB ObjectBrowser.
 * This class reside in memsvc layer, it delegates the API calls to the
 * corresponding EJB. If remote exception is encounterred, it will retry for
 * another time before giving up. If it still encounters remote exception,
 * some unchecked exception or runtime exception, will cause all exceptions
 * except CataSecurityException being wrapped into CataSecurityException.
 */
public class RemoteObjectBrowser implements IObjectBrowser {
    private EJBObjectBrowser ejbObjBrowser = null;

    /**
     * default constructor, obtain a remote ejb reference.
     * 
     * @exception Exception
     */
    public RemoteObjectBrowser() throws Exception {
        ejbObjBrowser = MemsvcClient.getEJBObjectBrowser();
    }

    public List getObjectList(CataPrincipal principal, Query query)
        throws CataInsufficientPrivilegeException, CataSecurityException {
        try {
            return ejbObjBrowser.getObjectList(principal, query);
        } catch (RemoteException ex) {
            // try second time;
            try {
                ejbObjBrowser = MemsvcClient.getEJBObjectBrowser();
                return ejbObjBrowser.getObjectList(principal, query);
            } catch (CataSecurityException ex2) {
                // re-throw CataSecurityException
                throw ex2;
            } catch (Exception ex2) {
                // rethrow all other exceptions as CataSecurityException
                throw new CataSecurityException("Unchecked exception, see detail", ex2);
            }
        }
    }

    public List next(CataPrincipal principal, Query query)
        throws CataInsufficientPrivilegeException, CataSecurityException {
        try {
            return ejbObjBrowser.next(principal, query);
        } catch (RemoteException ex) {
            // try second time;
            try {
                ejbObjBrowser = MemsvcClient.getEJBObjectBrowser();
                return ejbObjBrowser.next(principal, query);
            } catch (CataSecurityException ex2) {
                // re-throw CataSecurityException
                throw ex2;
            } catch (Exception ex2) {
                // rethrow all other exceptions as CataSecurityException
                throw new CataSecurityException("Unchecked exception, see detail", ex2);
            }
        }
    }

    public List previous(CataPrincipal principal, Query query)
        throws CataInsufficientPrivilegeException, CataSecurityException {
        try {
            return ejbObjBrowser.previous(principal, query);
        } catch (RemoteException ex) {
            // try second time;
            try {
                ejbObjBrowser = MemsvcClient.getEJBObjectBrowser();
                return ejbObjBrowser.previous(principal, query);
            } catch (CataSecurityException ex2) {
                // re-throw CataSecurityException
                throw ex2;
            } catch (Exception ex2) {
                // rethrow all other exceptions as CataSecurityException
                throw new CataSecurityException("Unchecked exception, see detail", ex2);
            }
        }
    }
}
