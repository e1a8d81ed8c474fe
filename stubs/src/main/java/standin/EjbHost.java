/*
 * Stand-in for the application server's EJB deployment (WebSphere deploys the session beans of
 * the membership service and binds their homes in its naming service): each bean is deployed in
 * the container stand-in, its home and remote wrappers are exported with the JDK's RMI, and the
 * home is bound in an RMI registry on a loopback port, under the name the clients' settings give.
 */
package standin;

import com.ellavia.memsvc.impl.AccessControlManagerBean;
import com.ellavia.memsvc.impl.AuthenticationManagerBean;
import com.ellavia.memsvc.impl.AuthorizationManagerBean;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBAccessControlManager;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBAccessControlManagerHome;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBAuthenticationManager;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBAuthenticationManagerHome;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBAuthorizationManager;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBAuthorizationManagerHome;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBObjectBrowser;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBObjectBrowserHome;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBUserManager;
import com.ellavia.memsvc.impl.EJSRemoteStatelessEJBUserManagerHome;
import com.ellavia.memsvc.impl.EJSStatelessEJBAccessControlManagerHomeBean;
import com.ellavia.memsvc.impl.EJSStatelessEJBAuthenticationManagerHomeBean;
import com.ellavia.memsvc.impl.EJSStatelessEJBAuthorizationManagerHomeBean;
import com.ellavia.memsvc.impl.EJSStatelessEJBObjectBrowserHomeBean;
import com.ellavia.memsvc.impl.EJSStatelessEJBUserManagerHomeBean;
import com.ellavia.memsvc.impl.ObjectBrowserBean;
import com.ellavia.memsvc.impl.UserManagerBean;
import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

/**
 * EjbHost deploys the five session beans and serves their homes to remote clients. The registry
 * and every exported wrapper share one listening socket on the loopback address.
 */
public class EjbHost {

    private static Registry registry;

    private static int port;

    /**
     * Creates the registry on the port and deploys the five beans under the names of the
     * settings (userManagerJndiName, accessControlManagerJndiName, authorizationManagerJndiName,
     * authenticationManagerJndiName, objectBrowserJndiName).
     *
     * @return the line for the startup report
     */
    static String start(Properties settings, int rmiPort) throws Exception {
        // The stubs the clients receive connect to this host name
        System.setProperty("java.rmi.server.hostname", "localhost");
        port = rmiPort;
        registry = LocateRegistry.createRegistry(port, null, new LoopbackSockets());

        deploy(settings.getProperty("userManagerJndiName"),
            new EJSRemoteStatelessEJBUserManagerHome(), new EJSStatelessEJBUserManagerHomeBean(),
            new EJSRemoteStatelessEJBUserManager(), UserManagerBean.class);
        deploy(settings.getProperty("accessControlManagerJndiName"),
            new EJSRemoteStatelessEJBAccessControlManagerHome(),
            new EJSStatelessEJBAccessControlManagerHomeBean(),
            new EJSRemoteStatelessEJBAccessControlManager(), AccessControlManagerBean.class);
        deploy(settings.getProperty("authorizationManagerJndiName"),
            new EJSRemoteStatelessEJBAuthorizationManagerHome(),
            new EJSStatelessEJBAuthorizationManagerHomeBean(),
            new EJSRemoteStatelessEJBAuthorizationManager(), AuthorizationManagerBean.class);
        deploy(settings.getProperty("authenticationManagerJndiName"),
            new EJSRemoteStatelessEJBAuthenticationManagerHome(),
            new EJSStatelessEJBAuthenticationManagerHomeBean(),
            new EJSRemoteStatelessEJBAuthenticationManager(), AuthenticationManagerBean.class);
        deploy(settings.getProperty("objectBrowserJndiName"),
            new EJSRemoteStatelessEJBObjectBrowserHome(), new EJSStatelessEJBObjectBrowserHomeBean(),
            new EJSRemoteStatelessEJBObjectBrowser(), ObjectBrowserBean.class);
        return "EJB homes bound at rmi://localhost:" + port;
    }

    /**
     * Deploys one session bean: its home wrapper with the home bean, its remote wrapper with the
     * bean class. Both wrappers are exported, and the home is bound under the name.
     */
    public static void deploy(String name, EJSWrapper homeWrapper, EJSHome homeBean,
            EJSWrapper remoteWrapper, Class beanClass) throws Exception {
        if (name == null)
            throw new Exception("The JNDI name of the " + beanClass.getName()
                + " home is not defined in cata-sec.properties");
        EJSContainer container = new EJSContainer(homeWrapper, homeBean, remoteWrapper, beanClass);
        UnicastRemoteObject.exportObject((Remote) container.getEJBObject(), port, null,
            new LoopbackSockets());
        UnicastRemoteObject.exportObject((Remote) container.getEJBHome(), port, null,
            new LoopbackSockets());
        registry.bind(name, (Remote) container.getEJBHome());
    }

    /**
     * Server sockets on the loopback address only. All instances are equal, so the registry and
     * the wrappers exported on its port share one socket.
     */
    static class LoopbackSockets implements RMIServerSocketFactory {

        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }

        public boolean equals(Object o) {
            return o instanceof LoopbackSockets;
        }

        public int hashCode() {
            return LoopbackSockets.class.hashCode();
        }
    }
}
