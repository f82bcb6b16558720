/*
 * Handles clicks on the voucher report input screen by clickType: 0 closes it, 1 and 2 call
 * kotlin.jvm.a.K with ChoiceListener 9 or 10, and any other value starts the report. Starting
 * needs both static date views filled and a valid range; then, depending on d.O, it either shows a
 * wallet choice or sets BaseActivity.selectedWallet to 1 and fetches directly. selectedWallet is
 * the static value that VoucherEntryClickListener sends with a voucher, so it is shared between
 * the two screens.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public final class VoucherReportsClickListener implements View.OnClickListener {
    public final int clickType;
    public final VoucherReportsInput input;

    public VoucherReportsClickListener(VoucherReportsInput voucherReportsInput, int n) {
        this.clickType = n;
        this.input = voucherReportsInput;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.input;
        switch (this.clickType) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    activity.finish();
                }
                return;
            case 1:
                kotlin.jvm.a.K(activity, new ChoiceListener(9));
                return;
            case 2:
                kotlin.jvm.a.K(activity, new ChoiceListener(10));
                return;
            default: {
                int n = LogHelper.textViewLength(VoucherReportsInput.fromDateView);
                VoucherReportsInput voucherReportsInput = this.input;
                // Both date checks show the same plsenterdate message and, unlike the other
                // screens, move focus nowhere.
                if (n == 0) {
                    String message = voucherReportsInput.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, voucherReportsInput, message);
                } else if (LogHelper.textViewLength(VoucherReportsInput.toDateView) == 0) {
                    String message = voucherReportsInput.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, voucherReportsInput, message);
                } else {
                    voucherReportsInput.activityName = VoucherReportsInput.fromDateView.getText().toString();
                    voucherReportsInput.subActivityName = VoucherReportsInput.toDateView.getText().toString();
                    // validates the selected date range
                    if (BasePage.isValidDateRange(voucherReportsInput, VoucherReportsInput.fromMonth,
                            VoucherReportsInput.fromYear, VoucherReportsInput.fromDay,
                            VoucherReportsInput.toMonth, VoucherReportsInput.toYear,
                            VoucherReportsInput.toDay)) {
                        // Reached only when isValidDateRange, given the from* then to* month, year
                        // and day fields, returns true.
                        try {
                            // When d.O equals 2, the user picks between the two wallet labels in
                            // showWalletDialog; otherwise wallet 1 is used without asking.
                            if (okhttp3.internal.platform.d.O == 2) {
                                voucherReportsInput.showWalletDialog(voucherReportsInput, new CharSequence[]{"Regular Wallet", "AEPS Wallet"});
                            } else {
                                BaseActivity.selectedWallet = 1;
                                voucherReportsInput.fetchVoucherReport(voucherReportsInput, 1);
                            }
                        } catch (Exception exception) {
                            // An exception installs a new default ExceptionHandler and the click
                            // ends silently.
                            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(voucherReportsInput));
                        }
                    }
                }
                return;
            }
        }
    }
}
