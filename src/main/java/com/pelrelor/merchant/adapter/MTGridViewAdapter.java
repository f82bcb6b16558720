/*
 * Supplies grid cells that pair a caption from the string array with an image resource from the
 * Imageid array at the same index. The cell count comes from string alone, so Imageid needs at
 * least as many entries. Each call looks up the cell's text and image views into the shared
 * textView and imageView fields before setting them.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

public class MTGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final int[] Imageid;
    ImageView imageView;
    TextView textView;
    private final String[] string;

    public MTGridViewAdapter(Context context, String[] string, int[] Imageid) {
        this.mContext = context;
        this.Imageid = Imageid;
        this.string = string;
    }

    @Override
    public int getCount() {
        // Because the count is string.length, a shorter Imageid makes getView throw
        // ArrayIndexOutOfBoundsException for the trailing positions.
        return string.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View grid = convertView;
        if (convertView == null) {

            grid = new View(mContext);
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied, and the View created just above is replaced here.
            grid = inflater.inflate(LayoutRes.mt_gridview_row, null);
            textView = (TextView) grid.findViewById(ViewIds.gridview_text);
            imageView = (ImageView) grid.findViewById(ViewIds.gridview_image);


        } else {
            // a recycled cell has its own views, not the last inflated ones
            textView = (TextView) grid.findViewById(ViewIds.gridview_text);
            imageView = (ImageView) grid.findViewById(ViewIds.gridview_image);
        }
        textView.setText(string[position]);
        imageView.setImageResource(Imageid[position]);

        return grid;

    }

}
