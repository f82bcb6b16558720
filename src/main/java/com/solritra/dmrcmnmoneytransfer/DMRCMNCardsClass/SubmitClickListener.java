/*
 * Handles two submit buttons, chosen by which constructor built the listener. For a transaction
 * card it checks the typed OTP and connectivity, then hands off to the adapter's static submitOtp.
 * For the complaint page it validates the complaint type, the text and, when d.S is set, the PIN
 * in that order, stopping at the first failure with an error toast and focus on that field, then
 * stores type and description on the page and sends them.
 */
package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.pelrelor.merchant.ComplaintRegister;
import com.pelrelor.merchant.ResultDialogCallback;

public final class SubmitClickListener implements View.OnClickListener {
    // 0: submits the OTP of a transaction card, 1: registers a complaint
    public final int mode;
    /**
     * Owner, source and view hold different types per mode and are cast back in onClick; the mode
     * set by the constructor decides which casts are valid.
     */
    public final Object owner;
    public final SmartInputField input;
    public final Object source;
    public final View view;

    /**
     * Mode 0: adapter, OTP field, the card's TransactionItem and its submit button.
     */
    public SubmitClickListener(TransactionCardAdapter adapter, SmartInputField otpField, TransactionItem item, Button submitButton) {
        this.mode = 0;
        this.owner = adapter;
        this.input = otpField;
        this.source = item;
        this.view = submitButton;
    }

    /**
     * Mode 1: complaint page, type spinner, description field and PIN field.
     */
    public SubmitClickListener(ComplaintRegister complaintRegister, Spinner spinner, SmartInputField complaintText, SmartInputField tPINField) {
        this.mode = 1;
        this.owner = complaintRegister;
        this.source = spinner;
        this.input = complaintText;
        this.view = tPINField;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String otp = input.getText().toString();
                TransactionCardAdapter adapter = (TransactionCardAdapter) owner;
                if (otp.isEmpty()) {
                    new DMRCMNBasePage();
                    DMRCMNBasePage.showErrorDialog(adapter.context, "Enter OTP");
                } else {
                    try {
                        // submitOtp repeats this connectivity check itself; errors here are only
                        // printed.
                        if (BasePage.isNetworkConnected(adapter.context)) {
                            TransactionCardAdapter.submitOtp(adapter, ((TransactionItem) source).transactionId, (Button) this.view, otp);
                        } else {
                            new DMRCMNBasePage();
                            Context context = adapter.context;
                            DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.checkinternet));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                // The placeholder entry "Select", matched case-insensitively, means no type was
                // picked.
                if (((Spinner) source).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    String selectionMessage = ((ComplaintRegister) owner).getResources().getString(StringResourceIds.plsslctcmplnttype);
                    BasePage.showToastDialog(DrawableIds.error, (ComplaintRegister) owner, selectionMessage);
                    ((Spinner) source).requestFocus(0);
                } else if (input.getText().toString().length() == 0) {
                    String errorMessage = ((ComplaintRegister) owner).getResources().getString(StringResourceIds.plsslctcmplnt);
                    BasePage.showToastDialog(DrawableIds.error, (ComplaintRegister) owner, errorMessage);
                    input.requestFocus();
                } else if (okhttp3.internal.platform.d.S && !BasePage.validateSmsPin((ComplaintRegister) owner, ((SmartInputField) this.view).getText().toString())) {
                    BasePage.showToastDialog(DrawableIds.error, (ComplaintRegister) owner, BasePage.errorMessage);
                    ((SmartInputField) this.view).requestFocus();
                } else {
                    ((ComplaintRegister) owner).selectedDescText = input.getText().toString();
                    ComplaintRegister complaintRegister = (ComplaintRegister) owner;
                    // The spinner's display text is mapped to a type code through
                    // complaintTypeCodes; the stored fields feed the request below.
                    complaintRegister.selectedTypeText = (String) complaintRegister.complaintTypeCodes.get(((Spinner) source).getSelectedItem().toString());
                    try {
                        if (BasePage.isNetworkConnected(complaintRegister)) {
                            // Passes the page, a ResultDialogCallback wrapping this listener, and
                            // the stored type and description to b, then calls m with the page
                            // name.
                            new com.cashfree.pg.image_caching.b(complaintRegister, new ResultDialogCallback(this), complaintRegister.selectedTypeText, complaintRegister.selectedDescText).m("ComplaintRegister");
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, complaintRegister, complaintRegister.getResources().getString(StringResourceIds.checkinternet));
                        }
                    } catch (Exception e2) {
                        // Failures are reported to Crashlytics rather than shown.
                        Crashlytics.logException(e2);
                    }
                }
                break;
            }
        }
    }
}
