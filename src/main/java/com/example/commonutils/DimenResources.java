/*
 * Holds 107 named int values as public static, non-final fields of an abstract class, declared in
 * strictly ascending value order from 2131165926 to 2131167026. Because none is final, javac does
 * not inline them into callers. Each read fetches the current field value, none can serve as a
 * switch case label, and an assignment to any field from anywhere in the process changes what
 * later readers see.
 */
package com.example.commonutils;

public abstract class DimenResources {
    /**
     * The first two values are not adjacent: 2131165926, then 2131165928.
     */
    public static int activity_horizontal_margin = 2131165926;
    public static int activity_vertical_margin = 2131165928;
    public static int app_bar_height = 2131165929;
    public static int big_margin = 2131165936;
    public static int big_margin_dialog = 2131165937;
    public static int big_margin_login = 2131165938;
    /**
     * ColorResources also declares btn_text, with value 2131099712 against 2131165949 here. A
     * class that static-imports both tables on demand must write the class name before it.
     */
    public static int btn_text = 2131165949;
    public static int btn_text_size = 2131165950;
    public static int card_item_textview = 2131165952;
    public static int cb_fourteen = 2131165971;
    public static int claim_share_button_height = 2131165999;
    /**
     * The default_... fields are not one contiguous run: they hold 2131166010, 2131166011,
     * 2131166016, 2131166019 to 2131166024, then 2131166030.
     */
    public static int default_badge_corner_radii = 2131166010;
    public static int default_corner_radii = 2131166011;
    public static int default_icon_size = 2131166016;
    public static int default_nav_item_badge_padding = 2131166019;
    public static int default_nav_item_badge_text_size = 2131166020;
    public static int default_nav_item_padding = 2131166021;
    public static int default_nav_item_text_padding = 2131166022;
    public static int default_nav_item_text_size = 2131166023;
    public static int default_nav_item_title_max_width = 2131166024;
    public static int default_textSize = 2131166030;
    public static int drawer_layout_width = 2131166093;
    public static int edit_text_size = 2131166094;
    public static int expanded_toolbar_title_margin_start = 2131166096;
    public static int fab_margin = 2131166097;
    public static int gift_name_margin_bottom = 2131166102;
    public static int gift_name_margin_top = 2131166103;
    public static int header_height = 2131166104;
    public static int header_text = 2131166105;
    public static int image_height_slot = 2131166113;
    public static int input_address_height = 2131166114;
    public static int input_dialog_margin = 2131166115;
    public static int input_text = 2131166116;
    public static int ld_side_cb_margin = 2131166121;
    public static int ld_side_margin = 2131166122;
    /**
     * The sequence jumps here by 392, from ld_side_margin at 2131166122 to margin_start at
     * 2131166514, so no value can be reached from an earlier one by a fixed offset.
     */
    public static int margin_start = 2131166514;
    public static int margintop_space = 2131166515;
    public static int max_width = 2131166554;
    public static int menu_item = 2131166556;
    public static int message_spin_font = 2131166557;
    public static int mid_margin = 2131166558;
    public static int mid_margin_dialog = 2131166559;
    public static int min_width = 2131166560;
    /**
     * Another gap, of 199, lies between min_width at 2131166560 and nav_header_height at
     * 2131166759.
     */
    public static int nav_header_height = 2131166759;
    public static int nav_header_vertical_spacing = 2131166760;
    public static int navheader_width = 2131166761;
    public static int navigation_drawer_width = 2131166762;
    public static int navigation_header_text_size = 2131166763;
    public static int next_btn_height = 2131166764;
    public static int next_btn_txt_size = 2131166765;
    public static int no_account_text = 2131166766;
    public static int offer_desc_text = 2131166785;
    public static int offer_devide = 2131166786;
    public static int offer_list_bigimage = 2131166787;
    public static int offer_list_image = 2131166788;
    public static int padding_small = 2131166790;
    /**
     * padding_small at 2131166790 is followed by recyclerview_margintop at 2131166932, a gap of
     * 142. From here the report... fields and reports_padding fill the consecutive values
     * 2131166933 to 2131166939.
     */
    public static int recyclerview_margintop = 2131166932;
    public static int report_marginleft = 2131166933;
    public static int report_marginleft_big = 2131166934;
    public static int report_marginleft_medium = 2131166935;
    public static int report_marginleft_verybig = 2131166936;
    public static int report_textview_size = 2131166937;
    public static int report_textview_size_big = 2131166938;
    public static int reports_padding = 2131166939;
    public static int seekbar_image_height = 2131166941;
    public static int seekbar_width = 2131166942;
    public static int seekbar_width_invisible = 2131166943;
    public static int shadow_size = 2131166944;
    public static int slod_machine_height = 2131166948;
    public static int small_margin = 2131166950;
    public static int small_margin_dialog = 2131166951;
    public static int small_margin_login = 2131166952;
    public static int small_textview_size = 2131166953;
    public static int spin_image_height = 2131166954;
    public static int spin_image_width = 2131166955;
    public static int spin_text_right_margin = 2131166956;
    public static int spin_welcome_margin = 2131166957;
    public static int tab_padding = 2131166963;
    public static int textview_size = 2131166971;
    public static int third_wheel_right_margin = 2131166972;
    public static int thirtysix = 2131166973;
    public static int txt_amount = 2131166982;
    public static int txt_profile_width_success = 2131166983;
    public static int txt_send_details = 2131166984;
    public static int txt_to = 2131166985;
    public static int txt_verify_btn_textsize = 2131166986;
    public static int txt_youaresending = 2131166987;
    /**
     * The sixteen user... fields from here to userPhoto_layout_width hold consecutive values,
     * 2131167007 through 2131167022.
     */
    public static int userBackground_layout_height = 2131167007;
    public static int userData_layout_height = 2131167008;
    public static int userData_layout_marginBottom = 2131167009;
    public static int userEmail_layout_marginLeft = 2131167010;
    public static int userName_layout_marginLeft = 2131167011;
    public static int userName_textSize = 2131167012;
    public static int userPhotoTree_layout_height = 2131167013;
    public static int userPhotoTree_layout_marginRight = 2131167014;
    public static int userPhotoTree_layout_width = 2131167015;
    public static int userPhotoTwo_layout_height = 2131167016;
    public static int userPhotoTwo_layout_marginRight = 2131167017;
    public static int userPhotoTwo_layout_width = 2131167018;
    public static int userPhoto_layout_height = 2131167019;
    public static int userPhoto_layout_marginLeft = 2131167020;
    public static int userPhoto_layout_marginTop = 2131167021;
    public static int userPhoto_layout_width = 2131167022;
    public static int wheel_dep_height = 2131167023;
    public static int wheel_height = 2131167024;
    public static int width_Amountdetails = 2131167025;
    /**
     * width_details holds the largest value in the table, 2131167026.
     */
    public static int width_details = 2131167026;
}
