package com.ellavia.memsvc;

/**
 * Reserved for inviting users to register and activating their accounts; the factories do not
 * offer one yet.
 */
public interface InvitationManager {
}
