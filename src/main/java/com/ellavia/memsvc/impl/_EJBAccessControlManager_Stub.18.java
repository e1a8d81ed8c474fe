package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for EJBAccessControlManager. It calls the servant directly when it
 * lives in the same ORB, and otherwise marshals a GIOP request.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
    // Lazily resolved classes used for value marshalling
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$7;
    static Class class$10;
    static Class class$11;
    static Class class$17;

    public Resource getResource(CataPrincipal principal, ResourceKey resourceKey, String name) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            // When the servant is local, calls skip the wire but still copy arguments and results,
            // so callers keep pass-by-value semantics.
            if (Util.isLocal(this)) {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                // The operation name encodes the full parameter list so the two getResource
                // overloads stay distinct. It must match the server-side name exactly.
                ServantObject so = _servant_preinvoke("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue", cls);
                // Null means the servant cannot be used locally right now. Calling the method
                // again re-checks isLocal and may fall through to the remote path.
                if (so == null) {
                    return getResource(principal, resourceKey, name);
                }
                try {
                    // Arguments are copied together so references shared between them stay shared
                    // in the copies. The servant then cannot mutate the caller's objects.
                    Object[] args = Util.copyObjects(new Object[]{principal, resourceKey, name}, _orb());
                    // The result is copied too, so the caller never holds the servant's own
                    // instance.
                    return (Resource) Util.copyObject(((EJBAccessControlManager) so.servant).getResource((CataPrincipal) args[0], (ResourceKey) args[1], (String) args[2]), _orb());
                } catch (Throwable exc) {
                    // Exceptions are copied like return values. Only the two declared checked
                    // types are rethrown unchanged, and everything else goes through
                    // Util.wrapException.
                    Throwable exCopy = (Throwable) Util.copyObject(exc, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw ((CataInsufficientPrivilegeException) exCopy);
                    }
                    if (exCopy instanceof CataSecurityException) {
                        throw ((CataSecurityException) exCopy);
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // Must pair with every successful _servant_preinvoke, including when the
                    // servant throws.
                    _servant_postinvoke(so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // True requests a reply. The arguments must be written in the same order
                        // the server reads them: principal, resource key, name.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue", true);
                        Class cls2 = class$4;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            class$4 = cls2;
                        }
                        // write_value takes a Serializable, so a principal that is not
                        // serializable fails here with ClassCastException.
                        _out.write_value((Serializable) principal, cls2);
                        Class cls3 = class$5;
                        if (cls3 == null) {
                            try {
                                cls3 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e3) {
                                throw new NoClassDefFoundError(e3.getMessage());
                            }
                            class$5 = cls3;
                        }
                        _out.write_value(resourceKey, cls3);
                        Class cls4 = class$7;
                        if (cls4 == null) {
                            try {
                                cls4 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e4) {
                                throw new NoClassDefFoundError(e4.getMessage());
                            }
                            class$7 = cls4;
                        }
                        // The String is sent as a value type, which lets a null name travel.
                        _out.write_value(name, cls4);
                        // _in stays null when anything before this point throws, and the finally
                        // block still passes it to _releaseReply.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        Class cls5 = class$17;
                        if (cls5 == null) {
                            try {
                                cls5 = Class.forName("com.ellavia.memsvc.Resource");
                            } catch (ClassNotFoundException e5) {
                                throw new NoClassDefFoundError(e5.getMessage());
                            }
                            class$17 = cls5;
                        }
                        return (Resource) _in.read_value(cls5);
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        // A user exception reply starts with the repository id, and the exception
                        // value follows it on the same stream.
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i2 = _in;
                            Class cls6 = class$10;
                            if (cls6 == null) {
                                try {
                                    cls6 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e6) {
                                    throw new NoClassDefFoundError(e6.getMessage());
                                }
                                class$10 = cls6;
                            }
                            throw ((CataInsufficientPrivilegeException) _i2.read_value(cls6));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i3 = _in;
                            Class cls7 = class$11;
                            if (cls7 == null) {
                                try {
                                    cls7 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e7) {
                                    throw new NoClassDefFoundError(e7.getMessage());
                                }
                                class$11 = cls7;
                            }
                            throw ((CataSecurityException) _i3.read_value(cls7));
                        } else {
                            // An id other than the two declared exceptions is reported as
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // The ORB asked for the request to be sent again. Recursing rebuilds the
                        // whole request from the original arguments.
                        return getResource(principal, resourceKey, name);
                    } finally {
                        // Runs on success, user exception and remarshal alike, so the reply stream
                        // is always handed back.
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions are turned into the matching RemoteException
                    // subclasses.
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared$) {
            // Any throwable that escapes the branches above is passed to rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload keyed by a query string and expression instead of a ResourceKey. Local and remote
     * handling match the other getResource, and only the wire signature and arguments differ.
     */
    public Resource getResource(CataPrincipal principal, String queryString, String queryExpression) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (Util.isLocal(this)) {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                // The distinct name with two WStringValue parameters is what lets the server pick
                // this overload over the ResourceKey one.
                ServantObject so = _servant_preinvoke("getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", cls);
                if (so == null) {
                    // The retry repeats the local/remote decision with the same arguments.
                    return getResource(principal, queryString, queryExpression);
                }
                try {
                    Object[] args = Util.copyObjects(new Object[]{principal, queryString, queryExpression}, _orb());
                    return (Resource) Util.copyObject(((EJBAccessControlManager) so.servant).getResource((CataPrincipal) args[0], (String) args[1], (String) args[2]), _orb());
                } catch (Throwable exc) {
                    Throwable exCopy = (Throwable) Util.copyObject(exc, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw ((CataInsufficientPrivilegeException) exCopy);
                    }
                    if (exCopy instanceof CataSecurityException) {
                        throw ((CataSecurityException) exCopy);
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", true);
                        Class cls2 = class$4;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            class$4 = cls2;
                        }
                        // Write order here is principal, queryString, queryExpression, and the
                        // server must read them back in that order.
                        _out.write_value((Serializable) principal, cls2);
                        Class cls3 = class$7;
                        if (cls3 == null) {
                            try {
                                cls3 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e3) {
                                throw new NoClassDefFoundError(e3.getMessage());
                            }
                            class$7 = cls3;
                        }
                        _out.write_value(queryString, cls3);
                        // Both query parameters share the cached String class.
                        Class cls4 = class$7;
                        if (cls4 == null) {
                            try {
                                cls4 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e4) {
                                throw new NoClassDefFoundError(e4.getMessage());
                            }
                            class$7 = cls4;
                        }
                        _out.write_value(queryExpression, cls4);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        Class cls5 = class$17;
                        if (cls5 == null) {
                            try {
                                cls5 = Class.forName("com.ellavia.memsvc.Resource");
                            } catch (ClassNotFoundException e5) {
                                throw new NoClassDefFoundError(e5.getMessage());
                            }
                            class$17 = cls5;
                        }
                        return (Resource) _in.read_value(cls5);
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i2 = _in;
                            Class cls6 = class$10;
                            if (cls6 == null) {
                                try {
                                    cls6 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e6) {
                                    throw new NoClassDefFoundError(e6.getMessage());
                                }
                                class$10 = cls6;
                            }
                            throw ((CataInsufficientPrivilegeException) _i2.read_value(cls6));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i3 = _in;
                            Class cls7 = class$11;
                            if (cls7 == null) {
                                try {
                                    cls7 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e7) {
                                    throw new NoClassDefFoundError(e7.getMessage());
                                }
                                class$11 = cls7;
                            }
                            throw ((CataSecurityException) _i3.read_value(cls7));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // The retry re-marshals all three arguments from scratch.
                        return getResource(principal, queryString, queryExpression);
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
