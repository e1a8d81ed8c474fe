package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Set;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

// Stub class for EJB remote interface EJBAccessControlManager
public class _EJBAccessControlManager_Stub extends Stub
	implements EJBAccessControlManager {

	// Lazily cached class objects used when marshalling values
	static Class class$1;
	static Class class$4;
	static Class class$5;
	static Class class$7;
	static Class class$10;
	static Class class$11;
	static Class class$16;
	static Class class$19;
	static Class class$21;

	public java.util.List getPrincipalList(com.ellavia.memsvc.CataPrincipal p1, java.util.Set p2, boolean p3, com.ellavia.memsvc.OrganizationKey p4)
		throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataSecurityException {

		// Util.isLocal picks the path: a remote servant gets an IIOP request, while a servant in
		// this ORB is called directly with copied arguments.
		if (!Util.isLocal(this)) {
			try {
				// A RemarshalException means the request must be built and sent again, so the loop
				// restarts from a new request stream.
				while (true) {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// This operation name must match exactly the name the server dispatches
						// on, with its encoded parameter types.
						org.omg.CORBA_2_3.portable.OutputStream out =
							(org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey", true);

						// Arguments are written in the order the server reads them; reordering
						// these writes breaks the call.
						out.write_value((Serializable) p1, class$4 != null ? class$4 : (class$4 = CataPrincipal.class));
						out.write_value((Serializable) p2, class$21 != null ? class$21 : (class$21 = Set.class));
						out.write_boolean(p3);
						out.write_value(p4, class$16 != null ? class$16 : (class$16 = OrganizationKey.class));

						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						return (java.util.List) in.read_value(class$19 != null ? class$19 : (class$19 = List.class));

					} catch (ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						// An application exception reply starts with the repository ID; any ID
						// other than the two declared ones becomes an UnexpectedException.
						String id = in.read_string();
						if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(class$10 != null ? class$10 : (class$10 = CataInsufficientPrivilegeException.class));
						if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value(class$11 != null ? class$11 : (class$11 = CataSecurityException.class));
						throw new UnexpectedException(id);

					} catch (RemarshalException rm) {
						continue;

					} finally {
						// The reply is released on every exit, including after a retry; in is
						// still null if no reply arrived.
						_releaseReply(in);
					}
				} // end while loop
			} catch (SystemException ex) {
				// CORBA system exceptions reach the caller as the mapped RemoteException.
				throw Util.mapSystemException(ex);
			}
		}

		else {
			ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey", class$1 != null ? class$1 : (class$1 = EJBAccessControlManager.class));
			// A null servant means a direct call is not possible now, so calling the method again
			// repeats the locality check.
			if (so == null)
				return getPrincipalList(p1, p2, p3, p4);

			try {
				// Only three slots are needed because the boolean p3 is passed by value; copying
				// the objects together keeps references shared between them.
				Object[] args = new Object[3];
				args[0] = p1;
				args[1] = p2;
				args[2] = p4;
				Object copies[] = Util.copyObjects(args, _orb());
				p1 = (com.ellavia.memsvc.CataPrincipal) copies[0];
				p2 = (java.util.Set) copies[1];
				p4 = (com.ellavia.memsvc.OrganizationKey) copies[2];
				java.util.List result = ((EJBAccessControlManager)so.servant).getPrincipalList(p1, p2, p3, p4);
				// The result is copied so the caller never shares objects with the servant.
				return (java.util.List) Util.copyObject(result, _orb());
			} catch (Throwable e) {
				// The exception is copied as well; anything not declared is rethrown through
				// Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(e, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)exCopy;

				throw Util.wrapException(exCopy);
			} finally {
				// Every successful _servant_preinvoke is paired with this call, even when the
				// servant throws.
				_servant_postinvoke(so);
			}

		}
	}

	public java.lang.String getPrivileges(com.ellavia.memsvc.CataPrincipal p1, com.ellavia.memsvc.CataPrincipal p2, com.ellavia.memsvc.ResourceKey p3)
		throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataSecurityException {

		if (!Util.isLocal(this)) {
			try {
				while (true) {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream out =
							(org.omg.CORBA_2_3.portable.OutputStream) _request("getPrivileges", true);

						out.write_value((Serializable) p1, class$4 != null ? class$4 : (class$4 = CataPrincipal.class));
						out.write_value((Serializable) p2, class$4 != null ? class$4 : (class$4 = CataPrincipal.class));
						out.write_value(p3, class$5 != null ? class$5 : (class$5 = ResourceKey.class));

						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						return (java.lang.String) in.read_value(class$7 != null ? class$7 : (class$7 = String.class));

					} catch (ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
						if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(class$10 != null ? class$10 : (class$10 = CataInsufficientPrivilegeException.class));
						if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value(class$11 != null ? class$11 : (class$11 = CataSecurityException.class));
						throw new UnexpectedException(id);

					} catch (RemarshalException rm) {
						continue;

					} finally {
						_releaseReply(in);
					}
				} // end while loop
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}

		else {
			ServantObject so = _servant_preinvoke("getPrivileges", class$1 != null ? class$1 : (class$1 = EJBAccessControlManager.class));
			if (so == null)
				return getPrivileges(p1, p2, p3);

			try {
				Object[] args = new Object[3];
				args[0] = p1;
				args[1] = p2;
				args[2] = p3;
				Object copies[] = Util.copyObjects(args, _orb());
				p1 = (com.ellavia.memsvc.CataPrincipal) copies[0];
				p2 = (com.ellavia.memsvc.CataPrincipal) copies[1];
				p3 = (com.ellavia.memsvc.ResourceKey) copies[2];
				java.lang.String result = ((EJBAccessControlManager)so.servant).getPrivileges(p1, p2, p3);
				// The String result is returned without a copy.
				return result;
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject(e, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)exCopy;

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(so);
			}

		}
	}

}
