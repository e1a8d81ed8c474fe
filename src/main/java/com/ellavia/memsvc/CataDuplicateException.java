package com.ellavia.memsvc;

/**
 * Thrown when a new or changed object would duplicate a unique value, such as a login or a
 * group name. The field, when given, names the value that clashed.
 */
public class CataDuplicateException extends CataSecurityException {

    private static final long serialVersionUID = 2671195630828301154L;

    private String field;

    public CataDuplicateException(String msg) {
        super(msg);
    }

    public CataDuplicateException(String msg, String field) {
        super(msg);
        this.field = field;
    }

    public CataDuplicateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
