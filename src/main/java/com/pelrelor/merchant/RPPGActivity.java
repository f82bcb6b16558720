/*
 * Hosts an add-money screen whose submit and back buttons share RppgClickListener, told apart by
 * actions 0 and 1. It also offers a static helper that opens a web address, preferring a Chrome
 * custom tab and falling back to a plain view intent.
 */
package com.pelrelor.merchant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.norvalia.customView.SmartInputField;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.util.List;

public class RPPGActivity extends BaseActivity {

    public ImageView backButton;
    public Button submitButton;

    public static final int DEFAULT_VALUE = 0;
    public SmartInputField amountInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rppgactivity);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(RPPGActivity.this));
        }
        String title=getResources().getString(com.example.commonutils.R.string.txt_addmoney_app);
        setTitleHideIcon(title);
        backButton = findViewById(com.norvalia.R.id.back);
        submitButton = findViewById(R.id.btn_submit);
        amountInput = findViewById(R.id.et_amount);

        submitButton.setOnClickListener(new RppgClickListener(this, 0));
        backButton.setOnClickListener(new RppgClickListener(this, 1));

    }

    // Opens the url in a Chrome custom tab when Chrome is available, otherwise in any viewer
    public static void openUrl(Context context, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).build();

        String packageName = null;
        // Lists the installed services that answer the custom tabs service action, so only
        // browsers able to host a custom tab are considered.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String serviceName = resolveInfo.serviceInfo.packageName;
            // Stops at the first service whose package name matches Chrome, ignoring case; any
            // other custom tab provider leaves packageName null.
            if ("com.android.chrome".equalsIgnoreCase(serviceName)) {
                packageName = resolveInfo.serviceInfo.packageName;
                break;
            }
        }

        if (packageName != null) {
            // Pinning the intent to that package makes the tab open in Chrome rather than in the
            // default browser.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } else {

            // With no Chrome match, any app that can view the address is used. If there is none,
            // the ActivityNotFoundException is printed and nothing opens.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
