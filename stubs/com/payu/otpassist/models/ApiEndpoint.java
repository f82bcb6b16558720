// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): the paths of its server's
// calls.
package com.payu.otpassist.models;

public enum ApiEndpoint {
    CHECK_SECURE_TXN("v3/transaction/secure/status");

    private final String path;

    ApiEndpoint(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
