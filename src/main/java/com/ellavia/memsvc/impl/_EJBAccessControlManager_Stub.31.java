package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.Resource;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for {@link EJBAccessControlManager}.
 * Holds the remote update operations for organizations and resources,
 * with their exception mapping and the shared rethrow helper.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager {

    /**
     * Class objects cached lazily by the stub methods. The check-then-assign is not synchronized,
     * but a race only stores the same Class twice.
     */
    static Class class$1;
    static Class class$4;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$12;
    static Class class$15;
    static Class class$17;

    /**
     * Sends the update to the remote bean, or calls the servant directly when it lives in this
     * ORB. Server-side application exceptions reach the caller as their declared types.
     */
    public void updateOrganization(CataPrincipal principal, Organization organization) throws RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataSecurityException, TXSerializedAccessException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The second argument asks for a reply, so _invoke waits and surfaces server
                    // exceptions.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateOrganization", true);
                    // Arguments are written as value types with their declared class. The server
                    // must read them in this same order.
                    _out.write_value((Serializable)principal, class$4== null ? (class$4 = CataPrincipal.class) : class$4);
                    _out.write_value(organization, class$15== null ? (class$15 = Organization.class) : class$15);
                    _invoke(_out);
                    return;

                } catch (org.omg.CORBA.portable.RemarshalException _exception) {

                    // The ORB asks for the request to be marshalled again, for example after a
                    // forward. The whole call is repeated, and nothing bounds how often.
                    updateOrganization(principal, organization);
                    return;

                } catch (org.omg.CORBA.portable.ApplicationException _exception) {

                    // An application exception reply starts with its repository id string. It must
                    // be read before the exception value.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _id = _in.read_string();

                    // Ids are matched by exact string equality, so the order of the branches does
                    // not change the result.
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(class$10== null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {

                        throw (com.ellavia.memsvc.CataNotFoundException)_in.read_value(class$8== null ? (class$8 = CataNotFoundException.class) : class$8);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {

                        throw (com.ellavia.memsvc.CataDuplicateException)_in.read_value(class$9== null ? (class$9 = CataDuplicateException.class) : class$9);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {

                        throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(class$11== null ? (class$11 = CataSecurityException.class) : class$11);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {

                        throw (TXSerializedAccessException)_in.read_value(class$12== null ? (class$12 = TXSerializedAccessException.class) : class$12);

                    } else {
                        // An id not declared for this operation becomes an UnexpectedException
                        // carrying that id.
                        throw new UnexpectedException(_id);

                    }

                } finally {
                    // _in is still null on the success and remarshal paths. The reply is released
                    // on every exit.
                    _releaseReply(_in);

                }

            } catch (SystemException ex) {
                // CORBA system exceptions are turned into the matching RemoteException for the
                // caller.
                throw Util.mapSystemException(ex);

            }

        } else {
            // Null means the servant cannot be used in-process for this call. The method then
            // starts again from the isLocal check.
            ServantObject _so = _servant_preinvoke("updateOrganization", class$1== null ? (class$1 = EJBAccessControlManager.class) : class$1);
            if (_so == null) {
                updateOrganization(principal, organization);
                return;
            }
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = principal;
                _arguments[1] = organization;
                // Arguments are copied together to keep pass-by-value semantics, so the servant
                // cannot change the caller's objects. References shared between the two arguments
                // stay shared in the copies.
                _arguments = Util.copyObjects(_arguments, _orb());
                principal = (CataPrincipal)_arguments[0];
                organization = (Organization)_arguments[1];

                ((EJBAccessControlManager)_so.servant).updateOrganization(principal, organization);
                return;

            } catch (Throwable _exception) {
                // The exception is copied too, so the caller never holds an object the servant can
                // still reach. The instanceof checks then restore the declared type.
                Throwable _exception2 = (Throwable)Util.copyObject(_exception, _orb());
                if (_exception2 instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exception2;

                } else if (_exception2 instanceof com.ellavia.memsvc.CataNotFoundException) {
                    throw (com.ellavia.memsvc.CataNotFoundException)_exception2;

                } else if (_exception2 instanceof com.ellavia.memsvc.CataDuplicateException) {
                    throw (com.ellavia.memsvc.CataDuplicateException)_exception2;

                } else if (_exception2 instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)_exception2;

                } else if (_exception2 instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException)_exception2;

                } else {
                    // Anything not declared, including runtime exceptions and errors, is converted
                    // to its client-side form.
                    throw Util.wrapException(_exception2);

                }

            } finally {
                // Must follow every successful _servant_preinvoke, including on exceptions.
                _servant_postinvoke(_so);

            }

        }
    }

    /**
     * Same flow as updateOrganization for a Resource. The Cata exceptions are listed in a
     * different order here, which has no effect on the remote path.
     */
    public void updateResource(CataPrincipal principal, Resource resource) throws RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.CataNotFoundException, TXSerializedAccessException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateResource", true);
                    _out.write_value((Serializable)principal, class$4== null ? (class$4 = CataPrincipal.class) : class$4);
                    _out.write_value(resource, class$17== null ? (class$17 = Resource.class) : class$17);
                    _invoke(_out);
                    return;

                } catch (org.omg.CORBA.portable.RemarshalException _exception) {

                    updateResource(principal, resource);
                    return;

                } catch (org.omg.CORBA.portable.ApplicationException _exception) {

                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _id = _in.read_string();

                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(class$10== null ? (class$10 = CataInsufficientPrivilegeException.class) : class$10);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {

                        throw (com.ellavia.memsvc.CataDuplicateException)_in.read_value(class$9== null ? (class$9 = CataDuplicateException.class) : class$9);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {

                        throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(class$11== null ? (class$11 = CataSecurityException.class) : class$11);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {

                        throw (com.ellavia.memsvc.CataNotFoundException)_in.read_value(class$8== null ? (class$8 = CataNotFoundException.class) : class$8);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {

                        throw (TXSerializedAccessException)_in.read_value(class$12== null ? (class$12 = TXSerializedAccessException.class) : class$12);

                    } else {
                        throw new UnexpectedException(_id);

                    }

                } finally {
                    _releaseReply(_in);

                }

            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);

            }

        } else {
            // A null servant here also restarts the call through the isLocal check.
            ServantObject _so = _servant_preinvoke("updateResource", class$1== null ? (class$1 = EJBAccessControlManager.class) : class$1);
            if (_so == null) {
                updateResource(principal, resource);
                return;
            }
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = principal;
                _arguments[1] = resource;
                // The copy keeps the servant from changing the caller's principal or resource.
                _arguments = Util.copyObjects(_arguments, _orb());
                principal = (CataPrincipal)_arguments[0];
                resource = (Resource)_arguments[1];

                ((EJBAccessControlManager)_so.servant).updateResource(principal, resource);
                return;

            } catch (Throwable _exception) {
                Throwable _exception2 = (Throwable)Util.copyObject(_exception, _orb());
                if (_exception2 instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exception2;

                } else if (_exception2 instanceof com.ellavia.memsvc.CataDuplicateException) {
                    throw (com.ellavia.memsvc.CataDuplicateException)_exception2;

                } else if (_exception2 instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)_exception2;

                } else if (_exception2 instanceof com.ellavia.memsvc.CataNotFoundException) {
                    throw (com.ellavia.memsvc.CataNotFoundException)_exception2;

                } else if (_exception2 instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException)_exception2;

                } else {
                    throw Util.wrapException(_exception2);

                }

            } finally {
                _servant_postinvoke(_so);

            }

        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime, and checked exceptions pass
        // through undeclared. The RuntimeException return type lets callers write "throw
        // rethrow$(e)" so the compiler sees the path end.
        throw (T) thrown;
    }

}
