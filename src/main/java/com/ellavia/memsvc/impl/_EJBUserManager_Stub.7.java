package com.ellavia.memsvc.impl;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for the EJB user manager. Each call goes to a co-located
 * servant when one is available and otherwise over the wire, mapping remote
 * exceptions back to their Java types.
 */
public class _EJBUserManager_Stub extends Stub implements com.ellavia.memsvc.impl.EJBUserManager {

  // Classes used for marshalling, resolved on first use.
  static Class class$1;
  static Class class$4;
  static Class class$6;
  static Class class$7;
  static Class class$8;
  static Class class$10;
  static Class class$18;
  static Class class$21;
  static Class class$22;

  /**
   * Fetches the list of supported job types.
   *
   * @return The array of job-type names. 
   */
  public java.lang.String[] getJobTypeList() throws java.rmi.RemoteException {
    try {
      // The co-located path calls the servant's object directly instead of sending a request. It
      // still copies values so that callers see the same pass-by-value behaviour as over the wire.
      if (Util.isLocal(this)) {
        Class c = class$1;
        if (c == null) {
          try {
            c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          class$1 = c;
        }
        // A null ServantObject means the servant can't be used for this call. Calling the method
        // again re-checks isLocal and may take the remote path instead.
        ServantObject so = _servant_preinvoke("_get_jobTypeList", c);
        if (so == null)
          return getJobTypeList();

        try {
          EJBUserManager origin = (EJBUserManager) so.servant;
          java.lang.String[] result 
            = origin.getJobTypeList();
          // The result is copied so the caller cannot change the servant's own array.
          return (java.lang.String[]) Util.copyObject(result,
            _orb());
        } catch (Throwable thrw$) {
          // The copied exception is wrapped because this method declares no application exceptions
          // besides RemoteException.
          Throwable thw$ = (Throwable) Util.copyObject(thrw$, _orb());
          throw Util.wrapException(thw$);
        } finally {
          // This must run after every successful preinvoke, including when the servant throws.
          _servant_postinvoke(so);
        }
      }

      try
      {
        org.omg.CORBA_2_3.portable.InputStream in$ = null;
        {
          OutputStream out$ = null;
          try
          {
            // The operation name must match the name the server side dispatches on. A Java getter
            // maps to an IDL attribute read, hence the "_get_" prefix.
            out$ = _request("_get_jobTypeList", true);
            in$ = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out$);
            Class c = class$18;
            if (c == null) {
              try {
                // Class.forName needs the binary name of String[] rather than the source form
                // "String[]".
                c = Class.forName("[Ljava.lang.String;");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              class$18 = c;
            }
            String[] $result = (String[]) in$.read_value(c);
            return $result;
          }
          catch (ApplicationException ex$)
          {
            in$ = (org.omg.CORBA_2_3.portable.InputStream) ex$.getInputStream ();
            // An application exception reply starts with the repository ID. This method declares
            // no such exceptions, so any ID is reported as unexpected.
            String id$ = in$.read_string ();
            throw new UnexpectedException(id$);
          }
          catch (RemarshalException rm$)
          {
            // The ORB asked for the request to be sent again.
            return getJobTypeList();
          }
          finally
          {
            // Returns the reply stream to the ORB whether the call returned a value or threw.
            _releaseReply (in$);
          }
        }
      }
      catch (SystemException ex$)
      {
        // ORB system exceptions are turned into the matching RemoteException subclasses.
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
    try {
      if (Util.isLocal(this)) {
        Class c = class$1;
        if (c == null) {
          try {
            c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          class$1 = c;
        }
        ServantObject so = _servant_preinvoke("getPreferences", c);
        if (so == null)
          return getPreferences(caller, key);

        try {
          EJBUserManager origin = (EJBUserManager) so.servant;
          // Both arguments are copied in one call so that any object shared between them stays
          // shared in the copies.
          Object arguments$[] = Util.copyObjects(new Object[] {
            caller, key}, _orb());
          com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal) arguments$[0];
          java.lang.String _java_lang_string = (java.lang.String) arguments$[1];
          java.util.Set result 
            = origin.getPreferences(_cataprincipal,_java_lang_string);
          return (java.util.Set) Util.copyObject(result,
            _orb());
        } catch (Throwable thrw$) {
          // Declared application exceptions are rethrown as their own types. Anything else is
          // wrapped.
          Throwable thw$ = (Throwable) Util.copyObject(thrw$, _orb());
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
            // The arguments must be written in the same order the server reads them: caller first,
            // then key.
            out$ = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPreferences", true);
            Class principalClass = class$4;
            if (principalClass == null) {
              try {
                principalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              class$4 = principalClass;
            }
            // The caller must be Serializable; otherwise this cast throws ClassCastException
            // before anything is sent.
            out$.write_value(
              (Serializable) caller,
              principalClass); 
            Class stringClass = class$6;
            if (stringClass == null) {
              try {
                stringClass = Class.forName("java.lang.String");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              class$6 = stringClass;
            }
            out$.write_value(
              key,
              stringClass); 
            in$ = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out$);
            Class setClass = class$21;
            if (setClass == null) {
              try {
                setClass = Class.forName("java.util.Set");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              class$21 = setClass;
            }
            java.util.Set $result = (java.util.Set) in$.read_value(setClass); 
            return $result;
          }
          catch (ApplicationException ex$)
          {
            in$ = (org.omg.CORBA_2_3.portable.InputStream) ex$.getInputStream ();
            String id$ = in$.read_string ();
            // These repository IDs must match the ones the server writes for each exception. An
            // unknown ID becomes UnexpectedException.
            if (id$.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class c = class$7;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                class$7 = c;
              }
              // The exception value follows the repository ID in the same stream and is read as
              // the matching Java class.
              throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in$.read_value(c); 
            }
            else if (id$.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
              Class c = class$8;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                class$8 = c;
              }
              throw (com.ellavia.memsvc.CataNotFoundException)in$.read_value(c); 
            }
            else if (id$.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
              Class c = class$10;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataSecurityException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                class$10 = c;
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
    try {
      if (Util.isLocal(this)) {
        Class c = class$1;
        if (c == null) {
          try {
            c = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          class$1 = c;
        }
        // The operation name carries the parameter type, so it must stay identical to the name the
        // server registers for this method.
        ServantObject so = _servant_preinvoke("getServiceList__com_ellavia_memsvc_CataPrincipal", c);
        if (so == null)
          return getServiceList(caller);

        try {
          EJBUserManager origin = (EJBUserManager) so.servant;
          // The principal is copied so the servant cannot change the caller's object.
          com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal) Util
            .copyObject(caller, _orb());
          java.util.Enumeration result 
            = origin.getServiceList(_cataprincipal);
          // The enumeration is copied, so the caller gets its own instance rather than the
          // servant's.
          return (java.util.Enumeration) Util.copyObject(result,
            _orb());
        } catch (Throwable thrw$) {
          Throwable thw$ = (Throwable) Util.copyObject(thrw$, _orb());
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
            out$ = (org.omg.CORBA_2_3.portable.OutputStream) _request("getServiceList__com_ellavia_memsvc_CataPrincipal", true);
            Class principalClass = class$4;
            if (principalClass == null) {
              try {
                principalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              class$4 = principalClass;
            }
            out$.write_value(
              (Serializable) caller,
              principalClass); 
            in$ = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out$);
            Class enumerationClass = class$22;
            if (enumerationClass == null) {
              try {
                enumerationClass = Class.forName("java.util.Enumeration");
              } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }
              class$22 = enumerationClass;
            }
            // The reply is read as a value of type Enumeration, so the server must send a
            // serializable implementation.
            java.util.Enumeration $result = (java.util.Enumeration) in$.read_value(enumerationClass); 
            return $result;
          }
          catch (ApplicationException ex$)
          {
            in$ = (org.omg.CORBA_2_3.portable.InputStream) ex$.getInputStream ();
            String id$ = in$.read_string ();
            if (id$.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class c = class$7;
              if (c == null) {
                try {
                  c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException e) {
                  throw new NoClassDefFoundError(e.getMessage());
                }
                class$7 = c;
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

}
