/*
 * Mutable holder of three strings, all null until assigned.
 */
package com.pelrelor.merchant;

public final class LabelledValue {
    public String label;
    public String text;
    public String detail;
}
