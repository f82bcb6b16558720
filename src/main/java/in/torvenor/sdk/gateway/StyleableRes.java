/*
 * Holds styleable attribute arrays plus index fields into them.
 */
package in.torvenor.sdk.gateway;

public abstract class StyleableRes {
    public static int[] InfiniteCircularProgressBar = {2130969676};
    public static int InfiniteCircularProgressBar_progressColor;
    public static int[] LinearProgressBar = {2130969418, 2130970007};
    public static int LinearProgressBar_linearProgressColor;
    /**
     * Index 1 picks the second entry of LinearProgressBar; the other index fields default to 0.
     */
    public static int LinearProgressBar_trackColor = 1;
}
