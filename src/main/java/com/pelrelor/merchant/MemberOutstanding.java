/*
 * Shows members' outstanding amounts from the shared MemberLedgerTask.memberLedgerList, with the
 * total text taken from MemberLedgerTask.mobileNoValue. The options menu is either menu_rt or
 * menu_signout, and item taps route to sign-out or recharge status.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.MenuIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterMOutstanding;

public class MemberOutstanding extends BaseActivity {
    public RecyclerView outstandingList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.memberoutstanding);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.setTitleHideIcon(this.getResources().getString(StringResourceIds.moutstanding));
        ImageView back = (ImageView) this.findViewById(ResourceIds.back);
        back.setOnClickListener(new ClickDispatcher3(this, 28));
        TextView txt_ttloutstanding = (TextView) this.findViewById(ViewIds.txt_ttloutstanding);
        // The total text is the static MemberLedgerTask.mobileNoValue as it stands when the screen
        // is created.
        txt_ttloutstanding.setText(MemberLedgerTask.mobileNoValue);
        this.outstandingList = (RecyclerView) this.findViewById(ViewIds.listMoutstanding);

        // A failure while binding is printed and sent to Crashlytics; the list is made visible
        // only on success.
        try {
            AdapterMOutstanding madap = new AdapterMOutstanding(this, MemberLedgerTask.memberLedgerList, LayoutRes.moutstanding_custom_layout);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MemberOutstanding.this);
            this.outstandingList.setLayoutManager(mLayoutManager);
            this.outstandingList.setItemAnimator(new DefaultItemAnimator());
            this.outstandingList.setAdapter(madap);
            this.outstandingList.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        // Chooses menu_rt when the first static value is at least the second, else menu_signout;
        // both values are read each time the menu is built.
        if ((okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N)) {
            menuInflater.inflate(MenuIds.menu_rt, menu);
        } else {
            menuInflater.inflate(MenuIds.menu_signout, menu);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only sign-out and recharge status are acted on; every item, handled or not, returns true
        // and is treated as consumed.
        int id = item.getItemId();
        if ((id == com.example.commonutils.ViewIds.action_signout)) {
            BaseActivity.logout(this);
        } else if ((id == com.example.commonutils.ViewIds.action_recharge_status)) {
            showRechargeStatus(this);
        }

        return true;
    }
}
