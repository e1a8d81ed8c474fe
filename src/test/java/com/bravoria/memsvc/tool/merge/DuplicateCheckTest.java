/*
 * Tests the duplicate check of logins and emails against a running test server: the check servlet
 * called directly over HTTP, the DuplicateChecker client, createUser, which consults it, and
 * createUser while the servlet's connector is stopped. Each test makes its login unique with the
 * current time, so runs against the same database do not collide. countMail reads the system
 * user's mailbox over POP3. waitForMail polls it until the count for a subject rises above a count
 * taken before the action, so alerts from earlier runs are not mistaken for new ones.
 */
package com.bravoria.memsvc.tool.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravoria.memsvc.util.merge.DuplicateChecker;
import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.impl.CataUser;
import com.ellavia.memsvc.impl.MemsvcContext;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestServer;
import standin.WebHost;

/**
 * The duplicate check over HTTP: the servlet's answers, the client, the check on user creation,
 * and the fail-open path with its alert mail while the servlet is unreachable.
 */
public class DuplicateCheckTest {

    /**
     * Obtained once with the system security context, after the server is up, and shared by all
     * tests.
     */
    private static UserManager userMgr;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        userMgr = MembershipServicesFactory.getInstance().getUserManager(MemsvcContext.getSystemSecurityContext());
    }

    static User newUser(String login, String email) {
        // Fills every field createUser is given; callers vary only the login and email.
        User u = new CataUser(null);
        u.login = login;
        u.password = "secret12";
        u.email = email;
        u.firstName = "Dana";
        u.lastName = "Check";
        u.org = "Ellavia";
        u.timeZone = "PST";
        u.locale = "en_US";
        return u;
    }

    /** POSTs the form to the servlet and returns the header, or "none". */
    static String post(String form, String header) throws Exception {
        URL url = new URL(System.getProperty(DuplicateChecker.URL_PROPERTY));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        // The servlet answers 200 even to a bad request; the outcome is carried in the
        // check_result or check_error header.
        assertEquals(200, conn.getResponseCode());
        String value = conn.getHeaderField(header);
        conn.disconnect();
        return value == null ? "none" : value;
    }

    @Test
    public void servletAnswersUniqueTakenAndErrors() throws Exception {
        String login = "dup" + System.currentTimeMillis();
        userMgr.createUser(newUser(login, login + "@example.com"));
        DuplicateChecker client = DuplicateChecker.getInstance();

        // The client's answers as used here: 1 for an unused login, 2 for a taken login written in
        // another case with the same email in any case, and 3 for a taken login with a different
        // email.
        assertEquals(1, client.check(login + "x", "a@example.com"));
        assertEquals(2, client.check(login.toUpperCase(), login + "@EXAMPLE.com"));
        assertEquals(3, client.check(login, "other@example.com"));
        // A form with no uid gets an error header and no result header.
        assertEquals("uid required", post("email=a%40example.com", "check_error"));
        assertEquals("none", post("email=a%40example.com", "check_result"));
        try {
            client.check(" ", "a@example.com");
            fail("blank uid accepted");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("uid can not be empty"));
        }
    }

    /** createUser refuses a login taken with another email and accepts it with the same one. */
    @Test
    public void createUserAsksTheChecker() throws Exception {
        String login = "dc" + System.currentTimeMillis();
        userMgr.createUser(newUser(login, login + "@example.com"));
        try {
            // usr_login is unique only as written, so only the check refuses the other case
            userMgr.createUser(newUser(login.toUpperCase(), "someone@example.com"));
            fail("taken login accepted");
        } catch (CataDuplicateException e) {
        }
        // The same login in another case with its own email is accepted, matching answer 2.
        assertNotNull(userMgr.createUser(newUser(login.toUpperCase(), login + "@example.com")));
    }

    @Test
    public void unreachableServletFailsOpenAndMailsTheAlert() throws Exception {
        int errors = countMail("NAME CHECK SERVLET ERROR");
        int oks = countMail("NAME CHECK SERVLET OK");
        String login = "fo" + System.currentTimeMillis();
        userMgr.createUser(newUser(login, login + "@example.com"));

        // Stopping the first connector makes the servlet unreachable while the server keeps
        // running; the finally block restarts it so that later checks reach it again.
        Connector connector = WebHost.server.getConnectors()[0];
        connector.stop();
        try {
            // taken login, other email: accepted unchecked while the servlet is down
            assertNotNull(userMgr.createUser(newUser(login.toUpperCase(), "x@example.com")));
            // Each user accepted without a check is appended to this file as login, a tab, then
            // email.
            String log = new String(Files.readAllBytes(Paths.get("unchecked-users.log")), "UTF-8");
            assertTrue(log, log.contains(login.toUpperCase() + "\tx@example.com"));
            waitForMail("NAME CHECK SERVLET ERROR", errors);
        } finally {
            connector.start();
        }
        // The OK mail shows that the client noticed the servlet is back; only then is the check
        // relied on again.
        waitForMail("NAME CHECK SERVLET OK", oks);
        try {
            // The mixed case makes this login differ as written from both earlier ones, so the
            // database does not refuse it and only the check can.
            userMgr.createUser(newUser(login.toUpperCase().substring(0, 2) + login.substring(2), "y@example.com"));
            fail("taken login accepted after the servlet came back");
        } catch (CataDuplicateException e) {
        }
    }

    /** Waits until more mail than before with the subject reached the system user. */
    static void waitForMail(String subject, int before) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (countMail(subject) <= before) {
            // Fails after 20 s rather than waiting forever.
            assertTrue("no mail " + subject, System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    /** Counts the mail with the subject in the system user's mailbox, read by POP3. */
    static int countMail(String subject) throws Exception {
        Properties props = new Properties();
        Store store = Session.getInstance(props).getStore("pop3");
        store.connect("localhost", Integer.parseInt(MemsvcContext.getSecProperties().getProperty("host.pop3.port")),
            "admin@localhost", "admin@localhost");
        try {
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            Message[] messages = inbox.getMessages();
            int n = 0;
            for (int i = 0; i < messages.length; i++)
                if (subject.equals(messages[i].getSubject()))
                    n++;
            // Closing with false expunges nothing, so counting never removes mail.
            inbox.close(false);
            return n;
        } finally {
            store.close();
        }
    }
}
