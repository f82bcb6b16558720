// Stand-in for PayU's UPI SDK (in.payu:upisdk; the served 1.5.3 lacks this class): its logging
// helpers.
package com.payu.upisdk.util;

import android.content.Context;
import android.util.Log;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("PAYU_UPI_SDK", String.valueOf(message));
    }

    public static PayUAnalytics getAnalytics(Context context) {
        return new PayUAnalytics(context, "local_cache_analytics_upi");
    }
}
