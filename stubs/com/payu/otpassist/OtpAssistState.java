// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): the state of one OTP
// Assist flow: the merchant's callback and the payment's settings.
package com.payu.otpassist;

import java.util.HashMap;

import com.payu.otpassist.listeners.PayUHashGenerationListener;

public final class OtpAssistState {
    public static Callback callback;
    public static Config config;

    private OtpAssistState() {
    }

    /** What the merchant's app is told and asked during the flow. */
    public interface Callback {
        void generateHash(HashMap<String, String> hashMap, PayUHashGenerationListener listener);

        void onError(String errorCode, String message);

        void onPaymentSuccess(String merchantResponse, String payuResponse);

        void onPaymentFailure(String merchantResponse, String payuResponse);
    }

    /** The payment the flow runs for: its post data and whether it is live. */
    public static class Config {
        private final String postData;
        private final boolean production;

        public Config(String postData, boolean production) {
            this.postData = postData;
            this.production = production;
        }

        public String getPostData() {
            return postData;
        }

        public boolean isProduction() {
            return production;
        }
    }
}
