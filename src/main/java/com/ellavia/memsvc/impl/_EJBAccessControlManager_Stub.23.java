package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each method either marshals the call over
 * the ORB or, when the target lives in this process, calls the servant directly while keeping
 * pass-by-value semantics by copying.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
    // Class objects used for marshalling, loaded on first use
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$10;
    static Class class$11;
    static Class class$16;
    static Class class$19;

    /**
     * Both arguments are written in declaration order, and the server reads them in the same
     * order. Reordering the writes would break the call.
     */
    public List getResourcePath(CataPrincipal arg0, ResourceKey arg1) throws RemoteException,
            CataInsufficientPrivilegeException, CataSecurityException {
        try {
            // Util.isLocal decides the path. A remote target goes through request and reply
            // streams. A colocated one goes through _servant_preinvoke below.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The true flag asks for a reply, so _invoke waits for the result or an
                        // exception stream.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "getResourcePath", true);

                        // The class is looked up once and stored in a static field. Two threads
                        // may race and both run Class.forName, which only stores the same lookup
                        // again. A missing class becomes NoClassDefFoundError rather than a
                        // checked exception.
                        Class stubClass = class$4;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$4 = stubClass;
                        }
                        _out.write_value((Serializable) arg0, stubClass);
                        stubClass = class$5;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$5 = stubClass;
                        }
                        _out.write_value(arg1, stubClass);

                        // _in is assigned only after a successful _invoke, so a failure while
                        // writing leaves it null for the finally block.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        stubClass = class$19;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("java.util.List");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$19 = stubClass;
                        }
                        return (List) _in.read_value(stubClass);

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        // A user exception reply starts with its repository id string. It must be
                        // read before read_value, which then decodes the exception body.
                        String _id = _in.read_string();

                        Class stubClass;
                        // The ids end in "Ex" rather than "Exception" because the IDL mapping
                        // shortens exception names that end in "Exception".
                        if (_id
                                .equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            stubClass = class$10;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                class$10 = stubClass;
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(stubClass);
                        } else if (_id
                                .equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            stubClass = class$11;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                class$11 = stubClass;
                            }
                            throw (CataSecurityException) _in.read_value(stubClass);
                        } else {
                            // A reply id that matches no declared exception is surfaced as
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // RemarshalException means the ORB wants the request sent again. The whole
                        // method is re-entered, so isLocal is checked again and the arguments are
                        // written to a new stream.
                        return getResourcePath(arg0, arg1);

                    } finally {
                        // The reply stream is released on every exit, including the retry and
                        // exception paths, so the ORB can reuse it.
                        _releaseReply(_in);

                    }

                } catch (SystemException _ex) {
                    // CORBA system exceptions never reach the caller as is. They are mapped to
                    // RemoteException or one of its subclasses.
                    throw Util.mapSystemException(_ex);
                }

            }

            // The interface class is passed to _servant_preinvoke as the type the local servant
            // must implement.
            Class stubClass = class$1;
            if (stubClass == null) {
                try {
                    stubClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                class$1 = stubClass;
            }
            ServantObject _so = _servant_preinvoke("getResourcePath", stubClass);

            // A null ServantObject means the servant cannot be called directly this time.
            // Re-entering the method repeats the isLocal check, so the call may go out by the
            // remote path instead.
            if (_so == null) {
                return getResourcePath(arg0, arg1);

            }
            try {
                // Both arguments are copied in one call so that any object shared between them
                // stays shared in the copy. The servant then cannot change the caller's objects,
                // as with a remote call.
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1 }, _orb());

                CataPrincipal _arg0 = (CataPrincipal) _args[0];
                ResourceKey _arg1 = (ResourceKey) _args[1];

                List _result = ((EJBAccessControlManager) _so.servant).getResourcePath(_arg0, _arg1);

                // The result is copied back so the caller and the servant never hold the same
                // instance.
                return (List) Util.copyObject(_result, _orb());

            } catch (Throwable _ex) {
                // The exception is copied as well, for the same pass-by-value reason, before its
                // type is tested.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                // Declared exceptions are rethrown unchanged so callers can catch them by type.
                // The order of the checks matters only if one of these types extends the other.
                if ((_exCopy instanceof CataInsufficientPrivilegeException))
                    throw ((CataInsufficientPrivilegeException) _exCopy);
                if ((_exCopy instanceof CataSecurityException))
                    throw ((CataSecurityException) _exCopy);

                // Any other throwable is turned into its client-side form by Util.wrapException.
                throw Util.wrapException(_exCopy);
            } finally {
                // Every successful _servant_preinvoke must be paired with _servant_postinvoke.
                // Placing it in finally keeps the pairing when the servant throws.
                _servant_postinvoke(_so);

            }

        } catch (Throwable localThrowable) {
            throw rethrow$(localThrowable);
        }

    }

    /**
     * This method has the same flow as getResourcePath, with a single principal argument. Its
     * reply is read as a java.util.List value.
     */
    public List getResourceTypeList(CataPrincipal arg0) throws RemoteException,
            CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "getResourceTypeList", true);

                        Class stubClass = class$4;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$4 = stubClass;
                        }
                        _out.write_value((Serializable) arg0, stubClass);

                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        stubClass = class$19;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("java.util.List");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$19 = stubClass;
                        }
                        return (List) _in.read_value(stubClass);

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();

                        Class stubClass;
                        if (_id
                                .equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            stubClass = class$10;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                class$10 = stubClass;
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(stubClass);
                        } else if (_id
                                .equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            stubClass = class$11;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                class$11 = stubClass;
                            }
                            throw (CataSecurityException) _in.read_value(stubClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        return getResourceTypeList(arg0);

                    } finally {
                        _releaseReply(_in);

                    }

                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }

            }

            Class stubClass = class$1;
            if (stubClass == null) {
                try {
                    stubClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                class$1 = stubClass;
            }
            ServantObject _so = _servant_preinvoke("getResourceTypeList", stubClass);

            if (_so == null) {
                return getResourceTypeList(arg0);

            }
            try {
                // With only one argument, copyObject is used instead of copyObjects.
                CataPrincipal _arg0 = (CataPrincipal) Util.copyObject(arg0, _orb());

                List _result = ((EJBAccessControlManager) _so.servant).getResourceTypeList(_arg0);

                return (List) Util.copyObject(_result, _orb());

            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if ((_exCopy instanceof CataInsufficientPrivilegeException))
                    throw ((CataInsufficientPrivilegeException) _exCopy);
                if ((_exCopy instanceof CataSecurityException))
                    throw ((CataSecurityException) _exCopy);

                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);

            }

        } catch (Throwable localThrowable1) {
            throw rethrow$(localThrowable1);
        }

    }

    /**
     * This method declares only CataInsufficientPrivilegeException. The reply decoding therefore
     * recognises only that id, and any other user exception id ends up as UnexpectedException.
     */
    public OrganizationKey getRootOrganizationKey(CataPrincipal arg0) throws RemoteException,
            CataInsufficientPrivilegeException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "getRootOrganizationKey", true);

                        Class stubClass = class$4;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$4 = stubClass;
                        }
                        _out.write_value((Serializable) arg0, stubClass);

                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        stubClass = class$16;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.OrganizationKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            class$16 = stubClass;
                        }
                        return (OrganizationKey) _in.read_value(stubClass);

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();

                        Class stubClass;
                        if (_id
                                .equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            stubClass = class$10;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                class$10 = stubClass;
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(stubClass);
                        } else {
                            // A CataSecurityEx reply falls into this branch too, because this
                            // method does not declare that exception.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        return getRootOrganizationKey(arg0);

                    } finally {
                        _releaseReply(_in);

                    }

                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }

            }

            Class stubClass = class$1;
            if (stubClass == null) {
                try {
                    stubClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                class$1 = stubClass;
            }
            ServantObject _so = _servant_preinvoke("getRootOrganizationKey", stubClass);

            if (_so == null) {
                return getRootOrganizationKey(arg0);

            }
            try {
                CataPrincipal _arg0 = (CataPrincipal) Util.copyObject(arg0, _orb());

                OrganizationKey _result = ((EJBAccessControlManager) _so.servant)
                        .getRootOrganizationKey(_arg0);

                return (OrganizationKey) Util.copyObject(_result, _orb());

            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                // Only the one declared exception passes through unwrapped. Every other throwable,
                // CataSecurityException included, goes to Util.wrapException.
                if ((_exCopy instanceof CataInsufficientPrivilegeException)) {
                    throw ((CataInsufficientPrivilegeException) _exCopy);
                }

                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);

            }

        } catch (Throwable localThrowable2) {
            throw rethrow$(localThrowable2);
        }

    }

}
