/*
 * Serves login and session lookups on top of the local authentication manager. The constructor
 * turns a signature into a UserSession once and stores it. Later lookups by signature, and logout,
 * send that stored session's principal to authMgr as the acting principal. getSecurityContext and
 * the request-based lookup both end in the signature lookup. login, and building a session
 * straight from a principal, do not use the stored session.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.LoginContext;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.util.ServletUtil;

import javax.servlet.http.HttpServletRequest;

public class HDSLocalAuthenticationManager implements LoginContext {

    private UserSession usrSess;
    private LocalAuthenticationManager authMgr;

    HDSLocalAuthenticationManager(String signature) throws Exception {
        if  ( signature == null ) {
            throw new NullPointerException("Signature could not be null");
        }
        
        authMgr = LocalAuthenticationManager.getInstance();
        // The stored session set here becomes the acting identity for getUserSession(String) and
        // logout.
        this.usrSess = authMgr.getUserSession(signature);
    }

	
    public
    SecurityContext
        getSecurityContext(
        String signature
        ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
	return getUserSession(signature);
    }

    public
    SecurityContext
        getSecurityContext(
        HttpServletRequest request
        ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
	return getUserSession(request);
    }

    public UserSession getUserSession() {
        return usrSess;
    }

    public
    UserSession
        getUserSession(
        CataPrincipal principal
        ) throws 
	CataInsufficientPrivilegeException,
    CataSecurityException
        {
        if (principal == null) {
            throw new NullPointerException("principal could not be null");
        }

        // Builds a new session locally from the given principal, without a call to authMgr.
        return new CataUserSession(principal);
    }

    public
    UserSession
        getUserSession(
        String signature
        ) throws
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
           return authMgr.getUserSession(
			((SecurityContext)usrSess).getPrincipal(),
			signature);
    }


    public
    UserSession
        getUserSession(
        HttpServletRequest request
        ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
        // The login value read from the request is used as the signature for the lookup.
        String signature = ServletUtil.getUserLogin(request);
        return getUserSession(signature);
    }

    public
    SecurityContext
        login(
        String loginName, String password
        ) throws 
	CataSecurityException
    {
        return authMgr.login(loginName, password);
    }

    public
    void logout(
        String signature
        ) throws 
	CataInsufficientPrivilegeException,
	CataSecurityException
    {
	    authMgr.logout(((SecurityContext)usrSess).getPrincipal(), signature);
    }
}
