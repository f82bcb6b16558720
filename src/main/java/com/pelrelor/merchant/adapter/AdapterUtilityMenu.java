/*
 * Shows utility category names as clickable tiles. Each tile has a title, an icon and a click that
 * opens OperatorGrid with the name under the extra "TAG". The icon is picked by comparing the item
 * with the first eight list entries in order, each mapped to a fixed drawable name. If that gives
 * no drawable id, a .jpg named after the item under the BasePage storage directory is tried, and
 * then the not-available drawable. The storage directory is read once in the constructor and
 * reused for every bind.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.OperatorGrid;
import com.pelrelor.merchant.ViewIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.a;
import okhttp3.internal.platform.l;

public class AdapterUtilityMenu extends RecyclerView.Adapter<AdapterUtilityMenu.MyViewHolder> {

    Context context;
    int layoutResourceId;
    ArrayList<String> data;
    String title, edited_oprid;
    File tempfile;
    int imageid;
    private final File extBaseDir;
    private final BasePage baseP;

    /**
     * The image view is hidden when the holder is made, and binding never changes its visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView imageItem;
        TextView txtTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(ViewIds.rootLayout);
            txtTitle = (TextView) itemView.findViewById(ViewIds.item_text);
            imageItem = (ImageView) itemView.findViewById(ViewIds.item_image);
            imageItem.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AdapterUtilityMenu.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent only for layout params. RecyclerView attaches the row itself, hence
        // attachToRoot false.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new AdapterUtilityMenu.MyViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference. The storage directory is fixed here for the adapter's
     * lifetime.
     */
    public AdapterUtilityMenu(Context context, int layoutResourceId, ArrayList<String> data) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        baseP = new BasePage();
        extBaseDir = baseP.getStorageDirectory();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterUtilityMenu.MyViewHolder holder, int i) {

        String item = data.get(i);
        holder.txtTitle.setText(item);
        // The cache path uses the item text as the file name, so "Gas" looks for
        // <storage>/<a.a_4>/Gas.jpg.
        tempfile = new File(extBaseDir + "/" + a.a_4 + "/" + item + ".jpg");

        edited_oprid = item;
        // Matching compares text with entries 0 to 7 in order. For the list [Electricity, Gas,
        // ...], binding "Gas" fails against index 0 and then matches index 1, giving "gas". An
        // item equal to an earlier entry gets that earlier entry's icon. data.get is called for
        // each index tried, so the list needs as many entries as the comparisons reach.
        if (item.equals(data.get(0))) {
            imageid = context.getResources().getIdentifier("electricity", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(1))) {
            imageid = context.getResources().getIdentifier("gas", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(2))) {
            imageid = context.getResources().getIdentifier("emi", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(3))) {
            imageid = context.getResources().getIdentifier("ic_wireless_internet", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(4))) {
            imageid = context.getResources().getIdentifier("insurance", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(5))) {
            imageid = context.getResources().getIdentifier("water", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(6))) {
            imageid = context.getResources().getIdentifier("landline", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(7))) {
            imageid = context.getResources().getIdentifier("ic_prepaid", "drawable", context.getPackageName());
        }

        if (imageid != 0) {
            // resize then centerInside scales the image to fit within 80 by 80 pixels while
            // keeping its aspect ratio.
            Picasso.get().load(imageid).resize(80,80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
        } else if (tempfile.exists()) {
            Picasso.get().load(tempfile).resize(80,80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
        } else {
            try {
                Picasso.get().load(DrawableIds.imagenotavailable).resize(80,80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click does nothing when l.l() returns false.
                if (!l.l()) {
                    return;
                }

                Intent intent = new Intent(context, OperatorGrid.class);
                // The tile's text is the only value passed to OperatorGrid.
                intent.putExtra("TAG", item);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
