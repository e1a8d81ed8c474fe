package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;
import java.util.Set;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Stub for calls on EJBAccessControlManager. Each call goes to a servant in the same VM when there
 * is one, and over the ORB otherwise.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager
{

	// lazily resolved class objects used for value marshalling and servant lookup
	static Class class$1;
	static Class class$4;
	static Class class$5;
	static Class class$10;
	static Class class$11;
	static Class class$17;
	static Class class$21;
	static Class class$22;
	// IDL operations
	public Map getPrivilegesBatch(CataPrincipal principal, CataPrincipal subject, Set resources) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
	{
		try
		{
			// A collocated call still copies its arguments, result and exceptions, so caller and
			// servant never share mutable objects. This keeps the same by-value semantics as a
			// remote call.
			if (Util.isLocal(this))
			{
				Class cls = class$1;
				if (cls == null)
				{
					try
					{
						cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
					}
					catch (ClassNotFoundException e)
					{
						// A missing class is a deployment error, so it surfaces as an Error, not a
						// checked exception.
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$1 = cls;
				}
				ServantObject so = _servant_preinvoke("getPrivilegesBatch", cls);
				// No servant was obtained for this operation, so the call starts over through this
				// method.
				if (so == null)
				{
					return getPrivilegesBatch(principal, subject, resources);
				}
				try
				{
					// copy arguments
					Object[] args = Util.copyObjects(new Object[] { principal, subject, resources }, _orb());
					principal = (CataPrincipal)args[0];
					subject = (CataPrincipal)args[1];
					resources = (Set)args[2];
					Map result = ((EJBAccessControlManager)so.servant).getPrivilegesBatch(principal, subject, resources);
					return (Map)Util.copyObject(result, _orb());
				}
				catch (Throwable ex)
				{
					// The exception is copied before it is rethrown, as the arguments are. Only
					// the two declared types keep their own type.
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof CataInsufficientPrivilegeException)
					{
						throw (CataInsufficientPrivilegeException)exCopy;
					}
					else if (exCopy instanceof CataSecurityException)
					{
						throw (CataSecurityException)exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					// This must pair with the preinvoke on every exit path, including a thrown
					// exception.
					_servant_postinvoke(so);
				}
			}
			try
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try
				{
					// The operation name must match the one the server dispatches on.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrivilegesBatch", true);
					Class principalType = class$4;
					if (principalType == null)
					{
						try
						{
							principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$4 = principalType;
					}
					// Arguments are written in parameter order: principal, subject, resources. The
					// server reads them in the same order. A null argument passes the cast and is
					// sent as a null value.
					_out.write_value((Serializable)principal, principalType);
					_out.write_value((Serializable)subject, principalType);
					Class setType = class$21;
					if (setType == null)
					{
						try
						{
							setType = Class.forName("java.util.Set");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$21 = setType;
					}
					_out.write_value((Serializable)resources, setType);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					Class mapType = class$22;
					if (mapType == null)
					{
						try
						{
							mapType = Class.forName("java.util.Map");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$22 = mapType;
					}
					return (Map)_in.read_value(mapType);
				}
				catch (ApplicationException _ex)
				{
					// The reply body begins with the exception's repository id and is followed by
					// its value. The id must be read first.
					_in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					String _id = _in.read_string();
					// The ids must match the server's strings exactly. Any other id becomes an
					// UnexpectedException.
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
					{
						Class exType = class$10;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$10 = exType;
						}
						throw (CataInsufficientPrivilegeException)_in.read_value(exType);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
					{
						Class exType = class$11;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$11 = exType;
						}
						throw (CataSecurityException)_in.read_value(exType);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _rm)
				{
					// The ORB asked for the request to be sent again. The whole request is rebuilt
					// from the unchanged arguments.
					return getPrivilegesBatch(principal, subject, resources);
				}
				finally
				{
					// This runs on every path, even when _in is still null because the call failed
					// before a reply arrived.
					_releaseReply(_in);
				}
			}
			catch (SystemException ex)
			{
				// Converts CORBA system exceptions into the matching RemoteException types.
				throw Util.mapSystemException(ex);
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	public Resource getResource(CataPrincipal subject, ResourceKey resourceKey) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
	{
		try
		{
			if (Util.isLocal(this))
			{
				Class cls = class$1;
				if (cls == null)
				{
					try
					{
						cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
					}
					catch (ClassNotFoundException e)
					{
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$1 = cls;
				}
				// This name carries both parameter types and must match the server's name exactly.
				// The remote request below uses the same name.
				ServantObject so = _servant_preinvoke("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", cls);
				if (so == null)
				{
					return getResource(subject, resourceKey);
				}
				try
				{
					// copy arguments
					Object[] args = Util.copyObjects(new Object[] { subject, resourceKey }, _orb());
					subject = (CataPrincipal)args[0];
					resourceKey = (ResourceKey)args[1];
					Resource result = ((EJBAccessControlManager)so.servant).getResource(subject, resourceKey);
					return (Resource)Util.copyObject(result, _orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof CataInsufficientPrivilegeException)
					{
						throw (CataInsufficientPrivilegeException)exCopy;
					}
					else if (exCopy instanceof CataSecurityException)
					{
						throw (CataSecurityException)exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
			try
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
					Class principalType = class$4;
					if (principalType == null)
					{
						try
						{
							principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$4 = principalType;
					}
					// The arguments are subject, then resourceKey, in the order the server reads
					// them.
					_out.write_value((Serializable)subject, principalType);
					Class resourceKeyType = class$5;
					if (resourceKeyType == null)
					{
						try
						{
							resourceKeyType = Class.forName("com.ellavia.memsvc.ResourceKey");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$5 = resourceKeyType;
					}
					_out.write_value(resourceKey, resourceKeyType);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					Class resourceType = class$17;
					if (resourceType == null)
					{
						try
						{
							resourceType = Class.forName("com.ellavia.memsvc.Resource");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$17 = resourceType;
					}
					return (Resource)_in.read_value(resourceType);
				}
				catch (ApplicationException _ex)
				{
					_in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
					{
						Class exType = class$10;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$10 = exType;
						}
						throw (CataInsufficientPrivilegeException)_in.read_value(exType);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
					{
						Class exType = class$11;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$11 = exType;
						}
						throw (CataSecurityException)_in.read_value(exType);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _rm)
				{
					return getResource(subject, resourceKey);
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
}
