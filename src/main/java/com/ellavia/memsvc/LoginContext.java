package com.ellavia.memsvc;

/**
 * An authentication manager that also logs users in with login and password and logs sessions
 * out.
 */
public interface LoginContext extends AuthenticationManager {

    public SecurityContext login(String loginName, String password)
        throws CataSecurityException;

    public void logout(String signature)
        throws CataInsufficientPrivilegeException, CataSecurityException;
}
