/*
 * Top-up screen. It limits the amount field with a pattern filter, maps payment-mode names from
 * resources to ids, and keeps the selected id in transactionType. A PGP request (PGPaymentProcess)
 * is posted during creation, and MultiResponseHandler receives the response. buildPayUParams
 * assembles PayU payment parameters from this activity's fields. reportFailedTransaction posts a
 * PGTF request with transactionId and a reason. Back returns to HomePage.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.RecordBean;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.pelrelor.merchant.adapter.SpinnerAdapter;
import com.payu.base.models.PayUPaymentParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

public class PayUPGActivity extends BaseActivity {
    /**
     * transactionType stays "1" until the spinner reports a selection.
     */
    public String merchantKey, merchantSalt, productInfo, transactionType = "1", failureUrl, successUrl, transactionId, payUStatus;
    public EditText amountField;
    public Button payNowButton;

    public Spinner paymentModeSpinner;
    public HashMap paymentModeMap;

    public AlertDialog.Builder alertBuilder;
    public RecordBean requestBean;
    public RecyclerView chargesList;
    /**
     * Static list, replaced with a new empty list each time the screen is created.
     */
    public static ArrayList chargeList;

    public long startTime;

    @Override
    public final void onBackPressed() {
        // Back always leads to HomePage with "backpage" set to "home" and finishes this screen,
        // rather than returning to the previous one.
        Intent intent = new Intent(PayUPGActivity.this, HomePage.class);
        intent.addFlags(67108864);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payuonline_topup);
        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.payu));
        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new PayUpgClickListener(this, 0));

        paymentModeMap = new HashMap();
        chargeList = new ArrayList();
        new ArrayList<>();
        new ArrayList<>();
        alertBuilder = new AlertDialog.Builder(PayUPGActivity.this, com.example.commonutils.R.style.MyAlertDialogTheme);
        PayUPGActivity.this.getSharedPreferences("settings", Context.MODE_PRIVATE);
        chargesList = (RecyclerView) findViewById(R.id.list_chargedetails);
        amountField = (EditText) findViewById(R.id.amount_et);
        paymentModeSpinner = (Spinner) findViewById(R.id.sp_paymentmode);
        PatternInputFilter amountFilter = new PatternInputFilter();
        // Matched whole, the pattern accepts up to six digits optionally followed by a dot and at
        // most one digit, or an empty string, or a lone dot. "123456.7", "12." and "." pass;
        // "1234567" and "1.25" do not.
        amountFilter.pattern = Pattern.compile("[0-9]{0,6}+((\\.[0-9]{0,1})?)||(\\.)?");
        amountField.setFilters(new InputFilter[]{amountFilter});
        payNowButton = (Button) findViewById(R.id.pay_now_button);
        // This runs before the spinner listener is attached, so the request carries the default
        // transactionType "1" and whatever text the amount field holds at creation.
        submitPaymentRequest();

        String[] paymentModeOptions = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeOption);
        String[] paymentModeIdArray = getResources().getStringArray(com.example.commonutils.R.array.PaymentModeId);
        ArrayList paymentModesList = new ArrayList(Arrays.asList(paymentModeOptions));


        // The arrays are paired by index, as in the other payment screens. A shorter PaymentModeId
        // array makes this loop throw.
        for (int i = 0; i < paymentModeOptions.length; i++) {
            paymentModeMap.put(paymentModeOptions[i], paymentModeIdArray[i]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, paymentModesList);
        paymentModeSpinner.setAdapter(adapter);

        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is looked up in paymentModeMap. Every spinner item must be a
                // key there, because a missing key returns null and toString then throws.
                transactionType = paymentModeMap.get(paymentModeSpinner.getSelectedItem().toString()).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        payNowButton.setOnClickListener(new PayUpgClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Same menu choice as the report screen: menu_rt when l.M is at least l.N, otherwise
        // menu_signout.
        if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
            inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        } else {
            inflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == com.example.commonutils.R.id.action_signout) {
            BaseActivity.logout(this);
        } else if (id == com.example.commonutils.R.id.action_recharge_status) {
            showRechargeStatus(this);
        }

        return true;
    }

    /**
     * Reads the amount and transactionType at call time. The amount is trimmed before it goes into
     * the AMT tag.
     */
    public final void submitPaymentRequest() {
        String amount = amountField.getText().toString();
        String requestMessage = "<MRREQ><REQTYPE>PGP</REQTYPE><MOBILENO>"
                + okhttp3.internal.platform.d.e_2
                + "</MOBILENO><SMSPWD>"
                + okhttp3.internal.platform.d.h.trim()
                + "</SMSPWD><AMT>" + amount.trim()
                + "</AMT><TYPE>"
                + transactionType
                + "</TYPE></MRREQ>";
        String encryptedRequest = BasePage.buildSoapEnvelope(requestMessage, "PGPaymentProcess");
        // Progress is shown before the request is enqueued.
        BasePage.showProgress(this);


        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post("https://api.recharge-portal.example/mRechargeWSA/Service.asmx")
                .setContentType("application/soap+xml");


        LogHelper.addBodyAndTag(encryptedRequest, requestBuilder, "PGPaymentProcess")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new MultiResponseHandler(this, 1));

    }

    /**
     * Static, so callers pass the activity whose transactionId identifies the failed transaction.
     * Unlike submitPaymentRequest, d.h is not trimmed here.
     */
    public static void reportFailedTransaction(PayUPGActivity activity, String failureReason) {
        String requestMessage = "<MRREQ><REQTYPE>"
                + "PGTF"
                + "</REQTYPE><MOBILENO>"
                + okhttp3.internal.platform.d.e_2
                + "</MOBILENO><SMSPWD>"
                + okhttp3.internal.platform.d.h
                + "</SMSPWD><PGTRNID>"
                + activity.transactionId + "</PGTRNID><STATUSMSG>" + failureReason + "</STATUSMSG></MRREQ>";

        String encryptedRequest = BasePage.buildSoapEnvelope(requestMessage, "PGTransactionFail");

        BasePage.showProgress(activity);

        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post("https://api.recharge-portal.example/mRechargeWSA/Service.asmx")
                .setContentType("application/soap+xml");

        LogHelper.addBodyAndTag(encryptedRequest, requestBuilder, "PGTransactionFail")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new TrnFailResponseListener(activity, 29));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pay button is enabled again each time the screen comes back to the foreground.
        payNowButton.setEnabled(true);
    }

    /**
     * The amount is taken from the field text untrimmed. udf1 and udf2 carry d.t and d.k_2, and
     * udf3 to udf5 are empty strings.
     */
    public static com.payu.base.models.PayUPaymentParams buildPayUParams(PayUPGActivity context) {
        HashMap additionalParams = new HashMap<>();
        additionalParams.put("udf1", okhttp3.internal.platform.d.t);
        additionalParams.put("udf2", okhttp3.internal.platform.d.k_2);
        additionalParams.put("udf3", "");
        additionalParams.put("udf4", "");
        additionalParams.put("udf5", "");

        com.payu.base.models.PayUPaymentParams.Builder builder = new com.payu.base.models.PayUPaymentParams.Builder();
        // The user credential joins merchantKey and d.e_2 with no separator, so "abc" and "123"
        // give "abc123". The production flag is always true.
        builder
                .setAmount(context.amountField.getText().toString())
                .setTransactionId(context.transactionId)
                .setProductInfo(context.productInfo)
                .setEmail(okhttp3.internal.platform.d.F)
                .setPhone(okhttp3.internal.platform.d.e_2)
                .setKey(context.merchantKey)
                .setFirstName(okhttp3.internal.platform.d.l)
                .setUserCredential(context.merchantKey + okhttp3.internal.platform.d.e_2)
                .setSurl(context.successUrl)
                .setFurl(context.failureUrl)
                .setIsProduction(true)
                .setAdditionalParams(additionalParams);

        return builder.build();
    }
}
