/*
 * Builds and wires the UPI section of native checkout: a card for UPI intent apps, an optional
 * collect card for typing a UPI id, and an optional QR card. The constructor inflates the layout,
 * tints views from the CFTheme, and attaches listeners. It then orders the installed UPI apps,
 * priority ids first, and hands the list to the UI thread. Taps on the QR card and the pay button
 * go through the shared UpiClickListener, which reads this object's fields (saveMethod,
 * vpaInputLayout, checkoutActivity). A() opens the intent body and y() reports whether that
 * happened.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.gridlayout.widget.GridLayout;

import com.norvalia.ViewTextWatcher;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.ArrayIds;
import com.cashfree.pg.ui.DrawableIds;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.FocusChangeListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UpiPaymentModeView extends android.support.v4.media.session.a {

    /**
     * Passed as the save-method flag of every payment started through UpiClickListener. The
     * constructor also checks the save box, so this starts true either way.
     */
    public boolean saveMethod = true;
    /**
     * Set only by A() in this class and returned by y().
     */
    public boolean intentSelected = false;
    public final View rootView;
    /**
     * clearSelectionExcept casts each card's tag to String, so every card held here must carry a
     * String tag.
     */
    public final ArrayList<MaterialCardView> cardViews = new ArrayList<>();
    public final CashfreeNativeCheckoutActivity checkoutActivity;

    /**
     * Drives the arrow on the intent section, which A() flips upward. collectArrowAnimator is a
     * separate instance for the collect header's arrow.
     */
    public final com.airbnb.lottie.network.e arrowAnimator;

    public final ConstraintLayout collectBody;
    public final ConstraintLayout collectHeader;
    public final MaterialButton payButton;

    public final OrderDetails orderDetails;

    public final LayoutInflater layoutInflater;

    public final LinearLayoutCompat upiBody;

    public final TextInputLayout vpaInputLayout;

    public final TextInputEditText vpaInput;

    public final GridLayout upiAppsGrid;
    public final MaterialCardView collectCard;
    public final com.airbnb.lottie.network.e collectArrowAnimator;
    /**
     * Shared by the pay button, the QR card and VpaEditorActionListener. Its action 0 casts the
     * clicked view's tag to UpiAppPaymentData, so each of those views needs such a tag before it
     * is tapped.
     */
    public final UpiClickListener itemClickListener = new UpiClickListener(this, 0);

    public UpiPaymentModeView(
            ViewGroup parentView,
            OrderDetails orderDetails,
            boolean collectFlow,
            boolean qrFlow,
            CFTheme theme,
            ArrayList<CFUPIApp> appList,
            CashfreeNativeCheckoutActivity activity) {

        // Inflating with parentView as root attaches the layout and returns parentView itself.
        // Every later findViewById therefore searches the parent's whole subtree.
        this.rootView =
                LayoutInflater.from(parentView.getContext())
                        .inflate(LayoutIds.cf_item_payment_mode_upi, parentView);
        this.checkoutActivity = activity;
        this.orderDetails = orderDetails;

        this.layoutInflater = LayoutInflater.from(rootView.getContext());

        this.vpaInput = rootView.findViewById(ViewIds.tie_upi_vpa);
        this.collectCard = rootView.findViewById(ViewIds.upi_collect_card);
        LinearLayoutCompat iconHolder = rootView.findViewById(ViewIds.view_upi_ic);
        AppCompatImageView upiIcon = rootView.findViewById(ViewIds.iv_upi_ic);
        AppCompatTextView upiHeader =
                rootView.findViewById(ViewIds.collect_upi_header_text);
        final AppCompatImageView arrowUp =
                rootView.findViewById(ViewIds.iv_upi_arrow_collect);
        collectHeader = rootView.findViewById(ViewIds.collect_upi_header);
        collectBody = rootView.findViewById(ViewIds.collect_upi_body);
        vpaInputLayout = rootView.findViewById(ViewIds.til_upi_vpa);
        final RelativeLayout rlUpiPaymentMode =
                rootView.findViewById(ViewIds.rl_upi_payment_mode);
        upiBody = rootView.findViewById(ViewIds.ll_upi_body);
        upiAppsGrid = rootView.findViewById(ViewIds.gl_cf_upi_apps);
        final AppCompatImageView arrowDown = rootView.findViewById(ViewIds.iv_upi_arrow);
        TextView orText = rootView.findViewById(ViewIds.tv_or);
        TextView headerView = rootView.findViewById(ViewIds.tv_upi);
        this.payButton = rootView.findViewById(ViewIds.btn_upi);
        ImageView qrIcon = rootView.findViewById(ViewIds.iv_qr);
        TextView qrHeaderView = rootView.findViewById(ViewIds.tv_qr);
        this.arrowAnimator = new com.airbnb.lottie.network.e(arrowDown, theme);
        this.collectArrowAnimator = new com.airbnb.lottie.network.e(arrowUp, theme);
        MaterialCheckBox saveMode = rootView.findViewById(ViewIds.cb_upi_save);
        // The collect card appears only in the collect flow, and the "or" divider only when there
        // are also apps to show above it.
        if (collectFlow) {
            collectCard.setVisibility(View.VISIBLE);
            if(!appList.isEmpty()){
                orText.setVisibility(View.VISIBLE);
            }
        }

        _COROUTINE.CommonUtils.applyOrderAmount(payButton, orderDetails, theme);
        // Color.parseColor throws IllegalArgumentException if the theme holds a colour string it
        // cannot parse.
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int disabledColor = android.graphics.Color.GRAY;
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList cardMarkerColorList = ColorStateList.valueOf(primaryColor);
        ViewCompat.setBackgroundTintList(iconHolder, cardMarkerColorList);
        upiIcon.setSupportImageTintList(cardMarkerColorList);

        // The enabled state is listed first, so each colour array below gives its enabled colour
        // first and its disabled colour second.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        int[] textColors = {
                primaryTextColor,
                android.graphics.Color.WHITE
        };

        ColorStateList textColorList = new ColorStateList(states, textColors);

        vpaInputLayout.setBoxStrokeColor(primaryColor);
        vpaInputLayout.setHintTextColor(new ColorStateList(states, new int[]{primaryColor, disabledColor}));
        saveMode.setButtonTintList(new ColorStateList(states, new int[]{primaryColor, disabledColor}));
        headerView.setTextColor(primaryTextColor);

        // The QR icon and header may be absent from the inflated layout, so both are null-checked
        // before tinting.
        if (qrIcon != null) {
            qrIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
        }

        if (qrHeaderView != null) {
            qrHeaderView.setTextColor(textColorList);
        }

        upiHeader.setTextColor(primaryTextColor);
        orText.setTextColor(primaryTextColor);

        vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        vpaInput.addTextChangedListener(new ViewTextWatcher(this, 6));
        vpaInput.setOnEditorActionListener(new VpaEditorActionListener(this));
        // The "vpa" tag lets clearSelectionExcept tell the VPA field apart from app cards and
        // leave its text alone.
        vpaInput.setTag("vpa");

        // The intent body stays hidden until A() makes it visible.
        upiBody.setVisibility(View.GONE);

        // Three columns by two rows gives six tiles, which is why a "More" tile is added once
        // there are more than six apps.
        upiAppsGrid.setColumnCount(3);
        upiAppsGrid.setRowCount(2);

        MaterialCardView qrCard = rootView.findViewById(ViewIds.mcv_qr);
        // The QR option only appears when qrFlow is set and the layout contains the card.
        if (qrFlow && qrCard != null) {

            qrCard.setVisibility(View.VISIBLE);

            // QR_CODE with null id, name and image passes UpiClickListener's collect check,
            // because only UPI_COLLECT is validated.
            UpiAppPaymentData qrData = new UpiAppPaymentData(
                    PaymentMode.QR_CODE,
                    null,
                    null,
                    null
            );
            qrCard.setTag(qrData);
            qrCard.setOnClickListener(itemClickListener);
        }

        saveMode.setOnCheckedChangeListener(new PaymentModeCheckListener(this, 2));
        // The listener is registered first, so this call goes through it whenever it changes the
        // box's state.
        saveMode.setChecked(true);

        // The pay button shares the item listener, so the button's tag must already hold the
        // UpiAppPaymentData to pay with when it is tapped.
        payButton.setOnClickListener(itemClickListener);

        rlUpiPaymentMode.setOnClickListener(new ActionClickListener(0, this, activity));
        vpaInput.setOnFocusChangeListener(new FocusChangeListener(this, 1));

        List<String> priorityAppIds = Arrays.asList(
                rootView.getResources().getStringArray(ArrayIds.cf_upi_priority_apps)
        );


        // Keyed by app id, so if two apps share an id only the last one in appList is kept.
        Map<String, CFUPIApp> sdkApps = new HashMap<>();
        for (int i = 0;
                i < appList.size(); i++) {
            CFUPIApp app = appList.get(i);
            sdkApps.put(app.getAppId(), app);
        }

        // Priority apps come first, in the configured order, then the remaining ones
        ArrayList<CFUPIApp> sortedApps = new ArrayList<>();

        // Moves each priority app into sortedApps in resource order and removes it from the map,
        // so the loop below cannot add it twice. Example: priority [p, q] with apps {q, r} gives
        // [q, r].
        for (int i = 0;
                i < priorityAppIds.size(); i++) {
            String id = priorityAppIds.get(i);
            if (sdkApps.containsKey(id)) {
                sortedApps.add(sdkApps.get(id));
                sdkApps.remove(id);
            }
        }

        // HashMap iteration order is unspecified, so the apps that are not in the priority list
        // come out in no fixed order.
        for (Map.Entry<String, CFUPIApp> entry : sdkApps.entrySet()) {
            sortedApps.add(entry.getValue());
        }

        // With more apps than the grid shows, the sixth tile becomes "More"
        if (!sortedApps.isEmpty() && sortedApps.size() > 6) {

            Context context = rootView.getContext();

            // Without a context no icon can be loaded, so the "More" tile is skipped and the list
            // stays as sorted.
            if (context != null) {

                Resources resources = context.getResources();

                int moreIconResId = DrawableIds.show_more;
                Resources.Theme themet = context.getTheme();

                Drawable moreDrawable =
                        ResourcesCompat.getDrawable(resources, moreIconResId, themet);

                // The encoded bytes are turned into a String with the platform default charset,
                // which becomes the "More" app's icon.
                String encodedIcon =
                        new String(CFUPIUtil.encodeIcon(moreDrawable));

                CFUPIApp moreApp =
                        new CFUPIApp("More", encodedIcon, "More");

                sortedApps.add(5, moreApp);
            }
        }


        // The ordered list, including any "More" entry, is passed on through
        // ThreadUtil.runOnUIThread together with this view.
        ThreadUtil.runOnUIThread(
                new androidx.activity.r(
                        21,
                        this,
                        sortedApps
                )
        );

        // Any non-zero action makes UpiClickListener toggle the collect body.
        collectHeader.setOnClickListener(new UpiClickListener(this, 1));
    }

    @Override
    public final void A() {
        intentSelected = true;
        upiBody.setVisibility(View.VISIBLE);
        checkoutActivity.onPaymentModeExpanded(PaymentMode.UPI_INTENT);
        arrowAnimator.animateDownToUp();
    }

    /**
     * Makes the stroke transparent on every card whose String tag differs from cardTag, leaving
     * the matching card's stroke as it is. For any tag other than "vpa", the typed UPI id is also
     * cleared and its field loses focus.
     */
    public final void clearSelectionExcept(final String cardTag) {
        for (MaterialCardView card : cardViews) {
            if (!((String) card.getTag()).equals(cardTag)) {
                card.setStrokeColor(
                        ContextCompat.getColor(card.getContext(), android.R.color.transparent));
            }
        }
        if (!"vpa".equals(cardTag)) {
            vpaInput.setText("");
            vpaInput.clearFocus();
        }
    }

    @Override
    public final boolean y() {
        return intentSelected;
    }
}
