/*
 * Gives seventy-eight names fixed int values as public static fields of an abstract class,
 * declared in strictly ascending value order from 2131099683 to 2131100750. None of the fields is
 * final, so javac does not inline them. Each use reads the field at run time, none can appear as a
 * switch case label, and a reassignment anywhere changes what every later reader gets.
 */
package com.example.commonutils;

public abstract class ColorResources {
    public static int background_tab_pressed = 2131099683;
    public static int bgColor = 2131099684;
    public static int bg_all = 2131099685;
    public static int bg_login = 2131099686;
    public static int bkg_card = 2131099688;
    public static int black = 2131099689;
    public static int black_effective = 2131099690;
    /**
     * DimenResources also declares btn_text, with a different value (2131165949 there, 2131099712
     * here). Code that static-imports both classes on demand must qualify this name, or the use
     * fails to compile as ambiguous.
     */
    public static int btn_text = 2131099712;
    public static int btn_text_shadow = 2131099713;
    public static int chat_company_reply_background_color = 2131099755;
    public static int chat_user_reply_background_color = 2131099756;
    public static int colorAccent = 2131099757;
    public static int colorAccentApp = 2131099759;
    public static int colorAccentLight = 2131099760;
    public static int colorAccentSecondApp = 2131099761;
    public static int colorBgLightRed = 2131099763;
    public static int colorDeviderSendMoney = 2131099770;
    public static int colorDialogText = 2131099771;
    public static int colorPrimary = 2131099776;
    public static int colorPrimaryApp = 2131099778;
    public static int colorPrimaryAppDark = 2131099779;
    public static int colorPrimaryAppOPC = 2131099780;
    public static int colorPrimaryBGLight = 2131099781;
    public static int colorPrimaryDark = 2131099782;
    public static int colorPrimaryLight = 2131099784;
    public static int colorPrimaryLightZero = 2131099785;
    public static int colorTextBlack = 2131099787;
    public static int colorVerifyTextBottom = 2131099791;
    public static int colorVerifylineview = 2131099792;
    public static int colorall = 2131099801;
    public static int default_badge_background_color = 2131099814;
    public static int default_badge_text_color = 2131099815;
    public static int default_inactive_color = 2131099816;
    public static int default_inactive_shape_color = 2131099817;
    public static int default_indicator_color_selected = 2131099818;
    public static int default_indicator_color_unselected = 2131099819;
    public static int default_shape_inactive_color = 2131099821;
    /**
     * The six dialog...BackgroundColor fields and dialog_top_color hold seven consecutive values,
     * 2131099860 through 2131099866.
     */
    public static int dialogErrorBackgroundColor = 2131099860;
    public static int dialogInfoBackgroundColor = 2131099861;
    public static int dialogNoticeBackgroundColor = 2131099862;
    public static int dialogProgressBackgroundColor = 2131099863;
    public static int dialogSuccessBackgroundColor = 2131099864;
    public static int dialogWarningBackgroundColor = 2131099865;
    public static int dialog_top_color = 2131099866;
    public static int fall = 2131099875;
    public static int google_green = 2131099882;
    public static int google_red = 2131099883;
    public static int gray = 2131099885;
    public static int gray_light = 2131099886;
    public static int gray_txt = 2131099887;
    public static int green = 2131099888;
    public static int greyed_out = 2131099889;
    public static int heading_text = 2131099890;
    public static int ic_launcher_background = 2131099894;
    public static int input_login = 2131099896;
    /**
     * light_gray (2131099901), lightgray (2131099904) and gray_light (2131099886) are separate
     * fields with different values; similar names do not make them the same entry.
     */
    public static int light_gray = 2131099901;
    public static int light_gray_nav = 2131099902;
    public static int light_green = 2131099903;
    public static int lightgray = 2131099904;
    public static int lightgray02 = 2131099905;
    /**
     * The sequence jumps here from lightgray02 at 2131099905 to nav1 at 2131100564, a gap of 659.
     * nav1 to nav4 are consecutive, so nav1 + n matches a field only for n from 0 to 3.
     */
    public static int nav1 = 2131100564;
    public static int nav2 = 2131100565;
    public static int nav3 = 2131100566;
    public static int nav4 = 2131100567;
    public static int orange = 2131100581;
    public static int radio_text = 2131100665;
    public static int semi_gray = 2131100715;
    public static int shadow_end = 2131100716;
    public static int shadow_start = 2131100717;
    public static int sky_blue = 2131100718;
    public static int spring = 2131100719;
    public static int statusBarColor = 2131100720;
    public static int summer = 2131100721;
    public static int textview_all = 2131100728;
    public static int today = 2131100730;
    public static int transparent = 2131100733;
    public static int white = 2131100748;
    public static int winter = 2131100749;
    /**
     * yellow holds the largest value in the table, 2131100750.
     */
    public static int yellow = 2131100750;
}
