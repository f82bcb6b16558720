// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): the kinds of its server's
// hosts.
package com.payu.otpassist.models;

public enum UrlType {
    INFO, SECURE
}
