/*
 * Binds the same icon-and-title rows as ListviewAdapter, but the icon image is loaded through
 * Picasso instead of being set directly. Rows are reused via a listHolder tag. A positive photo
 * resource id starts a load that shows a placeholder image while it is pending or if it fails.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.ViewIds;
import com.squareup.picasso.Picasso;

public class ListviewAdapterone extends ArrayAdapter<listview_data> {

    int layoutResourceId;
    Context context;
    listview_data data[] = null;
    String url;

    public ListviewAdapterone(Context context, int layoutResourceId, listview_data[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        listHolder holder;

        if (row == null) {
            // Throws ClassCastException unless the constructor received an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new listHolder();
            holder.imgIcon = (ImageView) row.findViewById(ViewIds.imgIcon);
            holder.txtTitle = (TextView) row.findViewById(ViewIds.txtTitle);


            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }
        listview_data virtualObj = data[position];
        holder.txtTitle.setText(virtualObj.name);
        if(virtualObj.photo > 0) {
            // Picasso.get() returns its shared instance, and fit() waits until the ImageView is
            // measured and then scales the image to its bounds. The same imagenotavailable
            // drawable is shown while the load is pending and also if it fails.
            Picasso.get().load(virtualObj.photo)
                    .fit()
                    .placeholder(DrawableIds.imagenotavailable)
                    .error(DrawableIds.imagenotavailable)
                    .into(holder.imgIcon);
        }
        return row;
    }

    public static class listHolder {
        TextView txtTitle;
        ImageView imgIcon;
    }
}
