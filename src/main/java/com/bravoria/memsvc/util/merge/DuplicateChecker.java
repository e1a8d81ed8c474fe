package com.bravoria.memsvc.util.merge;

import com.bravoria.memsvc.util.HttpResponse;
import com.bravoria.memsvc.util.HttpUtil;

import java.io.IOException;
import java.net.URL;
import java.util.Properties;

/**
 * Client of DuplicateCheckerServlet: POSTs <code>uid</code> and <code>email</code> to the
 * servlet and reads the answer from its <code>check_result</code> or <code>check_error</code>
 * response header.
 * <p>
 * The servlet URL is the system property <code>memsvc.dupchecker.url</code> (settable in
 * memsvc/system.properties), default {@link #DEFAULT_URL}, read when an instance is made.
 */
public class DuplicateChecker implements IDuplicateChecker
{
    /** the system property naming the servlet URL */
    public static final String URL_PROPERTY = "memsvc.dupchecker.url";

    /** the servlet URL used when the property is unset */
    public static final String DEFAULT_URL = "http://localhost:8080/DuplicateCheckerServlet";

    /** connect and read timeout in milliseconds */
    private static final int TIMEOUT = 30 * 1000;

    private static DuplicateChecker instance = null;

    private String url;

    public DuplicateChecker()
    {
        url = System.getProperty(URL_PROPERTY, DEFAULT_URL).trim();
    }

    /**
     * @return the shared plain checker that talks to the servlet
     */
    public static synchronized DuplicateChecker getInstance()
    {
        if (instance == null)
            instance = new DuplicateChecker();
        return instance;
    }

    /**
     * Asks the servlet.
     *
     * @param uid the login of the new user
     * @param email the email of the new user
     * @return the servlet's check_result (see {@link IDuplicateChecker#check})
     * @throws IOException if the servlet cannot be reached or gives no answer header
     * @throws Exception with the servlet's check_error text if the servlet reports an error
     */
    public int check(String uid, String email) throws Exception
    {
        Properties params = new Properties();
        params.put("uid", uid);
        params.put("email", email);

        HttpResponse response = HttpUtil.doPost(new URL(url), TIMEOUT, null, params);

        String error = response.getHeader("check_error");
        if (error != null)
            throw new Exception("DuplicateChecker: " + error);

        String result = response.getHeader("check_result");
        if (result == null)
            throw new IOException("DuplicateChecker: no check_result from " + url
                                  + " (HTTP status " + response.getStatus() + ")");
        try
        {
            return Integer.parseInt(result.trim());
        }
        catch (NumberFormatException e)
        {
            throw new IOException("DuplicateChecker: invalid check_result '" + result + "' from " + url);
        }
    }
}
