/*
 * Declares the remote operations for managing user accounts: creating, finding, updating and
 * deleting users, changing or issuing passwords, storing preferences, and attaching or detaching
 * per-user services with their login data. Clients get an instance from
 * EJBUserManagerHome.create() and call it over RMI, so every method declares RemoteException. Most
 * operations take a CataPrincipal for the caller and declare CataInsufficientPrivilegeException or
 * CataSecurityException for checks made against it. The lists of company types, countries, job
 * types and time zones take no principal.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.service.ServiceException;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Extending EJBObject makes this the remote component interface, so each reference also carries
 * the container's handle, home, identity and remove operations.
 */
public interface EJBUserManager extends EJBObject {

    /**
     * Links a service of type svcType, with loginId as its login, to the user named by userKey.
     * ServiceException is declared only on the calls that add, remove or change service data or
     * users. TXSerializedAccessException is declared here and on the other account-changing calls
     * except setPreferences and setTempPassword.
     */
    public boolean addService(CataPrincipal principal, PersonKey userKey,
        String svcType, String loginId) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        ServiceException, CataSecurityException, TXSerializedAccessException;

    /**
     * Identifies the user by a plain id string rather than a PersonKey and takes both the old and
     * the new password.
     */
    public boolean changePassword(CataPrincipal principal, String userId,
        String oldPwd, String newPwd) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        CataSecurityException, TXSerializedAccessException;

    public boolean checkChallenge(CataPrincipal principal, String userId,
        String answer) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        CataSecurityException;

    /**
     * Returns the temporary password as a String, whereas setTempPassword below takes one the
     * caller supplies.
     */
    public String createTempPassword(CataPrincipal principal, String userId)
        throws RemoteException, CataInsufficientPrivilegeException,
        CataNotFoundException, CataSecurityException,
        TXSerializedAccessException;

    /**
     * Returns the PersonKey form of identity that findUser, deleteUser, addService and the other
     * key-based calls accept. It declares the widest set of data exceptions here, shared only with
     * updateUser.
     */
    public PersonKey createUser(CataPrincipal remoteCataPrincipal, User user)
        throws RemoteException, CataInsufficientPrivilegeException,
        CataNullFieldException, CataDuplicateException,
        CataInvalidDataException, ServiceException, CataSecurityException,
        TXSerializedAccessException;

    /**
     * Two deleteUser overloads let a caller address the user either by PersonKey or by id string;
     * both declare the same exceptions.
     */
    public void deleteUser(CataPrincipal adminCataPrincipal,
        PersonKey userPersonKey) throws RemoteException,
        CataInsufficientPrivilegeException, CataSecurityException,
        TXSerializedAccessException;

    public void deleteUser(CataPrincipal adminCataPrincipal, String userId)
        throws RemoteException, CataInsufficientPrivilegeException,
        CataSecurityException, TXSerializedAccessException;

    /**
     * Like deleteUser, lookup comes in a PersonKey form and an id-string form.
     */
    public User findUser(CataPrincipal remoteCataPrincipal,
        PersonKey userPersonKey) throws RemoteException,
        CataInsufficientPrivilegeException, CataSecurityException;

    public User findUser(CataPrincipal remoteCataPrincipal, String userId)
        throws RemoteException, CataInsufficientPrivilegeException,
        CataSecurityException;

    /**
     * Batch form of findUser that takes an array of keys and returns an array of users.
     */
    public User[] findUsers(CataPrincipal remoteCataPrincipal,
        PersonKey[] userKeys) throws RemoteException,
        CataInsufficientPrivilegeException, CataSecurityException;

    public String[] getCompanyTypeList() throws RemoteException;

    /**
     * Returns a raw Map, and getCountryList a raw List, so callers must cast elements whose types
     * the interface does not fix.
     */
    public Map getCountries() throws CataSecurityException, RemoteException;

    public List getCountryList() throws RemoteException,
        CataSecurityException;

    public String[] getJobTypeList() throws RemoteException;

    /**
     * Preferences come back as a raw Set but are written through setPreferences as a raw Map.
     */
    public Set getPreferences(CataPrincipal remoteCataPrincipal, String userId)
        throws RemoteException, CataInsufficientPrivilegeException,
        CataNotFoundException, CataSecurityException;

    /**
     * The one-argument overload takes no user key and declares neither CataNotFoundException nor
     * CataSecurityException, unlike the per-user form below.
     */
    public Enumeration getServiceList(CataPrincipal remoteCataPrincipal)
        throws RemoteException, CataInsufficientPrivilegeException;

    public Enumeration getServiceList(CataPrincipal remoteCataPrincipal,
        PersonKey userPersonKey) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        CataSecurityException;

    /**
     * Returns a String array for one service type; getServiceLoginPasswordPairList below returns a
     * raw Hashtable covering all of the user's services.
     */
    public String[] getServiceLoginPasswordPair(CataPrincipal remoteCataPrincipal,
        PersonKey userPersonKey, String serviceType) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        CataSecurityException;

    public Hashtable getServiceLoginPasswordPairList(
        CataPrincipal remoteCataPrincipal, PersonKey userPersonKey)
        throws RemoteException, CataInsufficientPrivilegeException,
        CataNotFoundException, CataSecurityException;

    public Enumeration getTimeZoneList() throws RemoteException;

    /**
     * The parameter named userId is typed PersonKey, not String.
     */
    public void removeAllServices(CataPrincipal adminCataPrincipal,
        PersonKey userId) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        ServiceException, CataSecurityException,
        TXSerializedAccessException;

    public boolean removeService(CataPrincipal adminCataPrincipal,
        PersonKey userKey, String svcType) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        ServiceException, CataSecurityException,
        TXSerializedAccessException;

    public void setPreferences(CataPrincipal remoteCataPrincipal,
        String userId, Map prefs) throws RemoteException,
        CataInsufficientPrivilegeException, CataNotFoundException,
        CataSecurityException;

    /**
     * Declares no TXSerializedAccessException, unlike createTempPassword.
     */
    public void setTempPassword(CataPrincipal adminCataPrincipal, String userId,
        String tempPassword) throws RemoteException, CataNotFoundException,
        CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Declares the same data checks as createUser, including CataDuplicateException, and also
     * CataNotFoundException.
     */
    public void updateUser(CataPrincipal remoteCataPrincipal, User user)
        throws RemoteException, CataNullFieldException, CataNotFoundException,
        CataInsufficientPrivilegeException, CataInvalidDataException,
        CataDuplicateException,
        ServiceException, CataSecurityException,
        TXSerializedAccessException;

}
