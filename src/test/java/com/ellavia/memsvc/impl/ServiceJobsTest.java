/*
 * Walks one user through service accounts using the server and UserManager that UserJobsTest
 * starts. The user gets accounts in two services, each with its own login. The test then reads the
 * accounts back as a list and as login/password pairs, and removes them one at a time and then all
 * together. Services print as NAME(id), and the asserts compare those strings.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.service.PasswordPolicy;
import com.ellavia.memsvc.service.ServiceUserManager;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The service jobs of the UserManager: the services, a user's accounts in them and their
 * login/password pairs.
 */
public class ServiceJobsTest {

    static UserManager um;

    @BeforeClass
    public static void start() throws Exception {
        // Delegating the start shares one server start and one UserManager with UserJobsTest.
        UserJobsTest.start();
        um = UserJobsTest.um;
    }

    @Test
    public void addListAndRemoveServiceAccounts() throws Exception {
        List all = Collections.list(um.getServiceList());
        assertTrue(all.toString(), all.toString().contains("DOCENT(1)"));
        assertTrue(all.toString(), all.toString().contains("WEBEX(2)"));

        String login = UserJobsTest.newLogin();
        PersonKey key = um.createUser(UserJobsTest.newUser(login, "Ellavia"));
        // A user with no accounts gets null here, not an empty enumeration.
        assertNull(um.getServiceList(key));
        assertTrue(um.addService(key, "WEBEX", login));
        assertTrue(um.addService(key, "DOCENT", login + "@docent"));
        // Adding an account in a service the user already has returns false and changes nothing.
        assertFalse(um.addService(key, "WEBEX", login));
        // DOCENT is listed first even though WEBEX was added first.
        assertEquals("[DOCENT(1), WEBEX(2)]", Collections.list(um.getServiceList(key)).toString());

        // WEBEX's registered WebExUserManager gives a password made by its policy
        String[] webex = um.getServiceLoginPasswordPair(key, "WEBEX");
        assertEquals(login, webex[0]);
        // The registered services are keyed by the numeric id that the list shows in parentheses,
        // 2 for WEBEX.
        PasswordPolicy policy = ((ServiceUserManager) MemsvcContext.getRegisteredServices()
            .get(new BigDecimal(2))).getPasswordPolicy();
        // The policy's allowed characters go unescaped inside a character class, with the length
        // bounds as the quantifier. For example, min 6 and max 8 give "[chars]{6,8}".
        assertTrue(webex[1], webex[1].matches("[" + policy.getAllowedChars() + "]{"
            + policy.getMinLength() + "," + policy.getMaxLength() + "}"));
        // The pairs are keyed by service name, and each value is a {login, password} array.
        Hashtable pairs = um.getServiceLoginPasswordPairList(key);
        assertEquals(2, pairs.size());
        assertEquals(login + "@docent", ((String[]) pairs.get("DOCENT"))[0]);
        assertEquals(webex[1], ((String[]) pairs.get("WEBEX"))[1]);

        assertTrue(um.removeService(key, "WEBEX"));
        // Once removed, the pair reads back as null, and removing the same account again returns
        // false.
        assertNull(um.getServiceLoginPasswordPair(key, "WEBEX"));
        assertFalse(um.removeService(key, "WEBEX"));
        um.removeAllServices(key);
        assertNull(um.getServiceList(key));
        um.deleteUser(key);
    }
}
