/*
 * Receives remote CORBA calls for one object-browser bean and forwards them to the
 * EJSRemoteStatelessEJBObjectBrowser that setTarget installs. _invoke reads the arguments for the
 * named operation from the request stream and calls the target. It then writes either a normal
 * reply or an exception reply, both created through the ResponseHandler. The orb field mirrors the
 * installed delegate: _set_delegate records or clears it, and deactivate uses it to disconnect.
 * Argument and result classes are resolved by name on first use and kept in static fields shared
 * by every instance and every branch of _invoke.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.impl.util.Query;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;

/**
 * Serves as both the CORBA object the ORB dispatches to and the Tie that binds it to a Java remote
 * target.
 */
public class _EJSRemoteStatelessEJBObjectBrowser_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie  {

    /**
     * Every call that _invoke dispatches goes to this field. It stays null until setTarget runs,
     * so a call arriving earlier ends in a NullPointerException, which the outer catch wraps as
     * UnknownException.
     */
    private EJSRemoteStatelessEJBObjectBrowser target = null;
    /**
     * Assigned only in _set_delegate, so it is non-null exactly while a delegate is installed.
     * deactivate relies on this to tell whether the tie is connected.
     */
    private ORB orb = null;
    /**
     * Repository ids returned by _ids for the interfaces this object answers to. The same array
     * instance is returned on each call.
     */
    private static final String[] _type_ids = {
       "RMI:com.ellavia.memsvc.impl.EJBObjectBrowser:0000000000000000",
       "RMI:javax.ejb.EJBObject:0000000000000000",
       "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
       "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * The cast throws ClassCastException for any Remote that is not an
     * EJSRemoteStatelessEJBObjectBrowser, and the previous target then stays in place.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessEJBObjectBrowser)target;
    }

    public java.rmi.Remote getTarget() {
        return (java.rmi.Remote)target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Does nothing when no ORB is recorded. Otherwise it disconnects first and then clears the
     * delegate; through the _set_delegate override this also nulls orb, so a second call is a
     * no-op.
     */
    public void deactivate() {
        if(orb != null) {
            orb.disconnect(this);
            this._set_delegate(null);
        }
    }

    /**
     * Reads the ORB from the delegate, not from the orb field, so this depends on a delegate being
     * installed.
     */
    public ORB orb() {
        return this._orb();
    }

    /**
     * Does not assign the orb field directly. Connecting installs a delegate on this object, and
     * the _set_delegate override then records the ORB from it.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * The super call must come first so that _orb() reads the newly installed delegate rather than
     * the old one.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if(delegate != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Dispatches on the operation name's length first and then on the exact name. The cases have
     * no break, so a name of matching length but different text falls through every later equals
     * test to default. For example "open" (length 4) fails the "next" test, matches none of the
     * following names and ends in BAD_OPERATION.
     */
    public OutputStream _invoke(String method,InputStream _in,ResponseHandler reply) throws SystemException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = ( org.omg.CORBA_2_3.portable.InputStream)_in;
            // Length 11 selects both _get_handle and isIdentical, which is why that case tests two
            // names.
            switch (method.length()) {
                case 4: //next
                    if (method.equals("next")) {
                        // The class is looked up only when the static cache is still null, then
                        // stored there. The previous and getObjectList branches read the same
                        // cache.
                        Class target0class = principalClassRef;
                        if (target0class == null) {
                            try {
                                target0class= Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            principalClassRef = target0class;
                        }
                        // Arguments are read in declaration order, principal first and then query,
                        // because the stream is consumed sequentially.
                        CataPrincipal arg0=(com.ellavia.memsvc.CataPrincipal) in.read_value(target0class);
                        Class target1class = queryClassRef;
                        if (target1class == null) {
                            try {
                                target1class= Class.forName("com.ellavia.memsvc.impl.util.Query");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            queryClassRef = target1class;
                        }
                        Query arg1=(com.ellavia.memsvc.impl.util.Query) in.read_value(target1class);
                        java.util.List result;
                        try {
                            // A CataSecurityException from the target becomes an exception reply
                            // to the caller. Any other exception escapes to the outer catch
                            // instead.
                            result = target.next( arg0 , arg1 );
                        } catch(com.ellavia.memsvc.CataSecurityException ex) {
                            // The repository id string is written ahead of the exception value, so
                            // the receiver can tell which exception the reply carries before
                            // reading its body.
                            String exMsg = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(exMsg);
                            Class target2class = securityExceptionClassRef;
                            if (target2class == null) {
                                try {
                                    target2class= Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                                securityExceptionClassRef = target2class;
                            }
                            out.write_value(ex,target2class);
                            return out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
                        // The List is sent as a serializable value. A null result passes this
                        // cast, but a List that is not Serializable fails it and reaches the
                        // caller as UnknownException.
                        java.io.Serializable target3 =(java.io.Serializable) result;
                        Class target3class = listClassRef;
                        if (target3class == null) {
                            try {
                                target3class= Class.forName("java.util.List");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            listClassRef = target3class;
                        }
                        out.write_value(target3,target3class);
                        return out;
                    }
                case 6: //remove
                    if (method.equals("remove")) {
                        // remove and the _get_ and isIdentical operations are served by the
                        // container wrapper that the target is cast to, not by the bean interface.
                        try {
                            ((com.ibm.ejs.container.EJSWrapper)target).remove();
                        } catch(javax.ejb.RemoveException ex) {
                            String exMsg = "IDL:javax/ejb/RemoveEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(exMsg);
                            Class target4class = removeExceptionClassRef;
                            if (target4class == null) {
                                try {
                                    target4class= Class.forName("javax.ejb.RemoveException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                                removeExceptionClassRef = target4class;
                            }
                            out.write_value(ex,target4class);
                            return out;
                        }

                        // A successful remove returns nothing, so the reply carries no body.
                        OutputStream out =reply.createReply();
                        return out;
                    }
                // Reads and replies exactly as next does, but calls previous on the target.
                case 8: //previous
                    if (method.equals("previous")) {
                        Class target0class = principalClassRef;
                        if (target0class == null) {
                            try {
                                target0class= Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            principalClassRef = target0class;
                        }
                        CataPrincipal arg0=(com.ellavia.memsvc.CataPrincipal) in.read_value(target0class);
                        Class target1class = queryClassRef;
                        if (target1class == null) {
                            try {
                                target1class= Class.forName("com.ellavia.memsvc.impl.util.Query");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            queryClassRef = target1class;
                        }
                        Query arg1=(com.ellavia.memsvc.impl.util.Query) in.read_value(target1class);
                        java.util.List result;
                        try {
                            result = target.previous( arg0 , arg1 );
                        } catch(com.ellavia.memsvc.CataSecurityException ex) {
                            String exMsg = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(exMsg);
                            Class target4class = securityExceptionClassRef;
                            if (target4class == null) {
                                try {
                                    target4class= Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                                securityExceptionClassRef = target4class;
                            }
                            out.write_value(ex,target4class);
                            return out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
                        java.io.Serializable target5 =(java.io.Serializable) result;
                        Class target5class = listClassRef;
                        if (target5class == null) {
                            try {
                                target5class= Class.forName("java.util.List");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            listClassRef = target5class;
                        }
                        out.write_value(target5,target5class);
                        return out;
                    }
                case 11: //_get_handle
                    if (method.equals("_get_handle")) {
                        // A target that is not an EJSWrapper fails this cast and surfaces as
                        // UnknownException.
                        Handle result = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();

                        OutputStream out =reply.createReply();
                        // The handle is written as an abstract object, which lets the stream
                        // choose between reference and value encoding for it.
                        Util.writeAbstractObject(out, result);
                        return out;
                    }
                    if (method.equals("isIdentical")) {
                        Class target1class = ejbObjectClassRef;
                        if (target1class == null) {
                            try {
                                target1class= Class.forName("javax.ejb.EJBObject");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            ejbObjectClassRef = target1class;
                        }
                        // The other bean arrives as an object reference, so it is read with
                        // read_Object rather than read_value.
                        EJBObject arg0=(javax.ejb.EJBObject) in.read_Object(target1class);
                        boolean result = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(arg0);

                        OutputStream out =reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }
                case 12: //_get_EJBHome
                    if (method.equals("_get_EJBHome")) {
                        EJBHome result = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();

                        OutputStream out =reply.createReply();
                        // The home is written as a remote object reference, not as a value.
                        Util.writeRemoteObject(out, result);
                        return out;
                    }
                // Reads and replies exactly as next does, but calls getObjectList on the target.
                case 13: //getObjectList
                    if (method.equals("getObjectList")) {
                        Class target0class = principalClassRef;
                        if (target0class == null) {
                            try {
                                target0class= Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            principalClassRef = target0class;
                        }
                        CataPrincipal arg0=(com.ellavia.memsvc.CataPrincipal) in.read_value(target0class);
                        Class target1class = queryClassRef;
                        if (target1class == null) {
                            try {
                                target1class= Class.forName("com.ellavia.memsvc.impl.util.Query");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            queryClassRef = target1class;
                        }
                        Query arg1=(com.ellavia.memsvc.impl.util.Query) in.read_value(target1class);
                        java.util.List result;
                        try {
                            result = target.getObjectList( arg0 , arg1 );
                        } catch(com.ellavia.memsvc.CataSecurityException ex) {
                            String exMsg = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(exMsg);
                            Class target4class = securityExceptionClassRef;
                            if (target4class == null) {
                                try {
                                    target4class= Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                                securityExceptionClassRef = target4class;
                            }
                            out.write_value(ex,target4class);
                            return out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
                        java.io.Serializable target5 =(java.io.Serializable) result;
                        Class target5class = listClassRef;
                        if (target5class == null) {
                            try {
                                target5class= Class.forName("java.util.List");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            listClassRef = target5class;
                        }
                        out.write_value(target5,target5class);
                        return out;
                    }
                case 15: //_get_primaryKey
                    if (method.equals("_get_primaryKey")) {
                        Object result = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();

                        OutputStream out =reply.createReply();
                        // The primary key is written as a CORBA any, because its type is not fixed
                        // in this interface.
                        Util.writeAny(out, result);
                        return out;
                    }
                // Reached by any name that matched no operation, including names that fell through
                // an earlier case.
                default:
                    throw new BAD_OPERATION();
            }
        } catch(SystemException ex) {
            // CORBA system exceptions, such as the BAD_OPERATION raised in default, pass through
            // unchanged.
            throw ex;
        } catch(Throwable ex) {
            // Everything else is wrapped, so the caller always receives a CORBA system exception.
            // This includes NoClassDefFoundError from a failed class lookup and runtime exceptions
            // from the target.
            throw new UnknownException(ex);
        }
    }

    /**
     * Lazy class caches shared across instances and operations; a null entry means the class has
     * not been resolved yet.
     */
    static Class principalClassRef;
    static Class queryClassRef;
    static Class securityExceptionClassRef;
    static Class listClassRef;
    static Class removeExceptionClassRef;
    static Class ejbObjectClassRef;

}
