/*
 * Acts as a thread's uncaught-exception handler. On a crash it prints the stack trace, disables
 * the NetworkStateReceiver component through PackageManager, and then hands the thread and
 * throwable to the handler that was default when this object was built. errorTransfer is a
 * separate static helper that builds an XML error request string.
 */
package com.pelrelor.merchant.CrashingReport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.browser.trusted.a;

import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.NetworkStateReceiver;

import okhttp3.internal.platform.d;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Holds the default handler that was in place at construction. uncaughtException calls it last
     * so the usual crash handling still runs.
     */
    private final Thread.UncaughtExceptionHandler defaultUEH;
    private Context myContext;
    String methodName;
    String resStr;
    BaseActivity baseActivity;
    String resString, report , error, activity_name;
    // constructor
    public ExceptionHandler(Context context) {
        myContext = context;
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        baseActivity = new BaseActivity();
    }

    public ExceptionHandler(Context context, String act_name) {
        myContext = context;
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        activity_name = act_name;
    }

    /**
     * Builds an ERR request with REFNO fixed at 0 and the trimmed function name and error message
     * in FNAME and ERROR. The MOBILENO and SMSPWD contents come from other classes. A null
     * functionName or errorMessage throws NullPointerException at trim.
     */
    public static String errorTransfer(String functionName, String errorMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>ERR</REQTYPE><MOBILENO>");
        a.A(sb, d.e_2, "</MOBILENO><SMSPWD>");
        sb.append(d.h.trim());
        sb.append("</SMSPWD><FNAME>");
        sb.append(functionName.trim());
        sb.append("</FNAME><REFNO>0</REFNO><ERROR>");
        sb.append(errorMessage.trim());
        sb.append("</ERROR></MRREQ>");
        return sb.toString();
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        Boolean networkAvailable = BaseActivity.networkAvailable;

        // Disable the network receiver before handing the crash to the default handler
        ComponentName comp = new ComponentName(myContext, NetworkStateReceiver.class);
        PackageManager pm = myContext.getPackageManager();
        // DONT_KILL_APP stops this setting change from killing the process, so the default handler
        // on the next line still runs. The component stays disabled until something enables it
        // again.
        pm.setComponentEnabledSetting(comp, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        this.defaultUEH.uncaughtException(t, e);
    }

}
