/*
 * Seven named int ids as mutable static fields, with values that rise in field order.
 */
package com.example.commonutils;

public abstract class MenuIds {
    /**
     * The values are distinct, so comparing with == tells entries apart.
     */
    public static int bottom_nav_menu = 0x7f0f0001;
    public static int crop_image_menu = 0x7f0f0002;
    public static int home_bottom_navigation_main = 0x7f0f0003;
    public static int menu_clearchat = 0x7f0f0004;
    public static int menu_close = 0x7f0f0005;
    public static int menu_rt = 0x7f0f0007;
    public static int menu_signout = 0x7f0f0008;

}
