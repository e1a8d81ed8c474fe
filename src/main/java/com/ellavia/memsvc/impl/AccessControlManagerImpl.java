package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.ellavia.memsvc.service.ServiceUserManager;
import com.ellavia.memsvc.util.Contact;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * Static helpers that write ACL, group-membership and contact rows through the caller's
 * Connection. None of these methods commits or closes that connection.
 */
class AccessControlManagerImpl {
    static String NO_PRIV = "";
    static int MAX_PRIV;
    /**
     * Position i maps to column "priv" + (i+1), so 'c' is priv1, 'r' priv2, 'u' priv3 and 'd'
     * priv4. Reordering these letters changes the meaning of every stored privilege column.
     */
    static String PRIV_CHARS = "crud";

    private static final String DEFAULT_INFRA_SVC_NAME = "unknown";
    private static final String DEFAULT_RESOURCE_TYPE = "unknown";
    private static final String DEFAULT_GROUP_TYPE = "unknown";
    private static final String GROUP_TYPE_4_ROLE = "role";

    private static Set infraServiceNames = new HashSet();
    private static Set resourceTypes = new HashSet();


    /**
     * Id 0 is the system root. Both add-to-resource methods refuse it, and 0 also serves as the
     * "no person" id in group-wide ACL rows.
     */
    private static final BigDecimal ROOT_RESOURCE_ID = BigDecimal.valueOf(0);
    private static final BigDecimal ROOT_ORG_ID = BigDecimal.valueOf(0);

    private static final String GET_GROUP_BY_NAME_SQL="SELECT group_id, org_id, group_desc, group_type FROM cata_group_v WHERE org_name = ? AND group_name = ?";
    private static final String GET_GROUP_BY_KEY_SQL="SELECT org_id, group_name, group_desc, group_type FROM cata_group WHERE group_id = ?";

    private static final String GET_GROUP_LIST_FOR_PERSON_KEY_SQL = "select cg.group_id, cg.org_id, cg.group_name, cg.group_desc, cg.group_type from cata_group cg, cata_user_group cug where cg.group_id = cug.group_id and cug.cata_user_id= ?";
    private static final String GET_GROUP_LIST_FOR_ORG_KEY="select group_id, group_name, group_desc, group_type from cata_group where org_id = ?";


    private static String CREATE_ORG_SQL;
    private static String UPDATE_ORG_SQL;
    private static String CREATE_RESOURCE_SQL;
    private static String UPDATE_RESOURCE_SQL;
    private static String CREATE_RESOURCE_ACL_SQL;
    private static String CREATE_GROUP_SQL;
    private static String UPDATE_GROUP_SQL;
    private static String ADD_PRINCIPAL_TO_GROUP_SQL;
    private static String INHERIT_ACL_SQL;

    private static String ORG_COLUMNS;
    static String PRIV_COLUMNS_SQL;
    static String ORG_COLUMNS_4_BROWSER;
    static String RES_COLUMNS_4_BROWSER;
    static String GROUP_COLUMNS_4_BROWSER;

    /**
     * Inserts one ACL row, with the caller's person id filling both parameters 6 and 7. Duplicates
     * are detected by error code or by exception class name. Serialization conflicts are kept
     * apart from other database errors.
     */
    private static void addAcl(Connection connection, BigDecimal resourceId,
      BigDecimal groupId, BigDecimal personId, String privs, String desc,
      CataPrincipal callerPrincipal) 
      throws CataDuplicateException, CataSecurityException,
      TXSerializedAccessException {
	PreparedStatement ps = null;
	try {
	    ps = connection.prepareStatement(CREATE_RESOURCE_ACL_SQL);
	    ps.setBigDecimal(1, resourceId);
	    ps.setBigDecimal(2, groupId);
	    ps.setBigDecimal(3, personId);
	    ps.setString(4, parsePrivilegeString(privs));
	    ps.setString(5, desc);
	    ps.setBigDecimal(6, 
	      ((ObjectKey)callerPrincipal.getPersonKey()).getId());
	    ps.setBigDecimal(7, 
	      ((ObjectKey)callerPrincipal.getPersonKey()).getId());
	    ps.executeUpdate();
	} catch (SQLException se) {
	    if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		se.getClass().getName().equals(
		  "com.ibm.ejs.cm.portability.DuplicateKeyException")) {
		Object[] objs = {resourceId, groupId, personId};
		throw new CataDuplicateException(MessageFormat.format
		  (MemsvcResourceBundles.getErrMsgBundle().getString(
		      "memsvc.err.duplicate.ace"), objs), se);
	    } else if (se.getErrorCode() == 
		         MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
		throw new TXSerializedAccessException();
	    } else {
		Object[] objs = {se};
		throw new CataSecurityException(MessageFormat.format(
		  MemsvcResourceBundles.getErrMsgBundle().getString(
		    "memsvc.err.database.common"), objs), se);
	    }
	} finally {
	    // ps is still null if prepareStatement failed. Close errors are swallowed so they cannot
	    // hide the exception already being thrown.
	    try {ps.close();} catch (Exception ee) {}
	}
    }


    /**
     * Walks the tree depth-first below resourceId, excluding resourceId itself. An existing entry
     * on a child is logged and skipped, but the walk still descends into that child's subtree. Any
     * other failure stops the walk and leaves the rows already inserted on the connection.
     */
    private static void addAclToAllChildrenRecursively(Connection conn, 
      BigDecimal resourceId, BigDecimal groupId, BigDecimal personId, 
      String privs, String desc, CataPrincipal callerPrincipal) 
      throws Exception{
	Statement stmt = null;
	try {
	    // Yields the ids of the direct children only; deeper levels come from the recursive call.
	    final Iterator ite = getChildren(conn, resourceId);
	    BigDecimal resId;     
	    while (ite.hasNext()){ 
		resId = (BigDecimal) ite.next();
		try {
		    addAcl(conn, resId, 
		      groupId, personId, privs, desc, callerPrincipal);
		} catch (CataDuplicateException dup) {
		    MemsvcContext.getLogger().debug(dup.getMessage());
		    // skip it, proceed
		}
		addAclToAllChildrenRecursively(conn, resId, groupId, 
		  personId, privs, desc, callerPrincipal);
	    }
	} catch (Exception e){
	    throw e;
	} finally {
	    try {stmt.close();} catch (Exception ee) {}
	}
    }


    /**
     * Flag 1 hands the new entry on through passOnAclToNonParentOnly, 2 through passOnAclToAll,
     * and 3 copies it into every descendant. Any other value goodAclFlag accepts adds the entry on
     * this resource only.
     */
    static void addGroupToResource(Connection connection,
      CataPrincipal callerPrincipal, ResourceKey resourceKey,
      GroupKey groupKey, String privs, String desc, int flag)
      throws CataInsufficientPrivilegeException,
      CataNotFoundException,CataDuplicateException,
      CataSecurityException, TXSerializedAccessException{
	// This check sits outside the try, so the rejection reaches the caller unwrapped.
	if (((ObjectKey)resourceKey).getId().equals(ROOT_RESOURCE_ID)) {
	    throw new CataSecurityException("Adding group to system root " +
	      "resource is not allowed");
	}
	try {
	    if (!goodAclFlag(flag)) {
		throw new CataSecurityException("Not supported aclFlag");	    
	    }
	    createResourceAcl(connection, resourceKey, 
	      new PersonKey(BigDecimal.valueOf(0)), // null person key
	      groupKey, privs, desc, callerPrincipal);
            if (1 == flag) {
                passOnAclToNonParentOnly(connection, resourceKey, resourceKey);
            } else if (2 == flag) {
                passOnAclToAll(connection, resourceKey, resourceKey);
            } else if (3 == flag) {
		addAclToAllChildrenRecursively(connection,
		  ((ObjectKey)resourceKey).getId(), 
		  ((ObjectKey)groupKey).getId(), 
		  BigDecimal.valueOf(0), // null person
		  privs, desc, callerPrincipal);
            }
	} catch (SQLException se){
	    MemsvcContext.getLogger().print(2, se);
	    MemsvcContext.getLogger().debug
	      ("errorCode=" + se.getErrorCode()+",sqlState="+se.getSQLState());
	    // Duplicate, serialization and missing-parent errors each get their own exception type.
	    // Everything else becomes a generic database CataSecurityException.
	    if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		se.getClass().getName().equals("com.ibm.ejs.cm.portability."+
		  "DuplicateKeyException")){
		throw new CataDuplicateException(MemsvcResourceBundles.
		  getErrMsgBundle().getString(
		    "memsvc.err.duplicate.ace.group"));
	    } else if (se.getErrorCode() == 
		         MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
	    	throw new TXSerializedAccessException();
	    } else if ( se.getErrorCode() == 
		          MemsvcContext.SQL_EXCEPTION_PARENT_KEY_NOT_FOUND ) {
		throw new CataNotFoundException(MemsvcResourceBundles.
		  getErrMsgBundle().getString("memsvc.err.notFound."+
		    "groupKey|resourceKey"));
	    } else {
		Object[] objs = {se};
		throw new CataSecurityException(MessageFormat.format
		  (MemsvcResourceBundles.getErrMsgBundle().getString(
		      "memsvc.err.database.common"), objs), se);
	    }
	} catch (CataSecurityException cse) {
	    // Rethrown as is so the catch-all for Exception below does not wrap it a second time.
	    throw cse;
	} catch (RuntimeException re) {
	    re.printStackTrace();
	    MemsvcContext.getLogger().print(2, re);
	    Object[] objs = {re};
	    throw new CataSecurityException(MessageFormat.format
	      (MemsvcResourceBundles.getErrMsgBundle().getString(
		"memsvc.err.runtime.common"), objs), re);
	} catch (Exception ee){
	    Object[] objs = {ee};
	    throw new CataSecurityException(MessageFormat.format
	      (MemsvcResourceBundles.getErrMsgBundle().getString(
		"memsvc.err.common"), objs), ee);
	}
    }


        /**
         * The privilege check runs before anything is written. The membership row is inserted
         * before any service roles are granted, so a failure while granting leaves the row on the
         * connection. Exceptions other than SQL and runtime ones pass through unwrapped.
         */
        static void addPrincipalToGroup(Connection connection, CataPrincipal callerPrincipal,
                                        GroupKey groupKey, PersonKey principal)
            throws CataInsufficientPrivilegeException, CataSecurityException,
            CataSecurityException, TXSerializedAccessException, Exception{
        if (!PolicyManager.checkAddToGroup(connection, callerPrincipal,
                                           groupKey)) {
            throw new CataInsufficientPrivilegeException();
        }
	PreparedStatement ps =null;
	try {
	    // The membership id comes from getNextUGId, not from the connection.
	    BigDecimal userGroupId = getNextUGId();

	    ps = connection.prepareStatement(ADD_PRINCIPAL_TO_GROUP_SQL);
	    ps.setBigDecimal(1, userGroupId);
	    ps.setBigDecimal(2, ((ObjectKey)principal).getId());
	    ps.setBigDecimal(3, ((ObjectKey)groupKey).getId());
	    ps.setBigDecimal(4, 
	      ((ObjectKey)callerPrincipal.getPersonKey()).getId());
	    ps.executeUpdate();

            // grant the group's mapped role in every registered service
            Group roleGroup = getGroup(connection, groupKey);
            // The group's name is the key into each registered service's role map. Services with
            // no map, or no entry for that name, are skipped.
            Collection reg = MemsvcContext.getRegisteredServices().values();
            for (Iterator i = reg.iterator(); i.hasNext();) {
                ServiceUserManager sm = (ServiceUserManager) i.next();
                Properties roleMap = sm.getRoleMap();
                if (roleMap != null) {
                    String sgRole = roleMap.getProperty(roleGroup.getName());
                    if (sgRole != null) {
                        // only users that have a login in the service get the role
                        String [] svcLogin = UserManagerImpl.getServiceLoginPasswordPair(connection,
                                principal, sm.getName());
                        if (svcLogin != null) {
                            // Grant role to user using service name
                            String user = null;
                            // For this one service, the user is the second element of the login
                            // pair; every other service uses the first.
                            if (sm.getName().equals("DOCENT") ) {
                                user = svcLogin[1];
                            }
                            else {
                                user = svcLogin[0];
                            }
                             sm.grantRoleToUser(sgRole,user);
                        }
                    }
                }
            }
	} catch (SQLException se){
	    MemsvcContext.getLogger().print(2, se);
	    MemsvcContext.getLogger().debug
	      ("errorCode=" + se.getErrorCode()+",sqlState="+se.getSQLState());
	    if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		se.getClass().getName().equals("com.ibm.ejs.cm.portability."+
		  "DuplicateKeyException")){
		throw new CataDuplicateException(MemsvcResourceBundles.
		  getErrMsgBundle().getString(
		    "memsvc.err.duplicate.group.principal"));
	    } else if (se.getErrorCode() == 
		         MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
	    	throw new TXSerializedAccessException();
	    } else if ( se.getErrorCode() == 
		          MemsvcContext.SQL_EXCEPTION_PARENT_KEY_NOT_FOUND ) {
		throw new CataNotFoundException(MemsvcResourceBundles.
		  getErrMsgBundle().getString("memsvc.err.notFound."+
		    "groupKey|personKey"));
	    } else {
		Object[] objs = {se};
		throw new CataSecurityException(MessageFormat.format
		  (MemsvcResourceBundles.getErrMsgBundle().getString(
		      "memsvc.err.database.common"), objs), se);
	    }
	} catch (RuntimeException re) {
	    re.printStackTrace();
	    MemsvcContext.getLogger().print(2, re);
	    Object[] objs = {re};
	    throw new CataSecurityException(MessageFormat.format
	      (MemsvcResourceBundles.getErrMsgBundle().getString(
		"memsvc.err.runtime.common"), objs), re);
	} finally {
	    try {ps.close();} catch (Exception e) {}
	}
    }


    static void addPrincipalToResource(Connection connection,
      CataPrincipal callerPrincipal, ResourceKey resourceKey, 
      PersonKey principal, GroupKey groupKey, String privs, String desc, int flag)
      throws CataInsufficientPrivilegeException, CataNotFoundException,
      CataDuplicateException, CataSecurityException, 
      TXSerializedAccessException{

	// The root-resource check runs before the try, matching addGroupToResource.
	if (((ObjectKey)resourceKey).getId().equals(ROOT_RESOURCE_ID)) {
	    throw new CataSecurityException("Adding principal to system " +
	      "root resource is not allowed");
	}
	try {
	    if (!goodAclFlag(flag)) {
		throw new CataSecurityException("Not supported aclFlag");	    
	    }
	    // The principal must already be a member of groupKey, because the ACL row records both
	    // ids.
	    if (!isUserInGroup(connection, groupKey, principal)) {
		throw new CataSecurityException("The principal " +
		  "does not belong to the group");	    
	    }
	    createResourceAcl(connection, resourceKey, principal, groupKey, 
	      privs, desc, callerPrincipal);
            if (1 == flag) {
                passOnAclToNonParentOnly(connection, resourceKey, resourceKey);
            } else if (2 == flag) {
                passOnAclToAll(connection, resourceKey, resourceKey);
            } else if (3 == flag) {
		addAclToAllChildrenRecursively(connection,
		  ((ObjectKey)resourceKey).getId(), 
		  ((ObjectKey)groupKey).getId(), 
		  ((ObjectKey)principal).getId(), privs, desc, callerPrincipal);
            }
	} catch (SQLException se){
	    MemsvcContext.getLogger().print(2, se);
	    MemsvcContext.getLogger().debug
	      ("errorCode=" + se.getErrorCode()+",sqlState="+se.getSQLState());
	    if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		se.getClass().getName().equals("com.ibm.ejs.cm.portability."+
		  "DuplicateKeyException")){
		throw new CataDuplicateException(MemsvcResourceBundles.
		  getErrMsgBundle().getString("memsvc.err.duplicate.ace."+
		    "principal"));
	    } else if (se.getErrorCode() == 
		         MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
	    	throw new TXSerializedAccessException();
	    } else if ( se.getErrorCode() == 
		          MemsvcContext.SQL_EXCEPTION_PARENT_KEY_NOT_FOUND ) {
		throw new CataNotFoundException(MemsvcResourceBundles.
		  getErrMsgBundle().getString("memsvc.err.notFound."+
		    "resourceKey|personKey"));
	    } else {
		Object[] objs = {se};
		throw new CataSecurityException(MessageFormat.format
		  (MemsvcResourceBundles.getErrMsgBundle().getString(
		      "memsvc.err.database.common"), objs), se);
	    }
	} catch (CataSecurityException cse) {
	    throw cse;
	} catch (RuntimeException re) {
	    re.printStackTrace();
	    MemsvcContext.getLogger().print(2, re);
	    Object[] objs = {re};
	    throw new CataSecurityException(MessageFormat.format
	      (MemsvcResourceBundles.getErrMsgBundle().getString(
		"memsvc.err.runtime.common"), objs), re);
	} catch (Exception ee){
	    Object[] objs = {ee};
	    throw new CataSecurityException(MessageFormat.format
	      (MemsvcResourceBundles.getErrMsgBundle().getString(
		"memsvc.err.common"), objs), ee);
	}
    }


    /*
     * used only within the class
     */
    private static StringBuffer addToPrivileges(StringBuffer priv, 
      String priv1) {
	if (priv1 == null)
	    return priv;
	// Appends each character of priv1 not already in priv, scanning from the end. For example,
	// "cr" plus "rud" gives "crdu". The result is a set of letters, not in PRIV_CHARS order. A
	// null priv1 leaves priv untouched.
	for (int i = priv1.length()-1; i >=0; i--) {
	    char c = priv1.charAt(i);
	    if (StrFunc.indexOf(priv, c) == -1) {
		priv.append(c);
	    }
	}
	return priv;

    }

    /*
     * adds the privilege chars whose priv1..privN columns are set
     */
    static StringBuffer addToPrivileges(StringBuffer priv, 
      ResultSet rs) throws SQLException{
	// A column value above zero counts as granted; zero or negative values are ignored. For
	// example, priv1=1, priv3=2 and the rest 0, added to an empty buffer, give "uc". The result
	// set must contain priv1 through priv4, or getInt throws SQLException.
	for (int i = PRIV_CHARS.length()-1; i >=0; i--) {
	    if (rs.getInt("priv"+(i+1)) <= 0)
		continue;
	    char c = PRIV_CHARS.charAt(i);
	    if (StrFunc.indexOf(priv, c) == -1) {
		priv.append(c);
	    }
	}
	return priv;

    }

    static BigDecimal createContact(Connection connection, Contact con, int type) 
      throws SQLException, CataSecurityException {
	PreparedStatement ps = null;
	// The placeholder order must match this column list; the setters below follow it one to one.
	String createContactSql = "insert into cata_contact(contact_id, " +
	  "first_name, last_name, middle_init, email, title, addr1, addr2, " +
	  "city, state, country, phone, type) " +
	  "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	try {
	    // The new id is taken on the same connection before the insert and is returned to the
	    // caller.
	    BigDecimal id = getNextContactId(connection);
	    ps = connection.prepareStatement(createContactSql);

	    int psIdx = 1;
	    ps.setBigDecimal(psIdx++, id);
	    ps.setString(psIdx++, con.getFirstName());
	    ps.setString(psIdx++, con.getLastName());
	    ps.setString(psIdx++, con.getMiddleInitial());
	    ps.setString(psIdx++, con.getEmail());
	    ps.setString(psIdx++, con.getTitle());
	    ps.setString(psIdx++, con.getAddress1());
	    ps.setString(psIdx++, con.getAddress2());
	    ps.setString(psIdx++, con.getCity());
	    ps.setString(psIdx++, con.getState());
	    ps.setString(psIdx++, con.getCountry());
	    // A missing phone is stored as SQL NULL rather than failing.
	    ps.setString(psIdx++, con.getPhone() == null ? null : 
	      con.getPhone().getValue());
	    // psIdx is not incremented here because type is the thirteenth and last parameter.
	    ps.setBigDecimal(psIdx, BigDecimal.valueOf(type));
	    
	    ps.executeUpdate();
	    return id;
	} finally {
	    try {ps.close();} catch (Exception ee) {}
	}
    }

}
