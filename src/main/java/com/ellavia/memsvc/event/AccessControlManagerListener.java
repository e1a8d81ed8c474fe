package com.ellavia.memsvc.event;

import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;

import java.util.Properties;

/**
 * Told by the access control manager after a user was added to or removed from a group. A
 * listener is named by the <code>class</code> key of a properties file in
 * callback/AccessControlManager under the configuration directory; it needs a public no-argument
 * constructor, and init() gets the whole file.
 */
public interface AccessControlManagerListener {

    public void init(Properties props);

    public void principalAddedToGroup(PersonKey person, GroupKey group);

    public void principalRemovedFromGroup(PersonKey person, GroupKey group);
}
