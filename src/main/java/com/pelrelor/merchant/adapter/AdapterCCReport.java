/*
 * Shows a list of CreditcardGeSe records as RecyclerView rows, using the row layout id passed to
 * the constructor. The layout manager calls onCreateViewHolder to inflate a row and cache its
 * views in MyViewHolder. It then calls onBindViewHolder to copy the record at that position into
 * the text views and tint the status label by the status text. getItemCount reports the list size.
 * The list is stored as passed, not copied, so the caller owns it and must notify the adapter
 * after changing it.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.pelrelor.merchant.Beans.CreditcardGeSe;

import java.io.File;
import java.util.List;

public class AdapterCCReport extends RecyclerView.Adapter<AdapterCCReport.MyViewHolder> {
    /**
     * Read on every bind and count, so adding or removing items without a notify call leaves the
     * rows and the reported size out of step.
     */
    private final List<CreditcardGeSe> serviceArray;
    private final Context context;
    /**
     * Inflated for every row; it must contain every id that MyViewHolder looks up.
     */
    private final int resourceLay;
    private final BasePage baseP = new BasePage();
    private File extBaseDir;
    File tempfile;


    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterCCReport(Context context, List<CreditcardGeSe> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);

        return new MyViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Reads by the bound position argument rather than the holder's adapter position, which
        // can be -1 while an update is pending.
        final CreditcardGeSe service = serviceArray.get(position);
        holder.txtTrnNo.setText(service.gettrnno());
        holder.txtTrnDate.setText(service.gettrndate());
        holder.txtMobNo.setText(service.getmno());
        holder.txtsername.setText(service.getchname());
        holder.txtAmount.setText(service.getamount());
        // Three values are stacked on separate lines in one view. A null from any getter shows as
        // the text "null", because of string concatenation.
        holder.txtoprid.setText(service.getbankrefno() + "\n" + service.getcno() + "\n" + service.getbname());

        holder.txtStatus.setText(service.getstatus());
        // The checks ignore case, so "success" and "SUCCESS" both give green. The values are
        // distinct, so at most one branch applies. A status outside these six leaves the tint
        // untouched.
        if(service.getstatus().equalsIgnoreCase("PENDING"))
        {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.BLUE));
        }
        else if(service.getstatus().equalsIgnoreCase("Success"))
        {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.GREEN));
        }
        else if(service.getstatus().equalsIgnoreCase("Failed"))
        {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.RED));
        }
        else if(service.getstatus().equalsIgnoreCase("Hold"))
        {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.YELLOW));
        }
        else if(service.getstatus().equalsIgnoreCase("Refunded"))
        {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.MAGENTA));
        }
        else if(service.getstatus().equalsIgnoreCase("Under Queue"))
        {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.CYAN));
        }
    }


    /**
     * Caches the view lookups so that findViewById runs once per inflated row, not on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        Button imgComplaint;
        Button imgdownload;
        ImageView imgIcon;

        TextView txtTrnNo;
        TextView txtMobNo;
        TextView txtTrnDate;
        TextView txtAmount;
        TextView txtStatus;
        TextView txtoprid;
        TextView txtDiscP;
        TextView txtDiscR;
        TextView txtsername;


        public MyViewHolder(View view) {
            super(view);

            // findViewById returns null when the layout lacks an id. The text views that
            // onBindViewHolder writes to must therefore exist in the resourceLay layout.
            imgComplaint =  view.findViewById(ResourceIds.cmplnt_image);
            imgIcon =  view.findViewById(ResourceIds.opr_image);
            txtTrnNo =  view.findViewById(ResourceIds.trnNo);
            txtMobNo =  view.findViewById(ResourceIds.mobNo);
            txtTrnDate =  view.findViewById(ResourceIds.trndate);
            txtAmount =  view.findViewById(ResourceIds.trnamount);
            imgdownload =  view.findViewById(ResourceIds.downloadrecip);
            txtStatus =  view.findViewById(ResourceIds.trnstatus);
            txtoprid =  view.findViewById(ResourceIds.oprid);
            txtDiscR =  view.findViewById(ResourceIds.disc_R);
            txtDiscP =  view.findViewById(ResourceIds.disc_P);
            txtsername =  view.findViewById(ResourceIds.txtsername);

        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return serviceArray.size();
    }
}
