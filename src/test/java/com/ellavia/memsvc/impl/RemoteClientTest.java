package com.ellavia.memsvc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserManager;
import com.ellavia.memsvc.impl.ejb.MemsvcClient;
import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSDeployedSupport;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.EjbHost;
import standin.TestServer;

/**
 * The remote path: a client in its own JVM reaches the server's session beans through the
 * launcher's RMI registry, and the client facades retry failed calls.
 */
public class RemoteClientTest {

    /** The client settings the README's example runs with */
    static final String CLIENT_SETTINGS = "src/main/client";

    /**
     * The README's example client, in its own JVM, prints what each of the five remote managers
     * answers from the server's data.
     */
    @Test
    public void exampleClientReachesEveryManagerOfTheServer() throws Exception {
        TestServer.start();
        String login = "remote" + System.currentTimeMillis();
        createUser(login);

        File log = File.createTempFile("client", ".log", new File("target"));
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            CLIENT_SETTINGS + File.pathSeparator + System.getProperty("java.class.path"),
            "com.bravoria.memsvc.test.ClientExample")
            .redirectErrorStream(true).redirectOutput(log).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        String output = new String(Files.readAllBytes(log.toPath()));
        log.delete();
        assertEquals(output, 0, p.exitValue());
        assertTrue(output, output.contains("jndiLookupUrl=rmi://localhost:18099"));
        // authentication, users, groups, permissions, browsing
        assertTrue(output, output.contains("Logged in: admin (person 1)"));
        assertTrue(output, output.contains("User: admin, System Administrator, organization Ellavia"));
        assertTrue(output, output.contains("Group: Administrators (group 9)"));
        assertTrue(output, output.contains("Permission r on the root resource: true"));
        assertTrue(output, output.contains("  " + login + ", Remo Client\n"));
        assertTrue(output, output.contains("Logged out"));
    }

    /**
     * A call that fails with RemoteException is made once more on a new bean from the home; a
     * call that meets serialized access is made up to MemsvcContext.MAX_TRIES times.
     */
    @Test
    public void facadesRetryOnANewBeanAndOnSerializedAccess() throws Exception {
        TestServer.start();
        String suffix = String.valueOf(System.currentTimeMillis());
        String home = "test.FlakyUserManagerHome" + suffix;
        EjbHost.deploy(home, new EJSRemoteStatelessEJBUserManagerHome(),
            new EJSStatelessEJBUserManagerHomeBean(), new EJSRemoteStatelessEJBUserManager(),
            FlakyUserManagerBean.class);
        Properties props = new Properties();
        FileInputStream in = new FileInputStream(CLIENT_SETTINGS + "/memsvc/cata-sec.properties");
        props.load(in);
        in.close();
        props.setProperty("userManagerJndiName", home);
        MemsvcClient.init(props);
        SecurityContext sys = MemsvcContext.getSystemSecurityContext();
        HDSUserManager remote = new HDSUserManager(sys);

        // the first bean fails: the second call runs on a new bean
        FlakyUserManagerBean.set(1);
        assertEquals("admin", remote.findUser("admin").getLogin());
        assertEquals(2, FlakyUserManagerBean.calls);
        assertEquals(2, FlakyUserManagerBean.instances);
        // two failures: the second reaches the caller
        FlakyUserManagerBean.set(2);
        try {
            remote.findUser("admin");
            fail("no failure");
        } catch (CataSecurityException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof RemoteException);
        }
        assertEquals(2, FlakyUserManagerBean.calls);

        // serialized access on every try: MAX_TRIES calls, then the error
        String login = "flaky" + suffix;
        UserManager local = createUser(login);
        FlakyUserManagerBean.set(MemsvcContext.MAX_TRIES);
        try {
            remote.deleteUser(login);
            fail("no failure");
        } catch (CataSecurityException e) {
            assertEquals("Serialized access error", e.getMessage());
        }
        assertEquals(MemsvcContext.MAX_TRIES, FlakyUserManagerBean.calls);
        assertNotNull(local.findUser(login));
        // on the last try it goes through, once
        FlakyUserManagerBean.set(MemsvcContext.MAX_TRIES - 1);
        remote.deleteUser(login);
        assertEquals(MemsvcContext.MAX_TRIES, FlakyUserManagerBean.calls);
        assertNull(local.findUser(login));
    }

    /**
     * A bean the container made before a reload and one it made after it share the cache of the
     * reload: a user deleted through the first is not found through the second.
     */
    @Test
    public void beansOfBeforeAndAfterAReloadShareOneCache() throws Exception {
        TestServer.start();
        EJSRemoteStatelessEJBUserManager wrapper = new EJSRemoteStatelessEJBUserManager();
        EJSContainer container = new EJSContainer(new EJSRemoteStatelessEJBUserManagerHome(),
            new EJSStatelessEJBUserManagerHomeBean(), wrapper, UserManagerBean.class);
        UserManagerBean before = (UserManagerBean) container.preInvoke(wrapper, 0,
            new EJSDeployedSupport());
        String report = MemsvcContext.reload();
        assertTrue(report, report.contains("MemsvcStartup successfully completed."));
        UserManagerBean after = (UserManagerBean) container.preInvoke(wrapper, 0,
            new EJSDeployedSupport());
        assertTrue(before != after);

        String login = "reloaded" + System.currentTimeMillis();
        createUser(login);
        CataPrincipal sys = MemsvcContext.getSystemPrincipal();
        PersonKey key = after.findUser(sys, login).getPersonKey();
        before.deleteUser(sys, key);
        assertNull(after.findUser(sys, key));
        assertNull(after.findUser(sys, login));
    }

    /** Creates a user of Ellavia through the server's own factory */
    static UserManager createUser(String login) throws Exception {
        UserManager um = MembershipServicesFactory.getInstance()
            .getUserManager(MemsvcContext.getSystemSecurityContext());
        User user = new CataUser(null);
        user.login = login;
        user.password = "secret99";
        user.firstName = "Remo";
        user.lastName = "Client";
        user.email = login + "@localhost";
        user.org = "Ellavia";
        user.timeZone = "GMT";
        user.locale = "en_US";
        um.createUser(user);
        return um;
    }

    /**
     * A user manager bean whose next calls of findUser fail with an unchecked exception and of
     * deleteUser with serialized access.
     */
    public static class FlakyUserManagerBean extends UserManagerBean {

        static volatile int failures, calls, instances;

        static void set(int failing) {
            failures = failing;
            calls = 0;
            instances = 0;
        }

        public FlakyUserManagerBean() {
            instances++;
        }

        public User findUser(CataPrincipal caller, String login)
                throws CataSecurityException, CataInsufficientPrivilegeException {
            calls++;
            if (failures-- > 0)
                throw new IllegalStateException("bean failure");
            return super.findUser(caller, login);
        }

        public void deleteUser(CataPrincipal caller, String login)
                throws CataInsufficientPrivilegeException, CataSecurityException,
                       TXSerializedAccessException {
            calls++;
            if (failures-- > 0)
                throw new TXSerializedAccessException();
            super.deleteUser(caller, login);
        }
    }
}
