package com.pelrelor.merchant.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvalia.customView.CustomEditText;

/**
 * Holds the views of layout fn_aadharpay (the Aadhaar Pay screen, FNAadharPay), written by hand in
 * place of the class the data-binding tool generates. FNAadharPay looks the views up itself and
 * passes them in. Field names follow the view ids.
 */
public final class AadharPayBinding {
    private final ScrollView rootView;
    public final AutoCompleteTextView bankList;
    public final Button buttonConfirm;
    public final AppCompatCheckBox chkAgentConsent;
    public final AppCompatCheckBox chkCustomerConsent;
    public final CustomEditText etMobile;
    public final CustomEditText etUid;
    public final CustomEditText etWalletamount;
    public final TextView fivehundred;
    public final TextView hundred;
    public final LinearLayout lltvamtref1;
    public final LinearLayout lltvamtref2;
    public final Button npaepsaddmoneyBtn;
    public final Spinner serviceOption;
    public final TextView thousand;
    public final TextView txnaction;
    public final TextView txnbank;
    public final TextView txtFivethousand;
    public final TextView txtThreethousand;
    public final TextView txtTwothousand;

    public AadharPayBinding(ScrollView rootView, AutoCompleteTextView bankList, Button buttonConfirm,
            AppCompatCheckBox chkAgentConsent, AppCompatCheckBox chkCustomerConsent, CustomEditText etMobile,
            CustomEditText etUid, CustomEditText etWalletamount, TextView fivehundred, TextView hundred,
            LinearLayout lltvamtref1, LinearLayout lltvamtref2, Button npaepsaddmoneyBtn, Spinner serviceOption,
            TextView thousand, TextView txnaction, TextView txnbank, TextView txtFivethousand,
            TextView txtThreethousand, TextView txtTwothousand) {
        this.rootView = rootView;
        this.bankList = bankList;
        this.buttonConfirm = buttonConfirm;
        this.chkAgentConsent = chkAgentConsent;
        this.chkCustomerConsent = chkCustomerConsent;
        this.etMobile = etMobile;
        this.etUid = etUid;
        this.etWalletamount = etWalletamount;
        this.fivehundred = fivehundred;
        this.hundred = hundred;
        this.lltvamtref1 = lltvamtref1;
        this.lltvamtref2 = lltvamtref2;
        this.npaepsaddmoneyBtn = npaepsaddmoneyBtn;
        this.serviceOption = serviceOption;
        this.thousand = thousand;
        this.txnaction = txnaction;
        this.txnbank = txnbank;
        this.txtFivethousand = txtFivethousand;
        this.txtThreethousand = txtThreethousand;
        this.txtTwothousand = txtTwothousand;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
