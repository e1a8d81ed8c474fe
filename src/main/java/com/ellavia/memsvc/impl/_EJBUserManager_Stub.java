/*
 * Routes each user-manager call to its target in one of two ways. When Util.isLocal reports a
 * remote target, the method opens a request with _request, writes the arguments in parameter
 * order, sends them with _invoke, reads the result or a user exception from the reply, and hands
 * the stream back with _releaseReply in a finally. Otherwise it obtains the servant with
 * _servant_preinvoke, calls it on copies of the arguments, copies the result or exception back,
 * and ends with _servant_postinvoke in a finally. The static Class fields are lazily filled caches
 * shared by all methods and all stub instances. A null from _servant_preinvoke or a
 * RemarshalException makes a method call itself again, and in most methods anything that escapes
 * is passed through rethrow$.
 */
package com.ellavia.memsvc.impl;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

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
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.service.ServiceException;

/**
 * Client stub for EJBUserManager over RMI-IIOP. Each method either marshals the call to a remote
 * object through the ORB or, when the target shares this ORB, calls the servant directly with
 * copied arguments.
 *
 * This is the IIOP client stub for EJBUserManager. Each method either marshals a request to a
 * remote object or calls a co-located servant directly. Both paths expose the same declared
 * exceptions to the caller.
 *
 * RMI/IIOP client stub for {@link EJBUserManager}.
 *
 * RMI-IIOP client stub for EJBUserManager. Each method either sends the call over IIOP or, when
 * the target servant is in the same ORB, calls it directly on copied arguments. Both paths must
 * raise the same exception types.
 *
 * Client stub for EJBUserManager. Each method sends the call over IIOP when the target is remote,
 * or calls the servant in this VM directly with copied values, so callers see the same
 * pass-by-value behaviour on both paths.
 *
 * RMI-IIOP client stub for the EJB user manager. Each call goes to a co-located
 * servant when one is available and otherwise over the wire, mapping remote
 * exceptions back to their Java types.
 *
 * RMI-IIOP client stub for {@link EJBUserManager}. Each call goes to the remote bean,
 * or to the local servant when it is co-located, and the declared exceptions are
 * translated back to their Java types.
 *
 * Client stub for EJBUserManager. Each call goes over IIOP when the target is remote, or straight
 * to the servant when it lives in the same ORB.
 *
 * Client-side RMI-IIOP stub for EJBUserManager. Each method either marshals a remote call or
 * invokes a local servant directly with copied arguments.
 *
 * Client-side stub for EJBUserManager. Each call goes over IIOP when the target is remote, or
 * straight to the servant when it shares this ORB.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager {
    /**
     * Repository IDs for the types this stub supports, most derived first: the manager interface,
     * then EJBObject. The ORB uses this list for type checks such as is_a and for narrowing, and
     * the RMI: prefix marks IDs formed under the Java-to-IDL mapping.
     */
    private static final String[] _type_ids = { "RMI:com.ellavia.memsvc.impl.EJBUserManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * Returns the shared static array itself rather than a copy, so every instance of this stub
     * reports the same IDs.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * A no-argument getter that declares only RemoteException, so the Java-to-IDL mapping treats
     * it as the read-only attribute EJBHome, and the wire operation is _get_EJBHome. The remote
     * branch runs request, invoke, read, then release, in that order. The local branch runs
     * preinvoke, call, copy, then postinvoke.
     */
    public  EJBHome getEJBHome()
        throws RemoteException {
        try {
            // Util.isLocal asks the delegate whether the target object lives in this ORB and may
            // be called directly. False leads to a marshalled request and true leads to the
            // servant branch below. The test runs again on every call and on every retry, so one
            // call can switch paths between attempts.
            if(!Util.isLocal(this)) {
                try {
                    // Declared outside the inner try so that both the catch blocks and the finally
                    // can reach the reply stream. It stays null until _invoke or an
                    // ApplicationException supplies one.
                    InputStream in = null;
                    try {
                        // Passing true asks for a response, which _invoke then waits for. No
                        // arguments are written because the getter has none, so the empty request
                        // goes straight to _invoke.
                        OutputStream out = ((ObjectImpl) this)._request("_get_EJBHome", true);
                        in = ((ObjectImpl) this)._invoke(out);
                        // Resolves the EJBHome Class once and keeps it in ejbHomeClass. If the
                        // class cannot be found, the ClassNotFoundException becomes
                        // NoClassDefFoundError, an Error that passes through the outer catch
                        // unchanged.
                        Class cls = ejbHomeClass;
                        if (cls == null) {
                            try {
                                cls = Class.forName("javax.ejb.EJBHome");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            ejbHomeClass = cls;
                        }
                        // EJBHome is a remote interface, so the reply holds an object reference
                        // rather than a value. read_Object with the interface class returns an
                        // object of that type for the reference.
                        EJBHome __return = (EJBHome) in.read_Object(cls);
                        return __return;
                    } catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        // A user-exception reply begins with the repository ID of the exception.
                        // This getter declares no application exception, so whatever the ID is,
                        // the caller gets an UnexpectedException whose message is that ID.
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // _invoke throws RemarshalException when the ORB needs the request sent
                        // again, for example after a location forward. The recursive call builds a
                        // fresh request and its result becomes this call's result. The finally of
                        // this attempt runs only after the retry has returned.
                        return getEJBHome();
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions from the request are turned into java.rmi
                    // exceptions, for example OBJECT_NOT_EXIST into NoSuchObjectException, which
                    // are what callers of a remote interface expect.
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                // The local branch needs the manager interface Class as the type the servant must
                // implement. It is cached in ejbUserManagerClass, which the local branch of every
                // method reads and fills.
                Class cls = ejbUserManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = cls;
                }
                // The operation name passed here matches the one the remote branch sends. A
                // non-null result carries the servant in so.servant and must be matched by exactly
                // one _servant_postinvoke. Null means the ORB will not allow a direct call for
                // this attempt.
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_EJBHome", cls);
                if(so == null) {
                   // No servant was handed out, so no postinvoke is owed. Calling getEJBHome again
                   // repeats the isLocal test, so the retry may go out over the remote branch
                   // instead.
                   return getEJBHome();
                }
                // The try starts after the null check, so the finally calls _servant_postinvoke
                // only for a servant that preinvoke actually returned. That holds even when the
                // servant throws.
                try {
                    EJBHome __result;
                    // so.servant is cast to the interface and called in this thread, with no
                    // marshalling of the request.
                    EJBHome __return = ((EJBUserManager)so.servant).getEJBHome();
                    // copyObject copies or connects the result, so the caller gets the
                    // pass-by-value behaviour of a remote call instead of sharing the servant's
                    // object.
                    __result = (EJBHome)Util.copyObject(__return, ((ObjectImpl) this)._orb());
                    return __result;
                } catch (Throwable ex) {
                    // The exception is copied for the same reason as the result. No application
                    // exception is declared here, so wrapException turns the copy into the
                    // exception the caller should see, and that is what is thrown.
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

    /**
     * Same two-branch shape as getEJBHome, for the attribute handle sent as _get_handle. The reply
     * stream is typed as the CORBA_2_3 InputStream because reading the result needs
     * read_abstract_interface, which the base stream type lacks.
     */
    public  Handle getHandle()
        throws RemoteException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        OutputStream out = ((ObjectImpl) this)._request("_get_handle", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream) ((ObjectImpl) this)._invoke(out);
                        // The Handle class is cached on the first remote read and reused by later
                        // calls and by every other instance.
                        Class cls = handleClass;
                        if (cls == null) {
                            try {
                                cls = Class.forName("javax.ejb.Handle");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            handleClass = cls;
                        }
                        // Handle maps to an IDL abstract interface, so the reply may carry either
                        // an object reference or a value. read_abstract_interface reads which form
                        // was sent, then reads that form and returns an object of the Handle type.
                        Handle __return = (Handle) in.read_abstract_interface(cls);
                        return __return;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // The ID is read only to build the UnexpectedException, since getHandle
                        // declares no application exception.
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // Retries with a fresh request. This attempt's finally releases its stream
                        // after the retry has returned.
                        return getHandle();
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Only CORBA system exceptions are caught at this level. The
                    // UnexpectedException thrown above is not a SystemException, so it passes
                    // straight out to the outer catch.
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = ejbUserManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_handle", cls);
                if(so == null) {
                   return getHandle();
                }
                try {
                    Handle __result;
                    Handle __return = ((EJBUserManager)so.servant).getHandle();
                    // The servant's Handle is copied before it reaches the caller, matching what a
                    // remote call would deliver.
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

    /**
     * Object maps to IDL any, so the key's actual type travels with the value and is chosen by the
     * server. The attribute name sent on the wire is _get_primaryKey.
     */
    public  Object getPrimaryKey()
        throws RemoteException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = ((ObjectImpl) this)._request("_get_primaryKey", true);
                        in = ((ObjectImpl) this)._invoke(out);
                        // Util.readAny reads the any and turns it back into a Java object of
                        // whatever type it carries, which is why the declared return type is just
                        // Object.
                        Object __return = Util.readAny(in);
                        return __return;
                    } catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        String _id = in.read_string();
                        // Any ID becomes UnexpectedException, because the primary key getter
                        // declares only RemoteException.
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
                Class cls = ejbUserManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_primaryKey", cls);
                if(so == null) {
                   return getPrimaryKey();
                }
                try {
                    Object __result;
                    Object __return = ((EJBUserManager)so.servant).getPrimaryKey();
                    // The key is copied before it is returned, so changes a caller makes to a
                    // mutable key object do not reach the servant's own key.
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

    /**
     * EJBObject is a remote interface, so the argument goes out as an object reference rather than
     * as a value. The boolean reply is a primitive read with read_boolean.
     */
    public  boolean isIdentical(EJBObject param0)
        throws RemoteException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = ((ObjectImpl) this)._request("isIdentical", true);
                        // writeRemoteObject writes an exported server object through its tie, and
                        // writes a CORBA object such as a stub as the reference it holds.
                        Util.writeRemoteObject(out, param0);
                        in = ((ObjectImpl) this)._invoke(out);
                        // read_boolean reads the single result directly, so no Class lookup is
                        // needed for a primitive return.
                        boolean __return = in.read_boolean();
                        return __return;
                    } catch (ApplicationException ex) {
                        in = ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // The retry compares again with the same argument and its answer is
                        // returned as this call's answer.
                        return isIdentical(param0);
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            else {
                Class cls = ejbUserManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("isIdentical", cls);
                if(so == null) {
                   return isIdentical(param0);
                }
                try {
                    // There is only one argument, so copyObject is used instead of copyObjects,
                    // and the servant compares against this copy.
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

    /**
     * Ends the bean's life on the server side. Its only application exception is RemoveException,
     * which has its own cache field, removeExceptionClass.
     */
    public  void remove()
        throws RemoteException, RemoveException {
        try {
            if(!Util.isLocal(this)) {
                try {
                    // Typed as the CORBA_2_3 stream because reading RemoveException back needs
                    // read_value with a Class.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        OutputStream out  = ((ObjectImpl) this)._request("remove", true);
                        ((ObjectImpl) this)._invoke(out);
                        // remove returns nothing, so the reply stream from _invoke is discarded.
                        // in stays null on success and the finally hands null to _releaseReply.
                        return;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // The Java-to-IDL mapping replaces the Exception suffix of a class name
                        // with Ex, so RemoveException arrives under this ID. Only an exact match
                        // is rebuilt; any other ID becomes UnexpectedException.
                        if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            Class cls = removeExceptionClass;
                            if (cls == null) {
                                try {
                                    cls = Class.forName("javax.ejb.RemoveException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                removeExceptionClass = cls;
                            }
                            // read_value with the RemoveException class rebuilds the exception
                            // from the value that follows its ID, and it is thrown as the declared
                            // checked type.
                            throw (RemoveException)in.read_value(cls);
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // The retry runs only for its effect. The return ends this attempt, and
                        // its finally releases the stream once the retry is done.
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
                Class cls = ejbUserManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = cls;
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("remove", cls);
                // Without a servant the call is repeated from the start. The return after it stops
                // the void method from going on to use so.servant on a null ServantObject.
                if(so == null) {
                   remove();
                   return;

                }
                try {
                    ((EJBUserManager)so.servant).remove();
                    return;

                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                    // RemoveException is the one declared application exception, so only it is
                    // rethrown by its own type. Any other copied throwable, checked or not, goes
                    // through wrapException.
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
     * These caches are shared by every method. ejbUserManagerClass holds the EJBUserManager interface that all
     * local-path preinvoke calls use.
     */
    static Class ejbHomeClass;

    /**
     * Cached Class for Handle, filled by the remote branch of getHandle the first time it reads a
     * reply.
     */
    static Class handleClass;

    /**
     * Cached Class for RemoveException, filled only when a remote remove reply carries the
     * RemoveEx ID.
     */
    static Class removeExceptionClass;

    /**
     * Class objects are looked up by name on first use and cached here, where null means not loaded
     * yet. Access is not synchronized, so two racing threads at most repeat the lookup. stringClass
     * serves every String parameter.
     */
    /**
     * These are lazily filled caches for Class.forName results, shared by all stub methods. Each
     * holds one class: stringClass is String and cataPrincipalClass is CataPrincipal.
     */
    /**
     * These are lazily filled caches for Class lookups, and several methods share them. ejbUserManagerClass
     * (the manager interface) is used by every local call, and cataSecurityExceptionClass (CataSecurityException) is
     * used by three methods. Each field must always hold the class its lookup names.
     */
    // Classes used for marshalling, resolved on first use.
    /**
     * Lazily filled Class caches shared by both methods; a null value means the class has not been
     * looked up yet.
     */
    // Cached class objects, resolved lazily by name
    // class objects, looked up on first use
    /** class references */
    static Class ejbUserManagerClass;

	/**
	 * Class objects are shared between the methods. For example, cataPrincipalClass is CataPrincipal for
	 * argument 0 in both methods.
	 */
	static Class cataPrincipalClass;

	/**
	 * Cached Class for PersonKey, filled by whichever lazy-lookup method first writes a key
	 * argument. createUser and the key overload of deleteUser use the class literal and do not
	 * touch it.
	 */
	static Class personKeyClass;

	static Class stringClass;

	/**
	 * Exception class caches such as this one are filled only on remote branches, when a reply ID
	 * matches. Local branches test the copied exception with instanceof and never read them.
	 */
	static Class cataInsufficientPrivilegeExceptionClass;

	/**
	 * Filled the first time a remote branch that looks this class up by name receives the
	 * not-found ID.
	 */
	static Class cataNotFoundExceptionClass;

	/**
	 * Read and filled by addService, removeAllServices and removeService when a reply carries the
	 * ServiceEx ID. createUser and updateUser name the class with a literal instead.
	 */
	static Class serviceExceptionClass;

	/**
	 * Filled by the first remote branch that looks up CataSecurityException by name after
	 * receiving its ID. createUser, the key overload of deleteUser, setTempPassword and updateUser
	 * use the class literal instead.
	 */
	static Class cataSecurityExceptionClass;

	/**
	 * Cached class for TXSerializedAccessException, read by addService, changePassword,
	 * createTempPassword, the String overload of deleteUser, removeAllServices and removeService.
	 */
	static Class txSerializedAccessExceptionClass;

	/**
	 * Cached Class for User, which both findUser overloads use as the expected type of the reply
	 * value. createUser and updateUser write User with the class literal.
	 */
	static Class userClass;

	static Class class$13;

	static Class class$14;

	static Class class$15;

	/**
	 * Class of PersonKey[]. Class.forName accepts an array type only in its binary form (the [L
	 * prefix, the element class name, then ;), which is why findUsers looks it up by that string.
	 */
	static Class personKeyArrayClass;

	/**
	 * Class of User[], the type findUsers reads its result as, looked up by the same binary array
	 * form.
	 */
	static Class userArrayClass;

	/**
	 * Class of String[], shared by getCompanyTypeList, getJobTypeList and
	 * getServiceLoginPasswordPair as the type of their reply values.
	 */
	static Class stringArrayClass;

	/**
	 * Class of Map. getCountries reads its result with it and setPreferences writes its map
	 * argument with it.
	 */
	static Class mapClass;

	/**
	 * Class of List, used only by getCountryList to read its result.
	 */
	static Class listClass;

	/**
	 * Class of Set, used only by getPreferences to read its result.
	 */
	static Class setClass;

	/**
	 * Class of Enumeration, shared by both getServiceList overloads and getTimeZoneList to read
	 * their results.
	 */
	static Class enumerationClass;

	/**
	 * Class of Hashtable, used only by getServiceLoginPasswordPairList to read its result.
	 */
	static Class hashtableClass;

   /**
    * Marshals the principal, the key and two strings in parameter order and reads back a boolean.
    * It declares five application exceptions. The remote branch matches them by reply ID and the
    * local branch by instanceof, in the same order: insufficient privilege, not found, service,
    * security, then TXSerializedAccess.
    */
   @Override
   public boolean addService(CataPrincipal arg0, PersonKey arg1, String arg2, String arg3) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, ServiceException, CataSecurityException, TXSerializedAccessException {
      try {
         if (!Util.isLocal(this)) {
            try {
               org.omg.CORBA_2_3.portable.InputStream _in = null;

               try {
                  try {
                     // The cast to the CORBA_2_3 stream is needed because write_value taking a
                     // Class exists only on that type. _request with true expects a reply.
                     org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("addService", true);
                     // Each argument's Class is fetched from its cache just before that argument
                     // is written. A lookup failure therefore stops the call before _invoke sends
                     // anything.
                     Class _cls = cataPrincipalClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        cataPrincipalClass = _cls;
                     }

                     // The principal is cast to Serializable to select the value overload of
                     // write_value. Passing its Class tells the stream the declared type to write
                     // it as.
                     _out.write_value((Serializable)arg0, _cls);
                     _cls = personKeyClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("com.ellavia.memsvc.PersonKey");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        personKeyClass = _cls;
                     }

                     // Arguments go out in parameter order with no tags, so the receiving side
                     // depends on this exact order: principal, key, first string, second string.
                     _out.write_value(arg1, _cls);
                     _cls = stringClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        stringClass = _cls;
                     }

                     // The string travels as a value of the boxed wide-string type, written with
                     // write_value like the other value arguments.
                     _out.write_value(arg2, _cls);
                     // For the second String parameter stringClass is normally already set by the step
                     // above, so no lookup happens.
                     _cls = stringClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        stringClass = _cls;
                     }

                     _out.write_value(arg3, _cls);
                     // _invoke sends the request and waits for the reply. It returns the reply
                     // stream on success, or throws ApplicationException, RemarshalException or a
                     // CORBA system exception, each handled below.
                     _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
                     // The boolean result is read straight off the reply, and nothing else follows
                     // it.
                     boolean _result = _in.read_boolean();
                     return _result;
                  } catch(ApplicationException appEx) {
                     _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
                     // The reply for a user exception begins with its repository ID, which picks
                     // the class to rebuild. The exception value itself comes next on the same
                     // stream.
                     String _id = _in.read_string();
                     // The nested tests walk the IDs in order. For example, a ServiceEx ID fails
                     // the insufficient-privilege and not-found tests, matches the third, and is
                     // rebuilt as ServiceException. An ID that matches none of the five reaches
                     // the innermost branch and becomes UnexpectedException.
                     if (!_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        if (!_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                           if (!_id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) {
                              if (!_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                                 if (!_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                    throw new UnexpectedException(_id);
                                 } else {
                                    // stream is just another name for _in, and the exception class
                                    // is looked up lazily like the argument classes.
                                    org.omg.CORBA_2_3.portable.InputStream stream = _in;
                                    Class cls = txSerializedAccessExceptionClass;
                                    if (cls == null) {
                                       try {
                                          cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                       } catch (ClassNotFoundException cnfe) {
                                          throw new NoClassDefFoundError(cnfe.getMessage());
                                       }

                                       txSerializedAccessExceptionClass = cls;
                                    }

                                    throw (TXSerializedAccessException)stream.read_value(cls);
                                 }
                              } else {
                                 org.omg.CORBA_2_3.portable.InputStream stream = _in;
                                 Class cls = cataSecurityExceptionClass;
                                 if (cls == null) {
                                    try {
                                       cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                    } catch (ClassNotFoundException cnfe) {
                                       throw new NoClassDefFoundError(cnfe.getMessage());
                                    }

                                    cataSecurityExceptionClass = cls;
                                 }

                                 throw (CataSecurityException)stream.read_value(cls);
                              }
                           } else {
                              org.omg.CORBA_2_3.portable.InputStream stream = _in;
                              Class cls = serviceExceptionClass;
                              if (cls == null) {
                                 try {
                                    cls = Class.forName("com.ellavia.memsvc.service.ServiceException");
                                 } catch (ClassNotFoundException cnfe) {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                 }

                                 serviceExceptionClass = cls;
                              }

                              throw (ServiceException)stream.read_value(cls);
                           }
                        } else {
                           org.omg.CORBA_2_3.portable.InputStream stream = _in;
                           Class cls = cataNotFoundExceptionClass;
                           if (cls == null) {
                              try {
                                 cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                              } catch (ClassNotFoundException cnfe) {
                                 throw new NoClassDefFoundError(cnfe.getMessage());
                              }

                              cataNotFoundExceptionClass = cls;
                           }

                           throw (CataNotFoundException)stream.read_value(cls);
                        }
                     } else {
                        org.omg.CORBA_2_3.portable.InputStream stream = _in;
                        Class cls = cataInsufficientPrivilegeExceptionClass;
                        if (cls == null) {
                           try {
                              cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                           } catch (ClassNotFoundException cnfe) {
                              throw new NoClassDefFoundError(cnfe.getMessage());
                           }

                           cataInsufficientPrivilegeExceptionClass = cls;
                        }

                        throw (CataInsufficientPrivilegeException)stream.read_value(cls);
                     }
                  }
               } catch (RemarshalException remarshalEx) {
                  // The ORB asked for the request to be sent again
                  return this.addService(arg0, arg1, arg2, arg3);
               } finally {
                  // Runs on every exit from the remote attempt and returns the reply buffers to
                  // the ORB. _in is still null if _invoke threw before producing a stream.
                  this._releaseReply(_in);
               }
            } catch (SystemException sysEx) {
               // Only CORBA system exceptions are caught here. The declared exceptions rebuilt
               // above are not SystemException, so they pass straight out.
               throw Util.mapSystemException(sysEx);
            }
         } else {
            Class cls = ejbUserManagerClass;
            if (cls == null) {
               try {
                  cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
               } catch (ClassNotFoundException cnfe) {
                  throw new NoClassDefFoundError(cnfe.getMessage());
               }

               ejbUserManagerClass = cls;
            }

            // Null means no direct call is allowed this time, and the recursive call then starts
            // again from the isLocal test.
            ServantObject _so = this._servant_preinvoke("addService", cls);
            if (_so == null) {
               return this.addService(arg0, arg1, arg2, arg3);
            } else {
               try {
                  try {
                     // copyObjects copies the four arguments together and keeps any sharing among
                     // them, as marshalling would. The servant then works only on the copies, so
                     // changes it makes do not reach the caller's objects.
                     Object[] copies = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3}, this._orb());
                     arg0 = (CataPrincipal)copies[0];
                     arg1 = (PersonKey)copies[1];
                     arg2 = (String)copies[2];
                     arg3 = (String)copies[3];
                     // The boolean comes back as a primitive, so there is no result to copy.
                     boolean result = ((EJBUserManager)_so.servant).addService(arg0, arg1, arg2, arg3);
                     return result;
                  } catch(Throwable ex) {
                     // The copied throwable is tested in the same order as the remote IDs. For
                     // example, a copied CataSecurityException fails the first three tests and is
                     // rethrown by the fourth. An IllegalArgumentException matches none and goes
                     // to wrapException.
                     Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                     if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException)exCopy;
                     } else if (exCopy instanceof CataNotFoundException) {
                        throw (CataNotFoundException)exCopy;
                     } else if (exCopy instanceof ServiceException) {
                        throw (ServiceException)exCopy;
                     } else if (exCopy instanceof CataSecurityException) {
                        throw (CataSecurityException)exCopy;
                     } else if (exCopy instanceof TXSerializedAccessException) {
                        throw (TXSerializedAccessException)exCopy;
                     } else {
                        throw Util.wrapException(exCopy);
                     }
                  }
               } finally {
                  // Pairs with the successful _servant_preinvoke on every exit, whether the
                  // servant returned or threw.
                  this._servant_postinvoke(_so);
               }
            }
         }
      } catch (Throwable undeclared$) {
         // Every path above ends in a return or a throw, so this catch sees only throwables that
         // are leaving the method. rethrow$ lets them out as they are, declared or not; for
         // example, a CataNotFoundException stays a CataNotFoundException.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Same shape as addService, but with three strings after the principal and no ServiceException.
    * A ServiceEx ID reaching this remote branch matches none of the four tests and becomes
    * UnexpectedException.
    */
   @Override
   public boolean changePassword(CataPrincipal arg0, String arg1, String arg2, String arg3) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException, TXSerializedAccessException {
      try {
         if (!Util.isLocal(this)) {
            try {
               org.omg.CORBA_2_3.portable.InputStream _in = null;

               try {
                  try {
                     org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("changePassword", true);
                     Class _cls = cataPrincipalClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        cataPrincipalClass = _cls;
                     }

                     _out.write_value((Serializable)arg0, _cls);
                     // stringClass is fetched before each of the three strings. After the first
                     // fetch the field is set, so the later two checks only read it.
                     _cls = stringClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        stringClass = _cls;
                     }

                     _out.write_value(arg1, _cls);
                     _cls = stringClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        stringClass = _cls;
                     }

                     _out.write_value(arg2, _cls);
                     _cls = stringClass;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        stringClass = _cls;
                     }

                     _out.write_value(arg3, _cls);
                     // _invoke returns the reply stream, which is cast to the CORBA_2_3 type so
                     // the catch blocks can call read_value on it.
                     _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
                     boolean _result = _in.read_boolean();
                     return _result;
                  } catch(ApplicationException appEx) {
                     _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
                     String _id = _in.read_string();
                     // Four declared exceptions are tested in order: insufficient privilege, not
                     // found, security, TXSerializedAccess. An ID matching none of them becomes
                     // UnexpectedException.
                     if (!_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        if (!_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                           if (!_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                              if (!_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                 throw new UnexpectedException(_id);
                              } else {
                                 org.omg.CORBA_2_3.portable.InputStream stream = _in;
                                 Class cls = txSerializedAccessExceptionClass;
                                 if (cls == null) {
                                    try {
                                       cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                    } catch (ClassNotFoundException cnfe) {
                                       throw new NoClassDefFoundError(cnfe.getMessage());
                                    }

                                    txSerializedAccessExceptionClass = cls;
                                 }

                                 throw (TXSerializedAccessException)stream.read_value(cls);
                              }
                           } else {
                              org.omg.CORBA_2_3.portable.InputStream stream = _in;
                              Class cls = cataSecurityExceptionClass;
                              if (cls == null) {
                                 try {
                                    cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                 } catch (ClassNotFoundException cnfe) {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                 }

                                 cataSecurityExceptionClass = cls;
                              }

                              throw (CataSecurityException)stream.read_value(cls);
                           }
                        } else {
                           org.omg.CORBA_2_3.portable.InputStream stream = _in;
                           Class cls = cataNotFoundExceptionClass;
                           if (cls == null) {
                              try {
                                 cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                              } catch (ClassNotFoundException cnfe) {
                                 throw new NoClassDefFoundError(cnfe.getMessage());
                              }

                              cataNotFoundExceptionClass = cls;
                           }

                           throw (CataNotFoundException)stream.read_value(cls);
                        }
                     } else {
                        org.omg.CORBA_2_3.portable.InputStream stream = _in;
                        Class cls = cataInsufficientPrivilegeExceptionClass;
                        if (cls == null) {
                           try {
                              cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                           } catch (ClassNotFoundException cnfe) {
                              throw new NoClassDefFoundError(cnfe.getMessage());
                           }

                           cataInsufficientPrivilegeExceptionClass = cls;
                        }

                        throw (CataInsufficientPrivilegeException)stream.read_value(cls);
                     }
                  }
               } catch (RemarshalException remarshalEx) {
                  // The ORB asked for the request to be sent again
                  return this.changePassword(arg0, arg1, arg2, arg3);
               } finally {
                  // Releases the reply on every exit, including after a thrown user exception or a
                  // completed retry.
                  this._releaseReply(_in);
               }
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            }
         } else {
            Class cls = ejbUserManagerClass;
            if (cls == null) {
               try {
                  cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
               } catch (ClassNotFoundException cnfe) {
                  throw new NoClassDefFoundError(cnfe.getMessage());
               }

               ejbUserManagerClass = cls;
            }

            ServantObject _so = this._servant_preinvoke("changePassword", cls);
            if (_so == null) {
               return this.changePassword(arg0, arg1, arg2, arg3);
            } else {
               try {
                  try {
                     // The three strings are copied in one copyObjects call together with the
                     // principal, and the servant sees only the copies.
                     Object[] copies = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3}, this._orb());
                     arg0 = (CataPrincipal)copies[0];
                     arg1 = (String)copies[1];
                     arg2 = (String)copies[2];
                     arg3 = (String)copies[3];
                     boolean result = ((EJBUserManager)_so.servant).changePassword(arg0, arg1, arg2, arg3);
                     return result;
                  } catch(Throwable ex) {
                     // Mirrors the remote ID order. A copied ServiceException is not among the
                     // four types, so it would go through wrapException.
                     Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                     if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException)exCopy;
                     } else if (exCopy instanceof CataNotFoundException) {
                        throw (CataNotFoundException)exCopy;
                     } else if (exCopy instanceof CataSecurityException) {
                        throw (CataSecurityException)exCopy;
                     } else if (exCopy instanceof TXSerializedAccessException) {
                        throw (TXSerializedAccessException)exCopy;
                     } else {
                        throw Util.wrapException(exCopy);
                     }
                  }
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }


    /**
     * Sends the principal and two strings and reads back a boolean, with three application
     * exceptions declared. This method fills each cache by assigning the static field and the
     * local in one expression, which has the same effect as the two-step form used above.
     */
    public boolean checkChallenge(CataPrincipal arg0, String arg1, String arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Written with the ObjectImpl cast even though this class already inherits
                        // _request; both forms call the same inherited method.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) ((ObjectImpl) this)._request("checkChallenge", true);
                        Class c = cataPrincipalClass;
                        if (c == null) {
                            try {
                                c = (cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value((Serializable) arg0, c);
                        c = stringClass;
                        if (c == null) {
                            try {
                                c = (stringClass = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value(arg1, c);
                        c = stringClass;
                        if (c == null) {
                            try {
                                c = (stringClass = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value(arg2, c);
                        in = (org.omg.CORBA_2_3.portable.InputStream) ((ObjectImpl) this)._invoke(out);
                        // Returning from inside the try still runs the finally below, so the reply
                        // is released after read_boolean has consumed it.
                        return in.read_boolean();
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        // One local c serves all three exception branches. Each branch ends in a
                        // throw, so falling past a test means that ID did not match.
                        Class c;
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            c = cataInsufficientPrivilegeExceptionClass;
                            if (c == null) {
                                try {
                                    c = (cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            c = cataNotFoundExceptionClass;
                            if (c == null) {
                                try {
                                    c = (cataNotFoundExceptionClass = Class.forName("com.ellavia.memsvc.CataNotFoundException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataNotFoundException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            c = cataSecurityExceptionClass;
                            if (c == null) {
                                try {
                                    c = (cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataSecurityException) in.read_value(c);
                        } else {
                            // An ID matching none of the three becomes UnexpectedException, for
                            // example TXSerializedAccessEx, which this method does not declare.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException ex) {
                        return checkChallenge(arg0, arg1, arg2);
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = ejbUserManagerClass;
                if (c == null) {
                    try {
                        c = (ejbUserManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager"));
                    } catch (ClassNotFoundException cNFE) {
                        throw new NoClassDefFoundError(cNFE.getMessage());
                    }
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("checkChallenge", c);
                if (so == null) {
                    return checkChallenge(arg0, arg1, arg2);
                }
                try {
                    // The copies go into new locals, and only those reach the servant.
                    Object arg_copy[] = Util.copyObjects(new Object[]{arg0, arg1, arg2}, ((ObjectImpl) this)._orb());
                    CataPrincipal arg0_copy = (CataPrincipal) arg_copy[0];
                    String arg1_copy = (String) arg_copy[1];
                    String arg2_copy = (String) arg_copy[2];
                    return ((EJBUserManager) so.servant).checkChallenge(arg0_copy, arg1_copy, arg2_copy);
                } catch (Throwable throwable) {
                    // The copy is tested for the three declared types in the same order as the
                    // remote IDs; anything else goes to wrapException.
                    Throwable throwable_copy = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if (throwable_copy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataNotFoundException) {
                        throw (CataNotFoundException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataSecurityException) {
                        throw (CataSecurityException) throwable_copy;
                    }
                    throw Util.wrapException(throwable_copy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Sends the principal and one string and reads back a String result. Four application
     * exceptions are declared and are tested in the same order on both branches.
     */
    public String createTempPassword(CataPrincipal arg0, String arg1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException, TXSerializedAccessException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) ((ObjectImpl) this)._request("createTempPassword", true);
                        Class c = cataPrincipalClass;
                        if (c == null) {
                            try {
                                c = (cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value((Serializable) arg0, c);
                        c = stringClass;
                        if (c == null) {
                            try {
                                c = (stringClass = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value(arg1, c);
                        in = (org.omg.CORBA_2_3.portable.InputStream) ((ObjectImpl) this)._invoke(out);
                        // The result is a String value, so stringClass is fetched again for
                        // reading. It is normally already set by the argument step just above.
                        c = stringClass;
                        if (c == null) {
                            try {
                                c = (stringClass = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        // read_value with the String class reads the returned value, which travels
                        // as a boxed wide string rather than a primitive.
                        return (String) in.read_value(c);
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        Class c;
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            c = cataInsufficientPrivilegeExceptionClass;
                            if (c == null) {
                                try {
                                    c = (cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            c = cataNotFoundExceptionClass;
                            if (c == null) {
                                try {
                                    c = (cataNotFoundExceptionClass = Class.forName("com.ellavia.memsvc.CataNotFoundException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataNotFoundException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            c = cataSecurityExceptionClass;
                            if (c == null) {
                                try {
                                    c = (cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataSecurityException) in.read_value(c);
                        }
                        // TXSerializedAccessEx is the last declared ID, so any other ID falls to
                        // UnexpectedException.
                        if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            c = txSerializedAccessExceptionClass;
                            if (c == null) {
                                try {
                                    c = (txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException) in.read_value(c);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException ex) {
                        return createTempPassword(arg0, arg1);
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = ejbUserManagerClass;
                if (c == null) {
                    try {
                        c = (ejbUserManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager"));
                    } catch (ClassNotFoundException cNFE) {
                        throw new NoClassDefFoundError(cNFE.getMessage());
                    }
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("createTempPassword", c);
                if (so == null) {
                    return createTempPassword(arg0, arg1);
                }
                try {
                    Object arg_copy[] = Util.copyObjects(new Object[]{arg0, arg1}, ((ObjectImpl) this)._orb());
                    CataPrincipal arg0_copy = (CataPrincipal) arg_copy[0];
                    String arg1_copy = (String) arg_copy[1];
                    // The String result is returned as it is, without copyObject; neither side can
                    // change a String.
                    return ((EJBUserManager) so.servant).createTempPassword(arg0_copy, arg1_copy);
                } catch (Throwable throwable) {
                    // The servant's exception is copied before the instanceof tests, so the caller
                    // receives a copy rather than the servant's instance.
                    Throwable throwable_copy = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if (throwable_copy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataNotFoundException) {
                        throw (CataNotFoundException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataSecurityException) {
                        throw (CataSecurityException) throwable_copy;
                    }
                    if (throwable_copy instanceof TXSerializedAccessException) {
                        throw (TXSerializedAccessException) throwable_copy;
                    }
                    throw Util.wrapException(throwable_copy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

  /**
   * Creates a user from a principal and a User value and returns the new PersonKey. Unlike the
   * lazy-cache methods, it names every type with a class literal, so it reads and writes no static
   * field. Seven application exceptions are declared and are checked in one order on both
   * branches.
   */
  public PersonKey createUser(CataPrincipal p0, User u0) throws RemoteException, CataInsufficientPrivilegeException, CataNullFieldException, CataDuplicateException, CataInvalidDataException, ServiceException, CataSecurityException, TXSerializedAccessException    {
    try {
      if (!Util.isLocal(this)) {
          try {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("createUser",true);
            // Class literals stand in for the cached lookups. What is written is the same; only
            // the source of the Class differs.
            _out.write_value((Serializable)p0, CataPrincipal.class);
            _out.write_value(u0, User.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
            // The PersonKey result is a value read with read_value, then cast to the declared
            // return type.
            return (PersonKey)_in.read_value(PersonKey.class);
          } catch (ApplicationException _ex) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // The else-if chain checks seven IDs in order. For example, CataDuplicateEx fails the
            // first two tests and is rebuilt as CataDuplicateException by the third. Only an ID
            // matching none of them becomes UnexpectedException.
            if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataNullFieldEx:1.0"))
                throw (CataNullFieldException)_in.read_value(CataNullFieldException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0"))
                throw (CataDuplicateException)_in.read_value(CataDuplicateException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataInvalidDataEx:1.0"))
                throw (CataInvalidDataException)_in.read_value(CataInvalidDataException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0"))
                throw (ServiceException)_in.read_value(ServiceException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                throw (CataSecurityException)_in.read_value(CataSecurityException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
                throw (TXSerializedAccessException)_in.read_value(TXSerializedAccessException.class);
            else
                throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
              // the request has to be sent again
              return createUser(p0, u0);
          } finally {
              // Releases the reply on every exit. _in is null if _invoke threw before a stream
              // existed.
              this._releaseReply(_in);
            }
          } catch (SystemException _ex) {
              throw Util.mapSystemException(_ex);
          }
        }
        else{
            // EJBUserManager.class is passed straight to _servant_preinvoke, with no cache lookup.
            ServantObject _so = this._servant_preinvoke("createUser",EJBUserManager.class);
            if (_so == null)
                return createUser(p0, u0);
            try {
                // Both arguments are copied in one call, so the servant never receives the
                // caller's User object.
                Object[] __o = Util.copyObjects(new Object[] {p0, u0}, _orb());
                CataPrincipal p0Copy = (CataPrincipal)__o[0];
                User u0Copy = (User)__o[1];
                PersonKey __result = ((EJBUserManager)_so.servant).createUser(p0Copy, u0Copy);
                // The returned key is copied before it leaves, so the caller and the servant do
                // not share one PersonKey object.
                return (PersonKey)Util.copyObject(__result, _orb());
                    } catch (Throwable __ex) {
                Throwable __exCopy = (Throwable)Util.copyObject(__ex, _orb());
                // Tested in the same order as the remote IDs. For example, a copied
                // CataInvalidDataException fails the first three tests and is rethrown by the
                // fourth, while anything outside the seven types goes to wrapException.
                if (__exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)__exCopy;
                else if (__exCopy instanceof CataNullFieldException)
                    throw (CataNullFieldException)__exCopy;
                else if (__exCopy instanceof CataDuplicateException)
                    throw (CataDuplicateException)__exCopy;
                else if (__exCopy instanceof CataInvalidDataException)
                    throw (CataInvalidDataException)__exCopy;
                else if (__exCopy instanceof ServiceException)
                    throw (ServiceException)__exCopy;
                else if (__exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)__exCopy;
                else if (__exCopy instanceof TXSerializedAccessException)
                    throw (TXSerializedAccessException)__exCopy;
                throw Util.wrapException(__exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        } catch (Throwable exc) {
            // Passes any escaping throwable through rethrow$ as it is, so the seven declared types
            // keep their identity.
            throw rethrow$(exc);
        }
  }

  /**
   * One of two deleteUser overloads. Java-to-IDL cannot give two operations the same IDL name, so
   * each overload's name is extended with its parameter types. This one ends with the
   * CataPrincipal and PersonKey parts, and the same string is used for the request and for
   * _servant_preinvoke.
   */
  public void deleteUser(CataPrincipal p0, PersonKey k0) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException    {
    try {
      if (!Util.isLocal(this)) {
          try {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("deleteUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey",true);
            _out.write_value((Serializable)p0, CataPrincipal.class);
            _out.write_value(k0, PersonKey.class);
            // Void operation, so the reply stream is not read, and _in stays null unless a user
            // exception arrives.
            this._invoke(_out);
            return;
          } catch (ApplicationException _ex) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // Three declared exceptions are tested in order, and any other ID becomes
            // UnexpectedException.
            if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                throw (CataSecurityException)_in.read_value(CataSecurityException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
                throw (TXSerializedAccessException)_in.read_value(TXSerializedAccessException.class);
            else
                throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
              // the request has to be sent again
              deleteUser(p0, k0);
              // The return follows the retry so that the void method goes no further in this
              // attempt.
              return;
          } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException _ex) {
              throw Util.mapSystemException(_ex);
          }
        }
        else{
            ServantObject _so = this._servant_preinvoke("deleteUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey",EJBUserManager.class);
            if (_so == null) {
                // Without a servant the whole call is repeated, and the return stops execution
                // before so.servant would be used on a null ServantObject.
                deleteUser(p0, k0);
                return;
            }
            try {
                // The principal and key are copied together before the servant call.
                Object[] __o = Util.copyObjects(new Object[] {p0, k0}, _orb());
                CataPrincipal p0Copy = (CataPrincipal)__o[0];
                PersonKey k0Copy = (PersonKey)__o[1];
                ((EJBUserManager)_so.servant).deleteUser(p0Copy, k0Copy);
                return;
                    } catch (Throwable __ex) {
                Throwable __exCopy = (Throwable)Util.copyObject(__ex, _orb());
                // The order matches the remote ID checks: insufficient privilege, security, then
                // TXSerializedAccess.
                if (__exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)__exCopy;
                else if (__exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)__exCopy;
                else if (__exCopy instanceof TXSerializedAccessException)
                    throw (TXSerializedAccessException)__exCopy;
                throw Util.wrapException(__exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        } catch (Throwable exc) {
            throw rethrow$(exc);
        }
  }

    /**
     * The String overload of deleteUser. Its operation name ends in CORBA_WStringValue, the IDL
     * type a Java String maps to, which is what tells it apart from the PersonKey overload on the
     * wire.
     */
    public void deleteUser(CataPrincipal arg0, String arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        try {
            if (!Util.isLocal(this)) {
                // Remote call over IIOP
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // The remote branch returns or throws on every path, so there is no else,
                        // and reaching the local code below means isLocal was true.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
                        Class cls = cataPrincipalClass;
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                            }
                            cataPrincipalClass = cls;
                        }
                        out.write_value((Serializable)arg0, cls);
                        // Each argument uses its own local, cls and cls1, but they read and fill
                        // the same static caches as the other methods.
                        Class cls1 = stringClass;
                        if (cls1 == null) {
                            try {
                                cls1 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException classnotfoundexception1) {
                                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
                            }
                            stringClass = cls1;
                        }
                        out.write_value(arg1, cls1);
                        // The reply from _invoke is not kept, since there is no result to read.
                        _invoke(out);
                        return;
                    } catch (ApplicationException x) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)x.getInputStream();
                        String id = in.read_string();
                        // Exception classes come from the shared caches. Three IDs are recognised
                        // and any other becomes UnexpectedException.
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class cls2 = cataInsufficientPrivilegeExceptionClass;
                            if (cls2 == null) {
                                try {
                                    cls2 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException classnotfoundexception2) {
                                    throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = cls2;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(cls2);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class cls3 = cataSecurityExceptionClass;
                            if (cls3 == null) {
                                try {
                                    cls3 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException classnotfoundexception3) {
                                    throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                                }
                                cataSecurityExceptionClass = cls3;
                            }
                            throw (CataSecurityException)in.read_value(cls3);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            Class cls4 = txSerializedAccessExceptionClass;
                            if (cls4 == null) {
                                try {
                                    cls4 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (ClassNotFoundException classnotfoundexception4) {
                                    throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                                }
                                txSerializedAccessExceptionClass = cls4;
                            }
                            throw (TXSerializedAccessException)in.read_value(cls4);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException _ex) {
                        // Repeats the call and returns once the retry has finished, so this
                        // attempt's finally releases its stream afterwards.
                        deleteUser(arg0, arg1);
                        return;
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Colocated servant: call it directly with copied arguments
            Class cls = ejbUserManagerClass;
            // Resolves the manager interface for preinvoke, filling the shared cache if this is
            // the first local call made through the class.
            if (cls == null) {
                try {
                    cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                ejbUserManagerClass = cls;
            }
            ServantObject so = _servant_preinvoke("deleteUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", cls);
            // With no servant the call is repeated, and the return ends the void method here.
            if (so == null) {
                deleteUser(arg0, arg1);
                return;
            }
            try {
                // Once the copies are made, the servant call runs with no return after it. The
                // void method finishes by leaving the try, and the finally still calls
                // _servant_postinvoke.
                Object args[] = Util.copyObjects(new Object[] {
                    arg0, arg1
                }, _orb());
                CataPrincipal arg0_copy = (CataPrincipal)args[0];
                String arg1_copy = (String)args[1];
                ((EJBUserManager)so.servant).deleteUser(arg0_copy, arg1_copy);
            } catch (Throwable throwable) {
                // The copy is tested against the three declared types in the remote order;
                // anything else goes to wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)exCopy;
                if (exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                if (exCopy instanceof TXSerializedAccessException)
                    throw (TXSerializedAccessException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Looks up one User by key. The request name carries the CataPrincipal and PersonKey parts
     * because findUser is overloaded, and the result is a User value read with the cached
     * userClass.
     */
    public User findUser(CataPrincipal arg0, PersonKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                // Remote call over IIOP
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
                        Class cls = cataPrincipalClass;
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                            }
                            cataPrincipalClass = cls;
                        }
                        out.write_value((Serializable)arg0, cls);
                        Class cls1 = personKeyClass;
                        if (cls1 == null) {
                            try {
                                cls1 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException classnotfoundexception1) {
                                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
                            }
                            personKeyClass = cls1;
                        }
                        out.write_value(arg1, cls1);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // userClass is fetched only after _invoke returns, just before the reply
                        // value is read.
                        Class cls2 = userClass;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.User");
                            } catch (ClassNotFoundException classnotfoundexception2) {
                                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
                            }
                            userClass = cls2;
                        }
                        // The User comes back as a value, so the caller holds its own deserialized
                        // object.
                        return (User)in.read_value(cls2);
                    } catch (ApplicationException x) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)x.getInputStream();
                        String id = in.read_string();
                        // Two declared exceptions are recognised; an ID matching neither becomes
                        // UnexpectedException.
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class cls3 = cataInsufficientPrivilegeExceptionClass;
                            if (cls3 == null) {
                                try {
                                    cls3 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException classnotfoundexception3) {
                                    throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = cls3;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(cls3);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class cls4 = cataSecurityExceptionClass;
                            if (cls4 == null) {
                                try {
                                    cls4 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException classnotfoundexception4) {
                                    throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                                }
                                cataSecurityExceptionClass = cls4;
                            }
                            throw (CataSecurityException)in.read_value(cls4);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException _ex) {
                        return findUser(arg0, arg1);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Colocated servant: call it directly with copied arguments
            Class cls = ejbUserManagerClass;
            if (cls == null) {
                try {
                    cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                ejbUserManagerClass = cls;
            }
            // Same operation name as the remote request, so both branches address the same
            // overload.
            ServantObject so = _servant_preinvoke("findUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", cls);
            if (so == null)
                return findUser(arg0, arg1);
            try {
                Object args[] = Util.copyObjects(new Object[] {
                    arg0, arg1
                }, _orb());
                CataPrincipal arg0_copy = (CataPrincipal)args[0];
                PersonKey arg1_copy = (PersonKey)args[1];
                // The servant's User is copied on the next line before it is returned, so later
                // changes the caller makes to it do not touch the servant's object.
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

    /**
     * Same as the key overload, except that the lookup argument is a String, so the operation name
     * ends in CORBA_WStringValue. Everything else, including the two exceptions and the copied
     * User result, is handled the same way.
     */
    public User findUser(CataPrincipal arg0, String arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                // Remote call over IIOP
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
                        Class cls = cataPrincipalClass;
                        if (cls == null) {
                            try {
                                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                            }
                            cataPrincipalClass = cls;
                        }
                        out.write_value((Serializable)arg0, cls);
                        Class cls1 = stringClass;
                        if (cls1 == null) {
                            try {
                                cls1 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException classnotfoundexception1) {
                                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
                            }
                            stringClass = cls1;
                        }
                        // The string value is the last argument, so it is written just before
                        // _invoke.
                        out.write_value(arg1, cls1);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        Class cls2 = userClass;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.User");
                            } catch (ClassNotFoundException classnotfoundexception2) {
                                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
                            }
                            userClass = cls2;
                        }
                        // The reply value is read as a User with the class shared with the key
                        // overload.
                        return (User)in.read_value(cls2);
                    } catch (ApplicationException x) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)x.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        {
                            Class cls3 = cataInsufficientPrivilegeExceptionClass;
                            if (cls3 == null) {
                                try {
                                    cls3 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException classnotfoundexception3) {
                                    throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = cls3;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(cls3);
                        }
                        if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class cls4 = cataSecurityExceptionClass;
                            if (cls4 == null) {
                                try {
                                    cls4 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException classnotfoundexception4) {
                                    throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                                }
                                cataSecurityExceptionClass = cls4;
                            }
                            throw (CataSecurityException)in.read_value(cls4);
                        }
                        throw new UnexpectedException(id);
                    } catch (RemarshalException _ex) {
                        return findUser(arg0, arg1);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Colocated servant: call it directly with copied arguments
            Class cls = ejbUserManagerClass;
            if (cls == null) {
                try {
                    cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
                ejbUserManagerClass = cls;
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

    /**
     * Looks up several users at once: a PersonKey array goes out and a User array comes back, both
     * as values typed by their array Classes. findUsers is not overloaded, so the request uses its
     * plain name.
     */
    public User[] findUsers(CataPrincipal principal, PersonKey personKeys[])
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)((ObjectImpl)this)._request("findUsers", true);
                        Class principalClass = cataPrincipalClass;
                        if(principalClass == null)
                        {
                            try
                            {
                                principalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataPrincipalClass = principalClass;
                        }
                        outputstream.write_value((Serializable)principal, principalClass);
                        // cast_array only casts the array to Serializable so it fits the value
                        // parameter of write_value. A Java array is Serializable, and a null array
                        // passes the cast as null.
                        Serializable keysValue = cast_array(personKeys);
                        // The array Class has its own cache, separate from personKeyClass, because
                        // the stream needs the array type, not the element type.
                        Class personKeyArrayType = personKeyArrayClass;
                        if(personKeyArrayType == null)
                        {
                            try
                            {
                                personKeyArrayType = Class.forName("[Lcom.ellavia.memsvc.PersonKey;");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            personKeyArrayClass = personKeyArrayType;
                        }
                        // The whole key array goes out as one value, with its length and elements
                        // written by the stream.
                        outputstream.write_value(keysValue, personKeyArrayType);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class userArrayType = userArrayClass;
                        if(userArrayType == null)
                        {
                            try
                            {
                                userArrayType = Class.forName("[Lcom.ellavia.memsvc.User;");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            userArrayClass = userArrayType;
                        }
                        // The whole User array is read as one value. Its length comes from the
                        // reply, not from the number of keys sent.
                        return (User[])inputstream.read_value(userArrayType);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // Two declared exceptions are recognised here; any other ID becomes
                        // UnexpectedException.
                        if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        {
                            Class insufficientPrivilegeClass = cataInsufficientPrivilegeExceptionClass;
                            if(insufficientPrivilegeClass == null)
                            {
                                try
                                {
                                    insufficientPrivilegeClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = insufficientPrivilegeClass;
                            }
                            throw (CataInsufficientPrivilegeException)inputstream.read_value(insufficientPrivilegeClass);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class securityExceptionClass = cataSecurityExceptionClass;
                            if(securityExceptionClass == null)
                            {
                                try
                                {
                                    securityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                cataSecurityExceptionClass = securityExceptionClass;
                            }
                            throw (CataSecurityException)inputstream.read_value(securityExceptionClass);
                        }
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return findUsers(principal, personKeys);
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Execution falls through to here only when isLocal was true, since the remote branch
            // above returns or throws on every path.
            Class managerClass = ejbUserManagerClass;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                ejbUserManagerClass = managerClass;
            }
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("findUsers", managerClass);
            if(servantobject == null)
                return findUsers(principal, personKeys);
            // servant lives in this VM: call it directly on copies of the arguments
            try
            {
                // copyObjects copies the key array together with the principal, so the servant
                // gets its own array and changes it makes to that array do not reach the caller's.
                Object copies[] = Util.copyObjects(new Object[] {
                    principal, personKeys
                }, ((ObjectImpl)this)._orb());
                CataPrincipal principalCopy = (CataPrincipal)copies[0];
                PersonKey personKeysCopy[] = (PersonKey[])copies[1];
                User result[] = ((EJBUserManager)servantobject.servant).findUsers(principalCopy, personKeysCopy);
                // The result array is copied as a whole before it is returned.
                return (User[])Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                // The copy is rethrown as its declared type when it is one of the two; otherwise
                // it goes to wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                if(exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)exCopy;
                if(exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A no-argument getter that declares only RemoteException, so on the wire it is the attribute
     * companyTypeList, read with _get_companyTypeList. The result is a String array value.
     */
    public String[] getCompanyTypeList()
        throws RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        // No arguments follow the request header, so the OutputStream goes
                        // straight to _invoke.
                        OutputStream outputstream = ((ObjectImpl)this)._request("_get_companyTypeList", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class stringArrayType = stringArrayClass;
                        if(stringArrayType == null)
                        {
                            try
                            {
                                stringArrayType = Class.forName("[Ljava.lang.String;");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            stringArrayClass = stringArrayType;
                        }
                        // The String array is read as a single value typed by stringArrayClass.
                        return (String[])inputstream.read_value(stringArrayType);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // No application exception is declared, so any ID becomes
                        // UnexpectedException.
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return getCompanyTypeList();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            Class managerClass = ejbUserManagerClass;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                ejbUserManagerClass = managerClass;
            }
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("_get_companyTypeList", managerClass);
            if(servantobject == null)
                return getCompanyTypeList();
            try
            {
                // There are no arguments to copy on the local branch; only the result array is
                // copied.
                String result[] = ((EJBUserManager)servantobject.servant).getCompanyTypeList();
                return (String[])Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                // Every throwable here goes through wrapException, since no application exception
                // is declared.
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Also a no-argument getter, but it declares CataSecurityException, so the mapping keeps it an
     * ordinary operation sent under its own name, getCountries, instead of a _get_ attribute;
     * compare getCompanyTypeList.
     */
    public Map getCountries()
        throws CataSecurityException, RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        OutputStream outputstream = ((ObjectImpl)this)._request("getCountries", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class mapType = mapClass;
                        if(mapType == null)
                        {
                            try
                            {
                                mapType = Class.forName("java.util.Map");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            mapClass = mapType;
                        }
                        // The Map comes back as a value. Its concrete class is the one written in
                        // the reply, and the cast only needs it to be a Map.
                        return (Map)inputstream.read_value(mapType);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // CataSecurityEx is the only recognised ID.
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class securityExceptionClass = cataSecurityExceptionClass;
                            if(securityExceptionClass == null)
                            {
                                try
                                {
                                    securityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                cataSecurityExceptionClass = securityExceptionClass;
                            }
                            throw (CataSecurityException)inputstream.read_value(securityExceptionClass);
                        }
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return getCountries();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            Class managerClass = ejbUserManagerClass;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                ejbUserManagerClass = managerClass;
            }
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getCountries", managerClass);
            if(servantobject == null)
                return getCountries();
            try
            {
                Map result = ((EJBUserManager)servantobject.servant).getCountries();
                // The returned map is copied, so the caller's changes to it do not reach the
                // servant's map.
                return (Map)Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                // The only declared application exception is rethrown by type; anything else goes
                // to wrapException.
                if(exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same as getCountries but returns a List. CataSecurityException again keeps it an ordinary
     * operation, named getCountryList.
     */
    public List getCountryList()
        throws RemoteException, CataSecurityException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        OutputStream outputstream = ((ObjectImpl)this)._request("getCountryList", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class listType = listClass;
                        if(listType == null)
                        {
                            try
                            {
                                listType = Class.forName("java.util.List");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            listClass = listType;
                        }
                        // The List is read as one value typed by listClass.
                        return (List)inputstream.read_value(listType);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class securityExceptionClass = cataSecurityExceptionClass;
                            if(securityExceptionClass == null)
                            {
                                try
                                {
                                    securityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                cataSecurityExceptionClass = securityExceptionClass;
                            }
                            throw (CataSecurityException)inputstream.read_value(securityExceptionClass);
                        }
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return getCountryList();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            Class managerClass = ejbUserManagerClass;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                ejbUserManagerClass = managerClass;
            }
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getCountryList", managerClass);
            if(servantobject == null)
                return getCountryList();
            try
            {
                List result = ((EJBUserManager)servantobject.servant).getCountryList();
                // The list is copied before it is returned, as for getCountries.
                return (List)Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                if(exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

  /**
   * Fetches the list of supported job types.
   *
   * @return The array of job-type names. 
   */
  public java.lang.String[] getJobTypeList() throws java.rmi.RemoteException {
    // Tests for the local branch first, the reverse of the methods above. The remote code below
    // runs only when isLocal is false, because the local branch returns or throws on every path.
    try {
      if (Util.isLocal(this)) {
        Class c = ejbUserManagerClass;
        if (c == null) {
          try {
            c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          ejbUserManagerClass = c;
        }
        // _get_jobTypeList is the attribute name the mapping gives this getter, since it takes no
        // arguments and declares only RemoteException.
        ServantObject so = _servant_preinvoke("_get_jobTypeList", c);
        // With no servant the call is repeated from the isLocal test.
        if (so == null)
          return getJobTypeList();

        try {
          EJBUserManager origin = (EJBUserManager) so.servant;
          java.lang.String[] result 
            = origin.getJobTypeList();
          // The result array is copied so that the caller does not share it with the servant.
          return (java.lang.String[]) Util.copyObject(result,
            _orb());
        } catch (Throwable thrw$) {
          Throwable thw$ = (Throwable) Util.copyObject(thrw$, _orb());
          // No application exception is declared, so every copied throwable goes to wrapException.
          throw Util.wrapException(thw$);
        } finally {
          _servant_postinvoke(so);
        }
      }

      // Remote branch, reached only after the local test has failed.
      try
      {
        // The inner braces only scope in$ and out$. out$ starts null and is set by _request.
        org.omg.CORBA_2_3.portable.InputStream in$ = null;
        {
          OutputStream out$ = null;
          try
          {
            out$ = _request("_get_jobTypeList", true);
            in$ = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out$);
            Class c = stringArrayClass;
            if (c == null) {
              try {
                c = Class.forName("[Ljava.lang.String;");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              stringArrayClass = c;
            }
            // The String array comes back as one value, read with the shared stringArrayClass.
            String[] $result = (String[]) in$.read_value(c);
            return $result;
          }
          catch (ApplicationException ex$)
          {
            in$ = (org.omg.CORBA_2_3.portable.InputStream) ex$.getInputStream ();
            String id$ = in$.read_string ();
            // Any user-exception ID becomes UnexpectedException, since only RemoteException is
            // declared.
            throw new UnexpectedException(id$);
          }
          catch (RemarshalException rm$)
          {
            // The ORB asked for the request to be sent again.
            return getJobTypeList();
          }
          finally
          {
            _releaseReply (in$);
          }
        }
      }
      catch (SystemException ex$)
      {
        throw Util.mapSystemException(ex$);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Gets the preference set for the caller and key.
   *
   * @param caller The service caller. 
   * @param key The preference key. 
   * @return The preference set. 
   */
  public java.util.Set getPreferences(com.ellavia.memsvc.CataPrincipal caller, java.lang.String key) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataSecurityException {
    // Checks for the local branch first, like getJobTypeList. Sends a principal and a string key
    // and reads back a Set value, with three application exceptions declared.
    try {
      if (Util.isLocal(this)) {
        Class c = ejbUserManagerClass;
        if (c == null) {
          try {
            c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          ejbUserManagerClass = c;
        }
        ServantObject so = _servant_preinvoke("getPreferences", c);
        if (so == null)
          return getPreferences(caller, key);

        try {
          EJBUserManager origin = (EJBUserManager) so.servant;
          // Both arguments are copied together before the servant sees them, and the copies are
          // held in the long type-derived locals used below.
          Object arguments$[] = Util.copyObjects(new Object[] {
            caller, key}, _orb());
          com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal) arguments$[0];
          java.lang.String _java_lang_string = (java.lang.String) arguments$[1];
          java.util.Set result 
            = origin.getPreferences(_cataprincipal,_java_lang_string);
          // The Set result is copied before it is returned.
          return (java.util.Set) Util.copyObject(result,
            _orb());
        } catch (Throwable thrw$) {
          Throwable thw$ = (Throwable) Util.copyObject(thrw$, _orb());
          // The copied exception is tested in the same order as the remote IDs: insufficient
          // privilege, not found, security.
          if (thw$ instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) thw$;
          }
          if (thw$ instanceof com.ellavia.memsvc.CataNotFoundException) {
            throw (com.ellavia.memsvc.CataNotFoundException) thw$;
          }
          if (thw$ instanceof com.ellavia.memsvc.CataSecurityException) {
            throw (com.ellavia.memsvc.CataSecurityException) thw$;
          }
          throw Util.wrapException(thw$);
        } finally {
          _servant_postinvoke(so);
        }
      }

      try
      {
        org.omg.CORBA_2_3.portable.InputStream in$ = null;
        {
          org.omg.CORBA_2_3.portable.OutputStream out$ = null;
          try
          {
            // The cast gives the stream its CORBA_2_3 form, which is needed for write_value with a
            // Class.
            out$ = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPreferences", true);
            Class principalClass = cataPrincipalClass;
            if (principalClass == null) {
              try {
                principalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              cataPrincipalClass = principalClass;
            }
            out$.write_value(
              (Serializable) caller,
              principalClass); 
            Class stringType = stringClass;
            if (stringType == null) {
              try {
                stringType = Class.forName("java.lang.String");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              stringClass = stringType;
            }
            out$.write_value(
              key,
              stringType); 
            // The reply stream is kept in in$ so that the finally can release it.
            in$ = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out$);
            Class setType = setClass;
            if (setType == null) {
              try {
                setType = Class.forName("java.util.Set");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              setClass = setType;
            }
            // The Set is read as a value typed by setClass, and its element types come from the
            // reply.
            java.util.Set $result = (java.util.Set) in$.read_value(setType); 
            return $result;
          }
          catch (ApplicationException ex$)
          {
            in$ = (org.omg.CORBA_2_3.portable.InputStream) ex$.getInputStream ();
            String id$ = in$.read_string ();
            // An else-if chain over three IDs; the last else turns an unmatched ID into
            // UnexpectedException.
            if (id$.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class c = cataInsufficientPrivilegeExceptionClass;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                cataInsufficientPrivilegeExceptionClass = c;
              }
              throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in$.read_value(c); 
            }
            else if (id$.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
              Class c = cataNotFoundExceptionClass;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                cataNotFoundExceptionClass = c;
              }
              throw (com.ellavia.memsvc.CataNotFoundException)in$.read_value(c); 
            }
            else if (id$.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
              Class c = cataSecurityExceptionClass;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataSecurityException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                cataSecurityExceptionClass = c;
              }
              throw (com.ellavia.memsvc.CataSecurityException)in$.read_value(c); 
            }
            else
              throw new UnexpectedException(id$);
          }
          catch (RemarshalException rm$)
          {
            // The ORB asked for the request to be sent again.
            return getPreferences(caller, key);
          }
          finally
          {
            _releaseReply (in$);
          }
        }
      }
      catch (SystemException ex$)
      {
        throw Util.mapSystemException(ex$);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns an enumeration over the services for the caller.
   *
   * @param caller The service caller. 
   * @return An enumeration of services. 
   */
  public java.util.Enumeration getServiceList(com.ellavia.memsvc.CataPrincipal caller) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException {
    // One of two getServiceList overloads. This one takes only the principal, so its name is
    // extended with just the CataPrincipal part. It checks for the local branch first and declares
    // one application exception.
    try {
      if (Util.isLocal(this)) {
        Class c = ejbUserManagerClass;
        if (c == null) {
          try {
            c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          ejbUserManagerClass = c;
        }
        ServantObject so = _servant_preinvoke("getServiceList__com_ellavia_memsvc_CataPrincipal", c);
        if (so == null)
          return getServiceList(caller);

        try {
          EJBUserManager origin = (EJBUserManager) so.servant;
          // With a single argument, copyObject is used directly instead of building an array for
          // copyObjects.
          com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal) Util
            .copyObject(caller, _orb());
          java.util.Enumeration result 
            = origin.getServiceList(_cataprincipal);
          // The Enumeration result is copied before it is returned.
          return (java.util.Enumeration) Util.copyObject(result,
            _orb());
        } catch (Throwable thrw$) {
          Throwable thw$ = (Throwable) Util.copyObject(thrw$, _orb());
          // Only CataInsufficientPrivilegeException is rethrown by type; anything else goes to
          // wrapException.
          if (thw$ instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) thw$;
          }
          throw Util.wrapException(thw$);
        } finally {
          _servant_postinvoke(so);
        }
      }

      try
      {
        org.omg.CORBA_2_3.portable.InputStream in$ = null;
        {
          org.omg.CORBA_2_3.portable.OutputStream out$ = null;
          try
          {
            // The request name includes the CataPrincipal part, so it addresses this overload and
            // not the two-argument one.
            out$ = (org.omg.CORBA_2_3.portable.OutputStream) _request("getServiceList__com_ellavia_memsvc_CataPrincipal", true);
            Class principalClass = cataPrincipalClass;
            if (principalClass == null) {
              try {
                principalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              cataPrincipalClass = principalClass;
            }
            out$.write_value(
              (Serializable) caller,
              principalClass); 
            in$ = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out$);
            Class enumerationType = enumerationClass;
            if (enumerationType == null) {
              try {
                enumerationType = Class.forName("java.util.Enumeration");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              enumerationClass = enumerationType;
            }
            // The Enumeration is read as a value typed by enumerationClass.
            java.util.Enumeration $result = (java.util.Enumeration) in$.read_value(enumerationType); 
            return $result;
          }
          catch (ApplicationException ex$)
          {
            in$ = (org.omg.CORBA_2_3.portable.InputStream) ex$.getInputStream ();
            String id$ = in$.read_string ();
            // One recognised ID; any other becomes UnexpectedException.
            if (id$.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class c = cataInsufficientPrivilegeExceptionClass;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                cataInsufficientPrivilegeExceptionClass = c;
              }
              throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in$.read_value(c); 
            }
            else
              throw new UnexpectedException(id$);
          }
          catch (RemarshalException rm$)
          {
            // The ORB asked for the request to be sent again.
            return getServiceList(caller);
          }
          finally
          {
            _releaseReply (in$);
          }
        }
      }
      catch (SystemException ex$)
      {
        throw Util.mapSystemException(ex$);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * The two-argument overload, sent under a name extended with the CataPrincipal and PersonKey
     * parts. It declares three exceptions and takes the remote branch first.
     */
    public Enumeration getServiceList(CataPrincipal arg0, PersonKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
    {
        // in is declared before the outer try here, but only the remote branch uses it.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            if(!Util.isLocal(this)) {
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getServiceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
                        Class c = cataPrincipalClass;
                        if(c == null) {
                            try {
                                c = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            cataPrincipalClass = c;
                        }
                        out.write_value((Serializable)arg0, c);
                        Class c1 = personKeyClass;
                        if(c1 == null) {
                            try {
                                c1 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            personKeyClass = c1;
                        }
                        out.write_value(arg1, c1);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        Class c2 = enumerationClass;
                        if(c2 == null) {
                            try {
                                c2 = Class.forName("java.util.Enumeration");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            enumerationClass = c2;
                        }
                        // The Enumeration value is read with the cache shared by the one-argument
                        // overload.
                        Enumeration _arg_ret = (Enumeration)in.read_value(c2);
                        return _arg_ret;
                    } catch(ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // Three IDs are checked in order; any other becomes UnexpectedException.
                        if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class c = cataInsufficientPrivilegeExceptionClass;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = c;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            Class c = cataNotFoundExceptionClass;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                cataNotFoundExceptionClass = c;
                            }
                            throw (CataNotFoundException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class c = cataSecurityExceptionClass;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                cataSecurityExceptionClass = c;
                            }
                            throw (CataSecurityException)in.read_value(c);
                        }
                        throw new UnexpectedException(id);
                    } catch(RemarshalException ex) {
                        // Repeats the call with the same two arguments and returns its result.
                        return getServiceList(arg0, arg1);
                    } finally {
                        _releaseReply(in);
                    }
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = ejbUserManagerClass;
                if(c == null) {
                    try {
                        c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = c;
                }
                ServantObject _so = _servant_preinvoke("getServiceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", c);
                if(_so == null)
                    return getServiceList(arg0, arg1);
                try {
                    // Both arguments are copied together before the servant call.
                    Object _arg_copy[] = Util.copyObjects(new Object[] {
                        arg0, arg1
                    }, _orb());
                    CataPrincipal arg0_copy = (CataPrincipal)_arg_copy[0];
                    PersonKey arg1_copy = (PersonKey)_arg_copy[1];
                    Enumeration _arg_ret = ((EJBUserManager)_so.servant).getServiceList(arg0_copy, arg1_copy);
                    // The result is copied on its way back, as in the one-argument overload.
                    return (Enumeration)Util.copyObject(_arg_ret, _orb());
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
     * Sends a principal, a key and a string and reads back a String array. It is not overloaded,
     * so its plain name is used, and three application exceptions are declared.
     */
    public String[] getServiceLoginPasswordPair(CataPrincipal arg0, PersonKey arg1, String arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
    {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            if(!Util.isLocal(this)) {
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getServiceLoginPasswordPair", true);
                        Class c = cataPrincipalClass;
                        if(c == null) {
                            try {
                                c = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            cataPrincipalClass = c;
                        }
                        out.write_value((Serializable)arg0, c);
                        Class c1 = personKeyClass;
                        if(c1 == null) {
                            try {
                                c1 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            personKeyClass = c1;
                        }
                        out.write_value(arg1, c1);
                        Class c2 = stringClass;
                        if(c2 == null) {
                            try {
                                c2 = Class.forName("java.lang.String");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            stringClass = c2;
                        }
                        // The string is written last, after the principal and the key, matching
                        // parameter order.
                        out.write_value(arg2, c2);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        Class c3 = stringArrayClass;
                        if(c3 == null) {
                            try {
                                c3 = Class.forName("[Ljava.lang.String;");
                            } catch(ClassNotFoundException e1) {
                                throw new NoClassDefFoundError(e1.getMessage());
                            }
                            stringArrayClass = c3;
                        }
                        // The array comes back as a single value, and its length is whatever the
                        // reply holds.
                        String _arg_ret[] = (String[])in.read_value(c3);
                        return _arg_ret;
                    } catch(ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // Three IDs are tested in order: insufficient privilege, not found,
                        // security.
                        if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class c = cataInsufficientPrivilegeExceptionClass;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = c;
                            }
                            throw (CataInsufficientPrivilegeException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            Class c = cataNotFoundExceptionClass;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                cataNotFoundExceptionClass = c;
                            }
                            throw (CataNotFoundException)in.read_value(c);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class c = cataSecurityExceptionClass;
                            if(c == null) {
                                try {
                                    c = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch(ClassNotFoundException e1) {
                                    throw new NoClassDefFoundError(e1.getMessage());
                                }
                                cataSecurityExceptionClass = c;
                            }
                            throw (CataSecurityException)in.read_value(c);
                        }
                        throw new UnexpectedException(id);
                    } catch(RemarshalException ex) {
                        return getServiceLoginPasswordPair(arg0, arg1, arg2);
                    } finally {
                        _releaseReply(in);
                    }
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = ejbUserManagerClass;
                if(c == null) {
                    try {
                        c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbUserManagerClass = c;
                }
                ServantObject _so = _servant_preinvoke("getServiceLoginPasswordPair", c);
                if(_so == null)
                    return getServiceLoginPasswordPair(arg0, arg1, arg2);
                try {
                    // The three arguments are copied together before the servant sees them.
                    Object _arg_copy[] = Util.copyObjects(new Object[] {
                        arg0, arg1, arg2
                    }, _orb());
                    CataPrincipal arg0_copy = (CataPrincipal)_arg_copy[0];
                    PersonKey arg1_copy = (PersonKey)_arg_copy[1];
                    String arg2_copy = (String)_arg_copy[2];
                    String _arg_ret[] = ((EJBUserManager)_so.servant).getServiceLoginPasswordPair(arg0_copy, arg1_copy, arg2_copy);
                    // The String array result is copied as a whole before it is returned.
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
     * Sends a principal and a key and reads back a Hashtable value. Three application exceptions
     * are declared and checked in the same order on both branches.
     */
    public Hashtable getServiceLoginPasswordPairList(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1) throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataNotFoundException,com.ellavia.memsvc.CataSecurityException {
        try {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getServiceLoginPasswordPairList", true);
                    Class _arg0Class = cataPrincipalClass;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        cataPrincipalClass = _arg0Class;
                    }
                    _output.write_value((Serializable) arg0, _arg0Class);
                    
                    Class _arg1Class = personKeyClass;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("com.ellavia.memsvc.PersonKey");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        personKeyClass = _arg1Class;
                    }
                    _output.write_value(arg1, _arg1Class);
                    
                    // The key is the last argument, so the request is sent here.
                    _input = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_output);
                    Class _resultClass = hashtableClass;
                    if (_resultClass == null) {
                        try {
                            _resultClass = Class.forName("java.util.Hashtable");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        hashtableClass = _resultClass;
                    }
                    // The Hashtable is read as one value typed by hashtableClass.
                    Hashtable _retval = (Hashtable) _input.read_value(_resultClass);
                    return _retval;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    // Three IDs are recognised in order, and anything else becomes
                    // UnexpectedException.
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _cls = cataInsufficientPrivilegeExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = _cls;
                        }
                        throw (CataInsufficientPrivilegeException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class _cls = cataNotFoundExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            cataNotFoundExceptionClass = _cls;
                        }
                        throw (CataNotFoundException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _cls = cataSecurityExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            cataSecurityExceptionClass = _cls;
                        }
                        throw (CataSecurityException) _input.read_value(_cls);
                    }
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // The result of the retry is kept in a local and returned, and the finally
                    // then releases this attempt's stream.
                    Hashtable _result = getServiceLoginPasswordPairList(arg0,arg1);
                    return _result;
                } finally {
                    this._releaseReply(_input);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _servantClass = ejbUserManagerClass;
            if (_servantClass == null) {
                try {
                    _servantClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbUserManagerClass = _servantClass;
            }
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getServiceLoginPasswordPairList", _servantClass);
            if (_so == null) {
                return getServiceLoginPasswordPairList(arg0,arg1);
            }
            try {
                // The argument array is built by hand and copied with copyObjects, and the
                // parameters are reassigned to the copies, so the servant call below sees only
                // copies.
                Object _arguments[] = new Object[2];
                _arguments[0] = (Object) arg0;
                _arguments[1] = (Object) arg1;
                _arguments = Util.copyObjects(_arguments, ((ObjectImpl) this)._orb());
                arg0 = (com.ellavia.memsvc.CataPrincipal) _arguments[0];
                arg1 = (com.ellavia.memsvc.PersonKey) _arguments[1];
                java.util.Hashtable _result = ((EJBUserManager)_so.servant).getServiceLoginPasswordPairList(arg0, arg1);
                // The Hashtable result is copied before it is returned.
                _result = (java.util.Hashtable) Util.copyObject(_result, ((ObjectImpl) this)._orb());
                return _result;
            } catch (Throwable _ex) {
                // The catch parameter is reassigned to its own copy before the instanceof tests,
                // so the servant's original exception is not passed on.
                _ex = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
                if (_ex instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataNotFoundException)
                    throw (com.ellavia.memsvc.CataNotFoundException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataSecurityException)
                    throw (com.ellavia.memsvc.CataSecurityException) _ex;
                throw Util.wrapException(_ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    } // end of getServiceLoginPasswordPairList()

    /**
     * An attribute getter sent as _get_timeZoneList, since it takes no arguments and declares only
     * RemoteException. It returns an Enumeration value and declares no application exception.
     */
    public java.util.Enumeration getTimeZoneList() throws java.rmi.RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    OutputStream _output = this._request("_get_timeZoneList", true);
                    _input = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_output);
                    Class _resultClass = enumerationClass;
                    if (_resultClass == null) {
                        try {
                            _resultClass = Class.forName("java.util.Enumeration");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        enumerationClass = _resultClass;
                    }
                    // The Enumeration is read as one value typed by the shared enumerationClass.
                    Enumeration _retval = (Enumeration) _input.read_value(_resultClass);
                    return _retval;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    // Any user-exception ID becomes UnexpectedException.
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    Enumeration _result = getTimeZoneList();
                    return _result;
                } finally {
                    this._releaseReply(_input);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _servantClass = ejbUserManagerClass;
            if (_servantClass == null) {
                try {
                    _servantClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbUserManagerClass = _servantClass;
            }
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_timeZoneList", _servantClass);
            if (_so == null) {
                return getTimeZoneList();
            }
            try {
                java.util.Enumeration _result = ((EJBUserManager)_so.servant).getTimeZoneList();
                // The result is copied before it is returned.
                _result = (java.util.Enumeration) Util.copyObject(_result, ((ObjectImpl) this)._orb());
                return _result;
            } catch (Throwable _ex) {
                _ex = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
                // With no application exception declared, every copied throwable goes to
                // wrapException.
                throw Util.wrapException(_ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    } // end of getTimeZoneList()
    
    /**
     * A void operation with five declared application exceptions: insufficient privilege, not
     * found, service, security and TXSerializedAccess, tested in that order on both branches.
     */
    public void removeAllServices(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1) throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataNotFoundException,com.ellavia.memsvc.service.ServiceException,com.ellavia.memsvc.CataSecurityException,com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream) this._request("removeAllServices", true);
                    Class _arg0Class = cataPrincipalClass;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        cataPrincipalClass = _arg0Class;
                    }
                    _output.write_value((Serializable) arg0, _arg0Class);
                    
                    Class _arg1Class = personKeyClass;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("com.ellavia.memsvc.PersonKey");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        personKeyClass = _arg1Class;
                    }
                    _output.write_value(arg1, _arg1Class);
                    
                    // The reply stream is discarded. _input stays null on success, and the finally
                    // passes null to _releaseReply.
                    this._invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    // Five IDs are checked one after another, and each matching branch ends in a
                    // throw.
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _cls = cataInsufficientPrivilegeExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = _cls;
                        }
                        throw (CataInsufficientPrivilegeException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class _cls = cataNotFoundExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            cataNotFoundExceptionClass = _cls;
                        }
                        throw (CataNotFoundException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) {
                        Class _cls = serviceExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.service.ServiceException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            serviceExceptionClass = _cls;
                        }
                        throw (ServiceException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _cls = cataSecurityExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            cataSecurityExceptionClass = _cls;
                        }
                        throw (CataSecurityException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class _cls = txSerializedAccessExceptionClass;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            txSerializedAccessExceptionClass = _cls;
                        }
                        throw (TXSerializedAccessException) _input.read_value(_cls);
                    }
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // After the retry no return statement is needed: control leaves the catch,
                    // runs the finally and reaches the end of the void method.
                    removeAllServices(arg0,arg1);
                } finally {
                    this._releaseReply(_input);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _servantClass = ejbUserManagerClass;
            if (_servantClass == null) {
                try {
                    _servantClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbUserManagerClass = _servantClass;
            }
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("removeAllServices", _servantClass);
            if (_so == null) {
                // Without a servant the call is repeated, and the return keeps the method from
                // using a null ServantObject.
                removeAllServices(arg0,arg1);
                return;
            }
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = (Object) arg0;
                _arguments[1] = (Object) arg1;
                // Copies both arguments in one call and then replaces the parameters with the
                // copies.
                _arguments = Util.copyObjects(_arguments, ((ObjectImpl) this)._orb());
                arg0 = (com.ellavia.memsvc.CataPrincipal) _arguments[0];
                arg1 = (com.ellavia.memsvc.PersonKey) _arguments[1];
                ((EJBUserManager)_so.servant).removeAllServices(arg0, arg1);
                return;
            } catch (Throwable _ex) {
                // The copied throwable is tested against the five declared types in the remote
                // order.
                _ex = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
                if (_ex instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataNotFoundException)
                    throw (com.ellavia.memsvc.CataNotFoundException) _ex;
                if (_ex instanceof com.ellavia.memsvc.service.ServiceException)
                    throw (com.ellavia.memsvc.service.ServiceException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataSecurityException)
                    throw (com.ellavia.memsvc.CataSecurityException) _ex;
                if (_ex instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException) _ex;
                throw Util.wrapException(_ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    } // end of removeAllServices()

    /**
     * Sends a principal, a key and a service string and reads back a boolean, with five
     * application exceptions declared. Its caches are read and filled through the static fields
     * directly rather than through a local.
     */
    public boolean removeService(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1, String arg2) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.service.ServiceException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
            if (! Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "removeService", true);
                        // The field itself is tested and set, and nothing in this class resets it
                        // to null, so the read on the next line sees the class that was looked up.
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg0, cataPrincipalClass);
                        if (personKeyClass == null) {
                            try {
                                personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The key and the string are cast to Serializable explicitly to select the
                        // same write_value overload as the principal.
                        out.write_value((java.io.Serializable)arg1, personKeyClass);
                        if (stringClass == null) {
                            try {
                                stringClass = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg2, stringClass);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // The boolean result is read and returned, and the finally then releases
                        // the reply.
                        boolean result = in.read_boolean();
                        return result;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // An else-if chain over five IDs, in the order insufficient privilege, not
                        // found, service, security, TXSerializedAccess.
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            if (cataNotFoundExceptionClass == null) {
                                try {
                                    cataNotFoundExceptionClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataNotFoundException)in.read_value(cataNotFoundExceptionClass);
                        } else if (id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) {
                            if (serviceExceptionClass == null) {
                                try {
                                    serviceExceptionClass = Class.forName("com.ellavia.memsvc.service.ServiceException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.service.ServiceException)in.read_value(serviceExceptionClass);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)in.read_value(cataSecurityExceptionClass);
                        } else if (id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (txSerializedAccessExceptionClass == null) {
                                try {
                                    txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.impl.TXSerializedAccessException)in.read_value(txSerializedAccessExceptionClass);
                        }
                        else throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // Repeats the call and returns its boolean.
                        boolean result = removeService(arg0,arg1,arg2);
                        return result;
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }

            } else {
                // The local branch also fills the cache field directly before passing it to
                // preinvoke.
                if (ejbUserManagerClass == null) {
                    try {
                        ejbUserManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject so = _servant_preinvoke("removeService", ejbUserManagerClass);
                if (so == null) {
                    return removeService(arg0,arg1,arg2);
                }
                try {
                    // The three arguments are placed in an array, copied in one call, and the
                    // parameters are replaced by their copies before the servant runs.
                    Object args[] = new Object[3];
                    args[0] = arg0;
                    args[1] = arg1;
                    args[2] = arg2;
                    Object _arg_copies[] = Util.copyObjects(args, _orb());
                    arg0 = (com.ellavia.memsvc.CataPrincipal) _arg_copies[0];
                    arg1 = (com.ellavia.memsvc.PersonKey) _arg_copies[1];
                    arg2 = (String) _arg_copies[2];
                    // The boolean result is primitive, so nothing needs copying on the way back.
                    boolean result = ((com.ellavia.memsvc.impl.EJBUserManager) so.servant).removeService(arg0,arg1,arg2);
                    return result;
                } catch (Throwable ex) {
                    // The copy is tested in the same order as the remote IDs; anything else goes
                    // to wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException)
                        throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.service.ServiceException)
                        throw (com.ellavia.memsvc.service.ServiceException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                        throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException)exCopy;
                    else throw Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            // passes every throwable on unchanged
            throw rethrow$(thrown);
        }

    }

    /**
     * Sends a principal, a string and a Map value and returns nothing. Three application
     * exceptions are declared.
     */
    public void setPreferences(com.ellavia.memsvc.CataPrincipal arg0, String arg1, java.util.Map arg2) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataSecurityException {
        try {
            if (! Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "setPreferences", true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg0, cataPrincipalClass);
                        if (stringClass == null) {
                            try {
                                stringClass = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg1, stringClass);
                        if (mapClass == null) {
                            try {
                                mapClass = Class.forName("java.util.Map");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The Map argument is cast to Serializable so it can be sent as a value. A
                        // Map whose class is not Serializable fails this cast with
                        // ClassCastException before anything is sent, while a null Map passes as
                        // null.
                        out.write_value((java.io.Serializable)arg2, mapClass);
                        // The reply is not kept, since there is no result.
                        _invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // Three IDs are recognised in order; any other becomes
                        // UnexpectedException.
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            if (cataNotFoundExceptionClass == null) {
                                try {
                                    cataNotFoundExceptionClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataNotFoundException)in.read_value(cataNotFoundExceptionClass);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)in.read_value(cataSecurityExceptionClass);
                        }
                        else throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // No return is needed after the retry: leaving the catch runs the finally,
                        // and then the void method ends.
                        setPreferences(arg0,arg1,arg2);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }

            } else {
                if (ejbUserManagerClass == null) {
                    try {
                        ejbUserManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject so = _servant_preinvoke("setPreferences", ejbUserManagerClass);
                if (so == null) {
                    // The else around the direct call keeps execution from reaching so.servant
                    // when so is null, and the method ends after this retry.
                    setPreferences(arg0,arg1,arg2);
                } else {
                    try {
                        Object args[] = new Object[3];
                        args[0] = arg0;
                        args[1] = arg1;
                        args[2] = arg2;
                        // The arguments, the Map included, are copied together, so the servant
                        // cannot change the caller's map.
                        Object _arg_copies[] = Util.copyObjects(args, _orb());
                        arg0 = (com.ellavia.memsvc.CataPrincipal) _arg_copies[0];
                        arg1 = (String) _arg_copies[1];
                        arg2 = (java.util.Map) _arg_copies[2];
                        ((com.ellavia.memsvc.impl.EJBUserManager) so.servant).setPreferences(arg0,arg1,arg2);
                    } catch (Throwable ex) {
                        // The copied throwable is tested against the three declared types;
                        // anything else goes to wrapException.
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                        else if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException)
                            throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                        else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                            throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                        else throw Util.wrapException(exCopy);
                    }
                    finally {
                        _servant_postinvoke(so);
                    }
                }

            }
        } catch (Throwable thrown) {
            // passes every throwable on unchanged
            throw rethrow$(thrown);
        }

    }

	/**
	 * Sends a principal, a user name and a password, all by value, and returns nothing. There is
	 * no outer catch with rethrow$: every throw in the body is of a declared type. The remote
	 * branch returns or throws on every path, so the local code after it runs only when isLocal
	 * was true.
	 */
	public void setTempPassword(final CataPrincipal principal, final String userName, final String password) throws RemoteException, CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)((ObjectImpl)this)._request("setTempPassword", true);
                    // Types are named with class literals instead of cached lookups.
                    out.write_value((Serializable)principal, CataPrincipal.class);
                    out.write_value(userName, String.class);
                    out.write_value(password, String.class);
                    ((ObjectImpl)this)._invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Not-found is tested first here, then insufficient privilege, then security,
                    // and the local branch uses the same order.
                    if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) throw (CataNotFoundException)in.read_value(CataNotFoundException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) throw (CataInsufficientPrivilegeException)in.read_value(CataInsufficientPrivilegeException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) throw (CataSecurityException)in.read_value(CataSecurityException.class);
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // the request has to be sent again
                    this.setTempPassword(principal, userName, password);
                    // The return ends this attempt once the retry is done, and the finally then
                    // releases its stream.
                    return;
                } finally {
                    ((ObjectImpl)this)._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        // Reached only on the local path, since the remote branch above always returns or throws.
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("setTempPassword", EJBUserManager.class);
        if (_so == null) {
            // Without a servant the call is repeated and the method returns, so a null
            // ServantObject is never used.
            this.setTempPassword(principal, userName, password);
            return;
        }
        try {
            {
                // The copies go into the __id locals, and only those reach the servant. The extra
                // braces just limit their scope.
                final Object[] _in = Util.copyObjects(new Object[] {principal, userName, password}, ((ObjectImpl)this)._orb());
                CataPrincipal __id0 = (CataPrincipal)_in[0];
                String __id1 = (String)_in[1];
                String __id2 = (String)_in[2];
                final EJBUserManager proxy = (EJBUserManager)_so.servant;
                proxy.setTempPassword(__id0, __id1, __id2);
            }
        } catch (Throwable ex) {
            final Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
            // The same order as the remote ID tests; anything else goes to wrapException.
            if (exCopy instanceof CataNotFoundException) throw (CataNotFoundException)exCopy;
            if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
            if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    }

	/**
	 * Sends a principal and a User value and returns nothing, with eight application exceptions
	 * declared. Like setTempPassword, it has no outer rethrow$ catch and reaches the local code
	 * only when isLocal was true.
	 */
	public void updateUser(final CataPrincipal principal, final User user) throws RemoteException, CataNullFieldException, CataNotFoundException, CataInsufficientPrivilegeException, CataInvalidDataException, CataDuplicateException, ServiceException, CataSecurityException, TXSerializedAccessException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)((ObjectImpl)this)._request("updateUser", true);
                    out.write_value((Serializable)principal, CataPrincipal.class);
                    out.write_value(user, User.class);
                    ((ObjectImpl)this)._invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Eight IDs are tested in the order null field, not found, insufficient
                    // privilege, invalid data, duplicate, service, security, TXSerializedAccess.
                    // For example, a CataDuplicateEx ID fails the first four tests and is rebuilt
                    // by the fifth.
                    if (id.equals("IDL:com/ellavia/memsvc/CataNullFieldEx:1.0")) throw (CataNullFieldException)in.read_value(CataNullFieldException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) throw (CataNotFoundException)in.read_value(CataNotFoundException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) throw (CataInsufficientPrivilegeException)in.read_value(CataInsufficientPrivilegeException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataInvalidDataEx:1.0")) throw (CataInvalidDataException)in.read_value(CataInvalidDataException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) throw (CataDuplicateException)in.read_value(CataDuplicateException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) throw (ServiceException)in.read_value(ServiceException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) throw (CataSecurityException)in.read_value(CataSecurityException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) throw (TXSerializedAccessException)in.read_value(TXSerializedAccessException.class);
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // the request has to be sent again
                    this.updateUser(principal, user);
                    // The return after the retry ends this attempt, and the finally then releases
                    // its stream.
                    return;
                } finally {
                    ((ObjectImpl)this)._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("updateUser", EJBUserManager.class);
        if (_so == null) {
            // Without a servant the call is repeated and the method returns before so.servant is
            // read.
            this.updateUser(principal, user);
            return;
        }
        try {
            {
                // The principal and the User are copied together, so the servant updates from
                // copies only.
                final Object[] _in = Util.copyObjects(new Object[] {principal, user}, ((ObjectImpl)this)._orb());
                CataPrincipal __id0 = (CataPrincipal)_in[0];
                User __id1 = (User)_in[1];
                final EJBUserManager proxy = (EJBUserManager)_so.servant;
                proxy.updateUser(__id0, __id1);
            }
        } catch (Throwable ex) {
            final Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
            // The copied throwable is tested in the same order as the remote IDs; anything outside
            // the eight declared types goes to wrapException.
            if (exCopy instanceof CataNullFieldException) throw (CataNullFieldException)exCopy;
            if (exCopy instanceof CataNotFoundException) throw (CataNotFoundException)exCopy;
            if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
            if (exCopy instanceof CataInvalidDataException) throw (CataInvalidDataException)exCopy;
            if (exCopy instanceof CataDuplicateException) throw (CataDuplicateException)exCopy;
            if (exCopy instanceof ServiceException) throw (ServiceException)exCopy;
            if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
            if (exCopy instanceof TXSerializedAccessException) throw (TXSerializedAccessException)exCopy;
            throw Util.wrapException(exCopy);
        } finally {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    }

	/**
	 * Casts the array to Serializable so that findUsers can pass it to the value parameter of
	 * write_value. No copy is made, and a null argument comes back as null.
	 */
	private Serializable cast_array(Object obj) {
        return (Serializable)obj;
    }

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at run time the throwable is thrown as it is.
        // Callers write throw rethrow$(x), which tells the compiler that the catch block ends
        // there; T is inferred as an unchecked type, so checked exceptions need no declaration at
        // the call site.
        throw (T)thrown;
    }

} // class _EJBUserManager_Stub
