/*
 * Holds one string key and its string value as public fields.
 */
package com.norvalia.BeansLib;

public final class KeyValueBean {
    public String key;
    public String value;
}
