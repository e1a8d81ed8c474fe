package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;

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
 * Client stub for EJBAccessControlManager. Each call goes through the ORB when the target is
 * remote, or straight to the servant when it lives in the same ORB, with arguments and results
 * copied.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

    public CataPrincipal getPrincipal(CataPrincipal principal, PersonKey key) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
    try {
      if(!Util.isLocal(this)) {
        // Remote call through the ORB
        try {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
            // The operation name has to match the name the server side dispatches on. The true
            // flag means a reply is expected.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
            Class cls = class$4;
            if(cls == null)
              try {
                // Class objects are looked up once and cached in the static fields. Concurrent
                // first calls resolve the same Class, so racing writes do no harm.
                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception) {
                // A missing class means the deployment is broken, so it is raised as an Error
                // rather than a checked exception.
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
              }
            class$4 = cls;
            // Sent as a value type, so CataPrincipal must be Serializable or this cast fails.
            out.write_value((Serializable)principal, cls);
            cls = class$13;
            if(cls == null)
              try {
                cls = Class.forName("com.ellavia.memsvc.PersonKey");
              } catch (ClassNotFoundException classnotfoundexception1) {
                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
              }
            class$13 = cls;
            out.write_value(key, cls);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            if(class$4 == null) {
              Class cls1;
              try {
                cls1 = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception2) {
                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
              }
              class$4 = cls1;
            }
            return (com.ellavia.memsvc.CataPrincipal) in.read_value(class$4);
          } catch (ApplicationException applicationexception) {
            in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
            // The repository id comes first in the reply and picks which exception type to read.
            // The exception value follows it.
            String exceptionId = in.read_string();
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class cls2;
              if(class$10 == null) {
                try {
                  cls2 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException classnotfoundexception3) {
                  throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                }
                class$10 = cls2;
              }
              throw (CataInsufficientPrivilegeException)in.read_value(class$10);
            } 
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
              Class cls3;
              if(class$11 == null) {
                try {
                  cls3 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                } catch (ClassNotFoundException classnotfoundexception4) {
                  throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                }
                class$11 = cls3;
              }
              throw (CataSecurityException)in.read_value(class$11);
            } 
            else {
              // An id matching neither declared exception is reported as UnexpectedException
              // carrying that id.
              throw new UnexpectedException(exceptionId);
            }
          } catch (RemarshalException remarshalexception) {
            // The ORB asked for the request to be sent again. The recursive call restarts from the
            // isLocal check, so a retry can land on the local path.
            return getPrincipal(principal, key);
          } finally {
            // Releases the reply stream on every exit, including after an application exception
            // has been read from it.
            _releaseReply(in);
          }
        } catch (SystemException systemexception) {
          // CORBA system exceptions surface to callers as RMI exceptions, keeping the
          // RemoteException contract.
          throw Util.mapSystemException(systemexception);
        }
      }
      // Local call straight to the servant, with arguments and results copied
      Class cls = class$1;
      if(cls == null) {
        try {
          cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException classnotfoundexception) {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        class$1 = cls;
      }
      ServantObject servantobject;
      servantobject = _servant_preinvoke("getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", cls);
      boolean flag = servantobject == null;
      // No servant was handed back, so it cannot be called in-process. Recursing re-runs the
      // isLocal check and normally falls to the remote path.
      if(flag)
        return getPrincipal(principal, key);
      try {
        Object copies[] = {
          principal, key
        };
        // Both arguments are copied in one call so the servant gets by-value copies, the same as
        // over the wire, and cannot change the caller's objects.
        copies = Util.copyObjects(copies, _orb());
        CataPrincipal cataprincipal = (CataPrincipal)copies[0];
        PersonKey personkey = (PersonKey)copies[1];
        CataPrincipal result = ((EJBAccessControlManager)servantobject.servant).getPrincipal(cataprincipal, personkey);
        // The result is copied too, so the caller never holds an object the servant still refers
        // to.
        CataPrincipal cataprincipal1 = (CataPrincipal)Util.copyObject(result, _orb());
        CataPrincipal cataprincipal2 = cataprincipal1;
        return cataprincipal2;
      } catch (Throwable throwable) {
        // Exceptions are copied like results. The two declared types are rethrown as they are;
        // anything else goes to Util.wrapException.
        Object exceptionCopy = Util.copyObject(throwable, _orb());
        if(exceptionCopy instanceof CataInsufficientPrivilegeException)
          throw (CataInsufficientPrivilegeException)exceptionCopy;
        if(exceptionCopy instanceof CataSecurityException)
          throw (CataSecurityException)exceptionCopy;
        else
          throw Util.wrapException((Throwable)exceptionCopy);
      } finally {
        // Must run on every path once _servant_preinvoke returned a servant, or that servant is
        // not released.
        _servant_postinvoke(servantobject);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
}

/**
 * String overload of getPrincipal. The name travels as a wide-string value, as the operation name
 * shows, and the call goes through the same remote and local paths.
 */
public CataPrincipal getPrincipal(CataPrincipal principal, String name) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
    try {
      if(!Util.isLocal(this)) {
        // Remote call through the ORB
        try {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
            Class cls = class$4;
            if(cls == null)
              try {
                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception) {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
              }
            class$4 = cls;
            out.write_value((Serializable)principal, cls);
            cls = class$7;
            if(cls == null)
              try {
                cls = Class.forName("java.lang.String");
              } catch (ClassNotFoundException classnotfoundexception1) {
                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
              }
            class$7 = cls;
            out.write_value(name, cls);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            if(class$4 == null) {
              Class cls1;
              try {
                cls1 = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception2) {
                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
              }
              class$4 = cls1;
            }
            return (com.ellavia.memsvc.CataPrincipal) in.read_value(class$4);
          } catch (ApplicationException applicationexception) {
            in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
            String exceptionId = in.read_string();
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class cls2;
              if(class$10 == null) {
                try {
                  cls2 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException classnotfoundexception3) {
                  throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                }
                class$10 = cls2;
              }
              throw (CataInsufficientPrivilegeException)in.read_value(class$10);
            } 
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
              Class cls3;
              if(class$11 == null) {
                try {
                  cls3 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                } catch (ClassNotFoundException classnotfoundexception4) {
                  throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                }
                class$11 = cls3;
              }
              throw (CataSecurityException)in.read_value(class$11);
            } 
            else {
              throw new UnexpectedException(exceptionId);
            }
          } catch (RemarshalException remarshalexception) {
            return getPrincipal(principal, name);
          } finally {
            _releaseReply(in);
          }
        } catch (SystemException systemexception) {
          throw Util.mapSystemException(systemexception);
        }
      }
      // Local call straight to the servant, with arguments and results copied
      Class cls = class$1;
      if(cls == null) {
        try {
          cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException classnotfoundexception) {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        class$1 = cls;
      }
      ServantObject servantobject;
      servantobject = _servant_preinvoke("getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", cls);
      boolean flag = servantobject == null;
      if(flag)
        return getPrincipal(principal, name);
      try {
        Object copies[] = {
          principal, name
        };
        copies = Util.copyObjects(copies, _orb());
        CataPrincipal cataprincipal = (CataPrincipal)copies[0];
        String nameCopy = (String)copies[1];
        CataPrincipal result = ((EJBAccessControlManager)servantobject.servant).getPrincipal(cataprincipal, nameCopy);
        CataPrincipal cataprincipal1 = (CataPrincipal)Util.copyObject(result, _orb());
        CataPrincipal cataprincipal2 = cataprincipal1;
        return cataprincipal2;
      } catch (Throwable throwable) {
        Object exceptionCopy = Util.copyObject(throwable, _orb());
        if(exceptionCopy instanceof CataInsufficientPrivilegeException)
          throw (CataInsufficientPrivilegeException)exceptionCopy;
        if(exceptionCopy instanceof CataSecurityException)
          throw (CataSecurityException)exceptionCopy;
        else
          throw Util.wrapException((Throwable)exceptionCopy);
      } finally {
        _servant_postinvoke(servantobject);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
}

    // Cached class lookups used for marshalling
    static Class class$1;
    static Class class$4;
    static Class class$7;
    static Class class$10;
    static Class class$11;
    static Class class$13;
}
