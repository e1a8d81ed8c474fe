package com.ellavia.memsvc.impl.util;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends mail through JavaMail to the SMTP server named by <code>memsvc.smtp.host</code> and
 * <code>memsvc.smtp.port</code> in cata-sec.properties (default localhost, 25). The settings are
 * read for every mail, so a reload of the properties takes effect at once. Name it in
 * <code>memsvc.postMaster</code> to make it the default PostMaster.
 */
public class SmtpPostMaster extends AbstractPostMaster
{

  public SmtpPostMaster()
  {
    super();
  }

  /**
   * Sends a plain text mail; the recipients are blind copies.
   */
  public void sendMail(String from, String[] bcc, String subject, String body)
  throws Exception
  {
    Properties secProps = MemsvcContext.getSecProperties();
    Properties mailProps = new Properties();
    mailProps.put("mail.smtp.host", secProps.getProperty("memsvc.smtp.host", "localhost").trim());
    mailProps.put("mail.smtp.port", secProps.getProperty("memsvc.smtp.port", "25").trim());
    mailProps.put("mail.smtp.connectiontimeout", "30000");
    mailProps.put("mail.smtp.timeout", "30000");

    MimeMessage message = new MimeMessage(Session.getInstance(mailProps));
    message.setFrom(new InternetAddress(from));
    InternetAddress[] recipients = new InternetAddress[bcc.length];
    for (int i = 0; i < bcc.length; i++) {
      recipients[i] = new InternetAddress(bcc[i]);
    }
    message.setRecipients(Message.RecipientType.BCC, recipients);
    message.setSubject(subject);
    message.setText(body);
    message.setSentDate(new Date());
    Transport.send(message);
  }

}
