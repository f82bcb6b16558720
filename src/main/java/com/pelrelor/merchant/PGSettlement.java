/*
 * Settlement screen. It shows an available amount cut from the text after "|" in d.i_3, lets the
 * user choose wallet or bank as the target, and fills a payment-mode spinner from the pgpaymentmod
 * resource array. On creation it shows progress and posts a GetBankList SOAP request, and
 * AgentBankListCallback receives the string response. Bank spinner choices go to
 * SpinnerSelectionListener. Touch listeners keep the wallet and bank radio buttons mutually
 * exclusive and hide or show the bank spinner. The self-bank view and the submit button both use
 * PGSettlementClickListener, told apart only by its second argument.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PGSettlement extends BaseActivity {
    public EditText amountField, settlementAmountField, remarksField, accountNumberField;
    public Spinner bankSpinner, paymentModeSpinner;
    public Button submitButton;
    public RadioButton walletRadio, bankRadio;
    public LinearLayout bankLayout;
    public int selectedWalletIndex = 0;
    public int selectedBankIndex = 0;
    public TextView selfBankView;
    public ArrayList dataList;
    /**
     * Both are filled once in onCreate from pgpaymentmod. The list gives the spinner its order,
     * and the map takes each name to its index as a string, so the third entry maps to "2".
     */
    public final ArrayList paymentModeList = new ArrayList<>();
    public final HashMap paymentModeIndexMap = new HashMap<>();
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Builds an info dialog titled with the app name. The message view is left blank and the text
     * goes in the detail view. Yes runs the callback; No gets a DialogButtonClickListener.
     */
    public final void showInfoDialog(Context context, String str, com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback callback) {
        com.norvalia.awesomedialoglibrary.InfoDialogHolder dialog = new com.norvalia.awesomedialoglibrary.InfoDialogHolder(context);
        int i = com.example.commonutils.R.string.app_name;
        // The title text is resolved through the context of the dialog's own view, not through
        // this activity; the button labels below use this activity's getString.
        String string = ((View) dialog.view).getContext().getString(i);
        TextView textView = (TextView) dialog.titleView;
        if (textView != null) {
            textView.setText(string);
        }
        TextView textView2 = (TextView) dialog.messageView;
        if (textView2 != null) {
            textView2.setText("");
        }
        View textView3 = (TextView) dialog.messageView2;
        if (textView3 != null) {
            textView3.setVisibility(0);
            ((TextView) dialog.messageView2).setText(str);
        }
        dialog.setCircleColor(com.example.commonutils.R.color.dialogInfoBackgroundColor);
        dialog.setIconDrawable(com.example.commonutils.R.drawable.ic_dialog_info, com.example.commonutils.R.color.white);
        ((AlertDialog) dialog.dialog).setCancelable(true);
        dialog.setYesText(getString(com.example.commonutils.R.string.dialog_yes_button));
        dialog.setYesBackground();
        dialog.setYesTextColor();
        String string2 = getString(com.example.commonutils.R.string.dialog_no_button);
        Button button = (Button) dialog.noButton;
        if (button != null) {
            button.setText(string2);
        }
        dialog.setNoButtonBackground();
        dialog.styleNoButton();
        dialog.setYesClickListener(callback);
        button.setOnClickListener(new com.norvalia.awesomedialoglibrary.DialogButtonClickListener(dialog, null, 1));
        ((AlertDialog) dialog.dialog).show();
    }

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.aeps_settlement);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A handler is installed only when the current default is not already an ExceptionHandler,
        // so re-creating the screen does not replace one installed earlier.
        if (!(handler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }


        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.pgsettelment));
        getIntent().getStringExtra("returnPage");
        amountField = (EditText) findViewById(R.id.avamount);
        settlementAmountField = (EditText) findViewById(R.id.samount);
        remarksField = (EditText) findViewById(R.id.remarks);
        accountNumberField = (EditText) findViewById(R.id.acno);
        walletRadio = findViewById(R.id.rd_wallet);
        bankRadio = findViewById(R.id.rd_bank);
        bankSpinner = (Spinner) findViewById(R.id.bankOption);
        bankLayout = (LinearLayout) findViewById(R.id.bankLayout);
        paymentModeSpinner = (Spinner) findViewById(R.id.paymentmode);
        submitButton = (Button) findViewById(R.id.buttonSubmit);
        selfBankView = (TextView) findViewById(R.id.selfbank);
        // The bank layout is always shown. The radio checked in the layout then decides whether
        // the bank spinner is hidden. If neither radio is checked, the spinner keeps its layout
        // visibility.
        bankLayout.setVisibility(View.VISIBLE);
        if(bankRadio.isChecked())
        {
            bankRadio.setChecked(true);
            bankRadio.setSelected(true);
            walletRadio.setSelected(false);
            walletRadio.setChecked(false);
        }
        if(walletRadio.isChecked())
        {
            bankSpinner.setVisibility(View.GONE);
            walletRadio.setChecked(true);
            walletRadio.setSelected(true);
            bankRadio.setSelected(false);
            bankRadio.setChecked(false);
        }
        // Returning true consumes every touch event (down, move, up), so the RadioButton's own
        // toggling never runs. Both buttons are set by hand here to keep exactly one checked, and
        // the bank spinner is hidden for wallet.
        walletRadio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bankSpinner.setVisibility(View.GONE);
                walletRadio.setChecked(true);
                walletRadio.setSelected(true);
                bankRadio.setSelected(false);
                bankRadio.setChecked(false);
                return true;
            }
        });
        // Mirror of the wallet listener: it checks bank, unchecks wallet and shows the bank
        // spinner again.
        bankRadio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bankSpinner.setVisibility(View.VISIBLE);
                bankRadio.setChecked(true);
                bankRadio.setSelected(true);
                walletRadio.setSelected(false);
                walletRadio.setChecked(false);
                return true;
            }
        });
        selfBankView.setOnClickListener(new PGSettlementClickListener(this, 0));

        // The available amount is the part after the "|" separator
        amountField.setText(okhttp3.internal.platform.d.i_3.substring(okhttp3.internal.platform.d.i_3.indexOf("|") + 1));
        // With no "|" in the source text, indexOf gives -1 and substring(0) shows the whole
        // string; for "x|500" it shows "500". Disabling the field keeps the user from editing the
        // shown amount.
        amountField.setEnabled(false);

        // Bank spinner selections go to SpinnerSelectionListener with this activity and the
        // argument 8.
        bankSpinner.setOnItemSelectedListener(new com.norvalia.SpinnerSelectionListener(this, 8));
        try {
            // Progress is shown before the request starts. Only exceptions thrown while the
            // request is built or enqueued reach the catch below; the response itself is handled
            // by the callback.
            BasePage.showProgress(PGSettlement.this);
            // TYPE 15 is sent with the trimmed values of d.e_2 and d.h in the MOBILENO and SMSPWD
            // tags, and the result is wrapped as a GetBankList SOAP envelope.
            String reqText = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><TYPE>15</TYPE></MRREQ>";
            String concat = BasePage.buildSoapEnvelope(reqText, "GetBankList");
            AndroidNetworking.post("https://api.recharge-portal.example/mRechargeWSA/Service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(concat.getBytes())
                    .setTag("GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new com.nornenix.AgentBankListCallback(this, 29));

        } catch (Exception ex) {
            // The failure is only printed; the screen stays open and the bank spinner is left
            // unfilled.
            ex.printStackTrace();
        }

        String[] paymentModes = getResources().getStringArray(com.example.commonutils.R.array.pgpaymentmod);
        // If the array holds a name twice, the list keeps both entries but the map keeps only the
        // later index, so both spinner rows resolve to that index.
        for (int i = 0; i < paymentModes.length; i++) {
            paymentModeIndexMap.put(paymentModes[i], String.valueOf(i));
            paymentModeList.add(paymentModes[i]);
        }

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, R.id.desc, paymentModeList);
        paymentModeSpinner.setAdapter(spinnerAdapter);

        // Shares the listener class used by the self-bank view; the argument 1 here versus 0 there
        // is the only difference.
        submitButton.setOnClickListener(new PGSettlementClickListener(this, 1));
    }

}
