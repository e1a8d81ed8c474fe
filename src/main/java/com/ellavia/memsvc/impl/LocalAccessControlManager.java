package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.event.AccessControlManagerListener;
import com.ellavia.memsvc.impl.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *  This class is used to extend functionalities of the AccessControlManagerImpl.
 */
public class LocalAccessControlManager extends PermissionCacheObserver
{
  /**
   * This is the single instance. It is created lazily in getInstance(), and only while it is still
   * null.
   */
  private static volatile LocalAccessControlManager instance = null;
  
  // implementation of callback on principal-group association changes.
  private static java.util.List listeners = null;

  // lazily resolved class object used as the lock in getInstance()
  static Class localAccessControlManagerClass;

  /**
   * Constructor
   *
   */
  protected LocalAccessControlManager(){
    super();
    
    // The shared permission cache is attached before getInstance() hands out the instance. Every
    // method below consults the cache on each call.
    setPermissionCache(MemsvcContext.permissionCache);
    
    System.out.println("[" + Calendar.getInstance().getTime()+ "] LocalAccessControlManager()()"); 
  }

  /**
   * Add a Group to a resource.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param groupKey GroupKey
   * @param privileges String
   * @param status String
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void addGroupToResource( CataPrincipal caller, ResourceKey rscKey,
	  GroupKey groupKey, String privileges, String status )
    throws CataInsufficientPrivilegeException,
    CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // The overloads without an aclFlag always pass 3.
    addGroupToResource( caller, rscKey, groupKey, privileges,
      status, 3 );
  }

  /**
   * Add a Group to a resource.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param groupKey GroupKey
   * @param privileges String
   * @param status String
   * @param aclFlag int
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void addGroupToResource( CataPrincipal caller, ResourceKey rscKey,
	  GroupKey groupKey, String privileges, String status, int aclFlag )
    throws CataInsufficientPrivilegeException,
    CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // The debug text is built only at log level 2 or higher. logMsg stays null otherwise and is
    // read only under the same level test.
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      logMsg = "addGroupToResource(CataPrincipal caller, ResourceKey rscKey, GroupKey groupKey, String privileges, String status, int aclFlag): "
        + "caller=" + caller + "rscKey=" + rscKey + ",groupKey=" + groupKey + ",privileges=" + privileges
        + ",status=" + status + ",aclFlag=" + aclFlag;

      MemsvcContext.getLogger().debug(logMsg);
    }

    Connection con = null;

    try
    {
      // Writes go through a connection from getJdbcConnection(). They become permanent only
      // through doCommit() below.
      con = MemsvcContext.getJdbcConnection();
      AccessControlManagerImpl.addGroupToResource( con, caller, rscKey, groupKey,
         privileges, status, aclFlag );
         
      // Update permission cache 
      if ( cache.isEnabled() ){
        // The cache is notified with 1 on additions here and with 2 on removals elsewhere in this
        // class. The notification happens before the commit, inside the same try, so a failure
        // here rolls the ACL change back.
        cache.notifyACLChange( PermissionCache.ADD, groupKey, rscKey, aclFlag );
      }
      
      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
        MemsvcContext.getLogger().debug(logMsg + ". Returns successfully");
      }
      
      // The commit is the last step. A failed commit surfaces from doCommit() as a
      // CataSecurityException and reaches the first handler, which rolls back.
      doCommit(con);
    }
    catch (CataSecurityException ce)
    {
      // A CataSecurityException, or any subclass, is rethrown unchanged after the rollback.
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      // Any other exception is rolled back and wrapped, with the original kept as the cause.
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        // Errors from close() are ignored, so they never replace the result or the exception
        // already leaving the method.
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Add a principal to a group.
   *
   * @param caller CataPrincipal
   * @param groupKey GroupKey
   * @param personKey PersonKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void addPrincipalToGroup( CataPrincipal caller, GroupKey groupKey,
	  PersonKey personKey )
    throws CataInsufficientPrivilegeException,
        CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      logMsg = "addPrincipalToGroup(CataPrincipal caller, GroupKey groupKey, PersonKey personKey): "
        + "caller=" + caller + "groupKey=" + groupKey + ",personKey=" + personKey;
      MemsvcContext.getLogger().debug(logMsg);
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      
      AccessControlManagerImpl.addPrincipalToGroup( con, caller, groupKey, personKey );
      
      // Notify cache manager
      if ( cache.isEnabled() ){
        // Member additions are reported with 1. Removals in removePrincipalFromGroup report 2.
        cache.notifyGroupChange( PermissionCache.ADD, personKey, groupKey );
      }
      
      // The commit comes before the listeners, so a listener only ever hears about a membership
      // that is already stored.
      doCommit(con);

      // Notify listeners
      if (listeners != null)
        for (int i = listeners.size() - 1; i > -1; i--)
        {
          // Listeners are called from the last in the list to the first.
          AccessControlManagerListener listener =
            (AccessControlManagerListener) listeners.get(i);

          try
          {
            // Each listener's Throwable is logged at level 0 and dropped. A failing listener
            // neither stops the others nor turns an already committed change into an error.
            listener.principalAddedToGroup(personKey, groupKey);
          }
          catch (Throwable t)
          {
            MemsvcContext.getLogger().print(Logger.ERROR, t);
          }
        }
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      // The failure is logged at level 2 before being wrapped, which the ACL add methods do not
      // do.
      MemsvcContext.getLogger().print ( Logger.DEBUG, e );
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Add a principal to a resource.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param personKey PersonKey
   * @param groupKey GroupKey
   * @param privileges String
   * @param status String
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void addPrincipalToResource( CataPrincipal caller, ResourceKey rscKey,
	  PersonKey personKey, GroupKey groupKey, String privileges, String status)
    throws CataInsufficientPrivilegeException,
    CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // This passes aclFlag 3, like the other short overloads.
    addPrincipalToResource( caller, rscKey, personKey, groupKey, privileges,
      status, 3 );
  }

  /**
   * Add a principal to a resource.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param personKey PersonKey
   * @param groupKey GroupKey
   * @param privileges String
   * @param status String
   * @param aclFlag int
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void addPrincipalToResource( CataPrincipal caller, ResourceKey rscKey,
	  PersonKey personKey, GroupKey groupKey, String privileges,
	  String status, int aclFlag )
    throws CataInsufficientPrivilegeException,
	CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    String logMsg = null;
        
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      logMsg = "addPrincipalToResource(CataPrincipal caller, ResourceKey rscKey, PersonKey personKey, GroupKey groupKey, String privileges, String status, int aclFlag): "
        + "caller=" + caller + "rscKey=" + rscKey + ",personKey=" + personKey + ",groupKey="
        + groupKey + ",privileges=" + privileges + ",status=" + status + ",aclFlag=" + aclFlag;

      MemsvcContext.getLogger().debug(logMsg);
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      
      AccessControlManagerImpl.addPrincipalToResource( con, caller, rscKey,
          personKey, groupKey, privileges, status, aclFlag );
          
      // Notify cache manager.
      if ( cache.isEnabled() ){
        // Both the person key and the group key are reported, with 1 for an addition.
        cache.notifyACLChange( PermissionCache.ADD, personKey, groupKey, rscKey, aclFlag );
      }
      
      doCommit(con);
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * @param className String
   * @return Class
   */
  static Class classForName(String className)
  {
    // The checked ClassNotFoundException is turned into NoClassDefFoundError, which is an Error.
    // The synchronized header in getInstance() can therefore call this without a try block.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Create a Group.
   *
   * @param caller CataPrincipal
   * @param group Group
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   * @return GroupKey
   */
  public GroupKey createGroup(CataPrincipal caller, Group group)
    throws CataInsufficientPrivilegeException,
    CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug("createGroup(Group group): group=" + group);

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      GroupKey groupKey = AccessControlManagerImpl.createGroup(con, caller,
          group);
      // The key is returned only after the commit succeeds. A failed commit throws instead of
      // handing back a key for a group that was rolled back.
      doCommit(con);
      return groupKey;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      MemsvcContext.getLogger().print ( Logger.DEBUG, e );
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Create an organization.
   *
   * @param caller CataPrincipal
   * @param org Organization The organization to be created.
   * @exception CataInsufficientPrivilegeException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   * @return OrganizationKey The key of the organization created.
   */
  public OrganizationKey createOrganization(CataPrincipal caller,
                                            Organization org)
    throws CataInsufficientPrivilegeException, CataDuplicateException,
    CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug("createOrganization(CataPrincipal caller, Organization org ): caller=" + caller + ",org=" + org);

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      OrganizationKey orgKey = AccessControlManagerImpl.createOrganization(con,
        caller, org);
      // The key is returned only after the commit succeeds.
      doCommit(con);
      return orgKey;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Create a resource.
   *
   * @param caller CataPrincipal
   * @param parentRscKey ResourceKey not null
   * @param rsc Resource
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   * @return ResourceKey
   */
  public ResourceKey createResource( CataPrincipal caller, ResourceKey parentRscKey,
      Resource rsc ) throws CataInsufficientPrivilegeException,
      CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // The short overload always passes inheritAcl true.
    return createResource( caller, parentRscKey, rsc, true );
  }

  /**
   * Create a resource.
   *
   * @param caller CataPrincipal
   * @param parentRscKey ResourceKey not null
   * @param rsc Resource
   * @param inheritAcl boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   * @return ResourceKey
   */
  public ResourceKey createResource( CataPrincipal caller, ResourceKey parentRscKey,
      Resource rsc, boolean inheritAcl ) throws CataInsufficientPrivilegeException,
      CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug("createResource(ResourceKey parentRscKey, Resource resource, boolean inheritAcl): "
        + "parentRscKey=" + parentRscKey + ",resource=" + rsc + ",inheritAcl=" + inheritAcl);

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      ResourceKey rscKey = AccessControlManagerImpl.createResource(con,
          caller, parentRscKey, rsc, inheritAcl);

      MemsvcContext.getLogger().debug("createResource(ResourceKey parentRscKey, Resource resource, boolean inheritAcl): "
        + "parentRscKey=" + parentRscKey + ",resource=" + rsc + ",inheritAcl=" + inheritAcl
        + ". Returns "
        + rscKey +" ("
        + (System.currentTimeMillis() - lStart) + ")");

      // The new key is returned only once the commit succeeds.
      doCommit(con);

      return rscKey;
    }
    catch (CataSecurityException ce)
    {
      // The failure is logged at level 2, with the arguments, before the rollback.
      MemsvcContext.getLogger().print ( Logger.DEBUG,
        "createResource(ResourceKey parentRscKey, Resource resource, boolean inheritAcl): "
        + "parentRscKey=" + parentRscKey
        + ",resource=" + rsc
        + ",inheritAcl=" + inheritAcl
        , ce );
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      MemsvcContext.getLogger().print ( Logger.DEBUG,
        "createResource(ResourceKey parentRscKey, Resource resource, boolean inheritAcl): "
        + "parentRscKey=" + parentRscKey
        + ",resource=" + rsc
        + ",inheritAcl=" + inheritAcl
        , e );

      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**Try to commit the transaction. If failed, this method throws <code>CataSecurityException</code>.
   */
  protected void doCommit(Connection con) throws CataSecurityException
  {
    // Callers commit only after every write and cache notification has succeeded. The SQLException
    // is logged at level 0 and rethrown as a CataSecurityException, so the caller's handler rolls
    // back.
    try
    {
      con.commit();
    }
    catch (SQLException e)
    {
      MemsvcContext.getLogger().print (Logger.ERROR, e );
      throw new CataSecurityException(
          "Could not commit the transaction: " + e );
    }

  }

  /**
   * Roll back the transaction.
   */
  protected void doRollback(Connection con)
  {
    try
    {
      // Failures here are only logged, so the caller sees the exception that caused the rollback,
      // not this one.
      con.rollback();
    }
    catch (SQLException se)
    {
       MemsvcContext.getLogger().print (Logger.ERROR, se);
    }
  }

  /**
   * Get enumeration of ACL list from the resource key.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getAclList( CataPrincipal caller, ResourceKey rscKey )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getAclList(CataPrincipal caller, ResourceKey rscKey): "
        + "caller=" + caller + ",rscKey=" + rscKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      // Read methods neither commit nor roll back; they only close the connection. Their
      // exceptions propagate unwrapped.
      Enumeration retEnum = AccessControlManagerImpl.getAclList( con, rscKey );
      
      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
      {
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns " + retEnum +" (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return retEnum;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get an group from the key.
   *
   * @param caller CataPrincipal
   * @param groupKey GroupKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Group
   */
  public Group getGroup(CataPrincipal caller, GroupKey groupKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug( "getGroup(GroupKey groupKey): groupKey=" + groupKey );

    long lStart = 0;

    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Group group = AccessControlManagerImpl.getGroup(con, groupKey);

      MemsvcContext.getLogger().debug ( "getGroup(GroupKey groupKey): groupKey=" + groupKey
          + ". Returns "
          + group +" (" + (System.currentTimeMillis() - lStart) + ")" );
      return group;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a group with a set criteria.
   *
   * @param caller CataPrincipal
   * @param groupName String
   * @param orgKey OrganizationKey can be null
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataSecurityException
   * @return Group
   */
  public Group getGroup(CataPrincipal caller, String groupName,
                        OrganizationKey orgKey)
    throws CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getGroup(CataPrincipal caller, String groupName, OrganizationKey orgKey): "
        + "caller=" + caller
        + ",groupName='" + groupName + "',orgKey=" + orgKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      // Unlike most lookups here, this one uses getNoTxJdbcConnection(). Nothing in the method
      // commits or rolls back.
      con = MemsvcContext.getNoTxJdbcConnection();
      Group group = AccessControlManagerImpl.getGroup(con, groupName, orgKey);
      
      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
      {
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns "
              + group
              +" (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return group;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a group with a set criteria.
   *
   * @param caller CataPrincipal
   * @param groupName String
   * @param orgName String cannot be empty
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataSecurityException
   * @return Group
   */
  public Group getGroup(CataPrincipal caller, String groupName, String orgName)
    throws CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getGroup(CataPrincipal caller, String groupName, String orgName): "
        + "caller=" + caller
        + ",groupName='" + groupName + "',orgName='" + orgName + "'";

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      // This uses the same non-transactional source as the overload that takes an OrganizationKey.
      con = MemsvcContext.getNoTxJdbcConnection();
      Group group = AccessControlManagerImpl.getGroup(con, groupName, orgName);

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
      {
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns "
              + group
              +" (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return group;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get all of the groups within an organization.
   *
   * @param caller CataPrincipal
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getGroupList( CataPrincipal caller, OrganizationKey orgKey )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getGroupList(OrganizationKey orgKey): orgKey=" + orgKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration groupList = AccessControlManagerImpl.getGroupList(con, orgKey);

      MemsvcContext.getLogger().debug ( "getGroupList(OrganizationKey orgKey): orgKey=" + orgKey
            + ". Returns "
            + groupList
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return groupList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get all groups having a specified member.
   *
   * @param caller CataPrincipal
   * @param personKey PersonKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getGroupList(CataPrincipal caller, PersonKey personKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getGroupList(PersonKey personKey): personKey=" + personKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration groupList = AccessControlManagerImpl.getGroupList(con, personKey);

      MemsvcContext.getLogger().debug ( "getGroupList(PersonKey personKey): personKey=" + personKey
            + ". Returns "
            + groupList
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return groupList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get all of the independent groups in the specified organization which have access to the object.
   *
   * @param caller CataPrincipal
   * @param personKey PersonKey
   * @param resKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getGroupList(CataPrincipal caller, PersonKey personKey,
      ResourceKey resKey ) throws CataInsufficientPrivilegeException,
      CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
      lStart = System.currentTimeMillis();
      logMsg = "getGroupList(CataPrincipal caller, PersonKey personKey, ResourceKey resKey): "
        + "caller=" + caller + ", personKey=" + personKey + ", resKey=" + resKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getGroupList(con, personKey, resKey );

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
            + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get a list of independent groups in the specified organization which have access to the object.
   *
   * @param caller CataPrincipal
   * @param resKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getGroupList(CataPrincipal caller, ResourceKey resKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getGroupList(CataPrincipal caller, ResourceKey resKey) : "
        + "caller=" + caller + ", resKey=" + resKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getGroupList(con, resKey);

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
      {
        MemsvcContext.getLogger().debug ( logMsg + ". Returns '" + retList
              + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a list of infra-service names.
   *
   * @param caller CataPrincipal
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getInfraServiceNameList( CataPrincipal caller )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    // No connection is opened here, and caller is not used.
    return AccessControlManagerImpl.getInfraServiceNameList();
  }

  /**
   * Get a instance of LocalAccessControlManager.
   */
  public static LocalAccessControlManager getInstance()
    throws CataSecurityException
  {

    // The first check runs without the lock, so calls after initialization never synchronize.
    if (LocalAccessControlManager.instance == null)
    {
      // The lock is the class object. It is resolved once through classForName and kept in
      // localAccessControlManagerClass. Because the assignment sits inside the conditional, the
      // lookup by name runs only while the field is still null.
      synchronized ( (localAccessControlManagerClass != null)
                    ? localAccessControlManagerClass
                    : (localAccessControlManagerClass =
                       classForName("com.ellavia.memsvc.impl.LocalAccessControlManager")))
      {
        // This second check runs under the lock. When two threads both saw null above, only the
        // first one constructs the instance.
        if (LocalAccessControlManager.instance == null)
        {
          // runtime type 0: MEMSVC has not been initialized
          if ( MemsvcContext.getRuntimeType() == 0 )
          {
            // The instance stays null here, so a later call made after MEMSVC is initialized can
            // still succeed.
            throw new CataSecurityException("MEMSVC is not initialized yet.");
          }
          
          // Listeners load exactly once, under the same lock, right before the instance is set, so
          // the instance is published only once its listeners are in place. A listener that fails
          // to load or init is logged and skipped, and getInstance() still returns the instance.
          loadListeners();
          LocalAccessControlManager.instance = new LocalAccessControlManager();

          MemsvcContext.getLogger().info("Using LocalAccessControlManager");
          System.out.println(MemsvcContext.getLogger().getName() + ": Using LocalAccessControlManager");
        }
      }
    }

    return LocalAccessControlManager.instance;

  }

  /**
   * Get an organization object from the key.
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Organization
   */
  public Organization getOrganization( CataPrincipal caller, OrganizationKey orgKey )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug("getOrganization(OrganizationKey orgKey): orgKey=" + orgKey);

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Organization org = AccessControlManagerImpl.getOrganization(con, orgKey);
      // The read check is applied only to an organization that was found. A null result is
      // returned without it.
      if( org != null && !PolicyManager.checkReadOrg(con,caller,org) )
         throw new CataInsufficientPrivilegeException();
      MemsvcContext.getLogger().debug ( "getOrganization(OrganizationKey orgKey): orgKey=" + orgKey
            + ". Returns " + org + " (" + (System.currentTimeMillis() - lStart) + ")" );
      return org;
    }
    catch (RuntimeException e)
    {
       // Runtime failures are logged at level 2 and wrapped as a CataSecurityException with the
       // original as the cause.
       MemsvcContext.getLogger().print ( Logger.DEBUG, e );
      throw new CataSecurityException("Runtime exception, see nested exception for more details", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get an organization key from the organization name.
   *
   * @param caller CataPrincipal
   * @param orgName String
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return OrganizationKey
   */
  public OrganizationKey getOrganizationKey(CataPrincipal caller, String orgName)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
      lStart = System.currentTimeMillis();
      logMsg = "getOrganizationKey(CataPrincipal caller, String orgName) : "
        + "caller="
        + caller + ", orgName=" + orgName;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      OrganizationKey orgKey = AccessControlManagerImpl.getOrganizationKey(con, orgName);
      
      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
      {
        MemsvcContext.getLogger().debug ( logMsg + ". Returns '" + orgKey
              + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return orgKey;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a list of all of the existing organizations
   *
   * @param caller CataPrincipal
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getOrganizationList( CataPrincipal caller )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug("getOrganizationList()");

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration orgList = AccessControlManagerImpl.getOrganizationList(con);

      MemsvcContext.getLogger().debug ( "getOrganizationList(). Returns "
            + orgList +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return orgList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get the parent resource of a specific resource.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Resource
   */
  public Resource getParentResource( CataPrincipal caller, ResourceKey rscKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug("getParentResource(ResourceKey rscKey): rscKey=" + rscKey);

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Resource rsc = AccessControlManagerImpl.getParentResource(con, rscKey);

      MemsvcContext.getLogger().debug ( "getParentResource(ResourceKey rscKey): rscKey=" + rscKey
            + ". Returns " + rsc + " (" + (System.currentTimeMillis() - lStart) + ")" );

      return rsc;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a CataPrincipal object from the specified id.
   *
   * @param caller CataPrincipal
   * @param id PersonKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return CataPrincipal
   */
  public CataPrincipal getPrincipal(CataPrincipal caller, PersonKey id)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    // This delegates to MemsvcContext without opening a connection. caller is not used.
    return MemsvcContext.getPrincipal(id);
  }

  /**
   * Get a CataPrincipal object from the specified name.
   *
   * @param caller CataPrincipal
   * @param name String
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return CataPrincipal
   */
  public CataPrincipal getPrincipal(CataPrincipal caller, String name)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return MemsvcContext.getPrincipal(name);
  }

  /**
   * Get an enumeration of all principals in the specified group.
   *
   * @param caller CataPrincipal
   * @param groupKey GroupKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getPrincipalList(CataPrincipal caller, GroupKey groupKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getPrincipalList(GroupKey groupKey): groupKey=" + groupKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration retEnum = AccessControlManagerImpl.getPrincipalList(con, groupKey);

      MemsvcContext.getLogger().debug ( "getPrincipalList(GroupKey groupKey): groupKey=" + groupKey
            + ". Returns "
            + retEnum
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return retEnum;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a list principals of specified group and organization.
   * if group key is a null, return all the principals in the organization.
   * if org key is an infra service organization, return all principals in all organizations
   *
   * @param caller CataPrincipal
   * @param groupKey GroupKey
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getPrincipalList(CataPrincipal caller, GroupKey groupKey, OrganizationKey orgKey)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getPrincipalList(CataPrincipal caller, GroupKey groupKey, OrganizationKey orgKey): "
        + "caller=" + caller + ", groupKey=" + groupKey
        + ", orgKey=" + orgKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getPrincipalList(con, groupKey, orgKey);

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get all principals in the specified organization.
   *
   * @param caller CataPrincipal
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getPrincipalList(CataPrincipal caller,
                                      OrganizationKey orgKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getPrincipalList(OrganizationKey orgKey): orgKey=" + orgKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration retEnum = AccessControlManagerImpl.getPrincipalList(con, orgKey);

      MemsvcContext.getLogger().debug ( "getPrincipalList(OrganizationKey orgKey): orgKey=" + orgKey
            + ". Returns "
            + retEnum
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return retEnum;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get all of the independent principals on the object in the specified organization.
   * If entity key ia a capability, organization key indicates
   * which organization we are in.
   *
   * @param caller CataPrincipal
   * @param resKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getPrincipalList(CataPrincipal caller, ResourceKey resKey )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getPrincipalList(CataPrincipal caller, ResourceKey resKey): "
        + "caller="+ caller + ", resKey=" + resKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getPrincipalList(con, resKey);

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get a List of PersonKeys having access to the specified resource in the specified group.
   *
   * @param caller CataPrincipal
   * @param resKey ResourceKey
   * @param groupKey GroupKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataInvalidDataException
   * @exception CataSecurityException
   * @return List contains PersonKeys.
   */
  public List getPrincipalList( CataPrincipal caller, ResourceKey resKey, GroupKey groupKey )
    throws CataInsufficientPrivilegeException, CataNotFoundException,
    CataInvalidDataException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getPrincipalList(CataPrincipal caller, ResourceKey resKey, GroupKey groupKey): "
        + "caller=" + caller
        + ", resKey=" + resKey
        + ", groupKey=" + groupKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getPrincipalList(con, resKey, groupKey );

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
            + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get a Map contains resource keys and principal keys.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param groupKeySet Set
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Map key:ResourceKey; Value:a List contains PersonKeys
   */
  public Map getPrincipalList( CataPrincipal caller, ResourceKey rscKey,
	  Set groupKeySet )
    throws CataInsufficientPrivilegeException,
	CataSecurityException
  {
     long lStart = 0;
     String logMsg = null;
     
     if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
     {
       lStart = System.currentTimeMillis();
       logMsg = "getPrincipalList(CataPrincipal caller, ResourceKey resKey, Set groupKeySet): "
         + "caller=" + caller
         + ", resKey=" + rscKey
         + ", groupKeySet=" + groupKeySet;

       MemsvcContext.getLogger().debug ( logMsg );
     }

     Connection con = null;

     try
     {
       con = MemsvcContext.getJdbcConnection();
       Map retList = AccessControlManagerImpl.getPrincipalList(con, rscKey, groupKeySet );

       if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
       {
         MemsvcContext.getLogger().debug(logMsg
               + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")");
       }

       return retList;
     }
     finally
     {
       try{ con.close(); } catch(Exception e) {}
     }
  }
  
  /**
   * Returns a List of Principal objects belonging to the specified groups and organization.
   * @param caller CataPrincipal
   * @param groupKeySet Set
   * @param memberOfAll boolean. if true, returns the principals who are members of all the groups.
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List containing Person objects.
   */
  public List getPrincipalList( CataPrincipal caller, Set groupKeySet,
      boolean memberOfAll, OrganizationKey orgKey )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getPrincipalList(CataPrincipal caller, Set groupKeySet, boolean memberOfAll, OrganizationKey orgKey): "
        + "caller=" + caller
        + ", groupKeySet=" + groupKeySet
        + ", memberOfAll=" + memberOfAll
        + ", orgKey=" + orgKey;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getPrincipalList(con, groupKeySet, memberOfAll, orgKey );

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get all privileges of a principal to the resource.
   *
   * @param caller CataPrincipal
   * @param principal CataPrincipal
   * @param resKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return String
   */
  public String getPrivileges(CataPrincipal caller, CataPrincipal principal,
                              ResourceKey resKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
      logMsg = "getPrivileges(CataPrincipal caller, CataPrincipal principal, ResourceKey resKey): "
        + "caller=" + caller  + ",principal=" + principal + ",resKey=" + resKey;
        
      MemsvcContext.getLogger().debug ( logMsg );
    }

    // Try to get privileges from cache.
    if ( cache.isEnabled() ){
      try{
        String priv = cache.getPrivileges( principal, resKey );
        
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
          MemsvcContext.getLogger().debug ( logMsg + ". Returns from cache '" + priv + "' (" + (System.currentTimeMillis() - lStart) + ")" );
        }
        
        return priv;
      }
      catch( CataNotFoundException e ){
        MemsvcContext.getLogger().debug ( "privileges not found in cache" );
      }
    }
    
    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      
      String priv = AccessControlManagerImpl.getPrivileges( con, principal, resKey );
      
      // Put privileges into cache.
      if ( cache.isEnabled() ){
        // The database answer, null included, is stored under the principal's person key, so the
        // next call for the same pair is served from the cache.
        cache.gotPrivileges( principal.getPersonKey(), resKey, priv );
      }
      
      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
        MemsvcContext.getLogger().debug ( logMsg + ". Returns '" + priv + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return priv;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * This method gets privileges of a specific principal on a set of REs in a batch
   * mode.
   * If an RE on which the principal has no privileges is supposed to be found in the
   * set, it is not included in the result map.
   * @return Map key=ResourceKey value=privileges(string)
   * @exception CataInsufficientPrivilegeException, CataSecurityException
   */
  public Map getPrivilegesBatch( CataPrincipal caller, CataPrincipal principal,
      Set resKeySet ) throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
      logMsg = "getPrivilegesBatch(CataPrincipal caller, CataPrincipal principal, Set resKeySet): "
        + "caller=" + caller  + ",principal=" + principal + ",resKeySet=" + resKeySet;
        
      MemsvcContext.getLogger().debug ( logMsg );
    }
    
    Map fromCache = null;
    
    // With the cache on, each key is looked up in the cache first. A CataNotFoundException is a
    // miss. Any other return is a hit, even a null one. Hits with non-null privileges go into
    // fromCache. Every hit key is recorded in removeItms, so the database is asked only about the
    // misses.
    if ( cache.isEnabled() ){
      try{
        fromCache = new HashMap();
        String priv = null;
        Iterator it = resKeySet.iterator();
        int total = resKeySet.size();
        int found = 0;
        List removeItms = new LinkedList();
        ResourceKey rk = null;
        while( it.hasNext() ){
          rk = (ResourceKey)it.next();
          try{
            priv = cache.getPrivileges( principal, rk );            
            
            // A cached null counts as found but is kept out of the result map. A resource on which
            // the principal has no privileges is therefore absent from the result, as the method
            // contract states.
            if ( priv != null ){
              fromCache.put( rk,  priv );
            }
            
            found++;
            removeItms.add( rk );
          }
          catch( CataNotFoundException e ){
            // not cached; looked up in the database below
          }
        } // end while ( it.hasNext() )
        
        // When every key was answered from the cache, no connection is opened. An empty resKeySet
        // also ends here: total and found are both 0, and an empty map is returned.
        if ( found == total ){
          if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
            MemsvcContext.getLogger().debug ( logMsg + ". Returns from cache " + fromCache + " (" + (System.currentTimeMillis() - lStart) + ")" );
          }
          
          return fromCache;
        }
        
        // The hit keys are removed only after the walk. Removing them from a standard Set while
        // its iterator is still in use makes the next iterator call throw
        // ConcurrentModificationException. This shrinks the caller's own set, so resKeySet must be
        // mutable, and on return it no longer holds the keys served from the cache. Example: 5
        // keys with 3 hits, one of them null, leave fromCache with 2 entries and resKeySet with
        // the 2 misses.
        total = removeItms.size();
        
        for( int i = total - 1; i >= 0; i-- ){
          resKeySet.remove( removeItms.get( i ) );
        } // end for( int i = total - 1; i >= 0; i-- ){
      }
      catch( RuntimeException e ){
        // Runtime failures during the cache walk are logged at level 2. They are wrapped so
        // callers see only the declared checked exception.
        MemsvcContext.getLogger().print ( Logger.DEBUG,  e );
        throw new CataSecurityException("Unchecked runtime exception, see detail", e );
      }      
    }
    
    Connection con = null;

    try {
      con = MemsvcContext.getJdbcConnection();

      // With the cache off, resKeySet reaches this call untouched, and the map is returned as the
      // database built it.
      Map m = AccessControlManagerImpl.getPrivilegesBatch( con, principal, resKeySet );
      
      // Every key still in resKeySet is written back to the cache. A null is stored when the
      // database gave nothing for the key, so the next batch call finds it as a hit instead of a
      // miss.
      if ( cache.isEnabled() ){
        Iterator it = resKeySet.iterator();
        String privileges = null;
        Object o = null;
        ResourceKey rk = null;
        
        while( it.hasNext() ){
          rk = (ResourceKey)it.next();
          
          if ( null != m ){
            o = m.get( rk );
          }
          else {
            o = null;
          }
          
          if ( null == o ){
            privileges = null;
          }
          else {
            privileges = (String)o;
          }
          
          cache.gotPrivileges( principal.getPersonKey(), rk, privileges );
        }// end while( it.hasNext() ){
        
        // The cached answers are merged into the database map. In the example above, the returned
        // map holds the 2 cached entries plus whatever the database found for the 2 misses.
        if ( !fromCache.isEmpty() ){
          MemsvcContext.getLogger().debug ( "Privileges for some resources are from cache" );
          m.putAll( fromCache );
        }
      }// end if ( cache.isEnabled() ){
      
      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
        MemsvcContext.getLogger().debug ( logMsg + ". Returns " + m + " (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return m;
    }
    catch( RuntimeException e ){
      // Runtime failures from the database lookup or the cache write-back are wrapped the same way
      // as those from the cache walk.
      MemsvcContext.getLogger().print ( Logger.DEBUG,  e );
      throw new CataSecurityException("Unchecked runtime exception, see detail", e );
    }
    finally {
      try {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a resource from the resource key.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Resource
   */
  public Resource getResource(CataPrincipal caller, ResourceKey rscKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getResource(ResourceKey rscKey): rscKey=" + rscKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      // The key must be an ObjectKey. Any other ResourceKey fails the cast, and that exception
      // propagates unwrapped.
      Resource rsc = AccessControlManagerImpl.getResource(con,
          ( (ObjectKey) rscKey).getId());

      MemsvcContext.getLogger().debug ( "getResource(ResourceKey rscKey): rscKey=" + rscKey
            + ". Returns "
            + rsc
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return rsc;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a resource object by its parent resource key and name.
   *
   * @param caller CataPrincipal
   * @param parentResKey ResourceKey
   * @param resourceName String
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Resource
   */
  public Resource getResource(CataPrincipal caller, ResourceKey parentResKey,
                              String resourceName)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getResource(ResourceKey parentResKey, String resName): "
          + "parentResKey=" + parentResKey
          + ",resName='" + resourceName + "'" );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      // parentResKey must likewise be an ObjectKey.
      Resource rsc = AccessControlManagerImpl.getResource(con,
          ( (ObjectKey) parentResKey).getId(),
          resourceName);

      MemsvcContext.getLogger().debug ( "getResource(ResourceKey parentResKey, String resName): "
            + "parentResKey=" + parentResKey
            + ",resName='" + resourceName + "'"
            + ". Returns " + rsc +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return rsc;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a resource from an service name and a service id.
   *
   * @param caller CataPrincipal
   * @param serviceName String
   * @param serviceId String
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Resource
   */
  public Resource getResource(CataPrincipal caller, String serviceName,
                              String serviceId)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getResource(String serviceName, String serviceId): "
          + "serviceName=" + serviceName
          + ",serviceId=" + serviceId );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Resource rsc = AccessControlManagerImpl.getResource(con, serviceName,
          serviceId);

      MemsvcContext.getLogger().debug ( "getResource(String serviceName, String serviceId): "
            + "serviceName=" + serviceName
            + ",serviceId=" + serviceId
            + ". Returns "
            + rsc
            +" (" + (System.currentTimeMillis() - lStart) + ")" );
            
      return rsc;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Returns a list of resources to which the principal has access.
   *
   * @param caller CataPrincipal
   * @param principal CataPrincipal
   * @param rootResKey ResourceKey
   * @param rscType String a null or empty value means a wildcard
   * @param aclCount int
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return LinkedList containing Resource object to which the specified principal has access.
   */
  public LinkedList getResourceList( CataPrincipal caller,
					CataPrincipal principal,
					ResourceKey rootResKey,
					String rscType,
					int aclCount )
    throws CataInsufficientPrivilegeException,
	   CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
      lStart = System.currentTimeMillis();
      logMsg = "getResourceList(CataPrincipal principal, ResourceKey rootResKey, String resourceType, int level): "
            + "principal=" + principal
            + ",rootResKey=" + rootResKey
            + ",resourceType=" + rscType
            + ",level=" + aclCount;

        MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try {
      con = MemsvcContext.getJdbcConnection();
      LinkedList retList = AccessControlManagerImpl.getResourceList( con, principal,
          rootResKey, rscType, aclCount );

      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg + ". Returns " + retList + " (" + (System.currentTimeMillis() - lStart) + ")" );
      }
      
      return retList;
    }
    finally {
      try {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get an enumeration of the resources belonging to the specified organization.
   * @param caller CataPrincipal
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return Enumeration
   */
  public Enumeration getResourceList(CataPrincipal caller,
                                     OrganizationKey orgKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getResourceList(OrganizationKey orgKey): orgKey=" + orgKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration retEnum = AccessControlManagerImpl.getResourceList(con, orgKey);

      MemsvcContext.getLogger().debug ( "getResourceList(OrganizationKey orgKey): orgKey=" + orgKey
            + ". Returns "
            + retEnum
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return retEnum;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a list of resources belonging to the specified person, whose type is in the set
   * and primary key is in the passed in set of group keys.
   *
   * @param caller CataPrincipal
   * @param personKey PersonKey
   * @param groupKeySet Set
   * @param resTypeList String
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getResourceList( CataPrincipal caller,
	  PersonKey personKey,
	  java.util.Set groupKeySet,
	  String resTypeList
	)
    throws CataInsufficientPrivilegeException,
	CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG )
    {
      lStart = System.currentTimeMillis();
      logMsg = "getResourceList(CataPrincipal caller, PersonKey personKey, Set groupKeySet, String resourceType): "
        + "caller=" + caller
        + ", personKey=" + personKey
        + ", groupKeySet=" + groupKeySet
        + ", resourceType=" + resTypeList;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getResourceList(con, personKey, groupKeySet, resTypeList );

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get a list of all resources to which a person has access. Same as getResourceList( caller, personKey, includeGroupResources, resourceType, false )
   *
   * @param caller CataPrincipal
   * @param personKey PersonKey
   * @param includeGroupResources boolean If true, includes resources that the person can access because he is a member of a group, and the group has access to the resource
   * @param resourceType String the resource type keyword(e.g. RESOURCE, CAPABILITY, etc). If null, will not filter on resource type.
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getResourceList( CataPrincipal caller, PersonKey personKey,
	  boolean includeGroupResources, String resourceType )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    // This passes filterOrg false.
    return getResourceList( caller, personKey, includeGroupResources, resourceType, false );
  }

  /**
   * Get a list of all resources to which a person has access. If a type is specified, the results is filtered by resource type.
   *
   * @param caller CataPrincipal
   * @param personKey PersonKey
   * @param includeGroupResources boolean If true, includes resources that the person can access because he is a member of a group, and the group has access to the resource
   * @param resourceType String the resource type keyword(e.g. RESOURCE, CAPABILITY, etc). If null, will not filter on resource type.
   * @param filterOrg boolean filter the person's organization?
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getResourceList( CataPrincipal caller, PersonKey personKey,
			       boolean includeGroupResources, String resourceType, boolean filterOrg )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
      lStart = System.currentTimeMillis();
      logMsg = "getResourceList(CataPrincipal caller, PersonKey personKey, boolean includeGroupResources, String resourceType): "
        + "caller=" + caller
        + ", personKey=" + personKey
        + ", includeGroupResources=" + includeGroupResources
        + ", resourceType=" + resourceType;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      List retList = AccessControlManagerImpl.getResourceList(con, personKey, includeGroupResources, resourceType, filterOrg );

      if ( MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ){
        MemsvcContext.getLogger().debug ( logMsg
              + ". Returns '" + retList + "' (" + (System.currentTimeMillis() - lStart) + ")" );
      }
     
      return retList;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Get an enumeration of the resources under a specified parent resource.
   *
   * @param caller CataPrincipal
   * @param parentRscKey ResourceKey
   * @return Enumeration
   */
  public Enumeration getResourceList(CataPrincipal caller,
                                     ResourceKey parentRscKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getResourceList(ResourceKey parentRscKey): parentRscKey=" + parentRscKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration retEnum = AccessControlManagerImpl.getResourceList(con,
          parentRscKey);

      MemsvcContext.getLogger().debug ( "getResourceList(ResourceKey parentRscKey): parentRscKey=" + parentRscKey
            + ". Returns "
            + retEnum
            +" (" + (System.currentTimeMillis() - lStart) + ")" );

      return retEnum;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param personKey PersonKey
   * @return Enumeration
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public Enumeration getResourceList(CataPrincipal caller, ResourceKey rscKey, PersonKey personKey)
  	throws CataInsufficientPrivilegeException, CataSecurityException
  {
  	// This passes null for rscType.
  	return getResourceList(caller, rscKey, personKey, null);
  }
  
  /**
   * Get an enumeration of simple resources(not groups and at the same time not capabilities) which can be
   * accessed by a specified person from a specified resource plus it's children.
   * If rscType is passed in, only return the resource type specified.
   *
   * @param caller CataPrincipal
   * @param parentRscKey ResourceKey
   * @param personKey PersonKey
   * @param rscType String
   * @return Enumeration
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public Enumeration getResourceList(CataPrincipal caller,
                                     ResourceKey parentRscKey,
                                     PersonKey personKey, String rscType)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    long lStart = 0;
    String logMsg = null;
    
    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
      logMsg = "getResourceList(CataPrincipal caller, ResourceKey,PersonKey,String): "
        + "caller=" + caller
        + ",parentRscKey=" + parentRscKey
        + ",personKey=" + personKey
        + ",rscType=" + rscType;

      MemsvcContext.getLogger().debug ( logMsg );
    }

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Enumeration retEnum = AccessControlManagerImpl.getResourceList(con,
          parentRscKey, personKey, rscType );

      if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
        MemsvcContext.getLogger().debug ( logMsg + ". Returns "
              + retEnum
              +" (" + (System.currentTimeMillis() - lStart) + ")" );
      }

      return retEnum;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a list of parent resource keys of a given resource.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getResourcePath( CataPrincipal caller, ResourceKey rscKey)
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    MemsvcContext.getLogger().debug ( "getResourcePath(ResourceKey rscKey): resKey=" + rscKey );

    long lStart = 0;

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      lStart = System.currentTimeMillis();
    }

    Connection con = null;

    try {
      con = MemsvcContext.getJdbcConnection();
      
      List retList = AccessControlManagerImpl.getResourcePath(con, rscKey);

      MemsvcContext.getLogger().debug ( "getResourcePath(ResourceKey resKey): rscKey=" + rscKey
            + ". Returns " + retList + " (" + (System.currentTimeMillis() - lStart) + ")" );
      
      return retList;
    }
    finally {
      try {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Get a list of resource-types.
   *
   * @param caller CataPrincipal
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return List
   */
  public List getResourceTypeList( CataPrincipal caller )
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    // No connection is opened here, and caller is not used.
    return AccessControlManagerImpl.getResourceTypeList();
  }

  /**
   * Get the root organization key object.
   *
   * @param caller CataPrincipal
   * @exception CataInsufficientPrivilegeException
   * @return OrganizationKey
   */
  public OrganizationKey getRootOrganizationKey(CataPrincipal caller)
    throws CataInsufficientPrivilegeException
  {
    // caller is not used; the key comes from AccessControlManagerImpl directly.
    return AccessControlManagerImpl.staticGetRootOrganizationKey();
  }

  /**
   * Get a root resource key object.
   *
   * @param caller CataPrincipal
   * @exception CataInsufficientPrivilegeException
   * @return ResourceKey
   */
  public ResourceKey getRootResourceKey(CataPrincipal caller)
    throws CataInsufficientPrivilegeException
  {
    // caller is not used; the key comes from AccessControlManagerImpl directly.
    return AccessControlManagerImpl.staticGetRootResourceKey();
  }
  
  //_start support for callbacks - START

  /**
   * Load listeners.
   */
  static void loadListeners()
  {
    // Listeners are configured in <config dir>/callback/AccessControlManager, one .properties file
    // per listener.
    File listenerDir = new File( MemsvcContext.getConfigDir() + File.separator 
        + "callback" + File.separator + "AccessControlManager");

    // Without that directory, listeners stays null and every notification loop in this class is
    // skipped.
    if ( (!listenerDir.exists() ) || (!listenerDir.isDirectory()) ){
      return;
    }

    // File.list() returns null on an I/O error, which also leaves listeners null.
    String[] propFiles = listenerDir.list();

    if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
      MemsvcContext.getLogger().debug("AccessControlManagerListener's properties dir: " + listenerDir);
    }

    if (propFiles != null){
      // Once the directory is readable, the list exists. It stays empty if no file loads
      // successfully.
      listeners = new ArrayList();
      
      String fn = null;
      
      Properties props = null;
      
      String className = null;
      
      AccessControlManagerListener listener = null;

      // File.list() guarantees no order. The load order, and with it the order in which listeners
      // are called, is therefore not fixed between systems.
      for (int i = propFiles.length - 1; i > -1; i--)
      {
        // Names are trimmed before the suffix test. Entries not ending in ".properties",
        // subdirectories included, are skipped.
        fn = propFiles[i].trim();
        
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG ) {
          MemsvcContext.getLogger().debug("AccessControlManagerListener's properties file: " + fn);
        }

        if(!fn.endsWith(".properties")){
          continue;
        }
        
        props = new Properties();
        
        try
        {
          // An unreadable file is logged at level 0 and skipped. The remaining files still load.
          FileInputStream in = new FileInputStream(new File(listenerDir,fn));
          try
          {
            props.load(in);
          }
          finally
          {
            try
            {
              in.close();
            }
            catch (IOException ce) {}
          }
        }
        catch (FileNotFoundException fe)
        {
          MemsvcContext.getLogger().print ( Logger.ERROR, fe );
          continue;
        }
        catch (IOException ie)
        {
          MemsvcContext.getLogger().print ( Logger.ERROR, ie );
          
          continue;
        }
        
        // The 'class' property names the listener class. A file without it is skipped with a
        // warning, and no listener is created for it.
        className = props.getProperty( "class" );
        
        if ( null == className ){
          MemsvcContext.getLogger().warn(
                  "Property 'class' is not defined in properties file "
                  + fn + ". Skip loading AccessControlManagerListener defined in this properties file." );
          continue;
        }
        
        try{
          // The class needs an accessible no-argument constructor and must implement
          // AccessControlManagerListener. Any failure here is caught below.
          listener = (AccessControlManagerListener) Class.forName( className ).newInstance();
          
          // init() receives the whole property set and runs before the listener is added. A
          // listener whose init fails is never registered or called.
          listener.init( props );
          
          listeners.add( listener );
          MemsvcContext.getLogger().info( "AccessControlManagerListener successfully loaded: " + className );
        }
        catch( Throwable e ){
          // Throwable is caught, linkage errors included. One bad listener class therefore cannot
          // stop the others from loading or make getInstance() fail.
          MemsvcContext.getLogger().print( Logger.ERROR, e );
          MemsvcContext.getLogger().error( "Could not load the AccessControlManagerListener "
              + className + ". See exception for more details." );
        }
      }// end for (int i = propFiles.length - 1; i > -1; i--)
    }// end if (propFiles != null){
  }
  //_start support for callbacks - END
  
  /**
   * Move the resource and all it's children to other resource.
   */
  public void moveResource( CataPrincipal caller, ResourceKey rscKey,
      ResourceKey newParentRscKey ) throws CataInsufficientPrivilegeException,
      CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "moveResource(ResourceKey rscKey, ResourceKey parentRscKey): "
                        + "rscKey=" + rscKey + ",parentRscKey=" + newParentRscKey );
    
    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      
      // The move is committed as one unit. Any failure rolls back the whole move.
      AccessControlManagerImpl.moveResource( con, caller, rscKey, newParentRscKey );
      
      doCommit( con );
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback( con );
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }// end finally
  }

  /**
   * Remove a group by passing in a specific group key object.
   *
   * @param caller CataPrincipal
   * @param groupKey GroupKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return boolean
   */
  public boolean removeGroup( CataPrincipal caller, GroupKey groupKey )
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {

    MemsvcContext.getLogger().debug ( "removeGroup( GroupKey groupKey ): groupKey=" + groupKey );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      boolean removed = AccessControlManagerImpl.removeGroup( con, groupKey );
      
      // Update cache manager
      if ( cache.isEnabled() && removed ){
        // The cache is told only when a group was removed. A missing group returns false after an
        // empty commit and leaves the cache untouched.
        cache.groupRemoved( groupKey );
      }

      doCommit(con);
      return removed;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Remove a group by passing in an organization key object.
   *
   * @param caller CataPrincipal
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public void removeGroup( CataPrincipal caller, OrganizationKey orgKey )
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "removeGroup( OrganizationKey orgKey ): orgKey=" + orgKey );

    Connection con = null;

    try {
      
      con = MemsvcContext.getJdbcConnection();
      
      Enumeration enumGroupKeys = null;
      
      // Group keys are read, and each group is dropped from the cache, while the groups still
      // exist, before removeGroup(con, orgKey) deletes them. With the cache off, enumGroupKeys
      // stays null and is never read.
      if ( cache.isEnabled() ){
        enumGroupKeys = AccessControlManagerImpl.getGroupKeyList( con, orgKey );
        
        while( enumGroupKeys.hasMoreElements() ){
          GroupKey groupKey = (GroupKey)enumGroupKeys.nextElement();
          
          // Notify Cache manager.
          cache.groupRemoved( groupKey );
        }
      }
      
      AccessControlManagerImpl.removeGroup( con, orgKey );
      
      // Update cache manager
      if ( cache.isEnabled() ){
        while( enumGroupKeys.hasMoreElements() ){
          GroupKey groupKey = (GroupKey)enumGroupKeys.nextElement();
          
          // Notify cache manager.
          cache.groupRemoved( groupKey );
        }
      }
      
      doCommit(con);
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Remove the group entry from an ACL.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param groupKey GroupKey
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removeGroupFromResource(CataPrincipal caller,
                                         ResourceKey rscKey, GroupKey groupKey)
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // This passes aclFlag 3, like the other short overloads.
    return removeGroupFromResource( caller, rscKey, groupKey,
      3 );

  }

  /**
   * Remove the group entry from an ACL.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param groupKey GroupKey
   * @param aclFlag int
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removeGroupFromResource( CataPrincipal caller, ResourceKey rscKey,
      GroupKey groupKey, int aclFlag )
      throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "removeGroupFromResource(ResourceKey rscKey, GroupKey groupKey, int aclFlag): "
                      + "rscKey=" + rscKey + ",groupKey=" + groupKey + ",aclFlag=" + aclFlag );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      boolean retVal = AccessControlManagerImpl.removeGroupFromResource(con,
          caller, rscKey, groupKey, aclFlag);
      
      // Update cache manager.
      if ( cache.isEnabled() && retVal ){
        // The removal is reported with 2, and only when an entry was actually removed.
        cache.notifyACLChange( PermissionCache.REMOVE, groupKey, rscKey, aclFlag );
      }

      MemsvcContext.getLogger().debug ( "removeGroupFromResource(ResourceKey rscKey, GroupKey groupKey, int aclFlag): "
                        + "rscKey=" + rscKey + ",groupKey=" + groupKey + ",aclFlag=" + aclFlag
                        + " returned " + retVal );

      doCommit(con);
      return retVal;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Remove an organization
   *
   * @param caller CataPrincipal
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return boolean
   */
  public boolean removeOrganization(CataPrincipal caller,
                                    OrganizationKey orgKey)
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {

    MemsvcContext.getLogger().debug ( "removeOrganization( OrganizationKey orgKey ): orgKey=" + orgKey );

    // This check runs before any connection is opened. Ids below 100 are refused with code 8: 99
    // is refused, 100 goes on. The key must be an ObjectKey, or the cast throws.
    if ( ( (ObjectKey) orgKey).getId().intValue()<100 )
      throw new CataSecurityException( 8, 
      "Removing a predefined organization is not allowed." );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      Organization org = AccessControlManagerImpl.getOrganization( con, orgKey );
      
      // A missing organization returns false. Nothing has been written, so there is nothing to
      // commit.
      if ( org == null )
        return false;
        
      // An organization that still has users is refused. The throw reaches the
      // CataSecurityException handler, which rolls back.
      if ( org.getCurrentNumberOfUsers() > 0 )
        throw new CataSecurityException("Can not remove organization with users. All users must be disassociated with this organization first");
        
      Enumeration enumGroupKeys = null;
      Enumeration enumRsrKeys = null;
      
      // Group keys and resources are listed before the removal, while they still exist. With the
      // cache off they stay null, and the loops below run only under the same condition.
      if ( cache.isEnabled() ){
        enumGroupKeys = AccessControlManagerImpl.getGroupKeyList( con, orgKey );
        enumRsrKeys = AccessControlManagerImpl.getResourceList( con, orgKey );
      }

      boolean removed = AccessControlManagerImpl.removeOrganization( con, caller, orgKey);
      
      // Update cache manager
      if ( cache.isEnabled() && removed ){
        // The cache is updated only when the organization was actually removed. The updates happen
        // before the commit, inside the same try.
        while( enumGroupKeys.hasMoreElements() ){
          cache.groupRemoved( (GroupKey)enumGroupKeys.nextElement() );
        }
        
        while( enumRsrKeys.hasMoreElements() ){
          // getResourceList returns Resource objects here, so each is unwrapped to its key for the
          // cache.
          cache.resourceRemoved( ((Resource)enumRsrKeys.nextElement()).getKey() );
        }
      }

      doCommit(con);
      return removed;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Remove a principal from a group.
   *
   * @param caller CataPrincipal
   * @param grpKey GroupKey
   * @param ppl PersonKey
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removePrincipalFromGroup(CataPrincipal caller,
                                          GroupKey grpKey, PersonKey ppl)
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    Connection con = null;
    Statement stmt = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      boolean removed = AccessControlManagerImpl.removePrincipalFromGroup(con,
          caller, grpKey, ppl );
      
      // Update cache manager.
      if ( cache.isEnabled() && removed ){
        // The cache is told with 2 only when a membership was actually removed.
        cache.notifyGroupChange( PermissionCache.REMOVE, ppl, grpKey );
      }                

      // The commit comes before the listeners, as in addPrincipalToGroup.
      doCommit( con );
      
      // Notify listeners
      if ( listeners != null )
        for (int i = listeners.size() - 1; i > -1; i--)
      {
        // Listeners are called even when removed is false, from last to first. Each failure is
        // logged and dropped.
        AccessControlManagerListener listener = (AccessControlManagerListener) listeners.get(i);
        
        try
        {
          listener.principalRemovedFromGroup( ppl, grpKey );
        }
        catch (Throwable t)
        {
          MemsvcContext.getLogger().print( Logger.ERROR, t );
        }
      }

      return removed;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        stmt.close();
      }
      catch (Exception e) {}

      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Remove the principal entry from an ACL.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param grpKey GroupKey
   * @param ppl PersonKey
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removePrincipalFromResource(CataPrincipal caller,
                                             ResourceKey rscKey,
                                             GroupKey grpKey, PersonKey ppl)
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // This passes aclFlag 3.
    return removePrincipalFromResource( caller, rscKey, grpKey, ppl,
      3 );
  }

  /**
   * Remove the principal entry from an ACL.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param grpKey GroupKey
   * @param ppl PersonKey
   * @param aclFlag int
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removePrincipalFromResource( CataPrincipal caller, ResourceKey rscKey,
      GroupKey grpKey, PersonKey ppl, int aclFlag )
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "removePrincipalFromResource(ResourceKey rscKey, GroupKey groupKey, PersonKey personKey, int aclFlag): "
                      + "rscKey=" + rscKey + ",groupKey=" + grpKey + ",personKey=" + ppl + ",aclFlag=" + aclFlag );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      boolean retVal = AccessControlManagerImpl.removePrincipalFromResource( con,
          caller, rscKey, grpKey, ppl, aclFlag );
          
      // Update cache.
      if ( cache.isEnabled() && retVal ){
        // The removal is reported with 2 and both keys, and only when an entry was removed.
        cache.notifyACLChange( PermissionCache.REMOVE, ppl, grpKey, rscKey, aclFlag );
      }

      MemsvcContext.getLogger().debug ( "removePrincipalFromResource(ResourceKey rscKey, GroupKey groupKey, PersonKey personKey, int aclFlag): "
                        + "rscKey=" + rscKey + ",groupKey=" + grpKey + ",personKey=" + ppl + ",aclFlag=" + aclFlag
                        + " returned " + retVal );

      doCommit(con);
      return retVal;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Remove the principal entry from an ACL.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param ppl PersonKey
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removePrincipalFromResource(CataPrincipal caller,
                                             ResourceKey rscKey,
                                             PersonKey ppl)
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // This passes aclFlag 3.
    return removePrincipalFromResource( caller, rscKey, ppl,
      3 );
  }

  /**
   * Remove the principal entry from an ACL.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @param ppl PersonKey
   * @param aclFlag int
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removePrincipalFromResource(CataPrincipal caller,
                                             ResourceKey rscKey, PersonKey ppl,
                                             int aclFlag )
    throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "removePrincipalFromResource(ResourceKey rscKey, PersonKey personKey, int aclFlag): "
                      + "rscKey=" + rscKey + ",personKey=" + ppl + ",aclFlag=" + aclFlag );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      boolean retVal = AccessControlManagerImpl.removePrincipalFromResource(con,
          caller, rscKey, ppl, aclFlag);
          
      // Update cache
      if ( cache.isEnabled() && retVal ){
        // No group is involved in this overload, so a null group key is reported.
        cache.notifyACLChange( PermissionCache.REMOVE, ppl, null, rscKey, aclFlag );
      }

      MemsvcContext.getLogger().debug ( "removePrincipalFromResource(ResourceKey rscKey, PersonKey personKey, int aclFlag): "
                        + "rscKey=" + rscKey + ",personKey=" + ppl + ",aclFlag=" + aclFlag
                        + " returned " + retVal );

      doCommit(con);
      return retVal;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Remove all resources associated with an organization
   * @param caller CataPrincipal
   * @param orgKey OrganizationKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @exception Exception
   */
  public void removeResource(CataPrincipal caller, OrganizationKey orgKey)
    throws CataInsufficientPrivilegeException, CataSecurityException, Exception
  {
    MemsvcContext.getLogger().debug ( "removeResource( OrganizationKey orgKey ): orgKey="
                      + orgKey );

    // The connection is taken before the try, so a failure to obtain one propagates directly.
    // Every exception is rethrown unchanged after the rollback, which is why the method declares
    // Exception.
    Connection con = MemsvcContext.getJdbcConnection();

    try
    {

      Enumeration enumRsrKeys = null;

      // Resources are listed before the removal, while they still exist.
      if ( cache.isEnabled() ){
        enumRsrKeys = AccessControlManagerImpl.getResourceList( con, orgKey );
      }

      AccessControlManagerImpl.removeResource( con, orgKey );

      // Update cache manager
      if ( cache.isEnabled() ){
        while( enumRsrKeys.hasMoreElements() ){
          cache.resourceRemoved( ((Resource)enumRsrKeys.nextElement()).getKey() );
        }
      }

      doCommit(con);
    }
    catch (Exception e)
    {
      doRollback(con);
      throw e;
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Remove a resource from its key.
   *
   * @param caller CataPrincipal
   * @param rscKey ResourceKey
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   * @return boolean
   * @exception CataInsufficientPrivilegeException
   * @exception CataSecurityException
   */
  public boolean removeResource( CataPrincipal caller, ResourceKey rscKey )
      throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "removeResource(ResourceKey rscKey): rscKey=" + rscKey );

    // This check runs before any connection is opened. Ids below 5000 are refused with code 8:
    // 4999 is refused, 5000 proceeds. The key must be an ObjectKey.
    if ( ( (ObjectKey) rscKey).getId().intValue()<5000 )
      throw new CataSecurityException( 8,
      "Removing a predefined resource is not allowed." );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      boolean removed = AccessControlManagerImpl.removeResource( con, rscKey );
      
      // Update cache manager.
      if ( cache.isEnabled() && removed ){
        // The resource is dropped from the cache only when a row was actually removed.
        cache.resourceRemoved( rscKey );
      }

      doCommit(con);
      return removed;
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }

  }

  /**
   * Update a group.
   *
   * @param caller CataPrincipal
   * @param group Group
   * @exception CataInsufficientPrivilegeException
   * @exception CataNullFieldException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void updateGroup( CataPrincipal caller, Group group )
    throws CataInsufficientPrivilegeException, CataNullFieldException,
    CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "updateGroup(Group group): group=" + group );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      // A group update sends no cache notification, so the cache keeps whatever it held for this
      // group.
      AccessControlManagerImpl.updateGroup(con, caller, group);
      doCommit(con);
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Update an organization.
   *
   * @param caller CataPrincipal
   * @param org Organization
   * @exception CataInsufficientPrivilegeException
   * @exception CataNotFoundException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   */
  public void updateOrganization( CataPrincipal caller, Organization org )
    throws CataInsufficientPrivilegeException, CataNotFoundException,
    CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "updateOrganization(CataPrincipal caller, Organization org): caller=" + caller + ",org=" + org );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      
      // got organization status before updating.
      boolean changed = false;
      
      if ( cache.isEnabled() ){
        // The old status must be read before updateOrganization() overwrites it. It is read only
        // when the cache is on, because only the cache uses it. Example: a change from 1 to 2 or
        // from 2 to 1 clears the cache; a change from 2 to 3, or no change, does not.
        int oldStatus = AccessControlManagerImpl.getOrgStatus( con, org.getKey() );
        // the cache is cleared when the status changes to or from status 1
        changed = ( ( org.getStatus() != oldStatus ) && ( ( org.getStatus() == 1 )
          || ( oldStatus == 1 ) ) );
      }
      
      AccessControlManagerImpl.updateOrganization( con, caller, org );
      
      if ( changed && cache.isEnabled() ){
        // This clears the whole permission cache, not just this organization's entries, and logs
        // what clearPermissionCache() returns at info level. It runs before the commit.
        MemsvcContext.getLogger().info( MemsvcContext.clearPermissionCache() );
      }

      doCommit(con);
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  }

  /**
   * Update a resource from its key.
   *
   * @param caller CataPrincipal
   * @param rsc Resource
   * @exception CataInsufficientPrivilegeException
   * @exception CataDuplicateException
   * @exception CataSecurityException
   * @exception CataNotFoundException
   */
  public void updateResource( CataPrincipal caller, Resource rsc )
    throws CataInsufficientPrivilegeException, CataDuplicateException,
    CataSecurityException, CataNotFoundException, TXSerializedAccessException
  {
    MemsvcContext.getLogger().debug ( "updateResource(Resource rsc): rsc=" + rsc );

    Connection con = null;

    try
    {
      con = MemsvcContext.getJdbcConnection();
      // The enabled flag is read before the update overwrites it, whether or not the cache is on.
      boolean oldStatus = AccessControlManagerImpl.getResourceStatus(con,
         ( (ObjectKey) rsc.getKey()).getId());
      AccessControlManagerImpl.updateResource(con, caller, rsc);
      
      if ( cache.isEnabled() 
        && ( oldStatus != rsc.isEnabled() ) ){
        // Only a flip of the enabled flag drops the resource from the cache. Changes to other
        // fields leave cached privileges in place.
        cache.resourceRemoved( rsc.getKey() );
      }
      
      doCommit(con);
    }
    catch (CataSecurityException ce)
    {
      doRollback(con);
      throw ce;
    }
    catch (Exception e)
    {
      doRollback(con);
      throw new CataSecurityException("Unchecked exception, see detail", e);
    }
    finally
    {
      try
      {
        con.close();
      }
      catch (Exception e) {}
    }
  } //end public void updateResource...
}
