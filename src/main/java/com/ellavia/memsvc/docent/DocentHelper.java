package com.ellavia.memsvc.docent;

import com.bravoria.memsvc.util.HttpResponse;
import com.bravoria.memsvc.util.HttpUtil;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Helper class for Docent integration.
 */
public final class DocentHelper {

    private static List requiredCookieNames = new ArrayList();

    static
    {
	Properties properties = DocentSession.getProperties();

	if (properties != null)
	{
	    String cookieNames = properties.getProperty("cookie_names");
	    
	    if (cookieNames != null)
	    {
		StringTokenizer st = new StringTokenizer(cookieNames, ",");
	    
		while (st.hasMoreTokens())
		{
		    requiredCookieNames.add(st.nextToken().trim());
		}
	    }
	}
    }

    /** Returns list of Docent cookie names as configured in the
	Docent properties (<em>cookie_names</em>). List is required to
	log into Docent.

	@return List a list of cookie names required to perform a
	Docent login.
    */
    public static List getRequiredCookieNames()
    {
	return requiredCookieNames;
    }
    
    /** Logins to Docent by obtaining Docent session cookies.

	@param ssid Docent SSID

	@param password Docent password

	@param host Destination host name

	@param port Destination port e.g., 80

	@param FQP Fully qualified path

	@param timeout Connection timeout

	@param headers headers to include in the request; may contain
	cookie headers.

	@return List list of cookies required for a Docent
	session. <em>null</em> is returned if an incomplete set of
	cookies is returned.

	@throws Exception if a connection error occurs.

    */
    public static List login(String ssid,
				  String password,
				  String host,
				  int port,
				  String FQP,
				  int timeout,
			      Properties headers) throws java.lang.Exception
    {
	java.util.Properties props = new java.util.Properties();
	props.put("ssid", ssid);
	props.put("password", password);
	HttpResponse response = HttpUtil.doPost(host,
						port,
						FQP,
						timeout,
						headers, 
						props);
	Vector cookies = response.getCookies();

	if (cookies.size() < requiredCookieNames.size())
	{
	    return null;
	}

	List cookieList = new ArrayList();
	Set cookieNames = new HashSet();
	
	// visit cookies from last to first
	for (int i = (cookies.size() - 1); i > -1; i--)
	{
	    HttpResponse.Cookie cookie = (HttpResponse.Cookie)cookies.elementAt(i);

	    if (requiredCookieNames.contains(cookie.getName()))
	    {
		cookieList.add(cookie);
		cookieNames.add(cookie.getName());
	    }
	}

	// ensure we got all the required cookies
	if (cookieNames.size() != requiredCookieNames.size())
	{
	    cookieList = null;
	}
	
	return cookieList;
    }

    /** Register a new user to Docent.

	@param host Destination host name

	@param port Destination port e.g., 80

	@param FQP Fully qualified path

	@param timeout Connection timeout

	@param properties User properties posted to the Docent
	registration page.

	@throws Exception if the Docent server cannot be reached or
	the registration fails.
    */
    public static void register(String host,
				int port,
				String FQP,
				int timeout,
				java.util.Properties properties) throws java.lang.Exception
    {
	HttpResponse response = null;
	String errorToken = null;
	
	try
	{
	    response = HttpUtil.doPost(host,
				       port,
				       FQP,
				       timeout,
				       null,
				       properties);
	}
	catch (ConnectException ce)
	{
	    ResourceBundle bundle = MemsvcResourceBundles.getErrMsgBundle();
	    String errMsgFormat = bundle.getString("memsvc.err.docent.connect");

	    String errMsg = errMsgFormat;

	    System.err.println(errMsg + " http://" + host + ":" + port + "/" + FQP);
	    
	    throw new Exception(errMsg);
	}

	Vector cookies = response.getCookies();

	boolean registrationSuccessful = false;

	if (cookies.size() >= requiredCookieNames.size())
	{
	    Set cookieNames = new HashSet();
	
	    for (int i = (cookies.size() - 1); i > -1; i--)
	    {
		HttpResponse.Cookie cookie = (HttpResponse.Cookie)cookies.elementAt(i);
		String name = cookie.getName();
		if (requiredCookieNames.contains(name))
		{
		    cookieNames.add(name);
		}
	    }

	    if (cookieNames.size() == requiredCookieNames.size())
	    {
		registrationSuccessful = true;
	    }
	}

	if (!registrationSuccessful)
	{
            String errorFormatToken = "<!-- Docent Server Error:";

	    int errorTokenPosition = errorFormatToken.length();
	    
	    String responseBody = response.getData();

	    if (responseBody == null)
	    {
		ResourceBundle bundle = MemsvcResourceBundles.getErrMsgBundle();
		String errMsgFormat = bundle.getString("memsvc.err.docent.invalidResponse");
		
		String errMsg = errMsgFormat;
		
		System.err.println(errMsg + " " + response);

	    	throw new Exception(errMsg);
	    }
	    
	    // use the error contents after the Docent error marker, or
	    // the whole response if there is none
	    int idx = responseBody.indexOf(errorFormatToken);
	    
	    if ((idx == -1) || (idx+errorTokenPosition == responseBody.length()-1))
	    {
		errorToken = response.toString();
	    }
	    else
	    {
		// send back only the docent error
		int errorPos = idx+errorTokenPosition;
		int trailingToken = responseBody.indexOf("-->", errorPos);
		
		if (trailingToken == -1)
		{
		    errorToken = response.toString();
		}
		else
		{
		    errorToken = responseBody.substring(idx+errorTokenPosition, trailingToken);
		}
	    }
            
	    throw new Exception(errorToken);
	}
    }
    
    
    /** Set list of required cookie names to associate with a Docent session.
     *
     * <p>By default, cookie names are configured in the Docent
     * properties.
     *
     * To override, this method must be called prior to calling
     * <em>login</em>.
     *
     * @param cookieNames an array of cookie names 
     *
    */
    public static void setRequiredCookieNames(String[] cookieNames)
    {
	requiredCookieNames.clear();
	for (int i = (cookieNames.length-1); i > -1; i--)
	{
	    requiredCookieNames.add(cookieNames[i]);
	}
    }
    
}
