/*
 * Builds the reports menu: onCreateView reads label strings from resources, updates the shared l.M
 * and l.N from d.p and d.v, and lists four report entries in a vertical RecyclerView through
 * AdapterReportList. Which four depends on whether l.M is below l.N, the same comparison
 * HomeFragment uses for its icons, so opening this screen can change what the home screen shows
 * the next time its view is built.
 */
package com.pelrelor.merchant.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.adapter.AdapterReportList;

import java.util.ArrayList;

import okhttp3.internal.platform.l;

public class ReportFragment extends Fragment {
    public RecyclerView reportRecycler;
    public ArrayList reportItems;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.fragment_report, viewGroup, false);
        this.reportRecycler = view.findViewById(ViewIds.report_recycler_view);
        // A fresh list on each view creation, so returning to the screen never duplicates entries.
        this.reportItems = new ArrayList();
        final String s = getActivity().getResources().getString(StringResourceIds.lbl_myledger);
        String s2 = getActivity().getResources().getString(StringResourceIds.lbl_memberledger);
        String s3 = getActivity().getResources().getString(StringResourceIds.topuplist);
        String s4 = getActivity().getResources().getString(StringResourceIds.trnreport);
        String string = getActivity().getResources().getString(StringResourceIds.discount_matrix);
        getActivity().getResources().getString(StringResourceIds.offlineservicesreport);
        getActivity().getResources().getString(StringResourceIds.lbl_memberdiscledger);
        final String s5 = getActivity().getResources().getString(StringResourceIds.trnstatus);

        try {
            // Both strings must be non-empty before either is parsed; if only one is set, l.M and
            // l.N keep their previous values.
            if (!okhttp3.internal.platform.d.p.equalsIgnoreCase("") && !okhttp3.internal.platform.d.v.equalsIgnoreCase("")) {
                l.M = Integer.parseInt(okhttp3.internal.platform.d.p);
                l.N = Integer.parseInt(okhttp3.internal.platform.d.v);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
        // Both lists end with the discount matrix entry; the ledger entry is first in one and
        // third in the other.
        if (l.M < l.N) {
            this.reportItems.add(new listview_data(DrawableIds.myledger, s));
            this.reportItems.add(new listview_data(DrawableIds.member_ledger, s2));
            this.reportItems.add(new listview_data(DrawableIds.ic_wallet, s3));
            this.reportItems.add(new listview_data(DrawableIds.discount, string));
        } else {
            this.reportItems.add(new listview_data(DrawableIds.topup_status, s5));
            this.reportItems.add(new listview_data(DrawableIds.ic_postpaid, s4));
            this.reportItems.add(new listview_data(DrawableIds.myledger, s));
            this.reportItems.add(new listview_data(DrawableIds.discount, string));
        }

        AdapterReportList adapterReportList = new AdapterReportList(requireActivity(), this.reportItems);
        this.reportRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        LogHelper.applyDefaultAnimator(this.reportRecycler);
        this.reportRecycler.setAdapter(adapterReportList);
        return view;
    }
}
