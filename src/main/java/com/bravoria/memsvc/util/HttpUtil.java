package com.bravoria.memsvc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Plain HTTP requests over java.net.HttpURLConnection, with the answer read into an
 * {@link HttpResponse}. Redirects are not followed, so the cookies and Location header of a
 * redirect reach the caller. A response with an error status is returned like any other;
 * only a failure to connect, send or read throws (ConnectException when the server refuses
 * the connection, SocketTimeoutException when the timeout passes).
 */
public class HttpUtil {

    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * POSTs form parameters to http://host:port/path.
     *
     * @param host the server host
     * @param port the server port
     * @param path the path, with the query if any
     * @param timeout connect and read timeout in milliseconds; 0 waits for ever
     * @param headers request headers to send, e.g. Cookie; may be null
     * @param formParams the form parameters, sent URL-encoded as UTF-8; may be null
     * @return the response
     * @throws IOException if the server cannot be reached or the exchange fails
     */
    public static HttpResponse doPost(String host, int port, String path, int timeout,
                                      Properties headers, Properties formParams)
        throws IOException
    {
        return doPost(new URL("http", host, port, absolutePath(path)), timeout, headers, formParams);
    }

    /**
     * POSTs form parameters to a URL; see {@link #doPost(String, int, String, int, Properties, Properties)}.
     */
    public static HttpResponse doPost(URL url, int timeout, Properties headers, Properties formParams)
        throws IOException
    {
        return request("POST", url, timeout, headers, formParams);
    }

    /**
     * GETs a URL; see {@link #doPost(String, int, String, int, Properties, Properties)}.
     */
    public static HttpResponse doGet(URL url, int timeout, Properties headers)
        throws IOException
    {
        return request("GET", url, timeout, headers, null);
    }

    static String absolutePath(String path) {
        if (path == null || path.length() == 0) {
            return "/";
        }
        return path.charAt(0) == '/' ? path : "/" + path;
    }

    private static HttpResponse request(String method, URL url, int timeout,
                                        Properties headers, Properties formParams)
        throws IOException
    {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setInstanceFollowRedirects(false);
            conn.setUseCaches(false);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (headers != null) {
                for (Enumeration e = headers.propertyNames(); e.hasMoreElements(); ) {
                    String name = (String) e.nextElement();
                    conn.setRequestProperty(name, headers.getProperty(name));
                }
            }
            if (method.equals("POST")) {
                byte[] body = encodeForm(formParams).getBytes("US-ASCII");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", FORM_CONTENT_TYPE);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int status = conn.getResponseCode();
            String statusLine = conn.getHeaderField(0);
            if (statusLine == null || statusLine.indexOf(':') > 0) {
                statusLine = "HTTP/1.1 " + status;
            }
            HttpResponse response = new HttpResponse(status, statusLine);
            String requestPath = url.getPath().length() == 0 ? "/" : url.getPath();
            for (int i = 1; conn.getHeaderFieldKey(i) != null || conn.getHeaderField(i) != null; i++) {
                String name = conn.getHeaderFieldKey(i);
                String value = conn.getHeaderField(i);
                if (name == null) {
                    continue;
                }
                response.addHeader(name, value);
                if (name.equalsIgnoreCase("Set-Cookie")) {
                    HttpResponse.Cookie cookie = HttpResponse.Cookie.parse(value, requestPath);
                    if (cookie != null) {
                        response.addCookie(cookie);
                    }
                }
            }
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            response.setData(in == null ? "" : readText(in, charsetOf(conn.getContentType())));
            return response;
        } finally {
            conn.disconnect();
        }
    }

    private static String encodeForm(Properties formParams) throws IOException {
        StringBuffer buf = new StringBuffer();
        if (formParams != null) {
            for (Enumeration e = formParams.propertyNames(); e.hasMoreElements(); ) {
                String name = (String) e.nextElement();
                if (buf.length() > 0) {
                    buf.append('&');
                }
                buf.append(URLEncoder.encode(name, "UTF-8")).append('=')
                   .append(URLEncoder.encode(formParams.getProperty(name), "UTF-8"));
            }
        }
        return buf.toString();
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            String[] parts = contentType.split(";");
            for (int i = 1; i < parts.length; i++) {
                String p = parts[i].trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    String cs = p.substring(8).trim();
                    if (cs.startsWith("\"") && cs.endsWith("\"") && cs.length() > 1) {
                        cs = cs.substring(1, cs.length() - 1);
                    }
                    return cs;
                }
            }
        }
        return "ISO-8859-1";
    }

    private static String readText(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        try {
            return bytes.toString(charset);
        } catch (java.io.UnsupportedEncodingException e) {
            return bytes.toString("ISO-8859-1");
        }
    }
}
