/*
 * Builds the report menu from eight report names, codes and icons kept in matching positions. Only
 * codes listed in the enabledCodes array become grid entries. onCreate first maps each code to a
 * label and icon pair, then packs the enabled pairs to the front of the name and icon arrays, and
 * finally turns each non-zero icon into a grid item in a single-column recycler. getCachedView
 * memoizes view lookups. Pressing back either closes the session remotely or returns home.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportRecyclerAdapter;
import com.norvalia.LogHelper;
import com.nornenix.BeansLib.LabelCount;
import com.nornenix.BeansLib.GridItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.a;

public final class NPReportList extends MainActivity {
    public static final int defaultMode = 0;
    
    /**
     * Scratch holder reused while reportItemsByCode is built; after onCreate it holds the last
     * report's entry.
     */
    public LabelCount menuItem;
    /**
     * Cache from view id to View, used by getCachedView.
     */
    public final LinkedHashMap  viewCache = new LinkedHashMap();
    public ArrayList reportItems;
    /**
     * Icon for each visible menu slot, packed from the front; slots left at 0 mark unused
     * positions.
     */
    public int[] iconIds;
    /**
     * Maps each report code, such as "912", to its label and icon.
     */
    public HashMap reportItemsByCode;
    
    @Override
    public final void onCreate(Bundle savedInstanceStare) {
        super.onCreate(savedInstanceStare);
        setContentView(LayoutIds.npactivity_reportlist);
        ActionBar actionBar = getSupportActionBar();
        String colorCode = a.r;
        int parseColor = Color.parseColor(colorCode);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        actionBar.setBackgroundDrawable(colorDrawable);

        String[] viewID = getReportCodes();

        reportItemsByCode = new HashMap();
        // Resolve menu items from string resources
        String[] reportName= getReportNames();
        // getReportNames, getReportCodes and imageIds all list the same eight reports in the same
        // order, so index i2 ties a name and an icon to its code.
        for (int i2 = 0; i2 < viewID.length; i2++) {
            menuItem = new LabelCount();

            menuItem.label = reportName[i2];
            int[] imageIds = {
                    DrawableIds.np_billreport,
                    DrawableIds.icnp_other,
                    DrawableIds.walletreport,
                    DrawableIds.icnp_creditcard,
                    DrawableIds.np_aepsrpt,
                    DrawableIds.np_settlemnetrpt,
                    DrawableIds.np_adhar,
                    DrawableIds.icnp_paytmupi
            };
            // The icon resource id is stored in the count field.
            menuItem.count = imageIds[i2];
            String[] reportCode = getReportCodes();
            reportItemsByCode.put(reportCode[i2], menuItem);
        }

        String[] reportName2 = getReportNames();
        iconIds = new int[8];
        int j = 0;
        // enabled reports are packed to the front of the name and icon arrays
        int filled = 0;

        // Worked case: if enabledCodes holds only "912" and "921", slot 0 gets the wallet report
        // name and icon and slot 1 gets the last report. Slots 2 to 7 keep their original names
        // but an icon of 0.
        for (String[] enabledCodes = a.g; j < viewID.length; j++) {
            String[] reportCode = getReportCodes();
            String code = reportCode[j];
            // The array is copied before the membership test. The order inside enabledCodes does
            // not matter, because the menu follows the order of getReportCodes.
            if (Arrays.asList(Arrays.copyOf(enabledCodes, enabledCodes.length)).contains(code)) {
                HashMap map = reportItemsByCode;
                LabelCount menuItemData;

                if (map != null) {
                     menuItemData = (LabelCount) map.get(getReportCodes()[j]);
                } else{
                     menuItemData=null;
                }
                reportName2[filled] =menuItemData.label;
                iconIds[filled] =menuItemData.count;
                // filled grows only for enabled codes, so disabled reports leave no gap.
                filled++;
            }
        }

        reportItems = new ArrayList();
        // iconIds has eight slots, matching viewID.length. Zero entries left by the packing step
        // are skipped, so only the enabled reports become items.
        for (int i =0;i<viewID.length;i++) {
            if (!(iconIds[i] == 0)) {
                beansHelper = new GridItem();

                beansHelper.text = reportName2[i];

                beansHelper.imageRes = iconIds[i];

                reportItems.add(beansHelper);
            }
        }

        // reportItems was just created, so the adapter is always built here.
        ReportRecyclerAdapter recyclerAdapter = null;
        if (reportItems != null) {
            recyclerAdapter = new ReportRecyclerAdapter(NPReportList.this,reportItems);
        }
        ((RecyclerView) getCachedView(ViewIdResources.other_recycler_view)).setLayoutManager(new GridLayoutManager(this, 1));
        LogHelper.applyDefaultAnimator((RecyclerView) getCachedView(ViewIdResources.other_recycler_view));
        ((RecyclerView) getCachedView(ViewIdResources.other_recycler_view)).setAdapter(recyclerAdapter);
    }

    @Override
    public final void onBackPressed() {
        // With the flag a.h set and a non-empty a.j_2, back sends a session-close request.
        // Otherwise it opens the home page and finishes this activity.
        if (a.h && !a.j_2.equals("")) {
            Log.e("TAG", "onBackPressed: LOGOUT");
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", NPReportList.this, new ApiResponseHandler(this, 6));
        } else {
            Intent intent = new Intent(NPReportList.this, NPHomePage.class);
            startActivity(intent);
            overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
            finish();
        }
    }

    /**
     * Returns the cached view for id i and looks it up with findViewById only once. A missing view
     * returns null and is not cached, so later calls look it up again.
     */
    public final View getCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view =(View) linkedHashMap.get(i);
        if (view == null) {
            View viewById = findViewById(i);
            if (viewById != null) {
                linkedHashMap.put(i, viewById);
                return viewById;
            }
            return null;
        }
        return view;
    }
    /**
     * Fills seven label fields as a side effect and returns all eight names in the order of
     * getReportCodes.
     */
    public final String[] getReportNames() {
        eighteenthValue = getResources().getString(StringIds.utilityreport);
        seventeenthValue = getResources().getString(StringIds.otherutilityreport);
        fourteenthValue = getResources().getString(StringIds.walletreport);
        twentiethValue = getResources().getString(StringIds.np_creditippayrpt);
        fifteenthValue = getResources().getString(StringIds.aepsreport);
        sixteenthValue = getResources().getString(StringIds.np_settlemntrpt);
        nineteenthValue = getResources().getString(StringIds.np_aadharpayrpt);

        return new String[]{ eighteenthValue,  seventeenthValue,  fourteenthValue,  twentiethValue,  fifteenthValue,  sixteenthValue, nineteenthValue,getResources().getString(StringIds.np_paytmupirpt)};
    }
    /**
     * Codes in menu order; each call returns a new array.
     */
    public final String[] getReportCodes() {
        String[] codes = new String[]{"911", "917", "912", "920", "913", "918", "919", "921"};
        return codes;
      }
}
