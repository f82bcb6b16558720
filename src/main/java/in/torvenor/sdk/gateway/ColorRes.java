/*
 * Holds colour ids as non-final static ints, so any code may reassign them.
 */
package in.torvenor.sdk.gateway;

public abstract class ColorRes {
    public static int torvenor_blue = 2131099867;
    public static int green = 2131099888;
    public static int icon_gray = 2131099895;
    public static int red = 2131100707;
    public static int white = 2131100748;
}
