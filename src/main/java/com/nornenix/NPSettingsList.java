/*
 * Settings screen showing a one-column grid with a single refresh entry, with views looked up once
 * through viewCache. Back either sends a session-close request or goes straight to the home page.
 * finishWithResult returns "msg" and "Sertype" as an OK result and then calls the base back
 * handler directly rather than this class's override.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportRecyclerAdapter;
import com.norvalia.LogHelper;
import com.nornenix.BeansLib.GridItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.a;

public final class NPSettingsList extends MainActivity {

    public ArrayList items;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onBackPressed() {
        // A session-close request goes out only when the flag is set and the value later returned
        // as "Sertype" is non-empty. Otherwise the screen opens the home page with no network
        // call.
        if (a.h && !(a.j_2).equals("")) {
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new AgentBankListCallback(this, 8));
        } else {
            startActivity(new Intent(NPSettingsList.this, NPHomePage.class));
            overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.npactivity_reportlist);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        this.items = new ArrayList();

        GridItem item = new GridItem();
        // The new item is also kept in the inherited beansHelper field, and that reference is the
        // one filled and added.
        beansHelper = item;
        beansHelper.text = this.getResources().getString(StringIds.nprefresh);
        beansHelper.imageRes = DrawableIds.nprefresh;
        items.add(beansHelper);

        ReportRecyclerAdapter adapter = null;
        ArrayList items = this.items;
        // items was assigned just above, so the adapter is always built here.
        if (items != null) {
            adapter = new ReportRecyclerAdapter(this, items);
        }
        ((RecyclerView) findCachedViewById(ViewIdResources.other_recycler_view)).setLayoutManager(new GridLayoutManager(this, 1));
        LogHelper.applyDefaultAnimator((RecyclerView) findCachedViewById(ViewIdResources.other_recycler_view));
        ((RecyclerView) findCachedViewById(ViewIdResources.other_recycler_view)).setAdapter(adapter);
    }

    public static final void finishWithResult(NPSettingsList activity) {
        Intent intent = new Intent();
        intent.putExtra("msg", activity.firstValue);
        intent.putExtra("Sertype", a.j_2);
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        // Skips this class's override so no session-close request is sent again
        activity.callSuperOnBackPressed();
    }

    /**
     * Calls findViewById only on the first lookup of each id. A view that is not found is not
     * cached, so each later call searches again and returns null while the view is absent.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View cachedView = (View) cache.get(id);
        if (cachedView == null) {
            View foundView = this.findViewById(id);
            if (foundView != null) {
                cache.put(id, foundView);
                return foundView;
            }
            return null;
        }
        return cachedView;
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
