/*
 * Binds OperatorBean items to rows of a list or spinner, each row showing the item's serviceName
 * as text and an operator logo as its icon. getView and getDropDownView both go through
 * getCustomView, which inflates a new row and picks the logo source in this order: a bundled
 * drawable named prefix plus operatorId, then a local image file built under the BasePage storage
 * directory, then the not-available image together with a call to baseP.downloadServiceLogo for
 * that operator. The prefix and the storage directory are fixed at construction and shared by
 * every row.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.ViewIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SPAdapterRecharge extends ArrayAdapter<OperatorBean> {
    /**
     * Used both to inflate rows and to look up drawable resources by name in this app's package.
     */
    private final Activity context;
    ArrayList<OperatorBean> data;
    int layoutResourceId;
    private final String prefix;
    private final BasePage baseP;
    private final File extBaseDir;

    /**
     * Indexes data directly, so position must be within 0 to data.size() - 1 or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public OperatorBean getItem(int position) {
        return data.get(position);
    }

    /**
     * prefix is placed before operatorId both in the drawable name and in the local image file
     * path; the storage directory is read once here from a new BasePage.
     */
    public SPAdapterRecharge(Activity context, int layoutResourceId, ArrayList<OperatorBean> data, String prefix) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
        baseP = new BasePage();
        this.prefix = prefix;
        this.extBaseDir = baseP.getStorageDirectory();
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row;
        listHolder listHolder;
        LayoutInflater inflater = context.getLayoutInflater();
        row = inflater.inflate(layoutResourceId, parent, false);

        listHolder = new listHolder();
        listHolder.imgIcon = row.findViewById(ViewIds.item_image);
        listHolder.txtTitle = row.findViewById(ViewIds.item_text);

        OperatorBean operator = data.get(position);
        listHolder.txtTitle.setText(operator.serviceName);

        StringBuilder pathBuilder = new StringBuilder();
        androidx.browser.trusted.a.x(extBaseDir, pathBuilder, "/");
        String imgName = androidx.browser.trusted.a.p(pathBuilder.append(kotlin.jvm.a.a_4).append("/").append(prefix), operator.operatorId, ".jpg");// path and name defined.
        File imgFile = new File(imgName);
        // The drawable name is prefix plus operatorId, so prefix "pr" and operatorId "12" give
        // "pr12"; getIdentifier returns 0 when no drawable has that name.
        String getImgFromDrawable = prefix + operator.operatorId;
        int id = context.getResources().getIdentifier(getImgFromDrawable, "drawable", context.getPackageName());

        // A bundled drawable takes priority over any local file, and the early return skips the
        // file check.
        if (id != 0) {
            Picasso.get().load(id).placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(listHolder.imgIcon);
            return row;
        }

        if (imgFile.exists()) // image  available
        {
            Picasso.get().load(imgFile).placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(listHolder.imgIcon);
            return row;
        } else  // image not available download from server
        {
            // Shows the not-available image, then calls baseP.downloadServiceLogo with serviceId
            // and the same prefix-plus-operatorId name used for the drawable lookup; any exception
            // is printed so the row is still returned.
            try {
                Picasso.get().load(DrawableIds.imagenotavailable).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(listHolder.imgIcon);
                baseP.downloadServiceLogo(operator.serviceId, prefix + operator.operatorId, "959");
            } catch (Exception m) {
                m.printStackTrace();
            }

            return row;

        }

    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    /**
     * Groups the row's two views for a single getCustomView call; it is never stored on the row.
     */
    public static class listHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }
}
