package com.ellavia.memsvc.impl;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EJBUserManager_Stub extends Stub implements EJBUserManager {
    /**
     * Type ids are listed most specific first, then the EJBObject base, and _ids() reports them
     * for type checks on this reference. The ids must match the ones the server registers.
     */
    private static final String[] _type_ids = { "RMI:com.ellavia.memsvc.impl.EJBUserManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * This returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    public  EJBHome getEJBHome()
        throws RemoteException {
        try {
            // When the servant lives in the same ORB, the local branch calls it directly. It still
            // copies arguments, results and exceptions so callers keep by-value semantics.
            if(!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The true flag asks for a reply, which the result needs.
                        OutputStream out = ((ObjectImpl) this)._request("_get_EJBHome", true);
                        in = ((ObjectImpl) this)._invoke(out);
                        // The Class is looked up once and cached in a static field. Two threads
                        // racing here both store the same Class, so no lock is needed. If the
                        // lookup fails, it surfaces as NoClassDefFoundError because the type must
                        // be on the classpath.
                        Class cls = class$0;
                        if (cls == null) {
                            try {
                                cls = Class.forName("javax.ejb.EJBHome");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$0 = cls;
                        }
                        EJBHome __return = (EJBHome) in.read_Object(cls);
                        return __return;
                    } catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        // A user exception reply starts with its repository id. This method
                        // declares no application exceptions, so every id becomes an
                        // UnexpectedException.
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // A RemarshalException means the ORB wants the request sent again. The
                        // whole call is retried by recursion, and the shown code places no limit
                        // on the retries.
                        return getEJBHome();
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions are turned into RemoteException subclasses, which
                    // keeps the declared throws clause intact.
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_EJBHome", cls);
                // A null servant means the local call cannot go ahead. The retry evaluates
                // Util.isLocal again and may take the remote path instead.
                if(so == null) {
                   return getEJBHome();
                }
                try {
                    EJBHome __result;
                    EJBHome __return = ((EJBUserManager)so.servant).getEJBHome();
                    // The result is copied so the caller cannot share mutable state with the
                    // servant, just as if it had been marshalled.
                    __result = (EJBHome)Util.copyObject(__return, ((ObjectImpl) this)._orb());
                    return __result;
                } catch (Throwable ex) {
                    // Exceptions are copied as well before wrapping, for the same by-value reason.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // passes any exception on unchanged, checked ones included
            throw rethrow$(undeclared$);
        }
    }

    public  Handle getHandle()
        throws RemoteException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    // Reading an abstract interface needs the CORBA 2.3 stream type, hence the
                    // cast.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        OutputStream out = ((ObjectImpl) this)._request("_get_handle", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream) ((ObjectImpl) this)._invoke(out);
                        Class cls = class$2;
                        if (cls == null) {
                            try {
                                cls = Class.forName("javax.ejb.Handle");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$2 = cls;
                        }
                        // A Handle is an abstract interface, so it may arrive either as a value or
                        // as an object reference.
                        Handle __return = (Handle) in.read_abstract_interface(cls);
                        return __return;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        return getHandle();
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_handle", cls);
                if(so == null) {
                   return getHandle();
                }
                try {
                    Handle __result;
                    Handle __return = ((EJBUserManager)so.servant).getHandle();
                    __result = (Handle)Util.copyObject(__return, ((ObjectImpl) this)._orb());
                    return __result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public  Object getPrimaryKey()
        throws RemoteException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = ((ObjectImpl) this)._request("_get_primaryKey", true);
                        in = ((ObjectImpl) this)._invoke(out);
                        // The primary key is declared as Object, so it travels as a CORBA any and
                        // comes back as whatever type the server wrote.
                        Object __return = Util.readAny(in);
                        return __return;
                    } catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        return getPrimaryKey();
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_primaryKey", cls);
                if(so == null) {
                   return getPrimaryKey();
                }
                try {
                    Object __result;
                    Object __return = ((EJBUserManager)so.servant).getPrimaryKey();
                    __result = Util.copyObject(__return, ((ObjectImpl) this)._orb());
                    return __result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public  boolean isIdentical(EJBObject param0)
        throws RemoteException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = ((ObjectImpl) this)._request("isIdentical", true);
                        // The argument is written as a remote reference, not copied, so the server
                        // compares references.
                        Util.writeRemoteObject(out, param0);
                        in = ((ObjectImpl) this)._invoke(out);
                        boolean __return = in.read_boolean();
                        return __return;
                    } catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        return isIdentical(param0);
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("isIdentical", cls);
                if(so == null) {
                   return isIdentical(param0);
                }
                try {
                    // The argument is copied before the servant sees it, which keeps the servant
                    // from holding the caller's instance.
                    EJBObject param0copy = (EJBObject)Util.copyObject(param0, ((ObjectImpl) this)._orb());
                    boolean __return = ((EJBUserManager)so.servant).isIdentical(param0copy);
                    return __return;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public  void remove()
        throws RemoteException, RemoveException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // The remote branch of remove() reads nothing on success, so in stays null
                        // when _releaseReply runs.
                        OutputStream out  = ((ObjectImpl) this)._request("remove", true);
                        ((ObjectImpl) this)._invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // RemoveException is the only application exception declared here, and it
                        // is matched by its IDL repository id. It is then read back as a value and
                        // rethrown. Any other id becomes UnexpectedException.
                        if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            Class cls = class$3;
                            if (cls == null) {
                                try {
                                    cls = Class.forName("javax.ejb.RemoveException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                class$3 = cls;
                            }
                            throw (RemoveException)in.read_value(cls);
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // A void method has nothing to return from the retry, so it just
                        // re-invokes and returns.
                        remove();
                        return;
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = class$1;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    class$1 = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("remove", cls);
                if(so == null) {
                   remove();
                   return;

                }
                try {
                    ((EJBUserManager)so.servant).remove();
                    return;

                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                    // On the local path, a copied RemoveException is rethrown as-is so it keeps
                    // its declared type. Everything else is wrapped.
                    if(exCopy instanceof RemoveException) {
                        throw (RemoveException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These caches are shared by every method. class$1 holds the EJBUserManager interface that all
     * local-path preinvoke calls use.
     */
    static Class class$0;

    static Class class$2;

    static Class class$3;

    static Class class$1;

	static Class class$4;

	static Class class$5;

	static Class class$6;

	static Class class$7;

	static Class class$8;

	static Class class$9;

	static Class class$10;

	static Class class$11;

	static Class class$12;

	static Class class$13;

	static Class class$14;

	static Class class$15;

	static Class class$16;

	static Class class$17;

	static Class class$18;

	static Class class$19;

	static Class class$20;

	static Class class$21;

	static Class class$22;

	static Class class$23;

}
