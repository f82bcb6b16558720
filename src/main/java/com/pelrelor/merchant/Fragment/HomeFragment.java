/*
 * Builds the merchant home screen: onCreateView inflates the layout, caches its views in public
 * fields, and fills two icon grids, a heading, a footer and an image pager. What the main grid and
 * the second grid hold depends on comparing l.M with l.N, which ReportFragment also writes from
 * d.p and d.v. Two HomeObserver instances keep the footer and balance in step with
 * BaseActivity.tokenLiveData and HomePage.balanceLiveData while the view lives, and two
 * HomeNavClickListener instances handle the notification icon and the view-all link. onResume
 * rewrites the balance from d.i_3 each time the fragment returns to the foreground.
 */
package com.pelrelor.merchant.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvalia.AdapterLib.ReportRecyclerAdapter;
import com.norvalia.LogHelper;
import com.norvalia.ServiceMenus;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.HomePage;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.SpanLayoutManager;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.adapter.AdapterComplaint;
import com.pelrelor.merchant.adapter.AdapterHomeIcon;
import com.pelrelor.merchant.adapter.AdapterHomeTopIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public class HomeFragment extends Fragment {
    /**
     * Written from two places: onResume with the bare d.i_3 value, and HomeObserver kind 1 with
     * the rupees string before the value, so whichever runs last decides the text.
     */
    public TextView balance;
    public RecyclerView allMixRecycler;
    public RecyclerView popularRecycler;

    public ImageView notificationIcon;
    public ViewPager2 bannerPager;
    public TextView label;
    public TextView footer;
    /**
     * These lists are fields created once in the constructor, so they outlive any single view.
     * Whatever onCreateView adds stays in them until it is cleared.
     */
    public final ArrayList complaintItems;
    public final ArrayList homeIcons;
    public TextView viewAll;


    public HomeFragment() {
        this.complaintItems = new ArrayList();
        this.homeIcons = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.fragment_home, viewGroup, false);
        this.popularRecycler = view.findViewById(ViewIds.rv_popular);
        this.allMixRecycler = view.findViewById(ViewIds.rv_all_mix);
        this.label = view.findViewById(ViewIds.tv_lbl);
        this.balance = view.findViewById(ViewIds.tv_balance);
        this.viewAll = view.findViewById(ViewIds.tv_view_all);
        this.notificationIcon = view.findViewById(ViewIds.iv_notification);
        this.bannerPager = view.findViewById(ViewIds.viewPager);
        this.footer = view.findViewById(ViewIds.home_foter);

        // Observing with getViewLifecycleOwner ties the observer to this view, so a recreated view
        // does not leave an old observer writing into stale TextViews; kind 0 sends each value to
        // the footer.
        BaseActivity.tokenLiveData.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));

        // When l.M < l.N the main grid shows nine fixed service icons built from resources;
        // otherwise it shows up to nine entries taken from the shared menu lists.
        if (l.M < l.N) {
            // Clearing first keeps the nine entries from piling up when the view is created again
            // on the same fragment instance.
            this.homeIcons.clear();
            this.homeIcons.add(new listview_data(DrawableIds.registration, getResources().getString(StringResourceIds.txt_Registration)));
            this.homeIcons.add(new listview_data(DrawableIds.member_list, getResources().getString(StringResourceIds.lbl_memberlst)));
            this.homeIcons.add(new listview_data(DrawableIds.ic_outstanding, getResources().getString(StringResourceIds.moutstanding)));
            this.homeIcons.add(new listview_data(DrawableIds.memberdebit, getResources().getString(StringResourceIds.txt_mdebit)));
            this.homeIcons.add(new listview_data(DrawableIds.topup_status, getResources().getString(StringResourceIds.trnstatus)));
            this.homeIcons.add(new listview_data(DrawableIds.voucher, getResources().getString(StringResourceIds.txt_voucher)));
            this.homeIcons.add(new listview_data(DrawableIds.voucher_summary, getResources().getString(StringResourceIds.txt_vouchersummary)));
            this.homeIcons.add(new listview_data(DrawableIds.topup_receive_list, getResources().getString(StringResourceIds.topuprequestlist)));
            this.homeIcons.add(new listview_data(DrawableIds.topup, getResources().getString(StringResourceIds.aeps_settelment)));
            AdapterHomeIcon adapterHomeIcon = new AdapterHomeIcon(requireActivity(), this.homeIcons);
            allMixRecycler.setLayoutManager(new SpanLayoutManager(requireActivity(), 3, 8));
            LogHelper.applyDefaultAnimator(this.allMixRecycler);
            allMixRecycler.setAdapter(adapterHomeIcon);
            this.label.setText(requireActivity().getString(StringResourceIds.lbl_service));
        } else {
            // l.A_2 is replaced rather than cleared on every pass, so the list given to
            // AdapterHomeTopIcon always starts empty.
            l.A_2 = new ArrayList();
            // The menu builders run when any of l.e, l.y_2 or l.f is null; the null and empty
            // checks below still guard if a list stays missing.
            if (l.e == null || l.y_2 == null || l.f == null) {
                ServiceMenus.initMenuMaps();
                ServiceMenus.buildMenuLists();
            }
            ArrayList arrayList = l.e;
            if (arrayList != null && !arrayList.isEmpty()) {
                for (int i = 0; i < Math.min(l.e.size(), 2); ++i) {
                    l.A_2.add(l.e.get(i));
                }
            }
            arrayList = l.y_2;
            if (arrayList != null && !arrayList.isEmpty()) {
                // At most two entries come from l.e and at most seven from l.y_2, so the grid
                // holds up to nine; with 5 in l.e and 3 in l.y_2 it gets 2 + 3 = 5 icons.
                for (int i = 0; i < Math.min(l.y_2.size(), 7); ++i) {
                    l.A_2.add(l.y_2.get(i));
                }
            }
            AdapterHomeTopIcon adapterHomeTopIcon = new AdapterHomeTopIcon(requireActivity(), l.A_2);
            this.allMixRecycler.setLayoutManager(new SpanLayoutManager(requireActivity(), 3, 7));
            LogHelper.applyDefaultAnimator(this.allMixRecycler);
            this.allMixRecycler.setAdapter(adapterHomeTopIcon);
            this.label.setText(requireActivity().getString(StringResourceIds.rechargehome));
        }

        

        // Cleared on every call so only this pass's items remain: the top-up request entry plus
        // two more when l.M < l.N, or zero to two more otherwise.
        complaintItems.clear();
        final String s = getActivity().getResources().getString(StringResourceIds.topuprcv);
        String s2 = getActivity().getResources().getString(StringResourceIds.topuprequest);
        this.complaintItems.add(new listview_data(DrawableIds.topup, s2));
        if (l.M >= l.N) {
            // d.P is wrapped as a list so contains can test for "415" and "435"; each code present
            // adds one item.
            final List list = Arrays.asList(d.P);
            if (list.contains("415")) {
                this.complaintItems.add(new listview_data(DrawableIds.bank, getResources().getString(StringResourceIds.mtransfer)));
            }
            if (list.contains("435")) {
                this.complaintItems.add(new listview_data(DrawableIds.topup, getResources().getString(StringResourceIds.txt_addmoney_app)));
            }
        } else {
            this.complaintItems.add(new listview_data(DrawableIds.topup_transfer, getResources().getString(StringResourceIds.txt_topup)));
            this.complaintItems.add(new listview_data(DrawableIds.topup_receive_list, s));
        }

        AdapterComplaint adapterComplaint = new AdapterComplaint(getContext(), this.complaintItems);
        this.popularRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LogHelper.applyDefaultAnimator(this.popularRecycler);
        this.popularRecycler.setAdapter(adapterComplaint);
        HomePage.balanceLiveData.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));

        this.notificationIcon.setOnClickListener(new HomeNavClickListener(this, 0));
        this.viewAll.setOnClickListener(new HomeNavClickListener(this, 1));


        FragmentActivity act = requireActivity();
        // Items and context are assigned straight into the adapter's fields before setAdapter, so
        // the pager binds with both already set.
        ReportRecyclerAdapter t = new ReportRecyclerAdapter();
        t.items = Arrays.asList(new String[]{"https://www.merchant-app.example/Web/Images/Front/slider/011.jpg",
                "https://www.merchant-app.example/Web/Images/Front/slider/013.jpg",
                "https://www.merchant-app.example/Web/Images/Front/slider/014.jpg",
                "https://www.merchant-app.example/Web/Images/Front/slider/012.jpg"});
        t.context = act;
        this.bannerPager.setAdapter(t);
        return view;

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreateView, so balance is non-null here; unlike HomeObserver, it shows
        // d.i_3 without the rupees string.
        this.balance.setText("Bal : " + d.i_3);
    }
}
