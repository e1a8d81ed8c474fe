/*
 * Adds to the generic browser one call that returns the resources as a raw List.
 */
package com.ellavia.memsvc;

import java.util.List;

/**
 * Browses resources.
 */
public interface ResourceBrowser extends ObjectBrowser {

    public List getResourceList() throws CataInsufficientPrivilegeException, CataSecurityException;
}
