/*
 * Mutable pairing of a text label with an integer count.
 */
package com.nornenix.BeansLib;

public final class LabelCount {
    public String label;
    public int    count;
}
