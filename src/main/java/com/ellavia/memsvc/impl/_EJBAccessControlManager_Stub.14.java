package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.ResourceKey;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for EJBAccessControlManager. Each method sends the call over IIOP, or calls
 * a servant in the same process directly when there is one.
 */
public class _EJBAccessControlManager_Stub extends Stub implements EJBAccessControlManager
{

    public Enumeration getPrincipalList(CataPrincipal principal, OrganizationKey organizationKey)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try {
        if(!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The operation name includes the parameter types so the two getPrincipalList
                    // overloads stay distinct. The true flag asks for a reply.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
                    // Arguments are written in declaration order, and the receiving side must read
                    // them in that same order.
                    out.write_value((Serializable)principal, class$4 != null ? class$4 : (class$4 = CataPrincipal.class));
                    out.write_value(organizationKey, class$16 != null ? class$16 : (class$16 = OrganizationKey.class));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    Enumeration result = (Enumeration)in.read_value(class$18 != null ? class$18 : (class$18 = Enumeration.class));
                    Enumeration enumeration = result;
                    return enumeration;
                }
                catch(ApplicationException applicationException) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                    String id = in.read_string();
                    // The repository ID picks which declared exception to unmarshal. Any other ID
                    // becomes an UnexpectedException.
                    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        throw (CataInsufficientPrivilegeException)in.read_value(class$10 != null ? class$10 : (class$10 = CataInsufficientPrivilegeException.class));
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        throw (CataSecurityException)in.read_value(class$11 != null ? class$11 : (class$11 = CataSecurityException.class));
                    else
                        throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalException) {
                    // A RemarshalException means the ORB wants the request sent again, so the
                    // method calls itself to build and send a fresh one. Nothing here limits how
                    // many times this can repeat.
                    Enumeration result = getPrincipalList(principal, organizationKey);
                    Enumeration retried = result;
                    return retried;
                }
                finally {
                    // in is still null if the request failed before a reply arrived; _releaseReply
                    // is called in either case.
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                // CORBA system exceptions reach the caller as RemoteException.
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", class$1 != null ? class$1 : (class$1 = EJBAccessControlManager.class));
            // A null servant means the call cannot be made in-process, so the method calls itself
            // again to go through the isLocal check once more.
            if(so == null)
                return getPrincipalList(principal, organizationKey);
            try {
                // Both arguments are copied in one call so the servant gets pass-by-value copies,
                // and a reference shared by the two arguments stays shared in the copies.
                Object copies[] = Util.copyObjects(new Object[] {
                    principal, organizationKey
                }, _orb());
                principal = (CataPrincipal)copies[0];
                organizationKey = (OrganizationKey)copies[1];
                Enumeration result = ((EJBAccessControlManager)so.servant).getPrincipalList(principal, organizationKey);
                // The result is copied too, so the caller never holds objects owned by the
                // servant.
                Object resultCopy = Util.copyObject(result, _orb());
                Enumeration enumeration = (Enumeration)resultCopy;
                return enumeration;
            }
            catch(Throwable ex1) {
                // The exception is copied before it is thrown. Only the two declared checked types
                // pass through unchanged; anything else goes through Util.wrapException.
                Throwable ex1Copy = (Throwable)Util.copyObject(ex1, _orb());
                if(ex1Copy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)ex1Copy;
                if(ex1Copy instanceof CataSecurityException)
                    throw (CataSecurityException)ex1Copy;
                else
                    throw Util.wrapException(ex1Copy);
            }
            finally {
                // This always runs after a successful _servant_preinvoke, including when the
                // servant throws.
                _servant_postinvoke(so);
            }
        }
        }
        catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * This overload has the same flow as the OrganizationKey version. It uses its own operation
     * name, and the result is read back as a List.
     */
    public List getPrincipalList(CataPrincipal principal, ResourceKey resourceKey)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try {
        if(!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
                    out.write_value((Serializable)principal, class$4 != null ? class$4 : (class$4 = CataPrincipal.class));
                    out.write_value(resourceKey, class$5 != null ? class$5 : (class$5 = ResourceKey.class));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    List result = (List)in.read_value(class$19 != null ? class$19 : (class$19 = List.class));
                    List list = result;
                    return list;
                }
                catch(ApplicationException applicationException) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                    String id = in.read_string();
                    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        throw (CataInsufficientPrivilegeException)in.read_value(class$10 != null ? class$10 : (class$10 = CataInsufficientPrivilegeException.class));
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        throw (CataSecurityException)in.read_value(class$11 != null ? class$11 : (class$11 = CataSecurityException.class));
                    else
                        throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalException) {
                    List result = getPrincipalList(principal, resourceKey);
                    List retried = result;
                    return retried;
                }
                finally {
                    _releaseReply(in);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", class$1 != null ? class$1 : (class$1 = EJBAccessControlManager.class));
            if(so == null)
                return getPrincipalList(principal, resourceKey);
            try {
                Object copies[] = Util.copyObjects(new Object[] {
                    principal, resourceKey
                }, _orb());
                principal = (CataPrincipal)copies[0];
                resourceKey = (ResourceKey)copies[1];
                List result = ((EJBAccessControlManager)so.servant).getPrincipalList(principal, resourceKey);
                Object resultCopy = Util.copyObject(result, _orb());
                List list = (List)resultCopy;
                return list;
            }
            catch(Throwable ex1) {
                Throwable ex1Copy = (Throwable)Util.copyObject(ex1, _orb());
                if(ex1Copy instanceof CataInsufficientPrivilegeException)
                    throw (CataInsufficientPrivilegeException)ex1Copy;
                if(ex1Copy instanceof CataSecurityException)
                    throw (CataSecurityException)ex1Copy;
                else
                    throw Util.wrapException(ex1Copy);
            }
            finally {
                _servant_postinvoke(so);
            }
        }
        }
        catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Lazily cached class objects used for marshalling.
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$10;
    static Class class$11;
    static Class class$16;
    static Class class$18;
    static Class class$19;
}
