package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.OrganizationKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub that sends each call over the ORB, or dispatches straight to a servant
 * in the same VM when one is available.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

    public void removeGroup(CataPrincipal caller, OrganizationKey orgKey)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        do {
            InputStream in = null;
            if (!Util.isLocal(this)) {
                try {
                    try {
                        // The operation name carries the parameter types so the two removeGroup
                        // overloads reach different server operations. The true flag asks for a
                        // reply.
                        OutputStream orbOut = (OutputStream) _request("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
                        // Arguments are written in parameter order, so the receiving side must
                        // read them back in this same order.
                        orbOut.write_value((Serializable) caller, class$4 == null ? (class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal")) : class$4);
                        orbOut.write_value(orgKey, class$16 == null ? (class$16 = Class.forName("com.ellavia.memsvc.OrganizationKey")) : class$16);
                        _invoke(orbOut);
                        return;
                    } catch (ClassNotFoundException classEx) {
                        // A class missing at run time is raised as a linkage error rather than a
                        // remote failure.
                        throw new NoClassDefFoundError(classEx.getMessage());
                    } catch (ApplicationException appEx) {
                        in = (InputStream) appEx.getInputStream();
                        // A user-exception reply starts with the repository ID string, and the
                        // exception value follows it.
                        String ex = in.read_string();
                        try {
                            // The IDL IDs end in "Ex" because the Java-to-IDL mapping replaces a
                            // trailing "Exception" with "Ex". The Java class names keep the full
                            // suffix.
                            if (ex.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                                throw (CataInsufficientPrivilegeException) in.read_value(class$10 == null ? (class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : class$10);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                                throw (CataSecurityException) in.read_value(class$11 == null ? (class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException")) : class$11);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                throw (TXSerializedAccessException) in.read_value(class$12 == null ? (class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException")) : class$12);
                            }
                        } catch (ClassNotFoundException classEx) {
                            throw new NoClassDefFoundError(classEx.getMessage());
                        }

                        // Any repository ID not matched above is reported with the ID as its
                        // message.
                        throw new UnexpectedException(ex);
                    } catch (RemarshalException remarshalex) {
                        // The ORB raises RemarshalException when the request must be sent again,
                        // so the whole call is repeated.
                        this.removeGroup(caller, orgKey);
                        return;
                    } finally {
                        // This runs on every exit from the remote path. On a normal void return,
                        // in is still null here.
                        _releaseReply(in);
                    }
                } catch (SystemException sysEx) {
                    // CORBA system exceptions are turned into RemoteException subclasses for the
                    // caller.
                    throw Util.mapSystemException(sysEx);
                }
            }
            ServantObject so;
            try {
                // This returns null when the target can't be served locally after all, for example
                // when it is no longer co-located.
                so = _servant_preinvoke("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", class$1 == null ? (class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager")) : class$1);
            } catch (ClassNotFoundException classEx) {
                throw new NoClassDefFoundError(classEx.getMessage());
            }
            if (so == null) {
                // Repeating the full call checks locality again and can fall back to the remote
                // path.
                removeGroup(caller, orgKey);
                return;
            }
            try {
                // Arguments are copied to keep pass-by-value semantics, so the servant and the
                // caller never share mutable state. Copying them in one call keeps any references
                // shared between the two arguments shared in the copies.
                Object[] copies = Util.copyObjects(new Object[]{caller, orgKey}, _orb());
                ((EJBAccessControlManager) so.servant).removeGroup((CataPrincipal) copies[0], (OrganizationKey) copies[1]);
                return;
            } catch (Throwable ex) {
                // The thrown exception is copied as well, so the caller gets its own instance
                // rather than the servant's.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }

                if (exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) exCopy;
                }

                if (exCopy instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException) exCopy;
                }

                // Anything not declared by this method is wrapped as a RemoteException, or
                // rethrown as an unchecked exception.
                throw Util.wrapException(exCopy);
            } finally {
                // This must run on every exit so that it pairs with the successful
                // _servant_preinvoke.
                _servant_postinvoke(so);
            }
        } while (true);
    }

    public boolean removeGroup(CataPrincipal caller, GroupKey grpKey)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        do {
            InputStream in = null;
            if (!Util.isLocal(this)) {
                try {
                    try {
                        OutputStream orbOut = (OutputStream) _request("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", true);
                        orbOut.write_value((Serializable) caller, class$4 == null ? (class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal")) : class$4);
                        orbOut.write_value(grpKey, class$6 == null ? (class$6 = Class.forName("com.ellavia.memsvc.GroupKey")) : class$6);
                        in = (InputStream) _invoke(orbOut);
                        // The boolean result is read before the finally block releases the reply
                        // stream.
                        return in.read_boolean();
                    } catch (ClassNotFoundException classEx) {
                        throw new NoClassDefFoundError(classEx.getMessage());
                    } catch (ApplicationException appEx) {
                        in = (InputStream) appEx.getInputStream();
                        String ex = in.read_string();
                        try {
                            if (ex.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                                throw (CataInsufficientPrivilegeException) in.read_value(class$10 == null ? (class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : class$10);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                                throw (CataSecurityException) in.read_value(class$11 == null ? (class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException")) : class$11);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                throw (TXSerializedAccessException) in.read_value(class$12 == null ? (class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException")) : class$12);
                            }
                        } catch (ClassNotFoundException classEx) {
                            throw new NoClassDefFoundError(classEx.getMessage());
                        }

                        throw new UnexpectedException(ex);
                    } catch (RemarshalException remarshalex) {
                        // The result of the repeated call is returned directly.
                        return this.removeGroup(caller, grpKey);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            }
            ServantObject so;
            try {
                so = _servant_preinvoke("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", class$1 == null ? (class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager")) : class$1);
            } catch (ClassNotFoundException classEx) {
                throw new NoClassDefFoundError(classEx.getMessage());
            }
            if (so == null) {
                return removeGroup(caller, grpKey);
            }
            try {
                Object[] copies = Util.copyObjects(new Object[]{caller, grpKey}, _orb());
                return ((EJBAccessControlManager) so.servant).removeGroup((CataPrincipal) copies[0], (GroupKey) copies[1]);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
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
        } while (true);
    }

    // Lazily resolved classes used for marshalling and local dispatch
    static Class class$1, class$4, class$6,
            class$10, class$11,
            class$12, class$16;

}
