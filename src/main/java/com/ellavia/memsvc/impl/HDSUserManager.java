/*
 * Client-side wrapper that forwards user-management requests to a remote EJBUserManager obtained
 * from MemsvcClient, passing the principal of the SecurityContext held since construction wherever
 * the remote method takes one. Write operations go through private helpers that repeat the remote
 * call up to MemsvcContext.MAX_TRIES times while it fails with TXSerializedAccessException, then
 * give up with a CataSecurityException. Each public method adds a second layer: on RemoteException
 * it fetches a fresh EJBUserManager, stores it in the shared field for later calls, and tries once
 * more. On that second try any failure that is not a CataSecurityException becomes one. Read-only
 * lookups skip the serialized-access loop and use only the reconnect layer.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;
import com.ellavia.memsvc.service.ServiceException;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements UserManager purely by delegation; the only state is the remote reference and the
 * caller context, so every result returned comes from the remote manager.
 */
public class HDSUserManager implements UserManager
{
    /**
     * Assigned in both constructors before any use, and replaced whenever a public method sees a
     * RemoteException, so later calls on this instance go to the new reference.
     */
    private EJBUserManager ejbUserMgr = null;
    /**
     * Its principal is read again on each remote attempt rather than captured once, so every retry
     * sends whatever principal the context reports at that moment.
     */
    private SecurityContext usrSess;

    /**
     * Rejects a null context before any lookup; the remote manager is fetched eagerly, so a lookup
     * failure surfaces here as the declared Exception and no instance is created.
     */
    HDSUserManager(SecurityContext usrSess) throws Exception {
	if (usrSess == null)
	    throw new NullPointerException("SecurityContext object could not be null");
	ejbUserMgr = MemsvcClient.getEJBUserManager();
	this.usrSess = usrSess;
    }

    /**
     * Same as the SecurityContext form; the session is stored in the SecurityContext field and
     * serves as the caller identity for every request.
     */
    HDSUserManager(UserSession usrSess) throws Exception {
	if (usrSess == null)
	    throw new NullPointerException("UserSession object could not be null");
	ejbUserMgr = MemsvcClient.getEJBUserManager();
	this.usrSess = usrSess;	
    }

    /**
     * Retry helper whose shape every underscore method shares: each attempt calls the remote
     * method, a TXSerializedAccessException is swallowed so the loop tries again, and the first
     * attempt that returns ends the loop. Other exceptions, RemoteException included, leave at
     * once for the public caller to handle.
     */
    private boolean _addService(PersonKey key, String serviceName, String login) 
    throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException, RemoteException
    {
	// Example: with MAX_TRIES at 3, failures on attempts 1 and 2 followed by success on attempt 3
	// return that result, while three failures fall through to the throw below. A MAX_TRIES of
	// zero or less skips the loop and throws straight away.
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		return ejbUserMgr.addService(usrSess.getPrincipal(), key, serviceName, login);
	    } catch (TXSerializedAccessException ex) {}
	}
	// Exhausted retries are reported as CataSecurityException, the one type the public layer
	// rethrows unchanged.
	throw new CataSecurityException("Serialized access error");	
    }

    /**
     * Same loop for a password change; the remote boolean result is handed back unchanged.
     */
    private boolean _changePassword(String userName, String oldPassword, String newPassword)
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException, RemoteException   
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		return ejbUserMgr.changePassword(usrSess.getPrincipal(), userName, oldPassword, newPassword);
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Returns the temporary password string produced by the remote manager, after the same loop.
     */
    private String _createTempPassword(String userName) 
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		return ejbUserMgr.createTempPassword(usrSess.getPrincipal(), userName);
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    }  
 
    /**
     * Each retried attempt reruns the whole remote create call; the key returned is the one the
     * remote manager assigns.
     */
    private PersonKey _createUser(User user)
    throws CataDuplicateException, CataInvalidDataException, CataInsufficientPrivilegeException, ServiceException,
           CataSecurityException, RemoteException   
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		return ejbUserMgr.createUser(usrSess.getPrincipal(), user);
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    }  

    private void _deleteUser(PersonKey key)
    throws CataInsufficientPrivilegeException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		// The return after the call is what ends the loop once a void call succeeds; without it
		// the delete would run MAX_TRIES times and then throw the serialized-access error anyway.
		ejbUserMgr.deleteUser(usrSess.getPrincipal(), key);
		return;
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    }  

    /**
     * Name-based variant of the delete above, with the same loop and early return.
     */
    private void _deleteUser(String userName)
    throws CataInsufficientPrivilegeException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		ejbUserMgr.deleteUser(usrSess.getPrincipal(), userName);
		return;
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    }  

    /**
     * Removes every service for the key under the same loop; the return stops further attempts
     * after success.
     */
    private void _removeAllServices(PersonKey key)
    throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		ejbUserMgr.removeAllServices(usrSess.getPrincipal(), key);
		return;
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    } 

    /**
     * Returns the remote result for removing one named service.
     */
    private boolean _removeService(PersonKey key, String serviceName)
    throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		return ejbUserMgr.removeService(usrSess.getPrincipal(), key, serviceName);
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    } 

    /**
     * The preferences map is passed to the remote call on each attempt.
     */
    private void _setPreferences(String userName, Map preferences)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		ejbUserMgr.setPreferences(usrSess.getPrincipal(), userName, preferences);
		return;
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    } 

    /**
     * Sends a caller-supplied temporary password, unlike the generating helper above.
     */
    private void _setTempPassword(String userName, String tempPassword) 
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		ejbUserMgr.setTempPassword(usrSess.getPrincipal(), userName, tempPassword);
		return;
	    } catch (TXSerializedAccessException ex) {}
	} 
	throw new CataSecurityException("Serialized access error");
    }  

    /**
     * Sends the whole User object; duplicate or invalid-data errors raised remotely pass through
     * this loop untouched.
     */
    private void _updateUser(User user)
    throws CataNotFoundException, CataInvalidDataException, CataDuplicateException, CataInsufficientPrivilegeException,
           ServiceException, CataSecurityException, RemoteException    
    {
	for (int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
	    try {
		ejbUserMgr.updateUser(usrSess.getPrincipal(), user);
		return;
	    } catch (TXSerializedAccessException ex) {}
	}
	throw new CataSecurityException("Serialized access error");
    } 

 
    /**
     * Two-layer handling used by each public write method: exceptions from the first try other
     * than RemoteException propagate with their own type, and a RemoteException triggers one
     * reconnect and one full repeat of the retry loop.
     */
    public boolean addService(PersonKey key, String serviceName, String login)
    throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException
    {
	try
	{
	    return _addService(key, serviceName, login);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		// The field is replaced before the repeat, so this call and all later calls on the
		// instance use the new reference even if the repeat fails.
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return _addService(key, serviceName, login);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		// Security errors, including exhausted serialized-access retries, keep their type on the
		// second try.
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		// Everything else on the second try, including declared checked exceptions such as
		// CataNotFoundException and a second RemoteException, arrives wrapped in a
		// CataSecurityException with the original as cause.
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Same reconnect pattern around the password-change helper.
     */
    public boolean changePassword(String userName, String oldPassword, String newPassword)
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException	
    {
	try
	{
	    return _changePassword(userName, oldPassword, newPassword);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return _changePassword(userName, oldPassword, newPassword);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Calls the remote manager directly with no serialized-access loop, so only the single
     * reconnect on RemoteException applies.
     */
    public boolean checkChallenge(String userName, String answer) 
    throws CataNotFoundException, CataSecurityException, CataInsufficientPrivilegeException
    {
	try
	{
	    return ejbUserMgr.checkChallenge(usrSess.getPrincipal(), userName, answer);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.checkChallenge(usrSess.getPrincipal(), userName, answer);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * The password returned is the one from whichever attempt succeeds.
     */
    public String createTempPassword(String userName) 
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException
    {
	try
	{
	    return _createTempPassword(userName);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return _createTempPassword(userName);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Creation runs through the retry helper, so a reconnect repeats the full loop with the same
     * User object.
     */
    public PersonKey createUser(User user)
    throws CataNullFieldException, CataDuplicateException, CataInvalidDataException, CataInsufficientPrivilegeException,
           ServiceException, CataSecurityException
    {
	try
	{
	    return _createUser(user);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return _createUser(user);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Void form of the pattern: success simply falls out of the try block.
     */
    public void deleteUser(PersonKey key)
    throws CataInsufficientPrivilegeException, CataSecurityException    
    {
	try
	{
	    _deleteUser(key);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		_deleteUser(key);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public void deleteUser(String userName)
    throws CataInsufficientPrivilegeException, CataSecurityException    
    {
	try
	{
	    _deleteUser(userName);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		_deleteUser(userName);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Lookup with reconnect only; the User returned is whatever the remote manager gives this
     * principal for the key.
     */
    public User findUser(PersonKey key)
    throws CataSecurityException, CataInsufficientPrivilegeException
    {
	try
	{
	    return ejbUserMgr.findUser(usrSess.getPrincipal(), key);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.findUser(usrSess.getPrincipal(), key);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Name-based lookup with the same reconnect-only handling.
     */
    public User findUser(String userName)
    throws CataSecurityException, CataInsufficientPrivilegeException
    {
	try
	{
	    return ejbUserMgr.findUser(usrSess.getPrincipal(), userName);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.findUser(usrSess.getPrincipal(), userName);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * All keys go in one remote call, so after a reconnect the whole batch is requested again.
     */
    public User[] findUsers(PersonKey[] keys)
    throws CataSecurityException, CataInsufficientPrivilegeException
    {
	try
	{
	    return ejbUserMgr.findUsers(usrSess.getPrincipal(), keys);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.findUsers(usrSess.getPrincipal(), keys);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Returns the same context object the constructor received, including when it was a
     * UserSession.
     */
    public SecurityContext getCallerContext() 
    {
	return usrSess;
    }

    public UserSession getCallerSession()
    {
	return null;
    }

    /**
     * Reference-data calls like this one send no principal to the remote manager.
     */
    public String[] getCompanyTypeList()
    throws CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getCompanyTypeList();
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getCompanyTypeList();
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public Map getCountries()
    throws CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getCountries();	
	}	
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getCountries();
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public List getCountryList()
    throws CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getCountryList();
	}	
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getCountryList();
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public String[] getJobTypeList() 
    throws CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getJobTypeList();	
	}	
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getJobTypeList();
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Unlike most methods here, the wrapped message includes the cause's text, as it does in
     * setPreferences.
     */
    public Set getPreferences(String userName) 
    throws CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getPreferences(usrSess.getPrincipal(), userName);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getPreferences(usrSess.getPrincipal(), userName);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail: "+dex2, dex2);
	    }		
	}
    }

    /**
     * This form sends only the caller's principal; the overload below also sends a PersonKey.
     */
    public Enumeration getServiceList()
    throws CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getServiceList(usrSess.getPrincipal());	
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getServiceList(usrSess.getPrincipal());
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public Enumeration getServiceList(PersonKey key)
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getServiceList(usrSess.getPrincipal(), key);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getServiceList(usrSess.getPrincipal(), key);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Returns the remote array as is; its layout is set by the remote manager.
     */
    public String[] getServiceLoginPasswordPair(PersonKey key, String serviceName)
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getServiceLoginPasswordPair(usrSess.getPrincipal(), key, serviceName);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getServiceLoginPasswordPair(usrSess.getPrincipal(), key, serviceName);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public Hashtable getServiceLoginPasswordPairList(PersonKey key) 
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException
    {
	try 
	{
	    return ejbUserMgr.getServiceLoginPasswordPairList(usrSess.getPrincipal(), key);	
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getServiceLoginPasswordPairList(usrSess.getPrincipal(), key);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    public Enumeration getTimeZoneList() 
    throws CataSecurityException
    {
	try
	{
	    return ejbUserMgr.getTimeZoneList();	
	}	
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return ejbUserMgr.getTimeZoneList();
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * Same pattern as the other write methods, written in compact brace style.
     */
    public void removeAllServices(PersonKey key)
    throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException    
    {
	try {
	    _removeAllServices(key);
	} catch (RemoteException ex) {
	    try {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		_removeAllServices(key);
	    } catch (CataSecurityException dex1) {
		throw dex1;
	    } catch (Exception dex2) {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }
	}
    }

    public boolean removeService(PersonKey key, String serviceName)
    throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException    
    {
	try {
	    return _removeService(key, serviceName);
	} catch (RemoteException ex) {
	    try {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		return _removeService(key, serviceName);
	    } catch (CataSecurityException dex1) {
		throw dex1;
	    } catch (Exception dex2) {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }
	}
    }

    /**
     * The wrapped message carries the cause's text, matching getPreferences.
     */
    public void setPreferences(String userName, Map preferences) 
    throws CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException    
    {
	try {
	    _setPreferences(userName, preferences);
	} catch (RemoteException ex) {
	    try {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		_setPreferences(userName, preferences);
	    } catch (CataSecurityException dex1) {
		throw dex1;
	    } catch (Exception dex2) {
		throw new CataSecurityException("Unchecked exception, see detail: "+dex2, dex2);
	    }
	}
    }

    public void setTempPassword(String userName, String tempPassword)
    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException    
    {
	try
	{
	    _setTempPassword(userName, tempPassword);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		_setTempPassword(userName, tempPassword);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }

    /**
     * After a reconnect the whole User object is sent again through the full retry loop.
     */
    public void updateUser(User user)
    throws CataNullFieldException, CataNotFoundException, CataInvalidDataException, CataDuplicateException, 
           CataInsufficientPrivilegeException, ServiceException, CataSecurityException
    {
	try
	{
	    _updateUser(user);
	}
	catch (RemoteException ex)
	{
	    try
	    {
		ejbUserMgr = MemsvcClient.getEJBUserManager();
		_updateUser(user);
	    }
	    catch (CataSecurityException dex1)
	    {	    
		throw dex1;
	    }
	    catch (Exception dex2)
	    {
		throw new CataSecurityException("Unchecked exception, see detail", dex2);
	    }		
	}
    }
}
