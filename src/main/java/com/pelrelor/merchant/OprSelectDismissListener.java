/*
 * Wraps an operator selection listener so that choosing an operator also closes the bottom sheet
 * holding the grid.
 */
package com.pelrelor.merchant;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrelor.merchant.adapter.OprGridViewAdapter;

public final class OprSelectDismissListener implements OprGridViewAdapter.OnOprSelectListener {
    public final OprGridViewAdapter.OnOprSelectListener listener;
    public final BottomSheetDialog dialog;

    public OprSelectDismissListener(OprGridViewAdapter.OnOprSelectListener onOprSelectListener, BottomSheetDialog bottomSheetDialog) {
        this.listener = onOprSelectListener;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onSelect(String str, String str2, String str3, String str4) {
        // The wrapped listener gets all four values first, while the sheet is still showing, and
        // the dismiss comes after it; if the listener throws, the sheet stays open.
        this.listener.onSelect(str, str2, str3, str4);
        this.dialog.dismiss();
    }
}
