package com.brivitra.patientengagement.core.mychartweb;

import java.io.Serializable;

/**
 * A name and value passed to a web page as a query parameter.
 */
public class Parameter implements Serializable {
    private final String name;
    private final String value;

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
