/*
 * Holds fixed int ids as static fields, which the adapters in AdapterLib pass to findViewById to
 * reach their row views. The class is abstract and has only static members, so it is used through
 * its name and never instantiated. The fields are not final, so each lookup uses whatever value is
 * stored at the time of the call.
 */
package com.norvalia;

public abstract class ResourceIds {
    /**
     * ReportListAdapter binds its operatorText through this id and fills it with the bean's
     * fcharge.
     */
    public static int Opername = 2131361814;
    public static int acclist = 2131361888;
    public static int accountno = 2131361890;
    public static int activity_container = 2131361926;
    public static int activity_content = 2131361927;
    public static int appBarLayout = 2131361961;
    public static int awesome_dialog_progress_bar = 2131361986;
    public static int back = 2131361990;
    public static int bankOption = 2131361999;
    public static int billdate = 2131362024;
    public static int billername = 2131362025;
    public static int billnumber = 2131362026;
    public static int billperiod = 2131362027;
    public static int btDialogDone = 2131362056;
    public static int btDialogNo = 2131362057;
    public static int btDialogOk = 2131362058;
    public static int btDialogYes = 2131362059;
    public static int btnCancel = 2131362064;
    public static int btnLayout = 2131362067;
    public static int btnReferesh = 2131362075;
    public static int btnSubmit = 2131362080;
    public static int btn_cancel = 2131362091;
    public static int btninfo = 2131362141;
    public static int button4 = 2131362154;
    public static int card_view = 2131362187;
    public static int cardreceivelist = 2131362192;
    /**
     * ChargeListAdapter maps chgdamt to a charge row's amount text and chgtype, below, to its type
     * text.
     */
    public static int chgdamt = 2131362236;
    public static int chgtype = 2131362237;
    public static int chkamt = 2131362244;
    /**
     * Complaint button in transaction rows, shown only when the status is Success.
     */
    public static int cmplnt_image = 2131362277;
    public static int colored_circle = 2131362284;
    public static int container = 2131362295;
    public static int container1 = 2131362296;
    public static int containerList = 2131362297;
    public static int coordinatorLayout = 2131362304;
    public static int customdialog = 2131362326;
    public static int customername = 2131362329;
    public static int desc = 2131362357;
    public static int detail_container = 2131362364;
    public static int dialogIcon = 2131362368;
    public static int dialogMessage = 2131362369;
    public static int dialogOkButton = 2131362370;
    public static int dialog_body = 2131362372;
    public static int dialog_icon = 2131362377;
    public static int dialog_message = 2131362378;
    public static int dialog_message2 = 2131362379;
    public static int dialog_title = 2131362383;
    /**
     * TransactionListAdapter uses disc_P for the discount percent, disc_R for the discount amount,
     * and disc_layout for the section it hides on the listed hosts.
     */
    public static int disc_P = 2131362394;
    public static int disc_R = 2131362395;
    public static int disc_layout = 2131362396;
    public static int downloadrecip = 2131362406;
    public static int drawer_list = 2131362418;
    public static int duedate = 2131362421;
    public static int editText = 2131362432;
    public static int errorText = 2131362497;
    public static int etamountccf = 2131362558;
    public static int frameLayout = 2131362602;
    public static int head1 = 2131362646;
    public static int header_userBal = 2131362648;
    public static int header_userDisc = 2131362649;
    public static int header_userName = 2131362650;
    public static int header_userOutstanding = 2131362651;
    public static int heading = 2131362652;
    public static int home_recycler_view = 2131362660;
    public static int homebal = 2131362664;
    public static int hometitle = 2131362665;
    public static int hometool = 2131362666;
    public static int icon = 2131362677;
    public static int ifsc = 2131362688;
    public static int imageview = 2131362700;
    public static int img = 2131362701;
    public static int inputEditText = 2131362723;
    public static int item_image = 2131362742;
    public static int item_text = 2131362747;
    public static int iv_bbps = 2131362800;
    public static int iv_menu = 2131362821;
    public static int lTrn = 2131362846;
    public static int labelText = 2131362848;
    public static int lasttrn = 2131362852;
    public static int layoutDados = 2131362856;
    public static int layout_progress = 2131362868;
    public static int ld_color_area = 2131362893;
    public static int ld_icon = 2131362894;
    public static int ld_message = 2131362895;
    public static int ld_title = 2131362896;
    public static int ld_top_title = 2131362897;
    public static int listLastRecharge = 2131362915;
    public static int list_report = 2131362924;
    public static int ll_default_tool = 2131362970;
    /**
     * Root of a charge row; its background switches between the status bar colour and white on
     * every bind.
     */
    public static int ll_root = 2131362981;
    /**
     * Shows either the "Slab" heading text or the two-line min-max range.
     */
    public static int maxamt = 2131363046;
    /**
     * Shared by report and transaction rows: the report puts ftrno in it, and the transaction list
     * puts the recharge number.
     */
    public static int mobNo = 2131363063;
    public static int mobileno = 2131363068;
    public static int number_spinner = 2131363229;
    /**
     * Target for the operator logo loaded by Picasso; oprid, next, shows the recharge id.
     */
    public static int opr_image = 2131363280;
    public static int oprid = 2131363281;
    public static int pager = 2131363300;
    public static int password = 2131363311;
    public static int patternList = 2131363315;
    public static int pattern_text = 2131363316;
    public static int pb_loading = 2131363340;
    public static int refresh = 2131363517;
    public static int report_layout = 2131363531;
    public static int rootLayout = 2131363643;
    public static int rvchekbox = 2131363674;
    public static int service_not_found = 2131363736;
    public static int spin_kit = 2131363789;
    public static int statusmsg = 2131363816;
    /**
     * Subtype text whose colours serve as the default for the other texts in a charge row.
     */
    public static int subtype = 2131363822;
    public static int tabs = 2131363849;
    public static int title = 2131363934;
    /**
     * trnNo and trnno, below, are separate fields with different values; the transaction list uses
     * trnNo, so case matters.
     */
    public static int trnNo = 2131364003;
    /**
     * Shared by report and transaction rows for the amount text.
     */
    public static int trnamount = 2131364015;
    public static int trndate = 2131364016;
    public static int trnno = 2131364019;
    /**
     * Status text that both list adapters colour by status value.
     */
    public static int trnstatus = 2131364021;
    public static int tv_PaySuccessHeader = 2131364222;
    public static int tv_fetch_details = 2131364261;
    public static int tv_progress_message = 2131364294;
    public static int tvamountafterccf = 2131364330;
    public static int tvtotalamount = 2131364337;
    public static int txtsername = 2131364422;
    public static int userBal = 2131364447;
    public static int userDisc = 2131364448;
    public static int userOutstanding = 2131364449;
    public static int utilityservice_list = 2131364451;
    public static int view_first = 2131364478;
    public static int view_second = 2131364483;
}
