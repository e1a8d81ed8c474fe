package com.ellavia.memsvc;

/**
 * Base of the exceptions the membership services throw. The optional code classifies the
 * refusal, for instance 8 for an operation on a predefined object.
 */
public class CataSecurityException extends Exception {

    private static final long serialVersionUID = -6217634098116237785L;

    private int code;

    public CataSecurityException() {
        super();
    }

    public CataSecurityException(String msg) {
        super(msg);
    }

    public CataSecurityException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public CataSecurityException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
