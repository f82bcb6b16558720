/*
 * RecyclerView adapter for the quick checkout sheet's list of payment options. Each bind fills a
 * row's detail text with a masked phone number or a shortened UPI address, sets title and mode
 * labels, loads an icon, and attaches a kind 0 ItemClickListener. Bound holders are collected in
 * selectedViews so a click can uncheck the others, and when autoSelect is set the first row is
 * checked and its payment data placed on the sheet's pay button.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.cf_analytics.network.request.AnalyticsRequest;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.DrawableIds;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.hidden.checkout.PaymentOption2;

import java.util.HashSet;
import java.util.List;

public final class PaymentModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holders are added on every bind and never removed here, so the set can include recycled
     * holders that now show other rows.
     */
    public final HashSet selectedViews = new HashSet();
    /**
     * When true, binding position 0 checks that row and enables the pay button; it starts false.
     */
    public boolean autoSelect = false;
    public final CFTheme theme;
    /**
     * Taken from the request object's payload and cast to a list of PaymentOption2 entries; the
     * adapter keeps that reference instead of copying it.
     */
    public final List items;
    /**
     * Its b field is cast to the QuickCheckoutDialog whose pay button receives the selection.
     */
    public final androidx.core.view.inputmethod.a listener;

    public PaymentModeAdapter(CFTheme theme, AnalyticsRequest analyticsRequest, androidx.core.view.inputmethod.a paymentModeSelectedListener) {

        this.theme = theme;
        this.items = (List) analyticsRequest.payload;
        this.listener = paymentModeSelectedListener;
    }

    @Override
    public final int getItemCount() {

        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuickCheckoutViewHolder holder1 = (QuickCheckoutViewHolder) holder;
        PaymentOption2 paymentOption2 = (PaymentOption2) this.items.get(position);

        TextView detailText = holder1.paymentNumber;
        // The phone branch runs when the helper returns false for the phone number; otherwise UPI
        // collect options show their address.
        if (!kotlin.jvm.a.G(paymentOption2.phoneNo)) {
            // Only the first two and the last three digits of the phone number are shown
            String phoneNo = paymentOption2.phoneNo;
            // "9876543210" becomes "98XXXXX210"; a number under 5 characters is shown as it is.
            detailText.setText(phoneNo.length() < 5 ? phoneNo
                    : phoneNo.substring(0, 2) + "XXXXX" + phoneNo.substring(phoneNo.length() - 3));
            detailText.setVisibility(View.VISIBLE);
        } else if (paymentOption2.paymentMode == PaymentMode.UPI_COLLECT) {
            // Long UPI handles are shortened to their first and last four characters
            String vpa = paymentOption2.id;
            // Trace: a part before the @ such as "abcdefghijkl" (12 characters) becomes
            // "abcd...ijkl", while parts of 11 or fewer characters are kept whole; parts[1] is the
            // only later part used, and an id made only of @ signs splits to an empty array and is
            // shown unchanged.
            String[] parts = vpa.split("@");
            if (parts.length != 0) {
                if (parts[0].length() > 11) {
                    String head = parts[0].substring(0, 4);
                    String handle = parts[0];
                    vpa = head + "..." + handle.substring(handle.length() - 4);
                } else {
                    vpa = "" + parts[0];
                }
                if (parts.length > 1) {
                    vpa = androidx.browser.trusted.a.t(vpa, "@").append(parts[1]).toString();
                }
            }
            detailText.setText(vpa);
            detailText.setVisibility(View.VISIBLE);
        } else {
            detailText.setVisibility(View.GONE);
        }

        TextView titleText = holder1.appName;
        TextView modeText = holder1.appMode;
        // UPI collect rows put the mode title in the main label and hide the separate mode line.
        if (paymentOption2.paymentMode == PaymentMode.UPI_COLLECT) {
            modeText.setVisibility(View.GONE);
            titleText.setText(holder1.getModeTitle(paymentOption2.paymentMode));
        } else {
            modeText.setVisibility(View.VISIBLE);
            modeText.setText(holder1.getModeTitle(paymentOption2.paymentMode));
            titleText.setText(paymentOption2.name);
        }

        PaymentMode paymentMode = paymentOption2.paymentMode;
        CFNetworkImageView iconView = holder1.appImage;
        // UPI intent icons are decoded in place from base64 data; with a null icon the image view
        // is not updated.
        if (paymentMode == PaymentMode.UPI_INTENT) {
            String base64Icon = paymentOption2.base64Icon;
            if (base64Icon != null) {
                byte[] bytes = Base64.decode(base64Icon, Base64.NO_WRAP);
                iconView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        } else {
            String iconUrl = paymentOption2.iconUrl;
            int iconRes;
            // Every other mode gets a local placeholder drawable tinted with the theme's
            // navigation bar color, passed along with the option's icon URL to the network image
            // view.
            switch (paymentMode) {
                case UPI_COLLECT:
                    iconRes = DrawableIds.cf_ic_upi;
                    break;
                case WALLET:
                    iconRes = DrawableIds.cf_ic_wallet;
                    break;
                case PAY_LATER:
                    iconRes = DrawableIds.cf_ic_pay_later;
                    break;
                case NET_BANKING:
                    iconRes = DrawableIds.cf_ic_bank_placeholder;
                    break;
                default:
                    iconRes = DrawableIds.cf_ic_upi;
                    break;
            }
            Resources resources = holder1.itemView.getResources();
            Drawable drawable = resources.getDrawable(iconRes, null);
            int tintColor = Color.parseColor(holder1.theme.getNavigationBarBackgroundColor());
            if (drawable != null) {
                drawable.setTintList(ColorStateList.valueOf(tintColor));
            }
            iconView.loadUrl(iconUrl, drawable);
        }

        // Builds the same PaymentInitiationData as a kind 0 click, so a pre-selected first row can
        // be paid without tapping it.
        if (autoSelect && position == 0) {
            holder1.radioButton.setChecked(true);
            PaymentOption2 paymentOption3 = (PaymentOption2) this.items.get(position);
            PaymentInitiationData paymentData = new PaymentInitiationData(paymentOption3.paymentMode);

            paymentData.setName(paymentOption3.name);
            paymentData.setCode(paymentOption3.code);
            paymentData.setPhoneNo(paymentOption3.phoneNo);
            paymentData.setId(paymentOption3.id);

            QuickCheckoutDialog sheet = (QuickCheckoutDialog) this.listener.b;

            sheet.payButton.setTag(paymentData);
            sheet.payButton.setEnabled(true);
        }

        // A new listener is made on every bind so it captures the current position and holder.
        ItemClickListener clickListener = new ItemClickListener(this,
                position, 0, holder1);

        holder1.container.setOnClickListener(clickListener);

        selectedViews.add(holder1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        // Inflating with a null parent means the row root's layout_ attributes are ignored.
        View viewItem = LayoutInflater.from(context)
                .inflate(LayoutIds.cf_dialog_item_quick_payment_mode, null);
        return new QuickCheckoutViewHolder(viewItem, theme);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        QuickCheckoutViewHolder holder = (QuickCheckoutViewHolder) viewHolder;

        super.onViewDetachedFromWindow(holder);
    }
}
