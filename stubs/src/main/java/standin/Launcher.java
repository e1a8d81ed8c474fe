/*
 * Stand-in for the application server (WebSphere) that hosts the membership service: it provides
 * JNDI and the Oracle DataSource, then calls the startup class the way the server does at start.
 * Later parts of the host (servlets, EJB homes, JMS, mail) are added to start().
 */
package standin;

import com.bravoria.memsvc.startup.MemsvcInitializer;
import com.ellavia.memsvc.impl.MemsvcContext;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.jndi.NamingUtil;

import standin.oracle.OracleDataSource;

/**
 * Launcher starts the host's part and the membership service in this JVM.
 */
public class Launcher {

    /** JNDI of the host: Jetty's in-JVM naming */
    public static final String JNDI_FACTORY = "org.eclipse.jetty.jndi.InitialContextFactory";

    /** Settings key of the database directory (OracleDataSource.DEFAULT_DIR when unset) */
    public static final String DB_DIR_KEY = "memsvc.db.dir";

    /** The settings of cata-sec.properties, read by start() */
    static Properties settings;

    /**
     * A host setting: the system property of that name when set (so a second server on the
     * same settings can take other ports), else the cata-sec.properties value, else def.
     */
    static String setting(String key, String def) {
        return System.getProperty(key, settings.getProperty(key, def));
    }

    /**
     * Starts the host and the service, and returns when startup is done.
     *
     * @return the report of the service's startup
     */
    public static String start() throws Exception {
        return start(null);
    }

    /**
     * Starts the host and the service under a clone name (null for none), as a server of a
     * cluster does, and returns when startup is done.
     *
     * @return the report of the service's startup
     */
    public static String start(String cloneName) throws Exception {
        InputStream in = Launcher.class.getResourceAsStream("/memsvc/cata-sec.properties");
        if (in == null)
            throw new Exception("memsvc/cata-sec.properties is not in the classpath");
        Properties props = new Properties();
        try {
            props.load(in);
        } finally {
            in.close();
        }
        settings = props;

        // JNDI, with the DataSource under the name the settings give
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
        Context ctx = new InitialContext(env);
        String name = props.getProperty("txDataSource");
        if (name == null)
            throw new Exception("Property txDataSource is not defined in cata-sec.properties");
        NamingUtil.bind(ctx, name, new OracleDataSource(props.getProperty(DB_DIR_KEY),
            props.getProperty("dbUser"), props.getProperty("dbPassword")));

        // JMS: the broker the messenger and the cluster synchronizer connect to during startup
        String brokerUrl = setting("memsvc.jms.brokerUrl", null);
        if (brokerUrl != null)
            Broker.start(brokerUrl);

        // The outside servers the service talks to: the SMTP server and the Docent LMS
        MailHost.start();
        DocentLms.start();

        // The server calls MemsvcInitializer.startup(), which is startup(myName, null) and drops
        // the report; the launcher makes the same call, with the clone name of a cluster's server
        // as WebSphere passes it, and keeps the report.
        Hashtable startupProps = new Hashtable();
        if (cloneName != null)
            startupProps.put("cloneName", cloneName);
        MemsvcInitializer initializer = new MemsvcInitializer();
        String report = initializer.startup(MemsvcContext.myName, startupProps);

        // Once the service runs: the session beans for remote clients, and the servlets
        if (report != null && report.indexOf(MemsvcContext.myName + " successfully completed.") >= 0) {
            System.out.println(EjbHost.start(props, Integer.parseInt(setting("host.rmi.port", "18099"))));
            WebHost.start();
        }
        return report;
    }

    /**
     * Starts, prints the startup report, then serves until the process is stopped.
     * The one optional argument is the clone name of this server in a cluster.
     */
    public static void main(String[] args) throws Exception {
        String report = start(args.length > 0 ? args[0] : null);
        System.out.println(report);
        if (report == null || report.indexOf(MemsvcContext.myName + " successfully completed.") < 0) {
            System.err.println("Startup failed");
            System.exit(1);
        }
        System.out.println("Serving; stop with Ctrl-C");
        Object forever = new Object();
        synchronized (forever) {
            while (true)
                forever.wait();
        }
    }
}
