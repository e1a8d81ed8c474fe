package com.ellavia.memsvc;

import com.ellavia.memsvc.util.BrowserFilter;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands out the managers and browsers of the membership services. getInstance returns the one
 * factory the program uses; it gives the local managers inside the server and the ones that
 * call the server's EJBs in a client.
 */
public abstract class MembershipServicesFactory {

    private static final String FACTORY_CLASS_NAME =
        "com.ellavia.memsvc.impl.HDSMembershipServicesFactory";

    private static MembershipServicesFactory instance = null;

    /**
     * Starts the membership services; the application server's startup calls it once.
     */
    public interface Initializer {

        public void startup() throws Exception;
    }

    protected MembershipServicesFactory() {
    }

    /**
     * The factory is made on the first call; a failure is thrown to the caller and the next call
     * tries again.
     */
    public static synchronized MembershipServicesFactory getInstance() throws Exception {
        if (instance == null) {
            instance = (MembershipServicesFactory) Class.forName(FACTORY_CLASS_NAME).newInstance();
        }
        return instance;
    }

    public abstract AccessControlManager getAccessControlManager(SecurityContext ctx)
        throws Exception;

    public abstract AccessControlManager getAccessControlManager(UserSession session)
        throws Exception;

    public abstract AuthenticationManager getAuthenticationManager(String name)
        throws Exception;

    public abstract AuthorizationManager getAuthorizationManager(SecurityContext ctx)
        throws Exception;

    public abstract AuthorizationManager getAuthorizationManager(UserSession session)
        throws Exception;

    public abstract CredentialManager getCredentialManager(UserSession session)
        throws Exception;

    public abstract GroupBrowser getGroupBrowser(SecurityContext ctx)
        throws Exception;

    public abstract InvitationManager getInvitationManager(UserSession session)
        throws Exception;

    public abstract LoginContext getLoginContext(String name)
        throws Exception;

    public abstract OrganizationBrowser getOrganizationBrowser(SecurityContext ctx)
        throws Exception;

    public abstract OrganizationBrowser getOrganizationBrowser(UserSession session,
        Set selectedFields, BrowserFilter filters, List orders, int step)
        throws Exception;

    public abstract OrganizationManager getOrganizationManager(UserSession session)
        throws Exception;

    public abstract ResourceBrowser getResourceBrowser(SecurityContext ctx)
        throws Exception;

    public abstract UserBrowser getUserBrowser(SecurityContext ctx)
        throws Exception;

    public abstract UserBrowser getUserBrowser(UserSession session, Set selectedFields,
        BrowserFilter filters, List orders, int step)
        throws Exception;

    public abstract UserBrowser getUserBrowser(UserSession session, Set selectedFields,
        Map filterMap, List orders, int step)
        throws Exception;

    public abstract UserManager getUserManager(SecurityContext ctx)
        throws Exception;

    public abstract UserManager getUserManager(UserSession session)
        throws Exception;
}
