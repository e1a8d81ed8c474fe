package com.ellavia.memsvc;

/**
 * Thrown when a value given to the services is not valid, such as an unknown field name or a
 * wrong status.
 */
public class CataInvalidDataException extends CataSecurityException {

    private static final long serialVersionUID = -2613357423942028913L;

    public CataInvalidDataException(String msg) {
        super(msg);
    }
}
