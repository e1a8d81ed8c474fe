package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.AuthenticationManager;
import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CredentialManager;
import com.ellavia.memsvc.GroupBrowser;
import com.ellavia.memsvc.InvitationManager;
import com.ellavia.memsvc.LoginContext;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.ObjectBrowser;
import com.ellavia.memsvc.OrganizationBrowser;
import com.ellavia.memsvc.OrganizationManager;
import com.ellavia.memsvc.ResourceBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserBrowser;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;
import com.ellavia.memsvc.impl.util.Misc;
import com.ellavia.memsvc.util.BrowserFilter;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * MembershipServicesFactory implementation
 *
 */

public class HDSMembershipServicesFactory extends MembershipServicesFactory {

    /**
     * Set only after init() returns normally. If init() throws, the flag stays false and the next
     * construction runs init() again.
     */
    private static volatile boolean inited = false;

    /**
     * The first construction per class loader runs init(), guarded by double-checked locking on
     * the class object. Later constructions skip it.
     */
    public HDSMembershipServicesFactory() throws Exception {
        if (!inited)
            synchronized (HDSMembershipServicesFactory.class) {
                if (!inited) {
                    init();
                    inited = true;
                }
            }
    }

    /**
     * Get instance of AccessControlManager
     * @return An instance of AccessControlManager
     */

    public AccessControlManager getAccessControlManager(final SecurityContext ctx)
            throws Exception {
        // Runtime type 1 selects the HDSLocal implementation. Any other value selects the
        // non-local one. Every factory method below makes the same choice.
        if (MemsvcContext.getRuntimeType() == 1)
            return new HDSLocalAccessControlManager(ctx);
        else
            return new HDSAccessControlManager(ctx);
    }

    public AccessControlManager getAccessControlManager(final UserSession session)
            throws Exception {
        // The cast selects the SecurityContext overload. Without it, this call would resolve to
        // this same method and recurse without end.
        return getAccessControlManager((SecurityContext) session);
    }

    /**
     * Get instance of AuthenticationManager
     * @param Name of the authentication module to be used
     * @return An instance of AuthenticationManager
     */

    public AuthenticationManager getAuthenticationManager(String name)
            throws Exception {
        if (MemsvcContext.getRuntimeType() == 1)
            return new HDSLocalAuthenticationManager(name);
        else
            return new HDSAuthenticationManager(name);
    }

    /**
     * Get instance of AuthorizationManager
     * @return An instance of AuthorizationManager
     */

    public AuthorizationManager getAuthorizationManager(final SecurityContext ctx)
            throws Exception {
        if (MemsvcContext.getRuntimeType() == 1)
            return new HDSLocalAuthorizationManager(ctx);
        else
            return new HDSAuthorizationManager(ctx);
    }

    public AuthorizationManager getAuthorizationManager(final UserSession session)
            throws Exception {
        return getAuthorizationManager((SecurityContext) session);
    }

    /**
     * Get instance of CredentialManager
     * @return null, no CredentialManager is provided
     */

    public CredentialManager getCredentialManager(final UserSession session) throws Exception {
        // Callers must handle null. This factory never supplies a CredentialManager.
        return null;
    }

    /**
     * Get instance of ObjectBrowser for browsing groups
     * @return An instance of ObjectBrowser for browsing groups
     */

    public GroupBrowser getGroupBrowser(final SecurityContext ctx)
            throws Exception {
        // The browser is built first, and its IObjectBrowser is attached afterwards. With runtime
        // type 1 every browser gets the instance from LocalObjectBrowser.getInstance(). Otherwise
        // each browser gets its own new RemoteObjectBrowser.
        HDSGroupBrowser b = new HDSGroupBrowser(ctx);
        ((GenericObjectBrowser)b).setIObjectBrowser((MemsvcContext.getRuntimeType() == 1)?
                LocalObjectBrowser.getInstance():
                new RemoteObjectBrowser()
        );
        return b;
    }

    /**
     * Get instance of InvitationManager
     * @return null, no InvitationManager is provided
     */

    public InvitationManager getInvitationManager(final UserSession session) throws Exception {
        return null;
    }

    /**
     * Get instance of LoginContext
     * @return An instance of LoginContext
     */

    public LoginContext getLoginContext(String name) throws Exception {
        // Returns the same classes as getAuthenticationManager, so each of them serves as both
        // AuthenticationManager and LoginContext.
        if (MemsvcContext.getRuntimeType() == 1)
            return new HDSLocalAuthenticationManager(name);
        else 
            return new HDSAuthenticationManager(name);
    }

    /**
     * Get instance of ObjectBrowser for browsing organizations
     * @return An instance of ObjectBrowser for browsing organizations
     */

    public OrganizationBrowser getOrganizationBrowser(final SecurityContext ctx)
            throws Exception {
        HDSOrganizationBrowser b = new HDSOrganizationBrowser(ctx);
        ((GenericObjectBrowser)b).setIObjectBrowser((MemsvcContext.getRuntimeType() == 1)?
                LocalObjectBrowser.getInstance():
                new RemoteObjectBrowser()
        );
        return b;
    }

    /**
     * Starts from the default browser and then overrides its fields, filter, orders and step. The
     * default step of 50 is replaced by the caller's value.
     */
    public OrganizationBrowser getOrganizationBrowser(final UserSession session,
            final Set selectedFields, final BrowserFilter filters, final List orders,
            final int step)
            throws Exception {
        OrganizationBrowser b = getOrganizationBrowser(session);
        ((ObjectBrowser)b).setSelectedFields(selectedFields);
        ((ObjectBrowser)b).setFilter(filters);
        ((ObjectBrowser)b).setSortingOrders(orders);
        ((ObjectBrowser)b).setStep(step);
        return b;
    }

    /**
     * Get instance of OrganizationManager
     * @return null, no OrganizationManager is provided
     */

    public OrganizationManager getOrganizationManager(final UserSession session) throws Exception {
        return null;
    }

    /**
     * Get instance of ObjectBrowser for browsing resources
     * @return An instance of ObjectBrowser for browsing resources
     */

    public ResourceBrowser getResourceBrowser(final SecurityContext ctx)
            throws Exception {
        HDSResourceBrowser b = new HDSResourceBrowser(ctx);
        ((GenericObjectBrowser)b).setIObjectBrowser((MemsvcContext.getRuntimeType() == 1)?
                LocalObjectBrowser.getInstance():
                new RemoteObjectBrowser()
        );
        return b;
    }

    /**
     * Get instance of ObjectBrowser for browsing users
     * @return An instance of ObjectBrowser for browsing users
     */

    public UserBrowser getUserBrowser(final SecurityContext ctx)
            throws Exception {
        HDSUserBrowser b = new HDSUserBrowser(ctx);
        ((GenericObjectBrowser)b).setIObjectBrowser((MemsvcContext.getRuntimeType() == 1)?
                LocalObjectBrowser.getInstance():
                new RemoteObjectBrowser()
        );
        return b;
    }

    public UserBrowser getUserBrowser(final UserSession session, final Set selectedFields,
            final BrowserFilter filters, final List orders, final int step)
            throws Exception {
        UserBrowser b = getUserBrowser(session);
        ((ObjectBrowser)b).setSelectedFields(selectedFields);
        ((ObjectBrowser)b).setFilter(filters);
        ((ObjectBrowser)b).setSortingOrders(orders);
        ((ObjectBrowser)b).setStep(step);
        return b;
    }

    public UserBrowser getUserBrowser(final UserSession session, final Set selectedFields,
            final Map filterMap, final List orders, final int step)
            throws Exception {
        UserBrowser b = getUserBrowser(session);
        ((ObjectBrowser)b).setSelectedFields(selectedFields);
        b.setFilter(filterMap);
        ((ObjectBrowser)b).setSortingOrders(orders);
        ((ObjectBrowser)b).setStep(step);
        return b;
    }

    /**
     * Get instance of UserManager
     * @param ctx   An SecurityContext object
     *
     * @return An instance of UserManager
     */

    public UserManager getUserManager(final SecurityContext ctx)
            throws Exception {
        if (MemsvcContext.getRuntimeType() == 1)
            return new HDSLocalUserManager(ctx);
        else
            return new HDSUserManager(ctx);
    }

    public UserManager getUserManager(final UserSession session)
            throws Exception {
        return getUserManager((SecurityContext) session);
    }

    static Class memsvcContextClass;
    /**
     * One-time client setup. It does nothing for runtime type 1; no properties are loaded in that
     * case.
     */
    private static void init() throws Exception {

        if (MemsvcContext.getRuntimeType() == 1) {
            return;
        }

        Properties sec = null;
        try {
            // The Class is resolved once and cached in memsvcContextClass. The leading slash makes
            // getResourceAsStream look from the classpath root rather than the package directory.
            sec = Misc.loadProperties((memsvcContextClass != null ? memsvcContextClass :
                    (memsvcContextClass = classForName("com.ellavia.memsvc.impl.MemsvcContext"))).
                    getResourceAsStream("/memsvc/cata-sec.properties"));
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("FATAL ERROR: Could not load cata-sec.properties. "
                    + "Please make sure that the directory of this file is in the CLASSPATH");
            // Rethrown so the constructor fails and the inited flag stays false.
            throw e;
        }
        // MemsvcClient receives the properties before jndiLookupUrl is checked. A missing URL
        // prints a message and throws: MemsvcContext is not given the properties and is not
        // started, and the constructor leaves the inited flag false.
        MemsvcClient.init(sec);
        String url = sec.getProperty("jndiLookupUrl");
        if (url == null) {
            System.err.println("FATAL ERROR: jndiLoopkupUrl property is not defined in cata-sec.properties");
            throw new Exception("jndiLookupUrl property is not defined in cata-sec.properties");
        }
        MemsvcContext.setSecProperties(sec);
        int type = 0;
        if (url.startsWith("iiop://"))
            type = 1;
        MemsvcContext ctx = new MemsvcContext(type);
        ctx.startup("ClientStartup", null);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no catch
     * clause.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
