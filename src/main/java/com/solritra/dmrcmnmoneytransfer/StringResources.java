/*
 * Maps string names to integer resource ids for lookups such as getString, as non-final public
 * static ints on an abstract class read by class name. Names run in ASCII order and their values
 * rise alongside them, which makes a misplaced entry easy to spot.
 */
package com.solritra.dmrcmnmoneytransfer;

public abstract class StringResources {

    public static int aadhardno = 2131951635;

    /**
     * address1 to address3 are consecutive ids, one string per address line.
     */
    public static int address1 = 2131951684;

    public static int address2 = 2131951685;

    public static int address3 = 2131951686;

    public static int auto_verify_recepient = 2131951722;

    public static int beneficiary_name = 2131951737;

    public static int beneficiary_no = 2131951738;

    public static int btn_search = 2131951771;

    public static int capture_face = 2131951799;

    public static int capture_fingerprint = 2131951800;

    public static int city = 2131951998;

    public static int common_error = 2131952009;

    public static int delete = 2131952063;

    /**
     * dmrnote and dmrnote1 are separate strings with adjacent ids, so each must be looked up on
     * its own.
     */
    public static int dmrnote = 2131952092;

    public static int dmrnote1 = 2131952093;

    public static int enter_customer_name = 2131952126;

    public static int enter_mobno = 2131952129;

    public static int enter_otp = 2131952131;

    public static int enter_sender_mobno = 2131952134;

    public static int item_swipe_dismissed = 2131952237;

    public static int item_swipe_undo = 2131952238;

    public static int kyc_type = 2131952241;

    public static int lbl_cust_mobile = 2131952258;

    public static int lbl_female = 2131952266;

    public static int lbl_last_name = 2131952273;

    public static int lbl_male = 2131952275;

    public static int lbl_new_pin = 2131952285;

    public static int lbl_old_pin = 2131952286;

    public static int lbl_otp = 2131952289;

    public static int msg_otp = 2131952386;

    public static int no_more_data = 2131952483;

    public static int no_recipient_found = 2131952485;

    /**
     * The six ntd_ ids hold consecutive values, from ntd_add_beneficiary through ntd_send_money.
     */
    public static int ntd_add_beneficiary = 2131952568;

    public static int ntd_inquiry = 2131952569;

    public static int ntd_refund = 2131952570;

    public static int ntd_registration = 2131952571;

    public static int ntd_report = 2131952572;

    public static int ntd_send_money = 2131952573;

    public static int pincode = 2131953087;

    /**
     * rdservicestatus and rdservicestatusother are two distinct strings with adjacent ids; the
     * caller decides which one to show.
     */
    public static int rdservicestatus = 2131953203;

    public static int rdservicestatusother = 2131953204;

    public static int registration = 2131953221;

    public static int rfd_change_pin = 2131953237;

    public static int rfd_pin = 2131953238;

    public static int rfd_resend_pin = 2131953239;

    public static int search = 2131953254;

    public static int selectedservies = 2131953272;

    public static int send_money = 2131953276;

    public static int service_option = 2131953280;

    public static int state = 2131953305;

    public static int txt_pancard = 2131953381;

    public static int update_bank_list = 2131953400;
}
