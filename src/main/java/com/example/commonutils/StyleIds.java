/*
 * Holds twenty-three named int ids as static fields of an abstract class; with no methods here,
 * callers read the fields directly.
 */
package com.example.commonutils;

public abstract class StyleIds {
    /**
     * The fields are not final, so they are not compile-time constants: they can't serve as switch
     * case labels, and a reassignment anywhere is seen by every reader.
     */
    public static int AlertDialog_AppCompat_CircleBackground = 0x7f140001;
    public static int AppTheme_AppBarOverlay = 0x7f14000d;
    public static int AppTheme_NoActionBar = 0x7f14000e;
    public static int AppTheme_PopupOverlay = 0x7f140010;
    public static int BottomNavigationView = 0x7f14012b;
    public static int BottomNavigationView_Active = 0x7f14012c;
    public static int Commanspace = 0x7f140150;
    public static int CustomDialogShape = 0x7f140152;
    public static int CustomDialogTheme = 0x7f140153;
    public static int DialogAnimation = 0x7f140155;
    public static int DialogSlideAnim = 0x7f140156;
    public static int DrawerArrowStyle = 0x7f14015a;
    public static int ExpandedAppBar = 0x7f140160;
    public static int MyAlertDialogStyle = 0x7f14017b;
    public static int MyAlertDialogTheme = 0x7f14017c;
    public static int ProfileItem = 0x7f1401d0;
    public static int ProfileLabel = 0x7f1401d1;
    public static int ProfileValue = 0x7f1401d2;
    public static int RoundedDialog = 0x7f1401d6;
    public static int TextAppearence_App_TextInputLayout = 0x7f1402d9;
    public static int ToolbarStyle = 0x7f1403b7;
    /**
     * Values rise in field order, and no two are equal.
     */
    public static int chat_text_message_style = 0x7f140543;
    public static int chat_timings = 0x7f140544;

}
