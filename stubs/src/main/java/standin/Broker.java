/*
 * Stand-in for the JMS provider of the application server (WebSphere's messaging): an ActiveMQ
 * broker on the loopback port of memsvc.jms.brokerUrl, shared by the messenger and the cluster
 * synchronizer of every server and admin shell on this machine. Nothing is stored: messages live
 * in memory only.
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import org.apache.activemq.broker.BrokerService;

/**
 * Broker starts the ActiveMQ broker, unless another process already serves its port.
 */
public class Broker {

    /**
     * Starts a broker listening on the given URL, e.g. tcp://localhost:18061, when its port is
     * free; a second server of a cluster finds the first one's broker there and uses it.
     *
     * @return the broker, or null when the port was taken
     */
    static BrokerService start(String url) throws Exception {
        URI uri = new URI(url);
        try {
            new ServerSocket(uri.getPort(), 1, InetAddress.getByName(uri.getHost())).close();
        } catch (IOException taken) {
            return null;
        }
        BrokerService broker = new BrokerService();
        broker.setBrokerName("memsvc");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setDataDirectory("target/activemq-data");
        broker.addConnector(url);
        broker.start();
        broker.waitUntilStarted();
        return broker;
    }
}
