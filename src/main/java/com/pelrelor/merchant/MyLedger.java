/*
 * Ledger search screen: the user picks from and to dates and a wallet, and loadLedger sends a
 * GetMemberLedger SOAP request through the Volley queue. The back icon, both date labels and the
 * submit button go to MyLedgerClickListener with codes 0 to 3. The static date parts, date views
 * and ledgerList are shared state. MyLedgerReport reads MyLedger.ledgerList to fill its list, so
 * the report shows whatever this list holds when it opens.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.RechargeRequest;
import com.nornenix.DialogButtonListener;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ApiResponseHandler;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.util.ArrayList;
import java.util.Calendar;

public class MyLedger extends BaseActivity {

    public static TextView fromDateView;
    public static TextView toDateView;
    public Button submitButton;
    public static ArrayList ledgerList;
    public static int fromYear, fromMonth, fromDay;
    public String fromDate;
    public String toDate;

    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;

    public Calendar calendar12;

    /**
     * Replaces the inherited wallet picker with a themed dialog that cannot be cancelled, so the
     * user must tap OK or Cancel. The row checked at first follows selectedWallet; with
     * selectedWallet 1, row 0 is checked.
     */
    @Override
    public final void showWalletDialog(final Context context, final CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.example.commonutils.R.style.MyAlertDialogTheme);
        // setSingleChoiceItems is called twice, and the second listener replaces the first;
        // selectedWallet - 1 turns the 1-based wallet type into a 0-based index.
        builder.setTitle("\uD83D\uDCBC Select Wallet")
                .setCancelable(false)
                .setSingleChoiceItems(items, selectedWallet - 1, new DialogButtonListener(8))
                .setPositiveButton("✅ OK", new com.canhub.cropper.q(this, 8))
                .setNegativeButton("❌ Cancel", new DialogButtonListener(9))
                .setSingleChoiceItems(items, selectedWallet - 1, new DialogChoiceClickListener(2));
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Button colours are set only after create() and show(), because getButton has no buttons
        // to return before the dialog is built.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, com.example.commonutils.R.color.colorPrimaryApp));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, com.example.commonutils.R.color.colorAccentApp));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger);

        //Crash report
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MyLedger.this));
        }

        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.lbl_myledger));

        (findViewById(com.norvalia.R.id.back)).setOnClickListener(new MyLedgerClickListener(this , 0));


        getIntent().getStringExtra("backpage");

        // Each launch resets the wallet to type 1, which is the first row of the wallet dialog.
        selectedWallet = 1;

        fromDateView = findViewById(R.id.setTrnFromdate);
        toDateView = findViewById(R.id.setTrnTodate);
        submitButton = findViewById(R.id.btn_ledgerSubmit);

        RecyclerView reportRecycler = findViewById(R.id.listTrnReport);

        calendar12 = Calendar.getInstance();
        currentYear = calendar12.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; January is stored as 1.
        currentMonth = calendar12.get(Calendar.MONTH) + 1;
        currentDay = calendar12.get(Calendar.DAY_OF_MONTH);

        // The from-date parts start at today's year, month and day.
        fromYear = currentYear;
        fromMonth = currentMonth;
        fromDay = currentDay;

        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());

        fromDateView.setOnClickListener(new MyLedgerClickListener(this , 1));

        toDateView.setOnClickListener(new MyLedgerClickListener(this , 2));

        submitButton.setOnClickListener(new MyLedgerClickListener(this , 3));

    }

    /**
     * Sends one page of the ledger. The page number, fromDate and toDate go into a GetMemberLedger
     * envelope, and the response and error go to ApiResponseHandler and AgentBankListCallback,
     * selected by codes 28 and 27. A progress indicator is shown before sending; MyLedgerReport
     * closes it through BasePage.dismissProgress in onPause.
     */
    public final void loadLedger(int page) {
        try {
            BasePage.showProgress(this);

            String requestBody = BasePage.buildSoapEnvelope(kotlin.jvm.a.D(page,fromDate,toDate,""), "GetMemberLedger");

           ApiResponseHandler loadLdrListener = new ApiResponseHandler(this , 28);

           AgentBankListCallback loadLdrError = new AgentBankListCallback(this , 27);

            RechargeRequest postRequest = new RechargeRequest(
                    8, loadLdrError, loadLdrListener, requestBody);

            // The request waits up to 60000 ms (60 seconds) before timing out and uses Volley's
            // default retry count and backoff multiplier.
            postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(postRequest, "MyLedger_Req");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
