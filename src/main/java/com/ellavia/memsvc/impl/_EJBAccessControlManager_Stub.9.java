package com.ellavia.memsvc.impl;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for EJBAccessControlManager. Each call either goes straight to a servant in the same
 * ORB or is marshalled over IIOP, and both paths keep pass-by-value semantics.
 */
public class _EJBAccessControlManager_Stub
    extends Stub
    implements EJBAccessControlManager
{

    /**
     * Class objects loaded by name on first use and cached. A class that cannot be found surfaces
     * as NoClassDefFoundError.
     */
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$10;
    static Class class$11;
    static Class class$13;
    static Class class$18;
    static Class class$19;

public java.util.Enumeration getGroupList(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {

        // Colocated servant: call it directly on copies of the arguments.
        if (Util.isLocal(this)) {
            if(class$1 == null)
                try { class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
            // The operation name carries the parameter types because getGroupList is overloaded.
            // It must match exactly what the server side dispatches on.
            ServantObject so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", class$1);
            // The ORB may decline local dispatch. The call then starts over and chooses again
            // between the local and remote paths.
            if (so == null)
                return getGroupList(arg0, arg1);
            try {
                // Arguments are copied in one call so the servant cannot change the caller's
                // objects, just as with a remote call.
                Object copy_this_parameter[] = Util.copyObjects(new Object[] { arg0, arg1}, _orb());
                com.ellavia.memsvc.CataPrincipal arg0local = (com.ellavia.memsvc.CataPrincipal)copy_this_parameter[0];
                com.ellavia.memsvc.PersonKey arg1local = (com.ellavia.memsvc.PersonKey)copy_this_parameter[1];
                java.util.Enumeration _result =
                    ((EJBAccessControlManager)so.servant).getGroupList(arg0local, arg1local);
                // The result is copied too, so the caller never shares state with the servant.
                return (java.util.Enumeration)Util.copyObject(_result, _orb());
            } catch (Throwable ex) {
                // The thrown exception is copied and the two declared checked exceptions are
                // rethrown as they are. Anything else is passed to Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                if(exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                    throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                // This runs even when the servant throws, so the servant obtained by preinvoke is
                // always handed back.
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // Passing true means a reply is expected. Arguments must be written in the order
                // the server reads them.
                _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
                // A principal that is not Serializable at runtime fails here with
                // ClassCastException before anything is sent.
                Serializable _omg_tmp0 = (Serializable)arg0;
                if(class$4 == null)
                    try { class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(_omg_tmp0, class$4);
                if(class$13 == null)
                    try { class$13 = Class.forName("com.ellavia.memsvc.PersonKey"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(arg1, class$13);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                if(class$18 == null)
                    try { class$18 = Class.forName("java.util.Enumeration"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                java.util.Enumeration _result = (java.util.Enumeration)_in.read_value(class$18);
                return _result;
            } catch(RemarshalException _ex) {
                // The ORB asked for the request to be sent again, so the whole call is repeated,
                // including the local-or-remote choice.
                return getGroupList(arg0, arg1);
            } catch(ApplicationException _ex) {
                // A user exception reply holds the repository ID string first, then the exception
                // value. They must be read in that order.
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                if(_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                    if(class$10 == null)
                        try { class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(class$10);
                }
                if(_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                    if(class$11 == null)
                        try { class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(class$11);
                }
                // Any ID other than the two declared ones is reported as UnexpectedException
                // carrying that ID.
                throw new UnexpectedException(_id);
            } finally {
                // This also runs when no reply was obtained, in which case _in is still null.
                _releaseReply(_in);
            }
        } catch(SystemException ex) {
            // CORBA system exceptions reach the caller as RemoteException subclasses.
            throw Util.mapSystemException(ex);
        }
    }

public java.util.List getGroupList(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1, com.ellavia.memsvc.ResourceKey arg2) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {

        // Colocated servant: call it directly on copies of the arguments.
        if (Util.isLocal(this)) {
            if(class$1 == null)
                try { class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
            // This is a separate operation name from the two-argument overload, because its
            // signature adds ResourceKey.
            ServantObject so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey", class$1);
            if (so == null)
                return getGroupList(arg0, arg1, arg2);
            try {
                // All three arguments are copied in one call, so the servant works only on its own
                // copies.
                Object copy_this_parameter[] = Util.copyObjects(new Object[] { arg0, arg1, arg2}, _orb());
                com.ellavia.memsvc.CataPrincipal arg0local = (com.ellavia.memsvc.CataPrincipal)copy_this_parameter[0];
                com.ellavia.memsvc.PersonKey arg1local = (com.ellavia.memsvc.PersonKey)copy_this_parameter[1];
                com.ellavia.memsvc.ResourceKey arg2local = (com.ellavia.memsvc.ResourceKey)copy_this_parameter[2];
                java.util.List _result =
                    ((EJBAccessControlManager)so.servant).getGroupList(arg0local, arg1local, arg2local);
                return (java.util.List)Util.copyObject(_result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                if(exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                    throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey", true);
                Serializable _omg_tmp0 = (Serializable)arg0;
                if(class$4 == null)
                    try { class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(_omg_tmp0, class$4);
                if(class$13 == null)
                    try { class$13 = Class.forName("com.ellavia.memsvc.PersonKey"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(arg1, class$13);
                if(class$5 == null)
                    try { class$5 = Class.forName("com.ellavia.memsvc.ResourceKey"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                // ResourceKey goes third, after the principal and person key, which matches the
                // parameter order.
                _out.write_value(arg2, class$5);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                if(class$19 == null)
                    try { class$19 = Class.forName("java.util.List"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                // The reply is read as a List here, while the two-argument overload reads an
                // Enumeration.
                java.util.List _result = (java.util.List)_in.read_value(class$19);
                return _result;
            } catch(RemarshalException _ex) {
                return getGroupList(arg0, arg1, arg2);
            } catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                if(_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                    if(class$10 == null)
                        try { class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(class$10);
                }
                if(_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                    if(class$11 == null)
                        try { class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(class$11);
                }
                throw new UnexpectedException(_id);
            } finally {
                _releaseReply(_in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

}
