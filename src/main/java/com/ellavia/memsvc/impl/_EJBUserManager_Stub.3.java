package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * This is the IIOP client stub for EJBUserManager. Each method either marshals a request to a
 * remote object or calls a co-located servant directly. Both paths expose the same declared
 * exceptions to the caller.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager {


    /**
     * Sends the principal and two strings and returns the servant's boolean answer. Remote
     * application exceptions are mapped back to the three declared Cata exceptions.
     */
    public boolean checkChallenge(CataPrincipal arg0, String arg1, String arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        try {
            // When the target is in the same process, the call goes straight to the servant object
            // instead of through a request stream.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // The second argument asks for a response, so the _invoke step below waits
                        // for a reply or an exception.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) ((ObjectImpl) this)._request("checkChallenge", true);
                        // Class objects are looked up by name on first use and cached in the
                        // static fields below. A failed lookup becomes NoClassDefFoundError,
                        // because these classes are part of the interface.
                        Class c = class$4;
                        if (c == null) {
                            try {
                                c = (class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        // Arguments are written in declaration order, and the servant side reads
                        // them in that same order. Reordering these writes breaks the call.
                        out.write_value((Serializable) arg0, c);
                        c = class$6;
                        if (c == null) {
                            try {
                                c = (class$6 = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value(arg1, c);
                        c = class$6;
                        if (c == null) {
                            try {
                                c = (class$6 = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value(arg2, c);
                        in = (org.omg.CORBA_2_3.portable.InputStream) ((ObjectImpl) this)._invoke(out);
                        // The boolean result is a primitive, so it is read directly with no class
                        // lookup.
                        return in.read_boolean();
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // The reply body starts with the repository id string, and the exception
                        // value follows it. The id must be read first to pick the class for
                        // read_value.
                        String _id = in.read_string();
                        Class c;
                        // Ids are matched by exact string. Each must equal the id the server
                        // writes for that exception, or the reply falls through to
                        // UnexpectedException.
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            c = class$7;
                            if (c == null) {
                                try {
                                    c = (class$7 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            c = class$8;
                            if (c == null) {
                                try {
                                    c = (class$8 = Class.forName("com.ellavia.memsvc.CataNotFoundException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataNotFoundException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            c = class$10;
                            if (c == null) {
                                try {
                                    c = (class$10 = Class.forName("com.ellavia.memsvc.CataSecurityException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataSecurityException) in.read_value(c);
                        } else {
                            // An id that matches none of the declared exceptions is reported as
                            // UnexpectedException carrying that id, not thrown as a typed
                            // exception.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException ex) {
                        // The ORB raises RemarshalException when the request must be sent again,
                        // so the whole call restarts. This repeats the isLocal check and
                        // re-marshals every argument from scratch.
                        return checkChallenge(arg0, arg1, arg2);
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions from either the marshalling or the invoke step are
                    // mapped by Util.mapSystemException to the RemoteException family that the
                    // method declares.
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = class$1;
                if (c == null) {
                    try {
                        c = (class$1 = Class.forName("com.ellavia.memsvc.impl.EJBUserManager"));
                    } catch (ClassNotFoundException cNFE) {
                        throw new NoClassDefFoundError(cNFE.getMessage());
                    }
                }
                // This gets the local servant for the named operation, typed as EJBUserManager.
                // Every non-null result is paired with _servant_postinvoke in the finally block.
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("checkChallenge", c);
                if (so == null) {
                    // A null ServantObject means the servant cannot be used in-process this time.
                    // Calling the method again re-checks isLocal and may take the remote path
                    // instead.
                    return checkChallenge(arg0, arg1, arg2);
                }
                try {
                    // Arguments are copied through the ORB so the servant gets by-value semantics,
                    // as over the wire. Changes the servant makes to them never reach the caller's
                    // objects.
                    Object arg_copy[] = Util.copyObjects(new Object[]{arg0, arg1, arg2}, ((ObjectImpl) this)._orb());
                    CataPrincipal arg0_copy = (CataPrincipal) arg_copy[0];
                    String arg1_copy = (String) arg_copy[1];
                    String arg2_copy = (String) arg_copy[2];
                    return ((EJBUserManager) so.servant).checkChallenge(arg0_copy, arg1_copy, arg2_copy);
                } catch (Throwable throwable) {
                    // The thrown object is also copied before it is rethrown, so the caller never
                    // shares state with the servant's exception.
                    Throwable throwable_copy = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if (throwable_copy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataNotFoundException) {
                        throw (CataNotFoundException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataSecurityException) {
                        throw (CataSecurityException) throwable_copy;
                    }
                    // Any throwable that is not a declared application exception is handed to
                    // Util.wrapException rather than rethrown as is.
                    throw Util.wrapException(throwable_copy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable from both paths passes through rethrow$, including the declared
            // exceptions thrown above.
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Sends the principal and one string and returns the String produced by the servant. It maps
     * one more exception than checkChallenge, TXSerializedAccessException.
     */
    public String createTempPassword(CataPrincipal arg0, String arg1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException, TXSerializedAccessException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) ((ObjectImpl) this)._request("createTempPassword", true);
                        Class c = class$4;
                        if (c == null) {
                            try {
                                c = (class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value((Serializable) arg0, c);
                        c = class$6;
                        if (c == null) {
                            try {
                                c = (class$6 = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        out.write_value(arg1, c);
                        in = (org.omg.CORBA_2_3.portable.InputStream) ((ObjectImpl) this)._invoke(out);
                        c = class$6;
                        if (c == null) {
                            try {
                                c = (class$6 = Class.forName("java.lang.String"));
                            } catch (ClassNotFoundException cNFE) {
                                throw new NoClassDefFoundError(cNFE.getMessage());
                            }
                        }
                        // The String result travels as a value type, so it is read with read_value
                        // against String, not as a primitive.
                        return (String) in.read_value(c);
                    } catch (ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        Class c;
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            c = class$7;
                            if (c == null) {
                                try {
                                    c = (class$7 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            c = class$8;
                            if (c == null) {
                                try {
                                    c = (class$8 = Class.forName("com.ellavia.memsvc.CataNotFoundException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataNotFoundException) in.read_value(c);
                        }
                        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            c = class$10;
                            if (c == null) {
                                try {
                                    c = (class$10 = Class.forName("com.ellavia.memsvc.CataSecurityException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (CataSecurityException) in.read_value(c);
                        }
                        // Only createTempPassword declares TXSerializedAccessException, so only
                        // this method maps its id. checkChallenge would report the same id as
                        // UnexpectedException.
                        if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            c = class$11;
                            if (c == null) {
                                try {
                                    c = (class$11 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException"));
                                } catch (ClassNotFoundException cNFE) {
                                    throw new NoClassDefFoundError(cNFE.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException) in.read_value(c);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException ex) {
                        return createTempPassword(arg0, arg1);
                    } finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                Class c = class$1;
                if (c == null) {
                    try {
                        c = (class$1 = Class.forName("com.ellavia.memsvc.impl.EJBUserManager"));
                    } catch (ClassNotFoundException cNFE) {
                        throw new NoClassDefFoundError(cNFE.getMessage());
                    }
                }
                ServantObject so = ((ObjectImpl) this)._servant_preinvoke("createTempPassword", c);
                if (so == null) {
                    return createTempPassword(arg0, arg1);
                }
                try {
                    Object arg_copy[] = Util.copyObjects(new Object[]{arg0, arg1}, ((ObjectImpl) this)._orb());
                    CataPrincipal arg0_copy = (CataPrincipal) arg_copy[0];
                    String arg1_copy = (String) arg_copy[1];
                    return ((EJBUserManager) so.servant).createTempPassword(arg0_copy, arg1_copy);
                } catch (Throwable throwable) {
                    Throwable throwable_copy = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if (throwable_copy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataNotFoundException) {
                        throw (CataNotFoundException) throwable_copy;
                    }
                    if (throwable_copy instanceof CataSecurityException) {
                        throw (CataSecurityException) throwable_copy;
                    }
                    if (throwable_copy instanceof TXSerializedAccessException) {
                        throw (TXSerializedAccessException) throwable_copy;
                    }
                    throw Util.wrapException(throwable_copy);
                } finally {
                    ((ObjectImpl) this)._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These are lazily filled caches for Class.forName results, shared by all stub methods. Each
     * holds one class: class$6 is String and class$4 is CataPrincipal.
     */
    static Class class$1;
    static Class class$4;
    static Class class$6;
    static Class class$7;
    static Class class$8;
    static Class class$10;
    static Class class$11;
}
