/*
 * Tests the UserManager's user jobs on a server started once by start, whose static managers
 * ServiceJobsTest also reuses. newLogin, newUser and newOrganization build unique, complete data
 * for each test. The tests create, find, update and delete users, check refusals, and read
 * reference lists and preferences. Two tests change static state of UserManagerImpl and
 * LocalUserManager (settings, default groups, the duplicate checker and the listeners) and restore
 * it in finally, so that later tests see the defaults.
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
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.event.UserManagerListener;
import com.ellavia.memsvc.util.PhoneNumber;
import com.bravoria.memsvc.util.merge.IDuplicateChecker;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestServer;

/**
 * The user jobs of the UserManager, through the factory as a caller in the server JVM uses it.
 */
public class UserJobsTest {

    /** Logins must differ in their first eight characters: "uj" and six digits. */
    private static int next = (int) (System.currentTimeMillis() % 900000) + 100000;

    /**
     * These are set once in start and shared with ServiceJobsTest.
     */
    static SecurityContext sys;
    static UserManager um;
    static AccessControlManager acm;
    static AuthorizationManager azm;

    @BeforeClass
    public static void start() throws Exception {
        TestServer.start();
        sys = MemsvcContext.getSystemSecurityContext();
        um = MembershipServicesFactory.getInstance().getUserManager(sys);
        acm = MembershipServicesFactory.getInstance().getAccessControlManager(sys);
        azm = MembershipServicesFactory.getInstance().getAuthorizationManager(sys);
    }

    /**
     * Synchronized so that concurrent callers never get the same number. next starts at
     * currentTimeMillis % 900000 + 100000, from 100000 to 999999. For example, a remainder of 42
     * makes the first login "uj100042".
     */
    static synchronized String newLogin() {
        return "uj" + (next++);
    }

    /** A user with every required field, not yet stored. */
    static User newUser(String login, String org) {
        // The user is built with a null key and its fields are assigned directly.
        User u = new CataUser(null);
        u.login = login;
        u.org = org;
        u.email = login + "@localhost";
        u.firstName = "Ann";
        u.lastName = "Lee";
        u.password = "secret1";
        u.timeZone = "PST";
        u.locale = "en_US";
        return u;
    }

    /**
     * Returns the name rather than a key, because newUser and userCount both take organization
     * names.
     */
    static String newOrganization() throws Exception {
        Organization org = new Organization(null);
        org.setName("Org " + newLogin());
        acm.createOrganization(org);
        return org.getName();
    }

    static int userCount(String orgName) throws Exception {
        return acm.getOrganization(acm.getOrganizationKey(orgName)).getCurrentNumberOfUsers();
    }

    @Test
    public void createFindUpdateAndDeleteUsers() throws Exception {
        String org = newOrganization();
        User ann = newUser(newLogin(), org);
        ann.accountNumber = "A-1";
        ann.phone = new PhoneNumber("+1 (650) 555-0100 x12");
        PersonKey annKey = um.createUser(ann);
        PersonKey bobKey = um.createUser(newUser(newLogin(), org));
        // Two creates raise the organization's user count from 0 to 2.
        assertEquals(2, userCount(org));

        assertEquals(ann.login, um.findUser(annKey).getLogin());
        assertEquals(annKey, um.findUser(ann.login).getPersonKey());
        assertEquals(org, um.findUser(ann.login).getOrganizationName());
        // The users come back in the order of the keys passed in.
        User[] both = um.findUsers(new PersonKey[] {annKey, bobKey});
        assertEquals(annKey, both[0].getPersonKey());
        assertEquals(bobKey, both[1].getPersonKey());

        // The fetched user is changed and written back whole, and the account number, left
        // untouched, survives the update.
        User found = um.findUser(annKey);
        found.city = "Vienna";
        found.country = "Austria";
        found.jobType = "Developer";
        found.companyType = "Consulting";
        um.updateUser(found);
        User updated = um.findUser(annKey);
        assertEquals("Vienna", updated.city);
        assertEquals("Austria", updated.country);
        assertEquals("Developer", updated.getJobType());
        assertEquals("Consulting", updated.getCompanyType());
        assertEquals("A-1", updated.getAccountNumber());
        // the phone number as written is stored and read back
        assertEquals("+1 (650) 555-0100 x12", updated.getPhone().getValue());

        um.deleteUser(annKey);
        assertNull(um.findUser(annKey));
        // A user can be deleted by key or by login. After both deletes, the count is back to 0.
        um.deleteUser(um.findUser(bobKey).getLogin());
        assertNull(um.findUser(bobKey));
        assertEquals(0, userCount(org));
    }

    @Test
    public void profileListsAndPreferences() throws Exception {
        assertTrue(Arrays.asList(um.getCompanyTypeList()).contains("Consulting"));
        assertTrue(Arrays.asList(um.getJobTypeList()).contains("Developer"));
        assertTrue(um.getCountryList().contains("Austria"));
        // getCountries maps country codes to names.
        assertEquals("Austria", um.getCountries().get("AT"));
        assertTrue(Collections.list(um.getTimeZoneList()).toString().contains("PST (GMT-08:00)"));

        String login = newLogin();
        um.createUser(newUser(login, "Ellavia"));
        Map prefs = new HashMap();
        prefs.put("newsletter", Boolean.TRUE);
        prefs.put("beta", Boolean.TRUE);
        // The second call sends only beta=FALSE. That removes beta and leaves newsletter, and
        // getPreferences returns the names still set.
        um.setPreferences(login, prefs);
        prefs.clear();
        prefs.put("beta", Boolean.FALSE);
        um.setPreferences(login, prefs);
        assertEquals(Collections.singleton("newsletter"), um.getPreferences(login));
        um.deleteUser(login);
    }

    /** Missing fields, bad and taken logins are refused before anything is stored. */
    @Test
    public void createRefusesMissingFieldsAndBadOrTakenLogins() throws Exception {
        User noEmail = newUser(newLogin(), "Ellavia");
        noEmail.email = null;
        try {
            um.createUser(noEmail);
            fail("a user without email was created");
        } catch (CataNullFieldException expected) {
        }
        // The refused create stored nothing under that login.
        assertNull(um.findUser(noEmail.login));

        String login = newLogin();
        um.createUser(newUser(login, "Ellavia"));
        // A login is 8 characters, "uj" plus six digits, so login + "x" matches it in the first
        // eight characters and is refused as taken. "guest" is refused too.
        String[] taken = {login + "x", "guest"};
        for (int i = 0; i < taken.length; i++) {
            try {
                um.createUser(newUser(taken[i], "Ellavia"));
                fail(taken[i] + " was taken");
            } catch (CataDuplicateException expected) {
            }
        }
        try {
            // A space makes the login invalid rather than taken.
            um.createUser(newUser("bad login", "Ellavia"));
            fail("bad login was accepted");
        } catch (CataInvalidDataException expected) {
        }
        User renamed = um.findUser(login);
        renamed.login = "guest";
        try {
            // Renaming through updateUser is checked against the same reserved logins as create.
            um.updateUser(renamed);
            fail("a user was renamed to a reserved login");
        } catch (CataDuplicateException expected) {
        }
        um.deleteUser(login);
    }

    /** A duplicate checker that knows the logins of another user base. */
    public static class OtherUserBase implements IDuplicateChecker {

        /**
         * This set is static, so the instance that UserManagerImpl.init creates by class name sees
         * the logins the test adds.
         */
        static Set logins = new HashSet();

        /**
         * Returns 3 for a login in the set and 1 otherwise. createUser refuses the login when the
         * result is 3, as the test below shows.
         */
        public int check(String loginID, String email) {
            return logins.contains(loginID) ? 3 : 1;
        }
    }

    /**
     * With memsvc.user.defaultGroups and memsvc.dupChecker set and WEBEX marked addOnCreateUser,
     * a new user joins the groups and gets a WEBEX account, and a login the checker knows under
     * another email is refused.
     */
    @Test
    public void createJoinsDefaultGroupsAndServicesAfterTheDuplicateCheck() throws Exception {
        GroupKey group = acm.createGroup(new Group(null, acm.getOrganizationKey("Ellavia"),
            "Members " + newLogin(), "every new user"));
        Properties props = new Properties();
        // The current settings are copied, so only the two keys set below differ.
        props.putAll(MemsvcContext.getSecProperties());
        props.setProperty("memsvc.user.defaultGroups", ((ObjectKey) group).getId().toString());
        props.setProperty("memsvc.dupChecker", OtherUserBase.class.getName());
        BigDecimal webex = new BigDecimal(2);
        // init reads the default groups and the checker class from the settings into
        // UserManagerImpl's statics.
        UserManagerImpl.init(props);
        // WEBEX's id, 2, marks it as a service every new user gets.
        MemsvcContext.getServicesToAddOnCreateUser().addElement(webex);
        try {
            String known = newLogin();
            OtherUserBase.logins.add(known);
            try {
                um.createUser(newUser(known, "Ellavia"));
                fail("the checker's login was taken");
            } catch (CataDuplicateException expected) {
            }
            // The user the checker refused was never stored.
            assertNull(um.findUser(known));

            User u = newUser(newLogin(), "Ellavia");
            PersonKey key = um.createUser(u);
            assertTrue(azm.isPrincipalInGroup(key, group));
            assertEquals(u.login, um.getServiceLoginPasswordPair(key, "WEBEX")[0]);
            um.deleteUser(key);
        } finally {
            // The finally block undoes the three changes: it takes WEBEX off the list and resets
            // the default groups and the checker through reflection.
            MemsvcContext.getServicesToAddOnCreateUser().removeElement(webex);
            setStatic("defaultGroupList", new ArrayList());
            setStatic("dupChecker", null);
        }
    }

    /**
     * Writes a private static field of UserManagerImpl. The null target works because the field is
     * static.
     */
    static void setStatic(String name, Object value) throws Exception {
        Field f = UserManagerImpl.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Records what the user manager tells its listeners. */
    static class Recorder implements UserManagerListener {

        /**
         * Events are appended in the order they are heard, so the test can compare the whole
         * sequence.
         */
        List heard = new ArrayList();

        public void init(Properties props) {
        }

        public void userCreated(User user) {
            heard.add("created " + user.getLogin());
        }

        public void userUpdated(User oldUser, User newUser) {
            heard.add("updated " + oldUser.getAccountNumber() + " to " + newUser.getAccountNumber());
        }

        public void userDeleted(User user) {
            heard.add("deleted " + user.getLogin());
        }
    }

    /**
     * The listener of callback/UserManager/accountNumber.properties puts a new user into the
     * group of the account number and moves an updated one; every listener hears the delete.
     */
    @Test
    public void listenersHearCreateUpdateAndDelete() throws Exception {
        OrganizationKey ellavia = acm.getOrganizationKey("Ellavia");
        String suffix = newLogin();
        GroupKey gold = acm.createGroup(new Group(null, ellavia, "Gold " + suffix, "gold accounts"));
        GroupKey silver = acm.createGroup(new Group(null, ellavia, "Silver " + suffix, "silver"));
        // Maps two account numbers to the gold and silver groups. The rows are committed so the
        // server's own connections can see them.
        Connection conn = MemsvcContext.getNoTxJdbcConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(
                "insert into cata_account_number (accnt_num, group_id) values (?, ?)");
            ps.setString(1, "G" + suffix);
            ps.setBigDecimal(2, ((ObjectKey) gold).getId());
            ps.executeUpdate();
            ps.setString(1, "S" + suffix);
            ps.setBigDecimal(2, ((ObjectKey) silver).getId());
            ps.executeUpdate();
            ps.close();
            conn.commit();
        } finally {
            conn.close();
        }

        // Adds the recorder to LocalUserManager's static listener list, and the finally block
        // removes it so later tests are unaffected.
        Field f = LocalUserManager.class.getDeclaredField("listeners");
        f.setAccessible(true);
        List listeners = (List) f.get(null);
        Recorder recorder = new Recorder();
        listeners.add(recorder);
        try {
            User u = newUser(newLogin(), "Ellavia");
            u.accountNumber = "G" + suffix;
            PersonKey key = um.createUser(u);
            // The account-number listener placed the new user into the group mapped to "G" +
            // suffix.
            assertTrue(azm.isPrincipalInGroup(key, gold));

            User found = um.findUser(key);
            found.accountNumber = "S" + suffix;
            um.updateUser(found);
            // Changing the account number moves the user from gold to silver.
            assertTrue(azm.isPrincipalInGroup(key, silver));
            assertFalse(azm.isPrincipalInGroup(key, gold));

            um.deleteUser(key);
            // The update event carries both the old and the new user, so it names both account
            // numbers.
            assertEquals(Arrays.asList(new String[] {"created " + u.login,
                "updated G" + suffix + " to S" + suffix, "deleted " + u.login}), recorder.heard);
        } finally {
            listeners.remove(recorder);
        }
    }
}
