// Stand-in for PayU's core SDK (in.payu:payu-sdk; the served 5.4.0 lacks com.payu.india.Model.QuickPay):
// one payment option the customer saved with PayU's quick pay, as its server sends it.
package com.payu.india.Model.QuickPay;

public class QuickPaySavedOption {
    private String pgId;
    private String pgTitle;
    private String pgDetails;
    private boolean pgUP;
    private String paymentType;
    private String ibiboCode;
    private boolean tokenTxn;
    private String phoneNumber;
    private String userCredential;
    private String category;

    public String getPgId() {
        return pgId;
    }

    public void setPgId(String pgId) {
        this.pgId = pgId;
    }

    public String getPgTitle() {
        return pgTitle;
    }

    public void setPgTitle(String pgTitle) {
        this.pgTitle = pgTitle;
    }

    public String getPgDetails() {
        return pgDetails;
    }

    public void setPgDetails(String pgDetails) {
        this.pgDetails = pgDetails;
    }

    public boolean isPgUP() {
        return pgUP;
    }

    public void setPgUP(boolean pgUP) {
        this.pgUP = pgUP;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIbiboCode() {
        return ibiboCode;
    }

    public void setIbiboCode(String ibiboCode) {
        this.ibiboCode = ibiboCode;
    }

    public boolean isTokenTxn() {
        return tokenTxn;
    }

    public void setTokenTxn(boolean tokenTxn) {
        this.tokenTxn = tokenTxn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserCredential() {
        return userCredential;
    }

    public void setUserCredential(String userCredential) {
        this.userCredential = userCredential;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
