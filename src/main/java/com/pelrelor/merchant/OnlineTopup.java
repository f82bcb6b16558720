/*
 * Sets up the online top-up form: an amount field, a remarks field, a submit button and a themed
 * AlertDialog builder stored for later. The back icon uses OnlineTopupClickListener in mode 0, and
 * submit uses mode 1.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

public class OnlineTopup extends BaseActivity {
    public static final int defaultMode = 0;
    public AlertDialog.Builder alertBuilder;
    public Button submitButton;
    public String pendingOrderId;
    public EditText amountInput;
    public EditText remarksInput;
    public String pendingRemarks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_razerpay);
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new OnlineTopupClickListener(this, defaultMode));

        setTitleHideIcon(getResources().getString(StringResourceIds.rzrpay));

        alertBuilder = new AlertDialog.Builder(this, StyleIds.MyAlertDialogTheme);

        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        amountInput = (EditText) findViewById(ViewIds.et_amount);
        remarksInput = (EditText) findViewById(ViewIds.et_remarks);

        // The submit listener is attached after the input fields are looked up, so no tap can find
        // amountInput or remarksInput still null.
        submitButton.setOnClickListener(new OnlineTopupClickListener(this,1));
    }
}
