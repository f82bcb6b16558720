/*
 * Feeds a list of plain strings into rows that each hold a single text view, and the row count
 * follows the size of the description list. A ViewHolder stored in each row's tag avoids repeating
 * the view lookup when rows are recycled.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class NewsTickerAdapter extends BaseAdapter{
    Activity context;
    int layoutResource;
    Animation animFadein;
    ArrayList<String> description;


    public NewsTickerAdapter(Activity act,int layoutResource, ArrayList<String> description) {


        this.context = act;
        this.layoutResource= layoutResource;
        this.description= description;

               }

    @Override
    public int getCount() {
        // Reads the list's current size on each call, so strings added to the same list appear
        // once the adapter is notified of the change.
        return description.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0 ;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        LayoutInflater inflater = context.getLayoutInflater();
        ViewHolder rowView;

        if (view == null) {

            // Inflating with a null parent skips the parent's layout parameters for the row root.
            view= inflater.inflate(layoutResource, null);
            // configure view holder
            rowView = new ViewHolder();
            rowView.txtViewDescription = (TextView) view.findViewById(ViewIds.textView2);
            view.setTag(rowView);

        }else{

            rowView = (ViewHolder) view.getTag();
        }

        rowView.txtViewDescription.setText(description.get(i));
        return view;

    }

    public class ViewHolder {
        TextView txtViewTitle;
        TextView txtViewDescription;
    }
}
