/*
 * Manages organizations, groups, resources and their access control lists in relational tables,
 * through package-level static methods that each work on a JDBC connection passed in by the
 * caller. Writers draw new ids from sequences, ask PolicyManager for permission where needed,
 * insert or update rows, and map SQL error codes to duplicate, not-found, serialization or general
 * security exceptions. Each ACL row pairs a resource with a group and a person id, where person 0
 * marks an entry for the whole group. Privileges are stored as strings of 0/1 flags whose
 * positions follow PRIV_CHARS. Resource trees are walked recursively to copy, add or delete
 * entries on descendants according to an ACL flag from 0 to 3. init must run first, since it loads
 * the configurable SQL text, the privilege alphabet and the allowed service names and resource
 * types.
 */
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
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.StrFunc;
import com.ellavia.memsvc.service.ServiceUserManager;
import com.ellavia.memsvc.util.Contact;
import com.bravoria.memsvc.util.MemsvcResourceBundles;
import com.ellavia.memsvc.CataAclEntry;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.impl.util.DBUtil;
import com.ellavia.memsvc.impl.util.MD5;
import com.ellavia.memsvc.impl.util.SQLDataContact;
import com.ellavia.memsvc.impl.util.UnsafeVector;
import com.ellavia.memsvc.impl.vendor.SQLFactory;
import com.ellavia.memsvc.service.ServiceException;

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
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Static helpers that write ACL, group-membership and contact rows through the caller's
 * Connection. None of these methods commits or closes that connection.
 *
 * Access control manager implementation
 *
 * Static JDBC helpers for groups and resources. Each method prepares its own statement on the
 * caller's connection and closes it before returning. The connection itself is never closed or
 * committed here and stays owned by the caller.
 *
 * Static helpers that run queries on a connection supplied by the caller. None of them commits or
 * closes that connection, so the caller keeps control of transactions and connection lifetime.
 *
 * These are static JDBC helpers. Each borrows the caller's Connection and never closes or commits
 * it, while the statements and result sets it opens are closed before it returns.
 *
 * Static helpers that read cata_resource over a connection the caller owns. They close only their
 * own statements and result sets, never the connection, and turn every SQLException into a
 * CataSecurityException.
 *
 * Package-private helpers that read resources visible to a person or lying under a parent, turning
 * SQL failures into CataSecurityException.
 *
 * ACL (Access Control List) Manager
 * manages access control list:
 * add/remove/change and check access control list
 */
class AccessControlManagerImpl {
    /**
     * Flag string holding MAX_PRIV zeros, rebuilt by init; it is the stored form of "no
     * privileges", for example "0000" when maxPrivileges is 4, and parsePrivilegeString starts
     * every result from it.
     */
    static String NO_PRIV = "";
    /**
     * Length of every stored privilege flag string; init sets it from maxPrivileges and refuses
     * any value below 1.
     */
    static int MAX_PRIV;
    /**
     * Privilege alphabet: the character at index i stands for flag position i and for result
     * column priv(i+1). init replaces this default with the privChars property, cut to MAX_PRIV
     * characters.
     */
    static String PRIV_CHARS = "crud";

    private static final String DEFAULT_INFRA_SVC_NAME = "unknown";
    private static final String DEFAULT_RESOURCE_TYPE = "unknown";
    private static final String DEFAULT_GROUP_TYPE = "unknown";
    private static final String GROUP_TYPE_4_ROLE = "role";

    /**
     * Allowed infra service names and resource types, filled by init from comma-separated
     * properties and checked when resources are created or updated; callers only ever receive
     * copies through the list getters.
     */
    private static Set infraServiceNames = new HashSet();
    private static Set resourceTypes = new HashSet();


    /**
     * Resource ID of root resource: 0
     *
     * Id 0 is the system root. Both add-to-resource methods refuse it, and 0 also serves as the
     * "no person" id in group-wide ACL rows.
     */
    private static final BigDecimal ROOT_RESOURCE_ID = BigDecimal.valueOf(0);
    /**
     * Organization ID of root organization: 0
     */
    private static final BigDecimal ROOT_ORG_ID = BigDecimal.valueOf(0);

    private static final String GET_GROUP_BY_NAME_SQL="SELECT group_id, org_id, group_desc, group_type FROM cata_group_v WHERE org_name = ? AND group_name = ?";
    private static final String GET_GROUP_BY_KEY_SQL="SELECT org_id, group_name, group_desc, group_type FROM cata_group WHERE group_id = ?";

    private static final String GET_GROUP_LIST_FOR_PERSON_KEY_SQL = "select cg.group_id, cg.org_id, cg.group_name, cg.group_desc, cg.group_type from cata_group cg, cata_user_group cug where cg.group_id = cug.group_id and cug.cata_user_id= ?";
    private static final String GET_GROUP_LIST_FOR_ORG_KEY="select group_id, group_name, group_desc, group_type from cata_group where org_id = ?";


    /**
     * SQL text loaded by init from the SQL factory's properties; each stays null until init has
     * run, and the bind order each method uses must match the placeholders in the configured text.
     */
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
    /**
     * Comma-joined privilege column expressions built by init, one per privilege character;
     * addToPrivileges reads result columns named priv1, priv2 and so on, so the factory's
     * expressions are expected to yield those labels.
     */
    static String PRIV_COLUMNS_SQL;
    static String ORG_COLUMNS_4_BROWSER;
    static String RES_COLUMNS_4_BROWSER;
    static String GROUP_COLUMNS_4_BROWSER;

    /**
     * Inserts one ACL row for a resource, group and person id, encoding privs into the flag string
     * first, with the caller's person id bound to both the sixth and seventh placeholders. A
     * duplicate becomes CataDuplicateException naming all three ids, a serialization conflict
     * TXSerializedAccessException, and anything else CataSecurityException. Unlike
     * createResourceAcl it maps errors itself, which lets the recursive propagation catch a
     * duplicate per child and carry on.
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
	    // parsePrivilegeString rejects any character outside PRIV_CHARS before the insert runs; a
	    // null privs stores NO_PRIV.
	    ps.setString(4, parsePrivilegeString(privs));
	    ps.setString(5, desc);
	    ps.setBigDecimal(6, 
	      ((ObjectKey)callerPrincipal.getPersonKey()).getId());
	    ps.setBigDecimal(7, 
	      ((ObjectKey)callerPrincipal.getPersonKey()).getId());
	    ps.executeUpdate();
	} catch (SQLException se) {
	    // Either the configured duplicate error code or the named driver exception class marks a
	    // unique-key clash, so both are tested.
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
	    // Closing is best-effort so that a failure while closing never hides the exception raised
	    // by the insert.
	    try {ps.close();} catch (Exception ee) {}
	}
    }


    /**
     * Depth-first walk below resourceId: each child gets the entry through addAcl, then its own
     * children are visited. A child that already holds the same entry only logs the duplicate at
     * debug level and the walk continues into its subtree, so repeating a propagation does not
     * fail. Any other failure stops the walk and propagates, leaving the earlier inserts to the
     * caller's transaction. For A with child B and grandchild C, the order is insert B, then
     * insert C.
     */
    private static void addAclToAllChildrenRecursively(Connection conn, 
      BigDecimal resourceId, BigDecimal groupId, BigDecimal personId, 
      String privs, String desc, CataPrincipal callerPrincipal) 
      throws Exception{
	Statement stmt = null;
	try {
	    // getChildren has already closed its own statement, so each recursion level opens and
	    // closes its queries on the same connection without clashing.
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
     * Grants a group-wide entry (person id 0) on a resource, then propagates by flag: 0 touches
     * only this resource, 1 replaces the ACL of direct children that have no children with this
     * resource's ACL, 2 replaces the ACL of every descendant with it, and 3 adds just the new
     * entry to every descendant, skipping ones that already hold it. The root resource is refused
     * before any database work.
     */
    static void addGroupToResource(Connection connection,
      CataPrincipal callerPrincipal, ResourceKey resourceKey,
      GroupKey groupKey, String privs, String desc, int flag)
      throws CataInsufficientPrivilegeException,
      CataNotFoundException,CataDuplicateException,
      CataSecurityException, TXSerializedAccessException{
	// Refused outside the try, so this CataSecurityException reaches the caller without the
	// generic wrapping below.
	if (((ObjectKey)resourceKey).getId().equals(ROOT_RESOURCE_ID)) {
	    throw new CataSecurityException("Adding group to system root " +
	      "resource is not allowed");
	}
	try {
	    // An unsupported flag is rejected before the insert, so nothing is written for values
	    // outside 0 to 3.
	    if (!goodAclFlag(flag)) {
		throw new CataSecurityException("Not supported aclFlag");	    
	    }
	    // createResourceAcl lets SQLException through, so the duplicate, serialization and
	    // missing-parent mapping below applies to this insert; for flags 1 and 2 the copies made
	    // afterwards already include the row just added.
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
	    MemsvcContext.getLogger().print(Logger.DEBUG, se);
	    MemsvcContext.getLogger().debug
	      ("errorCode=" + se.getErrorCode()+",sqlState="+se.getSQLState());
	    // Duplicate entry, serialization conflict and a missing referenced group or resource each
	    // get their own exception type; an exception thrown inside a catch clause is not caught by
	    // the sibling clauses, so these go straight to the caller.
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
	    throw cse;
	} catch (RuntimeException re) {
	    re.printStackTrace();
	    MemsvcContext.getLogger().print(Logger.DEBUG, re);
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
         * Adds a person to a group once PolicyManager allows the caller to, then mirrors the
         * membership into external services. The membership row gets an id from the user-group
         * sequence and records the caller. For each registered ServiceUserManager whose role map
         * has an entry keyed by the group's name, the person's login pair for that service is
         * looked up and, when one exists, the mapped role is granted. A failing grant surfaces
         * after the membership row was inserted, so undoing it is left to the caller's
         * transaction.
         */
        static void addPrincipalToGroup(Connection connection, CataPrincipal callerPrincipal,
                                        GroupKey groupKey, PersonKey principal)
            throws CataInsufficientPrivilegeException, CataSecurityException,
            CataSecurityException, TXSerializedAccessException, Exception{
        // The check runs before the try, so a refusal is a bare CataInsufficientPrivilegeException
        // and no sequence value is used.
        if (!PolicyManager.checkAddToGroup(connection, callerPrincipal,
                                           groupKey)) {
            throw new CataInsufficientPrivilegeException();
        }
	PreparedStatement ps =null;
	try {
	    // The sequence is read without the caller's connection, so a later failure in this method
	    // still consumes the number.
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
            // Roles are looked up by the group's name as read back from the database, so the
            // mapping follows the current stored name.
            Collection reg = MemsvcContext.getRegisteredServices().values();
            for (Iterator i = reg.iterator(); i.hasNext();) {
                ServiceUserManager sm = (ServiceUserManager) i.next();
                Properties roleMap = sm.getRoleMap();
                if (roleMap != null) {
                    String sgRole = roleMap.getProperty(roleGroup.getName());
                    // Services without a role map, and groups with no mapped role in a service,
                    // are skipped silently.
                    if (sgRole != null) {
                        // only users that have a login in the service get the role
                        String [] svcLogin = UserManagerImpl.getServiceLoginPasswordPair(connection,
                                principal, sm.getName());
                        // Only people with a stored login for the service get the role; without
                        // one the service is passed over.
                        if (svcLogin != null) {
                            // Grant role to user using service name
                            String user = null;
                            // One service is addressed by the second element of the login pair,
                            // every other service by the first.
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
	    MemsvcContext.getLogger().print(Logger.DEBUG, se);
	    MemsvcContext.getLogger().debug
	      ("errorCode=" + se.getErrorCode()+",sqlState="+se.getSQLState());
	    // Same mapping as the other writers, with messages for this case: a duplicate means the
	    // membership row already exists, a missing parent key means the group or person row is
	    // absent.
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
	    MemsvcContext.getLogger().print(Logger.DEBUG, re);
	    Object[] objs = {re};
	    throw new CataSecurityException(MessageFormat.format
	      (MemsvcResourceBundles.getErrMsgBundle().getString(
		"memsvc.err.runtime.common"), objs), re);
	} finally {
	    try {ps.close();} catch (Exception e) {}
	}
    }


    /**
     * Grants a person-specific entry on a resource, tied to a group the person must already belong
     * to, and propagates it by the same flag rules as addGroupToResource; for flag 3 the copies on
     * descendants carry the person id rather than 0. The root resource is refused and an
     * unsupported flag rejected before anything is written.
     */
    static void addPrincipalToResource(Connection connection,
      CataPrincipal callerPrincipal, ResourceKey resourceKey, 
      PersonKey principal, GroupKey groupKey, String privs, String desc, int flag)
      throws CataInsufficientPrivilegeException, CataNotFoundException,
      CataDuplicateException, CataSecurityException, 
      TXSerializedAccessException{

	if (((ObjectKey)resourceKey).getId().equals(ROOT_RESOURCE_ID)) {
	    throw new CataSecurityException("Adding principal to system " +
	      "root resource is not allowed");
	}
	try {
	    if (!goodAclFlag(flag)) {
		throw new CataSecurityException("Not supported aclFlag");	    
	    }
	    // Membership is checked first so an entry never names a group the person is not in;
	    // isUserInGroup lets SQLException through, and the catch below maps it like an insert
	    // failure.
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
	    MemsvcContext.getLogger().print(Logger.DEBUG, se);
	    MemsvcContext.getLogger().debug
	      ("errorCode=" + se.getErrorCode()+",sqlState="+se.getSQLState());
	    // Duplicates and missing parents get messages naming the resource and person for this
	    // variant.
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
	    MemsvcContext.getLogger().print(Logger.DEBUG, re);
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
	// Merges the characters of priv1 into priv without duplicates, scanning priv1 from its end:
	// priv "rc" and priv1 "cu" give "rcu". A null priv1 leaves priv unchanged, and the same buffer
	// is returned for chaining.
	if (priv1 == null)
	    return priv;
	for (int i = priv1.length()-1; i >=0; i--) {
	    char c = priv1.charAt(i);
	    // StrFunc.indexOf searches the buffer, so each privilege character is appended at most
	    // once however many sources grant it.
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
	// Reads columns priv1 to privN of the current row, N being the length of PRIV_CHARS, and
	// appends the matching character for each column above zero that is not yet in priv. Scanning
	// from the last column, PRIV_CHARS "crud" with priv1=1, priv3=2 and the others 0 gives "uc".
	// Callers feed several rows into one buffer this way, so direct and group grants are united.
	for (int i = PRIV_CHARS.length()-1; i >=0; i--) {
	    // getInt returns 0 for a null column, so a privilege absent from the row is skipped.
	    if (rs.getInt("priv"+(i+1)) <= 0)
		continue;
	    char c = PRIV_CHARS.charAt(i);
	    if (StrFunc.indexOf(priv, c) == -1) {
		priv.append(c);
	    }
	}
	return priv;

    }

    /**
     * Inserts a contact row and returns its new id, drawn from the contact sequence on the same
     * connection. The type number is stored as given; createOrganization passes 1 for the primary
     * and 2 for the secondary contact. SQLException is not mapped here, so the caller's handler
     * sees the raw database error.
     */
    static BigDecimal createContact(Connection connection, Contact con, int type) 
      throws SQLException, CataSecurityException {
	PreparedStatement ps = null;
	String createContactSql = "insert into cata_contact(contact_id, " +
	  "first_name, last_name, middle_init, email, title, addr1, addr2, " +
	  "city, state, country, phone, type) " +
	  "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	try {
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
	    // The phone is an object whose value string is stored; a missing phone stores null.
	    ps.setString(psIdx++, con.getPhone() == null ? null : 
	      con.getPhone().getValue());
	    // Last placeholder, so the index is not advanced.
	    ps.setBigDecimal(psIdx, BigDecimal.valueOf(type));
	    
	    ps.executeUpdate();
	    return id;
	} finally {
	    try {ps.close();} catch (Exception ee) {}
	}
    }

    /**
     * Creates a group in an existing organization and returns its key. It reads the organization's
     * name, builds a directory-style name "ou=<group>,o=<org>", passes that name to PolicyManager
     * for the create check and inserts the row with the caller as creator. Group "staff" in
     * organization "sales" is stored with "ou=staff,o=sales". A missing organization gives
     * CataNotFoundException and a name clash CataDuplicateException.
     */
    static GroupKey createGroup(Connection connection, CataPrincipal creator,
        Group group) throws CataInsufficientPrivilegeException, CataNotFoundException,
        CataDuplicateException, CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String orgName;
        String newGroupDN;

        try {
            // The id is drawn before the organization and privilege checks, so a refused or failed
            // create still uses up a sequence value.
            BigDecimal newGroupId = getNextGroupId();
            BigDecimal orgId = ((ObjectKey)group.getOrgKey()).getId();
            GroupKey newGroupKey = new GroupKey(newGroupId);

            // Check if the parent organization exists
            stmt = connection.prepareStatement("select org_name from cata_org where org_id = ?");

            stmt.setBigDecimal(1, orgId);
            rs = stmt.executeQuery();

            // No row means the organization id given in the group does not exist.
            if (!rs.next()) {
                Object args[] = {orgId};
                throw new CataNotFoundException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.org"), args));
            }

            orgName = rs.getString("org_name");

            // close the resultset and prepared statement
            try {
                // Closed early because rs and stmt are reused for the insert; the finally block
                // closes them again, which closing an already closed JDBC object permits.
                rs.close();
            }
            catch (Exception e1) {}

            try {
                stmt.close();
            }
            catch (Exception e1) {}

            newGroupDN = "ou=" + group.getName() + ",o=" + orgName;

            // Check privilege
            if (!PolicyManager.checkCreateGroup(connection, creator, newGroupDN, group.getOrgKey())) {
                throw new CataInsufficientPrivilegeException();
            }

            stmt = connection.prepareStatement(CREATE_GROUP_SQL);

            stmt.setBigDecimal(1, newGroupId);
            stmt.setBigDecimal(2, ((ObjectKey)group.getOrgKey()).getId());
            stmt.setString(3, group.getName());
            stmt.setString(4, newGroupDN);
            stmt.setString(5, group.getDescription());
            stmt.setBigDecimal(6, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(7, ((ObjectKey)creator.getPersonKey()).getId());
            // A group without a type is stored as "unknown".
            stmt.setString(8, (group.getType() == null) ? "unknown" : group.getType());

            stmt.executeUpdate();

            return newGroupKey;
        }
        catch (SQLException se) {
            MemsvcContext.getLogger().print(Logger.DEBUG, se);
            MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE
                    || se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) {
                throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.group.name"));
            }

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);
        }
        catch (CataSecurityException cse) {
            throw cse;
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            MemsvcContext.getLogger().print(Logger.DEBUG, re);
            Object args[] = {re};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
        }
        catch (Exception e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            Object args[] = {e};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), args), e);
        }
        finally {
            // close the prepared statement and resultset
            try {
                rs.close();
            }
            catch (Exception e1) {}

            try {
                stmt.close();
            }
            catch (Exception e1) {}
        }
    }

    /**
     * Creates an organization when PolicyManager permits creating one with this name, and returns
     * its new key. Contacts are inserted first through createContact on the same connection so
     * their ids can go into the organization row, and a password, when present, is hashed with
     * MD5.encrypt before storing. Placeholders are bound in order: id, name, description, creator
     * twice, password, primary and secondary contact ids, a fixed 0, invitation interval,
     * representative name and customer number.
     */
    static OrganizationKey createOrganization(Connection connection, CataPrincipal creator, Organization org) throws CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;
        try {
            if (!PolicyManager.checkCreateOrg(connection, creator, org.getName())) {
                Object[] msgArgs = {MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.action.create.org")};
                throw new CataInsufficientPrivilegeException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.insufficientPrivilege"), msgArgs));
            }

            // Drawn only after the privilege check, so a refused request uses no id.
            BigDecimal newOrgId = getNextOrgId();
            OrganizationKey newOrgKey = new OrganizationKey(newOrgId);

            stmt = connection.prepareStatement(CREATE_ORG_SQL);
            int columnIdx = 1;
            stmt.setBigDecimal(columnIdx++, newOrgId);
            stmt.setString(columnIdx++, org.getName());
            stmt.setString(columnIdx++, org.getDescription());
            stmt.setBigDecimal(columnIdx++, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(columnIdx++, ((ObjectKey)creator.getPersonKey()).getId());

            String password = null;
            if (org.getPassword() != null) {
                password = MD5.encrypt(org.getPassword());
            }
            stmt.setString(columnIdx++, password);

            BigDecimal primaryContactId = null;
            // A missing contact leaves its column null and inserts no contact row.
            if (org.getPrimaryContact() == null) {
                primaryContactId = null;
            }
            else {
                primaryContactId = createContact(connection, org.getPrimaryContact(), 1);   // Primary
            }
            stmt.setBigDecimal(columnIdx++, primaryContactId);

            BigDecimal secondaryContactId = null;
            if (org.getSecondaryContact() == null) {
                secondaryContactId = null;
            }
            else {
                secondaryContactId = createContact(connection, org.getSecondaryContact(), 2);   // Secondary
            }
            stmt.setBigDecimal(columnIdx++, secondaryContactId);

            stmt.setInt(columnIdx++, 0);
            stmt.setInt(columnIdx++, org.getInvitationExpirationInterval());

            stmt.setString(columnIdx++, org.getRepFullName());
            stmt.setString(columnIdx++, org.getCustomerNumber());

            stmt.executeUpdate();

            return newOrgKey;
        }
        catch (SQLException se) {
            MemsvcContext.getLogger().print(Logger.DEBUG, se);
            MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE
                    || se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) {
                throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.org.name"));
            }

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            MemsvcContext.getLogger().print(Logger.DEBUG, re);
            Object args[] = {re};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
        }
        finally {
            try {
               stmt.close();
            }
            catch (Exception ignore) {};
        }

    }

    /**
     * Creates a resource under parentRscKey and returns its new key, optionally copying the
     * parent's ACL onto it. The service name and type are validated and may be set to "unknown" on
     * the passed Resource itself, so the caller's object can come back changed. Under the root the
     * resource takes its own org or the root org; anywhere else it takes the parent's org.
     */
    static ResourceKey createResource(Connection connection, CataPrincipal creator, ResourceKey parentRscKey, Resource resource, boolean inheritAcl) throws CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;

        try {
            // Loaded for its org id, which is read only when the parent is not the root.
            Resource parentResource = getResource(connection, ((ObjectKey)parentRscKey).getId());

            validateInfraSvcNameIdForResource(connection, resource, true);
            validateResourceType(resource);

            BigDecimal newResourceId = getNextResourceId();

            // Runs after validation, which has already turned a null service name into "unknown";
            // using the new id as infra id keeps the name and id pair distinct for each such
            // resource.
            if (resource.getInfraServiceName().equals("unknown")) {
                resource.setInfraServiceId(newResourceId.toString());
            }

            ResourceKey newResourceKey = new ResourceKey(newResourceId);

            stmt = connection.prepareStatement(CREATE_RESOURCE_SQL);

            stmt.setBigDecimal(1, newResourceId);
            stmt.setBigDecimal(2, ((ObjectKey)parentRscKey).getId());

            // Only resources directly under the root may choose their organization.
            if (((ObjectKey)parentRscKey).getId().equals(ROOT_RESOURCE_ID)) {
                // assign user specified org id or root org id(0) if unspecified
                stmt.setBigDecimal(3, (resource.getOrgKey() == null) ? ROOT_ORG_ID : ((ObjectKey)resource.getOrgKey()).getId());
            }
            else {
                // inherit org id from parent resource
                stmt.setBigDecimal(3, ((ObjectKey)parentResource.getOrgKey()).getId());
            }

            stmt.setString(4, resource.getName());
            stmt.setString(5, resource.getDescription());
            stmt.setString(6, resource.getType());
            // New resources are always stored enabled.
            stmt.setBoolean(7, true);
            stmt.setBigDecimal(8, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(9, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setString(10, resource.getInfraServiceName());
            stmt.setString(11, resource.getInfraServiceId());

            stmt.executeUpdate();

            // With createInheritance false, inheritAcl copies the parent's entries and deletes
            // nothing, which suits a resource that has no entries yet.
            if (inheritAcl) {
                inheritAcl(connection, parentRscKey, newResourceKey, false);
            }

            return newResourceKey;
        }
        catch (SQLException se) {
            MemsvcContext.getLogger().print(Logger.DEBUG, "createResource(ResourceKey parentRscKey, Resource resource, boolean inheritAcl): parentRscKey=" + parentRscKey + ",resource=" + resource + ",inheritAcl=" + inheritAcl, se);
            MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());

            // A duplicate is reported as a name clash under the parent, whose key goes into the
            // message.
            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE
                    || se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) {
                Object args[] = {parentRscKey};
                throw new CataDuplicateException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.resource.name"), args));
            }

            if (se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);

        }
        catch (CataSecurityException cse) {
            throw cse;
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            MemsvcContext.getLogger().print(Logger.DEBUG, re);
            Object args[] = {re};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
        }
        catch (Exception e) {
            Object args[] = {e};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), args), e);
        }
        finally {
            // close prepared statement
            try {
               stmt.close();
            }
            catch (Exception ignore) {};
        }
    }

    /**
     * Inserts one ACL row from keys instead of ids and, unlike addAcl, lets SQLException through
     * so each calling method applies its own messages. The status argument fills the fifth
     * placeholder, the one addAcl fills with its description.
     */
    private static void createResourceAcl(Connection connection, ResourceKey rscKey, PersonKey personKey, GroupKey groupKey, String privileges, String status, CataPrincipal creator) throws SQLException, CataSecurityException {
        PreparedStatement stmt = null;
        try {
            stmt = connection.prepareStatement(CREATE_RESOURCE_ACL_SQL);

            stmt.setBigDecimal(1, ((ObjectKey)rscKey).getId());
            stmt.setBigDecimal(2, ((ObjectKey)groupKey).getId());
            stmt.setBigDecimal(3, ((ObjectKey)personKey).getId());
            stmt.setString(4, parsePrivilegeString(privileges));
            stmt.setString(5, status);
            stmt.setBigDecimal(6, ((ObjectKey)creator.getPersonKey()).getId());
            stmt.setBigDecimal(7, ((ObjectKey)creator.getPersonKey()).getId());


            stmt.executeUpdate();

        }
        finally {
            // close the prepared statement
            try {
               stmt.close();
            }
            catch (Exception ignore) {};
        }
    }


    /**
     * Builds an Organization from the current row of a query over ORG_COLUMNS. The contact columns
     * are read with getObject and cast to SQLDataContact, which needs the CATA_CONTACT_T type
     * mapping that getOrganization and getOrganizationList register on the connection before
     * querying. The creation timestamp becomes a java.sql.Date when present, and the user counts
     * are read as numbers and narrowed with intValue.
     */
    private static Organization fetchOrg(ResultSet rs) throws SQLException {
        OrganizationKey orgKey = new OrganizationKey(rs.getBigDecimal("org_id"));
        Organization org = new Organization(orgKey);
        org.setName(rs.getString("org_name"));
        org.setDescription(rs.getString("org_desc"));
        org.setPrimaryContact((SQLDataContact)rs.getObject("primary_contact"));
        org.setSecondaryContact((SQLDataContact)rs.getObject("secondary_contact"));
        org.setStatus(rs.getInt("status_id"));
        org.setCreatedBy(rs.getString("created_by_login"));

        Date utilDate = rs.getTimestamp("created_date");
        if (utilDate != null) {
            org.setCreatedDate(new java.sql.Date(utilDate.getTime()));
        }
        org.setInvitationExpirationInterval(rs.getInt("invitation_exp_interval"));
        org.setMaxNumberOfUsers(rs.getBigDecimal("max_number_of_users").intValue());
        org.setCurrentNumberOfUsers(rs.getBigDecimal("current_number_of_users").intValue());

        org.setRepFullName(rs.getString("rep_full_name"));
        org.setCustomerNumber(rs.getString("customer_number"));
        return org;
    }

    /**
     * Lists every ACL entry of one resource as CataAclEntry objects, with privileges decoded from
     * flag strings to characters by parsePrivileges. An empty ACL gives an empty Enumeration, not
     * null.
     */
    static Enumeration getAclList(Connection connection, ResourceKey resourceKey) throws CataSecurityException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            UnsafeVector vec = new UnsafeVector();
            String sql = "select group_id, cata_user_id, cata_privileges, status from cata_resource_acl where resource_id = ?";
            stmt = connection.prepareStatement(sql);
            stmt.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
            rs = stmt.executeQuery();
            while (rs.next()) {
                GroupKey dGroupKey = new GroupKey(rs.getBigDecimal("group_id"));
                PersonKey dUserKey = null;
                // Person id 0 marks an entry for the whole group, reported with a null person key.
                if (rs.getBigDecimal("cata_user_id").equals(new BigDecimal("0"))) {
                    dUserKey = null;
                }
                else {
                    dUserKey = new PersonKey(rs.getBigDecimal("cata_user_id"));
                }

                CataAclEntry curAcl = new CataAclEntry(dGroupKey, dUserKey, parsePrivileges(rs.getString("cata_privileges")), rs.getString("status"));
                vec.addElement(curAcl);
            }
            return vec.elements();
        }
        catch (SQLException se) {
            Object args[] = {se};
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), se);
        }
        finally {
            // close the resultset and prepared statement
            try {
                rs.close();
            }
            catch (Exception e1) {}

            try {
                stmt.close();
            }
            catch (Exception e1) {}
        }
    }

  /**
   * Get the ids of the resources whose parent is the given resource.
   *
   * @param dbConn the database connection
   * @param parentId the id of the parent resource
   * @return Iterator of the child resource ids
   * @exception CataSecurityException if a database error occurs
   */
  private static java.util.Iterator getChildren(
      final java.sql.Connection dbConn, final java.math.BigDecimal parentId)
      throws CataSecurityException {
    // Ids are copied into a list before the finally block closes the result set, so the returned
    // iterator stays usable after the statement is gone; the recursive walks rely on this, since
    // they open new statements while iterating.
    java.util.LinkedList list = new java.util.LinkedList();
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt =
          dbConn.prepareStatement(
              "select cr1.resource_id from cata_resource cr1 where cr1.parent_resource_id = ?");
      stmt.setBigDecimal(1, parentId);
      rs = stmt.executeQuery();
      while (rs.next()) {
        // Read with scale 0, so ids come back as whole numbers.
        list.add(rs.getBigDecimal(1, 0));
      }
      return list.iterator();
    } catch (java.sql.SQLException sqle) {
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Get the full details of a group
   *
   * @return Group, or null if there is no such group
   * @exception CataSecurityException if a database error occurs
   */
  static com.ellavia.memsvc.Group getGroup(
      final java.sql.Connection dbConn, final com.ellavia.memsvc.GroupKey key)
      throws CataSecurityException {
    // Looks a group up by id and reuses the given key in the result instead of rebuilding it from
    // the row; null comes back when no row matches.
    com.ellavia.memsvc.Group ret = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt =
          dbConn.prepareStatement(
              "SELECT org_id, group_name, group_desc, group_type FROM cata_group WHERE group_id = ?");
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) key).getId());
      rs = stmt.executeQuery();
      if (rs.next()) {
        ret =
            new com.ellavia.memsvc.Group(
                key,
                new com.ellavia.memsvc.OrganizationKey(rs.getBigDecimal("org_id")),
                rs.getString("group_name"),
                rs.getString("group_desc"));
        ret.setType(rs.getString("group_type"));
      }
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException rse) {
      MemsvcContext.getLogger().print(Logger.DEBUG, rse);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = rse;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, rse);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }
    return ret;
  }

  /**
   * Get the full details of a group
   *
   * @return Group, or null if there is no such group
   * @exception CataSecurityException if a database error occurs
   */
  static com.ellavia.memsvc.Group getGroup(
      final java.sql.Connection dbConn,
      final String groupName,
      final com.ellavia.memsvc.OrganizationKey orgKey)
      throws CataSecurityException {
    // Looks a group up by organization id and name through the cata_group_v view, reusing the
    // given name and org key in the result; null when no row matches.
    com.ellavia.memsvc.Group ret = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      String query =
          "SELECT group_id, group_type, group_desc FROM cata_group_v WHERE org_id = ? AND group_name = ?";
      stmt = dbConn.prepareStatement(query);
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) orgKey).getId());
      stmt.setString(2, groupName);
      rs = stmt.executeQuery();
      if (rs.next()) {
        ret =
            new com.ellavia.memsvc.Group(
                new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id")),
                orgKey,
                groupName,
                rs.getString("group_desc"));
        ret.setType(rs.getString("group_type"));
      }
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }

    return ret;
  }

  /**
   * Get the full details of a group
   *
   * @return Group, or null if there is no such group
   * @exception CataSecurityException if a database error occurs
   */
  static com.ellavia.memsvc.Group getGroup(
      final java.sql.Connection dbConn, final String groupName, final String orgName)
      throws CataSecurityException {
    // Same lookup keyed by organization name instead of id, so the org key in the result is built
    // from the view's org_id column.
    com.ellavia.memsvc.Group ret = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt =
          dbConn.prepareStatement(
              "SELECT group_id, org_id, group_desc, group_type FROM cata_group_v WHERE org_name = ? AND group_name = ?");
      stmt.setString(1, orgName);
      stmt.setString(2, groupName);
      rs = stmt.executeQuery();
      if (rs.next()) {
        ret =
            new com.ellavia.memsvc.Group(
                new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id")),
                new com.ellavia.memsvc.OrganizationKey(rs.getBigDecimal("org_id")),
                groupName,
                rs.getString("group_desc"));
        ret.setType(rs.getString("group_type"));
      }
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }

    return ret;
  }

  /**
   * Get a list of all the group keys for an organisation.
   *
   * @return Enumeration of group keys
   * @exception CataSecurityException if a database error occurs
   */
  static java.util.Enumeration getGroupKeyList(
      final java.sql.Connection dbConn, final com.ellavia.memsvc.OrganizationKey orgKey)
      throws CataSecurityException {
    // Collects only the ids of an organization's groups, each read with scale 0;
    // removeGroup(Connection, OrganizationKey) walks this list. An organization without groups
    // gives an empty Enumeration.
    com.ellavia.memsvc.impl.util.UnsafeVector vec =
        new com.ellavia.memsvc.impl.util.UnsafeVector();
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt = dbConn.prepareStatement("select group_id" + " from cata_group where org_id = ?");
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) orgKey).getId());
      rs = stmt.executeQuery();
      while (rs.next() == true) {
        vec.addElement(
            new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id", 0)));
      }
      return vec.elements();
    } catch (java.sql.SQLException sqle) {
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Get a list of all the Groups that belong to the given Organization
   *
   * @return Enumeration of Groups
   * @exception CataSecurityException if a database error occurs
   */
  static java.util.Enumeration getGroupList(
      final java.sql.Connection dbConn, final com.ellavia.memsvc.OrganizationKey orgKey)
      throws CataSecurityException {
    // Returns full Group objects for one organization, reusing the passed org key in each, as an
    // Enumeration that is empty rather than null when there are none.
    com.ellavia.memsvc.impl.util.UnsafeVector vec =
        new com.ellavia.memsvc.impl.util.UnsafeVector();
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt =
          dbConn.prepareStatement(
              "select group_id, group_name, group_desc, group_type from cata_group where org_id = ?");
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) orgKey).getId());
      rs = stmt.executeQuery();
      while (rs.next() == true) {
        com.ellavia.memsvc.Group toAdd =
            new com.ellavia.memsvc.Group(
                new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id")),
                orgKey,
                rs.getString("group_name"),
                rs.getString("group_desc"));
        toAdd.setType(rs.getString("group_type"));
        vec.addElement(toAdd);
      }
      return vec.elements();
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException rse) {
      MemsvcContext.getLogger().print(Logger.DEBUG, rse);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = rse;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, rse);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Get a list of all the Groups that the given Person belongs to, irrespective of the Organization
   * to which the group belongs
   *
   * @return Enumeration of Groups
   * @exception CataSecurityException if a database error occurs
   */
  static java.util.Enumeration getGroupList(
      final java.sql.Connection dbConn, final com.ellavia.memsvc.PersonKey userKey)
      throws CataSecurityException {
    // Joins groups with membership rows, so every group linked to the person is listed whatever
    // organization owns it.
    com.ellavia.memsvc.impl.util.UnsafeVector vec =
        new com.ellavia.memsvc.impl.util.UnsafeVector();
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt =
          dbConn.prepareStatement(
              "select cg.group_id, cg.org_id, cg.group_name, cg.group_desc, cg.group_type from "
                  + "cata_group cg, cata_user_group cug where cg.group_id = cug.group_id"
                  + " and cug.cata_user_id= ?");
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) userKey).getId());
      rs = stmt.executeQuery();
      while (rs.next() == true) {
        com.ellavia.memsvc.Group toAdd =
            new com.ellavia.memsvc.Group(
                new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id")),
                new com.ellavia.memsvc.OrganizationKey(rs.getBigDecimal("org_id")),
                rs.getString("group_name"),
                rs.getString("group_desc"));
        toAdd.setType(rs.getString("group_type"));
        vec.addElement(toAdd);
      }
      return vec.elements();
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException rse) {
      MemsvcContext.getLogger().print(Logger.DEBUG, rse);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = rse;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, rse);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Get the Groups through which the given Person appears in the acl of the given Resource, for
   * resources with status 1.
   *
   * @param dbConn Connection - the database connection
   * @param userKey the person's key
   * @param resKey The resource key
   * @return List of Group, or null if there are none
   * @exception CataSecurityException if a database error occurs
   * @exception CataInsufficientPrivilegeException
   */
  static java.util.List getGroupList(
      final java.sql.Connection dbConn,
      final com.ellavia.memsvc.PersonKey userKey,
      final com.ellavia.memsvc.ResourceKey resKey)
      throws CataInsufficientPrivilegeException, CataSecurityException {
    // Reads the ACL view for rows naming this person on this resource, joined to the group each
    // row goes through; resource_status = 1 limits it to enabled resources, the value the
    // getResource methods read as enabled. Returns null, not an empty list, when nothing matches,
    // so callers must test for null.
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs;
    try {
      java.util.List list;
      String query =
          "select g.org_id, g.group_id, g.group_name, g.group_desc, g.group_type"
              + " from cata_resource_acl_v acl, cata_group g"
              + " where acl.resource_id = ? and acl.cata_user_id = ?"
              + " and acl.resource_status = 1"
              + " and acl.group_id = g.group_id";
      stmt = dbConn.prepareStatement(query);
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) resKey).getId());
      stmt.setBigDecimal(2, ((com.ellavia.memsvc.ObjectKey) userKey).getId());
      rs = stmt.executeQuery();

      if (rs.next() == true) {
        list = new java.util.LinkedList();
        do {
          com.ellavia.memsvc.Group sg =
              new com.ellavia.memsvc.Group(
                  new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id")),
                  new com.ellavia.memsvc.OrganizationKey(rs.getBigDecimal("org_id")),
                  rs.getString("group_name"),
                  rs.getString("group_desc"));
          sg.setType(rs.getString("group_type"));
          list.add(sg);
        } while (rs.next() == true);
        return list;
      }
      return null;
    } catch (java.sql.SQLException sqle) {
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException e) {
      e.printStackTrace();
      MemsvcContext.getLogger().print(Logger.DEBUG, e);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = e;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, e);
    } finally {
      try {
        stmt.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Lists the groups holding a group-wide entry (person id 0) on an enabled resource, as a List;
   * aCopy stays null when the first next() finds no row, which is the null return.
   */
  static List getGroupList (Connection con, ResourceKey key)
    throws CataInsufficientPrivilegeException, CataSecurityException {

      PreparedStatement statement = null;
      ResultSet sqlResult = null;
      List aCopy = null;

      try {
        // prepare a context specific sql query
        String sBaseSql = new StringBuffer("select g.org_id, g.group_id, ")
          .append("g.group_name, g.group_desc, g.group_type ")
          .append("from cata_resource_acl_v acl, cata_group g ")
          .append("where acl.resource_id = ? ")
          .append("and acl.resource_status = 1 ")
          .append("and acl.cata_user_id = 0 ")
          .append("and acl.group_id = g.group_id").toString();

        // execute query
        statement = con.prepareStatement(sBaseSql);
        statement.setBigDecimal(1, ((ObjectKey)key).getId());
        sqlResult = statement.executeQuery();

        if (sqlResult.next()) {
          // Construct the Group objects to be returned
          GroupKey groupKey = null;
          List aTempCopy = new ArrayList();
          do {
            groupKey = new GroupKey(sqlResult.getBigDecimal("group_id"));
            OrganizationKey organizationKey = new OrganizationKey(sqlResult.getBigDecimal("org_id"));

            Group temp = new Group(groupKey, organizationKey, sqlResult.getString("group_name"), sqlResult.getString("group_desc") );
            temp.setType(sqlResult.getString("group_type"));
            aTempCopy.add(temp);
          }
          while (sqlResult.next());

          aCopy = aTempCopy;

        }
      } catch (SQLException sql) {
        MemsvcContext.getLogger().print(Logger.ERROR, sql);
        Object[] params = { sql };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
            params
          ), sql);
      } catch (RuntimeException re) {
        MemsvcContext.getLogger().print(Logger.DEBUG, re);
        Object[] params = { re };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
            params
          ), re);
      } finally {
        // Closing a JDBC statement also closes its current result set, so the second close has
        // nothing left to do when the first succeeds.
        try { statement.close(); } catch (Exception e) { };
        try { sqlResult.close(); } catch (Exception e) { };
      }

      return aCopy;
  }

  /**
   * Returns a copy of the known infrastructure service names.
   *
   * @return List List of infrastructure service names.
   */
  static List getInfraServiceNameList() {
     // The copy lets callers change the returned list without touching the set that validation
     // reads.
     List copy = new ArrayList(infraServiceNames);
     return copy;
  }

  /**
   * Draws the next contact id through DBUtil on the caller's connection, whereas the other id
   * helpers go through SequenceManager without it; a failure becomes CataSecurityException with
   * the sequence message and a contact_id label.
   */
  private static BigDecimal getNextContactId(Connection con) throws CataSecurityException {
    BigDecimal id = null;
    try {
      id = DBUtil.getNextSeqNumber(con, "cata_contact_id_seq");
    }
    catch (SQLException sqe) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqe);
      MemsvcContext.getLogger().debug("errorCode="+sqe.getErrorCode()+",sqlState="+sqe.getSQLState());
      Object[] params = { "contact_id", sqe };
      throw new CataSecurityException(
        MessageFormat.format(
          MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
          params
        ), sqe);
    }

    return id;
  }

  /**
   * Each id helper wraps any failure of getNextSeqNumber in CataSecurityException with the
   * "memsvc.err.seq" message and a label for the kind of id, here "group ID".
   */
  private static BigDecimal getNextGroupId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_group_id_seq");
    } catch (Exception e) {
       MemsvcContext.getLogger().print(Logger.DEBUG, e);
       Object[] params = { "group ID", e };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), e);
    }
    return id;
  }

  /**
   * Same pattern for organization ids.
   */
  private static BigDecimal getNextOrgId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_org_id_seq");
    } catch (Exception ex) {
       MemsvcContext.getLogger().print(Logger.DEBUG, ex);
       Object[] params = { "org ID", ex };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), ex);
    }

    return id;
  }

  /**
   * Same pattern for resource ids; createResource calls it only after validation, so invalid input
   * uses no id.
   */
  private static BigDecimal getNextResourceId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_resource_id_seq");
    } catch (Exception ex) {
       MemsvcContext.getLogger().print(Logger.DEBUG, ex);
       Object[] params = { "resource ID", ex };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), ex);
    }

    return id;
  }

  /**
   * Single point through which group, organization, resource and user-group ids are taken from
   * their named sequences.
   */
  private static BigDecimal getNextSeqNumber (String seqName) throws Exception {
    return SequenceManager.nextValue(seqName);
  }

  /**
   * Ids for membership rows, used by addPrincipalToGroup.
   */
  private static BigDecimal getNextUGId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_user_group_id_seq");
    } catch (Exception e) {
       MemsvcContext.getLogger().print(Logger.DEBUG, e);
       Object[] params = { "user_group_id", e };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), e);
    }
    return id;
  }

  /**
   * Returns the status of the organization owning a group, reached by joining the group to its
   * organization; a missing group gives CataNotFoundException. The queries in this class treat
   * status 1 as active.
   */
  static int getOrgStatus(Connection con, GroupKey key)
    throws CataNotFoundException, CataSecurityException {
    
      PreparedStatement statement = null;
      ResultSet sqlResult = null;

      try {
        // prepare a context specific sql query
        String sBaseSql = new StringBuffer("select b.status_id ")
          .append("from cata_group a, cata_org b ")
          .append("where a.group_id = ? ")
          .append("and a.org_id = b.org_id").toString();

        // execute query
        statement = con.prepareStatement(sBaseSql);
        statement.setBigDecimal(1, ((ObjectKey)key).getId());
        sqlResult = statement.executeQuery();

        if (sqlResult.next()) {
          return sqlResult.getInt(1);
        }
        else {
          // group not found
          Object[] params = { key };
          throw new CataNotFoundException(
            MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.group"),
              params
            ));
        }
      } catch (SQLException sql) {
        MemsvcContext.getLogger().print(Logger.ERROR, sql);
        Object[] params = { sql };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
            params
          ), sql);
      } finally {
        try { statement.close(); } catch (Exception e) { };
        try { sqlResult.close(); } catch (Exception e) { };
      }
  }

  /**
   * Reads an organization's status directly; getPrivileges, getPrivilegesBatch and the
   * principal-based getResourceList call this with the principal's org key and stop unless it is
   * 1.
   */
  static int getOrgStatus(Connection con, OrganizationKey key)
    throws CataNotFoundException, CataSecurityException {
    
      PreparedStatement statement = null;
      ResultSet sqlResult = null;

      try {
        // prepare a sql query
        String sBaseSql = "select status_id from cata_org where org_id = ?";

        // execute query
        statement = con.prepareStatement(sBaseSql);
        statement.setBigDecimal(1, ((ObjectKey)key).getId());
        sqlResult = statement.executeQuery();

        if (sqlResult.next()) {
          return sqlResult.getInt(1);
        }
        else {
          // organization not found
          Object[] params = { key };
          throw new CataNotFoundException(
            MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.org"),
              params
            ));
        }
      } catch (SQLException sql) {
        MemsvcContext.getLogger().print(Logger.ERROR, sql);
        Object[] params = { sql };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
            params
          ), sql);
      } finally {
        try { statement.close(); } catch (Exception e) { };
        try { sqlResult.close(); } catch (Exception e) { };
      }
  }

  /**
   * Status of the organization a person belongs to; the person-keyed getResourceList overloads
   * return early unless it is 1.
   */
  static int getOrgStatus(Connection con, PersonKey key)
    throws CataNotFoundException, CataSecurityException {
    
      PreparedStatement statement = null;
      ResultSet sqlResult = null;

      try {
        // prepare a context specific sql query
        String sBaseSql = new StringBuffer("select b.status_id ")
          .append("from cata_user a, cata_org b ")
          .append("where a.cata_user_id = ? ")
          .append("and a.org_id = b.org_id").toString();

        // execute query
        statement = con.prepareStatement(sBaseSql);
        statement.setBigDecimal(1, ((ObjectKey)key).getId());
        sqlResult = statement.executeQuery();

        if (sqlResult.next()) {
          return sqlResult.getInt(1);
        }
        else {
          // user not found
          Object[] params = { key };
          throw new CataNotFoundException(
            MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.user"),
              params
            ));
        }
      } catch (SQLException sql) {
        MemsvcContext.getLogger().print(Logger.ERROR, sql);
        Object[] params = { sql };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
            params
          ), sql);
      } finally {
        try { statement.close(); } catch (Exception e) { };
        try { sqlResult.close(); } catch (Exception e) { };
      }
  }

  /**
   * Status of the organization that owns a resource, through the resource's org_id.
   */
  static int getOrgStatus(Connection con, ResourceKey key)
    throws CataNotFoundException, CataSecurityException {
    
      PreparedStatement statement = null;
      ResultSet sqlResult = null;

      try {
        // prepare a context specific sql query
        String sBaseSql = new StringBuffer("select b.status_id ")
          .append("from cata_resource a, cata_org b ")
          .append("where a.resource_id = ? ")
          .append("and a.org_id = b.org_id").toString();

        // execute query
        statement = con.prepareStatement(sBaseSql);
        statement.setBigDecimal(1, ((ObjectKey)key).getId());
        sqlResult = statement.executeQuery();

        if (sqlResult.next()) {
          return sqlResult.getInt(1);
        }
        else {
          // resource not found
          Object[] params = { key };
          throw new CataNotFoundException(
            MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.resource"),
              params
            ));
        }
      } catch (SQLException sql) {
        MemsvcContext.getLogger().print(Logger.ERROR, sql);
        Object[] params = { sql };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
            params
          ), sql);
      } finally {
        try { statement.close(); } catch (Exception e) { };
        try { sqlResult.close(); } catch (Exception e) { };
      }
  }

  /**
  * Returns the organization resource for the given key.
  */
  static Organization getOrganization(Connection con, OrganizationKey key) throws CataSecurityException {

    // Reads one organization by key, or null if none. A failure is parked in e and turned into an
    // exception after the finally block has closed the statement; the returns inside the try skip
    // that tail, so it only runs when a catch clause has set e.
    PreparedStatement statement = null;
    ResultSet sqlResult = null;
    Exception e = null;

    try {
      // prepare sql query
      String sqlString = new StringBuffer("select ")
        .append(ORG_COLUMNS)
        .append(" from cata_org where org_id = ?").toString();

      // Maps the database contact type to SQLDataContact on the connection's type map, which the
      // casts in fetchOrg depend on.
      con.getTypeMap().put("CATA_CONTACT_T", SQLDataContact.class);
      statement = con.prepareStatement(sqlString);

      // execute query
      statement.setBigDecimal(1, ((ObjectKey)key).getId());
      sqlResult = statement.executeQuery();

      if (sqlResult.next()) {
        return fetchOrg(sqlResult);
      }
      else {
        return null;
      }
    } catch (SQLException sqle) {
      e = sqle;
    } catch (RuntimeException re) {
      e = re;
    } finally {
      try { statement.close(); } catch (Exception ex) { };
      try { if (sqlResult != null) sqlResult.close(); } catch (Exception ex) { };
    }

    MemsvcContext.getLogger().print(Logger.DEBUG, e);
    // SQL errors and unchecked errors get different message keys.
    if (e instanceof SQLException) {
      Object[] params = { e };
      throw new CataSecurityException(
        MessageFormat.format(
          MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
          params
        ), e);
    }
    else {
      Object[] params = { e };
      throw new CataSecurityException(
        MessageFormat.format(
          MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
          params
        ), e);
    }
  }

  /**
  * Returns an organization key for a given organization name,
  * or null if there is no such organization.
  */
  static OrganizationKey getOrganizationKey(Connection con, String orgName) throws CataSecurityException {

    // Maps an organization name to its key, or null when no organization has that name; the id is
    // read with scale 0.
    PreparedStatement statement = null;
    ResultSet sqlResult = null;

    try {
      // execute query
      statement = con.prepareStatement("select org_id from cata_org where org_name = ?");
      statement.setString(1, orgName);
      sqlResult = statement.executeQuery();

      if (sqlResult.next()) {
        return new OrganizationKey(sqlResult.getBigDecimal("org_id", 0));
      }
      else {
        return null;
      }
    } catch (SQLException sql) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sql);
      Object[] params = { sql };
      throw new CataSecurityException(
        MessageFormat.format(
          MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
          params
        ), sql);
    } finally {
      try { sqlResult.close(); } catch (Exception e) { };
      try { statement.close(); } catch (Exception e) { };
    }
  }

    /**
     * Reads every organization through fetchOrg after registering the contact type mapping; an
     * empty table gives an empty Enumeration.
     */
    static Enumeration getOrganizationList(Connection conn)
            throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            UnsafeVector vdata = new UnsafeVector();
            StringBuffer buf = new StringBuffer("SELECT ");
            buf.append(ORG_COLUMNS);
            buf.append(" FROM cata_org");
            String query = buf.toString();

            // Map the contact object type to its SQLData implementation
            conn.getTypeMap().put("CATA_CONTACT_T", SQLDataContact.class);

            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            while (rs.next()) {
                vdata.addElement(fetchOrg(rs));
            }
            return vdata.elements();
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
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

    /**
     * Returns a resource's parent as a full Resource, or null when the resource does not exist or
     * has no parent. The parent is loaded by a second query through getResource while this result
     * set is still open on the same connection.
     */
    static Resource getParentResource(
        Connection conn,
        ResourceKey reskey)
        throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps =
                conn.prepareStatement("select parent_resource_id from cata_resource where resource_id = ?");
            ps.setBigDecimal(1, ((ObjectKey) reskey).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                BigDecimal parentid = rs.getBigDecimal(1, 0);
                // -1 marks a resource without a parent
                if (! parentid.equals(BigDecimal.valueOf(-1))) {
                    return getResource(conn, parentid);
                }
            }

            return null;
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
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

    /**
     * Lists a group's members as CataPrincipalImpl objects built from the principal view, each
     * keeping its own organization key; an empty group gives an empty Enumeration.
     */
    static Enumeration getPrincipalList(Connection conn, GroupKey groupkey)
            throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            UnsafeVector vdata = new UnsafeVector();
            String query =
                "select cu.cata_user_id, cu.cata_user_login, cu.first_name, cu.last_name, cu.org_id from cata_principal_v cu, cata_user_group cug where cu.cata_user_id = cug.cata_user_id and cug.group_id=?";
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) groupkey).getId());
            rs = ps.executeQuery();
            while (rs.next()) {
                PersonKey pk =
                    new PersonKey(rs.getBigDecimal("cata_user_id"));
                OrganizationKey orgkey =
                    new OrganizationKey(rs.getBigDecimal("org_id"));
                CataPrincipalImpl p =
                    new CataPrincipalImpl(
                        pk,
                        rs.getString("cata_user_login"),
                        rs.getString("first_name"),
                        rs.getString("last_name"),
                        orgkey);
                vdata.addElement(p);
            }
            return vdata.elements();
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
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

    /**
     * Members of a group restricted to one organization, as a LinkedList, or null when none match.
     */
    static List getPrincipalList(
        Connection conn,
        GroupKey groupkey,
        OrganizationKey orgid)
        throws
            CataInsufficientPrivilegeException,
            CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String query =
                "select cu.cata_user_id, cu.cata_user_login, cu.first_name, cu.last_name, cu.org_id from cata_principal_v cu, cata_user_group cug where cu.cata_user_id = cug.cata_user_id and cug.group_id = ? and cu.org_id = ?";
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) groupkey).getId());
            ps.setBigDecimal(2, ((ObjectKey) orgid).getId());
            rs = ps.executeQuery();
            if (rs.next()) {
                LinkedList vdata = new LinkedList();
                do {
                    PersonKey pk =
                        new PersonKey(rs.getBigDecimal("cata_user_id"));
                    OrganizationKey org_id =
                        new OrganizationKey(rs.getBigDecimal("org_id"));
                    CataPrincipalImpl p =
                        new CataPrincipalImpl(
                            pk,
                            rs.getString("cata_user_login"),
                            rs.getString("first_name"),
                            rs.getString("last_name"),
                            org_id);
                    vdata.add(p);
                } while (rs.next());
                return vdata;
            }

            return null;
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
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

    /**
     * Every principal of an organization; the passed org key is put into each principal instead of
     * one read from the row, and no group filter applies.
     */
    static Enumeration getPrincipalList(Connection conn, OrganizationKey orgkey)
            throws CataSecurityException {

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            UnsafeVector vdata = new UnsafeVector();
            String query =
                "select cata_user_id, cata_user_login, first_name, last_name, org_id from cata_principal_v where org_id = ?";
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) orgkey).getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
                PersonKey pk =
                    new PersonKey(rs.getBigDecimal("cata_user_id", 0));
                CataPrincipalImpl p =
                    new CataPrincipalImpl(
                        pk,
                        rs.getString("cata_user_login"),
                        rs.getString("first_name"),
                        rs.getString("last_name"),
                        orgkey);
                vdata.addElement(p);
            }
            return vdata.elements();
        } catch (SQLException e) {
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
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

    /*
     * Lists the principals that hold a role on the given resource.
     */
    static List getPrincipalList(Connection conn, ResourceKey reskey)
            throws
                CataInsufficientPrivilegeException,
                CataSecurityException {
        // Finds distinct people holding a person-specific ACL entry on the resource through a
        // group whose type is "role"; group-wide rows (person 0) are excluded. Returns null when
        // nobody matches.
        String query =
            "select distinct a.org_id, a.cata_user_id, a.cata_user_login, a.first_name, a.last_name from cata_principal_v a, cata_resource_acl b, cata_group c where b.resource_id = ? and b.cata_user_id != 0 and a.cata_user_id = b.cata_user_id and b.group_id = c.group_id and c.group_type = ?";

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) reskey).getId());
            ps.setString(2, "role");
            rs = ps.executeQuery();

            if (rs.next()) {
                ArrayList vdata = new ArrayList();
                do {
                    PersonKey pk =
                        new PersonKey(rs.getBigDecimal("cata_user_id"));
                    OrganizationKey org_id =
                        new OrganizationKey(rs.getBigDecimal("org_id"));
                    CataPrincipalImpl p =
                        new CataPrincipalImpl(
                            pk,
                            rs.getString("cata_user_login"),
                            rs.getString("first_name"),
                            rs.getString("last_name"),
                            org_id);
                    vdata.add(p);
                } while (rs.next());
                return vdata;
            }

            return null;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } catch (RuntimeException e1) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e1);
            Object[] objs = {e1};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.runtime.common"),
                    objs),
                e1);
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

    /**
     * Same as the previous overload but for one role group, which isRole must confirm first: a
     * group of another type gives CataInvalidDataException and a missing one CataNotFoundException
     * before the query runs.
     */
    static List getPrincipalList(
        Connection conn,
        ResourceKey reskey,
        GroupKey rolekey)
        throws
            CataInsufficientPrivilegeException,
            CataNotFoundException,
            CataInvalidDataException,
            CataSecurityException {

        // Ensure that rolekey is indeed a role
        if (!isRole(conn, rolekey)) {
            Object[] objs1 = {rolekey};
            throw new CataInvalidDataException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.invalid.role"),
                    objs1));
        }

        String query =
            "select distinct a.org_id, a.cata_user_id, a.cata_user_login, a.first_name, a.last_name from cata_principal_v a, cata_resource_acl b where b.resource_id = ? and b.group_id = ? and b.cata_user_id != 0 and a.cata_user_id = b.cata_user_id";

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(query);
            ps.setBigDecimal(1, ((ObjectKey) reskey).getId());
            ps.setBigDecimal(2, ((ObjectKey) rolekey).getId());
            rs = ps.executeQuery();

            if (rs.next()) {
                ArrayList vdata = new ArrayList();
                do {
                    PersonKey pk =
                        new PersonKey(rs.getBigDecimal("cata_user_id"));
                    OrganizationKey org_id =
                        new OrganizationKey(rs.getBigDecimal("org_id"));
                    CataPrincipalImpl p =
                        new CataPrincipalImpl(
                            pk,
                            rs.getString("cata_user_login"),
                            rs.getString("first_name"),
                            rs.getString("last_name"),
                            org_id);
                    vdata.add(p);
                } while (rs.next());
                return vdata;
            }

            return null;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            Object[] objs = {e};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.database.common"),
                    objs),
                e);
        } catch (RuntimeException e1) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e1);
            Object[] objs = {e1};
            throw new CataSecurityException(
                MessageFormat.format(
                    MemsvcResourceBundles
                        .getErrMsgBundle()
                        .getString("memsvc.err.runtime.common"),
                    objs),
                e1);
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

	// Methods with package level access

	/**
	 *	Get a collection of users registered for a resource,
	 *  optionally restricted to certain groups.
	 *
	 *	@param	conn		- connection
	 *	@param	rkey		- resource in question
	 *	@param	glist		- list of GroupKeys to consider
	 *					(can be null to look at all users)
	 *
	 *	@return		A collection of Principals
	 *
	 *	@exception		CataInsufficientPrivilegeException if no access
	 *	@exception		CataSecurityException on db error
	 */
	static Map getPrincipalList(
		Connection conn,
		ResourceKey rkey,
		Set glist
		)
		throws
			CataInsufficientPrivilegeException,
			CataSecurityException
	{

		// Builds the query in pieces: principal columns plus PRIV_COLUMNS_SQL, grouped per person
		// by GRPBY_SQL, optionally limited to a set of groups by an IN list with one placeholder
		// per group. Each principal in the returned map carries the privilege characters merged by
		// addToPrivileges; null comes back when no ACL row on the enabled resource names a
		// specific person.
		ResultSet rset = null;
		PreparedStatement stmt = null;

		try
		{
			StringBuffer sqlbuf = new StringBuffer(
				"select p.org_id, p.cata_user_id, p.cata_user_login, "
				+ "p.first_name, p.last_name, ")
				.append(PRIV_COLUMNS_SQL)
				.append(" from "
					+ "cata_resource_acl_v acl, cata_principal_v p"
					+ " where acl.resource_id = ?"
					+ " and acl.resource_status = 1"
					+ " and acl.cata_user_id = p.cata_user_id");

			final String GRPBY_SQL =
				" group by p.cata_user_id, p.org_id, p.cata_user_login, "
				+ "p.first_name, p.last_name";

			java.math.BigDecimal resid = ((ObjectKey) rkey).getId();
			java.math.BigDecimal gid = null;

			//second arg of PreparedStatement.setBigDecimal() can't be null

			Object[] gidAry = null;

			// Without groups, the GROUP BY follows the resource and status filters directly.
			if ((glist == null) || (glist.isEmpty()))
			{
				sqlbuf.append(GRPBY_SQL);
			}
			else
			{
				sqlbuf.append(" and acl.group_id in (");
				int i = 0;
				gidAry = glist.toArray();
				// Writes n-1 "?," and then "?)": three groups give " and acl.group_id in (?,?,?)".
				for (i = gidAry.length; i > 1; --i)
				{
					sqlbuf.append("?,");
				}
				sqlbuf.append("?)");
			 	sqlbuf.append(GRPBY_SQL);
			}

			MemsvcContext.getLogger().debug(
				new StringBuffer("sql=").append(sqlbuf.toString()).toString());

			stmt = conn.prepareStatement(sqlbuf.toString());
			int i = 1;
			stmt.setBigDecimal(i++, resid);

			// Group ids are bound from the last array element to the first, after the resource id
			// at position 1; order inside an IN list does not change the result. Every element
			// must be a GroupKey.
			if (gidAry != null)
			{
				for (int j = gidAry.length -1; j > -1; --j)
				{
					gid = ((GroupKey) gidAry[j]).getId(); // prevent unreported
					// class cast exception
					stmt.setBigDecimal(i++, gid);
				}
			}
			rset = stmt.executeQuery();

			// Null rather than an empty map tells the caller that no principal matched.
			if (rset.next() == false)
			{
				// No principals found
				return null;
			}

			HashMap res = new HashMap();
			do
			{
				// Form the priciponal key and principal
				CataPrincipalImpl p =
					new CataPrincipalImpl(
						new PersonKey(rset.getBigDecimal("cata_user_id")),
						rset.getString("cata_user_login"),
						rset.getString("first_name"),
						rset.getString("last_name"),
						new OrganizationKey(rset.getBigDecimal("org_id")));

				StringBuffer privileges = new StringBuffer();
				addToPrivileges(privileges, rset);
				// The map is a HashMap keyed by the principal object, so lookups in it depend on
				// CataPrincipalImpl's equals and hashCode.
				res.put(p, privileges.toString());
			}
			while (rset.next() == true);
			return res;
		}
		catch (SQLException sqle)
		{
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(MemsvcResourceBundles
					.getErrMsgBundle().getString("memsvc.err.database.common")
						, args), sqle );
		}
		finally
		{
			try
			{
				rset.close();
			}
			catch (Exception e) {}

			try
			{
				stmt.close();
			}
			catch (Exception e) {}
		}
	} // end getPrincipalList(-, -, -)


	/**
	 *	Get all the Principals for a set of groups
	 *
	 *	@param	conn			- connection
	 *	@param	glist			- list of GroupKeys to consider
	 *					(can be null to look at all users)
	 *	@param	reqAllGroups	 Only retrieve principals that belong
     *  to each group in the glist
	 *	@param  okey The organization they belong to.
	 *                  If null then all allowed
	 *
	 *	@return		A collection of Principals
	 *
	 *	@exception		CataInsufficientPrivilegeException if no access
	 *	@exception		CataSecurityException on db error
	 */
	static List getPrincipalList(
		Connection conn,
		Set glist,
		boolean reqAllGroups,
		OrganizationKey okey
		)
		throws
			CataInsufficientPrivilegeException,
			CataSecurityException
	{
		// Picks one of two queries. When reqAllGroups is set and groups are given, the count form
		// keeps a person only if their memberships within the listed groups number exactly as many
		// as the groups; otherwise the exists form keeps anyone with at least one membership in
		// the listed groups, or in any group when none are listed. Returns a LinkedList of
		// principals, or null when none match.
		ResultSet rset = null;
		PreparedStatement stmt = null;

		try
		{
			String sql =
				"select p.cata_user_id, p.cata_user_login, p.first_name, "
				+ "p.last_name, p.org_id from cata_principal_v p "
				+ "where ? = (select count(*) from cata_user_group ug "
				+ "where ug.cata_user_id = p.cata_user_id";

		 	String sql1 =
				"select p.cata_user_id, p.cata_user_login, p.first_name, "
				+ "p.last_name, p.org_id from cata_principal_v p "
				+ "where exists (select group_id from cata_user_group ug "
				+ "where p.cata_user_id = ug.cata_user_id";

			Object[] gidAry = null;

			String inClause = null;

			//second arg of PreparedStatement.setBigDecimal() can't be null
            if (glist != null && glist.isEmpty() == false)
            {
    			// Groups {10, 20} give the clause " and ug.group_id in (?,?))", whose second
    			// parenthesis closes the subquery.
    			gidAry = glist.toArray();
    			StringBuffer sqlbuf = new StringBuffer(" and ug.group_id in (");

                for (int i = gidAry.length; i > 1; --i)
                    sqlbuf.append("?,");

                sqlbuf.append("?))");
                inClause = sqlbuf.toString();
            }

            StringBuffer fullsqlbuf;
            // With a null or empty group set the count form is never used, even when reqAllGroups
            // is set.
            if (reqAllGroups && gidAry != null)
            {
                fullsqlbuf = new StringBuffer(sql);
            }
            else
            {
                fullsqlbuf = new StringBuffer(sql1);
            }

            if (inClause != null)
            {
                fullsqlbuf.append(inClause);
            }
            else
            {
                // Without an IN list only the subquery's parenthesis needs closing.
                fullsqlbuf.append(")");
            }

            if (okey != null)
            {
                // Appended after the subquery has closed, so it filters the principal view by
                // organization.
                fullsqlbuf.append(" and org_id = ?");
            }

			MemsvcContext.getLogger().debug(
				new StringBuffer("sqlBuf=").append(fullsqlbuf).toString());

		 	stmt = conn.prepareStatement(fullsqlbuf.toString());

			java.math.BigDecimal gid = null;

			int i = 1;

			// Bind order follows the SQL text: the group count for the count form, then the group
			// ids from last to first, then the org id. For groups {10, 20} with reqAllGroups the
			// first value is 2.
			if (reqAllGroups && gidAry != null)
			{
				stmt.setBigDecimal(i++, java.math.BigDecimal.valueOf(gidAry.length));
			}

			if (gidAry != null)
			{
				for (int j = gidAry.length -1; j > -1; --j)
				{
					gid = ((GroupKey) gidAry[j]).getId();
					// prevent unreported class cast exception
					stmt.setBigDecimal(i++, gid);
				}
			}

			if (okey != null)
			{
				stmt.setBigDecimal(i++, ((ObjectKey) okey).getId());
			}
			rset = stmt.executeQuery();

			if (rset.next() == false)
			{
				// No principals found
				return null;
			}

			LinkedList res = new LinkedList();
			do
			{
				// Form the priciponal key and principal
				res.add(new CataPrincipalImpl(
						new PersonKey(rset.getBigDecimal("cata_user_id")),
						rset.getString("cata_user_login"),
						rset.getString("first_name"),
						rset.getString("last_name"),
						new OrganizationKey(rset.getBigDecimal("org_id"))
					)
				);
			}
			while (rset.next() == true);
			return res;
		}
		catch (SQLException sqle)
		{
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(
					MemsvcResourceBundles
						.getErrMsgBundle()
						.getString("memsvc.err.database.common")
					, args), sqle );
		}
		finally
		{
			try
			{
				rset.close();
			}
			catch (Exception e) {}

			try
			{
				stmt.close();
			}
			catch (Exception e) {}
		}
	} // end getPrincipalList(-, -, -,-)

	/**
	 *	Get the user's privileges for a given resource.
	 *	This is the set of privileges inherited from group
	 *	memberships and through explicit user privileges.
	 *
	 *	@param	conn				- connection
	 *	@param	p					- user & org in question
	 *	@param	rsckey				- resource in question
	 *
	 *	@return		String Privileges
	 *
	 *	@exception		CataSecurityException on db error
	 */
	static String getPrivileges(
		Connection conn,
		CataPrincipal p,
		ResourceKey rsckey
		)
		throws CataSecurityException
	{
		// Returns the privilege characters a principal holds on a resource, merging a direct grant
		// with grants through the person's active groups, or null when the principal's
		// organization is not active or no privilege exists. For administrators, as PolicyManager
		// decides, the query drops the org_status_id filters, so entries of organizations that are
		// not active still count. Both queries take the resource and person ids twice, once per
		// UNION half.
		PreparedStatement stmt = null;
		ResultSet rset = null;

		try
		{
			// First, ensure that current organization is ACTIVE
			// else allow no resources to be seen

			int orgStatus = getOrgStatus(conn, p.getOrgKey());
			// An inactive own organization hides everything, administrators included, since this
			// check comes before the admin test.
			if (orgStatus != 1)
			{
				return null;
			}

			// The group half qualifies cata_privileges as a.cata_privileges by replacing it inside
			// the shared column list.
			String sql =
				new StringBuffer("SELECT ")
					.append(PRIV_COLUMNS_SQL)
					.append(" FROM cata_access_resource_v ")
					.append("WHERE resource_id = ? AND cata_user_id = ? AND org_status_id = 1 ")
		    		.append("UNION ")	//group security
					.append("SELECT ")
					.append(StrFunc.replace(PRIV_COLUMNS_SQL, "cata_privileges", "a.cata_privileges"))
					.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
					.append("WHERE resource_id = ? AND a.group_id = b.group_id AND b.cata_user_id = ? AND a.org_status_id = 1").toString();

			
			//Administrators can view privs for objects outside of organization

			String sqlAdmin =
					new StringBuffer("SELECT ")
						.append(PRIV_COLUMNS_SQL)
						.append(" FROM cata_access_resource_v ")
						.append("WHERE resource_id = ? AND cata_user_id = ? ")
						.append("UNION ")	//group security
						.append("SELECT ")
						.append(StrFunc.replace(PRIV_COLUMNS_SQL, "cata_privileges", "a.cata_privileges"))
						.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
						.append("WHERE resource_id = ? AND a.group_id = b.group_id AND b.cata_user_id = ?").toString();


			if (PolicyManager.isAdmin(conn, p.getPersonKey()))
			{
				stmt = conn.prepareStatement(sqlAdmin);
			}
			else
			{
				stmt = conn.prepareStatement(sql);
			}
			stmt.setBigDecimal(1, ((ObjectKey) rsckey).getId());
			stmt.setBigDecimal(2, ((ObjectKey) p.getPersonKey()).getId());
			stmt.setBigDecimal(3, ((ObjectKey) rsckey).getId());
			stmt.setBigDecimal(4, ((ObjectKey) p.getPersonKey()).getId());
			rset = stmt.executeQuery();

			// No row at all means neither half of the UNION produced a result.
			if (rset.next() == false)
			{
				return null;
			}

			// A null priv1 is the aggregate of a UNION half without ACL rows; the UNION gives its
			// rows in no set order, so the other half's row is read. Null there too means no
			// privilege at all.
			if (rset.getBigDecimal("priv1") == null && rset.next() == false)
			{
				return null;
			}

			// the principal has some privilege, as calculated in the SQL above
			StringBuffer privileges = new StringBuffer();
			// Every remaining row adds its characters to one buffer, so a privilege granted both
			// directly and through a group is reported once.
			do
			{
				addToPrivileges(privileges, rset);
			}
			while (rset.next() == true);

			return privileges.toString();
		}
		catch (SQLException sqle)
		{
			MemsvcContext.getLogger().print(Logger.ERROR, sqle);
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(MemsvcResourceBundles
					.getErrMsgBundle().getString("memsvc.err.database.common")
						, args), sqle );
		}
		finally
		{
			try
			{
				// Close ResultSet object
				rset.close();
			}
			catch (Exception e)
			{}
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
		}
	} // end getPrivileges(-,-,-)


	/**
	 *	Get a set of resources and which privileges the principal has to each
	 *  in a batched query. Note that at the current time the resources should
	 *  all belong to the same resource type. This is no explicitly enforced by
	 *  this method.
	 *
     *  @param  conn View's connection
	 *	@param	p	Requesting user/org
	 *  @param  rsckeys set of ResourceKey objects
	 *
	 *	@return		Map of objects with privileges
     * @throws CataSecurityException on db error
     *
	 */
	static Map getPrivilegesBatch(
		Connection conn,
		CataPrincipal p,
		Set rsckeys
		)
		throws CataSecurityException
	{
		// Batch form of getPrivileges, returning a map from ResourceKey to privilege characters;
		// resources without privileges are absent, and an inactive own organization gives an empty
		// map. The resource ids are written into the SQL text, and the UNION result is ordered by
		// resource_id so the rows of one resource arrive together.
		PreparedStatement stmt = null;
		ResultSet rset = null;

		try
		{
			// First, ensure that current organization is ACTIVE
			// else allow no resources to be seen

			int orgStatus = getOrgStatus(conn, p.getOrgKey());
			if (orgStatus != 1)
			{
				return new HashMap();
			}

            // Each key is written with its toString and the final comma is overwritten with the
            // closing parenthesis: keys printing as 5 and 7 give "(5,7)".
            StringBuffer sb = new StringBuffer("(");
            for (Iterator i = rsckeys.iterator(); i.hasNext(); )
            {
                sb.append(i.next()).append(',');
            }
            sb.setCharAt(sb.length() - 1, ')');
			String screskes = sb.toString();

			String sql =
				new StringBuffer("SELECT resource_id, ")
					.append(PRIV_COLUMNS_SQL)
					.append(" FROM cata_access_resource_v ")
					.append("WHERE resource_id IN ").append(screskes)
					.append(" AND cata_user_id = ? AND org_status_id = 1 GROUP BY resource_id ")
		    		.append("UNION ")	//group security
					.append("SELECT a.resource_id, ")
					.append(PRIV_COLUMNS_SQL)
					.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
					.append("WHERE resource_id IN ").append(screskes)
					.append(" AND a.group_id = b.group_id AND b.cata_user_id = ? ")
					.append("AND a.org_status_id = 1 GROUP BY a.resource_id ORDER BY resource_id").toString();


			String sqlAdmin =
					new StringBuffer("SELECT resource_id, ")
						.append(PRIV_COLUMNS_SQL)
						.append(" FROM cata_access_resource_v ")
						.append("WHERE resource_id IN ").append(screskes)
						.append(" AND cata_user_id = ? GROUP BY resource_id ")
						.append("UNION ")	//group security
						.append("SELECT a.resource_id, ")
						.append(PRIV_COLUMNS_SQL)
						.append(" FROM cata_group_access_resource_v a, cata_user_activegroup_v b ")
						.append("WHERE resource_id IN ").append(screskes)
						.append(" AND a.group_id = b.group_id AND b.cata_user_id = ? ")
						.append("GROUP BY a.resource_id ORDER BY resource_id").toString();


			// Administrators get the variant without org_status_id filters, as in getPrivileges.
			if (PolicyManager.isAdmin(conn, p.getPersonKey()))
			{
				stmt = conn.prepareStatement(sqlAdmin);
			}
			else
			{
				stmt = conn.prepareStatement(sql);
			}
			java.math.BigDecimal cuid = ((ObjectKey) p.getPersonKey()).getId();
			// Only the two person ids are bound; the resource ids already sit in the text.
			stmt.setBigDecimal(1, cuid);
			stmt.setBigDecimal(2, cuid);
			rset = stmt.executeQuery();

            HashMap ret = new HashMap();
			if (rset.next() == false)
			{
				return ret;
			}

            // A change of id closes the current buffer: rows for 5, 5 and 7 put one merged entry
            // for 5 into the map when the 7 arrives, and the entry for 7 after the loop.
            java.math.BigDecimal curid = rset.getBigDecimal(1);
            // user possibly has some privs, as calculated in the SQL above;
            // rows are ordered by resource_id, so privileges are collected per resource
            StringBuffer buf = new StringBuffer();
			addToPrivileges(buf, rset);

            while (rset.next() == true)
            {
                java.math.BigDecimal compid = rset.getBigDecimal(1);
                if (!compid.equals(curid))
                {
                    ret.put(new ResourceKey(curid), buf.toString());
                    curid = compid;
                    buf = new StringBuffer();
                }
                addToPrivileges(buf, rset);
            }

            // Stores the last resource, which no later change of id would flush.
            ret.put(new ResourceKey(curid), buf.toString());
			return ret;
		}
		catch (SQLException sqle)
		{
			Object[] args = {sqle};
			throw new CataSecurityException(
				MessageFormat.format(MemsvcResourceBundles
					.getErrMsgBundle().getString("memsvc.err.database.common")
						, args), sqle );
		}
		finally
		{
			try
			{
				// Close ResultSet object
				rset.close();
			}
			catch (Exception e)
			{}
			try
			{
				stmt.close();
			}
			catch (Exception e)
			{}
		}
	} // end getPrivilegesBatch(-,-,-)

	/**
	 * Get a Resource identified by its infrastructure service name and id
	 * @param     infraServiceName  the infrastructure service name
	 * @param     infraServiceId    the infrastructure service id
	 * @return    a Resource, or null if none matches
	 */
	static Resource getResource(Connection con, String infraServiceName,
								String infraServiceId)
		throws CataSecurityException
	{
		// Finds a resource by its infra service name and id, or null; only the first matching row
		// is read.
		PreparedStatement ps = null;
		ResultSet rs = null;

		Resource resource = null;
		try {
			ps = con.prepareStatement(
				"select " 
				+ "org_id, "
				+ "resource_name, " 
				+ "resource_desc, "
				+ "resource_type, " 
				+ "parent_resource_id, " 
				+ "resource_id, "
				+ "resource_status "
				+ "from cata_resource " 
				+ "where infra_svc_name = ? and infra_svc_id = ?");
			
			int iq = 1;
			ps.setString(iq++, infraServiceName);
			ps.setString(iq++, infraServiceId);
			rs = ps.executeQuery();
			if (rs.next()) {
				int i = 1;
				BigDecimal orgId = rs.getBigDecimal(i++, 0);
				String name = rs.getString(i++);
				String desc = rs.getString(i++);
				String resType = rs.getString(i++);
				BigDecimal parentRid = rs.getBigDecimal(i++, 0);
				BigDecimal rid = rs.getBigDecimal(i++, 0);
				BigDecimal rsBD = rs.getBigDecimal(i++, 0);
				// Status 1 means enabled; any other value means disabled.
				boolean enabled = rsBD.intValue() == 1;
				resource = new Resource(new ResourceKey(parentRid),
										new ResourceKey(rid),
										new OrganizationKey(orgId), name);
				// Added optional infra services info
				resource.setDescription(desc);
				resource.setType(resType);
				resource.setInfraServiceName(infraServiceName);
				resource.setInfraServiceId(infraServiceId);
				resource.setEnabled(enabled);
			} 		
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(Logger.ERROR, sqle);
			Object[] msgArgs1 = new Object[] { sqle };

			String errMsg = MessageFormat.format(
			 	MemsvcResourceBundles.getErrMsgBundle().getString(
			   	"memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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

		return resource;
		
	}

	/**
	 * Get a Resource
	 * @param     resourceId  the key of the Resource to retrieve
	 * @return    a Resource, or null if none matches
	 */
	static Resource getResource(Connection con,
								BigDecimal resourceId)
		throws CataSecurityException
	{
		// Loads a resource by id, or null when there is none; createResource and getParentResource
		// rely on this.
		PreparedStatement ps = null;
		ResultSet rs = null;

		Resource resource = null;
		try {
			String query = 
				"select "
				+ "org_id, "
				+ "resource_name, "
				+ "resource_desc, "
				+ "resource_type, "
				+ "infra_svc_name, "
				+ "infra_svc_id, "
				+ "parent_resource_id, "
				+ "resource_status "
				+ "from cata_resource "
				+ "where resource_id = ? ";
				
			ps = con.prepareStatement(query);			
			int iq = 1;
			ps.setBigDecimal(iq++, resourceId);
			rs = ps.executeQuery();

			if (rs.next()) {
				int i = 1;
				BigDecimal orgId = rs.getBigDecimal(i++, 0);
				String name = rs.getString(i++);
				String desc = rs.getString(i++);
				String type = rs.getString(i++);
				String ifNa = rs.getString(i++);
				String ifId = rs.getString(i++);

				BigDecimal parentRid = rs.getBigDecimal(i++, 0);
				BigDecimal rsBD = rs.getBigDecimal(i++, 0);
				boolean enabled = rsBD.intValue() == 1;
				
				resource = new Resource(new ResourceKey(parentRid),
										new ResourceKey(resourceId),
										new OrganizationKey(orgId), name);
				// Added optional infra services info
				resource.setDescription(desc);
				resource.setType(type);
				resource.setInfraServiceName(ifNa);
				resource.setInfraServiceId(ifId);
				resource.setEnabled(enabled);
			}	
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(Logger.ERROR, sqle);
			Object[] msgArgs1 = new Object[] { sqle };

			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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
		return resource;
	}
	
	/**
	 * Get a Resource identified by its container resource and resource name
	 * @param     containerResId  the key of the container resource 
	 * @param     resourceName    the name of the Resource to retrieve
	 * @return    a Resource, or null if none matches
	 */
	static Resource getResource(Connection con, BigDecimal containerResId, 
			String resourceName) throws CataSecurityException
	{
		// Finds a child of a container by name, or null; the container id becomes the parent key
		// of the result without being read from the row.
		PreparedStatement ps = null;
		ResultSet rs = null;

		Resource resource = null;
		try {
			String query = 
				"select "
				+ "org_id, "
				+ "resource_name, "
				+ "resource_desc, "
				+ "resource_type, "
				+ "infra_svc_name, "
				+ "infra_svc_id, "
				+ "resource_id, "
				+ "resource_status "
				+ "from cata_resource "
				+ "where parent_resource_id = ? and resource_name = ?";
				
			ps = con.prepareStatement(query);			
			int iq = 1;
			ps.setBigDecimal(iq++, containerResId);
			ps.setString(iq++, resourceName);
			rs = ps.executeQuery();

			if (rs.next()) {
				int i = 1;
				BigDecimal orgId = rs.getBigDecimal(i++, 0);
				String name = rs.getString(i++);
				String desc = rs.getString(i++);
				String type = rs.getString(i++);
				String ifNa = rs.getString(i++);
				String ifId = rs.getString(i++);
				BigDecimal resId = rs.getBigDecimal(i++, 0);
				BigDecimal rsBD = rs.getBigDecimal(i++, 0);
				boolean enabled = rsBD.intValue() == 1;
				
				resource = new Resource(new ResourceKey(containerResId),
										new ResourceKey(resId),
										new OrganizationKey(orgId), name);
				// Added optional infra services info
				resource.setDescription(desc);
				resource.setType(type);
				resource.setInfraServiceName(ifNa);
				resource.setInfraServiceId(ifId);
				resource.setEnabled(enabled);
			}	
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(Logger.ERROR, sqle);
			Object[] msgArgs1 = new Object[] { sqle };

			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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
		return resource;
	}	
	/**
	 * Get the keys of the resources in an organization
	 * @param     orgKey     the key of the Organization
	 * @return    an Enumeration of the ResourceKeys retrieved
	 */
	private static Enumeration getResourceKeyList(Connection con, OrganizationKey orgKey) 
									throws CataSecurityException
	{
		// Collects the keys of every resource of an organization, in no set order, for
		// removeResource(Connection, OrganizationKey).
		PreparedStatement ps = null;
		ResultSet rs = null;

		UnsafeVector uv;
		try {	
			uv = new UnsafeVector();
			
			String query = 
				"select resource_id "
				+ "from cata_resource "
				+ "where org_id = ?";
				
			ps = con.prepareStatement(query);
			
			ps.setBigDecimal(1, ((ObjectKey)orgKey).getId());
			rs = ps.executeQuery();
			
			while (rs.next()) {
				BigDecimal resourceId = rs.getBigDecimal("resource_id", 0);
				ResourceKey reourceKey = new ResourceKey(resourceId);
				uv.addElement(reourceKey);
			}
		} catch (SQLException sqle) {
			Object[] msgArgs1 = new Object[] { sqle };
			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);			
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
		
		return uv.elements(); 
	}	

	/**
	 * Get the keys of the resources directly contained in a resource
	 * @param     containerRkey     the key of the container Resource
	 * @param     leavesOnly        only return resources that contain no other resources
	 * @return    an Enumeration of the ResourceKeys retrieved
	 */
	private static Enumeration getResourceKeyList(Connection con,
												  ResourceKey containerRkey,
												  boolean leavesOnly)
		throws CataSecurityException
	{
		// Keys of the direct children of a container. With leavesOnly, a NOT EXISTS subquery drops
		// each child that has children of its own, which is how passOnAclToNonParentOnly picks its
		// targets.
		PreparedStatement ps = null;
		ResultSet rs = null;

		UnsafeVector uv;
		try {	
			uv = new UnsafeVector();
			
			String query = 
				"select cr1.resource_id "
				+ "from cata_resource cr1 "
				+ "where cr1.parent_resource_id = ?";
				
			if (leavesOnly) {
				query = query + " and not exists ( select resource_id from cata_resource cr2 where cr2.parent_resource_id = cr1.resource_id)";
			}
			ps = con.prepareStatement(query);
			
			ps.setBigDecimal(1, ((ObjectKey)containerRkey).getId());
			rs = ps.executeQuery();
			
			while (rs.next()) {
				BigDecimal resourceId = rs.getBigDecimal("resource_id", 0);
				ResourceKey reourceKey = new ResourceKey(resourceId);
				uv.addElement(reourceKey);
			}
		} catch (SQLException sqle) {
			Object[] msgArgs1 = new Object[] { sqle };
			String errMsg = MessageFormat.format(
			   MemsvcResourceBundles.getErrMsgBundle().getString(
			   "memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);			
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
		
		return uv.elements(); 
	}

	/**
	 * Searches for enabled Resources of a resource type below a container resource
	 * that the user or one of the user's groups has an ACL entry for. Unless the user
	 * is an admin, only resources of enabled organizations are returned.
	 *
	 * @param  principal     - cata principal
	 * @param  containerRId  - the search top parent resource
	 * @param  resourceType  - resource type, or null for any type
	 * @param  level         - maximum tree depth, or 0 for no limit
	 * @return a <code>LinkedList</code> of the resources found, or null if none is
	 *         found or the principal's organization is not enabled
	 */
	static LinkedList getResourceList(Connection con, CataPrincipal principal, 
											ResourceKey containerRId, 
											String resourceType, int level)
		throws CataSecurityException
	{
		// Finds enabled resources in the subtree under containerRId, optionally of one type and
		// within a depth, on which the principal has a direct entry or a group-wide entry of one
		// of their groups in an active organization. Non-admins also need the resource's own
		// organization to be active. Returns one Resource per distinct row, or null when none
		// match or the principal's organization is not active.
		PreparedStatement ps = null;
		ResultSet rs = null;

		// START WITH / CONNECT BY walks down from the container, and the g subquery lists the
		// person's groups whose organizations have status 1; sql1 is the administrator tail.
		String sql1 = 
			"START WITH resource_id = ? CONNECT BY PRIOR resource_id = parent_resource_id) r, cata_resource_acl acl, " +
			"(SELECT a.group_id from cata_user_group a, cata_group b, cata_org c " +
			"WHERE a.cata_user_id = ? AND a.group_id = b.group_id AND b.org_id = c.org_id AND c.status_id = 1) g " +
			"WHERE r.resource_id = acl.resource_id AND r.resource_status = 1 AND " + 
			"((acl.cata_user_id = ?) OR (acl.cata_user_id = 0 AND acl.group_id = g.group_id))";

		// sql2 also joins cata_org so the resource's own organization must have status 1.
		String sql2 =
			"START WITH resource_id = ? CONNECT BY PRIOR resource_id = parent_resource_id) r, cata_resource_acl acl, " +
			"(SELECT a.group_id from cata_user_group a, cata_group b, cata_org c " +
			"WHERE a.cata_user_id = ? AND a.group_id = b.group_id AND b.org_id = c.org_id AND c.status_id = 1) g, cata_org o " +
			"WHERE r.resource_id = acl.resource_id AND r.resource_status = 1 AND " + 
    		"((acl.cata_user_id = ?) OR (acl.cata_user_id = 0 AND acl.group_id = g.group_id)) AND "+
			"r.org_id = o.org_id AND o.status_id = 1";

		StringBuffer sqlBuf = null;
		
		try {
			// First Check organization
			int orgStatus = getOrgStatus(con, principal.getOrgKey());
			if (orgStatus != 1) 
				return null;
			
			sqlBuf = new StringBuffer("SELECT DISTINCT r.org_id, r.parent_resource_id, r.resource_id, " +
									  "r.resource_name, r.resource_desc, r.resource_type, " + 
									  "r.infra_svc_name, r.infra_svc_id, r.resource_status FROM " +
									  "(SELECT * FROM cata_resource ");

			// append level and resourceType if they are needed
			if (resourceType != null || level > 0) {
				sqlBuf.append("WHERE ");
				if (level > 0)
					sqlBuf.append("LEVEL <= ? ");
				if (resourceType != null) {
					if (level > 0)
						sqlBuf.append("AND ");
					sqlBuf.append("resource_type = ? ");
				}
			}
			
			// get the sql statement base on whether the person is an admin or not
			boolean isAdmin = false;
			// Administrators get sql1, which skips the check on the resource's own organization.
			isAdmin = PolicyManager.isAdmin(con, principal.getPersonKey());

			if (isAdmin) 
				sqlBuf.append(sql1);
			else 
				sqlBuf.append(sql2);
			
			ps = con.prepareStatement(sqlBuf.toString());
			// Placeholders in text order: level if positive, type if given, then the container id
			// and the person id twice.
			int index = 1;
			// set the parameters for statement
			if (level > 0)
				ps.setBigDecimal(index++, new BigDecimal((double) level));
			if (resourceType != null)
				ps.setString(index++, resourceType);

			ps.setBigDecimal(index++, ((ObjectKey)containerRId).getId());
			ps.setBigDecimal(index++, ((ObjectKey)principal.getPersonKey()).getId());	
			ps.setBigDecimal(index++, ((ObjectKey)principal.getPersonKey()).getId());	

			rs = ps.executeQuery();

			if (rs.next()) {
				Resource res = null;
				LinkedList resourceList = new LinkedList();
				do {					
					res = new Resource(new ResourceKey(rs.getBigDecimal("parent_resource_id")), 
									   new ResourceKey(rs.getBigDecimal("resource_id")), 
									   new OrganizationKey(rs.getBigDecimal("org_id")), 
									   rs.getString("resource_name"));
					res.setDescription(rs.getString("resource_desc"));
					res.setType((rs.getString("resource_type")));
					res.setInfraServiceName((rs.getString("infra_svc_name")));
					res.setInfraServiceId((rs.getString("infra_svc_id")));
					res.setEnabled(rs.getBigDecimal("resource_status").intValue() == 1);					
					resourceList.add(res);
				} while (rs.next());
				return resourceList;
			}
			return null;
			
		} catch (SQLException sqle) {
			MemsvcContext.getLogger().print(Logger.ERROR, sqle);
			MemsvcContext.getLogger().debug("sqlBuf=" + sqlBuf);

			Object[] msgArgs1 = new Object[] { sqle };
			String errMsg = MessageFormat.format(
			    MemsvcResourceBundles.getErrMsgBundle().getString(
				"memsvc.err.database.common"), msgArgs1);
			throw new CataSecurityException(errMsg, sqle);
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
	
	/**
	 * Get a collection of resources contained in a organization
	 * @param     orgKey     the key of the Organization
	 * @return    an Enumeration of resources retrieved
	 */
	static Enumeration getResourceList(Connection con, OrganizationKey orgKey) 
						 throws CataSecurityException
	{
		// Delegates to the private field-based lookup on the org_id column.
		BigDecimal oid = ((ObjectKey)orgKey).getId();
		return getResourceList(con, oid, "org_id");
	}

    /**
     * Returns the enabled resources of one type that the person reaches through every one of the
     * given groups, as a LinkedList or null. View rows are grouped per resource and HAVING
     * count(*) = n keeps only resources with one row per listed group: with groups {10, 20}, a
     * resource reached only through 10 has count 1 and is dropped. A person whose own organization
     * is not active gets null.
     */
    static List getResourceList(Connection cnx, PersonKey pkey, Set groupKeySet, String type) throws CataInsufficientPrivilegeException, CataSecurityException {

      if (groupKeySet == null||groupKeySet.isEmpty()) {
        throw new CataSecurityException("groupKeySet could not be null or empty");
      }
      if (type == null) {
        throw new CataSecurityException("resource type could not be null");
      }
      // --------------------------------------------------------
      // SELECT resource_id, org_id, resource_name, resource_desc,
      //        infra_svc_name, infra_svc_id, parent_resource_id
      // FROM   cata_user_resource_v
      // WHERE  cata_user_id = ?
      //   <clause: (org_status_id = 1)>
      //   AND    group_id in ( ...
      //   AND    resource_status = 1
      //   AND    resource_type = ?
      // GROUP BY resource_id, org_id, resource_name, resource_desc,
      //          infra_svc_name, infra_svc_id, parent_resource_id
      // HAVING count(*) = number-of-groups;
      // --------------------------------------------------------
      final String query1 = "select resource_id, org_id, resource_name, resource_desc, infra_svc_name, "
                          + "infra_svc_id, parent_resource_id from cata_user_resource_v where cata_user_id = ? "
	                      + "and resource_type = ? and resource_status = 1";
      final String query2 = " group by resource_id, org_id, resource_name, resource_desc, infra_svc_name, "
                          + "infra_svc_id, parent_resource_id having count(*) = ?";
      StringBuffer sbf = null;
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      try {
        // if parent org is inactive, do not perform any query
        if (getOrgStatus(cnx, pkey) != 1) {
          return null;
        }

        sbf = new StringBuffer(query1);
        // Only non-administrators are limited to resources of organizations with status 1.
        if ( !PolicyManager.isAdmin(cnx, pkey) ) {
          sbf.append(" and org_status_id = 1");
        }

        // aggregate group keys
        Object[] groupKeyArray = groupKeySet.toArray();
        // Always true after the empty check above; n groups give n placeholders, written as n-1
        // "?," and a final "?".
        if (groupKeyArray.length > 0) {
          sbf.append(" and group_id in (");
          for (int i= groupKeyArray.length-1; i>0; --i) {
            sbf.append("?,");
          }
          sbf.append('?').append(')');
        }

        sbf.append(query2);
        pstmt = cnx.prepareStatement(sbf.toString());

        int par = 1;
        pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
        pstmt.setString(par++, type);
        // Binds person and type, then group ids from last to first, and finally the group count
        // for HAVING.
        for (int i = groupKeyArray.length-1; i > -1; --i) {
          pstmt.setBigDecimal(par++, ((GroupKey) groupKeyArray[i]).getId());
        }
        pstmt.setInt(par++, groupKeyArray.length);
        rset = pstmt.executeQuery();
        if (rset.next()) {
          List list = new LinkedList();
          do {
            Resource rsk = new Resource(
                                        new ResourceKey(rset.getBigDecimal("parent_resource_id")),
                                        new ResourceKey(rset.getBigDecimal("resource_id")),
                                        new OrganizationKey(rset.getBigDecimal("org_id")),
                                        rset.getString("resource_name")
                                       );
            rsk.setDescription(rset.getString("resource_desc"));
            // Enabled is set without reading the column, since the query only returns status 1.
            rsk.setEnabled(true);
            rsk.setInfraServiceId(rset.getString("infra_svc_id"));
            rsk.setInfraServiceName(rset.getString("infra_svc_name"));
            rsk.setType(type);
            list.add(rsk);
          } while (rset.next());
          return (LinkedList) list;
        }
      } catch (SQLException sqle) {
        MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
        MemsvcContext.getLogger().debug("sql=" + sbf.toString());
        Object[] args = new Object[] { sqle };
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
      } finally {
        try { rset.close(); } catch (Exception ignore) {}
        try { pstmt.close(); } catch (Exception ignore) {}
      }
      return null;
    }

    /**
     * Lists resources of a type reachable by the person. With recursive, a UNION adds resources
     * reached through the person's active groups to the direct ones; without it, only direct
     * entries are read, with DISTINCT. The filter in sbf is appended to each half: resource_status
     * = 1 unless inactive resources are wanted, and org_status_id = 1 unless PolicyManager reports
     * an admin. Returns an ArrayList, or null when nothing matches or the person's organization is
     * not active.
     */
    static List getResourceList(Connection cnx, PersonKey pkey, boolean recursive, String type, boolean includeInactiveResources) throws CataInsufficientPrivilegeException, CataSecurityException {

      if (type == null) {
        throw new CataSecurityException("resource type could not be null");
      }
      // both queries are in CONCEPTUAL FORM
      // --------------------------------------------------------
      // SELECT org_id, resource_id, resource_name, resource_desc,
      //        infra_svc_name, infra_svc_id, parent_resource_id,
      //        resource_status
      // FROM   cata_user_resource_v
      // WHERE  cata_user_id = ?
      //   <clause: (org_status_id = 1)>
      //   <clause: (resource_status = 1)>
      //   AND    resource_type = ?;
      // --------------------------------------------------------
      final String query1 = "org_id, resource_id, resource_name, resource_desc, infra_svc_name, "
                          + "infra_svc_id, parent_resource_id, resource_status from cata_user_resource_v "
                          + "where cata_user_id = ? and resource_type = ?";
      // union query if user has access rights through their groups as well
      // --------------------------------------------------------
      // SELECT a.org_id, a.resource_id, a.resource_name, a.resource_desc,
      //        a.infra_svc_name, a.infra_svc_id, a.parent_resource_id,
      //        a.resource_status
      // FROM   cata_group_resource_v a, cata_user_activegroup_v b
      // WHERE  b.cata_user_id = ?
      //   <clause: (org_status_id = 1)>
      //   <clause: (resource_status = 1)>
      //   AND    resource_type = ?
      //   AND    a.group_id = b.group_id;
      // --------------------------------------------------------
      final String query2 = "select a.org_id, a.resource_id, a.resource_name, a.resource_desc, "
                          + "a.infra_svc_name, a.infra_svc_id, a.parent_resource_id, a.resource_status "
                          + "from cata_group_resource_v a, cata_user_activegroup_v b where b.cata_user_id = ? "
                          + "and resource_type = ? and a.group_id = b.group_id";
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      try {
        // if org is inactive, do not perform any query
        if (getOrgStatus(cnx, pkey) != 1) {
          return null;
        }

        String yqry = new StringBuffer(query1).toString();
        String uqry = new StringBuffer(query2).toString();

        boolean isAdmin = PolicyManager.isAdmin(cnx, pkey);
        StringBuffer sbf = new StringBuffer();
        // determine if we have to include inactive resources
        if (!includeInactiveResources) {
          sbf.append(" and resource_status = 1");
        }
        // determine if organization status should be taken into account
        if (!isAdmin) {
          sbf.append(" and org_status_id = 1");
        }

        StringBuffer qbuf = new StringBuffer();
        // query1 starts after the SELECT keyword, so the prefix chosen here is "select " or
        // "select distinct "; the UNION already removes duplicate rows.
        if (recursive) {
          qbuf.append("select ").append(yqry).append(sbf.toString()).
               append(" union ").append(uqry).append(sbf.toString());
        } else {
          qbuf.append("select distinct ").append(yqry).append(sbf.toString());
        }

        pstmt = cnx.prepareStatement(qbuf.toString());
        int par = 1;
        pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
        pstmt.setString(par++, type);
        // The second half needs its own person id and type.
        if ( recursive ) {
          pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
          pstmt.setString(par++, type);
        }
        rset = pstmt.executeQuery();
        if (rset.next()) {
          List list = new ArrayList();
          do {
            Resource rsk = new Resource(
                                        new ResourceKey(rset.getBigDecimal("parent_resource_id")),
                                        new ResourceKey(rset.getBigDecimal("resource_id")),
                                        new OrganizationKey(rset.getBigDecimal("org_id")),
                                        rset.getString("resource_name")
                                       );
            rsk.setDescription(rset.getString("resource_desc"));
            // Read as a boolean here, because inactive resources may be included.
            rsk.setEnabled(rset.getBoolean("resource_status"));
            rsk.setInfraServiceId(rset.getString("infra_svc_id"));
            rsk.setInfraServiceName(rset.getString("infra_svc_name"));
            rsk.setType(type);
            list.add(rsk);
          } while (rset.next());
          return (ArrayList) list;
        }
      } catch (SQLException sqle) {
        MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
        Object[] args = new Object[] { sqle };
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
      } catch (RuntimeException re) {
        MemsvcContext.getLogger().print(Logger.DEBUG, re);
        Object[] args = new Object[] { re };
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), re);
      } finally {
        try { rset.close(); } catch (Exception ignore) {}
        try { pstmt.close(); } catch (Exception ignore) {}
      }
      return null;
    }

  /**
   * Delegates to the field-based lookup on parent_resource_id, returning every direct child with
   * no access filter.
   */
  static Enumeration getResourceList(Connection cnx, ResourceKey parent) throws CataSecurityException {
    return getResourceList(cnx, ((ObjectKey) parent).getId(), "parent_resource_id");
  }

  /**
   * Lists the direct children of a resource that the person reaches directly or through active
   * groups, limited to enabled resources and optionally one type; non-admins also need an active
   * resource organization. Unlike the other person-keyed lookups it returns an empty Enumeration,
   * not null, when the person's organization is not active or nothing matches.
   */
  static Enumeration getResourceList(Connection cnx, ResourceKey resource, PersonKey pkey, String type)
                             throws CataSecurityException {
    // --------------------------------------------------------
    // SELECT  resource_id, org_id, resource_name, resource_desc,
    //         resource_type, infra_svc_name, infra_svc_id
    // FROM    cata_user_resource_v
    // WHERE   cata_user_id = ?
    //   AND     parent_resource_id = ?
    //   AND     resource_status = 1
    //   <clause: resource_type = 'type'>
    //   <clause: org_status_id = 1>
    // UNION
    // SELECT   a.resource_id, a.org_id, a.resource_name, a.resource_desc,
    //          a.resource_type, a.infra_svc_name, a.infra_svc_id
    // FROM     cata_group_resource_v a, cata_user_activegroup_v b
    // WHERE   b.cata_user_id = ?
    //   AND     a.group_id = b.group_id
    //   AND     a.parent_resource_id = ?
    //   AND     a.resource_status = 1
    //   <clause: a.resource_type = 'type'>
    //   <clause: a.org_status_id = 1>;
    // --------------------------------------------------------
    final String userQuery = "select resource_id, org_id, resource_name, resource_desc, resource_type, "
                           + "infra_svc_name, infra_svc_id from cata_user_resource_v where cata_user_id = ? "
                           + "and parent_resource_id = ? and resource_status = 1";
    final String grpQuery = "select a.resource_id, a.org_id, a.resource_name, a.resource_desc, a.resource_type, "
                           + "a.infra_svc_name, a.infra_svc_id from cata_group_resource_v a, cata_user_activegroup_v b "
                           + "where b.cata_user_id = ? and a.group_id = b.group_id and a.parent_resource_id = ? "
                           + "and a.resource_status = 1";
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try {
      UnsafeVector vt = new UnsafeVector();
      // if org is inactive, do not perform any query
      if (getOrgStatus(cnx, pkey) != 1) {
        return vt.elements();
      }
      String userQry = new StringBuffer(userQuery).toString();
      String groupQry = new StringBuffer(grpQuery).toString();

      StringBuffer sbf = new StringBuffer(userQry);
      if (type != null) {
        sbf.append(" and resource_type = ?");
      }
      boolean isAdmin = PolicyManager.isAdmin(cnx, pkey);
      if (!isAdmin) {
        sbf.append(" and org_status_id = 1");
      }
      sbf.append(" union ").append(groupQry);
      if (type != null) {
        sbf.append(" and a.resource_type = ?");
      }
      if (!isAdmin) {
        sbf.append(" and a.org_status_id = 1");
      }
      pstmt = cnx.prepareStatement(sbf.toString());
      // Bind order mirrors the text: person, parent and optional type for the user half, then the
      // same three for the group half.
      int par = 1;
      pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
      pstmt.setBigDecimal(par++, ((ObjectKey) resource).getId());
      if (type != null) {
        pstmt.setString(par++, type);
      }
      pstmt.setBigDecimal(par++, ((ObjectKey) pkey).getId());
      pstmt.setBigDecimal(par++, ((ObjectKey) resource).getId());
      if (type != null) {
        pstmt.setString(par++, type);
      }
      rset = pstmt.executeQuery();

      while (rset.next()) {
        ResourceKey r = new ResourceKey(rset.getBigDecimal("resource_id"));
        // The given parent key is reused in every result.
        Resource rsk = new Resource(
                                    resource,
                                    r,
                                    new OrganizationKey(rset.getBigDecimal("org_id")),
                                    rset.getString("resource_name"));
        rsk.setDescription(rset.getString("resource_desc"));
        rsk.setType(rset.getString("resource_type"));
        rsk.setInfraServiceName(rset.getString("infra_svc_name"));
        rsk.setInfraServiceId(rset.getString("infra_svc_id"));
        rsk.setEnabled(true);
        vt.addElement(rsk);
      }
      return vt.elements();
    } catch (SQLException sqle) {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
      Object[] args = new Object[] { sqle };
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
    } finally {
      try { rset.close(); } catch (Exception ignore) {}
      try { pstmt.close(); } catch (Exception ignore) {}
    }
  }

  /**
   * Shared query for the org and parent lookups; fieldName is appended to the SQL text, and the
   * callers here pass only the fixed column names org_id and parent_resource_id. Ids are read with
   * scale 0, status 1 maps to enabled, and no rows give an empty Enumeration.
   */
  private static Enumeration getResourceList(Connection cnx, BigDecimal id, String fieldName)
                                     throws CataSecurityException {
    // --------------------------------------------------------
    // SELECT  resource_id, org_id, resource_name, resource_desc,
    //         resource_type, infra_svc_name, infra_svc_id,
    //         parent_resource_id, resource_status
    // FROM    cata_resource
    // WHERE   <fldName> = ?;
    // --------------------------------------------------------
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try {
      UnsafeVector vt = new UnsafeVector();
      StringBuffer qry = new StringBuffer("select resource_id, org_id, resource_name, resource_desc, resource_type, "
                                          + "infra_svc_name, infra_svc_id, parent_resource_id, resource_status "
                                          + "from cata_resource where ");
      qry.append(fieldName).append(" = ?");

      pstmt = cnx.prepareStatement(qry.toString());
      pstmt.setBigDecimal(1, id);
      rset = pstmt.executeQuery();
      while (rset.next()) {
        ResourceKey r = new ResourceKey(rset.getBigDecimal("resource_id", 0));
        Resource rsk = new Resource(
                                    new ResourceKey(rset.getBigDecimal("parent_resource_id", 0)),
                                    r,
                                    new OrganizationKey(rset.getBigDecimal("org_id", 0)),
                                    rset.getString("resource_name"));
        rsk.setDescription(rset.getString("resource_desc"));
        rsk.setType(rset.getString("resource_type"));
        rsk.setInfraServiceName(rset.getString("infra_svc_name"));
        rsk.setInfraServiceId(rset.getString("infra_svc_id"));
        rsk.setEnabled(rset.getBigDecimal("resource_status", 0).intValue() ==
                       1);
        vt.addElement(rsk);
      }
      return vt.elements();
    } catch (SQLException sqle) {
      Object[] args = new Object[] { sqle };
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqle);
    } finally {
      try { rset.close(); } catch (Exception ignore) {}
      try { pstmt.close(); } catch (Exception ignore) {}
    }
  }

  // Walks from the resource up to the root; the returned list is ordered root first.
  static List getResourcePath(Connection conn, ResourceKey res)
    throws CataSecurityException
  {
    // CONNECT BY PRIOR parent_resource_id = resource_id climbs from the given resource through
    // each parent, and addFirst reverses that order: for C under B under A the rows come C, B, A
    // and the list ends A, B, C. A missing resource gives null.
    ResultSet rs = null;
    PreparedStatement stmt = null;

    final String query = "SELECT org_id, parent_resource_id, resource_id, " +
      "resource_name, resource_desc, resource_type, " +
      "infra_svc_name, infra_svc_id, resource_status " +
      "FROM cata_resource " +
      "START WITH resource_id = ? " +
      "CONNECT BY PRIOR parent_resource_id = resource_id";

    try {
      stmt = conn.prepareStatement(query);
      stmt.setBigDecimal(1, ((ObjectKey)res).getId());
      rs = stmt.executeQuery();

      if (!rs.next()) {
        return null;
      }

      LinkedList resPath = new LinkedList();
      Resource resource = null;
      do {
        resource = new Resource(new ResourceKey(rs.getBigDecimal(
          "parent_resource_id")), new ResourceKey(rs.getBigDecimal(
          "resource_id")), new OrganizationKey(rs.getBigDecimal("org_id")),
          rs.getString("resource_name"));

        resource.setDescription(rs.getString("resource_desc"));
        resource.setEnabled(rs.getBoolean("resource_status"));
        resource.setInfraServiceId(rs.getString("infra_svc_id"));
        resource.setInfraServiceName(rs.getString("infra_svc_name"));
        resource.setType(rs.getString("resource_type"));

        resPath.addFirst(resource);
      } while (rs.next());

      return resPath;
    }
    catch (SQLException sqlex) {
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), args), sqlex);
    }
    finally {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Returns whether a resource's status is 1, throwing CataNotFoundException for an unknown id.
   */
  static boolean getResourceStatus(Connection conn, BigDecimal resId)
    throws CataNotFoundException, CataSecurityException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    final String query = "select resource_status from cata_resource where resource_id = ?";
    try {
      stmt = conn.prepareStatement(query);
      stmt.setBigDecimal(1, resId);
      rs = stmt.executeQuery();

      if (!rs.next()) {
        Object args[] = {resId};
        throw new CataNotFoundException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
          .getString("memsvc.err.notFound.resource"), args));
      }
      return (rs.getInt(1) == 1);
    }
    catch (SQLException sqlex) {
      MemsvcContext.getLogger().print(Logger.ERROR, sqlex);
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), args), sqlex);
    }
    finally {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Returns a copy, so callers cannot alter the configured type set.
   */
  static List getResourceTypeList() {
    return new ArrayList(resourceTypes);
  }

  /**
   * Accepts exactly the four propagation modes the add and remove methods branch on, 0 to 3.
   */
  private static boolean goodAclFlag(int flag) {
    if ((flag == 0) || (flag == 1) || (flag == 2) ||
      (flag == 3))
    {
      return true;
    }
    return false;
  }

  /**
   * Reports whether a resource already uses this service name and id pair. A null resId, used when
   * adding, checks every resource; otherwise the resource itself is excluded so an update that
   * keeps its own pair is not a conflict.
   */
  private static boolean infraSvcNameIdExists(Connection conn,
    String infraName, String infraId, BigDecimal resId)
    throws CataSecurityException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    final String doesExist = "SELECT resource_id FROM cata_resource WHERE infra_svc_name = ? AND infra_svc_id = ?";

    final String doesExistForUpdate = "SELECT resource_id FROM cata_resource WHERE infra_svc_name = ? AND infra_svc_id = ? AND resource_id != ?";

    try {
      int i = 1;
      stmt = conn.prepareStatement((resId == null) ? doesExist : doesExistForUpdate);

      stmt.setString(i++, infraName);
      stmt.setString(i++, infraId);
      if (resId != null) {
        stmt.setBigDecimal(i++, resId);
      }
      rs = stmt.executeQuery();
      return rs.next();
    }
    catch (SQLException sqlex) {
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), args), sqlex);
    }
    finally {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Copies the ACL of srcRes onto destRes with INHERIT_ACL_SQL, bound destination first, then
   * source. With createInheritance the destination's entries are deleted first, so it ends with
   * exactly the source's entries; without it entries are only added, as for a new resource.
   * Serialization conflicts become TXSerializedAccessException and other SQL errors
   * CataSecurityException.
   */
  private static void inheritAcl(Connection conn, ResourceKey srcRes,
    ResourceKey destRes, boolean createInheritance)
    throws CataNotFoundException, CataSecurityException, TXSerializedAccessException
  {
    PreparedStatement stmt = null;

    try
    {
      if (createInheritance) {
        stmt = conn.prepareStatement("delete from cata_resource_acl where resource_id = ?");
        stmt.setBigDecimal(1, ((ObjectKey)destRes).getId());
        stmt.executeUpdate();

        try
        {
          // The delete statement is closed before stmt is reused for the copy.
          stmt.close();
        }
        catch (Exception ex) {
        }
      }
      stmt = conn.prepareStatement(INHERIT_ACL_SQL);
      int i = 1;
      stmt.setBigDecimal(i++, ((ObjectKey)destRes).getId());
      stmt.setBigDecimal(i++, ((ObjectKey)srcRes).getId());

      stmt.executeUpdate();
    }
    catch (SQLException sqlex) {
      if (sqlex.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
        throw new TXSerializedAccessException();
      }

      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), args), sqlex);
    }
    finally {
      try {
        stmt.close();
      }
      catch (Exception ex) {
      }
    }
  }

  /**
   * Loads configuration into the static fields and must complete before any other method here is
   * used. SQL text comes from the SQL factory's properties; privilege settings and allowed names
   * come from sec_props. It fails when privChars is empty or maxPrivileges is missing, not a
   * number, or below 1, and being synchronized keeps two init calls from interleaving.
   */
  public static synchronized void init(Properties sec_props)
    throws Exception
  {
    SQLFactory sqlFactory = MemsvcContext.getSQLFactory();

    Properties sqlProps = sqlFactory.getProperties();
    CREATE_ORG_SQL = sqlProps.getProperty("createOrgSql");
    UPDATE_ORG_SQL = sqlProps.getProperty("updateOrgSql");
    CREATE_RESOURCE_SQL = sqlProps.getProperty("createResourceSql");
    UPDATE_RESOURCE_SQL = sqlProps.getProperty("updateResourceSql");
    CREATE_RESOURCE_ACL_SQL = sqlProps.getProperty("createResourceAclSql");
    CREATE_GROUP_SQL = sqlProps.getProperty("createGroupSql");
    UPDATE_GROUP_SQL = sqlProps.getProperty("updateGroupSql");
    ADD_PRINCIPAL_TO_GROUP_SQL = sqlProps.getProperty("addPrincipalToGroupSql");
    INHERIT_ACL_SQL = sqlProps.getProperty("inheritAclSql");
    ORG_COLUMNS = sqlProps.getProperty("orgColumns");
    ORG_COLUMNS_4_BROWSER = sqlProps.getProperty("orgColumns4Browser");

    RES_COLUMNS_4_BROWSER = sqlProps.getProperty("resourceColumns4Browser");
    GROUP_COLUMNS_4_BROWSER = sqlProps.getProperty("groupColumns4Browser");

    PRIV_CHARS = sec_props.getProperty("privChars");
    if ((PRIV_CHARS == null) || (PRIV_CHARS.length() == 0)) {
      MemsvcContext.getLogger().error("No privilege character defined in property privChars of cata-sec.properties");

      throw new CataSecurityException("No privilege character defined in property privChars of cata-sec.properties");
    }

    try
    {
      // parseInt throws NumberFormatException for a missing (null) property as well as for text
      // that is not a number, so both get the same message.
      MAX_PRIV = Integer.parseInt(sec_props.getProperty("maxPrivileges"));
    } catch (NumberFormatException nfe) {
      MemsvcContext.getLogger().error("Property maxPrivileges is not defined in cata-sec.properties");

      throw new CataSecurityException("Property maxPrivileges is not defined in cata-sec.properties");
    }

    if (MAX_PRIV < 1) {
      throw new CataSecurityException(new StringBuffer().append("Invalid value for maxPrivileges: ").append(MAX_PRIV).toString());
    }

    // Builds the all-zeros flag string one character at a time: maxPrivileges 4 gives "0000".
    NO_PRIV = "";
    for (int i = 0; i < MAX_PRIV; ++i) {
      NO_PRIV = new StringBuffer().append(NO_PRIV).append("0").toString();
    }
    MemsvcContext.getLogger().debug(new StringBuffer().append("NO_PRIV=").append(NO_PRIV).toString());

    // Characters past MAX_PRIV would have no flag position, so they are cut: "crudx" with
    // maxPrivileges 4 becomes "crud".
    if (PRIV_CHARS.length() > MAX_PRIV) {
      MemsvcContext.getLogger().warn(new StringBuffer().append("privChars property contains more characters than maximum allowed (").append(MAX_PRIV).append("). The excess characters will be truncated.").toString());

      PRIV_CHARS = PRIV_CHARS.substring(0, MAX_PRIV);
    }

    StringBuffer sb = new StringBuffer();

    // Joins one privilege column expression per character with ", ": four characters give
    // expressions for positions 1 to 4. The loop stops one short so the last item gets no trailing
    // separator.
    int i = 0; for (int limit = PRIV_CHARS.length() - 1; i < limit; ++i)
    {
      sb.append(sqlFactory.getPrivilegeSql(i + 1));
      sb.append(", ");
    }
    sb.append(sqlFactory.getPrivilegeSql(i + 1));
    PRIV_COLUMNS_SQL = sb.toString();
    MemsvcContext.getLogger().debug(new StringBuffer().append("PRIV_COLUMNS_SQL=").append(PRIV_COLUMNS_SQL).toString());

    String infra_svc_names = sec_props.getProperty("infraServiceNames");
    // A missing list only logs a warning and keeps the previous set, which is empty on first load;
    // with an empty set, only a resource with a null service name passes validation.
    if ((infra_svc_names == null) || (infra_svc_names.length() == 0)) {
      MemsvcContext.getLogger().warn("No service name for resources is defined in cata-sec.properties");
    }
    else
    {
      StringTokenizer st = new StringTokenizer(infra_svc_names, ",");
      // Cleared only when a new list is present, so a repeated init replaces the names rather than
      // merging them.
      infraServiceNames.clear();
      while (st.hasMoreTokens()) {
        infraServiceNames.add(st.nextToken());
      }

    }

    String res_types = sec_props.getProperty("resourceTypes");
    // Same handling for resource types: with an empty set, only a null type passes
    // validateResourceType, which turns it into "unknown".
    if ((res_types == null) || (res_types.length() == 0)) {
      MemsvcContext.getLogger().warn("No resource type is defined in cata-sec.properties");
    }
    else
    {
      StringTokenizer st = new StringTokenizer(res_types, ",");
      resourceTypes.clear();
      while (st.hasMoreTokens())
        resourceTypes.add(st.nextToken());
    }
  }

  /**
   * True when the group's type is exactly "role"; a missing group gives CataNotFoundException and
   * a null type gives false.
   */
  static boolean isRole(Connection conn, GroupKey grpKey)
    throws CataSecurityException, CataNotFoundException
  {
    final String selectGroupType = "select group_type from cata_group where group_id = ?";

    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareStatement(selectGroupType);
      stmt.setBigDecimal(1, ((ObjectKey)grpKey).getId());
      rs = stmt.executeQuery();

      if (!rs.next()) {
        Object args[] = {grpKey};
        throw new CataNotFoundException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
          .getString("memsvc.err.notFound.group"), args));
      }
      return "role".equals(rs.getString(1));
    }
    catch (SQLException sqlex)
    {
      MemsvcContext.getLogger().print(Logger.DEBUG, sqlex);
      Object args[] = {sqlex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.database.common"), args), sqlex);
    }
    catch (RuntimeException rtex)
    {
      MemsvcContext.getLogger().print(Logger.DEBUG, rtex);
      Object args[] = {rtex};
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
        .getString("memsvc.err.runtime.common"), args), rtex);
    }
    finally
    {
      try {
        rs.close();
      } catch (Exception ex) {
      }
      try {
        stmt.close();
      } catch (Exception ex) {
      }
    }
  }

  /**
   * True when a membership row links the person to the group. SQLException passes through
   * unmapped, so addPrincipalToResource's handler turns it into its usual exceptions.
   */
  private static boolean isUserInGroup(Connection conn, GroupKey grpId, PersonKey userId)
    throws Exception
  {
    final String selectGroupType = "select ug_id from cata_user_group where cata_user_id=? and group_id=?";

    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      stmt = conn.prepareStatement(selectGroupType);
      stmt.setBigDecimal(1, ((ObjectKey)userId).getId());
      stmt.setBigDecimal(2, ((ObjectKey)grpId).getId());
      rs = stmt.executeQuery();

      return rs.next();
    }
    finally {
      try {
        rs.close();
      }
      catch (Exception ex) {
      }
      try {
        stmt.close();
      }
      catch (Exception ex)
      {
      }
    }
  }

	/**
	 * Reparents a resource by rewriting its parent id; its ACL rows and org id are left as they
	 * were. Zero updated rows means the resource id does not exist, and a duplicate error is
	 * reported as a name clash under the new parent.
	 */
	static void moveResource(Connection conn, CataPrincipal p,
		ResourceKey resourceKey, ResourceKey parentResourceKey)
		throws CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
	{
	// resource ids below 5000 are predefined
	if (((ObjectKey)resourceKey).getId().intValue() < 5000)
		throw new CataSecurityException(8, "Moving a predefined resource is not allowed.");

		PreparedStatement stmt2 = null;

		try
		{
			stmt2 = conn.prepareStatement("update cata_resource set parent_resource_id=? where resource_id=?");
			stmt2.setBigDecimal(1, ((ObjectKey)parentResourceKey).getId());
			stmt2.setBigDecimal(2, ((ObjectKey)resourceKey).getId());
			int rc2 = stmt2.executeUpdate();
			
			if (rc2 == 0)
			{
				Object[] args = { resourceKey };
				
				throw new CataNotFoundException(
					MessageFormat.format(
						MemsvcResourceBundles.getErrMsgBundle().
							getString("memsvc.err.notFound.resource"), args));
			}
		}
		catch (SQLException sqe)
		{
			MemsvcContext.getLogger().print(Logger.DEBUG, sqe);
			MemsvcContext.getLogger().debug("errorCode=" + sqe.getErrorCode() + ",sqlState=" + sqe.getSQLState());
			
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
                sqe.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
                        {
                            Object[] args = { parentResourceKey };
                            throw new CataDuplicateException(MessageFormat.format(
                                    MemsvcResourceBundles.getErrMsgBundle().getString(
                                            "memsvc.err.duplicate.resource.name"), args), sqe);                
                        }
                        else
                        if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
                            throw new TXSerializedAccessException();
                        else
                        {
                            Object[] args = { sqe };
                            throw new CataSecurityException(MessageFormat.format(
                                    MemsvcResourceBundles.getErrMsgBundle().getString(
                                            "memsvc.err.database.common"), args), sqe);
                        }
                    }
                    catch(CataSecurityException e)
                    {
                        throw e;
                    }
                    catch(RuntimeException runE)
                    {
                        runE.printStackTrace();
                        MemsvcContext.getLogger().print(Logger.DEBUG, runE);
                        Object[] args = { runE };
                        throw new CataSecurityException(MessageFormat.format(
                                MemsvcResourceBundles.getErrMsgBundle().getString(
                                        "memsvc.err.runtime.common"), args), runE);
                    }
        
                    catch(Exception e)
                    {
                        Object[] args = { e };
                        throw new CataSecurityException(MessageFormat.format(
                                MemsvcResourceBundles.getErrMsgBundle().getString(
                                        "memsvc.err.common"), args), e);
                    }
		
			finally
			{
				try
				{
					stmt2.close();
				}
				catch(Exception anyE)
				{
				}
			}
	}

    /**
     * Turns privilege characters into the stored flag string: starting from NO_PRIV, position i
     * becomes '1' for each input character found at index i of PRIV_CHARS. With "crud" and four
     * positions, "rc" gives "1100", and the order or repetition of input characters does not
     * matter. Null or empty input gives NO_PRIV; any character outside PRIV_CHARS throws
     * CataInvalidDataException naming it.
     */
    static String parsePrivilegeString(String privs)
        throws CataInvalidDataException
    {
        if(privs==null)
        {
            return NO_PRIV;
        }
        StringBuffer result= new StringBuffer(NO_PRIV);
        for(int i2= privs.length()-1;i2>=0;--i2)
        {
            int pos= PRIV_CHARS.indexOf(privs.charAt(i2));
            if(pos >=0)
            {
                result.setCharAt(pos, '1');
            }
            else
            {
                Object[] args = { new Character(privs.charAt(i2)) };
                throw new CataInvalidDataException(MessageFormat.format(
                       MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.privChar"), args));
            }
        }
        return result.toString();
    }

    /**
     * Inverse of parsePrivilegeString: for each position holding '1' the matching PRIV_CHARS
     * character is appended, scanning from the last position, so "1100" with "crud" gives "rc".
     * privs must be at least as long as PRIV_CHARS.
     */
    static String parsePrivileges(String privs)
    {
        StringBuffer result=new StringBuffer();
        for(int i2=PRIV_CHARS.length()-1;i2>=0;--i2)
        {
            if(privs.charAt(i2)=='1')
                result.append(PRIV_CHARS.charAt(i2));
        }
        return result.toString();
    }

	/**
	 * change the access as if all parent will pass on its access control entries
	 * to current resource.
	 */
	private static void passOnAclToAll(Connection conn, ResourceKey currentRes, ResourceKey parentRes) throws CataSecurityException
	{
		// Makes every descendant of parentRes an exact ACL copy of currentRes. For each child it
		// first recurses into that child's subtree and then replaces the child's entries. With A
		// over B over C and currentRes A, C is replaced before B, and both end with A's entries.
		// Callers start it with the same key for both arguments.
		Enumeration en = getResourceKeyList(conn, parentRes, false);
		while(en.hasMoreElements())
		{
			ResourceKey childRes = (ResourceKey)en.nextElement();

			// for each child, recursively do the same
			passOnAclToAll(conn, currentRes, childRes);

			// each child also pass acl to its immediate children
			inheritAcl(conn, currentRes, childRes, true);
		}
	}

	/**
	 * change current resource access as if the parent resource will pass on its access
	 * control entries to current resource and all nodes under current resource.
	 * But not affecting ultimate child nodes of current resource
	 */
	private static void passOnAclToNonParentOnly(Connection conn, ResourceKey currentRes, ResourceKey parentRes) throws CataSecurityException
	{
		// Only direct children of parentRes that have no children are rewritten to match
		// currentRes; a child with children of its own and everything below it keep their entries.
		// With A over leaf B and over D, where D holds E, B is replaced and D and E are untouched.
		Enumeration en = getResourceKeyList(conn, parentRes, true);
		while(en.hasMoreElements())
		{
			ResourceKey childRes = (ResourceKey)en.nextElement();

			// each child also pass acl to its immediate children
			inheritAcl(conn, currentRes, childRes, true);
		}
	}

	/**
	 * Deletes every entry of one person id on a resource, whatever the group, and returns how many
	 * rows went; the recursive removal ignores that count.
	 */
	private static int removeAcl(Connection conn, BigDecimal resourceId, BigDecimal userId) throws TXSerializedAccessException, CataSecurityException
	{
		PreparedStatement stmt = null;
		try
		{
			stmt = conn.prepareStatement("delete from cata_resource_acl where resource_id = ? and cata_user_id = ?");
			stmt.setBigDecimal(1, resourceId);
			stmt.setBigDecimal(2, userId);
			return stmt.executeUpdate();
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		finally
		{
			try
			{
				stmt.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

	/**
	 * Deletes the entries matching resource, group and person id; person id 0 selects the
	 * group-wide entry.
	 */
	private static int removeAcl(Connection conn, BigDecimal resourceId, BigDecimal groupId, BigDecimal userId) throws TXSerializedAccessException, CataSecurityException
	{
		PreparedStatement stmt = null;
		try
		{
			stmt = conn.prepareStatement("delete from cata_resource_acl where resource_id = ? and group_id = ? and cata_user_id = ?");
			stmt.setBigDecimal(1, resourceId);
			stmt.setBigDecimal(2, groupId);
			stmt.setBigDecimal(3, userId);
			return stmt.executeUpdate();
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		finally
		{
			try
			{
				stmt.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

	/**
	 * recursively call itself to remove the acl from all
	 * ultimate child(children) of current resource.
	 * @param conn The connection.
	 * @param currentRes The resource for which the acl will be removed from
	 * all its ultimate children
	 */
	private static void removeAclFromAllChildrenRecursively(Connection conn, BigDecimal currentRes, BigDecimal userId) throws CataSecurityException
	{
		// Depth-first removal of a person's entries from every descendant, each child before its
		// own subtree; a descendant without such entries simply deletes nothing.
		Iterator it = getChildren(conn, currentRes);
		while(it.hasNext())
		{
			BigDecimal childRes = (BigDecimal)it.next();
			removeAcl(conn, childRes, userId);
			removeAclFromAllChildrenRecursively(conn, childRes, userId);
		}
	}

	/**
	 * recursively call itself to remove the acl from all
	 * ultimate child(children) of current resource.
	 * @param conn The connection.
	 * @param currentRes The resource for which the acl will be removed from
	 * all its ultimate children
	 */
	private static void removeAclFromAllChildrenRecursively(Connection conn, BigDecimal currentRes, BigDecimal groupKey, BigDecimal userId) throws CataSecurityException
	{
		// Same walk, also matching the group; removeGroupFromResource passes person 0 to strip
		// group-wide entries.
		Iterator it = getChildren(conn, currentRes);
		while(it.hasNext())
		{
			BigDecimal childRes = (BigDecimal)it.next();
			removeAcl(conn, childRes, groupKey, userId);
			removeAclFromAllChildrenRecursively(conn, childRes, groupKey, userId);
		}
	}

	/**
	 * Deletes a group together with everything that refers to it, and returns whether the group
	 * row itself existed. The first two deletes run even for a missing group and then remove
	 * nothing. Serialization conflicts become TXSerializedAccessException.
	 */
	static boolean removeGroup(Connection conn, GroupKey groupKey) throws CataSecurityException, TXSerializedAccessException
	{
		// group ids below 100 are predefined
		if(((ObjectKey)groupKey).getId().intValue()<100)
        {
			throw new CataSecurityException(8, "Removing a predefined group is not allowed.");
		}

		PreparedStatement stmt2 = null;
		
		try
		{
			// first the acl entries, then the user/group links, then the group row itself
			stmt2 = conn.prepareStatement("delete from cata_resource_acl where group_id=?");
			stmt2.setBigDecimal(1, ((ObjectKey)groupKey).getId());
			stmt2.executeUpdate();
			// Closed explicitly because stmt2 is reassigned; the finally block closes only the
			// last statement.
			stmt2.close();
			
			stmt2 = conn.prepareStatement("delete from cata_user_group where group_id=?");
			stmt2.setBigDecimal(1, ((ObjectKey)groupKey).getId());
			stmt2.executeUpdate();
			stmt2.close();

			// remove the group ID from cata_group
			stmt2 = conn.prepareStatement("delete from cata_group where group_id = ?");
			stmt2.setBigDecimal(1, ((ObjectKey)groupKey).getId());
			int rc2 = stmt2.executeUpdate();

			return (rc2>0);
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				MemsvcContext.getLogger().print(Logger.DEBUG, sqe);
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		catch(RuntimeException runE)
		{
			runE.printStackTrace();
			MemsvcContext.getLogger().print(Logger.DEBUG, runE);
			Object[] args = { runE };
			throw new CataSecurityException(MessageFormat.format(
				MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), runE);
		}
		finally
		{
			try
			{
				stmt2.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

	/**
	 * Removes every group of an organization except predefined ones, which are skipped here rather
	 * than reaching removeGroup's refusal.
	 */
	static void removeGroup(Connection conn, OrganizationKey orgKey) throws CataSecurityException
	{
		// get all groups in the organization
		Enumeration en = getGroupKeyList(conn, orgKey);
		while(en.hasMoreElements())
		{
			GroupKey grpKey = (GroupKey)en.nextElement();
			if(((ObjectKey)grpKey).getId().intValue() >= 100)
				removeGroup(conn,grpKey);
		}
	}

	/**
	 * Remove a previously assigned group/resource relationship.
	 * @return The return value is true if data modification are performed; Otherwise, false is returned
	 * @exception CataSecurityException if data access error occurs.
	 */
	static boolean removeGroupFromResource(Connection conn, CataPrincipal p, ResourceKey resourceKey, GroupKey groupKey, int flag) throws CataInsufficientPrivilegeException, CataSecurityException
	{
		// Deletes a group's group-wide entry (person 0) on a resource and propagates by flag: 1
		// and 2 recopy this resource's remaining ACL onto leaf children or onto all descendants,
		// and 3 strips the group-wide entry from every descendant. Person-specific entries through
		// the group are kept. Returns false, and propagates nothing, when the resource had no such
		// entry.
		if (((ObjectKey) resourceKey).getId().equals(ROOT_RESOURCE_ID))
			throw new CataSecurityException(8, "Removing group from system root resource is not allowed");

		PreparedStatement stmt2 = null;
		try
		{
			if(!goodAclFlag(flag))
				throw new CataSecurityException("Not supported aclFlag");

			stmt2 = conn.prepareStatement("delete from cata_resource_acl where resource_id=? and group_id=? and cata_user_id=0");
			stmt2.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
			stmt2.setBigDecimal(2, ((ObjectKey)groupKey).getId());
			int rc2 = stmt2.executeUpdate();
			
			if(rc2 ==0)
				return false;
			else
			{
				// NOW PUT ALL FIRST DEPTH CHILDREN ACCESS CONTROL ENTRIES AS IF THEY ARE THE SAME
				// AS THE CURRENT RESOURCE OR REMOVE ALL ACL FROM ALL CHILDREN RECURSIVELY,
				if(flag==1)
				{
					passOnAclToNonParentOnly(conn, resourceKey, resourceKey);
				}
				else if(flag==2)
				{
					passOnAclToAll(conn, resourceKey, resourceKey);
				}
				else if(flag==3)
				{
					removeAclFromAllChildrenRecursively(conn, ((ObjectKey)resourceKey).getId(), ((ObjectKey)groupKey).getId(), BigDecimal.valueOf(0));
				}
        
				return true;
			}
		}
		catch (CataSecurityException e)
		{
			throw e;
		}
		catch (SQLException sqe)
		{
			if (sqe.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
				throw new TXSerializedAccessException();
			else
			{
				Object[] args = { sqe };
				throw new CataSecurityException(MessageFormat.format(
					MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), args), sqe);
			}
		}
		catch(RuntimeException runE)
		{
			runE.printStackTrace();
			MemsvcContext.getLogger().print(Logger.DEBUG, runE);
			Object[] args = { runE };
			throw new CataSecurityException(MessageFormat.format(
				MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), args), runE);
		}
		finally
		{
			try
			{
				stmt2.close();
			}
			catch(Exception anyE)
			{
			}
		}
	}

  /**
   * Deletes an organization once PolicyManager approves removing it, as loaded by getOrganization.
   * The order is: its resources outside the predefined range, its groups outside the predefined
   * range with their ACL and membership rows, every principal of the organization through
   * UserManagerImpl.deleteUser acting as the caller, and finally the organization row. Returns
   * whether that last row existed; ServiceException from any step passes through unwrapped.
   */
  static boolean removeOrganization(Connection connection, CataPrincipal catap, OrganizationKey grpk)
      throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException, ServiceException
  {
    PreparedStatement ps = null;
    try
    {
      if (!PolicyManager.checkDeleteOrg(connection, catap, getOrganization(connection, grpk)))
      {
        Object aobj[] = new Object[1];
        aobj[0] = MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.action.remove.org");
        String s1 = MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.insufficientPrivilege"), aobj);
        throw new CataInsufficientPrivilegeException(s1);
      }
      removeResource(connection, grpk);
      removeGroup(connection, grpk);
      // Principals are listed after the groups are gone, from the principal view by organization,
      // so the already deleted membership rows do not affect the list.
      Enumeration enumeration = getPrincipalList(connection, grpk);

      CataPrincipal catap1;
      while (enumeration.hasMoreElements())
      {
        catap1 = (CataPrincipal) enumeration.nextElement();
        UserManagerImpl.deleteUser(connection, catap, catap1.getPersonKey());
      }

      ps = connection.prepareStatement("delete from cata_org where org_id = ?");
      ps.setBigDecimal(1, ((ObjectKey) grpk).getId());
      if (ps.executeUpdate() != 0)
        return true;
      return false;

    }
    catch (CataSecurityException catasecurityexception)
    {
      throw catasecurityexception;
    }
    catch (SQLException sqlexception)
    {
      if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
      {
        throw new TXSerializedAccessException();
      }
      else
      {
        Object aobj1[] = new Object[1];
        aobj1[0] = sqlexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), aobj1), sqlexception);
      }
    }
    catch (ServiceException serviceexception)
    {
      throw serviceexception;
    }
    catch (RuntimeException runtimeexception)
    {
      runtimeexception.printStackTrace();
      MemsvcContext.getLogger().print(Logger.DEBUG, runtimeexception);
      Object runtimeObj[] = new Object[1];
      runtimeObj[0] = runtimeexception;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
          .getString("memsvc.err.runtime.common"), runtimeObj), runtimeexception);
    }
    catch (Exception exception1)
    {
      Object aobj2[] = new Object[1];
      aobj2[0] = exception1;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), aobj2), exception1);
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception _ex)
      {
      }
    }
  }

  /**
   * Removes a person from a group after PolicyManager's check, returning false when no membership
   * row existed. When one is deleted, the person's entries granted through that group are deleted
   * on every resource, and the group's mapped role is revoked in each registered service where the
   * person has a login, mirroring the grant in addPrincipalToGroup.
   */
  static boolean removePrincipalFromGroup(Connection connection, CataPrincipal catap, GroupKey grpk, PersonKey perk)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    if (!PolicyManager.checkRemoveFromGroup(connection, catap, grpk))
    {
      throw new CataInsufficientPrivilegeException();
    }
    else
    {
      PreparedStatement ps = null;
      try
      {
        ps = connection.prepareStatement("delete from cata_user_group where cata_user_id=? and group_id=?");
        ps.setBigDecimal(1, ((ObjectKey) perk).getId());
        ps.setBigDecimal(2, ((ObjectKey) grpk).getId());
        if (ps.executeUpdate() != 0)
        {
          String resourceAcl;
          // At this point, need to checks whether the deleted from group was used as acl and if it was removed it as acl
          resourceAcl
              = "delete from cata_resource_acl where group_id=? and cata_user_id=?";
          // Closed before ps is reused; the finally block closes the second statement.
          ps.close();
          ps = connection.prepareStatement(resourceAcl);
          ps.setBigDecimal(1, ((ObjectKey) grpk).getId());
          ps.setBigDecimal(2, ((ObjectKey) perk).getId());
          ps.executeUpdate();

          // Revoke the roles mapped to this group from the user in every registered service.
          Group memsvcGroup = getGroup(connection, grpk);
          Collection serviceCollection = MemsvcContext.getRegisteredServices().values();
          Iterator serviceIterator = serviceCollection.iterator();
          ServiceUserManager serviceUserManager = null;
          Properties roleMap = null;
          String roleName = null;
          while (serviceIterator.hasNext())
          {
            serviceUserManager = (ServiceUserManager) serviceIterator.next();
            roleMap = serviceUserManager.getRoleMap();
            if (roleMap != null)
            {
              roleName = roleMap.getProperty(memsvcGroup.getName());
              if (roleName != null)
              {
                String loginPass[] = null;
                loginPass = UserManagerImpl.getServiceLoginPasswordPair(connection, perk, serviceUserManager.getName());
                if (loginPass != null)
                {
                  String loginStr = null;
                  // Same login pair choice as in addPrincipalToGroup: one service uses the second
                  // element, every other the first.
                  if (serviceUserManager.getName().equals("DOCENT"))
                  {
                    loginStr = loginPass[1];
                  }
                  else
                  {
                    loginStr = loginPass[0];
                  }
                  serviceUserManager.revokeRoleFromUser(roleName, loginStr);
                }

              }
            }

          }
        }
        else
        {
          return false;
        }
        return true;
      }

      catch (SQLException sqlexception)
      {
        if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
        {
          throw new TXSerializedAccessException();
        }
        else
        {
          MemsvcContext.getLogger().print(Logger.DEBUG, sqlexception);
          Object aobj1[] = new Object[1];
          aobj1[0] = sqlexception;
          throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
                                                              .getString("memsvc.err.database.common"), aobj1), sqlexception);
        }

      }

      catch (CataSecurityException catasecurityexception)
      {
        throw catasecurityexception;
      }
      catch (RuntimeException runtimeexception)
      {
        runtimeexception.printStackTrace();
        MemsvcContext.getLogger().print(Logger.DEBUG, runtimeexception);
        Object aobj2[] = new Object[1];
        aobj2[0] = runtimeexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
                                                            .getString("memsvc.err.runtime.common"), aobj2), runtimeexception);
      }

      catch (Exception exception)
      {
        MemsvcContext.getLogger().print(Logger.DEBUG, exception);
        Object aobj[] = new Object[1];
        aobj[0] = exception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
                                                            .getString("memsvc.err.common"), aobj), exception);
      }

      finally
      {
        try
        {
          ps.close();
        }
        catch (Exception exception1)
        {
        }
      }

    }
  }

  /**
   * Deletes the entry of one person through one group on a resource and propagates by flag: 1 and
   * 2 recopy this resource's remaining ACL downward as passOnAclToNonParentOnly and passOnAclToAll
   * do, and 3 deletes the same group and person entry on every descendant. Returns false without
   * propagating when no entry matched; the root resource is refused first.
   */
  static boolean removePrincipalFromResource(Connection connection, CataPrincipal catap, ResourceKey resk, GroupKey grpk,
      PersonKey key, int aclFlag)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    if (((ObjectKey) resk).getId().equals(ROOT_RESOURCE_ID))
    {
      throw new CataSecurityException("Removing principal from system root resource is not allowed");
    }
    PreparedStatement ps = null;
    try
    {
      if (!goodAclFlag(aclFlag))
      {
        throw new CataSecurityException("Not supported aclFlag");
      }
      String resourceAcl = "delete from cata_resource_acl where resource_id=? and group_id=? and cata_user_id=?";
      ps = connection.prepareStatement(resourceAcl);
      ps.setBigDecimal(1, ((ObjectKey) resk).getId());
      ps.setBigDecimal(2, ((ObjectKey) grpk).getId());
      ps.setBigDecimal(3, ((ObjectKey) key).getId());
      if (ps.executeUpdate() != 0)
      {
        if (aclFlag == 1)
        {
          passOnAclToNonParentOnly(connection, resk, resk);
        }
        else if (aclFlag == 2)
        {
          passOnAclToAll(connection, resk, resk);
        }
        else if (aclFlag == 3)
        {
          removeAclFromAllChildrenRecursively(connection, ((ObjectKey) resk).getId(), ((ObjectKey) grpk).getId(), ((ObjectKey) key).getId());
        }
      }
      else
      {
        return false;
      }
      return true;

    }
    catch (CataSecurityException catasecurityexception)
    {
      throw catasecurityexception;
    }
    catch (SQLException sqlexception)
    {
      if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
      {
        throw new TXSerializedAccessException();
      }
      else
      {
        Object aobj1[] = new Object[1];
        aobj1[0] = sqlexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), aobj1), sqlexception);
      }
    }
    catch (RuntimeException runtimeexception)
    {
      runtimeexception.printStackTrace();
      MemsvcContext.getLogger().print(Logger.DEBUG, runtimeexception);
      Object aobj2[] = new Object[1];
      aobj2[0] = runtimeexception;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), aobj2), runtimeexception);
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception _ex)
      {
      }
    }
  }

  /**
   * Variant without a group: deletes all of the person's entries on the resource whatever group
   * they came through, and flag 3 likewise removes every entry of the person below it.
   */
  static boolean removePrincipalFromResource(Connection connection, CataPrincipal catap, ResourceKey resk, PersonKey key, int aclFlag)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    if (((ObjectKey) resk).getId().equals(ROOT_RESOURCE_ID))
    {
      throw new CataSecurityException("Removing principal from system root resource is not allowed");
    }
    PreparedStatement ps = null;
    try
    {
      if (!goodAclFlag(aclFlag))
      {
        throw new CataSecurityException("Not supported aclFlag");
      }
      String resourceAcl = "delete from cata_resource_acl where resource_id=? and cata_user_id=?";
      ps = connection.prepareStatement(resourceAcl);
      ps.setBigDecimal(1, ((ObjectKey) resk).getId());
      ps.setBigDecimal(2, ((ObjectKey) key).getId());
      if (ps.executeUpdate() != 0)
      {
        if (aclFlag == 1)
        {
          passOnAclToNonParentOnly(connection, resk, resk);
        }
        else if (aclFlag == 2)
        {
          passOnAclToAll(connection, resk, resk);
        }
        else if (aclFlag == 3)
        {
          removeAclFromAllChildrenRecursively(connection, ((ObjectKey) resk).getId(), ((ObjectKey) key).getId());
        }
      }
      else
      {
        return false;
      }
      return true;

    }
    catch (CataSecurityException catasecurityexception)
    {
      throw catasecurityexception;
    }
    catch (SQLException sqlexception)
    {
      if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
      {
        throw new TXSerializedAccessException();
      }
      else
      {
        Object aobj1[] = new Object[1];
        aobj1[0] = sqlexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), aobj1), sqlexception);
      }
    }
    catch (RuntimeException runtimeexception)
    {
      runtimeexception.printStackTrace();
      MemsvcContext.getLogger().print(Logger.DEBUG, runtimeexception);
      Object aobj2[] = new Object[1];
      aobj2[0] = runtimeexception;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), aobj2), runtimeexception);
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception _ex)
      {
      }
    }
  }

  /**
   * Removes every resource of an organization whose id lies outside the predefined range, each
   * with its subtree. The key list is read up front, so a resource already removed inside an
   * earlier subtree is visited again; it then has no children and its deletes affect no rows.
   */
  static void removeResource(Connection connection, OrganizationKey grpk) throws CataSecurityException
  {
    Enumeration enumeration = getResourceKeyList(connection, grpk);
    ResourceKey resk;
    do
    {
      if (!enumeration.hasMoreElements())
      {
        break;
      }
      resk = (ResourceKey) enumeration.nextElement();
      // Ids below 5000 are skipped, the same range moveResource treats as predefined.
      if (((ObjectKey) resk).getId().intValue() >= 5000)
      {
        removeResource(connection, resk);
      }
    }
    while (true);
  }
    
    /**
     * Deletes a resource after its whole subtree, deepest first, then its ACL rows, then its own
     * row, and returns whether that row existed. Children go first so no child row is left holding
     * the id of a deleted parent.
     */
    static boolean removeResource(Connection conn, ResourceKey resourceKey)
		throws CataSecurityException,
		   TXSerializedAccessException
	{
		PreparedStatement stat = null;
		boolean ret = false;

		try {
		    // remove child resources first
		    Enumeration keys = getResourceKeyList(conn, resourceKey, false);
		    while(keys.hasMoreElements()) {
				  removeResource(conn, (ResourceKey)keys.nextElement());
		    }
	
		    // remove acl first
		    stat = conn.prepareStatement("delete from cata_resource_acl where resource_id = ?");
		    stat.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
		    stat.executeUpdate();
		    // Closed before stat is reused for the resource delete.
		    stat.close();
		
		    // then remove resource
		    stat = conn.prepareStatement("delete from cata_resource where resource_id = ?");
		    stat.setBigDecimal(1, ((ObjectKey)resourceKey).getId());
	
				ret = ( stat.executeUpdate() > 0? true : false );
		}
		catch(SQLException se) {
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException();
		    else
		      throw new CataSecurityException(
		  	  MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}),
		  				      	  se);	    	
		}
		catch(RuntimeException re) {
		    re.printStackTrace();
		    MemsvcContext.getLogger().print(Logger.DEBUG, re);
		    throw new CataSecurityException(
			MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
					      	re);
		}
		finally {
		    try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	
		return ret;
    }
	
	/**
	 * get the root OrganizationKey. This method will not perform access contorl check.
	 * @return the root OrganizationKey
	 */
	static OrganizationKey staticGetRootOrganizationKey()
	{
		// Builds a new key for id 0 on every call.
		return new OrganizationKey(ROOT_ORG_ID);
	}

	/**
	 * get the root ResourceKey. This method will not perform access contorl check.
	 * @return the root ResourceKey
	 */
	static ResourceKey staticGetRootResourceKey()
	{
		// Builds a new key for id 0 on every call; the add and remove methods refuse this
		// resource.
		return new ResourceKey(ROOT_RESOURCE_ID);
	}

	/**
	 * Updates a group's name, description, modifier and type by key; zero updated rows gives
	 * CataNotFoundException and a unique clash CataDuplicateException with the group-name message.
	 * A null type is stored as "unknown", as in createGroup. Placeholders: name, description,
	 * caller id, type, then group id.
	 */
	static void updateGroup(Connection conn, CataPrincipal caller, Group group)
		throws CataInsufficientPrivilegeException, 
			CataNullFieldException,
			CataNotFoundException, 
			CataDuplicateException, 
			CataSecurityException
	{
		PreparedStatement stat = null;

		try {
			stat = conn.prepareStatement(UPDATE_GROUP_SQL);
			stat.setString(1, group.getName());
			stat.setString(2, group.getDescription());
			stat.setBigDecimal(3, ((ObjectKey)caller.getPersonKey()).getId());
			stat.setString(4, group.getType() == null? "unknown": group.getType());
			stat.setBigDecimal(5, ((ObjectKey)group.getKey()).getId());
		
			if(stat.executeUpdate() == 0) {
			  Object[] args = {group.getKey()};
			  throw new CataNotFoundException(MessageFormat.format(
				  MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.group"), args));
			}
		}
		catch(SQLException se) {
		    MemsvcContext.getLogger().print(Logger.DEBUG, se);
		    MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		       se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
		      throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.group.name") );
		    else if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException();
		    else
		      throw new CataSecurityException(
			    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}),
			    se);
		}
		catch(CataSecurityException cse) {
		    throw cse;
		}
		catch(RuntimeException re) {
		  re.printStackTrace();
		  MemsvcContext.getLogger().print(Logger.DEBUG, re);
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
		    re);
		}
		catch(Exception e) {
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}),
		    e);
		}
		finally {
		  try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	}

	// organization
	static void updateOrganization(Connection conn, CataPrincipal caller, Organization org)
		throws CataInsufficientPrivilegeException, 
			CataNotFoundException, 
			CataDuplicateException, 
			CataSecurityException
	{
		// Appends optional assignments to the configured update text, so the bind order below has
		// to follow the same branches. PolicyManager decides whether the caller may update at all;
		// the CataSecurityManager admin check decides whether status and invitation interval are
		// written too. A caller who is not an admin and gives no password binds 8 values: name,
		// description, caller id, two contacts, representative name, customer number and org id; a
		// password adds one before the org id, admin rights two more.
		PreparedStatement stat = null;
		StringBuffer sql = new StringBuffer(UPDATE_ORG_SQL);
		
		try {
			if(PolicyManager.checkUpdateOrg(conn, caller, org)) {
			  if(org.getPassword() != null) {
			  	sql.append(", password=?");
			  }

			  boolean isCaller = CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey());

			  if(isCaller) {
				  sql.append(", status_id=?, invitation_exp_interval=?");
			  }

			  sql.append(" where org_id=?");

			  // Registered before preparing so the contact objects bound below can be mapped to
			  // the database type.
			  conn.getTypeMap().put("CATA_CONTACT_T", SQLDataContact.class);
 			  stat = conn.prepareStatement(sql.toString());
	  		int p = 1;
			  stat.setString(p++, org.getName());
			  stat.setString(p++, org.getDescription());
			  stat.setBigDecimal(p++, ((ObjectKey)caller.getPersonKey()).getId());
			  // Contacts are sent as structured values of the registered contact type; a missing
			  // one is bound as a typed SQL NULL.
			  SQLDataContact primContact = SQLDataContact.valueOf(org.getPrimaryContact());
			  SQLDataContact secContact = SQLDataContact.valueOf(org.getSecondaryContact());
			  if(primContact != null) {
				stat.setObject(p++, primContact);
			  }
			  else {
			  	stat.setNull(p++, Types.STRUCT, "CATA_CONTACT_T");
			  }
			  if(secContact != null) {
				stat.setObject(p++, secContact);			    
			  }
			  else {
			  	stat.setNull(p++, Types.STRUCT, "CATA_CONTACT_T");
			  }				  			  	  			  
			  stat.setString(p++, org.getRepFullName());
			  stat.setString(p++, org.getCustomerNumber());
			  if(org.getPassword() != null) {
				stat.setString(p++, new MD5(org.getPassword()).asHex());
			  }			  	  
		  	if(isCaller) {
				stat.setInt(p++, org.getStatus());
				stat.setInt(p++, org.getInvitationExpirationInterval());
			}				  
		
			  stat.setBigDecimal(p++, ((ObjectKey)org.getKey()).getId());
		
			  // Zero rows means no organization has this key.
			  if(stat.executeUpdate() == 0) {
			    Object[] args = {org.getKey()};
			    throw new CataNotFoundException(MessageFormat.format(
				    MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.org"), args));
			  }
			}
			else {
			  Object[] args = { MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.action.update.org")};
			  throw new CataInsufficientPrivilegeException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.insufficientPrivilege"), args));
			}
		}
		catch(SQLException se) {
		    MemsvcContext.getLogger().print(Logger.DEBUG, "updateOrganization(Connection conn, CataPrincipal caller,  Organization org): caller=" + caller + ",org=" + org, se);
		    MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		       se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
		      throw new CataDuplicateException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.org.name"));
		    else if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException ();
		    else
		      throw new CataSecurityException(
			    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}),
			    se);
		}
		catch(CataSecurityException cse) {
		    throw cse;
		}
		catch(RuntimeException re) {
		  re.printStackTrace();
		  MemsvcContext.getLogger().print(Logger.ERROR, "AccessControlManagerImpl.updateOrganization(Connection conn, CataPrincipal caller,  Organization org): conn=" + conn + ", caller=" + caller + ", org=" + org, re);
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
		    re);
		}
		catch(Exception e) {
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}),
		    e);
		}
		finally {
		  try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	}

	// resource
	static void updateResource(Connection conn, CataPrincipal caller, Resource resource) 
		throws CataInsufficientPrivilegeException, 
			CataDuplicateException, 
			CataSecurityException, 
			CataNotFoundException
	{
		// Updates a resource's fields by key after the same validation as createResource, except
		// that the service pair check excludes the resource itself. For service "unknown" the
		// infra id becomes the resource's own id. Enabled is stored as 1 or 0; zero updated rows
		// gives CataNotFoundException, and a duplicate is reported as a name clash under the
		// resource's parent.
		PreparedStatement stat = null;
		
		try {
			validateInfraSvcNameIdForResource(conn, resource, false);
			validateResourceType(resource);
			if(resource.getInfraServiceName().equals("unknown")) {
			  resource.setInfraServiceId(((ObjectKey)resource.getKey()).getId().toString());
			}
			stat = conn.prepareStatement(UPDATE_RESOURCE_SQL);
			int p = 1;
			stat.setString(p++, resource.getName());
			stat.setString(p++, resource.getDescription());
			stat.setString(p++, resource.getType());
			stat.setBigDecimal(p++, ((ObjectKey)caller.getPersonKey()).getId());
			stat.setString(p++, resource.getInfraServiceName());
			stat.setString(p++, resource.getInfraServiceId());
			stat.setBigDecimal(p++, resource.isEnabled()? (BigDecimal.valueOf(1)) : (BigDecimal.valueOf(0)));
			stat.setBigDecimal(p++, ((ObjectKey)resource.getKey()).getId());		
		
			if(stat.executeUpdate() == 0) {
			  Object[] args = {resource.getKey()};
			  throw new CataNotFoundException(MessageFormat.format(
				  MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.notFound.resource"), args));
			}
		}
		catch(SQLException se) {
		    MemsvcContext.getLogger().print(Logger.DEBUG, "updateResource(Connection conn, CataPrincipal caller, Resource rsc) : caller=" + caller + ", rsc=" + resource, se);
		    MemsvcContext.getLogger().debug("errorCode=" + se.getErrorCode() + ",sqlState=" + se.getSQLState());
		    if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE ||
		       se.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException"))
		      throw new CataDuplicateException(
			    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.resource.name"),
			      new Object[] {resource.getParentKey()}));
		    else if(se.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
		      throw new TXSerializedAccessException();
		    else
		      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {se}), se);
		}
		catch(CataSecurityException cse) {
		    throw cse;
		}
		catch(RuntimeException re) {
		  re.printStackTrace();
		  MemsvcContext.getLogger().print(Logger.DEBUG, re);
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), new Object[] {re}),
		    re);
		}
		catch(Exception e) {
		  throw new CataSecurityException(
		    MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}),
		    e);
		}
		finally {
		  try { stat.close(); } catch (Exception e) {/*do nothing */}
		}
	}

	/**
	 * Checks a resource's service fields before a write. A null name becomes "unknown" with no
	 * further check; otherwise the name must be configured, an id is required unless the name is
	 * "unknown", and the pair must not belong to another resource. addOperation decides whether
	 * the resource's own id is excluded from that last check.
	 */
	private static void validateInfraSvcNameIdForResource(Connection conn, Resource rsc, boolean addOperation)
		throws CataInvalidDataException, CataDuplicateException, CataSecurityException
	{
		if(rsc.getInfraServiceName() != null) {
			if(!infraServiceNames.contains(rsc.getInfraServiceName()))
				throw new CataInvalidDataException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.resource.service.name"),
						new Object[] { rsc.getInfraServiceName() } ));
			if(rsc.getInfraServiceId() == null && !rsc.getInfraServiceName().equals("unknown"))
				throw new CataInvalidDataException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.resource.service.id"),
						new Object[] { rsc.getInfraServiceName(), rsc.getInfraServiceId() }));
			if(infraSvcNameIdExists(conn, rsc.getInfraServiceName(), rsc.getInfraServiceId(), (addOperation? null: ((ObjectKey)rsc.getKey()).getId())))
				throw new CataDuplicateException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.resource.service"),
					new Object[] { rsc.getInfraServiceName(), rsc.getInfraServiceId() }));
		}
		else {
			rsc.setInfraServiceName("unknown");
		}
	}

	/**
	 * A null type becomes "unknown" without a lookup; any other type must be in the configured
	 * set, or CataInvalidDataException names it.
	 */
	private static void validateResourceType(Resource rsc)
		throws CataInvalidDataException
	{
		if(rsc.getType() == null) {
			rsc.setType("unknown");
		}
		else {
			if(!resourceTypes.contains(rsc.getType())) {
				throw new CataInvalidDataException(
					MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.resource.type"), new Object[] { rsc.getType() } ));
			}
		}
	}

} // end class AccessControlManagerImpl
