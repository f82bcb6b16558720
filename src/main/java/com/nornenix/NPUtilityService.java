/*
 * Lists the active utility services of one service type. They come from the local operator table
 * when it holds matching active rows, and otherwise from a server service list request. "sertype"
 * and "pagenm" arrive as extras and are passed back to NPUtilityCategory on back. When a session
 * is open, back sends a session-close request instead. finishWithResult can then return an OK
 * result through the base back handler. The search menu appears only after categories have been
 * loaded.
 */
package com.nornenix;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.nornenix.BeansLib.ServiceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.a;

public final class NPUtilityService  extends MainActivity {

    /**
     * The active services last shown. It is null until loaded, and onCreateOptionsMenu checks it
     * before adding search.
     */
    public ArrayList categories;
    public com.cashfree.pg.ui.hidden.checkout.adapter.l categoryAdapter;
    public final LinkedHashMap viewCache;
    public final DatabaseHelper dbHelper;
    public String serType;
    public String pageName;

    public NPUtilityService() {
        this.viewCache = new LinkedHashMap();
        // The database name is "NP" joined with a shared value; NPUtilitytransactionReport opens
        // the same name.
        this.dbHelper = new DatabaseHelper(this, "NP".concat(a.m), a.i_3);
        this.serType = "";
        this.pageName = "";
    }

    public static final void finishWithResult(NPUtilityService service) {
        Intent intent = new Intent();
        intent.putExtra("msg", service.firstValue);
        intent.putExtra("Sertype", a.j_2);
        service.setResult(-1, intent);
        // Skips this class's override so no session-close request is sent again
        service.callSuperOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // A session-close request goes out only when the flag is set and the shared "Sertype"
        // value is non-empty. Otherwise the category screen is reopened with the same sertype and
        // page name this screen received.
        if (a.h && !(a.j_2).equals("")) {
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ApiResponseHandler(NPUtilityService.this, 9));
        } else {
            Intent intent = new Intent(NPUtilityService.this, NPUtilityCategory.class);
            intent.putExtra("sertype", serType);
            intent.putExtra("pagenm", pageName);
            startActivity(intent);
            overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.np_utility_services);

        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        Intent intent = this.getIntent();
        // String.valueOf turns a missing extra into the text "null", so these fields are never
        // null.
        this.serType = String.valueOf(intent.getStringExtra("sertype"));
        this.pageName = String.valueOf(intent.getStringExtra("pagenm"));
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        Boolean allGranted = true;
        byte index = 0;
        String[] permissionList = permissions;
        int count = permissions.length;

        // Checks the storage permissions in order. The index advances only past granted ones, and
        // the first missing one clears allGranted and ends the scan. The rest of the body then
        // runs once and returns, so the loop never restarts.
        while (true) {
            if (index < count) {
                String permission = permissionList[index];
                Context context = (Context) this;
                if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                    ++index;
                    continue;
                }

                allGranted = false;
            }

            if (!allGranted) {
                String[] requestedPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // Both permissions are requested together with request code 1, even if only one is
                // missing. Loading continues without waiting for the answer.
                ActivityCompat.requestPermissions(this, requestedPermissions, 1);
            }

            ((ImageView) this.findViewById(ViewIdResources.img_bbps)).setVisibility(0);
            // Non-empty means at least one active local row exists for this service type, so no
            // network call is made.
            ArrayList savedCategories = this.loadCategories(this.serType);
            if (!savedCategories.isEmpty()) {
                this.categories = savedCategories = this.loadCategories(this.serType);
                this.showCategories(savedCategories);
            } else {
                // With no active local rows, the service list is requested with OU 0 and the reply
                // goes to the callback.
                callSoapService("<REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>", "NPWA_GetServiceList", this, new AgentBankListCallback(NPUtilityService.this, 10));

            }

            return;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ArrayList categoryList = this.categories;
        // With no categories, only the base menu is returned.
        if (categoryList != null && categoryList.size() > 0) {
            this.getMenuInflater().inflate(MenuIds.np_search_category, menu);
            Object noView = null;
            MenuItem searchItem;
            if (menu != null) {
                searchItem = menu.findItem(ViewIdResources.action_search);
            } else {
                searchItem = null;
            }

            SearchManager searchManager = (SearchManager) this.getSystemService("search");
            SearchView searchView = (SearchView) (searchItem != null ? searchItem.getActionView() : noView);
            searchView.setOnQueryTextListener(new ResponseDispatcher(this, 7));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Caches each found view by id so repeated lookups skip findViewById. An id that is not found
     * is not cached and returns null.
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

    /**
     * Reads operator rows whose service type column equals serviceType and keeps them in cursor
     * order. A null or empty cursor gives an empty list, never null.
     */
    public final ArrayList loadCategories(String serviceType) {
        DatabaseHelper helper = this.dbHelper;
        Cursor cursor = helper.queryWhere(helper.NPOperatorList, this.dbHelper.NPServiceType, serviceType);
        ArrayList result = new ArrayList();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                String id = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPServiceID));
                String name = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPServiceName));
                String code = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPSMSCode));
                ServiceBean bean = new ServiceBean();
                bean.serviceId = id;
                bean.serviceName = name;
                bean.serviceCode = code;
                bean.description = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPOpeRemarks));
                bean.active = cursor.getInt(cursor.getColumnIndex(this.dbHelper.NPUBServices));
                // Any other flag value, such as 0, drops the row. A type with only inactive rows
                // therefore looks empty and makes onCreate fetch from the server.
                if (bean.active == 1) {
                    result.add(bean);
                }
            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * An empty list shows the not-found text. A non-empty one hides it and installs a new adapter
     * built with the page name, replacing any earlier one.
     */
    public final void showCategories(ArrayList categoryList) {
        if (categoryList.size() > 0) {
            TextView notFoundText = (TextView) this.findCachedViewById(ViewIdResources.service_not_found);
            notFoundText.setVisibility(8);
            this.categoryAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.l(this, categoryList, this.pageName);
            RecyclerView categoryRecycler = (RecyclerView) this.findCachedViewById(ViewIdResources.categorylistrv);
            categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
            LogHelper.applyDefaultAnimator((RecyclerView) this.findCachedViewById(ViewIdResources.categorylistrv));
            RecyclerView adapterTarget = (RecyclerView) this.findCachedViewById(ViewIdResources.categorylistrv);
            adapterTarget.setAdapter(this.categoryAdapter);
        } else {
            TextView notFoundText = (TextView) this.findCachedViewById(ViewIdResources.service_not_found);
            notFoundText.setVisibility(0);
        }
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
