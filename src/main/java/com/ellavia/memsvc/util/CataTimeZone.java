package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * One of the time zones a user may choose: its code (as stored with the user) and description.
 */
public class CataTimeZone implements Serializable {

    private static final long serialVersionUID = -5925712260402915818L;

    private String code;
    private String description;

    public CataTimeZone(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String toString() {
        return code + " " + description;
    }
}
