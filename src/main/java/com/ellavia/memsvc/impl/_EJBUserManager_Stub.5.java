package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for EJBUserManager. Each method either sends the call over IIOP or, when
 * the target servant is in the same ORB, calls it directly on copied arguments. Both paths must
 * raise the same exception types.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager {
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$6;
    static Class class$7;
    static Class class$10;
    static Class class$11;
    static Class class$12;

    public void deleteUser(CataPrincipal arg0, String arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        try {
            if (!Util.isLocal(this)) {
                // Remote call over IIOP
                try {
                    InputStream in = null;
                    try {
                        // The operation name encodes the parameter types because findUser is
                        // overloaded, so it must match the server side exactly. The true flag asks
                        // for a reply, which a void call still needs so that exceptions can come
                        // back.
                        OutputStream out = (OutputStream)_request("deleteUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
                        // Class objects are loaded once and cached in static fields. Two threads
                        // may both load one, but they store the same Class, so the race is
                        // harmless. If a class is missing, the result is an Error, not a checked
                        // exception.
                        Class cls = class$4;
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                            }
                            class$4 = cls;
                        }
                        // write_value takes a Serializable, so CataPrincipal is sent as a value
                        // type under its own class.
                        out.write_value((Serializable)arg0, cls);
                        Class cls1 = class$6;
                        if (cls1 == null) {
                            try {
                                cls1 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException classnotfoundexception1) {
                                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
                            }
                            class$6 = cls1;
                        }
                        // The String is sent as a value type, which is why the operation name
                        // contains CORBA_WStringValue.
                        out.write_value(arg1, cls1);
                        _invoke(out);
                        return;
                    } catch (ApplicationException x) {
                        in = (InputStream)x.getInputStream();
                        // A user exception reply starts with its repository id, which selects the
                        // Java type to read next. Any id not listed here becomes an
                        // UnexpectedException rather than being dropped.
                        String id = in.read_string();
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class cls2 = class$7;
                            if (cls2 == null) {
                                try {
                                    cls2 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException classnotfoundexception2) {
                                    throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
                                }
                                class$7 = cls2;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(cls2);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class cls3 = class$10;
                            if (cls3 == null) {
                                try {
                                    cls3 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException classnotfoundexception3) {
                                    throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                                }
                                class$10 = cls3;
                            }
                            throw (CataSecurityException)in.read_value(cls3);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            Class cls4 = class$11;
                            if (cls4 == null) {
                                try {
                                    cls4 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (ClassNotFoundException classnotfoundexception4) {
                                    throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                                }
                                class$11 = cls4;
                            }
                            throw (TXSerializedAccessException)in.read_value(cls4);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException _ex) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward. The method re-enters with the same
                        // arguments, and this code sets no limit on the number of retries.
                        deleteUser(arg0, arg1);
                        return;
                    } finally {
                        // in stays null when the reply never arrived or the call was void and
                        // succeeded, so the release step must accept null.
                        _releaseReply(in);
                    }
                } catch (SystemException systemexception) {
                    // CORBA system exceptions become RemoteException subclasses, so callers see
                    // only the declared RMI types.
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Colocated servant: call it directly with copied arguments
            Class cls = class$1;
            if (cls == null) {
                try {
                    cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                class$1 = cls;
            }
            ServantObject so = _servant_preinvoke("deleteUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", cls);
            // A null result means the servant cannot be used locally for this call. Re-entering
            // the method checks Util.isLocal again and may take the remote path.
            if (so == null) {
                deleteUser(arg0, arg1);
                return;
            }
            try {
                // The arguments are copied together to give pass-by-value semantics, so the
                // servant cannot change the caller's objects. Copying them in one call keeps any
                // shared references between the two arguments.
                Object args[] = Util.copyObjects(new Object[] {
                    arg0, arg1
                }, _orb());
                CataPrincipal arg0_copy = (CataPrincipal)args[0];
                String arg1_copy = (String)args[1];
                ((EJBUserManager)so.servant).deleteUser(arg0_copy, arg1_copy);
            } catch (Throwable throwable) {
                // The exception is copied as well, so the caller never shares state with the
                // servant. Declared types are rethrown unchanged; everything else goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)exCopy;
                if (exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                if (exCopy instanceof TXSerializedAccessException)
                    throw (TXSerializedAccessException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                // This pairs with _servant_preinvoke and must run on every exit, including
                // exceptions.
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same structure as deleteUser, but the reply carries a User. The method declares no
     * TXSerializedAccessException, so that id is not matched here.
     */
    public User findUser(CataPrincipal arg0, PersonKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                // Remote call over IIOP
                try {
                    InputStream in = null;
                    try {
                        // This name differs from the String overload only in its last parameter
                        // type. Mixing the two would send the call to the wrong server method.
                        OutputStream out = (OutputStream)_request("findUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
                        Class cls = class$4;
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                            }
                            class$4 = cls;
                        }
                        out.write_value((Serializable)arg0, cls);
                        Class cls1 = class$5;
                        if (cls1 == null) {
                            try {
                                cls1 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException classnotfoundexception1) {
                                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
                            }
                            class$5 = cls1;
                        }
                        out.write_value(arg1, cls1);
                        in = (InputStream)_invoke(out);
                        Class cls2 = class$12;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.User");
                            } catch (ClassNotFoundException classnotfoundexception2) {
                                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
                            }
                            class$12 = cls2;
                        }
                        // The result must be read here, before _releaseReply runs in finally.
                        return (User)in.read_value(cls2);
                    } catch (ApplicationException x) {
                        in = (InputStream)x.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class cls3 = class$7;
                            if (cls3 == null) {
                                try {
                                    cls3 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException classnotfoundexception3) {
                                    throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                                }
                                class$7 = cls3;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(cls3);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class cls4 = class$10;
                            if (cls4 == null) {
                                try {
                                    cls4 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException classnotfoundexception4) {
                                    throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                                }
                                class$10 = cls4;
                            }
                            throw (CataSecurityException)in.read_value(cls4);
                        }
                        // A TXSerializedAccessEx id from the server also ends up here, wrapped as
                        // UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException _ex) {
                        // Overload resolution uses the static types of arg0 and arg1, so the retry
                        // calls this same overload.
                        return findUser(arg0, arg1);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Colocated servant: call it directly with copied arguments
            Class cls = class$1;
            if (cls == null) {
                try {
                    cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                class$1 = cls;
            }
            ServantObject so = _servant_preinvoke("findUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", cls);
            // Unlike the remote branch, this retry is not inside the RemarshalException handler.
            // It depends only on _servant_preinvoke returning null.
            if (so == null)
                return findUser(arg0, arg1);
            try {
                Object args[] = Util.copyObjects(new Object[] {
                    arg0, arg1
                }, _orb());
                CataPrincipal arg0_copy = (CataPrincipal)args[0];
                PersonKey arg1_copy = (PersonKey)args[1];
                User _result = ((EJBUserManager)so.servant).findUser(arg0_copy, arg1_copy);
                // The result is copied before it is returned, so the caller's User is not the
                // servant's object.
                return (User)Util.copyObject(_result, _orb());
            } catch (Throwable throwable) {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException)
                {
                    throw (CataInsufficientPrivilegeException)exCopy;
                }
                if (exCopy instanceof CataSecurityException)
                {
                    throw (CataSecurityException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lookup by String. Apart from the operation name and the String parameter class, it matches
     * the PersonKey overload.
     */
    public User findUser(CataPrincipal arg0, String arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                // Remote call over IIOP
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream)_request("findUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
                        Class cls = class$4;
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                            }
                            class$4 = cls;
                        }
                        out.write_value((Serializable)arg0, cls);
                        // The cached String class is shared with deleteUser through the same
                        // static field.
                        Class cls1 = class$6;
                        if (cls1 == null) {
                            try {
                                cls1 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException classnotfoundexception1) {
                                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
                            }
                            class$6 = cls1;
                        }
                        out.write_value(arg1, cls1);
                        in = (InputStream)_invoke(out);
                        Class cls2 = class$12;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.User");
                            } catch (ClassNotFoundException classnotfoundexception2) {
                                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
                            }
                            class$12 = cls2;
                        }
                        return (User)in.read_value(cls2);
                    } catch (ApplicationException x) {
                        in = (InputStream)x.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        {
                            Class cls3 = class$7;
                            if (cls3 == null) {
                                try {
                                    cls3 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException classnotfoundexception3) {
                                    throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                                }
                                class$7 = cls3;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(cls3);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class cls4 = class$10;
                            if (cls4 == null) {
                                try {
                                    cls4 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException classnotfoundexception4) {
                                    throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                                }
                                class$10 = cls4;
                            }
                            throw (CataSecurityException)in.read_value(cls4);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException _ex) {
                        // The retry calls this String overload, because arg1 is statically a
                        // String.
                        return findUser(arg0, arg1);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Colocated servant: call it directly with copied arguments
            Class cls = class$1;
            if (cls == null) {
                try {
                    cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                class$1 = cls;
            }
            ServantObject so = _servant_preinvoke("findUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", cls);
            if (so == null)
                return findUser(arg0, arg1);
            try {
                Object args[] = Util.copyObjects(new Object[] {
                    arg0, arg1
                }, _orb());
                CataPrincipal arg0_copy = (CataPrincipal)args[0];
                String arg1_copy = (String)args[1];
                // The servant receives only the copies, never the caller's original objects.
                User _result = ((EJBUserManager)so.servant).findUser(arg0_copy, arg1_copy);
                return (User)Util.copyObject(_result, _orb());
            } catch (Throwable throwable) {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException)
                {
                    throw (CataInsufficientPrivilegeException)exCopy;
                }
                if (exCopy instanceof CataSecurityException)
                {
                    throw (CataSecurityException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
