// Stand-in for PayU Checkout Pro's base models (in.payu:payu-checkout-pro-base; the served 1.7.0
// lacks this class): a buy-now-pay-later option, with the phone number it is checked for.
package com.payu.base.models;

public class BnplOption extends PaymentOption {
    private String phoneNumber;
    private String imageURL;
    private Boolean isEligible;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Boolean isEligible() {
        return isEligible;
    }

    public void setEligible(Boolean eligible) {
        this.isEligible = eligible;
    }
}
