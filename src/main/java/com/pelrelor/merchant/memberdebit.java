/*
 * Sets up a screen with an autocomplete mobile field, amount and reason inputs, an optional SMS
 * PIN input and a member details panel. onCreate binds the views and keeps the panel invisible. It
 * fills the suggestions from searchChildUsers and routes suggestion picks to ItemClickHandler with
 * code 10 and the button to ClickHandler with code 1. selectCall uses the static selectedWallet,
 * which DialogChoiceClickListener sets from a dialog choice, to pick the balance label. It then
 * starts a MemberLedgerTask for pendingValue, whose reply goes to MultiResponseHandler with code
 * 11.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ResourceIds;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;

public class memberdebit extends com.pelrelor.merchant.BaseActivity implements clearControl {
    public AlertDialog.Builder alertDialogBuilder;
    public AlertDialog.Builder alertDialogBuilder2;
    public EditText amountInput;
    public String pendingAmountText;
    public String pendingText;
    public ArrayList suggestions = null;
    public AutoCompleteAdapter2 suggestionAdapter;
    public EditText reasonInput;
    public TextView balanceTextView;
    public TextView mcodeView;
    public Button sendButton;
    public LinearLayout topupLayout;
    public TextView mobileView, nameView, balanceView, outstandingView;
    public AutoCompleteTextView mobileInput;
    public EditText smsPinInput;
    public double pendingAmount;
    public String balanceLabel, pendingValue = "";
    public TextView smsPinLabel;
    public boolean pendingFlag = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the slide animation used while this screen opens.
        overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.memberdebit);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen does not replace it again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.txt_mdebit));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ClickHandler(this, 0));
        this.topupLayout = (LinearLayout) findViewById(ViewIds.topup_layout2);
        // 4 is View.INVISIBLE, so the panel keeps its space while hidden.
        this.topupLayout.setVisibility(4);
        this.sendButton = (Button) findViewById(ViewIds.button);
        this.mobileInput = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView1);
        this.smsPinInput = (EditText) findViewById(ViewIds.smspin);
        EditText amountInput = (EditText) findViewById(ViewIds.topup_amnt);
        this.amountInput = amountInput;
        this.reasonInput = (EditText) findViewById(ViewIds.reason);
        this.suggestions = new ArrayList();
        new DatabaseHelper(this);
        this.nameView = (TextView) findViewById(ViewIds.topup_name);
        this.mobileView = (TextView) findViewById(ViewIds.topup_mob);
        this.balanceView = (TextView) findViewById(ViewIds.topup_bal1);
        this.outstandingView = (TextView) findViewById(ViewIds.topup_outstanding);
        this.mcodeView = (TextView) findViewById(ViewIds.topup_mcode);
        this.balanceTextView = (TextView) findViewById(ViewIds.txt_bal);
        this.smsPinLabel = (TextView) findViewById(ViewIds.lbl_sms_pin);
        this.mobileInput.requestFocus();
        this.alertDialogBuilder = new AlertDialog.Builder(this, StyleIds.MyAlertDialogTheme);
        this.alertDialogBuilder2 = new AlertDialog.Builder(this, StyleIds.MyAlertDialogTheme);
        // 0 is View.VISIBLE and 8 is View.GONE; the SMS PIN field and its label appear only when S
        // is true, and otherwise take no space.
        if (okhttp3.internal.platform.d.S) {
            this.smsPinInput.setVisibility(0);
            this.smsPinLabel.setVisibility(0);
        } else {
            this.smsPinInput.setVisibility(8);
            this.smsPinLabel.setVisibility(8);
        }
        // searchChildUsers with an empty string supplies the list the adapter starts with.
        this.suggestions = searchChildUsers(this, "");
        AutoCompleteAdapter2 autoCompleteAdapter2 = new AutoCompleteAdapter2(this, LayoutRes.autocompletetextview_layout, this.suggestions);
        this.suggestionAdapter = autoCompleteAdapter2;
        // Suggestions appear only after three characters are typed.
        this.mobileInput.setThreshold(3);
        this.mobileInput.setAdapter(autoCompleteAdapter2);
        this.mobileInput.setOnItemClickListener(new ItemClickHandler(this, 10));
        this.sendButton.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public final void onClearControl() {
    }

    @Override
    public final void selectCall(int strType) {
        try {
            // Wallet 2 uses the DMR balance label, and every other value uses the general balance
            // label.
            if (selectedWallet == 2) {
                this.balanceLabel = getResources().getString(StringResourceIds.dmr_bal);
            } else {
                this.balanceLabel = getResources().getString(StringResourceIds.balance);
            }

            int walletType = selectedWallet;
            // Without a connection, an error dialog is shown and no task starts.
            if (BasePage.isNetworkConnected(this)) {
                MemberLedgerTask memberLedgerTask = new MemberLedgerTask(this, new MultiResponseHandler(this, 11), pendingValue, walletType);
                // The task runs with pendingValue as set before this call, so a member must
                // already be chosen for a meaningful result.
                memberLedgerTask.fetchMemberOutstanding();
            } else {
                String msg = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, msg);
            }
        } catch (Exception ex) {
            // Resource or task failures are only printed.
            ex.printStackTrace();
        }
    }
}
