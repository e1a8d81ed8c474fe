/*
 * Runs two servers that share the database and broker: this JVM's, started by TestServer.start,
 * and a clone2 launcher in a child JVM with its own HTTP and RMI ports. A daemon thread copies
 * clone2's output into cloneOut. awaitClone polls that buffer from a given position and returns
 * the end of the match, so each wait looks only at output printed after the previous one. The test
 * flushes the cache, reloads, updates the settings and changes a group here, then waits for each
 * to show in clone2's log.
 */
package com.ellavia.memsvc.impl.depend;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.impl.MemsvcContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestServer;

/**
 * A cluster of two servers sharing database and broker: this JVM's and a second launcher
 * (clone2) in its own JVM, watched through what it prints.
 */
public class InfraSynchronizerTest {

    private static Process clone;

    /**
     * A StringBuffer is used because the reader thread appends to it while the test thread
     * searches it.
     */
    private static StringBuffer cloneOut = new StringBuffer();

    @BeforeClass
    public static void startCluster() throws Exception {
        TestServer.start();
        clone = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Dhost.http.port=18081", "-Dhost.rmi.port=18098",
            "-cp", System.getProperty("java.class.path"), "standin.Launcher", "clone2")
            .redirectErrorStream(true).start();
        // The hook kills clone2 if this JVM exits without running stopClone.
        Runtime.getRuntime().addShutdownHook(new Thread(clone::destroyForcibly));
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(clone.getInputStream()));
                for (String line; (line = in.readLine()) != null; )
                    cloneOut.append(line).append('\n');
            } catch (Exception ignore) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        // The tests may only start once clone2 has printed "Serving;".
        awaitClone(0, "Serving;");
    }

    @AfterClass
    public static void stopClone() throws Exception {
        // stopClone first asks clone2 to stop, then forces it after 10 seconds.
        clone.destroy();
        if (!clone.waitFor(10, TimeUnit.SECONDS))
            clone.destroyForcibly();
    }

    /** Waits until the second server has printed text after position from; returns its end. */
    private static int awaitClone(int from, String text) throws Exception {
        // Polls every 100 ms for up to 30 s, and stops early if clone2 has died. On failure, it
        // prints all of clone2's output.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            int i = cloneOut.indexOf(text, from);
            if (i >= 0)
                return i + text.length();
            if (!clone.isAlive())
                break;
        }
        fail("clone2 did not print " + text + ":\n" + cloneOut);
        // This line is never reached, because fail throws.
        return -1;
    }

    /** Flush, reload and update reach the second server, and after the reload the caches stay in step. */
    @Test
    public void reloadFlushUpdateAndCacheChangesReachSecondServer() throws Exception {
        // The search starts at the current length, so text printed earlier cannot satisfy a wait.
        int at = cloneOut.length();
        MemsvcContext.clearPermissionCache();
        at = awaitClone(at, "MEMSVC@clone2 <I>: Permission cache is successfully flushed");

        String report = MemsvcContext.reload();
        assertTrue(report, report.endsWith("successfully completed.\n"));
        at = awaitClone(at, "++++ START RELOADING OF MEMSVC PROPERTIES +++");
        at = awaitClone(at, "MemsvcStartup successfully completed.");
        at = awaitClone(at, "++++ END OF RELOAD OF MEMSVC PROPERTIES +++");

        Properties debug = new Properties();
        debug.setProperty("logLevel", "2");
        // logLevel 2 makes clone2 print the PermissionCache line awaited below, and the finally
        // block sets it back to 0.
        MemsvcContext.update(debug);
        try {
            at = awaitClone(at, "MEMSVC@clone2 <I>: Update successful");

            AccessControlManager acm = MembershipServicesFactory.getInstance()
                .getAccessControlManager(MemsvcContext.getSystemSecurityContext());
            // The timestamp keeps the group name unique. The awaited line names the new group's id
            // and personId 1, so only this change can match it.
            GroupKey group = acm.createGroup(new Group(null, new OrganizationKey(new BigDecimal(0)),
                "cluster" + System.currentTimeMillis(), "InfraSynchronizerTest"));
            acm.addPrincipalToGroup(group, new PersonKey(new BigDecimal(1)));
            awaitClone(at, "PermissionCache._notifyGroupChange(action=1, personId=1, groupId="
                + group.getId() + "\n");
        } finally {
            debug.setProperty("logLevel", "0");
            MemsvcContext.update(debug);
        }
    }
}
