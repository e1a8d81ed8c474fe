package com.ellavia.memsvc.event;

import com.ellavia.memsvc.User;

import java.util.Properties;

/**
 * Told by the user manager after a user was created, updated or deleted, once the change is
 * committed. A listener is named by the <code>class</code> key of a properties file in
 * callback/UserManager under the configuration directory; it needs a public no-argument
 * constructor, and init() gets the whole file.
 */
public interface UserManagerListener {

    public void init(Properties props);

    public void userCreated(User user);

    public void userUpdated(User oldUser, User newUser);

    public void userDeleted(User user);
}
