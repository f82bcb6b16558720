// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the parameters of one analytics event.
package com.cashfree.pg.ui.hidden.viewModel;

import java.util.HashMap;

public class EventDataMap extends HashMap<String, String> {
}
