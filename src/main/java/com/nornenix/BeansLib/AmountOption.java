package com.nornenix.BeansLib;

/**
 * One amount option of a fetched bill (AMTOPT): its name (AMTNM) and its value (AMTVAL).
 */
public final class AmountOption {
    public String amountName;
    public String amountValue;
}
