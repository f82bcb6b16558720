// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its drawable resource ids, taken from
// the resources of src/main/res.
package com.cashfree.pg.ui;

public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int cf_ic_bank_placeholder = R.drawable.cf_ic_bank_placeholder;
    public static final int cf_ic_pay_later = R.drawable.cf_ic_pay_later;
    public static final int cf_ic_upi = R.drawable.cf_ic_upi;
    public static final int cf_ic_wallet = R.drawable.cf_ic_wallet;
    public static final int cf_quick_checkout_divider = R.drawable.cf_quick_checkout_divider;
    public static final int show_more = R.drawable.show_more;
    public static final int cf_avd_down_to_up = R.drawable.cf_avd_down_to_up;
    public static final int cf_avd_up_to_down = R.drawable.cf_avd_up_to_down;
}
