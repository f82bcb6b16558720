/*
 * Validates the SelfBankMaster bank form and submits it as an AMSB request. The checks run in a
 * fixed order: bank code, bank id, branch, account number, holder and IFSC. The first failure
 * shows an error and focuses that field, so each click reports only one problem. If all checks
 * pass, it updates the default flag and the optional AUTONO element on the activity. It then
 * builds the MRREQ XML, wraps it in a SOAP envelope and posts it with a ResponseHandler using code
 * 5.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;

public final class SelfBankSubmitListener implements View.OnClickListener {

    public final SelfBankMaster activity;
    
    public SelfBankSubmitListener(SelfBankMaster activity){
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {

        // bankCode is compared with equals, so a null bankCode throws NullPointerException instead
        // of showing the message.
        if (activity.bankCode.equals("")) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Select Bank");
            activity.bankNameInput.requestFocus();
        }
        else if (activity.bankId == 0) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Select Bank");
            activity.bankNameInput.requestFocus();
        }
        else if (activity.branchNameInput.getText().toString().equals("")) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Enter Branch Name");
            activity.branchNameInput.requestFocus();
        }
        else if (activity.accountNoInput.getText().toString().equals("")) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Enter Account Number");
            activity.accountNoInput.requestFocus();
        }
        else if (activity.accountHolderInput.getText().toString().equals("")) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Enter Account Holder Name");
            activity.accountHolderInput.requestFocus();
        }
        else if (activity.ifscInput.getText().toString().equals("")) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Enter IFSC Code");
            activity.ifscInput.requestFocus();
        }

        else {

            // selectedDefault is only ever raised to 1 here and never reset, so an unchecked box
            // sends whatever value the activity already holds.
            if (activity.defaultCheckBox.isChecked()) {
                activity.selectedDefault = 1;
            }

            // For example, autoNumber "42" makes imagePath "<AUTONO>42</AUTONO>", which is
            // appended just before the closing MRREQ tag. With an empty autoNumber, imagePath
            // keeps its earlier value.
            if (activity.autoNumber.length() > 0) {
                activity.imagePath = "<AUTONO>" + activity.autoNumber + "</AUTONO>";
            }

            BasePage.showProgress(activity);

            String final_xml;
            String regId = okhttp3.internal.platform.d.e_2;
            String smsPin = okhttp3.internal.platform.d.h;

            // Typed fields are HTML-encoded, while bankId, the Temp values, selectedDefault and
            // imagePath are inserted as they stand and so must already be valid inside XML.
            final_xml = "<MRREQ>" + "<REQTYPE>AMSB</REQTYPE>"  + "<MOBILENO>" +
                    regId + "</MOBILENO>" + "<SMSPWD>" + smsPin + "</SMSPWD>" + "<BKID>" + activity.bankId + "</BKID>"  + "<BRNM>" +
                    TextUtils.htmlEncode(activity.branchNameInput.getText().toString()) + "</BRNM>" + "<ACNO>" + TextUtils.htmlEncode(activity.accountNoInput.getText().toString()) + "</ACNO>" + "<IFSC>" +
                    TextUtils.htmlEncode(activity.ifscInput.getText().toString()) + "</IFSC>" + "<ACTP>" + TextUtils.htmlEncode(activity.accountTypeInput.getText().toString()) + "</ACTP>" +
                    "<ACNM>" + TextUtils.htmlEncode(activity.accountHolderInput.getText().toString()) + "</ACNM>" + "<CCE>" + activity.ifscTemp + "</CCE>" + "<CCI>" + activity.branchNameTemp + "</CCI>" +
                    "<BPE>" + activity.accountHolderTemp + "</BPE>" + "<BPI>" + activity.bankCodeTemp + "</BPI>" +
                    "<BSE>" + activity.accountTypeTemp + "</BSE>" + "<BSI>" + activity.accountNoTemp + "</BSI>" + "<ISD>" +activity.selectedDefault + "</ISD>"+ activity.imagePath + "</MRREQ>";

            String methodName = "AddMemberSelfBank";
            final String envelope = BasePage.buildSoapEnvelope(final_xml, methodName);
            String URL = "https://www.payments-portal.example/mRechargeWSA/OtherService.asmx";

            // LogHelper.addBodyAndTag is given the envelope, the builder and the
            // "AddMemberSelfBank" tag before the priority is set; the string response goes to
            // ResponseHandler with code 5.
            LogHelper.addBodyAndTag(envelope, AndroidNetworking.post(URL).setContentType("application/soap+xml"), "AddMemberSelfBank")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ResponseHandler(this, 5));
        }

    }
}
