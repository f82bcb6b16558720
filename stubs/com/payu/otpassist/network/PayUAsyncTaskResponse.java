// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): what receives the raw
// answer of a request.
package com.payu.otpassist.network;

import okhttp3.Headers;

public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String url, String response, Headers headers, int responseCode);
}
