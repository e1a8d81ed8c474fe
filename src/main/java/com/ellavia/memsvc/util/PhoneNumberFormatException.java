package com.ellavia.memsvc.util;

/**
 * Thrown when a text is not a valid phone number.
 */
public class PhoneNumberFormatException extends Exception {

    private static final long serialVersionUID = -2480905916263574128L;

    public PhoneNumberFormatException(String msg) {
        super(msg);
    }
}
