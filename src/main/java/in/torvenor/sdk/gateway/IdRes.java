/*
 * Holds view ids for the activity, web view, toolbar, progress and error-screen layouts as public
 * static ints. They are not final, so each is read at run time, any code can reassign it, and none
 * can be a switch case label.
 */
package in.torvenor.sdk.gateway;

public abstract class IdRes {
    public static int error_code_text = 2131362498;
    public static int error_description_text = 2131362500;
    public static int error_heading_text = 2131362501;
    public static int error_page_icon = 2131362503;
    public static int error_screen = 2131362504;
    public static int error_screen_main = 2131362505;
    public static int internet_text = 2131362730;
    public static int internet_view = 2131362731;
    public static int loading_msg_txtV = 2131363004;
    public static int nav_host_fragment_container_gateway = 2131363131;
    public static int progressBar = 2131363385;
    public static int progress_bar_layout = 2131363387;
    public static int reload_button = 2131363524;
    public static int swipe_refresh_container = 2131363829;
    public static int toolbar_close = 2131363940;
    public static int toolbar_faq = 2131363941;
    public static int top_tool_bar = 2131363947;
    public static int webView = 2131364504;
    public static int webViewLayout = 2131364505;
}
