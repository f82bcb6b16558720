package com.pelrelor.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvalia.customView.CustomEditText;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

/**
 * Holds the views of layout fn_aeps (the AEPS screen, FNAeps), written by hand in place of the
 * class the data-binding tool generates. Field names follow the view ids.
 */
public final class EpsBinding {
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
    public final LinearLayout llbank;
    public final LinearLayout lltvamtref1;
    public final LinearLayout lltvamtref2;
    public final Button npaepsaddmoneyBtn;
    public final Spinner serviceOption;
    public final Spinner spTrntype;
    public final TextView thousand;
    public final TableRow trbankdetails;
    public final TextView txnaction;
    public final TextView txnbank;
    public final TextView txtFivethousand;
    public final TextView txtThreethousand;
    public final TextView txtTwothousand;

    private EpsBinding(ScrollView rootView) {
        this.rootView = rootView;
        bankList = rootView.findViewById(ViewIds.bankList);
        buttonConfirm = rootView.findViewById(ViewIds.buttonConfirm);
        chkAgentConsent = rootView.findViewById(ViewIds.chkAgentConsent);
        chkCustomerConsent = rootView.findViewById(ViewIds.chkCustomerConsent);
        etMobile = rootView.findViewById(ViewIds.et_mobile);
        etUid = rootView.findViewById(ViewIds.et_uid);
        etWalletamount = rootView.findViewById(ViewIds.et_walletamount);
        fivehundred = rootView.findViewById(ViewIds.fivehundred);
        hundred = rootView.findViewById(ViewIds.hundred);
        llbank = rootView.findViewById(ViewIds.llbank);
        lltvamtref1 = rootView.findViewById(ViewIds.lltvamtref1);
        lltvamtref2 = rootView.findViewById(ViewIds.lltvamtref2);
        npaepsaddmoneyBtn = rootView.findViewById(ViewIds.npaepsaddmoney_btn);
        serviceOption = rootView.findViewById(ViewIds.serviceOption);
        spTrntype = rootView.findViewById(ViewIds.sp_trntype);
        thousand = rootView.findViewById(ViewIds.thousand);
        trbankdetails = rootView.findViewById(ViewIds.trbankdetails);
        txnaction = rootView.findViewById(ViewIds.txnaction);
        txnbank = rootView.findViewById(ViewIds.txnbank);
        txtFivethousand = rootView.findViewById(ViewIds.txt_fivethousand);
        txtThreethousand = rootView.findViewById(ViewIds.txt_threethousand);
        txtTwothousand = rootView.findViewById(ViewIds.txt_twothousand);
    }

    public static EpsBinding inflate(LayoutInflater inflater) {
        return new EpsBinding((ScrollView) inflater.inflate(LayoutRes.fn_aeps, null, false));
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
