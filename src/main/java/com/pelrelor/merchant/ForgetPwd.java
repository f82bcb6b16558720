/*
 * Sets up the forgotten password screen: it installs the crash handler if none of that type is
 * present, hides the action bar, binds the mobile number field and submit button, and routes
 * submit clicks to a shared click dispatcher with index 23.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.ClickDispatcher3;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class ForgetPwd extends AppCompatActivity {

    public Button submitButton;
    public EditText mobileField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.forgotpwd);
android.support.v4.media.session.a.e(this);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme gives no action bar, so hiding is
        // skipped then.
        if (actionBar != null) actionBar.hide();

        new BaseActivity();

        submitButton = (Button) findViewById(ViewIds.btn_forgot);
        mobileField = (EditText) findViewById(ViewIds.mobileno);

        submitButton.setOnClickListener(new ClickDispatcher3(this, 23));
    }
}
