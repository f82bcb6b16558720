/*
 * Shows the utility services menu as a two-column grid and sends the user back to HomePage on
 * back. onCreate reads the menu labels from a string-array resource, copies them into a list and
 * hands that list to AdapterUtilityMenu with the grid row layout. The back icon is wired to
 * ActionClickListener2 with mode 16.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.AttrResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.AdapterUtilityMenu;

import java.util.ArrayList;
import java.util.Arrays;

public class Utility_operator extends BaseActivity {

    public RecyclerView recyclerView;
    public AdapterUtilityMenu adapter;

    @Override
    public final void onBackPressed() {
        Intent intent;
        // Back opens HomePage with CLEAR_TOP, so activities above an existing HomePage are removed
        // instead of another copy being stacked; the "backpage" extra is set to "home".
        intent = new Intent(Utility_operator.this,
                HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        // The slide animation is set right after startActivity so that it applies to this
        // transition.
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.operator_list);

        final ImageView back = (ImageView) findViewById(ResourceIds.back);
        back.setOnClickListener(new ActionClickListener2(this,16));

        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        // A span count of 2 puts two menu tiles in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        LogHelper.applyDefaultAnimator(recyclerView);
        LinearLayout layout = (LinearLayout) findViewById(ViewIds.cust);

        setTitleHideIcon(getResources().getString(StringResourceIds.offlineservices));




        final String[] mobileArray = getResources().getStringArray(AttrResources.Utilitymenu);
        final String[] menuImage = getResources().getStringArray(AttrResources.UtilitymenuID);

        // The labels are copied into an ArrayList because Arrays.asList returns a fixed-size list.
        ArrayList<String> menuList = new ArrayList<>( Arrays.asList(mobileArray));

        adapter = new AdapterUtilityMenu(this, LayoutRes.gridview_operator_row, menuList);
        adapter.notifyDataSetChanged();

        recyclerView.setAdapter(adapter);


    }

}
