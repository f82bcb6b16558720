/*
 * Sets up the transaction status lookup screen. It keeps the caller's "activity_name" extra and
 * finds the transaction number and customer mobile input fields. It then wires the back icon
 * (action 0) and the status button (action 1) to TransactionStatusClickListener.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class TransactionStatus extends BaseActivity {
    public SmartInputField transactionNumberField,customerMobileField;
    public String activityName;
    @Override
    public final void onCreate (Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionstatus);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.trnstatus));
        Intent intent = getIntent();
        // This is null when the starting intent has no such extra. TransactionStatusReport sends
        // the same extra back here when the user presses back, so the value survives the round
        // trip.
        activityName = intent.getStringExtra("activity_name");
        ImageView imgAdd = (ImageView)findViewById(ResourceIds.back);
        imgAdd.setOnClickListener(new TransactionStatusClickListener(this, 0));
        transactionNumberField = findViewById(ViewIds.trnno);
        customerMobileField = findViewById(ViewIds.trn_custMob);
        Button el = (Button) findViewById(ViewIds.btn_trnstatus);
        el.setOnClickListener(new TransactionStatusClickListener(this, 1));

    }

}
