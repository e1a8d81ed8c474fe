/*
 * Serves object-list queries and forward and backward paging through one lazily created instance.
 * Each of the three query methods borrows a non-transactional JDBC connection from MemsvcContext
 * and passes it with the Query to the matching static method of ObjectBrowserImpl. It then logs
 * the call, the object count and the elapsed time at debug level, and closes the connection in a
 * finally block. The caller argument is only written to the log.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.Query;

import java.sql.Connection;
import java.util.Calendar;
import java.util.List;

public class LocalObjectBrowser implements IObjectBrowser {
	
	/**
	 * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
	 * object once another thread has published it.
	 */
	private static volatile LocalObjectBrowser instance = null;

	protected LocalObjectBrowser() {
		super();
		System.out.println("["+Calendar.getInstance().getTime()+"] LocalObjectBrowser()");
	}

    /**
     * Resolves a class by name for use as a lock, turning ClassNotFoundException into the
     * unchecked NoClassDefFoundError.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    // class object used as the lock for lazy creation of the instance
    static Class classLock;
    
    /**
     * @return LocalObjectBrowser
     * @throws CataSecurityException
     */
	public static LocalObjectBrowser getInstance() throws CataSecurityException {
		// Double-checked locking: the outer test avoids the lock once the instance exists, and the
		// inner test keeps two threads that both saw null from each constructing one. Every thread
		// resolves classLock to the same Class object, so they share one monitor.
		if (instance == null)
			synchronized(classLock != null ? classLock : (classLock=loadClass("com.ellavia.memsvc.impl.LocalObjectBrowser")))
			{
				if (instance == null) {
                    // While the runtime type is 0, nothing is created or stored, so a later call
                    // tries again.
                    if (MemsvcContext.getRuntimeType()==0)
                        throw new CataSecurityException("MEMSVC is not initialized yet.");
                    else {
						instance = new LocalObjectBrowser();
						
						MemsvcContext.getLogger().info("Using LocalObjectBrowser");
						System.out.println(MemsvcContext.getLogger().getName() + ": Using LocalObjectBrowser");
					}
				}
			}
		return instance;
	}

	public List getObjectList(CataPrincipal caller, Query q)
        throws CataInsufficientPrivilegeException, 
            CataSecurityException 
                {
        MemsvcContext.getLogger().debug("getObjectList(CataPrincipal caller, Query q): caller=" + caller + ",q=" + q);
        
        // The start time is read only when the logger level is DEBUG or higher, which is when the
        // elapsed time in the second debug message is meant to be read.
        long t_now = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
            t_now = System.currentTimeMillis();
        }
        Connection conn = null;
        try {
            conn = MemsvcContext.getNoTxJdbcConnection();
			List l = ObjectBrowserImpl.getObjectList(conn, q);
            
            MemsvcContext.getLogger().debug("getObjectList(CataPrincipal caller, Query q): caller=" + caller 
            		+ ",q=" + q
                    + ". Returns " + (l == null ? "0" : String.valueOf(l.size())) + " object(s)"
                    + " (" + (System.currentTimeMillis() - t_now) + ")"
					);
			return l;
        }
        finally {
            // Close failures are swallowed, including the NullPointerException when getting the
            // connection failed and conn is still null, so the query's own exception propagates.
            try {
                conn.close();
            }
            catch (Exception ex) {
            }
        }
	}
	
	public List next(CataPrincipal caller, Query q)
        throws CataInsufficientPrivilegeException, 
            CataSecurityException 
                {
        MemsvcContext.getLogger().debug("next(CataPrincipal caller, Query q): caller=" + caller + ",q=" + q);
        
        long t_now = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
            t_now = System.currentTimeMillis();
        }
        Connection conn = null;
        try {
            conn = MemsvcContext.getNoTxJdbcConnection();
			List l = ObjectBrowserImpl.next(conn, q);

            MemsvcContext.getLogger().debug("next(CataPrincipal caller, Query q): caller=" + caller + ",q=" + q
                    + ". Returns " + (l == null ? "0" : String.valueOf(l.size()-1)) + " object(s)"
                    + " (" + (System.currentTimeMillis() - t_now) + ")"
					);
            return l;
        }
        finally {
            // Close failures, including a null conn, are swallowed so the query's own exception is
            // the one that propagates.
            try {
                conn.close();
            }
            catch (Exception ex) {
            }
        }
	}


	
	public List previous(CataPrincipal caller, Query q)
        throws CataInsufficientPrivilegeException, 
            CataSecurityException 
                {
        MemsvcContext.getLogger().debug("previous(CataPrincipal caller, Query q): caller=" + caller + ",q=" + q);
        
        long t_now = 0;
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
            t_now = System.currentTimeMillis();
        }
        Connection conn = null;
        try {
            conn = MemsvcContext.getNoTxJdbcConnection();
			List l = ObjectBrowserImpl.previous(conn, q);
            
            MemsvcContext.getLogger().debug("previous(CataPrincipal caller, Query q): caller=" + caller + ",q=" + q
                    + ". Returns " + (l == null ? "0" : String.valueOf(l.size()-1)) + " object(s)"
                    + " (" + (System.currentTimeMillis() - t_now) + ")"
					);
			return l;
        }
        finally {
            // Close failures, including a null conn, are swallowed so the query's own exception is
            // the one that propagates.
            try {
                conn.close();
            }
            catch (Exception ex) {
            }
        }
	}

}
