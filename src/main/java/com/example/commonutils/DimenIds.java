/*
 * Holds six named int ids as static fields read through the class.
 */
package com.example.commonutils;

public abstract class DimenIds {
    /**
     * The fields are not final, so an assignment elsewhere changes them for every reader.
     */
    public static int acno_length = 0x7f0b0003;
    public static int amount_length = 0x7f0b0004;
    public static int btn_text_shadowradius = 0x7f0b0007;
    public static int mobile_length = 0x7f0b0040;
    public static int pincode_length = 0x7f0b005f;
    public static int smspin_length = 0x7f0b0061;

}
