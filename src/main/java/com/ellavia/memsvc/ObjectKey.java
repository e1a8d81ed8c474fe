package com.ellavia.memsvc;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base of the key types: wraps the numeric database id of a user, group, organization or
 * resource. Two keys are equal when they are of the same class and their ids are numerically
 * equal, so keys made from separate reads of the same row can be used as map keys.
 */
public abstract class ObjectKey implements Serializable {

    private static final long serialVersionUID = 4031590764291203174L;

    private BigDecimal id;

    /**
     * The id may be null, for instance the parent of the root resource.
     */
    protected ObjectKey(BigDecimal id) {
        this.id = id;
    }

    public BigDecimal getId() {
        return id;
    }

    /**
     * Compares the ids by value, so 5 and 5.0 are the same id; a PersonKey never equals a
     * GroupKey with the same id.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        BigDecimal other = ((ObjectKey) obj).id;
        if (id == null || other == null) {
            return id == other;
        }
        return id.compareTo(other) == 0;
    }

    /**
     * Trailing zeros are stripped first, so equal ids of different scale hash alike.
     */
    public int hashCode() {
        return id == null ? 0 : id.stripTrailingZeros().hashCode();
    }

    /**
     * The id as a string, or "null" for a key without id.
     */
    public String toString() {
        return String.valueOf(id);
    }
}
