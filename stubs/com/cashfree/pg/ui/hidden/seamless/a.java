// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the callback that hands the installed UPI apps to the seamless screen.
package com.cashfree.pg.ui.hidden.seamless;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;

import java.util.ArrayList;

public class a implements CFUPIUtil.UPIAppsCallback {
    public final CFDropSeamlessActivity activity;

    public a(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUPIAppsFetched(ArrayList<CFUPIApp> apps) {
        activity.m0 = apps;
        activity.n();
    }
}
