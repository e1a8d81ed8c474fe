/*
 * Client-side RMI-IIOP proxy for the EJBObjectBrowser remote interface. Each method first asks the
 * ORB whether the target servant is in this VM. If it is not, the method marshals a request, sends
 * it and unmarshals the reply or the exception. If it is, the method calls the servant directly
 * and copies arguments, results and exceptions to keep pass-by-value semantics. All methods share
 * one set of static Class caches, filled lazily by Class.forName on first use. Remote calls follow
 * the order _request, write arguments, _invoke, read the reply, then _releaseReply in a finally;
 * every non-null _servant_preinvoke is paired with _servant_postinvoke in a finally.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.util.Query;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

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
 * RMI-IIOP stub implementing the interface EJBObjectBrowser of type
 * <code>com.ellavia.memsvc.impl.EJBObjectBrowser</code>
 */
public class _EJBObjectBrowser_Stub
    extends Stub
    implements EJBObjectBrowser
{

    /**
     * Repository IDs this stub reports to the ORB, with the most derived interface first and
     * EJBObject, which it extends, second; the ORB matches these strings exactly when it checks or
     * narrows the reference, so they must stay identical to the IDs the server side uses.
     */
    private static final String[] _type_ids = {
        "RMI:com.ellavia.memsvc.impl.EJBObjectBrowser:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Hands back the shared static array itself, not a copy; ObjectImpl consults it when answering
     * type queries such as _is_a for this reference.
     */
    public String[] _ids()
    {
        return _type_ids;
    }


    /**
     * Class variable for the loaded EJBHome class.
     */
    static Class ejbHomeClass;
    /**
     * Class variable for the loaded EJBObjectBrowser class.
     */
    static Class servantClass;
    /**
     * Class variable for the loaded Handle class.
     */
    static Class handleClass;
    /**
     * Class variable for the loaded RemoveException class.
     */
    static Class removeExceptionClass;
    /**
     * Class variable for the loaded CataPrincipal class.
     */
    static Class principalClass;
    /**
     * Class variable for the loaded Query class.
     */
    static Class queryClass;
    /**
     * Class variable for the loaded List class.
     */
    static Class listClass;
    /**
     * Class variable for the loaded CataInsufficientPrivilegeException class.
     */
    static Class insufficientPrivilegeClass;
    /**
     * Class variable for the loaded CataSecurityException class.
     */
    static Class securityExceptionClass;

    /**
     * Reads the home reference either from a remote reply or from the local servant; it declares
     * no checked exceptions besides RemoteException, so every failure reaches the caller in that
     * form.
     */
    public EJBHome getEJBHome()
    throws RemoteException
    {

        // Util.isLocal asks the stub's delegate whether the servant lives in this VM's ORB; only
        // when it does not is the full marshalling path below taken.
        if (!Util.isLocal(this))
        {
            try
            {
                // Kept outside the inner try so the finally can release whatever reply stream was
                // obtained, including one taken from an ApplicationException.
                InputStream _in = null;
                try
                {
                    // The attribute getter travels on the wire as the operation "_get_EJBHome";
                    // true asks the ORB to wait for a reply.
                    OutputStream _out = _request("_get_EJBHome", true);
                    // _invoke sends the request and blocks; an exception reply from the server
                    // surfaces as ApplicationException, a request to resend as RemarshalException,
                    // and ORB-level failures as SystemException.
                    _in = _invoke(_out);
                    Class clz;
                    clz = ejbHomeClass;
                    // Lazy cache: the first caller loads the class and stores it, later callers
                    // reuse it; there is no locking, and each call works from its own local clz. A
                    // missing class becomes NoClassDefFoundError, an Error, so it escapes both the
                    // SystemException handler and the RemoteException declaration.
                    if (clz == null) {
                        try {
                            ejbHomeClass = clz = Class.forName("javax.ejb.EJBHome");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // Passing the stub's expected type makes read_Object return a reference usable
                    // as EJBHome rather than a bare CORBA object.
                    EJBHome _result = (EJBHome) _in.read_Object(clz);
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    // The first string in an exception reply is its repository ID; this method
                    // declares no user exceptions, so any such reply is reported as
                    // UnexpectedException carrying that ID.
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch (RemarshalException _rm)
                {
                    // The ORB wants the same request sent again, for example after a location
                    // forward, so the whole method restarts, including the isLocal check; the
                    // finally below runs only after this recursive call has returned.
                    return getEJBHome();
                }
                finally
                {
                    // Runs on success, exception and retry alike, returning the reply buffer to
                    // the ORB.
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                // Converts the CORBA system exception into the matching RemoteException so callers
                // see only RMI types.
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        // The local path uses the servantClass cache, which every method shares; the class passed
        // to _servant_preinvoke is the type the local servant must implement.
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        // _servant_preinvoke returns null when the ORB cannot serve this call locally after all,
        // for example when the servant is not of the requested type.
        ServantObject _so = _servant_preinvoke("_get_EJBHome", clz);
        if (_so == null)
        {
            // A null ServantObject means nothing was acquired, so no postinvoke is due; the
            // recursive call re-evaluates isLocal and takes the remote path if the object is no
            // longer local.
            return getEJBHome();
        }
        try
        {
            EJBHome _result = ((EJBObjectBrowser) _so.servant).getEJBHome();
            // The result passes through the ORB's copy so the caller gets what a remote call would
            // give; for a remote object such as a home, copyObject connects a reference instead of
            // cloning state.
            EJBHome _resultCopy = (EJBHome) Util.copyObject(_result, _orb());
            return _resultCopy;
        }
        catch (Throwable _ex)
        {
            // The thrown object is copied the same way, then wrapException turns it into the
            // exception a remote caller would have received.
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            throw Util.wrapException(_exCopy);
        }
        finally
        {
            // Must run after every non-null preinvoke so the ORB can release the state it set up
            // for the local call; the finally makes this hold even when the servant throws.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same flow as getEJBHome, but the reply is read as an abstract interface.
     */
    public Handle getHandle()
    throws RemoteException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                // A CORBA 2.3 stream is needed because read_abstract_interface exists only on that
                // type; the casts assume the ORB returns such streams.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try
                {
                    OutputStream _out = _request("_get_handle", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    Class clz;
                    clz = handleClass;
                    if (clz == null) {
                        try {
                            handleClass = clz = Class.forName("javax.ejb.Handle");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // An abstract interface in the reply can be either an object reference or a
                    // serialized value, and the stream reads a flag to decide which; passing
                    // javax.ejb.Handle types the result.
                    Handle _result = (Handle) _in.read_abstract_interface(clz);
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    // Typed as the 2.3 stream as well, because _in is declared with that type and
                    // may be reassigned here.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch (RemarshalException _rm)
                {
                    // Retries the whole call, as in getEJBHome; the reply from the failed attempt
                    // is released only after the retry returns.
                    return getHandle();
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        // Local attribute access uses the same wire-style operation name that the remote request
        // uses.
        ServantObject _so = _servant_preinvoke("_get_handle", clz);
        if (_so == null)
        {
            return getHandle();
        }
        try
        {
            Handle _result = ((EJBObjectBrowser) _so.servant).getHandle();
            // The Handle is copied before it is returned, so the caller never holds the object the
            // servant returned.
            Handle _resultCopy = (Handle) Util.copyObject(_result, _orb());
            return _resultCopy;
        }
        catch (Throwable _ex)
        {
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            throw Util.wrapException(_exCopy);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The primary key has no static type beyond Object, so on the wire it is carried as a CORBA
     * any.
     */
    public Object getPrimaryKey()
    throws RemoteException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                InputStream _in = null;
                try
                {
                    OutputStream _out = _request("_get_primaryKey", true);
                    _in = _invoke(_out);
                    // Util.readAny reads the type code that precedes the value and unmarshals
                    // whatever Java object it describes, so the caller must cast the result.
                    Object _result = Util.readAny(_in);
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch (RemarshalException _rm)
                {
                    // Retries from the top, including the isLocal check.
                    return getPrimaryKey();
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        ServantObject _so = _servant_preinvoke("_get_primaryKey", clz);
        if (_so == null)
        {
            return getPrimaryKey();
        }
        try
        {
            Object _result = ((EJBObjectBrowser) _so.servant).getPrimaryKey();
            // No cast is needed because the declared result type is Object.
            Object _resultCopy = Util.copyObject(_result, _orb());
            return _resultCopy;
        }
        catch (Throwable _ex)
        {
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            throw Util.wrapException(_exCopy);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The argument is sent as an object reference, not as a serialized value.
     */
    public boolean isIdentical(EJBObject other)
    throws RemoteException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                InputStream _in = null;
                try
                {
                    OutputStream _out = _request("isIdentical", true);
                    // Arguments are written after the request header that _request set up and
                    // before _invoke sends it; writeRemoteObject writes other as a CORBA object
                    // reference.
                    Util.writeRemoteObject(_out, other);
                    _in = _invoke(_out);
                    // The reply body is a single boolean, so no class lookup is needed.
                    boolean _result = _in.read_boolean();
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    _in = _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch (RemarshalException _rm)
                {
                    // Retries with the same argument; it is written again into the new request.
                    return isIdentical(other);
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        ServantObject _so = _servant_preinvoke("isIdentical", clz);
        if (_so == null)
        {
            return isIdentical(other);
        }
        try
        {
            // Even a reference argument goes through copyObject before the servant sees it,
            // matching what a remote call would deliver; the boolean result needs no copy.
            EJBObject otherCopy = (EJBObject) Util.copyObject(other, _orb());
            boolean _result = ((EJBObjectBrowser) _so.servant).isIdentical(otherCopy);
            return _result;
        }
        catch (Throwable _ex)
        {
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            throw Util.wrapException(_exCopy);
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Void operation whose one declared checked exception, RemoveException, is carried across both
     * paths as itself.
     */
    public void remove()
    throws RemoteException, RemoveException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try
                {
                    OutputStream _out = _request("remove", true);
                    // The reply to a void operation has no body, so nothing is read and the method
                    // returns; the finally still runs.
                    _invoke(_out);
                    return;
                }
                catch (ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // Only this exact repository ID maps to RemoveException; any other exception
                    // reply becomes UnexpectedException with its ID.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        // The exception body follows the ID on the same stream, so reading
                        // continues from where read_string stopped.
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = removeExceptionClass;
                        if (clz == null) {
                            try {
                                removeExceptionClass = clz = Class.forName("javax.ejb.RemoveException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        RemoveException removeEx;
                        // The exception state is read as a value type of the cached
                        // RemoveException class and then thrown as the declared checked exception.
                        removeEx = (RemoveException)ns.read_value(clz);
                        throw removeEx;
                    }
                    else
                    {
                        throw new UnexpectedException(_id);
                    }
                }
                catch (RemarshalException _rm)
                {
                    // With no result to return, the retry's normal completion ends this call:
                    // after it returns, the finally releases the reply and control falls past the
                    // if-block to the end of the method.
                    remove();
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                throw Util.mapSystemException(_sysEx);
            }
        }

        else
        {

        // The local path sits in an else here because the remote branch can complete without
        // returning, after a retry.
        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        ServantObject _so = _servant_preinvoke("remove", clz);
        if (_so == null)
        {
            // The explicit return keeps control from reaching the servant call with a null
            // ServantObject.
            remove();
            return;
        }
        try
        {
            ((EJBObjectBrowser) _so.servant).remove();
        }
        catch (Throwable _ex)
        {
            // The servant's exception is copied first; a RemoveException is rethrown as that copy,
            // and anything else is wrapped as a remote call would see it.
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            if (_exCopy instanceof RemoveException)
            {
                throw (RemoveException) _exCopy;
            }
            else
            {
                throw Util.wrapException(_exCopy);
            }
        }
        finally
        {
            _servant_postinvoke(_so);
        }

        }

    }

    /**
     * Sends principal and query as value types and gets a List back as a value type; two checked
     * security exceptions can come back in place of the list.
     */
    public List getObjectList(CataPrincipal principal, Query query)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream _out;
                    // write_value with a declared class exists only on the CORBA 2.3 stream, hence
                    // the cast.
                    _out = (org.omg.CORBA_2_3.portable.OutputStream)
                         _request("getObjectList", true);
                    // write_value takes a Serializable, so a principal implementation that is not
                    // Serializable fails here with ClassCastException; this is not a
                    // SystemException, so it passes through unmapped.
                    Serializable tr_principal = (Serializable) principal;
                    Class t_principal;
                    t_principal = principalClass;
                    if (t_principal == null) {
                        try {
                            principalClass = t_principal = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // The declared type is handed to the stream along with the value so it can
                    // compare it with the runtime class when writing type information.
                    _out.write_value(tr_principal, t_principal);
                    Serializable tr_query = (Serializable) query;
                    Class t_query;
                    t_query = queryClass;
                    if (t_query == null) {
                        try {
                            queryClass = t_query = Class.forName("com.ellavia.memsvc.impl.util.Query");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // Principal is written before query; the receiving side must read them in the
                    // same order.
                    _out.write_value(tr_query, t_query);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    Class clz;
                    clz = listClass;
                    if (clz == null) {
                        try {
                            listClass = clz = Class.forName("java.util.List");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // The list arrives as a value type, so the client must be able to load the
                    // classes of everything it contains.
                    List _result = (List) _in.read_value(clz);
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // The two declared exceptions are matched by exact repository ID; each is then
                    // read as a value of its cached class and thrown unchanged.
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = insufficientPrivilegeClass;
                        if (clz == null) {
                            try {
                                insufficientPrivilegeClass = clz = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        CataInsufficientPrivilegeException privilegeEx;
                        privilegeEx = (CataInsufficientPrivilegeException)ns.read_value(clz);
                        throw privilegeEx;
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = securityExceptionClass;
                        if (clz == null) {
                            try {
                                securityExceptionClass = clz = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        CataSecurityException securityEx;
                        securityEx = (CataSecurityException)ns.read_value(clz);
                        throw securityEx;
                    }
                    else
                    {
                        // Any exception ID besides the two declared ones is reported by its ID
                        // inside UnexpectedException.
                        throw new UnexpectedException(_id);
                    }
                }
                catch (RemarshalException _rm)
                {
                    // Resends both arguments, since the retry builds a fresh request.
                    return getObjectList(principal, query);
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                // CORBA system failures, such as a lost connection, become RemoteException here.
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        ServantObject _so = _servant_preinvoke("getObjectList", clz);
        if (_so == null)
        {
            return getObjectList(principal, query);
        }
        try
        {
            // Both arguments are copied in one call, so an object reachable from both principal
            // and query stays a single shared object in the copies, as it would after remote
            // marshalling.
            Object[] _args = Util.copyObjects(new Object[] { principal, query }, _orb());
            CataPrincipal principalCopy = (CataPrincipal) _args[0];
            Query queryCopy = (Query) _args[1];
            List _result = ((EJBObjectBrowser) _so.servant).getObjectList(principalCopy, queryCopy);
            // The caller receives a copy, so changing the returned list does not affect the list
            // the servant built.
            List _resultCopy = (List) Util.copyObject(_result, _orb());
            return _resultCopy;
        }
        catch (Throwable _ex)
        {
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            // The two declared checked exceptions are rethrown as their copies; a subclass of
            // either takes the branch of the first type it matches, and everything else goes
            // through wrapException.
            if (_exCopy instanceof CataInsufficientPrivilegeException)
            {
                throw (CataInsufficientPrivilegeException) _exCopy;
            }
            else if (_exCopy instanceof CataSecurityException)
            {
                throw (CataSecurityException) _exCopy;
            }
            else
            {
                throw Util.wrapException(_exCopy);
            }
        }
        finally
        {
            // Releases the local invocation whether the servant returned, threw a declared
            // exception or threw something that was wrapped.
            _servant_postinvoke(_so);
        }
    }


    /**
     * Same wire layout and exception mapping as getObjectList; only the operation name sent to the
     * server differs.
     */
    public List next(CataPrincipal principal, Query query)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream _out;
                    _out = (org.omg.CORBA_2_3.portable.OutputStream)
                         _request("next", true);
                    Serializable tr_principal = (Serializable) principal;
                    Class t_principal;
                    t_principal = principalClass;
                    if (t_principal == null) {
                        try {
                            principalClass = t_principal = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // Arguments are written in the same order as in getObjectList: principal
                    // first, then query.
                    _out.write_value(tr_principal, t_principal);
                    Serializable tr_query = (Serializable) query;
                    Class t_query;
                    t_query = queryClass;
                    if (t_query == null) {
                        try {
                            queryClass = t_query = Class.forName("com.ellavia.memsvc.impl.util.Query");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    _out.write_value(tr_query, t_query);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    Class clz;
                    clz = listClass;
                    if (clz == null) {
                        try {
                            listClass = clz = Class.forName("java.util.List");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // The reply is read as a value type of the cached List class.
                    List _result = (List) _in.read_value(clz);
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // Exception replies are matched by exact repository ID, as in getObjectList.
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = insufficientPrivilegeClass;
                        if (clz == null) {
                            try {
                                insufficientPrivilegeClass = clz = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        CataInsufficientPrivilegeException privilegeEx;
                        privilegeEx = (CataInsufficientPrivilegeException)ns.read_value(clz);
                        throw privilegeEx;
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = securityExceptionClass;
                        if (clz == null) {
                            try {
                                securityExceptionClass = clz = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        CataSecurityException securityEx;
                        securityEx = (CataSecurityException)ns.read_value(clz);
                        throw securityEx;
                    }
                    else
                    {
                        throw new UnexpectedException(_id);
                    }
                }
                catch (RemarshalException _rm)
                {
                    // Retries the whole call, including the isLocal check.
                    return next(principal, query);
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        ServantObject _so = _servant_preinvoke("next", clz);
        if (_so == null)
        {
            return next(principal, query);
        }
        try
        {
            // Both arguments are copied together so that sharing between them is kept, as in
            // getObjectList.
            Object[] _args = Util.copyObjects(new Object[] { principal, query }, _orb());
            CataPrincipal principalCopy = (CataPrincipal) _args[0];
            Query queryCopy = (Query) _args[1];
            List _result = ((EJBObjectBrowser) _so.servant).next(principalCopy, queryCopy);
            // The result list is copied before it reaches the caller.
            List _resultCopy = (List) Util.copyObject(_result, _orb());
            return _resultCopy;
        }
        catch (Throwable _ex)
        {
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            // Declared checked exceptions are rethrown as their copies; other failures are
            // wrapped.
            if (_exCopy instanceof CataInsufficientPrivilegeException)
            {
                throw (CataInsufficientPrivilegeException) _exCopy;
            }
            else if (_exCopy instanceof CataSecurityException)
            {
                throw (CataSecurityException) _exCopy;
            }
            else
            {
                throw Util.wrapException(_exCopy);
            }
        }
        finally
        {
            // Pairs with the successful _servant_preinvoke above.
            _servant_postinvoke(_so);
        }
    }


    /**
     * Same wire layout and exception mapping as getObjectList and next, under the operation name
     * "previous".
     */
    public List previous(CataPrincipal principal, Query query)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {

        if (!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream _out;
                    _out = (org.omg.CORBA_2_3.portable.OutputStream)
                         _request("previous", true);
                    Serializable tr_principal = (Serializable) principal;
                    Class t_principal;
                    t_principal = principalClass;
                    if (t_principal == null) {
                        try {
                            principalClass = t_principal = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // The principal is written first, then the query, in the order the server
                    // reads them.
                    _out.write_value(tr_principal, t_principal);
                    Serializable tr_query = (Serializable) query;
                    Class t_query;
                    t_query = queryClass;
                    if (t_query == null) {
                        try {
                            queryClass = t_query = Class.forName("com.ellavia.memsvc.impl.util.Query");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    _out.write_value(tr_query, t_query);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    Class clz;
                    clz = listClass;
                    if (clz == null) {
                        try {
                            listClass = clz = Class.forName("java.util.List");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                    }
                    // The list is read as a value type of the cached List class.
                    List _result = (List) _in.read_value(clz);
                    return _result;
                }
                catch (ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // Only these two IDs map to declared exceptions; any other becomes
                    // UnexpectedException.
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = insufficientPrivilegeClass;
                        if (clz == null) {
                            try {
                                insufficientPrivilegeClass = clz = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        CataInsufficientPrivilegeException privilegeEx;
                        privilegeEx = (CataInsufficientPrivilegeException)ns.read_value(clz);
                        throw privilegeEx;
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        org.omg.CORBA_2_3.portable.InputStream ns=_in;
                        Class clz;
                        clz = securityExceptionClass;
                        if (clz == null) {
                            try {
                                securityExceptionClass = clz = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                        }
                        CataSecurityException securityEx;
                        securityEx = (CataSecurityException)ns.read_value(clz);
                        throw securityEx;
                    }
                    else
                    {
                        throw new UnexpectedException(_id);
                    }
                }
                catch (RemarshalException _rm)
                {
                    // Retries the whole call, including the isLocal check.
                    return previous(principal, query);
                }
                finally
                {
                    _releaseReply(_in);
                }
            }
            catch (SystemException _sysEx)
            {
                throw Util.mapSystemException(_sysEx);
            }
        }

        Class clz;
        clz = servantClass;
        if (clz == null) {
            try {
                servantClass = clz = Class.forName("com.ellavia.memsvc.impl.EJBObjectBrowser");
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
        ServantObject _so = _servant_preinvoke("previous", clz);
        if (_so == null)
        {
            // A null ServantObject sends the call back through the isLocal check without calling
            // _servant_postinvoke.
            return previous(principal, query);
        }
        try
        {
            // The arguments are copied as one array so that any object shared between them stays
            // shared in the copies.
            Object[] _args = Util.copyObjects(new Object[] { principal, query }, _orb());
            CataPrincipal principalCopy = (CataPrincipal) _args[0];
            Query queryCopy = (Query) _args[1];
            List _result = ((EJBObjectBrowser) _so.servant).previous(principalCopy, queryCopy);
            List _resultCopy = (List) Util.copyObject(_result, _orb());
            return _resultCopy;
        }
        catch (Throwable _ex)
        {
            // The copied exception is checked against the two declared types before anything else
            // is wrapped.
            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
            if (_exCopy instanceof CataInsufficientPrivilegeException)
            {
                throw (CataInsufficientPrivilegeException) _exCopy;
            }
            else if (_exCopy instanceof CataSecurityException)
            {
                throw (CataSecurityException) _exCopy;
            }
            else
            {
                throw Util.wrapException(_exCopy);
            }
        }
        finally
        {
            // Always paired with the non-null preinvoke above, even when the servant throws.
            _servant_postinvoke(_so);
        }
    }

}
