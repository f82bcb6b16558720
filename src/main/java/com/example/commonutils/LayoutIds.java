/*
 * Two named int ids held as static fields of an abstract class.
 */
package com.example.commonutils;

public abstract class LayoutIds {
    public static int dialog_confirmation = 0x7f0d00d6;
    public static int item_image_pager = 0x7f0d0137;

}
