/*
 * Wraps an organization's numeric id; equality and hashing by value come from ObjectKey.
 */
package com.ellavia.memsvc;

import java.math.BigDecimal;

/**
 * Key of an organization (org_id).
 */
public class OrganizationKey extends ObjectKey {

    private static final long serialVersionUID = 7668090195553664284L;

    public OrganizationKey(BigDecimal id) {
        super(id);
    }
}
