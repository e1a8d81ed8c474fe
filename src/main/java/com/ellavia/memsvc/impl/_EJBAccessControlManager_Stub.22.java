package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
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

// Remote calls are marshalled over IIOP; co-located calls go straight to the servant
// with copied arguments and results.
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

    /**
     * This looks up resources for a principal, resource key and person key. A remote call is
     * marshalled over IIOP; a co-located call goes directly to the servant with copied arguments
     * and result.
     */
    public Enumeration getResourceList(CataPrincipal $ID, ResourceKey $ID_1, PersonKey $ID_2) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try {
            // This decides per call between the marshalled path and the direct servant path.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        // The operation name carries the parameter types so the server can tell
                        // the two getResourceList overloads apart. It must match the receiving
                        // side exactly. Passing true means a reply is expected.
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                // A missing class is treated as a linkage failure, an Error,
                                // rather than a checked exception.
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The cast to Serializable selects the write_value(Serializable, Class)
                        // overload, so the principal is written as a value of declared type
                        // CataPrincipal.
                        $out.write_value((Serializable)$ID, class$4);
                        if (class$5 == null) {
                            try {
                                class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_1, class$5);
                        if (class$13 == null) {
                            try {
                                class$13 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_2, class$13);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        if (class$18 == null) {
                            try {
                                class$18 = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The enumeration comes back as a value typed by the interface, so its
                        // concrete class must be loadable on this side.
                        Enumeration $result = (Enumeration)$in.read_value(class$18);
                        return $result;
                    } catch (ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                        // The repository ID comes before the exception value in the reply stream,
                        // so it must be read first to pick the class to unmarshal.
                        String $_id = $in.read_string();
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)$in.read_value(class$10);
                        }
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$11 == null) {
                                try {
                                    class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException)$in.read_value(class$11);
                        }
                        else
                            throw new UnexpectedException($_id);
                    } catch (RemarshalException $ex) {
                        // The ORB asks for the request to be sent again by throwing
                        // RemarshalException, so the call recurses with the same arguments and
                        // starts over. Recursion stops only when a reply, an exception or a local
                        // dispatch ends the call.
                        return getResourceList($ID, $ID_1, $ID_2);
                    } finally {
                        // This runs on every path out of the remote call. $in is still null if the
                        // request failed before a reply arrived.
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    // CORBA system exceptions coming from the request or reply are turned into
                    // RemoteException types here. The local branch is outside this handler.
                    throw Util.mapSystemException($ex);
                }
            }
            else {
                if (class$1 == null) {
                    try {
                        class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                // _servant_preinvoke returns null when the co-located servant cannot be used for
                // this operation. The call then recurses, and Util.isLocal is checked again,
                // possibly sending it over the wire.
                ServantObject $so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", class$1);
                if ($so == null)
                    return getResourceList($ID, $ID_1, $ID_2);
                try {
                    Object args[] = new Object[3];
                    args[0] = $ID;
                    args[1] = $ID_1;
                    args[2] = $ID_2;
                    // The arguments are copied as one array so that references shared between them
                    // stay shared in the copies. This keeps pass-by-value behaviour even though no
                    // marshalling takes place.
                    args = Util.copyObjects(args, _orb());
                    $ID = (CataPrincipal)args[0];
                    $ID_1 = (ResourceKey)args[1];
                    $ID_2 = (PersonKey)args[2];
                    Enumeration $result = ((EJBAccessControlManager) $so.servant).getResourceList($ID, $ID_1, $ID_2);
                    // The result is copied so the caller cannot change objects still referenced by
                    // the servant.
                    $result = (Enumeration)Util.copyObject($result, _orb());
                    return $result;
                } catch (Throwable $ex) {
                    // The exception is copied like any result, so the caller never holds the
                    // servant's own object. Only the two declared exceptions pass through
                    // unchanged; anything else goes through Util.wrapException.
                    $ex = (Throwable)Util.copyObject($ex, _orb());
                    if ($ex instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException)$ex;
                    if ($ex instanceof CataSecurityException)
                        throw (CataSecurityException)$ex;
                    else
                        throw Util.wrapException($ex);
                } finally {
                    // This pairs with _servant_preinvoke and runs on every path out of the local
                    // call, including thrown exceptions.
                    _servant_postinvoke($so);
                }
            }
        } catch (Throwable undeclared$) {
            // Every Throwable from either branch, including the declared exceptions, is passed to
            // rethrow$ and its result is thrown.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This works the same as the three-argument overload but adds a String, written as a value of
     * type String.
     */
    public Enumeration getResourceList(CataPrincipal $ID, ResourceKey $ID_1, PersonKey $ID_2, String $ID_3) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue", true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value((Serializable)$ID, class$4);
                        if (class$5 == null) {
                            try {
                                class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_1, class$5);
                        if (class$13 == null) {
                            try {
                                class$13 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_2, class$13);
                        if (class$7 == null) {
                            try {
                                class$7 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Here the String is written as a value typed String, which the operation
                        // name reflects with its wide-string suffix.
                        $out.write_value($ID_3, class$7);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        if (class$18 == null) {
                            try {
                                class$18 = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        Enumeration $result = (Enumeration)$in.read_value(class$18);
                        return $result;
                    } catch (ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)$in.read_value(class$10);
                        }
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$11 == null) {
                                try {
                                    class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException)$in.read_value(class$11);
                        }
                        else
                            throw new UnexpectedException($_id);
                    } catch (RemarshalException $ex) {
                        return getResourceList($ID, $ID_1, $ID_2, $ID_3);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                }
            }
            else {
                if (class$1 == null) {
                    try {
                        class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject $so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue", class$1);
                if ($so == null)
                    return getResourceList($ID, $ID_1, $ID_2, $ID_3);
                try {
                    Object args[] = new Object[4];
                    args[0] = $ID;
                    args[1] = $ID_1;
                    args[2] = $ID_2;
                    args[3] = $ID_3;
                    args = Util.copyObjects(args, _orb());
                    $ID = (CataPrincipal)args[0];
                    $ID_1 = (ResourceKey)args[1];
                    $ID_2 = (PersonKey)args[2];
                    $ID_3 = (String)args[3];
                    Enumeration $result = ((EJBAccessControlManager) $so.servant).getResourceList($ID, $ID_1, $ID_2, $ID_3);
                    $result = (Enumeration)Util.copyObject($result, _orb());
                    return $result;
                } catch (Throwable $ex) {
                    $ex = (Throwable)Util.copyObject($ex, _orb());
                    if ($ex instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException)$ex;
                    if ($ex instanceof CataSecurityException)
                        throw (CataSecurityException)$ex;
                    else
                        throw Util.wrapException($ex);
                } finally {
                    _servant_postinvoke($so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These Class objects are looked up lazily on first use and shared by both methods. The null
     * checks are not synchronized, so concurrent first calls may each run the lookup, and each
     * stores a reference to the same class.
     */
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$7;
    static Class class$10;
    static Class class$11;
    static Class class$13;
    static Class class$18;
}
