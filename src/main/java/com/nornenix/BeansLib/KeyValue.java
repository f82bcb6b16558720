/*
 * Mutable pair of a string key and value; both start null.
 */
package com.nornenix.BeansLib;

public final class KeyValue {
    public String key;
    public String value;
}
