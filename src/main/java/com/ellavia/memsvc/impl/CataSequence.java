/*
 * Remote EJB interface whose nextValue returns the next number of the sequence named by seqType as
 * a BigDecimal. It also declares fixed integer floors for each id kind.
 */
package com.ellavia.memsvc.impl;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface CataSequence
    extends EJBObject
{
    public static final int MIN_ORG_ID = 100;
    public static final int MIN_RESOURCE_ID = 5000;
    public static final int MIN_GROUP_ID = 100;
    public static final int MIN_USER_GROUP_ID = 100;
    public static final int MIN_PERSON_ID = 100;
    
    public BigDecimal nextValue(String seqType)
        throws RemoteException, Exception;
}
