// Stand-in for PayU's core SDK (in.payu:payu-sdk; the served 5.4.0 lacks this class): one payment
// product of the merchant, with the category it belongs to.
package com.payu.india.Model;

public class PaymentProductDetails {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
