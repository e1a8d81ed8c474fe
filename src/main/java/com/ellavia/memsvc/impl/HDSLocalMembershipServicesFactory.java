/*
 * Builds the local membership-service components, each bound to the SecurityContext or UserSession
 * it is given. Constructing the first factory instance runs a one-time static init under a lock on
 * this class's Class object. Unless the runtime type is 1, init loads cata-sec.properties from the
 * classpath and starts a MemsvcContext. Browser objects get the LocalObjectBrowser singleton wired
 * in before they are returned. UserSession overloads widen the session to SecurityContext and
 * reuse the SecurityContext variant. The credential, invitation and organization manager getters
 * return null.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.AuthenticationManager;
import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CredentialManager;
import com.ellavia.memsvc.GroupBrowser;
import com.ellavia.memsvc.InvitationManager;
import com.ellavia.memsvc.LoginContext;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.OrganizationBrowser;
import com.ellavia.memsvc.OrganizationManager;
import com.ellavia.memsvc.ResourceBrowser;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserBrowser;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.util.Misc;
import com.ellavia.memsvc.util.BrowserFilter;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HDSLocalMembershipServicesFactory extends MembershipServicesFactory
{
  /**
   * Volatile so the unlocked first test in the constructor sees the true written inside the
   * synchronized block by another thread.
   */
  private static volatile boolean inited = false;
  /**
   * Class objects cached lazily through classForName; memsvcContextClass is used to locate the
   * properties resource, factoryClass serves as the init lock.
   */
  static Class memsvcContextClass;
  static Class factoryClass;

  public HDSLocalMembershipServicesFactory () throws Exception { 
    if (! inited) {

      // Do this only once.
      synchronized (factoryClass != null
                    ? factoryClass
                    : (factoryClass = classForName ("com.ellavia.memsvc.impl.HDSLocalMembershipServicesFactory"))) {
        if (! inited) {
          init();
          // The flag is set only after init returns normally; if init throws, it stays false and
          // the next construction tries init again.
          inited = true;
        }
      }
    } 
  }
  
  /**
   * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside the
   * field-caching expressions without a try block.
   */
  static Class classForName (String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError (ex.getMessage());
    }
  }

  public AccessControlManager getAccessControlManager(SecurityContext s) 
    throws Exception
  {
    return new HDSLocalAccessControlManager(s);
  }

  public AccessControlManager getAccessControlManager(UserSession s) 
    throws Exception
  {
	// UserSession is assignable to SecurityContext, as the user manager's constructor shows, so
	// this cast only selects the SecurityContext overload.
	return getAccessControlManager((SecurityContext)s);
  }

  public AuthenticationManager getAuthenticationManager(String contextName) 
    throws Exception
  {
    return new HDSLocalAuthenticationManager(contextName);
  }

  public AuthorizationManager getAuthorizationManager(SecurityContext s) 
    throws Exception
  {
    return new HDSLocalAuthorizationManager(s);
  }

  public AuthorizationManager getAuthorizationManager(UserSession s) 
    throws Exception
  {
	return getAuthorizationManager((SecurityContext)s);
  }

  public CredentialManager getCredentialManager(UserSession s) 
    throws Exception
  {
	return null;
  }

  public GroupBrowser getGroupBrowser(SecurityContext s) 
    throws Exception
  {
    HDSGroupBrowser gb = new HDSGroupBrowser(s);
	// The browser is wired to its object source after construction; the group, organization,
	// resource and user browsers all share the same LocalObjectBrowser instance.
	gb.setIObjectBrowser(LocalObjectBrowser.getInstance());
	return gb;
  }


  public InvitationManager getInvitationManager(UserSession s) 
    throws Exception
  {
	return null;
  }

  public LoginContext getLoginContext(String contextName)
  throws Exception
  {  
    return new HDSLocalAuthenticationManager(contextName);
  }
  

  public OrganizationBrowser getOrganizationBrowser (SecurityContext s) 
    throws Exception
  {
	HDSOrganizationBrowser ob = new HDSOrganizationBrowser(s);
	ob.setIObjectBrowser(LocalObjectBrowser.getInstance());
	return ob;
  }


  public OrganizationBrowser getOrganizationBrowser(UserSession s, Set fields, BrowserFilter b, List l, int step) 
    throws Exception
  {
	// Builds a browser through the single-argument overload, then applies fields, filter, sort
	// orders and step in that order before returning it.
	OrganizationBrowser ob = getOrganizationBrowser(s);
	ob.setSelectedFields(fields);
	ob.setFilter(b);
	ob.setSortingOrders(l);
	ob.setStep(step);
	return ob;
  }

  public OrganizationManager getOrganizationManager(UserSession s) 
    throws Exception
  {
	return null;
  }

  public ResourceBrowser getResourceBrowser(SecurityContext s) 
    throws Exception
  {
	HDSResourceBrowser rb = new HDSResourceBrowser(s);
	rb.setIObjectBrowser(LocalObjectBrowser.getInstance());
	return rb;
  }
  
  public UserBrowser getUserBrowser( SecurityContext s ) 
    throws Exception
  {
	HDSUserBrowser ub = new HDSUserBrowser(s);
	ub.setIObjectBrowser(LocalObjectBrowser.getInstance());
	return ub;
  }

  public UserBrowser getUserBrowser( UserSession s,  Set selectedFields, BrowserFilter f,
                                     List sortingOrders, int step ) 
    throws Exception
  {
	UserBrowser ub = getUserBrowser(s);
	ub.setSelectedFields(selectedFields);
	ub.setFilter(f);
	ub.setSortingOrders(sortingOrders);
	ub.setStep(step);
	return ub;
  }

  public UserBrowser getUserBrowser(UserSession s, Set selectedFields, Map f,
	 List sortingOrders, int step) 
   throws Exception
  {
	UserBrowser ub = getUserBrowser(s);
	ub.setSelectedFields(selectedFields);
	ub.setFilter(f);
	ub.setSortingOrders(sortingOrders);
	ub.setStep(step);
	return ub;
  }

  
  public UserManager getUserManager(SecurityContext s) 
    throws Exception
  {
    return new HDSLocalUserManager(s);
  }


  public UserManager getUserManager(UserSession s) 
    throws Exception
  {
	return getUserManager((SecurityContext)s);
  }
  
  private static void init() throws Exception {

    // Nothing to initialize for runtime type 1
    if (MemsvcContext.getRuntimeType() == 1) {
      return;
    }

    Object o = null;

    try {
		// The leading slash makes Class.getResourceAsStream resolve the name from the classpath
		// root, not from the MemsvcContext package.
		Misc.loadProperties(
		  (memsvcContextClass != null
		    ? memsvcContextClass
		    : (memsvcContextClass = classForName ("com.ellavia.memsvc.impl.MemsvcContext")))
			   .getResourceAsStream("/memsvc/cata-sec.properties"));
    }
    catch(IOException e){
      // The failure is logged, then rethrown, so the factory constructor fails and inited stays
      // false.
      e.printStackTrace();
      System.err.println("FATAL ERROR: Could not load cata-sec.properties. Please make sure that the directory of this file is in the CLASSPATH");
      throw e;
    }

    // The string returned by startup is printed to standard output.
    MemsvcContext mc = new MemsvcContext(1);
    System.out.println(mc.startup("MemsvcStartup", null));

  }


}
