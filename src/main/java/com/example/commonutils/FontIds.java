/*
 * Four named int ids with consecutive values, held as static, non-final fields.
 */
package com.example.commonutils;

public abstract class FontIds {
    public static int poppins_bold = 0x7f090000;
    public static int poppins_medium = 0x7f090001;
    public static int poppins_regular = 0x7f090002;
    public static int poppins_semi_bold = 0x7f090003;

}
