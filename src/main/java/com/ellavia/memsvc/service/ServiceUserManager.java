package com.ellavia.memsvc.service;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.User;

import java.util.Properties;

/**
 * Keeps a user's account in an outside service in step with the membership services. One
 * instance is registered per service named in services.properties: it gets the service's name,
 * the internal properties given there (gaRoleCatId, gaRoleId) and then init() with the service's
 * own properties file.
 * <p>
 * A service that has roles maps group names to its role names in the role map; adding a user
 * to such a group grants the role, removing the user revokes it. Without a role map no role is
 * granted or revoked.
 */
public abstract class ServiceUserManager {

    private String name;

    /**
     * The internal properties from services.properties, or null when none were given.
     */
    protected Properties internalProperties;

    /**
     * Group name to the service's role name; null when the service has no roles.
     */
    protected Properties roleMap;

    public ServiceUserManager() {
    }

    /**
     * Creates the user's account in the service and returns the login used there.
     */
    public abstract String createUser(CataPrincipal admin, String login, String password, User user)
        throws Exception;

    public abstract void deleteUser(CataPrincipal admin, String login) throws Exception;

    public abstract void updateUser(CataPrincipal admin, String login, User user) throws Exception;

    /**
     * The rules for the passwords generated for the service's accounts; null for the default.
     */
    public abstract PasswordPolicy getPasswordPolicy();

    /**
     * Called once with the service's properties file, after the name and internal properties are
     * set.
     */
    public abstract void init(Properties props) throws Exception;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInternalProperties(Properties props) {
        internalProperties = props;
    }

    public Properties getRoleMap() {
        return roleMap;
    }

    /**
     * Grants a role of the service to one of its logins. Only a service with a role map is asked
     * to; such a service overrides this.
     */
    public void grantRoleToUser(String role, String login) throws Exception {
        throw new UnsupportedOperationException("Service " + name + " has no roles");
    }

    /**
     * Revokes a role of the service from one of its logins. Only a service with a role map is
     * asked to; such a service overrides this.
     */
    public void revokeRoleFromUser(String role, String login) throws Exception {
        throw new UnsupportedOperationException("Service " + name + " has no roles");
    }
}
