/*
 * Handles clicks on the PG settlement screen. Mode 0 opens SelfBankMaster with pagetype
 * PGSettlement. Any other mode runs only when l.l() returns true: it validates the available
 * amount, the settlement amount, the bank and the payment mode, maps the mode name to a code and
 * posts a PGSR settlement request. Each failed check shows an error dialog, focuses the field and
 * returns, so a click shows at most one message. The response goes to SettlementRequestListener
 * with the screen, the parsed amount, the account number and 1.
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

public final class PGSettlementClickListener implements View.OnClickListener {
    public final int mode;
    public final PGSettlement settlement;

    public PGSettlementClickListener(PGSettlement settlement, int mode) {
        this.mode = mode;
        this.settlement = settlement;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Intent intBank = new Intent(this.settlement, SelfBankMaster.class);
                intBank.putExtra("pagetype", "PGSettlement");
                this.settlement.startActivity(intBank);
                // The slide animation is set right after startActivity so that it applies to this
                // transition.
                this.settlement.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                return;
            default:
                // When l.l() returns false, the click does nothing.
                if (okhttp3.internal.platform.l.l()) {
                    final PGSettlement settlement = this.settlement;
                    // amountField holds the available amount and settlementAmountField the amount
                    // to settle; both are parsed and compared below as doubles.
                    String amount = settlement.amountField.getText().toString();
                    String samount = settlement.settlementAmountField.getText().toString();
                    String accountno = settlement.accountNumberField.getText().toString();
                    settlement.remarksField.getText().toString();
                    // The checks are nested, so the first failure wins in this order: available
                    // amount empty, settlement amount empty, unparseable, below 1, above the
                    // available amount, bank not chosen, payment mode not chosen.
                    if (!amount.isEmpty()) {
                        if (!samount.isEmpty()) {
                            // parseDouble throws NumberFormatException on text like "." or
                            // "1,000"; such input is reported as an invalid settlement
                            // amount.
                            double sam;
                            double amt;
                            try {
                                sam = Double.parseDouble(samount);
                                amt = Double.parseDouble(amount);
                            } catch (NumberFormatException e) {
                                BasePage.showToastDialog(DrawableIds.error, settlement, "Please Enter Valid Settlement Amount");
                                settlement.settlementAmountField.requestFocus();
                                return;
                            }
                            // Example: with 500 available, a settlement of 200 passes both checks,
                            // 0.5 fails as below 1, and 600 fails as more than 500; exactly 1 and
                            // exactly 500 are accepted.
                            if (!(sam < 1.0d)) {
                                if (!(amt < sam)) {
                                    if (settlement.bankRadio.isChecked()) {
                                        // Position 0 of the bank spinner counts as no bank chosen.
                                        if (settlement.bankSpinner.getSelectedItemPosition() == 0) {
                                            BasePage.showToastDialog(DrawableIds.error, settlement, "Please Select Bank");
                                            settlement.bankSpinner.requestFocus();
                                            return;
                                        }
                                    }
                                    if (settlement.bankRadio.isChecked()) {
                                        if (settlement.bankSpinner.getSelectedItemPosition() == 0) {
                                            BasePage.showToastDialog(DrawableIds.error, settlement, "Please Select Bank");
                                            settlement.bankSpinner.requestFocus();
                                            return;
                                        }
                                    }
                                    // Goes on when the bank radio is unchecked or a payment mode
                                    // past position 0 is selected; only the bank option with the
                                    // mode at position 0 is rejected.
                                    if (!settlement.bankRadio.isChecked() || settlement.paymentModeSpinner.getSelectedItemPosition() != 0) {
                                        try {
                                            String selectedmode = settlement.paymentModeSpinner.getSelectedItem().toString();
                                            int z;
                                            // The label is matched by hashCode and then by equals,
                                            // so z is 0, 1 or 2 for exactly IMPS, NEFT or RTGS
                                            // (case-sensitive) and -1 for anything else.
                                            switch (selectedmode.hashCode()) {
                                                case 2251303:
                                                    if (selectedmode.equals("IMPS")) {
                                                        z = 0;
                                                        break;
                                                    } else {
                                                        z = -1;
                                                        break;
                                                    }
                                                case 2392261:
                                                    if (selectedmode.equals("NEFT")) {
                                                        z = 1;
                                                        break;
                                                    } else {
                                                        z = -1;
                                                        break;
                                                    }
                                                case 2525870:
                                                    if (selectedmode.equals("RTGS")) {
                                                        z = 2;
                                                        break;
                                                    } else {
                                                        z = -1;
                                                        break;
                                                    }
                                                default:
                                                    z = -1;
                                                    break;
                                            }
                                            // Map the selected payment mode to its service code
                                            switch (z) {
                                                // With no default case, any label other than these
                                                // three leaves selectedBankIndex at its previous
                                                // value, and that value is sent as PAYMODE.
                                                case 0:
                                                    settlement.selectedBankIndex = 5;
                                                    break;
                                                case 1:
                                                    settlement.selectedBankIndex = 4;
                                                    break;
                                                case 2:
                                                    settlement.selectedBankIndex = 13;
                                                    break;
                                            }


                                            // The connectivity check comes after the mode mapping,
                                            // so selectedBankIndex may already have changed when
                                            // an offline click returns.
                                            if (!BasePage.isNetworkConnected(settlement)) {
                                                String message = settlement.getResources().getString(StringResourceIds.checkinternet);
                                                BasePage.showToastDialog(DrawableIds.error, settlement, message);
                                                return;
                                            }
                                            StringBuilder accountdata = new StringBuilder();
                                            // STYPE is 1 when the wallet radio is checked and 2
                                            // otherwise. SAMOUNT is the parsed double, so typing
                                            // 200 sends 200.0. BID is selectedWalletIndex, PAYMODE
                                            // is the code set above, and only the account number
                                            // is HTML-encoded.
                                            accountdata.append("<MRREQ>").append("<REQTYPE>").append("PGSR").append("</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2.trim()).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD>").append("<STYPE>").append(settlement.walletRadio.isChecked() ? 1 : 2).append("</STYPE>").append("<SAMOUNT>").append(sam).append("</SAMOUNT>").append("<BID>").append(settlement.selectedWalletIndex).append("</BID>").append("<ACNO>").append(TextUtils.htmlEncode(accountno)).append("</ACNO>").append("<PAYMODE>").append(settlement.selectedBankIndex).append("</PAYMODE>").append("</MRREQ>");
                                            String requestString = BasePage.buildSoapEnvelope(accountdata.toString(), "PG_SettlementRequest");
                                            // Progress is shown only after the body is built, so a
                                            // failure while building it leaves no progress
                                            // indicator open.
                                            BasePage.showProgress(settlement);

                                            // The listener gets the parsed amount and the raw
                                            // account number, not values read again from the
                                            // fields.
                                            AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(requestString.getBytes()).setTag("PG_SettlementRequest").setPriority(Priority.HIGH).build().getAsString(new SettlementRequestListener(settlement, sam, accountno, 1));
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    } else {
                                        BasePage.showToastDialog(DrawableIds.error, settlement, "Please select Payment Mode");
                                        settlement.paymentModeSpinner.requestFocus();
                                        return;
                                    }
                                } else {
                                    BasePage.showToastDialog(DrawableIds.error, settlement, "Insufficient Available Amount for Settlement");
                                    settlement.settlementAmountField.requestFocus();
                                    return;
                                }
                            } else {
                                BasePage.showToastDialog(DrawableIds.error, settlement, "Please Enter Valid Settlement Amount");
                                settlement.settlementAmountField.requestFocus();
                                return;
                            }
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, settlement, "Please Enter Settlement Amount");
                            settlement.settlementAmountField.requestFocus();
                            return;
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, settlement, "Current Available Amount Not Found");
                        settlement.amountField.requestFocus();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
