/*
 * Answers an HTTP POST duplicate check on a uid and email pair, using a checker implementation
 * loaded by class name in init. Results and errors travel only in response headers, with an empty
 * body. init must succeed before doPost runs, since doPost calls the checker directly.
 */
package com.bravoria.memsvc.tool.merge.servlet;

import com.bravoria.memsvc.util.merge.IDuplicateChecker;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet checks if the two members are duplicated. It accepts two parameters
 * <ol>
 * <li>uid</li>
 * <li>email</li>
 * </ol>
 */
public class DuplicateCheckerServlet extends HttpServlet
{
    /**
     * Set once by init from the "checker" init parameter; doPost uses it with no null check.
     */
    public IDuplicateChecker checker;

    public void doPost( HttpServletRequest req, HttpServletResponse resp )
    throws ServletException, IOException
    {
        String uid = req.getParameter( "uid" );
        String email = req.getParameter( "email" );
        String error = null;
        // Both values are trimmed before they are tested, and uid is checked first, so only the
        // first failing parameter is reported.
        if ( uid == null )
            error = "uid required";
        else if ( ( uid = uid.trim() ).length() == 0 )
            error = "uid can not be empty";
        else if ( email == null )
            error = "email required";
        else if ( ( email = email.trim() ).length() == 0 )
            error = "email can not be empty";
        if ( error != null )
        {
            resp.setHeader( "check_error", error );
            return;
        }
        int result = -1;
        try
        {
            result = checker.check( uid, email );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
            // Falls back to toString when the exception has no message, so the header never gets a
            // null value.
            error = ex.getMessage();
            if ( error == null )
                error = ex.toString();
        }
        if ( error != null )
            resp.setHeader( "check_error", error );
        else
            resp.setIntHeader( "check_result", result );
        // The body is always empty; callers read check_result or check_error instead.
        resp.setContentType( "text/html" );
        resp.setContentLength( 0 );
    }
    
    public void init()
    throws ServletException
    {
        String className = getInitParameter( "checker" );
        if ( className == null || ( className = className.trim() ).length() == 0 )
        {
            System.err.println( "DuplicateCheckerServlet: init parameter 'checker' is not defined" );
            throw new ServletException( "init parameter 'checker' is not defined" );
        }
        try
        {
            // Needs a public no-argument constructor. Any failure, including a ClassCastException
            // from a class that does not implement IDuplicateChecker, becomes a ServletException.
            Class cl = Class.forName( className );
            checker = (IDuplicateChecker)cl.newInstance();
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
            System.err.println( "DuplicateCheckerServlet: could not instantiate class " + className );
            throw new ServletException( "could not instantiate class " + className );
        }
    }
}
