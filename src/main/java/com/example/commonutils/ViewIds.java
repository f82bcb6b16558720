/*
 * Holds thirty-five named int ids as static fields of an abstract class, with distinct values that
 * rise in field order.
 */
package com.example.commonutils;

public abstract class ViewIds {
    /**
     * Each field is static but not final, so its value is read from this class at run time rather
     * than copied into callers at compile time; code that assigns one changes it for all readers.
     */
    public static int action_clearchat = 0x7f0a0072;
    public static int action_close = 0x7f0a0073;
    public static int action_help = 0x7f0a0077;
    public static int action_recharge_status = 0x7f0a007e;
    public static int action_signout = 0x7f0a0080;
    public static int btnCancel = 0x7f0a0110;
    public static int btnConfirm = 0x7f0a0111;
    public static int btnVerify = 0x7f0a0126;
    public static int center = 0x7f0a01a1;
    public static int centerCrop = 0x7f0a01a2;
    public static int centerInside = 0x7f0a01a3;
    public static int crop_image_menu_crop = 0x7f0a0207;
    public static int fitCenter = 0x7f0a0313;
    public static int imageViewPager = 0x7f0a0385;
    public static int inside = 0x7f0a03a6;
    /**
     * item0 through item3 hold four consecutive values.
     */
    public static int item0 = 0x7f0a03b2;
    public static int item1 = 0x7f0a03b3;
    public static int item2 = 0x7f0a03b4;
    public static int item3 = 0x7f0a03b5;
    public static int nav_home = 0x7f0a0539;
    public static int nav_profile = 0x7f0a053d;
    public static int nav_reports = 0x7f0a053e;
    public static int nav_support = 0x7f0a053f;
    public static int off = 0x7f0a05a4;
    public static int on = 0x7f0a05b2;
    public static int onTouch = 0x7f0a05b6;
    public static int oval = 0x7f0a05dd;
    public static int packed = 0x7f0a05e3;
    public static int rectangle = 0x7f0a06b1;
    public static int spread = 0x7f0a07d3;
    public static int tag_column = 0x7f0a080f;
    public static int tag_row = 0x7f0a0813;
    public static int tag_type_view = 0x7f0a0817;
    /**
     * Because these are not constant expressions, code that branches on them must compare with
     * if-else instead of using switch case labels.
     */
    public static int txtEmoji = 0x7f0a09fe;
    public static int txtMessage = 0x7f0a0a01;

}
