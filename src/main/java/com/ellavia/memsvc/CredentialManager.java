package com.ellavia.memsvc;

/**
 * Reserved for managing users' credentials; the factories do not offer one yet.
 */
public interface CredentialManager {
}
