/*
 * Adds to the generic browser one call that returns the organizations as a raw List.
 */
package com.ellavia.memsvc;

import java.util.List;

/**
 * Browses organizations.
 */
public interface OrganizationBrowser extends ObjectBrowser {

    public List getOrganizationList()
        throws CataInsufficientPrivilegeException, CataSecurityException;
}
