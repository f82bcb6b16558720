// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): an error of the flow, its
// code and message.
package com.payu.otpassist.models;

public class ErrorInfo {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
