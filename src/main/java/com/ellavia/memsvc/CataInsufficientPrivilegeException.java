package com.ellavia.memsvc;

/**
 * Thrown when the caller lacks the privilege an operation needs.
 */
public class CataInsufficientPrivilegeException extends CataSecurityException {

    private static final long serialVersionUID = -2861279990040912087L;

    public CataInsufficientPrivilegeException() {
        super();
    }

    public CataInsufficientPrivilegeException(String msg) {
        super(msg);
    }
}
