/*
 * Tests the authorization and access control managers on data built per test. setUpOrg makes a
 * uniquely named organization, a user in its group Staff, and a resource under the root granted to
 * Staff with the given privilege letters, keeping their keys in fields. The managers act for the
 * system context, except in policyRules, which also builds managers for members' own contexts so
 * that refusals surface as CataInsufficientPrivilegeException. policyRules installs grant and deny
 * rules through PolicyManager.init, and permissionCache edits the ACL table over JDBC to tell
 * cached answers apart from database reads.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Properties;

import org.junit.Test;

public class AuthorizationJobsTest {

    /**
     * Filled by setUpOrg, which each test calls first; JUnit makes a new instance for each test,
     * so no test sees another's fields.
     */
    AccessControlManager ac;
    AuthorizationManager az;
    String orgName;
    OrganizationKey orgKey;
    CataPrincipal user;
    GroupKey staff;
    ResourceKey rsc;

    /** An organization, a user in its group "Staff", and a resource granted to Staff */
    void setUpOrg(String privileges) throws Exception {
        SecurityContext sys = AclFixture.system();
        ac = MembershipServicesFactory.getInstance().getAccessControlManager(sys);
        az = MembershipServicesFactory.getInstance().getAuthorizationManager(sys);
        orgName = AclFixture.unique("Org");
        orgKey = AclFixture.createOrg(orgName);
        user = AclFixture.createUser(orgName);
        staff = ac.createGroup(new Group(null, orgKey, "Staff", "staff"));
        ac.addPrincipalToGroup(staff, user.getPersonKey());
        Resource r = new Resource(null, null, orgKey, AclFixture.unique("Plan"));
        // The type "document" is what disabledOrganization's getResourceList filters on.
        r.setType("document");
        rsc = ac.createResource(ac.getRootResourceKey(), r, false);
        // The letters passed to setUpOrg, such as "r" or "cr", are granted to Staff with the
        // status "active".
        ac.addGroupToResource(rsc, staff, privileges, "active");
    }

    /** Every checkPermission form, checkPermissions, isEllaviaAdmin. */
    @Test
    public void checkForms() throws Exception {
        setUpOrg("r");
        PersonKey pk = user.getPersonKey();
        // Adds "u" for the user on this resource through Staff, on top of the group's "r";
        // permissionCache later reads the two together as "ru".
        ac.addPrincipalToResource(rsc, pk, staff, "u", "owner");
        // A second resource with no grant at all, which the user must fail on.
        ResourceKey closed = ac.createResource(ac.getRootResourceKey(),
            new Resource(null, null, orgKey, AclFixture.unique("Closed")), false);
        GroupKey others = ac.createGroup(new Group(null, orgKey, "Others", "others"));
        // The system principal serves as the administrator in the checks below.
        CataPrincipal admin = AclFixture.system().getPrincipal();

        assertTrue(az.checkPermission(rsc, user));
        assertTrue(az.checkPermission(rsc, user, "r"));
        assertFalse(az.checkPermission(rsc, user, "d"));
        assertFalse(az.checkPermission(closed, user));
        // The group forms check Staff itself, and Staff together with the user for a given letter.
        assertTrue(az.checkPermission(rsc, staff));
        assertFalse(az.checkPermission(rsc, others));
        assertTrue(az.checkPermission(rsc, staff, user, "u"));
        assertFalse(az.checkPermission(rsc, staff, user, "d"));
        // In the int forms, the user is refused 1 on a new name and 8 on its own organization,
        // both of which the system principal passes, but the user passes 6 on a new name.
        assertFalse(az.checkPermission(user, 1, AclFixture.unique("Org")));
        assertTrue(az.checkPermission(admin, 1, AclFixture.unique("Org")));
        assertFalse(az.checkPermission(user, 8, ac.getOrganization(orgKey)));
        assertTrue(az.checkPermission(admin, 8, ac.getOrganization(orgKey)));
        assertTrue(az.checkPermission(user, 6, AclFixture.unique("Doc")));
        // the shipped use case rule of the realm "reports"; "news" has none
        assertTrue(az.checkPermission("reports", "print"));
        assertFalse(az.checkPermission("reports", "delete"));
        assertTrue(az.checkPermission("news", "delete"));

        // One bit per list position, set where the user may act: [closed, rsc, closed] sets only
        // bit 1, printed as "{1}", and a repeated key is checked at each of its positions.
        BitSet bits = az.checkPermissions(Arrays.asList(new Object[] {closed, rsc, closed}), user);
        assertEquals("{1}", bits.toString());

        assertTrue(az.isEllaviaAdmin(admin.getPersonKey()));
        assertFalse(az.isEllaviaAdmin(pk));
    }

    /** The shipped rules, a resource rule, and a deny rule that beats a grant rule. */
    @Test
    public void policyRules() throws Exception {
        setUpOrg("r");
        CataPrincipal denied = AclFixture.createUser(orgName);
        ac.addPrincipalToGroup(staff, denied.getPersonKey());
        MembershipServicesFactory factory = MembershipServicesFactory.getInstance();
        // Managers for the user's own context, so their calls run with the user's rights, unlike
        // ac, which acts for the system.
        UserManager userUm = factory.getUserManager(AclFixture.context(user));
        AccessControlManager userAc = factory.getAccessControlManager(AclFixture.context(user));
        GroupKey admins = ac.getGroup("Administrators", "Ellavia").getKey();
        CataUser newUser = new CataUser(null);
        newUser.login = AclFixture.unique("n");
        newUser.password = "secret1";
        newUser.firstName = "New";
        newUser.lastName = "User";
        newUser.email = newUser.login + "@localhost";
        newUser.org = orgName;
        newUser.timeZone = "PST";
        newUser.locale = "en_US";
        Organization org = ac.getOrganization(orgKey);
        // Changed only in this copy; the stored description changes only through an update that
        // succeeds.
        org.setDescription("by a member");

        // the shipped rules: administrators and this/Organization Administrator
        try {
            // Each refusal must arrive as CataInsufficientPrivilegeException; the empty catch is
            // the passing case.
            userUm.createUser(newUser);
            fail("a user created a user");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        try {
            userAc.addPrincipalToGroup(admins, user.getPersonKey());
            fail("a user joined the administrators");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        try {
            userAc.updateOrganization(org);
            fail("a user updated the organization");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        // Once the user is in a group named "Organization Administrator" of its own organization,
        // creating a user and adding that user to Staff succeed, though the user is still not in
        // the administrators group.
        GroupKey orgAdmins = ac.createGroup(new Group(null, orgKey, "Organization Administrator", "admins"));
        ac.addPrincipalToGroup(orgAdmins, user.getPersonKey());
        PersonKey created = userUm.createUser(newUser);
        userAc.addPrincipalToGroup(staff, created);
        assertTrue(az.isPrincipalInGroup(created, staff));
        assertFalse(az.isPrincipalInGroup(user.getPersonKey(), admins));

        Properties policy = new Properties();
        policy.setProperty("memsvc.policy.grant.update.org." + orgName, "*/Staff");
        policy.setProperty("memsvc.policy.deny.update.org." + orgName, denied.getLogin());
        String rscName = AclFixture.unique("Board");
        policy.setProperty("memsvc.policy.grant.create.resource." + rscName, "this/Staff");
        policy.setProperty("memsvc.policy.deny.create.resource." + rscName, denied.getLogin());
        policy.setProperty("memsvc.policy.deny.addTo.group." + orgName + "/*", user.getLogin());
        PolicyManager.init(policy);
        try {
            userAc.addPrincipalToGroup(orgAdmins, created);
            fail("a rule on every group of the organization did not apply");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        // The user in Staff passes 6 on rscName, the denied member fails though also in Staff, and
        // the system principal, matching neither rule, fails too.
        assertTrue(az.checkPermission(user, 6, rscName));
        assertFalse(az.checkPermission(denied, 6, rscName));
        assertFalse(az.checkPermission(AclFixture.system().getPrincipal(), 6, rscName));
        // The created member is in Staff, so the grant lets it save "by a member".
        factory.getAccessControlManager(AclFixture.context(ac.getPrincipal(created)))
            .updateOrganization(org);
        assertEquals("by a member", ac.getOrganization(orgKey).getDescription());
        org.setDescription("by the denied member");
        try {
            // The denied member matches the grant as a Staff member, yet the deny rule wins and
            // the stored description stays unchanged.
            factory.getAccessControlManager(AclFixture.context(denied)).updateOrganization(org);
            fail("the deny rule did not beat the grant rule");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        assertEquals("by a member", ac.getOrganization(orgKey).getDescription());
    }

    /** Members of a disabled organization lose their access until it is enabled again. */
    @Test
    public void disabledOrganization() throws Exception {
        setUpOrg("cr");
        assertTrue(az.checkPermission(rsc, user, "r"));
        Organization org = ac.getOrganization(orgKey);
        // Status 0 disables the organization and status 1 enables it again.
        org.setStatus(0);
        ac.updateOrganization(org);

        assertFalse(az.checkPermission(rsc, user, "r"));
        assertFalse(az.checkPermission(rsc, staff));
        // With the organization disabled, these lookups give null rather than an empty value.
        assertNull(ac.getPrivileges(user, rsc));
        assertNull(ac.getResourceList(user.getPersonKey(), true, "document"));

        org.setStatus(1);
        ac.updateOrganization(org);
        assertTrue(az.checkPermission(rsc, user, "r"));
        assertEquals("cr", ResourceAclJobsTest.letters(ac.getPrivileges(user, rsc)));
    }

    /** Repeated checks come from the cache; changes and a flush make it forget. */
    @Test
    public void permissionCache() throws Exception {
        setUpOrg("r");
        // The first check and lookup fill the cache.
        assertTrue(az.checkPermission(rsc, user, "r"));
        assertEquals("r", ac.getPrivileges(user, rsc));

        // Deletes the Staff grant, the resource's one ACL row, without going through the managers;
        // the deletion is committed, and the connection is closed in finally.
        Connection conn = MemsvcContext.getJdbcConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(
                "delete from cata_resource_acl where resource_id = ?");
            ps.setBigDecimal(1, rsc.getId());
            assertEquals(1, ps.executeUpdate());
            ps.close();
            conn.commit();
        } finally {
            conn.close();
        }
        // Still granted, because the answers come from the cache and not the database.
        assertTrue(az.checkPermission(rsc, user, "r"));
        assertEquals("r", ac.getPrivileges(user, rsc));
        MemsvcContext.clearPermissionCache();
        // After the flush, the deleted row is read as missing.
        assertFalse(az.checkPermission(rsc, user, "r"));
        assertNull(ac.getPrivileges(user, rsc));

        // A grant made through the manager shows up without a flush.
        ac.addGroupToResource(rsc, staff, "r", "active");
        assertTrue(az.checkPermission(rsc, user, "r"));
        assertEquals("r", ac.getPrivileges(user, rsc));
        ac.addPrincipalToResource(rsc, user.getPersonKey(), staff, "u", "owner");
        // Group and direct privileges combine: "r" from Staff and "u" for the user give "ru".
        assertEquals("ru", ResourceAclJobsTest.letters(ac.getPrivileges(user, rsc)));
        assertTrue(az.checkPermission(rsc, user, "u"));
        ac.removeGroupFromResource(rsc, staff);
        assertFalse(az.checkPermission(rsc, user, "r"));
    }
}
