/*
 * Client-side RMI-IIOP proxy for the EJBObjectBrowserHome remote interface. Each method either
 * sends a CORBA request named after the operation and unmarshals the reply, or, when Util.isLocal
 * reports the target is in the same ORB, calls the servant directly. Both paths share the lazily
 * filled static Class fields, which classForName resolves. Remote calls turn application
 * exceptions into declared EJB exceptions by repository id, and system exceptions into
 * RemoteException; local calls pass arguments, results and exceptions through Util.copyObject. A
 * remarshal request or a missing local servant is retried by calling the same method again.
 */
package com.ellavia.memsvc.impl;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply, _orb and the
 * servant pre- and post-invoke hooks used below.
 */
public class _EJBObjectBrowserHome_Stub extends Stub
				implements EJBObjectBrowserHome
{
	/**
	 * Repository ids this stub answers to: the most specific interface first, then the inherited
	 * EJBHome.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ellavia.memsvc.impl.EJBObjectBrowserHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000",};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids() { return _type_ids; }

	public javax.ejb.EJBMetaData getEJBMetaData()
		throws java.rmi.RemoteException
	{
		// Util.isLocal picks the path: false sends a request through the ORB, true tries a direct
		// call on a servant in this ORB.
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The second argument true asks for a reply. The _get_ prefix follows the
					// Java-to-IDL rule that maps a getter to an attribute read.
					org.omg.CORBA.portable.OutputStream _out = this._request("_get_EJBMetaData", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					// EJBMetaData is unmarshalled as a value type; its Class is looked up once and
					// then kept in ejbMetaDataClass.
					return
						(javax.ejb.EJBMetaData) _in.read_value
							(ejbMetaDataClass != null
							? ejbMetaDataClass
							: (ejbMetaDataClass = (classForName("javax.ejb.EJBMetaData")))
						);
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					// A user exception reply begins with its repository id. This method declares
					// no checked EJB exception, so any id ends as UnexpectedException.
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					// RemarshalException asks for the request to be sent again; recursion builds a
					// fresh request for each retry.
					return getEJBMetaData();
				} finally {
					// Runs on every exit, including after the return value has been read, so the
					// reply stream is handed back.
					this._releaseReply(_in);
				}
			} catch (org.omg.CORBA.SystemException _ex) {
				// CORBA system exceptions become the RemoteException subclass chosen by
				// Util.mapSystemException.
				throw Util.mapSystemException(_ex);
			}
		} else {
			// Asks the ORB for a local servant for this operation, checked against the home
			// interface Class.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData", homeClass != null ? homeClass : (homeClass = classForName("com.ellavia.memsvc.impl.EJBObjectBrowserHome")));
			// Null means no servant is usable locally right now; the recursive call goes back
			// through the isLocal check.
			if (_so == null) {
				return getEJBMetaData();
			}
			com.ellavia.memsvc.impl.EJBObjectBrowserHome _localServant = (com.ellavia.memsvc.impl.EJBObjectBrowserHome)_so.servant;
			try {
				javax.ejb.EJBMetaData $result = _localServant.getEJBMetaData();
				// The result is copied with this stub's ORB so local callers keep the by-value
				// semantics of a remote call.
				return (javax.ejb.EJBMetaData) Util.copyObject($result, _orb());
			} catch (Throwable _ex) {
				// Exceptions are copied too. With no declared checked exception to pass through,
				// every throwable is wrapped by Util.wrapException.
				java.lang.Throwable $r2 = (java.lang.Throwable) Util.copyObject(_ex, _orb());
				throw Util.wrapException($r2);
			} finally {
				// Must pair with the successful preinvoke on every exit path, including thrown
				// exceptions.
				_servant_postinvoke(_so);
			}
		}
	} // getEJBMetaData

	public javax.ejb.HomeHandle getHomeHandle()
		throws java.rmi.RemoteException
	{
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = this._request("_get_homeHandle", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					// HomeHandle is an abstract interface type, so it is read with
					// read_abstract_interface and may arrive as either a value or an object
					// reference.
					return
						(javax.ejb.HomeHandle) _in.read_abstract_interface
							(homeHandleClass != null
							? homeHandleClass
							: (homeHandleClass = (classForName("javax.ejb.HomeHandle")))
						);
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					return getHomeHandle();
				} finally {
					this._releaseReply(_in);
				}
			} catch (org.omg.CORBA.SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle", homeClass != null ? homeClass : (homeClass = classForName("com.ellavia.memsvc.impl.EJBObjectBrowserHome")));
			if (_so == null) {
				return getHomeHandle();
			}
			com.ellavia.memsvc.impl.EJBObjectBrowserHome _localServant = (com.ellavia.memsvc.impl.EJBObjectBrowserHome)_so.servant;
			try {
				javax.ejb.HomeHandle $result = _localServant.getHomeHandle();
				return (javax.ejb.HomeHandle) Util.copyObject($result, _orb());
			} catch (Throwable _ex) {
				java.lang.Throwable $r2 = (java.lang.Throwable) Util.copyObject(_ex, _orb());
				throw Util.wrapException($r2);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // getHomeHandle

	public void remove(Object primaryKey)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The overloaded remove methods are told apart by an operation name built from
					// the parameter type.
					org.omg.CORBA.portable.OutputStream _out = this._request("remove__java_lang_Object", true);
					// The parameter's static type is Object, so Util.writeAny marshals it as a
					// CORBA any.
					Util.writeAny(_out, primaryKey);
					// No reply body is read, so on success _in stays null when the finally block
					// runs.
					this._invoke(_out);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// Only the RemoveException repository id is decoded into the declared
					// exception; any other id becomes UnexpectedException.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in.read_value
							(removeExceptionClass != null
							? removeExceptionClass
							: (removeExceptionClass = (classForName("javax.ejb.RemoveException")))
						);
					}
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					// The retry returns nothing; after it, the finally block releases _in and the
					// method returns.
					remove(primaryKey);
				} finally {
					this._releaseReply(_in);
				}
			} catch (org.omg.CORBA.SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object", homeClass != null ? homeClass : (homeClass = classForName("com.ellavia.memsvc.impl.EJBObjectBrowserHome")));
			if (_so == null) {
				remove(primaryKey);
				return;
			}
			com.ellavia.memsvc.impl.EJBObjectBrowserHome _localServant = (com.ellavia.memsvc.impl.EJBObjectBrowserHome)_so.servant;
			try {
				// The key is copied before the call, so the servant works on its own copy rather
				// than the caller's object.
				Object $arg1 = Util.copyObject(primaryKey, _orb());
				_localServant.remove($arg1);
				return;
			} catch (Throwable _ex) {
				java.lang.Throwable $r2 = (java.lang.Throwable) Util.copyObject(_ex, _orb());
				// RemoveException is declared, so its copy is rethrown unchanged; everything else
				// is wrapped.
				if ($r2 instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) $r2;
				}
				throw Util.wrapException($r2);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // remove

	public void remove(javax.ejb.Handle handle)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = this._request("remove__javax_ejb_Handle", true);
					// Handle is an abstract interface type, so it is written with
					// writeAbstractObject rather than writeAny.
					Util.writeAbstractObject(_out, handle);
					this._invoke(_out);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _in.read_value
							(removeExceptionClass != null
							? removeExceptionClass
							: (removeExceptionClass = (classForName("javax.ejb.RemoveException")))
						);
					}
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					remove(handle);
				} finally {
					this._releaseReply(_in);
				}
			} catch (org.omg.CORBA.SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", homeClass != null ? homeClass : (homeClass = classForName("com.ellavia.memsvc.impl.EJBObjectBrowserHome")));
			if (_so == null) {
				remove(handle);
				return;
			}
			com.ellavia.memsvc.impl.EJBObjectBrowserHome _localServant = (com.ellavia.memsvc.impl.EJBObjectBrowserHome)_so.servant;
			try {
				javax.ejb.Handle $arg1 = (javax.ejb.Handle) Util.copyObject(handle, _orb());
				_localServant.remove($arg1);
				return;
			} catch (Throwable _ex) {
				java.lang.Throwable $r2 = (java.lang.Throwable) Util.copyObject(_ex, _orb());
				if ($r2 instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) $r2;
				}
				throw Util.wrapException($r2);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // remove

	public com.ellavia.memsvc.impl.EJBObjectBrowser create()
		throws javax.ejb.CreateException, java.rmi.RemoteException
	{
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = this._request("create", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					// The new bean is a remote object, so it is read as an object reference whose
					// stub type is chosen by the given Class.
					return
						(com.ellavia.memsvc.impl.EJBObjectBrowser) _in.read_Object
							(browserClass != null
							? browserClass
							: (browserClass = (classForName("com.ellavia.memsvc.impl.EJBObjectBrowser")))
						);
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// CreateException is the one checked exception decoded from its repository id
					// here.
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (javax.ejb.CreateException) _in.read_value
							(createExceptionClass != null
							? createExceptionClass
							: (createExceptionClass = (classForName("javax.ejb.CreateException")))
						);
					}
					throw new UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					return create();
				} finally {
					this._releaseReply(_in);
				}
			} catch (org.omg.CORBA.SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		} else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create", homeClass != null ? homeClass : (homeClass = classForName("com.ellavia.memsvc.impl.EJBObjectBrowserHome")));
			if (_so == null) {
				return create();
			}
			com.ellavia.memsvc.impl.EJBObjectBrowserHome _localServant = (com.ellavia.memsvc.impl.EJBObjectBrowserHome)_so.servant;
			try {
				com.ellavia.memsvc.impl.EJBObjectBrowser $result = _localServant.create();
				return (com.ellavia.memsvc.impl.EJBObjectBrowser) Util.copyObject($result, _orb());
			} catch (Throwable _ex) {
				java.lang.Throwable $r2 = (java.lang.Throwable) Util.copyObject(_ex, _orb());
				if ($r2 instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException) $r2;
				}
				throw Util.wrapException($r2);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	} // create

	/**
	 * Lazily resolved Class references shared by all stub instances. They are unsynchronized, so
	 * concurrent first use may resolve a name twice and store the same Class.
	 */
	static Class ejbMetaDataClass;
	static Class homeClass;
	static Class homeHandleClass;
	static Class removeExceptionClass;
	static Class browserClass;
	static Class createExceptionClass;

	// Resolves a class by name for the cached class references above
	private static Class classForName(String className) {
		// A missing class becomes NoClassDefFoundError, an Error, so callers need no throws clause
		// for it.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
} // class _EJBObjectBrowserHome_Stub
