/*
 * Holds one resource as a serializable value. Parent key, own key, organization and name are set
 * only by the constructor and have no setters, so a Resource object cannot be moved or renamed.
 * Description, type, service name, service id and the enabled flag can be changed.
 */
package com.ellavia.memsvc;

import java.io.Serializable;

/**
 * A protected resource: its place in the resource tree (parent key, own key), owning
 * organization, name, description, type, the infrastructure service it stands for, and whether
 * it is enabled. A new Resource is enabled.
 */
public class Resource implements Serializable {

    private static final long serialVersionUID = 3097345517296350731L;

    /**
     * Links this resource to its parent in the tree; for a root this may be a key with a null id.
     */
    private ResourceKey parentKey;
    private ResourceKey key;
    private OrganizationKey orgKey;
    private String name;
    private String description;
    private String type;
    private String infraServiceName;
    /**
     * The service name and id are separate strings, both null until their setters run.
     */
    private String infraServiceId;
    private boolean enabled = true;

    public Resource(ResourceKey parentKey, ResourceKey key, OrganizationKey orgKey, String name) {
        this.parentKey = parentKey;
        this.key = key;
        this.orgKey = orgKey;
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getInfraServiceId() {
        return infraServiceId;
    }

    public String getInfraServiceName() {
        return infraServiceName;
    }

    public ResourceKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public OrganizationKey getOrgKey() {
        return orgKey;
    }

    public ResourceKey getParentKey() {
        return parentKey;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInfraServiceId(String infraServiceId) {
        this.infraServiceId = infraServiceId;
    }

    public void setInfraServiceName(String infraServiceName) {
        this.infraServiceName = infraServiceName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints name(key,parent=parentKey), e.g. reports(7,parent=1); for a root whose parent key has
     * a null id this gives parent=null.
     */
    public String toString() {
        return name + "(" + key + ",parent=" + parentKey + ")";
    }
}
