package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupBrowser;
import com.ellavia.memsvc.OrganizationBrowser;
import com.ellavia.memsvc.ResourceBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserBrowser;
import com.ellavia.memsvc.UserManager;

/**
 * SecurityContext implementation. Managers and browsers are created
 * lazily through a shared HDSMembershipServicesFactory.
 *
 */

class HDSSecurityContext implements SecurityContext {

    private static final long serialVersionUID = 1977927480502323030L;

    /**
     * A single factory is shared by every context. Static fields are never serialized, so
     * transient has no effect here.
     */
    private static transient volatile HDSMembershipServicesFactory factory = null;

    private CataPrincipal principal;
    private Object data;
    /**
     * These are not kept across serialization. Each getter recreates its manager or browser on
     * first use while the field is null.
     */
    private transient volatile AuthorizationManager azMgr;
    private transient volatile AccessControlManager acMgr;
    private transient volatile UserManager usrMgr;
    private transient volatile UserBrowser usrBrowser;
    private transient volatile OrganizationBrowser orgBrowser;
    private transient volatile ResourceBrowser resBrowser;
    private transient volatile GroupBrowser groupBrowser;

    /**
     * Create an instance of HDSSecurityContext
     *
     */

    HDSSecurityContext(CataPrincipal principal) {
        this.principal = principal;
    }

    /**
     * Get an instance of AccessControlManager
     * @return An instance of AccessControlManager
     * @see com.ellavia.memsvc.AccessControlManager
     */

    public AccessControlManager getAccessControlManager()
            throws CataSecurityException {
        // Double-checked locking on this context yields one manager per context. If creation
        // fails, the field stays null and the next call tries again.
        if (acMgr == null) {
            synchronized (this) {
                if (acMgr == null) {
                    try {
                        // The manager is bound to this context, not to the caller.
                        acMgr = getFactory().getAccessControlManager(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of AccessControlManager, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return acMgr;
    }

    /**
     * Get an instance of AuthorizationManager
     * @return An instance of AuthorizationManager
     * @see com.ellavia.memsvc.AuthorizationManager
     */

    public AuthorizationManager getAuthorizationManager()
            throws CataSecurityException {
        if (azMgr == null) {
            synchronized (this) {
                if (azMgr == null) {
                    try {
                        azMgr = getFactory().getAuthorizationManager(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of AuthorizationManager, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return azMgr;
    }

    /**
     * Get Data object associated with the context
     * @return Data object associated with the context
     */

    public Object getData() {
        return data;
    }

    /**
     * Get instance of HDSMembershipServicesFactory
     * @return Instance of HDSMembershipServicesFactory
     */

    private static HDSMembershipServicesFactory getFactory() throws Exception {
        // Locks the same Class object that the factory constructor synchronizes on. Java monitors
        // are reentrant, so the nested lock in that constructor does not block.
        if (factory == null) {
            synchronized ((factoryClass != null) ? factoryClass :
                    (factoryClass = classForName(
                    "com.ellavia.memsvc.impl.HDSMembershipServicesFactory"))) {
                // Constructing the factory runs its one-time init() if it has not succeeded yet.
                // Any failure surfaces as the CataSecurityException thrown by the calling getter.
                if (factory == null)
                    factory = new HDSMembershipServicesFactory();
            }
        }
        return factory;
    }

    /**
     * Get an instance of GroupBrowser
     * @return An instance of GroupBrowser
     * @see com.ellavia.memsvc.GroupBrowser
     */

    public GroupBrowser getGroupBrowser() throws CataSecurityException {
        // Same lazy pattern as getAccessControlManager: one browser per context, retried after a
        // failure.
        if (groupBrowser == null) {
            synchronized (this) {
                if (groupBrowser == null) {
                    try {
                        groupBrowser = getFactory().getGroupBrowser(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of GroupBrowser, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return groupBrowser;
    }

    /**
     * Get an instance of OrganizationBrowser
     * @return An instance of OrganizationBrowser
     * @see com.ellavia.memsvc.OrganizationBrowser
     */

    public OrganizationBrowser getOrganizationBrowser()
            throws CataSecurityException {
        if (orgBrowser == null) {
            synchronized (this) {
                if (orgBrowser == null) {
                    try {
                        orgBrowser = getFactory().getOrganizationBrowser(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of OrganizationBrowser, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return orgBrowser;
    }

    /**
     * Get CataPrincipal (or CataUser) object associated with the context
     * @return CataPrincipal object associated with the context
     */

    public CataPrincipal getPrincipal() {
        return principal;
    }

    /**
     * Get an instance of ResourceBrowser
     * @return An instance of ResourceBrowser
     * @see com.ellavia.memsvc.ResourceBrowser
     */

    public ResourceBrowser getResourceBrowser() throws CataSecurityException {
        if (resBrowser == null) {
            synchronized (this) {
                if (resBrowser == null) {
                    try {
                        resBrowser = getFactory().getResourceBrowser(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of ResourceBrowser, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return resBrowser;
    }

    /**
     * Get an instance of UserBrowser
     * @return An instance of UserBrowser
     * @see com.ellavia.memsvc.UserBrowser
     */

    public UserBrowser getUserBrowser() throws CataSecurityException {
        if (usrBrowser == null) {
            synchronized (this) {
                if (usrBrowser == null) {
                    try {
                        usrBrowser = getFactory().getUserBrowser(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of UserBrowser, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return usrBrowser;
    }

    /**
     * Get an instance of UserManager
     * @return An instance of UserManager
     * @see com.ellavia.memsvc.UserManager
     */

    public UserManager getUserManager() throws CataSecurityException {
        if (usrMgr == null) {
            synchronized (this) {
                if (usrMgr == null) {
                    try {
                        usrMgr = getFactory().getUserManager(this);
                    } catch (Exception e) {
                        throw new CataSecurityException(
                            "Could not create a new instance of UserManager, "
                            + "see the nested exception for more details", e);
                    }
                }
            }
        }
        return usrMgr;
    }

    /**
     * Set Data object associated with the context
     * @param data  Data object to be associated with the context
     */

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Get a String representation of this object
     * @return A String representation of this object
     */

    public String toString() {
        // Only the principal and data appear; lazily built managers are left out.
        return new StringBuffer(getClass().getName()).append("(")
            .append("principal=").append(principal)
            .append(",data=").append(data)
            .append(")").toString();
    }

    static Class factoryClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so getFactory needs no
     * catch clause.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
