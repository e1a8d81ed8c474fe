package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

// CORBA client stub for EJBAccessControlManager: calls go to the remote object over IIOP,
// or to a co-located servant with copied arguments and results.
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
    /**
     * Each class$ field caches the Class token for one marshalled type, filled on first use.
     * Concurrent first uses only store the same Class, so no locking is needed.
     */
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$7;
    static Class class$10;
    static Class class$11;
    static Class class$16;
    static Class class$17;
    static Class class$18;

    /**
     * Remote callers get the key over IIOP. Co-located callers call the servant directly with
     * copied arguments and result.
     */
    @Override
    public OrganizationKey getOrganizationKey(final CataPrincipal cataPrincipal, final String orgName)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            // The choice between wire call and local call is made on every call, so a retried call
            // may take the other path.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA_2_3.portable.OutputStream out
                                = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getOrganizationKey", true);
                        // write_value takes a Serializable, so the principal is cast for
                        // marshalling. The Class argument names the declared type the receiver
                        // expects.
                        out.write_value((Serializable) cataPrincipal, class$4 == null ? (class$4 = CataPrincipal.class) : class$4);
                        out.write_value(orgName, class$7 == null ? (class$7 = String.class) : class$7);
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (OrganizationKey) in.read_value(class$16 == null ? (class$16 = OrganizationKey.class) : class$16);
                    } catch (ApplicationException appEx) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        // A user exception reply starts with its repository ID, which picks the
                        // exception type to unmarshal from the rest of the stream.
                        final String msg = in.read_string();
                        if (msg.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                            throw (CataInsufficientPrivilegeException) in.read_value(class$10 == null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10);
                        if (msg.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                            throw (CataSecurityException) in.read_value(class$11 == null ? (class$11 = CataSecurityException.class) : class$11);
                        // An ID matching neither declared exception is reported as
                        // UnexpectedException carrying that ID.
                        throw new UnexpectedException(msg);
                    } catch (RemarshalException rm) {
                        // The ORB asked for the request to be sent again. The call restarts from
                        // scratch and builds a new request.
                        return getOrganizationKey(cataPrincipal, orgName);
                    } finally {
                        // This runs on success, failure and retry alike. in is still null when
                        // _invoke threw before any reply stream was obtained.
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions surface to callers as RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // The servant can only be used between this call and the matching
                // _servant_postinvoke.
                final ServantObject so = this._servant_preinvoke("getOrganizationKey", class$1 == null ? (class$1 = EJBAccessControlManager.class) : class$1);
                // A null servant means the local call cannot be made now. Re-entering the method
                // checks isLocal again and may fall back to a remote call.
                if (so == null) {
                    return getOrganizationKey(cataPrincipal, orgName);
                }

                try {
                    // Both arguments are copied in one call, so objects shared between them stay
                    // shared in the copies. The servant never sees the caller's own instances.
                    final Object[] copies = Util.copyObjects(new Object[]{cataPrincipal, orgName}, this._orb());
                    // The result is copied too, so the caller cannot change state held by the
                    // servant.
                    return (OrganizationKey) Util.copyObject(((EJBAccessControlManager) so.servant).getOrganizationKey((CataPrincipal) copies[0], (String) copies[1]), this._orb());
                } catch (Throwable ex) {
                    // The exception is copied like any other return value before it is thrown to
                    // the caller.
                    final Throwable tmpEx = (Throwable) Util.copyObject(ex, this._orb());
                    if (tmpEx instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException) tmpEx;
                    if (tmpEx instanceof CataSecurityException) throw (CataSecurityException) tmpEx;
                    // Anything other than the two declared exceptions is wrapped instead of being
                    // thrown as is.
                    throw Util.wrapException(tmpEx);
                } finally {
                    // Every non-null preinvoke is matched here, even when the servant throws.
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable from either path ends here before leaving the method.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This follows the same remote/local scheme as getOrganizationKey, with a single argument.
     */
    @Override
    public Enumeration getOrganizationList(final CataPrincipal cataPrincipal)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA_2_3.portable.OutputStream out
                                = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getOrganizationList", true);
                        out.write_value((Serializable) cataPrincipal, class$4 == null ? (class$4 = CataPrincipal.class) : class$4);
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (Enumeration) in.read_value(class$18 == null ? (class$18 = Enumeration.class) : class$18);
                    } catch (ApplicationException appEx) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        final String msg = in.read_string();
                        if (msg.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                            throw (CataInsufficientPrivilegeException) in.read_value(class$10 == null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10);
                        if (msg.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                            throw (CataSecurityException) in.read_value(class$11 == null ? (class$11 = CataSecurityException.class) : class$11);
                        throw new UnexpectedException(msg);
                    } catch (RemarshalException rm) {
                        // The request is sent again as a new call with the same principal.
                        return getOrganizationList(cataPrincipal);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("getOrganizationList", class$1 == null ? (class$1 = EJBAccessControlManager.class) : class$1);
                if (so == null) {
                    return getOrganizationList(cataPrincipal);
                }

                try {
                    // Only one argument, so it is copied alone. The returned Enumeration is copied
                    // before the caller sees it.
                    return (Enumeration) Util.copyObject(((EJBAccessControlManager) so.servant).getOrganizationList((CataPrincipal) Util.copyObject(cataPrincipal, this._orb())), this._orb());
                } catch (Throwable ex) {
                    final Throwable tmpEx = (Throwable) Util.copyObject(ex, this._orb());
                    if (tmpEx instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException) tmpEx;
                    if (tmpEx instanceof CataSecurityException) throw (CataSecurityException) tmpEx;
                    throw Util.wrapException(tmpEx);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This follows the same scheme as getOrganizationKey, with a ResourceKey argument and a
     * Resource result.
     */
    public Resource getParentResource(final CataPrincipal cataPrincipal, final ResourceKey key)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA_2_3.portable.OutputStream out
                                = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getParentResource", true);
                        out.write_value((Serializable) cataPrincipal, class$4 == null ? (class$4 = CataPrincipal.class) : class$4);
                        out.write_value(key, class$5 == null ? (class$5 = ResourceKey.class) : class$5);
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (Resource) in.read_value(class$17 == null ? (class$17 = Resource.class) : class$17);
                    } catch (ApplicationException appEx) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        final String msg = in.read_string();
                        if (msg.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                            throw (CataInsufficientPrivilegeException) in.read_value(class$10 == null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10);
                        if (msg.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                            throw (CataSecurityException) in.read_value(class$11 == null ? (class$11 = CataSecurityException.class) : class$11);
                        throw new UnexpectedException(msg);
                    } catch (RemarshalException rm) {
                        return getParentResource(cataPrincipal, key);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("getParentResource", class$1 == null ? (class$1 = EJBAccessControlManager.class) : class$1);
                if (so == null) {
                    return getParentResource(cataPrincipal, key);
                }

                try {
                    // Principal and key are copied together, so shared references between them are
                    // kept in the copies.
                    final Object[] copies = Util.copyObjects(new Object[]{cataPrincipal, key}, this._orb());
                    return (Resource) Util.copyObject(((EJBAccessControlManager) so.servant).getParentResource((CataPrincipal) copies[0], (ResourceKey) copies[1]), this._orb());
                } catch (Throwable ex) {
                    final Throwable tmpEx = (Throwable) Util.copyObject(ex, this._orb());
                    if (tmpEx instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException) tmpEx;
                    if (tmpEx instanceof CataSecurityException) throw (CataSecurityException) tmpEx;
                    throw Util.wrapException(tmpEx);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
