/*
 * Caption text and drawable resource id for one RecordAdapter grid cell.
 */
package com.nornenix.BeansLib;

public final class GridItem {
    public String text = "";
    public int    imageRes;
}
