package com.ellavia.memsvc;

/**
 * The security context of a logged-in user's session.
 */
public interface UserSession extends SecurityContext {
}
