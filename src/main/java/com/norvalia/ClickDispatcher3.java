/*
 * Routes a click to one of thirty branches, chosen by the integer fixed at construction, and casts
 * the stored target to the type that branch expects. Many branches close or go back from an
 * activity, but only when l.l() returns true. Others check form input and then start a payment, a
 * network request or a screen change, or they just change a view. Each actionId must be paired
 * with a target of the matching runtime type, or the click throws ClassCastException. Any id
 * outside 0 to 28, negatives included, takes the default branch.
 */
package com.norvalia;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.norvalia.model.MessageType;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.play.integrity.internal.ja;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ResponseDispatcher;
import com.nornenix.ResponseDispatcher2;
import com.solritra.dmrcmnmoneytransfer.BmtDeleteHolder;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipientClickListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardAdapter;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.Interface.OnItemRemoveListener;
import com.solritra.dmrcmnmoneytransfer.ResendOtpListener;
import com.pelrelor.merchant.AepsReportList;
import com.pelrelor.merchant.AllMenuActivity;
import com.pelrelor.merchant.BankDetailsActivity;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.CFMoneyTransferHome;
import com.pelrelor.merchant.Chat_main_Activity;
import com.pelrelor.merchant.ComplaintRegister;
import com.pelrelor.merchant.ComplaintStatusReport;
import com.pelrelor.merchant.CreditCardReortInput;
import com.pelrelor.merchant.DTHActivation_customer;
import com.pelrelor.merchant.DTHRefresh;
import com.pelrelor.merchant.DiscountMatrix;
import com.pelrelor.merchant.DthActivationCallback;
import com.pelrelor.merchant.EkoMTHome;
import com.pelrelor.merchant.FinoMATM_Rptinput;
import com.pelrelor.merchant.ForgetPwd;
import com.pelrelor.merchant.HomePage;
import com.pelrelor.merchant.LastRecharge;
import com.pelrelor.merchant.MemberLedgerReport;
import com.pelrelor.merchant.MemberList;
import com.pelrelor.merchant.MemberOutstanding;
import com.pelrelor.merchant.MoneyTransferHome;
import com.pelrelor.merchant.TransactionViewHolder;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

/**
 * Keeps no state beyond the two final fields, so every click on the same view runs the same branch
 * against the same object.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the switch branch; values 0 to 28 have their own case and every other value falls to
     * default.
     */
    public final int actionId;
    /**
     * The object each branch casts and acts on; its required type depends on actionId, for example
     * ComplaintRegister for 15 and HomePage for 24.
     */
    public final Object target;

    /**
     * Takes the target first and the id second and checks neither, so a wrong pairing only shows
     * up when the view is clicked.
     */
    public ClickDispatcher3(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Every case ends in return, so no branch falls through into the next.
        switch (actionId) {
            case 0:
                // The target is an ActionClickListener, and its detail field holds the bill
                // screen.
                final OSerDynamicDetail oSerDynamicDetail = ((ActionClickListener) target).detail;
                // isPgFlow picks the payment route: startPgPayment with mode 0, or
                // payBillFallback.
                if (oSerDynamicDetail.isPgFlow) {
                    OSerDynamicDetail.startPgPayment(oSerDynamicDetail, 0);
                } else {
                    oSerDynamicDetail.payBillFallback();
                }
                return;
            case 1:
                // The target is a ClickDispatcher whose second field holds the bill screen and
                // whose first field holds an id string.
                ClickDispatcher clickDispatcher = (ClickDispatcher) target;
                OSerDynamicDetail oSerDynamicDetail1 = (OSerDynamicDetail) clickDispatcher.second;
                // A non-empty selection list wins: the selected options are saved, and the
                // validation and payment path below is skipped.
                if (!oSerDynamicDetail1.selectedList.isEmpty()) {
                    StringBuilder am = new StringBuilder();
                    // Joins the selection with commas and no trailing comma, so [100, 200, 300]
                    // gives "100,200,300" and a single item gives "100".
                    for (int i = 0; i < oSerDynamicDetail1.selectedList.size(); i++) {
                        if (i != oSerDynamicDetail1.selectedList.size() - 1) {
                            am.append(oSerDynamicDetail1.selectedList.get(i));
                            am.append(",");
                        } else {
                            am.append(oSerDynamicDetail1.selectedList.get(i));
                        }
                    }
                    String amount = am.toString();
                    // Sent together with the joined selection.
                    String id = (String) clickDispatcher.first;

                    // Exceptions are printed and reported to Crashlytics, and the user sees
                    // nothing.
                    try {
                        if (BasePage.isNetworkConnected(oSerDynamicDetail1)) {
                            // Sends the "SaveBAOptionAmount" request, and its reply goes to a
                            // DetailResultCallback built with mode 0.
                            new com.cashfree.pg.image_caching.b(oSerDynamicDetail1, new DetailResultCallback(oSerDynamicDetail1, 0), amount, id).m("SaveBAOptionAmount");
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, oSerDynamicDetail1, oSerDynamicDetail1.getResources().getString(StringResourceIds.checkinternet));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }

                } else if (OSerDynamicDetail.validateAndBuildData(oSerDynamicDetail1)) {

                    // Reached only when validateAndBuildData returns true; if it returns false
                    // this click does nothing. The checks run in order (location values, bill
                    // data, PIN, network), and the first failure shows a dialog and returns, so
                    // the later checks never run.
                    if (d.V.isEmpty() ||
                            d.W.isEmpty() ||
                            d.X_2.isEmpty()) {
                        BasePage.showToastDialog(DrawableIds.error, oSerDynamicDetail1, "Location detail not found");
                        return;
                    }

                    // billData is read after validateAndBuildData has run; if it is empty, payment
                    // stops here.
                    if (oSerDynamicDetail1.billData.isEmpty()) {
                        BasePage.showToastDialog(DrawableIds.error, oSerDynamicDetail1, "Fill all require field");
                        return;
                    }
                    // The PIN is asked for only when d.S is true, and it is read from the view
                    // tagged "FIELDPIN" inside detailContainer.
                    if (d.S) {
                        String _sPin = ((EditText) oSerDynamicDetail1.detailContainer.findViewWithTag("FIELDPIN")).getText().toString();
                        // When the PIN is rejected, the dialog shows the shared
                        // BasePage.errorMessage.
                        if (!oSerDynamicDetail1.basePage.validateSmsPin(oSerDynamicDetail1, _sPin)) {
                            BasePage.showToastDialog(DrawableIds.error, oSerDynamicDetail1, BasePage.errorMessage);
                            return;
                        }
                    }
                    if (!BasePage.isNetworkConnected(oSerDynamicDetail1)) {
                        BasePage.showToastDialog(DrawableIds.error, oSerDynamicDetail1, oSerDynamicDetail1.getResources().getString(StringResourceIds.checkinternet));
                        return;
                    }
                    // Same choice as case 0, but the payment gateway path gets mode 2 here instead
                    // of 0.
                    if (oSerDynamicDetail1.isPgFlow) {
                        OSerDynamicDetail.startPgPayment(oSerDynamicDetail1, 2);
                    } else {
                        oSerDynamicDetail1.payBill();
                    }
                }
                return;
            case 2:
                // Reads the adapter from c_3 and the clicked submit view from b.
                TransactionCardAdapter transactionCardAdapter = (TransactionCardAdapter) ((ja) target).c_3;
                // The adapter's context must implement OnItemRemoveListener, or this cast fails.
                OnItemRemoveListener mListener = ((OnItemRemoveListener) transactionCardAdapter.context);
                // Removes the card whose submit button sent the OTP.
                View submitted = (View) ((ja) target).b;
                // Starts at 0, so if no card matches, the first card is removed; the loop does not
                // break, so if several cards match, the last one wins.
                int pos = 0;
                for (int i = 0; i < transactionCardAdapter.cardViews.size(); i++) {
                    View card = (View) transactionCardAdapter.cardViews.get(i);
                    // Each card's loading_btn is compared by identity with the submitted view, and
                    // null entries are skipped.
                    if (card != null && card.findViewById(com.solritra.dmrcmnmoneytransfer.IdResources.loading_btn) == submitted) {
                        pos = i;
                    }
                }
                mListener.removeItem(pos);
                return;
            case 3:
                // Opens the registration dialog on the listener's resend screen for the mobile
                // number it holds.
                ResendOtpListener ccc = (ResendOtpListener) target;
                ccc.resendScreen.showRegistrationDialog(ccc.mobileNumber);
                return;
            case 4:
                androidx.core.content.res.d group = (androidx.core.content.res.d) target;
                // The send screen comes from d_3, the transaction id from c_3 and the list
                // position from b_3; b_3 must hold an Integer for the int cast to unbox.
                DMRCMNBMTSend dmrcmnbmtSend = (DMRCMNBMTSend) group.d_3;
                String trnId = (String) group.c_3;
                int pos2 = ((int) group.b_3);
                // Fixed values are passed: an empty cancel string and a resend flag of 0.
                String isCancel = "";
                int isResend = 0;
                DMRCMNBMTSend.sendTransaction(dmrcmnbmtSend, trnId, pos2, isCancel, isResend);
                return;
            case 5:
                // The click acts only when l.l() returns true and is otherwise ignored; cases 9,
                // 11 to 13, 15 to 17, 19 to 22, 25 to 28 and default follow the same guard.
                if (l.l()) {
                    DMRCMNReportList dmrcmnReportList = (DMRCMNReportList) target;
                    // finish closes the activity directly, while the cases that call onBackPressed
                    // run the activity's own back handling instead.
                    dmrcmnReportList.finish();
                }
                return;
            case 6:
                // Reads the BmtDeleteHolder from c_3 and a mobile number string from b.
                ja jVar = ((ja) target);
                BmtDeleteHolder bmtDeleteHolder = ((BmtDeleteHolder) jVar.c_3);
                // The number is shown in the sender field first and then used for the customer
                // login request.
                bmtDeleteHolder.sendScreen.senderMobileField.setText((String) jVar.b);
                DMRCMNBMTSend.requestCustomerLogin(bmtDeleteHolder.sendScreen, (String) jVar.b);
                return;
            case 7:
                // Cases 7 and 8 both return RESULT_OK and close the recipient screen; they differ
                // only in whether the listener sits in the dispatcher's target field or its owner
                // field.
                ResponseDispatcher2 booleanTextDispatcher2 = (ResponseDispatcher2) target;
                ((DMRCMNAddRecipientClickListener) booleanTextDispatcher2.target).recipient.setResult(Activity.RESULT_OK);
                ((DMRCMNAddRecipientClickListener) booleanTextDispatcher2.target).recipient.finish();
                return;
            case 8:
                // The owner must be a DMRCMNAddRecipientClickListener for both casts below.
                ResponseDispatcher bookingDispatcher = (ResponseDispatcher) target;
                ((DMRCMNAddRecipientClickListener) bookingDispatcher.owner).recipient.setResult(Activity.RESULT_OK);
                ((DMRCMNAddRecipientClickListener) bookingDispatcher.owner).recipient.finish();
                return;
            case 9:
                if (l.l()) {
                    AepsReportList aepsReportList = (AepsReportList) target;
                    aepsReportList.onBackPressed();
                }
                return;
            case 10:
                if (l.l()) {
                    TransactionViewHolder transactionViewHolder = (TransactionViewHolder) target;
                    // Shows the charge prompt and hides the charge amount; nothing in this class
                    // reverses the swap.
                    transactionViewHolder.showChargeText.setVisibility(View.VISIBLE);
                    transactionViewHolder.trnChargeText.setVisibility(View.GONE);
                }
                return;
            case 11:
                if (l.l()) {
                    AllMenuActivity activity = (AllMenuActivity) target;
                    activity.finish();
                }
                return;
            case 12:
                if (l.l()) {
                    BankDetailsActivity bankDetails = (BankDetailsActivity) target;
                    bankDetails.finish();
                }
                return;
            case 13:
                if (l.l()) {
                    CFMoneyTransferHome cfMoneyTransferHome = (CFMoneyTransferHome) target;
                    cfMoneyTransferHome.onBackPressed();
                }
                return;
            case 14:
                Chat_main_Activity chat = (Chat_main_Activity) target;
                // The view is compared by identity, so only clicks on sendButton send a message.
                if (view == chat.sendButton) {
                    // Send the message to the chat
                    MessageType otrType = MessageType.OTHER;
                    // Sends the typed text with MessageType.OTHER; this runs before the input is
                    // cleared, so the text is read first.
                    Chat_main_Activity.sendMessage(chat, chat.messageInput.getText().toString(), otrType);
                }

                // Clear the message input
                chat.messageInput.setText("");
                return;
            case 15:
                if (l.l()) {
                    ComplaintRegister complaintRegister = (ComplaintRegister) target;
                    complaintRegister.finish();
                }
                return;
            case 16:
                if (l.l()) {
                    ComplaintStatusReport report = (ComplaintStatusReport) target;
                    report.onBackPressed();
                }
                return;
            case 17:
                if (l.l()) {
                    CreditCardReortInput creditCardReort = (CreditCardReortInput) target;
                    creditCardReort.onBackPressed();
                }
                return;
            case 18:
                DTHActivation_customer oDTHActivation_customer = (DTHActivation_customer) target;
                // All fields are copied into the activity's string fields before validation, so
                // they hold the latest input even when a check fails.
                oDTHActivation_customer.fname = oDTHActivation_customer.firstNameField.getText().toString();
                oDTHActivation_customer.lname = oDTHActivation_customer.lastNameField.getText().toString();
                oDTHActivation_customer.mobile = oDTHActivation_customer.mobileField.getText().toString();
                oDTHActivation_customer.email = oDTHActivation_customer.emailField.getText().toString();
                oDTHActivation_customer.pincode = oDTHActivation_customer.pincodeField.getText().toString();
                oDTHActivation_customer.address = oDTHActivation_customer.addressField.getText().toString();
                oDTHActivation_customer.city = oDTHActivation_customer.cityField.getText().toString();

                // Checks run in order; the first failing one shows its message and moves focus to
                // that field, and the rest are skipped.
                if (oDTHActivation_customer.fname.length() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsenterfname));
                    oDTHActivation_customer.firstNameField.requestFocus();
                } else if (oDTHActivation_customer.lname.length() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsenterlname));
                    oDTHActivation_customer.lastNameField.requestFocus();
                } else if (oDTHActivation_customer.mobile.length() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsentermobileno));
                    oDTHActivation_customer.mobileField.requestFocus();
                } else if (oDTHActivation_customer.mobile.length() < 10) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.mobilelength));
                    oDTHActivation_customer.mobileField.requestFocus();
                } else if (oDTHActivation_customer.pincode.length() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsenterpincode));
                    oDTHActivation_customer.pincodeField.requestFocus();
                } else if (oDTHActivation_customer.address.length() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsenteradres));
                    oDTHActivation_customer.addressField.requestFocus();
                } else if (oDTHActivation_customer.city.length() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsentercity));
                    oDTHActivation_customer.cityField.requestFocus();
                } else if (oDTHActivation_customer.stateSpinner.getSelectedItemPosition() <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsselectstate));
                    oDTHActivation_customer.stateSpinner.requestFocus();
                } else if (oDTHActivation_customer.email.length() > 0 && !BasePage.isValidEmail(oDTHActivation_customer.email)) {
                    BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, oDTHActivation_customer.getResources().getString(StringResourceIds.plsenteremailformat));
                    oDTHActivation_customer.emailField.requestFocus();
                } else {
                    String strSelectedSateName = oDTHActivation_customer.stateSpinner.getSelectedItem().toString();
                    // Turns the chosen state name into an id through stateMap, which the next line
                    // parses as an integer.
                    oDTHActivation_customer.state = oDTHActivation_customer.stateMap.get(strSelectedSateName);
                    // Only an id above 0 is sent; 0 or below shows "State ID not Found".
                    if (Integer.parseInt(oDTHActivation_customer.state) > 0) {

                        try {
                            // When there is no network, this branch shows no message.
                            if (BasePage.isNetworkConnected(oDTHActivation_customer)) {
                                // Sends "DA_TransactionRequest" with six values from l, then the
                                // customer fields and two empty strings; the DthActivationCallback
                                // receives this dispatcher.
                                new com.cashfree.pg.image_caching.b(oDTHActivation_customer, new DthActivationCallback(this), l.C, l.D, l.E, l.G, l.F, l.H,
                                        oDTHActivation_customer.fname, oDTHActivation_customer.lname, oDTHActivation_customer.address,
                                        oDTHActivation_customer.pincode, oDTHActivation_customer.city, oDTHActivation_customer.state,
                                        oDTHActivation_customer.mobile, oDTHActivation_customer.email, "", "")
                                        .m("DA_TransactionRequest");
                            }
                        } catch (Exception ex) {
                            // Exceptions here are only printed and are not reported to
                            // Crashlytics.
                            ex.printStackTrace();
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, oDTHActivation_customer, "State ID not Found");
                    }
                }
                return;
            case 19:
                if (l.l()) {
                    DTHRefresh dthRefresh = (DTHRefresh) target;
                    dthRefresh.onBackPressed();
                }
                return;
            case 20:
                if (l.l()) {
                    DiscountMatrix discountMatrix = (DiscountMatrix) target;
                    discountMatrix.finish();
                }
                return;
            case 21:
                if (l.l()) {
                    EkoMTHome ekoMTHome = (EkoMTHome) target;
                    ekoMTHome.onBackPressed();
                }
                return;
            case 22:
                if (l.l()) {
                    FinoMATM_Rptinput finoMATM_rptinput = (FinoMATM_Rptinput) target;
                    finoMATM_rptinput.onBackPressed();
                }
                return;
            case 23:
                ForgetPwd forgetPwd = (ForgetPwd) target;
                // The number must be exactly 10 characters long; 0 gets the "enter mobile"
                // message, and any other length, such as 9 or 11, gets the digit count message.
                int intMobLength = LogHelper.editTextLength(forgetPwd.mobileField);

                if (intMobLength == 0) {
                    BasePage.showToastDialog(DrawableIds.error, forgetPwd, forgetPwd.getResources().getString(StringResourceIds.plsentermobileno));
                    forgetPwd.mobileField.requestFocus();
                } else if (intMobLength != 10) {
                    BasePage.showToastDialog(DrawableIds.error, forgetPwd, forgetPwd.getResources().getString(StringResourceIds.plsenterdigitmobno));
                    forgetPwd.mobileField.requestFocus();
                } else {
                    try {
                        // Progress is shown before the request is built, so the callbacks are
                        // where it would be dismissed.
                        BasePage.showProgress(forgetPwd);
                        String strMobile = forgetPwd.mobileField.getText().toString();
                        String strSmsPass = "";
                        StringBuilder req = new StringBuilder();
                        // Builds the request body, for example
                        // "<MRREQ><REQTYPE>FORPAS</REQTYPE><MOBILENO>1234567890</MOBILENO><SMSPWD></SMSPWD><EMAIL></EMAIL></MRREQ>",
                        // with SMSPWD and EMAIL always empty.
                        req.append("<MRREQ>");
                        req.append("<REQTYPE>FORPAS</REQTYPE>");
                        req.append("<MOBILENO>").append(strMobile).append("</MOBILENO>");
                        req.append("<SMSPWD>").append(strSmsPass).append("</SMSPWD>");
                        req.append("<EMAIL>").append("").append("</EMAIL>");
                        req.append("</MRREQ>");

                        String rString = req.toString();

                        // Both callbacks wrap this dispatcher, with ids 23 and 22.
                        RechargeRequest jsonreq = new RechargeRequest(new AgentBankListCallback(this, 23), new ResponseDispatcher(this, 22), rString);
                        // Volley waits up to 60000 ms per attempt and uses its default retry count
                        // and backoff multiplier.
                        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        jsonreq.setRetryPolicy(policy);
                        // The "ForgetPwd_Req" tag lets the Volley queue find or cancel this
                        // request by name.
                        AppController.getInstance().addToRequestQueue(jsonreq, "ForgetPwd_Req");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }
                }
                return;
            case 24:
                // Logs out from the HomePage target right away, with no l.l() guard.
                BaseActivity.logout((HomePage) target);
                return;
            case 25:
                if (l.l()) {
                    LastRecharge lastRecharge = (LastRecharge) target;
                    lastRecharge.finish();
                }
                return;

            case 26:
                if (l.l()) {
                    MemberLedgerReport memberLedgerReport = (MemberLedgerReport) target;
                    memberLedgerReport.onBackPressed();
                }
                return;

            case 27:
                if (l.l()) {
                    MemberList memberList = (MemberList) target;
                    memberList.finish();
                }
                return;
            case 28:
                if (l.l()) {
                    MemberOutstanding outstanding = (MemberOutstanding) target;
                    outstanding.finish();
                }
                return;
            default:
                // Handles every id not matched above, so the target must be a MoneyTransferHome.
                if (l.l()) {
                    MoneyTransferHome moneyTransferHome = (MoneyTransferHome) target;
                    moneyTransferHome.finish();
                }
                return;
        }
    }

}
