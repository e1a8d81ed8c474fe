package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.Logger;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.List;

public class CataSecurityManager extends com.ellavia.memsvc.impl.PermissionCacheObserver {

    private static final GroupKey CATADMIN_GROUP_KEY= new GroupKey(BigDecimal.valueOf(0));
    static final GroupKey CATA_SUPER_ADMIN_GROUP_KEY= new GroupKey(BigDecimal.valueOf(9));
    
    private static volatile CataSecurityManager instance = null; 
    /**
    * Default constructor.  This method is marked "protected" instead of public
    * to prevent direct instantiation of this class.
    */
    protected CataSecurityManager() {
        // The permission cache comes from MemsvcContext. The public checks consult the inherited
        // cache field on every call.
        setPermissionCache(MemsvcContext.permissionCache);
    }

    /**
    * Check If the caller has permission to perform an action (ACTION ENUM)
    * on the given CataPrincipal.
    *
    * @param   caller 	principal of entity that is requesting the operation to be
    *				performed
    * @param   principal  principal of target 
    * @param   action  the action to be performed on specified principal
    * @param   objData  a data object passed to the action routine;depending on
    *				the specific action code, this object can be
    *				interpreted differently
    * @return  boolean TRUE if the caller has permission to perform the specified
    *			action on the specified principal. FALSE if the caller 
    *			does not have permission to perform the action
    *
    * @exception   CataInsufficientPrivilegeException if the caller does not
    *				have permission to perform the action
    * @exception   CataSecurityException some non-privilege-related errors has
    *			occurred
    */
    public boolean checkPermission(CataPrincipal caller,
                                   CataPrincipal principal,
                                   int action,
                                   Object objData)
                                   throws CataInsufficientPrivilegeException,
                                   CataSecurityException {
        int level = 0;
        long startTime=0;
        String msg = null;
        // The message and start time are built only at debug level 2 or above. Otherwise msg stays
        // null, and String.valueOf(msg) below prints "null" instead of failing. The elapsed value
        // is in milliseconds.
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            startTime = System.currentTimeMillis();
            msg = new StringBuffer("checkPermission(CataPrincipal caller, CataPrincipal principal, int action, Object objData): caller=").append(caller).append(",principal=").append(principal).append(",action=").append(action).append(",objData=").append(objData).toString();
            MemsvcContext.getLogger().debug(msg);
        }
        Connection conn = null;
        boolean result;
        try {
            // If obtaining the connection throws, conn stays null. The close below then throws
            // NullPointerException, which the empty catch swallows, so the original exception
            // propagates.
            conn = MemsvcContext.getNoTxJdbcConnection();
            result=checkPermission (conn, caller, principal, action, objData); 
        } finally {
           try {
            conn.close();
            } catch (Exception e) {
            }
       }
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
        MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns ").append(result).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
        }
        return result;
    }
   /**
   * Check whether the caller has permission to access the specific resource.
   * 
   * @param	caller principal of entity that is trying to access the
   *               resource
   * @param	rscKey  key of resource for which access is required
   * @param   principal  the principal who must have permission to perform 
   *		operation on this resource
   * @return  boolean TRUE if access is granted to principal; FALSE otherwise
   *
   * @exception   CataInsufficientPrivilegeException if the caller does not have
   *				permission to access the resource
   * @exception   CataSecurityException some non-privilege-related errors have
   *			occurred
   */
    public boolean checkPermission(CataPrincipal caller,
                                   ResourceKey rscKey,
                                   CataPrincipal principal)
              throws CataInsufficientPrivilegeException, CataSecurityException {
        return checkPermission (caller, rscKey, principal, null);
    }

   /**
   * Check whether the principal has the given privileges on the specific resource.
   * 
   * @param	caller principal of entity that is trying to access the
   *               resource
   * @param	rscKey  key of resource for which access is required
   * @param   principal  the principal who must have permission to perform 
   *		operation on this resource
   * @param	privileges  string of privileges the principal must have;
   *                       null if no privileges are to be checked
   * @return  boolean TRUE if access is granted to principal with specified
   *                   privilege; FALSE otherwise
   *
   * @exception   CataInsufficientPrivilegeException if the caller does not have
   *				permission to access the resource
   * @exception   CataSecurityException some non-privilege-related errors have
   *			occurred
   */
    public boolean checkPermission(CataPrincipal caller,
                                   ResourceKey rscKey,
                                   CataPrincipal principal,
                                   String privileges)
               throws CataInsufficientPrivilegeException, CataSecurityException {
        try {
            int level = 0;
            long startTime=0;
            String msg = null;
            if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
                startTime = System.currentTimeMillis();
                msg = new StringBuffer("checkPermission(CataPrincipal caller, ResourceKey rscKey, CataPrincipal principal, String privileges): caller=").append(caller).append(",rscKey=").append(rscKey).append(",principal=").append(principal).append(",privileges=").append(privileges).toString();
                MemsvcContext.getLogger().debug(msg);
            }
            int result=-1;
            // Cache answers are three-valued: -1 means not cached and falls through to the
            // database, 1 means granted, and any other value means denied.
            if (cache.isEnabled()) {
                result = cache.checkPermission(principal, null, rscKey, privileges);
                if (result != -1) {
                    boolean bresult=result == 1? true:false;
                    if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
                    MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns from cache: ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
                    }
                    return bresult;  
                }
            }                
            // The connection is obtained outside the try. If obtaining it fails, there is nothing
            // for the finally block to close.
            Connection conn = MemsvcContext.getNoTxJdbcConnection();
            boolean bresult;
            try {
                bresult = checkPermission (conn, rscKey, principal, privileges);
            } finally {
                try {
                    conn.close();
                } catch (Exception e){
                }
            }
            if (cache.isEnabled()) {
                if (bresult) {
                  // Both outcomes are recorded, so repeated denials are also served from the
                  // cache. The entry is keyed by the principal's person key, not the principal
                  // object.
                  cache.notifyACLFound(principal.getPersonKey(), null, rscKey, privileges);
                } else {
                  cache.notifyACLNotFound(principal.getPersonKey(), null, rscKey, privileges);
                }
            }               
            if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
            }
            return bresult;
        } catch (RuntimeException r) {
            MemsvcContext.getLogger().print(Logger.ERROR, r);
            throw new CataSecurityException("Unchecked runtime exception, see detail.", r);
        }
    }

	/**
	* Check whether the specified group (groupKey) has an ACL with any
	* privileges on this resource.  This is used to determine
	* whether a group access is granted for a certain resource.
	*
	* @param	caller principal of entity that is trying to access
	*               the resource
	* @param	rscKey  key of resource for which access is required
	* @param	groupKey group resource
	* @return  boolean TRUE if access is granted; FALSE otherwise
	*
	* @exception   CataInsufficientPrivilegeException if the caller does not 
	*		have permission to access the group resource
	* @exception   CataSecurityException some non-privilege-related errors have
	*		occurred
	*/
    public boolean checkPermission(CataPrincipal caller,
                                   ResourceKey rscKey,
                                   GroupKey groupKey)
            throws CataInsufficientPrivilegeException, CataSecurityException {
            int level = 0;
            String msg = null;
            long startTime=0;
            if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            startTime = System.currentTimeMillis();
            msg = new StringBuffer("checkPermission(CataPrincipal caller, ResourceKey rscKey, GroupKey groupKey): caller=").append(caller).append(",rscKey=").append(rscKey).append(",groupKey=").append(groupKey).toString();
            MemsvcContext.getLogger().debug(msg);
            }
            int result=-1;
            if (cache.isEnabled()) {
                result = cache.checkPermission(groupKey, rscKey, null);
                if (result != -1) {
                    boolean bresult=result == 1? true:false;
                    if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
                    MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns from cache: ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
                    }
                    return bresult;
                }
            }      
            Connection conn = null;
            boolean bresult;
            try {
                conn = MemsvcContext.getNoTxJdbcConnection();
                bresult = checkPermission (conn, rscKey, groupKey); 
            } finally {
                try {
                    conn.close();
                } catch (Exception e){
                }
            }
            if (cache.isEnabled()) {
                if (bresult) {
                  cache.notifyACLFound(groupKey, rscKey, null);
                } else {
                  cache.notifyACLNotFound(groupKey, rscKey, null);
                }
            }
            if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
            }
            return bresult;
    }  
 
	/**
	* Check whether a certain user has access to a certain group resource. 
	*
	* @param   caller the principal who is requesting the operation.
	* @param   rscKey  key of resource for which access is required
	* @param   groupKey the group the user is trying to access
	* @param   principal principal who is accessing the resource through this group
	* @param   privileges string of privileges principal must have with
	* 	        this resource
	* @return  boolean true if caller has permission to access this resource
	*			false, if caller does not have permission to access this resource
	*
	* @exception   CataInsufficientPrivilegeException if the caller does not 
	*			have permission to access this group resource or
	*			the principal does not have permission to access this
	* 			resource through this group
	* @exception   CataSecurityException some non-privilege-related errors have
	*		occurred
	*/
    public boolean checkPermission (CataPrincipal caller, ResourceKey rscKey,
				   GroupKey groupKey, CataPrincipal principal,
                                     String privileges)
       throws CataInsufficientPrivilegeException, CataSecurityException {
        int level = 0;
        long startTime = 0;
        String msg= null;
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
        startTime = System.currentTimeMillis();
        msg = new StringBuffer("checkPermission(CataPrincipal caller, ResourceKey rscKey, GroupKey groupKey, CataPrincipal principal, String privileges): caller=").append(caller).append(",rscKey=").append(rscKey).append(",groupKey=").append(groupKey).append(",principal=").append(principal).append(",privileges=").append(privileges).toString();
        MemsvcContext.getLogger().debug(msg);
        }
        int result=-1;
        if (cache.isEnabled()) {
            result = cache.checkPermission(principal, groupKey, rscKey, privileges);
            if (result != -1) {
                boolean bresult=result== 1? true: false;
                if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
                MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns from cache: ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
                }
                return bresult;
            }
        }
        Connection conn = null;
        boolean bresult;
        try {
            conn = MemsvcContext.getNoTxJdbcConnection();
            bresult=checkPermission (conn, rscKey, groupKey, principal, privileges);
        } finally {
            try {
                conn.close();
            } catch (Exception e){
            }
        }
        if (cache.isEnabled()) {
            if (bresult) {
               cache.notifyACLFound(principal.getPersonKey(), groupKey, rscKey, privileges);
            } else {
               cache.notifyACLNotFound(principal.getPersonKey(), groupKey, rscKey, privileges);
            }
        }
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
        MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
        }
        return bresult;
     } 
    
	/**
	* Check whether the caller has permission to access a global resource. 
	* 
	* @param   caller.
	* @param	rscName  resource name ("global resource")
	* @param   privileges  privileges the caller must have
	* @return  boolean TRUE if access is granted; FALSE otherwise
	*
	*
	* @exception   CataInsufficientPrivilegeException if the caller does not 
	*		have permission to access the global resource
	* @exception   CataSecurityException some non-privilege-related errors have
	*		occurred
	*/
    public boolean checkPermission (CataPrincipal caller, String rscName,
                                    String privileges)
           throws CataInsufficientPrivilegeException,
                  CataSecurityException {
      // The decision depends only on the resource name and privileges. The caller is not passed
      // on.
      return PolicyManager.checkPermission(rscName, privileges);
    }

    /**
    * Check if principal has permission to perform the specified action
    *
    * @param conn     database connection
    * @param caller   the principal who is requesting the operation.
    * @param principal principal whose permission is checked
    * @param action   the action to be performed.
    * @param objData  data associated with the action.
    *
    * @return  boolean TRUE if the caller has permission to perform the specified
    *			action on the specified principal. FALSE if the caller 
    *			does not have permission to perform the action
    *
    *
    * @exception   CataInsufficientPrivilegeException if the caller does not
    *			have permission to perform the action
    * @exception   CataSecurityException some non-privilege-related errors have
    *		occurred
    */
    static boolean checkPermission (Connection conn,
                                    CataPrincipal caller,
                                 CataPrincipal principal, int action, Object objData)
                             throws CataInsufficientPrivilegeException,
                                    CataSecurityException {
        // Action codes 1, 6 and 7 call objData.toString(), so objData must be non-null for them.
        // Code 8 accepts null or an Organization. Any other code is rejected.
        switch(action) {
           // Create a Ellavia organization.
           case 1:
              return PolicyManager.checkCreateOrg 
                     (conn, principal, objData.toString());
           // Delete a Ellavia organization.
           case 8:
              // A non-null object of the wrong type is rejected before the cast so that it cannot
              // surface as a ClassCastException.
              if (objData != null && !(objData instanceof Organization))
                  throw new CataInvalidDataException ("objData must be an Organization object");
              return PolicyManager.checkDeleteOrg (conn, principal, (Organization)objData); 
           // Create a resource in your own organization.
           case 6:
                    return PolicyManager.checkCreateResource
                        (conn, principal, objData.toString());
           // Create a resource in any organization.
           case 7:
                    return PolicyManager.checkCreateAnyOrgResource
                        (conn, principal, objData.toString());

           default:
              throw new CataSecurityException("Not supported action");
        }
     
    }

    /** Check if principal has the given privileges on the given resource.
    *
    * @param conn   database connection
    * @param rscKey resource ID
    * @param principal  
    * @param privileges privileges that we need to check
    *
    * @return boolean true if principal has all the privileges to access this resource
    *		False if any of principal's privileges is not same as part of privileges
    *		parameter
    *
    * @exception CataSecurityException some non-privilege-related errors have 
    *            occurred
    */
    static boolean checkPermission (Connection conn, ResourceKey rscKey,
                                    CataPrincipal principal, String privileges)
                             throws CataSecurityException {
	/*
	* Group privileges are checked first; if they do not grant the requested
	* privileges, the principal's own privileges on the resource are checked.
	*/
	PreparedStatement stmt=null;
	ResultSet rs=null;
        try {
	    // always return false if organization's status is NOT ACTIVE
	    if (AccessControlManagerImpl.getOrgStatus(conn, principal.getOrgKey()) != 1) {
	        return false;
        	    }
	    // admins skip the check of the resource organization's status
	    if (PolicyManager.isAdmin(conn, principal.getPersonKey()) ||
		AccessControlManagerImpl.getOrgStatus(conn, rscKey) == 1) {

	        // delegate-by-group privileges
		String sql=new StringBuffer().append("SELECT ")
            			.append(AccessControlManagerImpl.PRIV_COLUMNS_SQL)
            			.append(" FROM cata_group_access_resource_v a, ")
            			.append("cata_user_activegroup_v b WHERE ")
				.append("b.cata_user_id = ? ")
				.append("AND a.group_id = b.group_id ")
				.append("AND a.resource_id = ?").toString();
                stmt = conn.prepareStatement(sql);
                // Both keys must be ObjectKey instances. A ClassCastException here is caught as a
                // RuntimeException and rethrown as CataSecurityException.
                stmt.setBigDecimal(1, ((ObjectKey)principal.getPersonKey()).getId());
                stmt.setBigDecimal(2, ((ObjectKey)rscKey).getId());
                rs = stmt.executeQuery();
		Object operand=null;
                // Only the first row returned is examined, even if the principal reaches the
                // resource through several active groups.
                if (rs.next()) {
		    // Group and owner privileges are not merged. If neither the first group row nor the
		    // owner row covers the whole request on its own, the result is false.
		    if (checkPrivileges (privileges, rs)) {
	                return true;
		    }
		} 
		// The first result set and statement are closed here because rs and stmt are reassigned
		// below, and the finally block only closes whatever they hold at the end.
		try {
                    rs.close();
                } catch (Exception e){
                }
		try {
                    stmt.close();
                } catch (Exception e){
                }
		// Pick up the owner privileges on this resource
		sql=new StringBuffer().append("SELECT ")
                    .append(AccessControlManagerImpl.PRIV_COLUMNS_SQL)
                    .append(" FROM cata_access_resource_v ")
		    .append("WHERE cata_user_id = ? AND resource_id = ?").toString();
                stmt = conn.prepareStatement(sql);
                stmt.setBigDecimal(1, ((ObjectKey)principal.getPersonKey()).getId());
                stmt.setBigDecimal(2, ((ObjectKey)rscKey).getId());
                rs = stmt.executeQuery();
                if (rs.next()) {
		    return checkPrivileges (privileges, rs);
		} else {
		    return false;
		}
	    } else {
		return false;
	    }
        } catch (SQLException sqle) {
            MemsvcContext.getLogger().print(Logger.ERROR, sqle);
            throw new CataSecurityException(
                                    MessageFormat.format(MemsvcResourceBundles.
                                                    getErrMsgBundle().
                                                    getString("memsvc.err.database.common"),
                                                         new Object[] {sqle}),
                                                     sqle);
        } catch (RuntimeException nre) {
	    // Any unchecked exception, including a NumberFormatException from privilege parsing,
	    // leaves as a CataSecurityException built from the runtime error message key.
	    MemsvcContext.getLogger().print(Logger.ERROR,
		"CataSecurityManager.checkPermission(Connection conn, ResourceKey rscKey, CataPrincipal principal, String privileges): conn="+conn+", principal="+principal+", privileges="+privileges,
		nre);
            throw new CataSecurityException(
                                    MessageFormat.format(MemsvcResourceBundles.
                                                    getErrMsgBundle().
                                                    getString("memsvc.err.runtime.common"),
                                                         new Object[] {nre}),
                                                     nre);

        } finally {
            try {
                rs.close();
            } catch (Exception e){
            }
            try {  
                stmt.close();
            } catch (Exception e){
            }
        }

    }
    
    //
    // Check if group has permission (any privileges can be) to access a certain resource
	static boolean checkPermission (Connection conn, ResourceKey rscKey, GroupKey groupKey)
                             throws CataSecurityException
        {
               	// Return TRUE if the group's org is active, the group has an ACL on an
		// active resource, and the group is an admin group or the resource's org is active
	    	String sql=null;
		PreparedStatement stmt=null;
		ResultSet rs=null;
		try {
	    		// This is the group's own organization. An inactive one denies access before any
	    		// ACL lookup.
	    		if (AccessControlManagerImpl.getOrgStatus (conn, groupKey) != 1) {
				return false;
			} 			
			// The query also requires the resource to be active (resource_status = 1). It returns
			// the status of the organization that owns the resource.
			sql=// zero means 0 user is associated with the resource (ACL is only checked based on group)
            			"SELECT a.cata_privileges, c.status_id FROM " +
				"cata_resource_acl a, cata_resource b, cata_org c "+
				"WHERE " +
                    		"a.cata_user_id = 0 AND " +
                    		"a.resource_id = ? AND " +
                    		"a.group_id = ? AND " +
				"a.resource_id = b.resource_id AND " +
				"b.resource_status = 1 AND b.org_id = c.org_id";
                	stmt = conn.prepareStatement(sql);
	    		stmt.setBigDecimal(1, ((ObjectKey)rscKey).getId());
                	stmt.setBigDecimal(2, ((ObjectKey)groupKey).getId());
                	rs = stmt.executeQuery();
                	// Only the first matching ACL row decides. An admin group passes regardless of
                	// that organization's status.
                	boolean foundRecord = rs.next();
			return foundRecord && (PolicyManager.isAdmin(groupKey) 
				|| rs.getInt("status_id") == 1);
                } catch (SQLException sqle) {
			MemsvcContext.getLogger().print(Logger.ERROR,
				"checkPermission(Connection conn, ResourceKey rscKey, GroupKey groupKey): rscKey="+rscKey+", groupKey="+groupKey,
				sqle);
            		throw new CataSecurityException(
                                    MessageFormat.format(MemsvcResourceBundles.
                                                    getErrMsgBundle().
                                                    getString("memsvc.err.database.common"),
                                                         new Object[] {sqle}),
                                                     sqle);
                } finally {
	    		try {
                    		rs.close();
                	} catch (Exception e){
                	}
                	try {  
                    		stmt.close();
                	} catch (Exception e){
                	}
		}	
	}

    //check if group has certain privileges to access a certain resource through a certain user	
    static boolean checkPermission (Connection conn, ResourceKey rscKey, GroupKey groupKey, CataPrincipal principal, String privileges)
                             throws CataSecurityException {
                // Return TRUE if principal's org is active, the ACL exists, and either the principal
                // is an admin or the resource's org is active and the group privileges cover the requested ones
		String sql=null;
		PreparedStatement stmt=null;
		ResultSet rs=null;
		try {
	   		 // Here it is the principal's organization, not the group's, that must be active.
	   		 if (AccessControlManagerImpl.getOrgStatus(conn, principal.getOrgKey()) != 1) {
				return false;
			}
	    		sql="select cata_privileges, org_status_id from cata_resource_acl_v where "+
			   "resource_id=? and group_id=? and cata_user_id=? AND resource_status = 1";
            		stmt = conn.prepareStatement(sql);
            		stmt.setBigDecimal(1, ((ObjectKey)rscKey).getId());
            		stmt.setBigDecimal(2, ((ObjectKey)groupKey).getId());
			stmt.setBigDecimal(3, ((ObjectKey)principal.getPersonKey()).getId());
            		rs = stmt.executeQuery();
	    		if (rs.next()) {
				// An admin needs only the ACL row to exist. The requested privileges and the
				// resource organization's status are not compared.
				if (PolicyManager.isAdmin(conn, principal.getPersonKey())) {
		                		return true;
				      	} else if (rs.getInt("org_status_id") == 1) {
	    					long principalPrivs = Long.parseLong (AccessControlManagerImpl.parsePrivilegeString(
                             							privileges), 2);
	   					// cata_privileges is parsed directly as a base-2 string. A null column
	   					// makes the StringBuffer constructor throw NullPointerException, which is
	   					// logged and rethrown unwrapped below. A non-binary value throws
	   					// NumberFormatException, which is not caught in this method.
	   					long groupPrivs = Long.parseLong ((new StringBuffer(rs.getString("cata_privileges"))).toString(), 2);
        	    				// Same subset rule as in checkPrivileges. For example, requested
        	    				// 011 (3) against a group's 110 (6) gives 2, which is not 3, so
        	    				// false.
        	    				return (principalPrivs & groupPrivs) == principalPrivs;
					} 
	    		} 
			return false;
	    
        	} catch (SQLException cause) {
            		// Database errors in this method are logged at level 2 with a fixed message,
            		// not the message bundle text used elsewhere.
            		MemsvcContext.getLogger().print(Logger.DEBUG, cause);
            		throw new CataSecurityException("Database exception, see detail",cause);
        	} catch (NullPointerException nullPointerException) {
                	MemsvcContext.getLogger().print(Logger.DEBUG, nullPointerException);
                	throw nullPointerException;
        	} finally {
            		try {
                		rs.close();
            		} catch (Exception e){
            		}
            		try {
                		stmt.close();
            		} catch (Exception e){
            		}
		}
    }

    /**
     * Checks the principal's access to each resource of a list at once.
     *
     * @param caller the principal who is requesting the operation.
     * @param rscIDTable list of resource keys.
     * @param principal the principal whose permissions are checked.
     * @return BitSet  bit i is set when the principal has access to the i-th resource, as
     *			checkPermission(caller, rscKey, principal) answers
     * @exception CataSecurityException some non-privilege-related errors have
     *			occurred
     */
    public BitSet checkPermissions (CataPrincipal caller, List rscIDTable, CataPrincipal principal)
           throws CataInsufficientPrivilegeException, CataSecurityException {
        BitSet permissions = new BitSet(rscIDTable.size());
        for (int i = rscIDTable.size()-1; i >= 0; i--) {
            if (checkPermission (caller, (ResourceKey)rscIDTable.get(i), principal)) {
                permissions.set(i);
            }
        }
        return permissions;
    }

    /**
     * Returns true only if every character of testPrivs occurs somewhere in requiredPrivs. Order
     * and repeats do not matter, so "rr" against "rw" is true. A null testPrivs is always true. A
     * null or empty requiredPrivs is false even when testPrivs is empty. An empty testPrivs with a
     * non-empty requiredPrivs is true.
     */
    private static boolean checkPrivileges(String requiredPrivs, String testPrivs) {
        if (testPrivs == null) {
            return true;
        }
        if ((requiredPrivs == null) || (requiredPrivs.length() == 0))
           return false;

        for (int i = testPrivs.length()-1; i >= 0; i--) {
           boolean becauseOfThis = false;
           for (int j = requiredPrivs.length()-1; j >= 0; j--) { 
                if (testPrivs.charAt(i) == requiredPrivs.charAt(j)) {
                    becauseOfThis = true;
                    break;
                }
           } 
           if (!becauseOfThis) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the privilege columns of the current row of rs. The caller must already have
     * positioned the cursor with next().
     */
    private static boolean checkPrivileges(String privileges, ResultSet rs)
		    throws SQLException, CataSecurityException {
	    // A null priv1 counts as no grant. This runs before the empty-request shortcut, so even a
	    // request for no privileges fails on such a row.
	    if (rs.getBigDecimal("priv1") == null) {
		return false;
	    };
	    // no privileges requested: an existing ACL row is enough
	    if (privileges == null || ((privileges=privileges.trim()).length() == 0)) {
  		return true;
	    }
	    // build a new string where each privilege character is substituted as either 0 or 1
	    // based on the privilege columns returned by the database
	    long principalPrivs = Long.parseLong (AccessControlManagerImpl.parsePrivilegeString(
                             						privileges), 2);
	    StringBuffer groupOrOwnerPrivs = new StringBuffer(AccessControlManagerImpl.NO_PRIV);
	    for (int i = AccessControlManagerImpl.PRIV_CHARS.length()-1; i >= 0; i--) {
		// Privilege columns are named priv1, priv2, …, so character i of the buffer reflects
		// column priv(i+1), and any positive value grants it. For example, with three privilege
		// characters, an all-"0" NO_PRIV, priv1 = 2, priv2 = 0 and priv3 = 1, the buffer becomes
		// "101", which parses to 5. NO_PRIV must be at least PRIV_CHARS.length() long and hold
		// only '0'/'1' for setCharAt and the base-2 parse to work.
		if (rs.getInt (new StringBuffer("priv").append(i+1).toString()) >	0) {
		    	groupOrOwnerPrivs.setCharAt (i, '1');
		}
	    }
	    long grpOwnerPrivs = Long.parseLong (groupOrOwnerPrivs.toString(), 2);
	    // Subset test: every requested bit must also be granted. For example, requested 101 (5)
	    // against granted 111 (7) gives 5 & 7 = 5, so true. Against 100 (4) it gives 5 & 4 = 4,
	    // which is not 5, so false.
	    return (principalPrivs & grpOwnerPrivs) == principalPrivs;
    }

	/**
	* Returns the Class object for the class of the given name.
	*
	* @param className Name of class
	*/
	static Class loadClass(String className){
        	try {
                	return Class.forName(className);
        	} catch(ClassNotFoundException ce){
                	// A missing class becomes an Error rather than a checked exception, so callers
                	// of getInstance() need not declare it.
                	throw new NoClassDefFoundError(ce.getMessage());
        	}
	}

	// Class object of this class, used as the lock in getInstance().
	static Class cataSecurityManagerClass;

	/**
	* Returns the singleton instance, creating it on first use.
	*
	* @exception CataSecurityException if MEMSVC is not initialized yet
	*/
	public static CataSecurityManager getInstance() 
                throws CataSecurityException  {
	  if(instance == null) {
	    // Double-checked creation of the singleton, locking on this class's own Class object
	    // loaded by name. The second null test inside the lock stops two threads that both saw
	    // null from each building an instance. If MEMSVC is not initialized the exception leaves
	    // instance null, so a later call tries again.
	    synchronized((cataSecurityManagerClass != null) ? cataSecurityManagerClass : (cataSecurityManagerClass = loadClass("com.ellavia.memsvc.impl.CataSecurityManager"))){
		  if(instance == null) {
			if (MemsvcContext.getRuntimeType() == 0) {
		       	     	throw new CataSecurityException ("MEMSVC is not initialized yet.");
                        	}  
			instance = new CataSecurityManager();
			MemsvcContext.getLogger().info("Using local AuthorizationManager");
			System.out.println(new StringBuffer(String.valueOf(MemsvcContext.getLogger().getName())).append(": Using local AuthorizationManager").toString());
		  }
	    } 
 	  }  
       return instance;  
    }


    /**
     * Check whether the person is ellavia admin.
     *
     * @param caller principal
     * @param personKey person key
     *
     * @return boolean  true, if the person is ellavia admin; otherwise false
     * @exception CataSecurityException thrown when there is a non-security
     *            exception happends. 
     */
    public boolean isEllaviaAdmin(CataPrincipal caller, PersonKey personKey)
                throws CataInsufficientPrivilegeException, CataSecurityException {
   	Connection conn=null;
	    try {
		    	conn=MemsvcContext.getNoTxJdbcConnection();
	    		return isEllaviaAdmin (conn, personKey);
		    } finally {
			try {
	    			conn.close();
			} catch (Exception e) {
			}
		}
    }
 
    static boolean isEllaviaAdmin (Connection conn, PersonKey personKey) 
	    throws CataSecurityException {
	try {
		// Only SQLException is translated here. Other exceptions from isAdmin propagate unchanged.
		return PolicyManager.isAdmin (conn, personKey);	
	} catch (SQLException cause) {
		MemsvcContext.getLogger().print(Logger.ERROR, cause);
		throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.
			                	    getErrMsgBundle().
						    getString("memsvc.err.database.common"),
						    new Object[]{cause}), cause);
        } 
    }
 
    /**
     * Return the specified organization administrator group ID
     *
     * @param conn database connection
     * @param orgKey organization key
     * @param personKey
     *
     * @return the group key of the organization administrator group if
     * 		the personKey has been set up to be the administrator of 
     * 		this organization; otherwise, null
     * @exception CataSecurityException thrown when there is a non-security
     *            exception happens.  
     */
    static GroupKey isOrgAdmin(Connection conn, OrganizationKey orgKey, PersonKey personKey) throws CataSecurityException {
	    	PreparedStatement ps=null;
		ResultSet rs=null;
		try {
	    		// The administrator group is found by this exact group name within the given
	    		// organization. A renamed group will not match. The first matching group id is
	    		// returned, or null when there is none.
	    		String orgAdminGroupName = "Organization Administrator";
			String sql="SELECT ug.group_id FROM cata_user_group ug, "
				+ "cata_group g WHERE ug.cata_user_id = ? "
				+ "AND ug.group_id = g.group_id AND g.org_id = ? "
				+ "AND g.group_name = ?";
			ps = conn.prepareStatement (sql);
			ps.setBigDecimal (1, ((ObjectKey)personKey).getId());
			ps.setBigDecimal (2, ((ObjectKey)orgKey).getId());
			ps.setString (3, orgAdminGroupName);
			rs = ps.executeQuery();
			if (rs.next()) {
	    			// Only the first matching row is used if the person sits in more than one such
	    			// group.
	    			return new GroupKey (rs.getBigDecimal (1));
			} else {
				return null;
			}
		} catch (SQLException sqle) {
            		MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            		throw new CataSecurityException("Database exception, see detail",sqle);
		} finally {
	    		try {
                		rs.close();
            		} catch (Exception e){
            		}
            		try {
                		ps.close();
            		} catch (Exception e){
            		}	
		}		
	}

    /**
     * Check whether the specified personKey is associated with the 
     * specified groupKey.
     *
     * @param caller principal
     * @param personkey
     * @param groupKey
     *
     * @return boolean  true, if personKey is associated with the groupKey;
     *			otherwise false
     * @exception CataSecurityException thrown when there is a non-security
     *            exception happends.
     */
    public boolean isPrincipalInGroup (CataPrincipal caller, PersonKey personKey,
                                       GroupKey groupKey)
                throws CataInsufficientPrivilegeException, CataSecurityException {
        int level=0;
        long startTime=0;
        String msg= null;
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
        startTime = System.currentTimeMillis();
        msg = new StringBuffer("isPrincipalInGroup(CataPrincipal caller, PersonKey personKey, GroupKey groupKey): caller=").append(caller).append(",personKey=").append(personKey).append(",groupKey=").append(groupKey).toString();
        MemsvcContext.getLogger().debug(msg);
        }

        int result = -1;
        if (cache.isEnabled()) {
            // The cache returns -1 when it holds no answer. Only 1 means the person is a member.
            result = cache.isPrincipalInGroup(personKey, groupKey);
            if (result != -1) {
                boolean bresult= result == 1 ? true: false;
                if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
                    MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns from cache: ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
                }
                return bresult;
            }
        }
        // The connection is taken outside the try, so a failure to obtain it skips the close.
        Connection conn = MemsvcContext.getNoTxJdbcConnection();
        boolean bresult ;
        try {
             bresult = isPrincipalInGroup (conn, personKey, groupKey);  
        } finally {
            try {
                conn.close();
            } catch (Exception e){
            }
        }    
        if (cache.isEnabled()) {
           if (bresult) {
               // Non-membership is cached as well as membership.
               cache.notifyGroupFound(personKey, groupKey);
           } else {
               cache.notifyGroupNotFound(personKey, groupKey);
           }
        }
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
        }
        return bresult;
    	}

    // Checks if an user belongs to an certain cata group
    static boolean isPrincipalInGroup(Connection conn, PersonKey personKey,
                                     GroupKey groupKey) throws CataSecurityException {
	    	PreparedStatement ps=null;
		ResultSet rs=null;
		try {
	    		// This reads cata_user_group directly, so it counts any membership row, unlike
	    		// checkPermission, which goes through the active-group view.
	    		String sql="select cata_user_id from cata_user_group where cata_user_id=? and "+
			   "group_id=?";
            		ps = conn.prepareStatement(sql);
            		ps.setBigDecimal(1, ((ObjectKey)personKey).getId());
	    		ps.setBigDecimal(2, ((ObjectKey)groupKey).getId());
            		rs = ps.executeQuery();
            		// The row's content is not read. Any matching row means membership.
            		return rs.next();
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(Logger.ERROR, sqle);
                        throw new CataSecurityException (
                                MessageFormat.format(MemsvcResourceBundles.
                                                     getErrMsgBundle().
                                                     getString("memsvc.err.database.common"),
                                                     new Object[]{sqle}), sqle);
		} finally {
	    		try {
                		rs.close();
            		} catch (Exception e){
            		}
            		try {
                		ps.close();
            		} catch (Exception e){
            		}
		}
	}

    /**
     * Check whether the principal has a temporary password
     *
     * @param caller principal
     * @param principal
     *
     * @return boolean  TRUE - temporary password
     *                  FALSE - permanent password
     *
     * @exception CataInsufficientPrivilegeException if caller does not 
     *         have permission to access administrator group info 
     * @exception CataSecurityException some non-privilege-related errors has 
     *            occurred
     */
    public boolean isTempPassword(CataPrincipal caller, CataPrincipal principal)
       throws CataInsufficientPrivilegeException, CataSecurityException {

        long startTime = 0;
        String msg = null;
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            startTime = System.currentTimeMillis();
            msg = new StringBuffer("isTempPassword(CataPrincipal caller, CataPrincipal principal): caller=").append(caller).append(",principal=").append(principal).toString();
            MemsvcContext.getLogger().debug(msg);
        }
        Connection conn=null;
        try {
            conn = MemsvcContext.getNoTxJdbcConnection();
            // The connection is closed in the finally block after the result is logged and
            // returned.
            boolean bresult = isTempPassword (conn, principal);
        if(MemsvcContext.getLogger().getLevel()>=Logger.DEBUG) {
            MemsvcContext.getLogger().debug(new StringBuffer(String.valueOf(msg)).append(". Returns ").append(bresult).append(" (").append(System.currentTimeMillis()-startTime).append(")").toString());
        }
            return bresult;
        } finally {
            try {
                    conn.close();
                } catch (Exception e){
            }
        }
    }
    /**
     * Check if it is a temporary password for the logged in principal
     *
     * @param conn - DB connection
     * @param principal - principal whose password is checked
     *
     * @return TRUE - temporary password
     *         FALSE - permanent password
     *
     * @exception CataSecurityException thrown when command fails
     */
    static boolean isTempPassword(Connection conn, CataPrincipal principal) throws CataSecurityException {
	    	String sql=null;
		PreparedStatement ps=null;
		ResultSet rs=null;
		try {
	    		sql="select is_tmp_passwd from cata_person where person_id = ?";
	    		ps = conn.prepareStatement(sql);
	    		ps.setBigDecimal(1, ((ObjectKey)principal.getPersonKey()).getId());
	    		rs = ps.executeQuery();
	    		// getBoolean maps a SQL NULL to false, so a person with no flag reads as having a
	    		// permanent password.
	    		if (rs.next()) {
				boolean bresult = rs.getBoolean(1); 
		    		return bresult;
	    		} else {
				// A missing person is reported as not found rather than as a false result.
				throw new CataNotFoundException("Could not find principal with key " +
                                			principal.getPersonKey());
	    		}
		} catch (SQLException sqle) {
                	MemsvcContext.getLogger().print (Logger.DEBUG, sqle);
                	throw new CataSecurityException("Database exception, see detail",
                                            			sqle);	   
		} finally {
			try {
	    			rs.close();
			} catch (Exception e) {
			}
			try {
	    			ps.close();
			} catch (Exception e) {
			}
		}
    	}

	/* Take away all the granted privileges when we check if the
	* "principal" has a set of privileges that we want to check
	*/
	private static String remainingPrivilegesToCheck (String grantedPrivs, String privsToCheck) {
		// Returns the characters of privsToCheck that grantedPrivs does not contain, in reverse
		// order because the loop runs backwards. For example, granted "r" with "rwx" to check
		// gives "xw". Duplicates are kept. A null to-check value gives null, and an empty or null
		// grant returns the input unchanged.
		if (privsToCheck == null) {
			return null;
		}
		if (grantedPrivs == null || grantedPrivs.length() == 0) {
			return privsToCheck;
		}
		StringBuffer p = new StringBuffer();
		for (int i = privsToCheck.length()-1; i >= 0; i--) {
			char cPrivsToCheck = privsToCheck.charAt(i);
			if (grantedPrivs.indexOf(cPrivsToCheck) == -1) {
				p.append(cPrivsToCheck);
			}
		}
		return p.toString();
	}
}
