/*
 * Lists voucher entries from DetailBean rows, each with a delete button. Delete opens a confirm
 * dialog, and CONFIRM builds a b with the voucher id and calls m("DeleteVoucherEntry") on it. The
 * StringCallback given to b removes the row from mList when d.o_2 equals "0", and otherwise shows
 * d.f_2 in a toast dialog with the error icon. deleteItem removes a row by index without any
 * request.
 */
package com.pelrelor.merchant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.DetailBean;
import com.norvalia.InterfaceLib.StringCallback;
import com.cashfree.pg.image_caching.b;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

public class AdapterVoucherReport extends RecyclerView.Adapter<AdapterVoucherReport.ReportViewHolder> {

    /**
     * Held by reference from the constructor, so removals here change the caller's list too.
     */
    private final ArrayList<DetailBean> mList;
    private final Activity _activity;
    Context context;

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        Button cancelIcon;
        TextView vno, firmname, vdate, amount, remarks, refno;

        public ReportViewHolder(View view) {
            super(view);
            vno = (TextView) view.findViewById(ViewIds.voucherNo);
            firmname = (TextView) view.findViewById(ViewIds.firmname);
            vdate = (TextView) view.findViewById(ViewIds.vdate);
            amount = (TextView) view.findViewById(ViewIds.amount);
            remarks = (TextView) view.findViewById(ViewIds.remarks);
            refno = (TextView) view.findViewById(ViewIds.refno);
            cancelIcon = view.findViewById(ViewIds.btn_delete);
        }
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same fixed layout, so the ViewIds looked up in the holder must exist
        // in it.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.voucher_custom_row, parent, false);
        return new ReportViewHolder(view);
    }

    public AdapterVoucherReport(ArrayList<DetailBean> list, Activity activity, Context mContext) {
        this.mList = list;
        this._activity = activity;
        context = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVoucherReport.ReportViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DetailBean report = mList.get(position);

        // Shows the DetailBean fields id, code, type, name, status and detail in the voucher
        // number, firm, date, reference, amount and remarks views.
        holder.vno.setText(report.id);
        holder.firmname.setText(report.code);
        holder.vdate.setText(report.type);
        // An empty name or detail shows as "N/A". Both are dereferenced, so they must not be null.
        holder.refno.setText(report.name.isEmpty() ? "N/A" : report.name);
        holder.amount.setText(report.status);
        holder.remarks.setText(!report.detail.isEmpty() ? report.detail : "N/A");

        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder is made on each click and stored in the shared builder field.
                builder = new AlertDialog.Builder(context, StyleIds.MyAlertDialogTheme);
                // The voucher id is copied when the delete button is clicked, before the dialog is
                // shown.
                final String voucherno = report.id;

                builder.setTitle(StringResourceIds.app_name);
                builder.setIcon(DrawableIds.confirmation);
                builder.setMessage("Are you sure you want to delete this?");
                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            b request = new b(context, new StringCallback() {
                                @Override
                                public void run(String result) {
                                    // Removes the index captured at bind time.
                                    // notifyDataSetChanged rebinds the visible rows, so their
                                    // listeners capture their new, shifted positions.
                                    if (d.o_2.equals("0")) {
                                        mList.remove(position);
                                        notifyDataSetChanged();
                                    } else {
                                        BasePage.showToastDialog(DrawableIds.error, context, d.f_2);
                                    }
                                }
                            }, voucherno, "");
                            // An exception while building or running the request is printed and
                            // sent to Crashlytics. The row is then left in place.
                            request.m("DeleteVoucherEntry");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog without deleting anything.
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Removes a row locally with no request. index must be within 0 and size minus one, or remove
     * throws. Rebinding every row keeps the positions captured by the delete listeners current.
     */
    public void deleteItem(int index) {
        mList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Overwritten by each delete click, so it refers only to the most recent dialog's builder.
     */
    AlertDialog.Builder builder;
}
