package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.service.ServiceException;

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
 * Client-side stub for EJBUserManager. Each call goes over IIOP when the target is remote, or
 * straight to the servant when it shares this ORB.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager {

	/** class references */
	static Class class$1;
	static Class class$4;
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

	/**
	 * Sets a temporary password for the named user on behalf of the given principal.
	 */
	public void setTempPassword(final CataPrincipal principal, final String userName, final String password) throws RemoteException, CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)((ObjectImpl)this)._request("setTempPassword", true);
                    // Values must be written in the order the receiving side reads them:
                    // principal, user name, then password. write_value needs a Serializable, so
                    // this cast fails if the principal object is not serializable.
                    out.write_value((Serializable)principal, CataPrincipal.class);
                    out.write_value(userName, String.class);
                    out.write_value(password, String.class);
                    ((ObjectImpl)this)._invoke(out);
                    return;
                } catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // The repository ID read first decides which declared exception to unmarshal.
                    // An ID not listed here becomes an UnexpectedException that carries the ID as
                    // its message.
                    if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) throw (CataNotFoundException)in.read_value(CataNotFoundException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) throw (CataInsufficientPrivilegeException)in.read_value(CataInsufficientPrivilegeException.class);
                    if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) throw (CataSecurityException)in.read_value(CataSecurityException.class);
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // the request has to be sent again
                    this.setTempPassword(principal, userName, password);
                    return;
                } finally {
                    ((ObjectImpl)this)._releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are mapped to the matching RemoteException subclass, so
                // callers only see the declared exceptions.
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = ((ObjectImpl)this)._servant_preinvoke("setTempPassword", EJBUserManager.class);
        // A null servant means the local shortcut cannot be used, so the whole call starts again
        // from the top, where Util.isLocal is asked again.
        if (_so == null) {
            this.setTempPassword(principal, userName, password);
            return;
        }
        try {
            {
                // Arguments are copied through the ORB so the colocated servant works on its own
                // copies, the same pass-by-value behaviour a remote call gives. Changes the
                // servant makes never reach the caller's objects.
                final Object[] _in = Util.copyObjects(new Object[] {principal, userName, password}, ((ObjectImpl)this)._orb());
                CataPrincipal __id0 = (CataPrincipal)_in[0];
                String __id1 = (String)_in[1];
                String __id2 = (String)_in[2];
                final EJBUserManager proxy = (EJBUserManager)_so.servant;
                proxy.setTempPassword(__id0, __id1, __id2);
            }
        } catch (Throwable ex) {
            // The thrown exception is copied as well, so the caller never holds the servant's own
            // instance. Only the three declared types are rethrown as they are.
            final Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
            if (exCopy instanceof CataNotFoundException) throw (CataNotFoundException)exCopy;
            if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
            if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
            // Any other throwable, including runtime exceptions and errors from the servant, is
            // returned by Util.wrapException as a RemoteException and thrown here.
            throw Util.wrapException(exCopy);
        } finally {
            ((ObjectImpl)this)._servant_postinvoke(_so);
        }
    }

	/**
	 * Updates the given user on behalf of the principal. It can raise the eight declared
	 * application exceptions over either path.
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
                    // Each remote ID here must have a matching instanceof check in the local path
                    // below, so both paths throw the same set of exceptions.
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
            this.updateUser(principal, user);
            return;
        }
        try {
            {
                final Object[] _in = Util.copyObjects(new Object[] {principal, user}, ((ObjectImpl)this)._orb());
                CataPrincipal __id0 = (CataPrincipal)_in[0];
                User __id1 = (User)_in[1];
                final EJBUserManager proxy = (EJBUserManager)_so.servant;
                proxy.updateUser(__id0, __id1);
            }
        } catch (Throwable ex) {
            final Throwable exCopy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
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

	private Serializable cast_array(Object obj) {
        return (Serializable)obj;
    }

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T)thrown;
    }

}
