/*
 * Android screen for adding a money-transfer recipient for the sender whose mobile number is
 * stored in SenderPrefs. onCreate reads banks from the local SQLite table DMRCMNBank to fill the
 * bank autocomplete, and asks the server for the list when the table has no rows. It then attaches
 * DMRCMNAddRecipientClickListener instances, each with its own action id, to the buttons and
 * dialog controls. Every request is an MRREQ XML body wrapped by BasePage.buildSoapEnvelope and
 * posted to AppService.asmx, and a callback object handles the reply. The public fields hold
 * shared state: the click listener writes the entered values into them, and verifyBeneficiary and
 * the OTP requests read them back.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ChargeListAdapter;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;
import com.norvalia.kmpautotextview.KMPAutoComplTextView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher;
import com.solritra.dmrcmnmoneytransfer.Beans.NamedItem;
import com.nornenix.AgentBankListCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DMRCMNAddRecipient extends DMRCMNBasePage {

    public static final int requestCode = 0;
    /**
     * Created in onCreate before any listener is attached. Its preferences supply the sender
     * mobile (sent as CM or CUSTOMERNO, empty when unset) and the verify charge shown on screen.
     */
    public SenderPrefs sessionPrefs;
    public final String screenTag = "DMRCMNAddRecipient";
    /**
     * Holds one NamedItem per DMRCMNBank row, in BankID order, with limit = BankID, name =
     * BankName, code = IFSCStatus and typeId = ACC_VER. It is index-parallel with bankNames.
     */
    public ArrayList<NamedItem> bankBeans;
    public KMPAutoComplTextView bankAutoComplete;
    /**
     * Sent as BKID. The click listener treats 0 as "no bank chosen" and rejects the action, so it
     * must be set to a nonzero id before verify or add can proceed.
     */
    public int bankId;
    public SmartInputField accountNoField;
    public SmartInputField ifscField;
    public SmartInputField recipientNameField;
    public SmartInputField recipientMobileField;
    public Button submitButton, verifyButton;
    /**
     * Listener cases 8 and 9+ copy these from the input fields. Case 1 later reads them back, so
     * the OTP-based verify depends on case 8 having run first.
     */
    public String accountNo, ifscCode, recipientName, recipientMobile;
    public Button oldBeneficiaryButton;
    public Dialog beneficiaryDialog;
    public TextView verifyChargeText, updateBankText, resendOtpText, kycSubmitText;
    /**
     * Both start as empty strings so the htmlEncode calls in verifyBeneficiary never receive null.
     * Listener case 1 fills otpValue from the biometric OTP field.
     */
    public String otpReference = "", otpValue = "";
    public CheckBox verifyCheckBox;

    public SmartInputField otpInputField, biometricOtpField;
    public View otpDialogView, verifyDialogView;

    public com.airbnb.lottie.network.c otpBottomDialog, verifyBottomDialog;
    public ArrayList<String> bankNames;

    /**
     * Sent unencoded as RNO in the DMRSABO (submit OTP) and DMRRABO (resend OTP) requests built by
     * the click listener.
     */
    public String referenceNo;
    public final String pidValue = "";
    public ArrayList oldBeneficiaries;


    /**
     * Recipient bank verify api
     */
    public final void verifyBeneficiary(String recipientName, String accountNo, String ifscCode, String referenceNo, String pid, String biometricOtp, int kycType) {
        // The request is built and sent inside this try, and any exception is only printed.
        try {
            // When there is no connection the method returns without a request or a message.
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgress(this);
                // Free-text values are htmlEncoded so characters such as & or < cannot break the
                // XML; bankId and kycType are ints and are appended raw. kycType is 0 from the
                // verify button and 2 from the biometric OTP submit.
                String verifyRecipient = new StringBuilder()
                        .append("<MRREQ>")
                        .append("<REQTYPE>DMRVB</REQTYPE>")
                        .append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2).append("</MOBILENO>")
                        .append("<SMSPWD>").append(okhttp3.internal.platform.d.h).append("</SMSPWD>")
                        .append("<CM>").append(sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, "")).append("</CM>")
                        .append("<BN>").append(TextUtils.htmlEncode(recipientName)).append("</BN>")
                        .append("<BKID>").append(bankId).append("</BKID>")
                        .append("<ACNO>").append(TextUtils.htmlEncode(accountNo)).append("</ACNO>")
                        .append("<IFSC>").append(TextUtils.htmlEncode(ifscCode)).append("</IFSC>")
                        .append("<SPTP>").append(okhttp3.internal.platform.l.c_3).append("</SPTP>")
                        .append("<TMOD>APP</TMOD>")
                        .append("<LT>").append(okhttp3.internal.platform.d.V).append("</LT>")
                        .append("<LG>").append(okhttp3.internal.platform.d.W).append("</LG>")
                        .append("<GAC>").append(okhttp3.internal.platform.d.X_2).append("</GAC>")
                        .append("<PID>").append(TextUtils.htmlEncode(pid)).append("</PID>")
                        .append("<OTPREF>").append(TextUtils.htmlEncode(referenceNo)).append("</OTPREF>")
                        .append("<OTP>").append(TextUtils.htmlEncode(biometricOtp)).append("</OTP>")
                        .append("<KYCTYPE>").append(kycType).append("</KYCTYPE>")
                        .append("<BNKPP>").append(DMRCMNBMTSend.bankCode).append("</BNKPP>")
                        .append("</MRREQ>")
                        .toString();
                // The second argument names the SOAP operation and matches the request tag set
                // below.
                final String EncryptRequest = BasePage.buildSoapEnvelope(verifyRecipient, "DMRCMN_VerifyBeneficiary");

                //updating timeout to 3 minutes

                OkHttpClient.Builder ab = new OkHttpClient().newBuilder();
                TimeUnit mi = TimeUnit.MINUTES;
                ab.connectTimeout(3L, mi);
                ab.readTimeout(3L, mi);
                ab.writeTimeout(3L, mi);
                OkHttpClient okHttpClient = ab.build();
                // The body is sent as the envelope's bytes in the platform default charset, tagged
                // DMRCMN_VerifyBeneficiary.
                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml")
                        .addByteBody(EncryptRequest.getBytes())
                        .setTag("DMRCMN_VerifyBeneficiary")
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.HIGH).build().getAsString(new AgentBankListCallback(this, 13));


            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * isResend is passed to GenerateOtpListener. Listener case 0 calls this with true and case 8
     * calls it with false.
     */
    public final void generateOtp(final boolean isResend) {

        // Unlike verifyBeneficiary and getBankList, there is no connectivity check here: progress
        // is shown and the post is attempted directly.
        try {
            BasePage.showProgress(this);
            // Values are trimmed here, and the sender mobile goes in a CUSTOMERNO tag rather than
            // CM.
            String sc_added = new StringBuilder()
                    .append("<MRREQ>")
                    .append("<REQTYPE>DMRGO</REQTYPE>")
                    .append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2.trim()).append("</MOBILENO>")
                    .append("<SMSPWD>").append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD>")
                    .append("<CUSTOMERNO>").append(sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, "").trim()).append("</CUSTOMERNO>")
                    .append("<LT>").append(okhttp3.internal.platform.d.V).append("</LT>")
                    .append("<LG>").append(okhttp3.internal.platform.d.W).append("</LG>")
                    .append("<GAC>").append(okhttp3.internal.platform.d.X_2).append("</GAC>")
                    .append("<SPTP>").append(okhttp3.internal.platform.l.c_3).append("</SPTP>")
                    .append("<BNKPP>").append(DMRCMNBMTSend.bankCode).append("</BNKPP>")
                    .append("</MRREQ>")
                    .toString();
            final String generateOtpRequest = BasePage.buildSoapEnvelope(sc_added, "DMRCMN_GenerateOTP");
            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml")
                    .addByteBody(generateOtpRequest.getBytes())
                    .setTag("DMRCMN_GenerateOTP").setPriority(Priority.HIGH)
                    .build().getAsString(new GenerateOtpListener(this, isResend));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Fetch out list of banks from server
     */
    public final void getBankList() {
        // This helper is handed to the response callback along with this page.
        DatabaseHelper objdb = new DatabaseHelper(this);
        // When offline, nothing is sent and no progress is shown.
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgress(this);
            String bankListString = new StringBuilder().
                    append("<MRREQ>").
                    append("<REQTYPE>DMRGBL</REQTYPE>")
                    .append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2).append("</MOBILENO>")
                    .append("<SMSPWD>").append(okhttp3.internal.platform.d.h).append("</SMSPWD>")
                    .append("</MRREQ>")
                    .toString();
            final String bankListRequest = BasePage.buildSoapEnvelope(bankListString, "DMRCMN_GetBankList");
            // LogHelper.addBodyAndTag returns the request builder, so priority and build can be
            // chained onto its result.
            LogHelper.addBodyAndTag(bankListRequest,
                            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                    .setContentType("application/soap+xml"), "DMRCMN_GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new com.google.android.play.integrity.internal.ja(this, objdb, 11, false));
        }
    }

    /**
     * Shows the previously added beneficiaries in a list dialog.
     */
    public static void showOldBeneficiaryDialog(DMRCMNAddRecipient recipient, ArrayList list) {
        // Static helper that stores the new dialog in recipient.beneficiaryDialog. Feature 1 is
        // Window.FEATURE_NO_TITLE.
        recipient.beneficiaryDialog = new Dialog(recipient, StyleResources.DialogSlideAnim);
        recipient.beneficiaryDialog.requestWindowFeature(1);
        recipient.beneficiaryDialog.setContentView(LayoutResources.dmrcmn_oldbenlist);
        recipient.beneficiaryDialog.setCancelable(true);
        RecyclerView beneficiaryList = (RecyclerView) recipient.beneficiaryDialog.findViewById(IdResources.benlist_lv);
        Button btnSubmit = (Button) recipient.beneficiaryDialog.findViewById(IdResources.btnSubmit);
        View acNo = recipient.beneficiaryDialog.findViewById(IdResources.acno);
        // The adapter receives the caller's list as given, with this page as its context.
        ChargeListAdapter adapter = new ChargeListAdapter(list, LayoutResources.oldbeneficiary_list, recipient);
        beneficiaryList.setLayoutManager(new LinearLayoutManager(recipient));
        beneficiaryList.setItemAnimator(new DefaultItemAnimator());
        beneficiaryList.setAdapter(adapter);
        // The same layout is used by listener case 7 with these two views shown for searching.
        // Hiding them here leaves a plain list.
        btnSubmit.setVisibility(View.GONE);
        acNo.setVisibility(View.GONE);
        recipient.beneficiaryDialog.show();
    }

    /**
     * Shows the bottom dialog for entering the verification OTP.
     */
    public final void showVerifyDialog() {
        // The view is inflated afresh on every call with no parent, so each call rebinds
        // biometricOtpField and kycSubmitText to new views.
        verifyDialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutResources.dmrcmn_biometric_dialog, null);
        TextView resendText = (TextView) verifyDialogView.findViewById(IdResources.tv_resend_otp);
        biometricOtpField = (SmartInputField) verifyDialogView.findViewById(IdResources.et_otp);
        kycSubmitText = (TextView) verifyDialogView.findViewById(IdResources.tv_kyc_submit);
        // Action 0 resends the OTP through generateOtp(true); action 1 submits the entered OTP
        // through verifyBeneficiary with kycType 2.
        resendText.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 0));
        kycSubmitText.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 1));
        com.github.javiersantos.bottomdialogs.a dialogBuilder = new com.github.javiersantos.bottomdialogs.a(this);
        dialogBuilder.e = "Verify";
        int icon = DrawableIds.icon;
        Resources resources = getResources();
        dialogBuilder.d = androidx.core.content.res.ResourcesCompat.getDrawable(resources, icon, null);
        dialogBuilder.g = true;
        dialogBuilder.f = verifyDialogView;
        verifyBottomDialog = new com.airbnb.lottie.network.c(dialogBuilder);
        Dialog builtDialog = dialogBuilder.c;
        // The dialog is shown only when the builder holds a non-null Dialog.
        if (builtDialog != null) {
            builtDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        setContentView(LayoutResources.dmrcmnbp_addrecepients);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        LinearLayout toolbar = findViewById(ResourceIds.ll_default_tool);
        TextView textView = (TextView) findViewById(ResourceIds.hometitle);
        ImageView goback = findViewById(ResourceIds.back);
        textView.setText("" + getString(StringResources.ntd_add_beneficiary));
        // 8 is View.GONE, so the shared default toolbar is hidden.
        toolbar.setVisibility(8);

        // Action 2 finishes the screen only when the listener's check returns true.
        goback.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 2));


        bankAutoComplete = (KMPAutoComplTextView) findViewById(IdResources.autoCompleteBank);


        bankAutoComplete.requestFocus();


        accountNoField = (SmartInputField) findViewById(IdResources.acno);
        ifscField = (SmartInputField) findViewById(IdResources.ifsc);
        recipientNameField = (SmartInputField) findViewById(IdResources.rec_name);
        recipientMobileField = (SmartInputField) findViewById(IdResources.rec_mobno);
        verifyButton = (Button) findViewById(IdResources.btnVerify);
        submitButton = (Button) findViewById(IdResources.btnSubmit);
        oldBeneficiaryButton = (Button) findViewById(IdResources.btnoldbeneficiary);
        verifyChargeText = (TextView) findViewById(IdResources.txt_verifycharge);
        updateBankText = (TextView) findViewById(IdResources.updateBank);
        verifyCheckBox = findViewById(IdResources.cb_verify);
        // For the value "13", the checkbox replaces the verify button. Its state is sent as BAV (1
        // when checked, 0 otherwise) in the add-beneficiary request.
        if (okhttp3.internal.platform.l.c_3.equals("13")) {
            verifyCheckBox.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.GONE);
        } else {
            verifyCheckBox.setVisibility(View.GONE);
            verifyButton.setVisibility(View.VISIBLE);
        }
        bankBeans = new ArrayList<NamedItem>();
        NamedItem namedItem;


        BasePage singlebasePage = new BasePage();
        bankNames = new ArrayList<>();
        sessionPrefs = new SenderPrefs(this);
        // The charge text is empty after "Rs. " when no charge is stored.
        verifyChargeText.setText("A/C Verify Charge Rs. " + sessionPrefs.preferences.getString(SenderPrefs.verifyChargeKey, ""));
        // Try-with-resources closes the database helper when the block ends, including when an
        // exception is caught below.
        try (SQLiteOpenHelper objdb = new DatabaseHelper(this)) {
            // The recipient mobile is prefilled with the sender's own mobile, and the user can
            // overwrite it.
            recipientMobileField.setText(sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, ""));
            String[] columns = {"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            int dbVersion = DatabaseHelper.OPEN_FLAG;
            Cursor cursor;
            try {

                // Reads every row of DMRCMNBank with no selection, ordered by BankID ascending.
                cursor = objdb.getReadableDatabase().query(
                        "DMRCMNBank",
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "BankID ASC"

                );

            } catch (Exception e) {
                e.printStackTrace();
                // A failed query leaves cursor null, which sends control to the getBankList branch
                // below.
                cursor = null;
            }

            // With no local rows the list comes from the server instead, and the autocomplete is
            // not filled here.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {

                    do {
                        namedItem = new NamedItem();
                        // Example: a row with BankID 7, BankName "X", IFSCStatus "1" and ACC_VER 0
                        // becomes limit 7, name "X", code "1", typeId 0.
                        namedItem.limit = cursor.getInt(cursor.getColumnIndex("BankID"));
                        namedItem.name = cursor.getString(cursor.getColumnIndex("BankName"));
                        namedItem.code = cursor.getString(cursor.getColumnIndex("IFSCStatus"));
                        namedItem.typeId = cursor.getInt(cursor.getColumnIndex("ACC_VER"));
                        bankBeans.add(namedItem);
                        // Adding the name in the same loop keeps bankNames.get(i) equal to
                        // bankBeans.get(i).name.
                        bankNames.add(cursor.getString(cursor.getColumnIndex("BankName")));


                    } while (cursor.moveToNext());
                }

                bankAutoComplete.setDatas(bankNames);


            } else {
                getBankList();

            }
            cursor.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        bankAutoComplete.setOnPopupItemClickListener(new ResponseDispatcher(this, 12));


        try {
            // The OTP dialog content is inflated once per onCreate. Its cancel, submit and resend
            // controls map to listener actions 3, 4 and 5.
            otpDialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutResources.dmrcmn_otp_custom_layout, null);

            Button cancelButton = (Button) otpDialogView.findViewById(IdResources.bottomDialog_cancel);
            Button submitDialogButton = (Button) otpDialogView.findViewById(IdResources.bottomDialog_submit);
            otpInputField = (SmartInputField) otpDialogView.findViewById(IdResources.benOTP);

            resendOtpText = (TextView) otpDialogView.findViewById(IdResources.resendOTPTxt);


            cancelButton.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 3));

            submitDialogButton.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 4));
            resendOtpText.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 5));

        } catch (Exception exception) {
            exception.printStackTrace();
            // If inflating or binding the OTP view fails, the common error message is shown and
            // setup continues.
            DMRCMNBasePage.showMessage(this, getResources().getString(StringResourceIds.common_error));
        }

        // UpdateBank click lister
        updateBankText.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 6));

        // Select old Beneficiary List
        oldBeneficiaryButton.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 7));
        // Action 8 validates the bank, account and IFSC, then either requests an OTP or verifies
        // directly. Action 9 falls into the listener's default branch, which adds the beneficiary.
        verifyButton.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 8));
        submitButton.setOnClickListener(new DMRCMNAddRecipientClickListener(this, 9));
    }


    @Override
    public final void onBackPressed() {
        // When DMRCMNBMTSend.beneficiaries has entries, they are returned with result -1
        // (RESULT_OK) under the key "Beneficiary". Otherwise the result is RESULT_CANCELED.
        if (DMRCMNBMTSend.beneficiaries.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("Beneficiary", DMRCMNBMTSend.beneficiaries);
            setResult(-1, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        // finish runs before super.onBackPressed, so the result set above is the one delivered.
        finish();
        super.onBackPressed();
    }

}
