package com.ellavia.memsvc.impl;

import java.io.Serializable;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for EJBAccessControlManager. Each method marshals the call over IIOP when the target
 * is remote, or calls the servant directly on copies of its arguments when it is local.
 */
public class _EJBAccessControlManager_Stub
    extends javax.rmi.CORBA.Stub
    implements com.ellavia.memsvc.impl.EJBAccessControlManager
{
	
	/**
	 * Class objects are looked up lazily and cached here. Two threads racing only store the same
	 * Class twice.
	 */
	static Class class$1;
	static Class class$4;
	static Class class$5;
	static Class class$10;
	static Class class$11;
	static Class class$15;
	static Class class$16;
	static Class class$19;
	
	/**
	 * Returns the group list for a principal and resource key. It declares the
	 * insufficient-privilege and security exceptions, alongside RemoteException.
	 */
	public java.util.List getGroupList(com.ellavia.memsvc.CataPrincipal $param0, com.ellavia.memsvc.ResourceKey $param1 )
	throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						// The operation name must match the server's name exactly. Passing true
						// means a reply is awaited.
						OutputStream out = (OutputStream) this._request("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
						// Arguments are written in declaration order, and the server reads them in
						// that same order.
						out.write_value((Serializable) $param0,
						(class$4 == null ? (class$4 = com.ellavia.memsvc.CataPrincipal.class) : class$4));
						out.write_value($param1,
						(class$5 == null ? (class$5 = com.ellavia.memsvc.ResourceKey.class) : class$5));
						in = (InputStream) _invoke(out);

						return (java.util.List) in.read_value((class$19 == null ? (class$19 = java.util.List.class) : class$19));
						
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// the reply begins with the repository id of the thrown exception
						String _id = in.read_string();
						// Repository ids are compared exactly, so they must match the ids the
						// server writes.
						if ( _id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0") )
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value((class$10 == null ? (class$10 = com.ellavia.memsvc.CataInsufficientPrivilegeException.class) : class$10));
						else if ( _id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0") )
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value((class$11 == null ? (class$11 = com.ellavia.memsvc.CataSecurityException.class) : class$11));
						// An id outside the declared exceptions ends up as an UnexpectedException
						// carrying that id.
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException ex ) {
						// The ORB asks for the request to be sent again. It is rebuilt from the
						// same arguments.
						return getGroupList( $param0,  $param1 );
					} finally {
						// This runs on every exit. in is still null when no reply was read.
						this._releaseReply(in);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					// CORBA system failures reach the caller as RemoteException subclasses.
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", (class$1 == null ? (class$1 = com.ellavia.memsvc.impl.EJBAccessControlManager.class) : class$1));
				// A null servant means the call cannot be dispatched locally right now. Calling
				// again re-checks isLocal and may take the remote path instead.
				if( so == null )
					return getGroupList( $param0,  $param1 );
				try {
					// Both arguments are copied in one call so that objects shared between them
					// stay shared in the copies. The servant then sees values rather than the
					// caller's objects, just as over the wire.
					Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{$param0, $param1}, _orb());
					com.ellavia.memsvc.CataPrincipal $param0Copy = (com.ellavia.memsvc.CataPrincipal) copies[0];
					com.ellavia.memsvc.ResourceKey $param1Copy = (com.ellavia.memsvc.ResourceKey) copies[1];
					java.util.List $result =
					((com.ellavia.memsvc.impl.EJBAccessControlManager)so.servant)
					.getGroupList($param0Copy ,  $param1Copy );
					// The result is copied too, so the caller and the servant never end up holding
					// the same objects.
					return (java.util.List)javax.rmi.CORBA.Util.copyObject($result, _orb());
				} catch (java.lang.Throwable ex) {
					// The throwable is copied before its type is tested. The tests run in the
					// order below, so a type that matches both is thrown as the first.
					Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
					else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
						throw (com.ellavia.memsvc.CataSecurityException)exCopy;
					// Any other throwable is turned into the client-side exception that
					// wrapException returns.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Pairs with the _servant_preinvoke above and runs on both success and
					// failure.
					_servant_postinvoke(so);
				}
			}
		} catch(java.lang.Throwable undeclared$) {
			// passes any throwable on unchanged
			throw rethrow$(undeclared$);
		}
	}

	public java.util.List getInfraServiceNameList(com.ellavia.memsvc.CataPrincipal $param0 )
	throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("getInfraServiceNameList", true);
						out.write_value((Serializable) $param0,
						(class$4 == null ? (class$4 = com.ellavia.memsvc.CataPrincipal.class) : class$4));
						in = (InputStream) _invoke(out);

						return (java.util.List) in.read_value((class$19 == null ? (class$19 = java.util.List.class) : class$19));
						
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// the reply begins with the repository id of the thrown exception
						String _id = in.read_string();
						if ( _id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0") )
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value((class$10 == null ? (class$10 = com.ellavia.memsvc.CataInsufficientPrivilegeException.class) : class$10));
						else if ( _id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0") )
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value((class$11 == null ? (class$11 = com.ellavia.memsvc.CataSecurityException.class) : class$11));
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException ex ) {
						return getInfraServiceNameList( $param0 );
					} finally {
						this._releaseReply(in);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("getInfraServiceNameList", (class$1 == null ? (class$1 = com.ellavia.memsvc.impl.EJBAccessControlManager.class) : class$1));
				if( so == null )
					return getInfraServiceNameList( $param0 );
				try {
					// A single argument, so copyObject is used here rather than copyObjects.
					com.ellavia.memsvc.CataPrincipal $param0Copy = (com.ellavia.memsvc.CataPrincipal) javax.rmi.CORBA.Util.copyObject($param0, _orb());
					java.util.List $result =
					((com.ellavia.memsvc.impl.EJBAccessControlManager)so.servant)
					.getInfraServiceNameList($param0Copy);
					return (java.util.List)javax.rmi.CORBA.Util.copyObject($result, _orb());
				} catch (java.lang.Throwable ex) {
					Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
					else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
						throw (com.ellavia.memsvc.CataSecurityException)exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch(java.lang.Throwable undeclared$) {
			// passes any throwable on unchanged
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same pattern as getGroupList, with an OrganizationKey and an Organization result.
	 */
	public com.ellavia.memsvc.Organization getOrganization(com.ellavia.memsvc.CataPrincipal $param0, com.ellavia.memsvc.OrganizationKey $param1 )
	throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("getOrganization", true);
						out.write_value((Serializable) $param0,
						(class$4 == null ? (class$4 = com.ellavia.memsvc.CataPrincipal.class) : class$4));
						out.write_value($param1,
						(class$16 == null ? (class$16 = com.ellavia.memsvc.OrganizationKey.class) : class$16));
						in = (InputStream) _invoke(out);

						return (com.ellavia.memsvc.Organization) in.read_value((class$15 == null ? (class$15 = com.ellavia.memsvc.Organization.class) : class$15));
						
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// the reply begins with the repository id of the thrown exception
						String _id = in.read_string();
						if ( _id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0") )
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value((class$10 == null ? (class$10 = com.ellavia.memsvc.CataInsufficientPrivilegeException.class) : class$10));
						else if ( _id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0") )
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value((class$11 == null ? (class$11 = com.ellavia.memsvc.CataSecurityException.class) : class$11));
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException ex ) {
						return getOrganization( $param0,  $param1 );
					} finally {
						this._releaseReply(in);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("getOrganization", (class$1 == null ? (class$1 = com.ellavia.memsvc.impl.EJBAccessControlManager.class) : class$1));
				if( so == null )
					return getOrganization( $param0,  $param1 );
				try {
					Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{$param0, $param1}, _orb());
					com.ellavia.memsvc.CataPrincipal $param0Copy = (com.ellavia.memsvc.CataPrincipal) copies[0];
					com.ellavia.memsvc.OrganizationKey $param1Copy = (com.ellavia.memsvc.OrganizationKey) copies[1];
					com.ellavia.memsvc.Organization $result =
					((com.ellavia.memsvc.impl.EJBAccessControlManager)so.servant)
					.getOrganization($param0Copy ,  $param1Copy );
					return (com.ellavia.memsvc.Organization)javax.rmi.CORBA.Util.copyObject($result, _orb());
				} catch (java.lang.Throwable ex) {
					Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
					else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
						throw (com.ellavia.memsvc.CataSecurityException)exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch(java.lang.Throwable undeclared$) {
			// passes any throwable on unchanged
			throw rethrow$(undeclared$);
		}
	}
	
}
