/*
 * Handles GET requests by making sure the caller holds a Docent session cookie tied to their
 * login, then returns an HTML page whose onLoad sends the browser to the Docent login URL. The
 * cookie value has the form "login#loginOk". isDocentSessionValid only checks the login prefix.
 * With relogin=true, the session is also probed through DocentSession.tryUrl. A missing,
 * mismatched or rejected session leads to a fresh login: the principal is looked up with the
 * system session built in init, its stored service email and password are fetched,
 * DocentSession.loginL is called, and the new cookie is set.
 */
package com.ellavia.memsvc.docent;

import com.ellavia.memsvc.AuthenticationManager;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.CataSignature;
import com.ellavia.memsvc.util.ServletUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RedirectServlet extends HttpServlet
{
	/**
	 * System-level session obtained once in init and shared by every request for principal and
	 * user lookups; the container runs init before any doGet.
	 */
	private UserSession sysUsrSess;

    public void doGet(HttpServletRequest request,
                      HttpServletResponse response)
        throws ServletException, IOException
    {

        boolean reset = false;
	
		String remoteLogin = ServletUtil.getUserLogin(request);
		MemsvcContext.getLogger().debug("Docent RedirectServlet: before trim, login = '" + remoteLogin
		+ "'");			
		// The trimmed login is the one used for all lookups and for the "login#" cookie prefix, so
		// stray spaces from the request don't break the prefix match.
		String login = remoteLogin.trim();			
		MemsvcContext.getLogger().debug("Docent RedirectServlet: after trim, login = '"+ login + "'");					

        String docentSessionId = null;
        Cookie[] cookies = request.getCookies();
        // getCookies returns null when the request carries no cookies; the resulting exception is
        // swallowed here and docentSessionId stays null, which forces the login path below.
        try
        {
            for (int i=0; i<cookies.length; i++)
            {
                if (cookies[i].getName().equals("docent_sessionid"))
                {
                    docentSessionId = cookies[i].getValue();
                    break;
                }
            }
        }
        catch (Exception ignore)
        {
        }

        // DEBUG {
        System.out.println("docentSessionId="+docentSessionId);
        // } DEBUG

        reset = !isDocentSessionValid(docentSessionId, login);
        if (!reset)
        {
            String relogin = request.getParameter("relogin");

            // DEBUG {
            System.out.println("relogin="+relogin);
            // } DEBUG

            if (relogin != null && relogin.equals("true"))
            {
                // The substring drops the "login#" prefix that isDocentSessionValid just
                // confirmed: for login "ann" and cookie "ann#XYZ" it yields "XYZ".
                String relLoginUrl = DocentSession.relLoginURL +"&"+
                    DocentSession.loginOk +"="+
                    docentSessionId.substring(login.length()+1);

                // The browser's own Cookie header is passed on to the server-side probe so the
                // probe carries the same cookies as the caller.
                Properties additionalHeaders = null;
                String cookie = request.getHeader("Cookie");
                if (cookie != null)
                {
                    additionalHeaders = new Properties();
                    additionalHeaders.put("Cookie", cookie);
                }

                try
                {
                    // Only an explicit false from tryUrl forces a new login; if it throws, the
                    // trace is printed and reset stays false, so the old session is reused.
                    if (!DocentSession.tryUrl(relLoginUrl, additionalHeaders))
                        reset = true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        
        if (reset)
        {
            // Clearing the id first means any failure below leaves it null, which produces the
            // failure page with no redirect.
            docentSessionId = null;

            // DEBUG {
            System.out.println("docentSessionId reset to null");
            // } DEBUG

            String email = null;
            String pwd = null;
            CataPrincipal principal = null;

            try
            {
                // A failed lookup leaves principal null, so the email/password fetch is skipped
                // and loginL runs with null credentials.
                principal = MembershipServicesFactory
                    .getInstance().getAccessControlManager(sysUsrSess).getPrincipal(login);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            UserManager usrMgr = null;
            if (principal != null)
            {
                try
                {
                    usrMgr = MembershipServicesFactory
                        .getInstance().getUserManager(sysUsrSess);

                    // The pair is read as [0] = service login email and [1] = password for the
                    // Docent service.
                    String[] emailPwdPair = usrMgr.getServiceLoginPasswordPair(
                        principal.getPersonKey(), DocentSession.serviceName);

                    email = emailPwdPair[0];
                    pwd = emailPwdPair[1];
                }
                catch (Exception e)
                {
                    System.err.println("UserManager exception");
                    e.printStackTrace(System.err);
                }
            }

            // DEBUG {
            String msg = "login="+login+
                ",email="+email+",pwd="+(pwd == null ? null : "*****")+",usrMgr="+usrMgr;
            System.out.println(msg);
            // } DEBUG

            try
            {
                Properties additionalHeaders = null;
                String cookie = request.getHeader("Cookie");
                if (cookie != null)
                {
                    additionalHeaders = new Properties();
                    additionalHeaders.put("Cookie", cookie);
                }

                // The new id is rebuilt in the same "login#loginOk" shape that
                // isDocentSessionValid and the substring calls expect.
                docentSessionId = login +"#"+ DocentSession.loginL(email, pwd, additionalHeaders);
            }
            catch (Exception e)
            {
                e.printStackTrace(System.err);
            }
        }

		String redirectUrl = null;
        if (docentSessionId != null)
        {
            // The loginOk token is extracted the same way as for relogin: the characters after
            // "login#".
            String loginOk = docentSessionId.substring(login.length()+1);

            redirectUrl = DocentSession.loginURL +"&"+
                DocentSession.loginOk +"="+loginOk;

            // The caller's whole query string, relogin included, is forwarded unchanged after the
            // Docent parameters.
            String queryString = request.getQueryString();
            if (queryString != null)
                redirectUrl += "&"+queryString;

            // The cookie is written only after a fresh login; otherwise the browser already holds
            // this exact value.
            if (reset)
            {
                Cookie cookie = new Cookie("docent_sessionid",
                                           docentSessionId);
                response.addCookie(cookie);
            }
        }

        // DEBUG {
        System.out.println("Redirect URL: "+redirectUrl);
        // } DEBUG

        PrintWriter out =
            new PrintWriter(response.getOutputStream());
        response.setContentType("text/html");
        out.println("<html>");
        out.println("<head><title>RedirectServlet</title>");

        out.println("</head>");
        out.print("<body");

        // The redirect happens in the browser through script on page load, not through an HTTP
        // redirect status.
        if (redirectUrl != null)
            out.print(" onLoad=\"document.location='"+escapeForScript(redirectUrl)+"';\"");
        out.println(">");

        // The heading appears only when no session id could be obtained; in that case redirectUrl
        // is also null and the body has no onLoad.
        if (docentSessionId == null)
            out.println("<H1>Could not login to Docent</H1>");

        out.println("</body></html>");

        // Closing the writer flushes the buffered HTML to the response stream.
        out.close();
    }

	public void init() throws ServletException
	{
		try
		{
			MembershipServicesFactory factory = MembershipServicesFactory.getInstance();
			// The system signature yields a login context, which is cast to AuthenticationManager
			// to get its user session.
			AuthenticationManager authMgr = (AuthenticationManager) factory.getLoginContext(CataSignature.getSystemSignature());
			sysUsrSess = authMgr.getUserSession();			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			// Rethrowing as ServletException stops the container from putting the servlet into
			// service without a system session.
			throw new ServletException(e.getMessage());
		}
		finally 
		{
			// Runs on both success and failure, so a failed init logs sysUsrSess as null.
			System.out.println("DocentRedirectServet: sysUsrSess=" + sysUsrSess);						
		}
	}
	
    /**
     * Checks only that the id belongs to this login, without contacting Docent. For login "bob",
     * "bob#123" passes, while "bobby#1" and a null id fail.
     */
    private boolean isDocentSessionValid(String docentSessionId,
                                         String login)
    {
        boolean rc = false;
        if (docentSessionId != null)
        {
            rc = docentSessionId.startsWith(login+"#");
        }
        return rc;
    }

    // Percent-encodes characters that could break out of the quoted script string or the attribute,
    // and writes '&' as an HTML entity so the attribute decodes back to the plain URL
    private static String escapeForScript(String url)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < url.length(); i++)
        {
            char c = url.charAt(i);
            switch (c)
            {
            // Only these six characters change; '&' becomes "&amp;", which the browser turns back
            // into '&' before running the script, and '=' passes through, so the query separators
            // survive.
            case '&': sb.append("&amp;"); break;
            case '\'': sb.append("%27"); break;
            case '"': sb.append("%22"); break;
            case '<': sb.append("%3C"); break;
            case '>': sb.append("%3E"); break;
            case '\\': sb.append("%5C"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
