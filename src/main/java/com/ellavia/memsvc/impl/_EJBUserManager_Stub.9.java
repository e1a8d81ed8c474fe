package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.service.ServiceException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for EJBUserManager. Each call goes over IIOP when the target is remote, or straight
 * to the servant when it lives in the same ORB.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager {
    // Cached class objects, resolved lazily by name
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$7;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$22;
    static Class class$23;
    
    /**
     * Returns the Hashtable for one person, read back as a value type. Each of the three declared
     * exceptions is rebuilt on the caller side, on both the remote path and the local path.
     */
    public Hashtable getServiceLoginPasswordPairList(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1) throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataNotFoundException,com.ellavia.memsvc.CataSecurityException {
        try {
        // The same call is coded twice. If the two branches drift apart, behaviour will differ
        // depending on where the bean is deployed.
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    // Passing true asks the ORB for a reply, which this call needs in order to
                    // read the Hashtable.
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getServiceLoginPasswordPairList", true);
                    Class _arg0Class = class$4;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        class$4 = _arg0Class;
                    }
                    // Arguments are written in parameter order. The servant reads them back in
                    // this same order, so swapping these writes would corrupt the request.
                    _output.write_value((Serializable) arg0, _arg0Class);
                    
                    Class _arg1Class = class$5;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("com.ellavia.memsvc.PersonKey");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        class$5 = _arg1Class;
                    }
                    _output.write_value(arg1, _arg1Class);
                    
                    // _input stays null if _invoke throws before a reply arrives. The finally
                    // block still releases it.
                    _input = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_output);
                    Class _resultClass = class$23;
                    if (_resultClass == null) {
                        try {
                            _resultClass = Class.forName("java.util.Hashtable");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        class$23 = _resultClass;
                    }
                    Hashtable _retval = (Hashtable) _input.read_value(_resultClass);
                    return _retval;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                    // The repository id is read first and picks which exception class to
                    // unmarshal. In these ids, a Java name ending in "Exception" is shortened to
                    // "Ex".
                    String _exception_id = _input.read_string();
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _cls = class$7;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$7 = _cls;
                        }
                        throw (CataInsufficientPrivilegeException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class _cls = class$8;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$8 = _cls;
                        }
                        throw (CataNotFoundException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _cls = class$10;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$10 = _cls;
                        }
                        throw (CataSecurityException) _input.read_value(_cls);
                    }
                    // Any id not listed here is reported as an UnexpectedException carrying that
                    // id as its message.
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // The ORB asked for the request to be sent again, so the whole call repeats
                    // from scratch. That re-checks isLocal and marshals the arguments again.
                    Hashtable _result = getServiceLoginPasswordPairList(arg0,arg1);
                    return _result;
                } finally {
                    // Runs on success, on failure and on retry alike, so the reply stream is
                    // always handed back to the ORB.
                    this._releaseReply(_input);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into RemoteException subclasses, so callers
                // see only RMI types.
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _servantClass = class$1;
            if (_servantClass == null) {
                try {
                    _servantClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                class$1 = _servantClass;
            }
            // Asks the ORB for the colocated servant. Every successful preinvoke is paired with
            // the _servant_postinvoke in the finally block below.
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getServiceLoginPasswordPairList", _servantClass);
            if (_so == null) {
                // A null here means the servant cannot be used in process. Repeating the call lets
                // isLocal choose the path again.
                return getServiceLoginPasswordPairList(arg0,arg1);
            }
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = (Object) arg0;
                _arguments[1] = (Object) arg1;
                // Copying keeps pass-by-value semantics: the servant cannot change the caller's
                // objects, just as it could not over the wire. The copies replace arg0 and arg1
                // before the call.
                _arguments = Util.copyObjects(_arguments, ((ObjectImpl) this)._orb());
                arg0 = (com.ellavia.memsvc.CataPrincipal) _arguments[0];
                arg1 = (com.ellavia.memsvc.PersonKey) _arguments[1];
                java.util.Hashtable _result = ((EJBUserManager)_so.servant).getServiceLoginPasswordPairList(arg0, arg1);
                // The result is copied as well, so the caller and the servant never share the
                // Hashtable.
                _result = (java.util.Hashtable) Util.copyObject(_result, ((ObjectImpl) this)._orb());
                return _result;
            } catch (Throwable _ex) {
                // The exception is copied before the type checks, so the caller receives a copy
                // rather than the servant's own instance.
                _ex = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
                if (_ex instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataNotFoundException)
                    throw (com.ellavia.memsvc.CataNotFoundException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataSecurityException)
                    throw (com.ellavia.memsvc.CataSecurityException) _ex;
                // Anything not declared, including runtime errors, goes through
                // Util.wrapException.
                throw Util.wrapException(_ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            // Every Throwable from either path ends up here and is passed to rethrow$.
            throw rethrow$(undeclared$);
        }
    } // end of getServiceLoginPasswordPairList()

    /**
     * Takes no arguments and declares only RemoteException. The remote operation is named as an
     * attribute read.
     */
    public java.util.Enumeration getTimeZoneList() throws java.rmi.RemoteException {
        try {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    // A no-argument getter is sent as the IDL attribute accessor
                    // "_get_timeZoneList", not as "getTimeZoneList". The local preinvoke below
                    // uses the same name.
                    OutputStream _output = this._request("_get_timeZoneList", true);
                    _input = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_output);
                    Class _resultClass = class$22;
                    if (_resultClass == null) {
                        try {
                            _resultClass = Class.forName("java.util.Enumeration");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        class$22 = _resultClass;
                    }
                    Enumeration _retval = (Enumeration) _input.read_value(_resultClass);
                    return _retval;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    // No application exceptions are declared, so every id is unexpected.
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    Enumeration _result = getTimeZoneList();
                    return _result;
                } finally {
                    this._releaseReply(_input);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _servantClass = class$1;
            if (_servantClass == null) {
                try {
                    _servantClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                class$1 = _servantClass;
            }
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_timeZoneList", _servantClass);
            if (_so == null) {
                return getTimeZoneList();
            }
            try {
                // With no arguments there is nothing to copy before the call; only the result is
                // copied.
                java.util.Enumeration _result = ((EJBUserManager)_so.servant).getTimeZoneList();
                _result = (java.util.Enumeration) Util.copyObject(_result, ((ObjectImpl) this)._orb());
                return _result;
            } catch (Throwable _ex) {
                _ex = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
                throw Util.wrapException(_ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    } // end of getTimeZoneList()
    
    /**
     * Removes services for one person and returns nothing. It declares five application
     * exceptions, each matched by repository id on the remote path and by type on the local path.
     */
    public void removeAllServices(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1) throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataNotFoundException,com.ellavia.memsvc.service.ServiceException,com.ellavia.memsvc.CataSecurityException,com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream) this._request("removeAllServices", true);
                    Class _arg0Class = class$4;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        class$4 = _arg0Class;
                    }
                    _output.write_value((Serializable) arg0, _arg0Class);
                    
                    Class _arg1Class = class$5;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("com.ellavia.memsvc.PersonKey");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        class$5 = _arg1Class;
                    }
                    _output.write_value(arg1, _arg1Class);
                    
                    // Nothing is read back on success, so _input stays null and the release below
                    // receives null.
                    this._invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                    String _exception_id = _input.read_string();
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _cls = class$7;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$7 = _cls;
                        }
                        throw (CataInsufficientPrivilegeException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class _cls = class$8;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$8 = _cls;
                        }
                        throw (CataNotFoundException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) {
                        Class _cls = class$9;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.service.ServiceException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$9 = _cls;
                        }
                        throw (ServiceException) _input.read_value(_cls);
                    }
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _cls = class$10;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$10 = _cls;
                        }
                        throw (CataSecurityException) _input.read_value(_cls);
                    }
                    // This exception lives in the impl package, so its repository id carries the
                    // impl path.
                    if (_exception_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class _cls = class$11;
                        if (_cls == null) {
                            try {
                                _cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            } catch (ClassNotFoundException ex) {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            class$11 = _cls;
                        }
                        throw (TXSerializedAccessException) _input.read_value(_cls);
                    }
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    // After the repeated call finishes, control passes through finally and the
                    // method returns normally.
                    removeAllServices(arg0,arg1);
                } finally {
                    this._releaseReply(_input);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            Class _servantClass = class$1;
            if (_servantClass == null) {
                try {
                    _servantClass = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                class$1 = _servantClass;
            }
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("removeAllServices", _servantClass);
            if (_so == null) {
                // The explicit return stops control from falling into the copy-and-invoke block
                // with a null servant.
                removeAllServices(arg0,arg1);
                return;
            }
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = (Object) arg0;
                _arguments[1] = (Object) arg1;
                _arguments = Util.copyObjects(_arguments, ((ObjectImpl) this)._orb());
                arg0 = (com.ellavia.memsvc.CataPrincipal) _arguments[0];
                arg1 = (com.ellavia.memsvc.PersonKey) _arguments[1];
                ((EJBUserManager)_so.servant).removeAllServices(arg0, arg1);
                return;
            } catch (Throwable _ex) {
                _ex = (Throwable) Util.copyObject(_ex, ((ObjectImpl) this)._orb());
                if (_ex instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataNotFoundException)
                    throw (com.ellavia.memsvc.CataNotFoundException) _ex;
                if (_ex instanceof com.ellavia.memsvc.service.ServiceException)
                    throw (com.ellavia.memsvc.service.ServiceException) _ex;
                if (_ex instanceof com.ellavia.memsvc.CataSecurityException)
                    throw (com.ellavia.memsvc.CataSecurityException) _ex;
                if (_ex instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException) _ex;
                throw Util.wrapException(_ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    } // end of removeAllServices()

} // end of _EJBUserManager_Stub
