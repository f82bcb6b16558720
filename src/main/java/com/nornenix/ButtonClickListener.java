/*
 * Handles clicks on the NPAdharpay form, with actionId choosing what a click does. Action 0 checks
 * the UID field, a mobile number of exactly ten characters and a loaded bank list, then reveals
 * the bank section and the confirm button. Action 1 parses the amount, repeats the field checks,
 * requires both consent boxes, and starts a fingerprint or face capture app for a result on the
 * activity. Actions 2 to 6 and the default fill the amount field with a fixed preset string. Each
 * failed check shows an error dialog through MainActivity.showAlertDialog, and the click ends
 * there.
 */
package com.nornenix;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.customEditTextView.NPCustomEditText;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the branch of onClick: 0 reveals the bank section, 1 starts capture, and 2 to 6 plus
     * any larger value set an amount preset.
     */
    public final int actionId;

    /**
     * The screen whose views, fields and request codes every branch reads or writes.
     */
    public final NPAdharpay activity;

    public ButtonClickListener(NPAdharpay activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                // String.valueOf of a null getText() gives the text "null", which has length 4. A
                // null text is therefore not treated as empty here.
                if (String.valueOf((((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).getText()).length() == 0) {
                    String str = activity.getResources().getString(StringIds.plsenteraaharno);
                    MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                    (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                } else if (String.valueOf((((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).getText()).length() == 0 || String.valueOf((((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).getText()).length() != 10) {
                    String str = activity.getResources().getString(StringIds.plsentermobileno);
                    MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                    (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                } else {
                    // Only the size of bankList is used here; its entries are not read.
                    ArrayList list = activity.bankList;
                    // With no banks loaded the bank section is never shown, so the user cannot
                    // reach the confirm button.
                    if (list.size() == 0) {
                        String str = "Bank List is Not Found Please Try After Some time";
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                        (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption))).requestFocus();
                    } else {
                        try {
                            // Shows the bank section and swaps the add-money button for the confirm button
                            if (((LinearLayout) activity.findViewCached(ViewIdResources.llbank)).getVisibility() == View.GONE && list.size() > 0) {
                                ((Button) activity.findViewCached(ViewIdResources.npaepsaddmoney_btn)).setVisibility(View.GONE);
                                ((Button) activity.findViewCached(ViewIdResources.buttonConfirm)).setVisibility(View.VISIBLE);
                                ((LinearLayout) activity.findViewCached(ViewIdResources.llbank)).setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A failed view lookup or cast is printed and the click ends, possibly
                            // with only some of the three visibility changes applied.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 1:
                // The amount text is parsed only when non-empty; non-numeric text is reported as
                // an incorrect amount and stops the click.
                if (com.norvalia.LogHelper.editTextLength(activity.amountField) > 0) {
                    try {
                        // The parsed amount is stored in retryCount, which PaymentDialogCallback
                        // sends as AMT. For example, the text "1500" sets retryCount to 1500.
                        // Empty text skips parsing and keeps whatever retryCount held before.
                        activity.retryCount = Integer.parseInt(activity.amountField.getText().toString());
                    } catch (NumberFormatException e) {
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, activity.getResources().getString(StringIds.npplsentercrectamnt));
                        activity.amountField.requestFocus();
                        // This break leaves the whole switch, so after a bad amount none of the
                        // checks below run and no capture app starts.
                        break;
                    }
                }

                if (String.valueOf((((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).getText()).length() == 0) {
                    String str = activity.getResources().getString(StringIds.plsenteraaharno);
                    MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                    (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                } else if (String.valueOf((((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).getText()).length() == 0 || String.valueOf((((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).getText()).length() != 10) {
                    String str = activity.getResources().getString(StringIds.plsentermobileno);
                    MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                    (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                } else if (!((androidx.appcompat.widget.AppCompatCheckBox) activity.findViewCached(ViewIdResources.chkAgentConsent)).isChecked()) {
                    String str = "Please Accept Agent Consent.";
                    MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                } else if (!((androidx.appcompat.widget.AppCompatCheckBox) activity.findViewCached(ViewIdResources.chkCustomerConsent)).isChecked()) {
                    String str = "Please Accept Customer Consent.";
                    MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                } else {
                    try {
                        ((TextView) activity.findViewCached(ViewIdResources.buttoncustcap)).setBackground(ContextCompat.getDrawable(activity, DrawableIds.np_edittext_yellbackground));

                        // Position 0 of kycTypeSpinner takes the fingerprint path. Every other
                        // position takes the face path.
                        if (activity.kycTypeSpinner.getSelectedItemPosition() == 0) {
                            // Position 0 of npserviceOption counts as no device chosen, and it
                            // blocks the fingerprint path only. The face path does not look at
                            // this spinner.
                            if (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption)).getSelectedItemPosition() == 0) {
                                String str = "Please Select Device Type";
                                MainActivity.showAlertDialog(DrawableIds.nperror, activity, str);
                                ((Spinner) activity.findViewCached(ViewIdResources.npserviceOption)).requestFocus();
                            } else {
                                Intent intent_capture = new Intent("in.gov.uidai.rdservice.fp.INFO");
                                // setPackage limits the fingerprint INFO intent to activities in
                                // rdServicePackage, so the chooser can only offer apps from that
                                // package.
                                intent_capture.setPackage(activity.rdServicePackage);
                                // The result comes back to the activity's onActivityResult with
                                // rdServiceRequestCode as its request code.
                                activity.startActivityForResult(Intent.createChooser(intent_capture, "Select app for fingerprint capture"), activity.rdServiceRequestCode);
                            }
                        } else {
                            Intent intent_capture = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                            intent_capture.setPackage("in.gov.uidai.facerd");
                            // nextInt(90000000) returns 0 to 89,999,999. Adding 10,000,000 gives
                            // an eight-digit value from 10,000,000 to 99,999,999.
                            final int number = new Random(System.nanoTime()).nextInt(90000000) + 10000000;
                            String txnID = String.valueOf(number);
                            String eKeyEnable = "1000PYNNN";
                            String hashKey = "";
                            try {
                                // The digest of eKeyEnable is Base64-encoded without line breaks
                                // into hashKey. A NoSuchAlgorithmException is rethrown as a
                                // RuntimeException, which the outer catch then prints, so no
                                // capture app starts.
                                MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
                                byte[] bytes = messageDigest.digest(eKeyEnable.getBytes(kotlin.text.Charsets.UTF_8));
                                hashKey = Base64.encodeToString(bytes, Base64.NO_WRAP);
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException(e);
                            }
                            // A fixed PidOptions XML string, passed unchanged as the intent's
                            // request extra.
                            String strPidOPXML = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
                            intent_capture.putExtra("request", strPidOPXML);
                            // The face result comes back to onActivityResult under
                            // faceRequestCode, which keeps it apart from the fingerprint result.
                            activity.startActivityForResult(Intent.createChooser(intent_capture, "Select app for face capture"), activity.faceRequestCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                break;
            case 2:
                // Presets only replace the amount text. retryCount changes only when action 1
                // parses that text on the next capture click.
                activity.amountField.setText(activity.getResources().getString(StringIds._500));
                break;
            case 3:
                activity.amountField.setText(activity.getResources().getString(StringIds._1500));
                break;
            case 4:
                activity.amountField.setText(activity.getResources().getString(StringIds._1000));
                break;
            case 5:
                activity.amountField.setText(activity.getResources().getString(StringIds._2000));
                break;
            case 6:
                activity.amountField.setText(activity.getResources().getString(StringIds._3000));
                break;
            // Any actionId above 6 lands here, so an unknown value also writes the last preset.
            default:
                activity.amountField.setText(activity.getResources().getString(StringIds._5000));
                break;
        }
    }
}
