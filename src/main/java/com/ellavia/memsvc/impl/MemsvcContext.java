package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.docent.DocentSession;
import com.ellavia.memsvc.impl.util.Command;
import com.ellavia.memsvc.impl.util.ElapsedTime;
import com.ellavia.memsvc.impl.util.ExternalLogger;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.Messenger;
import com.ellavia.memsvc.impl.util.Misc;
import com.ellavia.memsvc.impl.util.Synchronizer;
import com.ellavia.memsvc.impl.util.UnsafeVector;
import com.ellavia.memsvc.impl.vendor.SQLFactory;
import com.ellavia.memsvc.service.Service;
import com.ellavia.memsvc.service.ServiceUserManager;
import com.ellavia.memsvc.util.CataTimeZone;
import com.bravoria.memsvc.Encrypt;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.sql.DataSource;

/**
* This class maintains the essential attributes in the engine and boots up
* the framework from the security properties.
* <p>
* Currently, this system supports WebLogic, WebSphere, and other Java-based
* application servers.
*/

public class MemsvcContext {
  /**
   * Code for WebLogic application server.
   */

  public final static int WL = 0;

  /**
   * Code for WebSphere application server.
   */

  public final static int WAS = 1;

  /**
   * Code for more generic application servers.
   */

  public final static int GENERIC = 2;

  /**
   * Code for unknown runtime type (mostly testing environment).
   */

  public final static int RT_UNKNOWN = 0;

  /**
   * Code for server runtime type (current code supports <CODE>RT_SERVER</CODE> only).
   */

  public final static int RT_SERVER = 1;

  /**
   * Code for client runtime type. Not used.
   */

  public final static int RT_CLIENT = 2;

  /* default service name */

  public final static String SVC_NAME = "MEMSVC";

  /* service name; the clone name given at startup is appended so that more
     than one instance of MemsvcContext can be differentiated */

  private static String mySvcName = SVC_NAME;

  /**
   * Name of the "server" startup.
   */

  public final static String myName = "MemsvcStartup";

  /**
   * Name of the site-specific startup.
   */

  final static String siteName = "SiteStartup";

  /**
   * Name of the client startup.
   */

  final static String clientName = "ClientStartup";

  /* server startup servlet is invoked by an application server or
     a client code is executed in a test environment
     with no app server (runtimeType = RT_UNKNOWN) by default */

  private static int runtimeType = RT_UNKNOWN;

  /* class of the startup instance, used to recreate it on reload */

  private static Class thisClass;


  private static int appServerType = -1;

  /* startup properties and security properties */

  private static Hashtable myProps = null;
  private static Properties secProps = null;

  private static Hashtable registeredServices = new Hashtable();
  private static UnsafeVector servicesToAddOnCreateUser = new UnsafeVector();
  private static HashMap serviceMap = new HashMap();
  private static HashMap companyTypeMap = new HashMap();
  private static HashMap jobTypeMap = new HashMap();
  private static TreeMap countryCodeMap = new TreeMap();
  private static TreeMap countryMap = new TreeMap();
  private static HashMap devTypeMap = new HashMap();


  /* list of time zones; each element is a CataTimeZone */

  private static UnsafeVector timeZoneList = new UnsafeVector();
  private static HashMap challengeIdQuestionMap = new HashMap();
  private static HashMap challengeQuestionIdMap = new HashMap();
  private static List userTypeList = new LinkedList();
  static List longLivedUserList = new ArrayList();
  static PermissionCache permissionCache;
  static Synchronizer synch;
  static AdminCmdHandler admCmdHandler;
  static Messenger messenger;

  private static SecurityContext sysSecCtx = null;
  private static CataPrincipal sysPrincipal = null;
  private static Logger logger = null;
  private static DataSource txDataSource;
  private static DataSource noTxDataSource;
  private static String dbUser;
  private static String dbPassword;
  private static SQLFactory sqlFactory;

  /**
   * For the purpose to maintain compatibility between
   * different database versions.
   */

  static int SQL_EXCEPTION_DUPLICATE = 1;
  static int SQL_EXCEPTION_TX_SERIALIZE = 8177;
  static int SQL_EXCEPTION_PARENT_KEY_NOT_FOUND = 2291;

  /* for all database operations of getting/setting data */

  static int MAX_TRIES = 3;

  /**
   * SQL wildcard for it matches any number of characters.
   */

  public static String SQL_WILDCARD_ANYTHING = "%";

  /**
   * Encrypter that will be used for encrypting the new password before
   * setting the value to backend.
   */

  private static Encrypt encrypter = null;

  /**
   * Resource path of the security properties file.
   */

  public static String MASTER_PROPS_FILE = "/memsvc/cata-sec.properties";

  /* cached class objects, loaded on first use */

  static Class memsvcContextClass;
  static Class stringClass;


  static Class loadClass( String classStr ) {
    try {
      return Class.forName(classStr);
    } catch(java.lang.ClassNotFoundException cnfe ) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  //
  // Constructors
  //
  /**
   * Construct a server object for a specific runtime type.
   * @param appServerType  code for WebLogic, WebSphere, or other (generic).
   */

  protected MemsvcContext(int appServerType) throws SecurityException {
    if (!isValidAppServerType(appServerType))
      throw new SecurityException(appServerType + " is not a valid app server type");
    MemsvcContext.appServerType = appServerType;
  }

  /**
   * Clears the Memsvc permission cache.
   *
   * @return String with the status of this action.
   */
  public static String _clearPermissionCache() {

    if (synch != null) {
      synch.clear();
    }

    permissionCache.clear();
    String retStr = "Permission cache is successfully flushed";

    getLogger().info(retStr);

    return retStr;
  }


  private static CataPrincipal _getPrincipal(Connection conn,
    String login) throws CataSecurityException {

    String Query;
    PreparedStatement ps = null;
    ResultSet rs = null;
    CataPrincipalImpl p = null;

    try {
      Query = "select cata_user_id, first_name, last_name, org_id from cata_principal_v where cata_user_login = ?";
      ps = conn.prepareStatement(Query);
      ps.setString(1, login);
      rs = ps.executeQuery();

      if (rs.next()) {
        BigDecimal uKey = rs.getBigDecimal(1);
        String firstName = rs.getString(2);
        String lastName = rs.getString(3);
        BigDecimal orgKey = rs.getBigDecimal(4);

        p = new CataPrincipalImpl(new PersonKey(uKey), login, firstName,
          lastName, new OrganizationKey(orgKey));
      }

      return p;
    } catch (SQLException sqle) {
      getLogger().print(Logger.ERROR, sqle);
      throw new CataSecurityException("Database error, see detail", sqle);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        ps.close();
      } catch (Exception e) {
      }
    }
  }

  public static String _reload() {
    String retStr = null;

    System.out.println(
      "++++ START RELOADING OF MEMSVC PROPERTIES +++"
    );

    try {
      if (synch != null) {
        permissionCache.setSynchronizer(null);
        synch.removeMessageListener(permissionCache);
      }

      if (messenger != null)
        messenger.removeMessageListener(admCmdHandler);

      // cancels security Properties and main properties,
      // so all properties must be reloaded again
      secProps = null;
      if (myProps != null)
        myProps.clear();

      registeredServices.clear();
      servicesToAddOnCreateUser.removeAllElements();
      serviceMap.clear();
      companyTypeMap.clear();
      jobTypeMap.clear();
      timeZoneList.removeAllElements();
      challengeIdQuestionMap.clear();
      challengeQuestionIdMap.clear();
      userTypeList.clear();

      MemsvcContext mc = (MemsvcContext) thisClass.newInstance();
      retStr = mc.startup(myName, myProps);

      System.out.println(retStr);
      getLogger().info(retStr);

    } catch (Exception e) {
      e.printStackTrace();
      retStr = "ERROR: reload failed: " + e + "\n";
    }

    System.out.println(
      "++++ END OF RELOAD OF MEMSVC PROPERTIES +++"
    );

    return retStr;
  }

  /**
   * Applies updated properties to this site.
   *
   * @param props Properties to be updated
   * @returns String with update result
   */

  static String _update(Properties props) throws Exception {

    String retStr = "";
    String str1, str2, str3;

    str1 = props.getProperty("cacheEnabled");
    str2 = props.getProperty("clusterEnabled");
    str3 = props.getProperty("logLevel");

    if (str1 != null) {
      boolean cacheEnabled = Boolean.valueOf(str1).booleanValue();
      permissionCache.setEnabled(cacheEnabled);
      secProps.put("cacheEnabled", String.valueOf(cacheEnabled));
    }

    if (str2 != null) {
      boolean clusterEnabled = Boolean.valueOf(str2).booleanValue();

      if (clusterEnabled) {
        if (synch == null)
          retStr += createSynchronizer(mySvcName, secProps);
        else if (permissionCache.getSynchronizer() == null) {
          synch.addMessageListener(permissionCache);
          permissionCache.setSynchronizer(synch);
        }
      } else {
        if (permissionCache.getSynchronizer() != null) {
          permissionCache.setSynchronizer(null);
          synch.removeMessageListener(permissionCache);
        }
      }

      secProps.put("clusterEnabled", String.valueOf(clusterEnabled));
    }

    if (str3 != null) {
      logger.setLevel(Integer.parseInt(str3));
      secProps.put("logLevel", str3);
    }

    retStr += "Update successful\n";
    getLogger().info(retStr);

    return retStr;
  }

  /**
   * Initializes the classes used by the server.
   */
  public static void classInit(Properties props) throws Exception {
    DocentSession.init();

    MemsvcResourceBundles.init();

    PermissionCache.init(props);

    UserManagerImpl.init(props);

    AccessControlManagerImpl.init(props);

    PolicyManager.init(props);

  }

  /**
   * Clear the Memsvc permission cache for current cluster and its other
   * clusters.
   *
   * @return String with the status of this action.
   */

  public static String clearPermissionCache() {

    String retStr = _clearPermissionCache();
    Command cmd;

    if (synch != null) {
      try {
        cmd = new Command(2, null);
        synch.sendFirst(cmd);
      } catch (Exception e) {
        retStr += "\nERROR sending admin command to other clusters: " + e;
      }
    }

    return retStr;
  }

  private static String createLogger(Properties props) {

    String retStr = "";
    int level = 0;
    boolean logToStdout = true;
    String logFile;
    String s;
    String externalLoggerClass;
    ExternalLogger externalLogger;

    if (logger != null) { //For already existing logger
      // close logger writer stream
      Iterator iter = logger.getWriters().iterator();
      PrintWriter writer;

      while (iter.hasNext()) {
        try {
          writer = (PrintWriter)iter.next();
          writer.close();
        } catch (Exception e) {
        }
      }

      logger.getWriters().clear();
    } else {
      logger = new Logger(mySvcName);
      logger.start();
    }

    // Set log level
    try {
      s = props.getProperty("logLevel");
      level = Integer.parseInt(s);
    } catch (Exception e) {
      retStr +=
        "  WARNING: logLevel is not defined or has an invalid value. Default value logLevel = 0 will be used.\n";
      level = 0;
    }

    if (level > 2) {
      retStr += "  WARNING: " + level +
        " is not a valid value for logLevel. Default value logLevel = 0 will be used.\n";
      level = 0;
    }

    logger.setLevel(level);

    // Set if logged to stdout
    try {
      s = props.getProperty("logToStdout");

      if (s.equals("false")) {
        logToStdout = false;
      }
    } catch (Exception e) {
    }

    logger.setLogToStdout(logToStdout);

    // Optionally log to file
    logFile = props.getProperty("logFile");

    if (logFile != null && logFile.trim().length() > 0) {
      PrintWriter pw = null;

      try {
        pw = new PrintWriter(new BufferedWriter(new
          FileWriter(logFile, true)), true);
        logger.addWriter(pw);
      } catch (Exception e) {
        retStr += "  WARNING: could not open log file " + logFile +
          ": " + e + "\n";
      }
    }

    // Optionally set maxQueueLength
    int maxQueueLength = 600;

    try {
      s = props.getProperty("logger.maxQueueLength");
      maxQueueLength = Integer.parseInt(s);
    } catch (Exception e) {
      retStr +=
        "  WARNING: logger.maxQueueLength is not defined or has an invalid value, use default value " +
        maxQueueLength + ".\n";
    }

    logger.setMaxQueueLength(maxQueueLength);

    // Optionally set external logger
    externalLoggerClass = props.getProperty("logger.externalLogger");

    if (externalLoggerClass != null && externalLoggerClass.length() > 0) {

      try {
        externalLogger = (ExternalLogger)Class.forName(externalLoggerClass).
          newInstance();
        logger.setExternalLogger(externalLogger);
      } catch (Exception e) {
        e.printStackTrace();
        logger.print(Logger.DEBUG, e);
        retStr += "  WARNING: could not load external logger " +
          externalLoggerClass;
      }
    }

    return retStr;
  }

  private static String createSynchronizer(String mySvcName,
    Properties secProps) throws Exception {

    String s;
    String synchronizerName;
    boolean newSynch = false;
    String retStr = "";

    if (synch == null) {
      String synchClassName =
        "com.ellavia.memsvc.impl.depend.InfraSynchronizer";
      Properties synchProps = null;

      s = secProps.getProperty("memsvc.cache.synchronizer");

      if (s != null && s.length() != 0) {
        synchProps = MemsvcContext.parseServiceProperties(s);
        synchronizerName = synchProps.getProperty("class");

        if (synchronizerName != null && synchronizerName.length() != 0) {
          synchClassName = synchronizerName;
        } else {
          retStr +=
            "  WARNING: synchronizer class name is not specified in cata-sec.properties. Use default synchronizer " +
            synchClassName;
        }
      } else {
        retStr +=
          "  WARNING: property memsvc.cache.synchronizer is not defined in cata-sec.properties. Use default synchronizer " +
          synchClassName;
      }

      synch = (Synchronizer)Class.forName(synchClassName).newInstance();
      synch.init(synchProps);
      newSynch = true;
    }

    // add new listeners to synchronizer
    synch.addMessageListener(permissionCache);
    permissionCache.setSynchronizer(synch);

    if (newSynch) {
      synch.addMessageListener(admCmdHandler);
      synch.start();
    }

    return retStr + "  Synchronizer (" + synch.getClass().getName() +
      ") started\n";
  }

  private static void fillChallengeMaps(Connection conn) throws SQLException {
    Statement s = null;
    ResultSet rs = null;

    BigDecimal id;
    String challenge;

    String Query = "select challenge_id, challenge from cata_challenge";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        id = rs.getBigDecimal(1);
        challenge = rs.getString(2);
        challengeIdQuestionMap.put(id.setScale(0), challenge);
        challengeQuestionIdMap.put(challenge, id);
      }

    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }

  }

  private static void fillCompanyTypeMap(Connection conn) throws Exception {
    Statement s = null;
    ResultSet rs = null;

    BigDecimal id;
    String name;

    String Query = "select company_type_id, company_type_name from cata_company_type";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        id = rs.getBigDecimal(1);
        name = rs.getString(2);
        companyTypeMap.put(name, id);
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  private static void fillCountryMap(Connection conn) throws SQLException {
    Statement s = null;
    ResultSet rs = null;

    String code;
    String name;

    String Query = "select country_code, country_name from cata_country order by country_name";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        code = rs.getString(1);
        name = rs.getString(2);
        countryCodeMap.put(code, name);
        countryMap.put(name, code);
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  private static void fillDevelopmentTypeMap(Connection conn) throws SQLException {
    Statement s = null;
    ResultSet rs = null;

    BigDecimal id;
    String name;

    String Query = "select dev_type_id, dev_type_name from cata_dev_type";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        id = rs.getBigDecimal(1);
        name = rs.getString(2);
        devTypeMap.put(name, id);
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  private static void fillJobTypeMap(Connection conn) throws Exception {
    Statement s = null;
    ResultSet rs = null;

    BigDecimal id;
    String name;

    String Query = "select job_type_id, job_type_name from cata_job_type";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        id = rs.getBigDecimal(1);
        name = rs.getString(2);
        jobTypeMap.put(name, id);
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Gets all server-side memsvc services.
   *
   */

  private static void fillServiceMap(Connection conn) throws Exception {
    Statement s = null;
    ResultSet rs = null;
    Service service;

    String query = "select service_id, service_name, service_desc from cata_service";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(query);

      while (rs.next()) {
        service = new Service(rs.getBigDecimal(1), rs.getString(2),
                              rs.getString(3));
        serviceMap.put(service.getName(), service);
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  private static void fillTimeZoneList(Connection conn) throws Exception {
    Statement s = null;
    ResultSet rs = null;

    String Query =
      "select time_zone_code, time_zone_descn from cata_time_zone order by time_zone_descn";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        timeZoneList.addElement(new CataTimeZone(rs.getString(1),
          rs.getString(2)));
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  private static void fillUserTypeList(Connection conn) throws SQLException {
    Statement s = null;
    ResultSet rs = null;

    String Query =
      "select user_type_code from cata_user_type";

    try {
      s = conn.createStatement();
      rs = s.executeQuery(Query);

      while (rs.next()) {
        userTypeList.add(rs.getString(1));
      }
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
      }
      try {
        s.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Returns the hds servlet container type.
   *
   * @return int  server container type
   */

  public static int getAppServerType() {
    return appServerType;
  }

  static String getChallenge(int id) {

    return (String)challengeIdQuestionMap.get(new BigDecimal((double)id));
  }

  static BigDecimal getChallengeId(String challenge) {
    return (BigDecimal)challengeQuestionIdMap.get(challenge);
  }

  static BigDecimal getCompanyTypeId(String name) {

    return (BigDecimal)companyTypeMap.get(name);
  }

  static String[] getCompanyTypeList() {
    return (String[])(companyTypeMap.keySet()).toArray(new String[0]);
  }

  public static String getConfigDir() {
    URL url = (memsvcContextClass == null?
    	(memsvcContextClass = loadClass("com.ellavia.memsvc.impl.MemsvcContext")):
    		memsvcContextClass)
      .getResource(MASTER_PROPS_FILE);
    if (url == null) {
      return null;
    }
    File f = new File(url.getFile());
    return f.getParent();
  }

  static TreeMap getCountryCodeMap() {
    return countryCodeMap;
  }

  static List getCountryList() {
    return new ArrayList(countryMap.keySet());
  }

  static BigDecimal getDevelopmentTypeId(String name) {
    return (BigDecimal)devTypeMap.get(name);
  }

  /**
   * Gets the encrypter defined in the cata-sec.properties file.
   */

  public static Encrypt getEncrypter() {
    return encrypter;
  }

  static ResourceBundle getErrMsgBundle() {
     return MemsvcResourceBundles.getErrMsgBundle();
  }

  /**
   * Returns a transactional jdbc connection object.
   *
   * @return jdbc connection object
   */

  static Connection getJdbcConnection() throws CataSecurityException {
    Connection conn;

    try {
      if (appServerType == WAS) {
        //WebSphere
        conn = txDataSource.getConnection(dbUser, dbPassword);
      } else {
        //WebLogic and generic
        conn = txDataSource.getConnection();
      }

      conn.setAutoCommit(false);
    } catch (SQLException sqle) {
      throw new CataSecurityException("Could not connect to database, see detail",
        sqle);
    }

    return conn;
  }

  static BigDecimal getJobTypeId(String name) {

    return (BigDecimal)jobTypeMap.get(name);
  }

  static String[] getJobTypeList() {
    return (String[])(jobTypeMap.keySet()).toArray(new String[0]);
  }


  /**
   * Returns the logger that was
   * instantiated by the server object.
   *
   * @return global logger
   */

  public static Logger getLogger() {
    return logger;
  }

  /**
   * Gets the data source object for non-transactional connection.
   *
   * @return data source object
   */

  public static DataSource getNoTxDataSource() {
    return noTxDataSource;
  }

  /**
   * Returns a non-transactional jdbc connection object.
   *
   * @return jdbc connection object
   */

  public static Connection getNoTxJdbcConnection() throws CataSecurityException {

    Connection conn;

    try {
      if (appServerType == WAS) {
        //WebSphere
        conn = noTxDataSource.getConnection(dbUser, dbPassword);
      } else {
        //WebLogic and generic
        conn = txDataSource.getConnection();
      }

      conn.setAutoCommit(false);
    } catch (SQLException sqle) {
      throw new CataSecurityException("Could not connect to database, see detail",
        sqle);
    }

    return conn;
  }

  /**
   * Gets a CataPrincipal object. Lookup user database to get required
   * information.
   *
   * @param uKey  user key that is intended to retrieve the
   * CataPrincipal object
   * @return CataPrincipal object
   */

  static CataPrincipal getPrincipal(PersonKey uKey) throws
    CataSecurityException {

    Connection conn = null;
    CataPrincipal p;

    if (permissionCache.isEnabled()) {
      p = permissionCache.getPrincipal(uKey);

      if (p != null) {
        if (getLogger().getLevel() >= Logger.DEBUG)
          getLogger().debug("Principal returned from cache: " + p);

        return p;
      }
    }

    try {
      conn = getNoTxJdbcConnection();
      return getPrincipal(conn, uKey, false);
    } finally {
      try {
        conn.close();
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * Gets a CataPrincipal object.  Opens a database connection in order to
   * lookup user database to get the required information.
   *
   * @param login  user login that is intended to be used to retrieve
   * the CataPrincipal object
   * @return CataPrincipal object
   */
  public static CataPrincipal getPrincipal(String login) throws
    CataSecurityException {

    Connection conn = null;
    CataPrincipal p;
    String s = null;
    ElapsedTime elapsedTime = null;

    if (getLogger().getLevel() == Logger.DEBUG) {
      s = "getPrincipal(String login, boolean checkCache): login=" + login;
      getLogger().debug(s);
      elapsedTime = new ElapsedTime();
    }

    if (permissionCache.isEnabled()) {
      p = permissionCache.getPrincipal(login);

      if (p != null) {
        if (getLogger().getLevel() >= Logger.DEBUG)
          getLogger().debug(s + ". Returned from cache: " + p);

        return p;
      }
    }

    try {
      conn = getNoTxJdbcConnection();
      p = getPrincipal(conn, login, false);
    } finally {
      try {
        conn.close();
      } catch (Exception ignore) {
      }
    }

    getLogger().debug(s + ". Returned " + p + " (" + elapsedTime + ")");

    return p;
  }

  /**
   * Gets a CataPrincipal object using the connection provided, checking
   * the cache first.
   *
   * @param conn  database connection that is intended to be used to
   * retrieve the CataPrincipal object
   * @param uKey  user key
   * @return CataPrincipal object
   */

  static CataPrincipal getPrincipal(Connection conn,
    PersonKey uKey) throws CataSecurityException {

    return getPrincipal(conn, uKey, true);
  }

  /**
   * Gets a CataPrincipal object using the connection provided.
   *
   * @param conn  database connection that is intended to be used to
   * retrieve the CataPrincipal object
   * @param uKey  user key
   * @param checkCache get principal from permission cache if true
   * @return CataPrincipal object
   */

  static CataPrincipal getPrincipal(Connection conn, PersonKey uKey,
    boolean checkCache) throws CataSecurityException {

    ResultSet rs = null;

    CataPrincipal p = null;
    String Query;
    PreparedStatement ps = null;

    if (checkCache && permissionCache.isEnabled()) {
      p = permissionCache.getPrincipal(uKey);

      if (p != null) {
        if (getLogger().getLevel() >= Logger.DEBUG)
          getLogger().debug("Principal returned from cache: " + p);

        return p;
      }
    }

    if (checkCache) {

      // The user may not be cached, get user from backend server
      User user = UserManagerImpl.findUser(conn, uKey);

      if (permissionCache.isEnabled() && user != null)
        permissionCache.gotUser(user);

      return user == null ? null : user.getPrincipal();
    }

    //getPrincipal() for users
    try {
      Query =
        "select cata_user_login, first_name, last_name, org_id from cata_principal_v where cata_user_id = ?";
      ps = conn.prepareStatement(Query);
      ps.setBigDecimal(1, ((ObjectKey) uKey).getId());
      rs = ps.executeQuery();

      if (rs.next()) {
        String login = rs.getString(1);
        String firstName = rs.getString(2);
        String lastName = rs.getString(3);
        BigDecimal orgKey = rs.getBigDecimal(4);

        p = new CataPrincipalImpl(uKey, login, firstName, lastName,
          new OrganizationKey(orgKey));
      }

      return p;
    } catch (SQLException sqle) {
      throw new CataSecurityException("Database error, see detail", sqle);
    } finally {
      try {
        ps.close();
      } catch (Exception e) {
      }
      try {
        rs.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Gets a CataPrincipal object using the connection, checking the cache
   * first.
   *
   * @param conn  database connection to be used to retrieve the
   * CataPrincipal object
   * @return CataPrincipal of the login name as specified
   */


  public static CataPrincipal getPrincipal(Connection conn,
    String login) throws CataSecurityException {

    return getPrincipal(conn, login, true);
  }

  private static CataPrincipal getPrincipal(Connection conn,
    String login, boolean checkCache) throws CataSecurityException {

    CataPrincipal p;
    User user;

    if (checkCache && permissionCache.isEnabled()) {
      p = permissionCache.getPrincipal(login);

      if (p != null) {
        if (getLogger().getLevel() >= Logger.DEBUG) {
          getLogger().debug("Principal returned from cache: " + p);
        }

        return p;
      }
    }

    if (checkCache && permissionCache.isEnabled()) {
      // The principal may not be cached, then find out the principal
      user = UserManagerImpl.findUser(conn,
                                        login);
      if (user != null) {
        permissionCache.gotUser(user);
      }

      return user == null ? null : user.getPrincipal();
    }

    return _getPrincipal(conn, login);
  }

  /**
   * Get the list of services registered.
   *
   * @return Hashtable   Hashtable of registered services
   */


  public static Hashtable getRegisteredServices() {
    return registeredServices;
  }

  /**
   * Gets the run time type of the server instance.
   *
   * @return runtime type
   */

  static int getRuntimeType() {
    return runtimeType;
  }

  /**
   * Gets SQLFactory.
   *
   * @return SQLFactory
   */

  public static SQLFactory getSQLFactory() {
    return sqlFactory;
  }

  /**
   * Gets the security properties defined in the cata-sec.properties file.
   */

  public static Properties getSecProperties() {
    return secProps;
  }

  /**
   * Returns a sequential jdbc connection object.
   *
   * @return jdbc connection object
   */

  static Connection getSeqJdbcConnection() throws Exception {
    return getNoTxJdbcConnection();
  }

  static BigDecimal getServiceId(String name) {

    Service s = (Service) serviceMap.get(name);

    if (s == null) {
      return null;
    }

    return s.getId();
  }

  static Enumeration getServiceList() {

    UnsafeVector list = new UnsafeVector();
    Iterator iter = serviceMap.values().iterator();

    while (iter.hasNext()) {
      list.addElement(iter.next());
    }

    return list.elements();
  }

  public static UnsafeVector getServicesToAddOnCreateUser() {
    return servicesToAddOnCreateUser;
  }

  /**
   * Gets the system principal. The system principal object is created only
   * during server startup.
   *
   * @return System principal
   */

  public static CataPrincipal getSystemPrincipal() {
    return sysPrincipal;
  }

  /**
   * Gets the system security context. The system context object is created only
   * during server startup.
   *
   * @return System security context
   */

  public static SecurityContext getSystemSecurityContext() {
    return sysSecCtx;
  }

  static Enumeration getTimeZoneList() {

    return timeZoneList.elements();
  }

  /**
   * Gets the data source object for transactional connection.
   *
   * @return data source object
   */

  public static DataSource getTxDataSource() {
    return txDataSource;
  }

  static boolean isUserTypeCodeValid(String code) {
    return userTypeList.contains(code);
  }

  private static boolean isValidAppServerType(int st) {
    return (st > -1) && (st < 3);
  }

  /**
   * Retrieves the cata-sec.properties file specified by MASTER_PROPS_FILE.
   * @return properties stored in cata-sec.properties
   */

  public static Properties loadSecProperties() throws IOException {

    Properties props = null;
    InputStream is;


    is = (memsvcContextClass == null?
    	(memsvcContextClass = loadClass("com.ellavia.memsvc.impl.MemsvcContext")):
    		memsvcContextClass)
      .getResourceAsStream(MASTER_PROPS_FILE);

      props = Misc.loadProperties(is);


    return props;
  }

  /**
   * Parse service properties.
   *
   * @param s properties in string format ("name=value" pairs separated by commas)
   * @return properties, or null if there are none
   */

  static Properties parseServiceProperties(String s) {

    StringTokenizer st = new StringTokenizer(s.trim(), ",");
    Properties props = new Properties();
    String nameValuePair;
    int i;

    while (st.hasMoreTokens()) {
      nameValuePair = st.nextToken().trim();
      i = nameValuePair.indexOf('=');

      props.put(nameValuePair.substring(0, i),
          (i == nameValuePair.length() - 1 ? "" :
          nameValuePair.substring(i + 1)));
    }

    return props.size() == 0 ? null : props;
  }



  /**
   * Registers the user-defined services from the services properties listed.
   */

  private String registerServices() throws Exception {
    String retStr = "";
    Enumeration servicesEnum;

    ServiceUserManager manager;
    String svcName;
    BigDecimal svcId;
    String s;
    Properties svcProps;
    Properties serviceUserProps;
    Properties servicesProps;
    InputStream is;

    new UserManagerImpl();

    try {
      servicesProps = new Properties();
      is = (memsvcContextClass == null?
    	(memsvcContextClass = loadClass("com.ellavia.memsvc.impl.MemsvcContext")):
    		memsvcContextClass)
        .getResourceAsStream("/memsvc/services.properties");

      if (is == null) {
        retStr +=
          "  ERROR: could find memsvc/services.properties in CLASSPATH\n";
        return retStr;
      }

      try {
        servicesProps.load(is);
      } catch (IOException ioe) {
        retStr += "  ERROR: could not load services.properties\n";
        return retStr;
      } finally {
        is.close();
      }

      servicesEnum = servicesProps.keys();

      while (servicesEnum.hasMoreElements()) {
        svcName = (String)servicesEnum.nextElement();
        svcId = getServiceId(svcName);

        if (svcId == null) {
          retStr += "  ERROR: " + svcName + " is not a valid name\n";
          continue;
        }

        // load service properties
        s = servicesProps.getProperty(svcName);
        svcProps = MemsvcContext.parseServiceProperties(s);
        retStr += "  Service " + svcName + " internal properties: " + svcProps +
          "\n";

        if (svcProps == null) {
          retStr += "  ERROR: no properties are specified for service " +
            svcName + "\n";
          continue;
        }

        // get implementation class
        s = svcProps.getProperty("class");

        if (s == null || (s = s.trim()).length() == 0) {
          retStr += "  ERROR: no class is specified for service " + svcName +
            "\n";
          continue;
        }

        try {
          // instantiate class
          manager = (ServiceUserManager) Class.forName(s).newInstance();
        } catch (ClassNotFoundException cnfe) {
          manager = null;
          retStr += "  ERROR: could not find class " + s +
            " for service " + svcName + "\n";
          continue;
        } catch (ClassCastException cce) {
          manager = null;
          retStr += "  ERROR: " + s +
            " is not a instance of com.ellavia.memsvc.ServiceUserManager\n";
          continue;
        } catch (Exception e) {
          // any exception
          manager = null;
          retStr += "  ERROR: could not instantiate class " + s + "\n";
          continue;
        }

        // set name and internal properties
        manager.setName(svcName);

        String gaRoleCatId = svcProps.getProperty("gaRoleCatId");
        String gaRoleId = svcProps.getProperty("gaRoleId");
        Properties iProps = new Properties();

        if (gaRoleCatId != null)
          iProps.put("gaRoleCatId", gaRoleCatId);

        if (gaRoleId != null)
          iProps.put("gaRoleId", gaRoleId);

        if (iProps.size() > 0)
          manager.setInternalProperties(iProps);

        // load service properties
        serviceUserProps = new Properties();
        s = "/memsvc/services/svc" + manager.getName() + ".properties";

        is = (memsvcContextClass == null?
    	(memsvcContextClass = loadClass("com.ellavia.memsvc.impl.MemsvcContext")):
    		memsvcContextClass)
          .getResourceAsStream(s);

        if (is == null) {
          retStr += "  Could not find any properties file (" + s +
            ") for service " + manager.getName() + "\n";
        } else {
          try {
            serviceUserProps.load(is);
            retStr += "  Service " + svcName + " user properties: " +
              serviceUserProps +
              "\n";
          } catch (IOException ioe) {
            retStr += "  ERROR: Could not load properties file " + s + "\n";
            ioe.printStackTrace();
            continue;
          } finally {
            try {
              is.close();
            } catch (IOException ignore) {
            }
          }

          // call service init
          try {
            manager.init(serviceUserProps);
          } catch (Exception e) {
            retStr += "  ERROR: Exception occured in service init(): " + e +
              "\n";
            e.printStackTrace();
            continue;
          }
        }

        // put service in active service list
        registeredServices.put(svcId, manager);

        if (!"true".equals(svcProps.getProperty("addOnCreateUser"))) {
          // do nothing. Do not add service on CreateUser()
        } else
          servicesToAddOnCreateUser.addElement(svcId);

        retStr += "  Service " + svcName + " successfully registered\n";
      }
    } catch (Exception e) {
      e.printStackTrace();
      retStr += "  ERROR: registerServices() failed\n";
    }

    return retStr;
  }

  public static String reload() {

    String retStr = _reload();
    Command cmd;

    if (synch != null) {
      try {
        cmd = new Command(1, null);
        synch.sendFirst(cmd);
      } catch (Exception e) {
        retStr += "\nERROR sending admin command to other clusters: " + e;
      }
    }

    return retStr;
  }

  static void setSecProperties(Properties newSecProps) {

    if (secProps != null)
      secProps.clear();

    secProps = newSecProps;
  }

  /**
   * Called when an application server shuts down a memsvc server instance
   * normally. This method does nothing if parameter <CODE>name</CODE> isn't
   * <code>MemsvcStartup</code>.
   * @param name  init name
   * @param hsh  init parameter array
   * @return result string
   */

  public String shutdown(String name, Hashtable hsh) throws Exception {

    if (!name.equals(myName))
      return null;

    if (synch != null)
      synch.stop();

    if (logger != null)
      logger.stop();

    getLogger().info("MEMSVC shut down");

    return "MemsvcShutdown";
  }

  /**
   * Initializes the server from the security properties: logger, data
   * sources, SQL factory, caches, lookup tables, services, synchronizer,
   * messenger and encrypter.
   *
   * @return result string
   */


  public String startup(String startupName, Hashtable props) throws Exception {
    String prefix;
    String retStr;
    Connection conn = null;
    String checkStr;
    boolean clientMode;
    String s;

    // For a pourpose to load any exisiting system properties
    Properties sysProperties;
    Enumeration keys;
    String key;

    // On WebLogic only the server startup name is accepted.

    if ( (getAppServerType() == WL) && (!startupName.equals(myName))) {
      return null;
    }

    // load system properties into memsvc system properties
    try {
      sysProperties = new Properties();

      InputStream sysIs = (memsvcContextClass == null?
    	(memsvcContextClass = loadClass("com.ellavia.memsvc.impl.MemsvcContext")):
    		memsvcContextClass)
        .getResourceAsStream("/memsvc/system.properties");
      try {
        sysProperties.load(sysIs);
      } finally {
        if (sysIs != null)
          sysIs.close();
      }

      if (!sysProperties.isEmpty()) {
        keys = sysProperties.propertyNames();

        while (keys.hasMoreElements()) {
          key = (String)keys.nextElement();
          System.setProperty(key,
            sysProperties.getProperty(key));
        }
      }
    } catch( Exception ex ) {}

    prefix = "\n" + startupName + ":\n";
    retStr = prefix;

    // Load security properties.

    secProps = loadSecProperties();

    //
    //  Client mode is selected either by the client startup name or by the
    //  memsvc.client property in memsvc/cata-sec.properties.
    //

    clientMode = MemsvcContext.clientName.equals(startupName);

    if (!clientMode)
      clientMode = (new Boolean(secProps.getProperty("memsvc.client"))).booleanValue();

    // If looking up only; good enough for client mode
    if (clientMode)
      return retStr;


    try {

      // Create properties.
      myProps = props;

      // Record security properties and other extra properties.
      Properties shownProps = (Properties) secProps.clone();
      shownProps.remove("dbPassword");
      shownProps.remove("memsvc.systemSignature");
      retStr += "  cat-sec.properties loaded: " + shownProps + "\n";

      // Get user name and password for database connection
      dbUser = secProps.getProperty("dbUser");

      if (dbUser == null)
        throw new CataSecurityException(
          "Property dbUser is not defined in cata-sec.properties");

      dbPassword = secProps.getProperty("dbPassword");

      if (dbPassword == null)
        throw new CataSecurityException(
          "Property dbPassword is not defined in cata-sec.properties");

      // Create logger
      try {
        String cloneName = (String)props.get("cloneName");
        if (cloneName != null)
          mySvcName += "@" + cloneName;
      } catch (NullPointerException npe) {
      }

      retStr += createLogger(secProps);

      retStr += "  Logger created.\n";

      thisClass = getClass();

      retStr += "  Startup class is " + thisClass.getName() + "\n";

      // Create data source

      s = secProps.getProperty("memsvc.dataSource");

      if (s == null)
        throw new CataSecurityException(
          "Property memsvc.dataSource is not defined in cata-sec.properties");

      txDataSource = (DataSource)Class.forName(s).newInstance();
      noTxDataSource = txDataSource;

      retStr += "  Tx- and non-Tx- data sources have been retrieved\n";

      // Load SQL Factory

      s = secProps.getProperty("memsvc.sqlFactory");

      if (s == null) {
        s = "com.ellavia.memsvc.impl.vendor.OracleSQLFactory";
        getLogger().warn(
          "SQLFactory is not specified in property memsvc.sqlFactory of cata-sec.properties, use default class " +
          s
          );
      }

      sqlFactory = (SQLFactory)Class.forName(s).newInstance();
      retStr += "  SQLFactory loaded: " + sqlFactory + "\n";

      // Replace default SQL exception code with database specific code
      checkStr = (String)sqlFactory.getProperties().get("err.code.duplicate");
      if (checkStr != null && (checkStr = checkStr.trim()).length() > 0) {
        SQL_EXCEPTION_DUPLICATE = Integer.parseInt(checkStr);
      }

      checkStr = (String)sqlFactory.getProperties().get(
        "err.code.tx.serialize");
      if (checkStr != null && (checkStr = checkStr.trim()).length() > 0) {
        SQL_EXCEPTION_TX_SERIALIZE = Integer.parseInt(checkStr);
      }

      checkStr = (String)sqlFactory.getProperties().get(
        "err.code.parentKey.notFound");
      if (checkStr != null && (checkStr = checkStr.trim()).length() > 0) {
        SQL_EXCEPTION_PARENT_KEY_NOT_FOUND = Integer.parseInt(checkStr);
      }

      if (getLogger().getLevel() >= Logger.DEBUG) {
        getLogger().debug("SQL_EXCEPTION_DUPLICATE=" + SQL_EXCEPTION_DUPLICATE +
          ", SQL_EXCEPTION_TX_SERIALIZE=" + SQL_EXCEPTION_TX_SERIALIZE +
          ", SQL_EXCEPTION_PARENT_KEY_NOT_FOUND=" +
          SQL_EXCEPTION_PARENT_KEY_NOT_FOUND
          );
      }

      classInit(secProps);
      retStr += "  Class initialization performed\n";

      // Cache settings
      int maxCachedUsers = 100;
      int maxCachedGroups = 100;
      boolean enabled = true;

      try {
        maxCachedUsers = Integer.parseInt(secProps.getProperty(
            "memsvc.cache.maxCachedUsers"));
      } catch (Exception e) {
        retStr +=
            "  WARNING: could not get valid value of memsvc.cache.maxCachedUsers from cata-sec.properties. Use default value " +
            maxCachedUsers + "\n";
      }

      try {
        maxCachedGroups = Integer.parseInt(secProps.getProperty(
            "memsvc.cache.maxCachedGroups"));
      } catch (Exception e) {
        retStr +=
            "  WARNING: could not get valid value of memsvc.cache.maxCachedGroups from cata-sec.properties. Use default value " +
            maxCachedGroups + "\n";
      }

      try {
          enabled = (Boolean.valueOf(secProps.getProperty(
              "memsvc.cache.enabled"))).booleanValue();
          getLogger().debug("memsvc.cache.enabled=" +
              secProps.getProperty("memsvc.cache.enabled") + ",enabled=" + enabled);
      } catch (Exception e) {
          retStr +=
              "  WARNING: could not get valid value of memsvc.cache.enabled from cata-sec.properties. Use default value " +
              enabled + "\n";
      }


      // Admin command handler
      if (admCmdHandler == null)
        admCmdHandler = new AdminCmdHandler();

      // Initialize cache
      permissionCache = new PermissionCache(maxCachedUsers, maxCachedGroups);
      permissionCache.setEnabled(enabled);
      longLivedUserList.clear();
      s = secProps.getProperty("memsvc.cache.long-livedUsers");

      if (s != null && s.length() > 0) {
        StringTokenizer tk = new StringTokenizer(s, ",");

        while (tk.hasMoreTokens())
          longLivedUserList.add(tk.nextToken());
      }

      // Get system principal

      s = secProps.getProperty("admin");

      if (s == null)
        throw new Exception("Property admin is not defined");
      conn = getJdbcConnection();

      // Service information
      fillServiceMap(conn);

      // Company type information
      fillCompanyTypeMap(conn);
      fillJobTypeMap(conn);
      fillTimeZoneList(conn);
      fillChallengeMaps(conn);
      fillUserTypeList(conn);
      fillCountryMap(conn);

      if (UserManagerImpl.userColumns4CataUserTable.contains("DEV_TYPE_ID"))
        fillDevelopmentTypeMap(conn);

      // Create default session
      sysPrincipal = getPrincipal(conn, s);
      sysSecCtx = new HDSSecurityContext(sysPrincipal);

      // Register service users to be used for enhanced features
      s = registerServices();
      retStr += s;

      // Create and start synchronizer and messenger
      boolean clusterEnabled = false;

      try {
        clusterEnabled = secProps.getProperty("clusterEnabled").equals("true");
      } catch (Exception e) {
      }

      if (clusterEnabled) {

        s = createSynchronizer(mySvcName, secProps);
        retStr += s;
      }

      s = secProps.getProperty("memsvc.messenger");

      if (s != null) {

        Class pType[] = new Class[]{
          (stringClass == null ?
            (stringClass = loadClass("java.lang.String")) :
              stringClass)};
        Object pObj[] = new Object[]{mySvcName};

        messenger = (Messenger) ( (Class) Class.forName(s)).
          getConstructor(pType).
          newInstance(pObj);
        messenger.addMessageListener(admCmdHandler);
      } else
        messenger = null;

      // Register mbean

      s = secProps.getProperty("memsvc.mbeanRegister");

      if (s != null) {

        Class cl = Class.forName(s);
        Object ob = cl.newInstance();
      }

      // get encrypter

      s = secProps.getProperty("memsvc.encryption.class");

      if (s != null) {
        encrypter = (Encrypt) ( (Class) Class.forName(s)).newInstance();
      } else {
        encrypter = new MD5Encrypter();
      }


      // Record run time type and finish up


      runtimeType = RT_SERVER;

      // Initialize Local Manager(s)

      // sets the cache of every PermissionCacheObserver
      LocalUserManager.getInstance().setPermissionCache(permissionCache);
      LocalAccessControlManager.getInstance();
      LocalAuthenticationManager.getInstance();
      CataSecurityManager.getInstance();

      retStr += startupName + " successfully completed.\n";
    } catch (Exception e) {
      e.printStackTrace();
      retStr += "ERROR: " + startupName + " failed.\n";
    } finally {
      try {
        conn.close();
      } catch (Exception ignore) {
      }
    }

    return retStr;
  }

  public static String update(Properties props) throws Exception {

    String retStr;
    Command cmd;

    retStr = _update(props);

    if (synch != null) {
      try {
        cmd = new Command(3, props);
        synch.sendFirst(cmd);
      } catch (Exception e) {
        retStr += "\nERROR sending admin command to other clusters: " + e;
      }
    }

    return retStr;
  }

}
