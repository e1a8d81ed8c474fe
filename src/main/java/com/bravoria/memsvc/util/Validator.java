package com.bravoria.memsvc.util;

import java.text.MessageFormat;

/**
 * Checks the form of user input before it is stored.
 */
public class Validator {

    /** the characters a login may hold besides ASCII letters and digits */
    private static final String LOGIN_PUNCTUATION = "._-@";

    /**
     * A login must not be empty and may hold only ASCII letters, digits and the characters
     * <code>. _ - @</code>; so no spaces, quotes or control characters.
     *
     * @param login the login to check
     * @throws IllegalArgumentException with a message for the user if the login breaks a rule
     */
    public static void validateLogin(String login) {
        boolean valid = (login != null) && (login.length() > 0);
        for (int i = 0; valid && i < login.length(); i++) {
            char c = login.charAt(i);
            valid = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || LOGIN_PUNCTUATION.indexOf(c) >= 0;
        }
        if (!valid) {
            throw new IllegalArgumentException(MessageFormat.format(
                    MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.invalid.user.login"),
                    new Object[] { login }));
        }
    }
}
