// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the seamless screen's list of
// UPI apps; a tap on an app hands it, with this adapter, to the click listener of kind 1.
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;

import java.util.ArrayList;

public final class d extends RecyclerView.Adapter<d.AppHolder> {
    /** Who is told of the chosen app: the sheet the list is shown in. */
    public final Object f;
    public final ArrayList<CFUPIApp> apps;

    public d(Object f, ArrayList<CFUPIApp> apps) {
        this.f = f;
        this.apps = apps;
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView appImage;
        public final TextView appName;

        public AppHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.app_img);
            appName = itemView.findViewById(R.id.app_name);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_upi_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        CFUPIApp app = apps.get(position);
        holder.appName.setText(app.getDisplayName());
        if (app.getBase64Icon() != null) {
            byte[] icon = Base64.decode(app.getBase64Icon(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
            if (bitmap != null) {
                holder.appImage.setImageBitmap(bitmap);
            }
        }
        holder.itemView.setOnClickListener(new r(1, this, app));
    }
}
