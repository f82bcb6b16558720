/*
 * Handles clicks on AEPSSettlementReport: action 0 finishes the screen only when
 * okhttp3.internal.platform.l.l() returns true; action 1 passes the report and a new
 * com.cashfree.pg.image_caching.d(14) to kotlin.jvm.a.K, and any other action does the same with
 * d(15).
 */
package com.pelrelor.merchant;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final AEPSSettlementReport report;

    public ReportClickListener(AEPSSettlementReport report, int action) {
        this.action = action;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        AEPSSettlementReport aEPSSettlementReport = report;
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    aEPSSettlementReport.finish();
                    return;
                }
                return;
            case 1:
                kotlin.jvm.a.K(aEPSSettlementReport, new com.cashfree.pg.image_caching.d(14));
                return;
            default:
                kotlin.jvm.a.K(aEPSSettlementReport, new com.cashfree.pg.image_caching.d(15));
        }
    }
}
