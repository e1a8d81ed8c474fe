package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.UnexpectedException;

/**
 * Client stub for EJBAccessControlManager over RMI-IIOP. Each call either marshals its arguments
 * and sends a request, or calls a servant in the same ORB directly with copies of the arguments.
 * Callers see the same values and exceptions on both paths.
 */
public class _EJBAccessControlManager_Stub
    extends javax.rmi.CORBA.Stub
    implements EJBAccessControlManager
{
    // Lazily loaded classes of the marshalled values, the stub interface and the exceptions
    static java.lang.Class class$1;
    /**
     * These class$ fields cache Class objects loaded on first use; null means not yet loaded. Two
     * threads may both load a class, but Class.forName returns the same Class for the same loader,
     * so either assignment is correct.
     */
    static java.lang.Class class$4;
    static java.lang.Class class$5;
    static java.lang.Class class$10;
    static java.lang.Class class$11;
    static java.lang.Class class$12;
    static java.lang.Class class$13;

    /**
    * removePrincipalFromResource method
    * @param the_principal principal to remove
    * @param the_resource resource the principal is removed from
    * @param the_person person key sent with the request
    * @return boolean
    */
    public boolean removePrincipalFromResource(CataPrincipal the_principal, ResourceKey the_resource, PersonKey the_person) throws java.rmi.RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
    {
    try
    {
        // isLocal is true when the servant lives in this process's ORB. That path skips
        // marshalling but still copies values, so callers keep pass-by-value semantics.
        if(!javax.rmi.CORBA.Util.isLocal(this))
        {
            try 
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try 
                {
                    // The operation name must match the server's exactly. The parameter-type
                    // suffix is what tells the two removePrincipalFromResource overloads apart.
                    // Passing true means a reply is expected.
                    org.omg.CORBA.portable.OutputStream _out = this._request("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", true);
                    java.lang.Class clsTemp = null;
                    if (class$4 == null)
                    {
                        try
                        {
                            clsTemp = class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = class$4;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value((Serializable)the_principal, clsTemp);
                    if (class$5 == null)
                    {
                        try
                        {
                            clsTemp = class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = class$5;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_resource, clsTemp);
                    if (class$13 == null)
                    {
                        try
                        {
                            clsTemp = class$13 = Class.forName("com.ellavia.memsvc.PersonKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = class$13;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_person, clsTemp);
                    // _invoke sends the request and waits for the reply. It raises
                    // ApplicationException for a declared user exception and RemarshalException
                    // when the request has to be sent again.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
            catch(org.omg.CORBA.portable.ApplicationException _exx)
            {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_exx.getInputStream();
                    // A user-exception reply starts with its repository id. Only the three ids
                    // below are mapped back to Java exceptions; any other id becomes an
                    // UnexpectedException.
                    String _exId = _in.read_string();
                    java.lang.Class clsTemp = null;
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        if (class$10 == null)
                        {
                            try
                            {
                                clsTemp = class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = class$10;
                        }
                        throw (CataInsufficientPrivilegeException)((org.omg.CORBA_2_3.portable.InputStream)_in).read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        if (class$11 == null)
                        {
                            try
                            {
                                clsTemp = class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = class$11;
                        }
                        throw (CataSecurityException)((org.omg.CORBA_2_3.portable.InputStream)_in).read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
                    {
                        if (class$12 == null)
                        {
                            try
                            {
                                clsTemp = class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = class$12;
                        }
                        throw (TXSerializedAccessException)((org.omg.CORBA_2_3.portable.InputStream)_in).read_value(clsTemp);
                    }
                    throw new UnexpectedException(_exId);
                }
            catch(org.omg.CORBA.portable.RemarshalException _exl)
            {
                // The ORB asked for the request to be resent. The recursive call builds a fresh
                // request from the same arguments, with no limit on how often this repeats.
                return removePrincipalFromResource(the_principal, the_resource, the_person);
            }
            finally 
            {
                // Runs on success and on every exception. _in is still null if _invoke failed
                // before any reply stream was obtained.
                this._releaseReply(_in);
            }
        }
        catch(org.omg.CORBA.SystemException _ex)
        {
            // CORBA system exceptions are converted to RemoteException subtypes so callers see RMI
            // exceptions.
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
        }
        else
        {
            java.lang.Class clsTemp = null;
            if (class$1 == null)
            {
                try
                {
                    clsTemp = class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (java.lang.ClassNotFoundException _cnfe)
                {
                    throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                }
            }
            else
            {
                clsTemp = class$1;
            }
            // Returns null when the local servant cannot be used for this operation and class. The
            // recursive call then re-checks isLocal and may take the remote path.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", clsTemp);
            if(_so == null)
            {
                return removePrincipalFromResource(the_principal, the_resource, the_person);
            }
            try
            {
                java.lang.Object[] _args = new java.lang.Object[3];
                _args[0] = the_principal;
                _args[1] = the_resource;
                _args[2] = the_person;
                
                // The servant receives copies, so it cannot change the caller's objects. Copying
                // all three in one call keeps any sharing between them; if two arguments are the
                // same object, the copies are too.
                java.lang.Object[] _copy_args = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
                the_principal = (com.ellavia.memsvc.CataPrincipal)_copy_args[0];
                the_resource = (com.ellavia.memsvc.ResourceKey)_copy_args[1];
                the_person = (com.ellavia.memsvc.PersonKey)_copy_args[2];
                boolean _result = ((EJBAccessControlManager)_so.servant).removePrincipalFromResource(the_principal, the_resource, the_person);
                
                return _result;
            }
            catch(java.lang.Throwable _exx)
            {
                // The exception is copied so the caller does not share state with the servant. The
                // three declared types are rethrown unchanged, and everything else goes through
                // wrapException.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_exx, _orb());
                if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            }
            finally{
                // Must pair with the successful _servant_preinvoke above. It runs after the result
                // or exception has been produced.
                _servant_postinvoke(_so);
            }
        }
    }
    catch(java.lang.Throwable undeclared$)
    {
        // Every throwable leaving either path, the declared exceptions included, is passed through
        // rethrow$.
        throw rethrow$(undeclared$);
    }
    }

    /**
    * removePrincipalFromResource method
    * @param the_principal principal to remove
    * @param the_resource resource the principal is removed from
    * @param the_person person key sent with the request
    * @param the_security_context int value sent as a CORBA long
    * @return boolean
    */
    public boolean removePrincipalFromResource(CataPrincipal the_principal, ResourceKey the_resource, PersonKey the_person, int the_security_context) throws java.rmi.RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
    {
    try
    {
        if(!javax.rmi.CORBA.Util.isLocal(this))
        {
            try 
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try 
                {
                    // Differs from the three-argument overload only by the "__long" suffix, which
                    // matches the extra int written below.
                    org.omg.CORBA.portable.OutputStream _out = this._request("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long", true);
                    java.lang.Class clsTemp = null;
                    if (class$4 == null)
                    {
                        try
                        {
                            clsTemp = class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = class$4;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value((Serializable)the_principal, clsTemp);
                    if (class$5 == null)
                    {
                        try
                        {
                            clsTemp = class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = class$5;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_resource, clsTemp);
                    if (class$13 == null)
                    {
                        try
                        {
                            clsTemp = class$13 = Class.forName("com.ellavia.memsvc.PersonKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = class$13;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_person, clsTemp);
                    // The int goes last as a 32-bit CORBA long, after the three values, in the
                    // order the server reads them.
                    _out.write_long(the_security_context);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
            catch(org.omg.CORBA.portable.ApplicationException _exx)
            {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_exx.getInputStream();
                    String _exId = _in.read_string();
                    java.lang.Class clsTemp = null;
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        if (class$10 == null)
                        {
                            try
                            {
                                clsTemp = class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = class$10;
                        }
                        throw (CataInsufficientPrivilegeException)((org.omg.CORBA_2_3.portable.InputStream)_in).read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        if (class$11 == null)
                        {
                            try
                            {
                                clsTemp = class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = class$11;
                        }
                        throw (CataSecurityException)((org.omg.CORBA_2_3.portable.InputStream)_in).read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
                    {
                        if (class$12 == null)
                        {
                            try
                            {
                                clsTemp = class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = class$12;
                        }
                        throw (TXSerializedAccessException)((org.omg.CORBA_2_3.portable.InputStream)_in).read_value(clsTemp);
                    }
                    throw new UnexpectedException(_exId);
                }
            catch(org.omg.CORBA.portable.RemarshalException _exl)
            {
                // Resends with all four arguments; dropping the_security_context here would switch
                // to the other overload.
                return removePrincipalFromResource(the_principal, the_resource, the_person, the_security_context);
            }
            finally 
            {
                this._releaseReply(_in);
            }
        }
        catch(org.omg.CORBA.SystemException _ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
        }
        else
        {
            java.lang.Class clsTemp = null;
            if (class$1 == null)
            {
                try
                {
                    clsTemp = class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (java.lang.ClassNotFoundException _cnfe)
                {
                    throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                }
            }
            else
            {
                clsTemp = class$1;
            }
            // Uses the same operation name as the remote path. A null result falls back to the
            // recursive call below.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long", clsTemp);
            if(_so == null)
            {
                return removePrincipalFromResource(the_principal, the_resource, the_person, the_security_context);
            }
            try
            {
                // Only the three objects are copied. the_security_context is a primitive and
                // already passed by value.
                java.lang.Object[] _args = new java.lang.Object[3];
                _args[0] = the_principal;
                _args[1] = the_resource;
                _args[2] = the_person;
                
                java.lang.Object[] _copy_args = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
                the_principal = (com.ellavia.memsvc.CataPrincipal)_copy_args[0];
                the_resource = (com.ellavia.memsvc.ResourceKey)_copy_args[1];
                the_person = (com.ellavia.memsvc.PersonKey)_copy_args[2];
                boolean _result = ((EJBAccessControlManager)_so.servant).removePrincipalFromResource(the_principal, the_resource, the_person, the_security_context);
                
                return _result;
            }
            catch(java.lang.Throwable _exx)
            {
                // Same mapping as the three-argument overload: declared exceptions are rethrown as
                // copies, and any other throwable goes through wrapException.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_exx, _orb());
                if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            }
            finally{
                // Releases what _servant_preinvoke acquired, whether the servant returned or
                // threw.
                _servant_postinvoke(_so);
            }
        }
    }
    catch(java.lang.Throwable undeclared$)
    {
        throw rethrow$(undeclared$);
    }
    }

}
