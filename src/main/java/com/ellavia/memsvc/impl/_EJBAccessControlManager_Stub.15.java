package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ResourceKey;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for the access control manager.
 * Each stub method calls a co-located servant directly when one is available,
 * and otherwise marshals the call to the remote object.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager
{
    public List
    getPrincipalList(CataPrincipal client, ResourceKey resourceKey, GroupKey id) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataInvalidDataException, CataSecurityException
    {
        // Each call checks again whether the target is co-located, so the same stub can take the
        // local path on one call and the remote path on the next.
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey", 
                                                  EJBAccessControlManager.class);
            if (null == so) {
                // A null servant means the local call cannot be served here. Calling this method
                // again repeats the locality check, which can send the call down the remote path.
                return getPrincipalList(client, resourceKey, id);
            }
            try {
                // The arguments are copied together so that shared references among them are kept.
                // The servant never sees the caller's own objects, which keeps the pass-by-value
                // behaviour of a remote call.
                Object copy[] = Util.copyObjects(new Object[] {client, resourceKey, id}, _orb());
                client = (CataPrincipal) copy[0];
                resourceKey = (ResourceKey) copy[1];
                id = (GroupKey) copy[2];
                List _ret = ((EJBAccessControlManager) so.servant).getPrincipalList(client, resourceKey, id);
                // The result is copied too, so the caller and the servant never share the returned
                // list.
                return (List) Util.copyObject(_ret, _orb());
            } catch (Throwable t) {
                // The exception is copied before it is checked. Declared application exceptions
                // are rethrown as they are, and anything else goes through Util.wrapException.
                t = (Throwable) Util.copyObject(t, _orb());
                if (t instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) t;
                } else if (t instanceof CataNotFoundException) {
                    throw (CataNotFoundException) t;
                } else if (t instanceof CataInvalidDataException) {
                    throw (CataInvalidDataException) t;
                } else if (t instanceof CataSecurityException) {
                    throw (CataSecurityException) t;
                } else {
                    throw Util.wrapException(t);
                }
            } finally {
                // This is paired with _servant_preinvoke and must run on every exit, including
                // thrown exceptions.
                _servant_postinvoke(so);
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The overloads share one method name, so the argument-type suffix in this
                    // operation name is what tells the server which one to call. It must match on
                    // both sides, and true asks for a reply.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey", true);
                    // Arguments must be written in the same order the server reads them: client,
                    // resourceKey, then id.
                    _out.write_value((java.io.Serializable) client, CataPrincipal.class);
                    _out.write_value(resourceKey, ResourceKey.class);
                    _out.write_value(id, GroupKey.class);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.util.List _ret = (java.util.List) _in.read_value(java.util.List.class);
                    return _ret;
                } catch(ApplicationException _ax) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
                    // The repository id written first in the reply tells which declared exception
                    // follows. An id not listed here becomes an UnexpectedException.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        throw (CataNotFoundException)_in.read_value(CataNotFoundException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInvalidDataEx:1.0")) {
                        throw (CataInvalidDataException)_in.read_value(CataInvalidDataException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        throw (CataSecurityException)_in.read_value(CataSecurityException.class);
                    }
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // The ORB asked for the request to be sent again, so the whole call restarts,
                    // including the locality check.
                    return getPrincipalList(client, resourceKey, id);
                } finally {
                    // The reply stream is released on every path, including exceptions and the
                    // retry.
                    _releaseReply(_in);
                }
            } catch (SystemException _sx) {
                // CORBA system exceptions are turned into RemoteException types for the caller.
                throw Util.mapSystemException(_sx);
            }
        } // end of remote call handling
    }
    
    /**
     * This overload takes a key set and returns a map. It declares only two application
     * exceptions, so only those are rethrown as they are.
     */
    public java.util.Map
    getPrincipalList(CataPrincipal client, ResourceKey resourceKey, java.util.Set keySet) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set", 
                                                  EJBAccessControlManager.class);
            if (null == so) {
                return getPrincipalList(client, resourceKey, keySet);
            }
            try {
                Object copy[] = Util.copyObjects(new Object[] {client, resourceKey, keySet}, _orb());
                client = (CataPrincipal) copy[0];
                resourceKey = (ResourceKey) copy[1];
                keySet = (java.util.Set) copy[2];
                java.util.Map _ret = ((EJBAccessControlManager) so.servant).getPrincipalList(client, resourceKey, keySet);
                return (java.util.Map) Util.copyObject(_ret, _orb());
            } catch (Throwable t) {
                t = (Throwable) Util.copyObject(t, _orb());
                if (t instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) t;
                } else if (t instanceof CataSecurityException) {
                    throw (CataSecurityException) t;
                } else {
                    throw Util.wrapException(t);
                }
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set", true);
                    _out.write_value((java.io.Serializable) client, CataPrincipal.class);
                    _out.write_value(resourceKey, ResourceKey.class);
                    _out.write_value((java.io.Serializable) keySet, java.util.Set.class);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.util.Map _ret = (java.util.Map) _in.read_value(java.util.Map.class);
                    return _ret;
                } catch(ApplicationException _ax) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        throw (CataSecurityException)_in.read_value(CataSecurityException.class);
                    }
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    return getPrincipalList(client, resourceKey, keySet);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            }
        } // end of remote call handling
    }
    
}
