/*
 * Holds named int ids as public static, non-final fields in an abstract class, read from anywhere
 * as StringIds.name. Values rise strictly in field order from 2131951616 to 2131953439, so every
 * field is distinct. That whole span lies above the values in LayoutIds and MenuIds, so an id from
 * this class never equals one from those. Because the fields are not final, they are not
 * compile-time constants, cannot be switch case labels, and may be reassigned at run time.
 */
package com.nornenix;

public abstract class StringIds {
    /**
     * Names keep their case as given, so Authentication and any lower-case spelling would be
     * separate Java identifiers; this field holds 2131951616, the smallest value in the class.
     */
    public static int Authentication = 2131951616;

    public static int FARegistration = 2131951619;

    /**
     * A Java identifier cannot begin with a digit, so these six names start with an underscore.
     * Each still holds an id, not the number in its name: _1000 reads as 2131951626, not 1000.
     */
    public static int _1000 = 2131951626;

    public static int _1500 = 2131951627;

    public static int _2000 = 2131951628;

    public static int _3000 = 2131951629;

    public static int _500 = 2131951630;

    public static int _5000 = 2131951631;

    public static int aadhar_card_no = 2131951633;

    public static int aadharpay = 2131951639;

    /**
     * From here, abc_action_bar_home_description through abc_toolbar_collapse_description take 27
     * consecutive values, 2131951641 to 2131951667, with no gap.
     */
    public static int abc_action_bar_home_description = 2131951641;

    public static int abc_action_bar_up_description = 2131951642;

    public static int abc_action_menu_overflow_description = 2131951643;

    public static int abc_action_mode_done = 2131951644;

    public static int abc_activity_chooser_view_see_all = 2131951645;

    public static int abc_activitychooserview_choose_application = 2131951646;

    public static int abc_capital_off = 2131951647;

    public static int abc_capital_on = 2131951648;

    public static int abc_menu_alt_shortcut_label = 2131951649;

    public static int abc_menu_ctrl_shortcut_label = 2131951650;

    public static int abc_menu_delete_shortcut_label = 2131951651;

    public static int abc_menu_enter_shortcut_label = 2131951652;

    public static int abc_menu_function_shortcut_label = 2131951653;

    public static int abc_menu_meta_shortcut_label = 2131951654;

    public static int abc_menu_shift_shortcut_label = 2131951655;

    public static int abc_menu_space_shortcut_label = 2131951656;

    public static int abc_menu_sym_shortcut_label = 2131951657;

    public static int abc_prepend_shortcut_label = 2131951658;

    public static int abc_search_hint = 2131951659;

    public static int abc_searchview_description_clear = 2131951660;

    public static int abc_searchview_description_query = 2131951661;

    public static int abc_searchview_description_search = 2131951662;

    public static int abc_searchview_description_submit = 2131951663;

    public static int abc_searchview_description_voice = 2131951664;

    public static int abc_shareactionprovider_share_with = 2131951665;

    public static int abc_shareactionprovider_share_with_application = 2131951666;

    public static int abc_toolbar_collapse_description = 2131951667;

    public static int accountno = 2131951673;

    public static int addbanknote1 = 2131951677;

    public static int addbanknote2 = 2131951678;

    public static int addbanknote3 = 2131951679;

    public static int address_proof = 2131951687;

    public static int adres1 = 2131951689;

    /**
     * aeps at 2131951694 and npaeps at 2131952518 are separate fields with different values; a
     * shared stem in two names does not mean a shared id.
     */
    public static int aeps = 2131951694;

    public static int aepsnote = 2131951702;

    public static int aepsnote2 = 2131951703;

    public static int aepsnote_new = 2131951704;

    public static int aepsreport = 2131951705;

    public static int allfild = 2131951711;

    /**
     * app_name at 2131951717 and appbar_scrolling_view_behavior at 2131951718 sit one apart, but
     * nothing links them beyond their order.
     */
    public static int app_name = 2131951717;

    public static int appbar_scrolling_view_behavior = 2131951718;

    public static int bank_list = 2131951731;

    public static int billpaysertype = 2131951741;

    public static int bilpaymentrpt = 2131951742;

    public static int bottom_sheet_behavior = 2131951750;

    public static int brn_verify = 2131951757;

    public static int btn_addmoney = 2131951761;

    public static int btn_paybill = 2131951769;

    public static int btn_submit = 2131951773;

    public static int business_proof = 2131951779;

    public static int call_notification_answer_action = 2131951786;

    public static int call_notification_answer_video_action = 2131951787;

    public static int call_notification_decline_action = 2131951788;

    public static int call_notification_hang_up_action = 2131951789;

    public static int call_notification_incoming_text = 2131951790;

    public static int call_notification_ongoing_text = 2131951791;

    public static int call_notification_screening_text = 2131951792;

    public static int card_no = 2131951801;

    /**
     * character_counter_content_description at 2131951984 follows card_no at 2131951801, a jump of
     * 183, so names that are neighbours here are not neighbouring numbers.
     */
    public static int character_counter_content_description = 2131951984;

    public static int character_counter_pattern = 2131951986;

    public static int choose_bank = 2131951996;

    public static int cms = 2131952003;

    public static int crop_image_activity_no_permissions = 2131952042;

    public static int crop_image_activity_title = 2131952043;

    public static int crop_image_menu_crop = 2131952044;

    public static int dashboard = 2131952057;

    public static int default_code = 2131952060;

    /**
     * dialog_no_button, dialog_ok_button and dialog_yes_button take 2131952080 to 2131952082 in a
     * row.
     */
    public static int dialog_no_button = 2131952080;

    public static int dialog_ok_button = 2131952081;

    public static int dialog_yes_button = 2131952082;

    public static int do_ekyc = 2131952094;

    public static int dobpan = 2131952098;

    public static int editprofile = 2131952110;

    public static int edt_settlementamt = 2131952111;

    public static int emailid = 2131952120;

    public static int fab_transformation_scrim_behavior = 2131952145;

    public static int fab_transformation_sheet_behavior = 2131952146;

    public static int fieldlist = 2131952156;

    public static int from_date = 2131952173;

    public static int hide_bottom_view_on_scroll_behavior = 2131952196;

    /**
     * The five ic_ fields are consecutive, 2131952213 to 2131952217, and the fields after them
     * resume with gaps.
     */
    public static int ic_flip_24 = 2131952213;

    public static int ic_flip_24_horizontally = 2131952214;

    public static int ic_flip_24_vertically = 2131952215;

    public static int ic_rotate_left_24 = 2131952216;

    public static int ic_rotate_right_24 = 2131952217;

    public static int ifsc = 2131952221;

    public static int imgediscription = 2131952223;

    public static int kyc_type = 2131952241;

    public static int lbl_agentcode = 2131952251;

    public static int lbl_agentname = 2131952252;

    public static int lbl_fname = 2131952268;

    public static int lbl_lname = 2131952274;

    public static int lbl_selectoper = 2131952299;

    public static int live_credit_card = 2131952321;

    public static int miniatm = 2131952376;

    public static int mobile_number = 2131952379;

    public static int mtrl_chip_close_icon_content_description = 2131952405;

    /**
     * The fields starting with np run without a gap from 2131952496 to 2131952567, 72 values in a
     * row.
     */
    public static int np_aadharpayrpt = 2131952496;

    public static int np_balance_enquiry = 2131952497;

    public static int np_cash_withdraw = 2131952498;

    public static int np_creditippayrpt = 2131952499;

    public static int np_custemail = 2131952500;

    public static int np_custmobno = 2131952501;

    public static int np_customername = 2131952502;

    public static int np_mini_statement = 2131952503;

    public static int np_paytmpinote = 2131952504;

    public static int np_paytmpinote2 = 2131952505;

    public static int np_paytmpinote3 = 2131952506;

    public static int np_paytmpinote4 = 2131952507;

    public static int np_paytmupirpt = 2131952508;

    /**
     * np_plsentercrectamnt at 2131952510 and npplsentercrectamnt at 2131952558 differ only by an
     * underscore yet hold different ids, so using one name for the other compiles and selects
     * another entry.
     */
    public static int np_plsentercradholdername = 2131952509;

    public static int np_plsentercrectamnt = 2131952510;

    public static int np_plsentercustmob = 2131952511;

    public static int np_plsentercustname = 2131952512;

    public static int np_receipt = 2131952513;

    public static int np_selectedservies = 2131952514;

    public static int np_selectedtt = 2131952515;

    public static int np_settlemntrpt = 2131952516;

    public static int npaadharsertpe = 2131952517;

    public static int npaeps = 2131952518;

    public static int npagent_consnt = 2131952519;

    public static int npbalance_enquiry = 2131952520;

    public static int npbtn_agent = 2131952521;

    public static int npbtn_cancel = 2131952522;

    public static int npbtn_confirm = 2131952523;

    public static int npbtn_cust = 2131952524;

    public static int npbtn_cust_face = 2131952525;

    public static int npbtn_ekyc = 2131952526;

    public static int npbtn_kyc = 2131952527;

    public static int npbtn_reset = 2131952528;

    public static int npbtn_sumbit = 2131952529;

    public static int npcash_withdrawal = 2131952530;

    public static int npcategorylist = 2131952531;

    public static int npcust_consnt = 2131952532;

    public static int npelectricityserviceid = 2131952533;

    public static int npenter_card_number = 2131952534;

    public static int npenter_credit_amount = 2131952535;

    public static int npenter_credit_mobileno = 2131952536;

    public static int npenter_credit_name = 2131952537;

    public static int nperror_occured = 2131952538;

    public static int npfastag = 2131952539;

    public static int npgasserviceid = 2131952540;

    public static int npinsuranceid = 2131952541;

    public static int npkyc = 2131952542;

    public static int nplandserviceid = 2131952543;

    public static int nploanser = 2131952544;

    public static int nplpggas = 2131952545;

    public static int npnooperatorlist = 2131952546;

    public static int npotherutility = 2131952547;

    public static int npotherutilityreport = 2131952548;

    public static int npotherutilitysertype = 2131952549;

    public static int nppls_amt = 2131952550;

    public static int nppls_mobileno = 2131952551;

    public static int nppls_otp = 2131952552;

    public static int nppls_validamt = 2131952553;

    public static int nppls_validmobileno = 2131952554;

    public static int npplsenteramnt = 2131952555;

    public static int npplsentercradno = 2131952556;

    public static int npplsentercradnolength = 2131952557;

    public static int npplsentercrectamnt = 2131952558;

    public static int nppostpaid = 2131952559;

    public static int nprdservicestatus = 2131952560;

    public static int nprdservicestatusother = 2131952561;

    public static int nprefresh = 2131952562;

    public static int npremarks = 2131952563;

    public static int npselect_bank = 2131952564;

    public static int npservicelist = 2131952565;

    public static int npsettings = 2131952566;

    public static int npwaterid = 2131952567;

    /**
     * otherutility at 2131952593 and npotherutility at 2131952547 are distinct, as are utility and
     * utilityreport further down; similar names never mean equal values in this class.
     */
    public static int otherutility = 2131952593;

    public static int otherutilityreport = 2131952594;

    public static int pancard_name = 2131952597;

    public static int pancard_no = 2131952598;

    public static int password_toggle_content_description = 2131952603;

    public static int path_password_eye = 2131952604;

    public static int path_password_eye_mask_strike_through = 2131952605;

    public static int path_password_eye_mask_visible = 2131952606;

    public static int path_password_strike_through = 2131952607;

    public static int paytmupi = 2131952630;

    /**
     * pick_image_camera at 2131953081 follows paytmupi at 2131952630, a gap of 451, the widest
     * between neighbouring fields here.
     */
    public static int pick_image_camera = 2131953081;

    public static int pick_image_chooser_title = 2131953082;

    public static int pick_image_gallery = 2131953083;

    public static int pincode = 2131953087;

    /**
     * The plsenter fields rise with gaps; plsenteraaharno 2131953097 is followed by plsenteradres
     * 2131953098, then a jump of 7 to plsentercomplid 2131953105.
     */
    public static int plsenteraaharno = 2131953097;

    public static int plsenteradres = 2131953098;

    public static int plsentercomplid = 2131953105;

    public static int plsenterdesc = 2131953111;

    public static int plsenterdobpancard = 2131953114;

    public static int plsenteremaild = 2131953116;

    public static int plsenterfname = 2131953119;

    public static int plsenterlname = 2131953122;

    public static int plsentermobileno = 2131953124;

    public static int plsenterpancardnm = 2131953129;

    public static int plsentertrnrefid = 2131953136;

    public static int plsselectstatusoption = 2131953147;

    /**
     * The range_ fields fill 2131953172 through 2131953201, 30 values in a row, so their order
     * here matches their numeric order exactly.
     */
    public static int range_ampm_circle_radius_multiplier = 2131953172;

    public static int range_cancel = 2131953173;

    public static int range_circle_radius_multiplier = 2131953174;

    public static int range_circle_radius_multiplier_24HourMode = 2131953175;

    public static int range_day_of_week_label_typeface = 2131953176;

    public static int range_day_picker_description = 2131953177;

    public static int range_deleted_key = 2131953178;

    public static int range_done_label = 2131953179;

    public static int range_from = 2131953180;

    public static int range_hour_picker_description = 2131953181;

    public static int range_item_is_selected = 2131953182;

    public static int range_minute_picker_description = 2131953183;

    public static int range_numbers_radius_multiplier_inner = 2131953184;

    public static int range_numbers_radius_multiplier_normal = 2131953185;

    public static int range_numbers_radius_multiplier_outer = 2131953186;

    public static int range_ok = 2131953187;

    public static int range_radial_numbers_typeface = 2131953188;

    public static int range_sans_serif = 2131953189;

    public static int range_select_day = 2131953190;

    public static int range_select_hours = 2131953191;

    public static int range_select_minutes = 2131953192;

    public static int range_select_year = 2131953193;

    public static int range_selection_radius_multiplier = 2131953194;

    public static int range_text_size_multiplier_inner = 2131953195;

    public static int range_text_size_multiplier_normal = 2131953196;

    public static int range_text_size_multiplier_outer = 2131953197;

    public static int range_time_placeholder = 2131953198;

    public static int range_time_separator = 2131953199;

    public static int range_to = 2131953200;

    public static int range_year_picker_description = 2131953201;

    /**
     * report 2131953229, reportlist 2131953231 and reportsertype 2131953232 are three separate ids
     * despite their shared stem, and 2131953230 belongs to no field here.
     */
    public static int report = 2131953229;

    public static int reportlist = 2131953231;

    public static int reportsertype = 2131953232;

    /**
     * Any class can assign StringIds.search_menu_title, and because the field is static, the new
     * value replaces the old one for every later reader.
     */
    public static int search_menu_title = 2131953255;

    public static int search_operator = 2131953256;

    public static int settingsertype = 2131953283;

    public static int shop_npimage = 2131953287;

    public static int state = 2131953305;

    public static int status_bar_notification_info_overflow = 2131953307;

    public static int to_date = 2131953337;

    public static int txt_amt = 2131953358;

    public static int txt_chkAgentConsent = 2131953363;

    public static int txt_chkCustomerConsent = 2131953364;

    public static int txt_cust_mobile = 2131953370;

    public static int txt_mobile = 2131953375;

    public static int txt_npipcreditcard = 2131953376;

    public static int txt_npkyc = 2131953377;

    public static int txt_npmybank = 2131953378;

    public static int txt_npsettlemnet = 2131953379;

    public static int txt_otp = 2131953380;

    public static int txt_uid = 2131953386;

    /**
     * The ucrop_ fields take five consecutive values, 2131953391 to 2131953395.
     */
    public static int ucrop_error_input_data_is_absent = 2131953391;

    public static int ucrop_label_edit_photo = 2131953392;

    public static int ucrop_label_original = 2131953393;

    public static int ucrop_menu_crop = 2131953394;

    public static int ucrop_mutate_exception_hint = 2131953395;

    public static int upload_aadhar_back = 2131953408;

    /**
     * upload_aadhar_back 2131953408 and upload_aadhar_front 2131953409 are adjacent; 2131953410 is
     * skipped before upload_pan_card at 2131953411.
     */
    public static int upload_aadhar_front = 2131953409;

    public static int upload_pan_card = 2131953411;

    public static int upload_shop_card = 2131953412;

    public static int utility = 2131953423;

    public static int utilityreport = 2131953425;

    public static int waitMsg = 2131953437;

    public static int wallet = 2131953438;

    /**
     * walletreport at 2131953439 is the largest value in the class and still fits under the int
     * maximum of 2147483647.
     */
    public static int walletreport = 2131953439;
}
