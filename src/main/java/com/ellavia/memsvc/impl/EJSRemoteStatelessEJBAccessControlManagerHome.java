/*
 * Remote wrapper for the access-control manager home that routes each client call through the
 * container. Every method uses one pattern: preInvoke with the method's own index yields the home
 * bean, and the call is delegated to it. Declared checked exceptions are recorded on the
 * EJSDeployedSupport and rethrown unchanged, while anything reaching the Throwable clause is
 * recorded as unchecked and rethrown wrapped in a RemoteException. postInvoke with the same index
 * runs in finally on every exit. The inherited container field is used by all methods, while each
 * call builds its own EJSDeployedSupport.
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

public class EJSRemoteStatelessEJBAccessControlManagerHome extends EJSWrapper
        implements EJBAccessControlManagerHome
{
    /**
     * Only runs the EJSWrapper constructor; the container field used by every method is inherited
     * from there.
     */
    public EJSRemoteStatelessEJBAccessControlManagerHome()
            throws java.rmi.RemoteException
    {
        super();
    }

    /*
     * Create method
     */
    public EJBAccessControlManager create()
            throws CreateException, java.rmi.RemoteException
    {
        // A fresh EJSDeployedSupport per call carries this invocation's state from preInvoke,
        // through the exception setters, to postInvoke, so separate calls never share it.
        EJSDeployedSupport s
          = new EJSDeployedSupport();
        EJBAccessControlManager result
          = null;

        try
        {
             // preInvoke with index 0 returns the bean prepared for this call, cast to the home
             // bean class; the postInvoke below passes 0 as well so both describe the same method.
             EJSStatelessEJBAccessControlManagerHomeBean beanRef = (EJSStatelessEJBAccessControlManagerHomeBean) container
                    .preInvoke(
                    this, 0, s);
            result = beanRef.create();
        }
        catch (CreateException ex)
        {
            // CreateException is the checked exception create declares, so it is recorded with
            // setCheckedException and rethrown as is.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Covers RuntimeExceptions, Errors and anything else the bean throws; this clause must
            // stay last, since Java rejects a subtype catch after its supertype. The original is
            // kept as the cause of the RemoteException.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            // Runs after success and after every thrown path, closing the invocation opened by
            // preInvoke index 0.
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
             EJSStatelessEJBAccessControlManagerHomeBean beanRef = (EJSStatelessEJBAccessControlManagerHomeBean) container
                    .preInvoke(
                    this, 1, s);
            // Metadata is reached by casting the bean to EJSHome; if the bean were not an EJSHome
            // the ClassCastException would end in the Throwable clause and reach the caller as a
            // RemoteException.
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
             EJSStatelessEJBAccessControlManagerHomeBean beanRef = (EJSStatelessEJBAccessControlManagerHomeBean) container
                    .preInvoke(
                    this, 2, s);
            // Same shape as getEJBMetaData with index 2; the handle also comes from the EJSHome
            // cast.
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
             EJSStatelessEJBAccessControlManagerHomeBean beanRef = (EJSStatelessEJBAccessControlManagerHomeBean) container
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
            // RemoveException is the only checked exception remove declares, so it alone is passed
            // through unwrapped.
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
             // The Handle overload uses index 4 and delegates to the EJSHome remove that takes a
             // Handle, mirroring remove(Object) at index 3.
             EJSStatelessEJBAccessControlManagerHomeBean beanRef = (EJSStatelessEJBAccessControlManagerHomeBean) container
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
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 4, s);
        }
    }
}
