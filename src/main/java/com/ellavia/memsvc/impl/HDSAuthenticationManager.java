/*
 * Implements login and session lookups by calling a remote authentication bean obtained through
 * MemsvcClient. The constructor resolves a user session from the signature. That session's
 * principal is passed along on later string lookups and on logout. When a remote call fails with a
 * RemoteException, it is tried once more after fetching a fresh bean reference. A
 * CataSecurityException from the retry passes through, while any other failure becomes a
 * CataSecurityException.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.LoginContext;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;
import com.ellavia.memsvc.util.ServletUtil;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;

public class HDSAuthenticationManager implements LoginContext
{

    /**
     * Assigned only in the constructor; its principal identifies the caller to the bean.
     */
    private UserSession usrSess;
    /**
     * Reassigned whenever a remote call fails with a RemoteException, so later calls use the
     * refreshed reference.
     */
    private EJBAuthenticationManager ejbAuthMgr;

    public HDSAuthenticationManager(String s) throws Exception
    {
        if (s == null)
        {
            throw new NullPointerException("Signature could not be null");
        }
        ejbAuthMgr = MemsvcClient.getEJBAuthenticationManager();
        // If the bean fails here the constructor throws, since no retry wraps this call.
        usrSess = ejbAuthMgr.getUserSession(s);
    }

    public SecurityContext getSecurityContext(String s) throws CataInsufficientPrivilegeException, CataSecurityException
    {
        return getUserSession(s);
    }

    public SecurityContext getSecurityContext(HttpServletRequest req)
            throws CataInsufficientPrivilegeException, CataSecurityException
    {
        return getUserSession(req);
    }

    public UserSession getUserSession()
    {
        return usrSess;
    }

    public UserSession getUserSession(CataPrincipal principal)
            throws CataInsufficientPrivilegeException, CataSecurityException
    {
        if (principal == null)
        {
            throw new NullPointerException("principal could not be null");
        }
        // Builds the session locally from the principal without contacting the bean.
        return new CataUserSession(principal);
    }

    public UserSession getUserSession(String s)
            throws CataInsufficientPrivilegeException, CataSecurityException
    {
        try
        {
            return ejbAuthMgr.getUserSession(((SecurityContext) usrSess).getPrincipal(), s);
        }
        catch (RemoteException e)
        {
            try
            {
                // Only one retry: if the fresh reference also fails, the error leaves through the
                // handlers below instead of looping.
                ejbAuthMgr = MemsvcClient.getEJBAuthenticationManager();
                return ejbAuthMgr.getUserSession(((SecurityContext) usrSess).getPrincipal(), s);
            }
            catch (CataSecurityException e1)
            {
                throw e1;
            }
            catch (Exception e1)
            {
                // Any failure of the retry other than CataSecurityException, including a second
                // RemoteException, is wrapped with the original as cause.
                throw new CataSecurityException("Unchecked exception, see detail", e1);
            }
        }
    }

    public UserSession getUserSession(HttpServletRequest req)
            throws CataInsufficientPrivilegeException, CataSecurityException
    {
        // The value ServletUtil.getUserLogin returns for the request is passed to the string
        // lookup above, so it gets the same retry.
        return getUserSession(ServletUtil.getUserLogin(req));
    }

    public SecurityContext login(String usernm, String password) throws CataSecurityException
    {
        try
        {
            // Login needs no existing session: only the credentials reach the bean.
            return ejbAuthMgr.login(usernm, password);
        }
        catch (RemoteException e)
        {
            try
            {
                ejbAuthMgr = MemsvcClient.getEJBAuthenticationManager();
                return ejbAuthMgr.login(usernm, password);
            }
            catch (CataSecurityException e1)
            {
                throw e1;
            }
            catch (Exception e1)
            {
                throw new CataSecurityException("Unchecked exception, see detail", e1);
            }
        }
    }

    public void logout(String sessId) throws CataInsufficientPrivilegeException, CataSecurityException
    {
        try
        {
            ejbAuthMgr.logout(((SecurityContext) usrSess).getPrincipal(), sessId);
        }
        catch (RemoteException e)
        {
            try
            {
                ejbAuthMgr = MemsvcClient.getEJBAuthenticationManager();
                ejbAuthMgr.logout(((SecurityContext) usrSess).getPrincipal(), sessId);
            }
            catch (CataSecurityException e1)
            {
                throw e1;
            }
            catch (Exception e1)
            {
                throw new CataSecurityException("Unchecked exception, see detail", e1);
            }
        }
    }
}
