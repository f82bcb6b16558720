/*
 * Screen for changing the SMS PIN: it sets the layout and title, installs the crash handler if
 * none is set, and sends back clicks (index 0) and submit clicks (index 1) to
 * SmsPinChangeClickListener.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class ChangeSmspin extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.changesmspin);
        setTitleHideIcon(getResources().getString(R.string.txt_changesmspin));

        // Back button and back action.......
        ImageView imgbck=(ImageView) findViewById(R.id.back);
        imgbck.setOnClickListener(new SmsPinChangeClickListener(ChangeSmspin.this,0));
        // Installed only when the default handler is not already an ExceptionHandler.
        if (!(Thread
                .getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    ChangeSmspin.this));
        }

        Button btn = (Button) findViewById(R.id.btn_smspin);



        btn.setOnClickListener(new SmsPinChangeClickListener(ChangeSmspin.this,1));

    }

}
