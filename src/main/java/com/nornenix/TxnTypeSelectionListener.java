/*
 * Reacts to two spinners on the NPAeps screen, chosen by classId. Variant 0 shows the
 * npserviceOption spinner and the default capture caption for row 0, and for any other row hides
 * the spinner and switches to the face caption. Other variants switch the screen between cash
 * withdrawal, balance enquiry and mini statement. Each mode sets the txnaction caption and
 * sessionToken, shows or hides the amount field and its rows, drops both captured customer strings
 * and resets the capture button's background. Which row means which mode depends on the
 * initialStep and secondStep fields of NPAeps, with row 0 fixed as cash withdrawal.
 */
package com.nornenix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.customEditTextView.NPCustomEditText;

public final class TxnTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int classId;
    /**
     * Screen whose views and fields every branch reads and writes; set once in the constructor.
     */
    public final NPAeps aeps;

    public TxnTypeSelectionListener(NPAeps nPAeps, int i) {
        this.classId = i;
        this.aeps = nPAeps;
    }

    // Unused per-variant handlers.
    private final void onNothingSelectedServiceOption(AdapterView adapterView) {}

    private final void onNothingSelectedTxnType(AdapterView adapterView) {}

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        NPAeps nPAeps = this.aeps;
        switch (this.classId) {
            case 0:
                // The 0 and 8 passed to setVisibility are View.VISIBLE and View.GONE.
                if (i == 0) {
                    ((Spinner) nPAeps.findCachedViewById(ViewIdResources.npserviceOption)).setVisibility(0);
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.buttoncustcap)).setText(nPAeps.getResources().getString(StringIds.npbtn_cust));
                } else {
                    ((Spinner) nPAeps.findCachedViewById(ViewIdResources.npserviceOption)).setVisibility(8);
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.buttoncustcap)).setText(nPAeps.getResources().getString(StringIds.npbtn_cust_face));
                }
                return;
            default:
                // The row 0 test runs first, so if initialStep or secondStep were 0 that row would
                // still get the withdrawal setup, and if the two fields were equal, balance
                // enquiry would win.
                if (i == 0) {
                    int i2 = NPAeps.DEFAULT_FLAG;
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.txnaction)).setText("Cash Withdraw");
                    // Withdrawal is the one mode that shows the amount field and both amount rows.
                    nPAeps.walletAmount.setVisibility(0);
                    ((TableRow) nPAeps.findCachedViewById(ViewIdResources.trbankdetails)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).setVisibility(0);
                    // sessionToken records the chosen mode as text: "2" for withdrawal, "3" for
                    // balance enquiry, "4" for mini statement.
                    nPAeps.sessionToken = "2";
                    // Both captured customer strings are emptied on each of these mode changes, so
                    // data captured under one mode is not kept for the next.
                    nPAeps.customerPidData = "";
                    nPAeps.secondCustomerPidData = "";
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.buttoncustcap))
                            .setBackground(ContextCompat.getDrawable(nPAeps, DrawableIds.np_edittext_background));
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.lltvamtref1)).setVisibility(0);
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.lltvamtref2)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).requestFocus();
                } else if (i == nPAeps.initialStep) {
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.txnaction)).setText("Balance Enquiry");
                    // Balance enquiry hides the amount field and its rows but keeps the bank row
                    // and bank list visible.
                    nPAeps.walletAmount.setVisibility(8);
                    ((TableRow) nPAeps.findCachedViewById(ViewIdResources.trbankdetails)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).setVisibility(0);
                    nPAeps.sessionToken = "3";
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.lltvamtref1)).setVisibility(8);
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.lltvamtref2)).setVisibility(8);
                    nPAeps.customerPidData = "";
                    nPAeps.secondCustomerPidData = "";
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.buttoncustcap))
                            .setBackground(ContextCompat.getDrawable(nPAeps, DrawableIds.np_edittext_background));
                    // The amount is also emptied, so the hidden field holds no earlier value if
                    // withdrawal is chosen again.
                    nPAeps.walletAmount.setText("");
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).requestFocus();
                } else if (i == nPAeps.secondStep) {
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.txnaction)).setText("Mini Statement");
                    // Mini statement sets up the screen as balance enquiry does, differing only in
                    // caption and sessionToken.
                    nPAeps.walletAmount.setVisibility(8);
                    ((TableRow) nPAeps.findCachedViewById(ViewIdResources.trbankdetails)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).setVisibility(0);
                    nPAeps.sessionToken = "4";
                    nPAeps.customerPidData = "";
                    nPAeps.secondCustomerPidData = "";
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.buttoncustcap))
                            .setBackground(ContextCompat.getDrawable(nPAeps, DrawableIds.np_edittext_background));
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.lltvamtref1)).setVisibility(8);
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.lltvamtref2)).setVisibility(8);
                    nPAeps.walletAmount.setText("");
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).requestFocus();
                } else if (i == 0) {
                    nPAeps.sessionToken = "2";
                    nPAeps.walletAmount.setText("");
                    ((Spinner) nPAeps.findCachedViewById(ViewIdResources.sp_trntype)).setSelection(0);
                    ((Button) nPAeps.findCachedViewById(ViewIdResources.npaepsaddmoney_btn)).setVisibility(0);
                    ((Button) nPAeps.findCachedViewById(ViewIdResources.buttonConfirm)).setVisibility(8);
                    ((NPCustomEditText) nPAeps.findCachedViewById(ViewIdResources.npet_uid)).setText("");
                    ((NPCustomEditText) nPAeps.findCachedViewById(ViewIdResources.npet_mobile)).setText("");
                    ((AutoCompleteTextView) nPAeps.findCachedViewById(ViewIdResources.bankList)).setText("");
                    nPAeps.pendingData = "";
                    nPAeps.appId = 0L;
                    nPAeps.requestCount = 0;
                    nPAeps.customerPidData = "";
                    nPAeps.secondCustomerPidData = "";
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.buttoncustcap))
                            .setBackground(ContextCompat.getDrawable(nPAeps, DrawableIds.np_edittext_background));
                    ((NPCustomEditText) nPAeps.findCachedViewById(ViewIdResources.npet_mobile)).setText("");
                    ((Spinner) nPAeps.findCachedViewById(ViewIdResources.npserviceOption)).setSelection(0);
                    ((LinearLayout) nPAeps.findCachedViewById(ViewIdResources.llbank)).setVisibility(8);
                    ((NPCustomEditText) nPAeps.findCachedViewById(ViewIdResources.npet_uid)).requestFocus();
                }
                // A row that matches none of the tested positions leaves the screen unchanged.
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // No action when the selection is cleared; the last mode's settings stay in place.
        int i = this.classId;
    }
}
