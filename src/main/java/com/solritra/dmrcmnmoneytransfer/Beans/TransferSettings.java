/*
 * Mutable transfer option: active and selected flags, an amount, a description and a label.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

public final class TransferSettings {
    public boolean active;
    public double amount;
    public String description = "";
    public boolean selected;
    public String label = "";
}
