/*
 * Client-side proxy for the EJBAuthorizationManager remote interface that sends each call either
 * straight to a servant in the same ORB or over IIOP to a remote one. Each business method first
 * asks Util.isLocal. On the local branch it gets the servant through _servant_preinvoke, copies
 * arguments, result and any thrown exception through the ORB, and releases the servant in a
 * finally block. On the remote branch it opens a request under the operation's IDL name, writes
 * the arguments in declaration order, invokes, reads the reply, rebuilds a declared user exception
 * from its repository id and maps any CORBA SystemException to a RemoteException. Class objects
 * needed for marshalling are resolved once through classForName and kept in static fields shared
 * by all instances.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.BitSet;
import java.util.List;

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

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB delegate behind _request, _invoke,
 * _releaseReply, _servant_preinvoke and _orb, and implements EJBAuthorizationManager so callers
 * hold it as that interface. The stub has no instance fields of its own, so all per-call state
 * lives in locals and in the delegate.
 */
public class _EJBAuthorizationManager_Stub extends Stub implements EJBAuthorizationManager {
  /**
   * Repository ids this reference claims, most-derived interface first and then the EJBObject
   * base. The ORB compares them with the id asked for when a reference is narrowed or
   * type-checked, so renaming or reordering them changes which narrows succeed.
   */
  private static final String[] _type_ids = {
     "RMI:com.ellavia.memsvc.impl.EJBAuthorizationManager:0000000000000000"
    ,"RMI:javax.ejb.EJBObject:0000000000000000"
  };

  /**
   * Returns the shared static array itself rather than a copy; ObjectImpl calls this whenever it
   * needs the reference's type ids.
   */
  public String[] _ids() { return _type_ids; }

  /**
   * Lazily resolved Class objects used as expected types while marshalling. Each use site tests
   * for null, loads through classForName and stores the result, so a class is looked up on first
   * need only. Two threads racing on a null field both store the Class that Class.forName returns
   * for that name from this class's loader, so the unsynchronised write only repeats a lookup.
   */
  static Class ejbHomeClass;
  /**
   * Type of the local servant, passed to _servant_preinvoke by every business method so the
   * delegate can check that the servant implements EJBAuthorizationManager before the cast on the
   * local branch.
   */
  static Class authorizationManagerClass;
  static Class handleClass;
  /**
   * Read only while decoding a RemoveException from the reply to remove().
   */
  static Class removeExceptionClass;
  static Class cataPrincipalClass;
  /**
   * Shared by the reply decoders of all business methods, as is the field below; both are loaded
   * only once a matching user exception actually arrives.
   */
  static Class insufficientPrivilegeClass;
  static Class securityExceptionClass;
  static Class resourceKeyClass;
  /**
   * Expected type when a String argument is written as a boxed wide-string value rather than a
   * plain IDL string, which is how a Java String maps under RMI-IIOP and which lets a null String
   * travel.
   */
  static Class stringClass;
  static Class groupKeyClass;
  /**
   * Expected type for the List argument of checkPermissions; the concrete List must itself be
   * Serializable, or the cast beside its write_value call throws ClassCastException before
   * anything is sent.
   */
  static Class listClass;
  /**
   * Expected type for the BitSet that checkPermissions reads back from the reply.
   */
  static Class bitSetClass;
  /**
   * Used for the PersonKey argument of the admin query and of isPrincipalInGroup.
   */
  static Class personKeyClass;

  /**
   * Fetches the home of the bean behind this reference. The getter maps to the IDL attribute
   * accessor _get_EJBHome; the attribute name keeps its capitals because its first two letters are
   * upper case, whereas PrimaryKey becomes primaryKey in _get_primaryKey further down.
   */
  @SuppressWarnings("unchecked")
public EJBHome getEJBHome() throws RemoteException {
    // True when the delegate can reach the servant inside this process; the call then skips
    // marshalling and calls the servant object directly.
    if(Util.isLocal(this)) {
      // Asks the delegate for the servant under the IDL operation name; a null result means the
      // local path cannot be used for this call.
      ServantObject _so = _servant_preinvoke("_get_EJBHome", authorizationManagerClass == null
                                             ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                             : authorizationManagerClass);
      // With no servant the method calls itself again, which repeats the isLocal test; once the
      // delegate stops reporting the object as local the call takes the remote branch.
      if (_so == null) {
        return this.getEJBHome();
      }
      try {
        // Plain Java call on the servant with no marshalling; anything it throws, checked or not,
        // lands in the catch below.
        EJBHome result = ((EJBAuthorizationManager)_so.servant).getEJBHome();
        // Copies the returned home through the ORB so the caller gets what a remote reply would
        // give, not a reference the servant still holds.
        return (EJBHome)Util.copyObject(result, _orb());
      }
      catch (Throwable ex) {
        // The exception is copied for the same by-value reason before it is classified.
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // This method declares only RemoteException, so every servant exception is turned into its
        // client-side form by wrapException and thrown from here.
        throw Util.wrapException(ex2);
      } finally {
        // Runs on every exit after a non-null preinvoke, exceptions included, so the delegate can
        // undo whatever preinvoke set up for the servant.
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        // Stays null until a reply arrives, so the finally block can run whether or not _invoke
        // returned.
        InputStream _in = null;
        try {
          // true asks for a response; a getter sends no arguments, so the request goes out as soon
          // as it is created.
          OutputStream _out = _request("_get_EJBHome", true);
          _in = _invoke(_out);
          // Reads an object reference from the reply and narrows it to the stub type for EJBHome
          // named by the cached Class.
          return (EJBHome)_in.read_Object(ejbHomeClass == null
                                          ? ejbHomeClass = _EJBAuthorizationManager_Stub.classForName("javax.ejb.EJBHome")
                                          : ejbHomeClass);
        }
        catch(ApplicationException _ax) {
           // A user-exception reply starts with its repository id, and the rest of the stream
           // holds the exception's state.
           _in = _ax.getInputStream();
           String id = _in.read_string();
           // No user exceptions are declared for this operation, so any id that arrives is
           // reported as UnexpectedException with that id as its message.
           throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // The ORB wants the request sent again, for example after a location forward; the
           // method restarts from the isLocal test and returns whatever that call returns.
           return getEJBHome();
        }
        finally {
           // Hands the reply stream back to the ORB on every exit; on the retry and exception
           // paths it may still be null.
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Turns a CORBA system exception from any step of the remote call into the matching
        // RemoteException, for example OBJECT_NOT_EXIST into java.rmi.NoSuchObjectException, and
        // throws it.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Returns a Handle from which this reference can be obtained again. Unlike getEJBHome it needs
   * the CORBA 2.3 stream, because Handle is read as an abstract interface that may arrive either
   * as an object reference or as a serialized value.
   */
  @SuppressWarnings("unchecked")
public Handle getHandle() throws RemoteException {
    // Same local-or-remote decision as every other method; only the operation name and result
    // handling differ.
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("_get_handle", authorizationManagerClass == null
                                             ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                             : authorizationManagerClass);
      if (_so == null) {
        // Retries through the public method, which re-tests isLocal before choosing a branch.
        return this.getHandle();
      }
      try {
        Handle result = ((EJBAuthorizationManager)_so.servant).getHandle();
        // The handle is copied so the caller and servant never share one Handle instance in a
        // local call.
        return (Handle)Util.copyObject(result, _orb());
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Any servant exception, declared or not, leaves as the client-side form that
        // wrapException builds.
        throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        // Declared with the CORBA_2_3 stream type because read_abstract_interface and read_value
        // exist only there; the casts below rely on the ORB handing back such streams.
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          OutputStream _out = _request("_get_handle", true);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // read_abstract_interface reads a discriminator in the reply and then decodes either a
          // reference or a value, after which the result is cast to Handle.
          return (Handle)_in.read_abstract_interface(handleClass == null
                                                     ? handleClass = _EJBAuthorizationManager_Stub.classForName("javax.ejb.Handle")
                                                     : handleClass);
        }
        catch(ApplicationException _ax) {
           // The exception stream is cast to the 2.3 type to match the declared local, though only
           // read_string is used on it here.
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // As with the home accessor, no user exception is declared, so any id becomes
           // UnexpectedException.
           throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Resends the whole request from the top; the earlier reply, if any, is released by the
           // finally block of this call.
           return getHandle();
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Maps a CORBA system exception raised anywhere in the remote call to a RemoteException
        // subtype.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Returns the bean's primary key as a plain Object. Because the static type is Object, the value
   * crosses the wire as a CORBA any that carries its own type, written by the server and decoded
   * here by Util.readAny.
   */
  public Object getPrimaryKey() throws RemoteException {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("_get_primaryKey", authorizationManagerClass == null
                                             ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                             : authorizationManagerClass);
      if (_so == null) {
        // Retry through the public method when no local servant is available.
        return this.getPrimaryKey();
      }
      try {
        Object result = ((EJBAuthorizationManager)_so.servant).getPrimaryKey();
        // No cast is needed here since both the result and its copy stay typed as Object.
        return Util.copyObject(result, _orb());
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Wrapped because the only declared exception type is RemoteException.
        throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        InputStream _in = null;
        try {
          OutputStream _out = _request("_get_primaryKey", true);
          _in = _invoke(_out);
          // readAny restores the Java object from the any's TypeCode and contents, whatever its
          // concrete class.
          return Util.readAny(_in);
        }
        catch(ApplicationException _ax) {
           _in = _ax.getInputStream();
           String id = _in.read_string();
           // No declared user exceptions, so the repository id is only reported, not decoded.
           throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           return getPrimaryKey();
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Asks whether the given EJBObject denotes the same bean as this one. The argument is a remote
   * object, so on the remote branch it goes out through Util.writeRemoteObject, which writes a
   * reference rather than a serialized copy.
   */
  public boolean isIdentical(EJBObject $param_EJBObject_1) throws RemoteException {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("isIdentical", authorizationManagerClass == null
                                             ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                             : authorizationManagerClass);
      if (_so == null) {
        // The argument is passed unchanged to the retry; copying happens only once a servant is in
        // hand.
        return this.isIdentical($param_EJBObject_1);
      }
      try {
        // Copying the argument before the servant sees it keeps a local call from handing the
        // servant the caller's own object.
        EJBObject $param_EJBObject_1_copy = (EJBObject)Util.copyObject($param_EJBObject_1, _orb());
        return ((EJBAuthorizationManager)_so.servant).isIdentical($param_EJBObject_1_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Any servant exception is wrapped, since no application exception is declared.
        throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        InputStream _in = null;
        try {
          OutputStream _out = _request("isIdentical", true);
          // Arguments are written after the request header and before _invoke; the server reads
          // them back in this same order.
          Util.writeRemoteObject(_out, $param_EJBObject_1);
          _in = _invoke(_out);
          // The boolean answer is the whole reply body.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = _ax.getInputStream();
           String id = _in.read_string();
           throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Resent with the original argument, not a copy.
           return isIdentical($param_EJBObject_1);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Removes the bean. Its one declared application exception is RemoveException, so both branches
   * single it out and let anything else become a RemoteException or UnexpectedException.
   */
  @SuppressWarnings("unchecked")
public void remove() throws RemoteException, RemoveException {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("remove", authorizationManagerClass == null
                                             ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                             : authorizationManagerClass);
      if (_so == null) {
        // void, so the retry finishing is the whole result and the method returns straight after.
        this.remove();
        return;
      }
      try {
        ((EJBAuthorizationManager)_so.servant).remove();
        // Returning inside try still runs the finally below, so postinvoke is not skipped.
        return;
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // An exception already of the declared type is rethrown as is after copying, keeping its
        // message and state for the caller.
        if (ex2 instanceof RemoveException) {
          throw (RemoveException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          OutputStream _out = _request("remove", true);
          // The reply has no body, so the stream _invoke returns is dropped and _in stays null for
          // the finally block.
          _invoke(_out);
          return;
        }
        catch(ApplicationException _ax) {
           // Only on this path is _in set, which is why the finally block has a stream to release.
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Matches the repository id of RemoveException, whose Exception suffix the Java-to-IDL
           // name mapping shortens to Ex, then reads the exception state that follows as a value
           // of that class and throws it.
           if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
             throw (RemoveException)_in.read_value(removeExceptionClass == null
                                                   ? removeExceptionClass = _EJBAuthorizationManager_Stub.classForName("javax.ejb.RemoveException")
                                                   : removeExceptionClass );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Resends the request; with nothing to return, control then falls through the finally
           // block and out of the method.
           remove();
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * First overload: two principals, an int and an arbitrary Object. Because the overloads share
   * one Java name, each is sent under a mangled IDL name made of checkPermission followed, for
   * each parameter, by a double underscore and its fully qualified type with dots turned into
   * underscores; here the int appears as long, the IDL type a Java int maps to.
   */
  @SuppressWarnings("unchecked")
public boolean checkPermission(CataPrincipal $param_CataPrincipal_1
    , CataPrincipal $param_CataPrincipal_2
    , int $param_int_3
    , Object $param_Object_4)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      // Local and remote branches use the same mangled name, so the servant dispatch sees one
      // distinct key per overload.
      ServantObject _so
        = _servant_preinvoke("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__long__java_lang_Object"
                             , authorizationManagerClass == null
                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                               : authorizationManagerClass);
      if (_so == null) {
        // Retry passes all four original arguments, including the int, through the public
        // overload.
        return this.checkPermission($param_CataPrincipal_1
                                    , $param_CataPrincipal_2
                                    , $param_int_3
                                    , $param_Object_4);
      }
      try {
        // All object arguments go through one copyObjects call so that, if two of them refer to
        // the same object, their copies refer to one shared copy too; the int stays out of the
        // array because a primitive needs no copy.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_CataPrincipal_2,$param_Object_4}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        CataPrincipal $param_CataPrincipal_2_copy = (CataPrincipal)_arguments[1];
        // Copies come back in the order they went in, so index 2 is the Object argument and not
        // the int.
        Object $param_Object_4_copy = _arguments[2];

        return ((EJBAuthorizationManager)_so.servant).checkPermission($param_CataPrincipal_1_copy
                                                                                     , $param_CataPrincipal_2_copy
                                                                                     , $param_int_3
                                                                                     , $param_Object_4_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // The declared exceptions are tested in this order, so an object that matches both leaves
        // by the first branch; anything undeclared is wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        // Releases the servant after the return value or exception has been produced.
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          // The CORBA 2.3 output stream is required for write_value on the value-typed arguments.
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__long__java_lang_Object", true);
          // Each CataPrincipal is written as a value with its declared Class as the expected type;
          // the Serializable cast throws ClassCastException for an argument whose class is not
          // serializable.
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_CataPrincipal_2
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          // Writes the int as a 32-bit IDL long at exactly this position, between the second
          // principal and the Object, which is where the server reads it.
          _out.write_long($param_int_3);
          // The Object parameter travels as a CORBA any so that its concrete type goes with it,
          // mirroring readAny in getPrimaryKey.
          Util.writeAny(_out, $param_Object_4);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // A boolean is the entire reply on success.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Compares the id with that of CataInsufficientPrivilegeException first and
           // CataSecurityException second, reads the exception state with the matching Class and
           // throws it; any other id becomes UnexpectedException.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Resends with the caller's original arguments from the top of the method.
           return checkPermission($param_CataPrincipal_1
                                  , $param_CataPrincipal_2
                                  , $param_int_3
                                  , $param_Object_4);
        }
        finally {
           // Releases the reply on success, on a rebuilt user exception and after a retry alike.
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Overload taking a principal, a ResourceKey and another principal. Every argument is a value
   * type here, so all three go out through write_value and none needs an any.
   */
  @SuppressWarnings("unchecked")
public boolean checkPermission(CataPrincipal $param_CataPrincipal_1
    , ResourceKey $param_ResourceKey_2
    , CataPrincipal $param_CataPrincipal_3)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      // Mangled name ends in ResourceKey and CataPrincipal parts, which is what separates it from
      // the four-argument principal overload above.
      ServantObject _so
        = _servant_preinvoke("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_CataPrincipal"
                             , authorizationManagerClass == null
                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through this same overload with the untouched arguments.
        return this.checkPermission($param_CataPrincipal_1
                                    , $param_ResourceKey_2
                                    , $param_CataPrincipal_3);
      }
      try {
        // One copyObjects call preserves sharing between the three arguments, for instance when
        // both principal arguments are the same object.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_ResourceKey_2,$param_CataPrincipal_3}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        ResourceKey $param_ResourceKey_2_copy = (ResourceKey)_arguments[1];
        // Index 2 is the second principal; the ResourceKey copy sits at index 1.
        CataPrincipal $param_CataPrincipal_3_copy = (CataPrincipal)_arguments[2];

        return ((EJBAuthorizationManager)_so.servant).checkPermission($param_CataPrincipal_1_copy
                                                                                     , $param_ResourceKey_2_copy
                                                                                     , $param_CataPrincipal_3_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Same two declared exceptions as the other checkPermission overloads, checked in the same
        // order.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_CataPrincipal", true);
          // Written in declaration order, principal then ResourceKey then principal; swapping two
          // of these write_value calls would still compile but make the server decode a
          // ResourceKey where it expects a principal.
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_ResourceKey_2
                           , resourceKeyClass == null
                             ? resourceKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.ResourceKey")
                             : resourceKeyClass);
          _out.write_value(( Serializable)$param_CataPrincipal_3
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from the id exactly as the first overload does.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends the same three arguments.
           return checkPermission($param_CataPrincipal_1
                                  , $param_ResourceKey_2
                                  , $param_CataPrincipal_3);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Adds a String to the previous overload. In the mangled name a String appears as
   * CORBA_WStringValue, so this operation name differs from the three-argument one only by that
   * last part.
   */
  @SuppressWarnings("unchecked")
public boolean checkPermission(CataPrincipal $param_CataPrincipal_1
    , ResourceKey $param_ResourceKey_2
    , CataPrincipal $param_CataPrincipal_3
    , String $param_String_4)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so
        = _servant_preinvoke("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue"
                             , authorizationManagerClass == null
                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                               : authorizationManagerClass);
      // Retry through the four-argument overload.
      if (_so == null) {
        return this.checkPermission($param_CataPrincipal_1
                                    , $param_ResourceKey_2
                                    , $param_CataPrincipal_3
                                    , $param_String_4);
      }
      try {
        // The String joins the copyObjects array with the other arguments and comes back at index
        // 3.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_ResourceKey_2,$param_CataPrincipal_3,$param_String_4}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        ResourceKey $param_ResourceKey_2_copy = (ResourceKey)_arguments[1];
        CataPrincipal $param_CataPrincipal_3_copy = (CataPrincipal)_arguments[2];
        // Cast back to String; the copy may be the same instance, since a String cannot be
        // changed.
        String $param_String_4_copy = (String)_arguments[3];

        return ((EJBAuthorizationManager)_so.servant).checkPermission($param_CataPrincipal_1_copy
                                                                                     , $param_ResourceKey_2_copy
                                                                                     , $param_CataPrincipal_3_copy
                                                                                     , $param_String_4_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Declared exceptions first, everything else wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_ResourceKey_2
                           , resourceKeyClass == null
                             ? resourceKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.ResourceKey")
                             : resourceKeyClass);
          _out.write_value(( Serializable)$param_CataPrincipal_3
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          // Written as a boxed wide-string value with stringClass, which is what the WStringValue
          // part of the operation name announces; no Serializable cast is needed because String
          // already is one.
          _out.write_value($param_String_4
                           , stringClass == null
                             ? stringClass = _EJBAuthorizationManager_Stub.classForName("java.lang.String")
                             : stringClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Same two-id decision as the other overloads.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry with all four original arguments.
           return checkPermission($param_CataPrincipal_1
                                  , $param_ResourceKey_2
                                  , $param_CataPrincipal_3
                                  , $param_String_4);
        }
        finally {
           // Releases the reply on every exit.
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Overload taking a principal, a ResourceKey and a GroupKey; a group takes the place of the
   * second principal, and groupKeyClass is loaded on first use by this overload, the five-argument
   * one or isPrincipalInGroup.
   */
  @SuppressWarnings("unchecked")
public boolean checkPermission(CataPrincipal $param_CataPrincipal_1
    , ResourceKey $param_ResourceKey_2
    , GroupKey $param_GroupKey_3)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so
        = _servant_preinvoke("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey"
                             , authorizationManagerClass == null
                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through the same three-argument overload.
        return this.checkPermission($param_CataPrincipal_1
                                    , $param_ResourceKey_2
                                    , $param_GroupKey_3);
      }
      try {
        // Copies the three value arguments together so any sharing among them survives.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_ResourceKey_2,$param_GroupKey_3}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        ResourceKey $param_ResourceKey_2_copy = (ResourceKey)_arguments[1];
        // Index 2 is the GroupKey copy.
        GroupKey $param_GroupKey_3_copy = (GroupKey)_arguments[2];

        return ((EJBAuthorizationManager)_so.servant).checkPermission($param_CataPrincipal_1_copy
                                                                                     , $param_ResourceKey_2_copy
                                                                                     , $param_GroupKey_3_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Same two declared exceptions, same order.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey", true);
          // Written in declaration order: principal, ResourceKey, GroupKey.
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_ResourceKey_2
                           , resourceKeyClass == null
                             ? resourceKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.ResourceKey")
                             : resourceKeyClass);
          // The GroupKey goes out as a value with groupKeyClass as its expected type.
          _out.write_value(( Serializable)$param_GroupKey_3
                           , groupKeyClass == null
                             ? groupKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.GroupKey")
                             : groupKeyClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from its repository id or reports the id as
           // unexpected.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends the original three arguments.
           return checkPermission($param_CataPrincipal_1
                                  , $param_ResourceKey_2
                                  , $param_GroupKey_3);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Widest overload: principal, ResourceKey, GroupKey, another principal and a String, marshalled
   * in that order, with all five copied together on the local branch.
   */
  @SuppressWarnings("unchecked")
public boolean checkPermission(CataPrincipal $param_CataPrincipal_1
    , ResourceKey $param_ResourceKey_2
    , GroupKey $param_GroupKey_3
    , CataPrincipal $param_CataPrincipal_4
    , String $param_String_5)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so
        = _servant_preinvoke("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue"
                             , authorizationManagerClass == null
                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                               : authorizationManagerClass);
      if (_so == null) {
        // Retry carries all five arguments unchanged.
        return this.checkPermission($param_CataPrincipal_1
                                    , $param_ResourceKey_2
                                    , $param_GroupKey_3
                                    , $param_CataPrincipal_4
                                    , $param_String_5);
      }
      try {
        // Five arguments in one array so copyObjects can keep any sharing between them, such as
        // both principals being one object.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_ResourceKey_2,$param_GroupKey_3,$param_CataPrincipal_4,$param_String_5}
                                               , _orb());
        // Indexes 0 to 4 follow the array literal above; casting a copy to the wrong type here
        // would fail with ClassCastException at run time.
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        ResourceKey $param_ResourceKey_2_copy = (ResourceKey)_arguments[1];
        GroupKey $param_GroupKey_3_copy = (GroupKey)_arguments[2];
        CataPrincipal $param_CataPrincipal_4_copy = (CataPrincipal)_arguments[3];
        String $param_String_5_copy = (String)_arguments[4];

        return ((EJBAuthorizationManager)_so.servant).checkPermission($param_CataPrincipal_1_copy
                                                                                     , $param_ResourceKey_2_copy
                                                                                     , $param_GroupKey_3_copy
                                                                                     , $param_CataPrincipal_4_copy
                                                                                     , $param_String_5_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Declared exceptions first, everything else wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
          // Five writes in declaration order; the server reads the same sequence.
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_ResourceKey_2
                           , resourceKeyClass == null
                             ? resourceKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.ResourceKey")
                             : resourceKeyClass);
          _out.write_value(( Serializable)$param_GroupKey_3
                           , groupKeyClass == null
                             ? groupKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.GroupKey")
                             : groupKeyClass);
          // The second principal comes after the GroupKey, matching the parameter list.
          _out.write_value(( Serializable)$param_CataPrincipal_4
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          // The trailing String is written as a boxed wide-string value, matching the
          // CORBA_WStringValue suffix of the operation name.
          _out.write_value($param_String_5
                           , stringClass == null
                             ? stringClass = _EJBAuthorizationManager_Stub.classForName("java.lang.String")
                             : stringClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Same two-id decision as the other overloads.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends all five arguments.
           return checkPermission($param_CataPrincipal_1
                                  , $param_ResourceKey_2
                                  , $param_GroupKey_3
                                  , $param_CataPrincipal_4
                                  , $param_String_5);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Overload taking a principal and two Strings; both Strings use stringClass and appear as two
   * CORBA_WStringValue parts of the mangled name. Since the name encodes every parameter type, it
   * cannot clash with the three-argument overloads that take a ResourceKey.
   */
  @SuppressWarnings("unchecked")
public boolean checkPermission(CataPrincipal $param_CataPrincipal_1
    , String $param_String_2
    , String $param_String_3)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so
        = _servant_preinvoke("checkPermission__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue"
                             , authorizationManagerClass == null
                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through the same overload with both Strings as given.
        return this.checkPermission($param_CataPrincipal_1
                                    , $param_String_2
                                    , $param_String_3);
      }
      try {
        // Both Strings are copied along with the principal in one call.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_String_2,$param_String_3}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        String $param_String_2_copy = (String)_arguments[1];
        // Index 2 is the second String.
        String $param_String_3_copy = (String)_arguments[2];

        return ((EJBAuthorizationManager)_so.servant).checkPermission($param_CataPrincipal_1_copy
                                                                                     , $param_String_2_copy
                                                                                     , $param_String_3_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Declared exceptions first, everything else wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermission__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", true);
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          // The two Strings look alike on the wire, so their order is the only thing that tells
          // the server which is which.
          _out.write_value($param_String_2
                           , stringClass == null
                             ? stringClass = _EJBAuthorizationManager_Stub.classForName("java.lang.String")
                             : stringClass);
          _out.write_value($param_String_3
                           , stringClass == null
                             ? stringClass = _EJBAuthorizationManager_Stub.classForName("java.lang.String")
                             : stringClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from its repository id or reports the id as
           // unexpected.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends the original arguments.
           return checkPermission($param_CataPrincipal_1
                                  , $param_String_2
                                  , $param_String_3);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Checks a List in one call and returns a BitSet; being the only method of this name, it is sent
   * under its plain name with no mangling.
   */
  @SuppressWarnings("unchecked")
public BitSet checkPermissions(CataPrincipal $param_CataPrincipal_1
    , List $param_List_2
    , CataPrincipal $param_CataPrincipal_3)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("checkPermissions"
                                             , authorizationManagerClass == null
                                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through the same method with the original list.
        return this.checkPermissions($param_CataPrincipal_1
                                     , $param_List_2
                                     , $param_CataPrincipal_3);
      }
      try {
        // The List is copied with the principals, so the servant works on its own copy of the
        // list.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_List_2,$param_CataPrincipal_3}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        List $param_List_2_copy = (List)_arguments[1];
        CataPrincipal $param_CataPrincipal_3_copy = (CataPrincipal)_arguments[2];

        BitSet result = ((EJBAuthorizationManager)_so.servant).checkPermissions($param_CataPrincipal_1_copy
                                                                                                , $param_List_2_copy
                                                                                                , $param_CataPrincipal_3_copy);
        // The BitSet result is copied back so the caller cannot alter the servant's instance.
        return (BitSet)Util.copyObject(result, _orb());
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Same two declared exceptions as checkPermission.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("checkPermissions", true);
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          // The List goes out as a value of declared type java.util.List; its elements are
          // serialized with it, so they must be serializable too.
          _out.write_value(( Serializable)$param_List_2
                           , listClass == null
                             ? listClass = _EJBAuthorizationManager_Stub.classForName("java.util.List")
                             : listClass);
          _out.write_value(( Serializable)$param_CataPrincipal_3
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Reads the reply body as a BitSet value with bitSetClass as its expected type and casts
          // it back.
          return (BitSet)_in.read_value(bitSetClass == null
                                        ? bitSetClass = _EJBAuthorizationManager_Stub.classForName("java.util.BitSet")
                                        : bitSetClass);
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from its repository id or reports the id as
           // unexpected.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends the original list.
           return checkPermissions($param_CataPrincipal_1
                                   , $param_List_2
                                   , $param_CataPrincipal_3);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Admin query over a principal and a PersonKey; not overloaded, so its operation name is the
   * Java method name unchanged.
   */
  @SuppressWarnings("unchecked")
public boolean isEllaviaAdmin(CataPrincipal $param_CataPrincipal_1
    , PersonKey $param_PersonKey_2)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("isEllaviaAdmin"
                                             , authorizationManagerClass == null
                                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through the same method.
        return this.isEllaviaAdmin($param_CataPrincipal_1
                                     , $param_PersonKey_2);
      }
      try {
        // The two arguments are copied together so any sharing between them is kept.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_PersonKey_2}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        PersonKey $param_PersonKey_2_copy = (PersonKey)_arguments[1];

        return ((EJBAuthorizationManager)_so.servant).isEllaviaAdmin($param_CataPrincipal_1_copy
                                                                                       , $param_PersonKey_2_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Declared exceptions first, everything else wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("isEllaviaAdmin", true);
          // The principal is written first and the PersonKey second, matching the parameter order.
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_PersonKey_2
                           , personKeyClass == null
                             ? personKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.PersonKey")
                             : personKeyClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from its repository id or reports the id as
           // unexpected.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends both arguments.
           return isEllaviaAdmin($param_CataPrincipal_1
                                   , $param_PersonKey_2);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Membership query over a principal, a PersonKey and a GroupKey, sharing personKeyClass with the
   * admin query and groupKeyClass with the GroupKey overloads of checkPermission.
   */
  @SuppressWarnings("unchecked")
public boolean isPrincipalInGroup(CataPrincipal $param_CataPrincipal_1
    , PersonKey $param_PersonKey_2
    , GroupKey $param_GroupKey_3)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("isPrincipalInGroup"
                                             , authorizationManagerClass == null
                                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through the same method.
        return this.isPrincipalInGroup($param_CataPrincipal_1
                                       , $param_PersonKey_2
                                       , $param_GroupKey_3);
      }
      try {
        // Copies the three arguments in one call to keep sharing between them.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_PersonKey_2,$param_GroupKey_3}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        PersonKey $param_PersonKey_2_copy = (PersonKey)_arguments[1];
        GroupKey $param_GroupKey_3_copy = (GroupKey)_arguments[2];

        return ((EJBAuthorizationManager)_so.servant).isPrincipalInGroup($param_CataPrincipal_1_copy
                                                                                         , $param_PersonKey_2_copy
                                                                                         , $param_GroupKey_3_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Declared exceptions first, everything else wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("isPrincipalInGroup", true);
          // Principal, PersonKey, GroupKey, written in parameter order.
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _out.write_value(( Serializable)$param_PersonKey_2
                           , personKeyClass == null
                             ? personKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.PersonKey")
                             : personKeyClass);
          _out.write_value(( Serializable)$param_GroupKey_3
                           , groupKeyClass == null
                             ? groupKeyClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.GroupKey")
                             : groupKeyClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from its repository id or reports the id as
           // unexpected.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends all three arguments.
           return isPrincipalInGroup($param_CataPrincipal_1
                                     , $param_PersonKey_2
                                     , $param_GroupKey_3);
        }
        finally {
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

  /**
   * Takes two principals and answers with a boolean; both are written with cataPrincipalClass,
   * which the first write loads if no earlier call has.
   */
  @SuppressWarnings("unchecked")
public boolean isTempPassword(CataPrincipal $param_CataPrincipal_1
    , CataPrincipal $param_CataPrincipal_2)
    throws RemoteException
          ,com.ellavia.memsvc.CataInsufficientPrivilegeException
          ,com.ellavia.memsvc.CataSecurityException
  {
    if(Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("isTempPassword"
                                             , authorizationManagerClass == null
                                               ? authorizationManagerClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.impl.EJBAuthorizationManager")
                                               : authorizationManagerClass);
      if (_so == null) {
        // Retry through the same method.
        return this.isTempPassword($param_CataPrincipal_1
                                   , $param_CataPrincipal_2);
      }
      try {
        // Both principals are copied together, so one object passed twice yields one shared copy.
        Object[] _arguments = Util.copyObjects(new Object[]{$param_CataPrincipal_1,$param_CataPrincipal_2}
                                               , _orb());
        CataPrincipal $param_CataPrincipal_1_copy = (CataPrincipal)_arguments[0];
        CataPrincipal $param_CataPrincipal_2_copy = (CataPrincipal)_arguments[1];

        return ((EJBAuthorizationManager)_so.servant).isTempPassword($param_CataPrincipal_1_copy
                                                                                     , $param_CataPrincipal_2_copy);
      }
      catch (Throwable ex) {
        Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
        // Declared exceptions first, everything else wrapped.
        if (ex2 instanceof CataInsufficientPrivilegeException) {
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
        } else if (ex2 instanceof CataSecurityException) {
          throw (com.ellavia.memsvc.CataSecurityException)ex2;
        } else throw Util.wrapException(ex2);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("isTempPassword", true);
          _out.write_value(( Serializable)$param_CataPrincipal_1
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          // The second principal follows the first; their order is all that tells them apart on
          // the wire.
          _out.write_value(( Serializable)$param_CataPrincipal_2
                           , cataPrincipalClass == null
                             ? cataPrincipalClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataPrincipal")
                             : cataPrincipalClass);
          _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
          // Success reply is the single boolean.
          return _in.read_boolean();
        }
        catch(ApplicationException _ax) {
           _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
           String id = _in.read_string();
           // Rebuilds the declared exception from its repository id or reports the id as
           // unexpected.
           if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
             throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(insufficientPrivilegeClass == null
                                                                                            ? insufficientPrivilegeClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")
                                                                                            : insufficientPrivilegeClass
                                                                                          );
           else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
             throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(securityExceptionClass == null
                                                                              ? securityExceptionClass = _EJBAuthorizationManager_Stub.classForName("com.ellavia.memsvc.CataSecurityException")
                                                                              : securityExceptionClass
                                                                            );
           else throw new UnexpectedException(id);
        }
        catch(RemarshalException _rx) {
           // Retry resends both principals.
           return isTempPassword($param_CataPrincipal_1
                                 , $param_CataPrincipal_2);
        }
        finally {
           // Releases the reply on every exit.
           _releaseReply(_in);
        }
      }
      catch(SystemException _sx) {
        // Mapped to RemoteException like the other operations.
        throw Util.mapSystemException(_sx);
      }
    }
  }

    // Helper methods
    private static Class classForName(String s) {
        // Class.forName with one argument resolves the name through the loader that defined this
        // stub and initialises the class if it is not yet initialised.
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, an Error that no method has to
            // declare; it passes the SystemException catch on the remote branch, and on the local
            // branch the preinvoke lookup runs before the try, so it reaches the caller unchanged.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
