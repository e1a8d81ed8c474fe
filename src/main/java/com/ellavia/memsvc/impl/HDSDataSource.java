package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.sql.DataSource;

/**
 * HDSDataSource defines transaction data source used by HDS when performing transaction operations
 *
 *
 */
public class HDSDataSource implements DataSource {

	DataSource dataSrc ;

	public HDSDataSource() throws Exception {

		Properties props = MemsvcContext.loadSecProperties();

		String destination = props.getProperty("txDataSource");
		// Without txDataSource the constructor fails, so an instance never exists without a
		// delegate.
		if (destination == null) 
			throw new CataSecurityException("Property txDataSource is not defined in cata-sec.properties");
        // The JNDI context is built from the same cata-sec properties that name the data source.
        Context jndiContext = MemsvcClient.getInitialContext(props);
        dataSrc = (DataSource)jndiContext.lookup(destination);
		
	}
	
  /**
   * get Connection from data source
   */
  public Connection getConnection()
  throws SQLException {
  	// Every method delegates to the looked-up data source; no pooling or caching is done here.
  	return dataSrc.getConnection();
  }
  /**
   * get Connection from data source
   */  
  public Connection getConnection(String username,
  				  String password)
  throws SQLException {
		return dataSrc.getConnection(username, password);
  }
  /**
   * get Log writer information
   */  
  public PrintWriter getLogWriter()
  throws SQLException {
		return dataSrc.getLogWriter();
  }
  /**
   * get login timeout information
   */  
  public int getLoginTimeout()
  throws SQLException {
		return dataSrc.getLoginTimeout();
  }
  /**
   * set Log writer information
   */  
  public void setLogWriter(PrintWriter out)
  throws SQLException {
  	dataSrc.setLogWriter(out);
  }
  /**
   * set login timeout information
   */  
  public void setLoginTimeout(int seconds)
  throws SQLException {
  	dataSrc.setLoginTimeout(seconds);
  }

	/** Not supported; returns null */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		return null;
	}

	/** Not supported; returns null */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Returns null instead of throwing, so callers must check the result before using it.
		return null;
	}

	/** Not supported; returns false */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}
}
