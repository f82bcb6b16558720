/*
 * Maps view names to the integer ids that lookups such as findViewById take, one public static int
 * per view, on an abstract class read by class name rather than instantiated. The fields are not
 * final, so they are not compile-time constants: they work as method arguments but cannot be
 * switch case labels, and any code can reassign one, changing what every later lookup finds.
 */
package com.solritra.dmrcmnmoneytransfer;

/**
 * Fields are listed in ASCII name order, capitalised names first, and their values rise in that
 * same order, so scanning either column shows a misplaced entry.
 */
public abstract class IdResources {

    /**
     * SenderAddr1 to SenderAddr3 are three separate ids with consecutive values, each naming its
     * own view, so reading a full address takes three lookups.
     */
    public static int SenderAddr1 = 2131361827;

    public static int SenderAddr2 = 2131361828;

    public static int SenderAddr3 = 2131361829;

    public static int SenderCity = 2131361830;

    public static int SenderFName = 2131361831;

    public static int SenderLName = 2131361832;

    public static int SenderMob = 2131361833;

    public static int SenderPincode = 2131361834;

    public static int Sp_Banklist = 2131361835;

    public static int acno = 2131361891;

    public static int action_add_beneficiary = 2131361898;

    public static int action_submit = 2131361921;

    public static int autoCompleteBank = 2131361978;

    public static int benOTP = 2131362020;

    public static int benlist_lv = 2131362021;

    public static int bottomDialog_cancel = 2131362032;

    public static int bottomDialog_register = 2131362037;

    public static int bottomDialog_send = 2131362038;

    public static int bottomDialog_submit = 2131362039;

    public static int bottomNavigation = 2131362041;

    /**
     * btnSubmit, btn_submit, submitBtn, action_submit and bottomDialog_submit are five different
     * ids; looking up the wrong one finds a different view, or null from findViewById when no view
     * in the searched tree has that id.
     */
    public static int btnSubmit = 2131362080;

    public static int btnVerify = 2131362086;

    public static int btn_add = 2131362090;

    public static int btn_cancel = 2131362091;

    public static int btn_sendotp = 2131362125;

    public static int btn_submit = 2131362127;

    public static int btn_transfer = 2131362129;

    public static int btn_trnreport = 2131362130;

    public static int btnadd = 2131362138;

    public static int btnoldbeneficiary = 2131362144;

    public static int cardTable2 = 2131362182;

    public static int cardView = 2131362183;

    public static int card_view_item_recycler_view = 2131362190;

    public static int cb_verify = 2131362205;

    public static int container1 = 2131362296;

    public static int deleteButton = 2131362354;

    public static int dmrcmn_serviceOption = 2131362401;

    public static int downloadbtn = 2131362405;

    /**
     * edit_otp, edt_otp and et_otp are three different ids, alongside benOTP and senderOTP, so the
     * name must match the one the layout declares exactly.
     */
    public static int edit_otp = 2131362434;

    public static int edt_aadhaarcard_no = 2131362444;

    public static int edt_cus_no = 2131362448;

    public static int edt_otp = 2131362459;

    public static int et_aadhaar_no = 2131362525;

    public static int et_otp = 2131362544;

    public static int et_pan_no = 2131362545;

    public static int ifsc = 2131362688;

    public static int img_item = 2131362706;

    public static int info_icon = 2131362722;

    public static int inquiry_trnNo = 2131362724;

    public static int iv_done_face = 2131362812;

    public static int iv_done_finger = 2131362813;

    public static int kyc_status = 2131362845;

    public static int layout1 = 2131362855;

    public static int layout_caputre = 2131362862;

    public static int lbl_amt = 2131362883;

    public static int lbl_charge = 2131362884;

    public static int ll_amount_view = 2131362961;

    public static int ll_capture_face = 2131362965;

    public static int ll_capture_finger = 2131362966;

    public static int ll_charges_view = 2131362969;

    public static int ll_transaction_view = 2131362985;

    public static int ll_trn_view = 2131362986;

    public static int loading_btn = 2131363003;

    public static int main = 2131363017;

    /**
     * mtStatus and mtTrnId differ from mt_status and mt_trnid: the camel-case pair holds
     * 2131363077 and 2131363078, the underscore pair 2131363088 and 2131363092, so each spelling
     * finds its own view.
     */
    public static int mtStatus = 2131363077;

    public static int mtTrnId = 2131363078;

    public static int mt_amount = 2131363079;

    public static int mt_bank_ac_mode = 2131363080;

    public static int mt_cust_name = 2131363082;

    public static int mt_rec_name = 2131363084;

    public static int mt_remark = 2131363086;

    public static int mt_status = 2131363088;

    public static int mt_trndate = 2131363090;

    public static int mt_trnfee = 2131363091;

    public static int mt_trnid = 2131363092;

    public static int nofound = 2131363161;

    public static int otpLayout = 2131363286;

    public static int otp_resend = 2131363287;

    public static int password = 2131363311;

    public static int progress_bar_load_more = 2131363388;

    /**
     * radioGroup1, radioIMPS and radioNEFT are three separate ids; testing which option is chosen
     * needs radioIMPS or radioNEFT, since the group id names a different view.
     */
    public static int radioGroup1 = 2131363423;

    public static int radioIMPS = 2131363424;

    public static int radioNEFT = 2131363425;

    /**
     * Recipient ids come in several spellings, rec_, recepient and summary_recepient_, each a
     * distinct value; every one spells recepient this way, so a search for the usual spelling
     * misses them.
     */
    public static int rec_mobno = 2131363495;

    public static int rec_name = 2131363496;

    public static int recepientMob = 2131363500;

    public static int recepient_acno = 2131363501;

    public static int recepient_name = 2131363502;

    public static int recycler_view_recycler_view = 2131363508;

    public static int resendDBOTPTxt = 2131363534;

    public static int resendOTPTxt = 2131363535;

    public static int rl_report = 2131363633;

    public static int rv_reports = 2131363671;

    public static int rvlist_sendotp = 2131363675;

    public static int sendButton = 2131363723;

    public static int send_amount = 2131363724;

    public static int senderDetailLayout = 2131363725;

    public static int senderInputLayout = 2131363726;

    /**
     * Java names are case-sensitive, so SenderMob (2131361833), senderMob (2131363727) and
     * sender_mobile are three different ids.
     */
    public static int senderMob = 2131363727;

    public static int senderOTP = 2131363728;

    public static int senderState = 2131363729;

    public static int sender_limit = 2131363730;

    public static int sender_mobile = 2131363731;

    public static int sender_name = 2131363732;

    public static int setTrnFromdate = 2131363738;

    public static int setTrnTodate = 2131363739;

    public static int smsPin = 2131363767;

    public static int submitBtn = 2131363820;

    public static int summary_recepient_acno = 2131363824;

    public static int summary_recepient_name = 2131363825;

    public static int swipe_refresh_layout_recycler_view = 2131363830;

    public static int textView = 2131363878;

    public static int text_name = 2131363890;

    public static int transfer_layout = 2131363971;

    public static int tv_PaySuccessHeader = 2131364222;

    public static int tv_kyc_submit = 2131364264;

    public static int tv_resend_otp = 2131364300;

    public static int tv_status_text = 2131364310;

    public static int tv_txt_service = 2131364323;

    /**
     * txtAccNo and txt_accno differ only in case and underscore yet hold different values, as do
     * txtBankName and txt_bank.
     */
    public static int txtAccNo = 2131364341;

    public static int txtBankName = 2131364345;

    public static int txtBeneficiaryName = 2131364347;

    public static int txtBeneficiaryNo = 2131364348;

    public static int txtIFSCCode = 2131364351;

    public static int txtVerified = 2131364359;

    public static int txt_accno = 2131364361;

    public static int txt_amt = 2131364363;

    public static int txt_bank = 2131364366;

    public static int txt_charge = 2131364369;

    public static int txt_item = 2131364376;

    public static int txt_kyxtype = 2131364377;

    public static int txt_mobileno = 2131364379;

    public static int txt_mode = 2131364381;

    public static int txt_msg = 2131364382;

    public static int txt_resendotp = 2131364392;

    public static int txt_verifycharge = 2131364409;

    public static int txtlasttrndate = 2131364419;

    public static int updateBank = 2131364439;

    public static int verifyButton = 2131364455;

    public static int viewPager = 2131364469;
}
