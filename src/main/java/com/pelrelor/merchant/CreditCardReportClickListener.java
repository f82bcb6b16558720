/*
 * Handles several click roles on the CreditCardReort screen, chosen by the mode passed in. Mode 0
 * closes the screen when l.l() returns true. Modes 1 and 2 create a
 * com.cashfree.pg.image_caching.d with 17 or 18 and pass it with the report to kotlin.jvm.a.K. Any
 * other mode validates the report filters and posts a CCBPTR transaction report request. For that
 * request, the filter values are first copied into fields of the report activity and then read
 * back from there into the XML body, and the response goes to an ApiResponseHandler built with the
 * report and the code 20.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ApiResponseHandler;

public final class CreditCardReportClickListener implements View.OnClickListener {
    public final int mode;
    public final CreditCardReort report;

    public CreditCardReportClickListener(CreditCardReort report, int mode) {
        this.mode = mode;
        this.report = report;
    }

    /**
     * A null value stays null, and StringBuilder.append then writes it as the four letters null,
     * which is what a blank card number or mobile becomes in the request below.
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.report.finish();
                    return;
                }
                return;
            case 1: {
                com.cashfree.pg.image_caching.d pickerCallback = new com.cashfree.pg.image_caching.d(17);
                kotlin.jvm.a.K(this.report, pickerCallback);
                return;
            }
            case 2: {
                com.cashfree.pg.image_caching.d pickerCallback = new com.cashfree.pg.image_caching.d(18);
                kotlin.jvm.a.K(this.report, pickerCallback);
                return;
            }
            default:
                final CreditCardReort crdtcardport = this.report;
                // mobileText receives the from-date text and statusText the to-date text; the
                // request below sends them as FDT and TDT. Both are copied before validation, so
                // they change even when a check below fails.
                crdtcardport.mobileText = CreditCardReort.fromDateView.getText().toString();
                crdtcardport.statusText = CreditCardReort.toDateView.getText().toString();
                // Checks run in the order from date, to date, status. The first failure shows an
                // error dialog, moves focus to that view and returns.
                if (CreditCardReort.fromDateView.getText().toString().isEmpty()) {
                    String message = crdtcardport.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showToastDialog(DrawableIds.error, crdtcardport, message);
                    CreditCardReort.fromDateView.requestFocus();
                    return;
                } else if (CreditCardReort.toDateView.getText().toString().isEmpty()) {
                    String message2 = crdtcardport.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showToastDialog(DrawableIds.error, crdtcardport, message2);
                    CreditCardReort.toDateView.requestFocus();
                    return;
                } else if (crdtcardport.statusSpinner.getSelectedItemPosition() < 0) {
                    String message3 = crdtcardport.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showToastDialog(DrawableIds.error, crdtcardport, message3);
                    crdtcardport.statusSpinner.requestFocus();
                    return;
                } else if (crdtcardport.statusSpinner.getSelectedItemPosition() < 0) {
                    String message4 = crdtcardport.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showToastDialog(DrawableIds.error, crdtcardport, message4);
                    crdtcardport.statusSpinner.requestFocus();
                    return;
                } else {
                    String selcard = crdtcardport.statusSpinner.getSelectedItem().toString();
                    // statusCodes maps the shown status label to its code; a label absent from the
                    // map yields null, which is sent as null in STATUS.
                    crdtcardport.cardNoText = (String) crdtcardport.statusCodes.get(selcard);
                    // Card number and mobile left blank go back to null, as on the first submit,
                    // so earlier submits do not carry over.
                    if (!crdtcardport.cardNumberInput.getText().toString().isEmpty()) {
                        // fromDateText carries the card number, sent as CN, and toDateText the
                        // mobile, sent as MOBNO.
                        crdtcardport.fromDateText = crdtcardport.cardNumberInput.getText().toString();
                    } else {
                        crdtcardport.fromDateText = null;
                    }
                    if (!crdtcardport.mobileInput.getText().toString().isEmpty()) {
                        crdtcardport.toDateText = crdtcardport.mobileInput.getText().toString();
                    } else {
                        crdtcardport.toDateText = null;
                    }
                    try {
                        // The connectivity check comes before showProgress, so an offline attempt
                        // shows only the error dialog and leaves no progress indicator open.
                        if (!BasePage.isNetworkConnected(crdtcardport)) {
                            String message5 = crdtcardport.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, crdtcardport, message5);
                            return;
                        }
                        BasePage.showProgress(crdtcardport);
                        StringBuilder sb = new StringBuilder();
                        // The two static values are trimmed but the filter values are not; the
                        // FDT, TDT and STATUS tags are always written, while MOBNO and CN may hold
                        // the text null.
                        sb.append("<MRREQ>").append("<REQTYPE>").append("CCBPTR").append("</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2.trim()).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD>").append("<FDT>").append(xmlText(crdtcardport.mobileText)).append("</FDT>").append("<TDT>").append(xmlText(crdtcardport.statusText)).append("</TDT>").append("<STATUS>").append(xmlText(crdtcardport.cardNoText)).append("</STATUS>").append("<MOBNO>").append(xmlText(crdtcardport.toDateText)).append("</MOBNO>").append("<CN>").append(xmlText(crdtcardport.fromDateText)).append("</CN>").append("</MRREQ>");
                        String requestString = BasePage.buildSoapEnvelope(sb.toString(), "CCBPTR_TransactionReport");
                        AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/Otherservice.asmx").setContentType("application/soap+xml").addByteBody(requestString.getBytes()).setPriority(Priority.HIGH).setTag("CCBPTR_TransactionReport").build().getAsString(new ApiResponseHandler(crdtcardport, 20));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }
}
