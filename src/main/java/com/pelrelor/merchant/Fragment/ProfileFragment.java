/*
 * Shows a member profile: onCreateView inflates the layout, finds each TextView and the two
 * buttons, copies fifteen values from static fields of d into String fields, then writes each to
 * its TextView with "N/A" in place of an empty value. The footer shows a version string instead,
 * and the buttons get ProfileNavClickListener instances for profile editing and KYC upload. Values
 * are read once per view creation, so later changes in d appear only when the view is rebuilt.
 */
package com.pelrelor.merchant.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

import okhttp3.internal.platform.d;

public class ProfileFragment extends Fragment {

    public TextView footer;
    public TextView memberId;
    public TextView memberCode;
    public TextView firm;
    public TextView name;
    public TextView mobile;
    public TextView email;
    public TextView balance;
    public TextView commission;
    public TextView digitPattern;
    public TextView birthDate;
    public TextView address;
    public TextView city;
    public TextView parent;
    public TextView aadhaar;
    public TextView pan;
    public Button myProfileButton;
    public Button kycButton;

    /**
     * Each starts empty, but onCreateView overwrites all fifteen from d before any is read, so
     * these defaults matter only before the view exists.
     */
    public String midValue = "";
    public String codeValue = "";
    public String firmValue = "";
    public String nameValue = "";
    public String birthDateValue = "";
    public String mobileValue = "";
    public String emailValue = "";
    public String addressValue = "";
    public String cityValue = "";
    public String balanceValue = "";
    public String commissionValue = "";
    public String digitPatternValue = "";
    public String parentValue = "";
    public String aadhaarValue = "";
    public String panValue = "";

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.profile_fregment, viewGroup, false);
        BaseActivity baseActivity = new BaseActivity();

        memberId = view.findViewById(ViewIds.pro_mid);
        memberCode = view.findViewById(ViewIds.pro_mcode);
        firm = view.findViewById(ViewIds.pro_firm);
        name = view.findViewById(ViewIds.pro_name);
        birthDate = view.findViewById(ViewIds.pro_bdate);
        mobile = view.findViewById(ViewIds.pro_mobile);
        email = view.findViewById(ViewIds.pro_email);
        address = view.findViewById(ViewIds.pro_address);
        city = view.findViewById(ViewIds.pro_city);
        balance = view.findViewById(ViewIds.pro_bal);
        commission = view.findViewById(ViewIds.pro_commision);
        digitPattern = view.findViewById(ViewIds.pro_dpattern);
        parent = view.findViewById(ViewIds.pro_parent);
        myProfileButton = view.findViewById(ViewIds.btn_myprofile);
        aadhaar = view.findViewById(ViewIds.adhar_details);
        pan = view.findViewById(ViewIds.PANCard);
        footer = view.findViewById(ViewIds.footer_login);
        kycButton = view.findViewById(ViewIds.btn_kyc);

        this.midValue = d.t;
        this.codeValue = d.k_2;
        this.firmValue = d.g_2;
        // The name joins d.l and d.m_2 with no separator, so "A" and "B" give "AB"; a null part
        // becomes the text "null" under Java string concatenation.
        this.nameValue = d.l + d.m_2;

        this.birthDateValue = d.n_2;
        this.mobileValue = d.e_2;
        this.emailValue = d.j_2;
        this.addressValue = d.B;
        this.cityValue = d.C;
        this.balanceValue = d.i_3;
        this.digitPatternValue = d.D;
        this.commissionValue = d.A;
        this.parentValue = d.E;
        this.aadhaarValue = d.U;
        this.panValue = d.Y_2;

        // isEmpty is called on every copied value, so each field of d read above must be non-null
        // when the view is created.
        memberId.setText(this.midValue.isEmpty() ? "N/A" : this.midValue);
        // Unlike the other TextViews the footer has no fallback: an empty version string leaves
        // just "Version: ".
        footer.setText("Version: ".concat(kotlin.jvm.a.d_3));
        memberCode.setText(this.codeValue.isEmpty() ? "N/A" : this.codeValue);
        firm.setText(this.firmValue.isEmpty() ? "N/A" : this.firmValue);
        name.setText(this.nameValue.isEmpty() ? "N/A" : this.nameValue);
        mobile.setText(this.mobileValue.isEmpty() ? "N/A" : this.mobileValue);
        email.setText(this.emailValue.isEmpty() ? "N/A" : this.emailValue);
        // Balance is shown exactly as stored in d.i_3, with no "Bal : " prefix or rupees string as
        // on the home screen.
        balance.setText(this.balanceValue.isEmpty() ? "N/A" : this.balanceValue);
        commission.setText(this.commissionValue.isEmpty() ? "N/A" : this.commissionValue);
        digitPattern.setText(this.digitPatternValue.isEmpty() ? "N/A" : this.digitPatternValue);
        birthDate.setText(this.birthDateValue.isEmpty() ? "N/A" : this.birthDateValue);
        address.setText(this.addressValue.isEmpty() ? "N/A" : this.addressValue);
        city.setText(this.cityValue.isEmpty() ? "N/A" : this.cityValue);
        parent.setText(this.parentValue.isEmpty() ? "N/A" : this.parentValue);
        aadhaar.setText(this.aadhaarValue.isEmpty() ? "N/A" : this.aadhaarValue);
        pan.setText(this.panValue.isEmpty() ? "N/A" : this.panValue);
        // kind 0 opens EditProfile and kind 1 New_KYCUpload, both with the same transition pair.
        myProfileButton.setOnClickListener(new ProfileNavClickListener(this, 0));
        kycButton.setOnClickListener(new ProfileNavClickListener(this, 1));
        return view;
    }
}
