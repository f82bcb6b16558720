/*
 * Holds layout ids as reassignable, non-final static ints.
 */
package in.torvenor.sdk.gateway;

public abstract class LayoutRes {
    public static int torvenor_activity = 2131558624;
    public static int error_screen = 2131558666;
    public static int webview = 2131559044;
}
