package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;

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
 * IIOP stub for the access control manager's remote interface. The
 * removePrincipalFromResource overloads marshal their arguments, invoke the
 * remote object or a local servant, and translate returned exceptions.
 */
public class _EJBAccessControlManager_Stub extends Stub
    implements EJBAccessControlManager
{

    // Lazily resolved classes used for value marshalling and servant lookup
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$6;
    static Class class$10;
    static Class class$11;
    static Class class$12;
    static Class class$13;

    /**
     * Four-argument overload. It returns the remote or local result and throws only the three
     * declared exceptions or RemoteException.
     */
    public boolean removePrincipalFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, PersonKey personkey)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
    {
        try
        {
        // Util.isLocal decides the path. A remote object gets the IIOP request below; an object in
        // the same ORB goes to the local servant branch after the catch.
        if(!Util.isLocal(this))
            try
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                boolean removed;
                try
                {
                    // The operation name carries the parameter types because the method is
                    // overloaded, and it must match the server side exactly. Passing true asks for
                    // a reply.
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey", true);
                    // The class is resolved once and cached. A concurrent first call at worst
                    // repeats the lookup, and a missing class fails as NoClassDefFoundError.
                    if(class$4 == null)
                    {
                        try { class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    // Arguments are written in declaration order, and the server reads them in
                    // that same order. Reordering these writes breaks the wire format.
                    outputstream.write_value((Serializable)cataprincipal, class$4);
                    if(class$5 == null)
                    {
                        try { class$5 = Class.forName("com.ellavia.memsvc.ResourceKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(resourcekey, class$5);
                    if(class$6 == null)
                    {
                        try { class$6 = Class.forName("com.ellavia.memsvc.GroupKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(groupkey, class$6);
                    if(class$13 == null)
                    {
                        try { class$13 = Class.forName("com.ellavia.memsvc.PersonKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(personkey, class$13);
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    // The reply body holds only the boolean result.
                    boolean reply = inputstream.read_boolean();
                    removed = reply;
                }
catch(ApplicationException applicationexception)
{
    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
    // A user exception reply starts with its repository id. Only the three ids below map to
    // declared exceptions, and any other id surfaces as UnexpectedException.
    String id = inputstream.read_string();
    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
    {
        if(class$10 == null)
        {
            try { class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataInsufficientPrivilegeException)inputstream.read_value(class$10);
    }
    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
    {
        if(class$11 == null)
        {
            try { class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataSecurityException)inputstream.read_value(class$11);
    }
    if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
    {
        if(class$12 == null)
        {
            try { class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (TXSerializedAccessException)inputstream.read_value(class$12);
    }
    throw new UnexpectedException(id);
}
catch(RemarshalException remarshal)
{
    // The ORB asks for the request to be sent again, so the whole call repeats, including the
    // isLocal check. This code sets no retry limit.
    boolean retried = removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey);
    return retried;
}
finally
{
    // This runs on success and on failure. The stream is still null when _request or _invoke threw
    // before a reply arrived.
    _releaseReply(inputstream);
}
return removed;
            }
            catch(SystemException systemexception)
            {
                // CORBA system exceptions are mapped to their java.rmi equivalents before leaving
                // the stub.
                throw Util.mapSystemException(systemexception);
            }
        if(class$1 == null)
        {
            try { class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        ServantObject servantobject = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey", class$1);
        // A null result means the servant cannot be used locally, so the call starts over and
        // re-evaluates isLocal.
        if(servantobject == null)
            return removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey);
        try
        {
            // Arguments are copied so the servant sees by-value semantics, as it would over the
            // wire. Copying all four in one call keeps references shared between them shared.
            Object copies[] = Util.copyObjects(new Object[] {
                cataprincipal, resourcekey, groupkey, personkey
            }, _orb());
            cataprincipal = (CataPrincipal)copies[0];
            resourcekey = (ResourceKey)copies[1];
            groupkey = (GroupKey)copies[2];
            personkey = (PersonKey)copies[3];
            boolean removed = ((EJBAccessControlManager)servantobject.servant).removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey);
            return removed;
        }
        catch(Throwable failure)
        {
            // The exception is copied for the same by-value reason. Declared exceptions are
            // rethrown as their own types; anything else goes through Util.wrapException.
            Throwable failureCopy = (Throwable)Util.copyObject(failure, _orb());
            if(failureCopy instanceof CataInsufficientPrivilegeException)
                throw (CataInsufficientPrivilegeException)failureCopy;
            if(failureCopy instanceof CataSecurityException)
                throw (CataSecurityException)failureCopy;
            if(failureCopy instanceof TXSerializedAccessException)
                throw (TXSerializedAccessException)failureCopy;
            throw Util.wrapException(failureCopy);
        }
        finally
        {
            // Every successful _servant_preinvoke must be paired with this call, so it sits in
            // finally.
            _servant_postinvoke(servantobject);
        }
        }
        catch(Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same as the four-argument overload plus an int, sent under its own operation name. The int
     * is primitive, so it is neither value-marshalled nor copied.
     */
    public boolean removePrincipalFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, PersonKey personkey, int extraArg)
        throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
    {
        try
        {
        if(!Util.isLocal(this))
            try
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                boolean removed;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long", true);
                    if(class$4 == null)
                    {
                        try { class$4 = Class.forName("com.ellavia.memsvc.CataPrincipal"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value((Serializable)cataprincipal, class$4);
                    if(class$5 == null)
                    {
                        try { class$5 = Class.forName("com.ellavia.memsvc.ResourceKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(resourcekey, class$5);
                    if(class$6 == null)
                    {
                        try { class$6 = Class.forName("com.ellavia.memsvc.GroupKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(groupkey, class$6);
                    if(class$13 == null)
                    {
                        try { class$13 = Class.forName("com.ellavia.memsvc.PersonKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(personkey, class$13);
                    // An IDL long is 32 bits, so write_long carries a Java int unchanged; this
                    // matches the "__long" suffix in the operation name.
                    outputstream.write_long(extraArg);
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    boolean reply = inputstream.read_boolean();
                    removed = reply;
                }
catch(ApplicationException applicationexception)
{
    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
    String id = inputstream.read_string();
    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
    {
        if(class$10 == null)
        {
            try { class$10 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataInsufficientPrivilegeException)inputstream.read_value(class$10);
    }
    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
    {
        if(class$11 == null)
        {
            try { class$11 = Class.forName("com.ellavia.memsvc.CataSecurityException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataSecurityException)inputstream.read_value(class$11);
    }
    if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
    {
        if(class$12 == null)
        {
            try { class$12 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (TXSerializedAccessException)inputstream.read_value(class$12);
    }
    throw new UnexpectedException(id);
}
catch(RemarshalException remarshal)
{
    boolean retried = removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey, extraArg);
    return retried;
}
finally
{
    _releaseReply(inputstream);
}
// This is reached only when the reply was read; every other path returns or throws earlier.
return removed;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        if(class$1 == null)
        {
            try { class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        // The operation name must equal the one used for the remote request so the servant can
        // check it.
        ServantObject servantobject = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long", class$1);
        if(servantobject == null)
            return removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey, extraArg);
        try
        {
            Object copies[] = Util.copyObjects(new Object[] {
                cataprincipal, resourcekey, groupkey, personkey
            }, _orb());
            // Copies come back in the order given, so the indexes must follow the array built
            // above.
            cataprincipal = (CataPrincipal)copies[0];
            resourcekey = (ResourceKey)copies[1];
            groupkey = (GroupKey)copies[2];
            personkey = (PersonKey)copies[3];
            boolean removed = ((EJBAccessControlManager)servantobject.servant).removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey, extraArg);
            return removed;
        }
        catch(Throwable failure)
        {
            Throwable failureCopy = (Throwable)Util.copyObject(failure, _orb());
            if(failureCopy instanceof CataInsufficientPrivilegeException)
                throw (CataInsufficientPrivilegeException)failureCopy;
            if(failureCopy instanceof CataSecurityException)
                throw (CataSecurityException)failureCopy;
            if(failureCopy instanceof TXSerializedAccessException)
                throw (TXSerializedAccessException)failureCopy;
            throw Util.wrapException(failureCopy);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
        }
        catch(Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

}
