/*
 * Plain mutable holder pairing a code and a name with an integer index.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

public final class ListItem {
    public String code;
    public String name;
    public int index;
}
