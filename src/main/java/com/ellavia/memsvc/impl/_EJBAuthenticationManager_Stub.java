/*
 * Client-side RMI-IIOP stub that forwards the EJBObject calls and four authentication calls
 * (login, logout and two getUserSession overloads) to a bean reached through a CORBA ORB. Every
 * method first asks Util.isLocal whether the target can be called in-process. If it cannot, the
 * method marshals the arguments onto a request, invokes it and unmarshals the reply, mapping
 * application exceptions by their repository id and resending on a remarshal. If it can, the
 * method borrows the servant through _servant_preinvoke, copies arguments, results and exceptions
 * through the ORB, and releases the servant in _servant_postinvoke. All methods share the static
 * Class fields, which are loaded lazily the first time any method needs them.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.UserSession;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Stub supplies the ORB delegate behind _request, _invoke, _releaseReply, _servant_preinvoke and
 * _orb, so an instance must be connected to an ORB before any business method is called;
 * implementing EJBAuthenticationManager lets callers use it as the remote interface after
 * narrowing.
 */
public class _EJBAuthenticationManager_Stub extends Stub implements EJBAuthenticationManager
{
    /**
     * Repository ids returned by _ids, most derived type first; the ORB compares them when
     * checking whether this reference supports a requested type, for example during narrowing.
     */
    private static final String _type_ids[] = {
        "RMI:com.ellavia.memsvc.impl.EJBAuthenticationManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    /**
     * Class cache fields, each null until a method first needs the class for marshalling,
     * unmarshalling or _servant_preinvoke; they are static, so one load serves every stub instance
     * and every method.
     */
    static Class ejbHomeClass;
    static Class ejbAuthenticationManagerClass;
    static Class handleClass;
    static Class removeExceptionClass;
    static Class cataPrincipalClass;
    static Class stringClass;
    static Class userSessionClass;
    static Class cataInsufficientPrivilegeExceptionClass;
    static Class cataSecurityExceptionClass;

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids () {
        return _type_ids;
    }


    /**
     * getEJBHome maps to a read-only IDL attribute, which is why the operation sent on the wire is
     * named _get_EJBHome rather than getEJBHome.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        // Util.isLocal is true when the target object lives in this ORB and may be called
        // directly; true takes the servant branch, false the marshalling branch.
        if (!Util.isLocal(this)) {
            try {
                EJBHome $result = null;
                InputStream in = null;
                try {
                    // The second argument true marks a two-way request that waits for a reply;
                    // this operation has no arguments, so nothing is written before _invoke.
                    OutputStream out = _request("_get_EJBHome", true);
                    in = _invoke(out);
                    // Lazy load pattern used throughout: read the cache, and only if it is still
                    // null call Class.forName and store the result.
                    Class clazz = ejbHomeClass;
                    if(clazz == null) {
                        try {
                            clazz = 
                                Class.forName("javax.ejb.EJBHome");
                        }
                        catch(ClassNotFoundException exc) {
                            // A missing class is a linkage problem, so it is rethrown as the
                            // unchecked NoClassDefFoundError rather than anything the method
                            // declares.
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        ejbHomeClass = clazz;
                    }
                    // read_Object with a class reads an object reference from the reply and
                    // returns it as an instance usable through that type.
                    $result = (EJBHome) in.read_Object(clazz);
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    // An application-exception reply begins with the repository id of the thrown
                    // exception; this method declares no application exceptions, so every id
                    // becomes an UnexpectedException whose message is that id.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    // The ORB asks for the request to be sent again, so the method calls itself
                    // and builds a fresh request; the old reply is released by the finally block
                    // only after the retry has returned.
                    return getEJBHome();
                }
                finally {
                    // Runs on every exit from the inner try, whether it returns, throws or
                    // retries.
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                // Any CORBA system exception from _request, _invoke or reading the reply is
                // converted to the matching RemoteException, which is what the method declares.
                throw Util.mapSystemException(ex);
            }
        }
        else {
            // The local branch needs the remote interface class because _servant_preinvoke checks
            // the servant against it.
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            // A null ServantObject means the servant cannot be used directly for this call; the
            // method then calls itself so that Util.isLocal decides the path again.
            ServantObject so = _servant_preinvoke("_get_EJBHome", clazz);
            if (so == null) {
                return getEJBHome();
            }
            EJBHome $result;
            try {
                // Direct call on the servant object, with no marshalling.
                EJBHome $result2 = ((EJBAuthenticationManager) so.servant).getEJBHome();
                // The result goes through the ORB copy so the caller gets the same value semantics
                // as a remote call; for a remote object such as EJBHome, copyObject connects or
                // returns a reference instead of cloning it.
                $result = (EJBHome) Util.copyObject($result2, _orb());
            }
            catch (Throwable ex) {
                // Exceptions are copied too, so the caller never holds an object the servant still
                // owns; wrapException returns the RemoteException form that is then thrown.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                // Every non-null result of _servant_preinvoke must be paired with this call, even
                // when the servant throws.
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * Handle travels as an IDL abstract interface, which only the CORBA 2.3 stream types can read.
     */
    public Handle getHandle()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                Handle $result = null;
                // Declared as the CORBA_2_3 InputStream because read_abstract_interface and
                // read_value exist only on that subtype; _invoke's result is cast to it.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    OutputStream out = _request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        _invoke(out);
                    Class clazz = handleClass;
                    if(clazz == null) {
                        try {
                            clazz = 
                                Class.forName("javax.ejb.Handle");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        handleClass = clazz;
                    }
                    // read_abstract_interface reads a flag from the stream telling whether an
                    // object reference or a value follows, then reads the matching form.
                    $result = (Handle) 
                        in.read_abstract_interface(clazz);
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    // Same remarshal retry as getEJBHome.
                    return getHandle();
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = _servant_preinvoke("_get_handle", clazz);
            if (so == null) {
                return getHandle();
            }
            Handle $result;
            try {
                Handle $result2 = 
                    ((EJBAuthenticationManager) so.servant).getHandle();
                // A Handle is usually a serializable value, so the copy gives the caller its own
                // instance.
                $result = (Handle) 
                    Util.copyObject($result2, _orb());
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * The primary key is declared as Object, so it crosses the wire as an IDL any rather than as a
     * fixed type.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                Object $result = null;
                InputStream in = null;
                try {
                    OutputStream out = _request("_get_primaryKey", true);
                    in = _invoke(out);
                    // Util.readAny reads the any and converts its contents back into a Java
                    // object, which may be of any serializable or remote type.
                    $result = Util.readAny(in);
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    return getPrimaryKey();
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = _servant_preinvoke("_get_primaryKey", clazz);
            if (so == null) {
                return getPrimaryKey();
            }
            Object $result;
            try {
                Object $result2 = ((EJBAuthenticationManager) so.servant).getPrimaryKey();
                $result = 
                    Util.copyObject($result2, _orb());
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * The argument is another EJBObject, so it is marshalled as a reference, not by value.
     */
    public boolean isIdentical(EJBObject arg1)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                boolean $result = false;
                InputStream in = null;
                try {
                    OutputStream out = _request("isIdentical", true);
                    // Writes arg1 as an object reference, connecting it to the ORB first if
                    // needed; this must happen before _invoke sends the request.
                    Util.writeRemoteObject(out, arg1 );
                    in = _invoke(out);
                    // The whole reply body is one boolean.
                    $result = in.read_boolean();
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    return isIdentical(arg1);
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = _servant_preinvoke("isIdentical", clazz);
            if (so == null) {
                return isIdentical(arg1);
            }
            boolean $result;
            try {
                // The argument is copied before the servant sees it, so the servant cannot change
                // the caller's object.
                EJBObject argCopy = (EJBObject) 
                    Util.copyObject(arg1, _orb());
                $result = ((EJBAuthenticationManager) so.servant).isIdentical(argCopy);
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * remove is void, so a reply carries either nothing or an exception; RemoveException is the
     * only application exception mapped here.
     */
    public void remove()
        throws RemoteException,
               RemoveException
    {
        if (!Util.isLocal(this)) {
            try {
                // in stays null on the normal path because a void reply has no body to read.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                    // The reply stream is ignored; a normal return means the call succeeded.
                    _invoke(out);
                    return;
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Under the Java-to-IDL mapping, exception repository ids end in Ex rather
                    // than Exception, so this id stands for javax.ejb.RemoveException.
                    if(id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        Class clazz = removeExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                    Class.forName("javax.ejb.RemoveException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            removeExceptionClass = clazz;
                        }
                        // read_value reads the exception object from the reply, and it is thrown
                        // as the declared RemoveException.
                        throw (RemoveException) 
                            in.read_value(clazz);
                    }
                    // Any other id does not match a declared exception and becomes
                    // UnexpectedException.
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                }
                finally {
                    // Unlike the methods that return a value, the reply is released here before
                    // the retry starts.
                    _releaseReply(in);
                }
                // Reached only after a remarshal, because every other path out of the inner try
                // returns or throws.
                remove();
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = _servant_preinvoke("remove", clazz);
            // The void variant of the null-servant fallback: call again, then return at once so
            // nothing below runs without a servant.
            if (so == null) {
                remove();
                return;
            }
            try {
                ((EJBAuthenticationManager) so.servant).remove();
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                // The declared checked exception is rethrown unchanged; anything else is wrapped
                // as a RemoteException.
                if (exCopy instanceof RemoveException) {
                    throw ((RemoveException)exCopy);
                }
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return;
        }
    }

    /**
     * Two methods share the name getUserSession, so each IDL operation name has its parameter
     * types appended, and the two forms reach different server operations.
     */
    public UserSession getUserSession(CataPrincipal arg1, String arg2)
        throws RemoteException,
               CataInsufficientPrivilegeException,
               CataSecurityException
    {
        if (!Util.isLocal(this)) {
            try {
                UserSession $result = null;
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Cast to the CORBA_2_3 OutputStream because write_value with a class argument
                    // exists only on that subtype.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) 
                        _request("getUserSession__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
                    Class clazz = cataPrincipalClass;
                    if(clazz == null) {
                        try {
                            clazz = 
                                Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        cataPrincipalClass = clazz;
                    }
                    // write_value takes a Serializable, so the principal argument must implement
                    // it; the principal is written first and the server reads the arguments in
                    // that same order.
                    out.write_value((Serializable) arg1, clazz);
                    Class clazz1 = stringClass;
                    if(clazz1 == null) {
                        try {
                            clazz1 = 
                                Class.forName("java.lang.String");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        stringClass = clazz1;
                    }
                    // The string is written as a value type, which matches the WStringValue in the
                    // operation name, not as a plain IDL wstring.
                    out.write_value(arg2 , clazz1);
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        _invoke(out);
                    Class clazz2 = userSessionClass;
                    if(clazz2 == null) {
                        try {
                            clazz2 = 
                                Class.forName("com.ellavia.memsvc.UserSession");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        userSessionClass = clazz2;
                    }
                    // The session comes back by value, so the caller receives its own deserialized
                    // UserSession.
                    $result = (UserSession) 
                        in.read_value(clazz2);
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        ex.getInputStream();
                    String id = in.read_string();
                    // Repository ids are tested one at a time; the first match reads the exception
                    // body and throws it, so at most one branch runs.
                    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class clazz = cataInsufficientPrivilegeExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                        Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = clazz;
                        }
                        throw (CataInsufficientPrivilegeException) in.read_value(clazz);
                    }
                    // Second declared exception, reached only when the id did not match the
                    // privilege exception.
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class clazz = cataSecurityExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                        Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            cataSecurityExceptionClass = clazz;
                        }
                        throw (CataSecurityException) in.read_value(clazz);
                    }
                    // Ids matching neither declared exception become UnexpectedException.
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    // Retries with the same arguments, which are marshalled again into a new
                    // request.
                    return getUserSession(arg1,arg2);
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = 
                _servant_preinvoke("getUserSession__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue",
                                   clazz);
            if (so == null) {
                return getUserSession(arg1,arg2);
            }
            UserSession $result;
            try {
                // Util.copyObjects copies both arguments in one call, keeping any references
                // shared between them; copies come back in array order, so index 0 is the
                // principal and index 1 the string.
                Object[] copies = Util.copyObjects(new Object[] { arg1,arg2 }, _orb());
                CataPrincipal arg1Copy = (CataPrincipal)copies[0];
                String arg2Copy = (String)copies[1];
                UserSession $result2 = 
                    ((EJBAuthenticationManager) so.servant).getUserSession(arg1Copy,arg2Copy);
                // The servant's session is copied so the caller's instance is separate from any
                // the servant keeps.
                $result = (UserSession) 
                    Util.copyObject($result2, _orb());
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                // Declared exceptions are tested in the order of the throws clause and rethrown as
                // themselves; anything else falls through to wrapException.
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw ((CataInsufficientPrivilegeException)exCopy);
                }
                if (exCopy instanceof CataSecurityException) {
                    throw ((CataSecurityException)exCopy);
                }
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * One-argument overload of getUserSession; its only declared application exception is
     * CataSecurityException.
     */
    public UserSession getUserSession(String arg1)
        throws RemoteException,
               CataSecurityException
    {
        if (!Util.isLocal(this)) {
            try {
                UserSession $result = null;
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) 
                        _request("getUserSession__CORBA_WStringValue", true);
                    // stringClass is shared with the other methods, so it may already have been
                    // loaded by an earlier call.
                    Class clazz = stringClass;
                    if(clazz == null) {
                        try {
                            clazz = 
                                Class.forName("java.lang.String");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        stringClass = clazz;
                    }
                    out.write_value(arg1 , clazz);
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        _invoke(out);
                    Class clazz1 = userSessionClass;
                    if(clazz1 == null) {
                        try {
                            clazz1 = 
                                Class.forName("com.ellavia.memsvc.UserSession");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        userSessionClass = clazz1;
                    }
                    $result = (UserSession) 
                        in.read_value(clazz1);
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        ex.getInputStream();
                    String id = in.read_string();
                    // Only one declared exception can be mapped here; any other id becomes
                    // UnexpectedException.
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class clazz = cataSecurityExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                        Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            cataSecurityExceptionClass = clazz;
                        }
                        throw (CataSecurityException) in.read_value(clazz);
                    }
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    // Remarshal retry with the same string argument.
                    return getUserSession(arg1);
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = 
                _servant_preinvoke("getUserSession__CORBA_WStringValue", clazz);
            if (so == null) {
                return getUserSession(arg1);
            }
            UserSession $result;
            try {
                // The string argument is passed without a copy; Java strings are immutable, so the
                // servant cannot change what the caller holds.
                UserSession $result2 = ((EJBAuthenticationManager) so.servant).getUserSession(arg1);
                $result = (UserSession) 
                    Util.copyObject($result2, _orb());
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                if (exCopy instanceof CataSecurityException) {
                    throw ((CataSecurityException)exCopy);
                }
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * Both arguments are strings, each marshalled as a value, and the session returns by value.
     */
    public UserSession login(String arg1, String arg2)
        throws RemoteException,
               CataSecurityException
    {
        if (!Util.isLocal(this)) {
            try {
                UserSession $result = null;
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) 
                        _request("login", true);
                    Class clazz = stringClass;
                    if(clazz == null) {
                        try {
                            clazz = 
                                Class.forName("java.lang.String");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        stringClass = clazz;
                    }
                    // Writes arg1 first; the server reads the two strings in the order they are
                    // written.
                    out.write_value(arg1 , clazz);
                    // Second lookup of the same cache: on a first call stringClass is null at 660,
                    // set at 669, and so already non-null here, which skips the second
                    // Class.forName.
                    Class clazz1 = stringClass;
                    if(clazz1 == null) {
                        try {
                            clazz1 = 
                                Class.forName("java.lang.String");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        stringClass = clazz1;
                    }
                    // Writes arg2 after arg1; swapping these two writes would swap the server's
                    // parameters.
                    out.write_value(arg2 , clazz1);
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        _invoke(out);
                    Class clazz2 = userSessionClass;
                    if(clazz2 == null) {
                        try {
                            clazz2 = 
                                Class.forName("com.ellavia.memsvc.UserSession");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        userSessionClass = clazz2;
                    }
                    $result = (UserSession) 
                        in.read_value(clazz2);
                    return $result;
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) 
                        ex.getInputStream();
                    String id = in.read_string();
                    // CataSecurityException is the only application exception mapped for login.
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class clazz = cataSecurityExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                        Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            cataSecurityExceptionClass = clazz;
                        }
                        throw (CataSecurityException) in.read_value(clazz);
                    }
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                    // Remarshal retry re-sends both strings in a new request.
                    return login(arg1,arg2);
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = _servant_preinvoke("login", clazz);
            if (so == null) {
                return login(arg1,arg2);
            }
            UserSession $result;
            try {
                UserSession $result2 = 
                    ((EJBAuthenticationManager) so.servant).login(arg1,arg2);
                $result = (UserSession) 
                    Util.copyObject($result2, _orb());
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                // The declared security exception is rethrown unchanged; any other throwable is
                // wrapped.
                if (exCopy instanceof CataSecurityException) {
                    throw ((CataSecurityException)exCopy);
                }
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return $result;
        }
    }

    /**
     * Void operation taking the same arguments as the two-argument getUserSession, with the same
     * two declared exceptions.
     */
    public void logout(CataPrincipal arg1, String arg2)
        throws RemoteException,
               CataInsufficientPrivilegeException,
               CataSecurityException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) 
                        _request("logout", true);
                    Class clazz = cataPrincipalClass;
                    if(clazz == null) {
                        try {
                            clazz = 
                                Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        cataPrincipalClass = clazz;
                    }
                    // The principal is written first, as a value, then the string; the order must
                    // match the server's read order.
                    out.write_value((Serializable) arg1, clazz);
                    Class clazz1 = stringClass;
                    if(clazz1 == null) {
                        try {
                            clazz1 = 
                                Class.forName("java.lang.String");
                        }
                        catch(ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        stringClass = clazz1;
                    }
                    out.write_value(arg2, clazz1);
                    // A void operation, so the reply body is not read; returning from here means
                    // success.
                    _invoke(out);
                    return;
                }
                catch (ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Both declared exceptions are checked by repository id in turn, as in the
                    // two-argument getUserSession.
                    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class clazz = cataInsufficientPrivilegeExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                        Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = clazz;
                        }
                        throw (CataInsufficientPrivilegeException) 
                            in.read_value(clazz);
                    }
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class clazz = cataSecurityExceptionClass;
                        if(clazz == null) {
                            try {
                                clazz = 
                                        Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch(ClassNotFoundException exc) {
                                throw new NoClassDefFoundError(exc.getMessage());
                            }
                            cataSecurityExceptionClass = clazz;
                        }
                        throw (CataSecurityException) 
                            in.read_value(clazz);
                    }
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException ex) {
                }
                finally {
                    _releaseReply(in);
                }
                // The retry runs only after the previous reply has been released, because it sits
                // after the try statement.
                logout(arg1, arg2);
            }
            catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        else {
            Class clazz = ejbAuthenticationManagerClass;
            if(clazz == null) {
                try {
                    clazz = Class.forName("com.ellavia.memsvc.impl.EJBAuthenticationManager");
                }
                catch(ClassNotFoundException exc) {
                    throw new NoClassDefFoundError(exc.getMessage());
                }
                ejbAuthenticationManagerClass = clazz;
            }
            ServantObject so = _servant_preinvoke("logout", clazz);
            if (so == null) {
                // Retry after a null servant, followed by a return so the direct call below is
                // skipped.
                logout(arg1,arg2);
                return;
            }
            try {
                // Both arguments are copied together, as in the two-argument getUserSession,
                // before the servant sees them.
                Object[] copies = Util.copyObjects(new Object[] { arg1,arg2 }, _orb());
                CataPrincipal arg1Copy = (CataPrincipal)copies[0];
                String arg2Copy = (String)copies[1];
                ((EJBAuthenticationManager) so.servant).logout(arg1Copy,arg2Copy);
            }
            catch (Throwable ex) {
                Throwable exCopy = (Throwable) 
                    Util.copyObject(ex, _orb());
                // Declared exceptions are rethrown unchanged in throws-clause order; any other
                // throwable becomes a RemoteException.
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw ((CataInsufficientPrivilegeException)exCopy);
                }
                if (exCopy instanceof CataSecurityException) {
                    throw ((CataSecurityException)exCopy);
                }
                throw Util.wrapException(exCopy);
            }
            finally {
                _servant_postinvoke(so);
            }
            return;
        }
    }

}
