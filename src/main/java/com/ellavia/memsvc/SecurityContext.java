package com.ellavia.memsvc;

import java.io.Serializable;

/**
 * What a caller holds after authentication: the caller's principal, the managers and browsers
 * that act on the caller's behalf, and one object of the caller's own. It travels by value to
 * remote clients.
 */
public interface SecurityContext extends Serializable {

    public AccessControlManager getAccessControlManager() throws CataSecurityException;

    public AuthorizationManager getAuthorizationManager() throws CataSecurityException;

    public Object getData();

    public GroupBrowser getGroupBrowser() throws CataSecurityException;

    public OrganizationBrowser getOrganizationBrowser() throws CataSecurityException;

    public CataPrincipal getPrincipal();

    public ResourceBrowser getResourceBrowser() throws CataSecurityException;

    public UserBrowser getUserBrowser() throws CataSecurityException;

    public UserManager getUserManager() throws CataSecurityException;

    public void setData(Object data);
}
