/*
 * Holds string ids for loading, cancel, connectivity, web view error and file-saving texts as
 * non-final static ints, read at run time and open to reassignment.
 */
package in.torvenor.sdk.gateway;

public abstract class StringRes {
    public static int app_name = 2131951717;
    public static int back_online = 2131951726;
    public static int cancel = 2131951794;
    public static int cancel_message = 2131951796;
    public static int do_not_cancel = 2131952095;
    public static int file_storage = 2131952157;
    public static int loading = 2131952324;
    public static int no_internet_connection = 2131952482;
    public static int okyc_web_file = 2131952579;
    public static int reload = 2131953225;
    public static int retry = 2131953236;
    public static int save_as = 2131953246;
    public static int starting_torvenor = 2131953302;
    public static int starting_npci = 2131953303;
    public static int starting_uidai = 2131953304;
    public static int update = 2131953399;
    /**
     * Read by ToolbarClickListener's close action through getResources().getString to build the
     * cancel message sent with response code -1000.
     */
    public static int user_cancel = 2131953421;
    public static int web = 2131953441;
    public static int webview_error = 2131953442;
    public static int webview_error_low_memory = 2131953443;
    public static int webview_error_unknown = 2131953444;
    public static int webview_error_version = 2131953445;
    public static int webview_not_installed = 2131953446;
}
