/*
 * Holds named int ids as public static fields of an abstract class, read as LayoutIds.name. The
 * fields are not final, so they are not compile-time constants: a reader sees whatever value was
 * last assigned, and none can serve as a switch case label. Values rise strictly in field order
 * from 2131558400 to 2131559043, so no two fields share a value, and this span lies below the
 * values in MenuIds and StringIds.
 */
package com.nornenix;

/**
 * Being abstract blocks direct construction, though a subclass could still be created through the
 * implicit constructor; every member is static, so no instance is needed to read them.
 */
public abstract class LayoutIds {
    /**
     * The first 28 fields run without a gap from 2131558400 to 2131558427, one apart. Past that
     * point the sequence skips numbers, so an id cannot be derived from its neighbour by adding
     * one.
     */
    public static int abc_action_bar_title_item = 2131558400;

    public static int abc_action_bar_up_container = 2131558401;

    public static int abc_action_menu_item_layout = 2131558402;

    public static int abc_action_menu_layout = 2131558403;

    public static int abc_action_mode_bar = 2131558404;

    public static int abc_action_mode_close_item_material = 2131558405;

    public static int abc_activity_chooser_view = 2131558406;

    public static int abc_activity_chooser_view_list_item = 2131558407;

    public static int abc_alert_dialog_button_bar_material = 2131558408;

    public static int abc_alert_dialog_material = 2131558409;

    public static int abc_alert_dialog_title_material = 2131558410;

    public static int abc_cascading_menu_item_layout = 2131558411;

    public static int abc_dialog_title_material = 2131558412;

    public static int abc_expanded_menu_layout = 2131558413;

    public static int abc_list_menu_item_checkbox = 2131558414;

    public static int abc_list_menu_item_icon = 2131558415;

    public static int abc_list_menu_item_layout = 2131558416;

    public static int abc_list_menu_item_radio = 2131558417;

    public static int abc_popup_menu_header_item_layout = 2131558418;

    public static int abc_popup_menu_item_layout = 2131558419;

    public static int abc_screen_content_include = 2131558420;

    public static int abc_screen_simple = 2131558421;

    public static int abc_screen_simple_overlay_action_mode = 2131558422;

    public static int abc_screen_toolbar = 2131558423;

    public static int abc_search_dropdown_item_icons_2line = 2131558424;

    public static int abc_search_view = 2131558425;

    public static int abc_select_dialog_material = 2131558426;

    public static int abc_tooltip = 2131558427;

    /**
     * Values jump here from 2131558427 to 2131558446, a gap of 19, the first of many gaps between
     * neighbouring fields.
     */
    public static int activity_fino_matm = 2131558446;

    public static int activity_ipcreditrptlist_layout = 2131558450;

    public static int activity_main = 2131558455;

    public static int activity_npaepssettlement = 2131558460;

    public static int activity_npedite_profile = 2131558461;

    /**
     * activity_npediteprofile and activity_npedite_profile differ only by an underscore, yet they
     * hold 2131558462 and 2131558461. Using one name in place of the other selects a different id
     * with no compile error.
     */
    public static int activity_npediteprofile = 2131558462;

    public static int activity_npip_credit_card = 2131558463;

    public static int activity_npipcreditcard_report = 2131558464;

    public static int activity_npselfbank = 2131558465;

    public static int activity_npserreport = 2131558466;

    public static int activity_npupipaytm_layout = 2131558467;

    public static int activity_npupipaytm_rptlist = 2131558468;

    public static int activity_npwallet_report = 2131558469;

    public static int activity_npwalletrptlist = 2131558470;

    /**
     * crop_image_activity at 2131558587 follows activity_npwalletrptlist at 2131558470, a jump of
     * 117.
     */
    public static int crop_image_activity = 2131558587;

    public static int crop_image_view = 2131558588;

    public static int custom_dialog = 2131558590;

    public static int design_bottom_navigation_item = 2131558599;

    public static int design_bottom_sheet_dialog = 2131558600;

    public static int design_layout_snackbar = 2131558601;

    public static int design_layout_snackbar_include = 2131558602;

    public static int design_layout_tab_icon = 2131558603;

    public static int design_layout_tab_text = 2131558604;

    public static int design_menu_item_action_area = 2131558605;

    public static int design_navigation_item = 2131558606;

    public static int design_navigation_item_header = 2131558607;

    public static int design_navigation_item_separator = 2131558608;

    public static int design_navigation_item_subheader = 2131558609;

    public static int design_navigation_menu = 2131558610;

    public static int design_navigation_menu_item = 2131558611;

    public static int dialog_error = 2131558615;

    public static int dialog_info = 2131558616;

    public static int dialog_notice = 2131558617;

    public static int dialog_progress = 2131558619;

    public static int dialog_success = 2131558620;

    public static int dialog_warning = 2131558623;

    public static int dp_example = 2131558649;

    public static int ime_base_split_test_activity = 2131558704;

    public static int ime_secondary_split_test_activity = 2131558705;

    /**
     * After ime_secondary_split_test_activity at 2131558705 the sequence jumps 128 to 2131558833,
     * the widest gap in this class. mtrl_layout_snackbar and design_layout_snackbar also hold
     * distinct values, 2131558833 and 2131558601, despite their similar names.
     */
    public static int mtrl_layout_snackbar = 2131558833;

    public static int mtrl_layout_snackbar_include = 2131558834;

    public static int notification_action = 2131558855;

    public static int notification_action_tombstone = 2131558856;

    public static int notification_media_action = 2131558857;

    public static int notification_media_cancel_action = 2131558858;

    public static int notification_template_big_media = 2131558859;

    public static int notification_template_big_media_custom = 2131558860;

    public static int notification_template_big_media_narrow = 2131558861;

    public static int notification_template_big_media_narrow_custom = 2131558862;

    public static int notification_template_custom_big = 2131558863;

    public static int notification_template_icon_group = 2131558864;

    public static int notification_template_lines_media = 2131558865;

    public static int notification_template_media = 2131558866;

    public static int notification_template_media_custom = 2131558867;

    public static int notification_template_part_chronometer = 2131558868;

    public static int notification_template_part_time = 2131558869;

    /**
     * Each initializer runs once, when the class is first initialized, and every field has one, so
     * none is left at the int default of 0.
     */
    public static int nornenix = 2131558870;

    public static int np_aeconstdialog = 2131558871;

    public static int np_aeps = 2131558872;

    public static int np_aepsfaauthentication = 2131558873;

    public static int np_aepsreport = 2131558874;

    public static int np_billavnue_layout = 2131558875;

    public static int np_gridview_row = 2131558876;

    public static int np_home_page = 2131558877;

    public static int np_kycupadte = 2131558878;

    public static int np_linearlayout_row = 2131558879;

    public static int np_listview_raw = 2131558880;

    public static int np_otpwallet = 2131558881;

    public static int np_paytmupi_report = 2131558882;

    public static int np_selfbanklist_row = 2131558883;

    public static int np_toolbar = 2131558884;

    public static int np_trncharge = 2131558885;

    public static int np_utility_details = 2131558886;

    public static int np_utility_services = 2131558887;

    public static int np_utlity_reciept_dialog = 2131558888;

    public static int np_wallet = 2131558889;

    public static int npactivity_reportlist = 2131558890;

    public static int npaeps_row = 2131558891;

    public static int npbillavenue_row = 2131558892;

    public static int npdialog_ekyc = 2131558893;

    public static int npip_credicard_report = 2131558894;

    public static int npipcreditcard_confirmation = 2131558895;

    public static int nppaytmupi_rpt_row = 2131558897;

    public static int npprogress_dialog = 2131558898;

    /**
     * The range_ fields fill 2131558949 through 2131558959 with no gap, eleven values in a row.
     */
    public static int range_date_picker_dialog = 2131558949;

    public static int range_date_picker_header_view = 2131558950;

    public static int range_date_picker_selected_date = 2131558951;

    public static int range_date_picker_selected_date_end = 2131558952;

    public static int range_date_picker_view_animator = 2131558953;

    public static int range_date_picker_view_animator_end = 2131558954;

    public static int range_done_button = 2131558955;

    public static int range_time_header_label = 2131558956;

    public static int range_time_header_label_end = 2131558957;

    public static int range_time_picker_dialog = 2131558958;

    public static int range_year_label_text_view = 2131558959;

    public static int sdp_example = 2131558982;

    public static int select_dialog_item_material = 2131558983;

    public static int select_dialog_multichoice_material = 2131558984;

    public static int select_dialog_singlechoice_material = 2131558985;

    public static int select_opertor = 2131558986;

    public static int serlistrpt_npcustom_row = 2131558990;

    public static int settelmentrpt_npcustom_row = 2131558992;

    /**
     * A write such as LayoutIds.support_simple_spinner_dropdown_item = x from any class changes
     * the value that every later reader sees, since the field is static and not final.
     */
    public static int support_simple_spinner_dropdown_item = 2131559004;

    public static int ucrop_activity_photobox = 2131559022;

    public static int ucrop_aspect_ratio = 2131559023;

    public static int ucrop_controls = 2131559024;

    public static int ucrop_fragment_photobox = 2131559025;

    public static int ucrop_layout_rotate_wheel = 2131559026;

    public static int ucrop_layout_scale_wheel = 2131559027;

    public static int ucrop_view = 2131559028;

    /**
     * The last field holds the largest value, 2131559043, which still fits well below the int
     * maximum of 2147483647.
     */
    public static int walletrpt_npcustom_row = 2131559043;
}
