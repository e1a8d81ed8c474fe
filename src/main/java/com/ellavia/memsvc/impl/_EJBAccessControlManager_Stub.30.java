package com.ellavia.memsvc.impl;

/**
 * Client-side RMI-IIOP stub for EJBAccessControlManager. Each method either marshals the call to a
 * remote object or, when the target lives in the same ORB, calls the servant directly on copies of
 * the arguments.
 */
public class _EJBAccessControlManager_Stub extends javax.rmi.CORBA.Stub implements com.ellavia.memsvc.impl.EJBAccessControlManager {
    // Lazily resolved class objects used for marshalling values and servant lookup
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$12;
    static Class class$14;
    static Class class$24;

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
                    Class cl = class$4;
                    if (cl == null) {
                        try {
                            cl = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        class$4 = cl;
                    }
                    Class cls = class$5;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ellavia.memsvc.ResourceKey");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        class$5 = cls;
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
                        Class exClass = class$10;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$10 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exClass = class$11;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$11 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataSecurityException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exClass = class$12;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$12 = exClass;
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
            Class ifaceClass = class$1;
            if (ifaceClass == null) {
                try {
                    ifaceClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                class$1 = ifaceClass;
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

                    // class$4 is shared with removeResource, so whichever method runs first fills
                    // it for both.
                    Class cl = class$4;
                    if (cl == null) {
                        try {
                            cl = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        class$4 = cl;
                    }
                    Class cls = class$14;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ellavia.memsvc.Group");
                        } catch (ClassNotFoundException cnfe) {
                            throw new NoClassDefFoundError(cnfe.getMessage());
                        }
                        class$14 = cls;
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
                        Class exClass = class$10;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$10 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataNullFieldEx:1.0")) {
                        // class$24 is loaded only by this method. The other exception classes are
                        // shared with removeResource.
                        Class exClass = class$24;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataNullFieldException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$24 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataNullFieldException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                        Class exClass = class$8;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$8 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataNotFoundException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                        Class exClass = class$9;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$9 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataDuplicateException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exClass = class$11;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$11 = exClass;
                        }
                        throw (com.ellavia.memsvc.CataSecurityException)in.read_value(exClass);
                    }
                    else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exClass = class$12;
                        if (exClass == null) {
                            try {
                                exClass = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            } catch (ClassNotFoundException cnfe) {
                                throw new NoClassDefFoundError(cnfe.getMessage());
                            }
                            class$12 = exClass;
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
            Class ifaceClass = class$1;
            if (ifaceClass == null) {
                try {
                    ifaceClass = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                } catch (ClassNotFoundException cnfe) {
                    throw new NoClassDefFoundError(cnfe.getMessage());
                }
                class$1 = ifaceClass;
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

}
