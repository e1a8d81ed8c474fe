/*
 * Stand-in for the Docent learning management system (LMS), the outside server the Docent
 * single sign-on code talks to, and for the web based training (WBT) pages it links to. It
 * keeps accounts and sessions in memory and answers the requests of DocentSession,
 * DocentHelper and the Docent servlets in the forms they parse:
 *   login     POST email (or ssid) and password; GET with <login_ok>=<session id> checks a session
 *   register  POST firstname, lastname, email, password, verify_password
 *   update    GET sessionid, email, password, verifyPassword, firstName, lastName
 *   home      GET with the session cookies (or <login_ok>=<session id>): the page after a login
 * chosen by the action query parameter. A login, registration or update that succeeds answers
 * with a page holding "<login_ok>=<session id>&" and sets the cookies of cookie_names (the first
 * holds the session id, the second the account number); a refused one answers with a page
 * holding "<!-- Docent Server Error: reason -->". An account's login name is the email of its
 * registration; "email" and "ssid" both name it. Any other GET gets a page naming what was asked
 * (maintenance, free courses and WBT pages).
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * DocentLms serves the Docent stand-in on internalHost:port of memsvc/docent.properties.
 */
public class DocentLms implements HttpHandler {

    /** A Docent account */
    static class Account {
        int number;
        String login;
        String password;
        String firstName;
        String lastName;
    }

    private static HttpServer server;

    /** login name (lower case) to Account */
    private Hashtable accounts = new Hashtable();
    /** session id to Account */
    private Hashtable sessions = new Hashtable();
    private int lastNumber = 0;
    private SecureRandom random = new SecureRandom();

    private String loginOk;
    private String[] cookieNames;

    DocentLms(Properties props) {
        loginOk = props.getProperty("login_ok", "sessionid").trim();
        StringTokenizer st = new StringTokenizer(props.getProperty("cookie_names", ""), ",");
        cookieNames = new String[st.countTokens()];
        for (int i = 0; i < cookieNames.length; i++)
            cookieNames[i] = st.nextToken().trim();
    }

    /**
     * Starts the stand-in unless its port is taken (another launcher's stand-in, which this one
     * then shares).
     */
    static void start() throws IOException {
        Properties props = new Properties();
        InputStream in = DocentLms.class.getResourceAsStream("/memsvc/docent.properties");
        if (in == null)
            throw new IOException("memsvc/docent.properties is not in the classpath");
        try {
            props.load(in);
        } finally {
            in.close();
        }
        String host = props.getProperty("internalHost", "localhost").trim();
        int port = Integer.parseInt(props.getProperty("port", "80").trim());
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        } catch (BindException e) {
            System.out.println("Docent LMS stand-in: port " + port + " is in use, sharing that server");
            return;
        }
        server.createContext("/", new DocentLms(props));
        server.start();
        System.out.println("Docent LMS stand-in: http://" + host + ":" + port + "/");
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            Properties params = new Properties();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod()))
                parseForm(new String(exchange.getRequestBody().readAllBytes(), "US-ASCII"), params);
            String action = params.getProperty("action", "");
            synchronized (this) {
                if (action.equals("login"))
                    login(exchange, params);
                else if (action.equals("register"))
                    register(exchange, params);
                else if (action.equals("update"))
                    update(exchange, params);
                else if (action.equals("home"))
                    home(exchange, params);
                else
                    send(exchange, 200, page("Docent", "<p>Page " + escape(exchange.getRequestURI().toString())
                        + "</p>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, page("Docent", error(String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange, Properties params) throws IOException {
        String sessionId = params.getProperty(loginOk);
        if (sessionId != null && !"POST".equals(exchange.getRequestMethod())) {
            // a session check, or the browser arriving with the session id
            Account account = (Account) sessions.get(sessionId);
            if (account != null)
                loggedIn(exchange, account, sessionId);
            else
                send(exchange, 200, loginPage(exchange, "Your session has expired. Please log in."));
            return;
        }
        String name = params.getProperty("email", params.getProperty("ssid"));
        if (name == null) {
            send(exchange, 200, loginPage(exchange, null));
            return;
        }
        Account account = (Account) accounts.get(name.toLowerCase());
        if (account == null || !account.password.equals(params.getProperty("password"))) {
            send(exchange, 200, loginPage(exchange, error("Invalid login or password")));
            return;
        }
        loggedIn(exchange, account, newSession(account));
    }

    private void register(HttpExchange exchange, Properties params) throws IOException {
        String email = params.getProperty("email", "").trim();
        String password = params.getProperty("password", "");
        String reason = null;
        if (email.length() == 0 || password.length() == 0)
            reason = "Email and password are required";
        else if (!password.equals(params.getProperty("verify_password")))
            reason = "The passwords do not match";
        else if (accounts.containsKey(email.toLowerCase()))
            reason = "An account for " + email + " exists already";
        if (reason != null) {
            send(exchange, 200, page("Docent Registration", error(reason)));
            return;
        }
        Account account = new Account();
        account.number = ++lastNumber;
        account.login = email;
        account.password = password;
        account.firstName = params.getProperty("firstname", "");
        account.lastName = params.getProperty("lastname", "");
        accounts.put(email.toLowerCase(), account);
        loggedIn(exchange, account, newSession(account));
    }

    private void update(HttpExchange exchange, Properties params) throws IOException {
        String sessionId = params.getProperty("sessionid", "");
        Account account = (Account) sessions.get(sessionId);
        String email = params.getProperty("email", "").trim();
        String password = params.getProperty("password", "");
        String reason = null;
        if (account == null)
            reason = "Not logged in";
        else if (!password.equals(params.getProperty("verifyPassword")))
            reason = "The passwords do not match";
        else if (email.length() > 0 && accounts.containsKey(email.toLowerCase())
                 && accounts.get(email.toLowerCase()) != account)
            reason = "An account for " + email + " exists already";
        if (reason != null) {
            send(exchange, 200, page("Docent Profile", error(reason)));
            return;
        }
        if (email.length() > 0) {
            accounts.remove(account.login.toLowerCase());
            account.login = email;
            accounts.put(email.toLowerCase(), account);
        }
        if (password.length() > 0)
            account.password = password;
        if (params.getProperty("firstName", "").length() > 0)
            account.firstName = params.getProperty("firstName");
        if (params.getProperty("lastName", "").length() > 0)
            account.lastName = params.getProperty("lastName");
        loggedIn(exchange, account, sessionId);
    }

    private void home(HttpExchange exchange, Properties params) throws IOException {
        String sessionId = params.getProperty(loginOk);
        String number = null;
        List cookies = exchange.getRequestHeaders().get("Cookie");
        for (int i = 0; cookies != null && i < cookies.size(); i++) {
            StringTokenizer st = new StringTokenizer((String) cookies.get(i), ";");
            while (st.hasMoreTokens()) {
                String cookie = st.nextToken().trim();
                int eq = cookie.indexOf('=');
                if (eq < 0)
                    continue;
                String name = cookie.substring(0, eq);
                if (cookieNames.length > 0 && name.equals(cookieNames[0]))
                    sessionId = cookie.substring(eq + 1);
                else if (cookieNames.length > 1 && name.equals(cookieNames[1]))
                    number = cookie.substring(eq + 1);
            }
        }
        Account account = sessionId == null ? null : (Account) sessions.get(sessionId);
        if (account == null || (number != null && !number.equals(String.valueOf(account.number)))) {
            send(exchange, 200, loginPage(exchange, "Please log in."));
            return;
        }
        send(exchange, 200, page("Docent Home", "<p>Welcome " + escape(account.firstName) + " "
            + escape(account.lastName) + ".</p><p>Logged in as " + escape(account.login)
            + ", account " + account.number + ".</p>"));
    }

    private String newSession(Account account) {
        String sessionId = new BigInteger(130, random).toString(36);
        sessions.put(sessionId, account);
        return sessionId;
    }

    /** The page after a login: the session cookies, and the way on to the home page. */
    private void loggedIn(HttpExchange exchange, Account account, String sessionId) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String cookiePath = path.substring(0, path.indexOf('/', 1) + 1);
        if (cookiePath.length() == 0)
            cookiePath = "/";
        Headers headers = exchange.getResponseHeaders();
        for (int i = 0; i < cookieNames.length; i++)
            headers.add("Set-Cookie", cookieNames[i] + "=" + (i == 0 ? sessionId : String.valueOf(account.number))
                + "; Path=" + cookiePath);
        String home = path.substring(0, path.lastIndexOf('/') + 1) + "home?action=home&" + loginOk + "="
            + sessionId + "&account=" + account.number;
        send(exchange, 200, "<html><head><title>Docent</title>"
            + "<meta http-equiv=\"refresh\" content=\"0; URL=" + home + "\"></head>"
            + "<body><a href=\"" + home + "\">Continue</a></body></html>");
    }

    private String loginPage(HttpExchange exchange, String message) {
        String path = exchange.getRequestURI().getRawPath();
        return page("Docent Login", (message == null ? "" : "<p>" + message + "</p>")
            + "<form method=\"post\" action=\"" + path + "?action=login\">"
            + "Email <input name=\"email\"> Password <input type=\"password\" name=\"password\">"
            + "<input type=\"submit\" value=\"Log in\"></form>");
    }

    private static String error(String reason) {
        return "<!-- Docent Server Error:" + reason + "-->";
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void parseForm(String form, Properties params) throws UnsupportedEncodingException {
        if (form == null)
            return;
        StringTokenizer st = new StringTokenizer(form, "&");
        while (st.hasMoreTokens()) {
            String pair = st.nextToken();
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                           URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] body = html.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
