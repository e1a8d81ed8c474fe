package standin;

import java.io.File;

/**
 * Starts the launcher once per test JVM, on a fresh database under target/.
 */
public class TestServer {

    private static String report;

    public static synchronized String start() throws Exception {
        if (report == null) {
            deleteTree(new File("target/memsvc-db"));
            report = Launcher.start();
        }
        return report;
    }

    static void deleteTree(File f) {
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
            deleteTree(children[i]);
        f.delete();
    }
}
