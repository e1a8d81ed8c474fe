/*
 * Stand-in for the application server's web container (WebSphere's): deploys the servlets of
 * src/main/webapp/WEB-INF/web.xml in Jetty on a loopback port. The web application loads its
 * classes from the launcher's class loader first, so the servlets share the running service;
 * members log in with BASIC authentication checked by MemsvcLoginService.
 */
package standin;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * WebHost starts Jetty with the web application of the membership service.
 */
public class WebHost {

    /** Context path of the web application */
    public static final String CONTEXT_PATH = "/memsvc";

    /** The running Jetty server; null until start() */
    public static Server server;

    /**
     * Starts Jetty on localhost at the port of host.http.port with the web application found in
     * host.webapp.dir, and prints its URL.
     *
     * @return the URL of the web application, ending in '/'
     */
    static String start() throws Exception {
        int port = Integer.parseInt(Launcher.setting("host.http.port", "18080").trim());
        String webappDir = Launcher.setting("host.webapp.dir", "src/main/webapp").trim();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        connector.setPort(port);
        server.addConnector(connector);

        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath(CONTEXT_PATH);
        webapp.setResourceBase(webappDir);
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        webapp.getSecurityHandler().setLoginService(new MemsvcLoginService());
        server.setHandler(webapp);
        server.start();

        String url = "http://localhost:" + port + CONTEXT_PATH + "/";
        System.out.println("Web host: " + url + " (servlets of " + webappDir + "/WEB-INF/web.xml)");
        return url;
    }
}
