/*
 * One spinner option: the shown label and its value; placeholders use an empty value.
 */
package com.nornenix;

public final class OptionItem {
    public String label;
    public String value;
}
