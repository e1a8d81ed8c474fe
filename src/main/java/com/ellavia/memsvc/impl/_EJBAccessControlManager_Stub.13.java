package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.OrganizationKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each call is marshalled to a remote
 * servant, or invoked directly on a colocated one with copying.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

	/**
	 * Cached Class objects, filled on first use and shared by both methods.
	 */
	static Class ejbAccessControlManagerClass;

	static Class cataPrincipalClass;

	static Class groupKeyClass;

	static Class cataInsufficientPrivilegeExceptionClass;

	static Class cataSecurityExceptionClass;

	static Class organizationKeyClass;

	static Class enumerationClass;

	static Class listClass;

	public Enumeration getPrincipalList(CataPrincipal arg0, GroupKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// The operation name carries the argument types because getPrincipalList is
					// overloaded. It must match the server side exactly, or the request reaches no
					// method. The true flag means a reply is expected.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", true);

					// write args
					Class _arg0_util_cls = cataPrincipalClass;
					// Classes are looked up lazily and cached in the static fields without
					// locking. A race between threads only repeats the lookup. A missing class
					// becomes NoClassDefFoundError, since the method cannot declare
					// ClassNotFoundException.
					if (_arg0_util_cls == null) {
						try {
							_arg0_util_cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						cataPrincipalClass = _arg0_util_cls;
					}
					_out.write_value((Serializable) arg0, _arg0_util_cls);
					Class _arg1_util_cls = groupKeyClass;
					if (_arg1_util_cls == null) {
						try {
							_arg1_util_cls = Class.forName("com.ellavia.memsvc.GroupKey");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						groupKeyClass = _arg1_util_cls;
					}
					_out.write_value(arg1, _arg1_util_cls);

					// invoke
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					Class enumeration_util_cls = enumerationClass;
					if (enumeration_util_cls == null) {
						try {
							enumeration_util_cls = Class.forName("java.util.Enumeration");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						enumerationClass = enumeration_util_cls;
					}
					Enumeration $result = (Enumeration) in.read_value(enumeration_util_cls);
					return $result;
				} catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// The reply starts with the exception's repository id. Java-to-IDL mapping
					// turns an "Exception" suffix into "Ex", so these ids differ from the Java
					// class names.
					String _id = in.read_string();
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						Class _CataInsufficientPrivilegeEx_util_cls = cataInsufficientPrivilegeExceptionClass;
						if (_CataInsufficientPrivilegeEx_util_cls == null) {
							try {
								_CataInsufficientPrivilegeEx_util_cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataInsufficientPrivilegeExceptionClass = _CataInsufficientPrivilegeEx_util_cls;
						}
						throw (CataInsufficientPrivilegeException) in.read_value(_CataInsufficientPrivilegeEx_util_cls);
					} else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						Class _CataSecurityEx_util_cls = cataSecurityExceptionClass;
						if (_CataSecurityEx_util_cls == null) {
							try {
								_CataSecurityEx_util_cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataSecurityExceptionClass = _CataSecurityEx_util_cls;
						}
						throw (CataSecurityException) in.read_value(_CataSecurityEx_util_cls);
					} else {
						// Any id other than the two declared exceptions surfaces as
						// UnexpectedException carrying that id.
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _exception) {
					// A RemarshalException asks for the request to be sent again, so the whole
					// call is repeated and every argument is marshalled afresh. The recursion has
					// no bound of its own.
					return getPrincipalList(arg0, arg1);
				} finally {
					// Releases the reply stream on every exit, including when in is still null
					// because no reply was read.
					_releaseReply(in);
				}
			} catch (SystemException ex) {
				// CORBA system exceptions reach the caller as the matching RemoteException.
				throw Util.mapSystemException(ex);
			}
		} else {
			Class _cls = ejbAccessControlManagerClass;
			if (_cls == null) {
				try {
					_cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ejbAccessControlManagerClass = _cls;
			}
			ServantObject _so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", _cls);
			// A null servant means the colocated call cannot go ahead, so the method is called
			// again and Util.isLocal is rechecked, which may take the remote path.
			if (_so == null)
				return getPrincipalList(arg0, arg1);
			try {
				Object args[] = new Object[2];
				args[0] = arg0;
				args[1] = arg1;
				// Arguments are copied together through the ORB so the local servant gets
				// pass-by-value semantics like a remote caller and cannot change the caller's
				// objects. One copyObjects call keeps references shared between arguments shared
				// in the copies.
				Object _arg_copies[] = Util.copyObjects(args, _orb());
				arg0 = (CataPrincipal) _arg_copies[0];
				arg1 = (GroupKey) _arg_copies[1];
				Enumeration $result = ((EJBAccessControlManager) _so.servant).getPrincipalList(arg0, arg1);
				// The result is copied too, so the caller never holds the servant's own object.
				return (Enumeration) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				// Thrown exceptions are copied as well. Only the two declared exceptions are
				// rethrown as they are; anything else goes through Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				// Must run on every exit to pair with _servant_preinvoke, including when the
				// servant throws.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Same flow as the two-argument overload, with an OrganizationKey as a third argument and a
	 * List as the result.
	 */
	public java.util.List getPrincipalList(CataPrincipal arg0, GroupKey arg1, OrganizationKey arg2) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey", true);

					// write args
					Class _arg0_util_cls = cataPrincipalClass;
					if (_arg0_util_cls == null) {
						try {
							_arg0_util_cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						cataPrincipalClass = _arg0_util_cls;
					}
					_out.write_value((Serializable) arg0, _arg0_util_cls);
					Class _arg1_util_cls = groupKeyClass;
					if (_arg1_util_cls == null) {
						try {
							_arg1_util_cls = Class.forName("com.ellavia.memsvc.GroupKey");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						groupKeyClass = _arg1_util_cls;
					}
					_out.write_value(arg1, _arg1_util_cls);
					Class _arg2_util_cls = organizationKeyClass;
					if (_arg2_util_cls == null) {
						try {
							_arg2_util_cls = Class.forName("com.ellavia.memsvc.OrganizationKey");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						organizationKeyClass = _arg2_util_cls;
					}
					_out.write_value(arg2, _arg2_util_cls);

					// invoke
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					Class list_util_cls = listClass;
					if (list_util_cls == null) {
						try {
							list_util_cls = Class.forName("java.util.List");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						listClass = list_util_cls;
					}
					java.util.List $result = (java.util.List) in.read_value(list_util_cls);
					return $result;
				} catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						Class _CataInsufficientPrivilegeEx_util_cls = cataInsufficientPrivilegeExceptionClass;
						if (_CataInsufficientPrivilegeEx_util_cls == null) {
							try {
								_CataInsufficientPrivilegeEx_util_cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataInsufficientPrivilegeExceptionClass = _CataInsufficientPrivilegeEx_util_cls;
						}
						throw (CataInsufficientPrivilegeException) in.read_value(_CataInsufficientPrivilegeEx_util_cls);
					} else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						Class _CataSecurityEx_util_cls = cataSecurityExceptionClass;
						if (_CataSecurityEx_util_cls == null) {
							try {
								_CataSecurityEx_util_cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataSecurityExceptionClass = _CataSecurityEx_util_cls;
						}
						throw (CataSecurityException) in.read_value(_CataSecurityEx_util_cls);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _exception) {
					return getPrincipalList(arg0, arg1, arg2);
				} finally {
					_releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			Class _cls = ejbAccessControlManagerClass;
			if (_cls == null) {
				try {
					_cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ejbAccessControlManagerClass = _cls;
			}
			ServantObject _so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey", _cls);
			if (_so == null)
				return getPrincipalList(arg0, arg1, arg2);
			try {
				Object args[] = new Object[3];
				args[0] = arg0;
				args[1] = arg1;
				args[2] = arg2;
				Object _arg_copies[] = Util.copyObjects(args, _orb());
				arg0 = (CataPrincipal) _arg_copies[0];
				arg1 = (GroupKey) _arg_copies[1];
				arg2 = (OrganizationKey) _arg_copies[2];
				java.util.List $result = ((EJBAccessControlManager) _so.servant).getPrincipalList(arg0, arg1, arg2);
				return (java.util.List) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
}
