/*
 * Holds an id, name and code; toString returns only the name.
 */
package com.norvalia.BeansLib;

public final class NamedItem {
    public String id;
    public String name;
    public String code;

    @Override
    public String toString() {
        return name;
    }
}
