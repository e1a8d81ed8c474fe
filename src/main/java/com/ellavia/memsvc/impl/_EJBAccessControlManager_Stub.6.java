package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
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

//
// RMI/IIOP client stub for EJBAccessControlManager.
//
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
    /**
     * Creates a resource under parent on behalf of callerPrincipal. It runs in-process when the
     * servant is co-located and over IIOP otherwise.
     */
    public ResourceKey createResource(CataPrincipal callerPrincipal, ResourceKey parent, Resource resource, boolean principal)
                                        throws RemoteException, CataInsufficientPrivilegeException,
                                               CataNotFoundException, CataDuplicateException,
                                               CataSecurityException, TXSerializedAccessException {
        if (Util.isLocal(this)) {
            if (class$1 == null) {
                try {
                    class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            ServantObject so = _servant_preinvoke("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean", class$1);
            // A null servant means local dispatch is not available. The whole call then starts
            // over from the top.
            if (so == null) {
                return createResource(callerPrincipal,parent,resource,principal);
            }
            try {
                // Copying all object arguments in one call keeps pass-by-value semantics inside
                // one JVM and keeps any sharing between the three arguments intact. The boolean is
                // a primitive and needs no copy.
                Object[] _arguments = Util.copyObjects(new Object[] {callerPrincipal,parent,resource},_orb());
                callerPrincipal = (CataPrincipal) _arguments[0];
                parent = (ResourceKey) _arguments[1];
                resource = (Resource) _arguments[2];
                ResourceKey _result = ((EJBAccessControlManager) so.servant).createResource(callerPrincipal,parent,resource,principal);
                // The result is copied as well, so changes made by the caller never reach the
                // servant's own object.
                return (ResourceKey) Util.copyObject(_result,_orb());
            } catch (Throwable ex) {
                // The thrown exception is copied before it is checked. Declared application
                // exceptions are rethrown as they are, and anything else goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
                if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException) {
                    throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataDuplicateException) {
                    throw (com.ellavia.memsvc.CataDuplicateException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // Runs on every path, including exceptions, so each _servant_preinvoke is always
                // paired with a _servant_postinvoke.
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                // The operation name carries the parameter types, while getAclList uses a bare
                // name. The writes below must match the server's expected order: principal,
                // parent, resource, then the boolean.
                org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean",true);
                // The cast to Serializable selects the write_value overload that takes a
                // Serializable and a Class.
                _os.write_value((Serializable)callerPrincipal,(class$4==null ? (class$4=Class.forName("com.ellavia.memsvc.CataPrincipal")) : class$4));
                _os.write_value(parent,(class$5==null ? (class$5=Class.forName("com.ellavia.memsvc.ResourceKey")) : class$5));
                _os.write_value(resource,(class$17==null ? (class$17=Class.forName("com.ellavia.memsvc.Resource")) : class$17));
                _os.write_boolean(principal);
                _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                return (ResourceKey) _is.read_value((class$5==null ? (class$5=Class.forName("com.ellavia.memsvc.ResourceKey")) : class$5));
            } catch (ApplicationException _ex) {
                // An application exception reply starts with its repository id string. The value
                // that follows is read as the matching exception class.
                _is = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _is.read_string();
                if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")){
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_is.read_value((class$10==null ? (class$10=Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : class$10));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")){
                    throw (com.ellavia.memsvc.CataNotFoundException)_is.read_value((class$8==null ? (class$8=Class.forName("com.ellavia.memsvc.CataNotFoundException")) : class$8));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")){
                    throw (com.ellavia.memsvc.CataDuplicateException)_is.read_value((class$9==null ? (class$9=Class.forName("com.ellavia.memsvc.CataDuplicateException")) : class$9));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")){
                    throw (com.ellavia.memsvc.CataSecurityException)_is.read_value((class$11==null ? (class$11=Class.forName("com.ellavia.memsvc.CataSecurityException")) : class$11));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")){
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_is.read_value((class$12==null ? (class$12=Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException")) : class$12));
                }
                // Any id not listed here is reported to the caller as UnexpectedException,
                // carrying that id.
                throw new UnexpectedException(_id);
            } catch (RemarshalException _ex) {
                // The ORB asked for the request to be sent again, so the whole call, including the
                // local check, is redone.
                return createResource(callerPrincipal,parent,resource,principal);
            } finally {
                // Releases the reply stream on success, on error and on retry. Here _is may still
                // be null if no reply was received.
                _releaseReply(_is);
            }
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded for marshalling is raised as an Error, not as a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        } catch (SystemException ex) {
            // CORBA system exceptions are turned into RemoteException subtypes, so callers only
            // see the RMI exception model.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Returns the ACL entries for resourceKey. The Enumeration is sent by value, so the server's
     * enumeration object must be serializable.
     */
    public Enumeration getAclList(CataPrincipal callerPrincipal, ResourceKey resourceKey)
                                        throws RemoteException, CataInsufficientPrivilegeException,
                                               CataSecurityException {
        if (Util.isLocal(this)) {
            if (class$1 == null) {
                try {
                    class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            ServantObject so = _servant_preinvoke("getAclList",class$1);
            if (so == null) {
                return getAclList(callerPrincipal,resourceKey);
            }
            try {
                Object[] _arguments = Util.copyObjects(new Object[] {callerPrincipal,resourceKey},_orb());
                callerPrincipal = (CataPrincipal) _arguments[0];
                resourceKey = (ResourceKey) _arguments[1];
                Enumeration _result = ((EJBAccessControlManager) so.servant).getAclList(callerPrincipal,resourceKey);
                // The Enumeration is copied like any other result. The caller iterates its own
                // copy, not the servant's.
                return (Enumeration) Util.copyObject(_result,_orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
                if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAclList",true);
                _os.write_value((Serializable)callerPrincipal,(class$4==null ? (class$4=Class.forName("com.ellavia.memsvc.CataPrincipal")) : class$4));
                _os.write_value(resourceKey,(class$5==null ? (class$5=Class.forName("com.ellavia.memsvc.ResourceKey")) : class$5));
                _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                // The reply body is a single value typed as Enumeration.
                return (Enumeration) _is.read_value((class$18==null ? (class$18=Class.forName("java.util.Enumeration")) : class$18));
            } catch (ApplicationException _ex) {
                _is = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _is.read_string();
                if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")){
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_is.read_value((class$10==null ? (class$10=Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : class$10));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")){
                    throw (com.ellavia.memsvc.CataSecurityException)_is.read_value((class$11==null ? (class$11=Class.forName("com.ellavia.memsvc.CataSecurityException")) : class$11));
                }
                throw new UnexpectedException(_id);
            } catch (RemarshalException _ex) {
                return getAclList(callerPrincipal,resourceKey);
            } finally {
                _releaseReply(_is);
            }
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    // Class objects, loaded on first use

    static Class class$1;
    /**
     * Each field is set once on first use and then reused for every later call.
     */
    static Class class$4;
    static Class class$5;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$12;
    static Class class$17;
    static Class class$18;
}
