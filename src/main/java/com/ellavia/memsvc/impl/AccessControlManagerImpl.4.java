package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.impl.util.DBUtil;
import com.ellavia.memsvc.impl.util.SQLDataContact;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static helpers that run queries on a connection supplied by the caller. None of them commits or
 * closes that connection, so the caller keeps control of transactions and connection lifetime.
 */
class AccessControlManagerImpl {

  private static Set infraServiceNames = new HashSet();
  
  private static String ORG_COLUMNS;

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
        // Only ACL rows with resource_status 1 and cata_user_id 0 are read, so rows bound to a
        // nonzero cata_user_id never contribute a group. A key that is not an ObjectKey makes this
        // cast throw, and that ClassCastException is wrapped below with the runtime message.
        statement.setBigDecimal(1, ((ObjectKey)key).getId());
        sqlResult = statement.executeQuery();

        // With no matching rows aCopy stays null, so callers get null rather than an empty list
        // and must check for it.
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

          // The list is handed out only after every row has been read, so a failure part way never
          // yields a partial list.
          aCopy = aTempCopy;

        }
      } catch (SQLException sql) {
        MemsvcContext.getLogger().print(0, sql);
        Object[] params = { sql };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
            params
          ), sql);
      } catch (RuntimeException re) {
        MemsvcContext.getLogger().print(2, re);
        Object[] params = { re };
        throw new CataSecurityException(
          MessageFormat.format(
            MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
            params
          ), re);
      } finally {
        // If prepareStatement failed, statement and sqlResult are still null. The
        // NullPointerException from close is swallowed so it cannot replace the exception already
        // being thrown. Under JDBC, closing the statement also closes its result set, so the
        // second close has no further effect.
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
     // Callers get a fresh list they may change without touching the shared set. Its order follows
     // HashSet iteration, not insertion.
     List copy = new ArrayList(infraServiceNames);
     return copy;
  }

  /**
   * Unlike the other id helpers, this one draws from the caller's connection through DBUtil and
   * catches only SQLException, so a runtime failure escapes unwrapped.
   */
  private static BigDecimal getNextContactId(Connection con) throws CataSecurityException {
    BigDecimal id = null;
    try {
      id = DBUtil.getNextSeqNumber(con, "cata_contact_id_seq");
    }
    catch (SQLException sqe) {
      MemsvcContext.getLogger().print(2, sqe);
      MemsvcContext.getLogger().debug("errorCode="+sqe.getErrorCode()+",sqlState="+sqe.getSQLState());
      // Every id helper passes the sequence label first and the cause second to memsvc.err.seq.
      Object[] params = { "contact_id", sqe };
      throw new CataSecurityException(
        MessageFormat.format(
          MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
          params
        ), sqe);
    }

    return id;
  }

  private static BigDecimal getNextGroupId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_group_id_seq");
    } catch (Exception e) {
       MemsvcContext.getLogger().print(2, e);
       Object[] params = { "group ID", e };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), e);
    }
    return id;
  }

  private static BigDecimal getNextOrgId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_org_id_seq");
    } catch (Exception ex) {
       MemsvcContext.getLogger().print(2, ex);
       Object[] params = { "org ID", ex };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), ex);
    }

    return id;
  }

  private static BigDecimal getNextResourceId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_resource_id_seq");
    } catch (Exception ex) {
       MemsvcContext.getLogger().print(2, ex);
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
   * This is declared to throw Exception, which is why each id helper catches Exception and rewraps
   * any failure as CataSecurityException.
   */
  private static BigDecimal getNextSeqNumber (String seqName) throws Exception {
    return SequenceManager.nextValue(seqName);
  }

  private static BigDecimal getNextUGId() throws CataSecurityException {
    BigDecimal id = null;
    try {
       id = getNextSeqNumber("cata_user_group_id_seq");
    } catch (Exception e) {
       MemsvcContext.getLogger().print(2, e);
       Object[] params = { "user_group_id", e };
       throw new CataSecurityException(
          MessageFormat.format(
             MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"),
             params
          ), e);
    }
    return id;
  }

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

        // Only the first row is used. getInt returns 0 when status_id is SQL NULL, so a null
        // status reads as 0. A missing group throws CataNotFoundException, kept separate from
        // database failures, which become CataSecurityException. RuntimeExceptions, including a
        // failed key cast, are not caught and propagate unwrapped.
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
        MemsvcContext.getLogger().print(0, sql);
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

        // Same contract as the group overload: first row only, a NULL status reads as 0, and a
        // missing organization throws CataNotFoundException.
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
        MemsvcContext.getLogger().print(0, sql);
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

        // Same contract as the group overload: first row only, a NULL status reads as 0, and a
        // missing user throws CataNotFoundException.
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
        MemsvcContext.getLogger().print(0, sql);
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

        // Same contract as the group overload: first row only, a NULL status reads as 0, and a
        // missing resource throws CataNotFoundException.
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
        MemsvcContext.getLogger().print(0, sql);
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

    PreparedStatement statement = null;
    ResultSet sqlResult = null;
    // A failure is held here and rethrown only after the finally block has closed the statement
    // and result set. Successful paths return from inside the try and never reach the code below.
    Exception e = null;

    try {
      // prepare sql query
      String sqlString = new StringBuffer("select ")
        .append(ORG_COLUMNS)
        .append(" from cata_org where org_id = ?").toString();

      // Puts the CATA_CONTACT_T to SQLDataContact mapping into the connection's type map before
      // the query runs, so values of that SQL type can be read as SQLDataContact.
      con.getTypeMap().put("CATA_CONTACT_T", SQLDataContact.class);
      statement = con.prepareStatement(sqlString);

      // execute query
      statement.setBigDecimal(1, ((ObjectKey)key).getId());
      sqlResult = statement.executeQuery();

      if (sqlResult.next()) {
        return fetchOrg(sqlResult);
      }
      else {
        // A missing organization yields null here, whereas getOrgStatus throws
        // CataNotFoundException.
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

    MemsvcContext.getLogger().print(2, e);
    // SQL failures and runtime failures use different message keys. Both surface as
    // CataSecurityException with the original as cause.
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

    PreparedStatement statement = null;
    ResultSet sqlResult = null;

    try {
      // execute query
      statement = con.prepareStatement("select org_id from cata_org where org_name = ?");
      statement.setString(1, orgName);
      sqlResult = statement.executeQuery();

      if (sqlResult.next()) {
        // Scale 0 reads the id as a whole number. If several organizations share the name, only
        // the first returned row is used.
        return new OrganizationKey(sqlResult.getBigDecimal("org_id", 0));
      }
      else {
        return null;
      }
    } catch (SQLException sql) {
      MemsvcContext.getLogger().print(2, sql);
      Object[] params = { sql };
      throw new CataSecurityException(
        MessageFormat.format(
          MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
          params
        ), sql);
    } finally {
      // The result set is closed before its statement here. A null left by a failed prepare is
      // swallowed, as in the other methods.
      try { sqlResult.close(); } catch (Exception e) { };
      try { statement.close(); } catch (Exception e) { };
    }
  }
}
