package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.OrganizationKey;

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
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each method either marshals the call to a
 * remote object or runs it in-process on copied values.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

    // Lazily resolved classes used for marshalling values
    static Class class$1;
    static Class class$4;
    static Class class$6;
    static Class class$7;
    static Class class$8;
    static Class class$10;
    static Class class$11;
    static Class class$14;
    static Class class$16;

    public Group getGroup(CataPrincipal arg0, GroupKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        // When the target lives in this process, the ORB path is skipped and the servant is called
        // directly.
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // getGroup is overloaded, so the operation name encodes the parameter types
                    // and must match what the server dispatches on. Passing true means a reply is
                    // expected.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", true);
                    // Each Class is looked up once and cached in a static field. A race only
                    // repeats the lookup for the same Class. A missing class becomes
                    // NoClassDefFoundError.
                    Class _arg0Class = class$4;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$4 = _arg0Class;
                    }
                    // Arguments go out in declaration order, and the server reads them back in
                    // that order.
                    out.write_value((Serializable) arg0, _arg0Class);
                    Class _arg1Class = class$6;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("com.ellavia.memsvc.GroupKey");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$6 = _arg1Class;
                    }
                    out.write_value(arg1, _arg1Class);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                    Class _groupClass = class$14;
                    if (_groupClass == null) {
                        try {
                            _groupClass = Class.forName("com.ellavia.memsvc.Group");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$14 = _groupClass;
                    }
                    return (Group) in.read_value(_groupClass);
                } catch (ApplicationException x) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    // The repository id comes before the exception body in the reply and decides
                    // which class reads the rest. Ids are matched exactly, including the :1.0
                    // suffix.
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _insufficientPrivilegeClass = class$10;
                        if (_insufficientPrivilegeClass == null) {
                            try {
                                _insufficientPrivilegeClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            class$10 = _insufficientPrivilegeClass;
                        }
                        throw (CataInsufficientPrivilegeException) in.read_value(_insufficientPrivilegeClass);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _securityClass = class$11;
                        if (_securityClass == null) {
                            try {
                                _securityClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            class$11 = _securityClass;
                        }
                        throw (CataSecurityException) in.read_value(_securityClass);
                    } else {
                        // An id not declared for this method arrives as UnexpectedException
                        // carrying that id.
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException x) {
                    // A RemarshalException means the ORB wants the request sent again, so the call
                    // restarts from scratch with the same arguments; the code sets no limit on how
                    // many times this repeats.
                    return getGroup(arg0, arg1);
                } finally {
                    // Runs on success, on an exception reply and on retry; in is still null if no
                    // reply was read.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions reach the caller as the matching RemoteException.
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _ejbAccessControlManagerClass = class$1;
            if (_ejbAccessControlManagerClass == null) {
                try {
                    _ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException exx) {
                    throw new NoClassDefFoundError(exx.getMessage());
                }
                class$1 = _ejbAccessControlManagerClass;
            }
            // The interface class passed here is the type the servant must implement for a local
            // call.
            ServantObject _so = this._servant_preinvoke("getGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", _ejbAccessControlManagerClass);
            if (_so == null) {
                // A null ServantObject means the servant cannot be used in-process right now; the
                // recursive call checks Util.isLocal again and may take the remote path.
                return getGroup(arg0, arg1);
            }
            try {
                // Copying gives the local call the same pass-by-value behaviour as a remote call,
                // so the servant cannot change the caller's objects. Copying both arguments in one
                // call keeps any shared references between them shared.
                java.lang.Object[] _args = Util.copyObjects(new java.lang.Object[] {arg0, arg1}, this._orb());
                CataPrincipal _arg0Copy = (CataPrincipal) _args[0];
                GroupKey _arg1Copy = (GroupKey) _args[1];
                Group _result = ((EJBAccessControlManager) _so.servant).getGroup(_arg0Copy, _arg1Copy);
                // The result is copied too, so the caller and the servant never share one Group
                // instance.
                return (Group) Util.copyObject(_result, this._orb());
            } catch (Throwable _ex) {
                // The exception is copied like any other value. Only the declared checked types
                // are rethrown as they are; everything else goes through Util.wrapException to get
                // its client-side form.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                if (_exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) _exCopy;
                } else if (_exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) _exCopy;
                }
                throw Util.wrapException(_exCopy);
            } finally {
                // This must run on every path once preinvoke has returned a servant, including
                // when an exception is thrown, to release it.
                this._servant_postinvoke(_so);
            }
        }
    }

    public Group getGroup(CataPrincipal arg0, String arg1, OrganizationKey arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The String parameter shows up in the operation name as CORBA_WStringValue,
                    // which keeps this overload's name distinct from the GroupKey one.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey", true);
                    Class _arg0Class = class$4;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$4 = _arg0Class;
                    }
                    out.write_value((Serializable) arg0, _arg0Class);
                    Class _arg1Class = class$7;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$7 = _arg1Class;
                    }
                    out.write_value(arg1, _arg1Class);
                    Class _arg2Class = class$16;
                    if (_arg2Class == null) {
                        try {
                            _arg2Class = Class.forName("com.ellavia.memsvc.OrganizationKey");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$16 = _arg2Class;
                    }
                    out.write_value(arg2, _arg2Class);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                    Class _groupClass = class$14;
                    if (_groupClass == null) {
                        try {
                            _groupClass = Class.forName("com.ellavia.memsvc.Group");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        class$14 = _groupClass;
                    }
                    return (Group) in.read_value(_groupClass);
                } catch (ApplicationException x) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _insufficientPrivilegeClass = class$10;
                        if (_insufficientPrivilegeClass == null) {
                            try {
                                _insufficientPrivilegeClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            class$10 = _insufficientPrivilegeClass;
                        }
                        throw (CataInsufficientPrivilegeException) in.read_value(_insufficientPrivilegeClass);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class _cataNotFoundClass = class$8;
                        if (_cataNotFoundClass == null) {
                            try {
                                _cataNotFoundClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            class$8 = _cataNotFoundClass;
                        }
                        throw (CataNotFoundException) in.read_value(_cataNotFoundClass);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _securityClass = class$11;
                        if (_securityClass == null) {
                            try {
                                _securityClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            class$11 = _securityClass;
                        }
                        throw (CataSecurityException) in.read_value(_securityClass);
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException x) {
                    // As in the other overload, a remarshal request restarts the whole call with
                    // the same arguments, with no retry limit.
                    return getGroup(arg0, arg1, arg2);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _ejbAccessControlManagerClass = class$1;
            if (_ejbAccessControlManagerClass == null) {
                try {
                    _ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException exx) {
                    throw new NoClassDefFoundError(exx.getMessage());
                }
                class$1 = _ejbAccessControlManagerClass;
            }
            ServantObject _so = this._servant_preinvoke("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__com_ellavia_memsvc_OrganizationKey", _ejbAccessControlManagerClass);
            if (_so == null) {
                // Null here means no local servant; the retry checks Util.isLocal again and may go
                // remote.
                return getGroup(arg0, arg1, arg2);
            }
            try {
                java.lang.Object[] _args = Util.copyObjects(new java.lang.Object[] {arg0, arg1, arg2}, this._orb());
                CataPrincipal _arg0Copy = (CataPrincipal) _args[0];
                String _arg1Copy = (String) _args[1];
                OrganizationKey _arg2Copy = (OrganizationKey) _args[2];
                Group _result = ((EJBAccessControlManager) _so.servant).getGroup(_arg0Copy, _arg1Copy, _arg2Copy);
                return (Group) Util.copyObject(_result, this._orb());
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                if (_exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) _exCopy;
                } else if (_exCopy instanceof CataNotFoundException) {
                    throw (CataNotFoundException) _exCopy;
                } else if (_exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) _exCopy;
                }
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }
}
