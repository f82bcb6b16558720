/*
 * Fills a list of rows, each an icon and a title, from a fixed listview_data array. A row is
 * inflated only when no recycled view is offered, and its views are kept in a listHolder tag. The
 * title always comes from name, and the icon is set only when photo holds a positive resource id.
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

import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.ViewIds;

public class ListviewAdapter extends ArrayAdapter<listview_data> {

    int layoutResourceId;
    Context context;
    listview_data data[] = null;
    String url;

    public ListviewAdapter(Context context, int layoutResourceId, listview_data[] data) {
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
            // The context must be an Activity for this cast to succeed.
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
            // Context.getDrawable(int) loads the resource synchronously on the UI thread and needs
            // API level 21 or above.
            holder.imgIcon.setImageDrawable(context.getDrawable(virtualObj.photo));
        }

        return row;
    }

    public static class listHolder {
        TextView txtTitle;
        ImageView imgIcon;
    }
}
