package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.service.ServiceException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for EJBUserManager over RMI-IIOP. Each method either marshals the call to a remote
 * object through the ORB or, when the target shares this ORB, calls the servant directly with
 * copied arguments.
 */
public class _EJBUserManager_Stub extends Stub implements EJBUserManager {
   /**
    * Class objects are looked up by name on first use and cached here, where null means not loaded
    * yet. Access is not synchronized, so two racing threads at most repeat the lookup. class$6
    * serves every String parameter.
    */
   static Class class$1;
   static Class class$4;
   static Class class$5;
   static Class class$6;
   static Class class$7;
   static Class class$8;
   static Class class$9;
   static Class class$10;
   static Class class$11;

   /**
    * Sends a principal, a person key and two strings, and returns the servant's boolean result.
    * Five declared exception types can come back, by repository ID on the remote path or by
    * instanceof on the local path.
    */
   @Override
   public boolean addService(CataPrincipal arg0, PersonKey arg1, String arg2, String arg3) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, ServiceException, CataSecurityException, TXSerializedAccessException {
      try {
         if (!Util.isLocal(this)) {
            try {
               org.omg.CORBA_2_3.portable.InputStream _in = null;

               try {
                  try {
                     // The true flag asks the ORB for a reply, which carries the boolean result.
                     org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("addService", true);
                     Class _cls = class$4;
                     // A class that cannot be found surfaces as NoClassDefFoundError rather than a
                     // checked exception.
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$4 = _cls;
                     }

                     // Arguments are written in declaration order, and the receiving side reads
                     // them back in that same order. Reordering these writes breaks the call.
                     _out.write_value((Serializable)arg0, _cls);
                     _cls = class$5;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("com.ellavia.memsvc.PersonKey");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$5 = _cls;
                     }

                     _out.write_value(arg1, _cls);
                     _cls = class$6;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$6 = _cls;
                     }

                     _out.write_value(arg2, _cls);
                     // For the second String parameter class$6 is normally already set by the step
                     // above, so no lookup happens.
                     _cls = class$6;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$6 = _cls;
                     }

                     _out.write_value(arg3, _cls);
                     // _invoke either returns the reply stream or throws. It throws
                     // ApplicationException for a user exception and RemarshalException when the
                     // ORB wants the request resent.
                     _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
                     boolean _result = _in.read_boolean();
                     return _result;
                  } catch(ApplicationException appEx) {
                     _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
                     // A user-exception reply begins with its repository ID, and that ID decides
                     // which exception type the rest of the stream is read as. Any ID not listed
                     // here becomes UnexpectedException, carrying the ID as its message.
                     String _id = _in.read_string();
                     if (!_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        if (!_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                           if (!_id.equals("IDL:com/ellavia/memsvc/service/ServiceEx:1.0")) {
                              if (!_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                                 if (!_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                    throw new UnexpectedException(_id);
                                 } else {
                                    org.omg.CORBA_2_3.portable.InputStream stream = _in;
                                    Class cls = class$11;
                                    if (cls == null) {
                                       try {
                                          cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                       } catch (ClassNotFoundException cnfe) {
                                          throw new NoClassDefFoundError(cnfe.getMessage());
                                       }

                                       class$11 = cls;
                                    }

                                    throw (TXSerializedAccessException)stream.read_value(cls);
                                 }
                              } else {
                                 org.omg.CORBA_2_3.portable.InputStream stream = _in;
                                 Class cls = class$10;
                                 if (cls == null) {
                                    try {
                                       cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                    } catch (ClassNotFoundException cnfe) {
                                       throw new NoClassDefFoundError(cnfe.getMessage());
                                    }

                                    class$10 = cls;
                                 }

                                 throw (CataSecurityException)stream.read_value(cls);
                              }
                           } else {
                              org.omg.CORBA_2_3.portable.InputStream stream = _in;
                              Class cls = class$9;
                              if (cls == null) {
                                 try {
                                    cls = Class.forName("com.ellavia.memsvc.service.ServiceException");
                                 } catch (ClassNotFoundException cnfe) {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                 }

                                 class$9 = cls;
                              }

                              throw (ServiceException)stream.read_value(cls);
                           }
                        } else {
                           org.omg.CORBA_2_3.portable.InputStream stream = _in;
                           Class cls = class$8;
                           if (cls == null) {
                              try {
                                 cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                              } catch (ClassNotFoundException cnfe) {
                                 throw new NoClassDefFoundError(cnfe.getMessage());
                              }

                              class$8 = cls;
                           }

                           throw (CataNotFoundException)stream.read_value(cls);
                        }
                     } else {
                        org.omg.CORBA_2_3.portable.InputStream stream = _in;
                        Class cls = class$7;
                        if (cls == null) {
                           try {
                              cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                           } catch (ClassNotFoundException cnfe) {
                              throw new NoClassDefFoundError(cnfe.getMessage());
                           }

                           class$7 = cls;
                        }

                        throw (CataInsufficientPrivilegeException)stream.read_value(cls);
                     }
                  }
               } catch (RemarshalException remarshalEx) {
                  // The ORB asked for the request to be sent again
                  return this.addService(arg0, arg1, arg2, arg3);
               } finally {
                  // Releases the reply stream on every way out of the call, including the resend
                  // path and thrown exceptions.
                  this._releaseReply(_in);
               }
            } catch (SystemException sysEx) {
               // CORBA system exceptions raised by the ORB are mapped to their RemoteException
               // equivalents before leaving the stub.
               throw Util.mapSystemException(sysEx);
            }
         } else {
            Class cls = class$1;
            if (cls == null) {
               try {
                  cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
               } catch (ClassNotFoundException cnfe) {
                  throw new NoClassDefFoundError(cnfe.getMessage());
               }

               class$1 = cls;
            }

            // _servant_preinvoke is always paired with _servant_postinvoke, which runs in the
            // finally block whatever the servant does.
            ServantObject _so = this._servant_preinvoke("addService", cls);
            // A null servant object means the local call cannot go ahead. The method is then
            // entered again from the top, and Util.isLocal is checked once more.
            if (_so == null) {
               return this.addService(arg0, arg1, arg2, arg3);
            } else {
               try {
                  try {
                     // The servant runs in this JVM, so the arguments are copied through the ORB
                     // first. This keeps the pass-by-value behaviour a caller gets from a remote
                     // call.
                     Object[] copies = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3}, this._orb());
                     arg0 = (CataPrincipal)copies[0];
                     arg1 = (PersonKey)copies[1];
                     arg2 = (String)copies[2];
                     arg3 = (String)copies[3];
                     boolean result = ((EJBUserManager)_so.servant).addService(arg0, arg1, arg2, arg3);
                     return result;
                  } catch(Throwable ex) {
                     // The thrown exception is copied as well, so the caller gets its own
                     // instance, as it would from a remote reply. The instanceof tests stop at the
                     // first match, so if one declared type extends another, the earlier test
                     // decides the cast.
                     Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                     if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException)exCopy;
                     } else if (exCopy instanceof CataNotFoundException) {
                        throw (CataNotFoundException)exCopy;
                     } else if (exCopy instanceof ServiceException) {
                        throw (ServiceException)exCopy;
                     } else if (exCopy instanceof CataSecurityException) {
                        throw (CataSecurityException)exCopy;
                     } else if (exCopy instanceof TXSerializedAccessException) {
                        throw (TXSerializedAccessException)exCopy;
                     } else {
                        // Anything not declared on the interface goes through Util.wrapException,
                        // which yields the RemoteException to throw.
                        throw Util.wrapException(exCopy);
                     }
                  }
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      } catch (Throwable undeclared$) {
         // Every throwable from either the remote or the local path passes through rethrow$ before
         // it leaves the method.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Follows the same pattern as addService, with a principal and three strings. ServiceException
    * is not declared here, so a ServiceEx repository ID in a reply falls through to
    * UnexpectedException.
    */
   @Override
   public boolean changePassword(CataPrincipal arg0, String arg1, String arg2, String arg3) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException, TXSerializedAccessException {
      try {
         if (!Util.isLocal(this)) {
            try {
               org.omg.CORBA_2_3.portable.InputStream _in = null;

               try {
                  try {
                     org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("changePassword", true);
                     Class _cls = class$4;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("com.ellavia.memsvc.CataPrincipal");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$4 = _cls;
                     }

                     _out.write_value((Serializable)arg0, _cls);
                     _cls = class$6;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$6 = _cls;
                     }

                     _out.write_value(arg1, _cls);
                     _cls = class$6;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$6 = _cls;
                     }

                     _out.write_value(arg2, _cls);
                     _cls = class$6;
                     if (_cls == null) {
                        try {
                           _cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException cnfe) {
                           throw new NoClassDefFoundError(cnfe.getMessage());
                        }

                        class$6 = _cls;
                     }

                     _out.write_value(arg3, _cls);
                     _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
                     boolean _result = _in.read_boolean();
                     return _result;
                  } catch(ApplicationException appEx) {
                     // The reply stream is positioned at the repository ID of the user exception,
                     // and that ID is read first.
                     _in = (org.omg.CORBA_2_3.portable.InputStream)appEx.getInputStream();
                     String _id = _in.read_string();
                     if (!_id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
                        if (!_id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
                           if (!_id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
                              if (!_id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
                                 throw new UnexpectedException(_id);
                              } else {
                                 org.omg.CORBA_2_3.portable.InputStream stream = _in;
                                 Class cls = class$11;
                                 if (cls == null) {
                                    try {
                                       cls = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
                                    } catch (ClassNotFoundException cnfe) {
                                       throw new NoClassDefFoundError(cnfe.getMessage());
                                    }

                                    class$11 = cls;
                                 }

                                 throw (TXSerializedAccessException)stream.read_value(cls);
                              }
                           } else {
                              org.omg.CORBA_2_3.portable.InputStream stream = _in;
                              Class cls = class$10;
                              if (cls == null) {
                                 try {
                                    cls = Class.forName("com.ellavia.memsvc.CataSecurityException");
                                 } catch (ClassNotFoundException cnfe) {
                                    throw new NoClassDefFoundError(cnfe.getMessage());
                                 }

                                 class$10 = cls;
                              }

                              throw (CataSecurityException)stream.read_value(cls);
                           }
                        } else {
                           org.omg.CORBA_2_3.portable.InputStream stream = _in;
                           Class cls = class$8;
                           if (cls == null) {
                              try {
                                 cls = Class.forName("com.ellavia.memsvc.CataNotFoundException");
                              } catch (ClassNotFoundException cnfe) {
                                 throw new NoClassDefFoundError(cnfe.getMessage());
                              }

                              class$8 = cls;
                           }

                           throw (CataNotFoundException)stream.read_value(cls);
                        }
                     } else {
                        org.omg.CORBA_2_3.portable.InputStream stream = _in;
                        Class cls = class$7;
                        if (cls == null) {
                           try {
                              cls = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
                           } catch (ClassNotFoundException cnfe) {
                              throw new NoClassDefFoundError(cnfe.getMessage());
                           }

                           class$7 = cls;
                        }

                        throw (CataInsufficientPrivilegeException)stream.read_value(cls);
                     }
                  }
               } catch (RemarshalException remarshalEx) {
                  // The ORB asked for the request to be sent again
                  return this.changePassword(arg0, arg1, arg2, arg3);
               } finally {
                  this._releaseReply(_in);
               }
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            }
         } else {
            Class cls = class$1;
            if (cls == null) {
               try {
                  cls = Class.forName("com.ellavia.memsvc.impl.EJBUserManager");
               } catch (ClassNotFoundException cnfe) {
                  throw new NoClassDefFoundError(cnfe.getMessage());
               }

               class$1 = cls;
            }

            ServantObject _so = this._servant_preinvoke("changePassword", cls);
            if (_so == null) {
               return this.changePassword(arg0, arg1, arg2, arg3);
            } else {
               try {
                  try {
                     // Arguments are copied before the local call, as in addService.
                     Object[] copies = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3}, this._orb());
                     arg0 = (CataPrincipal)copies[0];
                     arg1 = (String)copies[1];
                     arg2 = (String)copies[2];
                     arg3 = (String)copies[3];
                     boolean result = ((EJBUserManager)_so.servant).changePassword(arg0, arg1, arg2, arg3);
                     return result;
                  } catch(Throwable ex) {
                     // The exception copy is tested against the four declared types in order.
                     // Anything else is wrapped.
                     Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                     if (exCopy instanceof CataInsufficientPrivilegeException) {
                        throw (CataInsufficientPrivilegeException)exCopy;
                     } else if (exCopy instanceof CataNotFoundException) {
                        throw (CataNotFoundException)exCopy;
                     } else if (exCopy instanceof CataSecurityException) {
                        throw (CataSecurityException)exCopy;
                     } else if (exCopy instanceof TXSerializedAccessException) {
                        throw (TXSerializedAccessException)exCopy;
                     } else {
                        throw Util.wrapException(exCopy);
                     }
                  }
               } finally {
                  this._servant_postinvoke(_so);
               }
            }
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }
}
