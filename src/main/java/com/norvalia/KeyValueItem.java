/*
 * A mutable pair of public key and value strings, with no methods.
 */
package com.norvalia;

public final class KeyValueItem {
    public String key;
    public String value;
}
