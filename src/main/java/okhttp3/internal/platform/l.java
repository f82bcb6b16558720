package okhttp3.internal.platform;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.norvalia.BeansLib.AccountBean;

import java.util.ArrayList;

/**
 * App code that the obfuscator merged into a class of OkHttp's platform package (it is not OkHttp):
 * the member level, the menu labels and lists of the home screen, the choices of the DTH activation
 * screen, the money-transfer service type, and small helpers.
 */
public final class l {

    // ---- member level ----
    /** This member's level (d.p parsed). */
    public static int M;
    /** The level limit (d.v parsed): below it the member has downline menus, at or above it the retailer menus. */
    public static int N;

    // ---- money transfer ----
    /** The money-transfer service type (SPTP) the screen was opened for. */
    public static String c_3;
    /** The title of the money-transfer screen. */
    public static String d_3;

    // ---- menu labels, read from the string resources by BasePage ----
    public static String a0, Z, Y, W, X, g_2, h, i_3, j_2, d0, k, l_2, m, n_2, o, p, q, r, s, t_2, u, v, w, x;
    public static String O, P, Q, V, U, T, c0, b0, B, R, S;

    // ---- menu lists of the home screen ----
    /** Menu entries of the first grid. */
    public static ArrayList e;
    /** Menu entries of the bank grid. */
    public static ArrayList f;
    /** Menu entries of the second grid. */
    public static ArrayList y_2;
    /** Menu entries of the third grid. */
    public static ArrayList z;
    /** The entries the home fragment shows (taken from e and y_2). */
    public static ArrayList A_2;

    // ---- news of the nornenix home ----
    /** The news items. */
    public static ArrayList<String> g0 = new ArrayList<>();
    /** The news text joined for the marquee. */
    public static String f0 = "";

    // ---- DTH activation: the lists offered and the choices made ----
    /** Box types. */
    public static ArrayList<AccountBean> I;
    /** Connection types. */
    public static ArrayList<AccountBean> J;
    /** Languages. */
    public static ArrayList<AccountBean> K;
    /** Offers. */
    public static ArrayList L;
    /** Chosen operator id. */
    public static String C;
    /** Chosen box type id. */
    public static String D;
    /** Chosen connection type id. */
    public static String E;
    /** Chosen language status. */
    public static String F;
    /** Chosen offer id. */
    public static String G;
    /** "1" once the customer details are filled. */
    public static String H;

    /** Time of the last click let through by l(). */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    private l() {
    }

    /**
     * The shared click guard: true when at least a second has passed since the last click it let
     * through, false for a repeated tap within that second (the click is then ignored).
     */
    public static boolean l() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Appends the member's mobile number (trimmed), then text. */
    public static void c(StringBuilder builder, String text) {
        builder.append(d.e_2.trim());
        builder.append(text);
    }

    /** Whether a set of BiometricManager.Authenticators flags is a combination the prompt supports. */
    public static boolean C(int authenticators) {
        switch (authenticators) {
            case 15: // BIOMETRIC_STRONG
            case 255: // BIOMETRIC_WEAK
            case 33023: // BIOMETRIC_WEAK | DEVICE_CREDENTIAL
                return true;
            case 32768: // DEVICE_CREDENTIAL
                return Build.VERSION.SDK_INT >= 30;
            case 32783: // BIOMETRIC_STRONG | DEVICE_CREDENTIAL
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    /** Whether the flags allow the device credential (PIN, pattern or password). */
    public static boolean x(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    /** Reports an error of the PhonePe web view: the error code and where it happened. */
    public static void v(Object errorCode, int where) {
        Log.e("EventDebug", "error " + errorCode + " at " + where);
    }
}
