package com.ellavia.memsvc;

import javax.servlet.http.HttpServletRequest;

/**
 * Hands out security contexts and user sessions: for a session signature, for the login of an
 * HTTP request, for a principal, or the session the manager was made with.
 */
public interface AuthenticationManager {

    public SecurityContext getSecurityContext(HttpServletRequest request)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public SecurityContext getSecurityContext(String signature)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public UserSession getUserSession();

    public UserSession getUserSession(CataPrincipal principal)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public UserSession getUserSession(HttpServletRequest request)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public UserSession getUserSession(String signature)
        throws CataInsufficientPrivilegeException, CataSecurityException;
}
