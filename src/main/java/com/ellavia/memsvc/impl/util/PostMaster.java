package com.ellavia.memsvc.impl.util;

/**
 * The interface to a component that can send mail.
 */
public interface PostMaster {

    /**
     * Queue a mail.
     *
     * @param from The from address
     * @param bcc  The bcc addresses
     * @param sub  The email's subject
     * @param msg  The email's message
     */
    public void queueMail(String from, String[] bcc, String sub, String msg);

    /**
     * Send a mail immediately.
     *
     * @param from The from address
     * @param bcc  The bcc addresses
     * @param sub  The email's subject
     * @param msg  The email's message
     */
    public void sendMail(String from, String[] bcc, String sub, String msg) throws Exception;

}
