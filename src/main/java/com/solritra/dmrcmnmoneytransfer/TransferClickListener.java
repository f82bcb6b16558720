/*
 * Validates the transfer form when the send button is clicked and starts a transfer in one of two
 * ways. It reads NEFT and IMPS status flags from the activity's SenderPrefs, checks the amount and
 * SMS PIN, and then maps the radio button to a mode name and code. When
 * okhttp3.internal.platform.l.c_3 equals "2", the amount is split into rows shown in a
 * confirmation dialog whose adapter and buttons are wired back to DMRCMNBMTSend. Otherwise a
 * DMRCMN_GetTransactionCharge SOAP request is posted, and its response goes to a callback that
 * holds the mode and amount. All shared state lives in the DMRCMNBMTSend instance passed in.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.DialogButtonListener;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile;
import com.solritra.dmrcmnmoneytransfer.Beans.TransferSettings;
import com.solritra.dmrcmnmoneytransfer.adapter.TransferAdapter;

import java.util.ArrayList;

/**
 * The form views are captured when the listener is built, but their text is read only at click
 * time.
 */
public final class TransferClickListener implements View.OnClickListener {
    public final DMRCMNBMTSend sendActivity;
    public final SmartInputField amountInput;
    public final SmartInputField pinInput;
    public final RadioButton modeRadio;
    /**
     * Used only for display values in the split confirmation dialog; the normal path takes the
     * recipient number from the activity's selectedBeneficiary instead.
     */
    public final RecipientProfile transferDetails;

    public TransferClickListener(DMRCMNBMTSend sendActivity, SmartInputField amountInput, SmartInputField pinInput, RadioButton modeRadio, RecipientProfile transferDetails) {
        this.sendActivity = sendActivity;
        this.amountInput = amountInput;
        this.pinInput = pinInput;
        this.modeRadio = modeRadio;
        this.transferDetails = transferDetails;
    }

    @Override
    public final void onClick(View v) {
        SenderPrefs senderPrefsOne = sendActivity.prefsHelper;
        String neftStatusKey = SenderPrefs.neftStatusKey;
        // A missing key reads as 0, so a service whose flag was never stored counts as
        // unavailable.
        int neftStatusCheck = senderPrefsOne.preferences.getInt(neftStatusKey, 0);

        SenderPrefs senderPrefsTwo = sendActivity.prefsHelper;
        String impsStatusKey = SenderPrefs.impsStatusKey;
        int impsStatusCheck = senderPrefsTwo.preferences.getInt(impsStatusKey, 0);

        // Check if both services are unavailable
        if (neftStatusCheck == 0 && impsStatusCheck == 0) {
            DMRCMNBasePage.showErrorDialog(sendActivity, "Temporary Services Not Available");
        } else {
            String pidDataBuffer;
            String envelopeString;

            // Both inputs are trimmed, so an amount made only of spaces counts as empty. Only
            // emptiness is checked here; the number format is tested later on the split path.
            String amountText = amountInput.getText().toString().trim();
            String pinText = pinInput.getText().toString().trim();

            if (amountText.isEmpty()) {
                DMRCMNBasePage.showErrorDialog(sendActivity, "Kindly Enter Amount");
            } else if (!pinText.equals(okhttp3.internal.platform.d.h)) {
                DMRCMNBasePage.showErrorDialog(sendActivity, "Kindly Check SMS Pin");
            } else {
                int transferMode;
                String transferModeString;
                // A checked radio button gives IMPS with code 1, and an unchecked one gives NEFT
                // with code 2. The code goes into the request or split arguments, and the name
                // into the dialog and the choice of split size.
                if (modeRadio.isChecked()) {
                    transferModeString = "IMPS";
                    transferMode = 1;
                } else {
                    transferModeString = "NEFT";
                    transferMode = 2;
                }

                // The split path builds its rows locally before any request. Any other value of
                // this flag sends the charge request directly.
                if (okhttp3.internal.platform.l.c_3.equals("2")) {
                    // Split Transaction...

                    String recipientDisplayName = this.transferDetails.recipientName;
                    String bank2Display = this.transferDetails.bankName;
                    String accountNumberDisplay = this.transferDetails.accountNumber;
                    String mobileNumberDisplay = this.transferDetails.mobile;
                    String splitReference = sendActivity.splitReference;

                    ArrayList<TransferSettings> denominations;
                    RecyclerView.LayoutManager layoutManager;

                    TransferSettings cashDenom;

                    Button btnSubmit;
                    Button btnCancel;

                    TextView txt_mobileno;
                    TextView txt_bank;
                    TextView txt_accno;
                    TextView txt_mode;

                    RecyclerView.ItemAnimator itemAnimator;
                    // These carry the raw amount text and the mode code into DMRCMNBMTSendArgs
                    // below.
                    final String rfamt = amountText;
                    final int md = transferMode;

                    // ClassCastException and NumberFormatException are caught here. A bad amount
                    // text makes Double.parseDouble throw NumberFormatException, which shows the
                    // error dialog below.
                    try {
                        // Resets the activity's split state first. selectedItems is the same list
                        // filled as denominations below, so clearing it drops rows left over from
                        // an earlier click.
                        sendActivity.statusFlag = "0";
                        sendActivity.tempCount = 0;
                        sendActivity.selectedItems.clear();

                        sendActivity.customDialog = new Dialog(sendActivity);
                        sendActivity.customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        sendActivity.customDialog.setContentView(
                                LayoutResources.dmrcmn_split_trnconf_dialog);
                        // The dialog cannot be dismissed by back press or an outside touch, so it
                        // closes only through its own buttons' listeners.
                        sendActivity.customDialog.setCancelable(false);
                        denominations = sendActivity.selectedItems;
                        btnSubmit = (Button) sendActivity.customDialog.findViewById(
                                IdResources.btnSubmit);
                        btnCancel = (Button) sendActivity.customDialog.findViewById(
                                IdResources.btn_cancel);
                        RecyclerView rv = (RecyclerView) sendActivity.customDialog.findViewById(
                                IdResources.rvlist_sendotp);
                        TextView txt_beneficiaryname = (TextView) sendActivity.customDialog.findViewById(
                                IdResources.text_name);
                        txt_mobileno = (TextView) sendActivity.customDialog.findViewById(
                                IdResources.txt_mobileno);
                        txt_mode = (TextView) sendActivity.customDialog.findViewById(
                                IdResources.txt_mode);
                        txt_accno = (TextView) sendActivity.customDialog.findViewById(
                                IdResources.txt_accno);
                        txt_bank = (TextView) sendActivity.customDialog.findViewById(
                                IdResources.txt_bank);
                        String beneficiaryNameDisplay = recipientDisplayName;
                        txt_beneficiaryname.setText(": " + beneficiaryNameDisplay);
                        txt_bank.setText(": " + bank2Display);
                        txt_accno.setText(": " + accountNumberDisplay);
                        txt_mobileno.setText(": " + mobileNumberDisplay);
                        txt_mode.setText(": ".concat(transferModeString));
                        // lastAccuracy holds the parsed amount and lastAmount holds the split
                        // size: lastLatitude for IMPS and lastLongitude for NEFT.
                        sendActivity.lastAccuracy = Double.parseDouble(amountText);
                        if (transferModeString.equals("IMPS")) {
                            sendActivity.lastAmount = sendActivity.lastLatitude;
                        } else {
                            sendActivity.lastAmount = sendActivity.lastLongitude;
                        }
                        double rem = sendActivity.lastAccuracy;
                        // Example with a split size of 5000. An amount of 12000 gives noofcount 2,
                        // two rows of 5000 and a remainder row of 2000. An amount of 10000 gives
                        // two rows and no remainder row, because rem reaches exactly 0.0. An
                        // amount of 3000 takes the else branch and becomes one row of 3000.
                        if (sendActivity.lastAccuracy >= sendActivity.lastAmount) {
                            // The int cast truncates the quotient, so the loop adds only full-size
                            // rows and rem keeps what is left over.
                            int noofcount = (int) (sendActivity.lastAccuracy / sendActivity.lastAmount);
                            int i = 0;
                            while (i < noofcount) {
                                rem -= sendActivity.lastAmount;
                                // Every row gets splitReference as its description and starts
                                // unselected and inactive, with an empty label.
                                cashDenom = new TransferSettings();
                                cashDenom.amount = sendActivity.lastAmount;
                                cashDenom.description = splitReference;
                                cashDenom.selected = false;
                                cashDenom.active = false;
                                cashDenom.label = "";
                                denominations.add(cashDenom);
                                ++i;
                            }

                            // rem is compared exactly with 0.0, so any fractional leftover becomes
                            // a row of its own.
                            if (rem != 0.0) {
                                cashDenom = new TransferSettings();
                                cashDenom.amount = rem;
                                cashDenom.description = splitReference;
                                cashDenom.selected = false;
                                cashDenom.active = false;
                                cashDenom.label = "";
                                denominations.add(cashDenom);
                            }
                        } else {
                            // When the amount is below the split size, the whole amount becomes
                            // one row and lastAccuracy is set to 0.
                            double remdblLong = sendActivity.lastAccuracy;
                            sendActivity.lastAccuracy = sendActivity.lastAccuracy - remdblLong;
                            cashDenom = new TransferSettings();
                            cashDenom.amount = remdblLong;
                            cashDenom.description = splitReference;
                            cashDenom.selected = false;
                            cashDenom.active = false;
                            cashDenom.label = "";
                            denominations.add(cashDenom);
                        }
                        // The adapter is built over the same selectedItems list, inside a
                        // NonScrollLinearLayoutManager so the dialog list does not scroll on its
                        // own.
                        sendActivity.rowAdapter = new TransferAdapter(sendActivity, LayoutResources.dmrcmn_split_row, denominations);
                        layoutManager = new NonScrollLinearLayoutManager(sendActivity);
                        rv.setLayoutManager(layoutManager);
                        itemAnimator = new DefaultItemAnimator();
                        rv.setItemAnimator(itemAnimator);
                        rv.setAdapter(sendActivity.rowAdapter);
                        // The adapter's parent is set after setAdapter and is given the mode code,
                        // the raw amount text and the cancel button.
                        sendActivity.rowAdapter.parent = new DMRCMNBMTSendArgs(sendActivity, md, rfamt, btnCancel);

                        // Submit and cancel use the same BmtDeleteHolder type and are told apart
                        // by the numbers 10 and 11.
                        btnSubmit.setOnClickListener(new BmtDeleteHolder(sendActivity, 10));
                        btnCancel.setVisibility(View.VISIBLE);
                        btnCancel.setOnClickListener(new BmtDeleteHolder(sendActivity, 11));

                        // The dialog appears only after its list and listeners are ready; a
                        // failure before this point skips it and shows the error dialog instead.
                        sendActivity.customDialog.show();
                    } catch (ClassCastException | NumberFormatException e) {
                        e.printStackTrace();
                        String message = sendActivity.getResources().getString(StringResourceIds.error_occured);

                        int image = DrawableIds.error;
                        try {
                            // Any progress indicator is hidden before the error dialog appears. A
                            // failure while building this dialog is only printed.
                            BasePage.dismissProgress();
                            // Inflate custom dialog layout
                            LayoutInflater inflater = LayoutInflater.from(sendActivity);
                            View dialogView = inflater.inflate(LayoutIds.dialog_toast, null);

                            // Get views from the inflated layout
                            ImageView dialogIcon = dialogView.findViewById(ResourceIds.dialogIcon);
                            TextView dialogMessage = dialogView.findViewById(ResourceIds.dialogMessage);
                            Button dialogOkButton = dialogView.findViewById(ResourceIds.dialogOkButton);

                            // Set the message text
                            dialogMessage.setText(message);

                            // Set the success or error image
                            if (image != 0) {
                                Drawable drawable = ContextCompat.getDrawable(sendActivity, image);
                                dialogIcon.setImageDrawable(drawable);
                            }

                            // Tint the image for contactus drawable
                            if (image == DrawableIds.contactus) {
                                dialogIcon.setColorFilter(ColorResources.colorPrimaryApp);
                            }

                            // Build and configure dialog
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(sendActivity, StyleIds.CustomDialogTheme);
                            alertDialogBuilder.setView(dialogView);
                            alertDialogBuilder.setCancelable(false);

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Transparent background

                            // Set dialog cancelable false
                            alertDialog.setCancelable(false);

                            // Handle OK button click
                            dialogOkButton.setOnClickListener(new DialogButtonListener(alertDialog, 1));

                            // Show the dialog
                            alertDialog.show();
                        } catch (Exception e12) {
                            e12.printStackTrace();
                        }
                    }
                } else {
                    // normal Transaction
                    try {
                        // Progress is shown before the request is built, so the catch below must
                        // hide it again when building or posting throws.
                        BasePage.showProgress(sendActivity);

                        // The request XML keeps a fixed tag order. Only the amount is
                        // HTML-escaped, so an entry such as 100&5 is sent as 100&amp;5 and cannot
                        // break the tag structure.
                        pidDataBuffer = "<MRREQ>" +
                                "<REQTYPE>DMRGTC</REQTYPE>" +
                                "<MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO>" +
                                "<SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD>";

                        SenderPrefs senderPrefsThree = sendActivity.prefsHelper;
                        String senderMobNoKey = SenderPrefs.senderMobileKey;
                        // An unset sender mobile key gives an empty CM tag rather than an error.
                        String senderMobNo = senderPrefsThree.preferences.getString(senderMobNoKey, "");

                        // RNO comes from selectedBeneficiary, which must be set before this click;
                        // if it is null, the NullPointerException is caught below.
                        pidDataBuffer += "<CM>" + senderMobNo + "</CM>"
                                + "<RNO>" + sendActivity.selectedBeneficiary.recipientNo + "</RNO>"
                                + "<AMT>" + TextUtils.htmlEncode(amountText) + "</AMT>"
                                + "<MODE>" + transferMode + "</MODE>"
                                + "<SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP>"
                                + "<LT>" + okhttp3.internal.platform.d.V + "</LT>"
                                + "<LG>" + okhttp3.internal.platform.d.W + "</LG>"
                                + "<GAC>" + okhttp3.internal.platform.d.X_2 + "</GAC>"
                                + "<BNKPP>" + DMRCMNBMTSend.bankCode + "</BNKPP>"
                                + "</MRREQ>";


                        // Wraps the XML in a SOAP envelope for the DMRCMN_GetTransactionCharge
                        // operation, and the same name is used as the request tag.
                        envelopeString = BasePage.buildSoapEnvelope(pidDataBuffer, "DMRCMN_GetTransactionCharge");

                        final int md = transferMode;
                        final String rfamt = amountText;

                        // Posts the envelope bytes to AppService.asmx appended to
                        // kotlin.jvm.a.c_3, with the SOAP 1.2 content type and high priority.
                        // getBytes uses the platform default charset.
                        ANRequest request = AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                .setContentType("application/soap+xml")
                                .addByteBody(envelopeString.getBytes())
                                .setTag("DMRCMN_GetTransactionCharge")
                                .setPriority(Priority.HIGH)
                                .build();
                        // The string response is delivered asynchronously to the callback built
                        // with the activity, mode code and raw amount text, so this method returns
                        // as soon as the request is queued.
                        request.getAsString(new androidx.core.content.res.d(sendActivity, md, rfamt));

                    } catch (Exception e) {
                        // Only failures while building or queuing the request reach this point;
                        // the progress indicator is hidden so it does not stay up after a failed
                        // send.
                        BasePage.dismissProgress();
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
