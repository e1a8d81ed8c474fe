package com.ellavia.memsvc.impl;

import java.rmi.UnexpectedException;

/**
 * Client-side proxy for EJBAccessControlManager. When the target lives in another ORB, each call
 * is marshalled over IIOP. When the target is local, the servant is called directly on copies of
 * the arguments, so the caller sees the same by-value behaviour either way.
 */
public class _EJBAccessControlManager_Stub extends javax.rmi.CORBA.Stub implements com.ellavia.memsvc.impl.EJBAccessControlManager
{
    // Lazily resolved Class objects of the marshalled types
    static Class class$1;
    static Class class$4;
    static Class class$5;
    static Class class$6;
    static Class class$7;
    static Class class$8;
    static Class class$9;
    static Class class$10;
    static Class class$11;
    static Class class$12;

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

                    Class principalType = class$4;

                    if (principalType == null) {
                        try {
                            principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (ClassNotFoundException e) {
                            // A missing class means a deployment error, not a call failure. It is
                            // raised as an unchecked error rather than a declared exception.
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$4 = principalType;
                    }

                    // Arguments are written in declaration order: principal, resource key, group
                    // key, then the two strings. The server reads them in the same order, so
                    // reordering these writes corrupts the request.
                    $out.write_value(principal, principalType);

                    Class resourceKeyType = class$5;

                    if (resourceKeyType == null) {
                        try {
                            resourceKeyType = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$5 = resourceKeyType;
                    }

                    $out.write_value(arg1, resourceKeyType);

                    Class groupKeyType = class$6;

                    if (groupKeyType == null) {
                        try {
                            groupKeyType = Class.forName("com.ellavia.memsvc.GroupKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$6 = groupKeyType;
                    }

                    $out.write_value(arg2, groupKeyType);

                    Class arg3Type = class$7;

                    if (arg3Type == null) {
                        try {
                            arg3Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$7 = arg3Type;
                    }

                    $out.write_value(arg3, arg3Type);

                    Class arg4Type = class$7;

                    if (arg4Type == null) {
                        try {
                            arg4Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$7 = arg4Type;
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
                        Class exceptionType = class$8;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$8 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataNotFoundException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                        Class exceptionType = class$9;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$9 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataDuplicateException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class exceptionType = class$10;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$10 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exceptionType = class$11;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$11 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataSecurityException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exceptionType = class$12;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$12 = exceptionType;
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
            Class interfaceType = class$1;

            if (interfaceType == null) {
                try {
                    interfaceType = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                class$1 = interfaceType;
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

                    Class principalType = class$4;

                    if (principalType == null) {
                        try {
                            principalType = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$4 = principalType;
                    }

                    $out.write_value(principal, principalType);

                    Class resourceKeyType = class$5;

                    if (resourceKeyType == null) {
                        try {
                            resourceKeyType = Class.forName("com.ellavia.memsvc.ResourceKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$5 = resourceKeyType;
                    }

                    $out.write_value(arg1, resourceKeyType);

                    Class groupKeyType = class$6;

                    if (groupKeyType == null) {
                        try {
                            groupKeyType = Class.forName("com.ellavia.memsvc.GroupKey");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$6 = groupKeyType;
                    }

                    $out.write_value(arg2, groupKeyType);

                    Class arg3Type = class$7;

                    if (arg3Type == null) {
                        try {
                            arg3Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$7 = arg3Type;
                    }

                    $out.write_value(arg3, arg3Type);

                    Class arg4Type = class$7;

                    if (arg4Type == null) {
                        try {
                            arg4Type = Class.forName("java.lang.String");
                        }
                        catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }

                        class$7 = arg4Type;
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
                        Class exceptionType = class$8;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$8 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataNotFoundException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
                        Class exceptionType = class$9;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataDuplicateException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$9 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataDuplicateException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        Class exceptionType = class$10;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$10 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataInsufficientPrivilegeException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                        Class exceptionType = class$11;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.CataSecurityException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$11 = exceptionType;
                        }

                        throw (com.ellavia.memsvc.CataSecurityException)$in.read_value(exceptionType);
                    } else if (_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                        Class exceptionType = class$12;

                        if (exceptionType == null) {
                            try {
                                exceptionType = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                            }
                            catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }

                            class$12 = exceptionType;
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
            Class interfaceType = class$1;

            if (interfaceType == null) {
                try {
                    interfaceType = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                class$1 = interfaceType;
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

}
