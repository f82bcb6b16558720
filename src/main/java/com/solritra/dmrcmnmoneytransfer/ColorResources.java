/*
 * Holds colour resource ids as static ints on an abstract class, so code reads them by class name
 * and passes them to colour lookups.
 */
package com.solritra.dmrcmnmoneytransfer;

public abstract class ColorResources {

    public static int activity_background = 2131099675;

    public static int firstColor = 2131099876;

    public static int fourthColor = 2131099880;

    public static int google_blue = 2131099881;

    public static int google_green = 2131099882;

    public static int google_red = 2131099883;

    public static int google_yellow = 2131099884;

    public static int secondColor = 2131100710;

    public static int thirdColor = 2131100729;
}
