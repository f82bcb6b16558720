// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): what receives a parsed
// answer of its server.
package com.payu.otpassist.listeners;

import com.payu.otpassist.models.ApiResponse2;

public interface ResponseListener {
    void onApiResponse(ApiResponse2 response);
}
