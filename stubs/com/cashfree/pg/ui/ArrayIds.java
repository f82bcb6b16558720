// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its array resource ids, taken from
// the resources of src/main/res.
package com.cashfree.pg.ui;

public final class ArrayIds {
    private ArrayIds() {
    }

    public static final int cf_upi_priority_apps = R.array.cf_upi_priority_apps;
}
