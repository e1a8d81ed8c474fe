package com.ellavia.memsvc.service;

/**
 * Thrown when an outside service fails to carry out an account operation; the source names the
 * service.
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 3365203394738906745L;

    private String source;

    public ServiceException(String source, String msg) {
        super(msg);
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
