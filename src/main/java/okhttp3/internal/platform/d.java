package okhttp3.internal.platform;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * App code that the obfuscator merged into a class of OkHttp's platform package (it is not OkHttp):
 * the logged-in member's data and the status of the last server reply, shared by every screen, and
 * a few small helpers. The login reply fills the member fields; each reply handler sets o_2 and f_2.
 */
public final class d {

    // ---- status of the last reply ----
    /** STCODE of the last reply read ("0" is success). */
    public static String o_2 = "";
    /** STMSG of the last reply read: the message shown to the user. */
    public static String f_2 = "";

    // ---- the logged-in member (from the login reply) ----
    /** The member's registered mobile number, sent as MOBILENO in every request. */
    public static String e_2 = "";
    /** The member's SMS PIN, sent as SMSPWD in every request. */
    public static String h = "";
    /** The login password, sent in the SOAP header and compared with the old password on change. */
    public static String w_2 = "";
    /** The login log id, sent as LOGINLOGID on logout. */
    public static String z = "";
    /** The member id (MID), sent as udf1 to the gateways and used in receipt and photo names. */
    public static String t = "";
    /** The member code, sent as udf2 and used as the default member of the KYC upload. */
    public static String k_2 = "";
    /** Firm name. */
    public static String g_2 = "";
    /** First name. */
    public static String l = "";
    /** Last name. */
    public static String m_2 = "";
    /** Date of birth. */
    public static String n_2 = "";
    /** E-mail of the member. */
    public static String j_2 = "";
    /** Address. */
    public static String B = "";
    /** City. */
    public static String C = "";
    /** Pin code. */
    public static String b0 = "";
    /** State id of the member's address. */
    public static int a0;
    /** Aadhaar number. */
    public static String U = "";
    /** PAN number. */
    public static String Y_2 = "";
    /** Digit pattern of the member. */
    public static String D = "";
    /** Parent (upline) of the member. */
    public static String E = "";
    /** The device token (this device's FCM token), sent as DID and compared with the stored one. */
    public static String N = "";
    /** Current balance (may hold "main|aeps", split at '|'). */
    public static String i_3 = "";
    /** Discount / commission amount. */
    public static String A = "";
    /** Outstanding amount. */
    public static String M = "";
    /** Member level of this member, parsed into l.M. */
    public static String p = "";
    /** Member level limit, parsed into l.N. */
    public static String v = "";
    /** Number of wallets (2 lets the user choose between the two wallets). */
    public static int O;
    /** 1 when the login must be confirmed with an OTP before the home page. */
    public static int Q;
    /** Number of parent levels; above 1 the parent/admin choice of the topup request is hidden. */
    public static int R;
    /** Whether the SMS PIN must be typed to confirm a transaction. */
    public static boolean S;
    /** Whether the recharge-type choice is shown on the recharge screens. */
    public static boolean T;
    /** "1" when payment options are offered before a recharge is sent. */
    public static String x_2 = "";
    /** Service codes the member may use (the extra menu entries). */
    public static String[] P = new String[0];
    /** Lowest app version the server accepts. */
    public static String q = "0";
    /** Current (live) app version on the server. */
    public static String r_2 = "0";
    /** Chat session id. */
    public static String y_2 = "0";
    /** The login user id, sent as UserID in the SOAP header. */
    public static String u = "";
    /** App version, sent as Version in the SOAP header. */
    public static String Z = "";
    /** Number of the company's customer care. */
    public static String L = "";
    /** E-mail of the company's support. */
    public static String F = "";
    /** Company address, in three lines. */
    public static String I = "";
    public static String J = "";
    public static String K = "";
    /** Company name printed on receipts. */
    public static String G_2 = "";

    // ---- location of the device (kept up to date by the location callbacks) ----
    /** Latitude. */
    public static String V = "";
    /** Longitude. */
    public static String W = "";
    /** Accuracy. */
    public static String X_2 = "";

    // ---- news ticker ----
    /** True until the news list has been fetched once. */
    public static boolean c0 = true;
    /** The news text joined for the ticker. */
    public static String d0 = "";
    /** The news items. */
    public static ArrayList<String> e0 = new ArrayList<>();

    private d() {
    }

    /** Keeps the status message of a reply whose status is not success. */
    public static void R(String message) {
        f_2 = message;
    }

    /** Compares two ints, as Integer.compare. */
    public static int j(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Logs an error of a request: the tag is the request's code. */
    public static void b(String code, Object[] args, Throwable error) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append(arg);
        }
        Log.e(code, builder.toString(), error);
    }

    /** Checks a header name: not empty, printable ASCII only (as OkHttp's Headers.Builder). */
    public static void f(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** Checks a header value: tab or printable characters only (as OkHttp's Headers.Builder). */
    public static void g(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value: " + value);
            }
        }
    }

    /** Whether the PhonePe web view may serve requests itself: only once its SDK is set up. */
    public static boolean y(Object serviceLocator) {
        return serviceLocator != null;
    }

    /**
     * Asks the user to confirm: the message with Yes and No. Yes closes the dialog and runs
     * onYes; No only closes it.
     */
    public static void T(Context context, String message, View.OnClickListener onYes) {
        U(context, message, onYes, null);
    }

    /** As T, but No also runs onNo after closing the dialog. */
    public static void U(Context context, String message, View.OnClickListener onYes, View.OnClickListener onNo) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (d1, which) -> {
                    d1.dismiss();
                    onYes.onClick(null);
                })
                .setNegativeButton("No", (d1, which) -> {
                    d1.dismiss();
                    if (onNo != null) {
                        onNo.onClick(null);
                    }
                })
                .create();
        dialog.show();
    }
}
