/*
 * Builds the EMI entry in the payment mode list. The constructor inflates the EMI layout into
 * parent, keeps the activity, the order details and the EMI plan list, tints the row's icon, arrow
 * and label from the CFTheme, and hands clicks on the row container to a dispatcher built with
 * this holder.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;

import com.norvalia.ClickDispatcher2;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.List;

public final class EmiPaymentHolder extends android.support.v4.media.session.a {
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    /**
     * Stored by reference, so later changes to the caller's list show up here; its element type is
     * not checked.
     */
    public final List emiPlans;

    public EmiPaymentHolder(@NonNull ViewGroup parent,
                            @NonNull CFTheme theme,
                            @NonNull OrderDetails orderDetails,
                            @NonNull CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity,
                            @NonNull List emiPlans) {
        // With a non-null root, inflate attaches the layout to parent and returns parent, so the
        // lookups below search the parent's whole tree.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_emi, parent);
        this.activity = cashfreeNativeCheckoutActivity;
        this.orderDetails = orderDetails;
        this.emiPlans = emiPlans;

        TextView textView = view.findViewById(R.id.tv_emi);
        LinearLayoutCompat bankIconBg = view.findViewById(R.id.view_emi_ic);
        AppCompatImageView bankIcon = view.findViewById(R.id.iv_emi_ic);
        AppCompatImageView arrowIcon = view.findViewById(R.id.iv_emi_arrow);
        // Colours pair with the states below by index: the enabled arrow takes the theme's primary
        // text colour, and the disabled arrow takes white.
        int[] colors = new int[] {Color.parseColor(theme.getPrimaryTextColor()), Color.WHITE};

        int[][] states = new int[][] {new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}};
        arrowIcon.setImageTintList(new ColorStateList(states, colors));

        RelativeLayout paymentModeContainer = view.findViewById(R.id.rl_emi_payment_mode);

        // Color.parseColor throws IllegalArgumentException on an unparsable theme string, so a bad
        // theme colour makes construction fail.
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList ic = ColorStateList.valueOf(primaryColor);
        ViewCompat.setBackgroundTintList(bankIconBg, ic);
        bankIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
        textView.setTextColor(primaryTextColor);

        // The dispatcher receives this holder and index 4.
        paymentModeContainer.setOnClickListener(new ClickDispatcher2(this, 4));

    }

    // The EMI section never stays expanded.
    @Override
    public final boolean y() {
        return false;
    }

    @Override
    public final void A() {

    }
}
