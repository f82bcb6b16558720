/*
 * Fills the support screen: contact, email and address texts come from static fields of d, and a
 * non-scrolling vertical list shows four fixed entries through AdapterHomeTopIcon. Each entry is a
 * CountedItem whose name is a resource string and whose count holds a drawable id.
 */
package com.pelrelor.merchant.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.CountedItem;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.adapter.AdapterHomeTopIcon;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

public final class SupportListFragment extends Fragment {
    public RecyclerView statusRecycler;
    public final ArrayList supportItems;
    public CountedItem currentItem;
    public TextView contactText;
    public TextView emailText;
    public TextView addressText;


    /**
     * currentItem is a scratch reference while the list is built; onCreateView replaces it before
     * each add.
     */
    public SupportListFragment() {
        this.supportItems = new ArrayList();
        this.currentItem = new CountedItem();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.fragment_support, viewGroup, false);
        this.statusRecycler = view.findViewById(ViewIds.home_recycler_view_status);
        this.contactText = view.findViewById(ViewIds.tv_contact);
        this.emailText = view.findViewById(ViewIds.tv_email);
        this.addressText = view.findViewById(ViewIds.tv_address);

        // A zero length shows "N/A"; calling length() requires d.L and d.F to be non-null.
        contactText.setText(d.L.length() == 0 ? "N/A" : "" + d.L);
        emailText.setText(d.F.length() == 0 ? "N/A" : "" + d.F);
        // No empty check here: with d.J empty the text reads like "X, , Z".
        addressText.setText(d.I + ", " + d.J + ", " + d.K);

        // Clearing before adding keeps exactly four entries when the view is recreated on the same
        // instance.
        this.supportItems.clear();
        (this.currentItem = new CountedItem()).name = this.getResources().getString(StringResourceIds.txt_complaint_status);
        this.currentItem.count = DrawableIds.complaint_status;
        this.supportItems.add(this.currentItem);
        (this.currentItem = new CountedItem()).name = this.getResources().getString(StringResourceIds.txt_complaint);
        this.currentItem.count = DrawableIds.complaint_registration;
        this.supportItems.add(this.currentItem);

        (this.currentItem = new CountedItem()).name = this.getResources().getString(StringResourceIds.setting);
        this.currentItem.count = DrawableIds.setting;
        this.supportItems.add(this.currentItem);
        (this.currentItem = new CountedItem()).name = this.getResources().getString(StringResourceIds.selfbamklist);
        this.currentItem.count = DrawableIds.bank;
        this.supportItems.add(this.currentItem);
        AdapterHomeTopIcon adapterHomeTopIcon = new AdapterHomeTopIcon(this.getContext(), this.supportItems,false);
        // canScrollVertically returning false stops this RecyclerView from scrolling vertically by
        // itself.
        this.statusRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        LogHelper.applyDefaultAnimator(this.statusRecycler);
        this.statusRecycler.setAdapter(adapterHomeTopIcon);
        return view;
    }
}
