/*
 * Loads a properties resource when the class is first initialized and turns it into public static
 * fields. These fields hold the remote learning server's absolute and relative login, register,
 * update and redirect URLs, its internal host, port and timeout, and data-source and naming
 * settings. Static helpers post credentials over HTTP and cut a session id out of the reply text.
 * Each login, register, update and tryUrl helper first checks that the fields it needs were set,
 * and throws a plain Exception when one is missing. mapWbtUrl builds a course, course-detail or
 * transcript link, looking up a content id through a data source found by naming lookup. All state
 * is static and shared by every caller, so a later init call changes what every helper uses.
 */
package com.ellavia.memsvc.docent;

import com.ellavia.memsvc.util.EJBLookup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

public class DocentSession {
    public static final String sessionIdName = "docent_sessionid";

    /**
     * Raw loaded properties; null when the resource was missing or failed to load, which every
     * request helper treats as a fatal configuration error.
     */
    private static java.util.Properties docentProps;
    public static String relRegisterUrl = null;
    public static String relUpdateUrl = null;
    public static String loginURL = null;
    public static String loginOk = null;
    public static String host = null;

    public static String internalHost = null;
    /**
     * -1 means unset; init replaces it with the port property (default 80), and loginL, registerL,
     * tryUrl and updateL reject -1.
     */
    public static int port = -1;

    public static String relLoginURL = null;
    public static String docentRoot = null;
    public static String protocol = null;
    public static String serviceName = null;

    public static String redirectUrl = null;
    /**
     * Passed to every HttpUtil call that takes a timeout; stays 0 when connection_timeout is
     * absent or not a number.
     */
    public static int connectionTimeout = 0;
    public static String domain = null;
    public static String targetUrl = null;
    /**
     * True unless the enabled property is present and is something other than 'true' in any letter
     * case.
     */
    public static boolean enabled = true;
    public static String maintainancePage;
    public static String freeCoursesUrl;
    public static String wbtProtocol = null;
    public static String wbtPort = null;
    public static String wbtHost = null;
    public static String wbtCourseDetail = null;
    public static String wbtCourse = null;
    public static String wbtTranscript = null;

    public static String DATASOURCE = null;
    public static String DB_UID = null;
    public static String DB_PASSWD = null;

    public static String APPSERVER = null;
    public static String INIT_CONTEXT_FACTORY = null;
    public static String APPSERVER_URL = null;

    /**
     * Filled on the first init call and reused afterwards.
     */
    static Class docentSessionClass;

    /**
     * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError with
     * the same message, so callers need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs at class initialization, so the fields are set before any static helper is first
        // used.
        init();
    }

    /**
     * Returns the CONTENT_ID of a MASTER_CONTENT row with content type 13 and the given course
     * code, as the string form of its BigDecimal, or null when no row matches or the query fails;
     * the connection stays open for the caller to close.
     */
    private static String getContentId(Connection dbConnection, String courseCode)
            throws Exception {
        PreparedStatement psStmt = null;
        ResultSet rs = null;
        String retVal = null;

        StringBuffer sbQuery = new StringBuffer();

        sbQuery.append("SELECT CONTENT_ID FROM ");
        sbQuery.append("MASTER_CONTENT ");
        sbQuery.append("WHERE ");
        sbQuery.append("CONTENT_TYPE_ID = 13 AND COURSE_CODE = ?");

        try
        {
            psStmt = dbConnection.prepareStatement(sbQuery.toString());
            psStmt.setString(1, courseCode);
            rs = psStmt.executeQuery();

            // Only the first matching row is read; any further rows are ignored.
            if (rs.next())
            {
                retVal = rs.getBigDecimal(1).toString();
            }
        }
        catch (Exception e)
        {
            // Failures are printed and swallowed, so the caller sees null, the same as no match.
            e.printStackTrace();
        }
        finally
        {
            // Each close is wrapped separately so a null result set, left when prepare or execute
            // failed, does not stop the statement from being closed.
            try { rs.close(); } catch (Exception ignore) {} ;
            try { psStmt.close(); } catch (Exception ignore) {} ;
        }

        return retVal;
   } // getContentId()

    public static Properties getProperties() {
        return docentProps;
    }

    /**
     * Reads /memsvc/docent.properties from the classpath root, sets every URL and connection field
     * from it, then prints the properties with the password masked. If the resource is missing
     * nothing is assigned and docentProps keeps its previous value, which is null at class load.
     */
    public static void init() {
        java.net.URL dcURL = ((docentSessionClass != null) ? docentSessionClass :
                (docentSessionClass = classForName("com.ellavia.memsvc.docent.DocentSession"))).getResource("/memsvc/docent.properties");
        if (dcURL != null) {
            docentProps = new java.util.Properties();
            try {
                java.io.InputStream dcIn = dcURL.openStream();
                // The stream is closed even when load fails; an IOException from opening or
                // loading skips every assignment below and sets docentProps to null.
                try { docentProps.load(dcIn); } finally { dcIn.close(); }

                enabled = Boolean.valueOf(docentProps.getProperty("enabled", "true")).booleanValue();

                loginOk = docentProps.getProperty("login_ok");
                host = docentProps.getProperty("host");

                internalHost = docentProps.getProperty("internalHost");
                try {
                    // A non-numeric port is printed and ignored, leaving port at its previous
                    // value (-1 on first load).
                    port = Integer.parseInt(docentProps.getProperty("port", "80"));
                } catch (Exception e)  {
                    e.printStackTrace();
                }

                relLoginURL = docentProps.getProperty("login_url");
                serviceName = docentProps.getProperty("service_name", "DOCENT");
                protocol = docentProps.getProperty("protocol");
                relRegisterUrl = docentProps.getProperty("register_url");
                relUpdateUrl = docentProps.getProperty("update_url");
                String rshost = docentProps.getProperty("rshost");
                String rsport = docentProps.getProperty("rsport");


                docentRoot = new StringBuffer().append(protocol).append("://").append(host).append((port == 80) ? "" : (new StringBuffer().append(":").append(port)).toString()).toString();

                domain = docentProps.getProperty("domain");
                // A non-blank domain, trimmed before the test, selects path-prefix form; otherwise
                // rshost and rsport are sent as query parameters.
                if (domain != null && (domain = domain.trim()).length() > 0) {
                    // Prefix is url_prefix + system_name + ',' + rshost + ',' + rsport as plain
                    // text, e.g. '/p/', 'S', 'r', '9' give '/p/S,r,9'. It goes in front of the
                    // login and register paths and, after docentRoot, the target URL; relUpdateUrl
                    // is not prefixed in this branch.
                    String prefix = new StringBuffer().append(docentProps.getProperty("url_prefix")).
                                    append(docentProps.getProperty("system_name")).append(",").append(rshost).append(",").append(rsport).toString();
                    relLoginURL = (new StringBuffer().append(prefix).append(relLoginURL)).toString();
                    relRegisterUrl = (new StringBuffer().append(prefix).append(relRegisterUrl)).toString();
                    targetUrl = (new StringBuffer().append(docentRoot).append(prefix).append(docentProps.getProperty("target_url"))).toString();
                } else {
                    // Appends '&rshost=...&rsport=...' to the login, register and update paths, so
                    // each configured path is expected to already carry a query string.
                    String rs = new StringBuffer().append("&rshost=").append(rshost).append("&rsport=").append(rsport).toString();
                    relLoginURL += rs;
                    relRegisterUrl += rs;
                    relUpdateUrl += rs;
                }
                // Absolute login URL used only by the two login overloads; loginL, registerL and
                // updateL post their relative paths to internalHost instead.
                loginURL = new StringBuffer().append(docentRoot).append(relLoginURL).toString();

                String mainHost =  docentProps.getProperty("main_host");
                String mainPort =  docentProps.getProperty("main_port");
                redirectUrl = docentProps.getProperty("redirect_url");
                if (redirectUrl != null && mainHost != null && mainPort != null) {
                    redirectUrl = new StringBuffer().append("http://").append(mainHost).append(mainPort.equals("80") ? "" : (new StringBuffer().append(":").append(mainPort)).toString()).toString();
                    redirectUrl = (new StringBuffer().append(redirectUrl).append(docentProps.getProperty("redirect_url"))).toString();
                } else {
                    redirectUrl = null;
                }

                try {
                    // Integer.parseInt also throws on a missing property, so an absent
                    // connection_timeout is only printed and the previous value (0 at first load)
                    // stays.
                    connectionTimeout = Integer.parseInt(docentProps.getProperty("connection_timeout"));
                } catch (Exception e)  {
                    e.printStackTrace();
                }

                maintainancePage =  docentProps.getProperty("maintainancePage");
                freeCoursesUrl =  docentProps.getProperty("freeCoursesUrl");

                // WBT info
                wbtProtocol = docentProps.getProperty("wbtProtocol");
                // These feed mapWbtUrl, which joins protocol and host with nothing between them,
                // so wbtProtocol must carry its own '://'.
                wbtPort = docentProps.getProperty("wbtPort");
                wbtHost = docentProps.getProperty("wbtHost");

                wbtCourseDetail = docentProps.getProperty("wbtCourseDetail");
                wbtCourse = docentProps.getProperty("wbtCourse");
                wbtTranscript = docentProps.getProperty("wbtTranscript");

                //Data Source info
                DATASOURCE = docentProps.getProperty("DATASOURCE");
                // Credentials passed to DataSource.getConnection in mapWbtUrl.
                DB_UID = docentProps.getProperty("DB_UID");
                DB_PASSWD = docentProps.getProperty("DB_PASSWD");

                //App Server Naming
                APPSERVER = docentProps.getProperty("APPSERVER");
                // Read by lookupDataSource to build the naming context.
                INIT_CONTEXT_FACTORY = docentProps.getProperty("INIT_CONTEXT_FACTORY");
                APPSERVER_URL = docentProps.getProperty("APPSERVER_URL");
            } catch (java.io.IOException ioe) {
                docentProps = null;
            }

        }

        // the database password is masked before the properties are printed
        Properties loggedProps = docentProps;
        // A clone is printed so the masked value never reaches the live properties used by the
        // rest of the class.
        if (loggedProps != null && loggedProps.containsKey("DB_PASSWD")) {
            loggedProps = (Properties) loggedProps.clone();
            loggedProps.setProperty("DB_PASSWD", "****");
        }

        System.out.println("++++BEGIN OF DOCENT PROPERTIES+++");
        // Prints null when the resource was missing or unreadable.
        System.out.println(loggedProps);
        System.out.println("++++END OF DOCENT PROPERTIES+++");

    }



    /**
     * Posts email and password to the absolute loginURL and returns the session id. The id is the
     * text after loginOk plus one separator character, up to the next '&' or the end of the reply.
     * E.g. reply 'x=1&ok=AB12&y=2' with loginOk 'ok': index 4, start 4+2+1=7, next '&' at 11,
     * result 'AB12'.
     */
    public static String login(String email, String passwd) throws Exception {
        if (docentProps == null) {
            throw new Exception("Internal error: could not load Docent properties file.");
        }

        if (loginURL == null) {
            throw new Exception("Internal error: could not find login_url in docent.properties");
        }

        if (loginOk == null) {
            throw new Exception("Internal error: could not find login_ok in docent.properties");
        }

        java.util.Properties params = new java.util.Properties();
        params.put("email", email);
        params.put("password", passwd);
        String ret = com.ellavia.memsvc.impl.util.HttpUtil.doPost(loginURL, params);
        int sessionidIndex = ret.indexOf(loginOk);
        // A reply that never contains loginOk is taken as a failed login, and the whole body goes
        // into the message.
        if (sessionidIndex < 0) {
            throw new Exception(new StringBuffer().append("Could not login: ").append(ret).toString());
        }
        int nextParamIndex = ret.indexOf("&", sessionidIndex);
        // With no following '&', the id runs to the end of the reply.
        if (nextParamIndex < 0) nextParamIndex = ret.length();
        return ret.substring(sessionidIndex + loginOk.length() + 1, nextParamIndex);
    }

    /**
     * Same parsing as the two-argument login, but docentParams go to HttpUtil.doPost along with
     * the credentials, and the target URL is printed first.
     */
    public static String login(String email, String passwd, Properties docentParams) throws Exception {
        if (docentProps == null) {
            throw new Exception("Internal error: could not load Docent properties file.");
        }

        if (loginURL == null) {
            throw new Exception("Internal error: could not find login_url in docent.properties");
        }

        if (loginOk == null) {
            throw new Exception("Internal error: could not find login_ok in docent.properties");
        }

        java.util.Properties params = new java.util.Properties();
        params.put("email", email);
        params.put("password", passwd);
        System.out.println(new StringBuffer().append("loginURL=").append(loginURL).toString());
        String ret = com.ellavia.memsvc.impl.util.HttpUtil.doPost(loginURL, docentParams, params);
        int sessionidIndex = ret.indexOf(loginOk);
        if (sessionidIndex < 0) {
            throw new Exception(new StringBuffer().append("Could not login: ").append(ret).toString());
        }
        int nextParamIndex = ret.indexOf("&", sessionidIndex);
        if (nextParamIndex < 0) nextParamIndex = ret.length();
        return ret.substring(sessionidIndex + loginOk.length() + 1, nextParamIndex);
    }

    /**
     * Posts to internalHost and port with the relative login path and connectionTimeout instead of
     * the public host in loginURL, then parses the session id as login does. Only the http
     * protocol passes the check below.
     */
    public static String loginL(String email, String passwd, Properties docentParams) throws Exception {
        if (docentProps == null) {
            throw new Exception("Internal error: could not load Docent properties file.");
        }

        if (relLoginURL == null) {
            throw new Exception("Internal error: could not find login_url in docent.properties");
        }

        if (loginOk == null) {
            throw new Exception("Internal error: could not find login_ok in docent.properties");
        }

        if (internalHost == null) {
            throw new Exception("Internal error: could not find internalHost in docent.properties");
        }

        if (port == -1) {
            throw new Exception("Internal error: could not find port in docent.properties");
        }

        // Compared in lower case, so 'HTTP' is accepted as well.
        if (!protocol.toLowerCase().equals("http")) {
            throw new Exception(new StringBuffer().append("Protocol ").append(protocol.toUpperCase()).append(" is not supported yet").toString());
        }

        Object ctx = null;

        try {
            java.util.Properties params = new java.util.Properties();
            params.put("email", email);
            params.put("password", passwd);
            System.out.println(new StringBuffer().append("Login to Docent server at ").append(protocol).append("://").append(internalHost).append(":").append(port).toString());
            System.out.println(new StringBuffer().append("url = ").append(relLoginURL).toString());
            String ret = com.ellavia.memsvc.impl.util.HttpUtil.doPost(internalHost, port, relLoginURL, connectionTimeout, docentParams, params);
            int sessionidIndex = ret.indexOf(DocentSession.loginOk);
            if (sessionidIndex < 0) {
                throw new Exception(new StringBuffer().append("Could not login: ").append(ret).toString());
            }
            int nextParamIndex = ret.indexOf("&", sessionidIndex);
            if (nextParamIndex < 0) nextParamIndex = ret.length();
            return ret.substring(sessionidIndex + loginOk.length() + 1, nextParamIndex);
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Returns the named DataSource from an initial context built from INIT_CONTEXT_FACTORY and
     * APPSERVER_URL. It returns null when APPSERVER is missing or is not the one accepted type
     * (compared ignoring case), when either other setting is missing, or when the lookup fails.
     * Every path ends with a 'Leaving' line.
     */
    private static DataSource lookupDataSource(String dataSourceName) {
        String methodName = "lookupDataSource(String dataSourceName)";
        DataSource ds = null;

        String appServerInitContext = INIT_CONTEXT_FACTORY;
        String appServerType = APPSERVER;
        String appServerUrl = APPSERVER_URL;

        // do not attempt to lookup datasource if appServerType is null
        if (appServerType == null) {
            System.out.println( methodName + " Missing property: " + APPSERVER);
        }
        else if (appServerType.equalsIgnoreCase("WEBSPHERE")) {
            // Assume init factory class and url are provided from docent.properties
            if (appServerUrl == null) {
                System.out.println( methodName + " Missing property: " + APPSERVER_URL);
            }
            else if (appServerInitContext == null) {
                System.out.println( methodName + " Missing property: " + INIT_CONTEXT_FACTORY);
            }
            else {
                try {
                    // The lookup result is cast to DataSource; a ClassCastException or naming
                    // error is caught below, printed, and leaves the result null.
                    ds = (DataSource) EJBLookup.getInitialContext(appServerInitContext, appServerUrl,  null, null).lookup(dataSourceName);
                }
                catch (Exception e) {
                    System.out.println(methodName + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        else {
            System.out.println( methodName + " Unsupported " + APPSERVER + " setting: " + appServerType);
        }

        System.out.println( methodName + " Leaving.");

        return ds;
    }

    /**
     * '-l email password' calls loginL with no extra params, '--reg first last email password'
     * calls registerL, and two plain arguments call login. Any other first word with three or more
     * arguments prints usage. Exceptions, including an index error from too few arguments, print a
     * stack trace followed by the usage text.
     */
    public static void main(String[] args) {
        try {
            if (args.length > 2) {
                if (args[0].equals("-l")) {
                    System.out.println(loginL(args[1], args[2], null));
                } else if (args[0].equals("--reg")) {
                    System.out.println(registerL(args[1], args[2], args[3], args[4], null));
                } else {
                    printUsage();
                }
            } else {
                System.out.println(login(args[0], args[1]));
            }
        } catch (Exception e) { e.printStackTrace();
            System.out.println("+++++++++++++++++++++++++++++++");
            printUsage();
        }
    }

    public static String mapWbtUrl(HttpServletRequest req) {
        String methodName = "mapWbtUrl(HttpServletRequest req)";
        Connection sqlConnection = null;
        String courseId = "";

        // Port '80' is dropped from the base, as in docentRoot; wbtPort must not be null here.
        String base = new StringBuffer().append(wbtProtocol).append(wbtHost).append(wbtPort.equals("80") ? "" : (new StringBuffer().append(":").append(wbtPort)).toString()).toString();
        String url = (new StringBuffer().append(base).append(wbtCourse).toString());

        if (req.getParameter("course_code") != null)
        {
            // course code passed in so find course id

            try
            {
               DataSource ds = lookupDataSource(DATASOURCE);

               if (ds != null)
               {
                  // Opened with the configured credentials; a null data source leaves the link at
                  // the course page.
                  sqlConnection = ds.getConnection(DB_UID, DB_PASSWD);
               }
                 
               if (sqlConnection != null)
               {
                 String[] cc = req.getParameterValues("course_code");
                 if (cc != null)
                 {
                   // Only the first course_code value is used.
                   courseId = getContentId(sqlConnection, cc[0]);

                   if (courseId != null)
                   {
                     url = (new StringBuffer().append(base).append(wbtCourseDetail).append("?course_id=").append(courseId).toString());
                   }
                 }
               }
            }
            catch (Exception e)
            {
              // Lookup or query failures are printed and the URL chosen so far is kept.
              e.printStackTrace();
            }
            finally
            {
              // The connection is closed here because getContentId leaves it open.
              if (sqlConnection != null)
              {
                try { sqlConnection.close(); } catch ( Exception e ) {} ;
              }

              sqlConnection = null;
            }
        }

        if (req.getParameter("transcript") != null)
        {
            url = (new StringBuffer().append(base).append(wbtTranscript).toString());
        }

        return url;
    }

    private static void printUsage() {
        System.out.println("java com.ellavia.memsvc.docent.DocentSession email password");
        System.out.println("  OR");
        System.out.println("java com.ellavia.memsvc.docent.DocentSession -l email password");
        System.out.println("  OR");
        System.out.println("java com.ellavia.memsvc.docent.DocentSession --reg firtName lastName email password");
    }


    /**
     * Overload that sends no extra request params.
     */
    public static String registerL(String firstName, String lastName, String email, String passwd) throws Exception {
        return registerL(firstName, lastName, email, passwd, null);
    }

    /**
     * Posts the names, the email and the password twice (as password and verify_password) to
     * relRegisterUrl on internalHost:port. It returns the session id parsed from the reply the
     * same way as login, so a successful registration also yields a session.
     */
    public static String registerL(String firstName, String lastName, String email, String passwd, Properties docentParams) throws Exception {
        if (docentProps == null) {
            throw new Exception("Internal error: could not load Docent properties file.");
        }

        if (relRegisterUrl == null) {
            throw new Exception("Internal error: could not find register_url in docent.properties");
        }

        if (loginOk == null) {
            throw new Exception("Internal error: could not find login_ok in docent.properties");
        }

        if (internalHost == null) {
            throw new Exception("Internal error: could not find internalHost in docent.properties");
        }

        if (port == -1) {
            throw new Exception("Internal error: could not find port in docent.properties");
        }

        if (!protocol.toLowerCase().equals("http")) {
            throw new Exception(new StringBuffer().append("Protocol ").append(protocol.toUpperCase()).append(" is not supported yet").toString());
        }

        Object ctx = null;

        try {
            java.util.Properties params = new java.util.Properties();

            params.put("firstname", firstName);
            params.put("lastname", lastName);
            params.put("email", email);
            params.put("password", passwd);
            params.put("verify_password", passwd);

            System.out.println(new StringBuffer().append("url = ").append(relRegisterUrl).toString());
            String ret = com.ellavia.memsvc.impl.util.HttpUtil.doPost(internalHost, port, relRegisterUrl, connectionTimeout, docentParams, params);
            int sessionidIndex = ret.indexOf(DocentSession.loginOk);
            // A reply without loginOk counts as a failed registration, and its body goes into the
            // message.
            if (sessionidIndex < 0) {
                throw new Exception(new StringBuffer().append("Could not register: ").append(ret).toString());
            }
            int nextParamIndex = ret.indexOf("&", sessionidIndex);
            if (nextParamIndex < 0) nextParamIndex = ret.length();
            return ret.substring(sessionidIndex + loginOk.length() + 1, nextParamIndex);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends a GET for the given path to internalHost:port and returns true if loginOk appears
     * anywhere in the reply, false otherwise; transport errors reach the caller.
     */
    public static boolean tryUrl(String url, Properties docentParams) throws Exception {
        if (docentProps == null) {
            throw new Exception("Internal error: could not load Docent properties file.");
        }

        if (loginOk == null) {
            throw new Exception("Internal error: could not find login_ok in docent.properties");
        }

        if (internalHost == null) {
            throw new Exception("Internal error: could not find internalHost in docent.properties");
        }

        if (port == -1) {
            throw new Exception("Internal error: could not find port in docent.properties");
        }

        if (!protocol.toLowerCase().equals("http")) {
            throw new Exception(new StringBuffer().append("Protocol ").append(protocol.toUpperCase()).append(" is not supported yet").toString());
        }

        try {
            String ret = com.ellavia.memsvc.impl.util.HttpUtil.doGet(internalHost, port, url, connectionTimeout, docentParams);
            if (ret.indexOf(DocentSession.loginOk) >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Logs in with the current email and password through loginL, then posts the new email,
     * password and names to relUpdateUrl with '&sessionid=<id>' appended. Success only means the
     * reply contains loginOk; nothing is returned, and a failed login or update throws.
     */
    public static void updateL(String email, String passwd, String firstName, String lastName, String newEmail, String newPasswd, Properties docentParams) throws Exception {
        if (docentProps == null) {
            throw new Exception("Internal error: could not load Docent properties file.");
        }

        if (relUpdateUrl == null) {
            throw new Exception("Internal error: could not find update_url in docent.properties");
        }

        if (loginOk == null) {
            throw new Exception("Internal error: could not find login_ok in docent.properties");
        }

        if (internalHost == null) {
            throw new Exception("Internal error: could not find internalHost in docent.properties");
        }

        if (port == -1) {
            throw new Exception("Internal error: could not find port in docent.properties");
        }

        if (!protocol.toLowerCase().equals("http")) {
            throw new Exception(new StringBuffer().append("Protocol ").append(protocol.toUpperCase()).append(" is not supported yet").toString());
        }

        try {
            String sessionId = loginL(email, passwd, docentParams);

            // The session id is joined with '&', the same way init appends rshost and rsport to
            // this path.
            String url = new StringBuffer().append(relUpdateUrl).
             append("&sessionid=").append(sessionId).
             toString();
            java.util.Properties params = new java.util.Properties();
            // These keys are spelled differently from registerL's (verifyPassword, firstName,
            // lastName against verify_password, firstname, lastname); keep each set as written.
            params.put("email", newEmail);
            params.put("password", newPasswd);
            params.put("verifyPassword", newPasswd);
            params.put("firstName", firstName);
            params.put("lastName", lastName);

            String ret = com.ellavia.memsvc.impl.util.HttpUtil.doPost(internalHost, port, url, connectionTimeout, docentParams, params);
            int sessionidIndex = ret.indexOf(loginOk);

            if (sessionidIndex < 0) {
                throw new Exception(new StringBuffer().append("Could not update: ").append(ret).toString());
            }
        } catch (Exception e) {
            throw e;
        }

    }
}
