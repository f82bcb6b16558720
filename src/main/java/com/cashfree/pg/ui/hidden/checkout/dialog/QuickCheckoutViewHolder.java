/*
 * Holds the views of one payment-mode row and colours them from the theme as soon as it is built.
 * The constructor finds each child view and then calls checkTheme, which reads the theme field.
 * getModeTitle turns a payment mode into the title string shown for the row.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.StringIds;
import com.cashfree.pg.ui.ViewIds;

import java.util.Locale;

public final class QuickCheckoutViewHolder extends RecyclerView.ViewHolder implements SelectableItem2 {
    public final RelativeLayout container;
    public final CFNetworkImageView appImage;
    public final TextView appName;
    public final TextView paymentNumber;
    public final TextView appMode;
    public final AppCompatRadioButton radioButton;
    public final CFTheme theme;

    public QuickCheckoutViewHolder(View itemView, CFTheme theme) {
        super(itemView);
        this.container = itemView.findViewById(ViewIds.quick_checkout_app);
        this.appImage = itemView.findViewById(ViewIds.app_img);
        this.appName = itemView.findViewById(ViewIds.app_name);
        this.paymentNumber = itemView.findViewById(ViewIds.tv_payment_no);
        this.appMode = itemView.findViewById(ViewIds.app_mode);
        this.radioButton = itemView.findViewById(ViewIds.rb_quick_checkout);
        this.theme = theme;
        // Must stay after the theme assignment, because checkTheme reads this.theme.
        checkTheme();
    }

    /**
     * Applies the primary text colour to the three labels. It tints the radio button with the
     * navigation bar colour when checked and gray when unchecked.
     */
    private void checkTheme() {
        int[] rbColors = new int[]{Color.parseColor(this.theme.getNavigationBarBackgroundColor()), Color.GRAY};
        int txtColor = Color.parseColor(this.theme.getPrimaryTextColor());
        // The checked state is listed first, so a checked button matches it and takes the first
        // colour.
        int[][] rbStates = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        this.appName.setTextColor(txtColor);
        this.paymentNumber.setTextColor(txtColor);
        this.appMode.setTextColor(txtColor);
        this.radioButton.setButtonTintList(new ColorStateList(rbStates, rbColors));
    }

    /**
     * Titles come from the item view's resources, so they follow the app's string resources for
     * the current locale. Both UPI modes share one title, upper-cased with Locale.ROOT so
     * locale-specific casing rules do not change it. Any mode not listed, such as CARD, also falls
     * to the UPI title. A null mode throws NullPointerException at the switch.
     */
    public final String getModeTitle(PaymentMode paymentMode) {
        switch (paymentMode) {
            case UPI_COLLECT:
            case UPI_INTENT:
                return this.itemView.getResources().getString(StringIds.cf_title_upi).toUpperCase(Locale.ROOT);
            case WALLET:
                return this.itemView.getResources().getString(StringIds.cf_title_wallet);
            case PAY_LATER:
                return this.itemView.getResources().getString(StringIds.cf_title_pay_later);
            case NET_BANKING:
                return this.itemView.getResources().getString(StringIds.cf_title_nb);
            default:
                return this.itemView.getResources().getString(StringIds.cf_title_upi).toUpperCase(Locale.ROOT);
        }
    }
}
