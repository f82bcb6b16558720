/*
 * Handles the two buttons on the AEPS settlement screen; the constructor's mode picks which one.
 * Mode 0 opens the self-bank screen. Any other mode validates the settlement form and posts a SOAP
 * settlement request. Validation reads the settlement activity's public inputs and stops at the
 * first failure. A failure shows an error dialog and moves focus to the field at fault. Once every
 * check passes, the request goes out with a SettlementRequestListener that is handed the parsed
 * amount and the account number.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class AEPSSettlementClickListener implements View.OnClickListener {
    /**
     * The activity whose inputs and spinners are read; it is also the Context for dialogs, intents
     * and the progress indicator.
     */
    public final AEPSSettlement settlement;

    /**
     * 0 selects the self-bank navigation branch; every other value selects the settlement submit
     * branch.
     */
    public final int mode;

    public AEPSSettlementClickListener(AEPSSettlement settlement, int mode) {
        this.mode = mode;
        this.settlement = settlement;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AEPSSettlement activity = settlement;
                Intent intent = new Intent(activity, SelfBankMaster.class);
                // The "pagetype" extra tells SelfBankMaster which flow opened it.
                intent.putExtra("pagetype", "aepssettlement");
                activity.startActivity(intent);
                activity.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                return;

            default:

                // The whole submit path is skipped, with no message, when this check returns
                // false.
                if (okhttp3.internal.platform.l.l()) {
                    AEPSSettlement settle = settlement;
                    String avAmount = settle.avAmountInput.getText().toString();
                    String samount = settle.sAmountInput.getText().toString();
                    String acNo = settle.accountInput.getText().toString();
                    // The remarks text is read here but is not put into the request.
                    settle.remarksInput.getText().toString();

                    if (avAmount.isEmpty()) {
                        BasePage.showToastDialog(DrawableIds.error,
                            settle,
                            "Current Available Amount Not Found");
                        settle.avAmountInput.requestFocus();

                    } else if (samount.isEmpty()) {
                        BasePage.showToastDialog(DrawableIds.error,
                            settle,
                            "Please Enter Settlement Amount");
                        settle.sAmountInput.requestFocus();

                    } else {
                        // Both values are parsed only after the empty checks, so a blank field
                        // gets its own message instead of a parse error.
                        double rsamount;
                        double rsavamount;
                        try {
                            rsamount = Double.parseDouble(samount);
                            rsavamount = Double.parseDouble(avAmount);
                        } catch (NumberFormatException e) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Please Enter Valid Settlement Amount");
                            settle.sAmountInput.requestFocus();
                            return;
                        }
                        // Any amount below 1 is rejected, so "0.5" fails, while "1" or "1.25"
                        // pass.
                        if (rsamount < 1) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Please Enter Valid Settlement Amount");
                            settle.sAmountInput.requestFocus();

                        } else if (rsavamount < rsamount) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Insufficient Available Amount for Settlement");
                            settle.sAmountInput.requestFocus();

                        } else if (!(settle.walletRadio.isChecked())
                            && settle.bankSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Please Select Bank");
                            settle.bankSpinner.requestFocus();

                        } else if (!(settle.walletRadio.isChecked())
                            && settle.bankSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Please Select Bank");
                            settle.bankSpinner.requestFocus();

                        } else if (!(settle.walletRadio.isChecked())
                            && acNo.isEmpty()) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Please Enter Account No");
                            settle.accountInput.requestFocus();

                        } else if (!(settle.walletRadio.isChecked())
                            && settle.paymentModeSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showToastDialog(DrawableIds.error, settle, "Please Payment Mode");
                            settle.paymentModeSpinner.requestFocus();

                        } else {
                            try {
                                // With no network the request is never built and the progress
                                // indicator is never shown.
                                if (!BasePage.isNetworkConnected(settle)) {
                                    BasePage.showToastDialog(DrawableIds.error, settle,
                                        settle.getResources()
                                            .getString(StringResourceIds.checkinternet));
                                } else {
                                    // The request body is built by string concatenation, so
                                    // element order and names here are what the service receives.
                                    String mrReq = "<MRREQ>"
                                        + "<REQTYPE>ASR</REQTYPE>"
                                        + "<MOBILENO>"
                                        + okhttp3.internal.platform.d.e_2.trim()
                                        + "</MOBILENO>"
                                        + "<SMSPWD>"
                                        + okhttp3.internal.platform.d.h.trim()
                                        + "</SMSPWD>"
                                        + "<STYPE>"
                                        + ((settle.walletRadio.isChecked() ? 1 : 2))
                                        + "</STYPE>"
                                        + "<SAMOUNT>"
                                        + rsamount
                                        + "</SAMOUNT>"
                                        + "<BID>"
                                        + settle.fromIndex
                                        + "</BID>"
                                        + "<ACNO>"
                                        // user input is escaped so it cannot alter the request XML
                                        + TextUtils.htmlEncode(acNo)
                                        + "</ACNO>"
                                        + "</MRREQ>";

                                    // Wraps the MRREQ payload in a SOAP envelope for the
                                    // "AEPSSettlementRequest" operation.
                                    String soapreq = BasePage.buildSoapEnvelope(mrReq, "AEPSSettlementRequest");
                                    // Progress is shown before the post; the response listener
                                    // takes over from here.
                                    BasePage.showProgress(settle);
                                    AndroidNetworking
                                        .post("https://www.merchant-portal.example/mRechargeWSA/OtherService.asmx")
                                        .setContentType("application/soap+xml")
                                        .addByteBody(soapreq.getBytes())
                                        .setTag("AEPSSettlementRequest")
                                        .setPriority(Priority.HIGH)
                                        .build().getAsString(new SettlementRequestListener(settle, rsamount, acNo, 0));
                                }
                            } catch (Exception e) {
                                // Any exception while building or posting is only printed; the
                                // user sees nothing.
                                e.printStackTrace();
                            }

                        }
                    }
                }
        }
    }
}
