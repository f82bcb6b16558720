/*
 * Dispatches clicks on the voucher entry screen by clickType: 0 closes it, 1 opens
 * VoucherReportsInput, 2 calls kotlin.jvm.a.K with a ChoiceListener, and any other value submits a
 * voucher. Submitting copies the amount, date and remarks into the entry's pending fields and
 * checks them in a fixed order, with the first failure showing an error dialog. It then needs a
 * non-empty pendingMessage, isSubmitting set, a connection and a valid date range before the
 * values and BaseActivity.selectedWallet are passed to b and m is called with MemberVoucherEntry.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.ResponseHandler;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public final class VoucherEntryClickListener implements View.OnClickListener {
    public final int clickType;
    public final VoucherEntry entry;

    public VoucherEntryClickListener(VoucherEntry voucherEntry, int n) {
        this.clickType = n;
        this.entry = voucherEntry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.entry.finish();
                }
                return;
            case 1: {
                VoucherEntry voucherEntry = this.entry;
                Intent intent = new Intent(voucherEntry, VoucherReportsInput.class);
                // The extra passes "VoucherEntry" under the key activity_name to the reports
                // screen.
                intent.putExtra("activity_name", "VoucherEntry");
                voucherEntry.startActivity(intent);
                return;
            }
            case 2: {
                ChoiceListener choiceListener = new ChoiceListener(8);
                kotlin.jvm.a.K(this.entry, choiceListener);
                return;
            }
            default: {
                VoucherEntry voucherEntry2 = this.entry;
                // pendingQuery keeps the amount exactly as typed; this text, not the parsed
                // pendingId, is what is passed on, so "0500" passes the check as 500 but is sent
                // as "0500".
                voucherEntry2.pendingQuery = voucherEntry2.amountField.getText().toString();
                // When the amount is empty, pendingId keeps its earlier value, but the
                // empty-amount check below stops the click before pendingId is tested.
                if (voucherEntry2.pendingQuery.length() != 0) {
                    // Integer.parseInt throws on decimals such as "10.5" or on values above
                    // 2147483647; such an amount is treated as not a correct amount.
                    try {
                        voucherEntry2.pendingId = Integer.parseInt(voucherEntry2.pendingQuery);
                    } catch (NumberFormatException numberFormatException) {
                        voucherEntry2.pendingId = 0;
                    }
                }
                // dateView is a static field of VoucherEntry, shared by every instance.
                voucherEntry2.pendingReference = VoucherEntry.dateView.getText().toString();
                voucherEntry2.pendingStatus = voucherEntry2.remarksField.getText().toString();
                if (voucherEntry2.searchField.getText().toString().isEmpty()) {
                    String message = voucherEntry2.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showToastDialog(DrawableIds.error, voucherEntry2, message);
                    voucherEntry2.searchField.requestFocus();
                } else if (voucherEntry2.pendingQuery.length() == 0) {
                    String message = voucherEntry2.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, voucherEntry2, message);
                    voucherEntry2.amountField.requestFocus();
                } else if (voucherEntry2.pendingReference.length() == 0) {
                    String message = voucherEntry2.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, voucherEntry2, message);
                    VoucherEntry.dateView.requestFocus();
                } else if (voucherEntry2.pendingStatus.length() == 0) {
                    BasePage.showToastDialog(DrawableIds.error, voucherEntry2, "Please Enter Remarks");
                    voucherEntry2.remarksField.requestFocus();
                } else if (voucherEntry2.pendingId <= 0) {
                    // Example: "250" gives 250 and passes; "0" gives 0 and, with the date and
                    // remarks filled, is rejected here as not a correct amount.
                    String message = voucherEntry2.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, voucherEntry2, message);
                    voucherEntry2.amountField.requestFocus();
                } else if (voucherEntry2.pendingMessage != null && !voucherEntry2.pendingMessage.isEmpty()) {
                    // Reached only with a non-empty pendingMessage; typed firm text alone passes
                    // the first check but still ends in the "Firm name is not Valid" branch.
                    try {
                        // With isSubmitting false, the selectWallet message is shown and nothing
                        // is sent.
                        if (voucherEntry2.isSubmitting) {
                            if (BasePage.isNetworkConnected(voucherEntry2)) {
                                // validates the selected date range
                                if (BasePage.isValidDateRange(voucherEntry2, VoucherEntry.currentMonth, VoucherEntry.currentYear,
                                        VoucherEntry.currentDay, VoucherEntry.selectedMonth, VoucherEntry.selectedYear,
                                        VoucherEntry.selectedDay)) {
                                    // Values go to b in this order: pendingMessage, the amount
                                    // text, the date, the remarks and the wallet number as a
                                    // string, with empty strings in the other slots;
                                    // ResponseHandler(this, 13) is passed with them.
                                    VoucherEntry voucherEntry = voucherEntry2;
                                    new com.cashfree.pg.image_caching.b(voucherEntry, new ResponseHandler(this, 13),
                                            voucherEntry.pendingMessage, "", voucherEntry.pendingQuery, voucherEntry.pendingReference,
                                            voucherEntry.pendingStatus, "" + BaseActivity.selectedWallet, "", "", "").m("MemberVoucherEntry");
                                }
                            } else {
                                // With no connection, the checkinternet message is shown and the
                                // date range is not checked.
                                String message = voucherEntry2.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showToastDialog(DrawableIds.error, voucherEntry2, message);
                            }
                        } else {
                            String message = voucherEntry2.getResources().getString(StringResourceIds.selectWallet);
                            BasePage.showToastDialog(DrawableIds.error, voucherEntry2, message);
                        }
                    } catch (Exception exception) {
                        // An exception installs a fresh ExceptionHandler as the default uncaught
                        // handler and shows nothing.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(voucherEntry2));
                    }
                } else {
                    BasePage.showToastDialog(DrawableIds.error, voucherEntry2, "Firm name is not Valid");
                    voucherEntry2.searchField.requestFocus();
                }
                return;
            }
        }
    }
}
