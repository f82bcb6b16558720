package com.nornenix;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.BeansLib.ServiceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.a;

/**
 * Lists the other-utility services of one service type, read from the local NPOtherserList table;
 * the "other utility" category opens it with the "sertype" and "pagenm" extras. The search box
 * filters the same table through ApiResponseHandler.
 */
public final class NPOtherUtilityService extends MainActivity {

    public final LinkedHashMap<Integer, View> viewCache;
    public final DatabaseHelper dbHelper;
    public String serType;
    public String pageName;
    public ArrayList serviceList;
    public com.cashfree.pg.ui.hidden.checkout.adapter.l serviceAdapter;

    public NPOtherUtilityService() {
        this.viewCache = new LinkedHashMap<>();
        // The same database as the other NP screens: "NP" followed by a.m.
        this.dbHelper = new DatabaseHelper(this, "NP".concat(a.m), a.i_3);
        this.serType = "";
        this.pageName = "";
        this.serviceList = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.np_utility_services);
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(a.r)));
        Intent intent = this.getIntent();
        // String.valueOf turns a missing extra into the text "null", as on the utility service
        // screen.
        this.serType = String.valueOf(intent.getStringExtra("sertype"));
        this.pageName = String.valueOf(intent.getStringExtra("pagenm"));

        ArrayList services = new ArrayList();
        Cursor cursor = dbHelper.queryWhere(dbHelper.NPOtherserList, dbHelper.NPServiceType, serType);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ServiceBean bean = new ServiceBean();
                bean.serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.NPServiceID));
                bean.serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.NPServiceName));
                bean.serviceCode = cursor.getString(cursor.getColumnIndex(dbHelper.NPSMSCode));
                bean.description = cursor.getString(cursor.getColumnIndex(dbHelper.NPOpeRemarks));
                bean.active = cursor.getInt(cursor.getColumnIndex(dbHelper.NPUBServices));
                services.add(bean);
            } while (cursor.moveToNext());
        }
        this.serviceList = services;
        this.showServices(services);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The search menu appears only once services are listed.
        if (serviceList != null && serviceList.size() > 0) {
            this.getMenuInflater().inflate(MenuIds.np_search_category, menu);
            MenuItem searchItem = menu.findItem(ViewIdResources.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            // Only the query-text callbacks of the handler are used here.
            searchView.setOnQueryTextListener(new ApiResponseHandler(this, 0));
        }
        return super.onCreateOptionsMenu(menu);
    }

    public final View findCachedView(int id) {
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            View foundView = this.findViewById(id);
            if (foundView != null) {
                viewCache.put(id, foundView);
                return foundView;
            }
            return null;
        }
        return cachedView;
    }

    /**
     * Shows the given services; an empty list shows the "not found" text and leaves any older
     * adapter in place.
     */
    public final void showServices(ArrayList services) {
        if (services.size() > 0) {
            ((TextView) this.findCachedView(ViewIdResources.service_not_found)).setVisibility(View.GONE);
            this.serviceAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.l(this, services, this.pageName);
            RecyclerView serviceRecycler = (RecyclerView) this.findCachedView(ViewIdResources.categorylistrv);
            serviceRecycler.setLayoutManager(new LinearLayoutManager(this));
            serviceRecycler.setItemAnimator(new DefaultItemAnimator());
            serviceRecycler.setAdapter(this.serviceAdapter);
        } else {
            ((TextView) this.findCachedView(ViewIdResources.service_not_found)).setVisibility(View.VISIBLE);
        }
    }
}
