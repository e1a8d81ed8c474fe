package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Map;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for EJBUserManager. Each method sends the call over IIOP when the target is remote,
 * or calls the servant in this VM directly with copied values, so callers see the same
 * pass-by-value behaviour on both paths.
 */
public class _EJBUserManager_Stub
    extends Stub
    implements EJBUserManager
{

    public User[] findUsers(CataPrincipal principal, PersonKey personKeys[])
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try
        {
            // When the target is local, control skips this block and continues at the servant
            // lookup below.
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        // The operation name must match the one the server dispatches on. Passing
                        // true means a reply is expected, so _invoke blocks until the reply
                        // arrives.
                        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)((ObjectImpl)this)._request("findUsers", true);
                        // This lookup is cached without locking. Concurrent callers may both
                        // resolve the class, but they store the same Class object, so the race
                        // does no harm.
                        Class principalClass = class$4;
                        if(principalClass == null)
                        {
                            try
                            {
                                principalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                // A missing class is reported as an Error, not as a checked
                                // exception, so it also ends up in the outer catch.
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$4 = principalClass;
                        }
                        // Arguments are written in declaration order, principal first and then the
                        // key array. The receiving side reads them in that same order.
                        outputstream.write_value((Serializable)principal, principalClass);
                        Serializable keysValue = cast_array(personKeys);
                        Class personKeyArrayClass = class$16;
                        if(personKeyArrayClass == null)
                        {
                            try
                            {
                                // This is the JVM binary name for PersonKey[].
                                personKeyArrayClass = Class.forName("[Lcom.ellavia.memsvc.PersonKey;");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$16 = personKeyArrayClass;
                        }
                        outputstream.write_value(keysValue, personKeyArrayClass);
                        // A user exception arrives as an ApplicationException. A request to resend
                        // arrives as a RemarshalException. Both are handled by the catch blocks
                        // below.
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class userArrayClass = class$17;
                        if(userArrayClass == null)
                        {
                            try
                            {
                                userArrayClass = Class.forName("[Lcom.ellavia.memsvc.User;");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$17 = userArrayClass;
                        }
                        // Returning from inside the try still runs the finally block, so the reply
                        // stream is always released.
                        return (User[])inputstream.read_value(userArrayClass);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        // The reply stream starts with the repository id, which picks the
                        // exception type to read next.
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // These ids must match the ones the server writes. A different id is not
                        // recognised here and becomes an UnexpectedException.
                        if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        {
                            Class insufficientPrivilegeClass = class$7;
                            if(insufficientPrivilegeClass == null)
                            {
                                try
                                {
                                    insufficientPrivilegeClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                class$7 = insufficientPrivilegeClass;
                            }
                            throw (CataInsufficientPrivilegeException)inputstream.read_value(insufficientPrivilegeClass);
                        }
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class securityExceptionClass = class$10;
                            if(securityExceptionClass == null)
                            {
                                try
                                {
                                    securityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                class$10 = securityExceptionClass;
                            }
                            throw (CataSecurityException)inputstream.read_value(securityExceptionClass);
                        }
                        // An id that is neither declared exception is reported as an
                        // UnexpectedException carrying the raw id, so it is not lost.
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return findUsers(principal, personKeys);
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    // CORBA system exceptions are turned into RemoteException subtypes, as the
                    // throws clause requires.
                    throw Util.mapSystemException(systemexception);
                }
            }
            // This is the local path. It is reached only when Util.isLocal returned true.
            Class managerClass = class$1;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                class$1 = managerClass;
            }
            // A null result means the servant cannot be used in this VM. Calling the method again
            // re-runs the isLocal check, so that call may go out over IIOP instead.
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("findUsers", managerClass);
            if(servantobject == null)
                return findUsers(principal, personKeys);
            // servant lives in this VM: call it directly on copies of the arguments
            try
            {
                // Both arguments are copied in one call so that any object shared between them is
                // still shared in the copies. The servant never receives the caller's own
                // instances.
                Object copies[] = Util.copyObjects(new Object[] {
                    principal, personKeys
                }, ((ObjectImpl)this)._orb());
                CataPrincipal principalCopy = (CataPrincipal)copies[0];
                PersonKey personKeysCopy[] = (PersonKey[])copies[1];
                User result[] = ((EJBUserManager)servantobject.servant).findUsers(principalCopy, personKeysCopy);
                // The result is copied too, so the caller and the servant never hold the same
                // array.
                return (User[])Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                // Thrown objects are copied before they are examined. Only the two declared types
                // are rethrown as they are; anything else goes through Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                if(exCopy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)exCopy;
                if(exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            // Every throwable from both paths, including the declared exceptions, passes through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public String[] getCompanyTypeList()
        throws RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        // The operation is named _get_companyTypeList, the accessor form for an
                        // attribute, not getCompanyTypeList. The local call at the servant lookup
                        // below uses the same name.
                        OutputStream outputstream = ((ObjectImpl)this)._request("_get_companyTypeList", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class stringArrayClass = class$18;
                        if(stringArrayClass == null)
                        {
                            try
                            {
                                stringArrayClass = Class.forName("[Ljava.lang.String;");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$18 = stringArrayClass;
                        }
                        return (String[])inputstream.read_value(stringArrayClass);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        // Only RemoteException is declared for this method, so every application
                        // exception id becomes an UnexpectedException.
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return getCompanyTypeList();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            Class managerClass = class$1;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                class$1 = managerClass;
            }
            // Here the operation name must also be the accessor form _get_companyTypeList, to
            // match the remote path.
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("_get_companyTypeList", managerClass);
            if(servantobject == null)
                return getCompanyTypeList();
            try
            {
                // There are no arguments to copy; only the returned array is copied.
                String result[] = ((EJBUserManager)servantobject.servant).getCompanyTypeList();
                return (String[])Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public Map getCountries()
        throws CataSecurityException, RemoteException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        // Nothing is written for this call: it has no arguments.
                        OutputStream outputstream = ((ObjectImpl)this)._request("getCountries", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class mapClass = class$19;
                        if(mapClass == null)
                        {
                            try
                            {
                                mapClass = Class.forName("java.util.Map");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$19 = mapClass;
                        }
                        // The declared type is only the Map interface. The concrete class of the
                        // result comes from the value encoded in the stream.
                        return (Map)inputstream.read_value(mapClass);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class securityExceptionClass = class$10;
                            if(securityExceptionClass == null)
                            {
                                try
                                {
                                    securityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                class$10 = securityExceptionClass;
                            }
                            throw (CataSecurityException)inputstream.read_value(securityExceptionClass);
                        }
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return getCountries();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            Class managerClass = class$1;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                class$1 = managerClass;
            }
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getCountries", managerClass);
            if(servantobject == null)
                return getCountries();
            try
            {
                // The map is copied on return, so changes the caller makes to it do not reach the
                // servant's map.
                Map result = ((EJBUserManager)servantobject.servant).getCountries();
                return (Map)Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                if(exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public List getCountryList()
        throws RemoteException, CataSecurityException
    {
        try
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        OutputStream outputstream = ((ObjectImpl)this)._request("getCountryList", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)((ObjectImpl)this)._invoke(outputstream);
                        Class listClass = class$20;
                        if(listClass == null)
                        {
                            try
                            {
                                listClass = Class.forName("java.util.List");
                            }
                            catch(ClassNotFoundException cnfe)
                            {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$20 = listClass;
                        }
                        // As with getCountries, the concrete List class is decided by the encoded
                        // value, not by this declared type.
                        return (List)inputstream.read_value(listClass);
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        {
                            Class securityExceptionClass = class$10;
                            if(securityExceptionClass == null)
                            {
                                try
                                {
                                    securityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException cnfe)
                                {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                }
                                class$10 = securityExceptionClass;
                            }
                            throw (CataSecurityException)inputstream.read_value(securityExceptionClass);
                        }
                        throw new UnexpectedException(id);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        return getCountryList();
                    }
                    finally
                    {
                        ((ObjectImpl)this)._releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            Class managerClass = class$1;
            if(managerClass == null)
            {
                try
                {
                    managerClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                class$1 = managerClass;
            }
            ServantObject servantobject = ((ObjectImpl)this)._servant_preinvoke("getCountryList", managerClass);
            if(servantobject == null)
                return getCountryList();
            try
            {
                List result = ((EJBUserManager)servantobject.servant).getCountryList();
                return (List)Util.copyObject(result, ((ObjectImpl)this)._orb());
            }
            catch(Throwable throwable)
            {
                Throwable exCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                if(exCopy instanceof CataSecurityException)
                    throw (CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                ((ObjectImpl)this)._servant_postinvoke(servantobject);
            }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These are lazily filled caches for Class lookups, and several methods share them. class$1
     * (the manager interface) is used by every local call, and class$10 (CataSecurityException) is
     * used by three methods. Each field must always hold the class its lookup names.
     */
    static Class class$1;
    static Class class$4;
    static Class class$7;
    static Class class$10;
    static Class class$16;
    static Class class$17;
    static Class class$18;
    static Class class$19;
    static Class class$20;
}
