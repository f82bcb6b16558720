// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): what receives the hash
// the merchant's app generated.
package com.payu.otpassist.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashMap);
}
