/*
 * Static data-access routines that create, read, update and delete user accounts in the
 * cata_person and cata_user tables, and manage passwords, challenge responses, preferences and
 * links to external service accounts. External accounts are handled through the ServiceUserManager
 * instances that MemsvcContext registers by service id. init must run before anything else: it
 * loads SQL text, the select list and the column whitelists that the dynamic insert, update and
 * fetch routines depend on. Every method works on a Connection passed in by the caller and never
 * commits or rolls it back. External accounts created during a failing createUser or addService
 * call are removed by explicit deleteUser calls. SQL errors become TXSerializedAccessException for
 * serialization failures, CataDuplicateException or a false result for duplicate keys, and
 * CataSecurityException otherwise.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.UnsafeVector;
import com.ellavia.memsvc.impl.vendor.SQLFactory;
import com.ellavia.memsvc.service.PasswordPolicy;
import com.ellavia.memsvc.service.Service;
import com.ellavia.memsvc.service.ServiceException;
import com.ellavia.memsvc.service.ServiceUserManager;
import com.ellavia.memsvc.util.PhoneNumber;
import com.ellavia.memsvc.util.PhoneNumberFormatException;
import com.bravoria.memsvc.Encrypt;
import com.bravoria.memsvc.util.MemsvcResourceBundles;
import com.bravoria.memsvc.util.Validator;
import com.bravoria.memsvc.util.merge.IDuplicateChecker;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Handles all activities related to User administration. A user represents a person who can interact with the Ellavia system
 * directly. Activities related to User administration are: creating, deleting, updating, searching for users and etc.
 */
public class UserManagerImpl {

    private static String           CREATE_USER_SQL;
    /**
     * Loaded by init from the addServiceToMemsvcSql property; addServiceToMemsvc binds its six
     * placeholders in a fixed order, so that order must match the statement text.
     */
    private static String           ADD_SERVICE_TO_MEMSVC_SQL;
    /**
     * Loaded by init from the createTmpPasswdSql property and shared by createTempPassword and
     * setTempPassword. Both bind the encrypted password, the constant 1, the caller's id and the
     * user's login, in that order.
     */
    private static String           CREATE_TMP_PASSWD_SQL;
    /**
     * Comma-separated select list read by init. fetchUser reads its columns by position, so this
     * order must match the order of reads there. Its tokens also fill userColumns4CataUserView.
     */
    static String                   USER_COLUMNS;
    /**
     * For example, a property value of a,b becomes 'a', 'b'. The value is null when the property
     * is missing or empty.
     */
    static String                   BROWSER_EXCLUDED_LOGIN_LIST;   // comma (,) separated list of quoted logins excluded from browsing
    /**
     * Upper-cased whitelist of cata_user columns. insertCataUserData and updateCataUserData
     * silently drop any map key that is not in this set.
     */
    static Set                      userColumns4CataUserTable = new HashSet();
    /**
     * Upper-cased whitelist of cata_person columns. createPerson and updatePerson use it to filter
     * their hash keys, so a hash key missing here is never written.
     */
    private static Set              userColumns4CataPersonTable = new HashSet();
    /**
     * Only its size is used: fetchUser compares it with its column counter to decide whether the
     * optional trailing columns are present in the result set.
     */
    private static Set              userColumns4CataUserView = new HashSet();
    private final static String     LOCALE            = "en_US";
    private final static String     TIMEZONE          = "PST";
    private final static String     DATEFORMAT        = "en_US01";
    private final static String     ACCOUNTSTATUS     = "ACTIVE";
    /**
     * Fallback that fetchUser assigns to pwdExpirationInterval when the stored column is null.
     */
    private final static int        PASSWORDEXPIREINTERVAL = 0;
    /**
     * createUser assigns this to user.typeCode when the caller left it null. A supplied code is
     * checked with MemsvcContext.isUserTypeCodeValid, but this default is not.
     */
    private static String           defaultPersonTypeCode  = "HDS"; // The default user type code of a new user
    
    private final static int        CATAMEM_GRP_ID    = 1;

    /**
     * Holds GroupKey entries and is rebuilt by init from memsvc.user.defaultGroups. createUser
     * adds every new user to each group in the list and aborts the creation if any add fails.
     */
    private static List             defaultGroupList   = new ArrayList();
    

    /**
     * Policy for generated temporary passwords. generateServicePassword takes the length range and
     * the allowed characters from it through its getters.
     */
    private final static PasswordPolicy tmpPwdPolicy = new PasswordPolicy(6, 10, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890");

    /**
     * Fully qualified class name compared with each ServiceUserManager's runtime class to switch
     * on special handling. That handling covers a login-prefixed service password, the e-mail
     * address as service login, the stored login taken from a different column, and an e-mail sync
     * in updateUser. init can override it with the oldDocentUserManagerClassName property.
     */
    private static String           OLD_DOCENT_USRMGR_CLASSNAME = "com.ellavia.memsvc.impl.depend.DocentUserManager";

    
    /**
     * Optional checker that init instantiates by reflection from memsvc.dupChecker. While it is
     * null, createUser skips the external duplicate check.
     */
    private static IDuplicateChecker dupChecker = null;

    // source of randomness for generated passwords
    private final static SecureRandom secureRandom = new SecureRandom();


    /**
     * Links an existing user to a service: after the admin check (isEllaviaAdmin) it creates the
     * account through the service's manager, then records login and password in the service-user
     * table. If a later step throws, the freshly created external account is deleted before the
     * exception is rethrown. Returns false when the database reports a duplicate service row.
     */
    static boolean addService(Connection conn, CataPrincipal caller, PersonKey personKey, BigDecimal serviceId, String serviceName)
                    throws Exception {
        // only Ellavia admin can add user to a service
        if (!CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey())) {
            throw new CataInsufficientPrivilegeException();
        }

        boolean success = false;
        // Set only after createImpersonatedUser returns, so the cleanup in the catch block targets
        // only an external account that this call actually produced.
        boolean serviceUserCreated = false;
        String servicePassword;
        try {
            // findUser returns null rather than throwing when no row matches, hence the explicit
            // not-found check.
            User user = findUser(conn, personKey);
            if (user == null) {
                throw new CataNotFoundException("Could not find user with key " + personKey);
            }

            // Create impersonated user
            servicePassword = createImpersonatedUser(serviceId, serviceName, user, ((ObjectKey)personKey).getId(), caller);
            serviceUserCreated = true;

            // A duplicate row comes back as false, not as an exception, so in that case the catch
            // block does not run and the external account created above stays in place.
            success = addServiceToMemsvc(conn, personKey, serviceId, serviceName, servicePassword, caller);
        } catch (Exception e) {
            // we catch exception here so to do a rollback
            if (serviceUserCreated) {
                try {
                    // The registry may have no manager for serviceId. In that case
                    // createImpersonatedUser created no external account either, and there is
                    // nothing to delete.
                    ServiceUserManager serviceUserManager = (ServiceUserManager)MemsvcContext.getRegisteredServices().get(serviceId);
                    if (serviceUserManager != null) {
                        serviceUserManager.deleteUser(caller, serviceName);
                    }
                } catch (Exception ignore) {
                    // A cleanup failure is only printed, so the exception that reaches the caller
                    // is always the original one.
                    ignore.printStackTrace();
                }
            }
            // refer exception up the stack
            throw e;
        }

        return success;
    }


    /**
     * Inserts one service-user row. Returns true on success and false on a duplicate key, detected
     * by the vendor error code or by the driver's exception class name. Serialization failures
     * become TXSerializedAccessException, and other SQL errors are logged at debug level and
     * wrapped in CataSecurityException.
     */
    private static boolean addServiceToMemsvc(Connection conn, PersonKey personKey, BigDecimal serviceId, String serviceName,
                    String servicePassword, CataPrincipal caller) throws CataSecurityException, TXSerializedAccessException {

        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(ADD_SERVICE_TO_MEMSVC_SQL);

            int paramNum = 1;
            // Binding order: person id, service id, service login, service password, then the
            // caller's id twice for two caller-related placeholders in ADD_SERVICE_TO_MEMSVC_SQL.
            stmt.setBigDecimal(paramNum++, ((ObjectKey)personKey).getId());
            stmt.setBigDecimal(paramNum++, serviceId);
            stmt.setString(paramNum++, serviceName);
            stmt.setString(paramNum++, servicePassword);
            stmt.setBigDecimal(paramNum++, ((ObjectKey)caller.getPersonKey()).getId());
            stmt.setBigDecimal(paramNum++, ((ObjectKey)caller.getPersonKey()).getId());

            stmt.executeUpdate();
            return true;
        } catch (SQLException sqle) {
            // Duplicates are recognised by error code or by class name, because some drivers
            // signal a duplicate key through a dedicated exception subclass instead of the shared
            // code.
            if ( (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_DUPLICATE) ||
                 (sqle.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) ) {
                // our user has the same service account, return false
                return false;
            } else if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }

            MemsvcContext.getLogger().print(Logger.DEBUG, "addServiceToMemsvc(conn, " + "personKey=" + personKey + ", serviceId=" + serviceId
                            + ", serviceLogin=" + serviceName + ", caller=" + caller + ")", sqle);
            MemsvcContext.getLogger().debug("errorCode=" + sqle.getErrorCode() + ",sqlState=" + sqle.getSQLState());
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            // Any exception thrown by close is swallowed here, including the one raised when
            // prepareStatement failed and stmt is still null. The same pattern recurs in the
            // finally blocks below.
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Depending on the current user status, return true if specified status can be the next status for the user
     *
     * @param currentStatus  the current status for the user
     * @param nextStatus     the next status for the user
     *
     * @return true if nextStatus can be the next status for thecurrent status
     */
    private static boolean canBeNextStatus(int currentStatus, int nextStatus) {
        boolean canBeNext = false;

        // Allowed transitions: 0 to 1, 2 or 100; 1 to 2 or 100; 2 to 1 or 100; 100 to 2 or 101;
        // 101 to 2 or 100. Any other pair, including an unknown current status, yields false. For
        // example canBeNextStatus(100, 1) is false and canBeNextStatus(0, 100) is true.
        switch (currentStatus) {
        case 0:
            if ((nextStatus == 1) || (nextStatus == 100) || (nextStatus == 2)) {
                canBeNext = true;
            }
            break;
        case 1:
            if ((nextStatus == 100) || (nextStatus == 2)) {
                canBeNext = true;
            }
            break;
        case 2:
            if ((nextStatus == 100) || (nextStatus == 1)) {
                canBeNext = true;
            }
            break;
        case 100:
            if ((nextStatus == 101) || (nextStatus == 2)) {
                canBeNext = true;
            }
            break;
        case 101:
            if ((nextStatus == 100) || (nextStatus == 2)) {
                canBeNext = true;
            }
            break;
        }

        return canBeNext;
    }


    /**
     * Change password of the user
     *
     * @param conn    the Connection to the database (datasource)
     * @param caller  the principal using this API
     * @param login   the login of user
     * @param oldPassword the old password of user
     * @param newPassword  the new password of user
     *
     * @return true if password was changed successfully
     */
    static boolean changePassword(Connection conn, CataPrincipal caller, String login, String oldPassword, String newPassword)
                    throws CataSecurityException, TXSerializedAccessException {

        PreparedStatement stmt = null;
        try {
            // The login is resolved first, so an unknown login fails with CataNotFoundException
            // before any privilege check runs.
            BigDecimal id = getPersonId(conn, login);

            // only self or Ellavia Administrator can change user's password
            if (!CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey())) {
                // A caller who is not admin may change only their own password: their person id
                // must equal the target's.
                if (!id.equals(((ObjectKey)caller.getPersonKey()).getId())) {
                    throw new CataInsufficientPrivilegeException();
                }
            }

            // Both passwords are encrypted with the login as the first argument, giving the same
            // form as the stored value. This lets the WHERE clause compare the old password
            // directly.
            Encrypt enc = MemsvcContext.getEncrypter();
            oldPassword = enc.encrypt(login, oldPassword);
            newPassword = enc.encrypt(login, newPassword);

            // A wrong old password matches no row, so the method returns false instead of
            // throwing. On success it also clears is_tmp_passwd.
            String changePasswordSql = "update cata_person set passwd = ?, is_tmp_passwd = 0 where person_id = ? and passwd = ?";

            stmt = conn.prepareStatement(changePasswordSql);
            stmt.setString(1, newPassword);
            stmt.setBigDecimal(2, id);
            stmt.setString(3, oldPassword);

            return (stmt.executeUpdate() > 0);
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Checks a challenge answer against the response column of cata_person. The supplied answer is
     * trimmed and compared case-insensitively with the stored value, which is used untrimmed: "
     * Blue " matches a stored "blue". A null answer gives false. An unknown login throws
     * CataNotFoundException.
     */
    static boolean checkChallenge(Connection conn, String userLogin, String response)
        throws CataSecurityException {

        String getChallengeSql = "select response from cata_person where usr_login = ?";

        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(getChallengeSql);
            stmt.setString(1, userLogin);

            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                String savedResponse = rs.getString(1);
                // This null test runs only after the row is found, so an unknown login still
                // throws even when the answer is null.
                if (response == null) {
                    return false;
                }

                // A null stored response makes equalsIgnoreCase return false.
                return (response.trim().equalsIgnoreCase(savedResponse));
            } else {
                throw new CataNotFoundException("Could not find user " + userLogin);
            }
        } catch (SQLException sqle) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Convert a Map of challenge:response into a Map of challenge id:response
     *
     * @param srcMap           a Map with the challenges as keys and the user's responses as values
     *
     * @return          containing user's response as value and challenge id as key, or null if srcMap is null or empty
     *
     * @throws CataInvalidDataException when the number of entries in srcMap is not 5 or a challenge is unknown
     * @throws CataNullFieldException when a challenge is null
     */
    private static HashMap convertToValidChallengeIdResponseMap(HashMap srcMap) throws CataInvalidDataException, CataNullFieldException {
        // Null or empty means no challenge data was supplied. Callers then add no response
        // columns, which leaves the stored answers untouched on update.
        if ((srcMap == null) || (srcMap.size() == 0)) {
            return null;
        }

        // Exactly five entries are required. A map with four entries fails here, and 5 is passed
        // as the message argument.
        if (srcMap.size() != 5) {
            throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.challengeResponseMap"), new Object[] { new Integer(5)}));
        }

        Set set = srcMap.entrySet();
        HashMap ret = new HashMap(5);
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();

            if (entry.getKey() == null) {
                throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.challenge"));
            }

            // MemsvcContext maps the challenge text to its id. That id becomes the suffix of the
            // response column name that createUser and updateUser build, for example response3.
            BigDecimal challengeId = MemsvcContext.getChallengeId(((String)entry.getKey()));
            if (challengeId == null) {
                throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.challenge"), new Object[] { entry.getKey()}));
            }
            // Values are copied unchanged, nulls included; callers skip null answers when they
            // build columns.
            ret.put(challengeId, entry.getValue());
            }
        return ret;
        }


    /**
     * Create an impersonated user in a specified service
     *
     * @param serviceId the id of the service
     * @param serviceName  the login of the user in the target service
     * @param user        the user in Memory Service that we want to impersonate
     * @param personId    the person id of the user
     * @param caller      the caller creating this user
     *
     * @return the password of the created impersonated user
     */
    private static String createImpersonatedUser(BigDecimal serviceId, String serviceName, User user, BigDecimal personId,
                CataPrincipal caller) throws Exception {

        // The registry is keyed by the BigDecimal service id.
        Hashtable registeredServices = MemsvcContext.getRegisteredServices();

        // With no manager registered for serviceId, only a password is generated and no external
        // account is created.
        ServiceUserManager serviceUserManager = (ServiceUserManager)registeredServices.get(serviceId);

        String servicePassword = null;
        boolean serviceUserCreated = false;
        try {
            if (serviceUserManager != null) {
                // generate user password for the service
                servicePassword = generateServicePassword(serviceUserManager.getPasswordPolicy());
                // For the configured class, the password is the login followed by as much
                // generated text as fits in the policy's maximum length. With max 12, login jdoe
                // and generated Ab3xYz9k, min(8, 12-4)=8 gives jdoeAb3xYz9k. A login longer than
                // the maximum makes substring throw StringIndexOutOfBoundsException.
                if (serviceUserManager.getClass().getName().equals(OLD_DOCENT_USRMGR_CLASSNAME)) {
                    // the old Docent service gets the user's login as the password prefix
                    servicePassword = new StringBuffer(user.login).append(servicePassword.substring(0, Math.min(servicePassword.length(), serviceUserManager.getPasswordPolicy().getMaxLength() - user.login.length()))).toString();
                }
                // The account is created under the given service login with the caller as the
                // acting principal. Any exception reaches the catch block below and is rethrown.
                serviceUserManager.createUser(caller, serviceName, servicePassword, user);
            } else {
                // generateServicePassword(null) returns its fixed default, which is then stored in
                // the service-user row.
                servicePassword = generateServicePassword(null);
            }
        } catch (Exception e) {

            if (serviceUserCreated) {
                // we cannot add impersonated user to memory service so we will try to rollback
                try {
                    // check and delete this user
                    System.out.println("MEMSVC ROLLBACK [I] : trying to remove user " + serviceName + " from service " + serviceUserManager.getName());
                    serviceUserManager.deleteUser(caller, serviceName);
                    System.out.println("MEMSVC ROLLBACK [I] : user " + serviceName + " is removed from service " + serviceUserManager.getName());
                } catch (Exception ex) {
                    e.printStackTrace();
                    System.out.println("MEMSVC ROLLBACK [E] : Could not remove user " + serviceName + " from service " + serviceUserManager.getName());
                }
            }
            throw e; // refer exception up the stack
        }
        return servicePassword;
    }


    /**
     * Create a Person (the real Person table)
     *
     * @return the person_id of the created person
     */
    private static BigDecimal createPerson(Connection conn, Hashtable hash, BigDecimal callerId) throws SQLException, CataSecurityException {
        PreparedStatement stmt = null;
        try {
            // The insert is built dynamically from the hash keys whose upper-cased form is in
            // userColumns4CataPersonTable. Other keys are dropped. Columns and values are
            // collected in the same pass, so their positions line up whatever order the Hashtable
            // enumerates.
            StringBuffer sqlBuf = new StringBuffer("insert into cata_person(");

            Enumeration e = hash.keys();
            List valueList = new ArrayList();
            while (e.hasMoreElements()) {
                String key = (String)e.nextElement();
                if (userColumns4CataPersonTable.contains(key.toUpperCase())) {
                    sqlBuf.append(key).append(',');
                    valueList.add(hash.get(key));
                }
            }

            // Five bookkeeping columns follow the data columns. created_date and modified_date get
            // the SQLFactory date function as inline SQL text, and the other three are bound
            // parameters.
            sqlBuf.append("created_date,created_by,person_id,modified_date,modified_by) values(");

            // One "?," per collected value. With two values and D standing for the date function,
            // the clause reads values(?,?,D,?,?,D,?).
            int len = valueList.size();
            for (int i = len - 1; i >= 0; i--) {
                sqlBuf.append("?,");
            }

            SQLFactory sqlFactory = MemsvcContext.getSQLFactory();
            sqlBuf.append(sqlFactory.getCurrentSystemDateFunction()).append(",?,?,").append(sqlFactory.getCurrentSystemDateFunction()).append(",?)");
            // The id comes from the sequence before the insert so that it can be bound here and
            // returned to createUser.
            BigDecimal personId = getNextPersonId();
            stmt = conn.prepareStatement(sqlBuf.toString());
            if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
                MemsvcContext.getLogger().debug(new StringBuffer("createPerson(): sqlBuf=").append(sqlBuf).toString());
            }
            // After this loop i equals len, so the pre-increments below bind created_by, person_id
            // and modified_by at len+1, len+2 and len+3. With two values they land on parameters
            // 3, 4 and 5.
            int i = 0;
            for (i = 0; i < len; ) {
                // setObject leaves the JDBC type to the driver, which takes String, BigDecimal,
                // Boolean and date values as they come from createUser.
                stmt.setObject(i + 1, valueList.get(i));
                i++;
            }

            stmt.setBigDecimal(++i, callerId);
            stmt.setBigDecimal(++i, personId);
            stmt.setBigDecimal(++i, callerId);

            stmt.executeUpdate();
            return personId;
        } finally {
            if (stmt != null) {
                try { stmt.close(); } catch (Exception ignore){}
            }
        }
    }


    /**
     * Create the temporary password for the user with the login and return it
     */
    static String createTempPassword(Connection conn, CataPrincipal caller, String userLogin)
                                        throws CataSecurityException, TXSerializedAccessException {
        PreparedStatement stmt = null;
        try {
            // only Ellavia admin can create temp password
            if (!CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey())) {
                throw new CataInsufficientPrivilegeException();
            }

            // The plain temporary password is what the method returns; only its encrypted form,
            // keyed by the login, is stored.
            String tempPassword = generateTmpPassword();

            stmt = conn.prepareStatement(CREATE_TMP_PASSWD_SQL);
            int i = 1;
            Encrypt enc = MemsvcContext.getEncrypter();

            // Binding order follows CREATE_TMP_PASSWD_SQL: encrypted password, the constant 1, the
            // caller's id, and the login that selects the row.
            stmt.setString(i++, enc.encrypt(userLogin, tempPassword));
            stmt.setBigDecimal(i++, new BigDecimal(1));
            stmt.setBigDecimal(i++, ((ObjectKey)caller.getPersonKey()).getId());
            stmt.setString(i++, userLogin);

            // An update count of 0 means no user has this login.
            if (stmt.executeUpdate() == 0) {
                throw new CataNotFoundException("Could not find user " + userLogin);
            }

            return tempPassword;
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Create a user who will be added to the Ellavia system.
     */
    static PersonKey createUser(Connection conn, CataPrincipal caller, User user)
                    throws TXSerializedAccessException, Exception {
        HashMap userData = null;
        // An entry is added right after each external account is created and before its
        // service-user row is written, so a failure in that write still reaches the cleanup in the
        // catch block.
        Hashtable serviceAccountMap = new Hashtable(); // contains serviceId:String[](user's service login, user's service password) when user service account is successfully created

        try {
            // The organization is resolved by name before the privilege check. getOrgKey throws
            // raw SQLException, which the catch block below classifies.
            OrganizationKey orgKey = getOrgKey(conn, user.org);
            if (orgKey == null) {
                throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.org"), new Object[] { user.org}));
            }

            // only Ellavia admin and organization admin can create a new user within their organization
            if (!PolicyManager.checkCreateUser(conn, caller, user.login, orgKey)) {
                throw new CataInsufficientPrivilegeException();
            }
            
            // With a null person id, validateLogin runs every check: format, the reserved list,
            // and the eight-character prefix against all existing persons.
            validateLogin(conn, user.login, null);

            // Only a checker result of 3 rejects the login, with a duplicate-login error. Any
            // other failure inside the checker is logged at error level and creation continues.
            if (dupChecker != null) {
                try {
                    if (dupChecker.check(user.getLogin(), user.getEmail()) == 3) {
                        throw new CataDuplicateException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.user.login"), new Object[] { user.getLogin()} ), "login");
                    }
                } catch (CataDuplicateException cdex) {
                    // Rethrown explicitly because the generic catch that follows would otherwise
                    // log and swallow it.
                    throw cdex;
                } catch (Exception ex) {
                    MemsvcContext.getLogger().print(Logger.ERROR, ex);
                }
            }

            String defaultDateCode = null;
            // Only en_US and ja_JP are accepted, case-insensitively, and each selects the default
            // date code used when user.dateFormat is null. A null locale fails with
            // NullPointerException.
            if (user.locale.equalsIgnoreCase("en_US")) {
                defaultDateCode = "en_US01";
            } else if (user.locale.equalsIgnoreCase("ja_JP")) {
                defaultDateCode = "ja_JP01";
            } else {
                throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.locale"), new Object[] { user.locale }));
            }

            // The challenge map is validated here, before anything is written to the database.
            HashMap challengeResponses = convertToValidChallengeIdResponseMap(user.challengeResponseMap);

            BigDecimal jobTypeId = null;
            BigDecimal companyTypeId= null;

            // Job, company and development type names are translated to ids. An unknown name is
            // rejected, while a null name stays null and is written as null into cata_user.
            if (user.jobType != null) {
                jobTypeId = MemsvcContext.getJobTypeId(user.getJobType());
                if (jobTypeId == null) {
                    throw new CataInvalidDataException(user.getJobType() + " is not a valid job type");
                }
            }

            if (user.companyType != null) {
                companyTypeId = MemsvcContext.getCompanyTypeId(user.companyType);
                if (companyTypeId == null) {
                    throw new CataInvalidDataException(user.companyType + " is not a valid company type");
                }
            }

            // Collects cata_person columns. createPerson writes only the keys found in
            // userColumns4CataPersonTable.
            Hashtable hash = new Hashtable();

            // Accepted organization statuses are 0, 1, 2 and 3.
            if (!isUserOrgStatusValid(user.orgStatus)) {
                throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.orgStatus"), new Object[] { new Integer(user.orgStatus) }));
            }

            BigDecimal devTypeId = null;

            if (user.getDevelopmentType() != null) {
                devTypeId = MemsvcContext.getDevelopmentTypeId(user.getDevelopmentType());
                if (devTypeId == null) {
                    throw new CataInvalidDataException(user.getDevelopmentType() + " is not a valid development type");
                }
            }

            hash.put("locale_code", user.getLocale());
            hash.put("usr_login", user.getLogin());
            hash.put("person_first_name", user.getFirstName());
            hash.put("person_last_name", user.getLastName());
            // The password is stored encrypted, with the login as the first argument to the
            // encrypter, the same form that changePassword compares against.
            hash.put("passwd", MemsvcContext.getEncrypter().encrypt(user.getLogin(), user.getPassword()));
            // New accounts start with the disabled value for INACTIVE, which getDisabledValue
            // turns into "1".
            hash.put("disabled", getDisabledValue("INACTIVE"));
            hash.put("time_zone_code", user.getTimeZone());
            // This assigns the default into the caller's User object as well as using it for the
            // insert.
            if (user.typeCode == null) {
                user.typeCode = defaultPersonTypeCode;
            } else if (!MemsvcContext.isUserTypeCodeValid(user.typeCode)) {
                throw new CataInvalidDataException("Invalid user's type code: " + user.typeCode);
            }

            if (user.dateFormat == null) {
                hash.put("date_code", defaultDateCode);
            } else {
                hash.put("date_code", user.dateFormat);
            }
            // Boolean and BigDecimal values here pass through setObject in createPerson unchanged.
            hash.put("is_tmp_passwd", Boolean.FALSE); // not a temporary password
            hash.put("user_status_id", new BigDecimal("0"));

            // Each non-null answer goes into a column named "response" plus the challenge id, so
            // id 3 gives response3. Only names present in the cata_person whitelist are written.
            if (challengeResponses != null) {
                Iterator iterator = challengeResponses.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String response = (String)entry.getValue();
                    if (response != null) {
                        hash.put("response" + entry.getKey(), response);
                    }
                }
            }

            if (user.expirationDate != null) {
                hash.put("account_exp_date", user.expirationDate);
            }
            if (user.address1 != null) {
                hash.put("addr1", user.address1);
            }
            if (user.address2 != null) {
                hash.put("addr2", user.address2);
            }
            if (user.cellPhone != null) {
                // Phone-type fields are stored as the string returned by getValue.
                hash.put("cell_phone", user.cellPhone.getValue());
            }
            if (user.city != null) {
                hash.put("city", user.city);
            }
            if (user.company != null) {
                hash.put("company_name", user.company);
            }
            if (user.country != null) {
                hash.put("country", user.country);
            }

            // The hash already holds the date code; this only writes the default back into the
            // caller's User object.
            if (user.dateFormat == null) {
                user.dateFormat = defaultDateCode;
            }

            if (user.getDescription() != null) {
                hash.put("descn", user.getDescription());
            }
            if (user.email != null) {
                hash.put("email", user.email);
            }
            if (user.fax != null) {
                hash.put("fax", user.fax.getValue());
            }
            // Negative timeouts are left out of the insert, while zero or positive values are
            // written.
            if (user.generalTimeout >= 0) {
                hash.put("general_timeout", new BigDecimal(user.generalTimeout));
            }
            if (user.idleTimeout >= 0) {
                hash.put("idle_timeout", new BigDecimal(user.idleTimeout));
            }
            if (user.pager != null) {
                hash.put("pager", user.pager.getValue());
            }
            if (user.getMiddleName() != null) {
                hash.put("person_middle_init", user.getMiddleName());
            }

            if (user.phone != null) {
                hash.put("phone", user.phone.getValue());
            }
            if (user.pwdExpirationDate != null) {
                hash.put("pwd_exp_date", user.pwdExpirationDate);
            }
            // Unlike most fields, pwd_exp_interval is always written, whatever its value.
            hash.put("pwd_exp_interval", new BigDecimal(user.pwdExpirationInterval));
            if (user.state != null) {
                hash.put("state", user.state);
            }
            if (user.zip != null) {
                hash.put("zip", user.zip);
            }
            if (user.getTitle() != null) {
                hash.put("title", user.getTitle());
            }
            if (user.challenge != null) {
                hash.put("challenge", user.challenge);
            }
            // This single response column is separate from the numbered per-challenge response
            // columns.
            if (user.response != null) {
                hash.put("response", user.response);
            }

            // The person row goes in first because its generated id keys the cata_user row, the
            // service accounts and the group memberships that follow.
            PersonKey personKey = new PersonKey(createPerson(conn, hash, ((ObjectKey)caller.getPersonKey()).getId()));

            // insertCataUserData filters these keys against userColumns4CataUserTable. Boolean
            // flags are stored as 1 or 0.
            userData = new HashMap();
            userData.put("cata_user_id", ((ObjectKey)personKey).getId());
            userData.put("org_id", ((ObjectKey)orgKey).getId());
            userData.put("language", user.getLanguage());
            userData.put("job_type_id", jobTypeId);
            userData.put("company_type_id", companyTypeId);
            userData.put("greeting", user.getGreeting());
            userData.put("newsletter_subscriber", user.isNewsletterSubscriber() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("wants_updatenews", user.wantsUpdateNews() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("cata_user_login", user.getLogin());
            userData.put("offer_code", user.getOfferCode());
            userData.put("is_public", user.isPublic() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("user_type_code", user.getTypeCode());
            userData.put("account_number", user.getAccountNumber());
            userData.put("org_status_id", new BigDecimal(user.getOrganizationStatus()));
            userData.put("newsletter1_subscriber", user.isNewsletter1Subscriber() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("dev_type_id", devTypeId);
            insertCataUserData(conn, userData);

            // register the user with each service configured to be added on user creation
            UnsafeVector servicesToAddOnCreateUser = MemsvcContext.getServicesToAddOnCreateUser();
            // Iterates the configured service ids from last to first.
            for (int i = servicesToAddOnCreateUser.size() - 1; i >= 0; i--) {
                BigDecimal serviceId = (BigDecimal)servicesToAddOnCreateUser.elementAt(i);
                ServiceUserManager serviceUserManager = (ServiceUserManager) MemsvcContext.getRegisteredServices().get(serviceId);
                String serviceName = serviceUserManager.getName();

                // For the configured class, the service login is the user's e-mail address;
                // otherwise it is the platform login.
                String servicePassword;
                String serviceLogin;

                // Wraps the submitted User with the new PersonKey so the service manager receives
                // a user that carries its id.
                CataUser cataUser = new CataUser(personKey, user); // new User instance with PersonKey

                // the old Docent service uses the e-mail address as login
                if (serviceUserManager.getClass().getName().equals(OLD_DOCENT_USRMGR_CLASSNAME)) {
                    serviceLogin = user.email;
                } else {
                    serviceLogin = user.login;
                }

                // Generates the service password and creates the external account. The returned
                // password is recorded both for cleanup and in the service-user row.
                servicePassword = createImpersonatedUser(serviceId, serviceLogin, cataUser, ((ObjectKey) personKey).getId(), caller);

                // the service user account has been successfully created, keep this info in case an exception occurs later
                String[] array = new String[2];
                array[0] = serviceLogin; // service user's login
                array[1] = servicePassword; // service user's password
                serviceAccountMap.put(serviceId, array);

                // The boolean result is not checked, so an existing service row for this user does
                // not stop the creation.
                addServiceToMemsvc(conn, personKey, serviceId, serviceLogin, servicePassword, caller);

                MemsvcContext.getLogger().debug(new StringBuffer("User ").append(user.login).append(" has been registered to service ").append(serviceName).toString());
            }

            // add user to the default groups
            for (int i = defaultGroupList.size() - 1; i > -1; i--) {
            	// Groups are added in reverse list order. A failure is logged and rethrown, which
            	// sends control to the cleanup of external accounts.
            	GroupKey groupKey = null;
            	
            	try {
            		groupKey =  (GroupKey) defaultGroupList.get(i);
            		AccessControlManagerImpl.addPrincipalToGroup(conn, caller, groupKey, personKey);
            	} catch (Exception gex) {
            		MemsvcContext.getLogger().print(Logger.ERROR, gex);
            		MemsvcContext.getLogger().error(new StringBuffer("Could not add user ").append(user.login).append(" to group ").append(groupKey).toString());
            		gex.printStackTrace();
            		throw gex;
            	}
            }

            // The organization's user count is raised by one only after every earlier step has
            // succeeded.
            updateCurrentNumOfUsersInOrg(conn, ((ObjectKey)orgKey).getId(), 1);

            return personKey;
        } catch (Exception e) {
            // remove the service account from each service that the user account was created

            // get the ids of services which the user account was created
            Enumeration k = serviceAccountMap.keys();
            // Only external service accounts are removed here; database rows written earlier in
            // this call are not touched by this block.
            while (k.hasMoreElements()) {
                BigDecimal serviceId = (BigDecimal)k.nextElement();
                String[] array = (String[])serviceAccountMap.get(serviceId);
                ServiceUserManager serviceUserManager = (ServiceUserManager)MemsvcContext.getRegisteredServices().get(serviceId);
                try {
                    // check and delete this user
                    System.out.println("MEMSVC ROLLBACK: trying to delete user " + array[0] + " from service " + serviceUserManager.getName());
                    serviceUserManager.deleteUser(caller, array[0]);
                    System.out.println("MEMSVC ROLLBACK: user " + array[0] + " is deleted from service " + serviceUserManager.getName());
                } catch (Exception ex) {
                    // Cleanup failures are printed and ignored, so the original exception is what
                    // propagates.
                    ex.printStackTrace();
                }
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            // SQL errors are classified: serialization failures become
            // TXSerializedAccessException, and any duplicate key is reported as a duplicate login,
            // whichever constraint raised it.
            if (e instanceof SQLException) {
                SQLException sqle = (SQLException) e;
                int errorCode = sqle.getErrorCode();
                if (errorCode == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                    throw new TXSerializedAccessException();
                } else if ( (errorCode == MemsvcContext.SQL_EXCEPTION_DUPLICATE) ||
                            (sqle.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) ) {
                    throw new CataDuplicateException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.user.login"), new Object[] { user.getLogin() }), "login");
                }
            }
            throw e; // rethrow the exception
        }
    }


    /**
     * Delete all service accounts of the user to be removed
     */
    private static void deleteAllServiceAccounts(Connection conn, CataPrincipal caller, BigDecimal personId) throws Exception {
        // Maps service id to the service-side login for this person, or null when there are none.
        // Services without a registered manager are skipped. The first deleteUser that throws
        // stops the loop and propagates, leaving the remaining accounts in place.
        Hashtable serviceLoginList = getServiceIdList(conn, personId);
        if (serviceLoginList != null) {
            Hashtable registeredServices = MemsvcContext.getRegisteredServices();
            Enumeration e = serviceLoginList.keys();
            while (e.hasMoreElements()) {
                BigDecimal serviceId = (BigDecimal)e.nextElement();
                Object serviceObj = registeredServices.get(serviceId);
                if (serviceObj != null) {
                    String serviceUserName = (String)serviceLoginList.get(serviceId);
                    ServiceUserManager serviceUserManager = (ServiceUserManager)serviceObj;
                    serviceUserManager.deleteUser(caller, serviceUserName);
                }
            }
        }

    }


    /**
     * Delete the user with the given person id from the catamem schema (related tables)
     *
     * @param conn Connection to the datasource
     * @param personId the person id of the user
     */
    private static void deleteMemsvcUser(Connection conn, BigDecimal personId) throws CataSecurityException, TXSerializedAccessException {
        CallableStatement stmt = null;
        try {
            // The database-side removal is delegated to the cata_delete_user procedure, whose only
            // argument is the person id.
            stmt = conn.prepareCall("{call cata_delete_user(?)}");
            stmt.setBigDecimal(1, personId);
            stmt.execute();
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Delete a user using PersonKey
     *
     * @param conn Connection to the datasource
     * @param caller the principal using this API
     * @param personKey the PersonKey of the user to be removed
     */
    static void deleteUser(Connection conn, CataPrincipal caller, PersonKey personKey)
                    throws Exception {
        // check that we don't remove important users
        if (((ObjectKey)personKey).getId().intValue() < 100) {
            // Ids below 100 are refused with code 8: 99 is refused and 100 is allowed.
            // validateLogin, by contrast, treats ids up to and including 100 as predefined.
            throw new CataSecurityException(8, "Removing a predefined user is not allowed.");
        }

        // The principal supplies the login and organization that the delete policy check needs.
        CataPrincipal deletedPrincipal = MemsvcContext.getPrincipal(conn, personKey);

        // Once the policy allows the delete, external service accounts are removed before the
        // database record, because their logins are read from this person's service-user rows.
        if (!PolicyManager.checkDeleteUser(conn, caller, deletedPrincipal.getLogin(), deletedPrincipal.getOrgKey())) {
            throw new CataInsufficientPrivilegeException();
        }

         // delete all avilable service accounts related to the user
        deleteAllServiceAccounts(conn, caller, ((ObjectKey)personKey).getId());

         // completely delete the user
         deleteMemsvcUser(conn, ((ObjectKey)personKey).getId());
    }


    /**
     * Delete a user using their login
     *
     * @param conn Connection to the datasource
     * @param caller the principal using this API
     * @param login the login of the user to be deleted
     */
    static void deleteUser(Connection conn, CataPrincipal caller, String login)
                    throws Exception {
        // An unknown login fails here with CataNotFoundException; the check on predefined ids then
        // runs in the PersonKey overload.
        BigDecimal personId = getPersonId(conn, login);
        deleteUser(conn, caller, new PersonKey(personId));
    }


    /**
     * Check if email address exists in the data source
     *
     * @param conn  the Connection to be used in the operation
     * @param email the email address for the user
     *
     * @return true if the email address exists, false otherwise
     */
    private static boolean emailExists(Connection conn, String email) throws SQLException {
        String emailSql = "select usr_login from cata_person where email = ?";

        // Any single matching row is enough; the login it returns is not used.
        boolean exists = false;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(emailSql);
            stmt.setString(1, email);

            rs = stmt.executeQuery();
            if (rs.next()) {
                // user exists
                exists = true;
            }
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }

        return exists;
    }


    /**
     * Check if email address exists for other users
     *
     * @param conn     the Connection to be used in the operation
     * @param email    the email address for the user
     * @param personId the id of the person
     *
     * @return true if the email address exists for other users, false otherwise
     */
    private static boolean emailExists(Connection conn, String email, BigDecimal personId) throws SQLException {
        String emailSql = "select usr_login from cata_person where email = ? and person_id != ?";

        // Excludes the given person's own row, so keeping one's own address does not count as a
        // conflict.
        boolean exists = false;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(emailSql);
            stmt.setString(1, email);
            stmt.setBigDecimal(2, personId);

            rs = stmt.executeQuery();
            if (rs.next()) {
                // user exists
                exists = true;
            }
        } catch (SQLException e) {
            throw e;
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }

        return exists;
    }


    /**
     * Fill in user information from the result set
     *
     * @param rset ResultSet of the executed user query
     *
     * @return a User
     */
    static User fetchUser(ResultSet rset) throws SQLException {
        // Columns are read strictly by position in the order that USER_COLUMNS lists them. Adding,
        // removing or reordering a column in that select list requires the same change to this
        // sequence of reads.
        int i = 1;

        PersonKey personKey = new PersonKey(rset.getBigDecimal(i++));
        CataUser user = new CataUser(personKey);

        user.login = rset.getString(i++);

        user.org = rset.getString(i++);
        user.language = rset.getString(i++);
        user.jobType = rset.getString(i++);
        user.companyType = rset.getString(i++);
        user.greeting = rset.getString(i++);
        user.isNewsletterSubscriber = rset.getBoolean(i++);
        user.isNewsletter1Subscriber = rset.getBoolean(i++);
        user.wantsUpdateNews = rset.getBoolean(i++);
        user.offerCode = rset.getString(i++);
        BigDecimal orgId = rset.getBigDecimal(i++);
        user.firstName = rset.getString(i++);
        user.lastName = rset.getString(i++);
        // The principal is built from the id, login, names and organization id already read, so
        // those reads must stay before this line.
        user.setPrincipal(new CataPrincipalImpl(personKey, user.login, user.firstName, user.lastName, new OrganizationKey(orgId)));
        user.locale = rset.getString(i++);
        // The account status string comes from the disabled column through
        // getAccountStatus(String).
        user.status = getAccountStatus(rset.getString(i++));
        user.timeZone = rset.getString(i++);

        java.util.Date utilDate = null;
        java.sql.Date sqlDate1 = null;
        String temp = null;
        // The timestamp is converted to java.sql.Date, which keeps its millisecond value.
        utilDate = rset.getTimestamp(i++);
        if (utilDate != null) {
            sqlDate1 = new java.sql.Date(utilDate.getTime());
            user.setCreatedDate(sqlDate1);
        }
        user.setCreatedBy(rset.getString(i++));
        utilDate = rset.getTimestamp(i++);
        if (utilDate != null) {
            sqlDate1 = new java.sql.Date(utilDate.getTime());
            user.setModifiedDate(sqlDate1);
        }
        user.setModifiedBy(rset.getString(i++));

        // The stored value is kept whole as the middle name, and its first character becomes
        // middleInitial. An empty or null value leaves middleInitial at its default.
        temp = rset.getString(i++);
        user.setMiddleName(temp); // set to middleName first
        if ((temp != null) && (temp.length() > 0)) {
            user.middleInitial = temp.charAt(0); // then give back to the middle init field
        }

        user.email = rset.getString(i++);
        user.company = rset.getString(i++);
        user.address1 = rset.getString(i++);
        user.address2 = rset.getString(i++);
        user.city = rset.getString(i++);
        user.state = rset.getString(i++);
        user.zip = rset.getString(i++);
        user.country = rset.getString(i++);
        String value = rset.getString(i++);
        // An unparsable stored number is logged and the field left null, so one bad value does not
        // fail the whole read. Fax, pager and cell phone below follow the same rule.
        if (value != null) {
            try {
                user.phone = new PhoneNumber(value);
            } catch (PhoneNumberFormatException pnfe) {
                MemsvcContext.getLogger().error(new StringBuffer("Invalid phone number is stored in database for user ").append(user.login).toString());
            }
        }

        sqlDate1 = rset.getDate(i++);
        user.setLastSuccessLoginDate(sqlDate1);
        sqlDate1 = rset.getDate(i++);
        user.setLastUnsuccessLoginDate(sqlDate1);

        user.setLastSuccessLoginFrom(rset.getString(i++));
        user.setLastUnsuccessLoginFrom(rset.getString(i++));

        // Null counts and timeouts default to 0, and a null password interval defaults to
        // PASSWORDEXPIREINTERVAL.
        BigDecimal bdLoginCount = rset.getBigDecimal(i++);
        if (bdLoginCount == null) {
            user.setNumberOfWrongLogins(0);
        } else {
            user.setNumberOfWrongLogins(bdLoginCount.intValue());
        }

        user.pwdExpirationDate = rset.getDate(i++);
        BigDecimal bdPwdExpirationInterval = rset.getBigDecimal(i++);
        if (bdPwdExpirationInterval == null) {
            user.pwdExpirationInterval = PASSWORDEXPIREINTERVAL;
        } else {
            user.pwdExpirationInterval = bdPwdExpirationInterval.intValue();
        }

        user.expirationDate = rset.getDate(i++);

        BigDecimal bdGeneralTimeout = rset.getBigDecimal(i++);
        if (bdGeneralTimeout == null) {
            user.generalTimeout = 0;
        } else {
            user.generalTimeout = bdGeneralTimeout.intValue();
        }

        BigDecimal bdIdleTimeout = rset.getBigDecimal(i++);
        if (bdIdleTimeout == null) {
            user.idleTimeout = 0;
        } else {
            user.idleTimeout = bdIdleTimeout.intValue();
        }

        value = rset.getString(i++);
        if (value != null) {
            try {
                user.fax = new PhoneNumber(value);
            } catch (PhoneNumberFormatException pnfe) {
                MemsvcContext.getLogger().error(new StringBuffer("Invalid fax number is stored in database for user ").append(user.login).toString());
            }
        }

        value = rset.getString(i++);
        if (value != null) {
            try {
                user.pager = new PhoneNumber(value);
            } catch (PhoneNumberFormatException pnfe) {
                MemsvcContext.getLogger().error(new StringBuffer("Invalid pager number is stored in database for user ").append(user.login).toString());
            }
        }

        value = rset.getString(i++);
        if (value != null) {
            try {
                user.cellPhone = new PhoneNumber(value);
            } catch (PhoneNumberFormatException pnfe) {
                MemsvcContext.getLogger().error(new StringBuffer("Invalid cell phone number is stored in database for user ").append(user.login).toString());
            }
        }

        user.pwdAlgorithm = rset.getString(i++);
        user.description = rset.getString(i++);
        user.challenge = rset.getString(i++);

        user.response = rset.getString(i++);
        user.isPublic = rset.getBoolean(i++);

        user.challengeResponseMap = new HashMap(5);
        // Five response columns are read in challenge order 1 to 5 and keyed by the challenge text
        // from MemsvcContext.getChallenge(j). Null answers are stored as null values.
        for (int j = 1; j <= 5; j++) {
            String s = rset.getString(i++);
            user.challengeResponseMap.put(MemsvcContext.getChallenge(j), s); // value is String
        }
        // Read through intValue, so this column must be non-null in every row.
        user.userStatus = rset.getBigDecimal(i++).intValue();

        user.typeCode = rset.getString(i++);
        user.accountNumber = rset.getString(i++);

        user.orgStatus = rset.getInt(i++);

        // After the orgStatus read, i is 59. Password hint, development type and title are read
        // only while i stays within the number of distinct select-list columns. With 60 columns
        // the hint and the development type are read and the title is not.
        int numColumnInView = userColumns4CataUserView.size();

        if (i <= numColumnInView) {
            user.setPasswordHint(rset.getString(i++));
            if (i <= numColumnInView) {
                user.setDevelopmentType(rset.getString(i++));
                if (i <= numColumnInView) {
                    user.setTitle(rset.getString(i++));
                }
            }
        }

        return user;
    }


    /**
     * Find user's information by its PersonKey
     *
     * @param conn Connection to the datasource
     * @param personKey PersonKey of demanded user
     * @return User
     */
    static User findUser(Connection conn, PersonKey personKey)
                    throws CataSecurityException, CataInsufficientPrivilegeException {
        User user = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        // Selects from the cata_user_v view so that fetchUser receives columns in USER_COLUMNS
        // order. Returns null when no row matches, and only the first row is used.
        String sql = new StringBuffer("SELECT ").append(USER_COLUMNS).append(" FROM cata_user_v WHERE cata_user_id = ?").toString();

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setBigDecimal(1, ((ObjectKey)personKey).getId());

            rset = stmt.executeQuery();

            if (rset.next()) {
                user = fetchUser(rset);
            }
        } catch (SQLException e) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {e}), e);
        } finally {
            // rset is still null when prepare or execute failed; the resulting exception is
            // swallowed like any other close failure.
            try { rset.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }

        return user;
    }


    /**
     * Find a user by his/her login.
     *
     * @param conn   Connection to the datasource
     * @param login  the login of the user
     *
     * @return  User
     */
    static User findUser(Connection conn, String login) throws CataSecurityException {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Same read path as the PersonKey overload, but matches on cata_user_login.
        String sql = new StringBuffer("SELECT ").append(USER_COLUMNS).append(" FROM cata_user_v WHERE cata_user_login = ?").toString();
        try {
            User user = null;

            stmt = conn.prepareStatement(sql);
            stmt.setString(1, login);
            rs = stmt.executeQuery();

            if (rs.next()) {
                user = fetchUser(rs);
            }

            return user;
        } catch (SQLException sqle) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Get user login for a user with the person id
     *
     * @param conn   Connection to the datasource
     * @param personId the person id of the user
     *
     * @return user login, or null if there is no such user
     *
     * @exception SQLException is thrown in case of failure
     */
    private static String findUserLogin(Connection conn, BigDecimal personId) throws SQLException {
        // SQLException is thrown raw, leaving its classification to the caller. Returns null when
        // no row matches.
        String findUserLoginSql = "select cata_user_login from cata_user where cata_user_id = ?";

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(findUserLoginSql);
            stmt.setBigDecimal(1, personId);
            rs = stmt.executeQuery();

            String userLogin = null;
            if (rs.next()) {
                userLogin = rs.getString(1);
            }

            return userLogin;
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Find users' information by their PersonKeys
     *
     * @param conn Connection to the datasource
     * @param personKeys PersonKeys of demanded users
     * @return User[]
     */
    static User[] findUsers(Connection conn, PersonKey[] personKeys) throws CataSecurityException {
        // Runs one query per key. A missing user leaves null at the same index, so the result
        // always has the input's length; an empty input gives an empty array.
        User[] usersInfo = new User[personKeys.length];
        for (int i = personKeys.length - 1; i >= 0; i--) {
            usersInfo[i] = findUser(conn, personKeys[i]);
        }
        return usersInfo;
    }


    /**
     * Generate a new user password for a service
     *
     * @param pwdPolicy  the password policy for the service
     *
     * @return the new password that conforms to the length and characters of the password policy
     */
    private static String generateServicePassword(PasswordPolicy pwdPolicy) {
        if (pwdPolicy == null) {
            // if no password policy was given, use 'changeme'
            return "changeme";
        }

        // The length is drawn uniformly from the policy's minimum to maximum, inclusive: with 6
        // and 10 it is one of 6 through 10.
        char[] password = new char[random(pwdPolicy.getMinLength(), pwdPolicy.getMaxLength())];

        // Highest valid index into the allowed characters; random(len) returns 0 to len inclusive,
        // so every character can be drawn. With 62 allowed characters, indices run from 0 to 61.
        int len = pwdPolicy.getAllowedChars().length() - 1;
        for (int i = password.length - 1; i >= 0; i--) {
            password[i] = pwdPolicy.getAllowedChars().charAt(random(len));
        }

        return new String(password);
    }


    private static String generateTmpPassword() {
        // Overwrites one random position with a random digit, so the result always contains at
        // least one digit. For example abcdefg with digit 4 at index 2 becomes ab4defg.
        String password = generateServicePassword(tmpPwdPolicy);
        int pos = random(9); // generate a number between 0 and 9 inclusive
        int index = random(password.length() - 1); // -1 to make sure that the index can be found in a 0-based array

        StringBuffer buf = new StringBuffer(password);
        buf.setCharAt(index, Integer.toString(pos).charAt(0));
        return buf.toString();
    }


    /**
     * Get the account status from a numeric status value
     * @param value the status value
     * @return String of the user's account status
     */
    private static String getAccountStatus(int value) {
        if (value < 100) {
            return "INACTIVE";
        } else {
            return "ACTIVE";
        }
    }


    /**
     * Get the account status from the 'disabled' value in user record
     * @param disabled the user's disabled value
     * @return String of the user's account status
     */
    static String getAccountStatus(String disabled) {
        // Defaults to 1 (INACTIVE) when the stored value is not a number; parseInt(null) also
        // throws NumberFormatException and lands here.
        int value = 1;
        try {
            value = Integer.parseInt(disabled);
        } catch (NumberFormatException nfe) {
            MemsvcContext.getLogger().debug("disabled stored invalid data: " + disabled);
        }
        // Only the low 24 bits select the status: 0x1000002 masks to 2 and yields LOCKED. Any
        // unlisted value maps to INACTIVE.
        switch(value & 0xffffff) {
        case 0:
            return "ACTIVE";
        case 1:
            return "INACTIVE";
        case 2:
            return "LOCKED";
        case 8:
            return "PASSWORD EXPIRED";
        default:
            return "INACTIVE"; // inactive by default
        }
    }


    /**
     * Get the 'disabled' value from the user's account status
     * @param status the user's account status
     * @return String the user's disabled value
     */
    public static String getDisabledValue(String status) {
        // The inverse of getAccountStatus(String): LOCKED becomes "2" and maps back to LOCKED. Any
        // unrecognised status becomes "1", and a null status fails with NullPointerException.
        if (status.equalsIgnoreCase("ACTIVE")) {
            return String.valueOf(0);
        } else if (status.equalsIgnoreCase("LOCKED")) {
            return String.valueOf(2);
        } else if (status.equalsIgnoreCase("PASSWORD EXPIRED")) {
            return String.valueOf(8);
        } else {
            return String.valueOf(1);
        }
    }


    /**
     * Get the id of the next user from the person id sequence.
     */
    private static BigDecimal getNextPersonId() throws CataSecurityException {
        BigDecimal result = null;
        try {
            // Any sequence failure is logged and wrapped using the memsvc.err.seq message with
            // "person ID" as its subject.
            result = SequenceManager.nextValue("cata_person_id_seq");
        } catch (Exception e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.seq"), new Object[] {"person ID", e}), e);
        }
        return result;
    }


    /**
     * Get an Organization key given the organization name
     * @param conn  the connection to the datasource
     * @param orgName the organization name
     * @return an OrganizationKey associated with the name
     */
    private static OrganizationKey getOrgKey(Connection conn, String orgName) throws SQLException {
        CallableStatement stmt = null;
        ResultSet rset = null;

        try {
            // A plain select is run through prepareCall. Returns null when no organization has
            // that name or its id is null, and uses only the first row.
            stmt = conn.prepareCall("select org_id from cata_org where org_name = ?");
            stmt.setString(1, orgName);

            rset = stmt.executeQuery();
            OrganizationKey orgKey = null;
            BigDecimal orgId = null;
            if (rset.next()) {
                orgId = rset.getBigDecimal(1);
            }
            if (orgId != null) {
                orgKey = new OrganizationKey(orgId);
            }
            return orgKey;
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
            try { rset.close(); } catch (Exception ignore){}
        }
    }

    
    /**
     * return the person_id given the login name of a user.
     *
     * @param conn        the database connection
     * @param login       the login of the user
     *
     * @return the person id
     */
    static BigDecimal getPersonId(Connection conn, String login) throws CataSecurityException {
        String sql = "select cata_user_id from cata_user where cata_user_login = ?";

        ResultSet rs = null;
        PreparedStatement stmt = null;
        BigDecimal personId = null;
        try {
            // A null login is rejected before any query runs.
            if (login == null) {
                throw new CataSecurityException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.login"));
            }
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, login);
            rs = stmt.executeQuery();
            personId = null;
            if (rs.next()) {
                personId = rs.getBigDecimal(1);
            }
            rs.close();
            stmt.close();

            // A login with no matching row fails with CataNotFoundException instead of returning
            // null.
            if (personId == null) {
                throw new CataNotFoundException("could not find user " + login);
            }

            return personId;
        } catch (SQLException sqle) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Return user's preferences in form Set
     *
     * @param conn the database connection
     * @param userLogin user's login
     *
     * @return user's preferences as Set
     */
    static Set getPreferences(Connection conn, String userLogin)
                        throws CataNotFoundException, CataSecurityException {
        String sql = "select product_preference from cata_profile_preferences where cata_user_id = ?";
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try {
            // we must get user's ID from his/her login
            CataPrincipal principal = MemsvcContext.getPrincipal(conn, userLogin);
            if (principal == null) {
                throw new CataNotFoundException("Cound not find user " + userLogin);
            }

            stmt = conn.prepareStatement(sql);
            stmt.setBigDecimal(1, ((ObjectKey) principal.getPersonKey()).getId());

            rset = stmt.executeQuery();

            // A user without preferences yields an empty set, not null.
            Set result = new HashSet();
            while (rset.next()) {
                result.add(rset.getString(1));
            }
            return result;
        } catch (SQLException sqle) {
            MemsvcContext.getLogger().print(Logger.ERROR, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            if (rset != null) {
                try { rset.close(); } catch (Exception ignore){}
            }
            if (stmt != null) {
                try { stmt.close(); } catch (Exception ignore){}
            }
        }
    }


    /**
     * Maps each service id the person is linked to onto the login used for that service. For
     * managers of the configured class, the value is read from the password column instead of
     * usr_login. Returns null, not an empty table, when there are no rows, and callers test for
     * null.
     */
    private static Hashtable getServiceIdList(Connection conn, BigDecimal personId) throws CataSecurityException {
        String getServicesSql = "select cs.service_id, cs.service_name, csu.usr_login, csu.password from cata_service_user csu, cata_service cs where csu.cata_user_id = ? and csu.service_id = cs.service_id";

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(getServicesSql);
            stmt.setBigDecimal(1, personId);

            rs = stmt.executeQuery();
            if (rs.next()) {
                Hashtable hash = new Hashtable();
                do {
                    BigDecimal serviceId = rs.getBigDecimal("service_id");
                    String serviceName = rs.getString("service_name");
                    ServiceUserManager su = (ServiceUserManager)MemsvcContext.getRegisteredServices().get(serviceId);
                    String serviceLogin;

                    if ((su != null) && (su.getClass().getName().equals(OLD_DOCENT_USRMGR_CLASSNAME))) {
                        // for the old Docent service
                        serviceLogin = rs.getString("password");
                    } else {
                        serviceLogin = rs.getString("usr_login");
                    }
                    hash.put(serviceId, serviceLogin);
                } while (rs.next());
                return hash;
            } else {
                return null;
            }
        } catch (SQLException sqle) {
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Get the list of services that the specified user can use
     *
     * @param conn The Connection to the datasource to be used
     * @param personKey the PersonKey of the user whose service list we want to retrieve
     *
     * @return Enumeration containing Service objects
     */
    static Enumeration getServiceList(Connection conn, PersonKey personKey)
                    throws CataSecurityException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // Ordered by service name. Returns null instead of an empty enumeration when the user has
        // no services.
        final String SERVICE_LIST_SQL = "select s.service_name, s.service_desc, s.service_id from cata_service_user su, cata_service s where su.cata_user_id = ? and su.service_id = s.service_id order by s.service_name";

        try {
            stmt = conn.prepareStatement(SERVICE_LIST_SQL);
            stmt.setBigDecimal(1, ((ObjectKey) personKey).getId());

            rs = stmt.executeQuery();

            UnsafeVector vec = new UnsafeVector();

            while (rs.next()) {
                vec.addElement(new Service(rs.getBigDecimal(3), rs.getString(1), rs.getString(2)));
            }

            if (vec.size() > 0) {
                return vec.elements();
            } else {
                return null;
            }
        } catch (SQLException e) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {e}), e);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
            try { rs.close(); } catch (Exception ignore){}
        }
    }



    /**
     * Given a serviceName, retrieve the login name and password for a user to authenticate to that particular
     * service
     *
     * @param conn        Connection to datasource
     * @param personKey   the PersonKey of the user
     * @param serviceName the name of the service
     *
     * @return String[] containing login and password
     */
    static String[] getServiceLoginPasswordPair(Connection conn, PersonKey personKey, String serviceName)
                        throws CataNotFoundException, CataSecurityException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        final String SERVICE_LOGIN_PASSWORD_SQL = "select usr_login, password from cata_service_user where cata_user_id = ? and service_id = ?";

        try {
            // An unknown service name fails with CataNotFoundException before the query runs.
            BigDecimal serviceId = MemsvcContext.getServiceId(serviceName);
            if (serviceId == null) {
                throw new CataNotFoundException(serviceName + " is not a valid service name");
            }

            stmt = conn.prepareStatement(SERVICE_LOGIN_PASSWORD_SQL);
            stmt.setBigDecimal(1, ((ObjectKey) personKey).getId());
            stmt.setBigDecimal(2, serviceId);

            rs = stmt.executeQuery();

            String[] loginPair = null;

            // Element 0 is the stored login and element 1 the stored password. The result is null
            // when the user has no account for this service.
            if (rs.next()) {
                loginPair = new String[2];
                loginPair[0] = rs.getString(1);
                loginPair[1] = rs.getString(2);
            }

            return loginPair;
        } catch (SQLException e) {
            MemsvcContext.getLogger().print(Logger.DEBUG, e);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {e}), e);
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Get a hash of service name-and-account pairs of all services of the user
     * @param conn        Connection to datasource
     * @param personKey   the PersonKey of the user
     *
     * @return Hashtable containing String[] of {login, password} pair keyed by service name, or null if there is none
     */
    static Hashtable getServiceLoginPasswordPairList(Connection conn, PersonKey personKey)
                       throws CataSecurityException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // Keyed by service name; a later row with the same name overwrites an earlier one.
        final String SERVICE_LOGIN_PASSWORD_LIST_SQL = "select cs.service_name, csu.usr_login, csu.password from cata_service_user csu, cata_service cs where csu.cata_user_id = ? and csu.service_id = cs.service_id";

        try {
            stmt = conn.prepareStatement(SERVICE_LOGIN_PASSWORD_LIST_SQL);

            stmt.setBigDecimal(1, ((ObjectKey) personKey).getId());

            rs = stmt.executeQuery();

            Hashtable hash = new Hashtable();

            String[] loginPair = null;
            String serviceName = null;

            while (rs.next()) {
                serviceName = rs.getString(1);
                loginPair = new String[2];
                loginPair[0] = rs.getString(2);
                loginPair[1] = rs.getString(3);

                hash.put(serviceName, loginPair);
            }

            // Returns null rather than an empty table when the user has no service accounts.
            if (hash.size() != 0) {
                return hash;
            } else {
                return null;
            }
        } catch (SQLException e) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {e}), e);
        } finally {
            try { rs.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Must run before the other methods, because it loads the SQL text, select list and column
     * whitelists they use. A missing column property makes StringTokenizer throw
     * NullPointerException. A repeated call adds to the three column sets without clearing them,
     * while defaultGroupList is cleared first.
     */
    public static void init(Properties memsvcProperties) throws Exception {
        Properties prop = MemsvcContext.getSQLFactory().getProperties();

        // Column names are trimmed and upper-cased so that the case-insensitive key matching in
        // the insert and update builders works.
        StringTokenizer st = new StringTokenizer(prop.getProperty("userColumns4CataUserTable"), ",");
        while (st.hasMoreTokens()) {
            userColumns4CataUserTable.add(st.nextToken().trim().toUpperCase());
        }
        MemsvcContext.getLogger().debug("userColumns4CataUserTable=" + userColumns4CataUserTable);

        st = new StringTokenizer(prop.getProperty("userColumns4CataPersonTable"), ",");
        while (st.hasMoreTokens()) {
            userColumns4CataPersonTable.add(st.nextToken().trim().toUpperCase());
        }
        MemsvcContext.getLogger().debug("userColumns4CataPersonTable=" + userColumns4CataPersonTable);
        String smDbUser = memsvcProperties.getProperty("smDbUser");
        ADD_SERVICE_TO_MEMSVC_SQL = prop.getProperty("addServiceToMemsvcSql");

        // The raw list is kept for the select clause, and its upper-cased tokens give fetchUser
        // its column count.
        USER_COLUMNS = prop.getProperty("userColumns");

        st = new StringTokenizer(USER_COLUMNS, ",");
        while (st.hasMoreTokens()) {
            userColumns4CataUserView.add(st.nextToken().trim().toUpperCase());
        }

        CREATE_TMP_PASSWD_SQL = prop.getProperty("createTmpPasswdSql");

        // An empty or missing property keeps the built-in class name.
        String temp = memsvcProperties.getProperty("oldDocentUserManagerClassName");
        if ((temp != null) && (temp.length() > 0)) {
            OLD_DOCENT_USRMGR_CLASSNAME = temp;
        }
        
        String dupCheckerClassName = memsvcProperties.getProperty("memsvc.dupChecker");
        if ((dupCheckerClassName != null) && (dupCheckerClassName.length() > 0)) {
        	// Loaded by name and created through its no-argument constructor. The class must
        	// implement IDuplicateChecker, otherwise the cast throws ClassCastException and init
        	// fails.
        	dupChecker = (IDuplicateChecker) Class.forName(dupCheckerClassName).newInstance();
        }

        // Cleared first, so a call without this property removes a list set by an earlier call.
        temp = memsvcProperties.getProperty("memsvc.browserExcludedLoginList");
        BROWSER_EXCLUDED_LOGIN_LIST = null;
        if ((temp != null) && (temp.length() > 0)) {
            st = new StringTokenizer(temp, ",");
            StringBuffer buf = new StringBuffer();
            while (st.hasMoreTokens()) {
                if (buf.length() != 0) {
                    buf.append(", ");
                }
                // Tokens are not trimmed: a,b gives 'a', 'b', but a, b gives 'a', ' b'.
                buf.append('\'').append(st.nextToken()).append('\'');
            }
            BROWSER_EXCLUDED_LOGIN_LIST = buf.toString();
        }

        defaultGroupList.clear();
        String groups = memsvcProperties.getProperty("memsvc.user.defaultGroups");
        if ((groups != null) && (groups.length() > 0)) {
            st = new StringTokenizer(groups, ",");
            while (st.hasMoreTokens()) {
                // Ids are trimmed and blank tokens skipped, so "5, ,7" gives groups 5 and 7. A
                // non-numeric id makes BigDecimal throw NumberFormatException and fails init.
                String groupId = st.nextToken().trim();
                if (groupId.length() > 0) {
                    defaultGroupList.add(new GroupKey(new BigDecimal(groupId)));
                }
            }
        }
    }


    /**
     * Builds an insert from the map keys found in userColumns4CataUserTable and binds every value
     * as a string: BigDecimal 1 becomes "1", and null is bound as SQL null. At least one key must
     * match the whitelist, because the trailing comma that closes the column list is replaced with
     * ')'.
     */
    private static void insertCataUserData(Connection conn, Map data) throws SQLException {
        StringBuffer buf = new StringBuffer("insert into cata_user(");
        Iterator iterator = data.entrySet().iterator();
        Map.Entry entry = null;
        String key;
        List list = new ArrayList();
        while (iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            key = (String)entry.getKey();
            if (userColumns4CataUserTable.contains(key.toUpperCase())) {
                buf.append(key).append(',');
                list.add(entry.getValue());
            }
        }
        // Turns the final comma of the column list into the closing parenthesis.
        buf.setCharAt(buf.length() - 1, ')');
        buf.append(" values(");
        int len = list.size();
        // Appends len-1 "?," and then a final "?)", so three values give values(?,?,?).
        for (int i = len - 1; i > 0; i--) {
            buf.append("?,");
        }
        buf.append("?)");
        if (MemsvcContext.getLogger().getLevel() >= Logger.DEBUG) {
            MemsvcContext.getLogger().debug(new StringBuffer("insertCataUserData(): sqlBuf=").append(buf).toString());
            MemsvcContext.getLogger().debug(new StringBuffer("insertCataUserData(): usrData=").append(data).toString());
        }
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(buf.toString());
            Object value;
            for (int i = 0; i < len; i++) {
                value = list.get(i);
                stmt.setString(i + 1, value == null ? null : value.toString());
            }
            stmt.executeUpdate();
        } finally {
            if (stmt != null) {
                try { stmt.close(); } catch (Exception ignore){}
            }
        }
    }


    /**
     * Accepts the four status names getDisabledValue knows, ignoring case; a null status fails
     * with NullPointerException.
     */
    private static boolean isStatusValid(String status) {
        if ((status.equalsIgnoreCase("ACTIVE")) ||
            (status.equalsIgnoreCase("INACTIVE")) ||
            (status.equalsIgnoreCase("LOCKED")) ||
            (status.equalsIgnoreCase("PASSWORD EXPIRED"))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Organization statuses 0 through 3 are the only valid ones.
     */
    private static boolean isUserOrgStatusValid(int orgStatus) {
        if ((orgStatus == 3) ||
            (orgStatus == 1) ||
            (orgStatus == 2) ||
            (orgStatus == 0)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     *  Generate a random number in range between 0 and max (inclusive) and return it
     */
    private static int random(int max) {
        // Math.round of a uniform double scaled by max gives an integer from 0 to max inclusive,
        // so max 9 yields 0 through 9 and max 0 always yields 0.
        return (int)Math.round(secureRandom.nextDouble() * max);
    }

    /**
     *  Generate a random number in range between minVal and maxVal (inclusive) and return it
     */
    private static int random(int minVal, int maxVal) {
        // Offsets the same rounding by minVal, so random(6, 10) yields 6 through 10.
        return (int)(minVal + Math.round(secureRandom.nextDouble() * (maxVal - minVal)));
    }


    /**
     * Remove the specified user from all registered services. The user itself is not removed from the Ellavia platform
     *
     * @param conn the Connection
     * @param caller the principal using this API
     * @param personKey the PersonKey of the user whose service list we want to wipe out
     */
    static void removeAllServices(Connection conn, CataPrincipal caller, PersonKey personKey)
                    throws CataSecurityException, ServiceException,
                            TXSerializedAccessException {

        // Deletes all of the person's service-user rows, after the admin check and after the
        // external accounts have been removed.
        final String REMOVE_ALL_SERVICES_SQL = "delete from cata_service_user where cata_user_id = ?";

        PreparedStatement stmt = null;
        try {
            // only Ellavia admin can remove a user from all services
            if (!CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey())) {
                throw new CataInsufficientPrivilegeException();
            }

            // External accounts are deleted first; if one deletion throws, the rows stay and still
            // list the remaining services.
            deleteAllServiceAccounts(conn, caller, ((ObjectKey)personKey).getId());
            stmt = conn.prepareStatement(REMOVE_ALL_SERVICES_SQL);
            stmt.setBigDecimal(1, ((ObjectKey)personKey).getId());

            stmt.executeUpdate();
        } catch (CataSecurityException ducse) {
            // CataSecurityException and ServiceException are rethrown as they are, so the generic
            // catch below does not wrap them again.
            throw ducse;
        } catch (ServiceException se) {
            throw se;
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } catch (Exception e) {
            // Any other failure is wrapped using the memsvc.err.common message.
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), new Object[] {e}), e);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Remove a specified service from the user. The user itself is not removed from the Ellavia platform
     *
     * @param login the login of user to whom this role applies to
     * @param serviceName  the service name
     *
     * @return true if the service was removed from the user's service list
     */
    public boolean removeService(String login, String serviceName)
                                    throws Exception {
         throw new CataSecurityException("Not implemented yet");
    }


    /**
     * Remove a service from this user. The user itself is not removed from the Ellavia platform
     *
     * @param conn        the Connection object given by EJB-Container
     * @param caller      the principal using this API
     * @param personKey   the PersonKey of the user
     * @param serviceName the name of the service
     *
     * @return true if service was properly removed for this user
     */
    static boolean removeService(Connection conn, CataPrincipal caller, PersonKey personKey, String serviceName)
                    throws Exception {

        PreparedStatement stmt = null;

        // Admin only (isEllaviaAdmin). With a registered manager, the stored login is looked up
        // and the external account deleted before the row. If the user has no account for the
        // service, the method returns false without touching the database. With no manager, only
        // the row is deleted.
        final String REMOVE_SERVICE_SQL = "delete from cata_service_user where cata_user_id = ? and service_id = ?";

        // only Ellavia admin can remove a service
        if (!CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey())) {
            throw new CataInsufficientPrivilegeException();
        }

        // An unknown service name fails with CataNotFoundException.
        BigDecimal serviceId = MemsvcContext.getServiceId(serviceName);

        if (serviceId == null) {
            throw new CataNotFoundException(serviceName + " is not a valid service name");
        }

        ServiceUserManager serviceUser = (ServiceUserManager) MemsvcContext.getRegisteredServices().get(serviceId);
        if (serviceUser != null) {
            String[] loginPair = getServiceLoginPasswordPair(conn, personKey, serviceName);
            if (loginPair == null) {
                return false;
            }

            serviceUser.deleteUser(caller, loginPair[0]);
        }
        try {
            stmt = conn.prepareStatement(REMOVE_SERVICE_SQL);

            stmt.setBigDecimal(1, ((ObjectKey)personKey).getId());
            stmt.setBigDecimal(2, serviceId);

            // True when a row was deleted; false means the user had no row for this service.
            return ((stmt.executeUpdate()) > 0);
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Set user's preferences from the given map of preference:Boolean.
     * Every preference in the map is deleted first and inserted again when its value is true.
     *
     * @param conn         the database connection
     * @param userLogin user's login
     * @param map          user's preference map
     */
    static void setPreferences(Connection conn, String userLogin, Map map)
                                throws CataNotFoundException, CataSecurityException {

        // Each map value must be a Boolean: a null value fails with NullPointerException and any
        // other type with ClassCastException. An empty map does nothing beyond resolving the
        // login.
        String deletionSql =
            "delete from cata_profile_preferences where cata_user_id = ? and product_preference = ?";
        String creationSql =
            "insert into cata_profile_preferences(cata_user_id, product_preference) values(?, ?)";
        PreparedStatement stmtCreate = null;
        PreparedStatement stmtDelete = null;

        try {
            // we must get user's ID from his/her login
            CataPrincipal principal = MemsvcContext.getPrincipal(conn, userLogin);
            // An unknown login fails here with CataNotFoundException.
            if (principal == null) {
                throw new CataNotFoundException("Could not find user " + userLogin);
            }

            if (!map.isEmpty()) {
                BigDecimal userId = ((ObjectKey)principal.getPersonKey()).getId();
                Iterator iterator = map.entrySet().iterator();
                Map.Entry entry = null;
                String userPreference = null;
                Boolean userPreferenceStatus = null;

                // All deletes run as one batch before all inserts, so a key set to true ends with
                // a freshly inserted row and a key set to false ends with no row.
                stmtDelete = conn.prepareStatement(deletionSql);
                stmtCreate = conn.prepareStatement(creationSql);

                while (iterator.hasNext()) {
                    entry = (Map.Entry)iterator.next();
                    userPreference = (String)entry.getKey();
                    // clear up the user's preference
                    stmtDelete.setBigDecimal(1, userId);
                    stmtDelete.setString(2, userPreference);

                    stmtDelete.addBatch();

                    userPreferenceStatus = (Boolean)entry.getValue();
                    if (userPreferenceStatus.booleanValue()) {
                        // set the user's preferences in the database as necessary
                        stmtCreate.setBigDecimal(1, userId);
                        stmtCreate.setString(2, userPreference);

                        stmtCreate.addBatch();
                    }

                }
                // execute the prepared statements
                stmtDelete.executeBatch();
                stmtCreate.executeBatch();
            }
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            MemsvcContext.getLogger().print(Logger.ERROR, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            if (stmtDelete != null) {
                try { stmtDelete.close(); } catch (Exception ignore){}
            }

            if (stmtCreate != null) {
                try { stmtCreate.close(); } catch (Exception ignore){}
            }
        }
    }


    /**
     * set the Temporary password for a user.
     */
    static void setTempPassword(Connection conn, CataPrincipal caller, String userLogin, String tempPassword)
                        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException {
        PreparedStatement stmt = null;
        try {
            // Shares CREATE_TMP_PASSWD_SQL with createTempPassword, but takes the plain temporary
            // password from the caller instead of generating it.
            stmt = conn.prepareStatement(CREATE_TMP_PASSWD_SQL);
            int i = 1;
            Encrypt enc = MemsvcContext.getEncrypter();

            stmt.setString(i++, enc.encrypt(userLogin, tempPassword));
            stmt.setBigDecimal(i++, new BigDecimal(1));
            stmt.setBigDecimal(i++, ((ObjectKey)caller.getPersonKey()).getId());
            stmt.setString(i++, userLogin);

            // An update count of 0 means no user has this login.
            if (stmt.executeUpdate() == 0) {
                throw new CataNotFoundException("Could not find user " + userLogin);
            }
        } catch (SQLException sqle) {
            if (sqle.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Builds "update cata_user set col = ?, ... where cata_user_id = ?" from the whitelisted keys:
     * language and greeting give "set language = ?, greeting = ?  where cata_user_id = ?". Values
     * are bound as strings. Returns the update count, which updateUser uses to detect a missing
     * user. At least one key must match the whitelist.
     */
    private static int updateCataUserData(Connection conn, BigDecimal cataUserId, Map data) throws SQLException {
        StringBuffer buf = new StringBuffer("update cata_user set");
        Iterator iterator = data.entrySet().iterator();
        Map.Entry entry = null;
        String key;
        List list = new ArrayList();
        while (iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            key = (String)entry.getKey();
            if (userColumns4CataUserTable.contains(key.toUpperCase())) {
                buf.append(' ').append(key).append(" = ?,");
                list.add(entry.getValue());
            }
        }
        // Blanks out the trailing comma of the last assignment.
        buf.setCharAt(buf.length() - 1, ' ');
        buf.append(" where cata_user_id = ?");
        int len = list.size();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(buf.toString());
            Object value;
            int i = 0;
            for (i = 0; i < len; i++) {
                value = list.get(i);
                stmt.setString(i + 1, value == null ? null : value.toString());
            }
            // After the loop i equals len, so the id goes to the last parameter, len+1.
            stmt.setBigDecimal(i + 1, cataUserId);
            return stmt.executeUpdate();
        } finally {
            if (stmt != null) {
                try { stmt.close(); } catch (Exception ignore){}
            }
        }
    }


    /**
     * Update current number of users in the specified orgainzation
     * @param conn  the Connection to data source
     * @param orgId  the id of the organization whose number of users will be updated
     * @param flag  -1 to decrement, 1 to increment the current number of users
     */
    private static void updateCurrentNumOfUsersInOrg(Connection conn, BigDecimal orgId, int flag) throws SQLException {
        // The increment is done in SQL, so no read-modify-write happens in Java. flag is 1 or -1,
        // and an unknown org id updates nothing without error.
        String updateCurrentNumOfUsersSql = "update cata_org set current_number_of_users = current_number_of_users + ? where org_id = ?";
        PreparedStatement updstmt = null;
        try {
            updstmt = conn.prepareStatement(updateCurrentNumOfUsersSql);

            updstmt.setBigDecimal(1, new BigDecimal(flag));
            updstmt.setBigDecimal(2, orgId);
            updstmt.executeUpdate();
        } finally {
            try { updstmt.close(); } catch (Exception ignore){}
        }
    }


    private static void updatePerson(Connection conn, BigDecimal personId, Hashtable hash, BigDecimal callerId) throws SQLException {
        PreparedStatement stmt = null;
        try {
            // An empty hash is rejected with java.lang.SecurityException before any SQL is built.
            if ((hash == null) || (hash.size() == 0)) {
                throw new SecurityException("updatePerson(): hash could not be null or empty");
            }

            StringBuffer sqlBuf = new StringBuffer("update cata_person set ");
            Enumeration keys = hash.keys();
            UnsafeVector valueList = new UnsafeVector();

            while (keys.hasMoreElements()) {
                String key = (String)keys.nextElement();
                if (userColumns4CataPersonTable.contains(key.toUpperCase())) {
                    sqlBuf.append(key).append("=?,");
                    valueList.addElement(hash.get(key));
                }
            }
            // modified_date is set by the database date function, while modified_by and person_id
            // are bound after the data columns. Keys that fail the whitelist are dropped, and the
            // statement stays valid even when none remain.
            sqlBuf.append("modified_date=").append(MemsvcContext.getSQLFactory().getCurrentSystemDateFunction()).append(",modified_by=? where person_id=?");
            stmt = conn.prepareStatement(sqlBuf.toString());
            int i = 1;
            int len = valueList.size();
            for (i = 0; i < len; i++) {
                stmt.setObject(i + 1, valueList.elementAt(i));
            }
            // After the loop i equals len, so the caller id binds at len+1 and the person id at
            // len+2.
            stmt.setBigDecimal(++i, callerId);
            stmt.setBigDecimal(++i, personId);
            stmt.executeUpdate();
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Update the user's data
     *
     * @param conn      the Connection for the target data source
     * @param caller    the caller who updates this user
     * @param user      the user object who will be updated
     */
    static void updateUser(Connection conn, CataPrincipal caller, User user)
                    throws Exception {
        PreparedStatement stmt = null;

        try {
            // Order of work: validation, the cata_person update, the cata_user update,
            // organization counters, then synchronization of external service accounts.
            PersonKey personKey = user.getPersonKey();

            if (personKey == null) {
                throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.personKey"));
            }

            if (user.login == null) {
                throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.login"));
            }
            // Passing the person id skips all login checks for ids up to 100 and excludes the
            // user's own row from the prefix check.
            validateLogin(conn, user.login, ((ObjectKey)personKey).getId());

            OrganizationKey orgKey = getOrgKey(conn, user.org);
            if (orgKey == null) {
                throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.org"), new Object[] {user.org}));
            }

            // The update policy is checked against the organization named in the submitted user.
            if (!PolicyManager.checkUpdateUser(conn, caller, user.login, orgKey)) {
                throw new CataInsufficientPrivilegeException();
            }

            // This flag gates the fields only admins may change: user status, account status,
            // timeouts, password expiry, organization status and organization.
            boolean isEllaviaAdmin = CataSecurityManager.isEllaviaAdmin(conn, caller.getPersonKey());


            if (user.firstName == null) {
                throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.firstName"));
            }
            if (user.lastName == null) {
                throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.lastName"));
            }

            User dbUser = null;

            BigDecimal jobTypeId = null;
            BigDecimal companyTypeId = null;

            if (user.org == null) {
                throw new CataNullFieldException(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.null.user.org"));
            }
            BigDecimal orgId = ((ObjectKey)orgKey).getId();

            if (user.jobType != null) {
                jobTypeId = MemsvcContext.getJobTypeId(user.jobType);
                if (jobTypeId == null) {
                    throw new CataInvalidDataException(user.jobType + " is not a valid job type");
                }
            }

            if (user.companyType != null) {
                companyTypeId = MemsvcContext.getCompanyTypeId(user.companyType);
                if (companyTypeId == null) {
                    throw new CataInvalidDataException(user.companyType + " is not a valid company type");
                }
            }

            BigDecimal developmentTypeId = null;

            if (user.getDevelopmentType() != null) {
                developmentTypeId = MemsvcContext.getDevelopmentTypeId(user.getDevelopmentType());
                if (developmentTypeId == null) {
                    throw new CataInvalidDataException(user.getDevelopmentType() + " is not a valid development type");
                }
            }

            // Organization status is validated, and later written, only for admins.
            if (isEllaviaAdmin) {
                if (!isUserOrgStatusValid(user.orgStatus)) {
                    throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.orgStatus"), new Object[] { new Integer(user.orgStatus)}));
                }
            }

            // The type code must already be valid here; unlike createUser, no default is
            // substituted.
            if (!MemsvcContext.isUserTypeCodeValid(user.typeCode)) {
                throw new CataInvalidDataException(user.typeCode + " is not a valid user type code");
            }

            Hashtable hash = new Hashtable();

            // Login and both names are always written, while most other fields below are written
            // only when non-null.
            hash.put("usr_login", user.login);

            hash.put("person_first_name", user.firstName);
            hash.put("person_last_name", user.lastName);

            if (isEllaviaAdmin) {
                // The stored record is loaded only for admins and supplies the current user status
                // and account status to compare against.
                dbUser = findUser(conn, personKey);
                // A changed status must be a permitted transition: stored 0 to 1 is accepted,
                // while stored 1 to 0 is rejected with an invalid-status error.
                if (user.userStatus != dbUser.userStatus) {
                    if (canBeNextStatus(dbUser.userStatus, user.userStatus)) {
                        hash.put("user_status_id", String.valueOf(user.userStatus));
                    } else {
                        throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.userStatus"), new Object[] { new Integer(user.userStatus)}));
                    }
                }
            }
            if (user.address1 != null) {
                hash.put("addr1", user.address1);
            }
            if (user.address2 != null) {
                hash.put("addr2", user.address2);
            }
            if (user.city != null) {
                hash.put("city", user.city);
            }
            if (user.company != null) {
                hash.put("company_name", user.company);
            }
            if (user.country != null) {
                hash.put("country", user.country);
            }
            if (user.dateFormat != null) {
                hash.put("date_code", user.dateFormat);
            }

            if (user.description != null) {
                hash.put("descn", user.description);
            }
            if (user.email != null) {
                hash.put("email", user.email);
            }
            if (user.fax != null) {
                hash.put("fax", user.fax.getValue());
            }
            // Timeouts are written as strings and only by admins; negative values leave the
            // columns unchanged.
            if ((user.generalTimeout >= 0) && isEllaviaAdmin) {
                hash.put("general_timeout", String.valueOf(user.generalTimeout));
            }
            if ((user.idleTimeout >= 0) && isEllaviaAdmin) {
                hash.put("idle_timeout", String.valueOf(user.idleTimeout));
            }
            if (user.locale != null) {
                hash.put("locale_code", user.locale);
            }
            if (user.pager != null) {
                hash.put("pager", user.pager.getValue());
            }
            // The password changes only when one is supplied. It is encrypted with the submitted
            // login and clears the temporary-password flag.
            String pwd = user.getPassword();
            if (pwd != null) {
                hash.put("passwd", MemsvcContext.getEncrypter().encrypt(user.getLogin(), pwd));
                hash.put("is_tmp_passwd", Boolean.FALSE); // not a temporary password
            }
            if (user.getMiddleName() != null) {
                hash.put("person_middle_init", user.getMiddleName());
            }

            if ((user.pwdExpirationDate != null) && isEllaviaAdmin) {
                hash.put("pwd_exp_date", user.pwdExpirationDate);
            }
            if (user.phone != null) {
                hash.put("phone", user.phone.getValue());
            }
            if ((user.pwdExpirationInterval >= 0) && isEllaviaAdmin) {
                hash.put("pwd_exp_interval", String.valueOf(user.pwdExpirationInterval));
            }
            if (user.state != null) {
                hash.put("state", user.state);
            }

            // The account status string is turned into a disabled value; a name isStatusValid does
            // not know is rejected.
            if ((user.status != null) && isEllaviaAdmin) {

                if (user.status != dbUser.status) {
                    if (isStatusValid(user.status)) {
                        hash.put("disabled", getDisabledValue(user.status));
                    } else {
                        throw new CataInvalidDataException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.accountStatus"), new Object[] { user.status }));
                    }
                }
            }
            if (user.timeZone != null) {
                hash.put("time_zone_code", user.timeZone);
            }
            if (user.zip != null) {
                hash.put("zip", user.zip);
            }
            // A null or empty map leaves the stored answers untouched; otherwise exactly five
            // challenges are required.
            HashMap challengeResponses = convertToValidChallengeIdResponseMap(user.challengeResponseMap);
            if (challengeResponses != null) {
                Iterator iterator = challengeResponses.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String response = (String)entry.getValue();
                    if (response != null) {
                        hash.put("response" + entry.getKey(), response);
                    }
                }
            }

            if (user.getTitle() != null) {
                hash.put("title", user.getTitle());
            }
            if (user.challenge != null) {
                hash.put("challenge", user.challenge);
            }
            if (user.response != null) {
                hash.put("response", user.response);
            }
            // cata_person is updated first. A missing user is detected only afterwards, through
            // the cata_user update count.
            updatePerson(conn, (((ObjectKey)personKey).getId()), hash, (((ObjectKey)caller.getPersonKey()).getId()));

            //look if the user's organization has changed
            boolean hasOrgChanged = false;
            BigDecimal oldOrgId = null;

            // For admins, the submitted organization is compared with the one currently recorded
            // for the principal.
            if (isEllaviaAdmin) {
                // check for the org id
                oldOrgId = ((ObjectKey)MemsvcContext.getPrincipal(conn, user.getPersonKey()).getOrgKey()).getId();
                if (!orgId.equals(oldOrgId)) {
                    hasOrgChanged = true;
                }
            }
            // These keys are always written: a null type id or other null value is bound as SQL
            // null and overwrites the stored value.
            Map userData = new HashMap();

            userData.put("language", user.getLanguage());
            userData.put("job_type_id", jobTypeId);
            userData.put("company_type_id", companyTypeId);
            userData.put("greeting", user.getGreeting());
            userData.put("newsletter_subscriber", user.isNewsletterSubscriber() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("wants_updatenews", user.wantsUpdateNews() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("cata_user_login", user.getLogin());
            userData.put("offer_code", user.getOfferCode());
            userData.put("user_type_code", user.getTypeCode());
            userData.put("account_number", user.getAccountNumber());
            userData.put("newsletter1_subscriber", user.isNewsletter1Subscriber() ? BigDecimal.valueOf(1L) : BigDecimal.valueOf(0L));
            userData.put("dev_type_id", developmentTypeId);

            // Organization status is written only for admins, and org_id only when the
            // organization actually changed.
            if (isEllaviaAdmin) {
                userData.put("org_status_id", new BigDecimal(user.getOrganizationStatus()));
                if (hasOrgChanged) {
                    userData.put("org_id", orgId);
                }
            }


            int numEffectRows = 0;

            numEffectRows = updateCataUserData(conn, ((ObjectKey)user.getPersonKey()).getId(), userData);

            // Zero updated rows means the user id does not exist. By this point cata_person has
            // already been updated on this connection.
            if( numEffectRows == 0 ) {
                throw new CataNotFoundException("Could not find user with key " + personKey);
            }

            // Moving a user lowers the old organization's count by one and raises the new one's by
            // one.
            if (isEllaviaAdmin && hasOrgChanged) {
                // update the number of users in each old and new organization
                updateCurrentNumOfUsersInOrg(conn, oldOrgId, -1);
                updateCurrentNumOfUsersInOrg(conn, orgId, 1);
            }

            // Service logins come from getServiceIdList, so the configured class receives the
            // value its special-cased column holds.
            Hashtable serviceLoginList = getServiceIdList(conn, ((ObjectKey)user.getPersonKey()).getId());

            if (serviceLoginList != null) {
                // update the services which the user is associated with
                Hashtable registeredServices = MemsvcContext.getRegisteredServices();

                // Services without a registered manager are skipped.
                Enumeration e = serviceLoginList.keys();
                while (e.hasMoreElements()) {
                    BigDecimal serviceId = (BigDecimal)e.nextElement();
                    ServiceUserManager serviceUserManager = (ServiceUserManager)registeredServices.get(serviceId);

                    if (serviceUserManager != null) {
                        // there is a registered ServiceManager for this service, so we'll try to update the user there.
                        if ((user.email != null) && (serviceUserManager.getClass().getName().equals(OLD_DOCENT_USRMGR_CLASSNAME))) {
                            // update user's email address in the old Docent service
                            String updateServiceEmailSql = "update cata_service_user set usr_login = ?, modified_date = ?, modified_by = ? where service_id = ? and cata_user_id = ?";

                            // For the configured class, the e-mail address is the service login.
                            // The row is updated to the new address before the manager is called,
                            // and a failure here propagates instead of being marked for sync.
                            stmt = conn.prepareStatement(updateServiceEmailSql);
                            stmt.setString(1, user.email);
                            // The modification date comes from the JVM clock, not from the
                            // database date function used elsewhere.
                            stmt.setDate(2, new java.sql.Date(System.currentTimeMillis()));
                            stmt.setBigDecimal(3, ((ObjectKey)caller.getPersonKey()).getId());
                            stmt.setBigDecimal(4, serviceId);
                            stmt.setBigDecimal(5, ((ObjectKey)user.getPersonKey()).getId());
                            stmt.executeUpdate();

                            // user's email address is her login in the old Docent service, so update it
                            serviceUserManager.updateUser(caller, (String)serviceLoginList.get(serviceId), user);
                        } else {
                            // A failed update is logged and the account marked through
                            // ServiceAccountManager.markForSynch, so one service's failure does
                            // not abort the user update.
                            try {
                                serviceUserManager.updateUser(caller, (String)serviceLoginList.get(serviceId), user);
                            } catch (Exception e1) {
                                String serviceName = serviceUserManager.getName();
                                MemsvcContext.getLogger().print(Logger.ERROR, e1);
                                MemsvcContext.getLogger().error(new StringBuffer("Could not update ").append(serviceName).append(" account for user '").append(user.getLogin()).append('\'').toString());
                                // mark for later synch manually
                                ServiceAccountManager.markForSynch(serviceName, user.getPersonKey());
                            }
                        }
                    }
                } // end of while

            } // end of if
        } catch (SQLException sqle) {
            // Same classification as createUser: serialization failures become
            // TXSerializedAccessException and duplicate keys become a duplicate-login error. Other
            // exception types propagate unchanged.
            int errorCode = sqle.getErrorCode();
            if (errorCode == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE) {
                throw new TXSerializedAccessException();
            } else if ( (errorCode == MemsvcContext.SQL_EXCEPTION_DUPLICATE) ||
                        (sqle.getClass().getName().equals("com.ibm.ejs.cm.portability.DuplicateKeyException")) ) {
                throw new CataDuplicateException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.user.login"), new Object[] { user.getLogin() }), "login");
            }
            MemsvcContext.getLogger().print(Logger.DEBUG, sqle);
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { stmt.close(); } catch (Exception ignore){}
        }
    }


    /**
     * Validate the login
     * @param conn   the Connection to the data source
     * @param login  the login to validate
     * @param personId  the person id of the user or null when we don't know the person id
     */
    private static void validateLogin(Connection conn, String login, BigDecimal personId) throws CataSecurityException {
        // Ids up to and including 100 skip every check: 100 skips, 101 is checked.
        if ((personId != null) && (personId.compareTo(BigDecimal.valueOf(100L)) <= 0)){
            // we won't check for the following for the predefined users (user id <= 100)
            return;
        }

        // The login must be non-null; its length decides how long the prefix used below is.
        int len = login.length();
        try {
            // Format rules live in Validator.validateLogin. Its IllegalArgumentException is
            // converted to CataInvalidDataException with the same message.
            Validator.validateLogin(login);
        } catch (IllegalArgumentException e) {
            throw new CataInvalidDataException(e.getMessage());
        }

        PreparedStatement stmt = null;
        ResultSet rset = null;
        // A login that exactly matches a row in cata_reserved_login is rejected as a duplicate.
        String reservedLoginSql = "select usr_login from cata_reserved_login where usr_login = ?";

        // check for reserved login
        try {
            stmt = conn.prepareStatement(reservedLoginSql);
            stmt.setString(1, login);

            rset = stmt.executeQuery();

            if (rset.next()) {
                // login is reserved
                throw new CataDuplicateException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.duplicate.user.login"), new Object[] { login }), "login");
            }
        } catch (SQLException e) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {e}), e);
        } finally {
            try { rset.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }

        // check for the first 8 characters
        rset = null;
        stmt = null;

        // Logins conflict when their first eight characters match. johnsmith99 becomes johnsmit
        // and clashes with an existing johnsmith, while a short login such as jdoe clashes only
        // with an existing login that is exactly jdoe.
        String firstEightChars = null;
        if (len > 7) {
            firstEightChars = login.substring(0, 8);
        } else {
            firstEightChars = login;
        }

        String personIdExistSql = "select usr_login from cata_person where substr(usr_login, 1, 8) = ?";
        String userPersonIdExistSql = "select usr_login from cata_person where substr(usr_login, 1, 8) = ? and person_id != ?";
        // this is a new user or updated user whose login has been changed
        try {
        	// A new user is compared with every person. An existing user's own row is excluded, so
        	// keeping the same login does not clash with itself.
        	if (personId == null) {
        		// a new user
        		stmt = conn.prepareStatement(personIdExistSql);
        		stmt.setString(1, firstEightChars);
        	} else {
        		// an existing user
        		stmt = conn.prepareStatement(userPersonIdExistSql);
        		stmt.setString(1, firstEightChars);
        		stmt.setBigDecimal(2, personId);
        	}
            
            rset = stmt.executeQuery();

            if (rset.next()) {
                // The prefix clash uses its own message key, memsvc.err.duplicate.user.login.1,
                // from the MemsvcContext bundle rather than the reserved-login message.
                throw new CataDuplicateException(MessageFormat.format(MemsvcContext.getErrMsgBundle().getString("memsvc.err.duplicate.user.login.1"), new Object[] { login }), "login");
            }
        } catch (SQLException sqle) {
            throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), new Object[] {sqle}), sqle);
        } finally {
            try { rset.close(); } catch (Exception ignore){}
            try { stmt.close(); } catch (Exception ignore){}
        }
    }
}
