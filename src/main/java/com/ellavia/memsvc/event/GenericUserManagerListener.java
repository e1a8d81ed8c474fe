package com.ellavia.memsvc.event;

import com.ellavia.memsvc.User;

/**
 * Base for user manager listeners that do not care about deleted users.
 */
public abstract class GenericUserManagerListener implements UserManagerListener {

    /**
     * Does nothing.
     */
    public void userDeleted(User user) {
    }
}
