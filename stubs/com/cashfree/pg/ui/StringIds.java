// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its string resource ids, taken from
// the resources of src/main/res.
package com.cashfree.pg.ui;

public final class StringIds {
    private StringIds() {
    }

    public static final int cf_title_nb = R.string.cf_title_nb;
    public static final int cf_title_pay_later = R.string.cf_title_pay_later;
    public static final int cf_title_upi = R.string.cf_title_upi;
    public static final int cf_title_wallet = R.string.cf_title_wallet;
}
