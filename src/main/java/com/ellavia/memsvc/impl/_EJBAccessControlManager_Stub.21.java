package com.ellavia.memsvc.impl;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

/**
 * RMI-IIOP stub for {@link EJBAccessControlManager}.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
	
	/**
	 * Class objects are loaded by name on first use and cached in these fields, shared by both
	 * methods; a missing class is rethrown as NoClassDefFoundError.
	 */
	static Class ejbAccessControlManagerClass = null;
	static Class cataPrincipalClass = null;
	static Class resourceKeyClass = null;
	static Class stringClass = null;
	static Class insufficientPrivilegeClass = null;
	static Class securityExceptionClass = null;
	static Class personKeyClass = null;
	static Class enumerationClass = null;
	static Class listClass = null;

	/**
	 * Remote calls marshal the arguments in declaration order; local calls hand copies straight to
	 * the servant. Both paths surface only the two declared application exceptions by type.
	 */
	public java.util.List getResourceList(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.PersonKey grantee, boolean includeGroupGrants, java.lang.String resourceType, boolean includeGrantedResources) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
	{
		try {
		// The remote branch returns or throws on every path, so only local calls reach the servant
		// code below.
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// The operation name must match the server's mangled name exactly, including
					// the WStringValue for the String argument. The true flag means a reply is
					// expected.
					org.omg.CORBA_2_3.portable.OutputStream _out_stream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue__boolean", true);
					if (cataPrincipalClass==null) {
						try {
							cataPrincipalClass = java.lang.Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value((Serializable) principal, cataPrincipalClass);
					if (personKeyClass==null) {
						try {
							personKeyClass = java.lang.Class.forName("com.ellavia.memsvc.PersonKey");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value(grantee, personKeyClass);
					// The primitives go between the values in signature order; the server reads
					// them back in this same order.
					_out_stream.write_boolean(includeGroupGrants);
					if (stringClass==null) {
						try {
							stringClass = java.lang.Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value(resourceType, stringClass);
					_out_stream.write_boolean(includeGrantedResources);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					if (listClass==null) {
						try {
							listClass = java.lang.Class.forName("java.util.List");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					java.util.List $result = (java.util.List) _in_stream.read_value(listClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					// The reply starts with the exception's repository id. The exception body
					// follows it in the same stream, so the id must be read first.
					String _id = _in_stream.read_string();
					
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						if (insufficientPrivilegeClass==null) {
							try {
								insufficientPrivilegeClass = java.lang.Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in_stream.read_value(insufficientPrivilegeClass);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						if (securityExceptionClass==null) {
							try {
								securityExceptionClass = java.lang.Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataSecurityException)_in_stream.read_value(securityExceptionClass);
					}
					// Any repository id not listed above becomes an UnexpectedException carrying
					// that id.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _ex) {
					// the request has to be sent again
					return getResourceList(principal, grantee, includeGroupGrants, resourceType, includeGrantedResources);
				} finally {
					// _in_stream is still null here if the failure came before a reply was
					// received.
					_releaseReply(_in_stream);
				}
			} catch (SystemException ex) {
				// CORBA system exceptions are mapped to RemoteException subclasses for the caller.
				throw Util.mapSystemException(ex);
			}
		} else {
			if (ejbAccessControlManagerClass==null) {
				try {
					ejbAccessControlManagerClass = java.lang.Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue__boolean", ejbAccessControlManagerClass);
		// With no colocated servant the call is retried. The retry checks isLocal again and may
		// then take the remote path.
		if (_so == null)
			return getResourceList(principal, grantee, includeGroupGrants, resourceType, includeGrantedResources);
		try {
			com.ellavia.memsvc.CataPrincipal principalCopy;
			com.ellavia.memsvc.PersonKey granteeCopy;
			java.lang.String resourceTypeCopy;
			{
				// Only the object arguments are copied, in one call, so references shared between
				// them stay shared in the copies. The booleans are passed as they are.
				java.lang.Object _arg_copies[] = new java.lang.Object[3];
				_arg_copies[0] = principal;
				_arg_copies[1] = grantee;
				_arg_copies[2] = resourceType;
				_arg_copies = Util.copyObjects(_arg_copies, _orb());
				principalCopy = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
				granteeCopy = (com.ellavia.memsvc.PersonKey)_arg_copies[1];
				resourceTypeCopy = (java.lang.String)_arg_copies[2];
			}
			java.util.List $result = ((EJBAccessControlManager)_so.servant).getResourceList(principalCopy, granteeCopy, includeGroupGrants, resourceTypeCopy, includeGrantedResources);
			// The result is copied too, so the caller and the servant never share a mutable list.
			return (java.util.List)Util.copyObject($result, _orb());
		} catch (java.lang.Throwable _ex) {
			{
				java.lang.Throwable _exCopy;
				// Exceptions are copied before they are rethrown, so the local path behaves like
				// the remote one.
				_exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
				if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
				if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
				// Anything other than the two declared exceptions is wrapped by
				// Util.wrapException.
				throw Util.wrapException(_exCopy);
			}
		} finally {
			// This must follow every successful _servant_preinvoke, including when the servant
			// throws.
			_servant_postinvoke(_so);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Same protocol as the five-argument overload, with a ResourceKey argument and an Enumeration
	 * result.
	 */
	public java.util.Enumeration getResourceList(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resourceKey) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
	{
		try {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// This operation name differs from the other overload's only in its argument
					// part; both must stay distinct and match the server.
					org.omg.CORBA_2_3.portable.OutputStream _out_stream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
					if (cataPrincipalClass==null) {
						try {
							cataPrincipalClass = java.lang.Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value((Serializable) principal, cataPrincipalClass);
					if (resourceKeyClass==null) {
						try {
							resourceKeyClass = java.lang.Class.forName("com.ellavia.memsvc.ResourceKey");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value(resourceKey, resourceKeyClass);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					if (enumerationClass==null) {
						try {
							enumerationClass = java.lang.Class.forName("java.util.Enumeration");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					java.util.Enumeration $result = (java.util.Enumeration) _in_stream.read_value(enumerationClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					String _id = _in_stream.read_string();
					
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						if (insufficientPrivilegeClass==null) {
							try {
								insufficientPrivilegeClass = java.lang.Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in_stream.read_value(insufficientPrivilegeClass);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						if (securityExceptionClass==null) {
							try {
								securityExceptionClass = java.lang.Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataSecurityException)_in_stream.read_value(securityExceptionClass);
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _ex) {
					// the request has to be sent again
					return getResourceList(principal, resourceKey);
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			if (ejbAccessControlManagerClass==null) {
				try {
					ejbAccessControlManagerClass = java.lang.Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", ejbAccessControlManagerClass);
		// With no colocated servant the call is retried. The retry checks isLocal again and may
		// then take the remote path.
		if (_so == null)
			return getResourceList(principal, resourceKey);
		try {
			com.ellavia.memsvc.CataPrincipal principalCopy;
			com.ellavia.memsvc.ResourceKey resourceKeyCopy;
			{
				java.lang.Object _arg_copies[] = new java.lang.Object[2];
				_arg_copies[0] = principal;
				_arg_copies[1] = resourceKey;
				_arg_copies = Util.copyObjects(_arg_copies, _orb());
				principalCopy = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
				resourceKeyCopy = (com.ellavia.memsvc.ResourceKey)_arg_copies[1];
			}
			java.util.Enumeration $result = ((EJBAccessControlManager)_so.servant).getResourceList(principalCopy, resourceKeyCopy);
			// The copied Enumeration is detached from the servant's own state.
			return (java.util.Enumeration)Util.copyObject($result, _orb());
		} catch (java.lang.Throwable _ex) {
			{
				java.lang.Throwable _exCopy;
				_exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
				if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
				if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
				throw Util.wrapException(_exCopy);
			}
		} finally {
			_servant_postinvoke(_so);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
