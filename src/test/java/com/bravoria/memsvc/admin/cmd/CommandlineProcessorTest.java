/*
 * Starts the admin shell in a child JVM against the test server running in this JVM, types
 * commands into its standard input and waits for its combined output. A daemon thread copies each
 * character the child prints into out. await searches that buffer from at and moves at past every
 * match, so expected texts must appear in the order they are awaited. A text printed before the
 * last match is not found again.
 */
package com.bravoria.memsvc.admin.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.TestServer;

/**
 * The admin shell in its own JVM, typed into line by line, talking to this JVM's server.
 */
public class CommandlineProcessorTest {

    /**
     * Written by the reader thread and searched by await; StringBuffer is synchronized, so both
     * threads can use it.
     */
    private StringBuffer out = new StringBuffer();

    private int at = 0;

    /** Waits until the shell has printed text after what was awaited before. */
    private void await(Process shell, String text) throws Exception {
        // Polls every 50 ms for up to 30 s before failing with everything printed so far.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            int i = out.indexOf(text, at);
            if (i >= 0) {
                at = i + text.length();
                return;
            }
        }
        fail("the shell did not print " + text + ":\n" + out);
    }

    private static void type(Process shell, String line) throws Exception {
        OutputStream in = shell.getOutputStream();
        // The newline ends the command so the shell reads it as one line; flush pushes it through
        // the pipe at once.
        in.write((line + "\n").getBytes());
        in.flush();
    }

    @Test
    public void commandsAreAnsweredAndUnknownReceiversReported() throws Exception {
        TestServer.start();
        // The 1500 given here must match the milliseconds in the no-response message awaited for
        // the unreachable receiver.
        final Process shell = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Dmemsvc.cmd.timeout=1500", "-cp", System.getProperty("java.class.path"),
            CommandlineProcessor.class.getName()).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try {
                InputStream s = shell.getInputStream();
                for (int c; (c = s.read()) >= 0; )
                    out.append((char) c);
            } catch (Exception ignore) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        try {
            await(shell, "> ");
            type(shell, "cache cmd=flush MEMSVC");
            await(shell, "Command successfully delivered to all destinations");
            await(shell, "[Reply from MEMSVC] CacheCommandHandler: Cache has been flushed.");

            type(shell, "property cmd=set,name=logLevel,value=0 everyone");
            await(shell, "Command has been sent");
            await(shell, "[Reply from MEMSVC] PropertyCommandHandler: logLevel is set to 0");

            type(shell, "cache cmd=flush MEMSVC@nowhere");
            await(shell, "No response from the following destinations [MEMSVC@nowhere] after 1500 millisecs.");

            // Without a receiver the shell prints its usage instead of sending the command.
            type(shell, "cache cmd=flush");
            await(shell, "cmd comma_separate_properties receiver1 <receiver2>...");

            type(shell, "exit");
            assertTrue(out.toString(), shell.waitFor(10, TimeUnit.SECONDS));
            assertEquals(out.toString(), 0, shell.exitValue());
        } finally {
            shell.destroyForcibly();
        }
    }
}
