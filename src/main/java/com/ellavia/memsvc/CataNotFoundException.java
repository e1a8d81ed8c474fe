package com.ellavia.memsvc;

/**
 * Thrown when the user, group, organization, resource or service asked for does not exist.
 */
public class CataNotFoundException extends CataSecurityException {

    private static final long serialVersionUID = -7407440189330069262L;

    public CataNotFoundException() {
        super();
    }

    public CataNotFoundException(String msg) {
        super(msg);
    }
}
