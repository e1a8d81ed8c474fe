package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataNotFoundException;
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
 * Client stub for EJBAccessControlManager. Each call goes straight to a servant in the same ORB
 * when one is available, and otherwise goes out as an IIOP request.
 */
public class _EJBAccessControlManager_Stub extends Stub
	implements EJBAccessControlManager {

	public void addPrincipalToGroup(CataPrincipal arg0, GroupKey arg1, PersonKey arg2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException {
		try {
			// Taken when the target object lives in this ORB. No request is sent, and the servant
			// is called directly.
			if (Util.isLocal(this)) {
				{
					// The class is resolved on first use and cached in a static field without
					// locking. Two threads may both resolve it, and each stores the same Class.
					Class c = class$1;
					if(c == null) {
						try	{
							c = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
						} catch(ClassNotFoundException e) {
							// A missing class is reported as an Error, not a checked exception, so
							// it passes outside the declared throws list.
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$1 = c;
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
							Class c = class$4;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.CataPrincipal");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$4 = c;
							}
							// write_value takes a Serializable, so the principal is cast. An
							// implementation that is not Serializable fails here with a
							// ClassCastException before anything is sent.
							out.write_value((Serializable) arg0,c);
							c = class$6;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.GroupKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$6 = c;
							}
							out.write_value(arg1,c);
							c = class$13;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.PersonKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$13 = c;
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
								Class c = class$10;
								if(c == null) {
									try	{
										c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
									} catch(ClassNotFoundException e) {
										throw new NoClassDefFoundError(e.getMessage());
									}
									class$10 = c;
								}
								// The cast matches the id checked above. read_value builds the
								// exception from the rest of the reply.
								throw (CataInsufficientPrivilegeException)in.read_value(c);
							} else {
								if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
									Class c = class$8;
									if(c == null) {
										try	{
											c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
										} catch(ClassNotFoundException e) {
											throw new NoClassDefFoundError(e.getMessage());
										}
										class$8 = c;
									}
									throw (CataNotFoundException)in.read_value(c);
								} else {
									if(id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
										Class c = class$9;
										if(c == null) {
											try	{
												c = Class.forName("com.ellavia.memsvc.CataDuplicateException");
											} catch(ClassNotFoundException e) {
												throw new NoClassDefFoundError(e.getMessage());
											}
											class$9 = c;
										}
										throw (CataDuplicateException)in.read_value(c);
									} else {
										if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
											Class c = class$11;
											if(c == null) {
												try	{
													c = Class.forName("com.ellavia.memsvc.CataSecurityException");
												} catch(ClassNotFoundException e) {
													throw new NoClassDefFoundError(e.getMessage());
												}
												class$11 = c;
											}
											throw (CataSecurityException)in.read_value(c);
										} else {
											if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
												Class c = class$12;
												if(c == null) {
													try	{
														c = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
													} catch(ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
													class$12 = c;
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
					Class c = class$1;
					if(c == null) {
						try	{
							c = Class.forName("com.ellavia.memsvc.impl.EJBAccessControlManager");
						} catch(ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$1 = c;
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
							Class c = class$4;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.CataPrincipal");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$4 = c;
							}
							out.write_value((Serializable) arg0,c);
							c = class$5;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.ResourceKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$5 = c;
							}
							out.write_value(arg1,c);
							c = class$13;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.PersonKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$13 = c;
							}
							out.write_value(arg2,c);
							c = class$6;
							if(c == null) {
								try	{
									c = Class.forName("com.ellavia.memsvc.GroupKey");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$6 = c;
							}
							// Written after the person key and before the two strings. The order
							// follows the parameter list and must match the order the server
							// reads.
							out.write_value(arg3,c);
							c = class$7;
							if(c == null) {
								try	{
									c = Class.forName("java.lang.String");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = c;
							}
							// Each string is written as a value with the String class, which is
							// resolved once and then reused for the second string.
							out.write_value(arg4,c);
							c = class$7;
							if(c == null) {
								try	{
									c = Class.forName("java.lang.String");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = c;
							}
							out.write_value(arg5,c);
						}
						self._invoke(out);
					} catch(ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
						String id = in.read_string();
						{
							if(id.equals("IDL:com/ellavia/memsvc/CataInsufficientPrivilegeEx:1.0")) {
								Class c = class$10;
								if(c == null) {
									try	{
										c = Class.forName("com.ellavia.memsvc.CataInsufficientPrivilegeException");
									} catch(ClassNotFoundException e) {
										throw new NoClassDefFoundError(e.getMessage());
									}
									class$10 = c;
								}
								throw (CataInsufficientPrivilegeException)in.read_value(c);
							} else {
								if(id.equals("IDL:com/ellavia/memsvc/CataNotFoundEx:1.0")) {
									Class c = class$8;
									if(c == null) {
										try	{
											c = Class.forName("com.ellavia.memsvc.CataNotFoundException");
										} catch(ClassNotFoundException e) {
											throw new NoClassDefFoundError(e.getMessage());
										}
										class$8 = c;
									}
									throw (CataNotFoundException)in.read_value(c);
								} else {
									if(id.equals("IDL:com/ellavia/memsvc/CataDuplicateEx:1.0")) {
										Class c = class$9;
										if(c == null) {
											try	{
												c = Class.forName("com.ellavia.memsvc.CataDuplicateException");
											} catch(ClassNotFoundException e) {
												throw new NoClassDefFoundError(e.getMessage());
											}
											class$9 = c;
										}
										throw (CataDuplicateException)in.read_value(c);
									} else {
										if(id.equals("IDL:com/ellavia/memsvc/CataSecurityEx:1.0")) {
											Class c = class$11;
											if(c == null) {
												try	{
													c = Class.forName("com.ellavia.memsvc.CataSecurityException");
												} catch(ClassNotFoundException e) {
													throw new NoClassDefFoundError(e.getMessage());
												}
												class$11 = c;
											}
											throw (CataSecurityException)in.read_value(c);
										} else {
											if(id.equals("IDL:com/ellavia/memsvc/impl/TXSerializedAccessEx:1.0")) {
												Class c = class$12;
												if(c == null) {
													try	{
														c = Class.forName("com.ellavia.memsvc.impl.TXSerializedAccessException");
													} catch(ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
													class$12 = c;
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

	// lazily resolved classes used for marshalling and servant lookup
	static Class class$1;
	/**
	 * These cached classes are shared by both methods. A field is null until the first call that
	 * needs it resolves it.
	 */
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
}
