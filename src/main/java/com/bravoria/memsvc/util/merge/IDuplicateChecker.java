package com.bravoria.memsvc.util.merge;

/**
 * Checks a new login and email against the members of another user base before a user is
 * created. Implementations are named by <code>memsvc.dupChecker</code> in cata-sec.properties
 * or by the <code>checker</code> init-param of DuplicateCheckerServlet, and need a public
 * no-argument constructor.
 */
public interface IDuplicateChecker {

    /**
     * @param loginID the login of the new user
     * @param email the email of the new user
     * @return 1 if the login is unknown; 2 if it exists with the same email;
     *         3 if it exists with a different email
     * @throws Exception if the check cannot be made
     */
    int check(String loginID, String email) throws Exception;
}
