/*
 * Shows the toll-free number screen: it installs the crash handler once per process, sets the
 * title, wires the back button through ActionClickListener2 type 9, and fills a fixed-header table
 * from OperatorTableAdapter.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import com.norvalia.tablefixheaders.TableFixHeaders;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class TollFree extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toll_free);

        // Checked first so reopening the screen does not stack another handler over an existing
        // one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
        {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.tollfree));
        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new ActionClickListener2(this, 9));

        ((TableFixHeaders) findViewById(R.id.geninfo)).setAdapter(new OperatorTableAdapter(this));
    }


}
