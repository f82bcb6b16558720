/*
 * Lists child users from BasePage.getChildUsers in a vertical list, with a search field whose text
 * changes reach ViewTextWatcher. If loading or binding throws, the error is printed, sent to
 * Crashlytics, and the rest of the list setup is skipped.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.norvalia.ViewTextWatcher;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterMemberList;

import java.util.ArrayList;

public class MemberList extends BaseActivity {
    public ArrayList members = new ArrayList();
    public AdapterMemberList adapter;
    public RecyclerView memberRecycler;
    public SmartInputField searchField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.memberlist);
        // The crash handler is installed only if it is not already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.setTitleHideIcon(this.getResources().getString(StringResourceIds.lbl_memberlst));
        ImageView back = (ImageView) this.findViewById(ResourceIds.back);
        back.setOnClickListener(new ClickDispatcher3(this, 27));
        this.members = new ArrayList();
        this.memberRecycler = (RecyclerView) this.findViewById(ViewIds.listMemberlist);
        this.searchField = (SmartInputField) this.findViewById(ViewIds.dialog_et_member);
        ViewTextWatcher watcher = new ViewTextWatcher(this, 15);
        // The watcher, built with this activity and code 15, is added to SmartInputField's
        // textChangeListeners list so typing in the search field reaches it.
        this.searchField.textChangeListeners.add(watcher);

        // Loading and binding share one try block, so an exception at any step skips the steps
        // after it and is sent to Crashlytics instead of ending the screen.
        try {
            this.members = BasePage.getChildUsers(this);
            this.adapter = new AdapterMemberList(this, this.members, LayoutRes.memberlist_custom_row);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MemberList.this);
            this.memberRecycler.setLayoutManager(mLayoutManager);
            this.memberRecycler.setItemAnimator(new DefaultItemAnimator());
            this.memberRecycler.setAdapter(this.adapter);
            // The list is made visible only after the adapter is in place.
            this.memberRecycler.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }

    }
}
