/*
 * Exposes an authorization service to remote callers by forwarding every call to a bean instance
 * that the EJB container hands out. Each of the ten business methods runs the same sequence. It
 * creates a fresh EJSDeployedSupport, calls container.preInvoke with that method's own index to
 * obtain the bean, and casts the bean to CataSecurityManager. It then calls the matching method
 * with the arguments unchanged, records any exception on the EJSDeployedSupport, and finishes in a
 * finally block with container.postInvoke using the same index. The only state shared between
 * methods is the inherited container field; each call keeps its support object and result in
 * locals.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;
import java.util.BitSet;
import java.util.List;

/**
 * Implements EJBAuthorizationManager for remote callers. The indices 0 through 9 are assigned one
 * per method in declaration order. Each method passes the same index to both preInvoke and
 * postInvoke, and no two methods share an index.
 */
public class EJSRemoteStatelessEJBAuthorizationManager extends EJSWrapper
    implements EJBAuthorizationManager
{

    /**
     * Takes no arguments and does nothing itself; the container field used by every method below
     * is inherited from EJSWrapper and is not assigned here.
     */
    public EJSRemoteStatelessEJBAuthorizationManager()
        throws RemoteException
    {
    }

    /**
     * Forwards a permission check for an int action against an arbitrary target object and returns
     * the bean's boolean answer as it is.
     */
    public boolean checkPermission(CataPrincipal caller, CataPrincipal principal, int action, Object target)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        // A new EJSDeployedSupport per call carries this invocation's outcome from the catch
        // blocks into postInvoke; because it is a local, concurrent invocations never write into
        // one another's record.
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        // Starts false and is overwritten only when the bean call returns normally.
        boolean result = false;
        try
        {
            // preInvoke receives this wrapper, method index 0 and the support object, and returns
            // the bean to use. If that object is not an AuthorizationManagerBean, the
            // ClassCastException falls to the Throwable catch and is wrapped in a RemoteException.
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 0, ejsdeployedsupport);
            // The bean is reached through its CataSecurityManager interface, and all four
            // arguments pass through unchanged.
            result = ((CataSecurityManager)authorizationManagerBean).checkPermission(caller, principal, action, target);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(CataInsufficientPrivilegeException cataInsufficientPrivilegeException)
        {
            // Checked application exceptions are marked as checked on the support object and then
            // rethrown unchanged, so the remote caller sees the same exception type the bean
            // threw.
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
            // Anything else, such as a RuntimeException or Error from the bean or a failed cast,
            // is recorded as unchecked. This clause must stay last because Java rejects a catch
            // placed after a catch of its supertype.
            ejsdeployedsupport.setUncheckedException(throwable);
            // The original throwable is kept as the cause, so the client can still see what the
            // bean raised.
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            // Runs on every exit, normal or thrown, and hands the container the support object
            // after the catch blocks have filled it; the index matches the one given to preInvoke
            // above.
            super.container.postInvoke(this, 0, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Variant keyed by a ResourceKey and a target principal, dispatched under index 1; its
     * wrapping and exception mapping are identical to the int-action variant.
     */
    public boolean checkPermission(CataPrincipal caller, ResourceKey resourcekey, CataPrincipal principal)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            // Index 1 here and in the matching postInvoke identifies this overload to the
            // container.
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 1, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).checkPermission(caller, resourcekey, principal);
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
        return result;
    }

    /**
     * Adds a string action to the resource-and-principal check and uses index 2.
     */
    public boolean checkPermission(CataPrincipal caller, ResourceKey resourcekey, CataPrincipal principal, String action)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 2, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).checkPermission(caller, resourcekey, principal, action);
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
            super.container.postInvoke(this, 2, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Checks a GroupKey rather than a principal against the resource, under index 3.
     */
    public boolean checkPermission(CataPrincipal caller, ResourceKey resourcekey, GroupKey groupkey)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 3, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).checkPermission(caller, resourcekey, groupkey);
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
            super.container.postInvoke(this, 3, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * The widest form, passing resource, group, principal and string action together, under index
     * 4.
     */
    public boolean checkPermission(CataPrincipal caller, ResourceKey resourcekey, GroupKey groupkey, CataPrincipal principal, String action)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 4, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).checkPermission(caller, resourcekey, groupkey, principal, action);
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
            super.container.postInvoke(this, 4, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Identifies the resource by name instead of by ResourceKey, under index 5.
     */
    public boolean checkPermission(CataPrincipal caller, String resourceName, String action)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 5, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).checkPermission(caller, resourceName, action);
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
            super.container.postInvoke(this, 5, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Forwards isEllaviaAdmin for a PersonKey under index 6 and returns the bean's boolean
     * unchanged.
     */
    public boolean isEllaviaAdmin(CataPrincipal caller, PersonKey personkey)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 6, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).isEllaviaAdmin(caller, personkey);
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
            super.container.postInvoke(this, 6, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Asks the bean whether the person belongs to the group, under index 7, with the same
     * exception mapping as the permission checks.
     */
    public boolean isPrincipalInGroup(CataPrincipal caller, PersonKey personkey, GroupKey groupkey)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 7, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).isPrincipalInGroup(caller, personkey, groupkey);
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
            super.container.postInvoke(this, 7, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Forwards isTempPassword for a principal under index 8.
     */
    public boolean isTempPassword(CataPrincipal caller, CataPrincipal principal)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        boolean result = false;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 8, ejsdeployedsupport);
            result = ((CataSecurityManager)authorizationManagerBean).isTempPassword(caller, principal);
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
            super.container.postInvoke(this, 8, ejsdeployedsupport);
        }
        return result;
    }

    /**
     * Batch form under index 9. It passes the List and principal to the bean and returns the
     * bean's BitSet rather than a boolean.
     */
    public BitSet checkPermissions(CataPrincipal caller, List list, CataPrincipal principal)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        EJSDeployedSupport ejsdeployedsupport = new EJSDeployedSupport();
        // Starts null, the reference-type counterpart of the false default in the boolean methods.
        BitSet bitset = null;
        try
        {
            AuthorizationManagerBean authorizationManagerBean = (AuthorizationManagerBean)super.container.preInvoke(this, 9, ejsdeployedsupport);
            // The list is a raw List, so no element type is enforced at this boundary; the bean
            // receives exactly the object the caller sent.
            bitset = ((CataSecurityManager)authorizationManagerBean).checkPermissions(caller, list, principal);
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
            // Index 9 matches the preInvoke call in this method, and no other method uses it.
            super.container.postInvoke(this, 9, ejsdeployedsupport);
        }
        return bitset;
    }
}
