// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): what the seamless UPI apps list
// tells of a chosen app: the sheet the list is shown in.
package com.cashfree.pg.ui.hidden.seamless.dialog;

public final class b {
    public final f a;

    public b(f a) {
        this.a = a;
    }
}
