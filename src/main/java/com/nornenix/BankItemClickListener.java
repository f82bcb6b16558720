/*
 * Handles a tap on an entry in a bank drop-down. It copies the picked bank's code and name into
 * one of four payment screens and shows the name in that screen's bankList and txnbank views. The
 * actionId given to the constructor picks the screen: 0 for NPAdharpay, 1 for NPAeps, 2 for
 * FNAadharPay and any other value for FNAeps. The activity passed in must be an instance of that
 * class, or the cast throws ClassCastException on the first tap. When the adapter is empty, or the
 * picked entry has no name, both views are blanked and the screen's stored bank fields are left as
 * they were.
 */
package com.nornenix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.BeansLib.SearchItem;
import com.pelrelor.merchant.FNAadharPay;
import com.pelrelor.merchant.FNAeps;
import com.pelrelor.merchant.databinding.AadharPayBinding;
import com.pelrelor.merchant.databinding.EpsBinding;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Fixed at construction. It chooses which activity cast, adapter and fields onItemClick uses
     * for every tap handled by this listener.
     */
    public final int actionId;

    /**
     * The screen whose adapter is read and whose fields and views are written. Its runtime class
     * must match actionId.
     */
    public final AppCompatActivity activity;

    public BankItemClickListener(AppCompatActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View item, int position, long id) {
        // Cases 0 and 1 read SearchItem entries from the adapter's public items list. Case 2 and
        // default read SelfBankItem entries through getCount and getItem. In each case, position
        // must index the data that adapter holds at the moment of the tap.
        switch (actionId) {
            case 0:
                NPAdharpay kt = (NPAdharpay) activity;
                // The size check only guards against an empty list. A non-empty list is indexed
                // with position as given, with no further range check.
                if (kt.bankAdapter.items.size() > 0) {
                    SearchItem selectBank = kt.bankAdapter.items.get(position);
                    // A null text means the entry has no bank name. The views are blanked, but
                    // lastRequestId and bankName keep any earlier selection.
                    if (selectBank.text != null) {
                        // The bank's IIN (amount) becomes lastRequestId, which is sent as BIN in the
                        // AEPS payload.
                        kt.lastRequestId = selectBank.amount;
                        // PaymentDialogCallback sends bankName as BNM, so this value must stay in
                        // step with the text shown in the two views.
                        kt.bankName = selectBank.text;
                        ((AutoCompleteTextView) kt.findViewCached(ViewIdResources.bankList)).setText(kt.bankName);
                        ((TextView) kt.findViewCached(ViewIdResources.txnbank)).setText(kt.bankName);
                    } else {
                        ((AutoCompleteTextView) kt.findViewCached(ViewIdResources.bankList)).setText("");
                        ((TextView) kt.findViewCached(ViewIdResources.txnbank)).setText("");
                    }
                } else {
                    ((AutoCompleteTextView) kt.findViewCached(ViewIdResources.bankList)).setText("");
                    ((TextView) kt.findViewCached(ViewIdResources.txnbank)).setText("");
                }
                break;
            case 1:
                NPAeps npAeps = (NPAeps) activity;
                if (npAeps.bankAdapter.items.size() > 0) {
                    SearchItem selectBank = npAeps.bankAdapter.items.get(position);
                    if (selectBank.text != null) {
                        // On NPAeps the bank code goes into appId and the name into pendingData.
                        // pendingData then fills both views.
                        npAeps.appId = selectBank.amount;
                        npAeps.pendingData = selectBank.text;
                        ((AutoCompleteTextView) npAeps.findCachedViewById(ViewIdResources.bankList)).setText(npAeps.pendingData);
                        ((TextView) npAeps.findCachedViewById(ViewIdResources.txnbank)).setText(npAeps.pendingData);
                    } else {
                        ((AutoCompleteTextView) npAeps.findCachedViewById(ViewIdResources.bankList)).setText("");
                        ((TextView) npAeps.findCachedViewById(ViewIdResources.txnbank)).setText("");
                    }
                } else {
                    ((AutoCompleteTextView) npAeps.findCachedViewById(ViewIdResources.bankList)).setText("");
                    ((TextView) npAeps.findCachedViewById(ViewIdResources.txnbank)).setText("");
                }
                break;
            case 2:
                FNAadharPay fnAadharPay = (FNAadharPay) activity;
                AadharPayBinding binding;
                if (fnAadharPay.bankAdapter.getCount() > 0) {
                    com.norvalia.BeansLib.SelfBankItem person = fnAadharPay.bankAdapter.getItem(position);
                    // A null bankName takes the same path as a null SearchItem text in the cases
                    // above: views cleared, startTime and bankName untouched.
                    if (person.bankName != null) {
                        // The bank's IIN is stored in the FNAadharPay startTime field, which goes out as BIIN.
                        fnAadharPay.startTime = person.iin;
                        fnAadharPay.bankName = person.bankName;
                        // binding is read again before each view update. A null binding stays null
                        // through the conditional, so the setText call after it would throw
                        // NullPointerException. binding must therefore be set before the first
                        // tap.
                        binding = fnAadharPay.binding;
                        (binding == null ? null : binding).bankList.setText(fnAadharPay.bankName);

                        binding = fnAadharPay.binding;
                        (binding == null ? null : binding).txnbank.setText(fnAadharPay.bankName);
                    } else {
                        binding = fnAadharPay.binding;
                        (binding == null ? null : binding).bankList.setText("");

                        binding = fnAadharPay.binding;
                        (binding == null ? null : binding).txnbank.setText("");
                    }
                } else {
                    binding = fnAadharPay.binding;
                    (binding == null ? null : binding).bankList.setText("");
                    binding = fnAadharPay.binding;
                    (binding == null ? null : binding).txnbank.setText("");
                }
                break;
            default:
                FNAeps fnEps = (FNAeps) activity;
                EpsBinding binding2;
                if (fnEps.bankAdapter.getCount() > 0) {
                    com.norvalia.BeansLib.SelfBankItem person = fnEps.bankAdapter.getItem(position);
                    if (person.bankName != null) {
                        // Unlike case 2, which stores the entry's iin, FNAeps stores the entry's
                        // bankId, and it stores it in clientId.
                        fnEps.clientId = person.bankId;
                        fnEps.bankName = person.bankName;
                        binding2 = fnEps.binding;
                        (binding2 == null ? null : binding2).bankList.setText(fnEps.bankName);

                        binding2 = fnEps.binding;
                        (binding2 == null ? null : binding2).txnbank.setText(fnEps.bankName);
                    } else {
                        binding2 = fnEps.binding;
                        (binding2 == null ? null : binding2).bankList.setText("");

                        binding2 = fnEps.binding;
                        (binding2 == null ? null : binding2).txnbank.setText("");
                    }
                } else {
                    binding2 = fnEps.binding;
                    (binding2 == null ? null : binding2).bankList.setText("");
                    binding2 = fnEps.binding;
                    (binding2 == null ? null : binding2).txnbank.setText("");
                }
                break;
        }
    }
}
