package com.bravoria.memsvc.util;

/**
 * A cookie set by an HTTP response (one Set-Cookie header), as listed by
 * {@link HttpResponse#getCookies()}.
 * The class is top-level under this name because callers import it as
 * <code>com.bravoria.memsvc.util.HttpResponse$Cookie</code>.
 */
public class HttpResponse$Cookie {

    private String name;
    private String value;
    private String path;

    /**
     * @param name the cookie name
     * @param value the cookie value
     * @param path the Path attribute, or the path of the request when the header had none
     */
    public HttpResponse$Cookie(String name, String value, String path) {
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
    static HttpResponse$Cookie parse(String header, String requestPath) {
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
        return new HttpResponse$Cookie(parts[0].substring(0, eq).trim(),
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
