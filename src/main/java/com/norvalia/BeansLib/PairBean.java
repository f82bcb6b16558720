/*
 * Holds a string value and key as public fields, with no logic.
 */
package com.norvalia.BeansLib;

public final class PairBean {
    public String value;
    public String key;
}
