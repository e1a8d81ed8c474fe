package com.ellavia.memsvc.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers for servlets of the membership service.
 */
public class ServletUtil {

    /** the login of a request the web container did not authenticate */
    public static final String GUEST_LOGIN = "guest";

    /**
     * @param request the request
     * @return the login the web container authenticated (<code>getRemoteUser()</code>), or
     *         {@link #GUEST_LOGIN} if there is none; never null
     */
    public static String getUserLogin(HttpServletRequest request) {
        String login = request.getRemoteUser();
        if (login == null || login.trim().length() == 0) {
            return GUEST_LOGIN;
        }
        return login;
    }
}
