/*
 * Exercises the single sign-on servlets over real HTTP on loopback, then checks the service
 * accounts, cookies and jump pages they leave behind. Each test makes a fresh active member whose
 * login ends in the current millis, so reruns against the same database get new accounts. The get
 * helper sends Basic credentials with the fixed password and does not follow redirects. It records
 * the status, every Set-Cookie value, the Location and the body. Reply.next pulls out the page's
 * jump target, which tests fetch again with the returned cookies to see the far side accept them.
 * DocentSession's static switches and URLs are shared by all tests, so the test that disables it
 * switches it back on in a finally block.
 */
package com.ellavia.memsvc.docent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.impl.AdminCmdHandler;
import com.ellavia.memsvc.impl.CataUser;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.Command;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestServer;

/**
 * The Docent jobs over HTTP on loopback against the Docent LMS stand-in: both single sign-on
 * servlets, DocentSession's command line and the docent admin commands.
 */
public class DocentJobsTest {

    /**
     * The port comes from the system property host.http.port, or 18080 when that is unset; every
     * servlet URL is this base plus the servlet's name.
     */
    private static final String WEB = "http://localhost:" + System.getProperty("host.http.port", "18080") + "/memsvc/";
    private static SecurityContext sys;
    private static UserManager userMgr;

    /**
     * Runs once before any test: the server is started first, then the system context and its user
     * manager are kept in the static fields every test reads.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        sys = MemsvcContext.getSystemSecurityContext();
        userMgr = sys.getUserManager();
    }

    /** A response: status, Set-Cookie headers, Location and body. */
    static class Reply {
        int status;
        /**
         * Raw header values, null when the response sets no cookie, which is why cookie() checks
         * for null on each pass.
         */
        List cookies;
        String location;
        String body;

        /** the value the response sets for the cookie, or null */
        String cookie(String name) {
            for (int i = 0; cookies != null && i < cookies.size(); i++) {
                String c = (String) cookies.get(i);
                // The prefix includes "=", so asking for DocentSSID never matches a cookie whose
                // name merely starts with it; the value ends at the first ';' or the string's end,
                // so "DocentUser=abc; Path=/" yields "abc".
                if (c.startsWith(name + "="))
                    return c.substring(name.length() + 1, c.indexOf(';') < 0 ? c.length() : c.indexOf(';'));
            }
            return null;
        }

        /** the URL of the page's meta refresh or onLoad jump, or null */
        String next() {
            // Matches either a meta refresh "URL=" or a script "document.location='" and captures
            // up to the next quote, so the URL must be followed by a single quote; only the first
            // match counts.
            Matcher m = Pattern.compile("(?:URL=|document.location=')([^'\"]+)'").matcher(body);
            // The HTML escape &amp; becomes & again so the URL can be requested as is.
            return m.find() ? m.group(1).replace("&amp;", "&") : null;
        }
    }

    static Reply get(String url, String login, String cookie) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 302 and its Location can be asserted exactly as the
        // servlet sent them.
        conn.setInstanceFollowRedirects(false);
        // With a null login no Authorization header is sent, which the redirect servlet answers
        // with 401.
        if (login != null)
            conn.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString((login + ":secret12").getBytes("UTF-8")));
        if (cookie != null)
            conn.setRequestProperty("Cookie", cookie);
        Reply r = new Reply();
        r.status = conn.getResponseCode();
        // getHeaderFields keeps every Set-Cookie value, where getHeaderField would give just one.
        r.cookies = conn.getHeaderFields().get("Set-Cookie");
        r.location = conn.getHeaderField("Location");
        // For statuses of 400 and up the body comes from the error stream, since getInputStream
        // throws then; a null error stream gives an empty body.
        InputStream in = r.status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        r.body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
        conn.disconnect();
        return r;
    }

    /** Creates an active member with the password secret12. */
    static PersonKey newMember(String login) throws Exception {
        User u = new CataUser(null);
        u.login = login;
        u.password = "secret12";
        u.email = login + "@example.com";
        u.firstName = "Mia";
        u.lastName = "Docent";
        u.org = "Ellavia";
        u.timeZone = "PST";
        u.locale = "en_US";
        PersonKey key = userMgr.createUser(u);
        // ACTIVE is set on the stored record and written back after creation, so the member starts
        // out active.
        User stored = userMgr.findUser(key);
        stored.status = "ACTIVE";
        userMgr.updateUser(stored);
        return key;
    }

    /**
     * Sends a "docent" command carrying the property cmd to AdminCmdHandler, as an arriving admin
     * message would, and reports DocentSession.enabled afterwards rather than any command output.
     */
    static String docentAdmin(String cmd) {
        Properties props = new Properties();
        props.put("cmd", cmd);
        new AdminCmdHandler().msgArrived(new Command("docent", props));
        return DocentSession.enabled ? "enabled" : "disabled";
    }

    @Test
    public void docentRedirectCreatesAccountOnFirstVisitAndReusesIt() throws Exception {
        String login = "dr" + System.currentTimeMillis();
        PersonKey key = newMember(login);
        // Without credentials the servlet answers 401 and no DOCENT account exists yet, so only an
        // authenticated visit creates one.
        assertEquals(401, get(WEB + "DocentRedirectServlet?docent=true", null, null).status);
        assertNull(userMgr.getServiceLoginPasswordPair(key, "DOCENT"));

        Reply first = get(WEB + "DocentRedirectServlet?docent=true", login, null);
        String[] account = userMgr.getServiceLoginPasswordPair(key, "DOCENT");
        // The account login is the member login, then '&', then the person key's text; its
        // password begins with the login.
        assertEquals(login + "&" + key, account[0]);
        assertTrue(account[1].startsWith(login));
        assertEquals(DocentSession.targetUrl + "&docent=true", first.next());
        // Both cookies go back in one Cookie header separated by "; "; the target page shows the
        // account login with its '&' escaped as &amp;.
        Reply home = get(first.next(), null, "DocentSSID=" + first.cookie("DocentSSID")
            + "; DocentUser=" + first.cookie("DocentUser"));
        assertTrue(home.body, home.body.contains("Logged in as " + login + "&amp;" + key));

        Reply second = get(WEB + "DocentRedirectServlet?docent=true", login, null);
        // A second visit reuses the stored account and the DocentUser cookie but gets a new
        // DocentSSID.
        assertEquals(account[0], userMgr.getServiceLoginPasswordPair(key, "DOCENT")[0]);
        assertEquals(account[1], userMgr.getServiceLoginPasswordPair(key, "DOCENT")[1]);
        assertEquals(first.cookie("DocentUser"), second.cookie("DocentUser"));
        assertFalse(first.cookie("DocentSSID").equals(second.cookie("DocentSSID")));

        // without the docent flag the member goes to the web based training
        Reply wbt = get(WEB + "DocentRedirectServlet", login, null);
        // Without the docent flag the servlet sends a plain 302 with a Location header instead of
        // a jump page.
        assertEquals(302, wbt.status);
        assertEquals("http://localhost:18091/wbt/courses.html", wbt.location);
    }

    @Test
    public void freeCoursesGroupUnlessCertificationIsAsked() throws Exception {
        String login = "fc" + System.currentTimeMillis();
        PersonKey key = newMember(login);
        // Once the member is in group 20, the plain visit jumps to freeCoursesUrl, while cert=true
        // still leads to targetUrl and sets a session cookie.
        sys.getAccessControlManager().addPrincipalToGroup(new GroupKey(new BigDecimal(20)), key);

        assertEquals(DocentSession.freeCoursesUrl, get(WEB + "DocentRedirectServlet?docent=true", login, null).next());
        Reply cert = get(WEB + "DocentRedirectServlet?docent=true&cert=true", login, null);
        assertEquals(DocentSession.targetUrl + "&docent=true&cert=true", cert.next());
        assertNotNull(cert.cookie("DocentSSID"));
    }

    @Test
    public void redirectServletKeepsTheDocentSessionOfTheSameLogin() throws Exception {
        String login = "rs" + System.currentTimeMillis();
        newMember(login);
        get(WEB + "DocentRedirectServlet?docent=true", login, null);

        // The earlier DocentRedirectServlet visit made the DOCENT account. RedirectServlet sets
        // docent_sessionid to login#sessionId, so "rs123#abc" gives the id "abc", and it carries
        // course=7 after the session id.
        Reply first = get(WEB + "RedirectServlet?course=7", login, null);
        String cookie = first.cookie("docent_sessionid");
        assertTrue(cookie, cookie.startsWith(login + "#"));
        String sessionId = cookie.substring(login.length() + 1);
        assertEquals(DocentSession.loginURL + "&sessionid=" + sessionId + "&course=7", first.next());
        // The fetched login page shows the session id followed by '&', so the whole id came
        // through.
        assertTrue(get(first.next(), null, null).body.contains("sessionid=" + sessionId + "&"));

        // With its own cookie sent back and relogin=true, the servlet sets no new cookie and
        // reuses the same session id.
        Reply again = get(WEB + "RedirectServlet?relogin=true", login, "docent_sessionid=" + cookie);
        assertNull(again.cookie("docent_sessionid"));
        assertTrue(again.next(), again.next().contains("&sessionid=" + sessionId + "&"));

        // another login's cookie is not reused
        Reply other = get(WEB + "RedirectServlet", login, "docent_sessionid=x" + cookie);
        assertTrue(other.cookie("docent_sessionid").startsWith(login + "#"));
        assertFalse(other.cookie("docent_sessionid").equals(cookie));
    }

    /** A new email becomes the Docent login, in the service account and in Docent alike. */
    @Test
    public void emailChangeFollowsInDocent() throws Exception {
        String login = "ec" + System.currentTimeMillis();
        PersonKey key = newMember(login);
        get(WEB + "DocentRedirectServlet?docent=true", login, null);
        User user = userMgr.findUser(key);
        user.email = login + "@example.org";
        userMgr.updateUser(user);

        // Only the email changed, yet the DOCENT account login now equals it, and both servlets
        // still log in afterwards.
        assertEquals(user.email, userMgr.getServiceLoginPasswordPair(key, "DOCENT")[0]);
        assertNotNull(get(WEB + "DocentRedirectServlet?docent=true", login, null).cookie("DocentSSID"));
        assertNotNull(get(WEB + "RedirectServlet", login, null).cookie("docent_sessionid"));
    }

    @Test
    public void wrongDocentPasswordIsRefused() throws Exception {
        String login = "wp" + System.currentTimeMillis();
        PersonKey key = newMember(login);
        get(WEB + "DocentRedirectServlet?docent=true", login, null);
        String[] account = userMgr.getServiceLoginPasswordPair(key, "DOCENT");
        // the password changes in Docent only
        DocentSession.updateL(account[0], account[1], "Mia", "Docent", account[0], "changed", null);

        try {
            // The old password must now be refused, with the far side's message carried in the
            // exception.
            DocentSession.loginL(account[0], account[1], null);
            fail("old password accepted");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid login or password"));
        }
        Reply cookies = get(WEB + "DocentRedirectServlet?docent=true", login, null);
        // With the stored password refused, this servlet shows an error page with no jump and
        // RedirectServlet sets no session cookie; the two pages word their message differently.
        assertNull(cookies.next());
        assertTrue(cookies.body, cookies.body.contains("Could not log in to Docent."));
        Reply session = get(WEB + "RedirectServlet", login, null);
        assertNull(session.cookie("docent_sessionid"));
        assertTrue(session.body, session.body.contains("Could not login to Docent"));
    }

    @Test
    public void disabledDocentSendsToMaintenance() throws Exception {
        String login = "dd" + System.currentTimeMillis();
        newMember(login);
        // enabled is static, so the finally block switches it back on even if an assertion fails,
        // leaving later tests a working servlet.
        assertEquals("disabled", docentAdmin("disable"));
        try {
            Reply r = get(WEB + "DocentRedirectServlet?docent=true", login, null);
            // While disabled, the jump goes to maintainancePage and no session cookie is set.
            assertEquals(DocentSession.maintainancePage, r.next());
            assertNull(r.cookie("DocentSSID"));
        } finally {
            assertEquals("enabled", docentAdmin("enable"));
        }
        // Clearing targetUrl and then sending reload-properties shows that the command reads the
        // URL back from configuration; the last request shows the servlet still logs in
        // afterwards.
        DocentSession.targetUrl = null;
        docentAdmin("reload-properties");
        assertNotNull(DocentSession.targetUrl);
        assertNotNull(get(WEB + "DocentRedirectServlet?docent=true", login, null).cookie("DocentSSID"));
    }

    @Test
    public void sessionMainRegistersAndLogsIn() throws Exception {
        String email = "cli" + System.currentTimeMillis() + "@example.com";
        // --reg takes a first name, a last name, an email and a password, and prints a session id
        // as its last line; the bare and -l forms log in with the email and password. Each printed
        // id passes tryUrl on relLoginURL, while the same id with an "x" in front fails.
        String reg = main(new String[] {"--reg", "Cal", "Line", email, "pw1"});
        assertTrue(reg, DocentSession.tryUrl(DocentSession.relLoginURL + "&sessionid=" + reg, null));
        String token = main(new String[] {email, "pw1"});
        assertTrue(token, DocentSession.tryUrl(DocentSession.relLoginURL + "&sessionid=" + token, null));
        String local = main(new String[] {"-l", email, "pw1"});
        assertTrue(local, DocentSession.tryUrl(DocentSession.relLoginURL + "&sessionid=" + local, null));
        assertFalse(DocentSession.tryUrl(DocentSession.relLoginURL + "&sessionid=x" + local, null));
        // a refused login prints the usage
        assertTrue(main(new String[] {"-l", email, "bad"}).startsWith("java com.ellavia.memsvc.docent.DocentSession --reg"));
    }

    /** Runs DocentSession.main and returns the last line it printed. */
    static String main(String[] args) throws Exception {
        // System.out is swapped for a buffer and restored in finally, even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            DocentSession.main(args);
        } finally {
            System.setOut(out);
        }
        // Trimming, splitting on "\n" and trimming the last line also drops a trailing "\r", so
        // output "a\r\nb\r\n" gives "b".
        String[] lines = buf.toString("UTF-8").trim().split("\n");
        return lines[lines.length - 1].trim();
    }
}
