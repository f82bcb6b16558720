// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a payment through the drop-in checkout screens.
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

public class CFDropCheckoutPayment extends CFPayment {
    public CFDropCheckoutPayment(CFSession cfSession) {
        super(cfSession);
    }
}
