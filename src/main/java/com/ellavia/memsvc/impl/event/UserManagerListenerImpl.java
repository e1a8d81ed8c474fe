/*
 * Keeps a user's group membership in step with their account number. Each account number maps to a
 * group through the cata_account_number table. On creation or update, the user is added to the
 * mapped group or moved between groups, through the system security context that init stores. So
 * init must run before any event arrives. Every failure is logged and swallowed, so an exception
 * never leaves a handler.
 */
package com.ellavia.memsvc.impl.event;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.event.GenericUserManagerListener;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.Logger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class UserManagerListenerImpl
extends GenericUserManagerListener
{

  /**
   * Set by init and read by both handlers; while it is null, each handler fails straight into its
   * error log.
   */
  private SecurityContext secCtx;

  /**
   * Opens its own non-transactional connection and closes it whatever the outcome, for callers
   * with a single lookup.
   */
  private static BigDecimal getGroupId(String accountNumber)
    throws CataSecurityException, SQLException
  {
    Connection conn = null;
    try {
      conn = MemsvcContext.getNoTxJdbcConnection();
      return getGroupId(conn, accountNumber);
    } finally {
      if (conn != null) {
        try { conn.close(); } catch (Exception ignore) {};
      }
    }
  }

  /**
   * Returns group_id from the first matching row, or null when the account number is null or no
   * row matches; the caller keeps ownership of the connection.
   */
  private static BigDecimal getGroupId(Connection conn, String accountNumber)
    throws SQLException
  {
    final String SQL = "select group_id from cata_account_number where accnt_num = ?";
    // A null account number skips the query, so userUpdated can pass either side of a change
    // without checking it first.
    if (accountNumber == null) { return null; };
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      ps = conn.prepareStatement(SQL);
      ps.setString(1, accountNumber);
      rs = ps.executeQuery();
      if (rs.next()) {
        return rs.getBigDecimal("group_id");
      }
      return null;
    } finally {
      if (ps != null) {
        try { ps.close(); } catch (Exception ignore) {};
      }
      if (rs != null) {
        try { rs.close(); } catch (Exception ignore) {};
      }
    }
  }

  public void init(Properties props)
  {
    secCtx = MemsvcContext.getSystemSecurityContext();
  }

  public void userCreated(User user)
  {
    try {
      user.getAccountNumber();
      BigDecimal groupId = getGroupId(user.getAccountNumber());
      if (groupId != null) {
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
          MemsvcContext.getLogger().debug("secCtx=" + secCtx);
        AccessControlManager acMgr = secCtx.getAccessControlManager();
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
          MemsvcContext.getLogger().debug("acMgr=" + acMgr);
        GroupKey gk = new GroupKey(groupId);
        acMgr.addPrincipalToGroup(gk, user.getPersonKey());
      }
    } catch (Exception ex) {
      // Errors are logged with the login and account number and not rethrown.
      MemsvcContext.getLogger().print(Logger.ERROR, "UserManagerListenerImpl.userCreated()", ex);
      MemsvcContext.getLogger().error("Error while updating group membership for user '" + user.getLogin() + "' with account number '" + user.getAccountNumber() + "'");
    }
  }

  public void userUpdated(User oldUser, User newUser)
  {
    String oldAccountNumber = oldUser.getAccountNumber();
    String newAccountNumber = newUser.getAccountNumber();
    // With no account number on either side there is no group to join or leave, so the database is
    // not touched.
    if (oldAccountNumber == null && newAccountNumber == null) {
      return;
    }
    Connection conn = null;
    try {
      AccessControlManager acMgr = secCtx.getAccessControlManager();
      AuthorizationManager azMgr = secCtx.getAuthorizationManager();
      // Unchanged account number: the user is only added to its group if missing, and nothing is
      // removed.
      if (oldAccountNumber != null && oldAccountNumber.equals(newAccountNumber)) {
        conn = MemsvcContext.getNoTxJdbcConnection();
        BigDecimal newGroupId = getGroupId(conn, newAccountNumber);
        if (newGroupId != null) {
          GroupKey newGroupKey = new GroupKey(newGroupId);
          if (!azMgr.isPrincipalInGroup(newUser.getPersonKey(), newGroupKey)) {
            acMgr.addPrincipalToGroup(newGroupKey, newUser.getPersonKey());
          }
        }
      } else {
        // Changed account number, including a change to or from null; both lookups share this one
        // connection, which the finally block closes.
        conn = MemsvcContext.getNoTxJdbcConnection();
        BigDecimal oldGroupId = getGroupId(conn, oldAccountNumber);
        BigDecimal newGroupId = getGroupId(conn, newAccountNumber);
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
          MemsvcContext.getLogger().debug("oldGroupId=" + oldGroupId + ", newGroupId=" + newGroupId);
        if (oldGroupId != null || newGroupId != null) {
          // Both numbers map to the same group, so membership only needs confirming.
          if (oldGroupId != null && oldGroupId.equals(newGroupId)) {
            GroupKey newGroupKey = new GroupKey(newGroupId);
            if (!azMgr.isPrincipalInGroup(newUser.getPersonKey(), newGroupKey)) {
              acMgr.addPrincipalToGroup(newGroupKey, newUser.getPersonKey());
            }
          } else {
            // Different groups: with old group 10 and new group 20, the old user's key leaves 10
            // and the new user's key joins 20; if either side is null, only the other step runs.
            if (oldGroupId != null) {
              acMgr.removePrincipalFromGroup(new GroupKey(oldGroupId), oldUser.getPersonKey());
            }
            if (newGroupId != null) {
              acMgr.addPrincipalToGroup(new GroupKey(newGroupId), newUser.getPersonKey());
            }
          }
        }
      }
    } catch (Exception ex) {
      MemsvcContext.getLogger().print(Logger.ERROR, "UserManagerListenerImpl.userUpdated()", ex);
      MemsvcContext.getLogger().error("Error while updating group membership for user '" + newUser.getLogin() + "' with old account number '" + oldUser.getAccountNumber() + "' and new account number '" + newUser.getAccountNumber() + "'");
    } finally {
      if (conn != null) {
        try { conn.close(); } catch (Exception ignore) {};
      }
    }
  }

}
