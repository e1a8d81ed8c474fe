/*
 * Checks the web admin console over HTTP with Basic authentication. A wrong password gets 401, an
 * administrator gets the page with its reload form, and posting action=reload runs the startup
 * again and returns a report. That report must not reveal secret settings.
 */
package com.ellavia.memsvc.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import org.junit.Test;

import standin.TestServer;

/**
 * The web admin console over HTTP: the page and a reload of the settings, for administrators.
 */
public class AdminServletTest {

    static HttpURLConnection open(String method, String user) throws Exception {
        // The port comes from the host.http.port system property, or 18080 when it is unset.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:"
            + System.getProperty("host.http.port", "18080") + "/memsvc/admin").openConnection();
        conn.setRequestMethod(method);
        // Basic authentication sends user:password encoded in Base64, and the header is sent with
        // the first request, so the server decides without a challenge.
        conn.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes("UTF-8")));
        return conn;
    }

    static String request(String method, String form) throws Exception {
        HttpURLConnection conn = open(method, "admin:changeme");
        if (form != null) {
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        // Any status but 200 fails the test before the body is read.
        assertEquals(200, conn.getResponseCode());
        InputStream in = conn.getInputStream();
        String page = new String(in.readAllBytes(), "UTF-8");
        in.close();
        return page;
    }

    @Test
    public void consoleShowsPageAndReloads() throws Exception {
        TestServer.start();
        assertEquals(401, open("GET", "admin:wrong").getResponseCode());
        String page = request("GET", null);
        assertTrue(page, page.contains("name=\"action\" value=\"reload\""));

        String report = request("POST", "action=reload");
        assertTrue(report, report.contains("MemsvcStartup successfully completed."));
        assertTrue(report, report.contains("<a href=/memsvc/admin>"));
        // The report must not echo the database password or the system signature property, not
        // even by name.
        assertFalse(report, report.contains("dbPassword"));
        assertFalse(report, report.contains("memsvc.systemSignature"));
    }
}
