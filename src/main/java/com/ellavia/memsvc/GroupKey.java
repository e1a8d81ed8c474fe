package com.ellavia.memsvc;

import java.math.BigDecimal;

/**
 * Key of a group (group_id).
 */
public class GroupKey extends ObjectKey {

    private static final long serialVersionUID = 8182489501766785510L;

    public GroupKey(BigDecimal id) {
        super(id);
    }
}
