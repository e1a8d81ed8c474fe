package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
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

/**
 * Stub RMI-IIOP implementation for the EJBAccessControlManager interface.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
    /**
     * Class objects for the value types and the interface, each loaded by name on first use and
     * then reused; null means not yet loaded. A missing class surfaces as NoClassDefFoundError
     * rather than a checked exception.
     */
    static java.lang.Class class$1;
    static java.lang.Class class$4;
    static java.lang.Class class$5;
    static java.lang.Class class$8;
    static java.lang.Class class$9;
    static java.lang.Class class$10;
    static java.lang.Class class$11;
    static java.lang.Class class$12;

    /**
     * Returns the root resource key for the principal, either over IIOP or, when the target lives
     * in this VM, by calling the servant directly with copied arguments and a copied result.
     */
    public ResourceKey getRootResourceKey(
        CataPrincipal principal)
        throws RemoteException, 
            CataInsufficientPrivilegeException {
        try {
            if (!Util.isLocal(this)) {
                // Remote object: marshal the call over IIOP.
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The operation name must match what the receiving side dispatches on;
                        // true asks for a reply, which carries the ResourceKey.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRootResourceKey", true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The cast requires principal to be Serializable or null; it is sent as a
                        // value of the declared CataPrincipal type.
                        _out.write_value((Serializable)principal, class$4);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        if (class$5 == null) {
                            try {
                                class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        ResourceKey $result_node = (ResourceKey)_in.read_value(class$5);
                        return $result_node;
                    } catch (ApplicationException _exception) {
                        // A user exception reply starts with the repository ID string, followed by
                        // the exception value itself.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Repository IDs use the IDL form of the class name, where a trailing
                        // Exception becomes Ex, so these strings must change with any rename or
                        // move of the exception class. Any ID not listed here becomes an
                        // UnexpectedException.
                        if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)_in.read_value(class$10);
                        } else {
                            throw new UnexpectedException(_exception_id);
                        }
                    } catch (RemarshalException _exception) {
                        // The ORB asked for the request to be sent again; the whole call restarts,
                        // including the isLocal check, with no limit on how often this happens.
                        return getRootResourceKey(principal);
                    } finally {
                        // Runs on every exit, including the thrown user exceptions, so the reply
                        // stream is released exactly once.
                        _releaseReply(_in);
                    }
                } catch (SystemException _exception) {
                    // CORBA system exceptions are mapped to RemoteException subclasses before
                    // reaching the caller.
                    throw Util.mapSystemException(_exception);
                }
            }
            // Same VM: call the servant directly on copies of the arguments.
            if (class$1 == null) {
                try {
                    class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            // Null means the servant cannot be used in-process right now, so the call restarts
            // from the top and may go remote.
            ServantObject so = _servant_preinvoke("getRootResourceKey", class$1);
            if (so == null) {
                return getRootResourceKey(principal);
            }
            try {
                // Copying keeps remote call-by-value semantics. The servant never works on the
                // caller's instance, and the caller never holds the instance the servant returned.
                CataPrincipal principalCopy = (CataPrincipal) Util.copyObject(principal, _orb());
                ResourceKey result = ((EJBAccessControlManager) so.servant).getRootResourceKey(principalCopy);
                return (ResourceKey) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // The exception is copied too, so the caller gets no object shared with the
                // servant. Declared checked types are rethrown as they are; everything else goes
                // through Util.wrapException.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // Every preinvoke that returned a servant is paired with this postinvoke, on both
                // normal and exceptional exits.
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Moves a resource from one key to another. It takes the same two paths as getRootResourceKey,
     * with more declared exceptions and no return value.
     */
    public void moveResource(
        CataPrincipal principal, 
        ResourceKey sourceResourceKey, 
        ResourceKey destinationResourceKey)
        throws RemoteException, 
            CataInsufficientPrivilegeException, 
            CataNotFoundException, 
            CataDuplicateException, 
            CataSecurityException, 
            TXSerializedAccessException {
        try {
            if (!Util.isLocal(this)) {
                // Remote object: marshal the call over IIOP.
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("moveResource", true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Arguments are written in declaration order: principal, source,
                        // destination. The receiver reads them back in that same order.
                        _out.write_value((Serializable)principal, class$4);
                        if (class$5 == null) {
                            try {
                                class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(sourceResourceKey, class$5);
                        if (class$5 == null) {
                            try {
                                class$5 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(destinationResourceKey, class$5);
                        // The operation returns void, so the reply is not read and _in stays null
                        // on success.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException _exception) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Each declared exception has its own repository ID. The order of these
                        // checks does not matter, since IDs are compared for exact equality.
                        if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)_in.read_value(class$10);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            if (class$8 == null) {
                                try {
                                    class$8 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataNotFoundException)_in.read_value(class$8);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                            if (class$9 == null) {
                                try {
                                    class$9 = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataDuplicateException)_in.read_value(class$9);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$11 == null) {
                                try {
                                    class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException)_in.read_value(class$11);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (class$12 == null) {
                                try {
                                    class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException)_in.read_value(class$12);
                        } else {
                            throw new UnexpectedException(_exception_id);
                        }
                    } catch (RemarshalException _exception) {
                        // Restart after a remarshal request, as in getRootResourceKey.
                        moveResource(
                            principal, 
                            sourceResourceKey, 
                            destinationResourceKey);
                        return;
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
                }
            }
            // Same VM: call the servant directly on copies of the arguments.
            if (class$1 == null) {
                try {
                    class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            ServantObject so = _servant_preinvoke("moveResource", class$1);
            if (so == null) {
                moveResource(
                    principal, 
                    sourceResourceKey, 
                    destinationResourceKey);
                return;
            }
            try {
                // Copying the three arguments in one copyObjects call keeps sharing between them:
                // if source and destination are the same object, their copies are one object too.
                Object[] copies = Util.copyObjects(new Object[]{principal, sourceResourceKey, destinationResourceKey}, _orb());
                CataPrincipal principalCopy = (CataPrincipal) copies[0];
                ResourceKey sourceCopy = (ResourceKey) copies[1];
                ResourceKey destinationCopy = (ResourceKey) copies[2];
                ((EJBAccessControlManager) so.servant).moveResource(principalCopy, sourceCopy, destinationCopy);
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }
                if (exCopy instanceof CataNotFoundException) {
                    throw (CataNotFoundException) exCopy;
                }
                if (exCopy instanceof CataDuplicateException) {
                    throw (CataDuplicateException) exCopy;
                }
                if (exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) exCopy;
                }
                if (exCopy instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
