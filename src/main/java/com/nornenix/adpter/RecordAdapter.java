/*
 * RecyclerView adapter with three modes, fixed by the constructor used. Mode id 0 lists
 * AadharPayReportItem transactions, id 1 shows GridItem cells in a grid, and any other id (2)
 * shows ServiceBean rows with images. onCreateViewHolder picks the layout and holder by id and
 * caches the child views, and onBindViewHolder fills them and attaches click listeners. Two static
 * helpers serve other code: handleResponse routes a JSON server reply to the next activity, and
 * print sends a WebView's page to the system print service, as PrintPageClient does once a page
 * loads.
 */
package com.nornenix.adpter;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.AnimationRes;
import com.nornenix.BeansLib.GridItem;
import com.nornenix.BeansLib.ServiceBean;
import com.nornenix.BeansLib.AadharPayReportItem;
import com.nornenix.DrawableIds;
import com.nornenix.LayoutIds;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.StringIds;
import com.nornenix.ViewIdResources;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Mode selector read by every override; the viewType argument is never used.
     */
    public final int id;
    public final ArrayList<?> viewItems;
    /**
     * Holds a String in modes 0 and 2, and mode 0 compares it with "matm". In mode 1 it holds a
     * MainActivity.
     */
    public final Object contextHolder;
    public final Context contextRef;

    /**
     * Mode 1: a grid of GridItem cells.
     */
    public RecordAdapter(MainActivity activity, ArrayList<GridItem> items) {
        this.id = 1;
        this.contextRef = activity;
        this.viewItems = items;
        this.contextHolder = new MainActivity();
    }

    /**
     * Mode 2: ServiceBean rows; title is kept in contextHolder.
     */
    public RecordAdapter(Context context, ArrayList<ServiceBean> items, String title) {
        this.id = 2;
        this.contextRef = context;
        this.viewItems = items;
        this.contextHolder = title;
        new MainActivity();
    }

    /**
     * Mode 0: transaction rows. extra decides whether the "matm" labelling is used, and the items
     * must be AadharPayReportItem when bound.
     */
    public RecordAdapter(ArrayList<?> items, MainActivity activity, String extra) {
        this.id = 0;
        this.contextRef = activity;
        new MainActivity();
        this.contextHolder = extra;
        this.viewItems = items;
    }

    /**
     * Reads STCODE first; any non-zero value shows STMSG in an error dialog and stops. On zero,
     * TFAS picks the path. A value of 0 opens NPAeps or NPAdharpay, chosen by matching
     * targetScreen against the aeps or aadharpay string. A value of 1 or 2 opens
     * NPAepsFAAuthentication and passes on targetScreen, AANO and AMNO. contextRef must be a
     * MainActivity.
     */
    public static void handleResponse(RecordAdapter adapter, JSONObject response, String targetScreen) {
        int status;
        try {
            status = response.getInt("STCODE");
            MainActivity activity = (MainActivity) adapter.contextRef;

            if (status != 0) {
                MainActivity.showAlertDialog(DrawableIds.nperror, activity, response.getString("STMSG"));
                return;
            }

            int requestCode = response.getInt("TFAS");
            String address = response.getString("AANO");
            String mobile = response.getString("AMNO");
            String stringA = activity.getResources().getString(StringIds.aeps);
            Class<?> targetClass;

            if (requestCode == 0) {
                if (targetScreen.equals(stringA)) {
                    targetClass = NPAeps.class;
                } else if (targetScreen.equals(activity.getResources().getString(StringIds.aadharpay))) {
                    targetClass = NPAdharpay.class;
                } else {
                    // targetScreen matches neither screen, so the user stays on the current
                    // activity.
                    return;
                }

                Intent intent = new Intent(activity, targetClass);
                intent.putExtra("pagenm", "Home");
                activity.startActivity(intent);
                activity.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left);
                // Finishing removes the current activity from the back stack after the slide
                // transition starts.
                activity.finish();
            } else if (requestCode == 1 || requestCode == 2) {
                // TFAS 1 sends Method "10" and TFAS 2 sends "11"; any other TFAS value skips both
                // branches and nothing happens.
                boolean isFingerPrint = requestCode == 1;
                Intent intent = new Intent(activity, NPAepsFAAuthentication.class);
                intent.putExtra("pagenm", "Home");
                intent.putExtra("nextpagenm", targetScreen);
                intent.putExtra("AANO", address);
                intent.putExtra("Mob", mobile);
                intent.putExtra("Method", isFingerPrint ? "10" : "11");
                activity.startActivity(intent);
                activity.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left);
                activity.finish();
            }

        } catch (Exception e) {
            // JSON errors such as a missing key, and cast failures, are only printed, leaving the
            // user on the current screen.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the print service by its name string. It then starts a job titled "Document" from
     * the WebView's print adapter with default attributes. The WebView should already have
     * finished loading, which PrintPageClient ensures by calling this from onPageFinished.
     */
    public static void print(RecordAdapter adapter, WebView webView) {
        Context ctx = (MainActivity) adapter.contextRef;
        Object printServiceObj = null;

        if (ctx != null) {
            printServiceObj = ctx.getSystemService("print");
        }

        PrintManager printManager = (PrintManager) printServiceObj;
        printManager.print("Document",
                webView.createPrintDocumentAdapter("Document"),
                new PrintAttributes.Builder().build());
    }

    @Override
    public int getItemCount() {
        // Every mode returns the size of viewItems.
        switch (this.id) {
            case 0:
            case 1:
            default:
                return this.viewItems.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View.OnClickListener clickListener;

        // The holder casts below must match what onCreateViewHolder built for the same id.
        switch (this.id) {
            case 0:
                TransactionViewHolder txnHolder = (TransactionViewHolder) holder;
                AadharPayReportItem record = (AadharPayReportItem) this.viewItems.get(position);

                txnHolder.amountView.setText(record.amount);
                txnHolder.txnIdView.setText(record.transactionId);
                txnHolder.txnDateView.setText(record.transactionDate);
                txnHolder.mobileView.setText(record.customerMobile);
                txnHolder.txnTypeView.setText(record.transactionType);
                txnHolder.balanceView.setText(record.availableBalance);
                txnHolder.uidView.setText(record.aadhaarNo);
                txnHolder.bankRefView.setText(record.bankRefNo);
                txnHolder.bankNameView.setText(record.bankName);
                txnHolder.statusView.setText(record.statusDescription);

                // contextHolder is fixed per adapter, so every row gets the same treatment: the
                // uid field is relabelled as the card number and the bank details row is hidden.
                if (((String) this.contextHolder).equals("matm")) {
                    txnHolder.uidLabel.setText(((MainActivity) this.contextRef).getResources().getString(StringIds.card_no));
                    txnHolder.bankDetailsRow.setVisibility(View.GONE);
                }

                // Case-sensitive substring checks. "Txn Pending" shows the button, while "Failed"
                // or "pending" hides it.
                if (record.statusDescription.contains("Success")
                        || record.statusDescription.contains("Pending")
                        || record.statusDescription.contains("Initiated")) {
                    txnHolder.showButton.setVisibility(View.VISIBLE);
                } else {
                    txnHolder.showButton.setVisibility(View.GONE);
                }

                // A new listener is set on each bind, so a recycled row never keeps the record it
                // showed before.
                txnHolder.showButton.setOnClickListener(
                        new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(8, record, this));
                break;

            case 1:
                GridViewHolder gridHolder = (GridViewHolder) holder;
                GridItem item = (GridItem) this.viewItems.get(position);

                gridHolder.titleView.setText(item.text);
                // imageRes must be a valid drawable id.
                gridHolder.imageView.setImageResource(item.imageRes);

                clickListener = new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(9, item, this);
                gridHolder.rowView.setOnClickListener(clickListener);
                break;

            default:
                LinearRowHolder linearHolder = (LinearRowHolder) holder;
                ServiceBean serviceBean = (ServiceBean) this.viewItems.get(position);

                linearHolder.titleView.setText(serviceBean.serviceTypeName);

                // The drawable name is built from the service type id: serviceTypeId 7 gives
                // "img_st7". getIdentifier returns 0 when no such drawable exists in this package.
                String imgName = "img_st" + serviceBean.serviceTypeId;
                Context ctx = this.contextRef;
                int resId = ctx.getResources().getIdentifier(
                        imgName, "drawable", ctx.getPackageName());

                // fit() waits for the ImageView to be measured before loading; the placeholder and
                // error images are both the not-available image.
                if (resId != 0) {
                    Picasso.get()
                            .load(resId)
                            .fit()
                            .placeholder(DrawableIds.npic_imagenotavailable)
                            .error(DrawableIds.npic_imagenotavailable)
                            .into(linearHolder.imageView);
                } else {
                    // With no matching drawable, the not-available image is loaded anyway, so a
                    // recycled row never keeps an earlier icon.
                    try {
                        Picasso.get()
                                .load(DrawableIds.npic_imagenotavailable)
                                .fit()
                                .placeholder(DrawableIds.npic_imagenotavailable)
                                .error(DrawableIds.npic_imagenotavailable)
                                .into(linearHolder.imageView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                clickListener = new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(11, this, serviceBean);
                linearHolder.rowView.setOnClickListener(clickListener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout and holder depend only on id. Child views are found once here, so binding does no
        // view lookups.
        switch (this.id) {
            case 0:
                View rowView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.npaeps_row, parent, false);

                TransactionViewHolder txnHolder = new TransactionViewHolder(rowView);

                txnHolder.txnIdView = (TextView) rowView.findViewById(ViewIdResources.txt_trnid);
                txnHolder.txnTypeView = (TextView) rowView.findViewById(ViewIdResources.txt_trntype);
                txnHolder.txnDateView = (TextView) rowView.findViewById(ViewIdResources.txt_trndate);
                txnHolder.uidView = (TextView) rowView.findViewById(ViewIdResources.txt_uid);
                txnHolder.uidLabel = (TextView) rowView.findViewById(ViewIdResources.lbl_uid);
                txnHolder.amountView = (TextView) rowView.findViewById(ViewIdResources.txt_amt);
                txnHolder.mobileView = (TextView) rowView.findViewById(ViewIdResources.txt_mobno);
                txnHolder.bankRefView = (TextView) rowView.findViewById(ViewIdResources.txt_bankrefno);
                txnHolder.bankNameView = (TextView) rowView.findViewById(ViewIdResources.txt_bankname);
                txnHolder.statusView = (TextView) rowView.findViewById(ViewIdResources.txt_stdiscription);
                txnHolder.balanceView = (TextView) rowView.findViewById(ViewIdResources.txt_abl);
                txnHolder.bankDetailsRow = (TableRow) rowView.findViewById(ViewIdResources.trbankdetails);
                // Each view that mode 0 binding touches is looked up here.
                txnHolder.showButton = (Button) rowView.findViewById(ViewIdResources.npbtn_show);

                return txnHolder;

            case 1:
                View gridView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.np_gridview_row, parent, false);

                GridViewHolder gridHolder = new GridViewHolder(gridView);

                gridHolder.titleView = (TextView) gridView.findViewById(ViewIdResources.item_text);
                gridHolder.imageView = (ImageView) gridView.findViewById(ViewIdResources.item_image);
                // The whole row is kept as the click target.
                gridHolder.rowView = gridView;

                return gridHolder;

            default:
                View linearView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.np_linearlayout_row, parent, false);

                LinearRowHolder linearHolder = new LinearRowHolder(linearView);

                linearHolder.imageView = (ImageView) linearView.findViewById(ViewIdResources.item_image);
                linearHolder.titleView = (TextView) linearView.findViewById(ViewIdResources.item_text);
                linearHolder.rowView = linearView;

                return linearHolder;
        }
    }
}
