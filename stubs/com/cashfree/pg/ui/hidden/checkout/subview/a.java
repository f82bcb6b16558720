// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): what the checkout's exit
// dialog calls when the customer confirms leaving.
package com.cashfree.pg.ui.hidden.checkout.subview;

public interface a {
    void a();
}
