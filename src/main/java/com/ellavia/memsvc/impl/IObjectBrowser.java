/*
 * Contract for getting a List of objects that match a Query on behalf of a requesting principal,
 * with next and previous taking the same principal and query; each call may refuse with a
 * privilege or security exception.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.util.Query;

import java.util.List;

public interface IObjectBrowser
{
    public List getObjectList(CataPrincipal requestor,
                              Query query)
    throws CataInsufficientPrivilegeException, CataSecurityException;

    public List next(CataPrincipal requestor,
                     Query query)
    throws CataInsufficientPrivilegeException, CataSecurityException;

    public List previous(CataPrincipal requestor,
                         Query query)
    throws CataInsufficientPrivilegeException, CataSecurityException;
}
