package com.ellavia.memsvc.impl;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for EJBAccessControlManager. Each call either goes straight to a servant in the same
 * ORB or is marshalled as a request, and the server unmarshals the arguments in the same order
 * they are written here.
 */
public class _EJBAccessControlManager_Stub extends javax.rmi.CORBA.Stub
        implements com.ellavia.memsvc.impl.EJBAccessControlManager {

    /**
     * Class objects are looked up lazily and cached in these unsynchronized statics. Two threads
     * racing on a first lookup may both load the class, but they store the same Class object, so
     * the race is harmless.
     */
    static Class ejbManagerClass;
    static Class principalClass;
    static Class resourceKeyClass;
    static Class groupKeyClass;
    static Class insufficientPrivilegeClass;
    static Class securityClass;
    static Class txSerializedAccessClass;

    /**
     * Overload without an option. Its operation name has no "__long" suffix, so it reaches a
     * different remote operation than the four-argument overload.
     */
    public boolean removeGroupFromResource(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resourceKey, com.ellavia.memsvc.GroupKey groupKey) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
            // The local path skips marshalling, but it copies arguments and exceptions so callers
            // still get pass-by-value behaviour.
            if (Util.isLocal(this)) {
// if we are local i.e. in same orb
                Class classToInvoke = ejbManagerClass;
                if (classToInvoke == null) {
                    try {
                        classToInvoke = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        // Wrapped in an Error because the method cannot declare
                        // ClassNotFoundException. A missing interface class is a deployment
                        // problem, not a call failure.
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbManagerClass = classToInvoke;
                }
                // The operation name must match the server's name exactly. It is built from the
                // method name plus each parameter's full type name, with dots turned into
                // underscores.
                ServantObject servantObject = _servant_preinvoke("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey",classToInvoke);
                if (servantObject == null)
// if we are here then we are collocated i.e. same orb, but remote
// objects
                    return removeGroupFromResource(principal, resourceKey, groupKey);

                try {
                    // Copying through the ORB gives the servant its own argument objects. Changes
                    // the servant makes to them do not reach the caller, just as with a real
                    // remote call.
                    Object args[] = Util.copyObjects(new Object[] {
                        principal, resourceKey, groupKey}, _orb());
                    principal = (com.ellavia.memsvc.CataPrincipal) args[0];
                    resourceKey = (com.ellavia.memsvc.ResourceKey) args[1];
                    groupKey = (com.ellavia.memsvc.GroupKey) args[2];
                    com.ellavia.memsvc.impl.EJBAccessControlManager servant = (com.ellavia.memsvc.impl.EJBAccessControlManager) servantObject.servant;
                    return servant.removeGroupFromResource(principal, resourceKey, groupKey);
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller never holds an object that the
                    // servant still refers to.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Declared exceptions are rethrown with their own types. Anything else is
                    // wrapped by Util.wrapException before being thrown.
                    if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                        throw (com.ellavia.memsvc.CataSecurityException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // Every successful _servant_preinvoke must be paired with this call, whether
                    // the servant returned or threw.
                    _servant_postinvoke(servantObject);
                }
            }

            try {
                boolean result = false;

                boolean retryInvocation = false;
                // The loop runs once unless the ORB throws RemarshalException. Then the whole
                // request is rebuilt and sent again. A normal reply returns from inside the loop.
                do {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The second argument is true because a reply is expected and the boolean
                        // result has to be read back.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey",true);
                            Class objClass = principalClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                principalClass = objClass;
                            }
                            // Arguments are written as value types in a fixed order: principal,
                            // resourceKey, groupKey. Reordering these writes breaks unmarshalling
                            // on the server. Each value must be Serializable, or the cast fails.
                            _out.write_value((Serializable)principal, objClass);
                            objClass = resourceKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                resourceKeyClass = objClass;
                            }
                            _out.write_value((Serializable)resourceKey, objClass);
                            objClass = groupKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.GroupKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                groupKeyClass = objClass;
                            }
                            _out.write_value((Serializable)groupKey, objClass);
                        // _invoke sends the request and blocks until the reply arrives. A declared
                        // remote exception arrives here as an ApplicationException, not as a
                        // normal return.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        result = _in.read_boolean();
                        return result;
                    }
                    catch (ApplicationException _ex) {
                        // The exception reply stream holds the repository ID string first and then
                        // the exception value. So the ID must be read before read_value.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        // Under the Java-to-IDL mapping, an exception class name ending in
                        // "Exception" appears in its ID ending in "Ex". This ID therefore names
                        // CataInsufficientPrivilegeException.
                        if (_exName.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class objClass = insufficientPrivilegeClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                insufficientPrivilegeClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class objClass = securityClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                securityClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            Class objClass = txSerializedAccessClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                txSerializedAccessClass = objClass;
                            }
                            throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_in.read_value(objClass);
                        } else {
                            // An ID this stub does not know means the server threw something
                            // outside this method's throws clause. The ID string becomes the
                            // message.
                            throw new UnexpectedException(_exName);
                        }

                    }
                    catch (RemarshalException _rm) {
                        // the ORB asks for the request to be sent again
                        retryInvocation = true;
                    } finally {
                        // The reply stream is released on every attempt, including retries and
                        // thrown exceptions. _in is still null if the failure came before any
                        // reply was read.
                        _releaseReply(_in);
                    }
                } while (retryInvocation);

                return result;
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into java.rmi.RemoteException subclasses,
                // which fit this method's throws clause.
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same protocol as the three-argument overload, with option sent last as an extra argument.
     */
    public boolean removeGroupFromResource(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resourceKey, com.ellavia.memsvc.GroupKey groupKey, int option) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
            if (Util.isLocal(this)) {
// if we are local i.e. in same orb
                Class classToInvoke = ejbManagerClass;
                if (classToInvoke == null) {
                    try {
                        classToInvoke = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbManagerClass = classToInvoke;
                }
                // The "__long" suffix is there because a Java int maps to an IDL long (32 bits).
                // It tells this operation apart from the three-argument one.
                ServantObject servantObject = _servant_preinvoke("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long",classToInvoke);
                if (servantObject == null)
// if we are here then we are collocated i.e. same orb, but remote
// objects
                    return removeGroupFromResource(principal, resourceKey, groupKey, option);

                try {
                    // Only the object arguments are copied. option is a primitive int, which is
                    // already passed by value.
                    Object args[] = Util.copyObjects(new Object[] {
                        principal, resourceKey, groupKey}, _orb());
                    principal = (com.ellavia.memsvc.CataPrincipal) args[0];
                    resourceKey = (com.ellavia.memsvc.ResourceKey) args[1];
                    groupKey = (com.ellavia.memsvc.GroupKey) args[2];
                    com.ellavia.memsvc.impl.EJBAccessControlManager servant = (com.ellavia.memsvc.impl.EJBAccessControlManager) servantObject.servant;
                    return servant.removeGroupFromResource(principal, resourceKey, groupKey, option);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                        throw (com.ellavia.memsvc.CataSecurityException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(servantObject);
                }
            }

            try {
                boolean result = false;

                boolean retryInvocation = false;
                do {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long",true);
                            Class objClass = principalClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                principalClass = objClass;
                            }
                            _out.write_value((Serializable)principal, objClass);
                            objClass = resourceKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                resourceKeyClass = objClass;
                            }
                            _out.write_value((Serializable)resourceKey, objClass);
                            objClass = groupKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.GroupKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                groupKeyClass = objClass;
                            }
                            _out.write_value((Serializable)groupKey, objClass);
                            // Written after the three values to match the order of the parameters.
                            // write_long sends exactly 32 bits, so any int value gets through
                            // unchanged, for example -1 or 2147483647.
                            _out.write_long(option);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        result = _in.read_boolean();
                        return result;
                    }
                    catch (ApplicationException _ex) {
                        // Same decoding as the three-argument overload: read the repository ID
                        // first, then the exception value.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        if (_exName.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class objClass = insufficientPrivilegeClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                insufficientPrivilegeClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class objClass = securityClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                securityClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            Class objClass = txSerializedAccessClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                txSerializedAccessClass = objClass;
                            }
                            throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_in.read_value(objClass);
                        } else {
                            throw new UnexpectedException(_exName);
                        }

                    }
                    catch (RemarshalException _rm) {
                        // the ORB asks for the request to be sent again
                        retryInvocation = true;
                    } finally {
                        // Released on every attempt, whether the attempt returns, throws or is
                        // retried.
                        _releaseReply(_in);
                    }
                } while (retryInvocation);

                return result;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
