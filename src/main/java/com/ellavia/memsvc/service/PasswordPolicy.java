package com.ellavia.memsvc.service;

/**
 * The passwords a service accepts: a length between minLength and maxLength, made of the allowed
 * characters only.
 */
public class PasswordPolicy {

    private int minLength;
    private int maxLength;
    private String allowedChars;

    public PasswordPolicy(int minLength, int maxLength, String allowedChars) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.allowedChars = allowedChars;
    }

    public String getAllowedChars() {
        return allowedChars;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }
}
