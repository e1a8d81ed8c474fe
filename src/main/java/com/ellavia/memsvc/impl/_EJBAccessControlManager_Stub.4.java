package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each call goes straight to the servant
 * when it lives in the same ORB, and otherwise marshals a request. Both paths copy arguments and
 * results so that callers always get pass-by-value behaviour.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

  public void addPrincipalToResource (CataPrincipal requestorPrin, ResourceKey res, PersonKey pp, GroupKey grp, String domain, String access, int type)
  throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
   try {
    if (Util.isLocal(this)) {
      // This is the mangled operation name that the Java-to-IDL mapping gives overloaded methods:
      // the name plus each parameter's IDL type. String maps to CORBA_WStringValue and int maps to
      // long. It must match the name sent on line 98 and the one the skeleton dispatches on, so
      // changing the parameter list changes it.
      String opName = "addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long";
      // Lazily cached class lookup. If two threads race on the first call, both only repeat the
      // lookup and store the same Class.
      Class _ifCls = class$1;
      if (_ifCls == null) {
        try {
          _ifCls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
        class$1 = _ifCls;
      }
      // A null result means the servant cannot be used locally for this call. Calling the method
      // again restarts the choice at isLocal.
      ServantObject so = _servant_preinvoke(opName, _ifCls);
      if (so == null) {
        addPrincipalToResource (requestorPrin, res, pp, grp, domain, access, type);
        return;
      }
      try {
        CataPrincipal requestorPrinCopy = null;
        ResourceKey resCopy = null;
        PersonKey ppCopy = null;
        GroupKey grpCopy = null;
        Object[] args;
        String domainCopy = null;
        String accessCopy = null;

        // Only the six object arguments are copied, because the primitive type needs no copy.
        // Copying them in one call keeps objects that are shared between arguments shared in the
        // copies. It also means the servant never sees later changes the caller makes to its
        // originals.
        args = new Object[6];
        args[0] = requestorPrin;
        args[1] = res;
        args[2] = pp;
        args[3] = grp;
        args[4] = domain;
        args[5] = access;
        args = (Object[]) Util.copyObjects(args, _orb());

        requestorPrinCopy = (CataPrincipal)args[0];
        resCopy = (ResourceKey)args[1];
        ppCopy = (PersonKey)args[2];
        grpCopy = (GroupKey)args[3];
        domainCopy = (String)args[4];
        accessCopy = (String)args[5];
        ((EJBAccessControlManager)so.servant).addPrincipalToResource (requestorPrinCopy, resCopy, ppCopy, grpCopy, domainCopy, accessCopy, type);
      } catch (Throwable th) { Throwable th1 = (Throwable)Util.copyObject(th, _orb());
        if (th1 instanceof CataInsufficientPrivilegeException) {
          throw (CataInsufficientPrivilegeException)th1;
        }
        if (th1 instanceof CataNotFoundException) {
          throw (CataNotFoundException)th1;
        }
        if (th1 instanceof CataDuplicateException) {
          throw (CataDuplicateException)th1;
        }
        if (th1 instanceof CataSecurityException) {
          throw (CataSecurityException)th1;
        }
        if (th1 instanceof TXSerializedAccessException) {
          throw (TXSerializedAccessException)th1;
        }
        throw Util.wrapException(th1);
      } // end of catch
      finally {
        // Every preinvoke that returned a servant needs a matching postinvoke, including when the
        // servant throws.
        _servant_postinvoke(so);
      } // end of finally
      // Ends the local path so it never falls through into remote marshalling.
      return;
    }

    try {
      // Stays null until a reply stream exists; _releaseReply below accepts null.
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // The second argument asks for a response, so exceptions from the server come back to this
        // call.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long", true);
        // This cast throws ClassCastException when the principal's class is not Serializable,
        // before anything is sent.
        Serializable _tmpLocal0 = (Serializable) requestorPrin;
        Class _cls0 = class$4;
        if (_cls0 == null) {
          try {
            _cls0 = Class.forName("com.ellavia.memsvc.CataPrincipal");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$4 = _cls0;
        }
        _out.write_value(_tmpLocal0, _cls0);
        Class _cls1 = class$5;
        if (_cls1 == null) {
          try {
            _cls1 = Class.forName("com.ellavia.memsvc.ResourceKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$5 = _cls1;
        }
        _out.write_value(res, _cls1);
        Class _cls2 = class$13;
        if (_cls2 == null) {
          try {
            _cls2 = Class.forName("com.ellavia.memsvc.PersonKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$13 = _cls2;
        }
        _out.write_value(pp, _cls2);
        Class _cls3 = class$6;
        if (_cls3 == null) {
          try {
            _cls3 = Class.forName("com.ellavia.memsvc.GroupKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$6 = _cls3;
        }
        _out.write_value(grp, _cls3);
        Class _cls4 = class$7;
        if (_cls4 == null) {
          try {
            _cls4 = Class.forName("java.lang.String");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$7 = _cls4;
        }
        _out.write_value(domain, _cls4);
        // Both String parameters share the class$7 cache slot.
        Class _cls5 = class$7;
        if (_cls5 == null) {
          try {
            _cls5 = Class.forName("java.lang.String");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$7 = _cls5;
        }
        _out.write_value(access, _cls5);
        // An int is written as an IDL long, which is 32 bits. The write order must match the
        // server's read order: principal, resource, person, group, domain, access, type.
        _out.write_long(type);
        // The operation is void, so the reply body is not read.
        _invoke(_out);
        return;
      } catch (ApplicationException e) {
        _in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
        // The reply starts with the exception's repository ID. Under the mapping, a trailing
        // "Exception" becomes "Ex". For example, CataNotFoundException becomes
        // IDL:com/ellavia/memsvc/CataNotFoundEx:1.0.
        String _id = _in.read_string();
        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
          Class _cls0 = class$10;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$10 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataInsufficientPrivilegeException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
          Class _cls0 = class$8;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$8 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataNotFoundException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
          Class _cls0 = class$9;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataDuplicateException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$9 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataDuplicateException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
          Class _cls0 = class$11;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataSecurityException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$11 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataSecurityException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
          Class _cls0 = class$12;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$12 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (TXSerializedAccessException)_value;
        }
        
        // An ID that matches no declared exception is reported with the raw ID as the message.
        throw new UnexpectedException(_id);
      } catch (RemarshalException re) {
        // The request has to be resent. Calling the method again re-marshals everything from the
        // caller's original arguments.
        addPrincipalToResource (requestorPrin, res, pp, grp, domain, access, type);
      } finally {
        _releaseReply(_in);
      } // end of finally
    } catch (SystemException ex) {
      // CORBA system exceptions are turned into RemoteException subclasses.
      throw Util.mapSystemException(ex);
    } // end of catch
   } catch (Throwable undeclared$) {
     // Every throwable from both paths ends up here, including the declared checked exceptions.
     throw rethrow$(undeclared$);
   }
  }

  /**
   * Creates a group and returns its key. It follows the same local and remote split as
   * addPrincipalToResource. The plain operation name is the form the mapping gives a method that
   * is not overloaded.
   */
  public GroupKey createGroup (CataPrincipal requestorPrin, Group pg)
  throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
   try {
    if (Util.isLocal(this)) {
      String opName = "createGroup";
      Class _ifCls = class$1;
      if (_ifCls == null) {
        try {
          _ifCls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
        class$1 = _ifCls;
      }
      ServantObject so = _servant_preinvoke(opName, _ifCls);
      if (so == null) {
        // A null servant means the call starts over through isLocal.
        return createGroup (requestorPrin, pg);
      }
      try {
        CataPrincipal requestorPrinCopy = null;
        Group pgCopy = null;
        GroupKey _result;
        Object[] args;

        args = new Object[2];
        args[0] = requestorPrin;
        args[1] = pg;
        args = (Object[]) Util.copyObjects(args, _orb());

        requestorPrinCopy = (CataPrincipal)args[0];
        pgCopy = (Group)args[1];
        _result = ((EJBAccessControlManager)so.servant).createGroup (requestorPrinCopy, pgCopy);
        // The returned key is copied as well, so the caller cannot alias a key that the servant
        // still holds.
        _result = (GroupKey) Util.copyObject(_result, _orb());
        return _result;
      } catch (Throwable th) { Throwable th1 = (Throwable)Util.copyObject(th, _orb());
        if (th1 instanceof CataInsufficientPrivilegeException) {
          throw (CataInsufficientPrivilegeException)th1;
        }
        if (th1 instanceof CataNotFoundException) {
          throw (CataNotFoundException)th1;
        }
        if (th1 instanceof CataDuplicateException) {
          throw (CataDuplicateException)th1;
        }
        if (th1 instanceof CataSecurityException) {
          throw (CataSecurityException)th1;
        }
        if (th1 instanceof TXSerializedAccessException) {
          throw (TXSerializedAccessException)th1;
        }
        throw Util.wrapException(th1);
      } // end of catch
      finally {
        _servant_postinvoke(so);
      } // end of finally
    }

    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // Must match the opName used on the local path.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createGroup", true);
        Serializable _tmpLocal0 = (Serializable) requestorPrin;
        Class _cls0 = class$4;
        if (_cls0 == null) {
          try {
            _cls0 = Class.forName("com.ellavia.memsvc.CataPrincipal");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$4 = _cls0;
        }
        _out.write_value(_tmpLocal0, _cls0);
        Class _cls1 = class$14;
        if (_cls1 == null) {
          try {
            _cls1 = Class.forName("com.ellavia.memsvc.Group");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$14 = _cls1;
        }
        _out.write_value(pg, _cls1);
        // _in is stored before the result is read, so the finally block releases the reply stream
        // even if reading the GroupKey fails.
        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
        Class _cls2 = class$6;
        if (_cls2 == null) {
          try {
            _cls2 = Class.forName("com.ellavia.memsvc.GroupKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          class$6 = _cls2;
        }
        // The result is read as a value of type GroupKey, and the cast on the next line fails if
        // the server sent some other type.
        Object _cast2 = _in.read_value(_cls2);
        GroupKey _result = (GroupKey)_cast2;
        return _result;
      } catch (ApplicationException e) {
        _in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
        String _id = _in.read_string();
        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
          Class _cls0 = class$10;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$10 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataInsufficientPrivilegeException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
          Class _cls0 = class$8;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$8 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataNotFoundException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
          Class _cls0 = class$9;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataDuplicateException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$9 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataDuplicateException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
          Class _cls0 = class$11;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataSecurityException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$11 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataSecurityException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
          Class _cls0 = class$12;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            class$12 = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (TXSerializedAccessException)_value;
        }
        
        throw new UnexpectedException(_id);
      } catch (RemarshalException re) {
        // The retry returns the result of the resent request.
        return createGroup (requestorPrin, pg);
      } finally {
        _releaseReply(_in);
      } // end of finally
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    } // end of catch
   } catch (Throwable undeclared$) {
     throw rethrow$(undeclared$);
   }
  }

  /**
   * Class caches that are shared across methods. For example, class$6 (GroupKey) serves as an
   * argument type in addPrincipalToResource and as the result type in createGroup.
   */
  static Class class$1;
  static Class class$6;
  
  static Class class$5;
  static Class class$4;
  static Class class$7;
  static Class class$8;
  static Class class$9;
  static Class class$10;
  static Class class$11;
  static Class class$12;
  static Class class$14;
  static Class class$13;
}
