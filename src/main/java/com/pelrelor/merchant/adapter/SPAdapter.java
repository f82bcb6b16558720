/*
 * Spinner adapter over an array of listview_data rows, each showing a name and a Picasso-loaded
 * photo. Row 0 is a header that shows the operator label with its icon hidden. The closed spinner
 * view and the drop-down rows are built by the same method.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.ViewIds;
import com.squareup.picasso.Picasso;

/**
 * The array is passed to ArrayAdapter as well, so the item count and getItem come from the
 * superclass, while getCustomView reads data directly by index.
 */
public class SPAdapter extends ArrayAdapter<listview_data> {

    private final Activity context;
    listview_data[] data;
    int layoutResourceId;

    public SPAdapter(Activity context, int layoutResourceId, listview_data[] data) {

        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
    }

    /**
     * convertView is not used, so every call inflates a fresh row; this method serves both the
     * selected-item view and each drop-down row.
     */
    public View getCustomView(int position, View convertView,
                              ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(layoutResourceId, parent, false);
        listHolder holder = new listHolder();
        holder.imgIcon = (ImageView) rowView.findViewById(ViewIds.item_image);
        holder.txtTitle = (TextView) rowView.findViewById(ViewIds.item_text);

        // Read before the header check; the entry at index 0 is fetched but not displayed.
        listview_data myList = data[position];

        // Position 0 always shows the operator label whatever its data holds, so real choices
        // start at index 1.
        if (position == 0)  //listview first item
        {
            holder.imgIcon.setVisibility(View.GONE);
            holder.txtTitle.setText(context.getResources().getString(StringResourceIds.lbl_operator));
            return rowView;

        } else {

            holder.txtTitle.setText(myList.name);

            // photo is passed straight to Picasso, so it may be anything Picasso.load accepts for
            // that overload.
            Picasso.get().load(myList.photo).into(holder.imgIcon);
        }
        return rowView;
    }

    /**
     * Makes the drop-down list use the same row layout, header included, as the closed spinner.
     */
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // Called for each row
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);

    }

    /**
     * Holds the views of one row while that row is being filled in getCustomView; it is not kept
     * for later reuse.
     */
    public static class listHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }

}
