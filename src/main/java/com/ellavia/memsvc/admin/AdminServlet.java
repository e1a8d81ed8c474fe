/*
 * Serves a small HTML administration console. init reads the classpath resource
 * /templates/console.html once into a string, and each request either prints that string or, when
 * the action parameter is "reload", calls MemsvcContext.reload and shows the text it returns. The
 * servletUrl init parameter supplies the link back to the main screen on the reload page, and GET
 * goes through the same service method.
 */
package com.ellavia.memsvc.admin;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdminServlet extends HttpServlet
{
    /**
     * Holds the whole template text, built once in init with every line ending in a newline;
     * service writes it out unchanged.
     */
    private String defaultOut;
	/**
	 * Read from the servletUrl init parameter; if that parameter is absent this is null and the
	 * link target is printed as "null".
	 */
	private String servletUrl;
	
	/**
	 * Passes the call to the overridden service, so GET is handled exactly like any other request
	 * method.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException, java.io.IOException
	{
	    service(req, resp);
	}
	
	public void init() throws javax.servlet.ServletException
	{

		InputStream stream = null;

		defaultOut = "";

		try
		{
			// The Class object is looked up by name once and cached in the static field
			// adminServletClass; the leading slash makes the resource path start at the classpath
			// root, not at this class's package.
			stream = (com.ellavia.memsvc.admin.AdminServlet.adminServletClass != null ? com.ellavia.memsvc.admin.AdminServlet.adminServletClass : (com.ellavia.memsvc.admin.AdminServlet.adminServletClass = com.ellavia.memsvc.admin.AdminServlet.classForName("com.ellavia.memsvc.admin.AdminServlet"))).getResourceAsStream("/templates/console.html");
			BufferedReader in = new BufferedReader(new InputStreamReader(stream));
			String tmp = null;
			// readLine strips line terminators, so a newline is appended again; a template
			// "a\r\nb" is stored as "a\nb\n".
			while ((tmp = in.readLine()) != null)
			{
				defaultOut += tmp + "\n";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, a missing resource included, makes init fail so the container does not
			// start the servlet.
			throw new ServletException("Unable to load console template /templates/console.html", e);
		}
		finally
		{
			try
			{
				// Any exception from close is swallowed so it cannot replace the outcome of the
				// try block.
				stream.close();
			}
			catch (Exception e)
			{

			}
		}

		servletUrl = getInitParameter("servletUrl");
	}

	private static void printBody(HttpServletResponse res, String data) throws javax.servlet.ServletException, java.io.IOException
	{
		PrintWriter out = res.getWriter();

		res.setContentType("text/html");

		out.println("<html>");
		out.println("<head><title>Membership Service Administration</title>");
		out.println("</head>");
		out.println("<body>");

		out.print(data);

		out.println("</body></html>");

		out.close();

	}

	private void reload(HttpServletRequest req, HttpServletResponse res) throws javax.servlet.ServletException, java.io.IOException
	{
		try
		{
			String props = MemsvcContext.reload();
			printBody(res, "<pre>" + props + "</pre><hr><a href=" + servletUrl + ">Return to Main Screen</a>");
		}
		catch (Exception e)
		{
            PrintWriter out = res.getWriter();

            res.setContentType("text/html");

            out.println("<html>");
            out.println("<head><title>Membership Service Administration</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<font color=red>Error while reloading properties:</font><br><pre>");

            e.printStackTrace(out);

            out.println("</body></html>");

            out.close();
		}
	}

	public void service(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException, java.io.IOException
	{
		// An absent action and any value other than "reload" both show the console template.
		String action = req.getParameter("action");

		if (action == null)
		{
			resp.getWriter().print(defaultOut);
		}
		else if (action.equals("reload"))
		{
			reload(req, resp);
		}
		else
		{
			resp.getWriter().print(defaultOut);
		}

	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
	 * lookup can sit inside the expression in init.
	 */
	static Class classForName(String className)
	{
		Class result;
		try
		{
			result = Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

	static Class adminServletClass;
}
