package com.ellavia.memsvc;

/**
 * Thrown when a field that must be set, such as a user's login or password, is null.
 */
public class CataNullFieldException extends CataSecurityException {

    private static final long serialVersionUID = 2353114225729897563L;

    public CataNullFieldException(String msg) {
        super(msg);
    }
}
