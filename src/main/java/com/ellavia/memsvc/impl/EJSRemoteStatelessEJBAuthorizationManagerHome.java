/*
 * Serves as the remote home for the authorization manager, forwarding each home operation to the
 * container's home bean inside the same preInvoke and postInvoke bracket the business wrapper
 * uses. create returns a new EJBAuthorizationManager reference from the home bean. The metadata,
 * handle and remove calls are forwarded through the home bean viewed as an EJSHome. Each of the
 * five methods uses its own index, 0 through 4, in both container calls, and keeps its outcome in
 * a local EJSDeployedSupport; the inherited container field is the only shared state.
 */
package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessEJBAuthorizationManagerHome extends EJSWrapper
    implements EJBAuthorizationManagerHome
{

    public EJSRemoteStatelessEJBAuthorizationManagerHome()
        throws RemoteException
    {
    }

    /**
     * Asks the home bean for a manager reference under index 0. CreateException is caught ahead of
     * the RemoteException and Throwable clauses, so it reaches the client as the checked exception
     * it is.
     */
    public EJBAuthorizationManager create()
        throws CreateException, RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        EJBAuthorizationManager ejbauthorizationmanager = null;
        try
        {
            // preInvoke here returns the home bean, not a business bean; an object of any other
            // type raises a ClassCastException, which the Throwable catch wraps in a
            // RemoteException.
            EJSStatelessEJBAuthorizationManagerHomeBean ejsstatelessejbauthorizationmanagerhomebean = (EJSStatelessEJBAuthorizationManagerHomeBean)super.container.preInvoke(this, 0, ejsdeployedsupport);
            ejbauthorizationmanager = ejsstatelessejbauthorizationmanagerhomebean.create();
        }
        catch(CreateException createexception)
        {
            ejsdeployedsupport.setCheckedException(createexception);
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            // Called on every exit path, including after the CreateException is rethrown.
            super.container.postInvoke(this, 0, ejsdeployedsupport);
        }
        return ejbauthorizationmanager;
    }

    /**
     * Returns the metadata reported by the home bean under index 1. This method and the ones after
     * it cast to EJSHome to reach the standard home operations.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        EJBMetaData ejbmetadata = null;
        try
        {
            EJSStatelessEJBAuthorizationManagerHomeBean ejsstatelessejbauthorizationmanagerhomebean = (EJSStatelessEJBAuthorizationManagerHomeBean)super.container.preInvoke(this, 1, ejsdeployedsupport);
            ejbmetadata = ((EJSHome) (ejsstatelessejbauthorizationmanagerhomebean)).getEJBMetaData();
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            super.container.postInvoke(this, 1, ejsdeployedsupport);
        }
        return ejbmetadata;
    }

    /**
     * Same bracket with index 2, returning the home handle from EJSHome.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        HomeHandle homehandle = null;
        try
        {
            EJSStatelessEJBAuthorizationManagerHomeBean ejsstatelessejbauthorizationmanagerhomebean = (EJSStatelessEJBAuthorizationManagerHomeBean)super.container.preInvoke(this, 2, ejsdeployedsupport);
            homehandle = ((EJSHome) (ejsstatelessejbauthorizationmanagerhomebean)).getHomeHandle();
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            super.container.postInvoke(this, 2, ejsdeployedsupport);
        }
        return homehandle;
    }

    /**
     * Removal by primary key under index 3. RemoveException passes through as a checked exception,
     * while other throwables become a RemoteException.
     */
    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        try
        {
            EJSStatelessEJBAuthorizationManagerHomeBean ejsstatelessejbauthorizationmanagerhomebean = (EJSStatelessEJBAuthorizationManagerHomeBean)super.container.preInvoke(this, 3, ejsdeployedsupport);
            ((EJSHome) (ejsstatelessejbauthorizationmanagerhomebean)).remove(primaryKey);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(RemoveException removeexception)
        {
            ejsdeployedsupport.setCheckedException(removeexception);
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            super.container.postInvoke(this, 3, ejsdeployedsupport);
        }
    }

    /**
     * Removal by handle under index 4, otherwise identical to the primary-key overload.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        try
        {
            EJSStatelessEJBAuthorizationManagerHomeBean ejsstatelessejbauthorizationmanagerhomebean = (EJSStatelessEJBAuthorizationManagerHomeBean)super.container.preInvoke(this, 4, ejsdeployedsupport);
            ((EJSHome) (ejsstatelessejbauthorizationmanagerhomebean)).remove(handle);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(RemoveException removeexception)
        {
            ejsdeployedsupport.setCheckedException(removeexception);
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            // Runs after the removal whether it succeeded or threw, with the same index 4 used in
            // preInvoke.
            super.container.postInvoke(this, 4, ejsdeployedsupport);
        }
    }
}
