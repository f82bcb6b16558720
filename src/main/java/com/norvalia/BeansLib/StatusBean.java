/*
 * Holds a status's code, name, description, count, active flag and a fill flag.
 */
package com.norvalia.BeansLib;

public final class StatusBean {
    public String code;
    public String name;
    public String description;
    public int count;
    public boolean active;
    // set for fields to be filled from the main input
    public int fillFromMain;

    /**
     * Setter names do not match the fields: setStatusdesc writes description, setStatusname writes
     * name and setStatuscode writes code.
     */
    public void setStatusdesc(String description) {
        this.description = description;
    }

    public void setStatusname(String name) {
        this.name = name;
    }

    public void setStatuscode(String code) {
        this.code = code;
    }

    public void setActiveStatus(boolean active) {
        this.active = active;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
