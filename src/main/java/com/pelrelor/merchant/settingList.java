/*
 * Settings screen built on BaseActivity that lists two menu rows, change password and change SMS
 * PIN, each with its icon. onCreate sets the layout and title, installs the crash handler when
 * needed and wires the back icon to ActionClickListener2 with code 19. It then copies the numeric
 * d.p and d.v values into l.M and l.N. Finally it binds the rows through ListviewAdapter, with
 * ItemClickHandler code 11 handling clicks.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.ListviewAdapter;

public class settingList extends BaseActivity {

    public ListView reportList;

    public String changePasswordLabel;
    public String changeSmsPinLabel;

    public listview_data[] menuItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.reportlist);

        // The instanceof check on the current default handler keeps the install one-time across
        // screen re-creations; any other existing handler is replaced.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Install the crash reporter as the default handler once
        if (!(oldHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(settingList.this));
        }

        String settings = getResources().getString(StringResourceIds.setting);

        /* Set title of Screen */
        setTitleHideIcon(settings);

        final ImageView back = (ImageView) findViewById(ResourceIds.back);
        back.setOnClickListener(new ActionClickListener2(settingList.this, 19));

        try {
            // Both strings must be non-empty before either is parsed, but the update is not
            // atomic. With d.p "5" and d.v "x", l.M becomes 5, then parseInt throws and l.N keeps
            // its old value.
            if (!okhttp3.internal.platform.d.p.equalsIgnoreCase("") && !okhttp3.internal.platform.d.v.equalsIgnoreCase(""))
            {
                okhttp3.internal.platform.l.M = Integer.parseInt(okhttp3.internal.platform.d.p);
                okhttp3.internal.platform.l.N = Integer.parseInt(okhttp3.internal.platform.d.v);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Only NumberFormatException is caught here; it is logged and the screen still builds.
            Crashlytics.logException(e);
        }

        changeSmsPinLabel = getResources().getString(StringResourceIds.txt_changesmspin);
        changePasswordLabel = getResources().getString(StringResourceIds.txt_changepwd);
        String changeMobileLabel = getResources().getString(StringResourceIds.changemobileno);
        String myDetails = getResources().getString(StringResourceIds.mydetails);

        reportList = (ListView) findViewById(ResourceIds.list_report);

        // Array order sets the list positions the click handler receives: position 0 is change
        // password and position 1 is change SMS PIN.
        menuItems = new listview_data[]
                {
                        new listview_data(DrawableIds.changes_pass, changePasswordLabel),
                        new listview_data(DrawableIds.sms_pass, changeSmsPinLabel),
                };

        ListviewAdapter adapter = new ListviewAdapter(this, LayoutRes.listview_item_row, menuItems);

        reportList.setAdapter(adapter);
        reportList.setOnItemClickListener(new ItemClickHandler(this, 11));
    }
}
