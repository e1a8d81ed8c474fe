/*
 * Acts for one caller against the local access-control manager: each public method forwards its
 * arguments to acMgr, with the principal from the stored context added as the acting principal.
 * Methods that change groups, organizations, resources or memberships run inside a retry loop: a
 * TXSerializedAccessException starts another attempt, and after MemsvcContext.MAX_TRIES failures
 * the method throws CataSecurityException. Read methods call acMgr once with no retry, and
 * whatever acMgr returns or throws reaches the caller unchanged. The context is fixed at
 * construction, so every call from one instance runs as the same caller. A few methods check their
 * inputs first, so a bad argument fails before acMgr is reached and is never retried.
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

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HDSLocalAccessControlManager implements AccessControlManager {
    /**
     * The caller on whose behalf every call is made; getPrincipal() is read again on every
     * attempt, not cached. It is assigned only in the constructors.
     */
    private SecurityContext usrSess;
    /**
     * The manager that does the real work; this class adds only the acting principal, the retries
     * and a few null checks.
     */
    private LocalAccessControlManager acMgr;
    

    /**
     * Package-private, so instances are built inside com.ellavia.memsvc.impl only. A null
     * context is rejected before the shared manager is looked up, so no half-built object exists.
     */
    HDSLocalAccessControlManager(SecurityContext usrSess) throws Exception {
        if  ( usrSess == null ) {
            throw new NullPointerException("SecurityContext object could not be null");
        }
        
        acMgr = LocalAccessControlManager.getInstance();
        this.usrSess = usrSess;
    }


    /**
     * Works the same as the SecurityContext constructor; the UserSession is stored in the
     * SecurityContext field, which compiles only because UserSession is assignable to
     * SecurityContext.
     */
    HDSLocalAccessControlManager(UserSession usrSess) throws Exception {
        if  ( usrSess == null ) {
            throw new NullPointerException("UserSession object could not be null");
        }
        
        acMgr = LocalAccessControlManager.getInstance();
        this.usrSess = usrSess;
    }



    /**
     * Each write method uses this retry shape. With MAX_TRIES of 3, three
     * TXSerializedAccessExceptions in a row move tries to 1, 2 and 3, the loop exits and
     * "Serialized access error" is thrown. A success on the second attempt returns at once. With
     * MAX_TRIES of 0 or less, acMgr is never called and the error is thrown directly. Any other
     * exception from acMgr leaves the loop on its first occurrence without a retry.
     */
    public void addGroupToResource(ResourceKey resKey, GroupKey grpKey, String principalPP, String resRole) throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
    			acMgr.addGroupToResource(this.usrSess.getPrincipal(), resKey, grpKey, principalPP, resRole);
    			// The return is what ends the loop on success; without it a successful add would
    			// be repeated until tries ran out.
    			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");	
    }

    /**
     * Same as the four-argument form but passes mode through unchanged; this class does not check
     * which values of mode are valid.
     */
    public 
    void
    addGroupToResource(
	ResourceKey resKey, GroupKey grpKey, String principalPP, String resRole, int mode
    ) throws 
	CataNotFoundException, CataDuplicateException, 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
    			acMgr.addGroupToResource(this.usrSess.getPrincipal(), resKey, grpKey, principalPP, resRole, mode);
    			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");	
    }


    /**
     * Group membership change, retried on serialized-access conflicts; missing, duplicate or
     * unauthorised cases come from acMgr and are not retried.
     */
    public
    void
        addPrincipalToGroup(
        GroupKey grpKey, PersonKey perKey
        ) throws 
        CataInsufficientPrivilegeException, 
        CataNotFoundException, 
        CataDuplicateException,
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
    			acMgr.addPrincipalToGroup(this.usrSess.getPrincipal(), grpKey, perKey);
    			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");	

    }


    /**
     * Only CataSecurityException is declared here, so any failure must be a CataSecurityException
     * or unchecked.
     */
    public
    void
        addPrincipalToResource(
        ResourceKey resKey, PersonKey principalKey, GroupKey grpKey,
        String ppPrincipal, String ppGroup
        ) throws
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
    			acMgr.addPrincipalToResource(this.usrSess.getPrincipal(), resKey, principalKey, grpKey, ppPrincipal, ppGroup);
    			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");	

    }


    /**
     * Adds mode to the five-argument form and uses the same retry behaviour.
     */
    public
    void
        addPrincipalToResource(
        ResourceKey resKey, PersonKey principalKey, GroupKey grpKey,
        String ppPrincipal, String ppGroup, int mode
        ) throws 
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
    			acMgr.addPrincipalToResource(this.usrSess.getPrincipal(), resKey, principalKey, grpKey, ppPrincipal, ppGroup, mode);
    			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");	

    }



    public
    GroupKey
        createGroup(Group group) throws CataSecurityException
        {
        // This check runs before the loop, so a group with no organization key is rejected without
        // calling acMgr and without a retry. The group itself must be non-null, or getOrgKey()
        // throws.
        if  ( group.getOrgKey() == null ) {
            throw new CataNullFieldException("Organization key of the group could not be null");
        }
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
        		// Returns the key produced by acMgr from the first attempt that succeeds.
        		return acMgr.createGroup(this.usrSess.getPrincipal(), group);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
        }

    public OrganizationKey createOrganization(Organization org) throws CataSecurityException {
        // The org and name checks come first, in this order, so a null org is reported as invalid
        // data, not as a null field.
        if  ( org == null  )  {
            throw new CataInvalidDataException("org could not be null");
        }
        if  ( org.getName() == null  )  {
            throw new CataNullFieldException("org name could not be null");
        }

	int tries=0;
	while (tries < MemsvcContext.MAX_TRIES) {
	    try {
	        return acMgr.createOrganization(this.usrSess.getPrincipal(), org);
	    } catch (TXSerializedAccessException e) {
	        //debug
	        ((CataSecurityException) e).printStackTrace();
	        tries ++;
	    }
	}
        throw new CataSecurityException ("Serialized access error");
    }

    /**
     * Shortcut that always asks for inheritance (inherit = true).
     */
    public ResourceKey createResource(ResourceKey parent, Resource resNew) throws CataSecurityException {
        return createResource(parent, resNew, true);
    }
	
    public
    ResourceKey
        createResource(
        ResourceKey parent, Resource resNew, boolean inherit
        ) throws CataSecurityException
    {
    	// inherit is passed to acMgr as given; this layer only adds the retry.
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
        		return acMgr.createResource(this.usrSess.getPrincipal(), parent, resNew, inherit);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    /**
     * From here the read methods forward exactly one call; none of them catches
     * TXSerializedAccessException.
     */
    public Enumeration getAclList(ResourceKey resKey) throws CataSecurityException {
        return acMgr.getAclList(this.usrSess.getPrincipal(), resKey);
    }

    /**
     * Returns the same context object that was passed to the constructor.
     */
    public SecurityContext getCallerContext() {
	return usrSess;
    }

    public UserSession getCallerSession() {
        return null;
    }

    public
    Group getGroup(
        GroupKey groupKey
        ) throws 
	CataSecurityException
    {
        return acMgr.getGroup(this.usrSess.getPrincipal(), groupKey);
    }


    /**
     * Looks a group up by organization name and group name instead of by key; not-found and
     * privilege errors come from acMgr.
     */
    public
    Group
        getGroup(
        String organizationName, String name
        ) throws
	CataNotFoundException, CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getGroup(this.usrSess.getPrincipal(), organizationName, name);
    }


    public Enumeration getGroupList(OrganizationKey org) throws CataSecurityException {
        return acMgr.getGroupList(this.usrSess.getPrincipal(), org);
    }

    public Enumeration getGroupList(PersonKey perKey) throws CataSecurityException {
        return acMgr.getGroupList(this.usrSess.getPrincipal(), perKey);
    }

    
    /**
     * Takes both a person and a resource key; which groups qualify is decided by acMgr.
     */
    public
	    List
	getGroupList(
	    PersonKey perKey, ResourceKey resKey
	    ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getGroupList(this.usrSess.getPrincipal(), perKey, resKey);
    }


    public List getGroupList(ResourceKey resKey) throws CataInsufficientPrivilegeException, CataSecurityException {
        return acMgr.getGroupList(this.usrSess.getPrincipal(), resKey);
    }

    
    public
	    List
	getInfraServiceNameList(
	    ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getInfraServiceNameList(this.usrSess.getPrincipal());
    }



    public Organization getOrganization(OrganizationKey orgKey) throws CataSecurityException {
        return acMgr.getOrganization(this.usrSess.getPrincipal(), orgKey);
    }

    public OrganizationKey getOrganizationKey(String orgName) throws CataInsufficientPrivilegeException, CataSecurityException {
        return acMgr.getOrganizationKey(this.usrSess.getPrincipal(), orgName);
    }


    public Enumeration getOrganizationList() throws CataSecurityException {
        return acMgr.getOrganizationList(this.usrSess.getPrincipal());
    }


    public Resource getParentResource(ResourceKey resKey) throws CataSecurityException {
	return acMgr.getParentResource(this.usrSess.getPrincipal(), resKey);
    }

    /**
     * Two overloads find a principal, one by key and one by login name; the caller's principal is
     * sent along as the acting principal.
     */
    public CataPrincipal getPrincipal(PersonKey key) throws CataSecurityException {
        return acMgr.getPrincipal(this.usrSess.getPrincipal(), key);
    }
    public CataPrincipal getPrincipal(String loginName) throws CataSecurityException {
        return acMgr.getPrincipal(this.usrSess.getPrincipal(), loginName);
    }

    public Enumeration getPrincipalList(GroupKey grpKey) throws CataSecurityException {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), grpKey);
    }

    public List getPrincipalList(GroupKey grpKey, OrganizationKey orgKey) throws CataInsufficientPrivilegeException, CataSecurityException {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), grpKey, orgKey);
    }


    public Enumeration getPrincipalList(OrganizationKey orgKey) throws CataSecurityException {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), orgKey);
    }


    public List
	getPrincipalList(
	    ResourceKey resKey
	    ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), resKey);
    }

    public
    List
    getPrincipalList(
	ResourceKey resKey, GroupKey grpKey
    ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), resKey, grpKey);
    }

    /**
     * Passes the set of actions to acMgr as given and returns acMgr's Map without changing it.
     */
    public
	    Map
	    getPrincipalList(
		ResourceKey resKey,
		Set resourceActionList
		) throws
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), resKey, resourceActionList);
    }

    /**
     * Sends the attribute set and the useOr flag to acMgr unchanged; their meaning is settled
     * there.
     */
    public List
	getPrincipalList(
	    Set attrs, boolean useOr, OrganizationKey orgKey
	    ) throws
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getPrincipalList(this.usrSess.getPrincipal(), attrs, useOr, orgKey);
    }


    /**
     * Two principals are involved: the stored caller acts, and the principal argument is the one
     * whose privileges on resKey are asked for.
     */
    public String getPrivileges(CataPrincipal principal, ResourceKey resKey) throws CataSecurityException {
	return acMgr.getPrivileges(this.usrSess.getPrincipal(), principal, resKey);
    }

    /**
     * The batch form of getPrivileges for a set of resources; acMgr builds the result Map.
     */
    public Map
	getPrivilegesBatch(
		CataPrincipal principal,
		Set resourceList
		) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
	return acMgr.getPrivilegesBatch(this.usrSess.getPrincipal(), principal, resourceList);
    }



    public Resource getResource(ResourceKey resKey) throws CataSecurityException {
	return acMgr.getResource(this.usrSess.getPrincipal(), resKey);
    }
    public Resource getResource(ResourceKey resKey, String str) throws CataSecurityException {
	return acMgr.getResource(this.usrSess.getPrincipal(), resKey, str);
    }
    public
    Resource
        getResource(
        String resType, String resKey
        ) throws
	CataSecurityException
    {
	return acMgr.getResource(this.usrSess.getPrincipal(), resType, resKey);
    }



    public
    LinkedList
    getResourceList(
	CataPrincipal principal,
	ResourceKey resOrgKey,
	String sortScheme,
	int maxResourcesReturned
    ) throws CataSecurityException
    {
        // Only principal and the root key are checked here; sortScheme and maxResourcesReturned go
        // to acMgr unchecked. Either null fails before acMgr is called.
        if  ( ( principal == null )  ||  ( resOrgKey == null ) ) {
            throw new CataInvalidDataException("pricipal or rooResKey could not be null");
        }

        return acMgr.getResourceList(this.usrSess.getPrincipal(), principal, resOrgKey, sortScheme, maxResourcesReturned);
    }

    public Enumeration getResourceList(OrganizationKey org) throws CataSecurityException {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), org);
    }

    public
	    List
	getResourceList(
	    PersonKey perKey, Set actionList, String resType
	    ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), perKey, actionList, resType);
    }


    public
	    List
	getResourceList(
	    PersonKey perKey, boolean useOr, String resType
	    ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), perKey, useOr, resType);
    }


    /**
     * Adds the notExisting flag to the useOr form and forwards it unchanged.
     */
    public
	    List
	getResourceList(
	    PersonKey perKey, boolean useOr, String resType, boolean notExisting
	    ) throws
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), perKey, useOr, resType, notExisting);
    }


    public Enumeration getResourceList(ResourceKey parent) throws CataSecurityException {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), parent);
    }


    /**
     * Overloads differ only in the filters passed on: parent alone, parent with a person, or
     * parent, person and type.
     */
    public
	Enumeration
	getResourceList(
	    ResourceKey parent, PersonKey perKey
	    ) throws
	CataSecurityException
    {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), parent, perKey);
    }


    public
	    Enumeration
	getResourceList(
	    ResourceKey parent, PersonKey perKey, String resType
	    ) throws
	CataSecurityException
    {
        return acMgr.getResourceList(this.usrSess.getPrincipal(), parent, perKey, resType);
    }


    /**
     * Returns whatever List acMgr builds for the key, with no retry.
     */
    public List getResourcePath(ResourceKey resKey) throws CataSecurityException {
        return acMgr.getResourcePath(this.usrSess.getPrincipal(), resKey);
    }

    public List getResourceTypeList() throws CataInsufficientPrivilegeException, CataSecurityException {
        return acMgr.getResourceTypeList(this.usrSess.getPrincipal());
    }


    public OrganizationKey getRootOrganizationKey() throws CataInsufficientPrivilegeException, CataSecurityException {
        return acMgr.getRootOrganizationKey(this.usrSess.getPrincipal());
    }

    public ResourceKey getRootResourceKey() throws CataInsufficientPrivilegeException, CataSecurityException {
        return acMgr.getRootResourceKey(this.usrSess.getPrincipal());
    }

    /**
     * Moving a resource is a write, so it is retried like the add methods.
     */
    public void moveResource(ResourceKey resKey, ResourceKey destParent) throws CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
    			acMgr.moveResource(this.usrSess.getPrincipal(), resKey, destParent);
			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }

    /**
     * The boolean comes from the first attempt that succeeds; its meaning is set by acMgr.
     */
    public boolean removeGroup(GroupKey groupKey) throws CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removeGroup(this.usrSess.getPrincipal(), groupKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    /**
     * Unlike the GroupKey overload this one returns nothing; it is retried the same way.
     */
    public void removeGroup(OrganizationKey orgKey) throws CataInsufficientPrivilegeException, CataSecurityException  {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			acMgr.removeGroup(this.usrSess.getPrincipal(), orgKey);
			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    /**
     * The mode overload below differs only by the extra mode argument.
     */
    public boolean removeGroupFromResource(ResourceKey resKey, GroupKey grpKey) throws CataInsufficientPrivilegeException, CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removeGroupFromResource(this.usrSess.getPrincipal(), resKey, grpKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    public
	    boolean
	    removeGroupFromResource(
		ResourceKey resKey,
		GroupKey grpKey,
		int mode
                ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removeGroupFromResource(this.usrSess.getPrincipal(), resKey, grpKey, mode);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }

    /**
     * Returns acMgr's result from the first attempt that does not hit a serialized-access
     * conflict.
     */
    public boolean removeOrganization(OrganizationKey orgKey) throws CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removeOrganization(this.usrSess.getPrincipal(), orgKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


	
    /**
     * Removes one person from one group, with the same retry bound as every other write here.
     */
    public
    boolean
        removePrincipalFromGroup(
        GroupKey grpKey, PersonKey perKey
        ) throws 
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removePrincipalFromGroup(this.usrSess.getPrincipal(), grpKey, perKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }



    /**
     * Four overloads remove a principal from a resource: with or without a group key, and with or
     * without mode. Each one retries separately.
     */
    public
    boolean
        removePrincipalFromResource(
        ResourceKey resKey, GroupKey grpKey, PersonKey perKey
        ) throws 
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removePrincipalFromResource(this.usrSess.getPrincipal(), resKey, grpKey, perKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    public
    boolean
        removePrincipalFromResource(
        ResourceKey resKey, GroupKey grpKey, PersonKey perKey, int mode
        ) throws
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removePrincipalFromResource(this.usrSess.getPrincipal(), resKey, grpKey, perKey, mode);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }

    public
    boolean
        removePrincipalFromResource(
        ResourceKey resKey, PersonKey perKey
        ) throws 
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removePrincipalFromResource(this.usrSess.getPrincipal(), resKey, perKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    public
    boolean
        removePrincipalFromResource(
        ResourceKey resKey, PersonKey perKey, int mode
        ) throws
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removePrincipalFromResource(this.usrSess.getPrincipal(), resKey, perKey, mode);
		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }

    /**
     * Removing a resource is retried on serialized-access conflicts; the privilege exception it
     * declares comes from acMgr.
     */
    public boolean removeResource(ResourceKey resKey) throws CataInsufficientPrivilegeException, CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			return acMgr.removeResource(this.usrSess.getPrincipal(), resKey);
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }



    /**
     * No local checks on grp; any validation happens in acMgr.
     */
    public void updateGroup(Group grp) throws CataSecurityException {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			acMgr.updateGroup(this.usrSess.getPrincipal(), grp);
			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    public void updateOrganization(Organization org) throws CataInsufficientPrivilegeException, CataSecurityException {
        // Checks run in a fixed order: org, then name, then key. An org missing both name and key
        // is reported for the name. Key is required here but not in createOrganization, since an
        // update must name an existing organization.
        if  ( org == null  )  {
            throw new CataInvalidDataException("org could not be null");
        }
        if  ( org.getName() == null  )  {
            throw new CataNullFieldException("org name could not be null");
        }

        if  ( org.getKey() == null  )  {
            throw new CataNullFieldException("org key could not be null");
        }

    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			acMgr.updateOrganization(this.usrSess.getPrincipal(), org);
			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }


    /**
     * Same retry loop as updateGroup; resource is not checked here before it is forwarded.
     */
    public
    void
        updateResource(
        Resource resource
        ) throws 
	CataSecurityException
    {
    	int tries=0;
    	while (tries < MemsvcContext.MAX_TRIES) {
    		try {
			acMgr.updateResource(this.usrSess.getPrincipal(), resource);
			return;
    		} catch (TXSerializedAccessException e) {
    			tries ++;
    		}
    	}
    	throw new CataSecurityException ("Serialized access error");
    }

}
