/*
 * Holds a flat table of named int values, one public static field per name, that other code reads
 * as DrawableIds.name. Nothing here computes anything; the fields get their values when the class
 * is first initialized, and each value is larger than the one declared before it. Names are listed
 * in plain character order, which is why entries such as img34 and img_st12 are not where a
 * numeric reading of their names would put them. No two fields share a value, so a value found at
 * runtime can be mapped back to exactly one name.
 */
package com.nornenix;

/**
 * The class is abstract but declares no abstract members, so it cannot be created with new, while
 * the implicit public constructor still lets a subclass exist. All useful access is static, and no
 * instance state exists.
 */
public abstract class DrawableIds {
    /**
     * None of these fields is final, so they are not compile-time constants. The compiler cannot
     * inline them into callers, and they cannot be used as case labels in a switch. Every read
     * fetches the field's current value, so an assignment made anywhere in the program changes
     * what all later readers see. If a new field is added, keep it in name order and give it a
     * value between its neighbours, so the table stays ascending.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230815;
    public static int abc_action_bar_item_background_material = 2131230816;
    public static int abc_btn_borderless_material = 2131230817;
    public static int abc_btn_check_material = 2131230818;
    public static int abc_btn_check_material_anim = 2131230819;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230820;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230821;
    public static int abc_btn_colored_material = 2131230822;
    public static int abc_btn_default_mtrl_shape = 2131230823;
    public static int abc_btn_radio_material = 2131230824;
    public static int abc_btn_radio_material_anim = 2131230825;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230826;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230827;
    /**
     * These two names differ only in their numeric suffix, 00001 and 00012, yet their values are
     * consecutive, 2131230828 and 2131230829. A value's distance from its neighbour says nothing
     * about the digits in its name.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230828;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230829;
    /**
     * The abc_c block sorts after abc_btn because 'c' follows 'b' at the fifth character. Its
     * values continue the run without a break, from 2131230829 to 2131230830.
     */
    public static int abc_cab_background_internal_bg = 2131230830;
    public static int abc_cab_background_top_material = 2131230831;
    public static int abc_cab_background_top_mtrl_alpha = 2131230832;
    public static int abc_control_background_material = 2131230833;
    public static int abc_dialog_material_background = 2131230834;
    public static int abc_edit_text_material = 2131230835;
    public static int abc_ic_ab_back_material = 2131230836;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230837;
    public static int abc_ic_clear_material = 2131230838;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230839;
    public static int abc_ic_go_search_api_material = 2131230840;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230841;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230842;
    public static int abc_ic_menu_overflow_material = 2131230843;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230844;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230845;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230846;
    public static int abc_ic_search_api_material = 2131230847;
    public static int abc_ic_voice_search_api_material = 2131230848;
    public static int abc_item_background_holo_dark = 2131230849;
    public static int abc_item_background_holo_light = 2131230850;
    public static int abc_list_divider_material = 2131230851;
    public static int abc_list_divider_mtrl_alpha = 2131230852;
    public static int abc_list_focused_holo = 2131230853;
    public static int abc_list_longpressed_holo = 2131230854;
    public static int abc_list_pressed_holo_dark = 2131230855;
    public static int abc_list_pressed_holo_light = 2131230856;
    public static int abc_list_selector_background_transition_holo_dark = 2131230857;
    public static int abc_list_selector_background_transition_holo_light = 2131230858;
    public static int abc_list_selector_disabled_holo_dark = 2131230859;
    public static int abc_list_selector_disabled_holo_light = 2131230860;
    public static int abc_list_selector_holo_dark = 2131230861;
    public static int abc_list_selector_holo_light = 2131230862;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230863;
    public static int abc_popup_background_mtrl_mult = 2131230864;
    public static int abc_ratingbar_indicator_material = 2131230865;
    public static int abc_ratingbar_material = 2131230866;
    public static int abc_ratingbar_small_material = 2131230867;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230868;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230869;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230870;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230871;
    public static int abc_scrubber_track_mtrl_alpha = 2131230872;
    public static int abc_seekbar_thumb_material = 2131230873;
    public static int abc_seekbar_tick_mark_material = 2131230874;
    public static int abc_seekbar_track_material = 2131230875;
    public static int abc_spinner_mtrl_am_alpha = 2131230876;
    public static int abc_spinner_textfield_background_material = 2131230877;
    public static int abc_star_black_48dp = 2131230878;
    public static int abc_star_half_black_48dp = 2131230879;
    public static int abc_switch_thumb_material = 2131230880;
    public static int abc_switch_track_mtrl_alpha = 2131230881;
    public static int abc_tab_indicator_material = 2131230882;
    public static int abc_tab_indicator_mtrl_alpha = 2131230883;
    public static int abc_text_cursor_material = 2131230884;
    public static int abc_text_select_handle_left_mtrl = 2131230885;
    public static int abc_text_select_handle_middle_mtrl = 2131230886;
    public static int abc_text_select_handle_right_mtrl = 2131230887;
    public static int abc_textfield_activated_mtrl_alpha = 2131230888;
    public static int abc_textfield_default_mtrl_alpha = 2131230889;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230890;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230891;
    public static int abc_textfield_search_material = 2131230892;
    public static int abc_vector_test = 2131230893;
    /**
     * The values step from 2131230893 for abc_vector_test to 2131230900 here, a rise of 7 instead
     * of 1. Within this table, neighbouring values are not always one apart, so code must not work
     * out one field's value by adding an offset to another's.
     */
    public static int ar = 2131230900;
    public static int avd_hide_password = 2131230903;
    public static int avd_show_password = 2131230904;
    /**
     * The values rise from 2131230904 to 2131230916 here, a step of 12.
     */
    public static int bbpslogo = 2131230916;
    public static int btn_checkbox_checked_mtrl = 2131230926;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230927;
    public static int btn_checkbox_unchecked_mtrl = 2131230928;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230929;
    /**
     * The values move from 2131230929 to 2131230933, a step of 4, even though the btn_ prefix
     * continues.
     */
    public static int btn_radio_off_mtrl = 2131230933;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230934;
    public static int btn_radio_on_mtrl = 2131230935;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230936;
    /**
     * The value rises from 2131230936 for btn_radio_on_to_off_mtrl_animation to 2131231035, a step
     * of 99, which is the largest step in the first part of the table.
     */
    public static int circle_background = 2131231035;
    public static int design_fab_background = 2131231082;
    public static int design_ic_visibility = 2131231083;
    public static int design_ic_visibility_off = 2131231084;
    public static int design_password_eye = 2131231085;
    public static int design_snackbar_background = 2131231086;
    public static int dialog_btn_rounded = 2131231088;
    public static int dialog_circle = 2131231089;
    public static int dialog_round = 2131231090;
    /**
     * This field and nperror, npsuccess and succes each hold a separate, distinct value. Code that
     * compares against one of them will not match the others.
     */
    public static int error = 2131231102;
    public static int ic_calander = 2131231154;
    public static int ic_call_answer = 2131231155;
    public static int ic_call_answer_low = 2131231156;
    public static int ic_call_answer_video = 2131231157;
    public static int ic_call_answer_video_low = 2131231158;
    public static int ic_call_decline = 2131231159;
    public static int ic_call_decline_low = 2131231160;
    public static int ic_close = 2131231169;
    public static int ic_dialog_error = 2131231182;
    public static int ic_dialog_info = 2131231183;
    public static int ic_dialog_warning = 2131231184;
    public static int ic_flip_24 = 2131231203;
    public static int ic_launcher_background = 2131231220;
    public static int ic_launcher_foreground = 2131231221;
    public static int ic_mtrl_chip_checked_black = 2131231241;
    public static int ic_mtrl_chip_checked_circle = 2131231242;
    public static int ic_mtrl_chip_close_circle = 2131231243;
    public static int ic_notice = 2131231246;
    public static int ic_radio_button_checked = 2131231264;
    public static int ic_radio_button_unchecked = 2131231265;
    public static int ic_rotate_left_24 = 2131231277;
    public static int ic_rotate_right_24 = 2131231278;
    public static int ic_upload = 2131231309;
    /**
     * The twelve icnp_ fields take consecutive values from 2131231325 to 2131231336. A loop over
     * that numeric range would visit exactly these twelve fields and no others, but only as long
     * as the run stays unbroken.
     */
    public static int icnp_aeps = 2131231325;
    public static int icnp_atm = 2131231326;
    public static int icnp_bank = 2131231327;
    public static int icnp_cms = 2131231328;
    public static int icnp_creditcard = 2131231329;
    public static int icnp_fund = 2131231330;
    public static int icnp_kyc = 2131231331;
    public static int icnp_other = 2131231332;
    public static int icnp_paytmupi = 2131231333;
    public static int icnp_report = 2131231334;
    public static int icnp_utilityservice = 2131231335;
    public static int icnp_wallet = 2131231336;
    /**
     * img100 is the first img field in name order because "img1" sorts before "img2" through
     * "img9". Its value is 2131231342.
     */
    public static int img100 = 2131231342;
    /**
     * img101 jumps 11 above img100, from 2131231342 to 2131231353. From here on, the img values
     * rise by exactly 1 per field through img_st97, even where the name numbers skip.
     */
    public static int img101 = 2131231353;
    public static int img102 = 2131231354;
    public static int img103 = 2131231355;
    public static int img104 = 2131231356;
    public static int img105 = 2131231357;
    public static int img106 = 2131231358;
    public static int img107 = 2131231359;
    public static int img108 = 2131231360;
    public static int img109 = 2131231361;
    public static int img110 = 2131231362;
    public static int img111 = 2131231363;
    public static int img112 = 2131231364;
    public static int img113 = 2131231365;
    public static int img114 = 2131231366;
    public static int img115 = 2131231367;
    public static int img116 = 2131231368;
    public static int img117 = 2131231369;
    public static int img118 = 2131231370;
    public static int img119 = 2131231371;
    public static int img120 = 2131231372;
    public static int img121 = 2131231373;
    public static int img122 = 2131231374;
    public static int img123 = 2131231375;
    public static int img124 = 2131231376;
    public static int img125 = 2131231377;
    public static int img126 = 2131231378;
    public static int img127 = 2131231379;
    public static int img128 = 2131231380;
    public static int img129 = 2131231381;
    public static int img130 = 2131231382;
    public static int img131 = 2131231383;
    public static int img132 = 2131231384;
    public static int img133 = 2131231385;
    public static int img134 = 2131231386;
    public static int img135 = 2131231387;
    public static int img136 = 2131231388;
    public static int img137 = 2131231389;
    public static int img138 = 2131231390;
    public static int img139 = 2131231391;
    public static int img140 = 2131231392;
    public static int img141 = 2131231393;
    public static int img142 = 2131231394;
    public static int img143 = 2131231395;
    public static int img144 = 2131231396;
    public static int img145 = 2131231397;
    public static int img146 = 2131231398;
    public static int img147 = 2131231399;
    public static int img148 = 2131231400;
    public static int img149 = 2131231401;
    public static int img150 = 2131231402;
    public static int img151 = 2131231403;
    public static int img152 = 2131231404;
    public static int img153 = 2131231405;
    public static int img154 = 2131231406;
    public static int img155 = 2131231407;
    public static int img156 = 2131231408;
    public static int img157 = 2131231409;
    public static int img158 = 2131231410;
    public static int img159 = 2131231411;
    public static int img160 = 2131231412;
    public static int img161 = 2131231413;
    public static int img162 = 2131231414;
    public static int img163 = 2131231415;
    public static int img164 = 2131231416;
    public static int img165 = 2131231417;
    public static int img166 = 2131231418;
    public static int img167 = 2131231419;
    public static int img168 = 2131231420;
    public static int img169 = 2131231421;
    public static int img170 = 2131231422;
    public static int img171 = 2131231423;
    public static int img172 = 2131231424;
    public static int img173 = 2131231425;
    public static int img174 = 2131231426;
    public static int img175 = 2131231427;
    public static int img176 = 2131231428;
    public static int img177 = 2131231429;
    public static int img178 = 2131231430;
    public static int img179 = 2131231431;
    public static int img180 = 2131231432;
    public static int img181 = 2131231433;
    public static int img182 = 2131231434;
    public static int img183 = 2131231435;
    /**
     * The name jumps from img183 to img185, yet the values are consecutive, 2131231435 and
     * 2131231436. Subtracting one field's value from another's gives its position in the list, not
     * the number in its name.
     */
    public static int img185 = 2131231436;
    public static int img186 = 2131231437;
    public static int img187 = 2131231438;
    public static int img188 = 2131231439;
    public static int img189 = 2131231440;
    public static int img190 = 2131231441;
    public static int img191 = 2131231442;
    public static int img192 = 2131231443;
    public static int img193 = 2131231444;
    public static int img194 = 2131231445;
    public static int img195 = 2131231446;
    public static int img196 = 2131231447;
    public static int img197 = 2131231448;
    public static int img198 = 2131231449;
    public static int img199 = 2131231450;
    public static int img200 = 2131231451;
    public static int img201 = 2131231452;
    public static int img202 = 2131231453;
    public static int img203 = 2131231454;
    public static int img204 = 2131231455;
    public static int img205 = 2131231456;
    public static int img206 = 2131231457;
    public static int img207 = 2131231458;
    public static int img208 = 2131231459;
    public static int img209 = 2131231460;
    public static int img210 = 2131231461;
    public static int img211 = 2131231462;
    public static int img212 = 2131231463;
    public static int img213 = 2131231464;
    public static int img214 = 2131231465;
    public static int img215 = 2131231466;
    public static int img216 = 2131231467;
    public static int img217 = 2131231468;
    public static int img218 = 2131231469;
    public static int img219 = 2131231470;
    public static int img220 = 2131231471;
    public static int img221 = 2131231472;
    public static int img222 = 2131231473;
    public static int img223 = 2131231474;
    public static int img224 = 2131231475;
    public static int img225 = 2131231476;
    public static int img226 = 2131231477;
    public static int img227 = 2131231478;
    public static int img228 = 2131231479;
    public static int img229 = 2131231480;
    public static int img230 = 2131231481;
    public static int img231 = 2131231482;
    public static int img232 = 2131231483;
    public static int img233 = 2131231484;
    public static int img234 = 2131231485;
    public static int img235 = 2131231486;
    public static int img236 = 2131231487;
    public static int img237 = 2131231488;
    public static int img238 = 2131231489;
    public static int img239 = 2131231490;
    public static int img240 = 2131231491;
    public static int img241 = 2131231492;
    public static int img242 = 2131231493;
    public static int img243 = 2131231494;
    public static int img244 = 2131231495;
    public static int img245 = 2131231496;
    public static int img246 = 2131231497;
    public static int img247 = 2131231498;
    public static int img248 = 2131231499;
    public static int img249 = 2131231500;
    public static int img250 = 2131231501;
    public static int img251 = 2131231502;
    public static int img252 = 2131231503;
    public static int img253 = 2131231504;
    public static int img254 = 2131231505;
    public static int img255 = 2131231506;
    public static int img256 = 2131231507;
    public static int img257 = 2131231508;
    public static int img258 = 2131231509;
    public static int img259 = 2131231510;
    public static int img260 = 2131231511;
    public static int img261 = 2131231512;
    public static int img262 = 2131231513;
    public static int img263 = 2131231514;
    public static int img264 = 2131231515;
    public static int img265 = 2131231516;
    public static int img266 = 2131231517;
    public static int img267 = 2131231518;
    public static int img268 = 2131231519;
    public static int img269 = 2131231520;
    public static int img270 = 2131231521;
    public static int img271 = 2131231522;
    public static int img272 = 2131231523;
    public static int img273 = 2131231524;
    public static int img274 = 2131231525;
    public static int img275 = 2131231526;
    public static int img276 = 2131231527;
    public static int img277 = 2131231528;
    public static int img278 = 2131231529;
    public static int img279 = 2131231530;
    public static int img280 = 2131231531;
    public static int img281 = 2131231532;
    public static int img282 = 2131231533;
    public static int img283 = 2131231534;
    public static int img284 = 2131231535;
    public static int img285 = 2131231536;
    public static int img286 = 2131231537;
    public static int img287 = 2131231538;
    public static int img288 = 2131231539;
    public static int img289 = 2131231540;
    public static int img290 = 2131231541;
    public static int img291 = 2131231542;
    public static int img292 = 2131231543;
    public static int img293 = 2131231544;
    public static int img294 = 2131231545;
    public static int img295 = 2131231546;
    public static int img296 = 2131231547;
    public static int img297 = 2131231548;
    public static int img298 = 2131231549;
    public static int img299 = 2131231550;
    public static int img300 = 2131231551;
    public static int img301 = 2131231552;
    public static int img302 = 2131231553;
    public static int img303 = 2131231554;
    public static int img304 = 2131231555;
    public static int img305 = 2131231556;
    public static int img306 = 2131231557;
    public static int img307 = 2131231558;
    public static int img308 = 2131231559;
    public static int img309 = 2131231560;
    public static int img310 = 2131231561;
    public static int img311 = 2131231562;
    public static int img312 = 2131231563;
    public static int img313 = 2131231564;
    public static int img314 = 2131231565;
    public static int img315 = 2131231566;
    public static int img316 = 2131231567;
    public static int img317 = 2131231568;
    public static int img318 = 2131231569;
    public static int img319 = 2131231570;
    public static int img320 = 2131231571;
    public static int img321 = 2131231572;
    public static int img322 = 2131231573;
    public static int img323 = 2131231574;
    public static int img324 = 2131231575;
    public static int img325 = 2131231576;
    public static int img326 = 2131231577;
    public static int img327 = 2131231578;
    public static int img328 = 2131231579;
    public static int img329 = 2131231580;
    public static int img330 = 2131231581;
    public static int img331 = 2131231582;
    public static int img332 = 2131231583;
    public static int img333 = 2131231584;
    public static int img334 = 2131231585;
    public static int img335 = 2131231586;
    public static int img336 = 2131231587;
    public static int img337 = 2131231588;
    public static int img338 = 2131231589;
    public static int img339 = 2131231590;
    /**
     * img34 sorts between img339 and img340. Against img339 the fifth character decides: '4' is
     * greater than '3'. Against img340 the two names share "img34", and the shorter name comes
     * first. Its value, 2131231591, sits between theirs, 2131231590 and 2131231592.
     */
    public static int img34 = 2131231591;
    public static int img340 = 2131231592;
    public static int img341 = 2131231593;
    public static int img342 = 2131231594;
    public static int img343 = 2131231595;
    public static int img344 = 2131231596;
    public static int img345 = 2131231597;
    public static int img346 = 2131231598;
    public static int img347 = 2131231599;
    public static int img348 = 2131231600;
    public static int img349 = 2131231601;
    public static int img350 = 2131231602;
    public static int img351 = 2131231603;
    public static int img352 = 2131231604;
    public static int img353 = 2131231605;
    public static int img354 = 2131231606;
    public static int img355 = 2131231607;
    public static int img356 = 2131231608;
    public static int img357 = 2131231609;
    public static int img358 = 2131231610;
    public static int img359 = 2131231611;
    public static int img360 = 2131231612;
    public static int img361 = 2131231613;
    public static int img362 = 2131231614;
    public static int img363 = 2131231615;
    public static int img364 = 2131231616;
    public static int img365 = 2131231617;
    public static int img366 = 2131231618;
    public static int img367 = 2131231619;
    public static int img368 = 2131231620;
    public static int img369 = 2131231621;
    public static int img370 = 2131231622;
    public static int img371 = 2131231623;
    public static int img372 = 2131231624;
    public static int img373 = 2131231625;
    public static int img374 = 2131231626;
    public static int img375 = 2131231627;
    public static int img376 = 2131231628;
    public static int img377 = 2131231629;
    public static int img378 = 2131231630;
    public static int img379 = 2131231631;
    public static int img380 = 2131231632;
    public static int img381 = 2131231633;
    public static int img382 = 2131231634;
    public static int img383 = 2131231635;
    public static int img384 = 2131231636;
    public static int img385 = 2131231637;
    public static int img386 = 2131231638;
    public static int img387 = 2131231639;
    public static int img388 = 2131231640;
    public static int img389 = 2131231641;
    public static int img390 = 2131231642;
    public static int img391 = 2131231643;
    public static int img392 = 2131231644;
    public static int img393 = 2131231645;
    public static int img394 = 2131231646;
    public static int img395 = 2131231647;
    public static int img396 = 2131231648;
    public static int img397 = 2131231649;
    public static int img398 = 2131231650;
    public static int img399 = 2131231651;
    public static int img400 = 2131231652;
    public static int img401 = 2131231653;
    public static int img402 = 2131231654;
    public static int img403 = 2131231655;
    public static int img404 = 2131231656;
    public static int img405 = 2131231657;
    public static int img406 = 2131231658;
    public static int img407 = 2131231659;
    public static int img408 = 2131231660;
    public static int img409 = 2131231661;
    public static int img410 = 2131231662;
    public static int img411 = 2131231663;
    public static int img412 = 2131231664;
    public static int img413 = 2131231665;
    public static int img414 = 2131231666;
    public static int img415 = 2131231667;
    public static int img416 = 2131231668;
    /**
     * The names jump from img416 to img418, while the values go from 2131231668 to 2131231669.
     */
    public static int img418 = 2131231669;
    public static int img419 = 2131231670;
    public static int img420 = 2131231671;
    public static int img421 = 2131231672;
    public static int img422 = 2131231673;
    public static int img423 = 2131231674;
    /**
     * The same happens here: img423 is followed by img425, with values 2131231674 and 2131231675.
     */
    public static int img425 = 2131231675;
    public static int img426 = 2131231676;
    public static int img427 = 2131231677;
    public static int img428 = 2131231678;
    public static int img429 = 2131231679;
    public static int img430 = 2131231680;
    public static int img431 = 2131231681;
    public static int img432 = 2131231682;
    public static int img433 = 2131231683;
    public static int img434 = 2131231684;
    public static int img435 = 2131231685;
    public static int img436 = 2131231686;
    public static int img437 = 2131231687;
    public static int img438 = 2131231688;
    public static int img439 = 2131231689;
    public static int img440 = 2131231690;
    public static int img441 = 2131231691;
    /**
     * img51 comes after img441 because its fourth character, '5', is greater than '4'. The img51
     * to img90 run continues the ascending values from 2131231692.
     */
    public static int img51 = 2131231692;
    public static int img52 = 2131231693;
    public static int img53 = 2131231694;
    public static int img54 = 2131231695;
    public static int img55 = 2131231696;
    public static int img56 = 2131231697;
    public static int img57 = 2131231698;
    public static int img58 = 2131231699;
    public static int img59 = 2131231700;
    public static int img60 = 2131231701;
    public static int img61 = 2131231702;
    public static int img62 = 2131231703;
    public static int img63 = 2131231704;
    public static int img64 = 2131231705;
    public static int img65 = 2131231706;
    public static int img66 = 2131231707;
    public static int img67 = 2131231708;
    public static int img68 = 2131231709;
    public static int img69 = 2131231710;
    public static int img70 = 2131231711;
    public static int img71 = 2131231712;
    public static int img72 = 2131231713;
    public static int img73 = 2131231714;
    public static int img74 = 2131231715;
    public static int img75 = 2131231716;
    public static int img76 = 2131231717;
    public static int img77 = 2131231718;
    public static int img78 = 2131231719;
    public static int img79 = 2131231720;
    public static int img80 = 2131231721;
    public static int img81 = 2131231722;
    public static int img82 = 2131231723;
    public static int img83 = 2131231724;
    public static int img84 = 2131231725;
    public static int img85 = 2131231726;
    public static int img86 = 2131231727;
    public static int img87 = 2131231728;
    public static int img88 = 2131231729;
    public static int img89 = 2131231730;
    public static int img90 = 2131231731;
    /**
     * The names step from img90 to img97, but the values stay consecutive, 2131231731 and
     * 2131231732.
     */
    public static int img97 = 2131231732;
    public static int img98 = 2131231733;
    public static int img99 = 2131231734;
    /**
     * img_st12 follows img99 because '_' has a higher character code than any digit: 95 against
     * '9' at 57. This keeps the whole img_st group after every plain img field.
     */
    public static int img_st12 = 2131231735;
    public static int img_st13 = 2131231736;
    public static int img_st14 = 2131231737;
    public static int img_st15 = 2131231738;
    public static int img_st16 = 2131231739;
    public static int img_st17 = 2131231740;
    public static int img_st18 = 2131231741;
    public static int img_st19 = 2131231742;
    public static int img_st20 = 2131231743;
    public static int img_st21 = 2131231744;
    /**
     * After img_st21, the names jump to img_st31, while the value rises by 1, from 2131231744 to
     * 2131231745.
     */
    public static int img_st31 = 2131231745;
    public static int img_st32 = 2131231746;
    public static int img_st33 = 2131231747;
    public static int img_st34 = 2131231748;
    public static int img_st35 = 2131231749;
    public static int img_st36 = 2131231750;
    public static int img_st37 = 2131231751;
    public static int img_st38 = 2131231752;
    public static int img_st39 = 2131231753;
    public static int img_st40 = 2131231754;
    public static int img_st41 = 2131231755;
    public static int img_st42 = 2131231756;
    public static int img_st43 = 2131231757;
    public static int img_st44 = 2131231758;
    public static int img_st45 = 2131231759;
    public static int img_st46 = 2131231760;
    public static int img_st47 = 2131231761;
    public static int img_st48 = 2131231762;
    public static int img_st49 = 2131231763;
    public static int img_st50 = 2131231764;
    public static int img_st51 = 2131231765;
    /**
     * img_st97 ends the unbroken run that began at img101, with value 2131231766. The next field,
     * internal_circle_background, rises by 16 to 2131231782.
     */
    public static int img_st97 = 2131231766;
    public static int internal_circle_background = 2131231782;
    /**
     * The value rises here from 2131231782 to 2131231877, a step of 95.
     */
    public static int mtrl_tabs_default_indicator = 2131231877;
    public static int navigation_empty_icon = 2131231884;
    /**
     * The values go from 2131231884 to 2131231889, and from 2131231889 to 2131231891 on the next
     * field. The notification_ fields after that are consecutive up to 2131231902.
     */
    public static int notification_action_background = 2131231889;
    public static int notification_bg = 2131231891;
    public static int notification_bg_low = 2131231892;
    public static int notification_bg_low_normal = 2131231893;
    public static int notification_bg_low_pressed = 2131231894;
    public static int notification_bg_normal = 2131231895;
    public static int notification_bg_normal_pressed = 2131231896;
    public static int notification_icon_background = 2131231897;
    public static int notification_oversize_large_icon_bg = 2131231898;
    public static int notification_template_icon_bg = 2131231899;
    public static int notification_template_icon_low_bg = 2131231900;
    public static int notification_tile_bg = 2131231901;
    public static int notify_panel_notification_icon_bg = 2131231902;
    /**
     * The np_ fields come before npbuttonshape and the other np-without-underscore names because
     * '_' has a code of 95, below the lowercase letters, which start at 97. In the same way,
     * nperror and npsuccess sort after npbuttonshape by their third-letter comparison.
     */
    public static int np_adhar = 2131231903;
    public static int np_aepsrpt = 2131231904;
    public static int np_billreport = 2131231905;
    public static int np_billrpt = 2131231906;
    public static int np_buttonshape = 2131231907;
    public static int np_edittext_background = 2131231908;
    public static int np_edittext_greenbackground = 2131231909;
    public static int np_edittext_yellbackground = 2131231910;
    public static int np_home_grid_layout = 2131231911;
    public static int np_imgpaytmupi = 2131231912;
    public static int np_settlemnetrpt = 2131231913;
    public static int np_walletrpt = 2131231914;
    /**
     * npbuttonshape and np_buttonshape are separate fields with the values 2131231915 and
     * 2131231907. Because the names differ by only an underscore, they are easy to confuse.
     */
    public static int npbuttonshape = 2131231915;
    public static int nperror = 2131231916;
    public static int npic_imagenotavailable = 2131231917;
    public static int nplower_arrow = 2131231918;
    public static int npmenu_background = 2131231919;
    public static int npredittext_background = 2131231920;
    public static int nprefresh = 2131231921;
    public static int npsettings = 2131231922;
    public static int npsuccess = 2131231923;
    public static int npwhite_background_border = 2131231924;
    /**
     * The values rise from 2131231924 to 2131232229, a step of 305, the largest in the table.
     */
    public static int question = 2131232229;
    public static int range_done_background_color = 2131232233;
    public static int range_done_background_color_dark = 2131232234;
    public static int range_material_button_background = 2131232235;
    public static int range_material_button_selected = 2131232236;
    /**
     * The value rises from 2131232236 to 2131232255, a step of 19.
     */
    public static int round_text = 2131232255;
    public static int shape_btn_rounded = 2131232283;
    /**
     * This name, succes, and npsuccess hold different values, 2131232299 and 2131231923.
     */
    public static int succes = 2131232299;
    public static int test_level_drawable = 2131232306;
    public static int tooltip_frame_dark = 2131232315;
    public static int tooltip_frame_light = 2131232316;
    /**
     * The twelve ucrop_ fields take consecutive values from 2131232338 to 2131232349.
     */
    public static int ucrop_ic_angle = 2131232338;
    public static int ucrop_ic_crop = 2131232339;
    public static int ucrop_ic_cross = 2131232340;
    public static int ucrop_ic_done = 2131232341;
    public static int ucrop_ic_next = 2131232342;
    public static int ucrop_ic_reset = 2131232343;
    public static int ucrop_ic_rotate = 2131232344;
    public static int ucrop_ic_scale = 2131232345;
    public static int ucrop_shadow_upside = 2131232346;
    public static int ucrop_vector_ic_crop = 2131232347;
    public static int ucrop_vector_loader = 2131232348;
    public static int ucrop_vector_loader_animated = 2131232349;
    /**
     * This is the largest value in the table, 2131232367. Every value is positive and below
     * Integer.MAX_VALUE, 2147483647, with 16251280 to spare. Adding more than that to any of these
     * values in int arithmetic wraps around to a negative number.
     */
    public static int walletreport = 2131232367;
}
