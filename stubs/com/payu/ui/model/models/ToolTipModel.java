// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the text or picture a help tooltip shows.
package com.payu.ui.model.models;

public class ToolTipModel {
    private final String text;
    private final Integer imageResId;

    public ToolTipModel(String text, Integer imageResId) {
        this.text = text;
        this.imageResId = imageResId;
    }

    public String getText() {
        return text;
    }

    public Integer getImageResId() {
        return imageResId;
    }
}
