/*
 * Holds process-wide handles to the membership-service bean homes and hands out new bean instances
 * from them. init must run first: it builds a JNDI context from the given properties and looks up
 * each home by the JNDI names those properties name. The context and properties are kept in static
 * fields for later use. Each getter creates a bean from its cached home; if that create fails with
 * RemoteException, it looks the home up again with the stored context and name and tries once
 * more. Home interface classes are loaded by name on first use and cached in static fields.
 */
package com.ellavia.memsvc.impl.ejb;

import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.impl.CataSequenceHome;
import com.ellavia.memsvc.impl.EJBAccessControlManager;
import com.ellavia.memsvc.impl.EJBAccessControlManagerHome;
import com.ellavia.memsvc.impl.EJBAuthenticationManager;
import com.ellavia.memsvc.impl.EJBAuthenticationManagerHome;
import com.ellavia.memsvc.impl.EJBAuthorizationManager;
import com.ellavia.memsvc.impl.EJBAuthorizationManagerHome;
import com.ellavia.memsvc.impl.EJBObjectBrowser;
import com.ellavia.memsvc.impl.EJBObjectBrowserHome;
import com.ellavia.memsvc.impl.EJBUserManager;
import com.ellavia.memsvc.impl.EJBUserManagerHome;
import com.ellavia.memsvc.util.EJBLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

public class MemsvcClient {

    /**
     * Null until init runs; the getters reuse these to repeat a lookup after a failed create.
     */
    private static Properties secProps;
    private static Context ctx;

    private static CataSequenceHome seqHome;
    /**
     * Each home is first assigned by lookupEJBHomes and replaced by its getter after a failed
     * create, so all callers share the latest one.
     */
    private static EJBUserManagerHome usrMgrHome;
    private static EJBAccessControlManagerHome acMgrHome;
    private static EJBAuthorizationManagerHome azMgrHome;
    private static EJBAuthenticationManagerHome authMgrHome;
    private static EJBObjectBrowserHome objBrowserHome;

    /**
     * Return an access control manager instance
     */
    public static EJBAccessControlManager getEJBAccessControlManager()throws Exception {

        try {
            // Before init this home is null, so the call throws NullPointerException, which the
            // RemoteException handler below does not catch.
            return acMgrHome.create();
        }catch(RemoteException ex) {

            //Try the lookup again
            String jndiName = secProps.getProperty("accessControlManagerJndiName");

            // The refreshed home is stored, so later calls use it too. A failure of this lookup or
            // of the second create propagates to the caller with no further retry.
            acMgrHome = (EJBAccessControlManagerHome) EJBLookup.lookupHome(ctx,jndiName,
                accessControlManagerHomeClass != null?
                accessControlManagerHomeClass : 
                (accessControlManagerHomeClass =
                    loadClass("com.ellavia.memsvc.impl.EJBAccessControlManagerHome"))
            );
            return acMgrHome.create();
        }
    }


    /**
     * Return an authentication manager instance
     */
    public static EJBAuthenticationManager getEJBAuthenticationManager()throws Exception {

        try {
            // Follows the same single-retry pattern as getEJBAccessControlManager, keyed by
            // authenticationManagerJndiName.
            return authMgrHome.create();
        }catch(RemoteException ex) {

            //Try the lookup again
            String jndiName = secProps.getProperty("authenticationManagerJndiName");

            authMgrHome = (EJBAuthenticationManagerHome) EJBLookup.lookupHome(ctx,jndiName,
                authenticationManagerHomeClass != null?
                authenticationManagerHomeClass : 
                (authenticationManagerHomeClass =
                    loadClass("com.ellavia.memsvc.impl.EJBAuthenticationManagerHome"))
            );
            return authMgrHome.create();
        }
    }


    /**
     * Return an authorization manager instance
     */
    public static EJBAuthorizationManager getEJBAuthorizationManager()throws Exception {

        try {
            // Follows the same single-retry pattern, keyed by authorizationManagerJndiName.
            return azMgrHome.create();
        }catch(RemoteException ex) {

            //Try the lookup again
            String jndiName = secProps.getProperty("authorizationManagerJndiName");

            azMgrHome = (EJBAuthorizationManagerHome) EJBLookup.lookupHome(ctx,jndiName,
                authorizationManagerHomeClass != null?
                authorizationManagerHomeClass : 
                (authorizationManagerHomeClass =
                    loadClass("com.ellavia.memsvc.impl.EJBAuthorizationManagerHome"))
            );
            return azMgrHome.create();
        }
    }



	/**
	 * Return an object browser instance
	 */
	public static EJBObjectBrowser getEJBObjectBrowser() throws Exception {
	    try {
            // Follows the same single-retry pattern, keyed by objectBrowserJndiName.
            return objBrowserHome.create();
	    } catch(RemoteException ex) {

		    //Try the lookup again
            String jndiName = secProps.getProperty("objectBrowserJndiName");

            objBrowserHome = (EJBObjectBrowserHome) EJBLookup.lookupHome(ctx,jndiName,
                objectBrowserHomeClass != null?
                objectBrowserHomeClass : 
                (objectBrowserHomeClass =
                    loadClass("com.ellavia.memsvc.impl.EJBObjectBrowserHome"))
            );
            return objBrowserHome.create();
	    }
    }


    /**
     * Return an user manager instance
     */
    public static EJBUserManager getEJBUserManager()throws Exception {

        try {
            // Follows the same single-retry pattern, keyed by userManagerJndiName.
            return usrMgrHome.create();
        }catch(RemoteException ex) {

            //Try the lookup again
            String jndiName = secProps.getProperty("userManagerJndiName");

            usrMgrHome = (EJBUserManagerHome) EJBLookup.lookupHome(ctx,jndiName,
                userManagerHomeClass != null?
                userManagerHomeClass : 
                (userManagerHomeClass =
                    loadClass("com.ellavia.memsvc.impl.EJBUserManagerHome"))
            );
            return usrMgrHome.create();
        }
    }

    /**
     * Returns a JNDI initial context. The JNDI lookup url is specified
	 * either by the given properties or by the system property
     * "memsvc.jndiLookupUrl", which takes precedence.
     */
    public static Context getInitialContext(Properties prop)throws Exception {

		Hashtable env = new Hashtable();
		// Hashtable rejects null values, so a properties object without jndiContextFactory makes
		// this put throw NullPointerException.
		env.put(Context.INITIAL_CONTEXT_FACTORY,
				prop.getProperty("jndiContextFactory"));

		// If memsvc.jndiLookupUrl is set as a system property
		// use it.
		String lookupUrl = System.getProperty("memsvc.jndiLookupUrl",
			prop.getProperty("jndiLookupUrl"));
		
		// The chosen URL is printed to standard output on every call.
		System.out.println("jndiLookupUrl=" + lookupUrl);
		// The URL is null only when neither the system property nor jndiLookupUrl is set;
		// Hashtable.put then throws NullPointerException.
		env.put(Context.PROVIDER_URL,lookupUrl);
        return new javax.naming.InitialContext(env);
    }


    /**
     * Initialize the membership services
     */
    public static void init(Properties prop)throws Exception {

        System.out.println("Initializing Membership Services...");
        // The properties are stored before the context is built, so later retries in the getters
        // read the same JNDI names.
        secProps = prop;

        //Get the initial context
        ctx = getInitialContext(secProps);
        // Any failure in the lookups propagates from init, so the completion messages print only
        // after every home was found.
        System.out.println("  Looking up MEMSVC EJBs...");

        //Lookup the ejb's
        lookupEJBHomes(ctx,secProps);
        System.out.println("  MEMSVC EJBs found");

        System.out.println("MEMSVC initilization successfully completed");
    }



    /**
     * Looks up the homes in a fixed order: user, access control, authorization, authentication,
     * then object browser. It stops at the first missing property with CataSecurityException,
     * leaving earlier homes assigned and later ones as they were.
     */
    private static void lookupEJBHomes(Context ctx, Properties prop)throws Exception {

        String jndiName = prop.getProperty("userManagerJndiName");

        // A null name means the property is absent; an empty value passes this check and goes on
        // to the lookup.
        if ( jndiName == null ) {
            throw new CataSecurityException("Property userManagerJndiName " +
                "is not defined in cata-sec.properties");
        }
        // The class argument comes from the cache, or is loaded and stored in the cache within the
        // same expression.
        usrMgrHome = (EJBUserManagerHome) EJBLookup.lookupHome(ctx,jndiName,
            userManagerHomeClass != null?
            userManagerHomeClass : 
            (userManagerHomeClass =
                loadClass("com.ellavia.memsvc.impl.EJBUserManagerHome"))
        );

        jndiName = prop.getProperty("accessControlManagerJndiName");

        if ( jndiName == null ) {
            throw new CataSecurityException("Property accessControlManagerJndiName " +
                "is not defined in cata-sec.properties");
        }
        acMgrHome = (EJBAccessControlManagerHome) EJBLookup.lookupHome(ctx,jndiName,
            accessControlManagerHomeClass != null?
            accessControlManagerHomeClass : 
            (accessControlManagerHomeClass =
                loadClass("com.ellavia.memsvc.impl.EJBAccessControlManagerHome"))
        );

        jndiName = prop.getProperty("authorizationManagerJndiName");

        if ( jndiName == null ) {
            throw new CataSecurityException("Property authorizationManagerJndiName " +
                "is not defined in cata-sec.properties");
        }
        azMgrHome = (EJBAuthorizationManagerHome) EJBLookup.lookupHome(ctx,jndiName,
            authorizationManagerHomeClass != null?
            authorizationManagerHomeClass : 
            (authorizationManagerHomeClass =
                loadClass("com.ellavia.memsvc.impl.EJBAuthorizationManagerHome"))
        );

        jndiName = prop.getProperty("authenticationManagerJndiName");

        if ( jndiName == null ) {
            throw new CataSecurityException("Property authenticationManagerJndiName " +
                "is not defined in cata-sec.properties");
        }
        authMgrHome = (EJBAuthenticationManagerHome) EJBLookup.lookupHome(ctx,jndiName,
            authenticationManagerHomeClass != null?
            authenticationManagerHomeClass : 
            (authenticationManagerHomeClass =
                loadClass("com.ellavia.memsvc.impl.EJBAuthenticationManagerHome"))
        );

        jndiName = prop.getProperty("objectBrowserJndiName");

        if ( jndiName == null ) {
            throw new CataSecurityException("Property objectBrowserJndiName " +
                "is not defined in cata-sec.properties");
        }
        objBrowserHome = (EJBObjectBrowserHome) EJBLookup.lookupHome(ctx,jndiName,
            objectBrowserHomeClass != null?
            objectBrowserHomeClass : 
            (objectBrowserHomeClass =
                loadClass("com.ellavia.memsvc.impl.EJBObjectBrowserHome"))
        );
    }

    /**
     * Caches of home interface classes shared by the initial lookups and the getter retries; each
     * stays null until first loaded.
     */
    static Class userManagerHomeClass;
    static Class accessControlManagerHomeClass;
    static Class authorizationManagerHomeClass;
    static Class authenticationManagerHomeClass;
    static Class objectBrowserHomeClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need not
     * declare it; the error keeps only the message.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


}
