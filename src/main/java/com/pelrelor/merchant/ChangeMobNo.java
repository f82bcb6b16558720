/*
 * Screen for changing the registered mobile number. It binds old and new number inputs, an SMS PIN
 * input with its label and a submit button. Back clicks go to ChangeMobNoClickListener with index
 * 0 and submit clicks with index 1. The PIN row is shown only when okhttp3.internal.platform.d.S
 * is true.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.HelperLib.DatabaseHelper;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class ChangeMobNo extends BaseActivity  {

    public Button btn;
    public EditText smsPinInput;
    public EditText oldMobileInput;
    public EditText newMobileInput;
    public TextView tvsms;
    public DatabaseHelper helper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.changemobno);
        if (!(Thread
                .getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            // This handler gets the screen name ChangeMobileNo along with the activity, and is
            // installed only if no ExceptionHandler is already the default.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    ChangeMobNo.this,"ChangeMobileNo"));
        }
        setTitleHideIcon(getResources().getString(R.string.changemobileno));

        // Back button and back action.......
        ImageView imgbck=(ImageView) findViewById(R.id.back);
        imgbck.setOnClickListener(new ChangeMobNoClickListener(ChangeMobNo.this,0));

        btn = (Button) findViewById(R.id.btn_changemobno);
        smsPinInput = (EditText) findViewById(R.id.smspin);
        oldMobileInput=(EditText)findViewById(R.id.oldmobno);
        newMobileInput=(EditText)findViewById(R.id.newmobno);
        tvsms = (TextView) findViewById(R.id.tv_lbl_sms);

        // Kept in a public field so objects given this activity can reach the database.
        helper = new DatabaseHelper(ChangeMobNo.this);

        if(okhttp3.internal.platform.d.S)
        {
            smsPinInput.setVisibility(View.VISIBLE);
            tvsms.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden PIN row takes no layout space.
            smsPinInput.setVisibility(View.GONE);
            tvsms.setVisibility(View.GONE);

        }

        // The same listener class handles back and submit, told apart only by the index 0 or 1.
        btn.setOnClickListener(new ChangeMobNoClickListener(ChangeMobNo.this,1));

    }
}
