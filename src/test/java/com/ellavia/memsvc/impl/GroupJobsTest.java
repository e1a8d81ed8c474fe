/*
 * Exercises group jobs of the access control manager against an organization and a user built by
 * AclFixture. The first test creates, reads and renames a group. It then writes a callback
 * properties file so the manager's listener reload picks up RecordingListener, whose shared event
 * list records each member add and remove. Its finally block deletes the file and reloads again,
 * which removes the recorder for later code. The second test checks a duplicate group name, and
 * that a deny policy keyed by the group's new name blocks an add after a rename.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.event.AccessControlManagerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class GroupJobsTest {

    /** Listener of the test, loaded from a callback file like a configured one */
    public static class RecordingListener implements AccessControlManagerListener {
        /**
         * Static and synchronized, so every instance built from a callback file writes to one list
         * the test can read; nothing shown clears it, so the size check in groupLifeAndMembers
         * counts every event recorded since the class loaded.
         */
        static List events = Collections.synchronizedList(new ArrayList());
        String name;

        /**
         * The test expects this to receive the callback file's properties; the "name" entry
         * becomes the prefix of each event, so "recorder" yields "recorder added <person> to
         * <group>".
         */
        public void init(Properties props) {
            name = props.getProperty("name");
        }

        public void principalAddedToGroup(PersonKey person, GroupKey group) {
            events.add(name + " added " + person + " to " + group);
        }

        public void principalRemovedFromGroup(PersonKey person, GroupKey group) {
            events.add(name + " removed " + person + " from " + group);
        }
    }

    /** Create, read by key and names, rename; members in and out, heard by the listeners. */
    @Test
    public void groupLifeAndMembers() throws Exception {
        // Groups are changed through the administrator's manager, while membership is checked
        // through the authorization manager of the system context.
        AccessControlManager ac = AclFixture.admin();
        AuthorizationManager az = MembershipServicesFactory.getInstance()
            .getAuthorizationManager(AclFixture.system());
        String orgName = AclFixture.unique("Org");
        OrganizationKey orgKey = AclFixture.createOrg(orgName);
        CataPrincipal user = AclFixture.createUser(orgName);
        PersonKey pk = user.getPersonKey();

        Group group = new Group(null, orgKey, "Staff", "staff group");
        group.setType("role");
        GroupKey gk = ac.createGroup(group);
        assertEquals("Staff", ac.getGroup(gk).getName());
        assertEquals(gk, ac.getGroup("Staff", orgName).getKey());
        assertEquals("role", ac.getGroup(gk).getType());

        // The rename goes through a fresh read, so updateGroup gets the stored key; the lookup by
        // the new name "Crew" proves that both name and description were written.
        Group changed = ac.getGroup(gk);
        changed.setName("Crew");
        changed.setDescription("renamed");
        ac.updateGroup(changed);
        assertEquals("renamed", ac.getGroup("Crew", orgName).getDescription());

        // A listener is registered by a properties file in this callback directory: "class" names
        // the listener type and the other entries reach its init; mkdirs comes first because the
        // directory may not exist yet.
        File dir = new File(MemsvcContext.getConfigDir(), "callback/AccessControlManager");
        File callback = new File(dir, "recording.properties");
        dir.mkdirs();
        Properties props = new Properties();
        props.setProperty("class", RecordingListener.class.getName());
        props.setProperty("name", "recorder");
        FileOutputStream out = new FileOutputStream(callback);
        props.store(out, null);
        out.close();
        try {
            // The reload has to follow the file write and come before the first add, or the
            // recorder would miss the add event.
            LocalAccessControlManager.loadListeners();
            ac.addPrincipalToGroup(gk, pk);
            assertTrue(az.isPrincipalInGroup(pk, gk));
            // The key overload returns an Enumeration and the organization overload a List, so
            // only the first needs Collections.list before keys.
            assertEquals(Collections.singletonList(pk), keys(Collections.list(ac.getPrincipalList(gk))));
            assertEquals(Collections.singletonList(pk), keys(ac.getPrincipalList(gk, orgKey)));
            // no group set: the members of any group
            assertEquals(Collections.singletonList(pk), keys(ac.getPrincipalList(null, false, orgKey)));
            assertEquals("Crew", ((Group) ac.getGroupList(pk).nextElement()).getName());
            try {
                // The refused second add has to fire no listener, which the exact count of two
                // events below confirms.
                ac.addPrincipalToGroup(gk, pk);
                fail("a member added twice");
            } catch (CataDuplicateException expected) {
            }

            assertTrue(ac.removePrincipalFromGroup(gk, pk));
            assertFalse(az.isPrincipalInGroup(pk, gk));
            assertFalse(ac.getPrincipalList(gk).hasMoreElements());
            // Exactly one add and one remove: the rejected duplicate add recorded nothing.
            assertEquals(2, RecordingListener.events.size());
            assertEquals("recorder added " + pk + " to " + gk, RecordingListener.events.get(0));
            assertEquals("recorder removed " + pk + " from " + gk, RecordingListener.events.get(1));
        } finally {
            // The file is deleted before the reload so the listener set drops the recorder;
            // dir.delete runs last because it works only on an empty directory.
            callback.delete();
            LocalAccessControlManager.loadListeners();
            dir.delete();
        }

        assertTrue(ac.removeGroup(gk));
        assertNull(ac.getGroup(gk));
        // A fresh group with a member, so removing all of an organization's groups is tested on a
        // group that still has members.
        GroupKey spare = ac.createGroup(new Group(null, orgKey, "Spare", "spare"));
        ac.addPrincipalToGroup(spare, pk);
        // The organization-key overload removes every group of the organization, so neither the
        // organization nor the former member lists any group afterwards.
        ac.removeGroup(orgKey);
        assertFalse(ac.getGroupList(orgKey).hasMoreElements());
        assertFalse(ac.getGroupList(pk).hasMoreElements());
    }

    /**
     * Maps principals to their person keys so lists compare by key; any element that is not a
     * CataPrincipal throws ClassCastException.
     */
    static List keys(List principals) {
        List l = new ArrayList();
        for (int i = 0; i < principals.size(); i++)
            l.add(((CataPrincipal) principals.get(i)).getPersonKey());
        return l;
    }

    /** A duplicate name; a policy on the group's new name holds after a rename. */
    @Test
    public void duplicateNameAndPolicyAfterRename() throws Exception {
        AccessControlManager ac = AclFixture.admin();
        String orgName = AclFixture.unique("Org");
        OrganizationKey orgKey = AclFixture.createOrg(orgName);
        CataPrincipal user = AclFixture.createUser(orgName);
        GroupKey gk = ac.createGroup(new Group(null, orgKey, "Old", "old"));
        try {
            ac.createGroup(new Group(null, orgKey, "Old", "again"));
            fail("duplicate group name accepted");
        } catch (CataDuplicateException expected) {
        }

        Group group = ac.getGroup(gk);
        group.setName("New");
        ac.updateGroup(group);
        Properties policy = new Properties();
        // The rule key ends in "<organization name>/<group name>", so for an organization named X
        // it reads "memsvc.policy.deny.addTo.group.X/New"; it names the group only by its new
        // name.
        policy.setProperty("memsvc.policy.deny.addTo.group." + orgName + "/New", "admin");
        PolicyManager.init(policy);
        try {
            ac.addPrincipalToGroup(gk, user.getPersonKey());
            fail("a deny rule on the group's new name was not applied");
        } catch (CataInsufficientPrivilegeException expected) {
        }
        // The refused add left the group with no members.
        assertFalse(ac.getPrincipalList(gk).hasMoreElements());
    }
}
