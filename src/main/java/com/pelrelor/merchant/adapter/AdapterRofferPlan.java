/*
 * Fills a list widget with PairBean rows, putting each bean's key in the amount text and its value
 * in the description text. getView reuses a recycled row when one is given, reading its cached
 * listHolder from the view tag. Otherwise it inflates a new row from the layout id passed to the
 * constructor.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.PairBean;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class AdapterRofferPlan
        extends ArrayAdapter<PairBean> {
    String url;
    /**
     * A single field overwritten on every getView call, so it only refers to the holder of the row
     * bound most recently.
     */
    listHolder holder = null;
    int layoutResourceId;
    Context context;
    ArrayList<PairBean> data;
    private final BasePage basePage;

    @Override
    public PairBean getItem(int position) {
        // Reads the same list that was passed to super, so it agrees with the base class's count.
        return this.data.get(position);
    }

    public AdapterRofferPlan(Context context, int layoutResourceId, ArrayList<PairBean> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.basePage = new BasePage();
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        View rowView = view;
        if (view == null) {
            // Inflating through the Activity's inflater requires the context to be an Activity;
            // any other context makes this cast throw.
            LayoutInflater layoutInflater = ((Activity)this.context).getLayoutInflater();
            rowView = layoutInflater.inflate(this.layoutResourceId, group, false);
            this.holder = new listHolder();
            this.holder.txtAmount = (TextView)rowView.findViewById(ViewIds.amount);
            this.holder.txtDescription = (TextView)rowView.findViewById(ViewIds.description);
            // Storing the holder in the view tag lets recycled rows skip the findViewById lookups.
            rowView.setTag((Object)this.holder);
        } else {
            this.holder = (listHolder)view.getTag();
        }
        PairBean pairBean = this.data.get(position);
        this.holder.txtAmount.setText((CharSequence)pairBean.key);
        this.holder.txtDescription.setText((CharSequence)pairBean.value);
        return rowView;
    }

    public static class listHolder {
        TextView txtAmount;
        TextView txtDescription;

        public listHolder() {
        }
    }

}
