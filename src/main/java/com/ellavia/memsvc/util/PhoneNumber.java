package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * A phone, fax or pager number, kept as the text it was given with (surrounding blanks removed),
 * so that it is stored and shown as entered. The text must hold at least one digit; besides
 * digits it may use blanks, '-', '.', '/', parentheses, one leading '+', and an extension after
 * "x" or "ext" that has digits only, e.g. "+1 (650) 555-0100 x12".
 */
public class PhoneNumber implements Serializable {

    private static final long serialVersionUID = 7324610395717213902L;

    private String value;

    public PhoneNumber(String value) throws PhoneNumberFormatException {
        if (value == null) {
            throw new PhoneNumberFormatException("Phone number is null");
        }
        String s = value.trim();
        String number = s;
        String ext = null;
        String lower = s.toLowerCase();
        int x = lower.indexOf("ext");
        int len = 3;
        if (x < 0) {
            x = lower.indexOf('x');
            len = 1;
        }
        if (x >= 0) {
            number = s.substring(0, x).trim();
            ext = s.substring(x + len).trim();
            if (ext.startsWith(".")) {
                ext = ext.substring(1).trim();
            }
        }
        if (!isValidNumber(number) || (ext != null && !isDigits(ext))) {
            throw new PhoneNumberFormatException("Invalid phone number: " + value);
        }
        this.value = s;
    }

    private static boolean isValidNumber(String s) {
        boolean digit = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c == '+') {
                if (i != 0) {
                    return false;
                }
            } else if (" -./()".indexOf(c) < 0) {
                return false;
            }
        }
        return digit;
    }

    private static boolean isDigits(String s) {
        if (s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * The number as given, without surrounding blanks.
     */
    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
