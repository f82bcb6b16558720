/*
 * Maps twenty-two names to fixed int values as public static fields of an abstract class, read
 * without an instance. None is final, so callers read each value at run time and cannot use one as
 * a switch case label.
 */
package com.example.commonutils;

public abstract class AnimResources {
    public static int alpha = 2130771980;
    public static int alpha2 = 2130771981;
    /**
     * The values are not contiguous and jump here from 2130771981 to 2130771984, so no value can
     * be derived from its neighbour by adding one.
     */
    public static int blink = 2130771984;
    public static int downup = 2130772003;
    public static int grow_from_bottom = 2130772006;
    public static int grow_from_top = 2130772007;
    public static int pop_win_content_fade_in = 2130772048;
    public static int pop_win_content_fade_out = 2130772049;
    public static int pull_in_left = 2130772050;
    public static int pull_in_right = 2130772051;
    public static int push_out_left = 2130772052;
    public static int push_out_right = 2130772053;
    public static int rubber_band = 2130772054;
    public static int scal = 2130772055;
    public static int scale = 2130772056;
    public static int scale_from_start = 2130772057;
    public static int slide_out_down = 2130772062;
    public static int slide_up_dialog = 2130772064;
    public static int sliderout = 2130772067;
    public static int textanimation = 2130772068;
    public static int translate = 2130772069;
    public static int updown = 2130772072;
}
