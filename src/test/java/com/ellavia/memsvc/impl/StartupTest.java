/*
 * Checks server startup in two ways. In this JVM, TestServer.start must return a report ending
 * with the success line, leaving a system security context whose UserManager serves the country
 * list. In a child JVM, a copy of the settings without dbPassword must make the launcher print the
 * failure and exit with 1.
 */
package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.SecurityContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.TestServer;

public class StartupTest {

    @Test
    public void startupLoadsSystemPrincipalAndReferenceLists() throws Exception {
        String report = TestServer.start();
        // The report must end with the success line followed by a newline.
        assertTrue(report, report.endsWith("MemsvcStartup successfully completed.\n"));

        SecurityContext sys = MemsvcContext.getSystemSecurityContext();
        assertEquals("admin", sys.getPrincipal().getLogin());
        List countries = MembershipServicesFactory.getInstance().getUserManager(sys).getCountryList();
        assertTrue(countries.toString(), countries.contains("Austria"));
    }

    /** A server whose settings lack dbPassword reports the failure and the launcher exits. */
    @Test
    public void startupFailsWithoutRequiredSetting() throws Exception {
        // Writes the built settings, minus dbPassword, into memsvc/cata-sec.properties under a
        // temporary directory.
        File dir = Files.createTempDirectory("memsvc-settings").toFile();
        new File(dir, "memsvc").mkdirs();
        Properties props = new Properties();
        FileInputStream in = new FileInputStream("target/classes/memsvc/cata-sec.properties");
        props.load(in);
        in.close();
        props.remove("dbPassword");
        FileOutputStream out = new FileOutputStream(new File(dir, "memsvc/cata-sec.properties"));
        props.store(out, null);
        out.close();

        // The temporary directory goes ahead of the test class path, so its copy of the settings
        // file comes first. Standard error is merged into the output that gets read.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            dir + File.pathSeparator + System.getProperty("java.class.path"), "standin.Launcher")
            .redirectErrorStream(true).start();
        // waitFor returns false if the launcher is still running after 60 seconds.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // The output is read after the process ends and is passed as the message of each assert
        // that follows.
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(output, 1, p.exitValue());
        assertTrue(output, output.contains("Property dbPassword is not defined"));
        assertTrue(output, output.contains("ERROR: MemsvcStartup failed."));
    }
}
