/*
 * Displays complaint records as list rows through an ArrayAdapter, inflating a row only when no
 * recycled one is given and caching its text views in a listHolder stored as the row tag. Each row
 * shows the id, type, date, description and reply, with "N/A" for an empty description or reply,
 * and colors the status text by its value.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.ComplaintItem;
import com.example.commonutils.ColorResources;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class AdapterComplaintStatus extends ArrayAdapter<ComplaintItem> {
    int layoutResourceId;
    Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, the same
     * one handed to the superclass, so positions index both alike.
     */
    ArrayList<ComplaintItem> data = new ArrayList();


    public AdapterComplaintStatus (Context context, int layoutResourceId, ArrayList<ComplaintItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
    /**
     * Holds the six text views of one inflated row so later binds of that row skip findViewById.
     */
    public static class listHolder {
        TextView cid;


        TextView ctype;
        TextView description;
        TextView cdate;
        TextView status;
        TextView reply;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        listHolder holder = null;

        if (row == null) {
            // The context must be an Activity, since it is cast to get the layout inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new listHolder();
            holder.cid = row.findViewById(ViewIds.c_id);
            holder.ctype = row.findViewById(ViewIds.c_type);
            holder.cdate = row.findViewById(ViewIds.cdate);
            holder.description = row.findViewById(ViewIds.description);
            holder.status = row.findViewById(ViewIds.status);
            holder.reply = row.findViewById(ViewIds.reply);

            // The holder is stored as the tag so the reuse branch below can read it back.
            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }

        ComplaintItem comp = data.get(position);
        holder.cid.setText( comp.complaintId);

        holder.ctype.setText(comp.complaintType );
        // description and reply must not be null, as isEmpty is called on them directly.
        holder.description.setText(comp.description.isEmpty()?"N/A":comp.description);
        holder.cdate.setText(comp.complaintDate);
        holder.reply.setText(comp.reply.isEmpty()?"N/A":comp.reply);
        // Matching ignores case but the text shown keeps the received casing; for example
        // "Completed" is shown as is, in google_green.
        if (comp.status.equalsIgnoreCase("PENDING")){
            holder.status.setTextColor(context.getColor(ColorResources.colorall));
            holder.status.setText(comp.status);
        }else if (comp.status.equalsIgnoreCase("COMPLETED")){
            holder.status.setTextColor(context.getColor(ColorResources.google_green));
            holder.status.setText(comp.status);
        }else if (comp.status.equalsIgnoreCase("REJECTED")){
            holder.status.setTextColor(context.getColor(ColorResources.google_red));
            holder.status.setText(comp.status);
        }else
        holder.status.setText(comp.status);

        return row;


    }

}
