/*
 * Declares the remote EJB component interface for looking up, creating, linking, moving and
 * removing resources, groups, organizations and principals, and for reading the privileges that
 * connect them. Every method takes the calling CataPrincipal as its first argument and declares
 * RemoteException and CataInsufficientPrivilegeException. All methods except
 * getRootOrganizationKey and getRootResourceKey also declare CataSecurityException. Only the add,
 * create, move, remove and update methods declare TXSerializedAccessException. Collections come
 * back as raw Enumeration, List, LinkedList or Map, so callers cast the elements themselves.
 * Clients get an instance from EJBAccessControlManagerHome.create().
 */
package com.ellavia.memsvc.impl;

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

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * As an EJBObject, every call goes through the EJB container and can fail with RemoteException
 * apart from any business exception.
 */
public interface EJBAccessControlManager extends EJBObject {
	
	/**
	 * The privilege is a plain String and notes is free text. This overload has no options
	 * argument, unlike the one that follows.
	 */
	public void addGroupToResource(CataPrincipal invoker, ResourceKey resourceKey, GroupKey groupKey, String privilege, String notes)
		throws RemoteException, CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Same as the five-argument form plus an int options value. Both overloads declare the same
	 * exceptions, so switching between them changes no catch blocks.
	 */
	public void addGroupToResource(CataPrincipal invoker, ResourceKey resourceKey, GroupKey groupKey, String privilege, String notes, int options)
		throws RemoteException, CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Takes only a group key and a person key, with no privilege or notes, unlike the resource
	 * methods.
	 */
	public void addPrincipalToGroup(CataPrincipal invoker, GroupKey groupKey, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Takes an rGroupKey besides the person key. The matching removePrincipalFromResource
	 * overloads come both with and without an rGroupKey.
	 */
	public void addPrincipalToResource(CataPrincipal invoker, ResourceKey resourceKey, PersonKey personKey, GroupKey rGroupKey, String privilege, String notes)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Adds the int options argument and declares the same exceptions as the overload above.
	 */
	public void addPrincipalToResource(CataPrincipal invoker, ResourceKey resourceKey, PersonKey personKey, GroupKey rGroupKey, String privilege, String notes, int options)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Returns the new GroupKey. It declares CataNotFoundException, which createOrganization does
	 * not.
	 */
	public GroupKey createGroup(CataPrincipal invoker, Group group)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * The only create method that does not declare CataNotFoundException, and it takes no key
	 * argument.
	 */
	public OrganizationKey createOrganization(CataPrincipal invoker, Organization organization)
		throws RemoteException, CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Creates under parentKey and returns the new ResourceKey. The overload below adds a boolean
	 * generateFsName.
	 */
	public ResourceKey createResource(CataPrincipal invoker, ResourceKey parentKey, Resource resource)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Declares the same exceptions as the three-argument form.
	 */
	public ResourceKey createResource(CataPrincipal invoker, ResourceKey parentKey, Resource resource, boolean generateFsName)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Returns a raw Enumeration for one resource and declares no not-found or transaction
	 * exception.
	 */
	public Enumeration getAclList(CataPrincipal invoker, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Lookup by GroupKey does not declare CataNotFoundException, unlike the two name-based
	 * overloads below.
	 */
	public Group getGroup(CataPrincipal invoker, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Group getGroup(CataPrincipal invoker, String groupName, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException;

	/**
	 * Both names are Strings, and here the organization name comes first, the reverse of the
	 * overload above. Swapping them still compiles, so check the order.
	 */
	public Group getGroup(CataPrincipal invoker, String organizationName, String groupName)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException;

	/**
	 * Keyed by an organization or a person, getGroupList returns an Enumeration. The
	 * resource-based overloads return a List.
	 */
	public Enumeration getGroupList(CataPrincipal invoker, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Enumeration getGroupList(CataPrincipal invoker, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Takes both a person key and a resource key and returns a List.
	 */
	public List getGroupList(CataPrincipal invoker, PersonKey personKey, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List getGroupList(CataPrincipal invoker, ResourceKey rKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Takes no key, only the invoker.
	 */
	public List getInfraServiceNameList(CataPrincipal invoker)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Organization getOrganization(CataPrincipal invoker, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public OrganizationKey getOrganizationKey(CataPrincipal invoker, String name)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Enumeration getOrganizationList(CataPrincipal invoker)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Returns the parent Resource object itself, not its key.
	 */
	public Resource getParentResource(CataPrincipal invoker, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * A principal can be fetched by PersonKey or, in the overload below, by login name. Both
	 * return a CataPrincipal and declare the same exceptions.
	 */
	public CataPrincipal getPrincipal(CataPrincipal invoker, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public CataPrincipal getPrincipal(CataPrincipal invoker, String loginName)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * getPrincipalList has seven overloads with three return types. It returns an Enumeration for
	 * a group or an organization alone, a Map for a resource with a Set of group keys, and a List
	 * for the rest.
	 */
	public Enumeration getPrincipalList(CataPrincipal invoker, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List getPrincipalList(CataPrincipal invoker, GroupKey groupKey, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Enumeration getPrincipalList(CataPrincipal invoker, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List getPrincipalList(CataPrincipal invoker, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * The only method in this interface that declares CataInvalidDataException. It is also the
	 * only getPrincipalList overload that declares CataNotFoundException.
	 */
	public List getPrincipalList(CataPrincipal invoker, ResourceKey resourceKey, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataInvalidDataException, CataSecurityException;

	/**
	 * Returns a raw Map; the key and value types are not declared, so callers cast them.
	 */
	public Map getPrincipalList(CataPrincipal invoker, ResourceKey resourceKey, Set groupKeys)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Takes a Set of resource keys plus an inheritResourcePermissions flag. Two getResourceList
	 * overloads take a flag of the same name.
	 */
	public List getPrincipalList(CataPrincipal invoker, Set resourceKeys, boolean inheritResourcePermissions, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Returns the privileges of otherPrincipal on one resource as a single String, the same type
	 * as the privilege arguments of the add methods.
	 */
	public String getPrivileges(CataPrincipal invoker, CataPrincipal otherPrincipal, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Takes a Set of resource keys instead of one key and returns a raw Map instead of a String.
	 */
	public Map getPrivilegesBatch(CataPrincipal invoker, CataPrincipal otherPrincipal, Set resourceKeys)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Resource getResource(CataPrincipal invoker, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Resolves a resource by its parent's key and its own name.
	 */
	public Resource getResource(CataPrincipal invoker, ResourceKey parentKey, String resourceName)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Both arguments are Strings, so swapping the parent and resource names still compiles.
	 */
	public Resource getResource(CataPrincipal invoker, String parentResourceName, String resourceName)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * The only method declared to return LinkedList. Here resourceTypes is a single String, while
	 * the overload below takes a Set.
	 */
	public LinkedList getResourceList(CataPrincipal invoker, CataPrincipal otherPrincipal, ResourceKey resourceKey, String resourceTypes, int options)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Enumeration getResourceList(CataPrincipal invoker, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List getResourceList(CataPrincipal invoker, PersonKey personKey, Set resourceTypes, String privilege)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * The two overloads with inheritResourcePermissions differ only in the extra activeOnly flag
	 * of the next one.
	 */
	public List getResourceList(CataPrincipal invoker, PersonKey personKey, boolean inheritResourcePermissions, String privilege)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List getResourceList(CataPrincipal invoker, PersonKey personKey, boolean inheritResourcePermissions, String privilege, boolean activeOnly)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * The three overloads keyed by parentKey return an Enumeration and narrow the call step by
	 * step, first with a userKey and then with a nameSpace String.
	 */
	public Enumeration getResourceList(CataPrincipal invoker, ResourceKey parentKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Enumeration getResourceList(CataPrincipal invoker, ResourceKey parentKey, PersonKey userKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public Enumeration getResourceList(CataPrincipal invoker, ResourceKey parentKey, PersonKey userKey, String nameSpace)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Returns a List for a single resource key.
	 */
	public List getResourcePath(CataPrincipal invoker, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	public List getResourceTypeList(CataPrincipal invoker)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException;

	/**
	 * Together with getRootResourceKey, the only methods here that do not declare
	 * CataSecurityException.
	 */
	public OrganizationKey getRootOrganizationKey(CataPrincipal invoker)
		throws RemoteException, CataInsufficientPrivilegeException;

	public ResourceKey getRootResourceKey(CataPrincipal invoker)
		throws RemoteException, CataInsufficientPrivilegeException;

	/**
	 * Takes the resource and its new parent key, and declares CataDuplicateException as well as
	 * CataNotFoundException.
	 */
	public void moveResource(CataPrincipal invoker, ResourceKey resourceKey, ResourceKey targetParentKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Returns boolean, while the OrganizationKey overload below returns void.
	 */
	public boolean removeGroup(CataPrincipal invoker, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public void removeGroup(CataPrincipal invoker, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public boolean removeGroupFromResource(CataPrincipal invoker, ResourceKey resourceKey, GroupKey groupKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Same as the overload above plus an int options value.
	 */
	public boolean removeGroupFromResource(CataPrincipal invoker, ResourceKey resourceKey, GroupKey groupKey, int options)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public boolean removeOrganization(CataPrincipal invoker, OrganizationKey organizationKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public boolean removePrincipalFromGroup(CataPrincipal invoker, GroupKey groupKey, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	/**
	 * The four removePrincipalFromResource overloads come with or without an rGroupKey and with or
	 * without int options, matching addPrincipalToResource.
	 */
	public boolean removePrincipalFromResource(CataPrincipal invoker, ResourceKey resourceKey, GroupKey rGroupKey, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public boolean removePrincipalFromResource(CataPrincipal invoker, ResourceKey resourceKey, GroupKey rGroupKey, PersonKey personKey, int options)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	/**
	 * Here PersonKey follows ResourceKey directly, while the rGroupKey overloads put the group key
	 * before the person key.
	 */
	public boolean removePrincipalFromResource(CataPrincipal invoker, ResourceKey resourceKey, PersonKey personKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public boolean removePrincipalFromResource(CataPrincipal invoker, ResourceKey resourceKey, PersonKey personKey, int options)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	public boolean removeResource(CataPrincipal invoker, ResourceKey resourceKey)
		throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException;

	/**
	 * The only method here that declares CataNullFieldException. Like updateOrganization and
	 * updateResource, it takes the whole object and no separate key.
	 */
	public void updateGroup(CataPrincipal invoker, Group group)
		throws RemoteException, CataInsufficientPrivilegeException, CataNullFieldException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	public void updateOrganization(CataPrincipal invoker, Organization organization)
		throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException;

	public void updateResource(CataPrincipal invoker, Resource resource)
		throws RemoteException, CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, CataNotFoundException, TXSerializedAccessException;

}
