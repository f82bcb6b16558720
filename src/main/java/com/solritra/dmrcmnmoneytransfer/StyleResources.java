/*
 * Maps style and theme names to integer resource ids, such as those passed to setTheme or a dialog
 * constructor, as non-final static ints.
 */
package com.solritra.dmrcmnmoneytransfer;

public abstract class StyleResources {

    public static int AppTheme = 2132017164;

    public static int AppTheme_NoActionBar = 2132017166;

    public static int DialogAnimation = 2132017493;

    public static int DialogSlideAnim = 2132017494;

    public static int DrawerArrowStyle = 2132017498;

    public static int RoundedBottomSheet = 2132017620;

    public static int RoundedBottomSheetDialog = 2132017621;
}
