package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher3;
import com.norvalia.ServiceMenus;
import com.norvalia.ViewTextWatcher;
import com.pelrelor.merchant.Interfaces.novitypaysdkControl;
import com.pelrelor.merchant.adapter.AdapterHomeTopIcon;

import java.util.ArrayList;

/**
 * Shows every service menu of the home screen in one grid ("View all"), with a search box that
 * filters the entries by name.
 */
public class AllMenuActivity extends BaseActivity implements novitypaysdkControl {

    /** Every menu entry shown, in the order of the home screen's lists. */
    public ArrayList allItems = new ArrayList();
    public RecyclerView searchRecycler;
    public View menuScroll;
    public AdapterHomeTopIcon topIconAdapter;
    public AdapterHomeTopIcon menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_menu);

        findViewById(R.id.back).setOnClickListener(new ClickDispatcher3(this, 11));
        EditText searchField = findViewById(ViewIds.et_search);
        searchRecycler = findViewById(ViewIds.rv_search);
        menuScroll = findViewById(ViewIds.scroll_menus);
        RecyclerView menuRecycler = findViewById(ViewIds.rv_all_mix);

        // The menus are built the same way as on the home screen when a list is still missing.
        if (okhttp3.internal.platform.l.e == null || okhttp3.internal.platform.l.y_2 == null || okhttp3.internal.platform.l.f == null) {
            ServiceMenus.initMenuMaps();
            ServiceMenus.buildMenuLists();
        }
        addAll(okhttp3.internal.platform.l.e);
        addAll(okhttp3.internal.platform.l.y_2);
        addAll(okhttp3.internal.platform.l.f);
        addAll(okhttp3.internal.platform.l.z);

        menuAdapter = new AdapterHomeTopIcon(this, allItems);
        menuRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        menuRecycler.setAdapter(menuAdapter);

        topIconAdapter = new AdapterHomeTopIcon(this, allItems);
        searchRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        searchRecycler.setAdapter(topIconAdapter);
        searchRecycler.setVisibility(View.GONE);

        searchField.addTextChangedListener(new ViewTextWatcher(this, 11));
    }

    private void addAll(ArrayList list) {
        if (list != null) {
            for (Object item : list) {
                if (!allItems.contains(item)) {
                    allItems.add(item);
                }
            }
        }
    }

    /** The SDK tiles' hand-off answers on the home screen, which is brought back with the page to show. */
    @Override
    public void onPageControl(String pageType) {
        Intent intent = new Intent(this, HomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pageType", pageType);
        startActivity(intent);
    }
}
