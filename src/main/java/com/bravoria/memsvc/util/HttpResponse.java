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

    void addCookie(HttpResponse$Cookie cookie) {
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
     * @return the cookies set by the response, as HttpResponse$Cookie, in the order received;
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
}
