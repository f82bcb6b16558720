/*
 * Sets up a top-up transfer form with an autocomplete member search, amount, remarks, an SMS PIN
 * and a voucher checkbox, and keeps a details panel invisible at start. Suggestions are built once
 * from searchChildUsers with an empty query and handed to an AutoCompleteAdapter2, and picking one
 * goes to ItemClickHandler index 7. selectCall, from the clearControl interface, picks a wallet
 * label from the inherited selectedWallet and starts a MemberLedgerTask whose reply goes to
 * ResponseHandler index 8. The send button is bound to TopupTransferClickListener index 1 and the
 * back icon to index 0.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

public class TopupTransfer extends BaseActivity implements clearControl {
    public EditText amountField, smsPinField;
    public AlertDialog.Builder successDialog, errorDialog;
    public String searchText;
    public Button button;
    public TextView nameLabel, mobileLabel, balanceLabel, mcodeLabel, outstandingLabel, walletBalanceLabel;
    public EditText remarksField;
    public TextView lbl_sms_pin;

    public AutoCompleteTextView searchField;
    public AutoCompleteAdapter2 suggestionAdapter;
    public ArrayList suggestions = null;
    public LinearLayout layout;
    public String selectedName;
    public String walletName;
    public String selectedCode = "";
    public String remarksText = "";
    public CheckBox voucherCheckBox;

    public boolean detailsLoaded = false;
    public String mCodeNum = "";
    public String selectedMobile = "";
    public double currentBalance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.topuptransfer);
        // Installs the crash handler only when the current default is not already an
        // ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TopupTransfer.this));
        }
        setTitleHideIcon(this.getResources().getString(StringResourceIds.txt_topup));
        ImageView iv = findViewById(ResourceIds.back);
        iv.setOnClickListener(new TopupTransferClickListener(this, 0));

        DatabaseHelper db = new DatabaseHelper(TopupTransfer.this);
        layout = findViewById(ViewIds.topup_layout2);
        lbl_sms_pin = findViewById(ViewIds.lbl_sms_pin);
        // INVISIBLE keeps the panel's space in the layout, unlike GONE, so showing it later does
        // not shift the views around it.
        layout.setVisibility(View.INVISIBLE);

        searchField = findViewById(ViewIds.autoCompleteTextView1);
        searchField.requestFocus();
        suggestions = new ArrayList<>();
        HashMap<String, Integer> valueHashMap = new HashMap<>();

        amountField = findViewById(ViewIds.topup_amnt);
        remarksField = findViewById(ViewIds.voucher_remarks);
        button = findViewById(ViewIds.button);
        smsPinField = findViewById(ViewIds.smspin);
        successDialog = new AlertDialog.Builder((this));
        errorDialog = new AlertDialog.Builder((this));
        nameLabel = findViewById(ViewIds.topup_name);
        mobileLabel = findViewById(ViewIds.topup_mob);
        balanceLabel = findViewById(ViewIds.topup_bal1);
        mcodeLabel = findViewById(ViewIds.topup_mcode);
        outstandingLabel = findViewById(ViewIds.topup_outstanding);
        walletBalanceLabel = findViewById(ViewIds.txt_bal);
        voucherCheckBox = findViewById(ViewIds.generate_voucher);

        // The SMS PIN field and its label are shown together only when d.S is true.
        if (okhttp3.internal.platform.d.S) {
            smsPinField.setVisibility(View.VISIBLE);
            lbl_sms_pin.setVisibility(View.VISIBLE);
        } else {
            smsPinField.setVisibility(View.GONE);
            lbl_sms_pin.setVisibility(View.GONE);
        }

        // The returned list replaces the empty one created above.
        suggestions = searchChildUsers(TopupTransfer.this, "");
         suggestionAdapter = new AutoCompleteAdapter2(TopupTransfer.this, LayoutRes.autocompletetextview_layout, suggestions);
        // With a threshold of 3, suggestions appear only after three characters have been typed.
        searchField.setThreshold(3);
        searchField.setAdapter(suggestionAdapter);
        searchField.setOnItemClickListener(new ItemClickHandler(this, 7));
        button.setOnClickListener(new TopupTransferClickListener(this, 1));
    }

    @Override
    public final void selectCall(int name) {
        String state;
        try {

            Log.d("Selected Wallet", "" + selectedWallet);
            if (selectedWallet == 2) {
                walletName = getResources().getString(StringResourceIds.dmr_bal);
            } else {
                walletName = getResources().getString(StringResourceIds.balance);
            }
            // The same wallet number is passed to MemberLedgerTask as its wallet ID, together with
            // searchText.
            int walletID = selectedWallet;


            if (BasePage.isNetworkConnected(TopupTransfer.this)) {
                // Outstanding balance is fetched for the member code chosen in the search.
                MemberLedgerTask getOutstandingDetail = new MemberLedgerTask(TopupTransfer.this, new ResponseHandler(TopupTransfer.this, 8), searchText, walletID);
                // The reply from fetchMemberOutstanding is handled by ResponseHandler index 8 on
                // this screen.
                getOutstandingDetail.fetchMemberOutstanding();
            } else {
                // Offline, only an error dialog is shown and no request is made.
                state = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, TopupTransfer.this, state);
            }
        } catch (Exception e) {
            // Exceptions, including a failed resource lookup, are printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public final void onClearControl() {
    }
}
