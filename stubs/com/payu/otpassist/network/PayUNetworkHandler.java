// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): its request runner. No PayU
// host is reachable here, so every request is answered as not made (code 0, empty headers): the
// polling that sends it sees no payment and in the end reports a time-out, never a success.
package com.payu.otpassist.network;

import okhttp3.Headers;

public class PayUNetworkHandler {
    public void executeApi(PayUNetworkData data, PayUAsyncTaskResponse listener) {
        listener.onPayUAsyncTaskResponse(data.getUrl(), "", Headers.of(), 0);
    }
}
