package com.bravoria.memsvc.util;

import java.util.Vector;

/**
 * The response to a request made with {@link HttpUtil}: status line, headers, the cookies
 * from its Set-Cookie headers and the body text.
 */
public class HttpResponse {

    private String statusLine;
    private int status;
    /** header names and values in the order received, names as sent */
    private Vector headerNames = new Vector();
    private Vector headerValues = new Vector();
    private Vector cookies = new Vector();
    private String data;

    HttpResponse(int status, String statusLine) {
        this.status = status;
        this.statusLine = statusLine;
    }

    void addHeader(String name, String value) {
        headerNames.addElement(name);
        headerValues.addElement(value);
    }

    void addCookie(Cookie cookie) {
        cookies.addElement(cookie);
    }

    void setData(String data) {
        this.data = data;
    }

    /**
     * @return the HTTP status code, e.g. 200
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param name a header name, matched without regard to case
     * @return the value of the first header of that name, or null
     */
    public String getHeader(String name) {
        for (int i = 0; i < headerNames.size(); i++) {
            if (name.equalsIgnoreCase((String) headerNames.elementAt(i))) {
                return (String) headerValues.elementAt(i);
            }
        }
        return null;
    }

    /**
     * @return the cookies set by the response, as Cookie, in the order received;
     *         empty if there are none
     */
    public Vector getCookies() {
        return cookies;
    }

    /**
     * @return the body text; empty if the response had no body
     */
    public String getData() {
        return data;
    }

    /**
     * @return the response as text: the status line, the header lines, an empty line and
     *         the body
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(statusLine).append("\r\n");
        for (int i = 0; i < headerNames.size(); i++) {
            buf.append(headerNames.elementAt(i)).append(": ")
               .append(headerValues.elementAt(i)).append("\r\n");
        }
        buf.append("\r\n");
        if (data != null) {
            buf.append(data);
        }
        return buf.toString();
    }

    /**
     * A cookie set by an HTTP response (one Set-Cookie header), as listed by
     * {@link HttpResponse#getCookies()}.
     */
    public static class Cookie {

        private String name;
        private String value;
        private String path;

        /**
         * @param name the cookie name
         * @param value the cookie value
         * @param path the Path attribute, or the path of the request when the header had none
         */
        public Cookie(String name, String value, String path) {
            this.name = name;
            this.value = value;
            this.path = path;
        }

        /**
         * Parses the value of one Set-Cookie header, e.g. "sid=abc; Path=/docent; HttpOnly".
         *
         * @param header the header value
         * @param requestPath the path the request went to, used when there is no Path attribute
         * @return the cookie, or null if the header has no name=value pair
         */
        static Cookie parse(String header, String requestPath) {
            String[] parts = header.split(";");
            int eq = parts[0].indexOf('=');
            if (eq <= 0) {
                return null;
            }
            String path = null;
            for (int i = 1; i < parts.length; i++) {
                String attr = parts[i].trim();
                int aeq = attr.indexOf('=');
                if (aeq > 0 && attr.substring(0, aeq).trim().equalsIgnoreCase("Path")) {
                    path = attr.substring(aeq + 1).trim();
                }
            }
            if (path == null || path.length() == 0) {
                path = requestPath;
            }
            return new Cookie(parts[0].substring(0, eq).trim(),
                              parts[0].substring(eq + 1).trim(), path);
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * @return the cookie path, never null
         */
        public String getPath() {
            return path;
        }
    }
}
