/*
 * Connects the UPI SDK to a PhonePe payment module that is loaded by class name and called only
 * through reflection. instantiateWrapper creates the module around callbackHandler, which matches
 * the module's callbacks by name and turns them into PayUUPICallback calls. The handler also adds
 * or removes PhonePe in the shared UpiSdkState option list and logs status events. initiatePayment
 * stores the activity, config, helper and analytics that this logging reads, then starts the
 * payment. checkAvailability creates a fresh module and asks it whether PhonePe can be used.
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

public class PhonePeUpiWrapper extends UpiWrapper {
    // Receives the callbacks of the reflectively loaded PhonePe wrapper.
    public final InvocationHandler callbackHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "success_transaction_upi_sdk_phonepe");
                if (PhonePeUpiWrapper.this.callback != null) {
                    // Each argument is turned into a String by concatenation, so a null argument
                    // becomes the text "null".
                    PhonePeUpiWrapper.this.callback.onPaymentSuccess("" + args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "failure_transaction_upi_sdk_phonepe");
                LogUtils.log("Classname :" + getClass().getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (PhonePeUpiWrapper.this.callback != null) {
                    PhonePeUpiWrapper.this.callback.onPaymentFailure("" + args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "onPaymentOptionInitialisationSuccess");
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
                if (PhonePeUpiWrapper.this.callback != null) {
                    PhonePeUpiWrapper.this.callback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                // Records PhonePe in shared state whether or not a callback is registered.
                UpiSdkState.SINGLETON.availablePaymentOptions.add(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "onPaymentOptionInitialisationFailure");
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + PhonePeUpiWrapper.this.callback);
                LogUtils.log("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (PhonePeUpiWrapper.this.callback != null) {
                    PhonePeUpiWrapper.this.callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                // Removing the name means later readers of UpiSdkState no longer see PhonePe as
                // available.
                UpiSdkState.SINGLETON.availablePaymentOptions.remove(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "onBackApprove");
                if (PhonePeUpiWrapper.this.callback != null) {
                    PhonePeUpiWrapper.this.callback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "onBackDismiss");
                if (PhonePeUpiWrapper.this.callback != null) {
                    PhonePeUpiWrapper.this.callback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                PhonePeUpiWrapper.logTransactionStatus(PhonePeUpiWrapper.this, "onPaymentTerminate");
                if (PhonePeUpiWrapper.this.callback != null) {
                    PhonePeUpiWrapper.this.callback.onPaymentTerminate();
                }
            }
            return null;
        }
    };
    /**
     * Held weakly so the stored activity can still be collected, and logTransactionStatus reads it
     * for each event.
     */
    public WeakReference<Activity> activityRef;
    public PayUAnalytics analytics;
    public UpiConfig config;
    public UpiUtils helper;
    /**
     * The loaded PhonePe module instance, which is null until instantiateWrapper succeeds.
     */
    public Object wrapper;

    /**
     * Does nothing for PhonePe, because setup happens when the module is created and the payment
     * starts.
     */
    @Override
    public void prepare(Activity context, String str) {
    }

    // Sends a transaction status event while the activity is still alive.
    public static void logTransactionStatus(PhonePeUpiWrapper phonePeUpiWrapper, String str) {
        // getClass() throws NullPointerException for a null wrapper outside the try block, so the
        // catch below never sees that case.
        phonePeUpiWrapper.getClass();
        try {
            WeakReference<Activity> weakReference = phonePeUpiWrapper.activityRef;
            // Skips the event before initiatePayment has stored an activity, or when the activity
            // is finishing or destroyed. Any exception raised in here, including one from unset
            // fields, is caught below.
            if (weakReference != null && !weakReference.get().isFinishing() && !phonePeUpiWrapper.activityRef.get().isDestroyed()) {
                // The event names the merchant key and transaction id taken from the stored post
                // data.
                phonePeUpiWrapper.analytics.log(UpiUtils.buildAnalyticsEvent(phonePeUpiWrapper.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", str, phonePeUpiWrapper.helper.getValueFromPostData(phonePeUpiWrapper.config.getPayuPostData(), "key"), phonePeUpiWrapper.helper.getValueFromPostData(phonePeUpiWrapper.config.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            // A logging failure is only written to the log and never interrupts the callback that
            // triggered it.
            LogUtils.log("Class analyticsLogging: " + "trxn_status_upi_sdk " + str + " " + e.getMessage());
        }
    }

    public void initiatePayment(Activity context, UpiConfig config) throws Exception {
        try {
            // A callback registered in UpiSdkState takes over, and otherwise the earlier one is
            // kept.
            PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.upiCallback;
            if (payUUPICallback != null) {
                this.callback = payUUPICallback;
            }
            // One module instance is reused across payments on the same wrapper.
            if (this.wrapper == null) {
                instantiateWrapper();
            }
            // These fields are stored before the payment starts because the callbacks it triggers
            // read them when they log.
            this.activityRef = new WeakReference<>(context);
            this.helper = new UpiUtils();
            this.config = config;
            this.analytics = LogUtils.getAnalytics(context.getApplicationContext());
            LogUtils.log("Class Name: " + getClass().getCanonicalName() + " Postdata received");
            // Records version details against the PhonePe class name through the helper.
            this.helper.setVersionInfo("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            this.helper.setVersionInfo("com.payu.phonepe.PhonePe", "1.7.4", "upi_sdk_version");
            // Looks up makePayment(Activity, String, Boolean, View) and passes the config's
            // PhonePe user cache flag as the Boolean. Unlike the GPay path, no follow-up
            // makePayment event is logged afterwards.
            this.wrapper.getClass().getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class).invoke(this.wrapper, context, config.getPayuPostData(), config.isPhonePeUserCacheEnabled(), config.getProgressDialogCustomView());
        } catch (Exception e) {
            LogUtils.log("Class name " + PhonePeUpiWrapper.class.getCanonicalName() + " Exception " + e.getMessage());
            // Any failure reaches the caller as a plain Exception that holds the original error as
            // its cause.
            throw new Exception(e);
        }
    }

    public final void instantiateWrapper() throws Exception {
        try {
            // Throws ClassNotFoundException when the PhonePe module is missing from the app, and
            // needs a constructor that takes exactly one InvocationHandler.
            Constructor<?> declaredConstructor = PhonePeUpiWrapper.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper").getDeclaredConstructor(InvocationHandler.class);
            // Allows the constructor to be called even if it is not public.
            declaredConstructor.setAccessible(true);
            // The module keeps callbackHandler and reports back to this instance through it.
            this.wrapper = declaredConstructor.newInstance(this.callbackHandler);
        } catch (Exception e) {
            LogUtils.log("Class name " + PhonePeUpiWrapper.class.getCanonicalName() + " Exception " + e.getMessage());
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
            // Creates a new module instance on each check, discarding any earlier one.
            instantiateWrapper();
            LogUtils.log("Class Name: " + getClass().getCanonicalName() + "\n Merchant key " + merchantKey);
            // Nothing is returned here; PhonePe's availability changes only through the
            // initialisation branches of callbackHandler.
            this.wrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(this.wrapper, context, paymentOptionHash, merchantKey, userCredentials);
        } catch (Exception e) {
            LogUtils.log("Class Name: " + PhonePeUpiWrapper.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getCause());
            // The failure is logged and then rethrown wrapped in a plain Exception.
            throw new Exception(e);
        }
    }
}
