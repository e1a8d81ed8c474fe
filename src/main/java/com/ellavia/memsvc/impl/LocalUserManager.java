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
import com.ellavia.memsvc.event.UserManagerListener;
import com.ellavia.memsvc.impl.util.ElapsedTime;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.service.ServiceException;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A singleton class providing local interface to UserManager interface.
 */

public class LocalUserManager extends PermissionCacheObserver {
  private static volatile LocalUserManager instance = null;
  /**
   * Shared by all callers. It stays null until getInstance loads listeners, and remains null if
   * the callback directory is absent or cannot be listed.
   */
  private static List listeners = null;
  /**
   * Holds the resolved class object once looked up; getInstance uses it as its lock.
   */
  static Class localUserManagerClass;

  protected LocalUserManager() {
    // The permission cache is attached first, because every later use of super.cache depends on
    // it.
    super.setPermissionCache( MemsvcContext.permissionCache );
    System.out.println("[" + Calendar.getInstance().getTime() + "] LocalUserManager()()");
  }

  /**
   * Add a service and its login/password to associate with this user.
   * @param caller	the Caller
   * @param personKey	the user
   * @param serviceName	the service to add
   * @param loginPassPair	the login and password pair
   * @return		the result reported when adding the service.
   * @exception CataNotFoundException
   *                    thrown if the given service name is not valid.
   * @exception CataInsufficientPrivilegeException
   *                    thrown if the caller does not have
   *                    permission to add the service.   
   * @exception CataSecurityException
   *                    thrown if an unexpected security failure occurred.
   */
  public boolean addService(CataPrincipal caller,
                            PersonKey personKey,
                            String serviceName,
                            String loginPassPair )
                     throws CataNotFoundException,
                            CataInsufficientPrivilegeException,
                            ServiceException,
                            CataSecurityException,
                            TXSerializedAccessException {
    BigDecimal serviceKey = MemsvcContext.getServiceId(serviceName);

    // An unknown service name is rejected before a connection is opened, so it is never wrapped by
    // the catch blocks below.
    if (serviceKey == null)
      throw new CataNotFoundException(serviceName + " is not a valid service name");

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();
      boolean ret = UserManagerImpl.addService(conn, caller, personKey, serviceKey, loginPassPair);
      // A commit failure surfaces from doCommit as CataSecurityException, and the catch below then
      // rolls the transaction back.
      doCommit(conn);
      return ret;
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) {
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Change user password.
   * @param caller	the Caller
   * @param login   	the user login
   * @param oldPass     the old password
   * @param newPass     the new password
   * @return            <code>true</code> if password is changed; 
   *                    <code>false</code> otherwise.
   * @exception CataNotFoundException
   *                    thrown if the given login is not found.
   * @exception CataInsufficientPrivilegeException
   *                    thrown if the caller does not have
   *                    permission to change the password.   
   * @exception CataSecurityException
   *                    thrown if an unexpected security failure occurred.
   */
  public boolean changePassword( CataPrincipal caller,
                             String login,
                             String oldPass,
                             String newPass)
         throws CataNotFoundException,
                CataInsufficientPrivilegeException,
                CataSecurityException,
                TXSerializedAccessException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();
      boolean ret = UserManagerImpl.changePassword(conn, caller, login, oldPass, newPass );
      doCommit(conn);
      return ret;
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) {
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Check the caller-supplied user login and maximum one time challenge.
   * @param caller	the principal who makes this method call
   * @param login	the user login
   * @param maxChallenge the maximum one-time challenge
   * @return		return true if the given one-time challenge
   *			matches the maximum one-time challenge.
   * @exception CataNotFoundException
   *			throw if the specified login is not found.
   * @exception CataSecurityException	
   *			throw if an unexpected security failure occurred.
   * @exception CataInsufficientPrivilegeException
   *			throw if the caller does not have permission to
   *			check one time challange.
   */
  public boolean checkChallenge( CataPrincipal caller,
                                 String login,
                                 String maxChallenge)
         throws CataNotFoundException,
                CataSecurityException,
                CataInsufficientPrivilegeException {

    Connection conn = null;

    try {
      conn = MemsvcContext.getJdbcConnection();
      CataPrincipal p = MemsvcContext.getPrincipal(conn, login);
      if ( p == null )
        throw new CataNotFoundException("Could not find user " + login);

      // Read permission on the user is enough to check a challenge. Nothing is written, so no
      // commit or rollback is done.
      if (!PolicyManager.checkReadUser(conn, caller,
                                       p.getLogin(), p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      return UserManagerImpl.checkChallenge( conn, login, maxChallenge);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Create a temporary password for the user.
   * @param caller      the caller.
   * @param login       the user login
   * @return            the temporary password.
   * @exception CataNotFoundException
   *                    thrown if the given login is not found.
   * @exception CataInsufficientPrivilegeException
   *                    thrown if the caller does not have
   *                    permission to create a temporary password.
   * @exception CataSecurityException
   *                    thrown if an unexpected security failure occurred.
   */
  public String createTempPassword(CataPrincipal caller,
                                   String login)
                throws CataNotFoundException,
                       CataInsufficientPrivilegeException,
                       CataSecurityException,
                       TXSerializedAccessException {
    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();
      // The caller is passed down to UserManagerImpl.createTempPassword together with the login;
      // the commit makes the temporary password persistent.
      String tempPass = UserManagerImpl.createTempPassword(conn, caller, login);
      doCommit(conn);
      return tempPass;
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) {
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Looks up a class by name. ClassNotFoundException becomes NoClassDefFoundError, so callers need
   * not declare a checked exception.
   */
  static Class classForName( String name ) {
    try { return Class.forName( name ); }
    catch ( ClassNotFoundException ex ) { throw new NoClassDefFoundError( ex.getMessage() ); }
  }

  /**
   * Add a new user account into the system.
   * @param caller	the Caller
   * @param userName	the user object contains user information to add.
   * @return            return the PersonKey used by the system
   *			to represent this new user.
   * @exception CataNullFieldException
   *                    thrown when a required field is null.
   * @exception CataDuplicateException
   *                    thrown when a duplicate user is being added.
   * @exception CataInvalidDataException
   *                    thrown when the data contained in the User object is invalid.
   * @exception CataInsufficientPrivilegeException
   *                    thrown when the caller does not have
   *                    sufficient privilege to complete the operation.
   * @exception CataSecurityException
   *                    thrown when an unexpected security failure occurred.
   */
  public PersonKey createUser (CataPrincipal caller, User userName)
                throws CataNullFieldException,
                       CataDuplicateException,
                       CataInvalidDataException,
                       CataInsufficientPrivilegeException,
                       ServiceException,
                       CataSecurityException,
                       TXSerializedAccessException {
    ElapsedTime timer = null;
    String dbgMsg = null;

    // The message and timer are built only at debug level 2 or above; the later debug lines use
    // the same level check.
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      dbgMsg = "createUser(CataPrincipal caller, User usr): caller=" + caller + ",usr=" + userName;
      MemsvcContext.getLogger().debug(dbgMsg);
      timer = new ElapsedTime();
    }

    // A null user is reported as CataSecurityException, not CataNullFieldException like the
    // missing fields below.
    if (userName == null) {
      throw new CataSecurityException("User can not be null");
    }

    // Required fields are checked in this order before any connection is opened; when several are
    // null, only the first one found is reported.
    if (userName.login == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.login"));
    }

    if (userName.org == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.org"));
    }

    if (userName.email == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.email"));
    }

    if (userName.firstName == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.firstName"));
    }

    if (userName.lastName == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.lastName"));
    }

    if (userName.password == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.password"));
    }

    if (userName.timeZone == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.timeZone"));
    }

    if (userName.locale == null) {
      throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.locale"));
    }

    Connection conn = null;
    PersonKey key = null;
    
    try {
      conn = MemsvcContext.getJdbcConnection();
      key = UserManagerImpl.createUser(conn, caller, userName);
      doCommit(conn);

      // Listeners run only after the commit succeeded, so they only ever see users that were
      // stored. The user is read back so listeners get the stored values, not the caller's object.
      if (listeners != null) {
        User user = UserManagerImpl.findUser(conn, key);
        for (int i=listeners.size()-1; i>-1; i--) {
          UserManagerListener l = (UserManagerListener) listeners.get(i);
          try {
            l.userCreated(user);
          }
	  catch (Throwable t) {
            MemsvcContext.getLogger().print(Logger.ERROR, t);
          }
        }
      }
      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
        MemsvcContext.getLogger().debug(dbgMsg + ". User created with key " + key + " (" + timer + ")");
      }
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( ServiceException ex ) { 
      doRollback(conn);
      MemsvcContext.getLogger().print(Logger.ERROR, ex.getSource(), ex);
      throw ex; 
    }
    catch( Exception ex ) {
      doRollback(conn);
      MemsvcContext.getLogger().print(Logger.ERROR, ex);
      // The cause passed on is ex itself, with its original stack trace.
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
    return key;
  }

  /**
   * Delete a user from the system.
   * @param caller      the Caller
   * @param key         the user key 
   * @exception CataSecurityException     
   *                    throw when an unexpected security violation was encountered.
   * @exception CataInsufficientPrivilegeException
   *                    throw when the caller does not have
   *                    sufficient privilege to complete the operation.
   */
  public void deleteUser(CataPrincipal caller, PersonKey key)
              throws CataInsufficientPrivilegeException,
                     CataSecurityException,
                     TXSerializedAccessException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();
      User user = UserManagerImpl.findUser(conn, key);
      // A key with no user returns quietly, with no permission check and no listener notification.
      if ( user == null ) return;

      // The principal is taken before deletion because the login and key are needed for the
      // permission check and the cache eviction, and the row is gone afterwards.
      CataPrincipal p = user.getPrincipal();
      if (!PolicyManager.checkDeleteUser(conn, caller, p.getLogin(), p.getOrgKey())){
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      UserManagerImpl.deleteUser(conn, caller, key);
      // The cache entry is dropped before the commit. If the commit fails, the user is simply
      // reloaded from the database on the next read.
      if (super.cache.isEnabled()) {
        super.cache.userRemoved(p.getPersonKey(), p.getLogin());
      }
      doCommit(conn);
      // Listeners are told only after the commit succeeded, so a rolled-back delete never produces
      // a userDeleted call.
      notifyUserDeleted(user);
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) { 
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex); 
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Delete a user from the system.
   * @param caller	the Caller
   * @param login	the user login
   * @exception CataSecurityException 
   *			throw when an unexpected security violation was encountered.
   * @exception CataInsufficientPrivilegeException
   *			throw when the caller does not have
   *			sufficient privilege to complete the operation.
   */
  public void deleteUser(CataPrincipal caller, String login)
              throws CataInsufficientPrivilegeException,
                     CataSecurityException,
                     TXSerializedAccessException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();

      User user = UserManagerImpl.findUser(conn, login);
      // Same rule as the key-based overload: an unknown login returns without error or
      // notification.
      if ( user == null ) return;

      CataPrincipal p = user.getPrincipal();
      if (!PolicyManager.checkDeleteUser(conn, caller, p.getLogin(), p.getOrgKey())){
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      UserManagerImpl.deleteUser(conn, caller, login);
      if (super.cache.isEnabled()) {
        super.cache.userRemoved(p.getPersonKey(), p.getLogin());
      }
      doCommit(conn);
      notifyUserDeleted(user);
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) {
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Commits the current transaction. On failure the SQLException is logged here and only its text
   * is carried in the thrown CataSecurityException.
   */
  protected void doCommit( Connection conn )
                    throws CataSecurityException {
    try {
      conn.commit();
    }
    catch( SQLException sqle ) {
      MemsvcContext.getLogger().print(Logger.ERROR, sqle);
      throw new CataSecurityException("Could not commit the transaction: " + sqle);
    }
  }

  /**
   * A rollback failure is only logged, so the exception that triggered the rollback still reaches
   * the caller unchanged.
   */
  protected void doRollback( Connection conn ) {
    try {
      conn.rollback();
    }
    catch( SQLException sqle ) {
      MemsvcContext.getLogger().print(Logger.ERROR, sqle);
    }
  }

  /**
   * Return a User object with the given key.
   * @param caller	the Caller
   * @param key 	the person key
   * @return 		a User object, null if user not found.
   * @exception CataSecurityException
   *			thrown when an unexpected security failure occured
   * @exception CataInsufficientPrivilegeException
   *			throws when caller does not have permission to
   *			find this user.
   */
  public User findUser(CataPrincipal caller, PersonKey key)
            throws CataSecurityException,
                   CataInsufficientPrivilegeException {
    ElapsedTime timer = null;
    String dbgMsg = null;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      dbgMsg = "findUser(CataPrincipal caller, PersonKey key): caller=" + caller + ",key=" + key;
      MemsvcContext.getLogger().debug(dbgMsg);
      timer = new ElapsedTime();
    }

    Connection conn = null;
    try {
      User user = null;
      conn = MemsvcContext.getJdbcConnection();
      CataPrincipal p = MemsvcContext.getPrincipal(conn, key);
      if ( p == null ) return null;

      // The permission check runs before the cache lookup, so a cached user is never returned to a
      // caller who may not read it.
      if (!PolicyManager.checkReadUser(conn, caller, p.getLogin(), p.getOrgKey())){
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      // On a cache miss the database is read and the result is handed to the cache; the cache is
      // consulted only while it is enabled.
      if (super.cache.isEnabled()) {
        user = super.cache.getUser(key);
        if (user != null) {
          if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
            MemsvcContext.getLogger().debug(dbgMsg + ". Returns from cache " + user + " (" + timer + ") ");
          }
          return user;
        }
      }

      user = UserManagerImpl.findUser(conn, key);
      if ( super.cache.isEnabled() ) {
        super.cache.gotUser(user);
      }

      MemsvcContext.getLogger().debug(dbgMsg + ". Returns " + user + " (" + timer + ")");
      return user;
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Return a user object with the given login.
   * @param caller	the Caller
   * @param login	the user login
   * @return 		a user object with the given login; 
   *			null if user can not be found
   * @exception CataSecurityException
   *			thrown when an unexpected security
   *			failure occured
   * @exception CataInsufficientPrivilegeException
   *			throw when the caller does not have
   *			permission to find this user
   */
  public User findUser(CataPrincipal caller, String login)
            throws CataSecurityException,
                   CataInsufficientPrivilegeException {
    ElapsedTime timer = null;
    String dbgMsg = null;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      dbgMsg = "findUser(String login): callser=" + caller + ", login=" + login;
      MemsvcContext.getLogger().debug(dbgMsg);
      timer = new ElapsedTime();
    }

    Connection conn = null;
    try {
      User user = null;
      conn = MemsvcContext.getJdbcConnection();
      CataPrincipal p = MemsvcContext.getPrincipal(conn, login);
      if ( p == null ) return null;

      // The permission check comes before the cache lookup, as in the key-based findUser.
      if (!PolicyManager.checkReadUser(conn, caller, p.getLogin(), p.getOrgKey())){
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      if (super.cache.isEnabled()) {
        user = super.cache.getUser(login);
        if (user != null) {
          if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
            MemsvcContext.getLogger().debug(dbgMsg + ". Returns from cache " + user + " (" + timer + ") ");
          }
          return user;
        }
      }

      user = UserManagerImpl.findUser(conn, login);
      if ( super.cache.isEnabled() ) {
        super.cache.gotUser(user);
      }

      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
        MemsvcContext.getLogger().debug(dbgMsg + ". Returns " + user + " (" + timer + ")");
      }
      return user;
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Return specified caller-supplied user information based on
   * the caller-supplied user keys.
   * @param caller	the Caller
   * @param userKeys	user keys to look up
   * @return 		an array of users that match the given user key list
   * @exception CataSecurityException
   *			thrown when an unexpected security failure occured
   * @exception CataInsufficientPrivilegeException
   *			throws when caller does not have permission to
   *			find this user.
   */
  public User[] findUsers(CataPrincipal caller, PersonKey userKeys[])
            throws CataSecurityException,
                   CataInsufficientPrivilegeException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();
      
      // Every key is resolved and checked before any user is fetched. A single unknown or
      // unreadable key fails the whole call, and no partial array is returned.
      for (int i=userKeys.length-1; i>=0; i--) {
        CataPrincipal p = MemsvcContext.getPrincipal(conn, userKeys[i]);
        if ( p == null ) {
          throw new CataNotFoundException("Could not find user with key " + userKeys[i]);
        }

        if (!PolicyManager.checkReadUser(conn, caller, p.getLogin(), p.getOrgKey())){
          throw new CataInsufficientPrivilegeException("Insufficient privilege");
        }
      }

      // An empty key array reaches this call without any permission check.
      return UserManagerImpl.findUsers(conn, userKeys);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Return a list of all supported company type.
   * @return	a list of all supported company type
   */
  public String[] getCompanyTypeList() {
    return MemsvcContext.getCompanyTypeList();
  }

  /**
   * Return a copy of the country code map available in the system.
   * @return 	a Map object of countries.
   * @exception CataSecurityException
   *			thrown when an unexpected security failure occurs
   */
  public Map getCountries()
              throws CataSecurityException {
    // Callers get a clone, so adding or removing entries in the returned map does not change the
    // shared country map.
    return (Map) MemsvcContext.getCountryCodeMap().clone();
  }

  /**
   * Return a list of countries.
   * @return	a list of countries.
   * @exception CataSecurityException
   *		thrown when an unexpected security failure occurs
   */
  public List getCountryList()
              throws CataSecurityException {
    return MemsvcContext.getCountryList();
  }

  /**
   * Return the one instance of LocalUserManager.
   * @return the one instance of LocalUserManager
   * @exception CataSecurityException
   *			throws when an unexpected error occured.
   */
  public static LocalUserManager getInstance()
                          throws CataSecurityException {
    if (instance == null) {
      // Checked again inside the lock so that two threads that both saw a null instance create
      // only one LocalUserManager and load the listeners only once.
      synchronized( (localUserManagerClass == null)? localUserManagerClass = LocalUserManager.classForName("com.ellavia.memsvc.impl.LocalUserManager") : localUserManagerClass) {
        if (instance == null) {
          int type = MemsvcContext.getRuntimeType();
          // A runtime type of 0 means MEMSVC has not been initialized; no instance is stored in
          // that case, so a later call after initialization can still create it.
          if (type == 0) {
            throw new CataSecurityException("MEMSVC is not initialized yet.");
          }

          LocalUserManager created = new LocalUserManager();
          // Listeners are loaded only here, while holding the lock, before the instance is
          // published; they are read from disk once for the life of the singleton.
          loadListeners();
          instance = created;

          String msg = "Using LocalUserManager";
          MemsvcContext.getLogger().info(msg);
          System.out.println(MemsvcContext.getLogger().getName() + ": " + msg);
        }
      }
    }
    return instance;
  }

  /**
   * Return a list of job types.
   * @return	array of job types(String)
   */
  public String[] getJobTypeList() {
    return MemsvcContext.getJobTypeList();
  }

  /**
   * Return user preferences from database.
   * @param caller	the Caller
   * @param loginName	the user login
   * @exception CataInsufficientPrivilegeException
   *                    throw when caller does not have sufficient privilege to complete the operation.
   * @exception CataNotFoundException
   *                    throw when the login name is not found
   * @exception CataSecurityException
   *                    thrown when an unexpected security failure occured
   */
  public Set getPreferences(CataPrincipal caller, String loginName)
                 throws CataInsufficientPrivilegeException,
                        CataNotFoundException,
                        CataSecurityException {

    Connection conn = null;

    try {
      conn = MemsvcContext.getJdbcConnection();

      CataPrincipal p = MemsvcContext.getPrincipal(conn, loginName);
      if ( p == null )
        throw new CataNotFoundException("Could not find user " + loginName);

      if (!PolicyManager.checkReadUser(conn, caller,
                                       p.getLogin(), p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }
      // Access needs only read permission on the user; an unknown login is reported as
      // CataNotFoundException.
      return UserManagerImpl.getPreferences(conn, loginName);
    }
    finally {
      if (conn != null) {
        try { conn.close(); } catch (Exception ex) {}
      }
    }
  }

  /**
   * Return a enumeration of types of services.
   * @param caller	the Caller
   * @return 		a list of strings of service names
   * @exception CataInsufficientPrivilegeException
   *			thrown when caller does not have
   *                    permission to get service list
   */
  public Enumeration getServiceList (CataPrincipal caller)
                     throws CataInsufficientPrivilegeException {
    return MemsvcContext.getServiceList();
  }

  /**
   * Returns a list of services associated with this caller-supplied user key.
   * @param caller	the Caller
   * @param userKey	the user key for whom you want
   *			to return a list of services.
   * @return		an enumeration of service names associated with
   *			this userKey.
   * @exception CataInsufficientPrivilegeException
   *                    thrown when caller does not have permission to
   *			get service list
   */
  public Enumeration getServiceList(CataPrincipal caller, 
                                    PersonKey userKey)
                        throws CataNotFoundException,
                               CataInsufficientPrivilegeException,
                               CataSecurityException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();
      
      CataPrincipal p = MemsvcContext.getPrincipal(conn, userKey);
      if ( p == null ) 
        throw new CataNotFoundException("Could not find user with key "+userKey);
      
      if (!PolicyManager.checkReadUser(conn, caller, p.getLogin(), p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }
      // Read permission on the user is enough to list their services.
      return UserManagerImpl.getServiceList(conn, userKey);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Return the login/password pair for a service that
   * belongs to a user.
   * @param caller	the caller
   * @param pk 	the user key
   * @param key        specifiy which login/password pair to return
   * @return		return the login/password pair for a service that
   *			belongs to the user
   * @exception CataNotFoundException
   *                    thrown if the given person key is not found.
   * @exception CataInsufficientPrivilegeException
   *			throw when caller does not have permission to
   *			get service login/password pair
   */
  public String[] getServiceLoginPasswordPair(CataPrincipal caller, 
                                              PersonKey pk,
                                              String key)
                  throws CataNotFoundException,
                         CataInsufficientPrivilegeException,
                         CataSecurityException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();

      CataPrincipal p = MemsvcContext.getPrincipal(conn, pk);
      if ( p == null )
        throw new CataNotFoundException("Could not find user with key "+pk);

      if (!PolicyManager.checkReadUser(conn, caller,
                                       p.getLogin(), p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }
      // Returning a stored service login and password pair needs only read permission on the user.
      return UserManagerImpl.getServiceLoginPasswordPair(conn, pk, key);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Return all services associated with this caller-supplied
   * user key, along with the coresponding login/password pair.
   * @param caller	the Caller   
   * @param pk  	the user key for whom you want
   *			to return a list of services.
   * @return		a hashtable of service names associated with this user
   * @exception CataNotFoundException
   *                    thrown if the given person key is not found.
   * @exception CataInsufficientPrivilegeException
   *			throw when caller does not have permission to
   *			get service login/password pair list
   */
  public Hashtable getServiceLoginPasswordPairList(CataPrincipal caller,
                                                   PersonKey pk)
                   throws CataNotFoundException,
                          CataInsufficientPrivilegeException,
                          CataSecurityException {

    Connection conn = null;
    try { 
      conn = MemsvcContext.getJdbcConnection();
      
      CataPrincipal p = MemsvcContext.getPrincipal(conn, pk);
      if ( p == null )
        throw new CataNotFoundException("Could not find user with key "+pk);
      
      if (!PolicyManager.checkReadUser(conn, caller, p.getLogin(), p.getOrgKey())){
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }
      // As with the single-pair lookup, read permission on the user is enough to return every
      // service pair.
      return UserManagerImpl.getServiceLoginPasswordPairList(conn, pk);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Return a enumeration of time zones.
   * @return a list of time zones.
   */
  public Enumeration getTimeZoneList()	{
    return MemsvcContext.getTimeZoneList();  
  }

  static void loadListeners() {
    // Load listeners from <config dir>/callback/UserManager
    File listenerRoot = new File(MemsvcContext.getConfigDir() + File.separator + "callback" + File.separator + "UserManager");
    if (!listenerRoot.exists() || !listenerRoot.isDirectory()) return;

    String listenerList[] = listenerRoot.list();
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      MemsvcContext.getLogger().debug("UserManagerListener's properties dir: " + listenerRoot);
    }

    // File.list returns null on an I/O error. In that case listeners stays null and no
    // notifications happen. An empty directory instead gives an empty list.
    if (listenerList == null) return;
    listeners = new ArrayList();

    // Files are walked from last to first, and notification also walks the list from last to
    // first. With a listing of a.properties, b.properties, b is added first and a second, so a is
    // notified first: listeners run in the order File.list returned their files.
    for (int i=listenerList.length-1; i>-1; i--) {
      String listenerFileName = listenerList[i].trim();
      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
        MemsvcContext.getLogger().debug("UserManagerListener's properties file: " + listenerFileName);
      }
      // Only files ending in ".properties" define listeners, after surrounding whitespace is
      // trimmed from the name; anything else in the directory is ignored.
      if (!listenerFileName.endsWith(".properties")) continue;

      Properties listenerProp = new Properties();
      FileInputStream listenerIn = null;
      try {
        listenerIn = new FileInputStream(new File(listenerRoot, listenerFileName));
        listenerProp.load(listenerIn);
      }
      catch (FileNotFoundException e) {
        MemsvcContext.getLogger().print(Logger.ERROR, e);
        continue;
      }
      catch (IOException e) {
        MemsvcContext.getLogger().print(Logger.ERROR, e);
        continue;
      }
      finally {
        if (listenerIn != null) {
          try { listenerIn.close(); } catch (IOException e) { }
        }
      }

      String listenerClassName = listenerProp.getProperty("class");
      // A properties file without a 'class' entry is skipped with a warning rather than failing
      // the whole load.
      if (listenerClassName == null) {
        MemsvcContext.getLogger().warn("Property 'class' is not defined in properties file " + listenerFileName + ". Skip loading UserManagerListener defined in this properties file.");
        continue;
      }

      try {
        // The named class must implement UserManagerListener and be instantiable with no
        // arguments. Any Throwable from loading, casting or init skips only this file, so one bad
        // listener does not stop the others from loading.
        UserManagerListener l = (UserManagerListener) Class.forName(listenerClassName).newInstance();
        l.init(listenerProp);
        listeners.add(l);
        MemsvcContext.getLogger().info("UserManagerListener successfully loaded: " + listenerClassName);
      }
      catch (Throwable e) {
        MemsvcContext.getLogger().print(Logger.ERROR, e);
        MemsvcContext.getLogger().error("Could not load the UserManagerListener " + listenerClassName + ". See exception for more details.");
        continue;
      }
    }
  }

  /**
   * Each listener is called in turn; a Throwable from one is logged and does not stop the rest or
   * undo the committed delete.
   */
  private void notifyUserDeleted(User deletedUser) {
    if (listeners == null) return;
    for (int i=listeners.size()-1; i>-1; i--) {
      UserManagerListener l = (UserManagerListener) listeners.get(i);
      try {
        l.userDeleted(deletedUser);
      }
      catch (Throwable t) {
        MemsvcContext.getLogger().print(Logger.ERROR, t);
      }
    }
  }

  /**
   * Remove all services and the corresponding login/password pairs 
   * associated with this caller-supplied user key.
   * @param caller	the Caller
   * @param userKey 	the user key
   * @exception CataNotFoundException
   *			throw when the caller-supplied user key is not found.
   * @exception CataInsufficientPrivilegeException
   *			throw when caller does not have permission to
   *                    remove all services and the coresponding login/password pairs
   */
  public void removeAllServices(CataPrincipal caller, PersonKey userKey)
              throws CataNotFoundException,
                     CataInsufficientPrivilegeException,
                     ServiceException,
                     CataSecurityException,
                     TXSerializedAccessException {

    Connection conn = null;    
    try {
      conn = MemsvcContext.getJdbcConnection();
      UserManagerImpl.removeAllServices(conn, caller, userKey);
      doCommit(conn);      
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) {
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Remove the service and the corresponding login/password pair
   * from this caller-supplied user.
   * @param caller	the Caller
   * @param pk		the person key
   * @param service 	the service to be removed
   * @return		the result reported when removing the service.
   * @exception CataNotFoundException
   *			throw when the given caller-supplied
   *			user key is not found.
   * @exception CataInsufficientPrivilegeException
   *			throw when caller does not have permission to
   *			remove the service
   */
  public boolean removeService(CataPrincipal caller, PersonKey pk, String service)
              throws CataNotFoundException,
                     CataInsufficientPrivilegeException,
                     ServiceException,
                     CataSecurityException,
                     TXSerializedAccessException {

    Connection conn = null;    
    try {
      conn = MemsvcContext.getJdbcConnection();
      boolean ret = UserManagerImpl.removeService(conn, caller, pk, service);
      doCommit(conn);
      return ret;
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( Exception ex ) {
      doRollback(conn);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Save user preferences to database.
   * @param caller	the Caller
   * @param loginName	the user login
   * @param set		the preferences to store
   * @exception CataNotFoundException
   *                    thrown when loginName does not exist
   * @exception CataInsufficientPrivilegeException
   *                    thrown when caller does not have
   *                    sufficient privilege to complete the operation
   * @exception CataSecurityException
   *                    throw when an unexpected security failure occurred
   */
  public void setPreferences(CataPrincipal caller, String loginName, Map set)
                 throws CataNotFoundException,
                        CataInsufficientPrivilegeException,
                        CataSecurityException {

    Connection conn = null;

    try {
      conn = MemsvcContext.getJdbcConnection();

      CataPrincipal p = MemsvcContext.getPrincipal(conn, loginName);
      if ( p == null )
        throw new CataNotFoundException("Could not find user " + loginName);
      // The caller needs update permission on the user whose preferences are saved. The commit
      // covers only the preference write made on this connection.
      if (!PolicyManager.checkUpdateUser(conn, caller,
                                         loginName, p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      UserManagerImpl.setPreferences(conn, loginName, set);
      doCommit(conn); 
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    finally {
      if (conn != null) {
        try { conn.close(); } catch (Exception ex) {}
      }
    }
  }

  /**
   *  Set a temporary password for the user.
   *  @param caller      the Caller
   *  @param login       the user login
   *  @param tempPass    the new temporary password
   *  @exception CataNotFoundException
   *                    thrown when login does not exist
   *  @exception CataInsufficientPrivilegeException
   *                    thrown when caller does not have
   *                    permission to set the temp password.
   *  @exception CataSecurityException 
   *                    thrown when unexpected security failure occurred
   */
  public void setTempPassword(CataPrincipal caller, 
                              String login, 
                              String tempPass)
              throws CataNotFoundException,
                     CataInsufficientPrivilegeException,
                     CataSecurityException {

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();      
      CataPrincipal p = MemsvcContext.getPrincipal(conn, login);
      if ( p == null )
        throw new CataNotFoundException("Could not find user " + login);
      // Setting a temporary password requires update permission on the target user, checked here
      // before the write.
      if (!PolicyManager.checkUpdateUser(conn, caller, login, p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      UserManagerImpl.setTempPassword(conn, caller, login, tempPass);
      doCommit(conn);      
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }

  /**
   * Modify user information.
   * @param caller	the Caller
   * @param user 	the user object containing information about this user
   * @exception CataNullFieldException
   *			thrown when a required field is null.
   * @exception CataNotFoundException
   *			thrown when this user is not found.
   * @exception CataDuplicateException
   *			thrown when a duplicate user is being added.
   * @exception CataInvalidDataException
   *			thrown when the data contained in the User object is invalid.
   * @exception CataInsufficientPrivilegeException
   *			thrown when the caller does not have
   *			sufficient privilege to complete the operation.
   * @exception CataSecurityException
   *			thrown when an unexpected security failure occurred
   */
  public void updateUser (CataPrincipal caller, User user)
              throws CataNullFieldException,
                     CataNotFoundException,
                     CataDuplicateException,
                     CataInvalidDataException,
                     CataInsufficientPrivilegeException,
                     ServiceException,
                     CataSecurityException,
                     TXSerializedAccessException {

    ElapsedTime timer = null;
    String dbgMsg = null;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      dbgMsg = "updateUser(CataPrincipal caller, User usr): caller=" + caller + ", usr=" + user;
      MemsvcContext.getLogger().debug(dbgMsg);
      timer = new ElapsedTime();
    }

    Connection conn = null;
    try {
      conn = MemsvcContext.getJdbcConnection();

      // The stored user is read before the update. It serves both as the "before" value passed to
      // listeners and as the source of login and org for the permission check.
      User origUser = UserManagerImpl.findUser(conn, user.getPersonKey());
      if ( origUser == null )
        throw new CataNotFoundException("Could not find user to update");

      CataPrincipal p = origUser.getPrincipal();
      // Permission is checked against the stored login and org, not against the values in the
      // submitted user object.
      if (!PolicyManager.checkUpdateUser(conn, caller, p.getLogin(), p.getOrgKey())) {
        throw new CataInsufficientPrivilegeException("Insufficient privilege");
      }

      UserManagerImpl.updateUser(conn, caller, user);
      // The cache is told about the change before the commit. If the commit then fails, the worst
      // outcome is an extra reload from the database.
      if ( super.cache.isEnabled() ) {
        super.cache.notifyPrincipalChanged(user.getPersonKey(), user.login);
      }
      doCommit(conn); 

      if (listeners != null) {
        // Re-read after the commit so listeners receive the values as stored, alongside the
        // original read before the update.
        User newUser = UserManagerImpl.findUser(conn, user.getPersonKey());
        for (int i=listeners.size()-1; i>-1; i--) {
          UserManagerListener l = (UserManagerListener) listeners.get(i);
          try {
            l.userUpdated(origUser, newUser);
          }
	  catch (Throwable t) {
            MemsvcContext.getLogger().print(Logger.ERROR, t);
          }
        }
      }

      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
        MemsvcContext.getLogger().debug(dbgMsg + ". User updated (" + timer + ")");
      }
    }
    catch( CataSecurityException cse ) { doRollback(conn); throw cse; }
    catch( ServiceException ex ) {
      doRollback(conn);
      MemsvcContext.getLogger().print(Logger.ERROR, ex.getSource(), ex);
      throw ex;
    }
    catch( Exception ex ) {
      doRollback(conn);
      MemsvcContext.getLogger().print(Logger.ERROR, ex);
      throw new CataSecurityException("Unchecked exception, see detail", ex);
    }
    finally { try { conn.close(); } catch ( Exception ex ) { } }
  }
}
