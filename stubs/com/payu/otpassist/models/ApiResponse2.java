// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): an answer of its server:
// status, message and the first result.
package com.payu.otpassist.models;

public class ApiResponse2 {
    private Integer status;
    private String message;
    private String result;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
