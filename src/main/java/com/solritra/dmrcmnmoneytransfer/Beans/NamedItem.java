/*
 * Coded, named entry with a limit and type id; toString returns just the name.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

public final class NamedItem {
    public String code;
    public String name;
    public int limit;
    public int typeId;

    @Override
    public final String toString() {
        return this.name;
    }
}
