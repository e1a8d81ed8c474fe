/*
 * Exercises the AccessControlManager's resource jobs against the running store. Each test first
 * calls setUpOrg, which builds a fresh organization with a role group "Editors" holding one user.
 * The test then creates resources and checks their ACL entries, the privileges that reach the
 * user, the tree queries, updates, moves and removals. Names come from AclFixture.unique, so
 * repeated runs do not collide on shared data. Privilege strings pass through letters before they
 * are compared. One test reads the stored privilege column directly over JDBC.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ResourceAclJobsTest {

    /**
     * These fields are filled only by setUpOrg. JUnit makes a new instance for each test method,
     * so every test calls setUpOrg itself before it touches them.
     */
    AccessControlManager ac;
    String orgName;
    OrganizationKey orgKey;
    CataPrincipal user;
    GroupKey editors;

    /** An organization with a user in its role group "Editors" */
    void setUpOrg() throws Exception {
        ac = AclFixture.admin();
        orgName = AclFixture.unique("Org");
        orgKey = AclFixture.createOrg(orgName);
        user = AclFixture.createUser(orgName);
        Group group = new Group(null, orgKey, "Editors", "editors");
        group.setType("role");
        editors = ac.createGroup(group);
        // Making the user a member is what lets grants made to editors show up in the user's
        // privileges and resource lists.
        ac.addPrincipalToGroup(editors, user.getPersonKey());
    }

    /**
     * Builds an unsaved resource of orgKey and stores it under parent. With inherit true, the new
     * resource starts with the parent's ACL entries: in resourceTree, Doc has one entry while
     * Plain, created with false, has none.
     */
    ResourceKey create(ResourceKey parent, String name, String type, boolean inherit)
            throws Exception {
        Resource rsc = new Resource(parent, null, orgKey, name);
        rsc.setType(type);
        return ac.createResource(parent, rsc, inherit);
    }

    /**
     * The manager's list methods return an Enumeration, a Collection or null, so this accepts all
     * three, and null counts as empty. Every element is cast to Resource. Collecting only the
     * names into a set makes the asserts ignore order and duplicates.
     */
    static Set names(Object list) {
        Collection c = list == null ? Collections.EMPTY_LIST
            : list instanceof Enumeration ? Collections.list((Enumeration) list) : (Collection) list;
        Set s = new HashSet();
        for (java.util.Iterator i = c.iterator(); i.hasNext(); )
            s.add(((Resource) i.next()).getName());
        return s;
    }

    static Set set(String[] a) {
        return new HashSet(Arrays.asList(a));
    }

    /** The privilege letters of a privilege string, in privChars order */
    static String letters(String privileges) {
        // Null stays null, so assertNull still holds for a resource with no grant.
        if (privileges == null)
            return null;
        StringBuffer b = new StringBuffer();
        // Keeps only the letters c, r, u and d, always in that order, and drops any others. For
        // example, "rc" gives "cr" and "uc r" gives "cru".
        for (int i = 0; i < "crud".length(); i++)
            if (privileges.indexOf("crud".charAt(i)) >= 0)
                b.append("crud".charAt(i));
        return b.toString();
    }

    /** Create (inheriting or not), read every way, the tree queries, update, move, remove. */
    @Test
    public void resourceTree() throws Exception {
        setUpOrg();
        ResourceKey root = ac.getRootResourceKey();
        String svcId = AclFixture.unique("svc");
        String topName = AclFixture.unique("Top");
        Resource top = new Resource(root, null, orgKey, topName);
        top.setType("container");
        top.setInfraServiceName("memsvc");
        top.setInfraServiceId(svcId);
        // The resource is created without inheriting, so its ACL must start empty.
        ResourceKey topKey = ac.createResource(root, top, false);
        assertTrue(Collections.list(ac.getAclList(topKey)).isEmpty());
        // The grant is made before the children exist, so that Doc, created with inherit true,
        // picks it up.
        ac.addGroupToResource(topKey, editors, "cr", "active");
        ResourceKey doc = create(topKey, "Doc", "document", true);
        ResourceKey plain = create(topKey, "Plain", "document", false);
        assertEquals(1, Collections.list(ac.getAclList(doc)).size());
        assertTrue(Collections.list(ac.getAclList(plain)).isEmpty());

        assertEquals(topName, ac.getResource(topKey).getName());
        assertEquals(doc, ac.getResource(topKey, "Doc").getKey());
        // The resource is looked up by the service name and id set on it before it was created.
        assertEquals(topKey, ac.getResource("memsvc", svcId).getKey());
        assertEquals(topKey, ac.getParentResource(doc).getKey());
        List path = ac.getResourcePath(doc);
        // The path runs from the root down to the resource, so Doc's path has three entries.
        assertEquals(Arrays.asList(new Object[] {root, topKey, doc}), Arrays.asList(new Object[] {
            ((Resource) path.get(0)).getKey(), ((Resource) path.get(1)).getKey(),
            ((Resource) path.get(2)).getKey()}));
        assertEquals(set(new String[] {"Doc", "Plain"}), names(ac.getResourceList(topKey)));
        // Listing by organization returns its resources at every depth, from Top down to its
        // children.
        assertEquals(set(new String[] {topName, "Doc", "Plain"}), names(ac.getResourceList(orgKey)));

        // by principal under a root, by type and depth (the CONNECT BY queries)
        assertEquals(set(new String[] {topName, "Doc"}), names(ac.getResourceList(user, root, null, 0)));
        // Doc's path is root, Top, Doc, three levels. A depth of 3 finds it and a depth of 2 does
        // not.
        assertEquals(set(new String[] {"Doc"}), names(ac.getResourceList(user, root, "document", 3)));
        assertEquals(Collections.EMPTY_SET, names(ac.getResourceList(user, root, "document", 2)));
        PersonKey pk = user.getPersonKey();
        assertEquals(set(new String[] {"Doc"}), names(ac.getResourceList(topKey, pk)));
        assertEquals(set(new String[] {"Doc"}), names(ac.getResourceList(topKey, pk, "document")));
        assertEquals(set(new String[] {"Doc"}), names(ac.getResourceList(pk, true, "document")));
        assertEquals(Collections.EMPTY_SET, names(ac.getResourceList(pk, false, "document")));
        assertTrue(ac.getResourceTypeList().contains("document"));
        assertTrue(ac.getInfraServiceNameList().contains("DOCENT"));

        Resource changed = ac.getResource(plain);
        changed.setDescription("changed");
        changed.setType("course");
        // updateResource takes the whole fetched resource, so a change to the type is stored along
        // with the description.
        ac.updateResource(changed);
        assertEquals("course", ac.getResource(plain).getType());
        assertEquals("changed", ac.getResource(plain).getDescription());

        ac.moveResource(plain, doc);
        // After the move, Plain's path is root, Top, Doc, Plain, which is 4 entries.
        assertEquals(4, ac.getResourcePath(plain).size());
        assertEquals(doc, ac.getParentResource(plain).getKey());

        // Removing Top takes its whole subtree with it, including Plain, which now sits under Doc.
        // getResource returns null for removed keys.
        assertTrue(ac.removeResource(topKey));
        assertNull(ac.getResource(topKey));
        assertNull(ac.getResource(plain));
    }

    /** Grant to a group and to a member, read the ACL and privileges, revoke. */
    @Test
    public void grantReadAndRevoke() throws Exception {
        setUpOrg();
        ResourceKey root = ac.getRootResourceKey();
        ResourceKey rsc = create(root, AclFixture.unique("Report"), "document", false);
        ResourceKey other = create(root, AclFixture.unique("Other"), "document", false);
        PersonKey pk = user.getPersonKey();

        // The letters may be given in any order; letters normalizes "rc" to "cr".
        ac.addGroupToResource(rsc, editors, "rc", "active");
        assertEquals("cr", letters(ac.getPrivileges(user, rsc)));
        // This entry is for the person within the editors group. The privileges the user gets are
        // the union of this entry and the group's, so "cr" plus "u" gives "cru".
        ac.addPrincipalToResource(rsc, pk, editors, "u", "owner");
        assertEquals(2, Collections.list(ac.getAclList(rsc)).size());
        assertEquals("cru", letters(ac.getPrivileges(user, rsc)));
        assertNull(ac.getPrivileges(user, other));

        // The batch map holds only the resources where the user has some privilege, so other is
        // left out rather than mapped to null.
        Map batch = ac.getPrivilegesBatch(user, new HashSet(Arrays.asList(new Object[] {rsc, other})));
        assertEquals(Collections.singleton(rsc), batch.keySet());
        assertEquals("cru", letters((String) batch.get(rsc)));

        assertEquals(Collections.singletonList(user), ac.getPrincipalList(rsc));
        // Each principal maps to its own entry's letters, "u", not to the group's "cr".
        Map byGroup = ac.getPrincipalList(rsc, Collections.singleton(editors));
        assertEquals("u", letters((String) byGroup.get(user)));
        assertEquals(editors, ((Group) ac.getGroupList(rsc).get(0)).getKey());

        // Removing the person's entry leaves the group grant in place, so the user falls back to
        // "cr". Removing the group's entry afterwards leaves nothing.
        assertTrue(ac.removePrincipalFromResource(rsc, editors, pk));
        assertEquals("cr", letters(ac.getPrivileges(user, rsc)));
        assertTrue(ac.removeGroupFromResource(rsc, editors));
        assertNull(ac.getPrivileges(user, rsc));
        assertTrue(Collections.list(ac.getAclList(rsc)).isEmpty());
    }

    /** Privileges granted after a reload of the settings are stored maxPrivileges long. */
    @Test
    public void grantAfterAReload() throws Exception {
        setUpOrg();
        // Reloading before the grant means the stored form is produced under settings read after
        // the reload.
        MemsvcContext.reload();
        ResourceKey rsc = create(ac.getRootResourceKey(), AclFixture.unique("Reloaded"), "document", false);
        ac.addGroupToResource(rsc, editors, "rc", "active");
        assertEquals("cr", letters(ac.getPrivileges(user, rsc)));
        // The API hands back letters, not the stored string, so the column is read directly over a
        // connection outside any transaction. The whole stored value is compared as one string.
        Connection conn = MemsvcContext.getNoTxJdbcConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(
                "select cata_privileges from cata_resource_acl where resource_id = ?");
            // The numeric id behind the key is bound as the parameter.
            ps.setBigDecimal(1, ((ObjectKey) rsc).getId());
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals("11000000", rs.getString(1));
            ps.close();
        } finally {
            conn.close();
        }
    }

    /** Letters outside privChars, duplicates, missing parents and keys. */
    @Test
    public void errorPaths() throws Exception {
        setUpOrg();
        ResourceKey root = ac.getRootResourceKey();
        String box = AclFixture.unique("Box");
        ResourceKey rsc = create(root, box, "container", false);
        try {
            // A letter outside c, r, u and d rejects the whole grant, and the check that follows
            // shows that nothing was stored.
            ac.addGroupToResource(rsc, editors, "rx", "active");
            fail("privilege letter outside privChars accepted");
        } catch (CataInvalidDataException expected) {
        }
        assertTrue(Collections.list(ac.getAclList(rsc)).isEmpty());
        ac.addGroupToResource(rsc, editors, "r", "active");
        try {
            // A second entry for the same group on the same resource is refused even when its
            // letters differ from the first.
            ac.addGroupToResource(rsc, editors, "c", "active");
            fail("second entry of a group accepted");
        } catch (CataDuplicateException expected) {
        }
        try {
            create(root, box, "container", false);
            fail("duplicate resource name under one parent accepted");
        } catch (CataDuplicateException expected) {
        }

        // This key names no stored resource.
        ResourceKey missing = new ResourceKey(new BigDecimal(999999999));
        try {
            ac.addGroupToResource(missing, editors, "r", "active");
            fail("entry on a missing resource accepted");
        } catch (CataNotFoundException expected) {
        }
        try {
            // Creating under a missing parent is reported as a security failure, not as not-found.
            create(missing, "Orphan", "document", false);
            fail("resource under a missing parent created");
        } catch (CataSecurityException expected) {
        }
        // None of the failed calls stored a resource, so the organization holds only the box.
        assertEquals(Collections.singleton(box), names(ac.getResourceList(orgKey)));
        try {
            ac.addPrincipalToGroup(new GroupKey(new BigDecimal(999999999)), user.getPersonKey());
            fail("member of a missing group accepted");
        } catch (CataNotFoundException expected) {
        }
    }
}
