package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataSecurityException;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.text.MessageFormat;

/**
 * Static JDBC helpers for groups and resources. Each method prepares its own statement on the
 * caller's connection and closes it before returning. The connection itself is never closed or
 * committed here and stays owned by the caller.
 */
class AccessControlManagerImpl {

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
        // A scale of 0 returns each id with no fractional digits.
        list.add(rs.getBigDecimal(1, 0));
      }
      // The ids are copied into the list before the finally block closes the result set, so the
      // iterator stays usable afterwards. A resource with no children gives an empty iterator, not
      // null.
      return list.iterator();
    } catch (java.sql.SQLException sqle) {
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      // The SQLException fills argument 0 of the bundle pattern and is kept as the cause.
      throw new CataSecurityException(formattedMessage, sqle);
    } finally {
      // rs and stmt are still null if prepareStatement or executeQuery threw. The empty catch
      // blocks absorb that NullPointerException along with any close failure, so cleanup never
      // replaces the exception already being thrown.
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
    com.ellavia.memsvc.Group ret = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      stmt =
          dbConn.prepareStatement(
              "SELECT org_id, group_name, group_desc, group_type FROM cata_group WHERE group_id = ?");
      // A key that is not an ObjectKey throws ClassCastException here. The RuntimeException branch
      // below turns it into a CataSecurityException.
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) key).getId());
      rs = stmt.executeQuery();
      // Only the first matching row is used. No row leaves ret null.
      if (rs.next()) {
        ret =
            new com.ellavia.memsvc.Group(
                key,
                new com.ellavia.memsvc.OrganizationKey(rs.getBigDecimal("org_id")),
                rs.getString("group_name"),
                rs.getString("group_desc"));
        // The type is set after construction because the Group constructor takes no type.
        ret.setType(rs.getString("group_type"));
      }
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(2, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException rse) {
      MemsvcContext.getLogger().print(2, rse);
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
    com.ellavia.memsvc.Group ret = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      String query =
          "SELECT group_id, group_type, group_desc FROM cata_group_v WHERE org_id = ? AND group_name = ?";
      stmt = dbConn.prepareStatement(query);
      // This overload has no RuntimeException branch, so a ClassCastException from this cast
      // reaches the caller unwrapped.
      stmt.setBigDecimal(1, ((com.ellavia.memsvc.ObjectKey) orgKey).getId());
      stmt.setString(2, groupName);
      rs = stmt.executeQuery();
      if (rs.next()) {
        // The group name and organization key are returned exactly as passed in, not read back
        // from the row.
        ret =
            new com.ellavia.memsvc.Group(
                new com.ellavia.memsvc.GroupKey(rs.getBigDecimal("group_id")),
                orgKey,
                groupName,
                rs.getString("group_desc"));
        ret.setType(rs.getString("group_type"));
      }
    } catch (java.sql.SQLException sqle) {
      MemsvcContext.getLogger().print(2, sqle);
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
    com.ellavia.memsvc.Group ret = null;
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      // Matches on both names through cata_group_v. Only the first matching row is used, and no
      // match returns null.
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
      MemsvcContext.getLogger().print(2, sqle);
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
      // The keys are copied into the vector before the result set closes, so the enumeration stays
      // valid. An organization with no groups gives an empty enumeration.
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
        // Every group built here carries the caller's orgKey rather than an org_id read from the
        // row.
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
      MemsvcContext.getLogger().print(2, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException rse) {
      MemsvcContext.getLogger().print(2, rse);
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
    com.ellavia.memsvc.impl.util.UnsafeVector vec =
        new com.ellavia.memsvc.impl.util.UnsafeVector();
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rs = null;
    try {
      // The join through cata_user_group returns the person's groups from every organization. Each
      // group gets the org_id from its own row.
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
      MemsvcContext.getLogger().print(2, sqle);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = sqle;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, sqle);
    } catch (RuntimeException rse) {
      MemsvcContext.getLogger().print(2, rse);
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

      // Unlike the other list methods, no matching row returns null rather than an empty list, so
      // callers must check for null. This first next() already moves to row one, which is why the
      // loop is a do-while that reads the row before advancing.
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
      MemsvcContext.getLogger().print(2, e);
      Object[] messageArguments = new Object[1];
      messageArguments[0] = e;
      String formattedMessage =
          MessageFormat.format(
              MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"),
              messageArguments);
      throw new CataSecurityException(formattedMessage, e);
    } finally {
      try {
        // Only the statement is closed here. Under JDBC, closing a statement also closes its
        // current result set.
        stmt.close();
      } catch (Exception e) {
      }
    }
  }
}
