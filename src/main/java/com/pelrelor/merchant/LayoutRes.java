/*
 * Holds a flat table of int identifiers, one per layout name, for other code to pass to the
 * Android view APIs. Each is a public static field on an abstract class, so the table is read
 * through the class and never instantiated. The fields are not final, so any code can reassign an
 * entry at runtime, and every reader sees the change.
 */
package com.pelrelor.merchant;

/**
 * Abstract with no abstract members, so it only serves as a namespace for the static fields.
 */
public abstract class LayoutRes {
    /**
     * Each value is taken as given and is never computed here; the rest of the program must match
     * these exact numbers.
     */
    public static int activation = 2131558429;

    /**
     * Values increase down the list but skip integers, for example 2131558430 then 2131558432.
     * Never derive one id from another by arithmetic.
     */
    public static int activity_aepsreport_rceipt = 2131558430;
    public static int activity_cashfreepg = 2131558432;
    public static int activity_cashfreeqr_scan = 2131558433;
    public static int activity_cf_add_money = 2131558434;

    /**
     * Blank lines only group names visually; they do not change any value.
     */
    public static int activity_credit_card = 2131558440;
    public static int activity_credit_card_reort = 2131558441;
    public static int activity_credit_card_reort_input = 2131558442;

    public static int activity_emi_payment = 2131558445;
    public static int activity_finomatm = 2131558447;
    public static int activity_iciciupi = 2131558448;
    public static int activity_insurance = 2131558449;

    public static int activity_kyc_torvenor = 2131558454;
    public static int activity_main = 2131558455;
    public static int activity_main2 = 2131558456;
    public static int activity_main_mpos = 2131558457;
    public static int activity_mpos = 2131558458;

    public static int activity_payment_transaction = 2131558473;
    public static int activity_payuonline_topup = 2131558474;
    public static int activity_pgonline_topup = 2131558475;

    public static int activity_razerpay = 2131558478;
    public static int activity_recharge_report = 2131558479;
    public static int activity_report = 2131558480;
    public static int activity_rppgactivity = 2131558481;
    public static int activity_signature_capture = 2131558482;

    public static int activity_toll_free = 2131558484;
    public static int activity_transaction_details = 2131558485;
    public static int activity_upidetails = 2131558486;
    public static int activity_utility_menu = 2131558487;
    public static int activity_virtualdetail = 2131558488;

    public static int aeps_credit_report_row = 2131558491;
    public static int aeps_report = 2131558492;
    public static int aeps_report_row = 2131558493;
    public static int aeps_reportlist = 2131558494;
    public static int aeps_settlement = 2131558495;

    public static int aepssettlment_listview_row = 2131558497;
    public static int autocompletetextview_layout = 2131558498;
    public static int bank_list_row = 2131558501;

    public static int bottom_sheet = 2131558509;

    public static int card_item_topuplist = 2131558520;
    public static int card_item_topupreceivelist = 2131558521;

    public static int cclist_raw = 2131558533;

    public static int cf_mt_home = 2131558563;
    public static int changemobno = 2131558568;
    public static int changepwd = 2131558569;
    public static int changesmspin = 2131558570;
    public static int chat_activity_main = 2131558571;
    public static int chat_user1_item = 2131558572;
    public static int chat_user2_item = 2131558573;
    public static int checkoperator = 2131558574;
    public static int complaint_status = 2131558579;
    public static int complaint_status_custom_row = 2131558580;
    public static int complaint_statusreport = 2131558581;
    public static int complaintregister = 2131558582;
    public static int confirmation_layout = 2131558583;
    public static int contactus = 2131558584;

    public static int creditcard_input = 2131558586;

    public static int custom_spinner = 2131558592;
    public static int customdialoglayout = 2131558593;
    public static int customview = 2131558594;
    public static int daily_registration = 2131558597;
    public static int default_receive_list = 2131558598;

    public static int dialog_oprator_list = 2131558618;

    public static int discount_matrix_aeps_row = 2131558625;
    public static int discount_matrix_mt_row = 2131558626;
    public static int discount_matrix_row = 2131558627;

    public static int dth = 2131558652;
    public static int dth_refresh = 2131558653;
    public static int dthactivation_connection = 2131558654;
    /**
     * Extra spacing after "=" here and in a few other entries has no effect on the value.
     */
    public static int dthactivation_customer =  2131558655;

    public static int earning_report_layout = 2131558656;
    public static int editprofile = 2131558657;

    public static int eko_mt_home = 2131558659;
    public static int emi_listview = 2131558660;
    public static int emi_options = 2131558661;
    public static int emipayment = 2131558662;
    public static int emipaymetwithcode = 2131558663;
    public static int enquiry = 2131558665;
    public static int finomatmreport = 2131558668;
    public static int fio_mt_home = 2131558669;
    public static int fn_aadharpay = 2131558670;
    public static int fn_aeps = 2131558671;
    public static int fnomatm_report = 2131558672;
    public static int forgotpwd = 2131558673;
    public static int fragment_complaint = 2131558680;
    public static int fragment_home = 2131558681;
    public static int fragment_report = 2131558686;
    public static int fragment_slider = 2131558688;

    public static int fragment_support = 2131558689;
    public static int gridview_operator_row = 2131558697;
    public static int gridview_operator_row_grid = 2131558698;
    public static int gridview_row = 2131558699;
    public static int gridview_row_top = 2131558700;
    public static int homepage = 2131558701;
    public static int insurance_report = 2131558706;
    public static int insurance_report_detail_row = 2131558707;
    public static int insurance_report_row = 2131558708;
    public static int ip_mt_homepage = 2131558709;
    public static int item_table1 = 2131558716;
    public static int item_table1_header = 2131558717;
    public static int lastrecharge_report = 2131558718;
    public static int layout_empty_view = 2131558737;
    public static int layout_kycupload =  2131558742;
    public static int layout_new_kycupload = 2131558749;


    /**
     * Gaps between neighbouring values can be large, as from 2131558749 to 2131558776, so the
     * numbers do not count entries.
     */
    public static int ledger_custom_row = 2131558776;

    public static int listview_item_row = 2131558778;
    public static int login = 2131558782;
    public static int login_otp_layout = 2131558783;

    public static int matm_report_row = 2131558803;
    public static int memberdebit = 2131558804;
    public static int memberledger = 2131558805;
    public static int memberledger_report = 2131558806;
    public static int memberlist = 2131558807;

    public static int memberlist_custom_row = 2131558808;
    public static int memberoutstanding = 2131558809;

    public static int moneytransferhome = 2131558811;

    public static int moutstanding_custom_layout = 2131558812;
    public static int mpos_activity = 2131558813;
    public static int mpos_spinner = 2131558814;
    public static int mt_gridview_row = 2131558815;


    /**
     * Names such as myledger and myledger_report are separate entries with distinct values and
     * cannot be used in place of each other.
     */
    public static int myledger = 2131558848;
    public static int myledger_report = 2131558849;
    public static int myprofile = 2131558850;
    public static int n910_printer = 2131558851;

    public static int new_cashfree_pg_activity = 2131558853;
    public static int newsticker_list_item = 2131558854;


    public static int npp_mt_homepage = 2131558896;

    public static int ntd_mt_homepage = 2131558899;
    public static int offline_report_row = 2131558905;
    public static int onetime_registration = 2131558907;

    public static int online_topup_list = 2131558908;
    public static int operator_list = 2131558909;

    public static int oservicesinput = 2131558913;
    public static int payment = 2131558916;
    public static int payment_details = 2131558917;

    public static int pdflist_row = 2131558937;
    public static int postpaid = 2131558940;
    public static int prepaid = 2131558941;
    public static int product_fragment_layout = 2131558942;
    public static int profile_fregment = 2131558943;
    public static int profile_header = 2131558944;

    public static int regd = 2131558961;
    public static int registration = 2131558962;
    public static int report_list_dialog = 2131558963;

    public static int review_order_row_layout = 2131558966;
    public static int roffer_plan_row = 2131558968;
    public static int roffer_recharge = 2131558969;

    public static int rpa_mt_home = 2131558972;
    public static int scan_pay_report_item = 2131558977;
    public static int scan_qrbarcocde = 2131558978;
    public static int scanner_view = 2131558979;

    public static int scanpayqrbarcode_report_layout = 2131558980;
    public static int scanqrpayreport = 2131558981;

    public static int select_opertor = 2131558986;
    public static int selfbank_list = 2131558987;
    public static int selfbanklist = 2131558988;

    public static int selfbankmaster = 2131558989;
    public static int settacc_row = 2131558991;

    public static int signature_capture = 2131558994;
    public static int sms_pinlayout = 2131558996;
    public static int smsbalanceactivity = 2131558997;
    public static int smscenter = 2131558998;
    public static int smsemail = 2131558999;
    public static int spinner = 2131559000;

    public static int spinner_item_row = 2131559001;
    public static int splash = 2131559002;
    public static int summary_fragment = 2131559003;

    /**
     * Each name appears once and each value appears once in this class, so one id maps back to
     * exactly one field here.
     */
    public static int topup_list = 2131559007;

    public static int topup_request = 2131559008;
    public static int topupreceivelist = 2131559009;
    public static int topupreceivelistreport = 2131559010;
    public static int topupreceuvelistrptdetail = 2131559011;
    public static int topuprequestlist = 2131559012;
    public static int topuptransfer = 2131559013;
    public static int transaction_status = 2131559014;
    public static int transactionreport = 2131559015;
    public static int transactionreportinput = 2131559016;
    public static int transactionstatus =  2131559017;
    public static int trl_child_item = 2131559018;
    public static int trl_customdialoglayout = 2131559019;
    public static int trl_default_item =  2131559020;
    public static int view_plans_layout = 2131559038;
    public static int voucher_custom_row = 2131559040;

    /**
     * The list ends with the largest value, 2131559042. New entries must use a number not already
     * taken above.
     */
    public static int voucherentry = 2131559041;
    public static int voucherreports = 2131559042;


}
