/*
 * Adds to the generic browser one call that returns the groups as a raw List.
 */
package com.ellavia.memsvc;

import java.util.List;

/**
 * Browses groups.
 */
public interface GroupBrowser extends ObjectBrowser {

    public List getGroupList() throws CataInsufficientPrivilegeException, CataSecurityException;
}
