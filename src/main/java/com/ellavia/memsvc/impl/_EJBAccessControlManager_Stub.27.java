package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;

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
 * Client-side proxy for EJBAccessControlManager. Each call goes straight to a servant in the same
 * ORB when one is local, and otherwise marshals the call over IIOP.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {
    /**
     * Class objects cached on first use. Several fields are shared by both methods, such as the
     * CataPrincipal class and the three exception classes. If two threads race, both assign the
     * result of the same Class.forName call.
     */
    static Class class$1;

    static Class class$4;

    static Class class$6;

    static Class class$10;

    static Class class$11;

    static Class class$12;

    static Class class$13;

    static Class class$16;

    public boolean removeOrganization(CataPrincipal p1, OrganizationKey p2) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        try {
            if (Util.isLocal(this)) {
                if (class$1 == null) {
                    try {
                        class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (java.lang.ClassNotFoundException e) {
                        // The class is linked into this stub, so failing to load it is treated as
                        // a linkage error rather than a checked failure.
                        throw new java.lang.NoClassDefFoundError(e.getMessage());
                    }
                }
                // The returned servant must always be handed back to _servant_postinvoke, which
                // the finally block below does.
                ServantObject _so = _servant_preinvoke("removeOrganization", class$1);
                if (_so == null) {
                    // A null servant means the local shortcut cannot be used. The call starts over
                    // and may take the remote branch instead.
                    return removeOrganization(p1, p2);
                }
                try {
                    // The arguments are copied through the ORB so the servant sees the same
                    // by-value semantics as a remote call. Changes the servant makes cannot leak
                    // back to the caller's objects.
                    java.lang.Object[] _args = Util.copyObjects(new java.lang.Object[] {p1, p2}, _orb());
                    CataPrincipal p1_copy = (CataPrincipal)_args[0];
                    OrganizationKey p2_copy = (OrganizationKey)_args[1];
                    return ((EJBAccessControlManager)_so.servant).removeOrganization(p1_copy, p2_copy);
                } catch (Throwable ex) {
                    // Exceptions are copied for the same reason. Only the three declared checked
                    // types are rethrown as they are. Anything else goes through
                    // Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
                    if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
                    if (exCopy instanceof TXSerializedAccessException) throw (TXSerializedAccessException)exCopy;
                    /* no other non CORBA SystemException allowed on stub method */
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    boolean toReturn = false;

                    String _opName = "removeOrganization";
                    try {
                        // True requests a reply. Without a reply there is no boolean to read and
                        // no application exception to receive.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request(_opName,true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Argument write order must match the order the server reads them. Here
                        // that is principal first, then key.
                        _out.write_value((Serializable) p1, class$4);
                        if (class$16 == null) {
                            try {
                                class$16 = Class.forName("com.ellavia.memsvc.OrganizationKey");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(p2, class$16);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // The server returns exactly one boolean, read straight from the reply
                        // stream.
                        toReturn = _in.read_boolean();
                        return toReturn;
                    } catch (ApplicationException _aex) {
                        // A declared exception arrives as its repository ID string followed by the
                        // exception value. The ID must be read first to pick the class used to
                        // read the value.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value((java.lang.Class)class$10);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$11 == null) {
                                try {
                                    class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException) _in.read_value((java.lang.Class)class$11);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (class$12 == null) {
                                try {
                                    class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException) _in.read_value((java.lang.Class)class$12);
                        } else {
                            // An ID outside the three declared exceptions cannot be thrown as a
                            // checked type. It is reported with the ID as the message.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rex) {
                        // The ORB asked for the request to be sent again, for example after a
                        // location forward. The whole call is retried, so the arguments are
                        // marshalled again.
                        return removeOrganization(p1, p2);
                    } finally {
                        // Runs on every path. _in is still null if the failure happened before a
                        // reply arrived.
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions are turned into the RemoteException family declared
                    // by the interface.
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared) {
            // passes any throwable on unchanged
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same protocol as removeOrganization but with three arguments. The exception ID table and the
     * cached classes are the same.
     */
    public boolean removePrincipalFromGroup(CataPrincipal p1, GroupKey p2, PersonKey p3) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        try {
            if (Util.isLocal(this)) {
                if (class$1 == null) {
                    try {
                        class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.lang.NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject _so = _servant_preinvoke("removePrincipalFromGroup", class$1);
                if (_so == null) {
                    return removePrincipalFromGroup(p1, p2, p3);
                }
                try {
                    // Array order must match the parameter order, because the copies are read back
                    // by index.
                    java.lang.Object[] _args = Util.copyObjects(new java.lang.Object[] {p1, p2, p3}, _orb());
                    CataPrincipal p1_copy = (CataPrincipal)_args[0];
                    GroupKey p2_copy = (GroupKey)_args[1];
                    PersonKey p3_copy = (PersonKey)_args[2];
                    return ((EJBAccessControlManager)_so.servant).removePrincipalFromGroup(p1_copy, p2_copy, p3_copy);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
                    if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
                    if (exCopy instanceof TXSerializedAccessException) throw (TXSerializedAccessException)exCopy;
                    /* no other non CORBA SystemException allowed on stub method */
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    boolean toReturn = false;

                    String _opName = "removePrincipalFromGroup";
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request(_opName,true);
                        if (class$4 == null) {
                            try {
                                class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value((Serializable) p1, class$4);
                        if (class$6 == null) {
                            try {
                                class$6 = Class.forName("com.ellavia.memsvc.GroupKey");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(p2, class$6);
                        if (class$13 == null) {
                            try {
                                class$13 = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The PersonKey is written last, after the principal and the group key, in
                        // the order the server expects.
                        _out.write_value(p3, class$13);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        toReturn = _in.read_boolean();
                        return toReturn;
                    } catch (ApplicationException _aex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (class$10 == null) {
                                try {
                                    class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value((java.lang.Class)class$10);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (class$11 == null) {
                                try {
                                    class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException) _in.read_value((java.lang.Class)class$11);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (class$12 == null) {
                                try {
                                    class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException) _in.read_value((java.lang.Class)class$12);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rex) {
                        // Retries with the original arguments, not the copies, because the copies
                        // belong only to the local branch.
                        return removePrincipalFromGroup(p1, p2, p3);
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared) {
            // passes any throwable on unchanged
            throw rethrow$(undeclared);
        }
    }

}
