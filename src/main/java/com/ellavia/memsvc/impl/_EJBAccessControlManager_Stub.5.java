package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

// RMI-IIOP stub for EJBAccessControlManager: calls go over the ORB when the servant
// is remote, or straight to a copied-argument servant call when it is local, and
// server exceptions are mapped back to their declared types.
public class _EJBAccessControlManager_Stub
    extends         Stub
    implements      EJBAccessControlManager
{

    public OrganizationKey createOrganization(CataPrincipal principal, Organization organization)
        throws RemoteException, CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
    {
        try {
	// The local check is repeated on every call, so one stub can switch between the ORB path and
	// the direct path over its lifetime.
	if(!Util.isLocal(this))
	{
		try
		{
		org.omg.CORBA_2_3.portable.InputStream in_ = null;
		try
		{
			org.omg.CORBA_2_3.portable.OutputStream out;
			// The operation name must match the server side exactly. Passing true asks for a
			// reply, which the return value and the application exceptions need.
			out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createOrganization", true);

		// Class objects are looked up lazily and cached in the static fields below. Two threads
		// racing here both store the same Class, so no lock is taken.
		Class cls = class$4;
		if(cls == null)
		try
		{
		cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		class$4 = cls;

		// Arguments are written in parameter order. The server reads them back in this same order,
		// so reordering these writes breaks the call.
		out.write_value( (Serializable) principal , cls );

		cls = class$15;
		if(cls == null)
		try
		{
		cls = Class.forName("com.ellavia.memsvc.Organization");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		class$15 = cls;
		out.write_value( organization, cls);

			in_ = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
			cls = class$16;
			if(cls == null)
			try
			{
			cls = Class.forName("com.ellavia.memsvc.OrganizationKey");
			} catch(ClassNotFoundException classnotfoundexception)
			{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
			class$16 = cls;

			return (OrganizationKey)in_.read_value(cls);
		}
		catch(ApplicationException appex)
		{
			// The reply stream starts with the exception's repository ID string, which must be
			// read before the exception value itself.
			in_ = (org.omg.CORBA_2_3.portable.InputStream)appex.getInputStream();
			String repId = in_.read_string();
			Class cls;
			if(repId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
			{
			cls = class$10;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				class$10 = cls;
			}
			throw (CataInsufficientPrivilegeException) in_.read_value(cls);
			}
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0"))
			{
			cls = class$9;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataDuplicateException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				class$9 = cls;
			}
			throw (CataDuplicateException) in_.read_value(cls);
			}
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
			{
			cls = class$11;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				class$11 = cls;
			}
			throw (CataSecurityException) in_.read_value(cls);
			} else
			if(repId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
			{
			cls = class$12;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				class$12 = cls;
			}
			throw (TXSerializedAccessException)in_.read_value(cls);
			} else
			{
			// Any repository ID not listed here is not a declared exception of this method. It is
			// reported as an UnexpectedException carrying that ID.
			throw new UnexpectedException(repId);
			}
			}
			catch(RemarshalException _exception)
			{
			// The ORB asked for the request to be sent again. The retry is a full recursive call
			// with no limit, and it can take either path.
			return createOrganization(principal, organization);
			}
			finally
			{
			// in_ is still null if the failure came before a reply arrived. It holds the error
			// stream when an application exception was read.
			_releaseReply(in_);
			}
		}
		catch(SystemException sysex)
		{
		// CORBA system exceptions are turned into RemoteException subclasses for the caller.
		throw Util.mapSystemException(sysex);
		}
	}
	Class cls = class$1;
	if(cls == null)
	try
	{
	cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
	} catch(ClassNotFoundException classnotfoundexception)
	{
	throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
	class$1 = cls;
	// The same operation name as the remote request must be used here. A null result means the
	// servant cannot be called in-process right now, so the call starts over and checks locality
	// again.
	ServantObject servantobject = _servant_preinvoke("createOrganization", cls);
	if(servantobject == null)
	return createOrganization(principal, organization);
	try
	{
	// The arguments are copied in one call, so objects shared between them stay shared in the
	// copies. The servant never sees the caller's own instances.
	java.lang.Object args1[] = Util.copyObjects(new java.lang.Object[] {
	principal, organization
	}, _orb());
	CataPrincipal cprincipal = (CataPrincipal)args1[0];
	Organization organization_ = (Organization)args1[1];
	OrganizationKey __result = ((EJBAccessControlManager)servantobject.servant).createOrganization(cprincipal, organization_);
	// The result is copied as well, so the caller and the servant never hold the same object.
	return (OrganizationKey)Util.copyObject(__result, _orb());
	}
	catch(java.lang.Throwable ex)
	{
	java.lang.Throwable ex2 = ex;
	// The exception is copied before the type tests so it keeps by-value semantics like the remote
	// path. Anything not declared is wrapped by Util.wrapException.
	ex2 = (java.lang.Throwable)Util.copyObject(ex2, _orb());
	if(ex2 instanceof CataInsufficientPrivilegeException)
	{
	throw (CataInsufficientPrivilegeException)ex2;
	}
	if(ex2 instanceof CataDuplicateException)
	{
	throw (CataDuplicateException)ex2;
	}
	if(ex2 instanceof CataSecurityException)
	{
	throw (CataSecurityException)ex2;
	}
	if(ex2 instanceof TXSerializedAccessException)
	{
	throw (TXSerializedAccessException)ex2;
	}
	throw Util.wrapException(ex2);
	}
	finally
	{
	// Every successful _servant_preinvoke must be paired with this call, even when the servant
	// throws.
	_servant_postinvoke(servantobject);
	}
        } catch(Throwable t){
				// Every Throwable from both paths passes through rethrow$, including those already
				// mapped above.
				throw rethrow$(t);
        }
    }

    public com.ellavia.memsvc.ResourceKey createResource(com.ellavia.memsvc.CataPrincipal users_token, com.ellavia.memsvc.ResourceKey org, com.ellavia.memsvc.Resource resource)
        throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException 
    {
        try {
	if(!Util.isLocal(this))
	{
		try
		{
		org.omg.CORBA_2_3.portable.InputStream in_ = null;
		try
		{
			org.omg.CORBA_2_3.portable.OutputStream out;
			// createResource is sent under a name mangled with its parameter types. The server
			// must use the identical string.
			out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource", true);
	
		Class cls = class$4;
		if(cls == null)
		try
		{
		cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		class$4 = cls ;   
		   
		out.write_value( (Serializable) users_token , cls );
		
		cls = class$5;
		if(cls == null)
		{
		try
		{
		cls = Class.forName("com.ellavia.memsvc.ResourceKey");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		}
		class$5 = cls;
		out.write_value( org, cls);
	
		cls = class$17;
		if(cls == null)
		{
		   try
		   {
		   cls = Class.forName("com.ellavia.memsvc.Resource");
		   } catch(ClassNotFoundException classnotfoundexception)
		   {
		   throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		   }
		}
		class$17 = cls;
		out.write_value( resource, cls);


			in_ = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
			cls = class$5;
			if(cls == null)
			try
			{
			cls = Class.forName("com.ellavia.memsvc.ResourceKey");
			} catch(ClassNotFoundException classnotfoundexception42)
			{
			throw new NoClassDefFoundError(classnotfoundexception42.getMessage());
			}
			class$5 = cls;
			
			return (ResourceKey)in_.read_value(cls);
		}
		catch(ApplicationException appex)
		{
			in_ = (org.omg.CORBA_2_3.portable.InputStream)appex.getInputStream();
			String repId = in_.read_string();
			Class cls;
			if(repId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
			{
			cls = class$10;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
				} catch(ClassNotFoundException classnotfoundexception29)
				{
					throw new NoClassDefFoundError(classnotfoundexception29.getMessage());
				}
				class$10 = cls;
			}			
			throw (CataInsufficientPrivilegeException) in_.read_value(cls);
			} 
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0"))
			{
			cls = class$8;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
				} catch(ClassNotFoundException classnotfoundexception28)
				{
					throw new NoClassDefFoundError(classnotfoundexception28.getMessage());
				}
				class$8 = cls;
			}			
			throw (CataNotFoundException)in_.read_value(cls);
			} else
			if(repId.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0"))
			{
			cls = class$9;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataDuplicateException");
				} catch(ClassNotFoundException classnotfoundexception27)
				{
					throw new NoClassDefFoundError(classnotfoundexception27.getMessage());
				}
				class$9 = cls;
			}			
			throw (CataDuplicateException) in_.read_value(cls);
			} 
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
			{
			cls = class$11;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
				} catch(ClassNotFoundException classnotfoundexception26)
				{
					throw new NoClassDefFoundError(classnotfoundexception26.getMessage());
				}
				class$11 = cls;
			}			
			throw (CataSecurityException) in_.read_value(cls);
			} else
			if(repId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
			{
			cls = class$12;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
				} catch(ClassNotFoundException classnotfoundexception25)
				{
					throw new NoClassDefFoundError(classnotfoundexception25.getMessage());
				}
				class$12 = cls;
			}			
			throw (TXSerializedAccessException)in_.read_value(cls);
			} else
			{
			throw new UnexpectedException(repId);
			}
			}
			catch(RemarshalException _exception)
			{
			return createResource(users_token, org, resource);
			}
			finally
			{
			_releaseReply(in_);
			}
		}
		catch(SystemException sysex)
		{
		throw Util.mapSystemException(sysex);
		}
	}
	Class cls = class$1;
	if(cls == null)
	try
	{
	cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
	} catch(ClassNotFoundException classnotfoundexception18)
	{
	throw new NoClassDefFoundError(classnotfoundexception18.getMessage());
	}
	class$1 = cls;
	// This must be the same mangled name used for the remote request.
	ServantObject servantobject = _servant_preinvoke("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource", cls);
	if(servantobject == null)
	return createResource(users_token, org, resource);
	try
	{
	java.lang.Object args1[] = Util.copyObjects(new java.lang.Object[] {
	users_token, org, resource
	}, _orb());
	com.ellavia.memsvc.CataPrincipal ctoken = (com.ellavia.memsvc.CataPrincipal)args1[0];
	com.ellavia.memsvc.ResourceKey organization = (com.ellavia.memsvc.ResourceKey)args1[1];
	com.ellavia.memsvc.Resource resource_ = (com.ellavia.memsvc.Resource)args1[2];
	com.ellavia.memsvc.ResourceKey __result = null;
	__result = ((EJBAccessControlManager)servantobject.servant).createResource(ctoken, organization, resource_);
	return (com.ellavia.memsvc.ResourceKey)Util.copyObject(__result, _orb());
	}
	catch(java.lang.Throwable ex)
	{
	java.lang.Throwable ex2 = ex;
	ex2 = (java.lang.Throwable)Util.copyObject(ex2, _orb());
	if(ex2 instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
	{
	throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.CataNotFoundException)
	{
	throw (com.ellavia.memsvc.CataNotFoundException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.CataDuplicateException)
	{
	throw (com.ellavia.memsvc.CataDuplicateException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.CataSecurityException)
	{
	throw (com.ellavia.memsvc.CataSecurityException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
	{
	throw (com.ellavia.memsvc.impl.TXSerializedAccessException)ex2;
	}
	throw Util.wrapException(ex2);
	}
	finally
	{
	_servant_postinvoke(servantobject);
	}
        } catch(Throwable t){
				throw rethrow$(t);
        }
    }

    /**
     * Cached Class objects shared by all stub instances. Each one stays null until its first
     * lookup.
     */
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$12;
    static Class class$15;
    static Class class$16;
    static Class class$17;
}
