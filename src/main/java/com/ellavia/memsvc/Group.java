/*
 * Holds a group as a serializable value. The key is fixed by the constructor and has no setter,
 * while organization, name, description and type can be changed at any time.
 */
package com.ellavia.memsvc;

import java.io.Serializable;

/**
 * A group of users within an organization: its key, organization, name, description and type.
 */
public class Group implements Serializable {

    private static final long serialVersionUID = 6651374418836254230L;

    private GroupKey key;
    private OrganizationKey orgKey;
    private String name;
    private String description;
    private String type;

    /**
     * Leaves name, organization, description and type null, so toString prints null(key,org=null)
     * until they are set.
     */
    public Group(GroupKey key) {
        this.key = key;
    }

    /**
     * The type is not given here; set it with setType.
     */
    public Group(GroupKey key, OrganizationKey orgKey, String name, String description) {
        this.key = key;
        this.orgKey = orgKey;
        this.name = name;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public GroupKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public OrganizationKey getOrgKey() {
        return orgKey;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgKey(OrganizationKey orgKey) {
        this.orgKey = orgKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints name(key,org=orgKey), e.g. admins(12,org=3); each key prints its id through
     * ObjectKey.toString.
     */
    public String toString() {
        return name + "(" + key + ",org=" + orgKey + ")";
    }
}
