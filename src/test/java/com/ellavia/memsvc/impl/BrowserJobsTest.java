/*
 * Creates, once for the class, three organizations, five users of the first one, three groups and
 * three resources. All are named with the prefix P, so each browser's filter picks only these rows
 * from the shared database. Each test sets a browser's filter, selected fields, sort orders and
 * page step, then walks pages with next, previous, first, last, seek and relative, or fetches the
 * whole list at once. names() strips the prefix so expectations read u1, g2 or orgC. The browsers
 * give null, not an empty list, when no page is left or nothing matches.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupBrowser;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.ObjectBrowser;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationBrowser;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceBrowser;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserBrowser;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.util.BrowserFilter;
import com.ellavia.memsvc.util.Contact;
import com.ellavia.memsvc.util.Order;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestServer;

/**
 * The four browsers paging through users, groups, organizations and resources created here, all
 * named with one unique prefix, and the filter and paging rules they share.
 */
public class BrowserJobsTest {

    /** Short enough that the users' logins differ in their first eight characters. */
    static final String P = "b" + System.currentTimeMillis() % 100000;
    /**
     * One day in milliseconds, 86,400,000, used to build a creation window around now.
     */
    static final long DAY = 24L * 3600 * 1000;
    static MembershipServicesFactory factory;
    static SecurityContext sys;

    /** Organizations orgA, orgB, orgC; users u1..u5 of orgA; groups g1..g3; resources r1..r3. */
    @BeforeClass
    public static void createData() throws Exception {
        TestServer.start();
        factory = MembershipServicesFactory.getInstance();
        sys = MemsvcContext.getSystemSecurityContext();
        AccessControlManager acm = factory.getAccessControlManager(sys);
        OrganizationKey orgA = null;
        for (int i = 0; i < 3; i++) {
            Organization org = new Organization(null);
            // "ABC".charAt(i) names the organizations orgA, orgB and orgC; organization i gets
            // primary contact prim<i> and secondary contact sec<i>, so only orgB has a prim1
            // address.
            org.setName(P + "org" + "ABC".charAt(i));
            Contact c = new Contact();
            c.setEmail("prim" + i + "@example.com");
            org.setPrimaryContact(c);
            c = new Contact();
            c.setEmail("sec" + i + "@example.com");
            org.setSecondaryContact(c);
            OrganizationKey key = acm.createOrganization(org);
            if (i == 0)
                orgA = key;
        }
        UserManager um = factory.getUserManager(sys);
        // The last names feed the filter tests: '_' and '%' must match themselves, "50*" uses the
        // browser's own wildcard, and "A*" must match names that differ only in case.
        String[] last = { "a_c", "abc", "50%off", "50xoff", "Zed" };
        for (int i = 0; i < last.length; i++) {
            User u = new CataUser(null);
            u.login = P + "u" + (i + 1);
            u.password = "secret" + i;
            u.firstName = "F" + (i + 1);
            u.lastName = last[i];
            u.email = u.login + "@example.com";
            // Only u5 (i = 4) has no city.
            u.city = (i < 4) ? "Graz" : null;
            u.org = P + "orgA";
            u.locale = "en_US";
            u.timeZone = "PST";
            um.createUser(u);
        }
        for (int i = 1; i <= 3; i++) {
            acm.createGroup(new Group(null, orgA, P + "g" + i, "group " + i));
            Resource r = new Resource(null, null, orgA, P + "r" + i);
            r.setDescription("resource " + i);
            // Every resource is created under the key 0.
            acm.createResource(new ResourceKey(BigDecimal.valueOf(0)), r);
        }
    }

    /** The names without the prefix, e.g. [u2, u1]; [] for null. */
    static List names(List objects) {
        // A null list gives an empty one; anything that is not a User, Group or Organization is
        // cast to Resource.
        List l = new ArrayList();
        for (int i = 0; objects != null && i < objects.size(); i++) {
            Object o = objects.get(i);
            String name = (o instanceof User) ? ((User) o).getLogin()
                : (o instanceof Group) ? ((Group) o).getName()
                : (o instanceof Organization) ? ((Organization) o).getName()
                : ((Resource) o).getName();
            l.add(name.substring(P.length()));
        }
        return l;
    }

    static List list(String s) {
        return Arrays.asList(s.split(","));
    }

    static HashSet fields(String s) {
        return new HashSet(list(s));
    }

    static List orders(String name, int direction) {
        return new ArrayList(Arrays.asList(new Order[] { new Order(name, direction) }));
    }

    /** A user browser on the users of this class, by login, with the given extra condition. */
    static UserBrowser users(BrowserFilter f) throws Exception {
        UserBrowser b = factory.getUserBrowser(sys);
        // Every browser from here keeps only logins matching P + "u*"; an extra filter is ANDed
        // onto that.
        BrowserFilter mine = new BrowserFilter("cata_user_login", 1, P + "u*");
        b.setFilter(f == null ? mine : mine.and(f));
        return b;
    }

    @Test
    public void userBrowserPagesCreatedUsers() throws Exception {
        UserBrowser b = users(null);
        b.setSelectedFields(fields("cata_user_login,last_name"));
        // Direction 1 sorts descending here, so pages run u5,u4, then u3,u2, then u1.
        b.setSortingOrders(orders("cata_user_login", 1));
        b.setStep(2);
        List page = b.next();
        assertEquals(list("u5,u4"), names(page));
        assertEquals("50xoff", ((User) page.get(1)).getLastName());
        assertEquals(list("u3,u2"), names(b.next()));
        assertEquals(list("u1"), names(b.next()));
        // Past the end, next gives null without losing the place: previous then returns the page
        // before the last one read, u3,u2.
        assertNull(b.next());
        assertEquals(list("u3,u2"), names(b.previous()));
        assertEquals(list("u5,u4"), names(b.previous()));
        assertNull(b.previous());
        // The list calls ignore the step and return every matching row in the set order.
        assertEquals(list("u5,u4,u3,u2,u1"), names(b.getUserList()));
        assertEquals(list("u5,u4,u3,u2,u1"), names(b.getObjectList()));
    }

    @Test
    public void userBrowserKeepsToCreationWindowAndHidesExcludedLogins() throws Exception {
        Date yesterday = new Date(System.currentTimeMillis() - DAY);
        Date tomorrow = new Date(System.currentTimeMillis() + DAY);
        UserBrowser b = users(null);
        // All five users were made moments ago, so only a window containing now finds them. A null
        // end leaves that side open, and a window wholly after or before now gives null.
        b.setCreationTimeInterval(yesterday, tomorrow);
        assertEquals(5, b.getUserList().size());
        b = users(null);
        b.setCreationTimeInterval(tomorrow, null);
        assertNull(b.getUserList());
        b = users(null);
        b.setCreationTimeInterval(null, yesterday);
        assertNull(b.getUserList());

        // admin (memsvc.browserExcludedLoginList=admin,guest) never shows, whatever the filter
        b = factory.getUserBrowser(sys);
        // admin is in the excluded list, so even an OR that names it returns only u1.
        b.setFilter(new BrowserFilter("cata_user_login", 1, "admin")
            .or(new BrowserFilter("cata_user_login", 1, P + "u1")));
        assertEquals(list("u1"), names(b.getUserList()));
        Map m = new HashMap();
        m.put("org_name", "Ellavia");
        // A map filter on org_name; whatever comes back, possibly null, must not hold admin.
        b.setFilter(m);
        List all = b.getUserList();
        for (int i = 0; all != null && i < all.size(); i++)
            assertTrue(!"admin".equals(((User) all.get(i)).getLogin()));
    }

    @Test
    public void groupBrowserPagesCreatedGroups() throws Exception {
        GroupBrowser b = factory.getGroupBrowser(sys);
        Map m = new HashMap();
        // The upper-cased pattern still finds the lower-case group names, so group name matching
        // ignores case.
        m.put("group_name", P.toUpperCase() + "G*");
        b.setFilter(m);
        b.setSortingOrders(orders("group_name", 1));
        b.setStep(2);
        List page = b.next();
        assertEquals(list("g3,g2"), names(page));
        assertEquals("group 3", ((Group) page.get(0)).getDescription());
        assertEquals(list("g1"), names(b.next()));
        assertEquals(list("g3,g2,g1"), names(b.getGroupList()));

        // fields chosen after a browse with the default ones leave other browsers' defaults alone
        b.setSelectedFields(fields("group_name"));
        assertNull(((Group) b.getGroupList().get(0)).getDescription());
        b = factory.getGroupBrowser(sys);
        b.setFilter(m);
        assertEquals("group 1", ((Group) b.getGroupList().get(0)).getDescription());
    }

    @Test
    public void organizationBrowserPagesCreatedOrganizations() throws Exception {
        OrganizationBrowser b = factory.getOrganizationBrowser(sys);
        // only secondary contact fields selected, filtered on a primary contact field
        b.setSelectedFields(fields("org_name,s_email"));
        b.setFilter(new BrowserFilter("org_name", 1, P + "*")
            .and(new BrowserFilter("p_email", 6, "prim1@*")));
        // Step 1 gives one organization per page, with orgA before orgC.
        b.setStep(1);
        List page = b.next();
        assertEquals(list("orgA"), names(page));
        assertEquals("sec0@example.com", ((Organization) page.get(0)).getSecondaryContact().getEmail());
        assertEquals(list("orgC"), names(b.next()));
        assertNull(b.next());
        assertEquals(list("orgA,orgC"), names(b.getOrganizationList()));
    }

    @Test
    public void resourceBrowserPagesCreatedResources() throws Exception {
        // the browser of a security context
        ResourceBrowser b = sys.getResourceBrowser();
        b.setFilter(new BrowserFilter("resource_name", 1, P + "r*"));
        b.setSortingOrders(orders("resource_desc", 1));
        b.setStep(2);
        // first() puts the browser at the start before paging begins.
        b.first();
        List page = b.next();
        assertEquals(list("r3,r2"), names(page));
        assertEquals("resource 3", ((Resource) page.get(0)).getDescription());
        assertEquals(list("r1"), names(b.next()));
        assertEquals(list("r3,r2,r1"), names(b.getResourceList()));

        // only the columns every resource row carries
        b = factory.getResourceBrowser(sys);
        b.setFilter(new BrowserFilter("resource_name", 1, P + "r*"));
        List byDescription = orders("resource_desc", 1);
        b.setSortingOrders(byDescription);
        b.setSelectedFields(fields("resource_name"));
        // the caller's list handed in again
        b.setSortingOrders(byDescription);
        page = b.getResourceList();
        assertEquals(list("r3,r2,r1"), names(page));
        // Only resource_name is selected, so the description comes back null, while the sort by
        // description still gives r3,r2,r1.
        assertNull(((Resource) page.get(0)).getDescription());
    }

    /** Last names: u1 a_c, u2 abc, u3 50%off, u4 50xoff, u5 Zed; u5 has no city. */
    @Test
    public void filterOperatorsWildcardsAndInvalidFieldName() throws Exception {
        // Each row adds a last_name filter to the login filter. Operator 1 matches '_' and '%'
        // literally, so "a_c" finds only u1 and "50%off" only u3. '*' works as a wildcard, and
        // "A*" finding both a_c and abc shows that case is ignored.
        String[][] cases = {
            // operator, value, expected logins
            { "1", "a_c", "u1" }, { "1", "50%off", "u3" }, { "1", "50*", "u3,u4" },
            { "1", "A*", "u1,u2" }, { "6", "a*", "u3,u4,u5" }, { "2", "abc", "u5" },
            { "3", "a_c", "u3,u4" }, { "4", "abc", "u2,u5" }, { "5", "50xoff", "u3,u4" },
        };
        for (int i = 0; i < cases.length; i++) {
            UserBrowser b = users(new BrowserFilter("last_name", Integer.parseInt(cases[i][0]),
                cases[i][1]));
            assertEquals(cases[i][0] + " " + cases[i][1], list(cases[i][2]), names(b.getUserList()));
        }
        // a filter compiled again, here by a second browser, is escaped only once
        BrowserFilter percent = new BrowserFilter("last_name", 1, "50%off");
        assertEquals(list("u3"), names(users(percent).getUserList()));
        assertEquals(list("u3"), names(users(percent).getUserList()));
        // A null value tests for a missing city: operator 1 matches only u5, and operator 6
        // matches the other four.
        assertEquals(list("u5"), names(users(new BrowserFilter("city", 1, null)).getUserList()));
        assertEquals(list("u1,u2,u3,u4"),
            names(users(new BrowserFilter("city", 6, null)).getUserList()));
        // or() joins two filters and not() negates one: F1 or Zed gives u1,u5, and not F1 gives
        // the other four.
        assertEquals(list("u1,u5"), names(users(new BrowserFilter("first_name", 1, "F1")
            .or(new BrowserFilter("last_name", 1, "Zed"))).getUserList()));
        assertEquals(list("u2,u3,u4,u5"),
            names(users(new BrowserFilter("first_name", 1, "F1").not()).getUserList()));

        // a field -> value map: entries joined with AND, '*' as wildcard, null as IS NULL
        UserBrowser b = factory.getUserBrowser(sys);
        Map m = new HashMap();
        m.put("cata_user_login", P + "u*");
        m.put("city", null);
        b.setFilter(m);
        // Logins under P + "u*" AND no city leave only u5.
        assertEquals(list("u5"), names(b.getUserList()));

        // setFilter accepts an unknown field, which is reported only when next() runs the query,
        // with the field name in the message.
        m.put("no_such_field", "x");
        b.setFilter(m);
        try {
            b.next();
            fail("invalid field accepted");
        } catch (CataInvalidDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("no_such_field"));
        }
    }

    @Test
    public void pagingMovesAndLastPage() throws Exception {
        // With no sort order set, rows come in login order u1 to u5 here. last() places the
        // browser after the final row, and previous pages back from there: u4,u5, then u2,u3, then
        // u1.
        ObjectBrowser b = users(null);
        b.setStep(2);
        b.last();
        assertEquals(list("u4,u5"), names(b.previous()));
        assertEquals(list("u2,u3"), names(b.previous()));
        // Moves go from the page last returned: after u2,u3, next gives u4,u5. After next returns
        // null at the end, previous gives u2,u3; after previous returns null at the start, next
        // begins again at u1,u2.
        assertEquals(list("u4,u5"), names(b.next()));
        assertNull(b.next());
        assertEquals(list("u2,u3"), names(b.previous()));
        assertEquals(list("u1"), names(b.previous()));
        assertNull(b.previous());
        assertEquals(list("u1,u2"), names(b.next()));
        assertEquals(list("u3,u4"), names(b.next()));
        assertEquals(list("u1,u2"), names(b.previous()));
        assertEquals(list("u3,u4"), names(b.next()));
        b.first();
        assertEquals(list("u1,u2"), names(b.next()));
        // seek(3) makes next start at the fourth row, u4. relative(-3) then goes from position 5,
        // just past u5, to position 2, so next gives u3,u4.
        b.seek(3);
        assertEquals(list("u4,u5"), names(b.next()));
        b.relative(-3);
        assertEquals(list("u3,u4"), names(b.next()));
        b.seek(3);
        // After seek(3), previous gives u1,u2 with step 2 and step 10 alike. A seek past the end
        // (99) makes previous return the last two rows, and next then returns null.
        assertEquals(list("u1,u2"), names(b.previous()));
        b.seek(99);
        assertEquals(list("u4,u5"), names(b.previous()));
        assertNull(b.next());
        b.setStep(10);
        b.seek(3);
        assertEquals(list("u1,u2"), names(b.previous()));
    }
}
