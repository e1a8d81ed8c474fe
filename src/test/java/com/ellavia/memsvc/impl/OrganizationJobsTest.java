/*
 * Covers the organization jobs of the access control manager: create, read, update, list and
 * remove with both contacts; listing an organization's members, groups and resources; and refusals
 * for a duplicate name and for a caller outside the administrators. Each test makes uniquely named
 * organizations through AclFixture, so runs do not collide on names. The names helper turns any
 * enumeration the manager returns into plain names, so results compare as lists.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.util.Contact;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class OrganizationJobsTest {

    /**
     * Collections.list copies into a new list that is then overwritten in place; an element that
     * is not an Organization, Group or Resource is taken as a CataPrincipal and gives its login,
     * and any other type throws ClassCastException.
     */
    static List names(java.util.Enumeration e) {
        List l = Collections.list(e);
        for (int i = 0; i < l.size(); i++)
            l.set(i, l.get(i) instanceof Organization ? ((Organization) l.get(i)).getName()
                : l.get(i) instanceof Group ? ((Group) l.get(i)).getName()
                : l.get(i) instanceof Resource ? ((Resource) l.get(i)).getName()
                : ((CataPrincipal) l.get(i)).getLogin());
        return l;
    }

    /** Create with both contacts, read by key and name, update, list, the root, remove. */
    @Test
    public void createReadUpdateListAndRemove() throws Exception {
        AccessControlManager ac = AclFixture.admin();
        String name = AclFixture.unique("Org");
        // The key is null here; createOrganization assigns one and returns it.
        Organization org = new Organization(null);
        org.setName(name);
        org.setDescription("first");
        Contact primary = new Contact();
        primary.setFirstName("Pat");
        primary.setLastName("Primary");
        primary.setCity("Graz");
        Contact secondary = new Contact();
        secondary.setFirstName("Sam");
        secondary.setEmail("sam@localhost");
        org.setPrimaryContact(primary);
        org.setSecondaryContact(secondary);
        OrganizationKey key = ac.createOrganization(org);

        Organization read = ac.getOrganization(key);
        assertEquals(name, read.getName());
        assertEquals("Graz", read.getPrimaryContact().getCity());
        assertEquals("Pat", read.getPrimaryContact().getFirstName());
        assertEquals("sam@localhost", read.getSecondaryContact().getEmail());
        // A new organization starts with status 1, the enabled value.
        assertEquals(1, read.getStatus());
        assertEquals(key, ac.getOrganizationKey(name));

        read.setDescription("second");
        // The contact is changed through the getter; updateOrganization has to save it, and the
        // untouched secondary contact has to survive.
        read.getPrimaryContact().setCity("Wien");
        ac.updateOrganization(read);
        read = ac.getOrganization(key);
        assertEquals("second", read.getDescription());
        assertEquals("Wien", read.getPrimaryContact().getCity());
        assertEquals("Sam", read.getSecondaryContact().getFirstName());

        assertTrue(names(ac.getOrganizationList()).contains(name));
        // The root organization's key resolves to the organization that the login tests use by
        // name.
        OrganizationKey root = ac.getRootOrganizationKey();
        assertEquals("Ellavia", ac.getOrganization(root).getName());

        // Removal returns true, and the key then reads as null instead of throwing.
        assertTrue(ac.removeOrganization(key));
        assertNull(ac.getOrganization(key));
    }

    /** An organization's members, groups and resources. */
    @Test
    public void membersGroupsAndResources() throws Exception {
        AccessControlManager ac = AclFixture.admin();
        String name = AclFixture.unique("Org");
        OrganizationKey key = AclFixture.createOrg(name);
        CataPrincipal member = AclFixture.createUser(name);
        ac.createGroup(new Group(null, key, "Staff", "staff"));
        String rscName = AclFixture.unique("Files");
        // The resource is created under the root resource and belongs to the new organization.
        ac.createResource(ac.getRootResourceKey(), new Resource(null, null, key, rscName));

        // Only the fixture's user is a member, so each list holds exactly one name and the user
        // count is 1.
        assertEquals(Collections.singletonList(member.getLogin()), names(ac.getPrincipalList(key)));
        assertEquals(Collections.singletonList("Staff"), names(ac.getGroupList(key)));
        assertEquals(Collections.singletonList(rscName), names(ac.getResourceList(key)));
        assertEquals(1, ac.getOrganization(key).getCurrentNumberOfUsers());
    }

    /** Duplicate names, and callers outside the administrators' group. */
    @Test
    public void duplicateNameAndPrivileges() throws Exception {
        AccessControlManager ac = AclFixture.admin();
        String name = AclFixture.unique("Org");
        OrganizationKey key = AclFixture.createOrg(name);
        try {
            // The second create with the same name has to throw before any organization is stored.
            AclFixture.createOrg(name);
            fail("duplicate organization name accepted");
        } catch (CataDuplicateException expected) {
        }

        String homeName = AclFixture.unique("Org");
        AclFixture.createOrg(homeName);
        // The user lives in a different organization, and the manager below acts as that user
        // rather than as the administrator.
        CataPrincipal user = AclFixture.createUser(homeName);
        AccessControlManager userAc = MembershipServicesFactory.getInstance()
            .getAccessControlManager(AclFixture.context(user));
        Organization org = new Organization(null);
        org.setName(AclFixture.unique("Org"));
        try {
            userAc.createOrganization(org);
            fail("a user created an organization");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        try {
            userAc.removeOrganization(key);
            fail("a user removed an organization");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        // The refused removal left the organization in place under its name.
        assertEquals(name, ac.getOrganization(key).getName());
    }
}
