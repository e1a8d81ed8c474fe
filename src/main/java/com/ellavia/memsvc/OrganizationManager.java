package com.ellavia.memsvc;

/**
 * Reserved for managing an organization's own profile and users; the factories do not offer one
 * yet.
 */
public interface OrganizationManager {
}
