/*
 * Shows the rows of the static MerchantRequestHelper.topupList in a vertical RecyclerView through
 * a TRLExpandListAdapter; the list is read in onCreate, so it must be filled before this screen
 * opens. The adapter is kept in a static field, reachable without an instance and replaced on each
 * onCreate. The back icon is bound to ActionClickListener2 index 13.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.MerchantRequestHelper;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.TRLExpandListAdapter;

public class TopupRequestList extends BaseActivity {

    public static TRLExpandListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.topuprequestlist);
        setTitleHideIcon(this.getResources().getString(StringResourceIds.topuprequestlist));

        ImageView iv = findViewById(ResourceIds.back);
        iv.setOnClickListener(new ActionClickListener2(this, 13));

        RecyclerView exp_list = findViewById(ViewIds.exp_list);
        adapter = new TRLExpandListAdapter(this, MerchantRequestHelper.topupList);
        exp_list.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TopupRequestList.this);
        exp_list.setLayoutManager(layoutManager);
        exp_list.setAdapter(adapter);
    }
}
