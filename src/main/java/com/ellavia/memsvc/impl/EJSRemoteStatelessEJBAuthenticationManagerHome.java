/*
 * Remote wrapper for the authentication manager home that sends create, metadata, handle and
 * remove calls through the container. Each method creates its own EJSDeployedSupport and calls
 * preInvoke with a fixed index from 0 to 4 to get the home bean. It delegates the call, then runs
 * postInvoke with that index in finally. Declared CreateException and RemoveException are recorded
 * as checked and rethrown unchanged. Anything reaching the Throwable clause is recorded as
 * unchecked and wrapped in a RemoteException.
 */
package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessEJBAuthenticationManagerHome extends EJSWrapper
        implements EJBAuthenticationManagerHome
{
    /**
     * Delegates to EJSWrapper, whose inherited container field every method below relies on.
     */
    public EJSRemoteStatelessEJBAuthenticationManagerHome()
            throws java.rmi.RemoteException
    {
        super();
    }

    /*
     * Create method
     */
    public EJBAuthenticationManager create()
            throws CreateException, java.rmi.RemoteException
    {
        // Kept local so each create call has its own record for preInvoke, the exception setters
        // and postInvoke.
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        EJBAuthenticationManager result
          = null;

        try
        {
             // Index 0 tells the container this is create; postInvoke in finally passes the same
             // 0.
             EJSStatelessEJBAuthenticationManagerHomeBean beanRef = (EJSStatelessEJBAuthenticationManagerHomeBean) container
                    .preInvoke(
                    this, 0, s);
            // The EJBAuthenticationManager reference comes from the home bean's own create, so
            // whatever that method returns is what the client receives.
            result = beanRef.create();
        }
        catch (CreateException ex)
        {
            // CreateException is the declared checked type, so it passes through unwrapped after
            // being recorded.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Last catch clause, since Java rejects a supertype catch ahead of its subtypes.
            // Runtime failures and errors from the bean become a RemoteException that carries the
            // original as cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            // Always runs, so the invocation opened by preInvoke 0 is closed on success and on
            // every thrown path.
            container.postInvoke(this, 0, s);
        }

        return result;
    }

    /*
     * getEJBMetaData method
     */
    public EJBMetaData getEJBMetaData()
            throws java.rmi.RemoteException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        EJBMetaData result
          = null;

        try
        {
             EJSStatelessEJBAuthenticationManagerHomeBean beanRef = (EJSStatelessEJBAuthenticationManagerHomeBean) container
                    .preInvoke(
                    this, 1, s);
            // Metadata comes from casting the bean to EJSHome, so the home bean must be an
            // EJSHome; a failed cast reaches the caller as a wrapped RemoteException.
            result = ((EJSHome) beanRef).getEJBMetaData();
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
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
     * getHomeHandle method
     */
    public HomeHandle getHomeHandle()
            throws java.rmi.RemoteException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        HomeHandle result
          = null;

        try
        {
             EJSStatelessEJBAuthenticationManagerHomeBean beanRef = (EJSStatelessEJBAuthenticationManagerHomeBean) container
                    .preInvoke(
                    this, 2, s);
            // Index 2 call that gets the home handle through the same EJSHome cast.
            result = ((EJSHome) beanRef).getHomeHandle();
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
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
     * remove method
     */
    public void remove(Object key)
            throws java.rmi.RemoteException, RemoveException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();

        try
        {
             // remove by key uses index 3, and remove by Handle uses index 4; each forwards to the
             // EJSHome overload with the matching parameter type.
             EJSStatelessEJBAuthenticationManagerHomeBean beanRef = (EJSStatelessEJBAuthenticationManagerHomeBean) container
                    .preInvoke(
                    this, 3, s);
            ((EJSHome) beanRef).remove(key);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            // RemoveException is the only checked exception remove declares, so it is recorded and
            // rethrown unchanged.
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
            container.postInvoke(this, 3, s);
        }
    }

    /*
     * remove method
     */
    public void remove(Handle handle)
            throws java.rmi.RemoteException, RemoveException
    {
        EJSDeployedSupport s
          = new EJSDeployedSupport();

        try
        {
             // Index 4 pairs with the postInvoke below and keeps this overload distinct from
             // remove(Object) at index 3.
             EJSStatelessEJBAuthenticationManagerHomeBean beanRef = (EJSStatelessEJBAuthenticationManagerHomeBean) container
                    .preInvoke(
                    this, 4, s);
            ((EJSHome) beanRef).remove(handle);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            // Wraps any undeclared failure from the Handle-based remove into the RemoteException
            // the signature allows.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            // Ends invocation 4 whether remove succeeded or threw.
            container.postInvoke(this, 4, s);
        }
    }
}
