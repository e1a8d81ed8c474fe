package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import java.util.Set;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for EJBAccessControlManager. Each call is either sent over IIOP or, when the
 * target lives in the same ORB, handed straight to the servant with copied arguments.
 */
public class _EJBAccessControlManager_Stub extends Stub
    implements EJBAccessControlManager
{

    public List getResourceList(com.ellavia.memsvc.CataPrincipal cataprincipal, com.ellavia.memsvc.PersonKey personkey, java.util.Set set, String s)
        throws RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
    {
        List _result = null;
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try
                {
                    // This operation name picks out the Set overload. It must match the name the
                    // server side dispatches on, or the call will not reach this method.
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__java_util_Set__CORBA_WStringValue", true);
                    // write_value takes a Serializable, so a principal that does not implement it
                    // fails here with ClassCastException before anything is sent.
                    Serializable serializablePrincipal = (Serializable)cataprincipal;
                    _output.write_value(serializablePrincipal, CataPrincipal.class);
                    // The arguments are written in parameter order, and the receiver reads them
                    // back in that order. Reordering these writes corrupts the request.
                    _output.write_value(personkey, PersonKey.class);
                    Serializable serializableSet = (Serializable)set;
                    _output.write_value(serializableSet, Set.class);
                    _output.write_value(s, String.class);

                    // This sends the request and blocks until the reply arrives. Declared
                    // exceptions come back as ApplicationException, and a request to resend comes
                    // back as RemarshalException.
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);

                    _result = (List)_input.read_value(List.class);
                    List list = _result;
                    return list;
                }
                catch(ApplicationException _exception)
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exid = _input.read_string();
                    // The repository ids are compared exactly as written. An id that matches
                    // neither check becomes an UnexpectedException carrying that id.
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_input.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataSecurityException)_input.read_value(CataSecurityException.class);
                    } else
                    {
                        throw new UnexpectedException(_exid);
                    }
                }
                catch(RemarshalException _exception)
                {
                    // The call is rebuilt and sent again from scratch, because the request already
                    // marshalled cannot be reused.
                    List retried = getResourceList(cataprincipal, personkey, set, s);
                    return retried;
                }
                finally
                {
                    // This runs on every path, including thrown exceptions. When no reply was
                    // read, _input is still null.
                    _releaseReply(_input);
                }
            }
            catch(SystemException _exception)
            {
                // CORBA system exceptions are turned into RemoteException subtypes, so callers
                // only see the declared exception types.
                throw Util.mapSystemException(_exception);
            }
        } else
        {
			EJBAccessControlManager _servant;

            Stub _self = this;
            // The same operation name is used for the local dispatch. A null result means the
            // servant cannot be called directly, so the method falls back to calling itself again.
            ServantObject _so = _self._servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__java_util_Set__CORBA_WStringValue", EJBAccessControlManager.class);
            if(_so == null)
            {
                List fallback = getResourceList(cataprincipal, personkey, set, s);
                return fallback;
            }
            _servant = (EJBAccessControlManager)_so.servant;
            try
            {
                Object _arguments[] = new Object[4];
                _arguments[0] = cataprincipal;
                _arguments[1] = personkey;
                _arguments[2] = set;
                _arguments[3] = s;
                // All the arguments are copied in one call, so objects they share stay shared in
                // the copies. The servant then cannot change the caller's objects, which keeps
                // pass-by-value behaviour the same as a remote call.
                Object _copy[] = Util.copyObjects(_arguments, _self._orb());
                com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal)_copy[0];
                com.ellavia.memsvc.PersonKey _personkey = (com.ellavia.memsvc.PersonKey)_copy[1];
                java.util.Set _set = (java.util.Set)_copy[2];
                String _s = (String)_copy[3];
                _result = _servant.getResourceList(_cataprincipal, _personkey, _set, _s);
                // The result is copied so the caller never holds the servant's own list.
                List copied = (List)Util.copyObject(_result, _self._orb());
                return copied;
            }
            catch(Throwable _exception)
            {
                // Exceptions are copied as well. The two declared types are rethrown as they are,
                // and anything else is wrapped by Util.
                Throwable _exception_copy = (Throwable)Util.copyObject(_exception, _self._orb());
                if(_exception_copy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exception_copy;
                } else
                if(_exception_copy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exception_copy;
                } else
                {
                    throw Util.wrapException(_exception_copy);
                }
            }
            finally
            {
                // This always pairs with the successful _servant_preinvoke above, even when the
                // servant throws.
                _self._servant_postinvoke(_so);
            }
        }
    }

    /**
     * This is the boolean overload. It has its own operation name and the same exception handling
     * as the Set version.
     */
    public List getResourceList(com.ellavia.memsvc.CataPrincipal cataprincipal, com.ellavia.memsvc.PersonKey personkey, boolean flag, String s)
        throws RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
    {
        List _result = null;
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue", true);
                    Serializable serializablePrincipal = (Serializable)cataprincipal;

                    _output.write_value(serializablePrincipal, CataPrincipal.class);

                    _output.write_value(personkey, PersonKey.class);

                    // The flag goes out as a primitive, not as a value type, so it can never be
                    // null on the wire.
                    _output.write_boolean(flag);

                    _output.write_value(s, String.class);

                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);

                    _result = (List)_input.read_value(List.class);

                    List list = _result;
                    return list;
                }
                catch(ApplicationException _exception)
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exid = _input.read_string();
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_input.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataSecurityException)_input.read_value(CataSecurityException.class);
                    } else
                    {
                        throw new UnexpectedException(_exid);
                    }
                }
                catch(RemarshalException _exception)
                {
                    List retried = getResourceList(cataprincipal, personkey, flag, s);
                    return retried;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            catch(SystemException _exception)
            {
                throw Util.mapSystemException(_exception);
            }
        } else
        {
			EJBAccessControlManager _servant;

            Stub _self = this;
            ServantObject _so = _self._servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue", EJBAccessControlManager.class);
            if(_so == null)
            {
                List fallback = getResourceList(cataprincipal, personkey, flag, s);
                return fallback;
            }

            _servant = (EJBAccessControlManager)_so.servant;
            try
            {
                // Only three slots are needed because the boolean is a primitive. It is passed to
                // the servant directly without copying.
                Object _arguments[] = new Object[3];
                _arguments[0] = cataprincipal;
                _arguments[1] = personkey;
                _arguments[2] = s;
                Object _copy[] = Util.copyObjects(_arguments, _self._orb());
                com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal)_copy[0];
                com.ellavia.memsvc.PersonKey _personkey = (com.ellavia.memsvc.PersonKey)_copy[1];
                String _s = (String)_copy[2];
                _result = _servant.getResourceList(_cataprincipal, _personkey, flag, _s);
                List copied = (List)Util.copyObject(_result, _self._orb());
                return copied;
            }
            catch(Throwable _exception)
            {
                Throwable _exception_copy = (Throwable)Util.copyObject(_exception, _self._orb());
                if(_exception_copy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exception_copy;
                } else
                if(_exception_copy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exception_copy;
                } else
                {
                    throw Util.wrapException(_exception_copy);
                }
            }
            finally
            {
                _self._servant_postinvoke(_so);
            }
        }
    }

}
