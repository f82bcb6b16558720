// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class, com.payu.ui.view.customViews.b): its click handler b.a for the close button of a
// RoundedCornerBottomSheet.
package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public class b {

    public static class a {
        /** A click on the sheet's close button: the sheet is dismissed. */
        public static void a(RoundedCornerBottomSheet sheet, View view) {
            sheet.dismiss();
        }
    }
}
