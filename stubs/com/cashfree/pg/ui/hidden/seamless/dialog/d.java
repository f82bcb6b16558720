// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the callback that closes the UPI apps sheet once it is swiped away.
package com.cashfree.pg.ui.hidden.seamless.dialog;

import android.view.View;


import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class d extends BottomSheetBehavior.BottomSheetCallback {
    public final f sheet;

    public d(f sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
