/*
 * Remote object wrapper that forwards the four authentication calls, two getUserSession overloads
 * plus login and logout, to the AuthenticationManagerBean supplied by the container. Each method
 * calls preInvoke with its own index from 0 to 3 and casts the bean to LocalAuthenticationManager.
 * It then calls the method of the same name with the same arguments, and runs postInvoke with the
 * same index in finally. The Cata exceptions a method declares are recorded with
 * setCheckedException and rethrown unchanged, while failures reaching the Throwable clause are
 * recorded as unchecked and surface as RemoteException.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.UserSession;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessEJBAuthenticationManager extends EJSWrapper
        implements EJBAuthenticationManager
{
    /**
     * Only delegates to EJSWrapper, which provides the container field used below.
     */
    public EJSRemoteStatelessEJBAuthenticationManager()
            throws java.rmi.RemoteException
    {
        super();
    }

    /*
     * getUserSession method
     */
    public UserSession getUserSession(com.ellavia.memsvc.CataPrincipal principal, java.lang.String sessionId)
            throws java.rmi.RemoteException,
                   com.ellavia.memsvc.CataInsufficientPrivilegeException,
                   com.ellavia.memsvc.CataSecurityException
    {
        // Per-call invocation record, passed to preInvoke, the exception setters and postInvoke so
        // they all refer to this one call.
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        UserSession result
          = null;

        try
        {
             // Index 0 identifies this two-argument getUserSession to the container; the same
             // index is given to postInvoke.
             AuthenticationManagerBean beanRef = (AuthenticationManagerBean) container
                    .preInvoke(
                    this, 0, s);
            // Works only if the bean object implements LocalAuthenticationManager; otherwise the
            // ClassCastException is caught by Throwable and returned to the caller as a
            // RemoteException.
            result = ((LocalAuthenticationManager) beanRef).getUserSession(principal, sessionId);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (com.ellavia.memsvc.CataInsufficientPrivilegeException ex)
        {
            // Each declared Cata exception has its own clause that records it and rethrows it
            // unchanged; both clauses must sit above the Throwable catch.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (com.ellavia.memsvc.CataSecurityException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            // Undeclared failures are wrapped so the caller only ever sees the exception types the
            // remote signature allows, with the original kept as cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            // Closes invocation 0 whether the bean returned or threw.
            container.postInvoke(this, 0, s);
        }

        return result;
    }

    /*
     * getUserSession method
     */
    public UserSession getUserSession(java.lang.String sessionId)
            throws java.rmi.RemoteException, com
            .ellavia.memsvc.CataSecurityException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        UserSession result
          = null;

        try
        {
             // The one-argument overload uses index 1 and passes no principal, so it declares only
             // CataSecurityException and has no privilege clause.
             AuthenticationManagerBean beanRef = (AuthenticationManagerBean) container
                    .preInvoke(
                    this, 1, s);
            result = ((LocalAuthenticationManager) beanRef).getUserSession(sessionId);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (com.ellavia.memsvc.CataSecurityException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 1, s);
        }

        return result;
    }

    /*
     * login method
     */
    public UserSession login(java.lang.String userId,
                                                     java.lang.String password)
            throws java.rmi.RemoteException, com
            .ellavia.memsvc.CataSecurityException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        UserSession result
          = null;

        try
        {
             // login uses index 2 and hands userId and password straight to the bean; the
             // UserSession it returns goes back to the caller as the result.
             AuthenticationManagerBean beanRef = (AuthenticationManagerBean) container
                    .preInvoke(
                    this, 2, s);
            result = ((LocalAuthenticationManager) beanRef).login(userId, password);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (com.ellavia.memsvc.CataSecurityException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 2, s);
        }

        return result;
    }

    /*
     * logout method
     */
    public void logout(com.ellavia.memsvc.CataPrincipal principal,
                   java.lang.String sessionId)
            throws java.rmi.RemoteException,
                   com.ellavia.memsvc.CataInsufficientPrivilegeException,
                   com.ellavia.memsvc.CataSecurityException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();

        try
        {
             // logout uses index 3 and returns nothing, yet it declares both privilege and
             // security exceptions like the principal-taking getUserSession.
             AuthenticationManagerBean beanRef = (AuthenticationManagerBean) container
                    .preInvoke(
                    this, 3, s);
            ((LocalAuthenticationManager) beanRef).logout(principal, sessionId);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (com.ellavia.memsvc.CataInsufficientPrivilegeException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (com.ellavia.memsvc.CataSecurityException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            // Still runs after a void call so the container can end invocation 3.
            container.postInvoke(this, 3, s);
        }
    }
}
