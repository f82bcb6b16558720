/*
 * Bridges the UPI SDK to a GPay payment module that is loaded by class name at run time and called
 * only through reflection. instantiateWrapper builds that module around callbackHandler, and the
 * handler turns each callback name into the matching PayUUPICallback call. It also adds or removes
 * GPay in the shared UpiSdkState option list and logs a transaction status event. Both
 * checkAvailability and initiatePayment first take the current callback from UpiSdkState.
 * initiatePayment also stores the activity, config, helper and analytics that logTransactionStatus
 * reads later.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.LogUtils;
import com.payu.upisdk.util.UpiUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class GPayUpiWrapper extends UpiWrapper {
    /**
     * Held weakly so that a pending payment does not keep the activity alive, and
     * logTransactionStatus checks it before every event.
     */
    public WeakReference<Activity> activityRef;
    public PayUAnalytics analytics;
    public UpiConfig config;
    public UpiUtils helper;
    /**
     * The loaded GPay module instance, which stays null until instantiateWrapper succeeds and is
     * only ever called through reflection.
     */
    public Object wrapper;

    // Receives the callbacks of the reflectively loaded GPay wrapper.
    public final InvocationHandler callbackHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "success_transaction_upi_sdk_gpay");
                if (GPayUpiWrapper.this.callback != null) {
                    // Concatenating with an empty string turns each argument into a String, so a
                    // null argument arrives as the text "null".
                    GPayUpiWrapper.this.callback.onPaymentSuccess("" + args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "failure_transaction_upi_sdk_gpay");
                LogUtils.log("Classname :" + getClass().getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (GPayUpiWrapper.this.callback != null) {
                    GPayUpiWrapper.this.callback.onPaymentFailure("" + args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk GpayWrapper");
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "onPaymentInitialisationSuccess");
                if (GPayUpiWrapper.this.callback != null) {
                    // In this class, PaymentOption.TEZ is the entry reported for GPay.
                    GPayUpiWrapper.this.callback.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                // Updates the shared option list even when no callback is registered, so later
                // readers of UpiSdkState see GPay as available.
                UpiSdkState.SINGLETON.availablePaymentOptions.add(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "onPaymentInitialisationFailure");
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + GPayUpiWrapper.this.callback);
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (GPayUpiWrapper.this.callback != null) {
                    GPayUpiWrapper.this.callback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
                }
                // Removing the name keeps the shared option list from listing GPay after a failed
                // initialisation.
                UpiSdkState.SINGLETON.availablePaymentOptions.remove(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "onGpayErrorReceived");
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + GPayUpiWrapper.this.callback);
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (GPayUpiWrapper.this.callback != null) {
                    // The first argument must be an Integer, or this cast throws
                    // ClassCastException out of invoke.
                    GPayUpiWrapper.this.callback.onUpiErrorReceived((Integer) args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "onBackApprove");
                if (GPayUpiWrapper.this.callback != null) {
                    GPayUpiWrapper.this.callback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "onBackDismiss");
                if (GPayUpiWrapper.this.callback != null) {
                    GPayUpiWrapper.this.callback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                GPayUpiWrapper.logTransactionStatus(GPayUpiWrapper.this, "onPaymentTerminate");
                if (GPayUpiWrapper.this.callback != null) {
                    GPayUpiWrapper.this.callback.onPaymentTerminate();
                }
            }
            return null;
        }
    };

    /**
     * Does nothing for GPay, because setup happens in instantiateWrapper and initiatePayment
     * instead.
     */
    @Override
    public void prepare(Activity context, String str) {
    }

    // Sends a transaction status event while the activity is still alive.
    public static void logTransactionStatus(GPayUpiWrapper gPayUpiWrapper, String str) {
        // getClass() throws NullPointerException for a null wrapper before the try block, so the
        // catch below never handles that case.
        gPayUpiWrapper.getClass();
        try {
            WeakReference<Activity> weakReference = gPayUpiWrapper.activityRef;
            // Skips the event if initiatePayment has not yet stored an activity, or if the
            // activity has been collected, is finishing or is destroyed.
            if (weakReference != null && weakReference.get() != null && !gPayUpiWrapper.activityRef.get().isFinishing() && !gPayUpiWrapper.activityRef.get().isDestroyed()) {
                // The event carries the merchant key and transaction id read from the stored post
                // data. If analytics, helper or config is still null, the resulting exception is
                // caught and only logged.
                gPayUpiWrapper.analytics.log(UpiUtils.buildAnalyticsEvent(gPayUpiWrapper.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", str, gPayUpiWrapper.helper.getValueFromPostData(gPayUpiWrapper.config.getPayuPostData(), "key"), gPayUpiWrapper.helper.getValueFromPostData(gPayUpiWrapper.config.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            // Logging failures stay here and never reach the payment callbacks.
            LogUtils.log("Class analyticsLogging: " + "trxn_status_upi_sdk " + str + " " + e.getMessage());
        }
    }

    public void initiatePayment(Activity context, UpiConfig config) throws Exception {
        try {
            // A callback registered in UpiSdkState replaces any earlier one, and when none is
            // registered the previously assigned callback stays in use.
            PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.upiCallback;
            if (payUUPICallback != null) {
                this.callback = payUUPICallback;
            }
            // The module is built once per instance and reused for later payments.
            if (this.wrapper == null) {
                instantiateWrapper();
            }
            // These fields are set before makePayment so that callbacks arriving during or after
            // it can log transaction status with them.
            this.activityRef = new WeakReference<>(context);
            this.helper = new UpiUtils();
            this.config = config;
            this.analytics = LogUtils.getAnalytics(context.getApplicationContext());
            LogUtils.log("Class Name: " + getClass().getCanonicalName() + " Postdata received");
            this.helper.setVersionInfo("com.payu.gpay.GPay", Upi.cbVersion, "cb_version_name");
            this.helper.setVersionInfo("com.payu.gpay.GPay", "1.7.4", "upi_sdk_version");
            // Looks up makePayment(Activity, String, View) by reflection. A missing method
            // surfaces as NoSuchMethodException, and an error inside the call surfaces as
            // InvocationTargetException; both are rethrown below.
            this.wrapper.getClass().getMethod("makePayment", Activity.class, String.class, View.class).invoke(this.wrapper, context, config.getPayuPostData(), config.getProgressDialogCustomView());
            // Skips the follow-up analytics event if the activity went away while makePayment ran.
            if (context.isFinishing() || context.isDestroyed()) {
                return;
            }
            this.analytics.log(UpiUtils.buildAnalyticsEvent(context.getApplicationContext(), "trxn_status_upi_sdk", "gpaywrapper_makePayment", this.helper.getValueFromPostData(config.getPayuPostData(), "key"), this.helper.getValueFromPostData(config.getPayuPostData(), "txnId")));
        } catch (Exception e) {
            LogUtils.log("Class name " + GPayUpiWrapper.class.getCanonicalName() + " Exception " + e.getMessage());
            // Every failure, checked or runtime, is rethrown wrapped in a plain Exception, so
            // callers handle one type and find the real error as its cause.
            throw new Exception(e);
        }
    }

    public final void instantiateWrapper() throws Exception {
        try {
            // Loads the class through this class's own loader, which throws ClassNotFoundException
            // when the GPay module is not packaged with the app. The module's constructor must
            // take exactly one InvocationHandler.
            Constructor<?> declaredConstructor = GPayUpiWrapper.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper").getDeclaredConstructor(InvocationHandler.class);
            // Lets a non-public constructor be called.
            declaredConstructor.setAccessible(true);
            // Hands callbackHandler to the module so that its callbacks reach this instance.
            this.wrapper = declaredConstructor.newInstance(this.callbackHandler);
        } catch (Exception e) {
            LogUtils.log("Class name " + GPayUpiWrapper.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    @Override
    public void checkAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) throws Exception {
        PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.upiCallback;
        if (payUUPICallback != null) {
            this.callback = payUUPICallback;
        }
        try {
            // Builds a fresh module instance on every check and replaces any earlier one, whereas
            // initiatePayment reuses an existing instance.
            instantiateWrapper();
            LogUtils.log("Class Name: " + getClass().getCanonicalName() + "\n Merchant key " + merchantKey);
            // The result of invoke is discarded; in this class only the initialisation branches of
            // callbackHandler change GPay's availability.
            this.wrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(this.wrapper, context, paymentOptionHash, merchantKey, userCredentials);
        } catch (Exception e) {
            LogUtils.log("Class Name: " + GPayUpiWrapper.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getMessage());
            // As in initiatePayment, any failure reaches the caller wrapped in a plain Exception.
            throw new Exception(e);
        }
    }
}
