package com.ellavia.memsvc.impl;

import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for EJBUserManager. Each method either marshals a remote call or
 * invokes a local servant directly with copied arguments.
 */
public class _EJBUserManager_Stub
    extends javax.rmi.CORBA.Stub
    implements com.ellavia.memsvc.impl.EJBUserManager {
    /**
     * Returns the boolean read from the reply, or returned by the local servant. Five checked
     * exception types are mapped back from the reply.
     */
    public boolean removeService(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1, String arg2) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.service.ServiceException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
            // Util.isLocal picks the path: a servant in another JVM is reached by marshalling over
            // IIOP, and a servant in this JVM is called directly.
            if (! Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // The second argument is true because a reply is expected, even for void
                        // methods, since exceptions also arrive in the reply.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "removeService", true);
                        // The Class is looked up on first use and cached in a static field. Two
                        // threads may both look it up, and each stores the Class that
                        // Class.forName returns.
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                // ClassNotFoundException is not declared by these methods, so a
                                // missing class is raised as an Error instead.
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Arguments must be written in the same order and with the same types that
                        // the server reads them. Reordering these writes breaks the wire format.
                        out.write_value((java.io.Serializable)arg0, class$4);
                        if (class$5 == null) {
                            try {
                                class$5 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg1, class$5);
                        if (class$6 == null) {
                            try {
                                class$6 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg2, class$6);
                        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                        // The reply body holds only the boolean result.
                        boolean result = in.read_boolean();
                        return result;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // An application exception reply starts with the repository id. It is
                        // matched against the IDL ids, whose names end in "Ex", not against Java
                        // class names. The server must write exactly these strings, or the caller
                        // gets an UnexpectedException.
                        String id = in.read_string();
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$7 == null) {
                                try {
                                    class$7 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(class$7);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            if (class$8 == null) {
                                try {
                                    class$8 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataNotFoundException)in.read_value(class$8);
                        } else if (id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) {
                            if (class$9 == null) {
                                try {
                                    class$9 = Class.forName("com.ellavia.memsvc.service.ServiceException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.service.ServiceException)in.read_value(class$9);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)in.read_value(class$10);
                        } else if (id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (class$11 == null) {
                                try {
                                    class$11 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.impl.TXSerializedAccessException)in.read_value(class$11);
                        }
                        else throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // A RemarshalException asks for the request to be sent again. The retry
                        // calls the whole method again, so it checks isLocal again and builds a
                        // fresh request.
                        boolean result = removeService(arg0,arg1,arg2);
                        return result;
                    } finally {
                        // This runs whether the call succeeds or fails. It gets null when no reply
                        // stream was read, as on the success path of a void call.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions reach the caller as java.rmi.RemoteException
                    // subclasses, which every method here declares.
                    throw Util.mapSystemException(ex);
                }

            } else {
                if (class$1 == null) {
                    try {
                        class$1 = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject so = _servant_preinvoke("removeService", class$1);
                // A null ServantObject means the local servant cannot be used for this call. The
                // method is then called again, which goes back through isLocal.
                if (so == null) {
                    return removeService(arg0,arg1,arg2);
                }
                try {
                    Object args[] = new Object[3];
                    args[0] = arg0;
                    args[1] = arg1;
                    args[2] = arg2;
                    // The arguments are copied in one call so the servant gets pass-by-value
                    // behaviour, as on the remote path. Objects shared between arguments stay
                    // shared among the copies.
                    Object _arg_copies[] = Util.copyObjects(args, _orb());
                    arg0 = (com.ellavia.memsvc.CataPrincipal) _arg_copies[0];
                    arg1 = (com.ellavia.memsvc.PersonKey) _arg_copies[1];
                    arg2 = (String) _arg_copies[2];
                    boolean result = ((com.ellavia.memsvc.impl.EJBUserManager) so.servant).removeService(arg0,arg1,arg2);
                    return result;
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller never holds the servant's own
                    // object. Declared checked exceptions are rethrown as their own types, and
                    // anything else goes through wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException)
                        throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.service.ServiceException)
                        throw (com.ellavia.memsvc.service.ServiceException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                        throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                    else if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException)exCopy;
                    else throw Util.wrapException(exCopy);
                }
                finally {
                    // This runs in finally so that every successful preinvoke is matched by a
                    // postinvoke, even when the servant throws.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            // passes every throwable on unchanged
            throw rethrow$(thrown);
        }

    }

    /**
     * Void call. Only three checked exception types are mapped back here, a smaller set than in
     * removeService.
     */
    public void setPreferences(com.ellavia.memsvc.CataPrincipal arg0, String arg1, java.util.Map arg2) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataSecurityException {
        try {
            if (! Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "setPreferences", true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg0, class$4);
                        if (class$6 == null) {
                            try {
                                class$6 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg1, class$6);
                        if (class$19 == null) {
                            try {
                                class$19 = Class.forName("java.util.Map");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        out.write_value((java.io.Serializable)arg2, class$19);
                        // The reply body is empty, so the returned stream is not read.
                        _invoke(out);
                        return;
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$7 == null) {
                                try {
                                    class$7 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(class$7);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            if (class$8 == null) {
                                try {
                                    class$8 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataNotFoundException)in.read_value(class$8);
                        } else if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)in.read_value(class$10);
                        }
                        else throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        // After the retry completes, control reaches the end of the method and
                        // returns normally.
                        setPreferences(arg0,arg1,arg2);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }

            } else {
                if (class$1 == null) {
                    try {
                        class$1 = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject so = _servant_preinvoke("setPreferences", class$1);
                if (so == null) {
                    // Here so is null, so no postinvoke is due and the else branch is skipped.
                    setPreferences(arg0,arg1,arg2);
                } else {
                    try {
                        Object args[] = new Object[3];
                        args[0] = arg0;
                        args[1] = arg1;
                        args[2] = arg2;
                        Object _arg_copies[] = Util.copyObjects(args, _orb());
                        arg0 = (com.ellavia.memsvc.CataPrincipal) _arg_copies[0];
                        arg1 = (String) _arg_copies[1];
                        arg2 = (java.util.Map) _arg_copies[2];
                        ((com.ellavia.memsvc.impl.EJBUserManager) so.servant).setPreferences(arg0,arg1,arg2);
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                        else if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException)
                            throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                        else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                            throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                        else throw Util.wrapException(exCopy);
                    }
                    finally {
                        _servant_postinvoke(so);
                    }
                }

            }
        } catch (Throwable thrown) {
            // passes every throwable on unchanged
            throw rethrow$(thrown);
        }

    }

    // class objects, looked up on first use

    static Class class$1;

    /**
     * Class objects are shared between the methods. For example, class$4 is CataPrincipal for
     * argument 0 in both methods.
     */
    static Class class$4;

    static Class class$5;

    static Class class$6;

    static Class class$7;

    static Class class$8;

    static Class class$9;

    static Class class$10;

    static Class class$11;

    static Class class$19;

}
