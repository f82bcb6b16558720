// Stand-in for PayU's UPI SDK (in.payu:upisdk; the served 1.5.3 lacks com.payu.upisdk.wrapper): the
// base of the wrappers that drive a UPI app's own SDK.
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

public abstract class UpiWrapper {
    public PayUUPICallback callback;

    public abstract void prepare(Activity context, String str);

    public abstract void checkAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) throws Exception;
}
