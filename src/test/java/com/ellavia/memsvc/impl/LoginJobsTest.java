/*
 * Drives the login context and user manager through login, sessions, logout, account and
 * organization status, and password jobs, reusing the managers and helpers of UserJobsTest. start
 * runs UserJobsTest's setup first, so its static managers exist before they are copied into this
 * class's fields. The tests log in with "secret1", the password they expect UserJobsTest.newUser
 * to set. Most users come from newActiveUser, which creates the user and then sets ACTIVE by a
 * separate update, because a freshly created user is refused. requestOf fakes a servlet request
 * that answers only getRemoteUser.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.LoginContext;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logging in and out, the sessions of the authentication manager, and the password jobs of the
 * UserManager.
 */
public class LoginJobsTest {

    /**
     * Shared by all tests and set once in start.
     */
    static MembershipServicesFactory factory;
    static UserManager um;
    static AuthorizationManager azm;
    static LoginContext lc;

    @BeforeClass
    public static void start() throws Exception {
        // Has to run before the fields below are copied, since um and azm are read from
        // UserJobsTest's static state.
        UserJobsTest.start();
        factory = MembershipServicesFactory.getInstance();
        um = UserJobsTest.um;
        azm = UserJobsTest.azm;
        // "catasec" is also the memsvc.systemSignature value that the sessions test restores after
        // rotating it.
        lc = factory.getLoginContext("catasec");
    }

    /** A new user of the organization, activated by the administrator. */
    static User newActiveUser(String org) throws Exception {
        User u = UserJobsTest.newUser(UserJobsTest.newLogin(), org);
        // A challenge and response are set so that checkChallenge has an answer to compare.
        u.challenge = "Favourite colour?";
        u.response = "Blue";
        um.createUser(u);
        setStatus(u.login, "ACTIVE");
        return u;
    }

    /**
     * Read, change, write back, so the update keeps every other stored field of the user.
     */
    static void setStatus(String login, String status) throws Exception {
        User u = um.findUser(login);
        u.status = status;
        um.updateUser(u);
    }

    static HttpServletRequest requestOf(final String remoteUser) {
        return (HttpServletRequest) Proxy.newProxyInstance(
            HttpServletRequest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, new InvocationHandler() {
                // Every method other than getRemoteUser returns null, so requestOf(null) models a
                // request with no authenticated user.
                public Object invoke(Object proxy, Method m, Object[] args) {
                    return m.getName().equals("getRemoteUser") ? remoteUser : null;
                }
            });
    }

    @Test
    public void loginSessionsAndLogout() throws Exception {
        User u = newActiveUser("Ellavia");
        SecurityContext ctx = lc.login(u.login, "secret1");
        assertEquals(u.login, ctx.getPrincipal().getLogin());
        assertEquals(u.login, ctx.getUserManager().findUser(u.login).getLogin());
        // A wrong password returns null rather than throwing.
        assertNull(lc.login(u.login, "secret2"));

        assertEquals("admin", factory.getAuthenticationManager("catasec").getUserSession()
            .getPrincipal().getLogin());
        // After rotation only the new signature gives the admin session and the old one gives
        // null; the finally block restores "catasec" so later calls still match.
        MemsvcContext.getSecProperties().setProperty("memsvc.systemSignature", "rotated");
        try {
            assertEquals("admin", factory.getAuthenticationManager("rotated").getUserSession()
                .getPrincipal().getLogin());
            assertNull(factory.getAuthenticationManager("catasec").getUserSession());
        } finally {
            MemsvcContext.getSecProperties().setProperty("memsvc.systemSignature", "catasec");
        }
        // The session from the first login is found by login, by principal and by request alike.
        assertEquals(u.login, lc.getUserSession(u.login).getPrincipal().getLogin());
        assertEquals(u.login, lc.getSecurityContext(u.login).getPrincipal().getLogin());
        assertEquals(u.login, lc.getUserSession(ctx.getPrincipal()).getPrincipal().getLogin());
        assertEquals(u.login, lc.getUserSession(requestOf(u.login)).getPrincipal().getLogin());
        assertEquals(u.login, lc.getSecurityContext(requestOf(u.login)).getPrincipal().getLogin());
        assertNull(lc.getUserSession(requestOf(null)));

        // Login put the user in the permission cache, and logout removes it.
        assertNotNull(MemsvcContext.permissionCache.getUser(u.login));
        lc.logout(u.login);
        assertNull(MemsvcContext.permissionCache.getUser(u.login));
    }

    /** New (inactive), locked and password-expired users and users of a disabled organization. */
    @Test
    public void loginRefusedForDisabledUserOrOrganization() throws Exception {
        User u = UserJobsTest.newUser(UserJobsTest.newLogin(), "Ellavia");
        um.createUser(u);
        // Created but not yet activated, so the login is refused.
        assertNull(lc.login(u.login, "secret1"));
        setStatus(u.login, "ACTIVE");
        assertNotNull(lc.login(u.login, "secret1"));
        setStatus(u.login, "LOCKED");
        assertNull(lc.login(u.login, "secret1"));
        setStatus(u.login, "PASSWORD EXPIRED");
        assertNull(lc.login(u.login, "secret1"));

        String orgName = UserJobsTest.newOrganization();
        User member = newActiveUser(orgName);
        assertNotNull(lc.login(member.login, "secret1"));
        Organization org = UserJobsTest.acm.getOrganization(
            UserJobsTest.acm.getOrganizationKey(orgName));
        // Status 0 disables the organization and refuses its active members; status 1, the value a
        // new organization starts with, allows them again.
        org.setStatus(0);
        UserJobsTest.acm.updateOrganization(org);
        assertNull(lc.login(member.login, "secret1"));
        org.setStatus(1);
        UserJobsTest.acm.updateOrganization(org);
        assertNotNull(lc.login(member.login, "secret1"));
    }

    @Test
    public void changeAndTemporaryPasswordsAndChallenge() throws Exception {
        User u = newActiveUser("Ellavia");
        // A wrong old password returns false and leaves the stored password unchanged.
        assertFalse(um.changePassword(u.login, "wrong", "secret2"));
        assertTrue(um.changePassword(u.login, "secret1", "secret2"));
        assertNull(lc.login(u.login, "secret1"));
        assertNotNull(lc.login(u.login, "secret2"));

        // the user changes a password of his own; someone else's needs the administrator
        UserManager own = factory.getUserManager(lc.login(u.login, "secret2"));
        assertTrue(own.changePassword(u.login, "secret2", "secret3"));

        // A temporary password marks the user and refuses the previous password; changing from the
        // temporary one clears the mark.
        String temp = um.createTempPassword(u.login);
        assertTrue(azm.isTempPassword(um.findUser(u.login).getPrincipal()));
        assertNull(lc.login(u.login, "secret3"));
        assertTrue(um.changePassword(u.login, temp, "secret4"));
        assertFalse(azm.isTempPassword(um.findUser(u.login).getPrincipal()));

        // A chosen temporary password is also marked but still allows login.
        um.setTempPassword(u.login, "chosen1");
        assertTrue(azm.isTempPassword(um.findUser(u.login).getPrincipal()));
        assertNotNull(lc.login(u.login, "chosen1"));

        // "Blue" is stored, so " blue " matching shows that the check ignores case and surrounding
        // spaces, while "Red" fails.
        assertTrue(um.checkChallenge(u.login, " blue "));
        assertFalse(um.checkChallenge(u.login, "Red"));
    }
}
