/*
 * Handles the controls of the UPI scan-and-pay screen in ScanQRBarcodeActivity, chosen by the
 * action code given at construction. Codes 1 and 2 switch between the camera layout and the entry
 * form. Code 3 sends a UPI ID verification call, and any other code validates the whole payment
 * form and shows a confirm dialog. The verification reply goes to ResponseHandler with code 4. The
 * dialog's yes button hands the entered values to RequestTask.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.norvalia.awesomedialoglibrary.DialogButtonClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialogHolder;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class ScanQrClickListener implements View.OnClickListener {
    public final int action;
    public final ScanQRBarcodeActivity scanActivity;

    public ScanQrClickListener(ScanQRBarcodeActivity scanActivity, int action) {
        this.action = action;
        this.scanActivity = scanActivity;
    }

    /**
     * Escapes the five XML special characters so that typed text cannot change the MRREQ markup.
     * "&" is replaced first so the ampersands added by later replacements are not escaped twice.
     * Null becomes an empty string, and "A&B <x>" becomes "A&amp;B &lt;x&gt;".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // close screen
                // Closing runs only when l.l() returns true.
                if (okhttp3.internal.platform.l.l()) {
                    scanActivity.finish();
                }
                break;

            case 1: // switch to scan layout
                // Shows the camera layout and hides the form; a successful scan switches them
                // back.
                scanActivity.scanDataLayout.setVisibility(View.VISIBLE);
                scanActivity.scanTextLayout.setVisibility(View.GONE);
                break;

            case 2: // switch to entry layout
                scanActivity.scanDataLayout.setVisibility(View.GONE);
                scanActivity.scanTextLayout.setVisibility(View.VISIBLE);
                break;

            case 3: // verify UPI ID
                if (okhttp3.internal.platform.l.l()) {
                    // In this path, a non-empty amount skips the name checks, which run only when
                    // the amount field is empty.
                    int l2 = LogHelper.editTextLength(scanActivity.amountField);
                    if (l2 != 0) {
                        // parseDouble throws NumberFormatException on text such as "."; such text is
                        // reported as an incorrect amount.
                        try {
                            scanActivity.gpsValue = Double.parseDouble(scanActivity.amountField.getText().toString());
                        } catch (NumberFormatException e) {
                            String msgAmt = scanActivity.getResources().getString(StringResourceIds.plsentercrectamnt);
                            BasePage.showToastDialog(DrawableIds.error, scanActivity, msgAmt);
                            // This break leaves the whole switch, so an unparsable amount ends the
                            // click with no request.
                            break;
                        }
                    } else if (LogHelper.editTextLength(scanActivity.nameField) == 0) {
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter Name");
                        scanActivity.nameField.requestFocus(0);
                        // Focus moves to the name field so the user can correct it at once.
                        break;
                    } else if (LogHelper.editTextLength(scanActivity.nameField) < 3) {
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter Name");
                        scanActivity.nameField.requestFocus(0);
                        break;
                    }

                    String beneficiaryName = scanActivity.nameField.getText().toString();
                    String amountValue = scanActivity.amountField.getText().toString();
                    String vpaId = scanActivity.upiField.getText().toString();
                    try {
                        // Without a connection, only an error dialog is shown and nothing is sent.
                        if (!BasePage.isNetworkConnected(scanActivity)) {
                            String msg1 = scanActivity.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, scanActivity, msg1);
                        } else {
                            // Only the name and UPI ID are escaped; the mobile number and PIN
                            // values are inserted as they are.
                            String pay_Data = "<MRREQ><REQTYPE>PEAPOUV</REQTYPE><MOBILENO>"
                                    + okhttp3.internal.platform.d.e_2
                                    + "</MOBILENO><SMSPWD>"
                                    + okhttp3.internal.platform.d.h
                                    + "</SMSPWD><BN>"
                                    + escapeXml(beneficiaryName)
                                    + "</BN><UPIID>"
                                    + escapeXml(vpaId)
                                    + "</UPIID></MRREQ>";
                            new BasePage();
                            // Wraps the MRREQ body in a SOAP envelope for the PEAPO_UPIVerify
                            // operation.
                            final String request = BasePage.buildSoapEnvelope(pay_Data, "PEAPO_UPIVerify");
                            // Progress is shown before the call is queued, and the call returns at
                            // once.
                            BasePage.showProgress(scanActivity);
                            // The address is c_3 followed by "OtherService.asmx", and the reply
                            // string is handled by ResponseHandler with code 4.
                            AndroidNetworking
                                    .post(kotlin.jvm.a.c_3.concat("OtherService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(request.getBytes())
                                    .setTag("PEAPO_UPIVerify")
                                    .setPriority(Priority.HIGH)
                                    .build().getAsString(new ResponseHandler(scanActivity, 4));
                        }
                    } catch (Exception e2) {
                        // Failures while building or queuing the request are only printed.
                        e2.printStackTrace();
                    }
                }
                break;

            // Checks run in order: sender mobile, sender name, UPI ID, name, amount present,
            // amount positive. Only the first failing check is shown.
            default: // validate input and confirm payment
                // The amount is parsed before validation; text that is not a number counts as
                // zero and is reported by the amount check.
                if (!scanActivity.amountField.getText().toString().isEmpty()) {
                    try {
                        // A parse failure sets the amount to 0, which the last check reports as an
                        // incorrect amount.
                        scanActivity.gpsValue = Double.parseDouble(scanActivity.amountField.getText().toString());
                    } catch (NumberFormatException e) {
                        scanActivity.gpsValue = 0.0D;
                    }
                }
                // The sender fields are checked only for emptiness, so any non-empty text passes.
                if (scanActivity.senderMobileField.getText().toString().isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter Sender Mobile No");
                    scanActivity.senderMobileField.requestFocus();
                } else if (scanActivity.senderNameField.getText().toString().isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter Sender Name");
                    scanActivity.senderNameField.requestFocus();
                } else {
                    // An empty UPI ID stops the flow before the remaining checks.
                    if (scanActivity.upiField.getText().toString().equals("")) {
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter UPI ID");
                        scanActivity.upiField.requestFocus();
                    } else if (scanActivity.nameField.getText().toString().isEmpty()) {
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter Name");
                        scanActivity.nameField.requestFocus(0);
                    } else if (LogHelper.editTextLength(scanActivity.nameField) < 3) {
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, "Please Enter Name");
                        scanActivity.nameField.requestFocus(0);
                    } else if (LogHelper.editTextLength(scanActivity.amountField) == 0) {
                        String msg2 = scanActivity.getResources().getString(StringResourceIds.plsenteramnt);
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, msg2);
                    } else if (scanActivity.gpsValue <= 0.0D) {
                        String msg3 = scanActivity.getResources().getString(StringResourceIds.plsentercrectamnt);
                        BasePage.showToastDialog(DrawableIds.error, scanActivity, msg3);
                    } else {
                        // The values are read once and captured by RequestTask, so edits made
                        // while the dialog is open are not sent.
                        String amountValue = scanActivity.amountField.getText().toString();
                        String vpaId = scanActivity.upiField.getText().toString();
                        String senderName = scanActivity.senderNameField.getText().toString();
                        String senderMobile = scanActivity.senderMobileField.getText().toString();
                        String beneficiaryName = scanActivity.nameField.getText().toString();

                        // The dialog repeats the UPI ID, name and amount so the user can confirm
                        // them before paying.
                        String msgMob = "UPi ID : " + scanActivity.upiField.getText().toString() + "\n"
                                + "Name : " + scanActivity.nameField.getText().toString() + "\n" + "Amount :" + scanActivity.amountField.getText().toString();

                        final InfoDialogHolder dialog = new InfoDialogHolder(scanActivity);
                        String title = scanActivity.getResources().getString(StringResourceIds.app_name);
                        // Each view field of the holder is cast and null-checked before its text
                        // is set.
                        TextView titleView = (TextView) dialog.titleView;
                        if (titleView != null) {
                            titleView.setText(title);
                        }
                        TextView messageView = (TextView) dialog.messageView;
                        if (messageView != null) {
                            messageView.setText(msgMob);
                        }
                        dialog.setCircleColor(ColorResources.dialogInfoBackgroundColor);
                        dialog.setIconDrawable(DrawableIds.ic_dialog_info, ColorResources.white);
                        ((AlertDialog) dialog.dialog).setCancelable(true);
                        dialog.setYesText(scanActivity.getString(StringResourceIds.dialog_yes_button));
                        dialog.setYesBackground();
                        dialog.setYesTextColor();
                        String btnTitle = scanActivity.getString(StringResourceIds.dialog_no_button);
                        Button btnNegative = (Button) dialog.noButton;
                        if (btnNegative != null) {
                            btnNegative.setText(btnTitle);
                        }
                        dialog.setNoButtonBackground();
                        dialog.styleNoButton();
                        // Yes passes this listener and the captured values to RequestTask.
                        dialog.setYesClickListener(new RequestTask(this, amountValue, vpaId, senderMobile, senderName, beneficiaryName));
                        ChoiceListener vpalistener = new ChoiceListener(2);
                        // No is routed through DialogButtonClickListener with a ChoiceListener of
                        // code 2.
                        btnNegative.setOnClickListener(new DialogButtonClickListener(dialog, vpalistener, 1));
                        ((AlertDialog) dialog.dialog).show();
                    }
                }
                break;
        }
    }
}
