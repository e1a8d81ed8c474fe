/*
 * Serves remote CORBA (RMI over IIOP) calls for an authorization bean by reading each request's
 * arguments from the input stream, calling the matching method on a target object, and writing
 * either a normal reply or an exception reply. The ORB delivers each request to _invoke, which
 * picks the operation first by the length of its name and then by the exact name. The target must
 * be set through setTarget before requests arrive, and the ORB link is set up through orb(ORB),
 * which reaches _set_delegate. Argument and result classes are loaded by name on first use and
 * kept in static fields shared by all instances.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.Remote;
import java.util.BitSet;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.UnknownException;

/**
 * Acts as both the CORBA servant object the ORB dispatches to and the javax.rmi Tie that binds
 * that servant to one Java target.
 */
public class _EJSRemoteStatelessEJBAuthorizationManager_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements Tie {
    /**
     * Holds the object every request is forwarded to; it stays null until setTarget runs, so a
     * request arriving earlier would fail with a NullPointerException, which _invoke wraps in
     * UnknownException.
     */
    private EJSRemoteStatelessEJBAuthorizationManager target = null;
    /**
     * Mirrors the ORB from the current delegate; it is written only by _set_delegate, so it is
     * non-null exactly while a delegate is installed.
     */
    private ORB orb = null;
    /**
     * Lists the repository ids reported by _ids, with the authorization interface first, followed
     * by the EJBObject contract and two container interfaces.
     */
    private static final String[] _type_ids = {
            "RMI:com.ellavia.memsvc.impl.EJBAuthorizationManager:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    /**
     * Casts the given Remote to the bean wrapper type, so passing any other Remote fails here with
     * ClassCastException instead of at the first request.
     */
    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatelessEJBAuthorizationManager)target;
    }
    public Remote getTarget() {
        return target;
    }
    /**
     * Returns this object itself, because the tie and the CORBA object are the same instance.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }
    /**
     * Does nothing when no ORB is attached, so calling it twice or before connecting has no
     * effect.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // Clearing the delegate after disconnecting also resets the orb field through the
            // override below, which leaves the tie in its unconnected state.
            _set_delegate(null);
        }
    }
    /**
     * Reads the ORB from the installed delegate, not from the cached field.
     */
    public ORB orb() {
        return _orb();
    }
    /**
     * ORB.connect installs a delegate on this object, and that goes through the _set_delegate
     * override, which is how the orb field is filled in; the argument itself is not stored here.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }
    /**
     * Keeps the orb field in step with the delegate, so that deactivate can tell whether there is
     * anything to disconnect.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate del) {
        super._set_delegate(del);
        // _orb() is read only when a delegate exists, because it needs one to answer.
        if (del != null)
            orb = _orb();
        else
            orb = null;
    }
    /**
     * Tells the ORB which interfaces this object supports when a client asks for its type.
     */
    public String[] _ids() {
        return _type_ids;
    }
    /**
     * Decodes one request and returns the reply stream. Each branch reads its arguments in the
     * order the client wrote them, calls the target, and then writes either the result or the
     * repository id followed by the checked exception.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                                       org.omg.CORBA.portable.InputStream _in,
                                                       org.omg.CORBA.portable.ResponseHandler reply)
            throws org.omg.CORBA.SystemException {
        try {
            // The cast to the CORBA 2.3 stream is needed because read_value with a Class argument,
            // used to unmarshal value types, exists only on that stream type.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in;
            // Dispatch switches on the name's length as a cheap first filter, and equals then
            // confirms the exact name. The cases have no break, so a name that matches nothing in
            // its case falls through to the later cases, and if nothing matches it ends at
            // BAD_OPERATION.
            switch (method.length()) {

                // Handles the EJBObject remove operation by calling it on the wrapper; only this
                // branch and the EJBObject ones below need the target to also be an EJSWrapper.
                case 6:
                    if (method.equals("remove")) {

                        // The repository id is written ahead of the marshalled exception so the
                        // client can tell which exception type follows in the exception reply.
                        String id = "IDL:javax/ejb/RemoveEx:1.0";
                        try {
                            ((EJSWrapper)target).remove();
                        } catch (RemoveException ex) {
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            // This uses the same lazy class caching as every other branch: the
                            // first use loads the class by name and stores it, and later requests
                            // reuse the stored Class.
                            out.write_value(ex, removeExceptionType == null ? (removeExceptionType = classForName("javax.ejb.RemoveException")) : removeExceptionType);
                            return out;
                        }

                        // A successful remove sends an empty normal reply, because the operation
                        // returns no value.
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        return out;
                    }

                case 11:
                    if (method.equals("_get_handle")) {
                        // The handle is written as an abstract interface value, so it can go out
                        // either as an object reference or as a serialized value.
                        javax.ejb.Handle result = ((EJSWrapper)target).getHandle();
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        Util.writeAbstractObject(out, result);
                        return out;
                    }
                    if (method.equals("isIdentical")) {
                        // The other EJBObject is read as a typed object reference and passed to
                        // the wrapper, which makes the identity comparison.
                        EJBObject arg0 = (EJBObject)in.read_Object(ejbObjectType == null ? (ejbObjectType = classForName("javax.ejb.EJBObject")) : ejbObjectType);
                        boolean result = ((EJSWrapper)target).isIdentical(arg0);
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 12:
                    if (method.equals("_get_EJBHome")) {
                        EJBHome result = ((EJSWrapper)target).getEJBHome();
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        // The home is sent as a remote object reference, not copied by value.
                        Util.writeRemoteObject(out, result);
                        return out;
                    }

                case 14:
                    // For a length-14 name, a mismatch here does not fail: it falls through case
                    // 15 and case 16 and can still match isEllaviaAdmin, whose name is also 14
                    // characters long.
                    if (method.equals("isTempPassword")) {
                        // Both principals are read as value types, in the same order the client
                        // wrote them.
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        CataPrincipal arg1 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        boolean result;
                        try {
                            // Only CataSecurityException is turned into a declared exception
                            // reply; any other exception from the target is caught by the outer
                            // handler and sent as UnknownException.
                            result = target.isTempPassword(arg0, arg1);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                     (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 15:
                    if (method.equals("_get_primaryKey")) {
                        java.lang.Object result = ((EJSWrapper)target).getPrimaryKey();
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        // The primary key is a plain Object, so it is written as a CORBA any that
                        // carries its own type code.
                        Util.writeAny(out, result);
                        return out;
                    }

                case 16:
                    // Name length 16 is reached both by its own names and by length-14 names
                    // falling through, which is why the isEllaviaAdmin check below still gets its
                    // requests.
                    if (method.equals("checkPermissions")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        // The permission list is read as one serialized value of type List, with
                        // no per-element decoding here.
                        List arg1 = (List)in.read_value(listType == null ? (listType = classForName("java.util.List")) : listType);
                        CataPrincipal arg2 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        BitSet result;
                        try {
                            result = target.checkPermissions(arg0, arg1, arg2);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
                        // The BitSet result has to be written with write_value on a CORBA 2.3
                        // stream, which is why this reply, unlike the boolean ones, is cast.
                        out.write_value(result, bitSetType == null ? (bitSetType = classForName("java.util.BitSet")) : bitSetType);
                        return out;
                    }
                    // This test is reached only by falling through from case 14; adding a break
                    // after case 14 or case 15 would make isEllaviaAdmin unreachable, and its
                    // calls would end in BAD_OPERATION.
                    if (method.equals("isEllaviaAdmin")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        PersonKey arg1 = (PersonKey)in.read_value(personKeyType == null ? (personKeyType = classForName("com.ellavia.memsvc.PersonKey")) : personKeyType);
                        boolean result;
                        try {
                            result = target.isEllaviaAdmin(arg0, arg1);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                     (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 18:
                    // Reads a principal, a person key and a group key in that order and returns
                    // the boolean answer from the target.
                    if (method.equals("isPrincipalInGroup")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        PersonKey arg1 = (PersonKey)in.read_value(personKeyType == null ? (personKeyType = classForName("com.ellavia.memsvc.PersonKey")) : personKeyType);
                        GroupKey arg2 = (GroupKey)in.read_value(groupKeyType == null ? (groupKeyType = classForName("com.ellavia.memsvc.GroupKey")) : groupKeyType);
                        boolean result;
                        try {
                            result = target.isPrincipalInGroup(arg0, arg1, arg2);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                     (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 91:
                    // The overloaded checkPermission methods each have their own wire name that
                    // encodes their parameter types, following the Java-to-IDL rule for overloads.
                    // Here the two CORBA_WStringValue parts are Java Strings read as boxed values.
                    if (method.equals("checkPermission__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        String arg1 = (String)in.read_value(stringType == null ? (stringType = classForName("java.lang.String")) : stringType);
                        String arg2 = (String)in.read_value(stringType == null ? (stringType = classForName("java.lang.String")) : stringType);
                        boolean result;
                        try {
                            result = target.checkPermission(arg0, arg1, arg2);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 111:
                    // This overload carries an IDL long, which matches a Java int, and then a
                    // java.lang.Object.
                    if (method.equals("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__long__java_lang_Object")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        CataPrincipal arg1 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        // read_long reads a 32-bit value, which matches the int parameter of the
                        // target method.
                        int arg2 = in.read_long();
                        // The Object argument arrives as a CORBA any, the same form
                        // _get_primaryKey uses to write one.
                        java.lang.Object arg3 = Util.readAny(in);
                        boolean result;
                        try {
                            result = target.checkPermission(arg0, arg1, arg2, arg3);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                     (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 116:
                    // This overload takes a principal, a resource key and a group key; the name
                    // decides which Java overload is called, even though the three-argument calls
                    // look the same in source.
                    if (method.equals("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        ResourceKey arg1 = (ResourceKey)in.read_value(resourceKeyType == null ? (resourceKeyType = classForName("com.ellavia.memsvc.ResourceKey")) : resourceKeyType);
                        GroupKey arg2 = (GroupKey)in.read_value(groupKeyType == null ? (groupKeyType = classForName("com.ellavia.memsvc.GroupKey")) : groupKeyType);
                        boolean result;
                        try {
                            result = target.checkPermission(arg0, arg1, arg2);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 121:
                    // This overload has the same argument count as the one above but takes a
                    // second principal instead of a group key, and only the exact wire name tells
                    // the two apart.
                    if (method.equals("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_CataPrincipal")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        ResourceKey arg1 = (ResourceKey)in.read_value(resourceKeyType == null ? (resourceKeyType = classForName("com.ellavia.memsvc.ResourceKey")) : resourceKeyType);
                        CataPrincipal arg2 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        boolean result;
                        try {
                            result = target.checkPermission(arg0, arg1, arg2);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }

                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 141:
                    // Extends the previous form with a trailing String, read as a boxed value
                    // after the second principal.
                    if (method.equals("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        ResourceKey arg1 = (ResourceKey)in.read_value(resourceKeyType == null ? (resourceKeyType = classForName("com.ellavia.memsvc.ResourceKey")) : resourceKeyType);
                        CataPrincipal arg2 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        String arg3 = (String)in.read_value(stringType == null ? (stringType = classForName("java.lang.String")) : stringType);
                        boolean result;
                        try {
                            result = target.checkPermission(arg0, arg1, arg2, arg3);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }

                case 172:
                    // This is the five-argument form; the reads have to stay in this exact order,
                    // because the stream is positional and a swap would decode the wrong fields.
                    if (method.equals("checkPermission__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue")) {
                        CataPrincipal arg0 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        ResourceKey arg1 = (ResourceKey)in.read_value(resourceKeyType == null ? (resourceKeyType = classForName("com.ellavia.memsvc.ResourceKey")) : resourceKeyType);
                        GroupKey arg2 = (GroupKey)in.read_value(groupKeyType == null ? (groupKeyType = classForName("com.ellavia.memsvc.GroupKey")) : groupKeyType);
                        CataPrincipal arg3 = (CataPrincipal)in.read_value(principalType == null ? (principalType = classForName("com.ellavia.memsvc.CataPrincipal")) : principalType);
                        String arg4 = (String)in.read_value(stringType == null ? (stringType = classForName("java.lang.String")) : stringType);
                        boolean result;
                        try {
                            result = target.checkPermission(arg0, arg1, arg2, arg3, arg4);
                        } catch (CataSecurityException ex) {
                            String id = "IDL:com/ellavia/memsvc/CataSecurityEx:1.0";
                            org.omg.CORBA_2_3.portable.OutputStream out =
                                    (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
                            out.write_string(id);
                            out.write_value(ex, cataSecurityExceptionType == null ? (cataSecurityExceptionType = classForName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionType);
                            return out;
                        }
                        org.omg.CORBA.portable.OutputStream out = reply.createReply();
                        out.write_boolean(result);
                        return out;
                    }
            }
            // Reached when the name matches no known operation; CORBA clients read BAD_OPERATION
            // as an unsupported operation.
            throw new BAD_OPERATION();

        } catch (SystemException ex) {
            // CORBA system exceptions, including the BAD_OPERATION above, pass through unchanged,
            // so the ORB reports them with their own type.
            throw ex;
        } catch (Throwable ex) {
            // Any other failure, such as a runtime exception from the target or a class that
            // cannot be loaded, is wrapped in UnknownException so the ORB can send it as a system
            // exception.
            throw new UnknownException(ex);
        }
    }

    // Loads a class by name, turning a missing class into NoClassDefFoundError.
    static Class classForName(String name) {
        // This is called lazily from the type-cache expressions in _invoke, so a missing class
        // shows up during a request as an Error, which the Throwable handler there wraps in
        // UnknownException.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These static fields cache Class objects for marshalling; each starts null and is filled on
     * first use by the branch that needs it.
     */
    static Class removeExceptionType;
    static Class ejbObjectType;
    /**
     * The principal class is shared by nearly every operation, so it is usually loaded by the
     * first authorization request.
     */
    static Class principalType;
    static Class cataSecurityExceptionType;
    static Class listType;
    static Class bitSetType;
    static Class personKeyType;
    static Class groupKeyType;
    /**
     * Strings are read as value types through this class, not with read_wstring, because the wire
     * form is a boxed string value.
     */
    static Class stringType;
    static Class resourceKeyType;

}
