/*
 * Pages transaction cards in a ViewPager and sends OTP requests for them. instantiateItem inflates
 * a card per TransactionItem, fills in its details, colours the status, wires the resend and
 * submit controls and records the CardView in a slot list that the elevation listener reads;
 * destroyItem clears that slot. The two static methods build an XML request with the session
 * credentials and the transaction id, wrap it as SOAP and post it to the AppService endpoint,
 * giving the string response to a handler.
 */
package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.google.android.play.integrity.internal.ja;
import com.nornenix.ApiResponseHandler;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.IdResources;
import com.solritra.dmrcmnmoneytransfer.LayoutResources;

import java.util.ArrayList;

import okhttp3.internal.platform.l;

public final class TransactionCardAdapter extends PagerAdapter {
    /**
     * Base card elevation, taken from the first inflated card; 0 means not captured yet.
     */
    public float elevation;
    /**
     * TransactionItem entries; their count is the page count.
     */
    public final ArrayList items = new ArrayList();
    /**
     * CardView per page, index-aligned with items; null while a page is not instantiated. set() is
     * used on it, so it must already hold at least as many entries as items, or instantiateItem
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList cardViews = new ArrayList();
    public final Context context;

    public TransactionCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Asks the service to resend the OTP for a transaction; if the connectivity check itself
     * throws, it returns quietly without a dialog.
     */
    public static void resendOtp(TransactionCardAdapter adapter, String transactionId) {
        boolean connected;
        try {
            connected = BasePage.isNetworkConnected(adapter.context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Context context = adapter.context;
        try {
            if (connected) {
                BasePage.showProgress(context);
                String mobileNo = okhttp3.internal.platform.d.e_2;
                String smsPassword = okhttp3.internal.platform.d.h;
                String sptp = l.c_3;
                String bankPipe = DMRCMNBMTSend.bankCode;
                // Request type DMRRRTO with the sender mobile, SMS password, SPTP value, the bank
                // code from DMRCMNBMTSend and the transaction id.
                String requestBody = "<MRREQ><REQTYPE>DMRRRTO</REQTYPE><MOBILENO>" + mobileNo + "</MOBILENO><SMSPWD>" + smsPassword + "</SMSPWD><TID>" + transactionId + "</TID><SPTP>" + sptp + "</SPTP><BNKPP>" + bankPipe + "</BNKPP></MRREQ>";
                new BasePage();
                String soapEnvelope = BasePage.buildSoapEnvelope(requestBody, "DMRCMN_ResendRTOTP");
                // Endpoint is the base URL in kotlin.jvm.a.c_3 with AppService.asmx appended.
                String url = kotlin.jvm.a.c_3.concat("AppService.asmx");
                // Posted as SOAP 1.2 bytes at high priority; the string reply goes to
                // ApiResponseHandler with this adapter and 12.
                AndroidNetworking.post(url).setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("DMRCMN_ResendRTOTP").setPriority(Priority.HIGH).build().getAsString(new ApiResponseHandler(adapter, 12));
                // Returning here skips the offline error dialog below.
                return;
            }
            new DMRCMNBasePage();
            DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.checkinternet));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same flow as resendOtp, but with request type DMRSRTO, an OTP element, and the submit button
     * handed to the ja callback with the adapter.
     */
    public static void submitOtp(TransactionCardAdapter adapter, String transactionId, Button button, String otp) {
        boolean connected;
        try {
            connected = BasePage.isNetworkConnected(adapter.context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Context context = adapter.context;
        try {
            if (connected) {
                BasePage.showProgress(context);
                String mobileNo = okhttp3.internal.platform.d.e_2;
                String smsPassword = okhttp3.internal.platform.d.h;
                String sptp = l.c_3;
                String bankPipe = DMRCMNBMTSend.bankCode;
                String requestBody = "<MRREQ><REQTYPE>DMRSRTO</REQTYPE><MOBILENO>" + mobileNo + "</MOBILENO><SMSPWD>" + smsPassword + "</SMSPWD><TID>" + transactionId + "</TID><OTP>" + otp + "</OTP><SPTP>" + sptp + "</SPTP><BNKPP>" + bankPipe + "</BNKPP></MRREQ>";
                new BasePage();
                String soapEnvelope = BasePage.buildSoapEnvelope(requestBody, "DMRCMN_SubmitRTOTP");
                String url = kotlin.jvm.a.c_3.concat("AppService.asmx");
                AndroidNetworking.post(url).setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("DMRCMN_SubmitRTOTP").setPriority(Priority.HIGH).build().getAsString(new ja(adapter, button, 7, false));
                return;
            }
            new DMRCMNBasePage();
            DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.checkinternet));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The slot is nulled, not removed, so later indices stay aligned with items and the elevation
     * listener skips the missing card.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
        this.cardViews.set(position, null);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.dmrcmn_mt_card_fragment_adapter, viewGroup, false);
        viewGroup.addView(view);
        TransactionItem item = (TransactionItem) this.items.get(position);
        TextView transactionIdView = (TextView) view.findViewById(IdResources.mt_trnid);
        TextView dateView = (TextView) view.findViewById(IdResources.mt_trndate);
        TextView customerNameView = (TextView) view.findViewById(IdResources.mt_cust_name);
        TextView recipientNameView = (TextView) view.findViewById(IdResources.mt_rec_name);
        TextView amountView = (TextView) view.findViewById(IdResources.mt_amount);
        TextView bankAccountModeView = (TextView) view.findViewById(IdResources.mt_bank_ac_mode);
        TextView statusView = (TextView) view.findViewById(IdResources.mt_status);
        TextView feeView = (TextView) view.findViewById(IdResources.mt_trnfee);
        TextView remarkView = (TextView) view.findViewById(IdResources.mt_remark);
        Button submitButton = (Button) view.findViewById(IdResources.loading_btn);
        TextView resendView = (TextView) view.findViewById(IdResources.otp_resend);
        LinearLayout otpLayout = (LinearLayout) view.findViewById(IdResources.otpLayout);
        SmartInputField otpField = (SmartInputField) view.findViewById(IdResources.edit_otp);
        transactionIdView.setText(item.transactionId);
        dateView.setText(item.transactionDate);
        customerNameView.setText(item.customerName);
        amountView.setText(item.amount);
        recipientNameView.setText(item.recipientName);
        // Shows bank, account number and transfer mode joined by " - ".
        bankAccountModeView.setText(item.bankName + " - " + item.accountNumber + " - " + item.transferMode);
        String status = item.status;
        statusView.setText(status);
        feeView.setText(item.fee);
        remarkView.setText(item.remark);
        // The status picks a text colour case-insensitively; unlisted values keep the layout's
        // colour. status must not be null, since equalsIgnoreCase is called on it.
        if (status.equalsIgnoreCase("PENDING")) {
            statusView.setTextColor(-16776961);
        } else if (status.equalsIgnoreCase("Success")) {
            statusView.setTextColor(Color.rgb(0, 100, 0));
        } else if (status.equalsIgnoreCase("Failed")) {
            statusView.setTextColor(-65536);
        } else if (status.equalsIgnoreCase("Hold")) {
            statusView.setTextColor(Color.rgb(204, 204, 0));
        } else if (status.equalsIgnoreCase("Refunded")) {
            statusView.setTextColor(-65281);
        } else if (status.equalsIgnoreCase("Under Queue")) {
            statusView.setTextColor(-16711681);
        } else if (status.equalsIgnoreCase("Initiated")) {
            statusView.setTextColor(Color.rgb(200, 51, 2));
        }
        // Resend goes through ClickDispatcher with the item and 2; submit uses SubmitClickListener
        // in its OTP mode.
        resendView.setOnClickListener(new ClickDispatcher(this, item, 2, false));
        submitButton.setOnClickListener(new SubmitClickListener(this, otpField, item, submitButton));
        CardView cardView = (CardView) view.findViewById(IdResources.cardView);
        // Only the first card sets the base elevation, so later cards scale from the same value.
        if (this.elevation == 0.0f) {
            this.elevation = cardView.getCardElevation();
        }
        // Max is 8× base, which equals the top value base+7·base set by the page listener.
        cardView.setMaxCardElevation(this.elevation * 8.0f);
        this.cardViews.set(position, cardView);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the page key, so identity comparison
        // suffices.
        return view == object;
    }
}
