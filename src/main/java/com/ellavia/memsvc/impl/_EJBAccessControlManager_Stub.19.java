package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import java.util.LinkedList;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

    @Override
    public LinkedList getResourceList(CataPrincipal accessPrincipal, CataPrincipal bizPrincipal, ResourceKey rtKey, String selectorList, int type) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal((Stub) this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The operation name must match the server's name exactly. It carries the
                        // parameter types because getResourceList is overloaded, and the other
                        // overload uses a different name.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long", true);
                        // The server reads arguments in this same order: accessPrincipal,
                        // bizPrincipal, rtKey, selectorList, then type. Reordering or retyping any
                        // write breaks the call.
                        _out.write_value((Serializable) accessPrincipal, (class$4 == null ? (class$4 = CataPrincipal.class) : class$4));
                        _out.write_value((Serializable) bizPrincipal, (class$4 == null ? (class$4 = CataPrincipal.class) : class$4));
                        _out.write_value(rtKey, (class$5 == null ? (class$5 = ResourceKey.class) : class$5));
                        _out.write_value(selectorList, (class$7 == null ? (class$7 = String.class) : class$7));
                        _out.write_long(type);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                        return (LinkedList) _in.read_value((class$23 == null ? (class$23 = LinkedList.class) : class$23));
                    } catch (ApplicationException _ex) {
                        // A declared exception arrives as a repository id followed by its value.
                        // The id must be read first to choose the type to unmarshal.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            throw (CataInsufficientPrivilegeException) _in.read_value((class$10 == null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            throw (CataSecurityException) _in.read_value((class$11 == null ? (class$11 = CataSecurityException.class) : class$11));
                        } else {
                            // Any id not listed becomes an UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // The ORB asked for the request to be sent again, so the call repeats with
                        // the same arguments. There is no retry limit.
                        return getResourceList(accessPrincipal, bizPrincipal, rtKey, selectorList, type);
                    } finally {
                        // This runs on every path, including when no reply was read and _in is
                        // still null.
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    // CORBA system failures reach the caller as RemoteException subclasses.
                    throw Util.mapSystemException(_ex);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long", (class$1 == null ? (class$1 = EJBAccessControlManager.class) : class$1));
                // A null servant means local dispatch is unavailable for this call, so the whole
                // method runs again from the top.
                if (_so == null) {
                    return getResourceList(accessPrincipal, bizPrincipal, rtKey, selectorList, type);
                }
                try {
                    Object[] _args = new Object[4];
                    _args[0] = accessPrincipal;
                    _args[1] = bizPrincipal;
                    _args[2] = rtKey;
                    _args[3] = selectorList;
                    // Copying the arguments keeps pass-by-value semantics in-process, so the
                    // servant cannot mutate the caller's objects. The primitive type needs no
                    // copy, which is why the array has four slots for five parameters.
                    Object _arg_copies[] = Util.copyObjects(_args, (ORB) this._orb());
                    accessPrincipal = ((CataPrincipal) _arg_copies[0]);
                    bizPrincipal = ((CataPrincipal) _arg_copies[1]);
                    rtKey = ((ResourceKey) _arg_copies[2]);
                    selectorList = ((String) _arg_copies[3]);
                    LinkedList _result = ((EJBAccessControlManager) _so.servant).getResourceList(accessPrincipal, bizPrincipal, rtKey, selectorList, type);
                    // The result is copied before it is returned, so later changes on either side
                    // stay separate.
                    return (LinkedList) Util.copyObject(_result, (ORB) this._orb());
                } catch (Throwable throwable) {
                    // The exception is copied, just as the result is, so the caller never shares
                    // objects with the servant.
                    Throwable _ex = (Throwable) Util.copyObject(throwable, (ORB) this._orb());
                    if (_ex instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) _ex;
                    } else if (_ex instanceof CataSecurityException) {
                        throw (CataSecurityException) _ex;
                    } else {
                        // Anything other than the two declared exceptions reaches the caller as a
                        // RemoteException.
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    // This must pair with every successful _servant_preinvoke, whether the servant
                    // returned or threw.
                    this._servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Enumeration getResourceList(CataPrincipal accessPrincipal, OrganizationKey orgKey) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal((Stub) this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // This overload has its own name. It must stay different from the
                        // five-argument form.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
                        _out.write_value((Serializable) accessPrincipal, (class$4 == null ? (class$4 = CataPrincipal.class) : class$4));
                        _out.write_value(orgKey, (class$16 == null ? (class$16 = OrganizationKey.class) : class$16));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                        return (Enumeration) _in.read_value((class$18 == null ? (class$18 = Enumeration.class) : class$18));
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            throw (CataInsufficientPrivilegeException) _in.read_value((class$10 == null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            throw (CataSecurityException) _in.read_value((class$11 == null ? (class$11 = CataSecurityException.class) : class$11));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        return getResourceList(accessPrincipal, orgKey);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", (class$1 == null ? (class$1 = EJBAccessControlManager.class) : class$1));
                if (_so == null) {
                    return getResourceList(accessPrincipal, orgKey);
                }
                try {
                    Object[] _args = new Object[2];
                    _args[0] = accessPrincipal;
                    _args[1] = orgKey;
                    // Both arguments are objects, so both are copied before the servant sees them.
                    Object _arg_copies[] = Util.copyObjects(_args, (ORB) this._orb());
                    accessPrincipal = ((CataPrincipal) _arg_copies[0]);
                    orgKey = ((OrganizationKey) _arg_copies[1]);
                    Enumeration _result = ((EJBAccessControlManager) _so.servant).getResourceList(accessPrincipal, orgKey);
                    return (Enumeration) Util.copyObject(_result, (ORB) this._orb());
                } catch (Throwable throwable) {
                    Throwable _ex = (Throwable) Util.copyObject(throwable, (ORB) this._orb());
                    if (_ex instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) _ex;
                    } else if (_ex instanceof CataSecurityException) {
                        throw (CataSecurityException) _ex;
                    } else {
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Lazily cached class objects used for marshalling
    static Class class$1;
    /**
     * Each field is filled on first use. A race only stores the same Class twice, so no locking is
     * needed.
     */
    static Class class$4;
    static Class class$5;
    static Class class$7;
    static Class class$10;
    static Class class$11;
    static Class class$16;
    static Class class$18;
    static Class class$23;
}
