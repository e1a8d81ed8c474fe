package com.ellavia.memsvc.impl;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP stub for the EJBAccessControlManager remote interface. Each call is
 * forwarded either over the wire or to a local servant.
 */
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
                if (class$0==null) {
                    try {class$0 = Class.forName("javax.ejb.EJBHome");}
                    catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                tempDef = class$0;
                 return (javax.ejb.EJBHome)istream.read_Object(tempDef);
             } catch(ApplicationException e) {
                 // An ApplicationException carries its reply stream. It begins with the repository
                 // id of the user exception. This method declares none, so every id is unexpected.
                 istream = (org.omg.CORBA.portable.InputStream) e.getInputStream();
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
            if (class$1==null) {
                try {class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = class$1;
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
                if (class$2==null) {
                    try {class$2 = Class.forName("javax.ejb.Handle");}
                    catch(ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }
                tempDef = class$2;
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
            if (class$1==null) {
                try {class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = class$1;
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
                 return (java.lang.Object)Util.readAny(istream);
             } catch(ApplicationException e) {
                 istream = (org.omg.CORBA.portable.InputStream) e.getInputStream();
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
            if (class$1==null) {
                try {class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = class$1;
 ServantObject so = _servant_preinvoke("_get_primaryKey", tempDef);
            if( so == null ) {
                return getPrimaryKey();
            }
            try {

                java.lang.Object retVal = ((EJBAccessControlManager)so.servant).getPrimaryKey();
                return (java.lang.Object)Util.copyObject(retVal, _orb());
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
                 return (boolean)istream.read_boolean();
             } catch(ApplicationException e) {
                 istream = (org.omg.CORBA.portable.InputStream) e.getInputStream();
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
            if (class$1==null) {
                try {class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = class$1;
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
                     if (class$3==null) {
                         try {class$3 = Class.forName("javax.ejb.RemoveException");}
                         catch(ClassNotFoundException e1) {
                            throw new NoClassDefFoundError(e1.getMessage());
                         }
                     }
                     tempDef = class$3;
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
            if (class$1==null) {
                try {class$1 = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");}
                catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
            }
            tempDef = class$1;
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

    static Class class$0;
    static Class class$1;
    static Class class$2;
    static Class class$3;
    static Class class$4;
    static Class class$5;
    static Class class$6;
    static Class class$7;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$12;
    static Class class$13;
    static Class class$14;
    static Class class$15;
    static Class class$16;
    static Class class$17;
    static Class class$18;
    static Class class$19;
    static Class class$20;
    static Class class$21;
    static Class class$22;
    static Class class$23;
    static Class class$24;

}
