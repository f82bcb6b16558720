/*
 * Cashfree payment screen that sends a CFPGTRN SOAP request, whose reply is handled by
 * ChargesResponseListener. The request goes out with charge mode 2 at startup and after each
 * payment result. The activity registers itself as the Cashfree checkout callback, so
 * onPaymentVerify and onPaymentFailure report the outcome with a CFPGTRNU request carrying
 * requestJson, a status text and the order id. Each callback then clears the inputs and sends the
 * charge request again.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.RecordBean;
import com.norvalia.LogHelper;
import com.norvalia.SpinnerSelectionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.nornenix.ResponseDispatcher;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class NewCashFreePG extends BaseActivity implements clearControl, CFCheckoutResponseCallback {
    public AlertDialog.Builder dialogBuilder;
    public Spinner paymentModeSpinner;

    public HashMap paymentModeIds;

    public EditText amountInput;

    public EditText customerMobileInput;

    public RecordBean responseBean;
    public Button payButton;
    /**
     * This is the value sent as CHG. It starts at 3, which makes submitTransaction keep the
     * customer mobile; onCreate and both payment callbacks set it to 2.
     */
    public short chargeMode = 3;

    /**
     * sendTransactionUpdate calls requestJson.toString(), so this field must be non-null by the
     * time a payment result arrives.
     */
    public JSONObject requestJson;

    public String pendingOrderId, mobileNumber, requestId;

    public static ArrayList chargesList;

    public RecyclerView chargesRecycler;

    @Override
    public final void onBackPressed() {

        Intent i = new Intent(NewCashFreePG.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        i.putExtra("backpage", "support");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfreepg);
        paymentModeIds = new HashMap<>();

        dialogBuilder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);

        paymentModeSpinner = findViewById(R.id.sp_payment_mode);
        amountInput = findViewById(R.id.edtamount);
        payButton = findViewById(R.id.buttonpayment);
        customerMobileInput = findViewById(R.id.edt_Customermobile);
        chargesRecycler = findViewById(R.id.charges_recycler_view);

        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.cashfree));

        (findViewById(com.norvalia.R.id.back)).setOnClickListener(new ActionClickListener(this , 0));

        // Registering this activity as the checkout callback is what routes Cashfree results to
        // onPaymentVerify and onPaymentFailure. A CFException is only printed.
        try {
            com.cashfree.pg.api.CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }

        String[] pmode = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeOption);

        String[] pmodeId = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeId);

        ArrayList<String> paymentModeOptionList = new ArrayList<>(Arrays.asList(pmode));

        // pmode[i] maps to pmodeId[i], so PaymentModeId needs at least as many entries as
        // PaymentModeOption; a shorter array throws ArrayIndexOutOfBoundsException here. A
        // repeated option name keeps only its last id.
        for (int i = 0; i < pmode.length; i++) {
            paymentModeIds.put(pmode[i], pmodeId[i]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, paymentModeOptionList);


        paymentModeSpinner.setAdapter(adapter);

        paymentModeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 7));

        payButton.setOnClickListener(new ActionClickListener(this , 1));

        chargeMode = 2;
        submitTransaction();
    }

    public final void submitTransaction() {

        // Only in transaction mode is the customer mobile kept, for the confirmation.
        if (chargeMode == 3) {
            mobileNumber = customerMobileInput.getText().toString();
        }

        dialogBuilder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        // The amount and customer mobile pass through xmlText, so characters such as < and &
        // cannot break the XML. MODE takes lastResponse, WT takes the selected wallet, and CHG
        // takes chargeMode.
        String requestBody = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>CFPGTRN</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><AMT>" + xmlText(amountInput.getText().toString()) + "</AMT><WT>" + selectedWallet + "</WT><CUMOBILE>" + xmlText(customerMobileInput.getText().toString()) + "</CUMOBILE><MODE>" + lastResponse + "</MODE><CHG>" + chargeMode + "</CHG></MRREQ>", "CFPG_Transaction");

        BasePage.showProgress(NewCashFreePG.this);

        // The reply string is passed to a ChargesResponseListener built with this activity.
        LogHelper.addBodyAndTag(requestBody,
                AndroidNetworking.post("https://www.merchantpay.example/mRechargeWSA/Otherservice.asmx")
                        .setContentType("application/soap+xml"), "CFPG_Transaction")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new ChargesResponseListener(NewCashFreePG.this));
    }

    /**
     * Reports a payment result to the server as CFPGTRNU. REQ carries requestJson as raw JSON
     * text, REC carries the escaped status message and ORDID carries the escaped order id. The
     * reply goes to ResponseDispatcher with code 26, and no progress indicator is shown for this
     * call.
     */
    public final void sendTransactionUpdate(String cfMsg, String orderId) {

        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CFPGTRNU</REQTYPE><MOBILENO>");
        androidx.browser.trusted.a.A(builder, okhttp3.internal.platform.d.e_2, "</MOBILENO><SMSPWD>");
        androidx.browser.trusted.a.A(builder, okhttp3.internal.platform.d.h, "</SMSPWD><REQ>");
        String requestBody = BasePage.buildSoapEnvelope(builder.append(requestJson.toString()).append("</REQ><REC>").append(xmlText(cfMsg)).append("</REC><ORDID>").append(xmlText(orderId)).append("</ORDID></MRREQ>").toString(), "CFPG_TransactionUpdate");

        LogHelper.addBodyAndTag(requestBody,
                AndroidNetworking.post("https://www.merchantpay.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml"), "CFPG_TransactionUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new ResponseDispatcher(this , 26));

    }

    /**
     * Escapes <, >, &, ' and " for XML text, so "5&6" becomes "5&amp;6"; null is returned as null.
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    public String statusText;

    @Override
    public final void onPaymentVerify(String orderID) {

        Log.e("onPaymentVerify", "verifyPayment triggered");
        amountInput.setText("");
        customerMobileInput.setText("");
        paymentModeSpinner.setSelection(0);
        sendTransactionUpdate("Sucess", orderID);
        Toast.makeText(this, "onPaymentVerify", Toast.LENGTH_LONG).show();
        chargeMode = 2;
        lastResponse = "";
        submitTransaction();

    }

    @Override
    public final void onPaymentFailure(CFErrorResponse cfErrorResponse, String s) {
        String tmpStatus = cfErrorResponse.getMessage();

        amountInput.setText("");
        customerMobileInput.setText("");

        paymentModeSpinner.setSelection(0);

        // No update is sent when Cashfree gives no message, but the form is still reset and a new
        // charge request is still sent.
        if(tmpStatus != null){
            sendTransactionUpdate(tmpStatus,s);
        }

        Toast.makeText(this, cfErrorResponse.getMessage(), Toast.LENGTH_LONG).show();
        chargeMode = 2;
        lastResponse = null;
        submitTransaction();
    }


    @Override
    public final void selectCall(int operatorId) {

        submitTransaction();

    }

    @Override
    public final void onClearControl() {
    }
}
