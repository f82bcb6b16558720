/*
 * Add-money screen. It offers a spinner of redirect modes, maps resource payment-mode names to
 * their ids, and hands pay-button clicks to ActionClickListener2. When a launched activity
 * returns, the statusCode field is read from the JSON in its "key_txn_result" extra and sent back
 * with transactionRefId as a PPPGTU request through the PhonePePG_TrnUpdate SOAP method.
 * ResponseDispatcher2 receives the string response.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.RecordBean;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PPPG_CashfreePG extends BaseActivity {

    public EditText amountField;
    public Button payButton;
    public EditText customerMobileField;
    public AlertDialog.Builder alertBuilder;
    public RecyclerView chargesList;
    public HashMap paymentModeCodeMap;
    public static ArrayList paymentModeNames;
    public Spinner paymentModeSpinner;
    public RecordBean requestBean;
    /**
     * The code starts at 3; this class does not change it.
     */
    public short paymentModeCode = 3;
    /**
     * Set from the "PMODE" intent extra in onCreate, defaulting to 0.
     */
    public int selectedPaymentMode = 0; // selected payment mode index

    public String merchantId, merchantSecretKey, orderId, notifyUrl, returnUrl;
    public TextView paymentModeLabel;
    public String transactionRefId;

    public final String[] redirectModes = {
            "-- Select Payment Mode --", "Net Banking", "Debit Card", "Credit Card",
            "Mobile Wallet", "Corporate Credit Card", "Prepaid Card"
    };

    /**
     * Parallel to redirectModes by index: "Corporate Credit Card" at index 5 pairs with 7, and
     * "Prepaid Card" at index 6 pairs with 8.
     */
    public final int[] paymentModeIds = {
            0, // placeholder for "-- Select Payment Mode --"
            1, // Netbanking
            2, // Debit Card
            3, // Credit Card
            4, // Mobile Wallet
            7, // Corporate Credit card
            8
    };

    /**
     * REC carries the status code received from the payment result, and REFID carries
     * transactionRefId, which must be set before this runs. d.h is trimmed but d.e_2 is sent as it
     * is.
     */
    public final void submitTransactionStatus(String txnStatus) {
        String xmlRequest = "<MRREQ><REQTYPE>PPPGTU</REQTYPE><MOBILENO>"
                + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim()
                + "</SMSPWD><REC>" + txnStatus + "</REC><REFID>" + transactionRefId + "</REFID></MRREQ>";

        String fullRequest = BasePage.buildSoapEnvelope(xmlRequest, "PhonePePG_TrnUpdate");

        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post("https://api.recharge-portal.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml");

        // The envelope and the tag pass through LogHelper.addBodyAndTag before priority is set and
        // the request is built.
        LogHelper.addBodyAndTag(fullRequest, requestBuilder, "PhonePePG_TrnUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new com.nornenix.ResponseDispatcher2(this, 29));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK and cancelled results are handled; any other result code does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle resultData = data.getExtras();
                // A missing extras bundle or a missing "key_txn_result" key ends handling
                // silently.
                if (resultData != null) {
                    String result = resultData.getString("key_txn_result");
                    if (result != null) {
                        try {
                            JSONObject resultObj = new JSONObject(result);
                            // getString throws JSONException when statusCode is absent. That case,
                            // like malformed JSON, is only logged, and no update is sent.
                            String txnStatus = resultObj.getString("statusCode");

                            submitTransactionStatus(txnStatus);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("BundleParsing", "Error parsing txnResult JSON");
                        }
                    }
                }
                break;

            case Activity.RESULT_CANCELED:
                // A cancelled result that still carries data is treated like success: its
                // statusCode is forwarded in the same way.
                if (data != null) {
                    Bundle resultDataCanceled = data.getExtras();
                    if (resultDataCanceled != null) {
                        String resultCanceled = resultDataCanceled.getString("key_txn_result");
                        if (resultCanceled != null) {
                            try {
                                JSONObject resultObj = new JSONObject(resultCanceled);
                                String txnStatus = resultObj.getString("statusCode");

                                submitTransactionStatus(txnStatus);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("BundleParsing", "Error parsing txnResult JSON");
                            }
                        }
                    }
                } else {
                    // Without data there is no status to forward, so the user only sees a
                    // cancellation message.
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, "Transaction is cancelled by user.");
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfreepg);
        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.addmoney2));

        // Initialize views
        paymentModeCodeMap = new HashMap();
        alertBuilder = new AlertDialog.Builder(PPPG_CashfreePG.this, com.example.commonutils.R.style.MyAlertDialogTheme);
        amountField = findViewById(R.id.edtamount);
        payButton = findViewById(R.id.buttonpayment);
        customerMobileField = findViewById(R.id.edt_Customermobile);
        chargesList = findViewById(R.id.charges_recycler_view);
        paymentModeSpinner = findViewById(R.id.sp_payment_mode);
        paymentModeLabel = findViewById(R.id.tv_pmode);

        // Retrieve payment mode index passed from intent
        selectedPaymentMode = getIntent().getIntExtra("PMODE", 0);

        // Set up the payment mode spinner
        ArrayAdapter<String> paymentModeAdapter = new ArrayAdapter<>(PPPG_CashfreePG.this, com.norvalia.R.layout.listview_raw, redirectModes);
        paymentModeSpinner.setAdapter(paymentModeAdapter);
        // PMODE 5 selects position 5, "Corporate Credit Card", then hides and disables the spinner
        // and its label so the user cannot change it.
        if (selectedPaymentMode == 5) {
            paymentModeSpinner.setSelection(selectedPaymentMode);
            paymentModeSpinner.setVisibility(View.GONE);
            paymentModeLabel.setVisibility(View.GONE);
            paymentModeSpinner.setEnabled(false);
        }

        // Map payment mode descriptions to their corresponding codes
        String[] paymentModeOptions = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeOption);
        String[] paymentModeIdArray = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeId);
        new ArrayList<>(Arrays.asList(paymentModeOptions));

        // The two resource arrays are paired by index. PaymentModeId must be at least as long as
        // PaymentModeOption, or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paymentModeOptions.length; i++) {
            paymentModeCodeMap.put(paymentModeOptions[i], paymentModeIdArray[i]);
        }


        // Handle button click
        payButton.setOnClickListener(new ActionClickListener2(this, 5));

    }
}
