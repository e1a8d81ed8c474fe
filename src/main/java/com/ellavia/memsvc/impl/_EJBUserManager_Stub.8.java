package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;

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

/**
 * RMI-IIOP client stub for {@link EJBUserManager}. Each call goes to the remote bean,
 * or to the local servant when it is co-located, and the declared exceptions are
 * translated back to their Java types.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager
{
    /**
     * Returns an Enumeration from the bean for the given principal and person key. It throws one
     * of the three declared checked exceptions when the bean throws one of them.
     */
    public Enumeration getServiceList(CataPrincipal arg0, PersonKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
    {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            if(!Util.isLocal(this)) {
                try {
                    try {
                        // The operation name carries the parameter types and must match exactly
                        // what the server side dispatches on. true means a reply is expected.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getServiceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
                        // The Class is looked up once and cached in a static field. If two threads
                        // race here, both store the same Class object.
                        Class c = class$4;
                        if(c == null) {
                            try {
                                c = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch(ClassNotFoundException e1) {
                                // A class missing at run time is treated as a linkage error rather
                                // than a remote failure.
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$4 = c;
                        }
                        // The cast throws ClassCastException if the principal passed in is not
                        // Serializable. The argument order must match the order the server reads
                        // them.
                        out.write_value((Serializable)arg0, c);
                        Class c1 = class$5;
                        if(c1 == null) {
                            try {
                                c1 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$5 = c1;
                        }
                        out.write_value(arg1, c1);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        Class c2 = class$22;
                        if(c2 == null) {
                            try {
                                c2 = Class.forName("java.util.Enumeration");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$22 = c2;
                        }
                        // The reply value is read as the declared return type; a null Enumeration
                        // from the server comes back as null.
                        Enumeration _arg_ret = (Enumeration)in.read_value(c2);
                        return _arg_ret;
                    } catch(ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // The reply body starts with the repository ID of the thrown exception,
                        // and it must be read before the value. The IDs end in "Ex" because the
                        // Java-to-IDL mapping shortens a trailing "Exception".
                        String id = in.read_string();
                        if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class c = class$7;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                class$7 = c;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            Class c = class$8;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                class$8 = c;
                            }
                            throw (CataNotFoundException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class c = class$10;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                class$10 = c;
                            }
                            throw (CataSecurityException)in.read_value(c);
                        }
                        // An ID matching none of the declared exceptions is reported with the ID
                        // as its message.
                        throw new UnexpectedException(id);
                    } catch(RemarshalException ex) {
                        // A RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward. The call starts over from the top, so
                        // the isLocal check and the argument marshalling are redone.
                        return getServiceList(arg0, arg1);
                    } finally {
                        // Runs on return and on every exception path, including after an exception
                        // body has been read from the reply. in is still null if _invoke never
                        // returned a stream.
                        _releaseReply(in);
                    }
                } catch(SystemException ex) {
                    // CORBA system exceptions (communication failure, missing object and so on)
                    // become the matching RemoteException subclass.
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = class$1;
                if(c == null) {
                    try {
                        c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = c;
                }
                // The expected type lets the ORB check that the co-located servant implements
                // EJBUserManager.
                ServantObject _so = _servant_preinvoke("getServiceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", c);
                // A null servant means the co-located path cannot be used for this call. Calling
                // the method again rechecks Util.isLocal and may take the remote branch instead.
                if(_so == null)
                    return getServiceList(arg0, arg1);
                try {
                    // Arguments are copied in one call so that a local call keeps pass-by-value
                    // semantics. The servant cannot change the caller's objects, and references
                    // shared between arguments stay shared in the copies.
                    Object _arg_copy[] = (Object[])Util.copyObjects(new Object[] {
                        arg0, arg1
                    }, _orb());
                    CataPrincipal arg0_copy = (CataPrincipal)_arg_copy[0];
                    PersonKey arg1_copy = (PersonKey)_arg_copy[1];
                    Enumeration _arg_ret = ((EJBUserManager)_so.servant).getServiceList(arg0_copy, arg1_copy);
                    // The result is copied too, so the caller gets no reference into the servant's
                    // own state.
                    return (Enumeration)Util.copyObject(_arg_ret, _orb());
                } catch(Throwable ex) {
                    // The thrown object is copied before it is inspected. Only the three declared
                    // checked types are rethrown as they are; anything else becomes whatever
                    // Util.wrapException returns for it.
                    Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
                    if(ex_copy instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException)ex_copy;
                    if(ex_copy instanceof CataNotFoundException)
                        throw (CataNotFoundException)ex_copy;
                    if(ex_copy instanceof CataSecurityException)
                        throw (CataSecurityException)ex_copy;
                    throw Util.wrapException(ex_copy);
                } finally {
                    // Every successful _servant_preinvoke must be paired with this postinvoke,
                    // which is why it sits in finally.
                    _servant_postinvoke(_so);
                }
            }
        } catch(Throwable undeclared$) {
            // Every throwable leaving the body reaches this point, the declared exceptions
            // included, and is handed to rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the String array the bean produces for the principal, person key and string
     * argument. Exceptions are handled as in getServiceList.
     */
    public String[] getServiceLoginPasswordPair(CataPrincipal arg0, PersonKey arg1, String arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
    {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            if(!Util.isLocal(this)) {
                try {
                    try {
                        // Unlike getServiceList, this operation name has no parameter types
                        // appended; it must still match the server side exactly.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getServiceLoginPasswordPair", true);
                        Class c = class$4;
                        if(c == null) {
                            try {
                                c = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$4 = c;
                        }
                        out.write_value((Serializable)arg0, c);
                        Class c1 = class$5;
                        if(c1 == null) {
                            try {
                                c1 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$5 = c1;
                        }
                        out.write_value(arg1, c1);
                        Class c2 = class$6;
                        if(c2 == null) {
                            try {
                                c2 = Class.forName("java.lang.String");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$6 = c2;
                        }
                        out.write_value(arg2, c2);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        Class c3 = class$18;
                        if(c3 == null) {
                            try {
                                // JVM descriptor name for String[], which Class.forName needs for
                                // array types.
                                c3 = Class.forName("[Ljava.lang.String;");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            class$18 = c3;
                        }
                        String _arg_ret[] = (String[])in.read_value(c3);
                        return _arg_ret;
                    } catch(ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String id = in.read_string();
                        if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class c = class$7;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                class$7 = c;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            Class c = class$8;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                class$8 = c;
                            }
                            throw (CataNotFoundException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class c = class$10;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                class$10 = c;
                            }
                            throw (CataSecurityException)in.read_value(c);
                        }
                        throw new UnexpectedException(id);
                    } catch(RemarshalException ex) {
                        // Same resend as in getServiceList: the whole call is rebuilt and the
                        // local or remote choice is made again.
                        return getServiceLoginPasswordPair(arg0, arg1, arg2);
                    } finally {
                        _releaseReply(in);
                    }
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = class$1;
                if(c == null) {
                    try {
                        c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = c;
                }
                ServantObject _so = _servant_preinvoke("getServiceLoginPasswordPair", c);
                if(_so == null)
                    return getServiceLoginPasswordPair(arg0, arg1, arg2);
                try {
                    Object _arg_copy[] = (Object[])Util.copyObjects(new Object[] {
                        arg0, arg1, arg2
                    }, _orb());
                    CataPrincipal arg0_copy = (CataPrincipal)_arg_copy[0];
                    PersonKey arg1_copy = (PersonKey)_arg_copy[1];
                    String arg2_copy = (String)_arg_copy[2];
                    String _arg_ret[] = ((EJBUserManager)_so.servant).getServiceLoginPasswordPair(arg0_copy, arg1_copy, arg2_copy);
                    return (String[])Util.copyObject(_arg_ret, _orb());
                } catch(Throwable ex) {
                    Throwable ex_copy = (Throwable)Util.copyObject(ex, _orb());
                    if(ex_copy instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException)ex_copy;
                    if(ex_copy instanceof CataNotFoundException)
                        throw (CataNotFoundException)ex_copy;
                    if(ex_copy instanceof CataSecurityException)
                        throw (CataSecurityException)ex_copy;
                    throw Util.wrapException(ex_copy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lazily filled Class caches shared by both methods; a null value means the class has not been
     * looked up yet.
     */
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$6;
    static Class class$7;
    static Class class$8;
    static Class class$10;
    static Class class$18;
    static Class class$22;
}
