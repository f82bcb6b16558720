/*
 * Landing screen for a money transfer section. It sets the layout, crash handler, back button and
 * title. Pressing back opens HomePage with a "home" marker instead of simply finishing this
 * screen.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class CFMoneyTransferHome extends BaseActivity
{
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(LayoutRes.cf_mt_home);
    // BaseActivity.onCreate has already installed an ExceptionHandler if none was set, so this
    // check normally finds one and does nothing.
    if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }
    ((ImageView)findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher3(this, 13));
    setTitleHideIcon(getResources().getString(StringResourceIds.mtransfer3));
    LinearLayout report = (LinearLayout)findViewById(ViewIds.llreport);
    LinearLayout send = (LinearLayout)findViewById(ViewIds.llsend);

  }
  
  @Override
  public final void onBackPressed()
  {
    // Starts HomePage with backpage=home and slides it in from the left. super.onBackPressed is
    // not called, so this screen is not finished and stays on the back stack.
    Intent intent = new Intent(this, HomePage.class);
    intent.putExtra("backpage", "home");
    startActivity(intent);
    overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
  }
}
