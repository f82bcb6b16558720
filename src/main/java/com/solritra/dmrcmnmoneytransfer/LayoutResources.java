/*
 * Maps layout names to the integer ids taken by inflation calls such as setContentView or
 * LayoutInflater.inflate, as non-final public static ints read through an abstract class. Names
 * run in ASCII order and their values rise alongside them.
 */
package com.solritra.dmrcmnmoneytransfer;

public abstract class LayoutResources {

    public static int activity_dmrcmnreport_list = 2131558443;

    public static int content_recycler_view = 2131558585;

    /**
     * This name has dmrcm_ without the n that the dmrcmn_ layouts carry; it is its own layout, so
     * it must be used exactly as written.
     */
    public static int dmrcm_item_recycler_view = 2131558628;

    public static int dmrcmn_aadhar_pan_kyc_dialog = 2131558629;

    public static int dmrcmn_biometric_dialog = 2131558630;

    public static int dmrcmn_db_otp_custom_layout = 2131558631;

    public static int dmrcmn_inquiry_custom_view = 2131558632;

    public static int dmrcmn_kyc_dialog_layout = 2131558633;

    public static int dmrcmn_main_activity = 2131558634;

    public static int dmrcmn_mt_card_fragment_adapter = 2131558635;

    public static int dmrcmn_mt_custom_refund = 2131558636;

    public static int dmrcmn_mt_sendmoney = 2131558637;

    public static int dmrcmn_mtreportinput = 2131558638;

    public static int dmrcmn_oldbenlist = 2131558639;

    public static int dmrcmn_otp_custom_layout = 2131558640;

    public static int dmrcmn_registration_custom_layout = 2131558641;

    public static int dmrcmn_report_status_row = 2131558642;

    public static int dmrcmn_send_detail_custom_view = 2131558643;

    public static int dmrcmn_split_row = 2131558644;

    public static int dmrcmn_split_trnconf_dialog = 2131558645;

    public static int dmrcmn_trnconf_dialog = 2131558646;

    public static int dmrcmnbp_addrecepients = 2131558647;

    public static int dmrcmnbp_card_mtreport = 2131558648;

    public static int fragment_horizontal = 2131558682;

    public static int item = 2131558710;

    public static int item_recycler_footer = 2131558714;

    public static int oldbeneficiary_list = 2131558906;

    public static int spinner_item_row = 2131559001;
}
