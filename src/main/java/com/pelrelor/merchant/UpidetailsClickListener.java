/*
 * Handles the three kinds of click on the UPI details screen, chosen by clickType: 0 goes back, 1
 * checks the amount and asks for confirmation, and any other value verifies the beneficiary name
 * and UPI ID with a PEAPO_UPIVerify SOAP request. Both working branches read the form through the
 * Upidetails fields amountEdit, upiNameEdit and upiIdText, and parse a non-empty amount into
 * upidetails.altitude. A validation failure shows an error dialog and ends the click.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.norvalia.awesomedialoglibrary.DialogButtonClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialogHolder;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class UpidetailsClickListener implements View.OnClickListener {
    public final int clickType;
    public final Upidetails upiDetails;

    public UpidetailsClickListener(Upidetails upidetails, int n) {
        this.clickType = n;
        this.upiDetails = upidetails;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Going back happens only when l.l() returns true; otherwise the click does
                // nothing.
                if (okhttp3.internal.platform.l.l()) {
                    this.upiDetails.onBackPressed();
                }
                return;
            case 1: {
                Upidetails upidetails = this.upiDetails;
                // The name checks run only when the amount field is empty; with an amount entered,
                // the flow goes straight to the amount checks below.
                if (LogHelper.editTextLength(upidetails.amountEdit) != 0) {
                    // Text such as "." or "1,5" is not a number; it counts as 0 and is rejected by
                    // the amount check below.
                    try {
                        upidetails.altitude = Double.parseDouble(upidetails.amountEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        upidetails.altitude = 0.0;
                    }
                } else {
                    if (LogHelper.editTextLength(upidetails.upiNameEdit) == 0) {
                        BasePage.showToastDialog(DrawableIds.error, upidetails, "Please Enter Name");
                        upidetails.upiNameEdit.requestFocus(0);
                        return;
                    }
                    // A name of one or two characters, e.g. "Al", gets the same message as an
                    // empty one; three or more characters pass.
                    if (LogHelper.editTextLength(upidetails.upiNameEdit) < 3) {
                        BasePage.showToastDialog(DrawableIds.error, upidetails, "Please Enter Name");
                        upidetails.upiNameEdit.requestFocus(0);
                        return;
                    }
                }
                // altitude is compared only when the amount field is non-empty, which is exactly
                // when it was just parsed above, so a value left from an earlier click is never
                // used here.
                if (LogHelper.editTextLength(upidetails.amountEdit) == 0) {
                    String string = upidetails.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, upidetails, string);
                } else if (upidetails.altitude <= 0.0) {
                    String string = upidetails.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, upidetails, string);
                } else {
                    String amount = upidetails.amountEdit.getText().toString();
                    String upiId = upidetails.upiIdText.getText().toString();
                    // The dialog text shows upiData as the UPI ID, while the value handed on when
                    // Yes is tapped is the upiIdText read above.
                    String string2 = "UPi ID : " + upidetails.upiData + "\nName : " + upidetails.upiNameEdit.getText().toString() + "\nAmount :" + upidetails.amountEdit.getText().toString();
                    InfoDialogHolder dialogHolder = new InfoDialogHolder(upidetails);
                    String title = upidetails.getResources().getString(StringResourceIds.app_name);
                    // The title and message are set only when the holder provides those views.
                    TextView titleView = (TextView) dialogHolder.titleView;
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                    TextView messageView = (TextView) dialogHolder.messageView;
                    if (messageView != null) {
                        messageView.setText(string2);
                    }
                    dialogHolder.setCircleColor(ColorResources.dialogInfoBackgroundColor);
                    dialogHolder.setIconDrawable(DrawableIds.ic_dialog_info, ColorResources.white);
                    ((AlertDialog) dialogHolder.dialog).setCancelable(true);
                    dialogHolder.setYesText(upidetails.getString(StringResourceIds.dialog_yes_button));
                    dialogHolder.setYesBackground();
                    dialogHolder.setYesTextColor();
                    String noText = upidetails.getString(StringResourceIds.dialog_no_button);
                    Button noButton = (Button) dialogHolder.noButton;
                    if (noButton != null) {
                        noButton.setText(noText);
                    }
                    dialogHolder.setNoButtonBackground();
                    dialogHolder.styleNoButton();
                    // The amount and UPI ID strings captured at click time are handed to b for the
                    // Yes button, so edits made while the dialog is open do not reach it.
                    dialogHolder.setYesClickListener(new com.cashfree.pg.image_caching.b(this, amount, upiId, 24));
                    ChoiceListener choiceListener = new ChoiceListener(7);
                    noButton.setOnClickListener(new DialogButtonClickListener(dialogHolder, choiceListener, 1));
                    ((AlertDialog) dialogHolder.dialog).show();
                }
                return;
            }
            default:
                if (okhttp3.internal.platform.l.l()) {
                    Upidetails upidetails = this.upiDetails;
                    // The name, sent in the request, is checked whatever the amount field holds; the
                    // amount text is read but not used in the request.
                    if (LogHelper.editTextLength(upidetails.amountEdit) != 0) {
                        try {
                            upidetails.altitude = Double.parseDouble(upidetails.amountEdit.getText().toString());
                        } catch (NumberFormatException e) {
                            upidetails.altitude = 0.0;
                        }
                    }
                    if (LogHelper.editTextLength(upidetails.upiNameEdit) == 0) {
                        BasePage.showToastDialog(DrawableIds.error, upidetails, "Please Enter Name");
                        upidetails.upiNameEdit.requestFocus(0);
                        return;
                    }
                    if (LogHelper.editTextLength(upidetails.upiNameEdit) < 3) {
                        BasePage.showToastDialog(DrawableIds.error, upidetails, "Please Enter Name");
                        upidetails.upiNameEdit.requestFocus(0);
                        return;
                    }
                    // The name and UPI ID read here are the form values placed in the request.
                    String name = upidetails.upiNameEdit.getText().toString();
                    upidetails.amountEdit.getText().toString();
                    String upiId = upidetails.upiIdText.getText().toString();
                    try {
                        // Without a connection the checkinternet message is shown and nothing is
                        // sent.
                        if (!BasePage.isNetworkConnected(upidetails)) {
                            String string = upidetails.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, upidetails, string);
                        } else {
                            // Name and UPI ID are escaped, so characters such as '<' or '&' stay text.
                            String string2 = "<MRREQ><REQTYPE>PEAPOUV</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD>" + "<BN>" + android.text.TextUtils.htmlEncode(name) + "</BN>" + "<UPIID>" + android.text.TextUtils.htmlEncode(upiId) + "</UPIID>" + "</MRREQ>";
                            new BasePage();
                            // buildSoapEnvelope wraps the MRREQ body with the method name
                            // PEAPO_UPIVerify, which is also the request tag below.
                            String envelope = BasePage.buildSoapEnvelope(string2, "PEAPO_UPIVerify");
                            // Progress is shown only once the envelope is built, just before the
                            // POST.
                            BasePage.showProgress(upidetails);
                            // The HIGH priority soap+xml POST goes to OtherService.asmx, and its
                            // string response is handled by ResponseHandler(upidetails, 9).
                            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(envelope.getBytes()).setTag("PEAPO_UPIVerify").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler(upidetails, 9));
                        }
                    } catch (Exception exception) {
                        // Exceptions here are only printed, with no message to the user.
                        exception.printStackTrace();
                    }
                }
                return;
        }
    }
}
