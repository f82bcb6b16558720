/*
 * Screen for changing the login password. The old and new password inputs each get a
 * PasswordTextWatcher, and back and submit clicks go to ChangePwdClickListener with indexes 0 and
 * 1. The SMS PIN input and its label are shown only when okhttp3.internal.platform.d.S is true.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class ChangePwd extends BaseActivity {

    /**
     * Public constant array of the single quote, double quote and space characters.
     */
    public final char[] stripChars = {'\'', '"', ' '};

    public EditText oldPwdInput;
    public EditText newPwdInput;
    public EditText smsPinInput;
    public Button btn;
    public TextView tvsms;
    public String oldPassword;
    public String newPassword;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.changepwd);
        if (!(Thread
                .getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    ChangePwd.this));
        }
        setTitleHideIcon(getResources().getString(R.string.changepassword));

        // Back button and back action.......
        ImageView imgbck=(ImageView) findViewById(R.id.back);
        imgbck.setOnClickListener(new ChangePwdClickListener(ChangePwd.this,0));

        tvsms = (TextView) findViewById(R.id.tv_lbl_sms);
        oldPwdInput = (EditText) findViewById(R.id.oldpwd);
        newPwdInput = (EditText) findViewById(R.id.newpwd);
        btn = (Button) findViewById(R.id.btn_pwd);
        smsPinInput = (EditText) findViewById(R.id.smspin);

        // With the flag false both PIN views are GONE and take no space in the layout.
        if(okhttp3.internal.platform.d.S)
        {
            smsPinInput.setVisibility(View.VISIBLE);
            tvsms.setVisibility(View.VISIBLE);
        }
        else
        {
            smsPinInput.setVisibility(View.GONE);
            tvsms.setVisibility(View.GONE);

        }

        // The index, 0 for the old password and 1 for the new one, is the only thing that tells
        // the two watchers apart.
        oldPwdInput.addTextChangedListener(new PasswordTextWatcher(this,0));
        newPwdInput.addTextChangedListener(new PasswordTextWatcher(this,1));

        btn.setOnClickListener(new ChangePwdClickListener(ChangePwd.this,1));

    }
}
