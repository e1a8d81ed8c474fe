/*
 * Looks up an object through JNDI by building an InitialContext from a context factory class name,
 * a provider URL and optional credentials, then narrowing the looked-up reference to the requested
 * class. Overloads without a factory name use the default factory constant, and those without
 * credentials pass null for both. Overloads that create their own context close it after the
 * lookup, even when it fails; the Context-taking overload leaves closing to the caller.
 */
package com.ellavia.memsvc.util;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class EJBLookup {
      
    private static final String weblogicContextFactoryName = "weblogic.jndi.WLInitialContextFactory";

    public static Context getInitialContext(String url, String userName, String password) 
           throws NamingException {
       return getInitialContext(
           weblogicContextFactoryName, url, userName, password);
    }

    public static Context getInitialContext(
       String contextFactoryName, String url, String userName, String password) 
           throws NamingException{
        try {
            // A Properties table serves as the environment; being a Hashtable, it rejects null
            // values, so url must be non-null.
            Hashtable env = new Properties();
            env.put(Context.INITIAL_CONTEXT_FACTORY, contextFactoryName);
            env.put(Context.PROVIDER_URL, url);
            // Credentials are added only when a user name is given, and a missing password is sent
            // as an empty string.
            if (userName != null) {
                env.put(Context.SECURITY_PRINCIPAL, userName);
                if (password == null) {
                    password = "";
                }
                env.put(Context.SECURITY_CREDENTIALS, password);
            }  
            return new InitialContext(env);
        } catch (NamingException ne) {
            throw ne;
        }
    }

    public static Object lookupHome(String jndiName, Class narrowTo, String url) 
           throws NamingException {
        return lookupHome(jndiName, narrowTo, url, null, null);
    }

    public static Object lookupHome(
        String jndiName, Class narrowTo, String url, String userName, String password) 
           throws NamingException {
        return lookupHome(weblogicContextFactoryName, jndiName, 
            narrowTo, url, userName, password);
    }

    public static Object lookupHome(
      String contextFactoryName, String jndiName, Class narrowTo, String host) 
                 throws NamingException {
        return lookupHome(contextFactoryName, jndiName, narrowTo, host, null, null);
    }
    
    public static Object lookupHome(
        String contextFactoryName, String jndiName, Class narrowTo, 
      String host, String userName, String password) 
                 throws NamingException {
        Context ctx = getInitialContext(contextFactoryName, host, userName, password);
        try {
            return lookupHome(ctx, jndiName, narrowTo);
        } finally {
            ctx.close();
        }
    }
    
    public static Object lookupHome(
      Context ctx, String jndiName, Class narrowTo) throws NamingException {
        Object objref = null;
        try {
            objref = ctx.lookup(jndiName);
            java.lang.Object home = narrow(objref, narrowTo);
            return home;
        } catch (NamingException ne) {
            throw ne;
        }
    }

    /* 
     * Vendor-specific narrowing of a looked-up remote reference.
     */
    private static Object narrow(Object ref, Class narrowTo) {
        // PortableRemoteObject.narrow throws ClassCastException when the reference cannot be
        // narrowed to the requested type.
        return PortableRemoteObject.narrow(ref, narrowTo);
    }    
}
