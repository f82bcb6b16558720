/*
 * Shows a bottom sheet that lists payment modes in a RecyclerView and lets the user pay or open
 * other options. The constructor only stores the analytics request, order details, theme and
 * listener. onCreate inflates the layout, looks up and styles the views, and wires them, so it
 * must run before any view field is used. The adapter gets a callback object constructed with this
 * dialog and the code 8. The show-others text and the pay button are wired to ButtonClickListener
 * with action codes 0 and 1.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.cf_analytics.network.request.AnalyticsRequest;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.DrawableIds;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.StyleIds;
import com.cashfree.pg.ui.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class QuickCheckoutDialog extends BottomSheetDialog {
    public final AnalyticsRequest analyticsRequest;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    /**
     * Kept for code outside onCreate, which never reads it itself.
     */
    public final Selectable listener;

    /**
     * These view fields stay null until onCreate assigns them from the inflated layout.
     */
    public RecyclerView recyclerView;
    public TextView showOthersText;
    public TextView titleText;
    public TextView messageText;
    public MaterialButton payButton;

    public QuickCheckoutDialog(Context context,
                               AnalyticsRequest analyticsRequest,
                               OrderDetails orderDetails,
                               CFTheme theme,
                               Selectable listener) {
        // Uses the same bottom-sheet style id as the saved-card delete dialog, so both sheets
        // share one look.
        super(context, StyleIds.CFBottomSheetDialog);
        this.analyticsRequest = analyticsRequest;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before the findViewById calls, or they return null.
        setContentView(LayoutIds.cf_dialog_quick_checkout);
        this.recyclerView = findViewById(ViewIds.rv_quick_checkout);
        this.showOthersText = findViewById(ViewIds.tv_show_others);
        this.payButton = findViewById(ViewIds.btn_pay);
        this.titleText = findViewById(ViewIds.tv_quick_title);
        this.messageText = findViewById(ViewIds.tv_quick_message);
        // The pay button starts disabled, and nothing in this method enables it.
        this.payButton.setEnabled(false);
        androidx.core.view.inputmethod.a adapterCallback = new androidx.core.view.inputmethod.a(this, 8);

        PaymentModeAdapter paymentModeAdapter =
                new PaymentModeAdapter(theme,
                        this.analyticsRequest,
                        adapterCallback);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(paymentModeAdapter);
        paymentModeAdapter.autoSelect = true;
        _COROUTINE.CommonUtils.applyOrderAmount(this.payButton, this.orderDetails, this.theme);

        // Each colour array pairs with primaryStates by index: the first colour applies while the
        // view is enabled, the second (gray) while it is disabled. For example, titleText shows
        // the theme's primary text colour when enabled and Color.GRAY when disabled. parseColor
        // throws IllegalArgumentException for a theme string that is not a valid colour, which
        // would abort onCreate.
        int[] primaryColors = new int[]{Color.parseColor(this.theme.getPrimaryTextColor()), Color.GRAY};
        int bgColor = Color.parseColor(this.theme.getNavigationBarBackgroundColor());
        // The negated attribute means "not enabled". ColorStateList picks the first state set that
        // matches, so the order of the two entries matters.
        int[][] primaryStates = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] secondaryColors = new int[]{bgColor, Color.GRAY};
        ColorStateList primaryColorStateList = new ColorStateList(primaryStates, primaryColors);
        ColorStateList secondaryColorStateList = new ColorStateList(primaryStates, secondaryColors);
        this.showOthersText.setTextColor(secondaryColorStateList);
        this.titleText.setTextColor(primaryColorStateList);
        this.messageText.setTextColor(primaryColorStateList);
        Resources resources = getContext().getResources();
        // ResourcesCompat may return null here, and the decoration then keeps its default divider.
        Drawable divider =
                ResourcesCompat.getDrawable(resources, DrawableIds.cf_quick_checkout_divider,
                        getContext().getTheme());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        this.recyclerView.addItemDecoration(itemDecoration);
        // The action code selects the behaviour inside ButtonClickListener: 0 for the show-others
        // text and 1 for the pay button.
        this.showOthersText.setOnClickListener(new ButtonClickListener(QuickCheckoutDialog.this, 0));
        this.payButton.setOnClickListener(new ButtonClickListener(QuickCheckoutDialog.this, 1));
    }

}
