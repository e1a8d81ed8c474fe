package com.ellavia.memsvc.impl;
import java.rmi.UnexpectedException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP stub for the EJBAccessControlManager remote interface. Each call is
 * forwarded either over the wire or to a local servant.
 *
 * Client-side proxy for EJBAccessControlManager. When the target lives in another ORB, each call
 * is marshalled over IIOP. When the target is local, the servant is called directly on copies of
 * the arguments, so the caller sees the same by-value behaviour either way.
 *
 * Client stub for EJBAccessControlManager. Each call goes straight to a servant in the same ORB
 * when one is available, and otherwise goes out as an IIOP request.
 *
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each call goes straight to the servant
 * when it lives in the same ORB, and otherwise marshals a request. Both paths copy arguments and
 * results so that callers always get pass-by-value behaviour.
 *
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each method either marshals the call to a
 * remote object or runs it in-process on copied values.
 *
* The proxy for the EJBAccessControlManager Object.
 *
 * Client stub for EJBAccessControlManager. Each call either goes straight to a servant in the same
 * ORB or is marshalled over IIOP, and both paths keep pass-by-value semantics.
 *
 * Client stub for EJBAccessControlManager. Each method marshals the call over IIOP when the target
 * is remote, or calls the servant directly on copies of its arguments when it is local.
 *
 * Client stub for EJBAccessControlManager. Each call goes through the ORB when the target is
 * remote, or straight to the servant when it lives in the same ORB, with arguments and results
 * copied.
 *
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each call is marshalled to a remote
 * servant, or invoked directly on a colocated one with copying.
 *
 * RMI-IIOP client stub for EJBAccessControlManager. Each method sends the call over IIOP, or calls
 * a servant in the same process directly when there is one.
 *
 * RMI-IIOP client stub for the access control manager.
 * Each stub method calls a co-located servant directly when one is available,
 * and otherwise marshals the call to the remote object.
 *
 * Stub for calls on EJBAccessControlManager. Each call goes to a servant in the same VM when there
 * is one, and over the ORB otherwise.
 *
 * Client-side RMI-IIOP stub for EJBAccessControlManager. It calls the servant directly when it
 * lives in the same ORB, and otherwise marshals a GIOP request.
 *
 * Client-side proxy for EJBAccessControlManager. Each call is either sent over IIOP or, when the
 * target lives in the same ORB, handed straight to the servant with copied arguments.
 *
 * RMI-IIOP stub for {@link EJBAccessControlManager}.
 *
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each method either marshals the call over
 * the ORB or, when the target lives in this process, calls the servant directly while keeping
 * pass-by-value semantics by copying.
 *
 * Stub RMI-IIOP implementation for the EJBAccessControlManager interface.
 *
 * Client-side RMI-IIOP stub that sends each call over the ORB, or dispatches straight to a servant
 * in the same VM when one is available.
 *
 * Client stub for EJBAccessControlManager. Each call either goes straight to a servant in the same
 * ORB or is marshalled as a request, and the server unmarshals the arguments in the same order
 * they are written here.
 *
 * Client-side proxy for EJBAccessControlManager. Each call goes straight to a servant in the same
 * ORB when one is local, and otherwise marshals the call over IIOP.
 *
 * IIOP stub for the access control manager's remote interface. The
 * removePrincipalFromResource overloads marshal their arguments, invoke the
 * remote object or a local servant, and translate returned exceptions.
 *
 * Client stub for EJBAccessControlManager over RMI-IIOP. Each call either marshals its arguments
 * and sends a request, or calls a servant in the same ORB directly with copies of the arguments.
 * Callers see the same values and exceptions on both paths.
 *
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each method either marshals the call to a
 * remote object or, when the target lives in the same ORB, calls the servant directly on copies of
 * the arguments.
 *
 * RMI-IIOP client stub for {@link EJBAccessControlManager}.
 * Holds the remote update operations for organizations and resources,
 * with their exception mapping and the shared rethrow helper.
 */
// RMI-IIOP stub for EJBAccessControlManager: calls go over the ORB when the servant
// is remote, or straight to a copied-argument servant call when it is local, and
// server exceptions are mapped back to their declared types.
//
// RMI/IIOP client stub for EJBAccessControlManager.
//
// CORBA client stub for EJBAccessControlManager: calls go to the remote object over IIOP,
// or to a co-located servant with copied arguments and results.
// Stub class for EJB remote interface EJBAccessControlManager
// Remote calls are marshalled over IIOP; co-located calls go straight to the servant
// with copied arguments and results.
public class _EJBAccessControlManager_Stub extends Stub
                               implements EJBAccessControlManager {

    //--------------------------------------------------------------------------
    // EJBObject methods
    //--------------------------------------------------------------------------

    public javax.ejb.EJBHome getEJBHome()
        throws java.rmi.RemoteException {
        try {
        Throwable t;
        org.omg.CORBA.portable.InputStream istream = null;
        // A co-located servant is called directly, with arguments and results copied. Otherwise
        // the call is marshalled as a GIOP request.
        if( !Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.OutputStream ostream = _request("_get_EJBHome",true);
                istream = _invoke(ostream);
                final Class tempDef;
                // The Class is looked up once and cached in a static field. A failed lookup
                // becomes NoClassDefFoundError, because the method cannot declare
                // ClassNotFoundException.
                if (ejbHomeClass==null) {
                    try {ejbHomeClass = Class.forName("javax.ejb.EJBHome");}
                    catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                tempDef = ejbHomeClass;
                 return (javax.ejb.EJBHome)istream.read_Object(tempDef);
             } catch(ApplicationException e) {
                 // An ApplicationException carries its reply stream. It begins with the repository
                 // id of the user exception. This method declares none, so every id is unexpected.
                 istream = e.getInputStream();
                 String _id = istream.read_string();
                 throw new UnexpectedException(_id);
             } catch (RemarshalException ee) {
                 // A RemarshalException means the request must be sent again. The recursive call
                 // re-checks Util.isLocal, so a retry may take the other path.
                 return getEJBHome();
             } catch (SystemException ex) {
                 throw Util.mapSystemException(ex);
             } finally {
                 // Releases the reply stream in every outcome, including the stream taken from an
                 // ApplicationException.
                 _releaseReply(istream);
             }
        } else {
            final Class tempDef;
            if (ejbAccessControlManagerClass==null) {
                try {ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = ejbAccessControlManagerClass;
 ServantObject so = _servant_preinvoke("_get_EJBHome", tempDef);
            if( so == null ) {
                // A null ServantObject means the local servant cannot serve this call. The
                // recursive call re-checks locality, so the retry can go over the wire.
                return getEJBHome();
            }
            try {

                javax.ejb.EJBHome retVal = ((EJBAccessControlManager)so.servant).getEJBHome();
                // The result is copied through the ORB so that the caller gets by-value semantics,
                // the same as a remote call. It never shares the servant's object.
                return (javax.ejb.EJBHome)Util.copyObject(retVal, _orb());
            }catch(Throwable ex) {
                // The Throwable is held here so that _servant_postinvoke in the finally runs
                // before the exception is copied and wrapped below.
                t = ex;
            } finally {
                _servant_postinvoke(so);
            }
            // The exception is copied before wrapping so that the caller cannot reach state owned
            // by the servant. Util.wrapException maps it to the form a remote caller would see.
            throw Util.wrapException((Throwable)Util.copyObject(t, _orb()));
        }
        } catch (Throwable undeclared$) {
            // Every Throwable not handled above ends up here, including the declared
            // RemoteException.
            throw rethrow$(undeclared$);
        }
    }

    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException {
        try {
        Throwable t;
        // A CORBA_2_3 stream is needed because read_abstract_interface exists only on that
        // subclass.
        org.omg.CORBA_2_3.portable.InputStream istream = null;
        if( !Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.OutputStream ostream = _request("_get_handle",true);
                istream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(ostream);
                final Class tempDef;
                if (handleClass==null) {
                    try {handleClass = Class.forName("javax.ejb.Handle");}
                    catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                tempDef = handleClass;
                 return (javax.ejb.Handle)istream.read_abstract_interface(tempDef);
             } catch(ApplicationException e) {
                 istream = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                 String _id = istream.read_string();
                 throw new UnexpectedException(_id);
             } catch (RemarshalException ee) {
                 return getHandle();
             } catch (SystemException ex) {
                 throw Util.mapSystemException(ex);
             } finally {
                 _releaseReply(istream);
             }
        } else {
            final Class tempDef;
            if (ejbAccessControlManagerClass==null) {
                try {ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = ejbAccessControlManagerClass;
 ServantObject so = _servant_preinvoke("_get_handle", tempDef);
            if( so == null ) {
                return getHandle();
            }
            try {

                javax.ejb.Handle retVal = ((EJBAccessControlManager)so.servant).getHandle();
                return (javax.ejb.Handle)Util.copyObject(retVal, _orb());
            }catch(Throwable ex) {
                t = ex;
            } finally {
                _servant_postinvoke(so);
            }
            throw Util.wrapException((Throwable)Util.copyObject(t, _orb()));
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException {
        try {
        Throwable t;
        org.omg.CORBA.portable.InputStream istream = null;
        if( !Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.OutputStream ostream = _request("_get_primaryKey",true);
                istream = _invoke(ostream);
                 // The primary key is declared as Object, so it arrives as a CORBA any and is read
                 // with Util.readAny.
                 return Util.readAny(istream);
             } catch(ApplicationException e) {
                 istream = e.getInputStream();
                 String _id = istream.read_string();
                 throw new UnexpectedException(_id);
             } catch (RemarshalException ee) {
                 return getPrimaryKey();
             } catch (SystemException ex) {
                 throw Util.mapSystemException(ex);
             } finally {
                 _releaseReply(istream);
             }
        } else {
            final Class tempDef;
            if (ejbAccessControlManagerClass==null) {
                try {ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = ejbAccessControlManagerClass;
 ServantObject so = _servant_preinvoke("_get_primaryKey", tempDef);
            if( so == null ) {
                return getPrimaryKey();
            }
            try {

                java.lang.Object retVal = ((EJBAccessControlManager)so.servant).getPrimaryKey();
                return Util.copyObject(retVal, _orb());
            }catch(Throwable ex) {
                t = ex;
            } finally {
                _servant_postinvoke(so);
            }
            throw Util.wrapException((Throwable)Util.copyObject(t, _orb()));
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public boolean isIdentical(javax.ejb.EJBObject _ejb_p0)
        throws java.rmi.RemoteException {
        try {
        Throwable t;
        org.omg.CORBA.portable.InputStream istream = null;
        if( !Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.OutputStream ostream = _request("isIdentical",true);
                // The argument is written as a remote object reference, not by value.
                Util.writeRemoteObject(ostream, _ejb_p0);
                istream = _invoke(ostream);
                 return istream.read_boolean();
             } catch(ApplicationException e) {
                 istream = e.getInputStream();
                 String _id = istream.read_string();
                 throw new UnexpectedException(_id);
             } catch (RemarshalException ee) {
                 return isIdentical(_ejb_p0);
             } catch (SystemException ex) {
                 throw Util.mapSystemException(ex);
             } finally {
                 _releaseReply(istream);
             }
        } else {
            final Class tempDef;
            if (ejbAccessControlManagerClass==null) {
                try {ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = ejbAccessControlManagerClass;
 ServantObject so = _servant_preinvoke("isIdentical", tempDef);
            if( so == null ) {
                return isIdentical(_ejb_p0);
            }
            try {
                // The argument is copied before the servant sees it, so the servant cannot change
                // the caller's object. The boolean result is a primitive and needs no copy.
                javax.ejb.EJBObject _ejb_p0copy = (javax.ejb.EJBObject)Util.copyObject(_ejb_p0, _orb());

                boolean retVal = ((EJBAccessControlManager)so.servant).isIdentical(_ejb_p0copy);
                return retVal;
            }catch(Throwable ex) {
                t = ex;
            } finally {
                _servant_postinvoke(so);
            }
            throw Util.wrapException((Throwable)Util.copyObject(t, _orb()));
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void remove()
        throws java.rmi.RemoteException,javax.ejb.RemoveException {
        try {
        Throwable t;
        // A CORBA_2_3 stream is needed so that read_value can unmarshal the RemoveException.
        org.omg.CORBA_2_3.portable.InputStream istream = null;
        if( !Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.OutputStream ostream = _request("remove",true);
                _invoke(ostream);
             } catch(ApplicationException e) {
                 istream = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                 String _id = istream.read_string();
                 // This repository id is the only user exception remove declares. Its value is
                 // read back as a RemoveException. Any other id becomes an UnexpectedException.
                 if( _id.equals("IDL:javax/ejb/RemoveEx:1.0") ) {
                     final Class tempDef;
                     if (removeExceptionClass==null) {
                         try {removeExceptionClass = Class.forName("javax.ejb.RemoveException");}
                         catch(ClassNotFoundException e1) {
                            throw new NoClassDefFoundError(e1.getMessage());
                         }
                     }
                     tempDef = removeExceptionClass;
                     throw (javax.ejb.RemoveException)istream.read_value(tempDef);

                 }
                 throw new UnexpectedException(_id);
             } catch (RemarshalException ee) {
                 // There is no return value, so control falls through to the finally after the
                 // retry.
                 remove();
             } catch (SystemException ex) {
                 throw Util.mapSystemException(ex);
             } finally {
                 _releaseReply(istream);
             }
        } else {
            final Class tempDef;
            if (ejbAccessControlManagerClass==null) {
                try {ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = ejbAccessControlManagerClass;
 ServantObject so = _servant_preinvoke("remove", tempDef);
            if( so == null ) {
                remove();
                return;
            }
            try {

                ((EJBAccessControlManager)so.servant).remove();
            }catch(Throwable ex) {
                // The exception is copied first, so the instanceof test below checks the copy.
                // Only a RemoveException is rethrown as itself.
                t = (Throwable)Util.copyObject(ex, _orb());
                if( t instanceof javax.ejb.RemoveException )
                    throw (javax.ejb.RemoveException)t;
                throw Util.wrapException(t);
            } finally {
                _servant_postinvoke(so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These are repository ids, most-derived interface first. _ids returns this shared array, so
     * callers must not modify it.
     */
    private static final String _type_ids[] = {
        "RMI:com.ellavia.memsvc.impl.EJBAccessControlManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    public String[] _ids() { return _type_ids; }

    static Class ejbHomeClass;
    // Lazily resolved Class objects of the marshalled types
    // lazily resolved classes used for marshalling and servant lookup
    /**
     * Class caches that are shared across methods. For example, groupKeyClass (GroupKey) serves as an
     * argument type in addPrincipalToResource and as the result type in createGroup.
     */
    /**
     * Cached Class objects shared by all stub instances. Each one stays null until its first
     * lookup.
     */
    // Class objects, loaded on first use
    // Lazily resolved classes used for marshalling values
    /**
     * Class objects loaded by name on first use and cached. A class that cannot be found surfaces
     * as NoClassDefFoundError.
     */
    /**
     * Class objects are looked up lazily and cached here. Two threads racing only store the same
     * Class twice.
     */
    /**
     * Each field caches the Class token for one marshalled type, filled on first use.
     * Concurrent first uses only store the same Class, so no locking is needed.
     */
    // Cached class lookups used for marshalling
    // Lazily cached class objects used for marshalling.
    // Lazily cached class objects used when marshalling values
    // lazily resolved class objects used for value marshalling and servant lookup
    // Lazily resolved classes used for value marshalling
    // Lazily cached class objects used for marshalling
    /**
     * These Class objects are looked up lazily on first use and shared by both methods. The null
     * checks are not synchronized, so concurrent first calls may each run the lookup, and each
     * stores a reference to the same class.
     */
    // Class objects used for marshalling, loaded on first use
    /**
     * Class objects for the value types and the interface, each loaded by name on first use and
     * then reused; null means not yet loaded. A missing class surfaces as NoClassDefFoundError
     * rather than a checked exception.
     */
    // Lazily resolved classes used for marshalling and local dispatch
    /**
     * Class objects cached on first use. Several fields are shared by both methods, such as the
     * CataPrincipal class and the three exception classes. If two threads race, both assign the
     * result of the same Class.forName call.
     */
    // Lazily resolved classes used for value marshalling and servant lookup
    // Lazily loaded classes of the marshalled values, the stub interface and the exceptions
    // Lazily resolved class objects used for marshalling values and servant lookup
    /**
     * Class objects cached lazily by the stub methods. The check-then-assign is not synchronized,
     * but a race only stores the same Class twice.
     */
    static Class handleClass;
    static Class removeExceptionClass;
    /**
     * These cached classes are shared by both methods. A field is null until the first call that
     * needs it resolves it.
     */
    /**
     * Each field is set once on first use and then reused for every later call.
     */
    /**
     * Each field is filled on first use. A race only stores the same Class twice, so no locking is
     * needed.
     */
    /**
     * These fields cache Class objects loaded on first use; null means not yet loaded. Two
     * threads may both load a class, but Class.forName returns the same Class for the same loader,
     * so either assignment is correct.
     */
    static Class cataNotFoundExceptionClass;
    static Class cataDuplicateExceptionClass;
    static Class txSerializedAccessExceptionClass;
    static Class groupClass;
    static Class organizationClass;
    static Class resourceClass;
    static Class class$20;
    static Class setClass;
    static Class mapClass;
    static Class linkedListClass;
    static Class cataNullFieldExceptionClass;

    /**
     * Sends the five-argument addGroupToResource. Declared application exceptions reach the caller
     * with their own type. Other remote failures arrive as RemoteException.
     */
    public void addGroupToResource(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.ResourceKey arg1, com.ellavia.memsvc.GroupKey arg2, java.lang.String arg3, java.lang.String arg4) throws java.rmi.RemoteException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException
    {
        // isLocal is true only when the target is served in this ORB. In that case the in-process
        // branch below skips marshalling.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // This stays null unless an application exception supplies a reply stream. The
                // finally block releases it on every exit path.
                org.omg.CORBA_2_3.portable.InputStream $in = null;

                try {
                    // This operation name picks this overload on the server. The six-argument
                    // version differs only by its trailing "__long". Both names must stay in step
                    // with the receiving side. true means a reply is expected.
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue", true);

                    // write_value takes a Serializable, so the principal is cast here. A principal
                    // whose class is not Serializable fails with ClassCastException before
                    // _invoke, so nothing is sent.
                    java.io.Serializable principal = (java.io.Serializable)arg0;

                    Class principalType = cataPrincipalClass;

                    if (principalType == null) {
                        try {
                            principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (ClassNotFoundException e) {
                            // A missing class means a deployment error, not a call failure. It is
                            // raised as an unchecked error rather than a declared exception.
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        cataPrincipalClass = principalType;
                    }

                    // Arguments are written in declaration order: principal, resource key, group
                    // key, then the two strings. The server reads them in the same order, so
                    // reordering these writes corrupts the request.
                    $out.write_value(principal, principalType);

                    Class resourceKeyType = resourceKeyClass;

                    if (resourceKeyType == null) {
                        try {
                            resourceKeyType = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        resourceKeyClass = resourceKeyType;
                    }

                    $out.write_value(arg1, resourceKeyType);

                    Class groupKeyType = groupKeyClass;

                    if (groupKeyType == null) {
                        try {
                            groupKeyType = Class.forName("com.ellavia.memsvc.GroupKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        groupKeyClass = groupKeyType;
                    }

                    $out.write_value(arg2, groupKeyType);

                    Class arg3Type = stringClass;

                    if (arg3Type == null) {
                        try {
                            arg3Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        stringClass = arg3Type;
                    }

                    $out.write_value(arg3, arg3Type);

                    Class arg4Type = stringClass;

                    if (arg4Type == null) {
                        try {
                            arg4Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        stringClass = arg4Type;
                    }

                    $out.write_value(arg4, arg4Type);

                    // This sends the request and waits. A declared server exception comes back as
                    // ApplicationException. An ORB failure comes back as SystemException.
                    _invoke($out);

                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();

                    // The reply body starts with the repository id of the thrown exception. That
                    // id decides which class the rest of the stream is read as.
                    String _id = $in.read_string();

                    if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class exceptionType = cataNotFoundExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataNotFoundExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataNotFoundException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                        Class exceptionType = cataDuplicateExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataDuplicateExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataDuplicateException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class exceptionType = cataInsufficientPrivilegeExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataInsufficientPrivilegeExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exceptionType = cataSecurityExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataSecurityExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataSecurityException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exceptionType = txSerializedAccessExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            txSerializedAccessExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException)$in.read_value(exceptionType);
                    } else {
                        // Any id not declared for this operation becomes UnexpectedException,
                        // which is a RemoteException.
                        throw new UnexpectedException(_id);
                    }
                }
                catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // The ORB asks for the request to be sent again. Calling the method again
                    // rebuilds the whole request from the start, including the isLocal check.
                    addGroupToResource(arg0, arg1, arg2, arg3, arg4);

                    return;
                }
                finally {
                    _releaseReply($in);
                }
            }
            catch (org.omg.CORBA.SystemException $ex) {
                // CORBA system exceptions are converted to their RMI form, so callers only see
                // RemoteException subclasses.
                throw javax.rmi.CORBA.Util.mapSystemException($ex);
            }
        } else {
            // In-process path. The interface class is passed to _servant_preinvoke to state the
            // type the servant must have.
            Class interfaceType = ejbAccessControlManagerClass;

            if (interfaceType == null) {
                try {
                    interfaceType = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                ejbAccessControlManagerClass = interfaceType;
            }

            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue", interfaceType);

            // A null ServantObject means the servant cannot be used directly for this call.
            // Calling again re-runs the isLocal check, which can send the call down the remote
            // path.
            if ($so == null) {
                addGroupToResource(arg0, arg1, arg2, arg3, arg4);

                return;
            }

            try {
                // The arguments are copied through the ORB, so the servant cannot change the
                // caller's objects. This matches what marshalling over the wire would give.
                Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4}, _orb());

                arg0 = (com.ellavia.memsvc.CataPrincipal)copies[0];
                arg1 = (com.ellavia.memsvc.ResourceKey)copies[1];
                arg2 = (com.ellavia.memsvc.GroupKey)copies[2];
                arg3 = (java.lang.String)copies[3];
                arg4 = (java.lang.String)copies[4];

                EJBAccessControlManager $self = (EJBAccessControlManager)$so.servant;

                $self.addGroupToResource(arg0, arg1, arg2, arg3, arg4);
            }
            catch (Throwable $ex) {
                // The thrown object is copied too, so the caller never shares an exception
                // instance with the servant.
                $ex = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());

                // Declared types are rethrown with their own type. If any of these classes extend
                // one another, the first matching test wins.
                if ($ex instanceof com.ellavia.memsvc.CataNotFoundException) {
                    throw (com.ellavia.memsvc.CataNotFoundException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.CataDuplicateException) {
                    throw (com.ellavia.memsvc.CataDuplicateException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)$ex;
                }

                // Anything undeclared, such as runtime exceptions and errors, goes through
                // Util.wrapException to get the form a remote caller would see.
                throw javax.rmi.CORBA.Util.wrapException($ex);
            }
            finally {
                // Every successful _servant_preinvoke needs this matching _servant_postinvoke,
                // whether the servant returned or threw.
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * Same as the five-argument call, with an extra int. Exceptions and the remote and local paths
     * are handled the same way.
     */
    public void addGroupToResource(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.ResourceKey arg1, com.ellavia.memsvc.GroupKey arg2, java.lang.String arg3, java.lang.String arg4, int arg5) throws java.rmi.RemoteException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;

                try {
                    // The "__long" suffix is the IDL long that carries a Java int. It is the only
                    // difference from the other overload's operation name, and it must match the
                    // server.
                    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long", true);

                    java.io.Serializable principal = (java.io.Serializable)arg0;

                    Class principalType = cataPrincipalClass;

                    if (principalType == null) {
                        try {
                            principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        cataPrincipalClass = principalType;
                    }

                    $out.write_value(principal, principalType);

                    Class resourceKeyType = resourceKeyClass;

                    if (resourceKeyType == null) {
                        try {
                            resourceKeyType = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        resourceKeyClass = resourceKeyType;
                    }

                    $out.write_value(arg1, resourceKeyType);

                    Class groupKeyType = groupKeyClass;

                    if (groupKeyType == null) {
                        try {
                            groupKeyType = Class.forName("com.ellavia.memsvc.GroupKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        groupKeyClass = groupKeyType;
                    }

                    $out.write_value(arg2, groupKeyType);

                    Class arg3Type = stringClass;

                    if (arg3Type == null) {
                        try {
                            arg3Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        stringClass = arg3Type;
                    }

                    $out.write_value(arg3, arg3Type);

                    Class arg4Type = stringClass;

                    if (arg4Type == null) {
                        try {
                            arg4Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        stringClass = arg4Type;
                    }

                    $out.write_value(arg4, arg4Type);

                    // The int goes last and is written as a 32-bit IDL long, after the five value
                    // arguments. The server must read it in that position.
                    $out.write_long(arg5);

                    _invoke($out);

                    return;
                }
                catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();

                    String _id = $in.read_string();

                    if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class exceptionType = cataNotFoundExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataNotFoundExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataNotFoundException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                        Class exceptionType = cataDuplicateExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataDuplicateExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataDuplicateException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class exceptionType = cataInsufficientPrivilegeExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataInsufficientPrivilegeExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exceptionType = cataSecurityExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            cataSecurityExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataSecurityException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exceptionType = txSerializedAccessExceptionClass;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            txSerializedAccessExceptionClass = exceptionType;
                        }

                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException)$in.read_value(exceptionType);
                    } else {
                        throw new UnexpectedException(_id);
                    }
                }
                catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // The whole request is resent, including arg5, after the ORB asks for a
                    // remarshal.
                    addGroupToResource(arg0, arg1, arg2, arg3, arg4, arg5);

                    return;
                }
                finally {
                    _releaseReply($in);
                }
            }
            catch (org.omg.CORBA.SystemException $ex) {
                throw javax.rmi.CORBA.Util.mapSystemException($ex);
            }
        } else {
            Class interfaceType = ejbAccessControlManagerClass;

            if (interfaceType == null) {
                try {
                    interfaceType = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                ejbAccessControlManagerClass = interfaceType;
            }

            // The operation name must equal the one in the remote branch above, so that both paths
            // address the same overload.
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "addGroupToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long", interfaceType);

            if ($so == null) {
                // When no direct servant is available, the call is made again so the isLocal check
                // can choose the path anew.
                addGroupToResource(arg0, arg1, arg2, arg3, arg4, arg5);

                return;
            }

            try {
                // arg5 is a primitive passed by value, so only the five object arguments need
                // copying.
                Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4}, _orb());

                arg0 = (com.ellavia.memsvc.CataPrincipal)copies[0];
                arg1 = (com.ellavia.memsvc.ResourceKey)copies[1];
                arg2 = (com.ellavia.memsvc.GroupKey)copies[2];
                arg3 = (java.lang.String)copies[3];
                arg4 = (java.lang.String)copies[4];

                EJBAccessControlManager $self = (EJBAccessControlManager)$so.servant;

                $self.addGroupToResource(arg0, arg1, arg2, arg3, arg4, arg5);
            }
            catch (Throwable $ex) {
                $ex = (Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb());

                if ($ex instanceof com.ellavia.memsvc.CataNotFoundException) {
                    throw (com.ellavia.memsvc.CataNotFoundException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.CataDuplicateException) {
                    throw (com.ellavia.memsvc.CataDuplicateException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)$ex;
                } else if ($ex instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)$ex;
                }

                throw javax.rmi.CORBA.Util.wrapException($ex);
            }
            finally {
                _servant_postinvoke($so);
            }
        }
    }

	public void addPrincipalToGroup(CataPrincipal arg0, GroupKey arg1, PersonKey arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
		try {
			// Taken when the target object lives in this ORB. No request is sent, and the servant
			// is called directly.
			if (Util.isLocal(this)) {
				{
					// The class is resolved on first use and cached in a static field without
					// locking. Two threads may both resolve it, and each stores the same Class.
					Class c = ejbAccessControlManagerClass;
					if(c == null) {
						try	{
							c = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
						} catch(ClassNotFoundException e) {
							// A missing class is reported as an Error, not a checked exception, so
							// it passes outside the declared throws list.
							throw new NoClassDefFoundError(e.getMessage());
						}
						ejbAccessControlManagerClass = c;
					}
					ServantObject svt = _servant_preinvoke("addPrincipalToGroup", c);
					if (svt == null) {
						// preinvoke gave no local servant, so the call is repeated from the top.
						// The repeat checks isLocal again and may take the remote path.
						this.addPrincipalToGroup(arg0,arg1,arg2);
						
						return;
					}
					try {
						// colocated call: arguments are copied so the servant cannot alter the caller's objects
						Object[] args = Util.copyObjects(new Object[]{arg0,arg1,arg2}, _orb());
						// Copies come back in the order they were passed, so index i holds the
						// copy of argument i.
						CataPrincipal _arg0 = (CataPrincipal) args[0];
						GroupKey _arg1 = (GroupKey) args[1];
						PersonKey _arg2 = (PersonKey) args[2];

						((EJBAccessControlManager)svt.servant).addPrincipalToGroup(_arg0,_arg1,_arg2);
						
						return;
					} catch(Throwable ex) {
						// The exception is copied like the arguments, so the caller never holds
						// the object the servant threw.
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof CataInsufficientPrivilegeException) {
							throw (CataInsufficientPrivilegeException)exCopy;
						} else if (exCopy instanceof CataNotFoundException) {
							throw (CataNotFoundException)exCopy;
						} else if (exCopy instanceof CataDuplicateException) {
							throw (CataDuplicateException)exCopy;
						} else if (exCopy instanceof CataSecurityException) {
							throw (CataSecurityException)exCopy;
						} else if (exCopy instanceof TXSerializedAccessException) {
							throw (TXSerializedAccessException)exCopy;
						} else {
							// Any exception that is not declared is wrapped into its client-side
							// form instead of being thrown as is.
							throw Util.wrapException(exCopy);
						}
					} finally {
						// Every successful _servant_preinvoke is paired with this call, whether
						// the servant returns or throws.
						_servant_postinvoke(svt);
					}
				}
			} else {
				try {
					org.omg.CORBA_2_3.portable.ObjectImpl self = this;
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// true asks for a reply, which the caller waits for in _invoke.
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)self._request("addPrincipalToGroup",true);
						{
							Class c = cataPrincipalClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.CataPrincipal");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								cataPrincipalClass = c;
							}
							// write_value takes a Serializable, so the principal is cast. An
							// implementation that is not Serializable fails here with a
							// ClassCastException before anything is sent.
							out.write_value((Serializable) arg0,c);
							c = groupKeyClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.GroupKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								groupKeyClass = c;
							}
							out.write_value(arg1,c);
							c = personKeyClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.PersonKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								personKeyClass = c;
							}
							out.write_value(arg2,c);
						}
						// Arguments were written in declaration order, principal, group, then
						// person. The server reads them in that order, so reordering the writes
						// breaks the call.
						self._invoke(out);
					} catch(ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						// A user exception reply begins with its repository id string, and the
						// exception body follows. The id picks the class used to read that body.
						String id = in.read_string();
						{
							if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
								Class c = cataInsufficientPrivilegeExceptionClass;
								if(c == null) {
									try	{
										c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
									} catch(ClassNotFoundException e) {
										throw new NoClassDefFoundError(e.getMessage());
									}
									cataInsufficientPrivilegeExceptionClass = c;
								}
								// The cast matches the id checked above. read_value builds the
								// exception from the rest of the reply.
								throw (CataInsufficientPrivilegeException)in.read_value(c);
							} else {
								if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
									Class c = cataNotFoundExceptionClass;
									if(c == null) {
										try	{
											c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
										} catch(ClassNotFoundException e) {
											throw new NoClassDefFoundError(e.getMessage());
										}
										cataNotFoundExceptionClass = c;
									}
									throw (CataNotFoundException)in.read_value(c);
								} else {
									if(id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
										Class c = cataDuplicateExceptionClass;
										if(c == null) {
											try	{
												c = Class.forName("com.ellavia.memsvc.CataDuplicateException");
											} catch(ClassNotFoundException e) {
												throw new NoClassDefFoundError(e.getMessage());
											}
											cataDuplicateExceptionClass = c;
										}
										throw (CataDuplicateException)in.read_value(c);
									} else {
										if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
											Class c = cataSecurityExceptionClass;
											if(c == null) {
												try	{
													c = Class.forName("com.ellavia.memsvc.CataSecurityException");
												} catch(ClassNotFoundException e) {
													throw new NoClassDefFoundError(e.getMessage());
												}
												cataSecurityExceptionClass = c;
											}
											throw (CataSecurityException)in.read_value(c);
										} else {
											if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
												Class c = txSerializedAccessExceptionClass;
												if(c == null) {
													try	{
														c = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
													} catch(ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
													txSerializedAccessExceptionClass = c;
												}
												throw (TXSerializedAccessException)in.read_value(c);
											} else {
												// Any id not listed here becomes an
												// UnexpectedException with the id as its message, so
												// no unknown exception type is thrown to the caller.
												throw new UnexpectedException(id);
											}
										}
									}
								}
							}
						}
					} catch(RemarshalException rm) {
						// the ORB asks for the request to be sent again
						addPrincipalToGroup(arg0,arg1,arg2);
						return;
					} finally {
						// in stays null unless an application exception reply was read. The reply
						// is released on every exit from the request, including the throws above.
						self._releaseReply(in);
					}
				} catch (SystemException ex) {
					// CORBA system exceptions from the ORB are turned into the RMI exceptions the
					// caller's throws clause expects.
					throw Util.mapSystemException(ex);
				}
			}
		} catch (Throwable undeclared$) {
			// Every exception from either path, declared or not, leaves the method through
			// rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	public void addPrincipalToResource(CataPrincipal arg0, ResourceKey arg1, PersonKey arg2, GroupKey arg3, String arg4, String arg5) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
		try {
			if (Util.isLocal(this)) {
				{
					Class c = ejbAccessControlManagerClass;
					if(c == null) {
						try	{
							c = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
						} catch(ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						ejbAccessControlManagerClass = c;
					}
					// The operation name carries the parameter types and must match, character for
					// character, the name the receiving side dispatches on. It differs from the
					// plain name used by addPrincipalToGroup.
					ServantObject svt = _servant_preinvoke("addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue", c);
					if (svt == null) {
						this.addPrincipalToResource(arg0,arg1,arg2,arg3,arg4,arg5);
						
						return;
					}
					try {
						// colocated call: arguments are copied so the servant cannot alter the caller's objects
						Object[] args = Util.copyObjects(new Object[]{arg0,arg1,arg2,arg3,arg4,arg5}, _orb());
						CataPrincipal _arg0 = (CataPrincipal) args[0];
						ResourceKey _arg1 = (ResourceKey) args[1];
						PersonKey _arg2 = (PersonKey) args[2];
						GroupKey _arg3 = (GroupKey) args[3];
						String _arg4 = (String) args[4];
						String _arg5 = (String) args[5];

						((EJBAccessControlManager)svt.servant).addPrincipalToResource(_arg0,_arg1,_arg2,_arg3,_arg4,_arg5);
						
						return;
					} catch(Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof CataInsufficientPrivilegeException) {
							throw (CataInsufficientPrivilegeException)exCopy;
						} else if (exCopy instanceof CataNotFoundException) {
							throw (CataNotFoundException)exCopy;
						} else if (exCopy instanceof CataDuplicateException) {
							throw (CataDuplicateException)exCopy;
						} else if (exCopy instanceof CataSecurityException) {
							throw (CataSecurityException)exCopy;
						} else if (exCopy instanceof TXSerializedAccessException) {
							throw (TXSerializedAccessException)exCopy;
						} else {
							throw Util.wrapException(exCopy);
						}
					} finally {
						_servant_postinvoke(svt);
					}
				}
			} else {
				try {
					org.omg.CORBA_2_3.portable.ObjectImpl self = this;
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// Same reply handling as the request above. The name again carries the
						// parameter types and must match the receiving side exactly.
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)self._request("addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue",true);
						{
							Class c = cataPrincipalClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.CataPrincipal");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								cataPrincipalClass = c;
							}
							out.write_value((Serializable) arg0,c);
							c = resourceKeyClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.ResourceKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								resourceKeyClass = c;
							}
							out.write_value(arg1,c);
							c = personKeyClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.PersonKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								personKeyClass = c;
							}
							out.write_value(arg2,c);
							c = groupKeyClass;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.GroupKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								groupKeyClass = c;
							}
							// Written after the person key and before the two strings. The order
							// follows the parameter list and must match the order the server
							// reads.
							out.write_value(arg3,c);
							c = stringClass;
							if(c == null) {
								try	{
									c = Class.forName("java.lang.String");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								stringClass = c;
							}
							// Each string is written as a value with the String class, which is
							// resolved once and then reused for the second string.
							out.write_value(arg4,c);
							c = stringClass;
							if(c == null) {
								try	{
									c = Class.forName("java.lang.String");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								stringClass = c;
							}
							out.write_value(arg5,c);
						}
						self._invoke(out);
					} catch(ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String id = in.read_string();
						{
							if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
								Class c = cataInsufficientPrivilegeExceptionClass;
								if(c == null) {
									try	{
										c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
									} catch(ClassNotFoundException e) {
										throw new NoClassDefFoundError(e.getMessage());
									}
									cataInsufficientPrivilegeExceptionClass = c;
								}
								throw (CataInsufficientPrivilegeException)in.read_value(c);
							} else {
								if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
									Class c = cataNotFoundExceptionClass;
									if(c == null) {
										try	{
											c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
										} catch(ClassNotFoundException e) {
											throw new NoClassDefFoundError(e.getMessage());
										}
										cataNotFoundExceptionClass = c;
									}
									throw (CataNotFoundException)in.read_value(c);
								} else {
									if(id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
										Class c = cataDuplicateExceptionClass;
										if(c == null) {
											try	{
												c = Class.forName("com.ellavia.memsvc.CataDuplicateException");
											} catch(ClassNotFoundException e) {
												throw new NoClassDefFoundError(e.getMessage());
											}
											cataDuplicateExceptionClass = c;
										}
										throw (CataDuplicateException)in.read_value(c);
									} else {
										if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
											Class c = cataSecurityExceptionClass;
											if(c == null) {
												try	{
													c = Class.forName("com.ellavia.memsvc.CataSecurityException");
												} catch(ClassNotFoundException e) {
													throw new NoClassDefFoundError(e.getMessage());
												}
												cataSecurityExceptionClass = c;
											}
											throw (CataSecurityException)in.read_value(c);
										} else {
											if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
												Class c = txSerializedAccessExceptionClass;
												if(c == null) {
													try	{
														c = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
													} catch(ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
													txSerializedAccessExceptionClass = c;
												}
												throw (TXSerializedAccessException)in.read_value(c);
											} else {
												throw new UnexpectedException(id);
											}
										}
									}
								}
							}
						}
					} catch(RemarshalException rm) {
						// the ORB asks for the request to be sent again
						addPrincipalToResource(arg0,arg1,arg2,arg3,arg4,arg5);
						return;
					} finally {
						self._releaseReply(in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			}
		} catch (Throwable undeclared$) {
			// Same exit path as addPrincipalToGroup, whether the call was local or remote.
			throw rethrow$(undeclared$);
		}
	}

  public void addPrincipalToResource (CataPrincipal requestorPrin, ResourceKey res, PersonKey pp, GroupKey grp, String domain, String access, int type)
  throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
   try {
    if (Util.isLocal(this)) {
      // This is the mangled operation name that the Java-to-IDL mapping gives overloaded methods:
      // the name plus each parameter's IDL type. String maps to CORBA_WStringValue and int maps to
      // long. It must match the name sent on line 98 and the one the skeleton dispatches on, so
      // changing the parameter list changes it.
      String opName = "addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long";
      // Lazily cached class lookup. If two threads race on the first call, both only repeat the
      // lookup and store the same Class.
      Class _ifCls = ejbAccessControlManagerClass;
      if (_ifCls == null) {
        try {
          _ifCls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
        ejbAccessControlManagerClass = _ifCls;
      }
      // A null result means the servant cannot be used locally for this call. Calling the method
      // again restarts the choice at isLocal.
      ServantObject so = _servant_preinvoke(opName, _ifCls);
      if (so == null) {
        addPrincipalToResource (requestorPrin, res, pp, grp, domain, access, type);
        return;
      }
      try {
        CataPrincipal requestorPrinCopy = null;
        ResourceKey resCopy = null;
        PersonKey ppCopy = null;
        GroupKey grpCopy = null;
        Object[] args;
        String domainCopy = null;
        String accessCopy = null;

        // Only the six object arguments are copied, because the primitive type needs no copy.
        // Copying them in one call keeps objects that are shared between arguments shared in the
        // copies. It also means the servant never sees later changes the caller makes to its
        // originals.
        args = new Object[6];
        args[0] = requestorPrin;
        args[1] = res;
        args[2] = pp;
        args[3] = grp;
        args[4] = domain;
        args[5] = access;
        args = Util.copyObjects(args, _orb());

        requestorPrinCopy = (CataPrincipal)args[0];
        resCopy = (ResourceKey)args[1];
        ppCopy = (PersonKey)args[2];
        grpCopy = (GroupKey)args[3];
        domainCopy = (String)args[4];
        accessCopy = (String)args[5];
        ((EJBAccessControlManager)so.servant).addPrincipalToResource (requestorPrinCopy, resCopy, ppCopy, grpCopy, domainCopy, accessCopy, type);
      } catch (Throwable th) { Throwable th1 = (Throwable)Util.copyObject(th, _orb());
        if (th1 instanceof CataInsufficientPrivilegeException) {
          throw (CataInsufficientPrivilegeException)th1;
        }
        if (th1 instanceof CataNotFoundException) {
          throw (CataNotFoundException)th1;
        }
        if (th1 instanceof CataDuplicateException) {
          throw (CataDuplicateException)th1;
        }
        if (th1 instanceof CataSecurityException) {
          throw (CataSecurityException)th1;
        }
        if (th1 instanceof TXSerializedAccessException) {
          throw (TXSerializedAccessException)th1;
        }
        throw Util.wrapException(th1);
      } // end of catch
      finally {
        // Every preinvoke that returned a servant needs a matching postinvoke, including when the
        // servant throws.
        _servant_postinvoke(so);
      } // end of finally
      // Ends the local path so it never falls through into remote marshalling.
      return;
    }

    try {
      // Stays null until a reply stream exists; _releaseReply below accepts null.
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // The second argument asks for a response, so exceptions from the server come back to this
        // call.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("addPrincipalToResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_GroupKey__CORBA_WStringValue__CORBA_WStringValue__long", true);
        // This cast throws ClassCastException when the principal's class is not Serializable,
        // before anything is sent.
        Serializable _tmpLocal0 = (Serializable) requestorPrin;
        Class _cls0 = cataPrincipalClass;
        if (_cls0 == null) {
          try {
            _cls0 = Class.forName("com.ellavia.memsvc.CataPrincipal");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          cataPrincipalClass = _cls0;
        }
        _out.write_value(_tmpLocal0, _cls0);
        Class _cls1 = resourceKeyClass;
        if (_cls1 == null) {
          try {
            _cls1 = Class.forName("com.ellavia.memsvc.ResourceKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          resourceKeyClass = _cls1;
        }
        _out.write_value(res, _cls1);
        Class _cls2 = personKeyClass;
        if (_cls2 == null) {
          try {
            _cls2 = Class.forName("com.ellavia.memsvc.PersonKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          personKeyClass = _cls2;
        }
        _out.write_value(pp, _cls2);
        Class _cls3 = groupKeyClass;
        if (_cls3 == null) {
          try {
            _cls3 = Class.forName("com.ellavia.memsvc.GroupKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          groupKeyClass = _cls3;
        }
        _out.write_value(grp, _cls3);
        Class _cls4 = stringClass;
        if (_cls4 == null) {
          try {
            _cls4 = Class.forName("java.lang.String");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          stringClass = _cls4;
        }
        _out.write_value(domain, _cls4);
        // Both String parameters share the stringClass cache slot.
        Class _cls5 = stringClass;
        if (_cls5 == null) {
          try {
            _cls5 = Class.forName("java.lang.String");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          stringClass = _cls5;
        }
        _out.write_value(access, _cls5);
        // An int is written as an IDL long, which is 32 bits. The write order must match the
        // server's read order: principal, resource, person, group, domain, access, type.
        _out.write_long(type);
        // The operation is void, so the reply body is not read.
        _invoke(_out);
        return;
      } catch (ApplicationException e) {
        _in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
        // The reply starts with the exception's repository ID. Under the mapping, a trailing
        // "Exception" becomes "Ex". For example, CataNotFoundException becomes
        // IDL:com/ellavia/memsvc/CataNotFoundEx:1.0.
        String _id = _in.read_string();
        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
          Class _cls0 = cataInsufficientPrivilegeExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataInsufficientPrivilegeExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataInsufficientPrivilegeException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
          Class _cls0 = cataNotFoundExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataNotFoundExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataNotFoundException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
          Class _cls0 = cataDuplicateExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataDuplicateException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataDuplicateExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataDuplicateException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
          Class _cls0 = cataSecurityExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataSecurityException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataSecurityExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataSecurityException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
          Class _cls0 = txSerializedAccessExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            txSerializedAccessExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (TXSerializedAccessException)_value;
        }
        
        // An ID that matches no declared exception is reported with the raw ID as the message.
        throw new UnexpectedException(_id);
      } catch (RemarshalException re) {
        // The request has to be resent. Calling the method again re-marshals everything from the
        // caller's original arguments.
        addPrincipalToResource (requestorPrin, res, pp, grp, domain, access, type);
      } finally {
        _releaseReply(_in);
      } // end of finally
    } catch (SystemException ex) {
      // CORBA system exceptions are turned into RemoteException subclasses.
      throw Util.mapSystemException(ex);
    } // end of catch
   } catch (Throwable undeclared$) {
     // Every throwable from both paths ends up here, including the declared checked exceptions.
     throw rethrow$(undeclared$);
   }
  }

  /**
   * Creates a group and returns its key. It follows the same local and remote split as
   * addPrincipalToResource. The plain operation name is the form the mapping gives a method that
   * is not overloaded.
   */
  public GroupKey createGroup (CataPrincipal requestorPrin, Group pg)
  throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
   try {
    if (Util.isLocal(this)) {
      String opName = "createGroup";
      Class _ifCls = ejbAccessControlManagerClass;
      if (_ifCls == null) {
        try {
          _ifCls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
        ejbAccessControlManagerClass = _ifCls;
      }
      ServantObject so = _servant_preinvoke(opName, _ifCls);
      if (so == null) {
        // A null servant means the call starts over through isLocal.
        return createGroup (requestorPrin, pg);
      }
      try {
        CataPrincipal requestorPrinCopy = null;
        Group pgCopy = null;
        GroupKey _result;
        Object[] args;

        args = new Object[2];
        args[0] = requestorPrin;
        args[1] = pg;
        args = Util.copyObjects(args, _orb());

        requestorPrinCopy = (CataPrincipal)args[0];
        pgCopy = (Group)args[1];
        _result = ((EJBAccessControlManager)so.servant).createGroup (requestorPrinCopy, pgCopy);
        // The returned key is copied as well, so the caller cannot alias a key that the servant
        // still holds.
        _result = (GroupKey) Util.copyObject(_result, _orb());
        return _result;
      } catch (Throwable th) { Throwable th1 = (Throwable)Util.copyObject(th, _orb());
        if (th1 instanceof CataInsufficientPrivilegeException) {
          throw (CataInsufficientPrivilegeException)th1;
        }
        if (th1 instanceof CataNotFoundException) {
          throw (CataNotFoundException)th1;
        }
        if (th1 instanceof CataDuplicateException) {
          throw (CataDuplicateException)th1;
        }
        if (th1 instanceof CataSecurityException) {
          throw (CataSecurityException)th1;
        }
        if (th1 instanceof TXSerializedAccessException) {
          throw (TXSerializedAccessException)th1;
        }
        throw Util.wrapException(th1);
      } // end of catch
      finally {
        _servant_postinvoke(so);
      } // end of finally
    }

    try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // Must match the opName used on the local path.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createGroup", true);
        Serializable _tmpLocal0 = (Serializable) requestorPrin;
        Class _cls0 = cataPrincipalClass;
        if (_cls0 == null) {
          try {
            _cls0 = Class.forName("com.ellavia.memsvc.CataPrincipal");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          cataPrincipalClass = _cls0;
        }
        _out.write_value(_tmpLocal0, _cls0);
        Class _cls1 = groupClass;
        if (_cls1 == null) {
          try {
            _cls1 = Class.forName("com.ellavia.memsvc.Group");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          groupClass = _cls1;
        }
        _out.write_value(pg, _cls1);
        // _in is stored before the result is read, so the finally block releases the reply stream
        // even if reading the GroupKey fails.
        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
        Class _cls2 = groupKeyClass;
        if (_cls2 == null) {
          try {
            _cls2 = Class.forName("com.ellavia.memsvc.GroupKey");
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          groupKeyClass = _cls2;
        }
        // The result is read as a value of type GroupKey, and the cast on the next line fails if
        // the server sent some other type.
        Object _cast2 = _in.read_value(_cls2);
        GroupKey _result = (GroupKey)_cast2;
        return _result;
      } catch (ApplicationException e) {
        _in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
        String _id = _in.read_string();
        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
          Class _cls0 = cataInsufficientPrivilegeExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataInsufficientPrivilegeExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataInsufficientPrivilegeException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
          Class _cls0 = cataNotFoundExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataNotFoundException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataNotFoundExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataNotFoundException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
          Class _cls0 = cataDuplicateExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataDuplicateException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataDuplicateExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataDuplicateException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
          Class _cls0 = cataSecurityExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.CataSecurityException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            cataSecurityExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (CataSecurityException)_value;
        }
        
        if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
          Class _cls0 = txSerializedAccessExceptionClass;
          if (_cls0 == null) {
            try {
              _cls0 = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
            } catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            txSerializedAccessExceptionClass = _cls0;
          }
          Object _value = _in.read_value(_cls0);
          throw (TXSerializedAccessException)_value;
        }
        
        throw new UnexpectedException(_id);
      } catch (RemarshalException re) {
        // The retry returns the result of the resent request.
        return createGroup (requestorPrin, pg);
      } finally {
        _releaseReply(_in);
      } // end of finally
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    } // end of catch
   } catch (Throwable undeclared$) {
     throw rethrow$(undeclared$);
   }
  }

    public OrganizationKey createOrganization(CataPrincipal principal, Organization organization)
        throws RemoteException, CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
    {
        try {
	// The local check is repeated on every call, so one stub can switch between the ORB path and
	// the direct path over its lifetime.
	if(!Util.isLocal(this))
	{
		try
		{
		org.omg.CORBA_2_3.portable.InputStream in_ = null;
		try
		{
			org.omg.CORBA_2_3.portable.OutputStream out;
			// The operation name must match the server side exactly. Passing true asks for a
			// reply, which the return value and the application exceptions need.
			out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createOrganization", true);

		// Class objects are looked up lazily and cached in the static fields below. Two threads
		// racing here both store the same Class, so no lock is taken.
		Class cls = cataPrincipalClass;
		if(cls == null)
		try
		{
		cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		cataPrincipalClass = cls;

		// Arguments are written in parameter order. The server reads them back in this same order,
		// so reordering these writes breaks the call.
		out.write_value( (Serializable) principal , cls );

		cls = organizationClass;
		if(cls == null)
		try
		{
		cls = Class.forName("com.ellavia.memsvc.Organization");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		organizationClass = cls;
		out.write_value( organization, cls);

			in_ = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
			cls = organizationKeyClass;
			if(cls == null)
			try
			{
			cls = Class.forName("com.ellavia.memsvc.OrganizationKey");
			} catch(ClassNotFoundException classnotfoundexception)
			{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
			organizationKeyClass = cls;

			return (OrganizationKey)in_.read_value(cls);
		}
		catch(ApplicationException appex)
		{
			// The reply stream starts with the exception's repository ID string, which must be
			// read before the exception value itself.
			in_ = (org.omg.CORBA_2_3.portable.InputStream)appex.getInputStream();
			String repId = in_.read_string();
			Class cls;
			if(repId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
			{
			cls = cataInsufficientPrivilegeExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				cataInsufficientPrivilegeExceptionClass = cls;
			}
			throw (CataInsufficientPrivilegeException) in_.read_value(cls);
			}
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0"))
			{
			cls = cataDuplicateExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataDuplicateException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				cataDuplicateExceptionClass = cls;
			}
			throw (CataDuplicateException) in_.read_value(cls);
			}
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
			{
			cls = cataSecurityExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				cataSecurityExceptionClass = cls;
			}
			throw (CataSecurityException) in_.read_value(cls);
			} else
			if(repId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
			{
			cls = txSerializedAccessExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
				} catch(ClassNotFoundException classnotfoundexception)
				{
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				txSerializedAccessExceptionClass = cls;
			}
			throw (TXSerializedAccessException)in_.read_value(cls);
			} else
			{
			// Any repository ID not listed here is not a declared exception of this method. It is
			// reported as an UnexpectedException carrying that ID.
			throw new UnexpectedException(repId);
			}
			}
			catch(RemarshalException _exception)
			{
			// The ORB asked for the request to be sent again. The retry is a full recursive call
			// with no limit, and it can take either path.
			return createOrganization(principal, organization);
			}
			finally
			{
			// in_ is still null if the failure came before a reply arrived. It holds the error
			// stream when an application exception was read.
			_releaseReply(in_);
			}
		}
		catch(SystemException sysex)
		{
		// CORBA system exceptions are turned into RemoteException subclasses for the caller.
		throw Util.mapSystemException(sysex);
		}
	}
	Class cls = ejbAccessControlManagerClass;
	if(cls == null)
	try
	{
	cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
	} catch(ClassNotFoundException classnotfoundexception)
	{
	throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
	ejbAccessControlManagerClass = cls;
	// The same operation name as the remote request must be used here. A null result means the
	// servant cannot be called in-process right now, so the call starts over and checks locality
	// again.
	ServantObject servantobject = _servant_preinvoke("createOrganization", cls);
	if(servantobject == null)
	return createOrganization(principal, organization);
	try
	{
	// The arguments are copied in one call, so objects shared between them stay shared in the
	// copies. The servant never sees the caller's own instances.
	java.lang.Object args1[] = Util.copyObjects(new java.lang.Object[] {
	principal, organization
	}, _orb());
	CataPrincipal cprincipal = (CataPrincipal)args1[0];
	Organization organization_ = (Organization)args1[1];
	OrganizationKey __result = ((EJBAccessControlManager)servantobject.servant).createOrganization(cprincipal, organization_);
	// The result is copied as well, so the caller and the servant never hold the same object.
	return (OrganizationKey)Util.copyObject(__result, _orb());
	}
	catch(java.lang.Throwable ex)
	{
	java.lang.Throwable ex2 = ex;
	// The exception is copied before the type tests so it keeps by-value semantics like the remote
	// path. Anything not declared is wrapped by Util.wrapException.
	ex2 = (java.lang.Throwable)Util.copyObject(ex2, _orb());
	if(ex2 instanceof CataInsufficientPrivilegeException)
	{
	throw (CataInsufficientPrivilegeException)ex2;
	}
	if(ex2 instanceof CataDuplicateException)
	{
	throw (CataDuplicateException)ex2;
	}
	if(ex2 instanceof CataSecurityException)
	{
	throw (CataSecurityException)ex2;
	}
	if(ex2 instanceof TXSerializedAccessException)
	{
	throw (TXSerializedAccessException)ex2;
	}
	throw Util.wrapException(ex2);
	}
	finally
	{
	// Every successful _servant_preinvoke must be paired with this call, even when the servant
	// throws.
	_servant_postinvoke(servantobject);
	}
        } catch(Throwable t){
				// Every Throwable from both paths passes through rethrow$, including those already
				// mapped above.
				throw rethrow$(t);
        }
    }

    public com.ellavia.memsvc.ResourceKey createResource(com.ellavia.memsvc.CataPrincipal users_token, com.ellavia.memsvc.ResourceKey org, com.ellavia.memsvc.Resource resource)
        throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException 
    {
        try {
	if(!Util.isLocal(this))
	{
		try
		{
		org.omg.CORBA_2_3.portable.InputStream in_ = null;
		try
		{
			org.omg.CORBA_2_3.portable.OutputStream out;
			// createResource is sent under a name mangled with its parameter types. The server
			// must use the identical string.
			out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource", true);
	
		Class cls = cataPrincipalClass;
		if(cls == null)
		try
		{
		cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		cataPrincipalClass = cls ;   
		   
		out.write_value( (Serializable) users_token , cls );
		
		cls = resourceKeyClass;
		if(cls == null)
		{
		try
		{
		cls = Class.forName("com.ellavia.memsvc.ResourceKey");
		} catch(ClassNotFoundException classnotfoundexception)
		{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		}
		resourceKeyClass = cls;
		out.write_value( org, cls);
	
		cls = resourceClass;
		if(cls == null)
		{
		   try
		   {
		   cls = Class.forName("com.ellavia.memsvc.Resource");
		   } catch(ClassNotFoundException classnotfoundexception)
		   {
		   throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		   }
		}
		resourceClass = cls;
		out.write_value( resource, cls);


			in_ = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
			cls = resourceKeyClass;
			if(cls == null)
			try
			{
			cls = Class.forName("com.ellavia.memsvc.ResourceKey");
			} catch(ClassNotFoundException classnotfoundexception42)
			{
			throw new NoClassDefFoundError(classnotfoundexception42.getMessage());
			}
			resourceKeyClass = cls;
			
			return (ResourceKey)in_.read_value(cls);
		}
		catch(ApplicationException appex)
		{
			in_ = (org.omg.CORBA_2_3.portable.InputStream)appex.getInputStream();
			String repId = in_.read_string();
			Class cls;
			if(repId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
			{
			cls = cataInsufficientPrivilegeExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
				} catch(ClassNotFoundException classnotfoundexception29)
				{
					throw new NoClassDefFoundError(classnotfoundexception29.getMessage());
				}
				cataInsufficientPrivilegeExceptionClass = cls;
			}			
			throw (CataInsufficientPrivilegeException) in_.read_value(cls);
			} 
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0"))
			{
			cls = cataNotFoundExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
				} catch(ClassNotFoundException classnotfoundexception28)
				{
					throw new NoClassDefFoundError(classnotfoundexception28.getMessage());
				}
				cataNotFoundExceptionClass = cls;
			}			
			throw (CataNotFoundException)in_.read_value(cls);
			} else
			if(repId.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0"))
			{
			cls = cataDuplicateExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataDuplicateException");
				} catch(ClassNotFoundException classnotfoundexception27)
				{
					throw new NoClassDefFoundError(classnotfoundexception27.getMessage());
				}
				cataDuplicateExceptionClass = cls;
			}			
			throw (CataDuplicateException) in_.read_value(cls);
			} 
			else
			if(repId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
			{
			cls = cataSecurityExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
				} catch(ClassNotFoundException classnotfoundexception26)
				{
					throw new NoClassDefFoundError(classnotfoundexception26.getMessage());
				}
				cataSecurityExceptionClass = cls;
			}			
			throw (CataSecurityException) in_.read_value(cls);
			} else
			if(repId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
			{
			cls = txSerializedAccessExceptionClass;
			if(cls == null)
			{
				try
				{
					cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
				} catch(ClassNotFoundException classnotfoundexception25)
				{
					throw new NoClassDefFoundError(classnotfoundexception25.getMessage());
				}
				txSerializedAccessExceptionClass = cls;
			}			
			throw (TXSerializedAccessException)in_.read_value(cls);
			} else
			{
			throw new UnexpectedException(repId);
			}
			}
			catch(RemarshalException _exception)
			{
			return createResource(users_token, org, resource);
			}
			finally
			{
			_releaseReply(in_);
			}
		}
		catch(SystemException sysex)
		{
		throw Util.mapSystemException(sysex);
		}
	}
	Class cls = ejbAccessControlManagerClass;
	if(cls == null)
	try
	{
	cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
	} catch(ClassNotFoundException classnotfoundexception18)
	{
	throw new NoClassDefFoundError(classnotfoundexception18.getMessage());
	}
	ejbAccessControlManagerClass = cls;
	// This must be the same mangled name used for the remote request.
	ServantObject servantobject = _servant_preinvoke("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource", cls);
	if(servantobject == null)
	return createResource(users_token, org, resource);
	try
	{
	java.lang.Object args1[] = Util.copyObjects(new java.lang.Object[] {
	users_token, org, resource
	}, _orb());
	com.ellavia.memsvc.CataPrincipal ctoken = (com.ellavia.memsvc.CataPrincipal)args1[0];
	com.ellavia.memsvc.ResourceKey organization = (com.ellavia.memsvc.ResourceKey)args1[1];
	com.ellavia.memsvc.Resource resource_ = (com.ellavia.memsvc.Resource)args1[2];
	com.ellavia.memsvc.ResourceKey __result = null;
	__result = ((EJBAccessControlManager)servantobject.servant).createResource(ctoken, organization, resource_);
	return (com.ellavia.memsvc.ResourceKey)Util.copyObject(__result, _orb());
	}
	catch(java.lang.Throwable ex)
	{
	java.lang.Throwable ex2 = ex;
	ex2 = (java.lang.Throwable)Util.copyObject(ex2, _orb());
	if(ex2 instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
	{
	throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.CataNotFoundException)
	{
	throw (com.ellavia.memsvc.CataNotFoundException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.CataDuplicateException)
	{
	throw (com.ellavia.memsvc.CataDuplicateException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.CataSecurityException)
	{
	throw (com.ellavia.memsvc.CataSecurityException)ex2;
	}
	if(ex2 instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
	{
	throw (com.ellavia.memsvc.impl.TXSerializedAccessException)ex2;
	}
	throw Util.wrapException(ex2);
	}
	finally
	{
	_servant_postinvoke(servantobject);
	}
        } catch(Throwable t){
				throw rethrow$(t);
        }
    }

    /**
     * Creates a resource under parent on behalf of callerPrincipal. It runs in-process when the
     * servant is co-located and over IIOP otherwise.
     */
    public ResourceKey createResource(CataPrincipal callerPrincipal, ResourceKey parent, Resource resource, boolean principal)
                                        throws RemoteException, CataInsufficientPrivilegeException,
                                               CataNotFoundException, CataDuplicateException,
                                               CataSecurityException, TXSerializedAccessException {
        if (Util.isLocal(this)) {
            if (ejbAccessControlManagerClass == null) {
                try {
                    ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            ServantObject so = _servant_preinvoke("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean", ejbAccessControlManagerClass);
            // A null servant means local dispatch is not available. The whole call then starts
            // over from the top.
            if (so == null) {
                return createResource(callerPrincipal,parent,resource,principal);
            }
            try {
                // Copying all object arguments in one call keeps pass-by-value semantics inside
                // one JVM and keeps any sharing between the three arguments intact. The boolean is
                // a primitive and needs no copy.
                Object[] _arguments = Util.copyObjects(new Object[] {callerPrincipal,parent,resource},_orb());
                callerPrincipal = (CataPrincipal) _arguments[0];
                parent = (ResourceKey) _arguments[1];
                resource = (Resource) _arguments[2];
                ResourceKey _result = ((EJBAccessControlManager) so.servant).createResource(callerPrincipal,parent,resource,principal);
                // The result is copied as well, so changes made by the caller never reach the
                // servant's own object.
                return (ResourceKey) Util.copyObject(_result,_orb());
            } catch (Throwable ex) {
                // The thrown exception is copied before it is checked. Declared application
                // exceptions are rethrown as they are, and anything else goes through
                // Util.wrapException.
                Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
                if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException) {
                    throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataDuplicateException) {
                    throw (com.ellavia.memsvc.CataDuplicateException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // Runs on every path, including exceptions, so each _servant_preinvoke is always
                // paired with a _servant_postinvoke.
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                // The operation name carries the parameter types, while getAclList uses a bare
                // name. The writes below must match the server's expected order: principal,
                // parent, resource, then the boolean.
                org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("createResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_Resource__boolean",true);
                // The cast to Serializable selects the write_value overload that takes a
                // Serializable and a Class.
                _os.write_value((Serializable)callerPrincipal,(cataPrincipalClass==null ? (cataPrincipalClass=Class.forName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass));
                _os.write_value(parent,(resourceKeyClass==null ? (resourceKeyClass=Class.forName("com.ellavia.memsvc.ResourceKey")) : resourceKeyClass));
                _os.write_value(resource,(resourceClass==null ? (resourceClass=Class.forName("com.ellavia.memsvc.Resource")) : resourceClass));
                _os.write_boolean(principal);
                _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                return (ResourceKey) _is.read_value((resourceKeyClass==null ? (resourceKeyClass=Class.forName("com.ellavia.memsvc.ResourceKey")) : resourceKeyClass));
            } catch (ApplicationException _ex) {
                // An application exception reply starts with its repository id string. The value
                // that follows is read as the matching exception class.
                _is = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _is.read_string();
                if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")){
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_is.read_value((cataInsufficientPrivilegeExceptionClass==null ? (cataInsufficientPrivilegeExceptionClass=Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : cataInsufficientPrivilegeExceptionClass));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")){
                    throw (com.ellavia.memsvc.CataNotFoundException)_is.read_value((cataNotFoundExceptionClass==null ? (cataNotFoundExceptionClass=Class.forName("com.ellavia.memsvc.CataNotFoundException")) : cataNotFoundExceptionClass));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")){
                    throw (com.ellavia.memsvc.CataDuplicateException)_is.read_value((cataDuplicateExceptionClass==null ? (cataDuplicateExceptionClass=Class.forName("com.ellavia.memsvc.CataDuplicateException")) : cataDuplicateExceptionClass));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")){
                    throw (com.ellavia.memsvc.CataSecurityException)_is.read_value((cataSecurityExceptionClass==null ? (cataSecurityExceptionClass=Class.forName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")){
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_is.read_value((txSerializedAccessExceptionClass==null ? (txSerializedAccessExceptionClass=Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException")) : txSerializedAccessExceptionClass));
                }
                // Any id not listed here is reported to the caller as UnexpectedException,
                // carrying that id.
                throw new UnexpectedException(_id);
            } catch (RemarshalException _ex) {
                // The ORB asked for the request to be sent again, so the whole call, including the
                // local check, is redone.
                return createResource(callerPrincipal,parent,resource,principal);
            } finally {
                // Releases the reply stream on success, on error and on retry. Here _is may still
                // be null if no reply was received.
                _releaseReply(_is);
            }
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded for marshalling is raised as an Error, not as a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        } catch (SystemException ex) {
            // CORBA system exceptions are turned into RemoteException subtypes, so callers only
            // see the RMI exception model.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Returns the ACL entries for resourceKey. The Enumeration is sent by value, so the server's
     * enumeration object must be serializable.
     */
    public Enumeration getAclList(CataPrincipal callerPrincipal, ResourceKey resourceKey)
                                        throws RemoteException, CataInsufficientPrivilegeException,
                                               CataSecurityException {
        if (Util.isLocal(this)) {
            if (ejbAccessControlManagerClass == null) {
                try {
                    ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            ServantObject so = _servant_preinvoke("getAclList",ejbAccessControlManagerClass);
            if (so == null) {
                return getAclList(callerPrincipal,resourceKey);
            }
            try {
                Object[] _arguments = Util.copyObjects(new Object[] {callerPrincipal,resourceKey},_orb());
                callerPrincipal = (CataPrincipal) _arguments[0];
                resourceKey = (ResourceKey) _arguments[1];
                Enumeration _result = ((EJBAccessControlManager) so.servant).getAclList(callerPrincipal,resourceKey);
                // The Enumeration is copied like any other result. The caller iterates its own
                // copy, not the servant's.
                return (Enumeration) Util.copyObject(_result,_orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
                if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                }
                if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                    throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAclList",true);
                _os.write_value((Serializable)callerPrincipal,(cataPrincipalClass==null ? (cataPrincipalClass=Class.forName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass));
                _os.write_value(resourceKey,(resourceKeyClass==null ? (resourceKeyClass=Class.forName("com.ellavia.memsvc.ResourceKey")) : resourceKeyClass));
                _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                // The reply body is a single value typed as Enumeration.
                return (Enumeration) _is.read_value((enumerationClass==null ? (enumerationClass=Class.forName("java.util.Enumeration")) : enumerationClass));
            } catch (ApplicationException _ex) {
                _is = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _is.read_string();
                if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")){
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_is.read_value((cataInsufficientPrivilegeExceptionClass==null ? (cataInsufficientPrivilegeExceptionClass=Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : cataInsufficientPrivilegeExceptionClass));
                }
                if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")){
                    throw (com.ellavia.memsvc.CataSecurityException)_is.read_value((cataSecurityExceptionClass==null ? (cataSecurityExceptionClass=Class.forName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass));
                }
                throw new UnexpectedException(_id);
            } catch (RemarshalException _ex) {
                return getAclList(callerPrincipal,resourceKey);
            } finally {
                _releaseReply(_is);
            }
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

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
                    Class _arg0Class = cataPrincipalClass;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        cataPrincipalClass = _arg0Class;
                    }
                    // Arguments go out in declaration order, and the server reads them back in
                    // that order.
                    out.write_value((Serializable) arg0, _arg0Class);
                    Class _arg1Class = groupKeyClass;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("com.ellavia.memsvc.GroupKey");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        groupKeyClass = _arg1Class;
                    }
                    out.write_value(arg1, _arg1Class);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                    Class _groupClass = groupClass;
                    if (_groupClass == null) {
                        try {
                            _groupClass = Class.forName("com.ellavia.memsvc.Group");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        groupClass = _groupClass;
                    }
                    return (Group) in.read_value(_groupClass);
                } catch (ApplicationException x) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    // The repository id comes before the exception body in the reply and decides
                    // which class reads the rest. Ids are matched exactly, including the :1.0
                    // suffix.
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _insufficientPrivilegeClass = cataInsufficientPrivilegeExceptionClass;
                        if (_insufficientPrivilegeClass == null) {
                            try {
                                _insufficientPrivilegeClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = _insufficientPrivilegeClass;
                        }
                        throw (CataInsufficientPrivilegeException) in.read_value(_insufficientPrivilegeClass);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _securityClass = cataSecurityExceptionClass;
                        if (_securityClass == null) {
                            try {
                                _securityClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            cataSecurityExceptionClass = _securityClass;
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
            Class _ejbAccessControlManagerClass = ejbAccessControlManagerClass;
            if (_ejbAccessControlManagerClass == null) {
                try {
                    _ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException exx) {
                    throw new NoClassDefFoundError(exx.getMessage());
                }
                ejbAccessControlManagerClass = _ejbAccessControlManagerClass;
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
                    Class _arg0Class = cataPrincipalClass;
                    if (_arg0Class == null) {
                        try {
                            _arg0Class = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        cataPrincipalClass = _arg0Class;
                    }
                    out.write_value((Serializable) arg0, _arg0Class);
                    Class _arg1Class = stringClass;
                    if (_arg1Class == null) {
                        try {
                            _arg1Class = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        stringClass = _arg1Class;
                    }
                    out.write_value(arg1, _arg1Class);
                    Class _arg2Class = organizationKeyClass;
                    if (_arg2Class == null) {
                        try {
                            _arg2Class = Class.forName("com.ellavia.memsvc.OrganizationKey");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        organizationKeyClass = _arg2Class;
                    }
                    out.write_value(arg2, _arg2Class);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                    Class _groupClass = groupClass;
                    if (_groupClass == null) {
                        try {
                            _groupClass = Class.forName("com.ellavia.memsvc.Group");
                        } catch (ClassNotFoundException exx) {
                            throw new NoClassDefFoundError(exx.getMessage());
                        }
                        groupClass = _groupClass;
                    }
                    return (Group) in.read_value(_groupClass);
                } catch (ApplicationException x) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) x.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class _insufficientPrivilegeClass = cataInsufficientPrivilegeExceptionClass;
                        if (_insufficientPrivilegeClass == null) {
                            try {
                                _insufficientPrivilegeClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = _insufficientPrivilegeClass;
                        }
                        throw (CataInsufficientPrivilegeException) in.read_value(_insufficientPrivilegeClass);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class _cataNotFoundClass = cataNotFoundExceptionClass;
                        if (_cataNotFoundClass == null) {
                            try {
                                _cataNotFoundClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            cataNotFoundExceptionClass = _cataNotFoundClass;
                        }
                        throw (CataNotFoundException) in.read_value(_cataNotFoundClass);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class _securityClass = cataSecurityExceptionClass;
                        if (_securityClass == null) {
                            try {
                                _securityClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException exx) {
                                throw new NoClassDefFoundError(exx.getMessage());
                            }
                            cataSecurityExceptionClass = _securityClass;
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
            Class _ejbAccessControlManagerClass = ejbAccessControlManagerClass;
            if (_ejbAccessControlManagerClass == null) {
                try {
                    _ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException exx) {
                    throw new NoClassDefFoundError(exx.getMessage());
                }
                ejbAccessControlManagerClass = _ejbAccessControlManagerClass;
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

  /**
   * Runs getGroup on the remote or co-located EJBAccessControlManager, marshalling arguments and
   * results by value.
   */
  public Group getGroup(CataPrincipal arg0, 
                        String arg1, 
                        String arg2)
    throws java.rmi.RemoteException, CataInsufficientPrivilegeException, 
                                     CataNotFoundException, 
                                     CataSecurityException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        // Only a RemarshalException repeats the loop; every other path returns or throws.
        while (true) {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            // The operation name encodes the parameter types and must match the one the server
            // side expects.
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", true);
            _out.write_value((Serializable)arg0, CataPrincipal.class);
            _out.write_value(arg1, String.class);
            _out.write_value(arg2, String.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
            com.ellavia.memsvc.Group _result = (com.ellavia.memsvc.Group)_in.read_value(Group.class);
            return _result;
          } catch (org.omg.CORBA.portable.ApplicationException _ax) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
            String _id = _in.read_string();
            // Repository IDs map back to the declared checked exceptions; any other ID becomes an
            // UnexpectedException.
            if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
              throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0"))
              throw (CataNotFoundException)_in.read_value(CataNotFoundException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
              throw (CataSecurityException)_in.read_value(CataSecurityException.class);
            else throw new UnexpectedException(_id);
          } catch (org.omg.CORBA.portable.RemarshalException _rx) {
            // retry the request
          } finally {
            // Releases the reply on every path, including retries; _in is still null if the
            // request failed before a reply came back.
            _releaseReply(_in);
          }
        }
      } catch (SystemException _sx) {
        // CORBA system exceptions reach the caller as RemoteException subclasses.
        throw javax.rmi.CORBA.Util.mapSystemException(_sx);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGroup__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", 
        EJBAccessControlManager.class);
      // A null servant means the local call cannot go ahead; calling again re-checks isLocal and
      // may take the remote path.
      if (_so == null) 
         return getGroup(arg0, arg1, arg2);
      try {
        // Copies the arguments so that the servant gets its own objects, as it would in a remote
        // call, and cannot change the caller's.
        Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new Object[] {arg0, arg1, arg2}, _orb());
        arg0 = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
        arg1 = (java.lang.String)_arg_copies[1];
        arg2 = (java.lang.String)_arg_copies[2];
        com.ellavia.memsvc.Group __result = ((com.ellavia.memsvc.impl.EJBAccessControlManager)_so.servant).getGroup(arg0, arg1, arg2);
        // The result is copied too, so the caller and the servant never share the returned Group.
        return (com.ellavia.memsvc.Group)javax.rmi.CORBA.Util.copyObject(__result, _orb());
      } catch (Throwable _ex) {
        // The copied exception is the one checked and rethrown; anything not declared is wrapped
        // by wrapException.
        Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
        if (_exCopy instanceof com.ellavia.memsvc.CataNotFoundException)
          throw (com.ellavia.memsvc.CataNotFoundException)_exCopy;
        if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
          throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        // Always pairs with _servant_preinvoke, even when the servant throws.
        _servant_postinvoke(_so);
      }
    }
  }
  /**
   * Same pattern as getGroup; the returned Enumeration is also passed by value, so it must be
   * serializable.
   */
  public Enumeration getGroupList(CataPrincipal arg0, 
                                  OrganizationKey arg1)
    throws java.rmi.RemoteException, 
                                     CataInsufficientPrivilegeException, 
                                     CataSecurityException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        while (true) {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
            _out.write_value((Serializable)arg0, CataPrincipal.class);
            _out.write_value(arg1, OrganizationKey.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
            Enumeration _result = (java.util.Enumeration)_in.read_value(Enumeration.class);
            return _result;
          } catch (org.omg.CORBA.portable.ApplicationException _ax) {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream();
            String _id = _in.read_string();
            if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
              throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
            else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
              throw (CataSecurityException)_in.read_value(CataSecurityException.class);
            else throw new UnexpectedException(_id);
          } catch (org.omg.CORBA.portable.RemarshalException _rx) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        }
      } catch (SystemException _sx) {
        throw javax.rmi.CORBA.Util.mapSystemException(_sx);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", 
        EJBAccessControlManager.class);
      if (_so == null) 
         return getGroupList(arg0, arg1);
      try {
        // Copied for the same reason as in getGroup, so the servant cannot change the caller's
        // principal or key.
        Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new Object[] {arg0, arg1}, _orb());
        arg0 = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
        arg1 = (com.ellavia.memsvc.OrganizationKey)_arg_copies[1];
        java.util.Enumeration __result = ((com.ellavia.memsvc.impl.EJBAccessControlManager)_so.servant).getGroupList(arg0, arg1);
        return (java.util.Enumeration)javax.rmi.CORBA.Util.copyObject(__result, _orb());
      } catch (Throwable _ex) {
        Throwable _exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
        if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
          throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
        if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
          throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

public java.util.Enumeration getGroupList(com.ellavia.memsvc.CataPrincipal arg0, com.ellavia.memsvc.PersonKey arg1) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {

        // Colocated servant: call it directly on copies of the arguments.
        if (Util.isLocal(this)) {
            if(ejbAccessControlManagerClass == null)
                try { ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
            // The operation name carries the parameter types because getGroupList is overloaded.
            // It must match exactly what the server side dispatches on.
            ServantObject so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", ejbAccessControlManagerClass);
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
                if(cataPrincipalClass == null)
                    try { cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(_omg_tmp0, cataPrincipalClass);
                if(personKeyClass == null)
                    try { personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(arg1, personKeyClass);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                if(enumerationClass == null)
                    try { enumerationClass = Class.forName("java.util.Enumeration"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                java.util.Enumeration _result = (java.util.Enumeration)_in.read_value(enumerationClass);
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
                    if(cataInsufficientPrivilegeExceptionClass == null)
                        try { cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(cataInsufficientPrivilegeExceptionClass);
                }
                if(_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                    if(cataSecurityExceptionClass == null)
                        try { cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(cataSecurityExceptionClass);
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
            if(ejbAccessControlManagerClass == null)
                try { ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
            // This is a separate operation name from the two-argument overload, because its
            // signature adds ResourceKey.
            ServantObject so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__com_ellavia_memsvc_ResourceKey", ejbAccessControlManagerClass);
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
                if(cataPrincipalClass == null)
                    try { cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(_omg_tmp0, cataPrincipalClass);
                if(personKeyClass == null)
                    try { personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                _out.write_value(arg1, personKeyClass);
                if(resourceKeyClass == null)
                    try { resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                // ResourceKey goes third, after the principal and person key, which matches the
                // parameter order.
                _out.write_value(arg2, resourceKeyClass);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                if(listClass == null)
                    try { listClass = Class.forName("java.util.List"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                // The reply is read as a List here, while the two-argument overload reads an
                // Enumeration.
                java.util.List _result = (java.util.List)_in.read_value(listClass);
                return _result;
            } catch(RemarshalException _ex) {
                return getGroupList(arg0, arg1, arg2);
            } catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                if(_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                    if(cataInsufficientPrivilegeExceptionClass == null)
                        try { cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(cataInsufficientPrivilegeExceptionClass);
                }
                if(_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                    if(cataSecurityExceptionClass == null)
                        try { cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException"); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
                    throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(cataSecurityExceptionClass);
                }
                throw new UnexpectedException(_id);
            } finally {
                _releaseReply(_in);
            }
        } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
	
	/**
	 * Returns the group list for a principal and resource key. It declares the
	 * insufficient-privilege and security exceptions, alongside RemoteException.
	 */
	public java.util.List getGroupList(com.ellavia.memsvc.CataPrincipal $param0, com.ellavia.memsvc.ResourceKey $param1 )
	throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						// The operation name must match the server's name exactly. Passing true
						// means a reply is awaited.
						OutputStream out = (OutputStream) this._request("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
						// Arguments are written in declaration order, and the server reads them in
						// that same order.
						out.write_value((Serializable) $param0,
						(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.CataPrincipal.class) : cataPrincipalClass));
						out.write_value($param1,
						(resourceKeyClass == null ? (resourceKeyClass = com.ellavia.memsvc.ResourceKey.class) : resourceKeyClass));
						in = (InputStream) _invoke(out);

						return (java.util.List) in.read_value((listClass == null ? (listClass = java.util.List.class) : listClass));
						
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// the reply begins with the repository id of the thrown exception
						String _id = in.read_string();
						// Repository ids are compared exactly, so they must match the ids the
						// server writes.
						if ( _id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0") )
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value((cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = com.ellavia.memsvc.CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass));
						else if ( _id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0") )
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value((cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.CataSecurityException.class) : cataSecurityExceptionClass));
						// An id outside the declared exceptions ends up as an UnexpectedException
						// carrying that id.
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException ex ) {
						// The ORB asks for the request to be sent again. It is rebuilt from the
						// same arguments.
						return getGroupList( $param0,  $param1 );
					} finally {
						// This runs on every exit. in is still null when no reply was read.
						this._releaseReply(in);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					// CORBA system failures reach the caller as RemoteException subclasses.
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("getGroupList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", (ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = com.ellavia.memsvc.impl.EJBAccessControlManager.class) : ejbAccessControlManagerClass));
				// A null servant means the call cannot be dispatched locally right now. Calling
				// again re-checks isLocal and may take the remote path instead.
				if( so == null )
					return getGroupList( $param0,  $param1 );
				try {
					// Both arguments are copied in one call so that objects shared between them
					// stay shared in the copies. The servant then sees values rather than the
					// caller's objects, just as over the wire.
					Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{$param0, $param1}, _orb());
					com.ellavia.memsvc.CataPrincipal $param0Copy = (com.ellavia.memsvc.CataPrincipal) copies[0];
					com.ellavia.memsvc.ResourceKey $param1Copy = (com.ellavia.memsvc.ResourceKey) copies[1];
					java.util.List $result =
					((com.ellavia.memsvc.impl.EJBAccessControlManager)so.servant)
					.getGroupList($param0Copy ,  $param1Copy );
					// The result is copied too, so the caller and the servant never end up holding
					// the same objects.
					return (java.util.List)javax.rmi.CORBA.Util.copyObject($result, _orb());
				} catch (java.lang.Throwable ex) {
					// The throwable is copied before its type is tested. The tests run in the
					// order below, so a type that matches both is thrown as the first.
					Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
					else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
						throw (com.ellavia.memsvc.CataSecurityException)exCopy;
					// Any other throwable is turned into the client-side exception that
					// wrapException returns.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Pairs with the _servant_preinvoke above and runs on both success and
					// failure.
					_servant_postinvoke(so);
				}
			}
		} catch(java.lang.Throwable undeclared$) {
			// passes any throwable on unchanged
			throw rethrow$(undeclared$);
		}
	}

	public java.util.List getInfraServiceNameList(com.ellavia.memsvc.CataPrincipal $param0 )
	throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("getInfraServiceNameList", true);
						out.write_value((Serializable) $param0,
						(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.CataPrincipal.class) : cataPrincipalClass));
						in = (InputStream) _invoke(out);

						return (java.util.List) in.read_value((listClass == null ? (listClass = java.util.List.class) : listClass));
						
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// the reply begins with the repository id of the thrown exception
						String _id = in.read_string();
						if ( _id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0") )
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value((cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = com.ellavia.memsvc.CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass));
						else if ( _id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0") )
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value((cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.CataSecurityException.class) : cataSecurityExceptionClass));
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException ex ) {
						return getInfraServiceNameList( $param0 );
					} finally {
						this._releaseReply(in);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("getInfraServiceNameList", (ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = com.ellavia.memsvc.impl.EJBAccessControlManager.class) : ejbAccessControlManagerClass));
				if( so == null )
					return getInfraServiceNameList( $param0 );
				try {
					// A single argument, so copyObject is used here rather than copyObjects.
					com.ellavia.memsvc.CataPrincipal $param0Copy = (com.ellavia.memsvc.CataPrincipal) javax.rmi.CORBA.Util.copyObject($param0, _orb());
					java.util.List $result =
					((com.ellavia.memsvc.impl.EJBAccessControlManager)so.servant)
					.getInfraServiceNameList($param0Copy);
					return (java.util.List)javax.rmi.CORBA.Util.copyObject($result, _orb());
				} catch (java.lang.Throwable ex) {
					Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
					else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
						throw (com.ellavia.memsvc.CataSecurityException)exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch(java.lang.Throwable undeclared$) {
			// passes any throwable on unchanged
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same pattern as getGroupList, with an OrganizationKey and an Organization result.
	 */
	public com.ellavia.memsvc.Organization getOrganization(com.ellavia.memsvc.CataPrincipal $param0, com.ellavia.memsvc.OrganizationKey $param1 )
	throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream in = null;
					try {
						OutputStream out = (OutputStream) this._request("getOrganization", true);
						out.write_value((Serializable) $param0,
						(cataPrincipalClass == null ? (cataPrincipalClass = com.ellavia.memsvc.CataPrincipal.class) : cataPrincipalClass));
						out.write_value($param1,
						(organizationKeyClass == null ? (organizationKeyClass = com.ellavia.memsvc.OrganizationKey.class) : organizationKeyClass));
						in = (InputStream) _invoke(out);

						return (com.ellavia.memsvc.Organization) in.read_value((organizationClass == null ? (organizationClass = com.ellavia.memsvc.Organization.class) : organizationClass));
						
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (InputStream) ex.getInputStream();
						// the reply begins with the repository id of the thrown exception
						String _id = in.read_string();
						if ( _id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0") )
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value((cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = com.ellavia.memsvc.CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass));
						else if ( _id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0") )
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value((cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = com.ellavia.memsvc.CataSecurityException.class) : cataSecurityExceptionClass));
						throw new java.rmi.UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException ex ) {
						return getOrganization( $param0,  $param1 );
					} finally {
						this._releaseReply(in);
					}
				} catch(org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				ServantObject so = _servant_preinvoke("getOrganization", (ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = com.ellavia.memsvc.impl.EJBAccessControlManager.class) : ejbAccessControlManagerClass));
				if( so == null )
					return getOrganization( $param0,  $param1 );
				try {
					Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{$param0, $param1}, _orb());
					com.ellavia.memsvc.CataPrincipal $param0Copy = (com.ellavia.memsvc.CataPrincipal) copies[0];
					com.ellavia.memsvc.OrganizationKey $param1Copy = (com.ellavia.memsvc.OrganizationKey) copies[1];
					com.ellavia.memsvc.Organization $result =
					((com.ellavia.memsvc.impl.EJBAccessControlManager)so.servant)
					.getOrganization($param0Copy ,  $param1Copy );
					return (com.ellavia.memsvc.Organization)javax.rmi.CORBA.Util.copyObject($result, _orb());
				} catch (java.lang.Throwable ex) {
					Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
					else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
						throw (com.ellavia.memsvc.CataSecurityException)exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		} catch(java.lang.Throwable undeclared$) {
			// passes any throwable on unchanged
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Remote callers get the key over IIOP. Co-located callers call the servant directly with
     * copied arguments and result.
     */
    @Override
    public OrganizationKey getOrganizationKey(final CataPrincipal cataPrincipal, final String orgName)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            // The choice between wire call and local call is made on every call, so a retried call
            // may take the other path.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA_2_3.portable.OutputStream out
                                = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getOrganizationKey", true);
                        // write_value takes a Serializable, so the principal is cast for
                        // marshalling. The Class argument names the declared type the receiver
                        // expects.
                        out.write_value((Serializable) cataPrincipal, cataPrincipalClass == null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass);
                        out.write_value(orgName, stringClass == null ? (stringClass = String.class) : stringClass);
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (OrganizationKey) in.read_value(organizationKeyClass == null ? (organizationKeyClass = OrganizationKey.class) : organizationKeyClass);
                    } catch (ApplicationException appEx) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        // A user exception reply starts with its repository ID, which picks the
                        // exception type to unmarshal from the rest of the stream.
                        final String msg = in.read_string();
                        if (msg.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                            throw (CataInsufficientPrivilegeException) in.read_value(cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass);
                        if (msg.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                            throw (CataSecurityException) in.read_value(cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass);
                        // An ID matching neither declared exception is reported as
                        // UnexpectedException carrying that ID.
                        throw new UnexpectedException(msg);
                    } catch (RemarshalException rm) {
                        // The ORB asked for the request to be sent again. The call restarts from
                        // scratch and builds a new request.
                        return getOrganizationKey(cataPrincipal, orgName);
                    } finally {
                        // This runs on success, failure and retry alike. in is still null when
                        // _invoke threw before any reply stream was obtained.
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions surface to callers as RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // The servant can only be used between this call and the matching
                // _servant_postinvoke.
                final ServantObject so = this._servant_preinvoke("getOrganizationKey", ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass);
                // A null servant means the local call cannot be made now. Re-entering the method
                // checks isLocal again and may fall back to a remote call.
                if (so == null) {
                    return getOrganizationKey(cataPrincipal, orgName);
                }

                try {
                    // Both arguments are copied in one call, so objects shared between them stay
                    // shared in the copies. The servant never sees the caller's own instances.
                    final Object[] copies = Util.copyObjects(new Object[]{cataPrincipal, orgName}, this._orb());
                    // The result is copied too, so the caller cannot change state held by the
                    // servant.
                    return (OrganizationKey) Util.copyObject(((EJBAccessControlManager) so.servant).getOrganizationKey((CataPrincipal) copies[0], (String) copies[1]), this._orb());
                } catch (Throwable ex) {
                    // The exception is copied like any other return value before it is thrown to
                    // the caller.
                    final Throwable tmpEx = (Throwable) Util.copyObject(ex, this._orb());
                    if (tmpEx instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException) tmpEx;
                    if (tmpEx instanceof CataSecurityException) throw (CataSecurityException) tmpEx;
                    // Anything other than the two declared exceptions is wrapped instead of being
                    // thrown as is.
                    throw Util.wrapException(tmpEx);
                } finally {
                    // Every non-null preinvoke is matched here, even when the servant throws.
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable from either path ends here before leaving the method.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This follows the same remote/local scheme as getOrganizationKey, with a single argument.
     */
    @Override
    public Enumeration getOrganizationList(final CataPrincipal cataPrincipal)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA_2_3.portable.OutputStream out
                                = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getOrganizationList", true);
                        out.write_value((Serializable) cataPrincipal, cataPrincipalClass == null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass);
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (Enumeration) in.read_value(enumerationClass == null ? (enumerationClass = Enumeration.class) : enumerationClass);
                    } catch (ApplicationException appEx) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        final String msg = in.read_string();
                        if (msg.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                            throw (CataInsufficientPrivilegeException) in.read_value(cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass);
                        if (msg.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                            throw (CataSecurityException) in.read_value(cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass);
                        throw new UnexpectedException(msg);
                    } catch (RemarshalException rm) {
                        // The request is sent again as a new call with the same principal.
                        return getOrganizationList(cataPrincipal);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("getOrganizationList", ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass);
                if (so == null) {
                    return getOrganizationList(cataPrincipal);
                }

                try {
                    // Only one argument, so it is copied alone. The returned Enumeration is copied
                    // before the caller sees it.
                    return (Enumeration) Util.copyObject(((EJBAccessControlManager) so.servant).getOrganizationList((CataPrincipal) Util.copyObject(cataPrincipal, this._orb())), this._orb());
                } catch (Throwable ex) {
                    final Throwable tmpEx = (Throwable) Util.copyObject(ex, this._orb());
                    if (tmpEx instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException) tmpEx;
                    if (tmpEx instanceof CataSecurityException) throw (CataSecurityException) tmpEx;
                    throw Util.wrapException(tmpEx);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This follows the same scheme as getOrganizationKey, with a ResourceKey argument and a
     * Resource result.
     */
    public Resource getParentResource(final CataPrincipal cataPrincipal, final ResourceKey key)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA_2_3.portable.OutputStream out
                                = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getParentResource", true);
                        out.write_value((Serializable) cataPrincipal, cataPrincipalClass == null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass);
                        out.write_value(key, resourceKeyClass == null ? (resourceKeyClass = ResourceKey.class) : resourceKeyClass);
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (Resource) in.read_value(resourceClass == null ? (resourceClass = Resource.class) : resourceClass);
                    } catch (ApplicationException appEx) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        final String msg = in.read_string();
                        if (msg.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                            throw (CataInsufficientPrivilegeException) in.read_value(cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass);
                        if (msg.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                            throw (CataSecurityException) in.read_value(cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass);
                        throw new UnexpectedException(msg);
                    } catch (RemarshalException rm) {
                        return getParentResource(cataPrincipal, key);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                final ServantObject so = this._servant_preinvoke("getParentResource", ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass);
                if (so == null) {
                    return getParentResource(cataPrincipal, key);
                }

                try {
                    // Principal and key are copied together, so shared references between them are
                    // kept in the copies.
                    final Object[] copies = Util.copyObjects(new Object[]{cataPrincipal, key}, this._orb());
                    return (Resource) Util.copyObject(((EJBAccessControlManager) so.servant).getParentResource((CataPrincipal) copies[0], (ResourceKey) copies[1]), this._orb());
                } catch (Throwable ex) {
                    final Throwable tmpEx = (Throwable) Util.copyObject(ex, this._orb());
                    if (tmpEx instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException) tmpEx;
                    if (tmpEx instanceof CataSecurityException) throw (CataSecurityException) tmpEx;
                    throw Util.wrapException(tmpEx);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public CataPrincipal getPrincipal(CataPrincipal principal, PersonKey key) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
    try {
      if(!Util.isLocal(this)) {
        // Remote call through the ORB
        try {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
            // The operation name has to match the name the server side dispatches on. The true
            // flag means a reply is expected.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", true);
            Class cls = cataPrincipalClass;
            if(cls == null)
              try {
                // Class objects are looked up once and cached in the static fields. Concurrent
                // first calls resolve the same Class, so racing writes do no harm.
                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception) {
                // A missing class means the deployment is broken, so it is raised as an Error
                // rather than a checked exception.
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
              }
            cataPrincipalClass = cls;
            // Sent as a value type, so CataPrincipal must be Serializable or this cast fails.
            out.write_value((Serializable)principal, cls);
            cls = personKeyClass;
            if(cls == null)
              try {
                cls = Class.forName("com.ellavia.memsvc.PersonKey");
              } catch (ClassNotFoundException classnotfoundexception1) {
                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
              }
            personKeyClass = cls;
            out.write_value(key, cls);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            if(cataPrincipalClass == null) {
              Class cls1;
              try {
                cls1 = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception2) {
                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
              }
              cataPrincipalClass = cls1;
            }
            return (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass);
          } catch (ApplicationException applicationexception) {
            in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
            // The repository id comes first in the reply and picks which exception type to read.
            // The exception value follows it.
            String exceptionId = in.read_string();
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class cls2;
              if(cataInsufficientPrivilegeExceptionClass == null) {
                try {
                  cls2 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException classnotfoundexception3) {
                  throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                }
                cataInsufficientPrivilegeExceptionClass = cls2;
              }
              throw (CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass);
            } 
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
              Class cls3;
              if(cataSecurityExceptionClass == null) {
                try {
                  cls3 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                } catch (ClassNotFoundException classnotfoundexception4) {
                  throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                }
                cataSecurityExceptionClass = cls3;
              }
              throw (CataSecurityException)in.read_value(cataSecurityExceptionClass);
            } 
            else {
              // An id matching neither declared exception is reported as UnexpectedException
              // carrying that id.
              throw new UnexpectedException(exceptionId);
            }
          } catch (RemarshalException remarshalexception) {
            // The ORB asked for the request to be sent again. The recursive call restarts from the
            // isLocal check, so a retry can land on the local path.
            return getPrincipal(principal, key);
          } finally {
            // Releases the reply stream on every exit, including after an application exception
            // has been read from it.
            _releaseReply(in);
          }
        } catch (SystemException systemexception) {
          // CORBA system exceptions surface to callers as RMI exceptions, keeping the
          // RemoteException contract.
          throw Util.mapSystemException(systemexception);
        }
      }
      // Local call straight to the servant, with arguments and results copied
      Class cls = ejbAccessControlManagerClass;
      if(cls == null) {
        try {
          cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException classnotfoundexception) {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        ejbAccessControlManagerClass = cls;
      }
      ServantObject servantobject;
      servantobject = _servant_preinvoke("getPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey", cls);
      boolean flag = servantobject == null;
      // No servant was handed back, so it cannot be called in-process. Recursing re-runs the
      // isLocal check and normally falls to the remote path.
      if(flag)
        return getPrincipal(principal, key);
      try {
        Object copies[] = {
          principal, key
        };
        // Both arguments are copied in one call so the servant gets by-value copies, the same as
        // over the wire, and cannot change the caller's objects.
        copies = Util.copyObjects(copies, _orb());
        CataPrincipal cataprincipal = (CataPrincipal)copies[0];
        PersonKey personkey = (PersonKey)copies[1];
        CataPrincipal result = ((EJBAccessControlManager)servantobject.servant).getPrincipal(cataprincipal, personkey);
        // The result is copied too, so the caller never holds an object the servant still refers
        // to.
        CataPrincipal cataprincipal1 = (CataPrincipal)Util.copyObject(result, _orb());
        CataPrincipal cataprincipal2 = cataprincipal1;
        return cataprincipal2;
      } catch (Throwable throwable) {
        // Exceptions are copied like results. The two declared types are rethrown as they are;
        // anything else goes to Util.wrapException.
        Object exceptionCopy = Util.copyObject(throwable, _orb());
        if(exceptionCopy instanceof CataInsufficientPrivilegeException)
          throw (CataInsufficientPrivilegeException)exceptionCopy;
        if(exceptionCopy instanceof CataSecurityException)
          throw (CataSecurityException)exceptionCopy;
        else
          throw Util.wrapException((Throwable)exceptionCopy);
      } finally {
        // Must run on every path once _servant_preinvoke returned a servant, or that servant is
        // not released.
        _servant_postinvoke(servantobject);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
}

/**
 * String overload of getPrincipal. The name travels as a wide-string value, as the operation name
 * shows, and the call goes through the same remote and local paths.
 */
public CataPrincipal getPrincipal(CataPrincipal principal, String name) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
    try {
      if(!Util.isLocal(this)) {
        // Remote call through the ORB
        try {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", true);
            Class cls = cataPrincipalClass;
            if(cls == null)
              try {
                cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception) {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
              }
            cataPrincipalClass = cls;
            out.write_value((Serializable)principal, cls);
            cls = stringClass;
            if(cls == null)
              try {
                cls = Class.forName("java.lang.String");
              } catch (ClassNotFoundException classnotfoundexception1) {
                throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
              }
            stringClass = cls;
            out.write_value(name, cls);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            if(cataPrincipalClass == null) {
              Class cls1;
              try {
                cls1 = Class.forName("com.ellavia.memsvc.CataPrincipal");
              } catch (ClassNotFoundException classnotfoundexception2) {
                throw new NoClassDefFoundError(classnotfoundexception2.getMessage());
              }
              cataPrincipalClass = cls1;
            }
            return (com.ellavia.memsvc.CataPrincipal) in.read_value(cataPrincipalClass);
          } catch (ApplicationException applicationexception) {
            in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
            String exceptionId = in.read_string();
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
              Class cls2;
              if(cataInsufficientPrivilegeExceptionClass == null) {
                try {
                  cls2 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                } catch (ClassNotFoundException classnotfoundexception3) {
                  throw new NoClassDefFoundError(classnotfoundexception3.getMessage());
                }
                cataInsufficientPrivilegeExceptionClass = cls2;
              }
              throw (CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass);
            } 
            if(exceptionId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
              Class cls3;
              if(cataSecurityExceptionClass == null) {
                try {
                  cls3 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                } catch (ClassNotFoundException classnotfoundexception4) {
                  throw new NoClassDefFoundError(classnotfoundexception4.getMessage());
                }
                cataSecurityExceptionClass = cls3;
              }
              throw (CataSecurityException)in.read_value(cataSecurityExceptionClass);
            } 
            else {
              throw new UnexpectedException(exceptionId);
            }
          } catch (RemarshalException remarshalexception) {
            return getPrincipal(principal, name);
          } finally {
            _releaseReply(in);
          }
        } catch (SystemException systemexception) {
          throw Util.mapSystemException(systemexception);
        }
      }
      // Local call straight to the servant, with arguments and results copied
      Class cls = ejbAccessControlManagerClass;
      if(cls == null) {
        try {
          cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
        } catch (ClassNotFoundException classnotfoundexception) {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        ejbAccessControlManagerClass = cls;
      }
      ServantObject servantobject;
      servantobject = _servant_preinvoke("getPrincipal__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue", cls);
      boolean flag = servantobject == null;
      if(flag)
        return getPrincipal(principal, name);
      try {
        Object copies[] = {
          principal, name
        };
        copies = Util.copyObjects(copies, _orb());
        CataPrincipal cataprincipal = (CataPrincipal)copies[0];
        String nameCopy = (String)copies[1];
        CataPrincipal result = ((EJBAccessControlManager)servantobject.servant).getPrincipal(cataprincipal, nameCopy);
        CataPrincipal cataprincipal1 = (CataPrincipal)Util.copyObject(result, _orb());
        CataPrincipal cataprincipal2 = cataprincipal1;
        return cataprincipal2;
      } catch (Throwable throwable) {
        Object exceptionCopy = Util.copyObject(throwable, _orb());
        if(exceptionCopy instanceof CataInsufficientPrivilegeException)
          throw (CataInsufficientPrivilegeException)exceptionCopy;
        if(exceptionCopy instanceof CataSecurityException)
          throw (CataSecurityException)exceptionCopy;
        else
          throw Util.wrapException((Throwable)exceptionCopy);
      } finally {
        _servant_postinvoke(servantobject);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
}

	/**
	 * Class objects are loaded by name on first use and cached in these fields, shared by both
	 * methods; a missing class is rethrown as NoClassDefFoundError.
	 */
	/**
	 * Cached Class objects, filled on first use and shared by both methods.
	 */
	static Class ejbAccessControlManagerClass;

	static Class cataPrincipalClass;

	static Class groupKeyClass;

	static Class cataInsufficientPrivilegeExceptionClass;

	static Class cataSecurityExceptionClass;

	static Class organizationKeyClass;

	static Class enumerationClass;

	static Class listClass;

	public Enumeration getPrincipalList(CataPrincipal arg0, GroupKey arg1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// The operation name carries the argument types because getPrincipalList is
					// overloaded. It must match the server side exactly, or the request reaches no
					// method. The true flag means a reply is expected.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", true);

					// write args
					Class _arg0_util_cls = cataPrincipalClass;
					// Classes are looked up lazily and cached in the static fields without
					// locking. A race between threads only repeats the lookup. A missing class
					// becomes NoClassDefFoundError, since the method cannot declare
					// ClassNotFoundException.
					if (_arg0_util_cls == null) {
						try {
							_arg0_util_cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						cataPrincipalClass = _arg0_util_cls;
					}
					_out.write_value((Serializable) arg0, _arg0_util_cls);
					Class _arg1_util_cls = groupKeyClass;
					if (_arg1_util_cls == null) {
						try {
							_arg1_util_cls = Class.forName("com.ellavia.memsvc.GroupKey");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						groupKeyClass = _arg1_util_cls;
					}
					_out.write_value(arg1, _arg1_util_cls);

					// invoke
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					Class enumeration_util_cls = enumerationClass;
					if (enumeration_util_cls == null) {
						try {
							enumeration_util_cls = Class.forName("java.util.Enumeration");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						enumerationClass = enumeration_util_cls;
					}
					Enumeration $result = (Enumeration) in.read_value(enumeration_util_cls);
					return $result;
				} catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// The reply starts with the exception's repository id. Java-to-IDL mapping
					// turns an "Exception" suffix into "Ex", so these ids differ from the Java
					// class names.
					String _id = in.read_string();
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						Class _CataInsufficientPrivilegeEx_util_cls = cataInsufficientPrivilegeExceptionClass;
						if (_CataInsufficientPrivilegeEx_util_cls == null) {
							try {
								_CataInsufficientPrivilegeEx_util_cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataInsufficientPrivilegeExceptionClass = _CataInsufficientPrivilegeEx_util_cls;
						}
						throw (CataInsufficientPrivilegeException) in.read_value(_CataInsufficientPrivilegeEx_util_cls);
					} else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						Class _CataSecurityEx_util_cls = cataSecurityExceptionClass;
						if (_CataSecurityEx_util_cls == null) {
							try {
								_CataSecurityEx_util_cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataSecurityExceptionClass = _CataSecurityEx_util_cls;
						}
						throw (CataSecurityException) in.read_value(_CataSecurityEx_util_cls);
					} else {
						// Any id other than the two declared exceptions surfaces as
						// UnexpectedException carrying that id.
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _exception) {
					// A RemarshalException asks for the request to be sent again, so the whole
					// call is repeated and every argument is marshalled afresh. The recursion has
					// no bound of its own.
					return getPrincipalList(arg0, arg1);
				} finally {
					// Releases the reply stream on every exit, including when in is still null
					// because no reply was read.
					_releaseReply(in);
				}
			} catch (SystemException ex) {
				// CORBA system exceptions reach the caller as the matching RemoteException.
				throw Util.mapSystemException(ex);
			}
		} else {
			Class _cls = ejbAccessControlManagerClass;
			if (_cls == null) {
				try {
					_cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ejbAccessControlManagerClass = _cls;
			}
			ServantObject _so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", _cls);
			// A null servant means the colocated call cannot go ahead, so the method is called
			// again and Util.isLocal is rechecked, which may take the remote path.
			if (_so == null)
				return getPrincipalList(arg0, arg1);
			try {
				Object args[] = new Object[2];
				args[0] = arg0;
				args[1] = arg1;
				// Arguments are copied together through the ORB so the local servant gets
				// pass-by-value semantics like a remote caller and cannot change the caller's
				// objects. One copyObjects call keeps references shared between arguments shared
				// in the copies.
				Object _arg_copies[] = Util.copyObjects(args, _orb());
				arg0 = (CataPrincipal) _arg_copies[0];
				arg1 = (GroupKey) _arg_copies[1];
				Enumeration $result = ((EJBAccessControlManager) _so.servant).getPrincipalList(arg0, arg1);
				// The result is copied too, so the caller never holds the servant's own object.
				return (Enumeration) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				// Thrown exceptions are copied as well. Only the two declared exceptions are
				// rethrown as they are; anything else goes through Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				// Must run on every exit to pair with _servant_preinvoke, including when the
				// servant throws.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Same flow as the two-argument overload, with an OrganizationKey as a third argument and a
	 * List as the result.
	 */
	public java.util.List getPrincipalList(CataPrincipal arg0, GroupKey arg1, OrganizationKey arg2) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey", true);

					// write args
					Class _arg0_util_cls = cataPrincipalClass;
					if (_arg0_util_cls == null) {
						try {
							_arg0_util_cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						cataPrincipalClass = _arg0_util_cls;
					}
					_out.write_value((Serializable) arg0, _arg0_util_cls);
					Class _arg1_util_cls = groupKeyClass;
					if (_arg1_util_cls == null) {
						try {
							_arg1_util_cls = Class.forName("com.ellavia.memsvc.GroupKey");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						groupKeyClass = _arg1_util_cls;
					}
					_out.write_value(arg1, _arg1_util_cls);
					Class _arg2_util_cls = organizationKeyClass;
					if (_arg2_util_cls == null) {
						try {
							_arg2_util_cls = Class.forName("com.ellavia.memsvc.OrganizationKey");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						organizationKeyClass = _arg2_util_cls;
					}
					_out.write_value(arg2, _arg2_util_cls);

					// invoke
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					Class list_util_cls = listClass;
					if (list_util_cls == null) {
						try {
							list_util_cls = Class.forName("java.util.List");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						listClass = list_util_cls;
					}
					java.util.List $result = (java.util.List) in.read_value(list_util_cls);
					return $result;
				} catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String _id = in.read_string();
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						Class _CataInsufficientPrivilegeEx_util_cls = cataInsufficientPrivilegeExceptionClass;
						if (_CataInsufficientPrivilegeEx_util_cls == null) {
							try {
								_CataInsufficientPrivilegeEx_util_cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataInsufficientPrivilegeExceptionClass = _CataInsufficientPrivilegeEx_util_cls;
						}
						throw (CataInsufficientPrivilegeException) in.read_value(_CataInsufficientPrivilegeEx_util_cls);
					} else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						Class _CataSecurityEx_util_cls = cataSecurityExceptionClass;
						if (_CataSecurityEx_util_cls == null) {
							try {
								_CataSecurityEx_util_cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataSecurityExceptionClass = _CataSecurityEx_util_cls;
						}
						throw (CataSecurityException) in.read_value(_CataSecurityEx_util_cls);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _exception) {
					return getPrincipalList(arg0, arg1, arg2);
				} finally {
					_releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			Class _cls = ejbAccessControlManagerClass;
			if (_cls == null) {
				try {
					_cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ejbAccessControlManagerClass = _cls;
			}
			ServantObject _so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_OrganizationKey", _cls);
			if (_so == null)
				return getPrincipalList(arg0, arg1, arg2);
			try {
				Object args[] = new Object[3];
				args[0] = arg0;
				args[1] = arg1;
				args[2] = arg2;
				Object _arg_copies[] = Util.copyObjects(args, _orb());
				arg0 = (CataPrincipal) _arg_copies[0];
				arg1 = (GroupKey) _arg_copies[1];
				arg2 = (OrganizationKey) _arg_copies[2];
				java.util.List $result = ((EJBAccessControlManager) _so.servant).getPrincipalList(arg0, arg1, arg2);
				return (java.util.List) Util.copyObject($result, _orb());
			} catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException) exCopy;
				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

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
                    out.write_value((Serializable)principal, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = CataPrincipal.class));
                    out.write_value(organizationKey, organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = OrganizationKey.class));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    Enumeration result = (Enumeration)in.read_value(enumerationClass != null ? enumerationClass : (enumerationClass = Enumeration.class));
                    Enumeration enumeration = result;
                    return enumeration;
                }
                catch(ApplicationException applicationException) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                    String id = in.read_string();
                    // The repository ID picks which declared exception to unmarshal. Any other ID
                    // becomes an UnexpectedException.
                    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        throw (CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass != null ? cataInsufficientPrivilegeExceptionClass : (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class));
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        throw (CataSecurityException)in.read_value(cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = CataSecurityException.class));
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
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", ejbAccessControlManagerClass != null ? ejbAccessControlManagerClass : (ejbAccessControlManagerClass = EJBAccessControlManager.class));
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
                    out.write_value((Serializable)principal, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = CataPrincipal.class));
                    out.write_value(resourceKey, resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = ResourceKey.class));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    List result = (List)in.read_value(listClass != null ? listClass : (listClass = List.class));
                    List list = result;
                    return list;
                }
                catch(ApplicationException applicationException) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                    String id = in.read_string();
                    if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                        throw (CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass != null ? cataInsufficientPrivilegeExceptionClass : (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class));
                    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                        throw (CataSecurityException)in.read_value(cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = CataSecurityException.class));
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
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", ejbAccessControlManagerClass != null ? ejbAccessControlManagerClass : (ejbAccessControlManagerClass = EJBAccessControlManager.class));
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

    public List
    getPrincipalList(CataPrincipal client, ResourceKey resourceKey, GroupKey id) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataInvalidDataException, CataSecurityException
    {
        // Each call checks again whether the target is co-located, so the same stub can take the
        // local path on one call and the remote path on the next.
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey", 
                                                  EJBAccessControlManager.class);
            if (null == so) {
                // A null servant means the local call cannot be served here. Calling this method
                // again repeats the locality check, which can send the call down the remote path.
                return getPrincipalList(client, resourceKey, id);
            }
            try {
                // The arguments are copied together so that shared references among them are kept.
                // The servant never sees the caller's own objects, which keeps the pass-by-value
                // behaviour of a remote call.
                Object copy[] = Util.copyObjects(new Object[] {client, resourceKey, id}, _orb());
                client = (CataPrincipal) copy[0];
                resourceKey = (ResourceKey) copy[1];
                id = (GroupKey) copy[2];
                List _ret = ((EJBAccessControlManager) so.servant).getPrincipalList(client, resourceKey, id);
                // The result is copied too, so the caller and the servant never share the returned
                // list.
                return (List) Util.copyObject(_ret, _orb());
            } catch (Throwable t) {
                // The exception is copied before it is checked. Declared application exceptions
                // are rethrown as they are, and anything else goes through Util.wrapException.
                t = (Throwable) Util.copyObject(t, _orb());
                if (t instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) t;
                } else if (t instanceof CataNotFoundException) {
                    throw (CataNotFoundException) t;
                } else if (t instanceof CataInvalidDataException) {
                    throw (CataInvalidDataException) t;
                } else if (t instanceof CataSecurityException) {
                    throw (CataSecurityException) t;
                } else {
                    throw Util.wrapException(t);
                }
            } finally {
                // This is paired with _servant_preinvoke and must run on every exit, including
                // thrown exceptions.
                _servant_postinvoke(so);
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The overloads share one method name, so the argument-type suffix in this
                    // operation name is what tells the server which one to call. It must match on
                    // both sides, and true asks for a reply.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey", true);
                    // Arguments must be written in the same order the server reads them: client,
                    // resourceKey, then id.
                    _out.write_value((java.io.Serializable) client, CataPrincipal.class);
                    _out.write_value(resourceKey, ResourceKey.class);
                    _out.write_value(id, GroupKey.class);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.util.List _ret = (java.util.List) _in.read_value(java.util.List.class);
                    return _ret;
                } catch(ApplicationException _ax) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
                    // The repository id written first in the reply tells which declared exception
                    // follows. An id not listed here becomes an UnexpectedException.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        throw (CataNotFoundException)_in.read_value(CataNotFoundException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInvalidDataEx:1.0")) {
                        throw (CataInvalidDataException)_in.read_value(CataInvalidDataException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        throw (CataSecurityException)_in.read_value(CataSecurityException.class);
                    }
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // The ORB asked for the request to be sent again, so the whole call restarts,
                    // including the locality check.
                    return getPrincipalList(client, resourceKey, id);
                } finally {
                    // The reply stream is released on every path, including exceptions and the
                    // retry.
                    _releaseReply(_in);
                }
            } catch (SystemException _sx) {
                // CORBA system exceptions are turned into RemoteException types for the caller.
                throw Util.mapSystemException(_sx);
            }
        } // end of remote call handling
    }
    
    /**
     * This overload takes a key set and returns a map. It declares only two application
     * exceptions, so only those are rethrown as they are.
     */
    public java.util.Map
    getPrincipalList(CataPrincipal client, ResourceKey resourceKey, java.util.Set keySet) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set", 
                                                  EJBAccessControlManager.class);
            if (null == so) {
                return getPrincipalList(client, resourceKey, keySet);
            }
            try {
                Object copy[] = Util.copyObjects(new Object[] {client, resourceKey, keySet}, _orb());
                client = (CataPrincipal) copy[0];
                resourceKey = (ResourceKey) copy[1];
                keySet = (java.util.Set) copy[2];
                java.util.Map _ret = ((EJBAccessControlManager) so.servant).getPrincipalList(client, resourceKey, keySet);
                return (java.util.Map) Util.copyObject(_ret, _orb());
            } catch (Throwable t) {
                t = (Throwable) Util.copyObject(t, _orb());
                if (t instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) t;
                } else if (t instanceof CataSecurityException) {
                    throw (CataSecurityException) t;
                } else {
                    throw Util.wrapException(t);
                }
            } finally {
                _servant_postinvoke(so);
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__java_util_Set", true);
                    _out.write_value((java.io.Serializable) client, CataPrincipal.class);
                    _out.write_value(resourceKey, ResourceKey.class);
                    _out.write_value((java.io.Serializable) keySet, java.util.Set.class);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.util.Map _ret = (java.util.Map) _in.read_value(java.util.Map.class);
                    return _ret;
                } catch(ApplicationException _ax) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        throw (CataInsufficientPrivilegeException)_in.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        throw (CataSecurityException)_in.read_value(CataSecurityException.class);
                    }
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    return getPrincipalList(client, resourceKey, keySet);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sx) {
                throw Util.mapSystemException(_sx);
            }
        } // end of remote call handling
    }

	public java.util.List getPrincipalList(com.ellavia.memsvc.CataPrincipal p1, java.util.Set p2, boolean p3, com.ellavia.memsvc.OrganizationKey p4)
		throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataSecurityException {

		// Util.isLocal picks the path: a remote servant gets an IIOP request, while a servant in
		// this ORB is called directly with copied arguments.
		if (!Util.isLocal(this)) {
			try {
				// A RemarshalException means the request must be built and sent again, so the loop
				// restarts from a new request stream.
				while (true) {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// This operation name must match exactly the name the server dispatches
						// on, with its encoded parameter types.
						org.omg.CORBA_2_3.portable.OutputStream out =
							(org.omg.CORBA_2_3.portable.OutputStream) _request("getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey", true);

						// Arguments are written in the order the server reads them; reordering
						// these writes breaks the call.
						out.write_value((Serializable) p1, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = CataPrincipal.class));
						out.write_value((Serializable) p2, setClass != null ? setClass : (setClass = Set.class));
						out.write_boolean(p3);
						out.write_value(p4, organizationKeyClass != null ? organizationKeyClass : (organizationKeyClass = OrganizationKey.class));

						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						return (java.util.List) in.read_value(listClass != null ? listClass : (listClass = List.class));

					} catch (ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						// An application exception reply starts with the repository ID; any ID
						// other than the two declared ones becomes an UnexpectedException.
						String id = in.read_string();
						if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass != null ? cataInsufficientPrivilegeExceptionClass : (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class));
						if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value(cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = CataSecurityException.class));
						throw new UnexpectedException(id);

					} catch (RemarshalException rm) {
						continue;

					} finally {
						// The reply is released on every exit, including after a retry; in is
						// still null if no reply arrived.
						_releaseReply(in);
					}
				} // end while loop
			} catch (SystemException ex) {
				// CORBA system exceptions reach the caller as the mapped RemoteException.
				throw Util.mapSystemException(ex);
			}
		}

		else {
			ServantObject so = _servant_preinvoke("getPrincipalList__com_ellavia_memsvc_CataPrincipal__java_util_Set__boolean__com_ellavia_memsvc_OrganizationKey", ejbAccessControlManagerClass != null ? ejbAccessControlManagerClass : (ejbAccessControlManagerClass = EJBAccessControlManager.class));
			// A null servant means a direct call is not possible now, so calling the method again
			// repeats the locality check.
			if (so == null)
				return getPrincipalList(p1, p2, p3, p4);

			try {
				// Only three slots are needed because the boolean p3 is passed by value; copying
				// the objects together keeps references shared between them.
				Object[] args = new Object[3];
				args[0] = p1;
				args[1] = p2;
				args[2] = p4;
				Object copies[] = Util.copyObjects(args, _orb());
				p1 = (com.ellavia.memsvc.CataPrincipal) copies[0];
				p2 = (java.util.Set) copies[1];
				p4 = (com.ellavia.memsvc.OrganizationKey) copies[2];
				java.util.List result = ((EJBAccessControlManager)so.servant).getPrincipalList(p1, p2, p3, p4);
				// The result is copied so the caller never shares objects with the servant.
				return (java.util.List) Util.copyObject(result, _orb());
			} catch (Throwable e) {
				// The exception is copied as well; anything not declared is rethrown through
				// Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(e, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)exCopy;

				throw Util.wrapException(exCopy);
			} finally {
				// Every successful _servant_preinvoke is paired with this call, even when the
				// servant throws.
				_servant_postinvoke(so);
			}

		}
	}

	public java.lang.String getPrivileges(com.ellavia.memsvc.CataPrincipal p1, com.ellavia.memsvc.CataPrincipal p2, com.ellavia.memsvc.ResourceKey p3)
		throws java.rmi.RemoteException,com.ellavia.memsvc.CataInsufficientPrivilegeException,com.ellavia.memsvc.CataSecurityException {

		if (!Util.isLocal(this)) {
			try {
				while (true) {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream out =
							(org.omg.CORBA_2_3.portable.OutputStream) _request("getPrivileges", true);

						out.write_value((Serializable) p1, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = CataPrincipal.class));
						out.write_value((Serializable) p2, cataPrincipalClass != null ? cataPrincipalClass : (cataPrincipalClass = CataPrincipal.class));
						out.write_value(p3, resourceKeyClass != null ? resourceKeyClass : (resourceKeyClass = ResourceKey.class));

						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						return (java.lang.String) in.read_value(stringClass != null ? stringClass : (stringClass = String.class));

					} catch (ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
						if (id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
							throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(cataInsufficientPrivilegeExceptionClass != null ? cataInsufficientPrivilegeExceptionClass : (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class));
						if (id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
							throw (com.ellavia.memsvc.CataSecurityException)in.read_value(cataSecurityExceptionClass != null ? cataSecurityExceptionClass : (cataSecurityExceptionClass = CataSecurityException.class));
						throw new UnexpectedException(id);

					} catch (RemarshalException rm) {
						continue;

					} finally {
						_releaseReply(in);
					}
				} // end while loop
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		}

		else {
			ServantObject so = _servant_preinvoke("getPrivileges", ejbAccessControlManagerClass != null ? ejbAccessControlManagerClass : (ejbAccessControlManagerClass = EJBAccessControlManager.class));
			if (so == null)
				return getPrivileges(p1, p2, p3);

			try {
				Object[] args = new Object[3];
				args[0] = p1;
				args[1] = p2;
				args[2] = p3;
				Object copies[] = Util.copyObjects(args, _orb());
				p1 = (com.ellavia.memsvc.CataPrincipal) copies[0];
				p2 = (com.ellavia.memsvc.CataPrincipal) copies[1];
				p3 = (com.ellavia.memsvc.ResourceKey) copies[2];
				java.lang.String result = ((EJBAccessControlManager)so.servant).getPrivileges(p1, p2, p3);
				// The String result is returned without a copy.
				return result;
			} catch (Throwable e) {
				Throwable exCopy = (Throwable) Util.copyObject(e, _orb());
				if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
				if (exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)exCopy;

				throw Util.wrapException(exCopy);
			} finally {
				_servant_postinvoke(so);
			}

		}
	}

	// IDL operations
	public Map getPrivilegesBatch(CataPrincipal principal, CataPrincipal subject, Set resources) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
	{
		try
		{
			// A collocated call still copies its arguments, result and exceptions, so caller and
			// servant never share mutable objects. This keeps the same by-value semantics as a
			// remote call.
			if (Util.isLocal(this))
			{
				Class cls = ejbAccessControlManagerClass;
				if (cls == null)
				{
					try
					{
						cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
					}
					catch (ClassNotFoundException e)
					{
						// A missing class is a deployment error, so it surfaces as an Error, not a
						// checked exception.
						throw new NoClassDefFoundError(e.getMessage());
					}
					ejbAccessControlManagerClass = cls;
				}
				ServantObject so = _servant_preinvoke("getPrivilegesBatch", cls);
				// No servant was obtained for this operation, so the call starts over through this
				// method.
				if (so == null)
				{
					return getPrivilegesBatch(principal, subject, resources);
				}
				try
				{
					// copy arguments
					Object[] args = Util.copyObjects(new Object[] { principal, subject, resources }, _orb());
					principal = (CataPrincipal)args[0];
					subject = (CataPrincipal)args[1];
					resources = (Set)args[2];
					Map result = ((EJBAccessControlManager)so.servant).getPrivilegesBatch(principal, subject, resources);
					return (Map)Util.copyObject(result, _orb());
				}
				catch (Throwable ex)
				{
					// The exception is copied before it is rethrown, as the arguments are. Only
					// the two declared types keep their own type.
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof CataInsufficientPrivilegeException)
					{
						throw (CataInsufficientPrivilegeException)exCopy;
					}
					else if (exCopy instanceof CataSecurityException)
					{
						throw (CataSecurityException)exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					// This must pair with the preinvoke on every exit path, including a thrown
					// exception.
					_servant_postinvoke(so);
				}
			}
			try
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try
				{
					// The operation name must match the one the server dispatches on.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getPrivilegesBatch", true);
					Class principalType = cataPrincipalClass;
					if (principalType == null)
					{
						try
						{
							principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						cataPrincipalClass = principalType;
					}
					// Arguments are written in parameter order: principal, subject, resources. The
					// server reads them in the same order. A null argument passes the cast and is
					// sent as a null value.
					_out.write_value((Serializable)principal, principalType);
					_out.write_value((Serializable)subject, principalType);
					Class setType = setClass;
					if (setType == null)
					{
						try
						{
							setType = Class.forName("java.util.Set");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						setClass = setType;
					}
					_out.write_value((Serializable)resources, setType);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					Class mapType = mapClass;
					if (mapType == null)
					{
						try
						{
							mapType = Class.forName("java.util.Map");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						mapClass = mapType;
					}
					return (Map)_in.read_value(mapType);
				}
				catch (ApplicationException _ex)
				{
					// The reply body begins with the exception's repository id and is followed by
					// its value. The id must be read first.
					_in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					String _id = _in.read_string();
					// The ids must match the server's strings exactly. Any other id becomes an
					// UnexpectedException.
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
					{
						Class exType = cataInsufficientPrivilegeExceptionClass;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataInsufficientPrivilegeExceptionClass = exType;
						}
						throw (CataInsufficientPrivilegeException)_in.read_value(exType);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
					{
						Class exType = cataSecurityExceptionClass;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataSecurityExceptionClass = exType;
						}
						throw (CataSecurityException)_in.read_value(exType);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _rm)
				{
					// The ORB asked for the request to be sent again. The whole request is rebuilt
					// from the unchanged arguments.
					return getPrivilegesBatch(principal, subject, resources);
				}
				finally
				{
					// This runs on every path, even when _in is still null because the call failed
					// before a reply arrived.
					_releaseReply(_in);
				}
			}
			catch (SystemException ex)
			{
				// Converts CORBA system exceptions into the matching RemoteException types.
				throw Util.mapSystemException(ex);
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	public Resource getResource(CataPrincipal subject, ResourceKey resourceKey) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
	{
		try
		{
			if (Util.isLocal(this))
			{
				Class cls = ejbAccessControlManagerClass;
				if (cls == null)
				{
					try
					{
						cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
					}
					catch (ClassNotFoundException e)
					{
						throw new NoClassDefFoundError(e.getMessage());
					}
					ejbAccessControlManagerClass = cls;
				}
				// This name carries both parameter types and must match the server's name exactly.
				// The remote request below uses the same name.
				ServantObject so = _servant_preinvoke("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", cls);
				if (so == null)
				{
					return getResource(subject, resourceKey);
				}
				try
				{
					// copy arguments
					Object[] args = Util.copyObjects(new Object[] { subject, resourceKey }, _orb());
					subject = (CataPrincipal)args[0];
					resourceKey = (ResourceKey)args[1];
					Resource result = ((EJBAccessControlManager)so.servant).getResource(subject, resourceKey);
					return (Resource)Util.copyObject(result, _orb());
				}
				catch (Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if (exCopy instanceof CataInsufficientPrivilegeException)
					{
						throw (CataInsufficientPrivilegeException)exCopy;
					}
					else if (exCopy instanceof CataSecurityException)
					{
						throw (CataSecurityException)exCopy;
					}
					throw Util.wrapException(exCopy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
			try
			{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
					Class principalType = cataPrincipalClass;
					if (principalType == null)
					{
						try
						{
							principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						cataPrincipalClass = principalType;
					}
					// The arguments are subject, then resourceKey, in the order the server reads
					// them.
					_out.write_value((Serializable)subject, principalType);
					Class resourceKeyType = resourceKeyClass;
					if (resourceKeyType == null)
					{
						try
						{
							resourceKeyType = Class.forName("com.ellavia.memsvc.ResourceKey");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						resourceKeyClass = resourceKeyType;
					}
					_out.write_value(resourceKey, resourceKeyType);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					Class resourceType = resourceClass;
					if (resourceType == null)
					{
						try
						{
							resourceType = Class.forName("com.ellavia.memsvc.Resource");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}
						resourceClass = resourceType;
					}
					return (Resource)_in.read_value(resourceType);
				}
				catch (ApplicationException _ex)
				{
					_in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
					{
						Class exType = cataInsufficientPrivilegeExceptionClass;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataInsufficientPrivilegeExceptionClass = exType;
						}
						throw (CataInsufficientPrivilegeException)_in.read_value(exType);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
					{
						Class exType = cataSecurityExceptionClass;
						if (exType == null)
						{
							try
							{
								exType = Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e)
							{
								throw new NoClassDefFoundError(e.getMessage());
							}
							cataSecurityExceptionClass = exType;
						}
						throw (CataSecurityException)_in.read_value(exType);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException _rm)
				{
					return getResource(subject, resourceKey);
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

    public Resource getResource(CataPrincipal principal, ResourceKey resourceKey, String name) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            // When the servant is local, calls skip the wire but still copy arguments and results,
            // so callers keep pass-by-value semantics.
            if (Util.isLocal(this)) {
                Class cls = ejbAccessControlManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbAccessControlManagerClass = cls;
                }
                // The operation name encodes the full parameter list so the two getResource
                // overloads stay distinct. It must match the server-side name exactly.
                ServantObject so = _servant_preinvoke("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue", cls);
                // Null means the servant cannot be used locally right now. Calling the method
                // again re-checks isLocal and may fall through to the remote path.
                if (so == null) {
                    return getResource(principal, resourceKey, name);
                }
                try {
                    // Arguments are copied together so references shared between them stay shared
                    // in the copies. The servant then cannot mutate the caller's objects.
                    Object[] args = Util.copyObjects(new Object[]{principal, resourceKey, name}, _orb());
                    // The result is copied too, so the caller never holds the servant's own
                    // instance.
                    return (Resource) Util.copyObject(((EJBAccessControlManager) so.servant).getResource((CataPrincipal) args[0], (ResourceKey) args[1], (String) args[2]), _orb());
                } catch (Throwable exc) {
                    // Exceptions are copied like return values. Only the two declared checked
                    // types are rethrown unchanged, and everything else goes through
                    // Util.wrapException.
                    Throwable exCopy = (Throwable) Util.copyObject(exc, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw ((CataInsufficientPrivilegeException) exCopy);
                    }
                    if (exCopy instanceof CataSecurityException) {
                        throw ((CataSecurityException) exCopy);
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // Must pair with every successful _servant_preinvoke, including when the
                    // servant throws.
                    _servant_postinvoke(so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // True requests a reply. The arguments must be written in the same order
                        // the server reads them: principal, resource key, name.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue", true);
                        Class cls2 = cataPrincipalClass;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            cataPrincipalClass = cls2;
                        }
                        // write_value takes a Serializable, so a principal that is not
                        // serializable fails here with ClassCastException.
                        _out.write_value((Serializable) principal, cls2);
                        Class cls3 = resourceKeyClass;
                        if (cls3 == null) {
                            try {
                                cls3 = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e3) {
                                throw new NoClassDefFoundError(e3.getMessage());
                            }
                            resourceKeyClass = cls3;
                        }
                        _out.write_value(resourceKey, cls3);
                        Class cls4 = stringClass;
                        if (cls4 == null) {
                            try {
                                cls4 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e4) {
                                throw new NoClassDefFoundError(e4.getMessage());
                            }
                            stringClass = cls4;
                        }
                        // The String is sent as a value type, which lets a null name travel.
                        _out.write_value(name, cls4);
                        // _in stays null when anything before this point throws, and the finally
                        // block still passes it to _releaseReply.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        Class cls5 = resourceClass;
                        if (cls5 == null) {
                            try {
                                cls5 = Class.forName("com.ellavia.memsvc.Resource");
                            } catch (ClassNotFoundException e5) {
                                throw new NoClassDefFoundError(e5.getMessage());
                            }
                            resourceClass = cls5;
                        }
                        return (Resource) _in.read_value(cls5);
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        // A user exception reply starts with the repository id, and the exception
                        // value follows it on the same stream.
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i2 = _in;
                            Class cls6 = cataInsufficientPrivilegeExceptionClass;
                            if (cls6 == null) {
                                try {
                                    cls6 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e6) {
                                    throw new NoClassDefFoundError(e6.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = cls6;
                            }
                            throw ((CataInsufficientPrivilegeException) _i2.read_value(cls6));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i3 = _in;
                            Class cls7 = cataSecurityExceptionClass;
                            if (cls7 == null) {
                                try {
                                    cls7 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e7) {
                                    throw new NoClassDefFoundError(e7.getMessage());
                                }
                                cataSecurityExceptionClass = cls7;
                            }
                            throw ((CataSecurityException) _i3.read_value(cls7));
                        } else {
                            // An id other than the two declared exceptions is reported as
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // The ORB asked for the request to be sent again. Recursing rebuilds the
                        // whole request from the original arguments.
                        return getResource(principal, resourceKey, name);
                    } finally {
                        // Runs on success, user exception and remarshal alike, so the reply stream
                        // is always handed back.
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions are turned into the matching RemoteException
                    // subclasses.
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared$) {
            // Any throwable that escapes the branches above is passed to rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload keyed by a query string and expression instead of a ResourceKey. Local and remote
     * handling match the other getResource, and only the wire signature and arguments differ.
     */
    public Resource getResource(CataPrincipal principal, String queryString, String queryExpression) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (Util.isLocal(this)) {
                Class cls = ejbAccessControlManagerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbAccessControlManagerClass = cls;
                }
                // The distinct name with two WStringValue parameters is what lets the server pick
                // this overload over the ResourceKey one.
                ServantObject so = _servant_preinvoke("getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", cls);
                if (so == null) {
                    // The retry repeats the local/remote decision with the same arguments.
                    return getResource(principal, queryString, queryExpression);
                }
                try {
                    Object[] args = Util.copyObjects(new Object[]{principal, queryString, queryExpression}, _orb());
                    return (Resource) Util.copyObject(((EJBAccessControlManager) so.servant).getResource((CataPrincipal) args[0], (String) args[1], (String) args[2]), _orb());
                } catch (Throwable exc) {
                    Throwable exCopy = (Throwable) Util.copyObject(exc, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw ((CataInsufficientPrivilegeException) exCopy);
                    }
                    if (exCopy instanceof CataSecurityException) {
                        throw ((CataSecurityException) exCopy);
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getResource__com_ellavia_memsvc_CataPrincipal__CORBA_WStringValue__CORBA_WStringValue", true);
                        Class cls2 = cataPrincipalClass;
                        if (cls2 == null) {
                            try {
                                cls2 = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            cataPrincipalClass = cls2;
                        }
                        // Write order here is principal, queryString, queryExpression, and the
                        // server must read them back in that order.
                        _out.write_value((Serializable) principal, cls2);
                        Class cls3 = stringClass;
                        if (cls3 == null) {
                            try {
                                cls3 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e3) {
                                throw new NoClassDefFoundError(e3.getMessage());
                            }
                            stringClass = cls3;
                        }
                        _out.write_value(queryString, cls3);
                        // Both query parameters share the cached String class.
                        Class cls4 = stringClass;
                        if (cls4 == null) {
                            try {
                                cls4 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e4) {
                                throw new NoClassDefFoundError(e4.getMessage());
                            }
                            stringClass = cls4;
                        }
                        _out.write_value(queryExpression, cls4);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        Class cls5 = resourceClass;
                        if (cls5 == null) {
                            try {
                                cls5 = Class.forName("com.ellavia.memsvc.Resource");
                            } catch (ClassNotFoundException e5) {
                                throw new NoClassDefFoundError(e5.getMessage());
                            }
                            resourceClass = cls5;
                        }
                        return (Resource) _in.read_value(cls5);
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i2 = _in;
                            Class cls6 = cataInsufficientPrivilegeExceptionClass;
                            if (cls6 == null) {
                                try {
                                    cls6 = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e6) {
                                    throw new NoClassDefFoundError(e6.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = cls6;
                            }
                            throw ((CataInsufficientPrivilegeException) _i2.read_value(cls6));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            org.omg.CORBA_2_3.portable.InputStream _i3 = _in;
                            Class cls7 = cataSecurityExceptionClass;
                            if (cls7 == null) {
                                try {
                                    cls7 = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e7) {
                                    throw new NoClassDefFoundError(e7.getMessage());
                                }
                                cataSecurityExceptionClass = cls7;
                            }
                            throw ((CataSecurityException) _i3.read_value(cls7));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // The retry re-marshals all three arguments from scratch.
                        return getResource(principal, queryString, queryExpression);
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public LinkedList getResourceList(CataPrincipal accessPrincipal, CataPrincipal bizPrincipal, ResourceKey rtKey, String selectorList, int type) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal((Stub) this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The operation name must match the server's name exactly. It carries the
                        // parameter types because getResourceList is overloaded, and the other
                        // overload uses a different name.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long", true);
                        // The server reads arguments in this same order: accessPrincipal,
                        // bizPrincipal, rtKey, selectorList, then type. Reordering or retyping any
                        // write breaks the call.
                        _out.write_value((Serializable) accessPrincipal, (cataPrincipalClass == null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass));
                        _out.write_value((Serializable) bizPrincipal, (cataPrincipalClass == null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass));
                        _out.write_value(rtKey, (resourceKeyClass == null ? (resourceKeyClass = ResourceKey.class) : resourceKeyClass));
                        _out.write_value(selectorList, (stringClass == null ? (stringClass = String.class) : stringClass));
                        _out.write_long(type);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                        return (LinkedList) _in.read_value((linkedListClass == null ? (linkedListClass = LinkedList.class) : linkedListClass));
                    } catch (ApplicationException _ex) {
                        // A declared exception arrives as a repository id followed by its value.
                        // The id must be read first to choose the type to unmarshal.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            throw (CataInsufficientPrivilegeException) _in.read_value((cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            throw (CataSecurityException) _in.read_value((cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass));
                        } else {
                            // Any id not listed becomes an UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // The ORB asked for the request to be sent again, so the call repeats with
                        // the same arguments. There is no retry limit.
                        return getResourceList(accessPrincipal, bizPrincipal, rtKey, selectorList, type);
                    } finally {
                        // This runs on every path, including when no reply was read and _in is
                        // still null.
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    // CORBA system failures reach the caller as RemoteException subclasses.
                    throw Util.mapSystemException(_ex);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__CORBA_WStringValue__long", (ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass));
                // A null servant means local dispatch is unavailable for this call, so the whole
                // method runs again from the top.
                if (_so == null) {
                    return getResourceList(accessPrincipal, bizPrincipal, rtKey, selectorList, type);
                }
                try {
                    Object[] _args = new Object[4];
                    _args[0] = accessPrincipal;
                    _args[1] = bizPrincipal;
                    _args[2] = rtKey;
                    _args[3] = selectorList;
                    // Copying the arguments keeps pass-by-value semantics in-process, so the
                    // servant cannot mutate the caller's objects. The primitive type needs no
                    // copy, which is why the array has four slots for five parameters.
                    Object _arg_copies[] = Util.copyObjects(_args, this._orb());
                    accessPrincipal = ((CataPrincipal) _arg_copies[0]);
                    bizPrincipal = ((CataPrincipal) _arg_copies[1]);
                    rtKey = ((ResourceKey) _arg_copies[2]);
                    selectorList = ((String) _arg_copies[3]);
                    LinkedList _result = ((EJBAccessControlManager) _so.servant).getResourceList(accessPrincipal, bizPrincipal, rtKey, selectorList, type);
                    // The result is copied before it is returned, so later changes on either side
                    // stay separate.
                    return (LinkedList) Util.copyObject(_result, this._orb());
                } catch (Throwable throwable) {
                    // The exception is copied, just as the result is, so the caller never shares
                    // objects with the servant.
                    Throwable _ex = (Throwable) Util.copyObject(throwable, this._orb());
                    if (_ex instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) _ex;
                    } else if (_ex instanceof CataSecurityException) {
                        throw (CataSecurityException) _ex;
                    } else {
                        // Anything other than the two declared exceptions reaches the caller as a
                        // RemoteException.
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    // This must pair with every successful _servant_preinvoke, whether the servant
                    // returned or threw.
                    this._servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Enumeration getResourceList(CataPrincipal accessPrincipal, OrganizationKey orgKey) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal((Stub) this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // This overload has its own name. It must stay different from the
                        // five-argument form.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
                        _out.write_value((Serializable) accessPrincipal, (cataPrincipalClass == null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass));
                        _out.write_value(orgKey, (organizationKeyClass == null ? (organizationKeyClass = OrganizationKey.class) : organizationKeyClass));
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
                        return (Enumeration) _in.read_value((enumerationClass == null ? (enumerationClass = Enumeration.class) : enumerationClass));
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            throw (CataInsufficientPrivilegeException) _in.read_value((cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass));
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            throw (CataSecurityException) _in.read_value((cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass));
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        return getResourceList(accessPrincipal, orgKey);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", (ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass));
                if (_so == null) {
                    return getResourceList(accessPrincipal, orgKey);
                }
                try {
                    Object[] _args = new Object[2];
                    _args[0] = accessPrincipal;
                    _args[1] = orgKey;
                    // Both arguments are objects, so both are copied before the servant sees them.
                    Object _arg_copies[] = Util.copyObjects(_args, this._orb());
                    accessPrincipal = ((CataPrincipal) _arg_copies[0]);
                    orgKey = ((OrganizationKey) _arg_copies[1]);
                    Enumeration _result = ((EJBAccessControlManager) _so.servant).getResourceList(accessPrincipal, orgKey);
                    return (Enumeration) Util.copyObject(_result, this._orb());
                } catch (Throwable throwable) {
                    Throwable _ex = (Throwable) Util.copyObject(throwable, this._orb());
                    if (_ex instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException) _ex;
                    } else if (_ex instanceof CataSecurityException) {
                        throw (CataSecurityException) _ex;
                    } else {
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public List getResourceList(com.ellavia.memsvc.CataPrincipal cataprincipal, com.ellavia.memsvc.PersonKey personkey, java.util.Set set, String s)
        throws RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
    {
        List _result = null;
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try
                {
                    // This operation name picks out the Set overload. It must match the name the
                    // server side dispatches on, or the call will not reach this method.
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__java_util_Set__CORBA_WStringValue", true);
                    // write_value takes a Serializable, so a principal that does not implement it
                    // fails here with ClassCastException before anything is sent.
                    Serializable serializablePrincipal = (Serializable)cataprincipal;
                    _output.write_value(serializablePrincipal, CataPrincipal.class);
                    // The arguments are written in parameter order, and the receiver reads them
                    // back in that order. Reordering these writes corrupts the request.
                    _output.write_value(personkey, PersonKey.class);
                    Serializable serializableSet = (Serializable)set;
                    _output.write_value(serializableSet, Set.class);
                    _output.write_value(s, String.class);

                    // This sends the request and blocks until the reply arrives. Declared
                    // exceptions come back as ApplicationException, and a request to resend comes
                    // back as RemarshalException.
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);

                    _result = (List)_input.read_value(List.class);
                    List list = _result;
                    return list;
                }
                catch(ApplicationException _exception)
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exid = _input.read_string();
                    // The repository ids are compared exactly as written. An id that matches
                    // neither check becomes an UnexpectedException carrying that id.
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_input.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataSecurityException)_input.read_value(CataSecurityException.class);
                    } else
                    {
                        throw new UnexpectedException(_exid);
                    }
                }
                catch(RemarshalException _exception)
                {
                    // The call is rebuilt and sent again from scratch, because the request already
                    // marshalled cannot be reused.
                    List retried = getResourceList(cataprincipal, personkey, set, s);
                    return retried;
                }
                finally
                {
                    // This runs on every path, including thrown exceptions. When no reply was
                    // read, _input is still null.
                    _releaseReply(_input);
                }
            }
            catch(SystemException _exception)
            {
                // CORBA system exceptions are turned into RemoteException subtypes, so callers
                // only see the declared exception types.
                throw Util.mapSystemException(_exception);
            }
        } else
        {
			EJBAccessControlManager _servant;

            Stub _self = this;
            // The same operation name is used for the local dispatch. A null result means the
            // servant cannot be called directly, so the method falls back to calling itself again.
            ServantObject _so = _self._servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__java_util_Set__CORBA_WStringValue", EJBAccessControlManager.class);
            if(_so == null)
            {
                List fallback = getResourceList(cataprincipal, personkey, set, s);
                return fallback;
            }
            _servant = (EJBAccessControlManager)_so.servant;
            try
            {
                Object _arguments[] = new Object[4];
                _arguments[0] = cataprincipal;
                _arguments[1] = personkey;
                _arguments[2] = set;
                _arguments[3] = s;
                // All the arguments are copied in one call, so objects they share stay shared in
                // the copies. The servant then cannot change the caller's objects, which keeps
                // pass-by-value behaviour the same as a remote call.
                Object _copy[] = Util.copyObjects(_arguments, _self._orb());
                com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal)_copy[0];
                com.ellavia.memsvc.PersonKey _personkey = (com.ellavia.memsvc.PersonKey)_copy[1];
                java.util.Set _set = (java.util.Set)_copy[2];
                String _s = (String)_copy[3];
                _result = _servant.getResourceList(_cataprincipal, _personkey, _set, _s);
                // The result is copied so the caller never holds the servant's own list.
                List copied = (List)Util.copyObject(_result, _self._orb());
                return copied;
            }
            catch(Throwable _exception)
            {
                // Exceptions are copied as well. The two declared types are rethrown as they are,
                // and anything else is wrapped by Util.
                Throwable _exception_copy = (Throwable)Util.copyObject(_exception, _self._orb());
                if(_exception_copy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exception_copy;
                } else
                if(_exception_copy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exception_copy;
                } else
                {
                    throw Util.wrapException(_exception_copy);
                }
            }
            finally
            {
                // This always pairs with the successful _servant_preinvoke above, even when the
                // servant throws.
                _self._servant_postinvoke(_so);
            }
        }
    }

    /**
     * This is the boolean overload. It has its own operation name and the same exception handling
     * as the Set version.
     */
    public List getResourceList(com.ellavia.memsvc.CataPrincipal cataprincipal, com.ellavia.memsvc.PersonKey personkey, boolean flag, String s)
        throws RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
    {
        List _result = null;
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue", true);
                    Serializable serializablePrincipal = (Serializable)cataprincipal;

                    _output.write_value(serializablePrincipal, CataPrincipal.class);

                    _output.write_value(personkey, PersonKey.class);

                    // The flag goes out as a primitive, not as a value type, so it can never be
                    // null on the wire.
                    _output.write_boolean(flag);

                    _output.write_value(s, String.class);

                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);

                    _result = (List)_input.read_value(List.class);

                    List list = _result;
                    return list;
                }
                catch(ApplicationException _exception)
                {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _exid = _input.read_string();
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_input.read_value(CataInsufficientPrivilegeException.class);
                    }
                    if(_exid.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        throw (com.ellavia.memsvc.CataSecurityException)_input.read_value(CataSecurityException.class);
                    } else
                    {
                        throw new UnexpectedException(_exid);
                    }
                }
                catch(RemarshalException _exception)
                {
                    List retried = getResourceList(cataprincipal, personkey, flag, s);
                    return retried;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            catch(SystemException _exception)
            {
                throw Util.mapSystemException(_exception);
            }
        } else
        {
			EJBAccessControlManager _servant;

            Stub _self = this;
            ServantObject _so = _self._servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue", EJBAccessControlManager.class);
            if(_so == null)
            {
                List fallback = getResourceList(cataprincipal, personkey, flag, s);
                return fallback;
            }

            _servant = (EJBAccessControlManager)_so.servant;
            try
            {
                // Only three slots are needed because the boolean is a primitive. It is passed to
                // the servant directly without copying.
                Object _arguments[] = new Object[3];
                _arguments[0] = cataprincipal;
                _arguments[1] = personkey;
                _arguments[2] = s;
                Object _copy[] = Util.copyObjects(_arguments, _self._orb());
                com.ellavia.memsvc.CataPrincipal _cataprincipal = (com.ellavia.memsvc.CataPrincipal)_copy[0];
                com.ellavia.memsvc.PersonKey _personkey = (com.ellavia.memsvc.PersonKey)_copy[1];
                String _s = (String)_copy[2];
                _result = _servant.getResourceList(_cataprincipal, _personkey, flag, _s);
                List copied = (List)Util.copyObject(_result, _self._orb());
                return copied;
            }
            catch(Throwable _exception)
            {
                Throwable _exception_copy = (Throwable)Util.copyObject(_exception, _self._orb());
                if(_exception_copy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exception_copy;
                } else
                if(_exception_copy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exception_copy;
                } else
                {
                    throw Util.wrapException(_exception_copy);
                }
            }
            finally
            {
                _self._servant_postinvoke(_so);
            }
        }
    }

	static Class resourceKeyClass = null;
	static Class stringClass = null;
	static Class insufficientPrivilegeClass = null;
	static Class securityExceptionClass = null;
	static Class personKeyClass = null;

	/**
	 * Remote calls marshal the arguments in declaration order; local calls hand copies straight to
	 * the servant. Both paths surface only the two declared application exceptions by type.
	 */
	public java.util.List getResourceList(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.PersonKey grantee, boolean includeGroupGrants, java.lang.String resourceType, boolean includeGrantedResources) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
	{
		try {
		// The remote branch returns or throws on every path, so only local calls reach the servant
		// code below.
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// The operation name must match the server's mangled name exactly, including
					// the WStringValue for the String argument. The true flag means a reply is
					// expected.
					org.omg.CORBA_2_3.portable.OutputStream _out_stream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue__boolean", true);
					if (cataPrincipalClass==null) {
						try {
							cataPrincipalClass = java.lang.Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value((Serializable) principal, cataPrincipalClass);
					if (personKeyClass==null) {
						try {
							personKeyClass = java.lang.Class.forName("com.ellavia.memsvc.PersonKey");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value(grantee, personKeyClass);
					// The primitives go between the values in signature order; the server reads
					// them back in this same order.
					_out_stream.write_boolean(includeGroupGrants);
					if (stringClass==null) {
						try {
							stringClass = java.lang.Class.forName("java.lang.String");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value(resourceType, stringClass);
					_out_stream.write_boolean(includeGrantedResources);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					if (listClass==null) {
						try {
							listClass = java.lang.Class.forName("java.util.List");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					java.util.List $result = (java.util.List) _in_stream.read_value(listClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					// The reply starts with the exception's repository id. The exception body
					// follows it in the same stream, so the id must be read first.
					String _id = _in_stream.read_string();
					
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						if (insufficientPrivilegeClass==null) {
							try {
								insufficientPrivilegeClass = java.lang.Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in_stream.read_value(insufficientPrivilegeClass);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						if (securityExceptionClass==null) {
							try {
								securityExceptionClass = java.lang.Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataSecurityException)_in_stream.read_value(securityExceptionClass);
					}
					// Any repository id not listed above becomes an UnexpectedException carrying
					// that id.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _ex) {
					// the request has to be sent again
					return getResourceList(principal, grantee, includeGroupGrants, resourceType, includeGrantedResources);
				} finally {
					// _in_stream is still null here if the failure came before a reply was
					// received.
					_releaseReply(_in_stream);
				}
			} catch (SystemException ex) {
				// CORBA system exceptions are mapped to RemoteException subclasses for the caller.
				throw Util.mapSystemException(ex);
			}
		} else {
			if (ejbAccessControlManagerClass==null) {
				try {
					ejbAccessControlManagerClass = java.lang.Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_PersonKey__boolean__CORBA_WStringValue__boolean", ejbAccessControlManagerClass);
		// With no colocated servant the call is retried. The retry checks isLocal again and may
		// then take the remote path.
		if (_so == null)
			return getResourceList(principal, grantee, includeGroupGrants, resourceType, includeGrantedResources);
		try {
			com.ellavia.memsvc.CataPrincipal principalCopy;
			com.ellavia.memsvc.PersonKey granteeCopy;
			java.lang.String resourceTypeCopy;
			{
				// Only the object arguments are copied, in one call, so references shared between
				// them stay shared in the copies. The booleans are passed as they are.
				java.lang.Object _arg_copies[] = new java.lang.Object[3];
				_arg_copies[0] = principal;
				_arg_copies[1] = grantee;
				_arg_copies[2] = resourceType;
				_arg_copies = Util.copyObjects(_arg_copies, _orb());
				principalCopy = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
				granteeCopy = (com.ellavia.memsvc.PersonKey)_arg_copies[1];
				resourceTypeCopy = (java.lang.String)_arg_copies[2];
			}
			java.util.List $result = ((EJBAccessControlManager)_so.servant).getResourceList(principalCopy, granteeCopy, includeGroupGrants, resourceTypeCopy, includeGrantedResources);
			// The result is copied too, so the caller and the servant never share a mutable list.
			return (java.util.List)Util.copyObject($result, _orb());
		} catch (java.lang.Throwable _ex) {
			{
				java.lang.Throwable _exCopy;
				// Exceptions are copied before they are rethrown, so the local path behaves like
				// the remote one.
				_exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
				if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
				if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
				// Anything other than the two declared exceptions is wrapped by
				// Util.wrapException.
				throw Util.wrapException(_exCopy);
			}
		} finally {
			// This must follow every successful _servant_preinvoke, including when the servant
			// throws.
			_servant_postinvoke(_so);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Same protocol as the five-argument overload, with a ResourceKey argument and an Enumeration
	 * result.
	 */
	public java.util.Enumeration getResourceList(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resourceKey) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException
	{
		try {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in_stream = null;
				try {
					// This operation name differs from the other overload's only in its argument
					// part; both must stay distinct and match the server.
					org.omg.CORBA_2_3.portable.OutputStream _out_stream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", true);
					if (cataPrincipalClass==null) {
						try {
							cataPrincipalClass = java.lang.Class.forName("com.ellavia.memsvc.CataPrincipal");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value((Serializable) principal, cataPrincipalClass);
					if (resourceKeyClass==null) {
						try {
							resourceKeyClass = java.lang.Class.forName("com.ellavia.memsvc.ResourceKey");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					_out_stream.write_value(resourceKey, resourceKeyClass);
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out_stream);
					if (enumerationClass==null) {
						try {
							enumerationClass = java.lang.Class.forName("java.util.Enumeration");
						}
						catch (ClassNotFoundException e) {
							throw new java.lang.NoClassDefFoundError(e.getMessage());
						}
					}
					java.util.Enumeration $result = (java.util.Enumeration) _in_stream.read_value(enumerationClass);
					return $result;
				} catch (ApplicationException _ex) {
					_in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
					String _id = _in_stream.read_string();
					
					if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
						if (insufficientPrivilegeClass==null) {
							try {
								insufficientPrivilegeClass = java.lang.Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in_stream.read_value(insufficientPrivilegeClass);
					}
					else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
						if (securityExceptionClass==null) {
							try {
								securityExceptionClass = java.lang.Class.forName("com.ellavia.memsvc.CataSecurityException");
							}
							catch (ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						throw (com.ellavia.memsvc.CataSecurityException)_in_stream.read_value(securityExceptionClass);
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _ex) {
					// the request has to be sent again
					return getResourceList(principal, resourceKey);
				} finally {
					_releaseReply(_in_stream);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			if (ejbAccessControlManagerClass==null) {
				try {
					ejbAccessControlManagerClass = java.lang.Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey", ejbAccessControlManagerClass);
		// With no colocated servant the call is retried. The retry checks isLocal again and may
		// then take the remote path.
		if (_so == null)
			return getResourceList(principal, resourceKey);
		try {
			com.ellavia.memsvc.CataPrincipal principalCopy;
			com.ellavia.memsvc.ResourceKey resourceKeyCopy;
			{
				java.lang.Object _arg_copies[] = new java.lang.Object[2];
				_arg_copies[0] = principal;
				_arg_copies[1] = resourceKey;
				_arg_copies = Util.copyObjects(_arg_copies, _orb());
				principalCopy = (com.ellavia.memsvc.CataPrincipal)_arg_copies[0];
				resourceKeyCopy = (com.ellavia.memsvc.ResourceKey)_arg_copies[1];
			}
			java.util.Enumeration $result = ((EJBAccessControlManager)_so.servant).getResourceList(principalCopy, resourceKeyCopy);
			// The copied Enumeration is detached from the servant's own state.
			return (java.util.Enumeration)Util.copyObject($result, _orb());
		} catch (java.lang.Throwable _ex) {
			{
				java.lang.Throwable _exCopy;
				_exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
				if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
					throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
				if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
					throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
				throw Util.wrapException(_exCopy);
			}
		} finally {
			_servant_postinvoke(_so);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    /**
     * This looks up resources for a principal, resource key and person key. A remote call is
     * marshalled over IIOP; a co-located call goes directly to the servant with copied arguments
     * and result.
     */
    public Enumeration getResourceList(CataPrincipal $ID, ResourceKey $ID_1, PersonKey $ID_2) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try {
            // This decides per call between the marshalled path and the direct servant path.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        // The operation name carries the parameter types so the server can tell
                        // the two getResourceList overloads apart. It must match the receiving
                        // side exactly. Passing true means a reply is expected.
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                // A missing class is treated as a linkage failure, an Error,
                                // rather than a checked exception.
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The cast to Serializable selects the write_value(Serializable, Class)
                        // overload, so the principal is written as a value of declared type
                        // CataPrincipal.
                        $out.write_value((Serializable)$ID, cataPrincipalClass);
                        if (resourceKeyClass == null) {
                            try {
                                resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_1, resourceKeyClass);
                        if (personKeyClass == null) {
                            try {
                                personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_2, personKeyClass);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        if (enumerationClass == null) {
                            try {
                                enumerationClass = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The enumeration comes back as a value typed by the interface, so its
                        // concrete class must be loadable on this side.
                        Enumeration $result = (Enumeration)$in.read_value(enumerationClass);
                        return $result;
                    } catch (ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                        // The repository ID comes before the exception value in the reply stream,
                        // so it must be read first to pick the class to unmarshal.
                        String $_id = $in.read_string();
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)$in.read_value(cataInsufficientPrivilegeExceptionClass);
                        }
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException)$in.read_value(cataSecurityExceptionClass);
                        }
                        else
                            throw new UnexpectedException($_id);
                    } catch (RemarshalException $ex) {
                        // The ORB asks for the request to be sent again by throwing
                        // RemarshalException, so the call recurses with the same arguments and
                        // starts over. Recursion stops only when a reply, an exception or a local
                        // dispatch ends the call.
                        return getResourceList($ID, $ID_1, $ID_2);
                    } finally {
                        // This runs on every path out of the remote call. $in is still null if the
                        // request failed before a reply arrived.
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    // CORBA system exceptions coming from the request or reply are turned into
                    // RemoteException types here. The local branch is outside this handler.
                    throw Util.mapSystemException($ex);
                }
            }
            else {
                if (ejbAccessControlManagerClass == null) {
                    try {
                        ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                // _servant_preinvoke returns null when the co-located servant cannot be used for
                // this operation. The call then recurses, and Util.isLocal is checked again,
                // possibly sending it over the wire.
                ServantObject $so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", ejbAccessControlManagerClass);
                if ($so == null)
                    return getResourceList($ID, $ID_1, $ID_2);
                try {
                    Object args[] = new Object[3];
                    args[0] = $ID;
                    args[1] = $ID_1;
                    args[2] = $ID_2;
                    // The arguments are copied as one array so that references shared between them
                    // stay shared in the copies. This keeps pass-by-value behaviour even though no
                    // marshalling takes place.
                    args = Util.copyObjects(args, _orb());
                    $ID = (CataPrincipal)args[0];
                    $ID_1 = (ResourceKey)args[1];
                    $ID_2 = (PersonKey)args[2];
                    Enumeration $result = ((EJBAccessControlManager) $so.servant).getResourceList($ID, $ID_1, $ID_2);
                    // The result is copied so the caller cannot change objects still referenced by
                    // the servant.
                    $result = (Enumeration)Util.copyObject($result, _orb());
                    return $result;
                } catch (Throwable $ex) {
                    // The exception is copied like any result, so the caller never holds the
                    // servant's own object. Only the two declared exceptions pass through
                    // unchanged; anything else goes through Util.wrapException.
                    $ex = (Throwable)Util.copyObject($ex, _orb());
                    if ($ex instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException)$ex;
                    if ($ex instanceof CataSecurityException)
                        throw (CataSecurityException)$ex;
                    else
                        throw Util.wrapException($ex);
                } finally {
                    // This pairs with _servant_preinvoke and runs on every path out of the local
                    // call, including thrown exceptions.
                    _servant_postinvoke($so);
                }
            }
        } catch (Throwable undeclared$) {
            // Every Throwable from either branch, including the declared exceptions, is passed to
            // rethrow$ and its result is thrown.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This works the same as the three-argument overload but adds a String, written as a value of
     * type String.
     */
    public Enumeration getResourceList(CataPrincipal $ID, ResourceKey $ID_1, PersonKey $ID_2, String $ID_3) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
    {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue", true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value((Serializable)$ID, cataPrincipalClass);
                        if (resourceKeyClass == null) {
                            try {
                                resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_1, resourceKeyClass);
                        if (personKeyClass == null) {
                            try {
                                personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        $out.write_value($ID_2, personKeyClass);
                        if (stringClass == null) {
                            try {
                                stringClass = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Here the String is written as a value typed String, which the operation
                        // name reflects with its wide-string suffix.
                        $out.write_value($ID_3, stringClass);
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        if (enumerationClass == null) {
                            try {
                                enumerationClass = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        Enumeration $result = (Enumeration)$in.read_value(enumerationClass);
                        return $result;
                    } catch (ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                        String $_id = $in.read_string();
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)$in.read_value(cataInsufficientPrivilegeExceptionClass);
                        }
                        if ($_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException)$in.read_value(cataSecurityExceptionClass);
                        }
                        else
                            throw new UnexpectedException($_id);
                    } catch (RemarshalException $ex) {
                        return getResourceList($ID, $ID_1, $ID_2, $ID_3);
                    } finally {
                        _releaseReply($in);
                    }
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                }
            }
            else {
                if (ejbAccessControlManagerClass == null) {
                    try {
                        ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject $so = _servant_preinvoke("getResourceList__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__CORBA_WStringValue", ejbAccessControlManagerClass);
                if ($so == null)
                    return getResourceList($ID, $ID_1, $ID_2, $ID_3);
                try {
                    Object args[] = new Object[4];
                    args[0] = $ID;
                    args[1] = $ID_1;
                    args[2] = $ID_2;
                    args[3] = $ID_3;
                    args = Util.copyObjects(args, _orb());
                    $ID = (CataPrincipal)args[0];
                    $ID_1 = (ResourceKey)args[1];
                    $ID_2 = (PersonKey)args[2];
                    $ID_3 = (String)args[3];
                    Enumeration $result = ((EJBAccessControlManager) $so.servant).getResourceList($ID, $ID_1, $ID_2, $ID_3);
                    $result = (Enumeration)Util.copyObject($result, _orb());
                    return $result;
                } catch (Throwable $ex) {
                    $ex = (Throwable)Util.copyObject($ex, _orb());
                    if ($ex instanceof CataInsufficientPrivilegeException)
                        throw (CataInsufficientPrivilegeException)$ex;
                    if ($ex instanceof CataSecurityException)
                        throw (CataSecurityException)$ex;
                    else
                        throw Util.wrapException($ex);
                } finally {
                    _servant_postinvoke($so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Both arguments are written in declaration order, and the server reads them in the same
     * order. Reordering the writes would break the call.
     */
    public List getResourcePath(CataPrincipal arg0, ResourceKey arg1) throws RemoteException,
            CataInsufficientPrivilegeException, CataSecurityException {
        try {
            // Util.isLocal decides the path. A remote target goes through request and reply
            // streams. A colocated one goes through _servant_preinvoke below.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The true flag asks for a reply, so _invoke waits for the result or an
                        // exception stream.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "getResourcePath", true);

                        // The class is looked up once and stored in a static field. Two threads
                        // may race and both run Class.forName, which only stores the same lookup
                        // again. A missing class becomes NoClassDefFoundError rather than a
                        // checked exception.
                        Class stubClass = cataPrincipalClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            cataPrincipalClass = stubClass;
                        }
                        _out.write_value((Serializable) arg0, stubClass);
                        stubClass = resourceKeyClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            resourceKeyClass = stubClass;
                        }
                        _out.write_value(arg1, stubClass);

                        // _in is assigned only after a successful _invoke, so a failure while
                        // writing leaves it null for the finally block.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        stubClass = listClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("java.util.List");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            listClass = stubClass;
                        }
                        return (List) _in.read_value(stubClass);

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        // A user exception reply starts with its repository id string. It must be
                        // read before read_value, which then decodes the exception body.
                        String _id = _in.read_string();

                        Class stubClass;
                        // The ids end in "Ex" rather than "Exception" because the IDL mapping
                        // shortens exception names that end in "Exception".
                        if (_id
                                .equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            stubClass = cataInsufficientPrivilegeExceptionClass;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = stubClass;
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(stubClass);
                        } else if (_id
                                .equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            stubClass = cataSecurityExceptionClass;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                cataSecurityExceptionClass = stubClass;
                            }
                            throw (CataSecurityException) _in.read_value(stubClass);
                        } else {
                            // A reply id that matches no declared exception is surfaced as
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        // RemarshalException means the ORB wants the request sent again. The whole
                        // method is re-entered, so isLocal is checked again and the arguments are
                        // written to a new stream.
                        return getResourcePath(arg0, arg1);

                    } finally {
                        // The reply stream is released on every exit, including the retry and
                        // exception paths, so the ORB can reuse it.
                        _releaseReply(_in);

                    }

                } catch (SystemException _ex) {
                    // CORBA system exceptions never reach the caller as is. They are mapped to
                    // RemoteException or one of its subclasses.
                    throw Util.mapSystemException(_ex);
                }

            }

            // The interface class is passed to _servant_preinvoke as the type the local servant
            // must implement.
            Class stubClass = ejbAccessControlManagerClass;
            if (stubClass == null) {
                try {
                    stubClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                ejbAccessControlManagerClass = stubClass;
            }
            ServantObject _so = _servant_preinvoke("getResourcePath", stubClass);

            // A null ServantObject means the servant cannot be called directly this time.
            // Re-entering the method repeats the isLocal check, so the call may go out by the
            // remote path instead.
            if (_so == null) {
                return getResourcePath(arg0, arg1);

            }
            try {
                // Both arguments are copied in one call so that any object shared between them
                // stays shared in the copy. The servant then cannot change the caller's objects,
                // as with a remote call.
                Object[] _args = Util.copyObjects(new Object[] { arg0, arg1 }, _orb());

                CataPrincipal _arg0 = (CataPrincipal) _args[0];
                ResourceKey _arg1 = (ResourceKey) _args[1];

                List _result = ((EJBAccessControlManager) _so.servant).getResourcePath(_arg0, _arg1);

                // The result is copied back so the caller and the servant never hold the same
                // instance.
                return (List) Util.copyObject(_result, _orb());

            } catch (Throwable _ex) {
                // The exception is copied as well, for the same pass-by-value reason, before its
                // type is tested.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                // Declared exceptions are rethrown unchanged so callers can catch them by type.
                // The order of the checks matters only if one of these types extends the other.
                if ((_exCopy instanceof CataInsufficientPrivilegeException))
                    throw ((CataInsufficientPrivilegeException) _exCopy);
                if ((_exCopy instanceof CataSecurityException))
                    throw ((CataSecurityException) _exCopy);

                // Any other throwable is turned into its client-side form by Util.wrapException.
                throw Util.wrapException(_exCopy);
            } finally {
                // Every successful _servant_preinvoke must be paired with _servant_postinvoke.
                // Placing it in finally keeps the pairing when the servant throws.
                _servant_postinvoke(_so);

            }

        } catch (Throwable localThrowable) {
            throw rethrow$(localThrowable);
        }

    }

    /**
     * This method has the same flow as getResourcePath, with a single principal argument. Its
     * reply is read as a java.util.List value.
     */
    public List getResourceTypeList(CataPrincipal arg0) throws RemoteException,
            CataInsufficientPrivilegeException, CataSecurityException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "getResourceTypeList", true);

                        Class stubClass = cataPrincipalClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            cataPrincipalClass = stubClass;
                        }
                        _out.write_value((Serializable) arg0, stubClass);

                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        stubClass = listClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("java.util.List");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            listClass = stubClass;
                        }
                        return (List) _in.read_value(stubClass);

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();

                        Class stubClass;
                        if (_id
                                .equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            stubClass = cataInsufficientPrivilegeExceptionClass;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = stubClass;
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(stubClass);
                        } else if (_id
                                .equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            stubClass = cataSecurityExceptionClass;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                cataSecurityExceptionClass = stubClass;
                            }
                            throw (CataSecurityException) _in.read_value(stubClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        return getResourceTypeList(arg0);

                    } finally {
                        _releaseReply(_in);

                    }

                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }

            }

            Class stubClass = ejbAccessControlManagerClass;
            if (stubClass == null) {
                try {
                    stubClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                ejbAccessControlManagerClass = stubClass;
            }
            ServantObject _so = _servant_preinvoke("getResourceTypeList", stubClass);

            if (_so == null) {
                return getResourceTypeList(arg0);

            }
            try {
                // With only one argument, copyObject is used instead of copyObjects.
                CataPrincipal _arg0 = (CataPrincipal) Util.copyObject(arg0, _orb());

                List _result = ((EJBAccessControlManager) _so.servant).getResourceTypeList(_arg0);

                return (List) Util.copyObject(_result, _orb());

            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                if ((_exCopy instanceof CataInsufficientPrivilegeException))
                    throw ((CataInsufficientPrivilegeException) _exCopy);
                if ((_exCopy instanceof CataSecurityException))
                    throw ((CataSecurityException) _exCopy);

                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);

            }

        } catch (Throwable localThrowable1) {
            throw rethrow$(localThrowable1);
        }

    }

    /**
     * This method declares only CataInsufficientPrivilegeException. The reply decoding therefore
     * recognises only that id, and any other user exception id ends up as UnexpectedException.
     */
    public OrganizationKey getRootOrganizationKey(CataPrincipal arg0) throws RemoteException,
            CataInsufficientPrivilegeException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "getRootOrganizationKey", true);

                        Class stubClass = cataPrincipalClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            cataPrincipalClass = stubClass;
                        }
                        _out.write_value((Serializable) arg0, stubClass);

                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        stubClass = organizationKeyClass;
                        if (stubClass == null) {
                            try {
                                stubClass = Class.forName("com.ellavia.memsvc.OrganizationKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                            organizationKeyClass = stubClass;
                        }
                        return (OrganizationKey) _in.read_value(stubClass);

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();

                        Class stubClass;
                        if (_id
                                .equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            stubClass = cataInsufficientPrivilegeExceptionClass;
                            if (stubClass == null) {
                                try {
                                    stubClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                cataInsufficientPrivilegeExceptionClass = stubClass;
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(stubClass);
                        } else {
                            // A CataSecurityEx reply falls into this branch too, because this
                            // method does not declare that exception.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rm) {
                        return getRootOrganizationKey(arg0);

                    } finally {
                        _releaseReply(_in);

                    }

                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }

            }

            Class stubClass = ejbAccessControlManagerClass;
            if (stubClass == null) {
                try {
                    stubClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                ejbAccessControlManagerClass = stubClass;
            }
            ServantObject _so = _servant_preinvoke("getRootOrganizationKey", stubClass);

            if (_so == null) {
                return getRootOrganizationKey(arg0);

            }
            try {
                CataPrincipal _arg0 = (CataPrincipal) Util.copyObject(arg0, _orb());

                OrganizationKey _result = ((EJBAccessControlManager) _so.servant)
                        .getRootOrganizationKey(_arg0);

                return (OrganizationKey) Util.copyObject(_result, _orb());

            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                // Only the one declared exception passes through unwrapped. Every other throwable,
                // CataSecurityException included, goes to Util.wrapException.
                if ((_exCopy instanceof CataInsufficientPrivilegeException)) {
                    throw ((CataInsufficientPrivilegeException) _exCopy);
                }

                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);

            }

        } catch (Throwable localThrowable2) {
            throw rethrow$(localThrowable2);
        }

    }

    /**
     * Returns the root resource key for the principal, either over IIOP or, when the target lives
     * in this VM, by calling the servant directly with copied arguments and a copied result.
     */
    public ResourceKey getRootResourceKey(
        CataPrincipal principal)
        throws RemoteException, 
            CataInsufficientPrivilegeException {
        try {
            if (!Util.isLocal(this)) {
                // Remote object: marshal the call over IIOP.
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The operation name must match what the receiving side dispatches on;
                        // true asks for a reply, which carries the ResourceKey.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRootResourceKey", true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The cast requires principal to be Serializable or null; it is sent as a
                        // value of the declared CataPrincipal type.
                        _out.write_value((Serializable)principal, cataPrincipalClass);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        if (resourceKeyClass == null) {
                            try {
                                resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        ResourceKey $result_node = (ResourceKey)_in.read_value(resourceKeyClass);
                        return $result_node;
                    } catch (ApplicationException _exception) {
                        // A user exception reply starts with the repository ID string, followed by
                        // the exception value itself.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Repository IDs use the IDL form of the class name, where a trailing
                        // Exception becomes Ex, so these strings must change with any rename or
                        // move of the exception class. Any ID not listed here becomes an
                        // UnexpectedException.
                        if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)_in.read_value(cataInsufficientPrivilegeExceptionClass);
                        } else {
                            throw new UnexpectedException(_exception_id);
                        }
                    } catch (RemarshalException _exception) {
                        // The ORB asked for the request to be sent again; the whole call restarts,
                        // including the isLocal check, with no limit on how often this happens.
                        return getRootResourceKey(principal);
                    } finally {
                        // Runs on every exit, including the thrown user exceptions, so the reply
                        // stream is released exactly once.
                        _releaseReply(_in);
                    }
                } catch (SystemException _exception) {
                    // CORBA system exceptions are mapped to RemoteException subclasses before
                    // reaching the caller.
                    throw Util.mapSystemException(_exception);
                }
            }
            // Same VM: call the servant directly on copies of the arguments.
            if (ejbAccessControlManagerClass == null) {
                try {
                    ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            // Null means the servant cannot be used in-process right now, so the call restarts
            // from the top and may go remote.
            ServantObject so = _servant_preinvoke("getRootResourceKey", ejbAccessControlManagerClass);
            if (so == null) {
                return getRootResourceKey(principal);
            }
            try {
                // Copying keeps remote call-by-value semantics. The servant never works on the
                // caller's instance, and the caller never holds the instance the servant returned.
                CataPrincipal principalCopy = (CataPrincipal) Util.copyObject(principal, _orb());
                ResourceKey result = ((EJBAccessControlManager) so.servant).getRootResourceKey(principalCopy);
                return (ResourceKey) Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // The exception is copied too, so the caller gets no object shared with the
                // servant. Declared checked types are rethrown as they are; everything else goes
                // through Util.wrapException.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // Every preinvoke that returned a servant is paired with this postinvoke, on both
                // normal and exceptional exits.
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Moves a resource from one key to another. It takes the same two paths as getRootResourceKey,
     * with more declared exceptions and no return value.
     */
    public void moveResource(
        CataPrincipal principal, 
        ResourceKey sourceResourceKey, 
        ResourceKey destinationResourceKey)
        throws RemoteException, 
            CataInsufficientPrivilegeException, 
            CataNotFoundException, 
            CataDuplicateException, 
            CataSecurityException, 
            TXSerializedAccessException {
        try {
            if (!Util.isLocal(this)) {
                // Remote object: marshal the call over IIOP.
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("moveResource", true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Arguments are written in declaration order: principal, source,
                        // destination. The receiver reads them back in that same order.
                        _out.write_value((Serializable)principal, cataPrincipalClass);
                        if (resourceKeyClass == null) {
                            try {
                                resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(sourceResourceKey, resourceKeyClass);
                        if (resourceKeyClass == null) {
                            try {
                                resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(destinationResourceKey, resourceKeyClass);
                        // The operation returns void, so the reply is not read and _in stays null
                        // on success.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException _exception) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Each declared exception has its own repository ID. The order of these
                        // checks does not matter, since IDs are compared for exact equality.
                        if (_exception_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException)_in.read_value(cataInsufficientPrivilegeExceptionClass);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                            if (cataNotFoundExceptionClass == null) {
                                try {
                                    cataNotFoundExceptionClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataNotFoundException)_in.read_value(cataNotFoundExceptionClass);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                            if (cataDuplicateExceptionClass == null) {
                                try {
                                    cataDuplicateExceptionClass = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataDuplicateException)_in.read_value(cataDuplicateExceptionClass);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException)_in.read_value(cataSecurityExceptionClass);
                        } else if (_exception_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (txSerializedAccessExceptionClass == null) {
                                try {
                                    txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException)_in.read_value(txSerializedAccessExceptionClass);
                        } else {
                            throw new UnexpectedException(_exception_id);
                        }
                    } catch (RemarshalException _exception) {
                        // Restart after a remarshal request, as in getRootResourceKey.
                        moveResource(
                            principal, 
                            sourceResourceKey, 
                            destinationResourceKey);
                        return;
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
                }
            }
            // Same VM: call the servant directly on copies of the arguments.
            if (ejbAccessControlManagerClass == null) {
                try {
                    ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            ServantObject so = _servant_preinvoke("moveResource", ejbAccessControlManagerClass);
            if (so == null) {
                moveResource(
                    principal, 
                    sourceResourceKey, 
                    destinationResourceKey);
                return;
            }
            try {
                // Copying the three arguments in one copyObjects call keeps sharing between them:
                // if source and destination are the same object, their copies are one object too.
                Object[] copies = Util.copyObjects(new Object[]{principal, sourceResourceKey, destinationResourceKey}, _orb());
                CataPrincipal principalCopy = (CataPrincipal) copies[0];
                ResourceKey sourceCopy = (ResourceKey) copies[1];
                ResourceKey destinationCopy = (ResourceKey) copies[2];
                ((EJBAccessControlManager) so.servant).moveResource(principalCopy, sourceCopy, destinationCopy);
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }
                if (exCopy instanceof CataNotFoundException) {
                    throw (CataNotFoundException) exCopy;
                }
                if (exCopy instanceof CataDuplicateException) {
                    throw (CataDuplicateException) exCopy;
                }
                if (exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) exCopy;
                }
                if (exCopy instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void removeGroup(CataPrincipal caller, OrganizationKey orgKey)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        do {
            InputStream in = null;
            if (!Util.isLocal(this)) {
                try {
                    try {
                        // The operation name carries the parameter types so the two removeGroup
                        // overloads reach different server operations. The true flag asks for a
                        // reply.
                        OutputStream orbOut = (OutputStream) _request("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", true);
                        // Arguments are written in parameter order, so the receiving side must
                        // read them back in this same order.
                        orbOut.write_value((Serializable) caller, cataPrincipalClass == null ? (cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                        orbOut.write_value(orgKey, organizationKeyClass == null ? (organizationKeyClass = Class.forName("com.ellavia.memsvc.OrganizationKey")) : organizationKeyClass);
                        _invoke(orbOut);
                        return;
                    } catch (ClassNotFoundException classEx) {
                        // A class missing at run time is raised as a linkage error rather than a
                        // remote failure.
                        throw new NoClassDefFoundError(classEx.getMessage());
                    } catch (ApplicationException appEx) {
                        in = (InputStream) appEx.getInputStream();
                        // A user-exception reply starts with the repository ID string, and the
                        // exception value follows it.
                        String ex = in.read_string();
                        try {
                            // The IDL IDs end in "Ex" because the Java-to-IDL mapping replaces a
                            // trailing "Exception" with "Ex". The Java class names keep the full
                            // suffix.
                            if (ex.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                                throw (CataInsufficientPrivilegeException) in.read_value(cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : cataInsufficientPrivilegeExceptionClass);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                                throw (CataSecurityException) in.read_value(cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                throw (TXSerializedAccessException) in.read_value(txSerializedAccessExceptionClass == null ? (txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException")) : txSerializedAccessExceptionClass);
                            }
                        } catch (ClassNotFoundException classEx) {
                            throw new NoClassDefFoundError(classEx.getMessage());
                        }

                        // Any repository ID not matched above is reported with the ID as its
                        // message.
                        throw new UnexpectedException(ex);
                    } catch (RemarshalException remarshalex) {
                        // The ORB raises RemarshalException when the request must be sent again,
                        // so the whole call is repeated.
                        this.removeGroup(caller, orgKey);
                        return;
                    } finally {
                        // This runs on every exit from the remote path. On a normal void return,
                        // in is still null here.
                        _releaseReply(in);
                    }
                } catch (SystemException sysEx) {
                    // CORBA system exceptions are turned into RemoteException subclasses for the
                    // caller.
                    throw Util.mapSystemException(sysEx);
                }
            }
            ServantObject so;
            try {
                // This returns null when the target can't be served locally after all, for example
                // when it is no longer co-located.
                so = _servant_preinvoke("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_OrganizationKey", ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager")) : ejbAccessControlManagerClass);
            } catch (ClassNotFoundException classEx) {
                throw new NoClassDefFoundError(classEx.getMessage());
            }
            if (so == null) {
                // Repeating the full call checks locality again and can fall back to the remote
                // path.
                removeGroup(caller, orgKey);
                return;
            }
            try {
                // Arguments are copied to keep pass-by-value semantics, so the servant and the
                // caller never share mutable state. Copying them in one call keeps any references
                // shared between the two arguments shared in the copies.
                Object[] copies = Util.copyObjects(new Object[]{caller, orgKey}, _orb());
                ((EJBAccessControlManager) so.servant).removeGroup((CataPrincipal) copies[0], (OrganizationKey) copies[1]);
                return;
            } catch (Throwable ex) {
                // The thrown exception is copied as well, so the caller gets its own instance
                // rather than the servant's.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }

                if (exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) exCopy;
                }

                if (exCopy instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException) exCopy;
                }

                // Anything not declared by this method is wrapped as a RemoteException, or
                // rethrown as an unchecked exception.
                throw Util.wrapException(exCopy);
            } finally {
                // This must run on every exit so that it pairs with the successful
                // _servant_preinvoke.
                _servant_postinvoke(so);
            }
        } while (true);
    }

    public boolean removeGroup(CataPrincipal caller, GroupKey grpKey)
            throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        do {
            InputStream in = null;
            if (!Util.isLocal(this)) {
                try {
                    try {
                        OutputStream orbOut = (OutputStream) _request("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", true);
                        orbOut.write_value((Serializable) caller, cataPrincipalClass == null ? (cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal")) : cataPrincipalClass);
                        orbOut.write_value(grpKey, groupKeyClass == null ? (groupKeyClass = Class.forName("com.ellavia.memsvc.GroupKey")) : groupKeyClass);
                        in = (InputStream) _invoke(orbOut);
                        // The boolean result is read before the finally block releases the reply
                        // stream.
                        return in.read_boolean();
                    } catch (ClassNotFoundException classEx) {
                        throw new NoClassDefFoundError(classEx.getMessage());
                    } catch (ApplicationException appEx) {
                        in = (InputStream) appEx.getInputStream();
                        String ex = in.read_string();
                        try {
                            if (ex.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                                throw (CataInsufficientPrivilegeException) in.read_value(cataInsufficientPrivilegeExceptionClass == null ? (cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException")) : cataInsufficientPrivilegeExceptionClass);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                                throw (CataSecurityException) in.read_value(cataSecurityExceptionClass == null ? (cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException")) : cataSecurityExceptionClass);
                            }
                            if (ex.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                throw (TXSerializedAccessException) in.read_value(txSerializedAccessExceptionClass == null ? (txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException")) : txSerializedAccessExceptionClass);
                            }
                        } catch (ClassNotFoundException classEx) {
                            throw new NoClassDefFoundError(classEx.getMessage());
                        }

                        throw new UnexpectedException(ex);
                    } catch (RemarshalException remarshalex) {
                        // The result of the repeated call is returned directly.
                        return this.removeGroup(caller, grpKey);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            }
            ServantObject so;
            try {
                so = _servant_preinvoke("removeGroup__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_GroupKey", ejbAccessControlManagerClass == null ? (ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager")) : ejbAccessControlManagerClass);
            } catch (ClassNotFoundException classEx) {
                throw new NoClassDefFoundError(classEx.getMessage());
            }
            if (so == null) {
                return removeGroup(caller, grpKey);
            }
            try {
                Object[] copies = Util.copyObjects(new Object[]{caller, grpKey}, _orb());
                return ((EJBAccessControlManager) so.servant).removeGroup((CataPrincipal) copies[0], (GroupKey) copies[1]);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CataInsufficientPrivilegeException) {
                    throw (CataInsufficientPrivilegeException) exCopy;
                }

                if (exCopy instanceof CataSecurityException) {
                    throw (CataSecurityException) exCopy;
                }

                if (exCopy instanceof TXSerializedAccessException) {
                    throw (TXSerializedAccessException) exCopy;
                }

                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        } while (true);
    }

    /**
     * Class objects are looked up lazily and cached in these unsynchronized statics. Two threads
     * racing on a first lookup may both load the class, but they store the same Class object, so
     * the race is harmless.
     */
    static Class ejbManagerClass;
    static Class principalClass;
    static Class securityClass;
    static Class txSerializedAccessClass;

    /**
     * Overload without an option. Its operation name has no "__long" suffix, so it reaches a
     * different remote operation than the four-argument overload.
     */
    public boolean removeGroupFromResource(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resourceKey, com.ellavia.memsvc.GroupKey groupKey) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
            // The local path skips marshalling, but it copies arguments and exceptions so callers
            // still get pass-by-value behaviour.
            if (Util.isLocal(this)) {
// if we are local i.e. in same orb
                Class classToInvoke = ejbManagerClass;
                if (classToInvoke == null) {
                    try {
                        classToInvoke = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        // Wrapped in an Error because the method cannot declare
                        // ClassNotFoundException. A missing interface class is a deployment
                        // problem, not a call failure.
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbManagerClass = classToInvoke;
                }
                // The operation name must match the server's name exactly. It is built from the
                // method name plus each parameter's full type name, with dots turned into
                // underscores.
                ServantObject servantObject = _servant_preinvoke("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey",classToInvoke);
                if (servantObject == null)
// if we are here then we are collocated i.e. same orb, but remote
// objects
                    return removeGroupFromResource(principal, resourceKey, groupKey);

                try {
                    // Copying through the ORB gives the servant its own argument objects. Changes
                    // the servant makes to them do not reach the caller, just as with a real
                    // remote call.
                    Object args[] = Util.copyObjects(new Object[] {
                        principal, resourceKey, groupKey}, _orb());
                    principal = (com.ellavia.memsvc.CataPrincipal) args[0];
                    resourceKey = (com.ellavia.memsvc.ResourceKey) args[1];
                    groupKey = (com.ellavia.memsvc.GroupKey) args[2];
                    com.ellavia.memsvc.impl.EJBAccessControlManager servant = (com.ellavia.memsvc.impl.EJBAccessControlManager) servantObject.servant;
                    return servant.removeGroupFromResource(principal, resourceKey, groupKey);
                } catch (Throwable ex) {
                    // The exception is copied too, so the caller never holds an object that the
                    // servant still refers to.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // Declared exceptions are rethrown with their own types. Anything else is
                    // wrapped by Util.wrapException before being thrown.
                    if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                        throw (com.ellavia.memsvc.CataSecurityException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // Every successful _servant_preinvoke must be paired with this call, whether
                    // the servant returned or threw.
                    _servant_postinvoke(servantObject);
                }
            }

            try {
                boolean result = false;

                boolean retryInvocation = false;
                // The loop runs once unless the ORB throws RemarshalException. Then the whole
                // request is rebuilt and sent again. A normal reply returns from inside the loop.
                do {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The second argument is true because a reply is expected and the boolean
                        // result has to be read back.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey",true);
                            Class objClass = principalClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                principalClass = objClass;
                            }
                            // Arguments are written as value types in a fixed order: principal,
                            // resourceKey, groupKey. Reordering these writes breaks unmarshalling
                            // on the server. Each value must be Serializable, or the cast fails.
                            _out.write_value((Serializable)principal, objClass);
                            objClass = resourceKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                resourceKeyClass = objClass;
                            }
                            _out.write_value((Serializable)resourceKey, objClass);
                            objClass = groupKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.GroupKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                groupKeyClass = objClass;
                            }
                            _out.write_value((Serializable)groupKey, objClass);
                        // _invoke sends the request and blocks until the reply arrives. A declared
                        // remote exception arrives here as an ApplicationException, not as a
                        // normal return.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        result = _in.read_boolean();
                        return result;
                    }
                    catch (ApplicationException _ex) {
                        // The exception reply stream holds the repository ID string first and then
                        // the exception value. So the ID must be read before read_value.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        // Under the Java-to-IDL mapping, an exception class name ending in
                        // "Exception" appears in its ID ending in "Ex". This ID therefore names
                        // CataInsufficientPrivilegeException.
                        if (_exName.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class objClass = insufficientPrivilegeClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                insufficientPrivilegeClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class objClass = securityClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                securityClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            Class objClass = txSerializedAccessClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                txSerializedAccessClass = objClass;
                            }
                            throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_in.read_value(objClass);
                        } else {
                            // An ID this stub does not know means the server threw something
                            // outside this method's throws clause. The ID string becomes the
                            // message.
                            throw new UnexpectedException(_exName);
                        }

                    }
                    catch (RemarshalException _rm) {
                        // the ORB asks for the request to be sent again
                        retryInvocation = true;
                    } finally {
                        // The reply stream is released on every attempt, including retries and
                        // thrown exceptions. _in is still null if the failure came before any
                        // reply was read.
                        _releaseReply(_in);
                    }
                } while (retryInvocation);

                return result;
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into java.rmi.RemoteException subclasses,
                // which fit this method's throws clause.
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same protocol as the three-argument overload, with option sent last as an extra argument.
     */
    public boolean removeGroupFromResource(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resourceKey, com.ellavia.memsvc.GroupKey groupKey, int option) throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException {
        try {
            if (Util.isLocal(this)) {
// if we are local i.e. in same orb
                Class classToInvoke = ejbManagerClass;
                if (classToInvoke == null) {
                    try {
                        classToInvoke = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    ejbManagerClass = classToInvoke;
                }
                // The "__long" suffix is there because a Java int maps to an IDL long (32 bits).
                // It tells this operation apart from the three-argument one.
                ServantObject servantObject = _servant_preinvoke("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long",classToInvoke);
                if (servantObject == null)
// if we are here then we are collocated i.e. same orb, but remote
// objects
                    return removeGroupFromResource(principal, resourceKey, groupKey, option);

                try {
                    // Only the object arguments are copied. option is a primitive int, which is
                    // already passed by value.
                    Object args[] = Util.copyObjects(new Object[] {
                        principal, resourceKey, groupKey}, _orb());
                    principal = (com.ellavia.memsvc.CataPrincipal) args[0];
                    resourceKey = (com.ellavia.memsvc.ResourceKey) args[1];
                    groupKey = (com.ellavia.memsvc.GroupKey) args[2];
                    com.ellavia.memsvc.impl.EJBAccessControlManager servant = (com.ellavia.memsvc.impl.EJBAccessControlManager) servantObject.servant;
                    return servant.removeGroupFromResource(principal, resourceKey, groupKey, option);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException) {
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.CataSecurityException) {
                        throw (com.ellavia.memsvc.CataSecurityException) exCopy;
                    }
                    if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException) {
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(servantObject);
                }
            }

            try {
                boolean result = false;

                boolean retryInvocation = false;
                do {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeGroupFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__long",true);
                            Class objClass = principalClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                principalClass = objClass;
                            }
                            _out.write_value((Serializable)principal, objClass);
                            objClass = resourceKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                resourceKeyClass = objClass;
                            }
                            _out.write_value((Serializable)resourceKey, objClass);
                            objClass = groupKeyClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.GroupKey");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                groupKeyClass = objClass;
                            }
                            _out.write_value((Serializable)groupKey, objClass);
                            // Written after the three values to match the order of the parameters.
                            // write_long sends exactly 32 bits, so any int value gets through
                            // unchanged, for example -1 or 2147483647.
                            _out.write_long(option);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        result = _in.read_boolean();
                        return result;
                    }
                    catch (ApplicationException _ex) {
                        // Same decoding as the three-argument overload: read the repository ID
                        // first, then the exception value.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        if (_exName.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            Class objClass = insufficientPrivilegeClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                insufficientPrivilegeClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            Class objClass = securityClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                securityClass = objClass;
                            }
                            throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(objClass);
                        } else if (_exName.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            Class objClass = txSerializedAccessClass;
                            if(objClass == null)
                            {
                                try
                                {
                                    objClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                }
                                catch(ClassNotFoundException ex)
                                {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                txSerializedAccessClass = objClass;
                            }
                            throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_in.read_value(objClass);
                        } else {
                            throw new UnexpectedException(_exName);
                        }

                    }
                    catch (RemarshalException _rm) {
                        // the ORB asks for the request to be sent again
                        retryInvocation = true;
                    } finally {
                        // Released on every attempt, whether the attempt returns, throws or is
                        // retried.
                        _releaseReply(_in);
                    }
                } while (retryInvocation);

                return result;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public boolean removeOrganization(CataPrincipal p1, OrganizationKey p2) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        try {
            if (Util.isLocal(this)) {
                if (ejbAccessControlManagerClass == null) {
                    try {
                        ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (java.lang.ClassNotFoundException e) {
                        // The class is linked into this stub, so failing to load it is treated as
                        // a linkage error rather than a checked failure.
                        throw new java.lang.NoClassDefFoundError(e.getMessage());
                    }
                }
                // The returned servant must always be handed back to _servant_postinvoke, which
                // the finally block below does.
                ServantObject _so = _servant_preinvoke("removeOrganization", ejbAccessControlManagerClass);
                if (_so == null) {
                    // A null servant means the local shortcut cannot be used. The call starts over
                    // and may take the remote branch instead.
                    return removeOrganization(p1, p2);
                }
                try {
                    // The arguments are copied through the ORB so the servant sees the same
                    // by-value semantics as a remote call. Changes the servant makes cannot leak
                    // back to the caller's objects.
                    java.lang.Object[] _args = Util.copyObjects(new java.lang.Object[] {p1, p2}, _orb());
                    CataPrincipal p1_copy = (CataPrincipal)_args[0];
                    OrganizationKey p2_copy = (OrganizationKey)_args[1];
                    return ((EJBAccessControlManager)_so.servant).removeOrganization(p1_copy, p2_copy);
                } catch (Throwable ex) {
                    // Exceptions are copied for the same reason. Only the three declared checked
                    // types are rethrown as they are. Anything else goes through
                    // Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
                    if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
                    if (exCopy instanceof TXSerializedAccessException) throw (TXSerializedAccessException)exCopy;
                    /* no other non CORBA SystemException allowed on stub method */
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    boolean toReturn = false;

                    String _opName = "removeOrganization";
                    try {
                        // True requests a reply. Without a reply there is no boolean to read and
                        // no application exception to receive.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request(_opName,true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // Argument write order must match the order the server reads them. Here
                        // that is principal first, then key.
                        _out.write_value((Serializable) p1, cataPrincipalClass);
                        if (organizationKeyClass == null) {
                            try {
                                organizationKeyClass = Class.forName("com.ellavia.memsvc.OrganizationKey");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(p2, organizationKeyClass);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // The server returns exactly one boolean, read straight from the reply
                        // stream.
                        toReturn = _in.read_boolean();
                        return toReturn;
                    } catch (ApplicationException _aex) {
                        // A declared exception arrives as its repository ID string followed by the
                        // exception value. The ID must be read first to pick the class used to
                        // read the value.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(cataInsufficientPrivilegeExceptionClass);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException) _in.read_value(cataSecurityExceptionClass);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (txSerializedAccessExceptionClass == null) {
                                try {
                                    txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException) _in.read_value(txSerializedAccessExceptionClass);
                        } else {
                            // An ID outside the three declared exceptions cannot be thrown as a
                            // checked type. It is reported with the ID as the message.
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rex) {
                        // The ORB asked for the request to be sent again, for example after a
                        // location forward. The whole call is retried, so the arguments are
                        // marshalled again.
                        return removeOrganization(p1, p2);
                    } finally {
                        // Runs on every path. _in is still null if the failure happened before a
                        // reply arrived.
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions are turned into the RemoteException family declared
                    // by the interface.
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared) {
            // passes any throwable on unchanged
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same protocol as removeOrganization but with three arguments. The exception ID table and the
     * cached classes are the same.
     */
    public boolean removePrincipalFromGroup(CataPrincipal p1, GroupKey p2, PersonKey p3) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        try {
            if (Util.isLocal(this)) {
                if (ejbAccessControlManagerClass == null) {
                    try {
                        ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.lang.NoClassDefFoundError(e.getMessage());
                    }
                }
                ServantObject _so = _servant_preinvoke("removePrincipalFromGroup", ejbAccessControlManagerClass);
                if (_so == null) {
                    return removePrincipalFromGroup(p1, p2, p3);
                }
                try {
                    // Array order must match the parameter order, because the copies are read back
                    // by index.
                    java.lang.Object[] _args = Util.copyObjects(new java.lang.Object[] {p1, p2, p3}, _orb());
                    CataPrincipal p1_copy = (CataPrincipal)_args[0];
                    GroupKey p2_copy = (GroupKey)_args[1];
                    PersonKey p3_copy = (PersonKey)_args[2];
                    return ((EJBAccessControlManager)_so.servant).removePrincipalFromGroup(p1_copy, p2_copy, p3_copy);
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    if (exCopy instanceof CataInsufficientPrivilegeException) throw (CataInsufficientPrivilegeException)exCopy;
                    if (exCopy instanceof CataSecurityException) throw (CataSecurityException)exCopy;
                    if (exCopy instanceof TXSerializedAccessException) throw (TXSerializedAccessException)exCopy;
                    /* no other non CORBA SystemException allowed on stub method */
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            } else {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    boolean toReturn = false;

                    String _opName = "removePrincipalFromGroup";
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request(_opName,true);
                        if (cataPrincipalClass == null) {
                            try {
                                cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value((Serializable) p1, cataPrincipalClass);
                        if (groupKeyClass == null) {
                            try {
                                groupKeyClass = Class.forName("com.ellavia.memsvc.GroupKey");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        _out.write_value(p2, groupKeyClass);
                        if (personKeyClass == null) {
                            try {
                                personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                        }
                        // The PersonKey is written last, after the principal and the group key, in
                        // the order the server expects.
                        _out.write_value(p3, personKeyClass);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        toReturn = _in.read_boolean();
                        return toReturn;
                    } catch (ApplicationException _aex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_aex.getInputStream();
                        String _id = _in.read_string();
                        if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                            if (cataInsufficientPrivilegeExceptionClass == null) {
                                try {
                                    cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataInsufficientPrivilegeException) _in.read_value(cataInsufficientPrivilegeExceptionClass);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                            if (cataSecurityExceptionClass == null) {
                                try {
                                    cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (CataSecurityException) _in.read_value(cataSecurityExceptionClass);
                        } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                            if (txSerializedAccessExceptionClass == null) {
                                try {
                                    txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                } catch (java.lang.ClassNotFoundException e) {
                                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                                }
                            }
                            throw (TXSerializedAccessException) _in.read_value(txSerializedAccessExceptionClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (RemarshalException _rex) {
                        // Retries with the original arguments, not the copies, because the copies
                        // belong only to the local branch.
                        return removePrincipalFromGroup(p1, p2, p3);
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
        } catch (Throwable undeclared) {
            // passes any throwable on unchanged
            throw rethrow$(undeclared);
        }
    }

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
                    if(cataPrincipalClass == null)
                    {
                        try { cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    // Arguments are written in declaration order, and the server reads them in
                    // that same order. Reordering these writes breaks the wire format.
                    outputstream.write_value((Serializable)cataprincipal, cataPrincipalClass);
                    if(resourceKeyClass == null)
                    {
                        try { resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(resourcekey, resourceKeyClass);
                    if(groupKeyClass == null)
                    {
                        try { groupKeyClass = Class.forName("com.ellavia.memsvc.GroupKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(groupkey, groupKeyClass);
                    if(personKeyClass == null)
                    {
                        try { personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(personkey, personKeyClass);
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
        if(cataInsufficientPrivilegeExceptionClass == null)
        {
            try { cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataInsufficientPrivilegeException)inputstream.read_value(cataInsufficientPrivilegeExceptionClass);
    }
    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
    {
        if(cataSecurityExceptionClass == null)
        {
            try { cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataSecurityException)inputstream.read_value(cataSecurityExceptionClass);
    }
    if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
    {
        if(txSerializedAccessExceptionClass == null)
        {
            try { txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (TXSerializedAccessException)inputstream.read_value(txSerializedAccessExceptionClass);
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
        if(ejbAccessControlManagerClass == null)
        {
            try { ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        ServantObject servantobject = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey", ejbAccessControlManagerClass);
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
                    if(cataPrincipalClass == null)
                    {
                        try { cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value((Serializable)cataprincipal, cataPrincipalClass);
                    if(resourceKeyClass == null)
                    {
                        try { resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(resourcekey, resourceKeyClass);
                    if(groupKeyClass == null)
                    {
                        try { groupKeyClass = Class.forName("com.ellavia.memsvc.GroupKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(groupkey, groupKeyClass);
                    if(personKeyClass == null)
                    {
                        try { personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey"); }
                        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
                    }
                    outputstream.write_value(personkey, personKeyClass);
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
        if(cataInsufficientPrivilegeExceptionClass == null)
        {
            try { cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataInsufficientPrivilegeException)inputstream.read_value(cataInsufficientPrivilegeExceptionClass);
    }
    if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
    {
        if(cataSecurityExceptionClass == null)
        {
            try { cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (CataSecurityException)inputstream.read_value(cataSecurityExceptionClass);
    }
    if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
    {
        if(txSerializedAccessExceptionClass == null)
        {
            try { txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        throw (TXSerializedAccessException)inputstream.read_value(txSerializedAccessExceptionClass);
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
        if(ejbAccessControlManagerClass == null)
        {
            try { ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
        // The operation name must equal the one used for the remote request so the servant can
        // check it.
        ServantObject servantobject = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_GroupKey__com_ellavia_memsvc_PersonKey__long", ejbAccessControlManagerClass);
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

    /**
    * removePrincipalFromResource method
    * @param the_principal principal to remove
    * @param the_resource resource the principal is removed from
    * @param the_person person key sent with the request
    * @return boolean
    */
    public boolean removePrincipalFromResource(CataPrincipal the_principal, ResourceKey the_resource, PersonKey the_person) throws java.rmi.RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
    {
    try
    {
        // isLocal is true when the servant lives in this process's ORB. That path skips
        // marshalling but still copies values, so callers keep pass-by-value semantics.
        if(!javax.rmi.CORBA.Util.isLocal(this))
        {
            try 
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try 
                {
                    // The operation name must match the server's exactly. The parameter-type
                    // suffix is what tells the two removePrincipalFromResource overloads apart.
                    // Passing true means a reply is expected.
                    org.omg.CORBA.portable.OutputStream _out = this._request("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", true);
                    java.lang.Class clsTemp = null;
                    if (cataPrincipalClass == null)
                    {
                        try
                        {
                            clsTemp = cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = cataPrincipalClass;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value((Serializable)the_principal, clsTemp);
                    if (resourceKeyClass == null)
                    {
                        try
                        {
                            clsTemp = resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = resourceKeyClass;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_resource, clsTemp);
                    if (personKeyClass == null)
                    {
                        try
                        {
                            clsTemp = personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = personKeyClass;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_person, clsTemp);
                    // _invoke sends the request and waits for the reply. It raises
                    // ApplicationException for a declared user exception and RemarshalException
                    // when the request has to be sent again.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
            catch(org.omg.CORBA.portable.ApplicationException _exx)
            {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_exx.getInputStream();
                    // A user-exception reply starts with its repository id. Only the three ids
                    // below are mapped back to Java exceptions; any other id becomes an
                    // UnexpectedException.
                    String _exId = _in.read_string();
                    java.lang.Class clsTemp = null;
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        if (cataInsufficientPrivilegeExceptionClass == null)
                        {
                            try
                            {
                                clsTemp = cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = cataInsufficientPrivilegeExceptionClass;
                        }
                        throw (CataInsufficientPrivilegeException) _in.read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        if (cataSecurityExceptionClass == null)
                        {
                            try
                            {
                                clsTemp = cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = cataSecurityExceptionClass;
                        }
                        throw (CataSecurityException) _in.read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
                    {
                        if (txSerializedAccessExceptionClass == null)
                        {
                            try
                            {
                                clsTemp = txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = txSerializedAccessExceptionClass;
                        }
                        throw (TXSerializedAccessException) _in.read_value(clsTemp);
                    }
                    throw new UnexpectedException(_exId);
                }
            catch(org.omg.CORBA.portable.RemarshalException _exl)
            {
                // The ORB asked for the request to be resent. The recursive call builds a fresh
                // request from the same arguments, with no limit on how often this repeats.
                return removePrincipalFromResource(the_principal, the_resource, the_person);
            }
            finally 
            {
                // Runs on success and on every exception. _in is still null if _invoke failed
                // before any reply stream was obtained.
                this._releaseReply(_in);
            }
        }
        catch(org.omg.CORBA.SystemException _ex)
        {
            // CORBA system exceptions are converted to RemoteException subtypes so callers see RMI
            // exceptions.
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
        }
        else
        {
            java.lang.Class clsTemp = null;
            if (ejbAccessControlManagerClass == null)
            {
                try
                {
                    clsTemp = ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (java.lang.ClassNotFoundException _cnfe)
                {
                    throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                }
            }
            else
            {
                clsTemp = ejbAccessControlManagerClass;
            }
            // Returns null when the local servant cannot be used for this operation and class. The
            // recursive call then re-checks isLocal and may take the remote path.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey", clsTemp);
            if(_so == null)
            {
                return removePrincipalFromResource(the_principal, the_resource, the_person);
            }
            try
            {
                java.lang.Object[] _args = new java.lang.Object[3];
                _args[0] = the_principal;
                _args[1] = the_resource;
                _args[2] = the_person;
                
                // The servant receives copies, so it cannot change the caller's objects. Copying
                // all three in one call keeps any sharing between them; if two arguments are the
                // same object, the copies are too.
                java.lang.Object[] _copy_args = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
                the_principal = (com.ellavia.memsvc.CataPrincipal)_copy_args[0];
                the_resource = (com.ellavia.memsvc.ResourceKey)_copy_args[1];
                the_person = (com.ellavia.memsvc.PersonKey)_copy_args[2];
                boolean _result = ((EJBAccessControlManager)_so.servant).removePrincipalFromResource(the_principal, the_resource, the_person);
                
                return _result;
            }
            catch(java.lang.Throwable _exx)
            {
                // The exception is copied so the caller does not share state with the servant. The
                // three declared types are rethrown unchanged, and everything else goes through
                // wrapException.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_exx, _orb());
                if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            }
            finally{
                // Must pair with the successful _servant_preinvoke above. It runs after the result
                // or exception has been produced.
                _servant_postinvoke(_so);
            }
        }
    }
    catch(java.lang.Throwable undeclared$)
    {
        // Every throwable leaving either path, the declared exceptions included, is passed through
        // rethrow$.
        throw rethrow$(undeclared$);
    }
    }

    /**
    * removePrincipalFromResource method
    * @param the_principal principal to remove
    * @param the_resource resource the principal is removed from
    * @param the_person person key sent with the request
    * @param the_security_context int value sent as a CORBA long
    * @return boolean
    */
    public boolean removePrincipalFromResource(CataPrincipal the_principal, ResourceKey the_resource, PersonKey the_person, int the_security_context) throws java.rmi.RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
    {
    try
    {
        if(!javax.rmi.CORBA.Util.isLocal(this))
        {
            try 
            {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try 
                {
                    // Differs from the three-argument overload only by the "__long" suffix, which
                    // matches the extra int written below.
                    org.omg.CORBA.portable.OutputStream _out = this._request("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long", true);
                    java.lang.Class clsTemp = null;
                    if (cataPrincipalClass == null)
                    {
                        try
                        {
                            clsTemp = cataPrincipalClass = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = cataPrincipalClass;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value((Serializable)the_principal, clsTemp);
                    if (resourceKeyClass == null)
                    {
                        try
                        {
                            clsTemp = resourceKeyClass = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = resourceKeyClass;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_resource, clsTemp);
                    if (personKeyClass == null)
                    {
                        try
                        {
                            clsTemp = personKeyClass = Class.forName("com.ellavia.memsvc.PersonKey");
                        }
                        catch (java.lang.ClassNotFoundException _cnfe)
                        {
                            throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                        }
                    }
                    else
                    {
                        clsTemp = personKeyClass;
                    }
                    ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(the_person, clsTemp);
                    // The int goes last as a 32-bit CORBA long, after the three values, in the
                    // order the server reads them.
                    _out.write_long(the_security_context);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                }
            catch(org.omg.CORBA.portable.ApplicationException _exx)
            {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_exx.getInputStream();
                    String _exId = _in.read_string();
                    java.lang.Class clsTemp = null;
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0"))
                    {
                        if (cataInsufficientPrivilegeExceptionClass == null)
                        {
                            try
                            {
                                clsTemp = cataInsufficientPrivilegeExceptionClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = cataInsufficientPrivilegeExceptionClass;
                        }
                        throw (CataInsufficientPrivilegeException) _in.read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0"))
                    {
                        if (cataSecurityExceptionClass == null)
                        {
                            try
                            {
                                clsTemp = cataSecurityExceptionClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = cataSecurityExceptionClass;
                        }
                        throw (CataSecurityException) _in.read_value(clsTemp);
                    }
                    if (_exId.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0"))
                    {
                        if (txSerializedAccessExceptionClass == null)
                        {
                            try
                            {
                                clsTemp = txSerializedAccessExceptionClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (java.lang.ClassNotFoundException _cnfe)
                            {
                                throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                            }
                        }
                        else
                        {
                            clsTemp = txSerializedAccessExceptionClass;
                        }
                        throw (TXSerializedAccessException) _in.read_value(clsTemp);
                    }
                    throw new UnexpectedException(_exId);
                }
            catch(org.omg.CORBA.portable.RemarshalException _exl)
            {
                // Resends with all four arguments; dropping the_security_context here would switch
                // to the other overload.
                return removePrincipalFromResource(the_principal, the_resource, the_person, the_security_context);
            }
            finally 
            {
                this._releaseReply(_in);
            }
        }
        catch(org.omg.CORBA.SystemException _ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
        }
        else
        {
            java.lang.Class clsTemp = null;
            if (ejbAccessControlManagerClass == null)
            {
                try
                {
                    clsTemp = ejbAccessControlManagerClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (java.lang.ClassNotFoundException _cnfe)
                {
                    throw new java.lang.NoClassDefFoundError(_cnfe.getMessage());
                }
            }
            else
            {
                clsTemp = ejbAccessControlManagerClass;
            }
            // Uses the same operation name as the remote path. A null result falls back to the
            // recursive call below.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removePrincipalFromResource__com_ellavia_memsvc_CataPrincipal__com_ellavia_memsvc_ResourceKey__com_ellavia_memsvc_PersonKey__long", clsTemp);
            if(_so == null)
            {
                return removePrincipalFromResource(the_principal, the_resource, the_person, the_security_context);
            }
            try
            {
                // Only the three objects are copied. the_security_context is a primitive and
                // already passed by value.
                java.lang.Object[] _args = new java.lang.Object[3];
                _args[0] = the_principal;
                _args[1] = the_resource;
                _args[2] = the_person;
                
                java.lang.Object[] _copy_args = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
                the_principal = (com.ellavia.memsvc.CataPrincipal)_copy_args[0];
                the_resource = (com.ellavia.memsvc.ResourceKey)_copy_args[1];
                the_person = (com.ellavia.memsvc.PersonKey)_copy_args[2];
                boolean _result = ((EJBAccessControlManager)_so.servant).removePrincipalFromResource(the_principal, the_resource, the_person, the_security_context);
                
                return _result;
            }
            catch(java.lang.Throwable _exx)
            {
                // Same mapping as the three-argument overload: declared exceptions are rethrown as
                // copies, and any other throwable goes through wrapException.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_exx, _orb());
                if (_exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException)
                {
                    throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.CataSecurityException)
                {
                    throw (com.ellavia.memsvc.CataSecurityException)_exCopy;
                }
                if (_exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException)
                {
                    throw (com.ellavia.memsvc.impl.TXSerializedAccessException)_exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            }
            finally{
                // Releases what _servant_preinvoke acquired, whether the servant returned or
                // threw.
                _servant_postinvoke(_so);
            }
        }
    }
    catch(java.lang.Throwable undeclared$)
    {
        throw rethrow$(undeclared$);
    }
    }

    public boolean removeResource(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.ResourceKey resKey)
    
        throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException
    {
        try {
        // The choice between the two paths is made on every call, so the same stub can serve
        // remote and co-located targets.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The true flag asks the ORB for a reply, which carries the boolean result or
                    // a user exception.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("removeResource", true);

                    // Two threads may both load the class and store it. Class.forName returns the
                    // same Class object, so that race only repeats work.
                    Class cl = cataPrincipalClass;
                    if (cl == null) {
                        try {
                            cl = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        cataPrincipalClass = cl;
                    }
                    Class cls = resourceKeyClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ellavia.memsvc.ResourceKey");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        resourceKeyClass = cls;
                    }
                    // The cast picks the write_value overload that takes a Serializable. Arguments
                    // are written in declaration order (principal, then resKey), and the servant
                    // side reads them in that order.
                    out.write_value((java.io.Serializable)principal,cl);
                    out.write_value(resKey,cls);

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

                    // A normal reply holds exactly one boolean and nothing else.
                    boolean $result = in.read_boolean();
                    return $result;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // A user exception reply starts with its repository ID. These IDs end in "Ex",
                    // not in the Java class name, so each must match the server's ID exactly.
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class exClass = cataInsufficientPrivilegeExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exClass = cataSecurityExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataSecurityExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataSecurityException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exClass = txSerializedAccessExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            txSerializedAccessExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException)in.read_value(exClass);
                    }
                    else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                    // On RemarshalException the whole call is redone from the start, including the
                    // local/remote check. This code sets no limit on how many times it retries.
                    boolean $result = removeResource(principal,resKey);
                    return $result;
                } finally  {
                    // in is still null if the failure came before any reply arrived. It is
                    // released on every exit: return, throw or retry.
                    _releaseReply(in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                // CORBA system exceptions reach the caller as RemoteException subclasses.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            Class ifaceClass = ejbAccessControlManagerClass;
            if (ifaceClass == null) {
                try {
                    ifaceClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                ejbAccessControlManagerClass = ifaceClass;
            }
         // A null ServantObject means the servant cannot be used locally right now. The call is
         // then retried through this method, which checks isLocal again.
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removeResource", ifaceClass);
            if (_so == null)
               return removeResource(principal,resKey);
            try {
                // Both arguments are copied in one call, so any object they share stays shared in
                // the copies. This keeps pass-by-value semantics: the servant cannot change the
                // caller's objects.
                Object _copies[] = javax.rmi.CORBA.Util.copyObjects(new Object[] { principal, resKey }, this._orb());
                com.ellavia.memsvc.CataPrincipal principalCopy = (com.ellavia.memsvc.CataPrincipal)_copies[0];
                com.ellavia.memsvc.ResourceKey resKeyCopy = (com.ellavia.memsvc.ResourceKey)_copies[1];
                boolean $result = ((com.ellavia.memsvc.impl.EJBAccessControlManager)_so.servant).removeResource(principalCopy,resKeyCopy);
                return $result;
            } catch (java.lang.Throwable ex) {
                // The exception is copied as well, so the caller gets no object the servant still
                // holds. Declared exceptions are rethrown as their own type; anything else goes
                // through Util.wrapException.
                Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException){
                   throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException){
                   throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException){
                   throw (com.ellavia.memsvc.impl.TXSerializedAccessException)exCopy;
                }
                else
                  throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Every successful _servant_preinvoke is matched by this call, whether the servant
                // returns or throws.
                this._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            // Every throwable that leaves either path goes through rethrow$ before it reaches the
            // caller.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same structure as removeResource, but it returns nothing and can raise three more declared
     * exceptions: null field, not found and duplicate.
     */
    public void updateGroup(com.ellavia.memsvc.CataPrincipal principal, com.ellavia.memsvc.Group group)
    
        throws java.rmi.RemoteException, com.ellavia.memsvc.CataInsufficientPrivilegeException, com.ellavia.memsvc.CataNullFieldException, com.ellavia.memsvc.CataNotFoundException, com.ellavia.memsvc.CataDuplicateException, com.ellavia.memsvc.CataSecurityException, com.ellavia.memsvc.impl.TXSerializedAccessException
    {
        try {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateGroup", true);

                    // cataPrincipalClass is shared with removeResource, so whichever method runs first fills
                    // it for both.
                    Class cl = cataPrincipalClass;
                    if (cl == null) {
                        try {
                            cl = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        cataPrincipalClass = cl;
                    }
                    Class cls = groupClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ellavia.memsvc.Group");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        groupClass = cls;
                    }
                    // The order is principal, then group, and it must match the order the servant
                    // reads them in.
                    out.write_value((java.io.Serializable)principal,cl);
                    out.write_value(group,cls);

                    // The reply for a void operation has no body. The returned stream is not kept,
                    // so in stays null for the finally block unless an exception reply arrives.
                    _invoke(out);

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class exClass = cataInsufficientPrivilegeExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataInsufficientPrivilegeExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataNullFieldEx:1.0")) {
                        // cataNullFieldExceptionClass is loaded only by this method. The other exception classes are
                        // shared with removeResource.
                        Class exClass = cataNullFieldExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataNullFieldException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataNullFieldExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataNullFieldException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class exClass = cataNotFoundExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataNotFoundExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataNotFoundException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                        Class exClass = cataDuplicateExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataDuplicateExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataDuplicateException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exClass = cataSecurityExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            cataSecurityExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.CataSecurityException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exClass = txSerializedAccessExceptionClass;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            txSerializedAccessExceptionClass = exClass;
                        }
                        throw (com.ellavia.memsvc.impl.TXSerializedAccessException)in.read_value(exClass);
                    }
                    else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                    // The retry result is not needed: after the finally block runs, control falls
                    // out of the method as a normal return.
                    updateGroup(principal,group);
                } finally  {
                    _releaseReply(in);
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            Class ifaceClass = ejbAccessControlManagerClass;
            if (ifaceClass == null) {
                try {
                    ifaceClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                ejbAccessControlManagerClass = ifaceClass;
            }
         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateGroup", ifaceClass);
            if (_so == null) {
               // The explicit return stops execution from reaching the try block below with a null
               // ServantObject.
               updateGroup(principal,group);
               return;
            }
            try {
                // As in removeResource, copying both arguments together keeps any objects they
                // share shared in the copies.
                Object _copies[] = javax.rmi.CORBA.Util.copyObjects(new Object[] { principal, group }, this._orb());
                com.ellavia.memsvc.CataPrincipal principalCopy = (com.ellavia.memsvc.CataPrincipal)_copies[0];
                com.ellavia.memsvc.Group groupCopy = (com.ellavia.memsvc.Group)_copies[1];
                ((com.ellavia.memsvc.impl.EJBAccessControlManager)_so.servant).updateGroup(principalCopy,groupCopy);
            } catch (java.lang.Throwable ex) {
                Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, this._orb());
                // Each declared exception type keeps its own type when rethrown. Only undeclared
                // ones are wrapped.
                if (exCopy instanceof com.ellavia.memsvc.CataInsufficientPrivilegeException){
                   throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.CataNullFieldException){
                   throw (com.ellavia.memsvc.CataNullFieldException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.CataNotFoundException){
                   throw (com.ellavia.memsvc.CataNotFoundException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.CataDuplicateException){
                   throw (com.ellavia.memsvc.CataDuplicateException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.CataSecurityException){
                   throw (com.ellavia.memsvc.CataSecurityException)exCopy;
                }
                else if (exCopy instanceof com.ellavia.memsvc.impl.TXSerializedAccessException){
                   throw (com.ellavia.memsvc.impl.TXSerializedAccessException)exCopy;
                }
                else
                  throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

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
                    _out.write_value((Serializable)principal, cataPrincipalClass== null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass);
                    _out.write_value(organization, organizationClass== null ? (organizationClass = Organization.class) : organizationClass);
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

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(cataInsufficientPrivilegeExceptionClass== null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {

                        throw (com.ellavia.memsvc.CataNotFoundException)_in.read_value(cataNotFoundExceptionClass== null ? (cataNotFoundExceptionClass = CataNotFoundException.class) : cataNotFoundExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {

                        throw (com.ellavia.memsvc.CataDuplicateException)_in.read_value(cataDuplicateExceptionClass== null ? (cataDuplicateExceptionClass = CataDuplicateException.class) : cataDuplicateExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {

                        throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(cataSecurityExceptionClass== null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {

                        throw (TXSerializedAccessException)_in.read_value(txSerializedAccessExceptionClass== null ? (txSerializedAccessExceptionClass = TXSerializedAccessException.class) : txSerializedAccessExceptionClass);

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
            ServantObject _so = _servant_preinvoke("updateOrganization", ejbAccessControlManagerClass== null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass);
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
                    _out.write_value((Serializable)principal, cataPrincipalClass== null ? (cataPrincipalClass = CataPrincipal.class) : cataPrincipalClass);
                    _out.write_value(resource, resourceClass== null ? (resourceClass = Resource.class) : resourceClass);
                    _invoke(_out);
                    return;

                } catch (org.omg.CORBA.portable.RemarshalException _exception) {

                    updateResource(principal, resource);
                    return;

                } catch (org.omg.CORBA.portable.ApplicationException _exception) {

                    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                    String _id = _in.read_string();

                    if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)_in.read_value(cataInsufficientPrivilegeExceptionClass== null ? (cataInsufficientPrivilegeExceptionClass = CataInsufficientPrivilegeException.class) : cataInsufficientPrivilegeExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {

                        throw (com.ellavia.memsvc.CataDuplicateException)_in.read_value(cataDuplicateExceptionClass== null ? (cataDuplicateExceptionClass = CataDuplicateException.class) : cataDuplicateExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {

                        throw (com.ellavia.memsvc.CataSecurityException)_in.read_value(cataSecurityExceptionClass== null ? (cataSecurityExceptionClass = CataSecurityException.class) : cataSecurityExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {

                        throw (com.ellavia.memsvc.CataNotFoundException)_in.read_value(cataNotFoundExceptionClass== null ? (cataNotFoundExceptionClass = CataNotFoundException.class) : cataNotFoundExceptionClass);

                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {

                        throw (TXSerializedAccessException)_in.read_value(txSerializedAccessExceptionClass== null ? (txSerializedAccessExceptionClass = TXSerializedAccessException.class) : txSerializedAccessExceptionClass);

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
            ServantObject _so = _servant_preinvoke("updateResource", ejbAccessControlManagerClass== null ? (ejbAccessControlManagerClass = EJBAccessControlManager.class) : ejbAccessControlManagerClass);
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
