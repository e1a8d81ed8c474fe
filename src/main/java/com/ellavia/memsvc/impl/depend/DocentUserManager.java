package com.ellavia.memsvc.impl.depend;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.docent.DocentSession;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.service.PasswordPolicy;
import com.ellavia.memsvc.service.ServiceUserManager;

import java.util.Properties;

/**
 * The service user manager of the Docent learning server (the DOCENT service of
 * services.properties). It creates a member's Docent account with Docent's registration request
 * and changes it with the update request, both through DocentSession. The Docent login is the
 * member's DOCENT service login, which Docent keeps as the account's email (UserManagerImpl
 * treats this class as the old Docent service, whose login is the email address). The passwords
 * follow the policy of svcDOCENT.properties.
 */
public class DocentUserManager extends ServiceUserManager {

    private PasswordPolicy pwdPolicy = null;

    public DocentUserManager() {
    }

    /**
     * Registers the account in Docent.
     *
     * @return the login, unchanged
     */
    public String createUser(CataPrincipal admin, String login, String password, User user)
    throws Exception {
        DocentSession.registerL(valueOf(user.getFirstName()), valueOf(user.getLastName()), login, password);
        return login;
    }

    /**
     * Docent has no request to remove an account, so the account stays in Docent. (UserManagerImpl
     * passes this service the password, not the login.)
     */
    public void deleteUser(CataPrincipal admin, String login) throws Exception {
    }

    public PasswordPolicy getPasswordPolicy() {
        return pwdPolicy;
    }

    /**
     * Builds the password policy from passwordChars, minPasswordLength and maxPasswordLength,
     * which are required: UserManagerImpl cuts the passwords of this service to the maximum
     * length.
     */
    public void init(Properties props) throws Exception {
        String chars = props.getProperty("passwordChars");
        int min = -1, max = -1;
        try {
            min = Integer.parseInt(props.getProperty("minPasswordLength"));
            max = Integer.parseInt(props.getProperty("maxPasswordLength"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (chars == null || chars.length() == 0 || min < 0 || max < 0 || min > max) {
            throw new CataSecurityException("Invalid value for password policy");
        }
        pwdPolicy = new PasswordPolicy(min, max, chars);
    }

    /**
     * Logs in to Docent with the member's DOCENT login and password as stored, and sends the
     * member's names and email; the email becomes the Docent login, as UserManagerImpl makes it
     * the service login when the email changes (without an email the login stays). The second
     * argument is not used: UserManagerImpl passes this service the password, ServiceAccountManager
     * the login. The stored pair is read on a connection of its own, so it is the one of the last
     * commit.
     */
    public void updateUser(CataPrincipal admin, String login, User user) throws Exception {
        String[] loginPassword = MemsvcContext.getSystemSecurityContext().getUserManager()
            .getServiceLoginPasswordPair(user.getPersonKey(), getName());
        if (loginPassword == null) {
            throw new CataSecurityException("No " + getName() + " account for user " + user.getLogin());
        }
        String newLogin = user.getEmail() != null ? user.getEmail() : loginPassword[0];
        DocentSession.updateL(loginPassword[0], loginPassword[1], valueOf(user.getFirstName()),
                              valueOf(user.getLastName()), newLogin, loginPassword[1], null);
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }
}
