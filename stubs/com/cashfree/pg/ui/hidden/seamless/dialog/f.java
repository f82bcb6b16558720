// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the seamless screen's sheet of UPI apps.
package com.cashfree.pg.ui.hidden.seamless.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class f extends BottomSheetDialog {
    public f(Context context) {
        super(context);
    }
}
