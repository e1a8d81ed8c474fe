package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * A sorting order for a browser: the field (column) name and the direction, 0 for ascending and
 * 1 for descending.
 */
public class Order implements Serializable {

    private static final long serialVersionUID = 2215993107868391467L;

    private String name;
    private int sortingDirection;

    public Order(String name, int sortingDirection) {
        this.name = name;
        this.sortingDirection = sortingDirection;
    }

    public String getName() {
        return name;
    }

    public int getSortingDirection() {
        return sortingDirection;
    }
}
