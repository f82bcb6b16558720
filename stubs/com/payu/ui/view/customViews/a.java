// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class, com.payu.ui.view.customViews.a): its inner bottom sheet a_2, which a click on its close
// button dismisses.
package com.payu.ui.view.customViews;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class a {

    public static class a_2 extends BottomSheetDialog {
        public a_2(Context context) {
            super(context);
        }

        /** A click on the sheet's close button: the sheet is dismissed. */
        public static void a(a_2 sheet, View view) {
            sheet.dismiss();
        }
    }
}
