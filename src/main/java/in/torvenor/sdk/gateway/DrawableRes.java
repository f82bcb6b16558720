/*
 * Holds icon drawable ids as non-final static ints, so they are not compile-time constants and
 * cannot serve as switch case labels.
 */
package in.torvenor.sdk.gateway;

public abstract class DrawableRes {
    public static int ic_auth_error = 2131231131;
    public static int ic_link_error = 2131231223;
    public static int ic_no_wifi = 2131231245;
    public static int ic_page_load_error = 2131231251;
    public static int ic_server_error = 2131231286;
    public static int ic_warning = 2131231320;
    public static int time_out_icon = 2131232313;
}
