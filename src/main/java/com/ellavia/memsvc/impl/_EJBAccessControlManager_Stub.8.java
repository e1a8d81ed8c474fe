package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.OrganizationKey;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import java.util.Enumeration;

import org.omg.CORBA.SystemException;

/**
* The proxy for the EJBAccessControlManager Object.
*/
public class _EJBAccessControlManager_Stub extends 
  javax.rmi.CORBA.Stub
  implements com.ellavia.memsvc.impl.EJBAccessControlManager
{
  /**
   * Runs getGroup on the remote or co-located EJBAccessControlManager, marshalling arguments and
   * results by value.
   */
  public Group getGroup(CataPrincipal arg0, 
                        String arg1, 
                        String arg2)
    throws java.rmi.RemoteException, CataInsufficientPrivilegeException, 
                                     CataNotFoundException, 
                                     CataSecurityException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        // Only a RemarshalException repeats the loop; every other path returns or throws.
        while (true) {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            // The operation name encodes the parameter types and must match the one the server
            // side expects.
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", true);
            _out.write_value((Serializable)arg0, CataPrincipal.class);
            _out.write_value(arg1, String.class);
            _out.write_value(arg2, String.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
            com.ellavia.memsvc.Group _result = (com.ellavia.memsvc.Group)_in.read_value(Group.class);
            return _result;
          } catch (org.omg.CORBA.portable.ApplicationException _ax) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
            String _id = _in.read_string();
            // Repository IDs map back to the declared checked exceptions; any other ID becomes an
            // UnexpectedException.
            if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
              throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0"))
              throw (CataNotFoundException)_in.read_value(CataNotFoundException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
              throw (CataSecurityException)_in.read_value(CataSecurityException.class);
            else throw new UnexpectedException(_id);
          } catch (org.omg.CORBA.portable.RemarshalException _rx) {
            // retry the request
          } finally {
            // Releases the reply on every path, including retries; _in is still null if the
            // request failed before a reply came back.
            _releaseReply(_in);
          }
        }
      } catch (SystemException _sx) {
        // CORBA system exceptions reach the caller as RemoteException subclasses.
        throw javax.rmi.CORBA.Util.mapSystemException(_sx);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", 
        EJBAccessControlManager.class);
      // A null servant means the local call cannot go ahead; calling again re-checks isLocal and
      // may take the remote path.
      if (_so == null) 
         return getGroup(arg0, arg1, arg2);
      try {
        // Copies the arguments so that the servant gets its own objects, as it would in a remote
        // call, and cannot change the caller's.
        Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new Object[] {arg0, arg1, arg2}, _orb());
        arg0 = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
        arg1 = (java.lang.String)_arg_copies[1];
        arg2 = (java.lang.String)_arg_copies[2];
        com.ellavia.memsvc.Group __result = ((com.ellavia.memsvc.impl.EJBAccessControlManager)_so.servant).getGroup(arg0, arg1, arg2);
        // The result is copied too, so the caller and the servant never share the returned Group.
        return (com.ellavia.memsvc.Group)javax.rmi.CORBA.Util.copyObject(__result, _orb());
      } catch (Throwable _ex) {
        // The copied exception is the one checked and rethrown; anything not declared is wrapped
        // by wrapException.
        Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
        if (_exCopy instanceof com.ellavia.memsvc.CataNotFoundException)
          throw (com.ellavia.memsvc.CataNotFoundException)_exCopy;
        if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
          throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        // Always pairs with _servant_preinvoke, even when the servant throws.
        _servant_postinvoke(_so);
      }
    }
  }
  /**
   * Same pattern as getGroup; the returned Enumeration is also passed by value, so it must be
   * serializable.
   */
  public Enumeration getGroupList(CataPrincipal arg0, 
                                  OrganizationKey arg1)
    throws java.rmi.RemoteException, 
                                     CataInsufficientPrivilegeException, 
                                     CataSecurityException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        while (true) {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
            _out.write_value((Serializable)arg0, CataPrincipal.class);
            _out.write_value(arg1, OrganizationKey.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
            Enumeration _result = (java.util.Enumeration)_in.read_value(Enumeration.class);
            return _result;
          } catch (org.omg.CORBA.portable.ApplicationException _ax) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
            String _id = _in.read_string();
            if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
              throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
              throw (CataSecurityException)_in.read_value(CataSecurityException.class);
            else throw new UnexpectedException(_id);
          } catch (org.omg.CORBA.portable.RemarshalException _rx) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        }
      } catch (SystemException _sx) {
        throw javax.rmi.CORBA.Util.mapSystemException(_sx);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", 
        EJBAccessControlManager.class);
      if (_so == null) 
         return getGroupList(arg0, arg1);
      try {
        // Copied for the same reason as in getGroup, so the servant cannot change the caller's
        // principal or key.
        Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new Object[] {arg0, arg1}, _orb());
        arg0 = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
        arg1 = (com.ellavia.memsvc.OrganizationKey)_arg_copies[1];
        java.util.Enumeration __result = ((com.ellavia.memsvc.impl.EJBAccessControlManager)_so.servant).getGroupList(arg0, arg1);
        return (java.util.Enumeration)javax.rmi.CORBA.Util.copyObject(__result, _orb());
      } catch (Throwable _ex) {
        Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
        if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
          throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }
}
