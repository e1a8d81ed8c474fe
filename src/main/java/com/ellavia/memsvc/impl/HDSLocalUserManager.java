/*
 * Carries out user-account work for one caller by delegating to the LocalUserManager singleton,
 * always passing the caller's principal first. Service changes, password changes, user creation,
 * deletion and update, and preference and temp-password writes are retried when the store throws
 * TXSerializedAccessException. After MemsvcContext.MAX_TRIES failed attempts they give up with
 * CataSecurityException. Lookups, challenge checks and reference lists are called once, and their
 * exceptions pass straight through.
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
import com.ellavia.memsvc.service.ServiceException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HDSLocalUserManager implements UserManager
{
  /**
   * Shared LocalUserManager from getInstance(), fetched once per wrapper; it does the real work
   * for every method.
   */
  private LocalUserManager usrMgr = null;
  /**
   * Caller whose principal is read on each call and handed to the user manager as the acting
   * identity.
   */
  private SecurityContext usrSess;
  
  HDSLocalUserManager (SecurityContext p) throws Exception 
  {
    if(p==null)
    {
	   throw new NullPointerException("SecurityContext object could not be null");
    }

	usrMgr = LocalUserManager.getInstance(); 
    usrSess = p; 
  }
  
  
  /**
   * A UserSession is stored in the SecurityContext field directly, so both constructors yield the
   * same wrapper state.
   */
  HDSLocalUserManager (UserSession p) throws Exception 
  {
    if(p==null)
    {
	   throw new NullPointerException("UserSession object could not be null");
    }

	usrMgr = LocalUserManager.getInstance(); 
    usrSess = p; 
  }


    public boolean addService(PersonKey person, String serviceName, String loginPass)
	throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException 
    {		 
		// Only TXSerializedAccessException is retried; any other exception ends the call at once.
		// With MAX_TRIES of 3, two conflicts and then a success return the third attempt's result;
		// three conflicts fall through to the exception below. A MAX_TRIES of 0 or less throws
		// without calling the manager at all.
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				return usrMgr.addService(usrSess.getPrincipal(), person, serviceName, loginPass);
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		// Reached only when every attempt hit a serialized-access conflict; the original exception
		// is not attached.
		throw new CataSecurityException("Serialized access error");
    }
  
    public boolean changePassword( String name, String oldPassword, String newPassword)
	throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				return usrMgr.changePassword(usrSess.getPrincipal(), name, oldPassword, newPassword);
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
	}
  
    public boolean checkChallenge(String name, String ans) 
	throws CataNotFoundException, CataSecurityException, CataInsufficientPrivilegeException
    {
		// Not wrapped in the retry loop, so a serialized-access failure from the user manager
		// reaches the caller unchanged.
		return usrMgr.checkChallenge(usrSess.getPrincipal(), name, ans );
    }
  
    public String createTempPassword(String name) 
	throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				return usrMgr.createTempPassword(usrSess.getPrincipal(), name);
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
	}
  
    public PersonKey createUser(User data) 
	throws CataNullFieldException, CataDuplicateException, CataInvalidDataException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				return usrMgr.createUser(usrSess.getPrincipal(), data);
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
	}
  
    public void deleteUser(PersonKey pKey)
	throws CataInsufficientPrivilegeException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				usrMgr.deleteUser(usrSess.getPrincipal(), pKey);
				// The explicit return leaves the loop after the first successful delete; without
				// it the delete would run again up to MAX_TRIES times.
				return;
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
	}
  
    public void deleteUser(String name)
	throws CataInsufficientPrivilegeException, CataSecurityException
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				usrMgr.deleteUser(usrSess.getPrincipal(), name);
				return;
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
    }
	
  
    public User findUser(PersonKey pKey)
        throws CataSecurityException, CataInsufficientPrivilegeException
    {
		// A single attempt with the caller's principal; any exception from the user manager
		// propagates as is.
		return usrMgr.findUser(usrSess.getPrincipal(), pKey);	  
    }
  

	public User findUser(String name)
        throws CataSecurityException, CataInsufficientPrivilegeException
    {
	    return usrMgr.findUser(usrSess.getPrincipal(), name );	    
    }
  
    public User[] findUsers(PersonKey[] pKeys)
	throws CataSecurityException, CataInsufficientPrivilegeException 
	{
		return usrMgr.findUsers(usrSess.getPrincipal(), pKeys);  
	}

  
    public SecurityContext getCallerContext() 
    {
	    return usrSess;
    }
  
    public UserSession getCallerSession() 
    {
	    return null;
    }
  
    public String[] getCompanyTypeList()
	throws CataSecurityException 
    {	 
		// The reference lists (company types, countries, job types, time zones) are fetched
		// without the caller's principal, so no per-caller argument is passed for them.
		return usrMgr.getCompanyTypeList();
    }
 
	public Map getCountries()
	throws CataSecurityException 
    {	 
		return usrMgr.getCountries();
    }
  
    public List getCountryList()
	throws CataSecurityException 
    {	 
		return usrMgr.getCountryList();
    }
  
    public String[] getJobTypeList()
	throws CataSecurityException 
    {	 
		return usrMgr.getJobTypeList();
    }
  
    public Set getPreferences(String principal)
	throws CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException 
	{		 
	  return usrMgr.getPreferences(usrSess.getPrincipal(), principal); 
	}
  
    public Enumeration getServiceList()
	throws CataSecurityException 
    {	 
		// With no person argument, the service list is fetched for the caller's own principal
		// alone.
		return usrMgr.getServiceList(usrSess.getPrincipal());
    }
  
    public Enumeration getServiceList(PersonKey person)
	throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException 
    {	 
		return usrMgr.getServiceList(usrSess.getPrincipal(), person);
    }
  
    public String[] getServiceLoginPasswordPair(PersonKey target, String serviceName) 
	throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException
	{  
      // Reads the stored login and password for one named service of the target; it is a single
      // attempt with no retry.
      return usrMgr.getServiceLoginPasswordPair(usrSess.getPrincipal(), target, serviceName);
	}
  
    public Hashtable getServiceLoginPasswordPairList(PersonKey target) 
	throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException
	{  
      return usrMgr.getServiceLoginPasswordPairList(usrSess.getPrincipal(), target);
	}
  
    public Enumeration getTimeZoneList()
	throws CataSecurityException 
    {	 
		return usrMgr.getTimeZoneList();
    }

	public void removeAllServices( PersonKey person )
	throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException 
    {
		// Same retry pattern as addService; the return inside the try ends the loop once the
		// removal succeeds.
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				usrMgr.removeAllServices(usrSess.getPrincipal(), person );
				return;
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
    }
  
    public boolean removeService(PersonKey person, String serviceName)
	throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException
 	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				return usrMgr.removeService(usrSess.getPrincipal(), person, serviceName );
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
    }
 
    public void setPreferences( String targetEntity, Map prefs)
        throws CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				usrMgr.setPreferences(usrSess.getPrincipal(), targetEntity, prefs );
				return;
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
    }
  
    public void setTempPassword( String name, String pwd)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				usrMgr.setTempPassword(usrSess.getPrincipal(), name, pwd );
				return;
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
    }

    public void updateUser( User data )
        throws CataNullFieldException, CataNotFoundException, CataInvalidDataException, CataDuplicateException, CataInsufficientPrivilegeException, ServiceException, CataSecurityException 
	{
		for(int i = 0; i < MemsvcContext.MAX_TRIES; i++) {
			try {
				usrMgr.updateUser(usrSess.getPrincipal(), data );
				return;
			}
			catch(TXSerializedAccessException se) {
				// retry
			}
	    } 
		throw new CataSecurityException("Serialized access error");
    }
}
