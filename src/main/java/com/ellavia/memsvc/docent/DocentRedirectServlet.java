/*
 * Sends a signed-in user on to a course destination taken from DocentSession settings. doGet
 * resolves the request's login to a principal through the system security context built in init.
 * It then either redirects to the WBT URL, sends members of the group checked by
 * freeCoursesGranted to the free courses URL, or makes sure a Docent service account exists, posts
 * its credentials to the internal Docent login URL and copies the returned session cookies onto
 * the response. It then writes a small no-cache HTML page that refreshes to the chosen URL or
 * shows an error heading. init must run before doGet, which relies on sysSecCtx and
 * docentCookieNames.
 */
package com.ellavia.memsvc.docent;

import com.ellavia.memsvc.AuthenticationManager;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.impl.ServiceAccountManager;
import com.ellavia.memsvc.impl.util.CataSignature;
import com.ellavia.memsvc.service.ServiceException;
import com.ellavia.memsvc.util.ServletUtil;
import com.bravoria.memsvc.util.HttpResponse;
import com.bravoria.memsvc.util.HttpUtil;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DocentRedirectServlet extends HttpServlet {

    /**
     * The same list object DocentHelper holds, so a later DocentHelper.setRequiredCookieNames
     * call, which clears and refills it, changes what this servlet requires too.
     */
    private List docentCookieNames;
    /**
     * System-signed session used for every principal lookup, service account change and group
     * check below.
     */
    private SecurityContext sysSecCtx;

    public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {

	// Decides how the page ends: when set, the page shows errMsg and carries no refresh tag.
	boolean problem = false;
	ResourceBundle bundle = MemsvcResourceBundles.getErrMsgBundle();
	String errMsgFormat = bundle.getString("memsvc.err.docent.login");
	String errMsg = errMsgFormat;
	
	String redirectUrl = null;
	
	// With Docent handling switched off, only the maintenance page URL is used; no principal
	// lookup or login takes place.
	if (!DocentSession.enabled) {
	    // disable Docent session handling
	    redirectUrl = DocentSession.maintainancePage;
	} else {
	    // enable Docent session handling
	    String login = ServletUtil.getUserLogin(request);
	    boolean allFlag = false;

	    String docentLogin = null;
	    String docentPass = null;

	    boolean docentLoginSucceeded = false;
	    
	    redirectUrl = DocentSession.targetUrl;
	    CataPrincipal principal = null;
	    try {
		// A failed lookup is only logged; principal stays null and counts as a problem below.
		principal = sysSecCtx.getAccessControlManager().getPrincipal(login);
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    String[] nameAndPass = null;
	    if (principal == null) {
		problem = true;
	    } else {
		// Boolean.valueOf is true only for "true" in any case, so a missing parameter reads as
		// false.
		allFlag = Boolean.valueOf(request.getParameter("cert")).booleanValue();
		boolean docentFlag = Boolean.valueOf(request.getParameter("docent")).booleanValue();
		
		try {
		    // Members of the free courses group go to the free courses
		    // page unless a certification was requested.
		    if (allFlag || !freeCoursesGranted(principal)) {
		        // When cert is true the group check is not evaluated at all; with cert absent and
		        // the principal in the group, the free courses URL is used.
		        if (! docentFlag) {
		            // redirect non-docent people to WBT servlet
	    	            redirectUrl = DocentSession.mapWbtUrl(request);
	    	            // docentLoginSucceeded stays false on this path, so the cookie hand-off
	    	            // below is skipped and only the null Docent login is logged.
	    	            response.sendRedirect(response.encodeRedirectURL(redirectUrl));
		        } else {
		            // Verify that a Docent account exists for this user.
		            try {
    		                UserManager userMgr = sysSecCtx.getUserManager();
			        // The pair is read below as login then password; null means the person has no
			        // Docent service account yet.
			        nameAndPass = userMgr.getServiceLoginPasswordPair(principal.getPersonKey(), DocentSession.serviceName);
				// Create an account if one does not exist
				if (nameAndPass == null) {
				    try {
					// Create a Docent service login from
                    			// the user's login and person key.
		    		 	String login2 = principal.getLogin().toLowerCase() + "&" +
		                        	principal.getPersonKey();
                    			// The new service login is the lowercased login, "&" and the
                    			// person key, e.g. login "JSmith" with key 42 gives "jsmith&42";
                    			// the pair is then fetched again.
                    			userMgr.addService(principal.getPersonKey(), DocentSession.serviceName, login2);
                            		nameAndPass = userMgr.getServiceLoginPasswordPair(principal.getPersonKey(), DocentSession.serviceName);
				    } catch (ServiceException e) {
				            // No Docent account.
                            		    problem = true;
    	                   		    e.printStackTrace();
				            System.err.println("DocentRedirectServlet: " +
                            			"Could not create Docent account for user " +
                            			principal.getLogin());
				    }
				} else {
				    // Make sure user entry is up-to-date.
				    ServiceAccountManager.synch(DocentSession.serviceName, principal.getPersonKey());
				}

				// Covers both a failed creation and a creation that still yields no pair.
				if (nameAndPass == null) {
			            problem = true;
			            System.err.println("DocentRedirectServlet: " +
                        	        "Could not retrieve Docent login and password for user " +
                                	principal.getLogin());
				} else {
				    docentLogin = nameAndPass[0];
				    docentPass = nameAndPass[1];
				    docentLoginSucceeded = true;
				}
		            } catch (Exception e) {
                	        problem = true;
                                System.err.println("DocentRedirectServlet: " +
                  		   "UserManager exception");
                                e.printStackTrace();
                            }
		         }
		     } else {
		         redirectUrl = DocentSession.freeCoursesUrl;
		     }
		}
		catch (CataSecurityException e) {
		    problem = true;
		    ResourceBundle rb = MemsvcResourceBundles.getErrMsgBundle();
    		    String internalErrMsg = rb.getString("memsvc.err.docent.internal");
		    errMsg = internalErrMsg;
		    e.printStackTrace();
		}
	    }
	    
	    
	    // Only reached with Docent credentials in hand and no earlier problem.
	    if ((!problem) && docentLoginSucceeded) {
		// transfer Docent-specific cookie headers to Docent server
		boolean superUser = true;

		String host = DocentSession.internalHost;
		int port = DocentSession.port;
		
		Properties headers = null;
		
		// headers to hand off to internal docent server
		String cookie = request.getHeader("Cookie");
		if (cookie != null) {
		    headers = new Properties();
		    headers.put("Cookie", cookie);
		}
		
		Properties loginProps = new Properties();
		loginProps.put("ssid", docentLogin);
		loginProps.put("password", docentPass);

		HttpResponse loginResponse = null;

		try {
		    // A failed post leaves loginResponse null, which gives an empty cookie map and so
		    // marks a problem.
		    loginResponse = HttpUtil.doPost(host,
						    port,
						    DocentSession.relLoginURL,
						    DocentSession.connectionTimeout,
						    headers, 
						    loginProps);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		Map cookieMap = new HashMap();
		
		Vector cookies = null;

		if ((loginResponse != null) &&
		    ((cookies = loginResponse.getCookies())) != null) {
		    // visit cookies from last to first
		    for (int i = (cookies.size() - 1); i > -1; i--) {
			HttpResponse.Cookie cookieHelper = (HttpResponse.Cookie)cookies.elementAt(i);

			if (docentCookieNames.contains(cookieHelper.getName())) {
			    // trim the cookie path to its directory
			    Cookie servletCookie = new Cookie(cookieHelper.getName(), cookieHelper.getValue());
			    servletCookie.setPath(fixCookiePath(cookieHelper.getPath()));
			    servletCookie.setDomain(DocentSession.domain);
			    cookieMap.put(cookieHelper.getName(), servletCookie);
			}
		    }
		}
		
		// The count of distinct matching names must equal the configured count, so every required
		// name has to appear at least once.
		if (cookieMap.size() == docentCookieNames.size()) {
		    Iterator iter = cookieMap.entrySet().iterator();
		    
		    while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			
			Cookie c = (Cookie)entry.getValue();
			
			response.addCookie(c);
		    }

		    String qs = request.getQueryString();
		    
		    if (qs != null) {
			// The query string is joined with '&'; e.g. target "x?a=1" and query "b=2" give
			// "x?a=1&b=2".
			redirectUrl = redirectUrl + '&' + qs;
		    }
		} else {
		    problem = true;
		    // The raw login response is logged to help trace which cookies were missing.
		    System.out.println(loginResponse);
		}
	    } else {
		System.out.println("DocentRedirectServlet: login=" +
				   docentLogin);
	    }
	}

	PrintWriter out = null;
	try {
	    out = new PrintWriter(response.getOutputStream());
	    
	    response.setContentType("text/html");
	    
	    out.println("<html>");
	    out.println("<head>");
	    out.println("<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">");
	    out.println("<META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\">");
	    // A zero-second refresh sends the browser on at once; the URL is escaped so a quote in it
	    // cannot end the attribute.
	    if (!problem)
		out.println("<meta http-equiv='refresh' content='0; URL=" +
		escapeAttribute(redirectUrl) + "'>");
	    out.println("<title>Docent Login</title></head>");
	    out.println("<body>");
	    
	    if (problem) {
		out.print("<h1>"); 
		out.print(errMsg);
		out.println("</h1>");
	    }
	    
	    out.println("</body></html>");
	    
	    out.flush();
	} finally {
	    // close sits in its own try so an error there does not replace one thrown while writing.
	    try {out.close();} catch (Exception e) {}
	}
    }

    // Escapes a value for use inside an HTML attribute.
    private static String escapeAttribute(String value) {
	// String.valueOf turns null into "null"; "&" is replaced first so the entities added by the
	// later replacements are not escaped twice.
	return String.valueOf(value).replace("&", "&amp;").replace("'", "&#39;")
		.replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Keeps the path up to and including its last slash: "/docent/app/login" becomes
     * "/docent/app/", while "/login" or a path with no slash becomes "/".
     */
    private static String fixCookiePath(String path) {
	int trailingSlashPos = path.lastIndexOf('/');

	if (trailingSlashPos < 1) {
	    // All cookies are valid always at least from root.
	    return "/";
	}

	return path.substring(0, trailingSlashPos+1);
    }

    private boolean freeCoursesGranted(CataPrincipal request) throws CataSecurityException {
	// Membership is tested for the principal's person key against the group whose key is 20.
	GroupKey group = new GroupKey(new BigDecimal(20));
        boolean ret = sysSecCtx.getAuthorizationManager().isPrincipalInGroup(request.getPersonKey(), group);
        return ret;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Initialize this Servlet
    /////////////////////////////////////////////////////////////////////////////

    public void init() throws ServletException {
	try {
	    System.out.println("DocentRedirectServlet: entered init()");
	    MembershipServicesFactory memsvcFactory =
		MembershipServicesFactory.getInstance();
	    
	    System.out.println("DocentRedirectServlet: memsvcFactory=" +
		memsvcFactory);
	    AuthenticationManager authMgr =
		memsvcFactory.getAuthenticationManager(CataSignature.getSystemSignature());
	    
	    System.out.println("DocentRedirectServlet: authMgr=" +
		authMgr);
	    
	    // Order matters: the factory gives an authentication manager for the system signature,
	    // whose user session becomes sysSecCtx before the cookie names are read.
	    sysSecCtx = authMgr.getUserSession();
	    
	    this.docentCookieNames = DocentHelper.getRequiredCookieNames();
	} catch (Exception e) {
	    e.printStackTrace();
	    // Only the message is passed on; the finally block logs sysSecCtx, which is still null if
	    // the setup failed before it was assigned.
	    throw new ServletException(e.getMessage());
	} finally {
	    System.out.println("DocentRedirectServlet: sysSecCtx=" + sysSecCtx);
	}
	
    }
}
