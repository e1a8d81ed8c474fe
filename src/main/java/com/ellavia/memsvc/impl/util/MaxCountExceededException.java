package com.ellavia.memsvc.impl.util;

/**
 * Thrown when an object already has the maximum number of references, or a pool the maximum
 * number of objects.
 */
public class MaxCountExceededException extends Exception {

    private static final long serialVersionUID = 5209473417203598142L;

    public MaxCountExceededException() {
        super();
    }
}
