package com.bravoria.memsvc.test;

import com.bravoria.memsvc.test.util.Util;
import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.LoginContext;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserBrowser;
import com.ellavia.memsvc.impl.util.CataSignature;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * A client application of the membership services, run in its own JVM with a client's
 * memsvc/cata-sec.properties (memsvc.client=true, the server's JNDI) ahead in the classpath:
 * it logs in, finds the user, lists the user's groups, checks a permission and browses users.
 * Every call goes to the running server through the session beans.
 *
 * Options: --login name (admin) --password secret (changeme)
 */
public class ClientExample
{
	public static void main(String[] args) throws Exception
	{
		Map opt = Util.parseOpt(args);
		String login = opt.get("--login") != null ? (String) opt.get("--login") : "admin";
		String password = opt.get("--password") != null ? (String) opt.get("--password") : "changeme";

		MembershipServicesFactory factory = MembershipServicesFactory.getInstance();
		LoginContext loginContext = factory.getLoginContext(CataSignature.getSystemSignature());
		SecurityContext session = loginContext.login(login, password);
		if (session == null)
		{
			System.out.println("Login of " + login + " failed");
			System.exit(1);
		}
		CataPrincipal me = session.getPrincipal();
		System.out.println("Logged in: " + me.getLogin() + " (person " + me.getPersonKey() + ")");

		User user = session.getUserManager().findUser(login);
		System.out.println("User: " + user.getLogin() + ", " + user.getFirstName() + " "
			+ user.getLastName() + ", organization " + user.getOrganizationName());

		AccessControlManager acMgr = session.getAccessControlManager();
		Enumeration groups = acMgr.getGroupList(me.getPersonKey());
		while (groups.hasMoreElements())
		{
			Group group = (Group) groups.nextElement();
			System.out.println("Group: " + group.getName() + " (group " + group.getKey() + ")");
		}

		ResourceKey root = acMgr.getRootResourceKey();
		boolean read = session.getAuthorizationManager().checkPermission(root, me, "r");
		System.out.println("Permission r on the root resource: " + read);

		UserBrowser browser = session.getUserBrowser();
		browser.setStep(10);
		// null when no user matches; the settings' memsvc.browserExcludedLoginList are left out
		List users = browser.getUserList();
		System.out.println("Users browsed: " + (users == null ? 0 : users.size()));
		for (int i = 0; users != null && i < users.size(); i++)
		{
			User u = (User) users.get(i);
			System.out.println("  " + u.getLogin() + ", " + u.getFirstName() + " " + u.getLastName());
		}

		loginContext.logout(login);
		System.out.println("Logged out");
	}
}
