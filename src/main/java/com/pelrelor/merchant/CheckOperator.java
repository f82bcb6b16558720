/*
 * Looks up the operator for either a mobile number or a customer ID, chosen with two radio
 * buttons. onCreate binds the views and hands all behaviour to listener objects:
 * OperatorCheckListener mode 0 for the back icon and mode 1 for submit, ToggleListener for the two
 * radios, and DrawableTouchListener for touches on the mobile field. Those listeners read and
 * write this activity's public fields, so every field they use must be assigned in onCreate before
 * any of them can fire. A successful result for request code 3 fills the mobile field with the
 * number getContactNumber extracts, and back navigation returns to HomePage.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

public class CheckOperator extends BaseActivity {
    public String extraText;
    public String extraKey;
    public LinearLayout operatorView;
    public TextInputLayout customerIdLayout, mobileLayout;
    public EditText mobileInput, customerIdInput;
    public RadioButton mobileRadio, customerIdRadio;
    public Button submitButton;
    public ArrayList operatorList;
    public TextView operatorName;
    public ImageView operatorImage;
    public String selectedOperator = null;
    public String operatorType = "pr";
    public String operatorTypeCode = "1";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.checkoperator);

        // Installs ExceptionHandler as the process-wide default only when the current default is
        // not already one, so opening this screen again does not replace or stack handlers.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(uncaughtExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ImageView backView = (ImageView) findViewById(ResourceIds.back);
        // The second argument picks the branch in OperatorCheckListener.onClick: 0 runs the back
        // action, and any other value runs the operator lookup.
        backView.setOnClickListener(new OperatorCheckListener(this, 0));
        setTitleHideIcon(getResources().getString(StringResourceIds.chckopr));

        mobileInput = (EditText) findViewById(ViewIds.pCustomermobile);
        RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radioGroup1);
        customerIdInput = (EditText) findViewById(ViewIds.pCustomerid);
        submitButton = (Button) findViewById(ViewIds.button4);
        mobileRadio = (RadioButton) findViewById(ViewIds.radio0);
        customerIdRadio = (RadioButton) findViewById(ViewIds.radio1);
        customerIdLayout = (TextInputLayout) findViewById(ViewIds.customerid);
        mobileLayout = (TextInputLayout) findViewById(ViewIds.mobileid);
        LinearLayout checkOperatorInputLayout = (LinearLayout) findViewById(ViewIds.checkoperinp);
        operatorView = (LinearLayout) findViewById(ViewIds.operator_view);
        operatorImage = (ImageView) findViewById(ViewIds.oprImage);
        operatorName = (TextView) findViewById(ViewIds.oprName);
        // Both radios share the ToggleListener class, and the second argument (0 for mobile, 1 for
        // customer ID) tells that listener which radio fired.
        mobileRadio.setOnCheckedChangeListener(new ToggleListener(this, 0));
        customerIdRadio.setOnCheckedChangeListener(new ToggleListener(this, 1));
        mobileInput.setOnTouchListener(new DrawableTouchListener(this, 2));
        submitButton.setOnClickListener(new OperatorCheckListener(this, 1));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3 is handled; a cancelled result or any other
        // request code leaves the mobile field unchanged.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String number = getContactNumber(data);
            mobileInput.setText(number);
        }
    }

    @Override
    public final void onBackPressed() {

        Intent aIntent = new Intent(CheckOperator.this, HomePage.class);
        // If HomePage is already in the back stack, CLEAR_TOP finishes the activities above it so
        // the user lands on that instance, and the finish() below removes this screen as well.
        aIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        aIntent.putExtra("backpage", "home");
        startActivity(aIntent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }
}
