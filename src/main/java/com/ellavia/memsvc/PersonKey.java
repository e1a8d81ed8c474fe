package com.ellavia.memsvc;

import java.math.BigDecimal;

/**
 * Key of a user (the cata_user_id column).
 */
public class PersonKey extends ObjectKey {

    private static final long serialVersionUID = 8728110002021155369L;

    public PersonKey(BigDecimal id) {
        super(id);
    }
}
