/*
 * Pairs a name with an integer count, as public fields with no logic.
 */
package com.norvalia.BeansLib;

public final class CountedItem {
    public String name;
    public int count;
}
