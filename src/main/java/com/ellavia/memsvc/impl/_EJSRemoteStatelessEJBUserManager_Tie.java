/*
 * Receives remote requests over RMI-IIOP for a stateless session bean and hands each one to a
 * wrapper object held in the target field. The ORB calls _invoke with an operation name, an input
 * stream and a response handler. _invoke picks a branch, reads the arguments in order, calls the
 * target, and writes either a normal reply or an exception reply, which carries a repository id
 * followed by the exception value. Before any request arrives, setTarget must supply the target
 * and orb(ORB) must connect the tie. The _set_delegate override keeps the cached ORB current so
 * that deactivate can disconnect. Static Class fields, loaded on first use, give the marshalling
 * calls their value types.
 */
package com.ellavia.memsvc.impl;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * A tie servant. Extending ObjectImpl lets the ORB treat it as the CORBA object, and implementing
 * Tie lets the RMI-IIOP layer pair it with a Remote target. Bean operations go straight to the
 * target. The EJBObject operations (isIdentical, remove, and the home, primary-key and handle
 * getters) go through a cast to EJSWrapper.
 */
public class _EJSRemoteStatelessEJBUserManager_Tie extends ObjectImpl implements Tie {

    /**
     * The only object that requests are forwarded to. It stays null until setTarget is called, and
     * every branch of _invoke dereferences it, so a request that arrives earlier fails with a
     * NullPointerException, which the outer catch in _invoke reports as an UnknownException.
     */
    private EJSRemoteStatelessEJBUserManager target = null;
    /**
     * Cached ORB of the current delegate, kept in step by _set_delegate. deactivate treats a
     * non-null value as the sign that the tie is connected.
     */
    private ORB orb = null;

    /**
     * Repository ids returned by _ids, one for each remote interface the object claims: the bean's
     * own interface, EJBObject, and two container interfaces. ObjectImpl's type checks and
     * client-side narrowing compare against these strings.
     */
    private static final String[] _type_ids = {
        "RMI:com.ellavia.memsvc.impl.EJBUserManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    /**
     * The cast to the concrete wrapper type happens before the assignment, so passing any other
     * Remote throws ClassCastException and leaves the previous target in place.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessEJBUserManager)target;
    }


    /**
     * Returns the stored target as it is, which is null before setTarget.
     */
    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * The tie is itself the CORBA object exported for the target, so it returns this rather than a
     * separate servant.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Does nothing unless a delegate has been attached, which is what a non-null orb means. After
     * the ORB drops the tie, clearing the delegate through the override below also resets orb to
     * null, so a second call is a no-op.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // Goes through this class's _set_delegate, so orb becomes null along with the
            // delegate.
            _set_delegate(null);
        }
    }

    /**
     * Reads the ORB from the current delegate through _orb() rather than from the cached field.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * The ORB passed in is not stored here. The orb field is filled only when _set_delegate
     * receives a non-null delegate.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * Keeps orb in step with the delegate: a non-null delegate stores its ORB, and null clears the
     * field.
     */
    public void _set_delegate(Delegate del) {
        // The superclass call must come first, because _orb() on the next lines reads the delegate
        // it stores.
        super._set_delegate(del);
        if (del != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Returns the shared static array itself, not a copy, so the same array is seen by every
     * instance.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Handles one incoming request. method is the operation name, the arguments are read from _in
     * in the order the client wrote them, and reply supplies the stream that carries the answer.
     * The returned stream is what the ORB sends back. An operation name that matches no branch
     * ends in BAD_OPERATION.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, InputStream _in, ResponseHandler reply)
        throws org.omg.CORBA.SystemException {
        try {
            // read_value(Class), which unmarshals objects as value types, exists only on the CORBA
            // 2.3 stream, hence the cast. If the ORB passes a stream of another class, the cast
            // fails and the outer catch reports an UnknownException.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            // Switching on the name's hashCode narrows the choice to one case cheaply. Each case
            // still checks equals because different names can share a hash. If equals fails, the
            // case breaks out of the switch and control reaches BAD_OPERATION after the try.
            switch (method.hashCode()) {
                case -2117072866:
                    // getCountryList takes no arguments, so nothing is read from the stream before
                    // the call.
                    if (method.equals("getCountryList")) {
                    // Declared before the try so the success path after the catch can write it.
                    java.util.List _ret = null;

                        // A CataSecurityException from the target becomes a user-exception reply
                        // instead of propagating. Any other exception leaves this branch and
                        // reaches the outer catch.
                        try{
                            _ret = target.getCountryList();
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            // The repository id is written first so the client can tell which
                            // exception type follows. It must match the id the client-side stub
                            // expects for this exception.
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            // createExceptionReply marks the reply as a user exception. The cast
                            // gives access to write_value(Serializable, Class).
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            // The exception goes out as a value of its class. The Class object is
                            // looked up once, cached in a static field, and reused by every branch
                            // that writes this exception.
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        // The normal reply is started only after the call has returned, so an
                        // exception reply and a normal reply are never both created for one
                        // request.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // List itself is not Serializable, so the cast selects the
                        // write_value(Serializable, Class) overload. If the target returns a list
                        // that does not implement Serializable, the cast throws
                        // ClassCastException, which the outer catch reports as UnknownException.
                        _out.write_value((Serializable)_ret,listClass == null ? (listClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.List")) : listClass);
                        return _out;

                    }
                    // Reached only when the name's hash matched but equals did not.
                    break;
                case 630609623:
                    // deleteUser is overloaded, so under the Java-to-IDL name mangling each
                    // overload's operation name carries its parameter types. This one takes a
                    // String, and the other deleteUser case takes a PersonKey.
                    if (method.equals("deleteUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue")) {
                    // The principal is read before the second argument. The order must match the
                    // client's marshalling, because reading in another order would decode the
                    // bytes as the wrong types.
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    // The string is read as a value type through read_value(String.class), which
                    // matches the WStringValue part of the operation name.
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                        try {
                            // deleteUser has no result, so only the exception path writes
                            // anything.
                            target.deleteUser(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        // A void operation answers with an empty reply. A plain OutputStream is
                        // enough because nothing is written to it.
                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case 420828111:
                    // findUsers is not overloaded, so its operation name is the plain method name:
                    // a principal followed by an array of PersonKey.
                    if (method.equals("findUsers")) {
                        com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                        // Array classes are loaded by their JVM binary name, "[L...;", because
                        // that is the form Class.forName accepts for array types.
                        com.ellavia.memsvc.PersonKey[] _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey[]) in.read_value(personKeyArrayClass == null ? (personKeyArrayClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("[Lcom.ellavia.memsvc.PersonKey;")) : personKeyArrayClass);
                        
                        // Example: a findUsers request reads a principal and a key array, calls
                        // target.findUsers, and sends the User array back as a value of the User
                        // array class.
                        com.ellavia.memsvc.User[] _ret = null;

                        try{
                            _ret = target.findUsers(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // cast_array only casts the result to Serializable so that the
                        // (Serializable, Class) overload of write_value is chosen. Java arrays
                        // always implement Serializable, so the cast cannot fail on an array.
                        _out.write_value(cast_array(_ret),userArrayClass == null ? (userArrayClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("[Lcom.ellavia.memsvc.User;")) : userArrayClass);
                        return _out;

                    }
                    break;
                case -717311493:
                    // removeAllServices declares two checked exceptions. Each has its own catch
                    // with its own repository id, so the client can tell them apart.
                    if (method.equals("removeAllServices")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    // The second argument is a single PersonKey read as a value, unlike the key
                    // array in findUsers.
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                        try {
                            target.removeAllServices(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.service.ServiceException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/service/ServiceEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,serviceExceptionClass == null ? (serviceExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.service.ServiceException")) : serviceExceptionClass);
                            return _out;
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        // No result is written after a successful call, the same as in the other
                        // void operations.
                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case -7414767:
                    // setTempPassword reads a principal followed by two strings, in parameter
                    // order.
                    if (method.equals("setTempPassword")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String _arg2_par2 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                        // Any exception other than CataSecurityException reaches the outer catch
                        // and is reported as UnknownException.
                        try {
                            target.setTempPassword(_arg0_par0, _arg1_par1, _arg2_par2);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case -552687189:
                    // createTempPassword reads a principal and one string and returns a string.
                    if (method.equals("createTempPassword")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String _ret = null;

                        try{
                            _ret = target.createTempPassword(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // String is already Serializable, so the result needs no cast. The class
                        // comes from the stringClass cache, which only this branch uses.
                        _out.write_value(_ret,stringClass == null ? (stringClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.lang.String")) : stringClass);
                        return _out;

                    }
                    break;
                case 1369252583:
                    // createUser reads a principal and a User and returns the new PersonKey.
                    if (method.equals("createUser")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.User _arg1_par1 =
                        (com.ellavia.memsvc.User) in.read_value(userClass == null ? (userClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.User")) : userClass);
                    com.ellavia.memsvc.PersonKey _ret = null;

                        try{
                            // Both ServiceException and CataSecurityException are turned into
                            // exception replies, in the same way as in removeAllServices.
                            _ret = target.createUser(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.service.ServiceException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/service/ServiceEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,serviceExceptionClass == null ? (serviceExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.service.ServiceException")) : serviceExceptionClass);
                            return _out;
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // The returned key is written as a value of PersonKey, the same class used
                        // to read PersonKey arguments elsewhere.
                        _out.write_value(_ret,personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                        return _out;

                    }
                    break;
                case -422143690:
                    // setPreferences reads a principal, a string and a Map. The map is read as a
                    // value of java.util.Map, whose cached class is shared with the getCountries
                    // reply.
                    if (method.equals("setPreferences")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.util.Map _arg2_par2 =
                        (java.util.Map) in.read_value(mapClass == null ? (mapClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Map")) : mapClass);
                        try {
                            target.setPreferences(_arg0_par0, _arg1_par1, _arg2_par2);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case -402579756:
                    // addService reads a principal, a PersonKey and two strings, and returns a
                    // boolean.
                    if (method.equals("addService")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                    java.lang.String _arg2_par2 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String _arg3_par3 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    // The initial false is only a placeholder. The reply is written only after the
                    // call has set the value.
                    boolean _ret = false;

                        try{
                            _ret = target.addService(_arg0_par0, _arg1_par1, _arg2_par2, _arg3_par3);
                        } catch (com.ellavia.memsvc.service.ServiceException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/service/ServiceEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,serviceExceptionClass == null ? (serviceExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.service.ServiceException")) : serviceExceptionClass);
                            return _out;
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        // A primitive result is written directly with write_boolean. It needs no
                        // value class, which is why the plain OutputStream type is enough here.
                        _out.write_boolean(_ret);
                        return _out;

                    }
                    break;
                case 931431019:
                    // changePassword reads a principal and three strings, in parameter order, and
                    // returns a boolean.
                    if (method.equals("changePassword")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String _arg2_par2 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String _arg3_par3 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    boolean _ret = false;

                        try{
                            _ret = target.changePassword(_arg0_par0, _arg1_par1, _arg2_par2, _arg3_par3);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        _out.write_boolean(_ret);
                        return _out;

                    }
                    break;
                case -1052385221:
                    // checkChallenge reads a principal and two strings and returns a boolean. Only
                    // CataSecurityException is mapped to a reply.
                    if (method.equals("checkChallenge")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String _arg2_par2 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    boolean _ret = false;

                        try{
                            _ret = target.checkChallenge(_arg0_par0, _arg1_par1, _arg2_par2);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        _out.write_boolean(_ret);
                        return _out;

                    }
                    break;
                case -1409161889:
                    // getServiceLoginPasswordPair reads a principal, a PersonKey and a string, and
                    // returns a string array.
                    if (method.equals("getServiceLoginPasswordPair")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                    java.lang.String _arg2_par2 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.lang.String[] _ret = null;

                        try{
                            _ret = target.getServiceLoginPasswordPair(_arg0_par0, _arg1_par1, _arg2_par2);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // The string-array class cache is shared with the _get_jobTypeList and
                        // _get_companyTypeList replies.
                        _out.write_value(cast_array(_ret),stringArrayClass == null ? (stringArrayClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("[Ljava.lang.String;")) : stringArrayClass);
                        return _out;

                    }
                    break;
                case 888373319:
                    // This is the findUser overload that takes a PersonKey. Its operation name
                    // carries both parameter types, and the other findUser case takes a String.
                    if (method.equals("findUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                    com.ellavia.memsvc.User _ret = null;

                        try{
                            _ret = target.findUser(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // The User result is written with the same cached class that createUser
                        // and updateUser use to read User arguments.
                        _out.write_value(_ret,userClass == null ? (userClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.User")) : userClass);
                        return _out;

                    }
                    break;
                case 393767981:
                    // A Java getter with no parameters maps to an IDL attribute, so the operation
                    // is named _get_jobTypeList and the branch calls getJobTypeList. No stream is
                    // read, and there is no inner try, so any exception goes straight to the outer
                    // catch.
                    if (method.equals("_get_jobTypeList")) {
                    java.lang.String[] _ret = target.getJobTypeList();
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        _out.write_value(cast_array(_ret),stringArrayClass == null ? (stringArrayClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("[Ljava.lang.String;")) : stringArrayClass);
                        return _out;
                    }
                    break;
                case 1676034717:
                    // getServiceLoginPasswordPairList reads a principal and a PersonKey and
                    // returns a Hashtable.
                    if (method.equals("getServiceLoginPasswordPairList")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                    java.util.Hashtable _ret = null;

                        try{
                            _ret = target.getServiceLoginPasswordPairList(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // Hashtable is a concrete Serializable class, so unlike the List, Set, Map
                        // and Enumeration results it is written without a cast.
                        _out.write_value(_ret,hashtableClass == null ? (hashtableClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Hashtable")) : hashtableClass);
                        return _out;

                    }
                    break;
                case 1853058617:
                    // This is the deleteUser overload that takes a PersonKey instead of a String.
                    // The call and the reply are otherwise the same as in the String overload.
                    if (method.equals("deleteUser__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                        try {
                            target.deleteUser(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case 1264756395:
                    // isIdentical is an EJBObject operation, so the wrapper answers it rather than
                    // the bean interface.
                    if (method.equals("isIdentical")) {
                    // The argument is a remote EJBObject, so it is read as an object reference
                    // with read_Object rather than as a value. The class tells the ORB which stub
                    // type to return.
                    javax.ejb.EJBObject _arg0_par0 =
                        (javax.ejb.EJBObject) in.read_Object(ejbObjectClass == null ? (ejbObjectClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("javax.ejb.EJBObject")) : ejbObjectClass);
                    boolean _ret = false;

                        // The EJBObject methods are reached by casting the target to EJSWrapper.
                        // There is no inner try, so any failure is reported through the outer
                        // catch.
                        _ret = ((EJSWrapper)(target)).isIdentical(_arg0_par0);
                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        _out.write_boolean(_ret);
                        return _out;

                    }
                    break;
                case -1550521068:
                    if (method.equals("_get_EJBHome")) {
                    // The home is written with Util.writeRemoteObject, which sends a remote object
                    // as an object reference, not as a copy.
                    javax.ejb.EJBHome _ret = ((EJSWrapper)(target)).getEJBHome();
                        OutputStream _out = reply.createReply();
                        Util.writeRemoteObject(_out,_ret);
                        return _out;
                    }
                    break;
                case -1011244123:
                    if (method.equals("_get_primaryKey")) {
                    // The primary key's static type is Object, so Util.writeAny wraps it in a
                    // CORBA any that carries its runtime type.
                    java.lang.Object _ret = ((EJSWrapper)(target)).getPrimaryKey();
                        OutputStream _out = reply.createReply();
                        Util.writeAny(_out,_ret);
                        return _out;
                    }
                    break;
                case 1944413392:
                    if (method.equals("_get_handle")) {
                    // Handle is written with Util.writeAbstractObject, which sends a remote object
                    // as a reference and any other object as a value.
                    javax.ejb.Handle _ret = ((EJSWrapper)(target)).getHandle();
                        OutputStream _out = reply.createReply();
                        Util.writeAbstractObject(_out,_ret);
                        return _out;
                    }
                    break;
                case 1349592514:
                    // getPreferences reads a principal and a string and returns a Set.
                    if (method.equals("getPreferences")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    java.util.Set _ret = null;

                        try{
                            _ret = target.getPreferences(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // The Set is cast to Serializable for the write_value overload, in the
                        // same way as the List result of getCountryList.
                        _out.write_value((Serializable)_ret,setClass == null ? (setClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Set")) : setClass);
                        return _out;

                    }
                    break;
                case -1115321967:
                    // removeService reads a principal, a PersonKey and a string, returns a
                    // boolean, and maps both of its declared exceptions.
                    if (method.equals("removeService")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                    java.lang.String _arg2_par2 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    boolean _ret = false;

                        try{
                            _ret = target.removeService(_arg0_par0, _arg1_par1, _arg2_par2);
                        } catch (com.ellavia.memsvc.service.ServiceException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/service/ServiceEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,serviceExceptionClass == null ? (serviceExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.service.ServiceException")) : serviceExceptionClass);
                            return _out;
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        _out.write_boolean(_ret);
                        return _out;

                    }
                    break;
                case 1343032318:
                    // getCountries takes no arguments and returns a Map, which is written with the
                    // mapClass cache shared with setPreferences.
                    if (method.equals("getCountries")) {
                    java.util.Map _ret = null;

                        try{
                            _ret = target.getCountries();
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        _out.write_value((Serializable)_ret,mapClass == null ? (mapClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Map")) : mapClass);
                        return _out;

                    }
                    break;
                case 1893753069:
                    // Like _get_jobTypeList, this is an attribute getter that writes a string
                    // array without an inner try.
                    if (method.equals("_get_companyTypeList")) {
                    java.lang.String[] _ret = target.getCompanyTypeList();
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        _out.write_value(cast_array(_ret),stringArrayClass == null ? (stringArrayClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("[Ljava.lang.String;")) : stringArrayClass);
                        return _out;
                    }
                    break;
                case -59751840:
                    // This is the getServiceList overload that takes a principal and a PersonKey.
                    // The other getServiceList case takes only a principal.
                    if (method.equals("getServiceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.PersonKey _arg1_par1 =
                        (com.ellavia.memsvc.PersonKey) in.read_value(personKeyClass == null ? (personKeyClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.PersonKey")) : personKeyClass);
                    java.util.Enumeration _ret = null;

                        try{
                            _ret = target.getServiceList(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        // The Enumeration result is cast to Serializable for write_value. The
                        // enumerationClass cache is shared with _get_timeZoneList and the other
                        // getServiceList overload.
                        _out.write_value((Serializable)_ret,enumerationClass == null ? (enumerationClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Enumeration")) : enumerationClass);
                        return _out;

                    }
                    break;
                case -295891916:
                    // updateUser reads a principal and a User. It is void and maps both
                    // ServiceException and CataSecurityException.
                    if (method.equals("updateUser")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    com.ellavia.memsvc.User _arg1_par1 =
                        (com.ellavia.memsvc.User) in.read_value(userClass == null ? (userClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.User")) : userClass);
                        try {
                            target.updateUser(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.service.ServiceException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/service/ServiceEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,serviceExceptionClass == null ? (serviceExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.service.ServiceException")) : serviceExceptionClass);
                            return _out;
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case 1180730623:
                    if (method.equals("_get_timeZoneList")) {
                    // The attribute getter for timeZoneList returns an Enumeration, which is
                    // written as a value after the same Serializable cast.
                    java.util.Enumeration _ret = target.getTimeZoneList();
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        _out.write_value((Serializable)_ret,enumerationClass == null ? (enumerationClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Enumeration")) : enumerationClass);
                        return _out;
                    }
                    break;
                case -1568240155:
                    // This is the findUser overload that takes a String. Its result is written
                    // exactly as in the PersonKey overload.
                    if (method.equals("findUser__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.lang.String _arg1_par1 =
                        (java.lang.String) in.read_value(java.lang.String.class);
                    com.ellavia.memsvc.User _ret = null;

                        try{
                            _ret = target.findUser(_arg0_par0, _arg1_par1);
                        } catch (com.ellavia.memsvc.CataSecurityException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            _out.write_value(_ex,cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        _out.write_value(_ret,userClass == null ? (userClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.User")) : userClass);
                        return _out;

                    }
                    break;
                case -934610812:
                    // remove is the EJBObject operation, sent to the wrapper. It has no arguments
                    // and no result.
                    if (method.equals("remove")) {
                        try {
                            ((EJSWrapper)(target)).remove();
                        } catch (javax.ejb.RemoveException _ex) {
                            // RemoveException gets the javax/ejb repository id, and its value
                            // class is cached separately from the bean's own exceptions.
                            String _id = "IDL:javax/ejb/RemoveEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);

                            _out.write_value(_ex,removeExceptionClass == null ? (removeExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("javax.ejb.RemoveException")) : removeExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA.portable.OutputStream _out = reply.createReply();
                        return _out;
                    }
                    break;
                case -964934597:
                    // This is the getServiceList overload that takes only a principal. Its branch
                    // maps only CataInsufficientPrivilegeException, and any other exception
                    // reaches the outer catch.
                    if (method.equals("getServiceList__com_ellavia_memsvc_CataPrincipal")) {
                    com.ellavia.memsvc.CataPrincipal _arg0_par0 =
                        (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                    java.util.Enumeration _ret = null;

                        try{
                            _ret = target.getServiceList(_arg0_par0);
                        } catch (com.ellavia.memsvc.CataInsufficientPrivilegeException _ex) {
                            String _id = "IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
                            _out.write_string(_id);
                            // CataInsufficientPrivilegeException has its own repository id and
                            // class cache, which only this branch uses.
                            _out.write_value(_ex, cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie
                                    .classForName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : cataInsufficientPrivilegeExceptionClass);
                            return _out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
                        _out.write_value((Serializable)_ret,enumerationClass == null ? (enumerationClass = com.ellavia.memsvc.impl._EJSRemoteStatelessEJBUserManager_Tie.classForName("java.util.Enumeration")) : enumerationClass);
                        return _out;

                    }
                    break;
            }
        } catch (org.omg.CORBA.SystemException ex) {
            // CORBA system exceptions, including those raised by the streams, are rethrown
            // unchanged so the ORB reports them with their own minor code and completion status.
            throw ex;
        } catch (Throwable ex) {
            // Any other Throwable is wrapped so the ORB can report it as a system exception. This
            // includes runtime exceptions from the target, failed casts, and NoClassDefFoundError
            // from classForName.
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
        // Reached only when no case returned, meaning the operation name is unknown. This line is
        // outside the try, so the exception is thrown as it is, not wrapped.
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    /**
     * Each cache below starts as null and is filled by classForName on first use through the
     * "field == null ? (field = ...) : field" pattern. After that it is reused by every branch and
     * every instance. This one serves every CataSecurityException reply.
     */
    static Class cataSecurityExceptionClass;
    /**
     * Used only for the getCountryList result.
     */
    static Class listClass;
    /**
     * Used for the first argument of every bean operation that has arguments. The EJBObject
     * operations do not use it.
     */
    static Class cataPrincipalClass;
    /**
     * Used only for the createTempPassword result.
     */
    static Class stringClass;
    /**
     * Used for the User argument of createUser and updateUser and for the result of both findUser
     * overloads.
     */
    static Class userClass;
    /**
     * Used for every single PersonKey argument or result.
     */
    static Class personKeyClass;
    /**
     * Used by the getServiceLoginPasswordPair, _get_jobTypeList and _get_companyTypeList replies.
     */
    static Class stringArrayClass;
    /**
     * Used by the ServiceException replies of removeAllServices, createUser, addService,
     * removeService and updateUser.
     */
    static Class serviceExceptionClass;
    /**
     * Used only by the principal-only getServiceList branch.
     */
    static Class cataInsufficientPrivilegeExceptionClass;
    /**
     * Used by both getServiceList overloads and by _get_timeZoneList.
     */
    static Class enumerationClass;
    /**
     * Used only by the remove branch.
     */
    static Class removeExceptionClass;
    /**
     * Used for the setPreferences argument and the getCountries result.
     */
    static Class mapClass;
    /**
     * Used only for the findUsers key-array argument.
     */
    static Class personKeyArrayClass;
    /**
     * Used only for the findUsers result.
     */
    static Class userArrayClass;
    /**
     * Used only to read the isIdentical argument as an object reference.
     */
    static Class ejbObjectClass;
    /**
     * Used only for the getPreferences result.
     */
    static Class setClass;
    /**
     * Used only for the getServiceLoginPasswordPairList result.
     */
    static Class hashtableClass;

    // Loads a class by name for the lazily filled class fields above.
    static Class classForName(String name) {
        try {
            // Class.forName without a loader argument uses the loader that defined this class, so
            // the named types must be visible to it.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class is raised as NoClassDefFoundError with the original message. Inside
            // _invoke, the Throwable catch turns it into an UnknownException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Only casts to Serializable to choose the write_value(Serializable, Class) overload. It is
     * called only with array results, which always implement Serializable.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }
}
