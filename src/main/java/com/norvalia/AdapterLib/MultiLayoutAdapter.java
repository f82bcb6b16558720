/*
 * Supplies rows for a list or spinner by inflating the given layout and writing one text value
 * from the item at each position into the view with id desc. The view type picks both the class
 * each item is cast to and which id resource the desc lookup uses, and getCount sizes the list
 * from the items field only for type 2. getView and getDropDownView both send every position to
 * createItemView, which inflates a fresh row on each call instead of reusing convertView.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BeansLib.StateItem;
import com.norvalia.KeyValueItem;
import com.norvalia.ResourceIds;
import com.nornenix.OptionItem;
import com.nornenix.ServiceInfo;
import com.nornenix.ViewIdResources;

import java.util.ArrayList;

/** The view type selects which item bean each row shows. */
public final class MultiLayoutAdapter extends ArrayAdapter {

    /**
     * Fixed at construction: 0, 1 and 2 each select a row format, and any other value falls to the
     * OptionItem format.
     */
    public final int viewType;
    public int layoutResId;
    public ArrayList items;

    /**
     * Sets only the view type; createItemView reads items and layoutResId, so both fields must be
     * assigned before any row is drawn, and getCount reads items when the type is 2.
     */
    public MultiLayoutAdapter(Context context, int layoutResId, int viewType) {
        super(context, layoutResId);
        this.viewType = viewType;
    }

    /**
     * Always type 0, and the same list is handed both to the superclass and to items.
     */
    public MultiLayoutAdapter(AppCompatActivity context, int res, ArrayList items) {
        super(context, res, items);
        this.viewType = 0;
        this.items = items;
        this.layoutResId = res;
    }

    @Override
    public int getCount() {
        // For type 2 the count comes from items; any other type uses the superclass count, which
        // stays zero for an adapter built with the first constructor unless rows are added through
        // the adapter itself.
        switch (viewType) {
            case 2:
                return items.size();
            default:
                return super.getCount();
        }
    }

    public final View createItemView(ViewGroup parent, int position) {
        switch (viewType) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemView = inflater.inflate(layoutResId, parent, false);
                // Types 0 and 1 look up desc in ResourceIds, while type 2 and the default use
                // ViewIdResources; an item of the wrong class throws ClassCastException at the
                // cast.
                TextView desc = itemView.findViewById(ResourceIds.desc);
                desc.setText(((StateItem) items.get(position)).stateName);
                return itemView;
            case 1:
                LayoutInflater inflater1 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemView1 = inflater1.inflate(layoutResId, parent, false);
                TextView desc1 = itemView1.findViewById(ResourceIds.desc);
                desc1.setText(((KeyValueItem) items.get(position)).key);
                return itemView1;
            case 2:
                LayoutInflater inflater2 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemView2 = inflater2.inflate(layoutResId, parent, false);
                TextView desc2 = itemView2.findViewById(ViewIdResources.desc);
                desc2.setText(((ServiceInfo) items.get(position)).serviceId);
                return itemView2;
            default:
                LayoutInflater inflater3 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemView3 = inflater3.inflate(layoutResId, parent, false);
                TextView desc3 = itemView3.findViewById(ViewIdResources.desc);
                desc3.setText(((OptionItem) items.get(position)).label);
                return itemView3;
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Every branch does the same thing and convertView is ignored, so each call inflates a new
        // row.
        switch (viewType) {
            case 0:
                return createItemView(parent, position);
            case 1:
                return createItemView(parent, position);
            case 2:
                return createItemView(parent, position);
            default:
                return createItemView(parent, position);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Same routing as the drop-down: the closed view and each list row are both built by
        // createItemView.
        switch (viewType) {
            case 0:
                return createItemView(parent, position);
            case 1:
                return createItemView(parent, position);
            case 2:
                return createItemView(parent, position);
            default:
                return createItemView(parent, position);
        }
    }
}
