package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;

import java.rmi.RemoteException;
import java.util.BitSet;
import java.util.List;

/**
 * HDSAuthorizationManager implements AuthorizationManager interface at server side.  All methods are remotely invoked
 * through EJBAuthorizationManager; on a RemoteException the remote manager is looked up again and the call is retried once.
 */
public class HDSAuthorizationManager implements AuthorizationManager
														  {
	/**
	 * Replaced after a RemoteException so that every later call goes through the freshly looked-up
	 * remote manager, not the one that failed.
	 */
	private EJBAuthorizationManager ejbAzMgr = null;
	/**
	 * Both constructors store their argument here. The principal is read from it on every call,
	 * not cached, so each remote check uses the context's current principal.
	 */
	private SecurityContext usrSess;

	HDSAuthorizationManager(SecurityContext usrSess) throws Exception {
		// Rejected up front because every method dereferences this context to obtain the caller's
		// principal.
		if (usrSess == null)
			throw new NullPointerException("SecurityContext object could not be null");
		// The remote lookup happens during construction. If it fails, the exception propagates and
		// no instance exists without a remote manager.
		ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
		this.usrSess = usrSess;
	}

	HDSAuthorizationManager(UserSession usrSess) throws Exception {
		// Same rules as the SecurityContext constructor; the session is kept as the caller's
		// context.
		if (usrSess == null)
			throw new NullPointerException("UserSession object could not be null");
		ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
		this.usrSess = usrSess;
	}

	/**
	 * Checks whether a person is a member of a group by calling EJBAuthorizationManager remotely
	 *
	 * @param person a person key
	 * @param group a group key
	 * @return a boolean value indicate if the person is in the group
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean isPrincipalInGroup(PersonKey person, GroupKey group)
			throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			// The caller's principal is always sent first, ahead of the person and group being
			// asked about.
			return ejbAzMgr.isPrincipalInGroup(usrSess.getPrincipal(), person, group);
		}
		catch (RemoteException re) { // for reconnection control
			// Only a RemoteException triggers a retry, and only once: look up the manager again,
			// then repeat the same call. Any other exception from the first attempt propagates
			// unchanged.
			try {
				ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
				return ejbAzMgr.isPrincipalInGroup(usrSess.getPrincipal(), person, group);
			}
			catch (CataSecurityException se) {
				// Security errors from the retry are rethrown as they are rather than wrapped, so
				// callers see the server's own exception.
				throw se;
			}
			catch (Exception e) {
				// Anything else becomes a CataSecurityException with the cause attached. This
				// includes a second RemoteException, a failed lookup, or any other checked
				// exception from the retry.
				throw new CataSecurityException("Unchecked exception, see detail", e);
			}
		}
	}

	/**
	 * Check if a user has enough privilege to access resource by calling EJBAuthorizationManager remotely
	 *
	 * @param target query target principal, user only who is the one in this request
	 * @param permission a permission needed to be checked against
	 * @param resource an entity object inspected by permission
	 * @return a boolean value indicate if the principal has enough privilege
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean checkPermission(CataPrincipal target, int permission, Object resource)
						   throws CataInsufficientPrivilegeException, CataSecurityException {
			try {
				return ejbAzMgr.checkPermission(usrSess.getPrincipal(), target, permission, resource);
			}
			catch (RemoteException re) { // for reconnection
				// Same single-retry rule as isPrincipalInGroup: one fresh lookup and one repeat,
				// then everything except CataSecurityException is wrapped.
				try {
					ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
					return ejbAzMgr.checkPermission(usrSess.getPrincipal(), target, permission, resource);
				}
				catch (CataSecurityException se) {
					throw se;
				}
				catch (Exception e) {
					throw new CataSecurityException("Unchecked exception, see nested exception for more details", e);
				}
			}
	}

	/**
	 * Checking if a caller has a right on a type of resource by calling EJBAuthorizationManager remotely
	 *
	 * @param resourceType is a string value indicating a type of the resource
	 * @param permission is a string value used in this check
	 * @return a boolean value indicate if the principal has enough privilege
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean checkPermission(String resourceType, String permission)
					   throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resourceType, permission);
		}
		catch (RemoteException re) { // for reconnection
																// One fresh lookup and one repeated call; a further
																// failure is wrapped unless it is already a
																// CataSecurityException.
																try {
																	ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
																	return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resourceType, permission);
																}
																catch (CataSecurityException se) {
																	throw se;
																}
																catch (Exception e) {
																	throw new CataSecurityException("Unchecked exception, see nested exception for more details", e);
																}
		}
	}

	/**
	 * Checking if a caller has a right over a list of resource objects by calling EJBAuthorizationManager remotely
	 *
	 * @param resource a list of resources to check
	 * @param target a principal on which the caller wants to check permissions
	 * @return BitSet of checking result, which is associated with input resource
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public BitSet checkPermissions(List resource, CataPrincipal target)
									throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			// The returned bits correspond to the entries of the resource list, so callers must
			// index the result by the list's order.
			return ejbAzMgr.checkPermissions(usrSess.getPrincipal(), resource, target);
		}
		catch (RemoteException re) { // for reconnection
			// One fresh lookup and one repeated call; a further failure is wrapped unless it is
			// already a CataSecurityException.
			try {
				ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
				return ejbAzMgr.checkPermissions(usrSess.getPrincipal(), resource, target);
			}
			catch (CataSecurityException se) {
				throw se;
			}
			catch (Exception e) {
				throw new CataSecurityException("Unchecked exception, see detail", e);
			}
		}
	}

	/**
	 * Checking if a caller has a right over a resource object by calling EJBAuthorizationManager remotely
	 *
	 * @param resource a resource key
	 * @param target a principal on which is caller wants to check permissions over a resource of a principal
	 * @return a boolean value indicate if the principal has enough privilege
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean checkPermission(ResourceKey resource, CataPrincipal target)
					   throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resource, target);
		}
		catch (RemoteException re) { // for reconnection control
															// One fresh lookup and one repeated call; a further
															// failure is wrapped unless it is already a
															// CataSecurityException.
															try {
																ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
																return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resource, target);
															}
															catch (CataSecurityException se) {
																throw se;
															}
															catch (Exception e) {
																throw new CataSecurityException("Unchecked exception, see detail", e);
															}
		}
	}

	/**
	 * Checking if a caller has a right over a resource object by calling EJBAuthorizationManager remotely
	 *
	 * @param resource a resource key
	 * @param target a principal on which is caller wants to check permissions over a resource of a principal
	 * @param permission a string value of a permission
	 * @return a boolean value indicate if the principal has enough privilege
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean checkPermission(ResourceKey resource, CataPrincipal target, String permission)
					   throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resource,
											target, permission);
		}
		catch (RemoteException re) { // for reconnection control
															// One fresh lookup and one repeated call; a further
															// failure is wrapped unless it is already a
															// CataSecurityException.
															try {
																ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
																return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resource,
																								target, permission);
															}
															catch (CataSecurityException se) {
																throw se;
															}
															catch (Exception e) {
																throw new CataSecurityException("Unchecked exception, see detail", e);
															}
		}
	}

	/**
	 * Checks whether a principal has a given permission on resource granted from or to the group
	 * @param resourceKey a resource key
	 * @param group a group key
	 * @return a boolean value indicate if the principal has enough privilege
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean checkPermission(ResourceKey resourceKey, GroupKey group)
									   throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resourceKey, group);
		}
		catch (RemoteException re) { // for reconnection control
																// One fresh lookup and one repeated call; a further
																// failure is wrapped unless it is already a
																// CataSecurityException.
																try {
																	ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
																	return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resourceKey, group);
																}
																catch (CataSecurityException se) {
																	throw se;
																}
																catch (Exception e) {
																	throw new CataSecurityException("Unchecked exception, see detail", e);
																}
		}
	}

	/**
	 * Checks whether a principal has a given permission on resource granted from or to the group
	 * @param resourceKey a resource key
	 * @param group a group key
	 * @param target principal, to check against
	 * @param permission permission
	 * @return a boolean value indicate if the principal has enough privilege
	 * @throws CataInsufficientPrivilegeException internal authorization failed
	 * @throws CataSecurityException unchecked exception thrown from AuthorizationManager
	 */
	public boolean checkPermission(ResourceKey resourceKey, GroupKey group, CataPrincipal target, String permission)
									   throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resourceKey, group, target, permission);
		}
		catch (RemoteException re) { // for reconnection control
			// One fresh lookup and one repeated call; a further failure is wrapped unless it is
			// already a CataSecurityException.
			try {
				ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
				return ejbAzMgr.checkPermission(usrSess.getPrincipal(), resourceKey, group, target, permission);
			}
			catch (CataSecurityException se) {
				throw se;
			}
			catch (Exception e) {
				throw new CataSecurityException("Unchecked exception, see detail", e);
			}
		}
	}

	/** Checks whether a principal is provisioned with a temporary password */
	public boolean isTempPassword(CataPrincipal person)
							  throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.isTempPassword(usrSess.getPrincipal(), person);
		}
		catch (RemoteException re) { // for reconnection control
														// One fresh lookup and one repeated call; a further
														// failure is wrapped unless it is already a
														// CataSecurityException.
														try {
															ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
															return ejbAzMgr.isTempPassword(usrSess.getPrincipal(), person);
														}
														catch (CataSecurityException se) {
															throw se;
														}
														catch (Exception e) {
															throw new CataSecurityException("Unchecked exception, see detail", e);
														}
		}
	}

	/** Checks whether a user is ellavia staff */
	public boolean isEllaviaAdmin(PersonKey person)
							  throws CataInsufficientPrivilegeException, CataSecurityException {
		try {
			return ejbAzMgr.isEllaviaAdmin(usrSess.getPrincipal(), person);
		}
		catch (RemoteException re) { // for reconnection control
														// One fresh lookup and one repeated call; a further
														// failure is wrapped unless it is already a
														// CataSecurityException.
														try {
															ejbAzMgr = MemsvcClient.getEJBAuthorizationManager();
															return ejbAzMgr.isEllaviaAdmin(usrSess.getPrincipal(), person);
														}
														catch (CataSecurityException se) {
															throw se;
														}
														catch (Exception e) {
															throw new CataSecurityException("Unchecked exception, see detail", e);
														}
		}
	}

	/** Gets caller context */
	public SecurityContext getCallerContext() {
		// This may be the UserSession passed to the constructor, returned here through its
		// SecurityContext type.
		return usrSess;
	}

	/** Gets caller UserSession; always null here */
	public UserSession getCallerSession() {
		// Returns null even when this manager was built from a UserSession; use getCallerContext
		// to reach the caller.
		return null;
	}

}
