/*
 * Wraps one text string, empty by default, which toString returns unchanged.
 */
package com.norvalia.BeansLib;

public final class TextItem {
    public String text = "";

    @Override
    public String toString() {
        return text;
    }
}
