/*
 * Wraps a resource's numeric id; equality and hashing by value come from ObjectKey.
 */
package com.ellavia.memsvc;

import java.math.BigDecimal;

/**
 * Key of a resource (resource_id).
 */
public class ResourceKey extends ObjectKey {

    private static final long serialVersionUID = 3417223605496953228L;

    public ResourceKey(BigDecimal id) {
        super(id);
    }
}
