// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the parameters of one analytics event.
package com.cashfree.pg.ui.hidden.checkout;

import java.util.HashMap;

public class EventParams extends HashMap<String, String> {
}
