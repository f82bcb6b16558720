/*
 * Holds a flat table of named int values as static fields, read as ColorResources.name with no
 * instance and no methods to call. Only field initializers run here, each giving one field a
 * literal. No two fields share a value, and the values grow strictly from the first field
 * (2131099648) to the last (2131100748). The order follows the names sorted as text, not any
 * number inside a name. The runs of values have gaps, so a value must be looked up by its field
 * name and never computed from a neighbour.
 */
package com.nornenix;

/**
 * Abstract with only static members, so every field is reached through the class name and new
 * ColorResources() does not compile; the fields are not final, so they are not compile-time
 * constants and cannot serve as case labels in a switch, which means comparisons against them must
 * use if tests.
 */
public abstract class ColorResources {

    /**
     * Names ending in _dark and _light come in pairs with adjacent values, dark first, as
     * 2131099648 and 2131099649 here; code that picks a variant must still name the field rather
     * than add 1.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * The step from 2131099674 to 2131099676 skips a value that no field here holds, so the table
     * is not a dense range that could be indexed by offset.
     */
    public static int androidx_core_ripple_material_light = 2131099676;
    public static int androidx_core_secondary_text_default_material_light = 2131099677;
    public static int background_floating_material_dark = 2131099679;
    public static int background_floating_material_light = 2131099680;
    public static int background_material_dark = 2131099681;
    public static int background_material_light = 2131099682;
    /**
     * black at 2131099689 sits between background_material_light (2131099682) and
     * bright_foreground_disabled_material_dark (2131099702), so name order drives the numbering
     * even across gaps of 7 and 13.
     */
    public static int black = 2131099689;
    public static int bright_foreground_disabled_material_dark = 2131099702;
    public static int bright_foreground_disabled_material_light = 2131099703;
    public static int bright_foreground_inverse_material_dark = 2131099704;
    public static int bright_foreground_inverse_material_light = 2131099705;
    public static int bright_foreground_material_dark = 2131099706;
    public static int bright_foreground_material_light = 2131099707;
    public static int button_material_dark = 2131099714;
    public static int button_material_light = 2131099715;
    public static int call_notification_answer_color = 2131099716;
    public static int call_notification_decline_color = 2131099717;
    public static int cardview_dark_background = 2131099718;
    public static int cardview_light_background = 2131099719;
    public static int cardview_shadow_end_color = 2131099720;
    public static int cardview_shadow_start_color = 2131099721;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort among the lower-case names by their
     * letters, so colorAccent (2131099757) follows cardview_shadow_start_color (2131099721).
     */
    public static int colorAccent = 2131099757;
    public static int colorPrimary = 2131099776;
    public static int colorPrimaryDark = 2131099782;
    public static int design_bottom_navigation_shadow_color = 2131099822;
    public static int design_default_color_primary = 2131099844;
    public static int design_default_color_primary_dark = 2131099845;
    public static int design_error = 2131099850;
    /**
     * The seven design_fab_ fields hold the unbroken run 2131099851 to 2131099857.
     */
    public static int design_fab_shadow_end_color = 2131099851;
    public static int design_fab_shadow_mid_color = 2131099852;
    public static int design_fab_shadow_start_color = 2131099853;
    public static int design_fab_stroke_end_inner_color = 2131099854;
    public static int design_fab_stroke_end_outer_color = 2131099855;
    public static int design_fab_stroke_top_inner_color = 2131099856;
    public static int design_fab_stroke_top_outer_color = 2131099857;
    public static int design_snackbar_background_color = 2131099859;
    /**
     * The six dialog background fields take the unbroken run 2131099860 to 2131099865, sorting
     * after design_snackbar_background_color and before the dim_ names.
     */
    public static int dialogErrorBackgroundColor = 2131099860;
    public static int dialogInfoBackgroundColor = 2131099861;
    public static int dialogNoticeBackgroundColor = 2131099862;
    public static int dialogProgressBackgroundColor = 2131099863;
    public static int dialogSuccessBackgroundColor = 2131099864;
    public static int dialogWarningBackgroundColor = 2131099865;
    public static int dim_foreground_disabled_material_dark = 2131099868;
    public static int dim_foreground_disabled_material_light = 2131099869;
    public static int dim_foreground_material_dark = 2131099870;
    public static int dim_foreground_material_light = 2131099871;
    public static int error_color_material_dark = 2131099873;
    public static int error_color_material_light = 2131099874;
    public static int foreground_material_dark = 2131099878;
    public static int foreground_material_light = 2131099879;
    public static int highlighted_text_material_dark = 2131099891;
    public static int highlighted_text_material_light = 2131099892;
    public static int material_blue_grey_800 = 2131100341;
    public static int material_blue_grey_900 = 2131100342;
    public static int material_blue_grey_950 = 2131100343;
    public static int material_deep_teal_200 = 2131100345;
    public static int material_deep_teal_500 = 2131100346;
    public static int material_grey_100 = 2131100421;
    public static int material_grey_300 = 2131100422;
    /**
     * material_grey_50 (2131100423) comes after material_grey_300 (2131100422) because the
     * character 5 sorts after 3; the digits in a name say nothing about the order of values.
     */
    public static int material_grey_50 = 2131100423;
    public static int material_grey_600 = 2131100424;
    public static int material_grey_800 = 2131100425;
    public static int material_grey_850 = 2131100426;
    public static int material_grey_900 = 2131100427;
    /**
     * The mtrl_ values start at 2131100509 and are not contiguous: 2131100512 and 2131100517 to
     * 2131100520 are held by no field.
     */
    public static int mtrl_btn_bg_color_selector = 2131100509;
    public static int mtrl_btn_ripple_color = 2131100510;
    public static int mtrl_btn_stroke_color_selector = 2131100511;
    public static int mtrl_btn_text_btn_ripple_color = 2131100513;
    public static int mtrl_btn_text_color_disabled = 2131100514;
    public static int mtrl_btn_text_color_selector = 2131100515;
    public static int mtrl_btn_transparent_bg_color = 2131100516;
    public static int mtrl_chip_background_color = 2131100521;
    public static int mtrl_chip_close_icon_tint = 2131100522;
    public static int mtrl_chip_text_color = 2131100524;
    public static int mtrl_fab_ripple_color = 2131100531;
    public static int mtrl_scrim_color = 2131100548;
    public static int mtrl_tabs_colored_ripple_color = 2131100553;
    public static int mtrl_tabs_icon_color_selector = 2131100554;
    public static int mtrl_tabs_icon_color_selector_colored = 2131100555;
    public static int mtrl_tabs_legacy_text_color_selector = 2131100556;
    public static int mtrl_tabs_ripple_color = 2131100557;
    public static int mtrl_text_btn_text_color_selector = 2131100558;
    public static int mtrl_textinput_default_box_stroke_color = 2131100559;
    public static int mtrl_textinput_disabled_color = 2131100560;
    public static int mtrl_textinput_filled_box_default_background_color = 2131100561;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100563;
    public static int notification_action_color_filter = 2131100568;
    public static int notification_icon_bg_color = 2131100569;
    public static int notification_material_background_media_default_color = 2131100570;
    /**
     * The six np fields hold the unbroken run 2131100571 to 2131100576.
     */
    public static int npblack = 2131100571;
    public static int npgray = 2131100572;
    public static int npgreen = 2131100573;
    public static int nptool = 2131100574;
    public static int npwhite = 2131100575;
    public static int npyellow = 2131100576;
    public static int primary_dark_material_dark = 2131100657;
    public static int primary_dark_material_light = 2131100658;
    public static int primary_material_dark = 2131100659;
    public static int primary_material_light = 2131100660;
    public static int primary_text_default_material_dark = 2131100661;
    public static int primary_text_default_material_light = 2131100662;
    public static int primary_text_disabled_material_dark = 2131100663;
    public static int primary_text_disabled_material_light = 2131100664;
    /**
     * The 41 range_ fields hold one unbroken run from 2131100666 to 2131100706, one value per
     * field.
     */
    public static int range_accent_color = 2131100666;
    public static int range_accent_color_dark = 2131100667;
    public static int range_accent_color_focused = 2131100668;
    public static int range_ampm_text_color = 2131100669;
    public static int range_background_color = 2131100670;
    public static int range_button_color = 2131100671;
    public static int range_button_selected = 2131100672;
    public static int range_calendar_header = 2131100673;
    public static int range_calendar_selected_date_text = 2131100674;
    public static int range_circle_background = 2131100675;
    public static int range_circle_background_dark_theme = 2131100676;
    public static int range_circle_color = 2131100677;
    public static int range_dark_gray = 2131100678;
    public static int range_date_picker_month_day = 2131100679;
    public static int range_date_picker_month_day_dark_theme = 2131100680;
    public static int range_date_picker_selector = 2131100681;
    public static int range_date_picker_text_disabled = 2131100682;
    public static int range_date_picker_text_disabled_dark_theme = 2131100683;
    public static int range_date_picker_text_highlighted = 2131100684;
    public static int range_date_picker_text_highlighted_dark_theme = 2131100685;
    public static int range_date_picker_text_normal = 2131100686;
    public static int range_date_picker_text_normal_dark_theme = 2131100687;
    public static int range_date_picker_view_animator = 2131100688;
    public static int range_date_picker_view_animator_dark_theme = 2131100689;
    public static int range_date_picker_year_selector = 2131100690;
    public static int range_done_disabled_dark = 2131100691;
    public static int range_done_text_color = 2131100692;
    public static int range_done_text_color_dark = 2131100693;
    public static int range_done_text_color_dark_disabled = 2131100694;
    public static int range_done_text_color_dark_normal = 2131100695;
    public static int range_done_text_color_disabled = 2131100696;
    public static int range_done_text_color_normal = 2131100697;
    public static int range_light_gray = 2131100698;
    public static int range_line_background = 2131100699;
    public static int range_line_dark = 2131100700;
    public static int range_neutral_pressed = 2131100701;
    public static int range_numbers_text_color = 2131100702;
    public static int range_red = 2131100703;
    public static int range_red_focused = 2131100704;
    public static int range_transparent_black = 2131100705;
    public static int range_white = 2131100706;
    public static int ripple_material_dark = 2131100708;
    public static int ripple_material_light = 2131100709;
    public static int secondary_text_default_material_dark = 2131100711;
    public static int secondary_text_default_material_light = 2131100712;
    public static int secondary_text_disabled_material_dark = 2131100713;
    public static int secondary_text_disabled_material_light = 2131100714;
    public static int switch_thumb_disabled_material_dark = 2131100722;
    public static int switch_thumb_disabled_material_light = 2131100723;
    public static int switch_thumb_material_dark = 2131100724;
    public static int switch_thumb_material_light = 2131100725;
    public static int switch_thumb_normal_material_dark = 2131100726;
    public static int switch_thumb_normal_material_light = 2131100727;
    public static int textview_all = 2131100728;
    public static int tooltip_background_dark = 2131100731;
    public static int tooltip_background_light = 2131100732;
    /**
     * The 14 ucrop_ fields run without a gap from 2131100734 to 2131100747, followed directly by
     * white at 2131100748, the largest value in the table.
     */
    public static int ucrop_color_crop_background = 2131100734;
    public static int ucrop_color_default_crop_frame = 2131100735;
    public static int ucrop_color_default_crop_grid = 2131100736;
    public static int ucrop_color_default_dimmed = 2131100737;
    public static int ucrop_color_default_logo = 2131100738;
    public static int ucrop_color_progress_wheel_line = 2131100739;
    public static int ucrop_color_statusbar = 2131100740;
    public static int ucrop_color_toolbar = 2131100741;
    public static int ucrop_color_toolbar_widget = 2131100742;
    public static int ucrop_color_widget = 2131100743;
    public static int ucrop_color_widget_active = 2131100744;
    public static int ucrop_color_widget_background = 2131100745;
    public static int ucrop_color_widget_text = 2131100746;
    public static int ucrop_scale_text_view_selector = 2131100747;
    public static int white = 2131100748;
}
