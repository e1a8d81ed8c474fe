/*
 * Authenticates users against the cata_user_v view and wraps principals in user sessions, all
 * through one lazily created instance. The public login borrows a non-transactional connection and
 * hands it to the static login, which checks account status and compares encrypted passwords. The
 * two getUserSession methods look up a principal in MemsvcContext, by token or by the user id
 * inside a signature. logout drops a token's principal from the permission cache. Unknown users
 * and failed logins produce null rather than an exception.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.util.CataSignature;
import com.ellavia.memsvc.impl.util.Logger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LocalAuthenticationManager {
	
	/**
	 * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
	 * object once another thread has published it.
	 */
	private static volatile LocalAuthenticationManager instance = null;
	
	protected LocalAuthenticationManager() {
		super();
	}

    /**
     * Resolves a class by name for use as a lock, turning ClassNotFoundException into the
     * unchecked NoClassDefFoundError so callers need no checked handling.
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
     * @return  single instance of the LocalAuthenticationManager
     * @throws CataSecurityException
     */
	public static LocalAuthenticationManager getInstance() throws CataSecurityException {
		// Double-checked locking: the outer test skips the lock once the instance exists, and the
		// inner test stops two threads that both saw null from each creating an instance. Several
		// threads may assign classLock, but each gets the same Class object, so all of them lock
		// on one monitor.
		if (instance == null)
			synchronized(classLock != null ? classLock : (classLock=loadClass("com.ellavia.memsvc.impl.LocalAuthenticationManager")))
			{
				if (instance == null) {
                    // While the runtime type is 0, nothing is created or stored, so a later call
                    // tries again.
                    if (MemsvcContext.getRuntimeType()==0)
                        throw new CataSecurityException("MEMSVC is not initialized yet.");
                    else {
						instance = new LocalAuthenticationManager();
						
						MemsvcContext.getLogger().info("Using LocalAuthenticationManager");
						System.out.println(MemsvcContext.getLogger().getName() + ": Using LocalAuthenticationManager");
					}
				}
			}
		return instance;
	}

	public UserSession getUserSession(CataPrincipal caller, String token)
		throws CataInsufficientPrivilegeException, CataSecurityException
	{
        // Returns null instead of throwing when MemsvcContext has no principal for the token.
        CataPrincipal user = MemsvcContext.getPrincipal(token);
        if (user != null)
            return new CataUserSession(user);
        else
            return null;
	}

    public UserSession getUserSession(String signature) 
    	throws CataSecurityException {
    	// The person id carried in the signature is the key for the principal lookup, and an
    	// unknown id yields a null session.
    	BigDecimal id = CataSignature.getUserIdFromSig(signature);
    	CataPrincipal user = MemsvcContext.getPrincipal(new PersonKey(id));
        if (user != null)
            return new CataUserSession(user);
        else
            return null;
    }
	
	/**
	 * Authenticate user with user name and password
	 * 
	 * @param user
	 * @param password
	 * @return UserSession 
	 * @throws CataSecurityException
	 */
    public UserSession login(String user, String password)
		throws CataSecurityException
	{
        Connection conn = null;
        try {
            conn = MemsvcContext.getNoTxJdbcConnection();
            return login(conn, user, password);
        } finally {
            // Close failures are swallowed, including the NullPointerException raised when getting
            // the connection failed and conn is still null, so the exception from the login
            // attempt is the one that propagates.
            try {
                conn.close();
            } catch (Exception ex) {
            }
        }
    }
    
	/**
	 * Returns null, not an exception, when no row matches the login, the account is not ACTIVE or
	 * the password differs; only null arguments or an SQLException throw.
	 */
	static UserSession login(Connection conn, String user, String password) throws CataSecurityException {
        if (user == null || password == null)
            throw new CataSecurityException("user name and pasword could not be null");
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
			String sql = 
				"select cata_user_id, first_name, last_name, org_id, passwd, disabled " + 
				"from cata_user_v where cata_user_login = ?";
            pstmt = conn.prepareStatement(sql);
            int index = 1;
            pstmt.setString(index++, user);

            rs = pstmt.executeQuery();
			UserSession userSession = null;
            // Only the first matching row is read, and any further rows for the same login are
            // ignored.
            if (rs.next()) {
                // Indexes follow the select list: 1 id, 2 first name, 3 last name, 4 org id, 5
                // stored password, 6 disabled flag.
                index = 1;
                BigDecimal personId = rs.getBigDecimal(index++, 0);
                String firstName = rs.getString(index++);
                String lastName = rs.getString(index++);
                BigDecimal orgId = rs.getBigDecimal(index++, 0);
                String encryptedPassword = rs.getString(index++);
                String accountStatus = UserManagerImpl.getAccountStatus(rs.getString(
                            index++));
				if (accountStatus.equals("ACTIVE")) {
					// The input is encrypted the same way as the stored value, by the configured
					// encrypter given login and password, and the two strings are compared for
					// equality.
					String inputPassword = MemsvcContext.getEncrypter().encrypt(user, password);
                    if (encryptedPassword.equals(inputPassword)) {
                        // login success
                        userSession = new CataUserSession(
								new CataPrincipalImpl(
										new PersonKey(personId), user, firstName, lastName,
										new OrganizationKey(orgId)));
                    }
                }
			}
			return userSession;
		} catch (SQLException ex) {
            MemsvcContext.getLogger().print(Logger.DEBUG, ex);
            throw new CataSecurityException("Database exception, see detail", ex);
		} finally {
            // rs or pstmt is still null if preparing or executing failed, and the exception that
            // close then raises is swallowed.
            try {
                rs.close();
            } catch (Exception ex) {
            }
            try {
                pstmt.close();
            } catch (Exception ex) {
            }
		}
	}


    public void logout(CataPrincipal caller, String token)
        throws CataInsufficientPrivilegeException, 
            CataSecurityException
            {
        // Something is removed only when the permission cache is enabled and the token is not in
        // the long-lived list; otherwise logout does nothing.
        if (MemsvcContext.permissionCache.isEnabled() && !MemsvcContext.longLivedUserList.contains(token)) {
            // remove the user from cache
            CataPrincipal callerx = MemsvcContext.getPrincipal(token);
            if (callerx != null) {
                MemsvcContext.permissionCache.userRemoved(callerx.getPersonKey(),token);
                if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG)
                    MemsvcContext.getLogger().debug("User removed from cache: " + token);
            }
        }
    }

}
