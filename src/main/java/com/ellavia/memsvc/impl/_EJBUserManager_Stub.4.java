package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.service.ServiceException;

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
 * RMI/IIOP client stub for {@link EJBUserManager}.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager
{

  public PersonKey createUser(CataPrincipal p0, User u0) throws RemoteException, CataInsufficientPrivilegeException, CataNullFieldException, CataDuplicateException, CataInvalidDataException, ServiceException, CataSecurityException, TXSerializedAccessException    {
    try {
      if (!Util.isLocal(this)) {
          try {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            // The operation name must match the server skeleton exactly, and true asks the ORB to
            // wait for a reply.
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("createUser",true);
            // The cast is needed because write_value takes a Serializable; a CataPrincipal
            // implementation that is not serializable fails here with a ClassCastException.
            _out.write_value((Serializable)p0, CataPrincipal.class);
            _out.write_value(u0, User.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
            return (PersonKey)_in.read_value(PersonKey.class);
          } catch (ApplicationException _ex) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            // Each repository ID must match the one the server writes for that exception; an ID
            // not listed here surfaces as UnexpectedException.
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
              // Runs on success, on exceptions and before the retry returns, so the ORB always
              // gets its reply stream back.
              this._releaseReply(_in);
            }
          } catch (SystemException _ex) {
              // Maps CORBA system exceptions to RemoteException subclasses so callers see only the
              // declared Java exceptions.
              throw Util.mapSystemException(_ex);
          }
        }
        else{
            // A null ServantObject means the servant cannot be called in-process right now, so the
            // call starts over and isLocal is checked again.
            ServantObject _so = this._servant_preinvoke("createUser",EJBUserManager.class);
            if (_so == null)
                return createUser(p0, u0);
            try {
                // Both arguments are copied in one call so the servant cannot change the caller's
                // objects, and a reference shared between them stays shared.
                Object[] __o = Util.copyObjects(new Object[] {p0, u0}, _orb());
                CataPrincipal p0Copy = (CataPrincipal)__o[0];
                User u0Copy = (User)__o[1];
                PersonKey __result = ((EJBUserManager)_so.servant).createUser(p0Copy, u0Copy);
                // The result is copied too, keeping pass-by-value semantics the same as the remote
                // path.
                return (PersonKey)Util.copyObject(__result, _orb());
                    } catch (Throwable __ex) {
                // The exception is copied before it is thrown so the caller never holds the
                // servant's own instance.
                Throwable __exCopy = (Throwable)Util.copyObject(__ex, _orb());
                // instanceof also matches subclasses, so a subtype placed below its supertype in
                // this chain would never be reached.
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
                // Any exception not declared by createUser is wrapped rather than thrown as it is.
                throw Util.wrapException(__exCopy);
            } finally {
                // Must pair with _servant_preinvoke on every path, including when the servant
                // throws.
                this._servant_postinvoke(_so);
            }
        }
        } catch (Throwable exc) {
            throw rethrow$(exc);
        }
  }

  public void deleteUser(CataPrincipal p0, PersonKey k0) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException    {
    try {
      if (!Util.isLocal(this)) {
          try {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            // This name encodes the parameter types and must equal the server's operation name
            // character for character.
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("deleteUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey",true);
            _out.write_value((Serializable)p0, CataPrincipal.class);
            _out.write_value(k0, PersonKey.class);
            this._invoke(_out);
            return;
          } catch (ApplicationException _ex) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
            String _id = _in.read_string();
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
              // The retried call has already done the work, so this path only returns.
              return;
          } finally {
              this._releaseReply(_in);
            }
          } catch (SystemException _ex) {
              throw Util.mapSystemException(_ex);
          }
        }
        else{
            // Uses the same encoded operation name as the remote request.
            ServantObject _so = this._servant_preinvoke("deleteUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey",EJBUserManager.class);
            if (_so == null) {
                deleteUser(p0, k0);
                return;
            }
            try {
                Object[] __o = Util.copyObjects(new Object[] {p0, k0}, _orb());
                CataPrincipal p0Copy = (CataPrincipal)__o[0];
                PersonKey k0Copy = (PersonKey)__o[1];
                ((EJBUserManager)_so.servant).deleteUser(p0Copy, k0Copy);
                return;
                    } catch (Throwable __ex) {
                Throwable __exCopy = (Throwable)Util.copyObject(__ex, _orb());
                if (__exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)__exCopy;
                else if (__exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)__exCopy;
                else if (__exCopy instanceof TXSerializedAccessException)
                    throw (TXSerializedAccessException)__exCopy;
                throw Util.wrapException(__exCopy);
            } finally {
                // Must pair with _servant_preinvoke on every path, including when the servant
                // throws.
                this._servant_postinvoke(_so);
            }
        }
        } catch (Throwable exc) {
            throw rethrow$(exc);
        }
  }

} // class _EJBUserManager_Stub
