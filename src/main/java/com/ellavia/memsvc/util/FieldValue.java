package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * The value a <code>BrowserFilter</code> condition compares its field with. The query that
 * compiles the filter replaces it with the value converted to the field's type and, for a text
 * field compared with LIKE, with the pattern processWildcard makes of it.
 */
public class FieldValue implements Serializable {

    private static final long serialVersionUID = -8617220917547323911L;

    private Object value;

    /**
     * True once value is a LIKE pattern, so that compiling the same filter again does not escape
     * it a second time.
     */
    private boolean wildcardProcessed;

    FieldValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Setting the value it already has keeps it a pattern; any other value is plain text again.
     */
    public void setValue(Object value) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            wildcardProcessed = false;
        }
        this.value = value;
    }

    /**
     * Turns a text value into a pattern for <code>LIKE ? ESCAPE '\'</code>: the characters
     * '\', '%' and '_' are escaped with '\' so they match themselves, and every '*' becomes '%',
     * which matches any run of characters; "Ellavia*" gives "Ellavia%". A value that is not text,
     * or is a pattern already, is left as it is.
     */
    public void processWildcard() {
        if (wildcardProcessed || !(value instanceof String)) {
            return;
        }
        String s = (String) value;
        StringBuffer sb = new StringBuffer(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '%' || c == '_') {
                sb.append('\\').append(c);
            } else if (c == '*') {
                sb.append('%');
            } else {
                sb.append(c);
            }
        }
        value = sb.toString();
        wildcardProcessed = true;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
