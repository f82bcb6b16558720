// Stand-in for PayU Checkout Pro's base models (in.payu:payu-checkout-pro-base; the served 1.7.0
// lacks this class): the items of the order.
package com.payu.base.models;

import java.util.ArrayList;

public class SkuDetails {
    private final ArrayList<SKU> skus;

    public SkuDetails(ArrayList<SKU> skus) {
        this.skus = skus;
    }

    public ArrayList<SKU> getSkus() {
        return skus;
    }
}
