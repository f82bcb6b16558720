/*
 * Feeds a RecyclerView with OperatorBean items, showing each service name with a logo and
 * reporting taps to an ExtraMarker callback. onCreateViewHolder inflates layoutResourceId and
 * MyViewHolder looks up the title, image and root views once; onBindViewHolder then fills them for
 * a position. The logo comes from the first available of a bundled drawable, a local image file
 * under the BasePage storage directory, or the not-available image, with a call to
 * baseP.downloadServiceLogo in the last case. Prefixes pr, po and d name logos by operatorId,
 * while any other prefix uses serviceId for the file.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.InterfaceLib.ExtraMarker;
import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.ViewIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import okhttp3.internal.platform.l;

public class SPAdapterRechargeone extends RecyclerView.Adapter<SPAdapterRechargeone.MyViewHolder> {
    private final Activity context;
    ArrayList<OperatorBean> data;
    int layoutResourceId;
    private final String prefix;
    private final BasePage baseP;
    /**
     * Receives the chosen operator's serviceName, serviceId, operatorId and smsCode when a row's
     * root layout is tapped.
     */
    ExtraMarker selectedOperator;
    private final File extBaseDir;


    public SPAdapterRechargeone(Activity context, int layoutResourceId, ArrayList<OperatorBean> data, String prefix, ExtraMarker selectedOperator) {
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
        this.selectedOperator = selectedOperator;
        baseP = new BasePage();
        this.prefix = prefix;
        this.extBaseDir = baseP.getStorageDirectory();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Reads the caller's list directly, so any change to data must be reported to the adapter
        // before the RecyclerView binds again.
        OperatorBean operator = data.get(position);

        holder.txtTitle.setText(operator.serviceName);

        StringBuilder pathBuilder = new StringBuilder();
        androidx.browser.trusted.a.x(extBaseDir, pathBuilder, "/");
        String imgName = androidx.browser.trusted.a.p(pathBuilder.append(kotlin.jvm.a.a_4).append("/").append(prefix), operator.operatorId, ".jpg");// path and name defined.
        File imgFile = new File(imgName);

        String getImgFromDrawable;
        int id;
        // The comparison ignores case, so "PR" also takes this branch; with prefix "pr" and
        // operatorId "12" the drawable name becomes "pr12".
        if (prefix.equalsIgnoreCase("pr") || prefix.equalsIgnoreCase("po") || prefix.equalsIgnoreCase("d")) {
            StringBuilder pathBuilder1 = new StringBuilder();
            androidx.browser.trusted.a.x(extBaseDir, pathBuilder1, "/");
            String imgName1 = androidx.browser.trusted.a.p(pathBuilder1.append(kotlin.jvm.a.a_4).append("/").append(prefix), operator.operatorId, ".jpg");// path and name defined.
            imgFile = new File(imgName1);
            getImgFromDrawable = prefix + operator.operatorId;
        } else {
            // For any other prefix, the file path uses serviceId with no prefix, and the drawable
            // lookup uses the name "0".
            StringBuilder pathBuilder1 = new StringBuilder();
            androidx.browser.trusted.a.x(extBaseDir, pathBuilder1, "/");
            String imgName1 = androidx.browser.trusted.a.p(pathBuilder1.append(kotlin.jvm.a.a_4).append("/"), operator.serviceId, ".jpg");// path and name defined.
            imgFile = new File(imgName1);
            getImgFromDrawable = "0";
        }

        // getIdentifier returns 0 when no drawable of that name exists, which sends binding on to
        // the file check.
        id = context.getResources().getIdentifier(getImgFromDrawable, "drawable", context.getPackageName());

        if (id != 0) {
            // fit() makes Picasso wait until imageItem has been measured and then resize the image
            // to its bounds.
            Picasso.get().load(id).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
        } else if (imgFile.exists()) // image  available
        {
            Picasso.get().load(imgFile).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
        } else  // image not available download from server
        {
            // Any exception is only printed, so binding still goes on to set the click listener.
            try {
                Picasso.get().load(DrawableIds.imagenotavailable).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
                baseP.downloadServiceLogo(operator.serviceId, prefix + operator.operatorId, "959");
            } catch (Exception m) {
                m.printStackTrace();
            }
        }

        // A new listener replaces the one left from the holder's earlier position, and it captures
        // operator, so a tap always reports the item bound most recently.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap reaches selectedOperator only when l.l() returns true; otherwise it is
                // dropped.
                if (!l.l())
                    return;
                selectedOperator.onOperatorSelected(
                        operator.serviceName,
                        operator.serviceId,
                        operator.operatorId,
                        operator.smsCode
                );
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

// inner class to hold references to the views of each item of RecyclerView


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imageItem;
        LinearLayout rootLayout;

        /**
         * The views are looked up once per holder; the view with id rootLayout must be a
         * LinearLayout, or the assignment throws ClassCastException.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(ViewIds.item_text);
            imageItem = itemView.findViewById(ViewIds.item_image);
            rootLayout = itemView.findViewById(ViewIds.rootLayout);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder indexes, so every bound position stays in
        // range while data is unchanged.
        return data.size();
    }
}
