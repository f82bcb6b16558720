/*
 * Routes one click to one of nine handlers chosen by kind, and each handler reads the two stored
 * objects as a fixed pair of types, such as a dialog and a listener or an input field and the
 * transfer screen. The handlers close dialogs, build a bill payment confirmation, resend or submit
 * OTPs, delete a beneficiary, show a transfer receipt, copy a picked beneficiary into a form, load
 * a receipt page in a WebView, or swap a row's charge text. The network handlers post SOAP
 * envelopes through AndroidNetworking and hand the reply to ApiResponseHandler with this
 * dispatcher attached. The three fields are fixed at construction and nothing else is stored.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.ChargeListAdapter;
import com.norvalia.AdapterLib.MixedRecyclerAdapter;
import com.norvalia.AdapterLib.MultiLayoutAdapter;
import com.norvalia.BeansLib.StatusBean;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.ApiResponseHandler;
import com.nornenix.ResponseDispatcher;
import com.nornenix.SwitchableWebViewClient;
import com.solritra.dmrcmnmoneytransfer.Beans.NamedItem;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetails;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.ReportItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardAdapter;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter;
import com.solritra.dmrcmnmoneytransfer.adapter.TransactionViewHolder;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.ActionClickListener2;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.FinoMATM_Rptinput;
import com.pelrelor.merchant.FinoTransaction;
import com.pelrelor.merchant.AepsTransaction;
import com.pelrelor.merchant.ReceiptLoadTask;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes the pair in reverse order: the first argument becomes second and the second becomes
     * first. dec is not stored, so it has no effect on the click.
     */
    public ClickDispatcher(Object insScoTypo, Object insScoInst, int multi, boolean dec) {
        this.kind = multi;
        this.second = insScoTypo;
        this.first = insScoInst;
    }

    /**
     * Stores the pair in argument order, and onClick reads first as instance and second as target.
     */
    public ClickDispatcher(int type, Object instance, Object target) {
        this.kind = type;
        this.first = instance;
        this.second = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        // Loop counter for kind 6, declared here so it starts at zero on every click.
        int i = 0;
        Object instance = this.first;
        Object target = this.second;

        switch (kind) {
            // Closes the dialog before forwarding the same view, so the listener runs with the
            // dialog already gone.
            case 0: {
                ((AlertDialog) instance).dismiss();
                ((ActionClickListener2) target).onClick(view);
                break;
            }
            case 1: {
                // Kind 1 finds the dynamic field views by tag built from each bean's description,
                // not by position in the container.
                OSerDynamicDetail detail = (OSerDynamicDetail) target;
                StringBuilder builder = new StringBuilder();
                try {
                    View container = detail.detailContainer;
                    // First pass: any field flagged fillFromMain == 1 takes the main input's text,
                    // so the second pass reads the copied value.
                    for (int index = 0; index < detail.fieldList.size(); index++) {
                        TextView field = (EditText) container.findViewWithTag("FIELD" + ((StatusBean) detail.fieldList.get(index)).description);
                        if (((StatusBean) detail.fieldList.get(index)).fillFromMain == 1) {
                            field.setText(detail.mainInput.getText().toString());
                        }
                    }
                    builder.append("Please confirm bill payment details");
                    builder.append("\n");
                    // Second pass writes one name:value line per field; for example, Account with
                    // text 123 and Circle with spinner key North give the heading, Account:123 and
                    // Circle:North on three lines.
                    for (int index = 0; index < detail.fieldList.size(); index++) {
                        StatusBean bean = (StatusBean) detail.fieldList.get(index);
                        // Codes master and choice, in any case, are read from a Spinner tagged
                        // spinner plus description; every other code is read from an EditText
                        // tagged FIELD plus description.
                        if (!bean.code.equalsIgnoreCase("master") && !bean.code.equalsIgnoreCase("choice")) {
                            EditText text = (EditText) container.findViewWithTag("FIELD" + bean.description);
                            builder.append(bean.name);
                            builder.append(":");
                            builder.append(text.getText().toString());
                            builder.append("\n");
                        } else {
                            AdapterView spinner = (Spinner) container.findViewWithTag("spinner" + bean.description);
                            builder.append(bean.name);
                            builder.append(":");
                            int selectedItemPosition = spinner.getSelectedItemPosition();
                            // The spinner position indexes this spinner's own adapter list.
                            builder.append(((KeyValueItem) ((MultiLayoutAdapter) spinner.getAdapter()).items.get(selectedItemPosition)).key);
                            builder.append("\n");
                        }
                        // Message without the trailing line break
                        detail.confirmMessage = builder.toString().substring(0, builder.length() - 1);
                    }
                } catch (Exception e) {
                    // A missing view, a wrong view type or a bad spinner position throws into this
                    // block, and the break skips the confirmation so no partial message is shown.
                    e.printStackTrace();
                    BasePage.showToastDialog(DrawableIds.error, detail, "Error Occurred - Get Field Data");
                    break;
                }
                // This runs only when every field was read, so the confirmation shows the
                // message built above.
                okhttp3.internal.platform.d.T(detail, detail.confirmMessage, new ClickDispatcher3(this, 1));
                break;
            }
            case 2: {
                // Kind 2 resends the OTP for the tapped transaction only when the adapter's
                // context reports a network; otherwise it shows the check-internet toast.
                // Exceptions are printed and dropped, so the click then shows nothing.
                TransactionCardAdapter handler = (TransactionCardAdapter) target;
                try {
                    if (BasePage.isNetworkConnected(handler.context)) {
                        TransactionCardAdapter.resendOtp(handler, ((TransactionItem) instance).transactionId);
                    } else {
                        new DMRCMNBasePage();
                        Context context = handler.context;
                        DMRCMNBasePage.toastMessage(context, context.getResources().getString(StringResourceIds.checkinternet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Kind 3 submits the OTP typed in the SmartInputField; an empty entry only shows a
            // toast and sends nothing.
            case 3: {
                String otp = ((SmartInputField) instance).getText().toString();
                boolean empty = otp.isEmpty();
                DMRCMNBMTSend send = (DMRCMNBMTSend) target;
                if (empty) {
                    DMRCMNBasePage page = send.basePageHelper;
                    DMRCMNBasePage.toastMessage(send, "Kindly Enter OTP");
                } else {
                    BasePage.showProgress(send);
                    String request;
                    String method;
                    // otpMode 1 builds a DMRSCO request with the sender mobile from the screen
                    // field plus location values; any other mode builds DMRSDBO with the stored
                    // sender mobile and the customer number. The method name picked with each body
                    // is both the SOAP operation and the request tag.
                    if (send.otpMode == 1) {
                        request = androidx.browser.trusted.a.p(new StringBuilder("<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>")
                                .append(okhttp3.internal.platform.d.e_2).append("</MOBILENO><SMSPWD>")
                                .append(okhttp3.internal.platform.d.h).append("</SMSPWD><CM>")
                                .append(send.senderMobileField.getText().toString()).append("</CM><OTP>").append(otp)
                                .append("</OTP><LT>").append(okhttp3.internal.platform.d.V).append("</LT><LG>")
                                .append(okhttp3.internal.platform.d.W).append("</LG><GAC>")
                                .append(okhttp3.internal.platform.d.X_2).append("</GAC><SPTP>")
                                .append(okhttp3.internal.platform.l.c_3).append("</SPTP><BNKPP>"), DMRCMNBMTSend.bankCode,
                                "</BNKPP></MRREQ>");
                        method = "DMRCMN_SubmitCOTP";
                    } else {
                        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DMRSDBO</REQTYPE><MOBILENO>");
                        builder.append(okhttp3.internal.platform.d.e_2);
                        builder.append("</MOBILENO><SMSPWD>");
                        builder.append(okhttp3.internal.platform.d.h);
                        builder.append("</SMSPWD><CM>");
                        SenderPrefs prefs = send.prefsHelper;
                        String key = SenderPrefs.senderMobileKey;
                        // Reads an empty string when no sender mobile has been saved, so the CM
                        // element is then sent empty.
                        builder.append(prefs.preferences.getString(key, ""));
                        builder.append("</CM><RNO>");
                        androidx.browser.trusted.a.z(send.customerNumberField, "</RNO><OTP>", otp, "</OTP><SPTP>", builder);
                        request = androidx.browser.trusted.a.p(builder.append(okhttp3.internal.platform.l.c_3)
                                .append("</SPTP><BNKPP>"), DMRCMNBMTSend.bankCode, "</BNKPP></MRREQ>");
                        method = "DMRCMN_SubmitDBOTP";
                    }
                    // Posts the envelope to c_3 followed by AppService.asmx at HIGH priority, and
                    // the reply goes to ApiResponseHandler kind 13 holding this dispatcher.
                    LogHelper.addBodyAndTag(BasePage.buildSoapEnvelope(request, method),
                            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                            .setContentType("application/soap+xml"), method).setPriority(Priority.HIGH).build()
                            .getAsString(new ApiResponseHandler(this, 13));
                }
                break;
            }
            case 4: {
                // Kind 4 deletes a beneficiary: instance is the beneficiary number sent as RNO,
                // and the screen is the adapter's host.
                DMRCMNBMTSend send = (DMRCMNBMTSend) ((MultiViewAdapter) target).host;
                try {
                    if (BasePage.isNetworkConnected(send)) {
                        // Progress is shown only on the connected path; the catch dismisses it if
                        // building or sending throws, while a normal reply goes to
                        // ApiResponseHandler kind 11.
                        BasePage.showProgress(send);
                        SenderPrefs prefs = new SenderPrefs(send);
                        String mobileNo = okhttp3.internal.platform.d.e_2;
                        String smsPassword = okhttp3.internal.platform.d.h;
                        String key = SenderPrefs.senderMobileKey;
                        String request = "<MRREQ><REQTYPE>DMRDB</REQTYPE><MOBILENO>" + mobileNo + "</MOBILENO><SMSPWD>" + smsPassword
                                + "</SMSPWD><CM>" + prefs.preferences.getString(key, "") + "</CM><RNO>" + (String) instance
                                + "</RNO><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP><BNKPP>"
                                + DMRCMNBMTSend.bankCode + "</BNKPP></MRREQ>";
                        new BasePage();
                        String body = BasePage.buildSoapEnvelope(request, "DMRCMN_DeleteBeneficiary");
                        // The body is the envelope string's bytes in the platform default charset,
                        // and the tag matches the SOAP method name.
                        AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                .setContentType("application/soap+xml").addByteBody(body.getBytes())
                                .setTag("DMRCMN_DeleteBeneficiary").setPriority(Priority.HIGH).build()
                                .getAsString(new ApiResponseHandler(this, 11));
                    } else {
                        new DMRCMNBasePage();
                        DMRCMNBasePage.toastMessage(send, send.getResources().getString(StringResourceIds.checkinternet));
                    }
                } catch (Exception e) {
                    BasePage.dismissProgress();
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                // Kind 5 shows the receipt for a report row; a non-empty altTransactionId switches
                // the status, transaction id and remark to their alt values, while payee, bank,
                // amount, date, mode and fee stay the same.
                DMRCMNBasePage page = new DMRCMNBasePage();
                ReportItem item = (ReportItem) instance;
                boolean empty = item.altTransactionId.isEmpty();
                TransactionViewHolder holder = (TransactionViewHolder) target;
                if (empty) {
                    DMRCMNReportList activity = (DMRCMNReportList) holder.owner.items;
                    page.showReceipt(activity, item.status, item.trnId, item.recipientName, item.bankName, item.accountNo,
                            item.ifsc, item.amount, item.remark, item.trnDate, item.transferMode, item.fee);
                } else {
                    DMRCMNReportList activity = (DMRCMNReportList) holder.owner.items;
                    page.showReceipt(activity, item.altStatus, item.altTransactionId, item.recipientName, item.bankName, item.accountNo,
                            item.ifsc, item.amount, item.altMessage, item.trnDate, item.transferMode, item.fee);
                }
                break;
            }
            case 6: {
                // Kind 6 copies the picked beneficiary into the add-recipient form, and the dialog
                // closes whether or not a bank matches.
                DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) ((ChargeListAdapter) target).context;
                RecipientDetails detail = (RecipientDetails) instance;
                String bankName = detail.bankName;
                String recipientName = detail.recipientName;
                String ifsc = detail.ifsc;
                String accountNumber = detail.accountNumber;
                recipient.beneficiaryDialog.dismiss();
                // A bank matches when the picked beneficiary's bank name contains the list entry's
                // name, ignoring case. The loop does not stop at the first match, so the last
                // matching entry sets the bank id and fills the fields.
                if (recipient.bankBeans.size() > 0) {
                    for (; i < recipient.bankBeans.size(); i++) {
                        // For example, with bank name State Bank North and entries Bank then State
                        // Bank, both match and the limit of State Bank becomes bankId. With no
                        // match, the fields and bankId keep their old values.
                        if (bankName.toLowerCase()
                                .contains(((NamedItem) recipient.bankBeans.get(i)).name.toLowerCase())) {
                            recipient.bankId = ((NamedItem) recipient.bankBeans.get(i)).limit;
                            recipient.accountNoField.setText(accountNumber);
                            recipient.recipientNameField.setText(recipientName);
                            recipient.ifscField.setText(ifsc);
                            recipient.bankAutoComplete.setText(bankName);
                        }
                    }
                }
                break;
            }
            case 7: {
                // Kind 7 opens the receipt page for a terminal transaction, and only when l.l()
                // returns true.
                if (okhttp3.internal.platform.l.l()) {
                    new BaseActivity();
                    MixedRecyclerAdapter adapter = (MixedRecyclerAdapter) target;
                    // selectionId is static, so this row's report URL, built from the terminal id
                    // and d.t, is shared by every MixedRecyclerAdapter.
                    MixedRecyclerAdapter.selectionId = "https://merchant.example/fronttest/FMATMTrnRep.aspx?Call=SETR&TID="
                            + ((FinoTransaction) instance).terminalId + "&MID=" + okhttp3.internal.platform.d.t;
                    // The receipt path is waited for, so the page is the one of this row.
                    String result;
                    try {
                        // Any exception from the task or from the wait gives an empty result,
                        // which skips the page load below.
                        result = new ReceiptLoadTask(0).execute().get();
                    } catch (Exception e) {
                        result = "";
                    }
                    // source keeps the result even when it is empty, replacing the value from an
                    // earlier row.
                    adapter.source = result;
                    if (!result.equals("")) {
                        MixedRecyclerAdapter.selection = "https://merchant.example/fronttest/" + (String) adapter.source;
                        FinoMATM_Rptinput page = (FinoMATM_Rptinput) adapter.target;
                        BasePage.showProgress(page);
                        // A new WebView is built on each click with JavaScript, DOM storage,
                        // database, content and file access turned on, and SwitchableWebViewClient
                        // kind 3 gets its page events together with the adapter.
                        WebView webView = new WebView(page);
                        webView.setLayerType(2, null);
                        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setAllowContentAccess(true);
                        webView.getSettings().setAllowFileAccess(true);
                        webView.getSettings().setDatabaseEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.getSettings().setLoadWithOverviewMode(false);
                        webView.getSettings().setUseWideViewPort(true);
                        webView.setWebViewClient(new SwitchableWebViewClient(adapter, 3));
                        // The static selection URL passes through AndroidNetworking.target before
                        // it is loaded.
                        webView.loadUrl(com.androidnetworking.AndroidNetworking.target(MixedRecyclerAdapter.selection));
                    }
                }
                break;
            }
            default: {
                // Also runs for any value not matched above, including negatives, and only when
                // l.l() returns true.
                if (okhttp3.internal.platform.l.l()) {
                    // Kind 8, "show charge" on an AEPS report row (MultiViewAdapter); tapping the
                    // charge again swaps back (ClickDispatcher3 kind 10).
                    com.pelrelor.merchant.TransactionViewHolder holder = (com.pelrelor.merchant.TransactionViewHolder) instance;
                    // Visibility 8 is GONE and 0 is VISIBLE: the default view is hidden and the
                    // item's charge is shown in its place.
                    holder.showChargeText.setVisibility(8);
                    holder.trnChargeText.setVisibility(0);
                    // Here instance is read as the holder and target as the transaction, so the
                    // constructor call must pass them in that order.
                    holder.trnChargeText.setText(((AepsTransaction) target).charge);
                }
                break;
            }
        }
    }
}
