/*
 * Forwards every access-control operation to a remote EJBAccessControlManager obtained from
 * MemsvcClient, always passing the principal of the stored security context as the caller. Each
 * public method makes the remote call, and when it fails with RemoteException it fetches the stub
 * again and stores it in ejbAcMgr for all later calls on this instance. It then repeats the call
 * once, and wraps any failure of that repeat other than CataSecurityException in a
 * CataSecurityException. Creates, adds, moves and updates go through private underscore helpers
 * that also repeat the call up to MemsvcContext.MAX_TRIES times while it fails with
 * TXSerializedAccessException. Reads and removals call the stub directly without that loop. A few
 * methods check their arguments locally before any remote work.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

/**
 * Each instance pairs one remote stub with one caller context; none of the public methods keeps
 * any other state between calls.
 */
public class HDSAccessControlManager implements AccessControlManager {
    /**
     * Remote stub that every call goes through. The constructors set it, and a public method
     * replaces it after a RemoteException, so a reconnect made by one call is reused by all later
     * calls on this instance.
     */
    private EJBAccessControlManager ejbAcMgr;
    /**
     * Caller context, never null once construction succeeds. Its principal is sent as the first
     * argument of every remote call, and getCallerContext returns this object as is.
     */
    private SecurityContext usrSess;

    /**
     * Stores the session as the security context, which compiles because a UserSession is
     * assignable to SecurityContext. The stub is fetched during construction, so building an
     * instance fails with whatever the lookup throws when the service cannot be reached.
     */
    HDSAccessControlManager(UserSession pUsrSess)
        throws Exception
    {
        // check borderline conditions

        if (pUsrSess == null) {
            // The null check runs before the stub lookup, so a null session fails with
            // NullPointerException and no remote work is done.
            throw new NullPointerException("UserSession object could not be null");
        }

        ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
        usrSess = pUsrSess;
    }

    /**
     * Same setup as the session constructor, for callers that hold only a SecurityContext;
     * getCallerSession returns null whichever constructor was used.
     */
    HDSAccessControlManager(SecurityContext pUsrSess)
        throws Exception
    {
        // check borderline conditions

        if (pUsrSess == null) {
            // As in the other constructor, null is rejected before any lookup.
            throw new NullPointerException("SecurityContext object could not be null");
        }

        ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
        usrSess = pUsrSess;
    }

    /**
     * Grants a group a privilege on a resource, repeating the call while the server reports a
     * serialized-access conflict. With MAX_TRIES of 3, two conflicts followed by success make
     * three calls and return normally, while three conflicts end in CataSecurityException.
     * RemoteException is not caught here, so it leaves the loop at once and reaches the public
     * wrapper, which reconnects.
     */
    private void _addGroupToResource(ResourceKey resKey, GroupKey groupKey, String privilege,
	String assocURI)
	throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException, RemoteException
    {
	// Only TXSerializedAccessException failures advance this counter. If MAX_TRIES is zero or
	// negative, the loop body never runs and the method throws without calling the server.
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.addGroupToResource(usrSess.getPrincipal(), resKey,
		    groupKey, privilege, assocURI);
		// Returning from inside the try is the only normal way out of the loop; the other exits
		// are an uncaught exception or running out of attempts.
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	// Reached only after MAX_TRIES conflicts in a row. The last TXSerializedAccessException is not
	// attached as the cause, so callers see only this message.
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Same retry scheme as the four-argument form, with inheritLevel forwarded unchanged on every
     * attempt; no range check on it is made here.
     */
    private void _addGroupToResource(ResourceKey resKey, GroupKey groupKey, String privilege,
	String assocURI, int inheritLevel)
	throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.addGroupToResource(usrSess.getPrincipal(), resKey,
		    groupKey, privilege, assocURI, inheritLevel);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Adds a person to a group with the same conflict retry. Both keys are passed to the stub as
     * given, with no local null check.
     */
    private void _addPrincipalToGroup(GroupKey groupKey, PersonKey principalKey)
	throws CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.addPrincipalToGroup(usrSess.getPrincipal(),
		    groupKey, principalKey);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Grants a person a privilege on a resource in the context of a group, retrying on conflicts.
     * Its throws clause lists only CataSecurityException and RemoteException, the two cases the
     * public wrapper separates.
     */
    private void _addPrincipalToResource(ResourceKey resKey, PersonKey principalKey,
	GroupKey groupKey, String privilege, String assocURI)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.addPrincipalToResource(usrSess.getPrincipal(),
		    resKey, principalKey, groupKey, privilege, assocURI);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Inherit-level variant of the principal grant; every retry sends identical arguments,
     * including inheritLevel.
     */
    private void _addPrincipalToResource(ResourceKey resKey, PersonKey principalKey,
	GroupKey groupKey, String privilege, String assocURI, int inheritLevel)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.addPrincipalToResource(usrSess.getPrincipal(),
		    resKey, principalKey, groupKey, privilege, assocURI, inheritLevel);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Creates a group and returns the key the server assigns. After a conflict the whole create is
     * sent again, so the key returned comes from the attempt that succeeded.
     */
    private GroupKey _createGroup(Group g)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		GroupKey newGroupKey = ejbAcMgr.createGroup(usrSess.getPrincipal(), g);
		return newGroupKey;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Validates the organization before any remote work, then creates it with conflict retry. The
     * checks live in this helper rather than in the public method, so they run again when the
     * wrapper repeats the call after a reconnect.
     */
    private OrganizationKey _createOrganization(Organization org)
	throws CataSecurityException, RemoteException
    {
	// check borderline conditions
	if (org == null) {
	    // A null org is reported as invalid data and a null name as a null field, two distinct
	    // exception types a caller can tell apart.
	    throw new CataInvalidDataException("org could not be null");
	} else if (org.getName() == null) {
	    throw new CataNullFieldException("org name could not be null");
	}

	// Unlike the other helpers, this loop prints each conflict's stack trace to standard error
	// before counting it, so MAX_TRIES conflicts produce that many traces.
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		OrganizationKey newOrgKey = ejbAcMgr.createOrganization(usrSess.getPrincipal(), org);
		return newOrgKey;
	    } catch (TXSerializedAccessException e) {
		((CataSecurityException)e).printStackTrace();
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Creates res under parent with the given inherit flag and returns the new key; the
     * two-argument createResource reaches here with inherit set to true.
     */
    private ResourceKey _createResource(ResourceKey parent, Resource res, boolean inherit)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ResourceKey newResKey = ejbAcMgr.createResource(usrSess.getPrincipal(), parent, res, inherit);
		return newResKey;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Moves src under dest with conflict retry; neither key is checked locally.
     */
    private void _moveResource(ResourceKey src, ResourceKey dest)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.moveResource(usrSess.getPrincipal(), src, dest);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Sends the whole Group for update with conflict retry; unlike the organization and resource
     * updates, no field is checked before the call.
     */
    private void _updateGroup(Group g)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.updateGroup(usrSess.getPrincipal(), g);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Requires org, its name and its key to be non-null, checked in that order, so an org missing
     * both name and key reports the missing name first. It then updates with conflict retry.
     */
    private void _updateOrganization(Organization org)
	throws CataInsufficientPrivilegeException, CataSecurityException, RemoteException
    {
	// check borderline conditions
	if (org == null) {
	    throw new CataInvalidDataException("org could not be null");
	} else if (org.getName() == null) {
	    throw new CataNullFieldException("org name could not be null");
	} else if (org.getKey() == null) {
	    throw new CataNullFieldException("org key could not be null");
	}

	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.updateOrganization(usrSess.getPrincipal(), org);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Updates with conflict retry. The key check is done once in updateResource before this is
     * reached, so it is not repeated on the reconnect path.
     */
    private void _updateResource(Resource res)
	throws CataSecurityException, RemoteException
    {
	int currentTries = 0;
	while (currentTries < MemsvcContext.MAX_TRIES) {
	    try {
		ejbAcMgr.updateResource(usrSess.getPrincipal(), res);
		return;
	    } catch (TXSerializedAccessException e) {
		currentTries++;
	    }
	}
	throw new CataSecurityException("Serialized access error");
    }

    /**
     * Runs the retrying helper and, on RemoteException, fetches a new stub and runs the helper
     * once more. Worst case with MAX_TRIES of 3: two conflicts, then a RemoteException on the
     * third call, then three more attempts on the new stub, six calls in all.
     */
    public void addGroupToResource(ResourceKey resKey, GroupKey groupKey, String privilege,
        String assocURI)
            throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException
    {
	try {
	    _addGroupToResource(resKey, groupKey, privilege, assocURI);
	} catch (CataSecurityException e) {
	    // Security failures, including the helper's serialized-access error, pass straight through
	    // without a reconnect.
	    throw e;
	} catch (RemoteException e) {
	    try {
		// The new stub is stored in the field before the repeat, so later calls on this instance
		// start from it even if the repeat fails.
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_addGroupToResource(resKey, groupKey, privilege, assocURI);
	    } catch (CataSecurityException ee) {
	        // A security failure on the second stub is also passed through unchanged.
	        throw ee;
	    } catch (Exception ee) {
		// Anything else from the repeat, such as a second RemoteException or a runtime exception,
		// is wrapped with that failure as its cause. The first RemoteException is dropped.
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Same flow as the four-argument grant with inheritLevel added; both the first attempt and the
     * repeat send identical arguments.
     */
    public void addGroupToResource(ResourceKey resKey, GroupKey groupKey, String privilege,
        String assocURI, int inheritLevel)
            throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException
    {
	try {
	    _addGroupToResource(resKey, groupKey, privilege, assocURI, inheritLevel);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_addGroupToResource(resKey, groupKey, privilege, assocURI, inheritLevel);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Adds principalKey to the group. The helper's conflict counter starts at zero again after a
     * reconnect, so the two stubs each get up to MAX_TRIES attempts.
     */
    public void addPrincipalToGroup(GroupKey groupKey, PersonKey principalKey)
	    throws CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException
    {
	try {
	    _addPrincipalToGroup(groupKey, principalKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_addPrincipalToGroup(groupKey, principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Declares only CataSecurityException. An unchecked exception from the first attempt
     * propagates unwrapped, but the same exception from the repeat is caught by the generic branch
     * and wrapped.
     */
    public void addPrincipalToResource(ResourceKey resKey,
        PersonKey principalKey, GroupKey groupKey, String privilege,
        String assocURI) throws CataSecurityException {
	try {
	    _addPrincipalToResource(resKey, principalKey, groupKey, privilege, assocURI);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_addPrincipalToResource(resKey, principalKey, groupKey, privilege, assocURI);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Inherit-level form of the principal grant; which server method runs depends only on which
     * overload the caller picks.
     */
    public void addPrincipalToResource(ResourceKey resKey,
        PersonKey principalKey, GroupKey groupKey, String privilege,
        String assocURI, int inheritLevel) throws CataSecurityException {
	try {
	    _addPrincipalToResource(resKey, principalKey, groupKey, privilege, assocURI, inheritLevel);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_addPrincipalToResource(resKey, principalKey, groupKey, privilege, assocURI, inheritLevel);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Rejects a group without an organization key before any remote call. g itself must be
     * non-null, since getOrgKey is called on it first.
     */
    public GroupKey createGroup(Group g)
	    throws CataSecurityException
    {
	// check borderline conditions
	if (g.getOrgKey() == null) {
	    // This check runs once, outside the retry and reconnect paths, so a rejected group never
	    // reaches the server.
	    throw new CataNullFieldException("Organization key of the group could not be null");
	}

	try {
	    // The key comes from the original stub when it answers; otherwise it comes from the
	    // refreshed stub in the branch below.
	    return _createGroup(g);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return _createGroup(g);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Creates an organization and returns its key. Because org and its name are checked inside the
     * helper, those checks also guard the repeat after a reconnect.
     */
    public OrganizationKey createOrganization(Organization org) throws CataSecurityException {
	try {
	    return _createOrganization(org);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return _createOrganization(org);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Convenience form that always requests inheritance by delegating to the three-argument
     * overload, so it gets the same retry and reconnect handling.
     */
    public ResourceKey createResource(ResourceKey parent, Resource res)
            throws CataSecurityException
    {
        return createResource(parent, res, true);
    }

    /**
     * parent, res and inherit are forwarded unchanged; there is no local validation here.
     */
    public ResourceKey createResource(ResourceKey parent, Resource res,
        boolean inherit) throws CataSecurityException {

	try {
	    return _createResource(parent, res, inherit);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return _createResource(parent, res, inherit);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Reads like this one skip the conflict loop: they call the stub directly and reconnect once
     * on RemoteException. Since the first try catches only RemoteException, any other failure of
     * the first call, CataSecurityException included, propagates as is.
     */
    public java.util.Enumeration getAclList(ResourceKey resKey) throws CataSecurityException {

	try {
	    return ejbAcMgr.getAclList(usrSess.getPrincipal(), resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		// The repeat goes through the refreshed stub, and its failures other than
		// CataSecurityException are wrapped.
		return ejbAcMgr.getAclList(usrSess.getPrincipal(), resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Returns the stored context itself, whichever constructor supplied it.
     */
    public SecurityContext getCallerContext() {
	return usrSess;
    }

    /**
     * Always returns null, even when a UserSession was given to the constructor; that object is
     * reachable only through getCallerContext, typed as SecurityContext.
     */
    public UserSession getCallerSession() {
	return null;
    }

    /**
     * Looks a group up by key; gKey is forwarded without a local null check.
     */
    public Group getGroup(GroupKey gKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getGroup(usrSess.getPrincipal(), gKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getGroup(usrSess.getPrincipal(), gKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Looks a group up by group name and organization name; both strings are sent as given,
     * including null or empty values.
     */
    public Group getGroup(String groupName, String orgName) 
	    throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getGroup(usrSess.getPrincipal(), groupName, orgName);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getGroup(usrSess.getPrincipal(), groupName, orgName);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Lists an organization's groups as the Enumeration the stub returns; this method neither
     * copies nor filters it.
     */
    public java.util.Enumeration getGroupList(OrganizationKey orgKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getGroupList(usrSess.getPrincipal(), orgKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getGroupList(usrSess.getPrincipal(), orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Chosen over the organization form by argument type; the PersonKey goes to the stub's
     * matching overload.
     */
    public java.util.Enumeration getGroupList(PersonKey principalKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getGroupList(usrSess.getPrincipal(), principalKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getGroupList(usrSess.getPrincipal(), principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Takes both a person and a resource key and returns a List rather than an Enumeration, as the
     * stub's overload does.
     */
    public java.util.List getGroupList(PersonKey principalKey, ResourceKey resKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getGroupList(usrSess.getPrincipal(), principalKey, resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getGroupList(usrSess.getPrincipal(), principalKey, resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Resource-only form; the stub's List is returned directly to the caller.
     */
    public List getGroupList(ResourceKey resKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getGroupList(usrSess.getPrincipal(), resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getGroupList(usrSess.getPrincipal(), resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Needs no argument besides the caller principal, which is taken from the stored context on
     * each attempt.
     */
    public List getInfraServiceNameList()
	    throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getInfraServiceNameList(usrSess.getPrincipal());
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getInfraServiceNameList(usrSess.getPrincipal());
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Fetches one organization by key, with the same reconnect-once handling as the other reads.
     */
    public Organization getOrganization(OrganizationKey orgKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getOrganization(usrSess.getPrincipal(), orgKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getOrganization(usrSess.getPrincipal(), orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Resolves an organization name to its key on the server; no lookup or caching happens on this
     * side.
     */
    public OrganizationKey getOrganizationKey(String orgName)
	    throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getOrganizationKey(usrSess.getPrincipal(), orgName);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getOrganizationKey(usrSess.getPrincipal(), orgName);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Lists organizations for the caller principal; each call is a fresh remote request.
     */
    public java.util.Enumeration getOrganizationList() throws CataSecurityException {
	try {
	    return ejbAcMgr.getOrganizationList(usrSess.getPrincipal());
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getOrganizationList(usrSess.getPrincipal());
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Fetches the parent of the given resource; resKey is not checked locally.
     */
    public Resource getParentResource(ResourceKey resKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getParentResource(usrSess.getPrincipal(), resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getParentResource(usrSess.getPrincipal(), resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Fetches a principal by key; the fully qualified return type names the same CataPrincipal
     * that is imported above.
     */
    public com.ellavia.memsvc.CataPrincipal getPrincipal(PersonKey principalKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getPrincipal(usrSess.getPrincipal(), principalKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipal(usrSess.getPrincipal(), principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Name-based lookup of a principal; principalName is passed through unchanged.
     */
    public com.ellavia.memsvc.CataPrincipal getPrincipal(String principalName) throws CataSecurityException {
	try {
	    return ejbAcMgr.getPrincipal(usrSess.getPrincipal(), principalName);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipal(usrSess.getPrincipal(), principalName);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Lists the principals of a group as the stub's Enumeration.
     */
    public java.util.Enumeration getPrincipalList(GroupKey groupKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), groupKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), groupKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Group and organization form, returning a List; both keys go to the stub in the order
     * received.
     */
    public List getPrincipalList(GroupKey groupKey, OrganizationKey orgKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), groupKey, orgKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), groupKey, orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Organization-only form, returning an Enumeration as its stub overload does.
     */
    public java.util.Enumeration getPrincipalList(OrganizationKey orgKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), orgKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Resource-only form; like the other reads, it makes at most two remote calls.
     */
    public List getPrincipalList(ResourceKey resKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Narrows the resource listing by group; resKey is sent before groupKey, matching the
     * parameter order.
     */
    public List getPrincipalList(ResourceKey resKey, GroupKey groupKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), resKey, groupKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), resKey, groupKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Takes a set of keys with a resource and returns the stub's Map; the set is passed by
     * reference to the stub call.
     */
    public java.util.Map getPrincipalList(ResourceKey resKey, Set pKeys)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), resKey, pKeys);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), resKey, pKeys);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Set-based listing with an isRegex flag and an organization key; all three are forwarded as
     * given, and the flag is not interpreted here.
     */
    public List getPrincipalList(java.util.Set pKeys, boolean isRegex, OrganizationKey orgKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), pKeys, isRegex, orgKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrincipalList(usrSess.getPrincipal(), pKeys, isRegex, orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Returns the privileges pBean holds on pResKey as the stub's String. Two principals are sent:
     * the caller from the stored context first, then pBean.
     */
    public String getPrivileges(CataPrincipal pBean, ResourceKey pResKey)
        throws CataSecurityException {
	try {
	    return ejbAcMgr.getPrivileges(usrSess.getPrincipal(), pBean, pResKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrivileges(usrSess.getPrincipal(), pBean, pResKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Batch form of getPrivileges that makes one remote call for the whole key set and returns the
     * stub's Map. A RemoteException causes the entire batch to be sent again on the new stub.
     */
    public java.util.Map getPrivilegesBatch(CataPrincipal pPrincipal, java.util.Set pResKeys) throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    return ejbAcMgr.getPrivilegesBatch(usrSess.getPrincipal(), pPrincipal, pResKeys);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getPrivilegesBatch(usrSess.getPrincipal(), pPrincipal, pResKeys);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Fetches a resource by its own key.
     */
    public Resource getResource(ResourceKey resKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.getResource(usrSess.getPrincipal(), resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResource(usrSess.getPrincipal(), resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Resolves a URI relative to rootResKey; URI is passed to the stub as a raw string.
     */
    public Resource getResource(ResourceKey rootResKey, String URI)
	throws CataSecurityException {
	try {
	    return ejbAcMgr.getResource(usrSess.getPrincipal(), rootResKey, URI);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResource(usrSess.getPrincipal(), rootResKey, URI);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Resolves a URI within the organization named orgName instead of under a root key.
     */
    public Resource getResource(String orgName, String URI) throws CataSecurityException {
	try {
	    return ejbAcMgr.getResource(usrSess.getPrincipal(), orgName, URI);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResource(usrSess.getPrincipal(), orgName, URI);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * The only listing with a local check: principal and rootResourceKey must both be non-null, or
     * CataInvalidDataException is thrown before the stub is touched. type and allowedInheritLevel
     * are forwarded unchecked, and the result is the stub's LinkedList.
     */
    public java.util.LinkedList getResourceList(CataPrincipal principal,
        ResourceKey rootResourceKey, String type, int allowedInheritLevel)
	    throws CataSecurityException {

        // check if principal or rootResKey are null
	if ((principal == null) || (rootResourceKey == null)) {
	    // Both nulls are reported through one message, so the exception does not say which
	    // argument was missing.
	    throw new CataInvalidDataException("pricipal or rooResKey could not be null");
	}

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principal, rootResourceKey, type, allowedInheritLevel);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principal, rootResourceKey, type, allowedInheritLevel);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Organization form, returning an Enumeration.
     */
    public java.util.Enumeration getResourceList(OrganizationKey orgKey) throws CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), orgKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Filters by person, a set of resource keys and a type, and returns a List.
     */
    public List getResourceList(PersonKey principalKey, java.util.Set pResKeys, String type)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principalKey, pResKeys, type);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principalKey, pResKeys, type);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Person, isRegex and type form, without a key set.
     */
    public List getResourceList(PersonKey principalKey, boolean isRegex, String type)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principalKey, isRegex, type);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principalKey, isRegex, type);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Same as the three-argument person form plus a trans flag, which is forwarded without
     * interpretation.
     */
    public List getResourceList(PersonKey principalKey, boolean isRegex, String type, boolean trans)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principalKey, isRegex, type, trans);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), principalKey, isRegex, type, trans);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Lists the resources directly under parentKey as returned by the stub.
     */
    public java.util.Enumeration getResourceList(ResourceKey parentKey) throws CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), parentKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), parentKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Parent-and-person form of the child listing.
     */
    public java.util.Enumeration getResourceList(ResourceKey parentKey, PersonKey principalKey) throws CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), parentKey, principalKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), parentKey, principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Adds a type argument to the parent-and-person form; all three values are sent unchanged.
     */
    public java.util.Enumeration getResourceList(ResourceKey parentKey, PersonKey principalKey, String type) throws CataSecurityException {

	try {
	    return ejbAcMgr.getResourceList(usrSess.getPrincipal(), parentKey, principalKey, type);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceList(usrSess.getPrincipal(), parentKey, principalKey, type);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Returns the stub's List for the path of resKey; no ordering or trimming is applied here.
     */
    public List getResourcePath(ResourceKey resKey) throws CataSecurityException {

	try {
	    return ejbAcMgr.getResourcePath(usrSess.getPrincipal(), resKey);
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourcePath(usrSess.getPrincipal(), resKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Needs no argument besides the caller principal.
     */
    public List getResourceTypeList()
	throws CataInsufficientPrivilegeException, CataSecurityException
    {

	try {
	    return ejbAcMgr.getResourceTypeList(usrSess.getPrincipal());
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getResourceTypeList(usrSess.getPrincipal());
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Asks the server for the root organization key on every call; the result is not cached.
     */
    public OrganizationKey getRootOrganizationKey()
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getRootOrganizationKey(usrSess.getPrincipal());
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getRootOrganizationKey(usrSess.getPrincipal());
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Root resource counterpart of getRootOrganizationKey, also fetched on each call.
     */
    public ResourceKey getRootResourceKey()
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    return ejbAcMgr.getRootResourceKey(usrSess.getPrincipal());
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.getRootResourceKey(usrSess.getPrincipal());
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Moves src under dest through the retrying helper and reconnects once on RemoteException.
     */
    public void moveResource(ResourceKey src, ResourceKey dest)
	    throws CataSecurityException {
	try {
	    _moveResource(src, dest);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_moveResource(src, dest);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Removals call the stub directly without the conflict loop, but unlike reads they catch and
     * rethrow CataSecurityException before the RemoteException branch. The stub's boolean is
     * returned unchanged.
     */
    public boolean removeGroup(GroupKey gKey)
	    throws CataSecurityException {
	try {
	    return ejbAcMgr.removeGroup(usrSess.getPrincipal(), gKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removeGroup(usrSess.getPrincipal(), gKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Organization-key overload that returns nothing; the stub call is made as a statement, so
     * callers learn only success or an exception.
     */
    public void removeGroup(OrganizationKey orgKey)
	    throws CataInsufficientPrivilegeException, CataSecurityException {

	try {
	    ejbAcMgr.removeGroup(usrSess.getPrincipal(), orgKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		ejbAcMgr.removeGroup(usrSess.getPrincipal(), orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Removes a group's entry from a resource and returns the stub's boolean.
     */
    public boolean removeGroupFromResource(ResourceKey resourceKey,
	    GroupKey groupKey) throws CataInsufficientPrivilegeException,
	    CataSecurityException {
	try {
	    return ejbAcMgr.removeGroupFromResource(usrSess.getPrincipal(), resourceKey, groupKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removeGroupFromResource(usrSess.getPrincipal(), resourceKey, groupKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Adds allowedInheritLevel to the group removal; both attempts send the same level.
     */
    public boolean removeGroupFromResource(ResourceKey resourceKey,
	    GroupKey groupKey, int allowedInheritLevel) throws CataInsufficientPrivilegeException,
	    CataSecurityException
    {
	try {
            return ejbAcMgr.removeGroupFromResource(usrSess.getPrincipal(),
		resourceKey, groupKey, allowedInheritLevel);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removeGroupFromResource(usrSess.getPrincipal(),
		    resourceKey, groupKey, allowedInheritLevel);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Removes an organization by key and returns the stub's boolean; it relies on the server for
     * any handling of dependent data.
     */
    public boolean removeOrganization(OrganizationKey orgKey)
	    throws CataSecurityException {
	try {
	    return ejbAcMgr.removeOrganization(usrSess.getPrincipal(), orgKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removeOrganization(usrSess.getPrincipal(), orgKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Removes a person from a group; groupKey is sent before principalKey.
     */
    public boolean removePrincipalFromGroup(GroupKey groupKey,
	    PersonKey principalKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.removePrincipalFromGroup(usrSess.getPrincipal(), groupKey, principalKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removePrincipalFromGroup(usrSess.getPrincipal(), groupKey, principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

    /**
     * Group-scoped removal of a person from a resource, with keys in resource, group, person
     * order.
     */
    public boolean removePrincipalFromResource(ResourceKey resourceKey,
            GroupKey groupKey, PersonKey principalKey)
            throws CataSecurityException {
	try {
	    return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
		resourceKey, groupKey, principalKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
		    resourceKey, groupKey, principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Group-scoped removal with an inherit level forwarded as the last argument.
     */
    public boolean removePrincipalFromResource(ResourceKey resourceKey,
            GroupKey groupKey, PersonKey principalKey, int allowedInheritLevel)
            throws CataSecurityException {
	try {
	    return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
                    resourceKey, groupKey, principalKey, allowedInheritLevel);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
                    resourceKey, groupKey, principalKey, allowedInheritLevel);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Removal without a group key; the stub's two-key overload is chosen by the argument count.
     */
    public boolean removePrincipalFromResource(ResourceKey resourceKey,
	    PersonKey principalKey) throws CataSecurityException {
	try {
	    return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
		resourceKey, principalKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
		    resourceKey, principalKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Group-less removal with allowedInheritLevel added.
     */
    public boolean removePrincipalFromResource(ResourceKey resourceKey,
	    PersonKey principalKey, int allowedInheritLevel) throws CataSecurityException {
	try {
	    return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
		resourceKey, principalKey, allowedInheritLevel);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removePrincipalFromResource(usrSess.getPrincipal(),
		    resourceKey, principalKey, allowedInheritLevel);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Removes a resource by key and returns the stub's boolean unchanged.
     */
    public boolean removeResource(ResourceKey resourceKey)
	throws CataInsufficientPrivilegeException, CataSecurityException
    {
	try {
	    return ejbAcMgr.removeResource(usrSess.getPrincipal(), resourceKey);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		return ejbAcMgr.removeResource(usrSess.getPrincipal(), resourceKey);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Updates a group through the retrying helper; g is not checked here.
     */
    public void updateGroup(Group g) throws CataSecurityException {
	try {
	    _updateGroup(g);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_updateGroup(g);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Field checks live in the helper, so they also guard the repeated update after a reconnect.
     */
    public void updateOrganization(Organization org)
	    throws CataInsufficientPrivilegeException, CataSecurityException {
	try {
	    _updateOrganization(org);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_updateOrganization(org);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}

    }

    /**
     * Checks the resource key here, before the retrying helper, so the check runs once even when
     * the call is repeated after a reconnect. r must be non-null.
     */
    public void updateResource(Resource r)
	throws CataSecurityException
    {
	// check borderline conditions
	if (r.getKey() == null) {
	    // Fails before any remote call, so a resource without a key never reaches the server.
	    throw new CataNullFieldException("Resource key could not be null");
	}

	try {
	    _updateResource(r);
	} catch (CataSecurityException e) {
	    throw e;
	} catch (RemoteException e) {
	    try {
		ejbAcMgr = MemsvcClient.getEJBAccessControlManager();
		_updateResource(r);
	    } catch (CataSecurityException ee) {
	        throw ee;
	    } catch (Exception ee) {
		throw new CataSecurityException(
		    "Unchecked exception, see nested exception for more details", ee);
	    }
	}
    }

}
