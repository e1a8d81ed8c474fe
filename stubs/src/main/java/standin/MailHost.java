/*
 * Stand-in for the mail server the membership service sends its alert mail to: GreenMail on
 * loopback. It accepts mail by SMTP, keeps it in memory and serves it by POP3 (each recipient is
 * a POP3 user whose login is the address, with any password).
 */
package standin;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * MailHost starts GreenMail, unless its SMTP port is taken (another launcher's GreenMail, which
 * this one then shares).
 */
public class MailHost {

    static GreenMail greenMail;

    static void start() {
        int smtpPort = Integer.parseInt(Launcher.setting("host.smtp.port", "18025").trim());
        int pop3Port = Integer.parseInt(Launcher.setting("host.pop3.port", "18110").trim());
        if (!isFree(smtpPort)) {
            System.out.println("SMTP server stand-in: port " + smtpPort + " is in use, sharing that server");
            return;
        }
        greenMail = new GreenMail(new ServerSetup[] {
            new ServerSetup(smtpPort, "localhost", ServerSetup.PROTOCOL_SMTP),
            new ServerSetup(pop3Port, "localhost", ServerSetup.PROTOCOL_POP3)});
        // a POP3 login opens the mailbox of that address, whatever the password
        greenMail.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
        System.out.println("SMTP server stand-in (GreenMail): smtp://localhost:" + smtpPort
            + ", received mail by POP3 at pop3://localhost:" + pop3Port
            + " (user: the recipient's address, any password)");
    }

    /** True when nothing listens on the loopback port. */
    static boolean isFree(int port) {
        try {
            ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("localhost"));
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
