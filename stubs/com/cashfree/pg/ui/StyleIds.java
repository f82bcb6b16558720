// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its style resource ids, taken from
// the resources of src/main/res.
package com.cashfree.pg.ui;

public final class StyleIds {
    private StyleIds() {
    }

    public static final int CFBottomSheetDialog = R.style.CFBottomSheetDialog;
}
