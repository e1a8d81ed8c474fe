package com.ellavia.memsvc;

import java.io.Serializable;

/**
 * One row of a resource's access control list: the group, the user (null when the entry is for
 * the whole group), the privileges and the entry's status.
 */
public class CataAclEntry implements Serializable {

    private static final long serialVersionUID = -3385320917436172208L;

    private GroupKey groupKey;
    private PersonKey personKey;
    private String privileges;
    private String status;

    public CataAclEntry(GroupKey groupKey, PersonKey personKey, String privileges, String status) {
        this.groupKey = groupKey;
        this.personKey = personKey;
        this.privileges = privileges;
        this.status = status;
    }

    public String toString() {
        return "group=" + groupKey + ",person=" + personKey + ",privileges=" + privileges
            + ",status=" + status;
    }
}
