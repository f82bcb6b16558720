/*
 * Renders TransactionBean rows through an ArrayAdapter, reusing row views via a
 * TransactionViewHolder stored as the view's tag. Each getView call fills the text fields and
 * colours the status. It shows the complaint button only for successful transactions and wires
 * that button to a mode-0 ActionClickListener that points back at this adapter. The operator logo
 * is sought first as a drawable, then as a file under the storage directory, and finally requested
 * for download through the BasePage made in the constructor. imageFile is a shared field rewritten
 * on every call, so it only reflects the latest row bound.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionBean;
import com.norvalia.ResourceIds;
import com.example.commonutils.DrawableIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public final class TransactionListAdapter extends ArrayAdapter {

    /**
     * The same list handed to ArrayAdapter; ActionClickListener reads it by position when building
     * a complaint.
     */
    public final ArrayList items;
    /**
     * Used to inflate rows and look up drawables, and passed to ComplaintDialog as its host.
     */
    public final Activity activity;
    public final int layoutId;

    public File imageFile;
    public final BasePage basePage;
    public final File imageDirectory;


    public TransactionListAdapter(Activity act, int resId, ArrayList arr) {
        super(act, resId, arr);
        new ArrayList<>();
        layoutId = resId;
        activity = act;
        items = arr;
        // In this adapter the BasePage serves for its storage directory and its logo download
        // helper.
        basePage = new BasePage();
        imageDirectory = basePage.getStorageDirectory();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        TransactionViewHolder holder;

        // With no recycled view, the row is inflated and all its views are found once; the holder
        // is stored as the tag so later calls skip the lookups.
        if (v == null) {
            LayoutInflater vi = activity.getLayoutInflater();
            v = vi.inflate(layoutId, parent, false);
            holder = new TransactionViewHolder();

            holder.complaintButton = v.findViewById(ResourceIds.cmplnt_image);
            holder.operatorImage = v.findViewById(ResourceIds.opr_image);
            holder.transactionNoText = v.findViewById(ResourceIds.trnNo);
            holder.mobileNoText = v.findViewById(ResourceIds.mobNo);
            holder.dateText = v.findViewById(ResourceIds.trndate);
            holder.amountText = v.findViewById(ResourceIds.trnamount);
            holder.statusText = v.findViewById(ResourceIds.trnstatus);
            holder.operatorIdText = v.findViewById(ResourceIds.oprid);
            holder.discountAmountText = v.findViewById(ResourceIds.disc_R);
            holder.discountPercentText = v.findViewById(ResourceIds.disc_P);
            holder.discountLayout = v.findViewById(ResourceIds.disc_layout);

            v.setTag(holder);
        } else {

            holder = (TransactionViewHolder) v.getTag();

        }

        // The discount section is hidden when the service URL points to one of these hosts
        if (kotlin.jvm.a.c_3.contains("www.retailer-one.example") || kotlin.jvm.a.c_3.contains("www.retailer-two.example") || kotlin.jvm.a.c_3.contains("www.retailer-three.example") || kotlin.jvm.a.c_3.contains("www.retailer-four.example")) {
            // The check depends only on kotlin.jvm.a.c_3, so every row gets the same result, and
            // this method never makes the layout visible again.
            holder.discountLayout.setVisibility(View.GONE);
        }

        TransactionBean rb = (TransactionBean) items.get(position);

        holder.transactionNoText.setText(rb.transactionid);
        holder.dateText.setText(rb.transactiondate);
        holder.mobileNoText.setText(rb.rechargeNo);
        // Amounts get a "Rs : " prefix and the percent a trailing "%"; for example, a
        // discountPercent of "2.5" shows as "2.5%".
        holder.amountText.setText("Rs : " + rb.transactionamount);
        holder.operatorIdText.setText(rb.rechargeId);
        holder.discountAmountText.setText("Rs : " + rb.discountRs);
        holder.discountPercentText.setText(rb.discountPercent + "%");

        if (rb.status.equalsIgnoreCase("PENDING")) {
            holder.statusText.setTextColor(Color.BLUE);
            holder.statusText.setText(rb.status);
        } else if (rb.status.equalsIgnoreCase("Success")) {
            holder.statusText.setTextColor(Color.rgb(0, 100, 0));
            holder.statusText.setText(rb.status);
        } else if (rb.status.equalsIgnoreCase("Failed")) {
            holder.statusText.setTextColor(Color.RED);
            holder.statusText.setText(rb.status);
        } else if (rb.status.equalsIgnoreCase("Hold")) {
            holder.statusText.setTextColor(Color.YELLOW);
            holder.statusText.setText(rb.status);
        } else if (rb.status.equalsIgnoreCase("Refunded")) {
            holder.statusText.setTextColor(Color.MAGENTA);
            holder.statusText.setText(rb.status);
        } else if (rb.status.equalsIgnoreCase("Under Queue")) {
            holder.statusText.setTextColor(Color.CYAN);
            holder.statusText.setText(rb.status);
        } else {
            holder.statusText.setText(rb.status);
        }

        // Only a status equal to Success, in any case, shows the button. Every other status hides
        // it, which also clears visibility carried over from a recycled row.
        if (rb.status.equalsIgnoreCase("Success")) {
            holder.complaintButton.setVisibility(View.VISIBLE);
        } else {
            holder.complaintButton.setVisibility(View.GONE);
        }
        // A fresh listener on each call ties the button to this row's position, since a recycled
        // button would otherwise keep the old position.
        ActionClickListener ca = new ActionClickListener(position, 0, this);

        holder.complaintButton.setOnClickListener(ca);

        String logopath;

        // Operators "1", "2" and "3" build the drawable name by prefixing logoUrl with "pr", "d"
        // or "po". For example, operatorId "2" with logoUrl "15" gives "d15" and the file
        // <imageDirectory>/<kotlin.jvm.a.a_4>/d15.jpg. A null operatorId throws.
        switch (rb.operatorId) {
            case "1":
                logopath = "pr" + rb.logoUrl;

                imageFile = new File(imageDirectory + "/" + kotlin.jvm.a.a_4 + "/" + logopath + ".jpg");
                break;
            case "2":
                logopath = "d" + rb.logoUrl;

                imageFile = new File(imageDirectory + "/" + kotlin.jvm.a.a_4 + "/" + logopath + ".jpg");
                break;
            case "3":
                logopath = "po" + rb.logoUrl;

                imageFile = new File(imageDirectory + "/" + kotlin.jvm.a.a_4 + "/" + logopath + ".jpg");
                break;
            default:
                // Other operators use "0" as the resource name and look for a file named after
                // logoimg instead of logoUrl.
                logopath = "0";
                imageFile = new File( imageDirectory + "/" + kotlin.jvm.a.a_4 + "/" + rb.logoimg + ".jpg");
                break;
        }

        // getIdentifier returns 0 when no drawable has that name, which sends the lookup on to the
        // file and download fallbacks.
        int imageResource = activity.getResources().getIdentifier(logopath, "drawable", activity.getPackageName());

        if (imageResource != 0) {
            Picasso.get().load(imageResource).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.operatorImage);

        } else {
            if (imageFile.exists()) {
                Picasso.get().load(imageFile).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.operatorImage);
            } else {
                try {
                    // For any name other than "imagenotavailable", BasePage downloads the logo
                    // using logoimg as the URL and logopath as the name. The image view is not
                    // loaded on this pass.
                    if (!logopath.equalsIgnoreCase("imagenotavailable")) {
                        String imgurl = rb.logoimg;
                        String imgName = logopath;
                        basePage.downloadServiceLogo(imgurl, imgName, "269");
                    } else
                        Picasso.get().load(DrawableIds.imagenotavailable).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.operatorImage);
                } catch (Exception ex) {
                    // A failure while starting the download is only printed, and the row is still
                    // returned.
                    ex.printStackTrace();
                }

            }
        }

        return v;
    }

}
