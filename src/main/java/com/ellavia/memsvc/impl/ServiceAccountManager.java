/*
 * Tracks a needs_synch flag in cata_service_user for each service and user, and pushes flagged
 * users to that service's registered ServiceUserManager. markForSynch sets the flag and hasToSynch
 * reads it. synch and synchAll look up the user, call updateUser with the system principal and the
 * stored service login, then clear the flag through unmarkForSynch and commit on the same
 * connection. Service names are first turned into numeric ids with MemsvcContext.getServiceId, and
 * those ids also key the registered-services map. Each public method takes and closes its own JDBC
 * connection.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.service.ServiceUserManager;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Manages service accounts
 */

public class ServiceAccountManager {

  /**
   * Returns false both when no cata_service_user row matches the service and user and when the
   * flag is 0.
   */
  public static boolean hasToSynch(String serviceId, PersonKey key)
    throws CataNotFoundException, CataSecurityException, SQLException {
    
    BigDecimal _serviceId = MemsvcContext.getServiceId(serviceId);
    if (_serviceId == null) {
      throw new CataNotFoundException("Can not find service " + serviceId);
    }
    
    PreparedStatement ps = null;
    Connection con = null;
    ResultSet rs = null;
    boolean needsSynch = false;

    try {
      String sql = "select needs_synch from cata_service_user where service_id = ? and cata_user_id = ?";
      con = MemsvcContext.getJdbcConnection();
      ps = con.prepareStatement(sql);
      ps.setBigDecimal(1, _serviceId);
      // The PersonKey is read through ObjectKey.getId to get the numeric user id.
      ps.setBigDecimal(2, ((ObjectKey)key).getId());
      rs = ps.executeQuery();
      if (rs.next()) {
	needsSynch = rs.getBoolean(1);
      }

      return needsSynch;
    }finally {
      if (con != null) {
	try { con.close(); } catch (Exception ex) {}
      }
      if (ps != null) {
	try { ps.close(); } catch (Exception ex) {}
      }
      if (rs != null) {
	try { rs.close(); } catch (Exception ex) {}
      }
    }
  }
  
  /**
   * Sets needs_synch to 1 on the user's row for the service and returns true only if a row was
   * changed. A user with no row gives false, not an error.
   */
  public static boolean markForSynch(String serviceId, PersonKey key)
    throws CataNotFoundException, CataSecurityException, SQLException {
    
    PreparedStatement ps = null;
    Connection con = null;
    boolean updated = false;

    try {
      BigDecimal _serviceId = MemsvcContext.getServiceId(serviceId);
      if (_serviceId == null) {
	throw new CataNotFoundException("Can not find service " + serviceId);
      }
    
      String sql = "update cata_service_user set needs_synch = 1 where service_id = ? and cata_user_id = ?";
      con = MemsvcContext.getJdbcConnection();
      ps = con.prepareStatement(sql);
      ps.setBigDecimal(1, _serviceId);
      ps.setBigDecimal(2, ((ObjectKey)key).getId());
      int count = ps.executeUpdate();
      // Committed here so the flag persists until a later synch or synchAll call.
      con.commit();
      updated = count > 0;
    }catch(SQLException ex) {
      MemsvcContext.getLogger().print(Logger.ERROR, ex);
      try {
	con.rollback();
      } catch (Exception rollbackEx) {
	MemsvcContext.getLogger().print(Logger.ERROR, rollbackEx);
      }
      throw ex;
    }finally {
      if (con != null) {
	try { con.close(); } catch (Exception ex) {}
      }
      if (ps != null) {
	try { ps.close(); } catch (Exception ex) {}
      }
    }
    return updated;
  }
  
  /**
   * Pushes one user to the service only when their row is flagged; an unflagged or missing row
   * makes the call do nothing.
   */
  public static void synch(String serviceId, PersonKey key)
    throws CataNotFoundException, CataSecurityException, SQLException, Exception {
    
    PreparedStatement ps = null;
    Connection con = null;
    ResultSet rs = null;

    try {
      BigDecimal _serviceId = MemsvcContext.getServiceId(serviceId);
      if (_serviceId == null) {
	throw new CataNotFoundException("Can not find service "+serviceId);
      }
    
      ServiceUserManager sum = (ServiceUserManager) MemsvcContext.getRegisteredServices().get(_serviceId);
      if (sum == null) {
	throw new CataNotFoundException(  "Can not find any registered ServiceUserManager instance for service " + serviceId);
      }
    
      String sql = "select usr_login from cata_service_user where service_id = ? and cata_user_id = ? and needs_synch = 1";
      con = MemsvcContext.getJdbcConnection();
      ps = con.prepareStatement(sql);
      ps.setBigDecimal(1, _serviceId);
      ps.setBigDecimal(2, ((ObjectKey)key).getId());
      rs = ps.executeQuery();
      if (rs.next()) {	
	sum.updateUser(MemsvcContext.getSystemPrincipal(), 
		       rs.getString("usr_login"), UserManagerImpl.findUser(con, key));
	// The flag is cleared only after updateUser returns, so if updateUser throws, the row stays
	// flagged for a later attempt.
	unmarkForSynch(con, _serviceId, key);
	// Commits the flag reset made by unmarkForSynch, which does not commit by itself.
	con.commit();      
      }
    }catch(SQLException ex) {
      MemsvcContext.getLogger().print(Logger.ERROR, ex);
      try {
	con.rollback();
      } catch (Exception rollbackEx) {
	MemsvcContext.getLogger().print(Logger.ERROR, rollbackEx);
      }
      throw ex;
    }finally {
      if (con != null) {
	try { con.close(); } catch (Exception ex) {}
      }
      if (ps != null) {
	try { ps.close(); } catch (Exception ex) {}
      }
      if (rs != null) {
	try { rs.close(); } catch (Exception ex) {}
      }
    }
  }
  
  /**
   * Pushes every flagged user of the service. Each user is committed separately, so one failure
   * neither undoes nor stops the others.
   */
  public static void synchAll(String serviceId)
    throws CataNotFoundException, CataSecurityException, SQLException {
    
    PreparedStatement ps = null;
    Connection con = null;
    ResultSet rs = null; 

    try {
      BigDecimal _serviceId = MemsvcContext.getServiceId(serviceId);
      if (_serviceId == null) {
	throw new CataNotFoundException("Can not find service "+serviceId);
      }
      
      ServiceUserManager sum = (ServiceUserManager) MemsvcContext.getRegisteredServices().get(_serviceId);
      if (sum == null) {
	throw new CataNotFoundException("Can not find any registered ServiceUserManager instance for service " + serviceId);
      }
      
      String sql = "select cata_user_id, usr_login from cata_service_user where service_id = ? and needs_synch = 1";
      con = MemsvcContext.getJdbcConnection();
      ps = con.prepareStatement(sql);
      ps.setBigDecimal(1, _serviceId);
    
      rs = ps.executeQuery();
      while(rs.next()) {
	// Any error for one user is logged and the loop continues with the next row. That user's flag
	// is reset only when both updateUser and the reset succeed.
	try{
	  PersonKey key = new PersonKey( rs.getBigDecimal("cata_user_id"));
	  sum.updateUser(MemsvcContext.getSystemPrincipal(), 
			 rs.getString("usr_login"), UserManagerImpl.findUser(con, key));
	  try {
	    unmarkForSynch(con, _serviceId, key);
	    con.commit();
	  }catch (SQLException ex) {
	    MemsvcContext.getLogger().print(Logger.ERROR, ex);
	    try {
	      con.rollback();
	    } catch (Exception rollbackEx) {
	      MemsvcContext.getLogger().print(Logger.ERROR, rollbackEx);
	    }	  
	  }
	}catch(Exception ex) {
	  MemsvcContext.getLogger().print(Logger.ERROR, ex);
	}
      }
    }finally {
      if (con != null) {
	try { con.close(); } catch (Exception ex) {}
      }
      if (ps != null) {
	try { ps.close(); } catch (Exception ex) {}
      }
      if (rs != null) {
	try { rs.close(); } catch (Exception ex) {}
      }
    }
  }

  /**
   * Sets needs_synch back to 0 on the caller's connection without committing. The caller owns the
   * transaction and must commit or roll back.
   */
  private static void unmarkForSynch(Connection con, BigDecimal serviceId, PersonKey key)
    throws SQLException {
        
    PreparedStatement ps = null;

    try {
      String sql = "update cata_service_user set needs_synch = 0 where service_id = ? and cata_user_id = ?";
      ps = con.prepareStatement(sql);
      ps.setBigDecimal(1, serviceId);
      ps.setBigDecimal(2, ((ObjectKey)key).getId());
      ps.executeUpdate();
    }finally {
      if (ps != null) {
	try { ps.close(); } catch (Exception ex) {}
      }
    }
  }
}
