/*
 * Maps animation names to integer resource ids held in static fields, so code can name an
 * animation instead of writing its number.
 */
package com.nornenix;

/**
 * Declared abstract and given only static members, so it is never instantiated and its fields are
 * read through the class name.
 */
public abstract class AnimationRes {
    /**
     * The fields are public and not final, so they are not compile-time constants: they cannot be
     * used as switch case labels, and any code can reassign them at runtime.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * Values are distinct but not consecutive, since they jump between groups, so no id should be
     * derived from a neighbouring one by adding an offset.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;
    /**
     * Each value must stay unique within the class, or two names would refer to the same animation
     * resource.
     */
    public static int design_bottom_sheet_slide_in = 0x7f01001f;
    public static int design_bottom_sheet_slide_out = 0x7f010020;
    public static int design_snackbar_in = 0x7f010021;
    public static int design_snackbar_out = 0x7f010022;
    public static int fragment_fast_out_extra_slow_in = 0x7f010025;
    public static int npslide_up_dialog = 0x7f01004c;
    public static int pull_in_left = 0x7f010052;
    public static int pull_in_right = 0x7f010053;
    public static int push_out_left = 0x7f010054;
    public static int push_out_right = 0x7f010055;
    public static int rubber_band = 0x7f010056;
    public static int ucrop_loader_circle_path = 0x7f010066;
    public static int ucrop_loader_circle_scale = 0x7f010067;

}
