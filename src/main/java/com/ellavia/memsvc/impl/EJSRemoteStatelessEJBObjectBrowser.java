/*
 * Gives remote clients access to an object-browsing service by forwarding each call to a bean
 * obtained from the EJB container. All three methods take the calling principal and a Query, pass
 * both unchanged to the bean through its LocalObjectBrowser interface, and return the List the
 * bean produces. Every call sits between container.preInvoke and container.postInvoke with a
 * per-method index: 0 for getObjectList, 1 for next and 2 for previous. Checked security
 * exceptions are rethrown as they are, and any other throwable is wrapped in a RemoteException.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.util.Query;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;
import java.util.List;

public class EJSRemoteStatelessEJBObjectBrowser extends EJSWrapper
    implements EJBObjectBrowser
{

    public EJSRemoteStatelessEJBObjectBrowser()
        throws RemoteException
    {
    }

    /**
     * This wrapper holds no state between calls; each invocation passes only its own caller and
     * Query to the bean.
     */
    public List getObjectList(CataPrincipal caller, Query query)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        List list = null;
        try
        {
            // The bean comes back as an ObjectBrowserBean and is then viewed as a
            // LocalObjectBrowser; a failed cast is caught by the Throwable clause and rethrown as
            // a RemoteException.
            ObjectBrowserBean objectBrowserBean = (ObjectBrowserBean)super.container.preInvoke(this, 0, ejsdeployedsupport);
            list = ((LocalObjectBrowser)objectBrowserBean).getObjectList(caller, query);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(CataInsufficientPrivilegeException cataInsufficientPrivilegeException)
        {
            ejsdeployedsupport.setCheckedException(cataInsufficientPrivilegeException);
            throw cataInsufficientPrivilegeException;
        }
        catch(CataSecurityException cataSecurityException)
        {
            ejsdeployedsupport.setCheckedException(cataSecurityException);
            throw cataSecurityException;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            // The cause is kept on the RemoteException so the bean's original failure stays
            // visible to the client.
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            super.container.postInvoke(this, 0, ejsdeployedsupport);
        }
        return list;
    }

    /**
     * Forwards next under index 1 with the same Query object the caller supplies.
     */
    public List next(CataPrincipal caller, Query query)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        List list = null;
        try
        {
            ObjectBrowserBean objectBrowserBean = (ObjectBrowserBean)super.container.preInvoke(this, 1, ejsdeployedsupport);
            list = ((LocalObjectBrowser)objectBrowserBean).next(caller, query);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(CataInsufficientPrivilegeException cataInsufficientPrivilegeException)
        {
            ejsdeployedsupport.setCheckedException(cataInsufficientPrivilegeException);
            throw cataInsufficientPrivilegeException;
        }
        catch(CataSecurityException cataSecurityException)
        {
            ejsdeployedsupport.setCheckedException(cataSecurityException);
            throw cataSecurityException;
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
        return list;
    }

    /**
     * Forwards previous under index 2; apart from the index and the bean method it calls, it
     * matches next.
     */
    public List previous(CataPrincipal caller, Query query)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        List list = null;
        try
        {
            ObjectBrowserBean objectBrowserBean = (ObjectBrowserBean)super.container.preInvoke(this, 2, ejsdeployedsupport);
            list = ((LocalObjectBrowser)objectBrowserBean).previous(caller, query);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(CataInsufficientPrivilegeException cataInsufficientPrivilegeException)
        {
            ejsdeployedsupport.setCheckedException(cataInsufficientPrivilegeException);
            throw cataInsufficientPrivilegeException;
        }
        catch(CataSecurityException cataSecurityException)
        {
            ejsdeployedsupport.setCheckedException(cataSecurityException);
            throw cataSecurityException;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            // The index again matches the one given to preInvoke in this method.
            super.container.postInvoke(this, 2, ejsdeployedsupport);
        }
        return list;
    }
}
