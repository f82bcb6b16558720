// Stand-in for PayU Checkout Pro's base models (in.payu:payu-checkout-pro-base; the served 1.7.0
// lacks this class): one item of the order, with the offers that apply to it.
package com.payu.base.models;

import java.util.ArrayList;

public class SKU {
    private final int quantity;
    private final String skuAmount;
    private final String skuId;
    private final String skuName;
    private final ArrayList<String> offerKeys;

    public SKU(int quantity, String skuAmount, String skuId, String skuName, ArrayList<String> offerKeys) {
        this.quantity = quantity;
        this.skuAmount = skuAmount;
        this.skuId = skuId;
        this.skuName = skuName;
        this.offerKeys = offerKeys;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSkuAmount() {
        return skuAmount;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public ArrayList<String> getOfferKeys() {
        return offerKeys;
    }
}
