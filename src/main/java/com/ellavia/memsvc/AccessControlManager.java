/*
 * Declares the operations a security context offers for organizations, groups, users and
 * resources, and for the entries that link a group or a person to a resource with a privilege
 * string. Keys returned by the create methods (GroupKey, OrganizationKey, ResourceKey) are what
 * the add, get, move, remove and list methods take, so a caller creates or looks up first and
 * passes keys after. ClientExample gets an instance from
 * SecurityContext.getAccessControlManager(), reads the caller's groups through
 * getGroupList(PersonKey) and passes getRootResourceKey() to AuthorizationManager.checkPermission.
 * Every method except getCallerContext and getCallerSession declares CataSecurityException.
 * Collections are raw types, so callers cast each element.
 */
package com.ellavia.memsvc;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages organizations, groups, resources and the access control lists that grant groups and
 * users privileges on resources, on behalf of the caller of the security context it was made
 * for. Keys below 100 (users, groups, organizations) and below 5000 (resources) are predefined
 * and cannot be removed.
 */
public interface AccessControlManager {

    /**
     * Besides CataSecurityException, this declares CataNotFoundException, CataDuplicateException
     * and CataInsufficientPrivilegeException, so a caller can catch each of these by type.
     */
    public void addGroupToResource(ResourceKey rscKey, GroupKey groupKey, String privileges,
        String status)
        throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException,
               CataSecurityException;

    /**
     * Same grant with an extra int aclFlag; the interface defines no constants for its values, and
     * the remove methods that take an aclFlag mirror this pair.
     */
    public void addGroupToResource(ResourceKey rscKey, GroupKey groupKey, String privileges,
        String status, int aclFlag)
        throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException,
               CataSecurityException;

    public void addPrincipalToGroup(GroupKey groupKey, PersonKey personKey)
        throws CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException,
               CataSecurityException;

    /**
     * Unlike the group overloads, both person overloads declare only CataSecurityException in
     * their throws clause, and they take a GroupKey as well as the PersonKey.
     */
    public void addPrincipalToResource(ResourceKey rscKey, PersonKey personKey, GroupKey groupKey,
        String privileges, String status)
        throws CataSecurityException;

    public void addPrincipalToResource(ResourceKey rscKey, PersonKey personKey, GroupKey groupKey,
        String privileges, String status, int aclFlag)
        throws CataSecurityException;

    public GroupKey createGroup(Group group)
        throws CataSecurityException;

    public OrganizationKey createOrganization(Organization org)
        throws CataSecurityException;

    public ResourceKey createResource(ResourceKey parentRscKey, Resource rsc)
        throws CataSecurityException;

    /**
     * The overload above has no inheritAcl argument; what it passes on is left to the
     * implementation.
     */
    public ResourceKey createResource(ResourceKey parentRscKey, Resource rsc, boolean inheritAcl)
        throws CataSecurityException;

    public Enumeration getAclList(ResourceKey rscKey)
        throws CataSecurityException;

    /**
     * This accessor and the next are the only members that declare no checked exception.
     */
    public SecurityContext getCallerContext();

    public UserSession getCallerSession();

    public Group getGroup(GroupKey groupKey)
        throws CataSecurityException;

    /**
     * One of the lookups by name rather than by key, with getOrganizationKey(String),
     * getPrincipal(String) and getResource(String, String).
     */
    public Group getGroup(String groupName, String orgName)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * The overloads by organization and by person return Enumeration; ClientExample casts each
     * element of the person overload to Group. The resource overloads below return List.
     */
    public Enumeration getGroupList(OrganizationKey orgKey)
        throws CataSecurityException;

    public Enumeration getGroupList(PersonKey personKey)
        throws CataSecurityException;

    public List getGroupList(PersonKey personKey, ResourceKey resKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public List getGroupList(ResourceKey resKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public List getInfraServiceNameList()
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public Organization getOrganization(OrganizationKey orgKey)
        throws CataSecurityException;

    public OrganizationKey getOrganizationKey(String orgName)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public Enumeration getOrganizationList()
        throws CataSecurityException;

    public Resource getParentResource(ResourceKey rscKey)
        throws CataSecurityException;

    public CataPrincipal getPrincipal(PersonKey id)
        throws CataSecurityException;

    public CataPrincipal getPrincipal(String name)
        throws CataSecurityException;

    public Enumeration getPrincipalList(GroupKey groupKey)
        throws CataSecurityException;

    public List getPrincipalList(GroupKey groupKey, OrganizationKey orgKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public Enumeration getPrincipalList(OrganizationKey orgKey)
        throws CataSecurityException;

    public List getPrincipalList(ResourceKey resKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public List getPrincipalList(ResourceKey resKey, GroupKey groupKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Raw Map for a set of group keys; its key and value types are not declared, so callers must
     * know them from the implementation.
     */
    public Map getPrincipalList(ResourceKey rscKey, Set groupKeySet)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Takes a set of group keys, a memberOfAll flag and an organization key, and returns a List
     * rather than the Map of the overload above.
     */
    public List getPrincipalList(Set groupKeySet, boolean memberOfAll, OrganizationKey orgKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public String getPrivileges(CataPrincipal principal, ResourceKey resKey)
        throws CataSecurityException;

    /**
     * Batch form of getPrivileges for a set of resource keys, returning a raw Map instead of one
     * String per call.
     */
    public Map getPrivilegesBatch(CataPrincipal principal, Set resKeySet)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public Resource getResource(ResourceKey rscKey)
        throws CataSecurityException;

    public Resource getResource(ResourceKey parentResKey, String resourceName)
        throws CataSecurityException;

    public Resource getResource(String serviceName, String serviceId)
        throws CataSecurityException;

    /**
     * The only method declared to return LinkedList; it takes an int aclCount beside the
     * principal, root key and type.
     */
    public LinkedList getResourceList(CataPrincipal principal, ResourceKey rootResKey,
        String rscType, int aclCount)
        throws CataSecurityException;

    public Enumeration getResourceList(OrganizationKey orgKey)
        throws CataSecurityException;

    public List getResourceList(PersonKey personKey, Set groupKeySet, String resTypeList)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public List getResourceList(PersonKey personKey, boolean includeGroupResources,
        String resourceType)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Same as the overload above plus a filterOrg flag.
     */
    public List getResourceList(PersonKey personKey, boolean includeGroupResources,
        String resourceType, boolean filterOrg)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public Enumeration getResourceList(ResourceKey parentRscKey)
        throws CataSecurityException;

    public Enumeration getResourceList(ResourceKey rscKey, PersonKey personKey)
        throws CataSecurityException;

    public Enumeration getResourceList(ResourceKey parentRscKey, PersonKey personKey,
        String rscType)
        throws CataSecurityException;

    public List getResourcePath(ResourceKey rscKey)
        throws CataSecurityException;

    public List getResourceTypeList()
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public OrganizationKey getRootOrganizationKey()
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * ClientExample passes this key with the privilege "r" to AuthorizationManager.checkPermission
     * for the logged-in principal.
     */
    public ResourceKey getRootResourceKey()
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public void moveResource(ResourceKey rscKey, ResourceKey newParentRscKey)
        throws CataSecurityException;

    /**
     * All remove methods return boolean except the organization overload below, which returns
     * void.
     */
    public boolean removeGroup(GroupKey groupKey)
        throws CataSecurityException;

    public void removeGroup(OrganizationKey orgKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean removeGroupFromResource(ResourceKey rscKey, GroupKey groupKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean removeGroupFromResource(ResourceKey rscKey, GroupKey groupKey, int aclFlag)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean removeOrganization(OrganizationKey orgKey)
        throws CataSecurityException;

    public boolean removePrincipalFromGroup(GroupKey grpKey, PersonKey ppl)
        throws CataSecurityException;

    public boolean removePrincipalFromResource(ResourceKey rscKey, GroupKey grpKey, PersonKey ppl)
        throws CataSecurityException;

    public boolean removePrincipalFromResource(ResourceKey rscKey, GroupKey grpKey, PersonKey ppl,
        int aclFlag)
        throws CataSecurityException;

    public boolean removePrincipalFromResource(ResourceKey rscKey, PersonKey ppl)
        throws CataSecurityException;

    public boolean removePrincipalFromResource(ResourceKey rscKey, PersonKey ppl, int aclFlag)
        throws CataSecurityException;

    public boolean removeResource(ResourceKey rscKey)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * The update methods take the whole Group, Organization or Resource with no separate key
     * argument.
     */
    public void updateGroup(Group group)
        throws CataSecurityException;

    public void updateOrganization(Organization org)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public void updateResource(Resource rsc)
        throws CataSecurityException;
}
