package com.ellavia.memsvc.service;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An outside service users can be registered with (a row of cata_service): its id, name and
 * description.
 */
public class Service implements Serializable {

    private static final long serialVersionUID = -7739013871360275628L;

    private BigDecimal id;
    private String name;
    private String description;

    public Service(BigDecimal id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public BigDecimal getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name + "(" + id + ")";
    }
}
