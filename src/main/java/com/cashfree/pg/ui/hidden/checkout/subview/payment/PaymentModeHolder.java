/*
 * Builds and drives one collapsible payment-mode section of the native checkout screen. The
 * five-argument constructor builds net banking, and the seven-argument one builds pay later or
 * wallet, chosen by its type. Each constructor inflates its layout into the given parent, tints it
 * from the CFTheme, fills a three-column grid with one card per shown option, and wires click,
 * text and check listeners that are handed this holder. Several fields are typed Object or View
 * because what they hold differs by mode, so the selection methods cast them and work only for the
 * mode that stored the matching type. The pay button starts disabled, expanded starts false and
 * saveChecked starts true.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.gridlayout.widget.GridLayout;

import com.norvalia.ViewTextWatcher;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.DrawableIds;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.utils.BankImageUrls;
import com.cashfree.pg.ui.hidden.utils.PayLaterImageUrls;
import com.cashfree.pg.ui.hidden.utils.PaymentImageUrls;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaymentModeHolder extends android.support.v4.media.session.a {
    public final RelativeLayout modeRow;
    public final LinearLayoutCompat bodyLayout;
    public final com.airbnb.lottie.network.e arrowIcon;
    /**
     * In pay later, this button's tag carries the chosen PaymentOption for the pay click.
     */
    public final MaterialButton payButton;
    public final CashfreeNativeCheckoutActivity activity;
    /**
     * y() reads this flag and the header listeners flip it; A() only ever sets it true.
     */
    public boolean expanded;
    public final CFTheme theme;
    // Show-more text for net banking, phone input layout for pay later, phone field for wallet
    public final View moreOrPhoneView;
    /**
     * The full option list as given; the net banking grid shows cards for at most the first six.
     */
    public final List options;
    /**
     * Set to 0 by the net banking constructor and to the raw type otherwise. A() maps 0, 1 and any
     * other value to net banking, pay later and wallet.
     */
    public final int modeType;
    // Order details for net banking, pay-button listener for pay later and wallet
    public final Object payListenerOrOrderDetails;
    public final MaterialCheckBox saveCheckBox;
    /**
     * Starts true; the pay later pay click copies it into the payment request.
     */
    public boolean saveChecked;
    // Pay-button listener for net banking, phone field for pay later, option grid for wallet
    public final Object primaryView;
    // Option cards for net banking and pay later, phone input layout for wallet
    public final Object cardList;
    // Show-more listener for net banking, header toggle for pay later and wallet
    public final View.OnClickListener showMoreOrToggleListener;
    // Header toggle for net banking, option card listener for pay later and wallet
    public final View.OnClickListener toggleOrOptionListener;

    /**
     * Builds the net banking section. cardList becomes a list of cards whose tags are PaymentTag
     * objects, and clearOtherStrokes relies on that.
     */
    public PaymentModeHolder(ViewGroup paymentCategoryView, CFTheme theme, OrderDetails orderDetails, CashfreeNativeCheckoutActivity activity, List<PaymentOption> paymentOptions) {
        this.modeType = 0;
        this.saveChecked = true;
        // For net banking, primaryView holds the pay button's listener in mode 0 rather than a
        // view.
        this.primaryView = new PaymentModeClickListener(this, 0);
        this.expanded = false;
        this.cardList = new ArrayList();
        this.showMoreOrToggleListener = new PaymentModeClickListener(this, 1);
        this.toggleOrOptionListener = new PaymentModeClickListener(this, 2);
        // Inflating with a non-null parent attaches the layout to paymentCategoryView and returns
        // that parent, so the findViewById calls below search the whole parent.
        View from = LayoutInflater.from(paymentCategoryView.getContext()).inflate(LayoutIds.cf_item_payment_mode_nb, paymentCategoryView);
        this.theme = theme;
        this.options = paymentOptions;
        this.activity = activity;
        this.payListenerOrOrderDetails = orderDetails;
        TextView tv_nb = from.findViewById(ViewIds.tv_nb);
        LinearLayoutCompat view_nb_ic = from.findViewById(ViewIds.view_nb_ic);
        ImageView iv_nb_ic = from.findViewById(ViewIds.iv_nb_ic);
        this.modeRow = from.findViewById(ViewIds.rl_nb_payment_mode);
        this.bodyLayout = from.findViewById(ViewIds.ll_nb_body);
        GridLayout gl_cf_nb_apps = from.findViewById(ViewIds.gl_cf_nb_apps);
        this.arrowIcon = new com.airbnb.lottie.network.e(from.findViewById(ViewIds.iv_nb_arrow), theme);
        this.moreOrPhoneView = from.findViewById(ViewIds.tv_show_more_nb);
        this.payButton = from.findViewById(ViewIds.btn_nb);
        this.saveCheckBox = from.findViewById(ViewIds.cb_nb_save);
        _COROUTINE.CommonUtils.applyOrderAmount(payButton, orderDetails, theme);
        // The navigation bar color is the accent for the icon, its tint, the show-more text and
        // the checked box; the primary text color is used only for the title.
        int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int color2 = Color.parseColor(theme.getPrimaryTextColor());
        // A two-entry state list for the checkbox: the first state set uses the accent color and
        // the other uses the fixed color in iArr2.
        int[][] iArr = {new int[]{16842910}, new int[]{-16842910}};
        int[] iArr2 = {color, -7829368};
        ColorStateList valueOf = ColorStateList.valueOf(color);
        ViewCompat.setBackgroundTintList(view_nb_ic, valueOf);
        iv_nb_ic.setImageTintList(ColorStateList.valueOf(color));
        ((TextView) this.moreOrPhoneView).setTextColor(color);
        tv_nb.setTextColor(color2);
        this.saveCheckBox.setButtonTintList(new ColorStateList(iArr, iArr2));
        // Three columns by two rows gives exactly the six cells the loop below can fill.
        gl_cf_nb_apps.setColumnCount(3);
        gl_cf_nb_apps.setRowCount(2);
        this.payButton.setEnabled(false);
        ((ArrayList) this.cardList).clear();
        LayoutInflater from2 = LayoutInflater.from(from.getContext());
        // Only the first six options get cards. With nine options the loop runs six times and
        // show-more becomes visible; with four it runs four times and show-more stays hidden.
        for (PaymentOption paymentOption : paymentOptions.subList(0, Math.min(paymentOptions.size(), 6))) {
            View inflate = from2.inflate(LayoutIds.cf_item_nb_option, null);
            MaterialCardView materialCardView = inflate.findViewById(ViewIds.cv_app);
            String urlFromKey = BankImageUrls.getUrlFromKey(paymentOption.getNick(), "128/");
            TextView tv_name = inflate.findViewById(ViewIds.tv_name);
            CFNetworkImageView iv_cf_nb_app = inflate.findViewById(ViewIds.iv_cf_nb_app);
            String sanitizedName = paymentOption.getSanitizedName();
            // The tag carries the option's code, logo URL and name; clearOtherStrokes compares
            // this code to decide which card keeps its stroke.
            PaymentTag paymentTag = new PaymentTag(paymentOption.getCode(), urlFromKey, sanitizedName);
            materialCardView.setTag(paymentTag);
            // Card clicks go through ClickHandler in its mode 0, not through this holder's
            // PaymentModeClickListener instances.
            materialCardView.setOnClickListener(new ClickHandler(this, paymentTag, materialCardView, paymentOption, 0));
            tv_name.setText(sanitizedName);
            ((ArrayList) this.cardList).add(materialCardView);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.topMargin = 8;
            // Integer.MIN_VALUE is GridLayout's undefined start, so each card flows into the next
            // free cell. Weight 1 with FILL shares the column width evenly.
            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0f);
            inflate.setLayoutParams(layoutParams);
            gl_cf_nb_apps.addView(inflate);
            iv_cf_nb_app.loadUrl(urlFromKey, DrawableIds.cf_ic_bank_placeholder);
        }
        if (paymentOptions.size() > 6) {
            ((TextView) this.moreOrPhoneView).setVisibility(0);
        } else {
            ((TextView) this.moreOrPhoneView).setVisibility(8);
        }
        // The header row uses listener mode 2 and show-more uses mode 1, which reverses the field
        // roles used by pay later and wallet.
        this.modeRow.setOnClickListener((PaymentModeClickListener) this.toggleOrOptionListener);
        ((TextView) this.moreOrPhoneView).setOnClickListener((PaymentModeClickListener) this.showMoreOrToggleListener);
        this.payButton.setOnClickListener((PaymentModeClickListener) this.primaryView);
        // The check listener is attached before setChecked(true), so a change caused by that call
        // reaches it; saveChecked is already true either way.
        PaymentModeCheckListener paymentMode2 = new PaymentModeCheckListener(this, 0);
        MaterialCheckBox materialCheckBox = this.saveCheckBox;
        materialCheckBox.setOnCheckedChangeListener(paymentMode2);
        materialCheckBox.setChecked(true);
    }

    /**
     * Builds the wallet section when type is 2 and the pay later section for any other type.
     * modeType keeps the raw type, and A() uses it to choose the reported mode.
     */
    public PaymentModeHolder(ViewGroup paymentCategoryView, List<PaymentOption> paymentOptions, OrderDetails orderDetails, Customer customer, CFTheme theme, CashfreeNativeCheckoutActivity activity, int type) {
        this.modeType = type;
        switch (type) {
            default: {
                this.saveChecked = true;
                this.expanded = false;
                ArrayList arrayList = new ArrayList();
                this.cardList = arrayList;
                // Modes 0, 1 and 2 select the pay, header and card branches of
                // PaymentModeClickListener2.
                this.payListenerOrOrderDetails = new PaymentModeClickListener2(this, 0);
                this.showMoreOrToggleListener = new PaymentModeClickListener2(this, 1);
                this.toggleOrOptionListener = new PaymentModeClickListener2(this, 2);
                View from = LayoutInflater.from(paymentCategoryView.getContext()).inflate(LayoutIds.cf_item_payment_mode_paylater, paymentCategoryView);
                this.theme = theme;
                this.options = paymentOptions;
                this.activity = activity;
                LinearLayoutCompat view_paylater_ic = from.findViewById(ViewIds.view_paylater_ic);
                ImageView iv_paylater_ic = from.findViewById(ViewIds.iv_paylater_ic);
                TextView tv_paylater = from.findViewById(ViewIds.tv_paylater);
                this.modeRow = from.findViewById(ViewIds.rl_paylater_payment_mode);
                this.bodyLayout = from.findViewById(ViewIds.ll_paylater_body);
                GridLayout gl_cf_paylater_apps = from.findViewById(ViewIds.gl_cf_paylater_apps);
                TextInputEditText textInputEditText = from.findViewById(ViewIds.tie_paylater_phone);
                // primaryView is the phone field here. PaymentModeClickListener2 reads it as the
                // phone number and enables pay only at a 10-character value.
                this.primaryView = textInputEditText;
                TextInputLayout textInputLayout = from.findViewById(ViewIds.til_paylater_phone);
                this.moreOrPhoneView = textInputLayout;
                this.arrowIcon = new com.airbnb.lottie.network.e(from.findViewById(ViewIds.iv_paylater_arrow), theme);
                MaterialButton btn_paylater = from.findViewById(ViewIds.btn_paylater);
                this.payButton = btn_paylater;
                MaterialCheckBox cb_pay_later_save = from.findViewById(ViewIds.cb_pay_later_save);
                this.saveCheckBox = cb_pay_later_save;
                // Pre-fills the phone field with the customer's phone only when this check on it
                // returns false.
                if (!kotlin.jvm.a.G(customer.getPhone())) {
                    textInputEditText.setText(customer.getPhone());
                }
                _COROUTINE.CommonUtils.applyOrderAmount(btn_paylater, orderDetails, theme);
                int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
                int color2 = Color.parseColor(theme.getPrimaryTextColor());
                int[][] iArr = {new int[]{16842910}, new int[]{-16842910}};
                int[] iArr2 = {color, -7829368};
                ColorStateList valueOf = ColorStateList.valueOf(color);
                ViewCompat.setBackgroundTintList(view_paylater_ic, valueOf);
                iv_paylater_ic.setImageTintList(ColorStateList.valueOf(color));
                ColorStateList colorStateList = new ColorStateList(iArr, iArr2);
                tv_paylater.setTextColor(color2);
                textInputLayout.setBoxStrokeColor(color);
                textInputLayout.setHintTextColor(colorStateList);
                cb_pay_later_save.setButtonTintList(new ColorStateList(iArr, iArr2));
                // Pay later sets only the column count, so rows grow with the options. Every
                // option gets a card, unlike the six-card cap in net banking.
                gl_cf_paylater_apps.setColumnCount(3);
                btn_paylater.setEnabled(false);
                arrayList.clear();
                LayoutInflater from2 = LayoutInflater.from(from.getContext());
                for (PaymentOption paymentOption : paymentOptions) {
                    View inflate = from2.inflate(LayoutIds.cf_item_paylater_option, null);
                    MaterialCardView materialCardView = inflate.findViewById(ViewIds.cv_app);
                    // Each card is tagged with the PaymentOption object itself, and selectOption
                    // matches cards to an option by identity of this tag.
                    materialCardView.setTag(paymentOption);
                    materialCardView.setOnClickListener((PaymentModeClickListener2) this.toggleOrOptionListener);
                    CFNetworkImageView iv_cf_paylater_app = inflate.findViewById(ViewIds.iv_cf_paylater_app);
                    String urlFromKey = PayLaterImageUrls.getUrlFromKey(paymentOption.getNick());
                    int i = DrawableIds.cf_ic_pay_later;
                    iv_cf_paylater_app.loadUrl(urlFromKey, i);
                    ((TextView) inflate.findViewById(ViewIds.tv_name)).setText(paymentOption.getSanitizedName());
                    // Cards go into cardList so that selectOption can clear their strokes.
                    arrayList.add(materialCardView);
                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                    layoutParams.height = -2;
                    layoutParams.width = -2;
                    layoutParams.topMargin = 8;
                    layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0f);
                    inflate.setLayoutParams(layoutParams);
                    gl_cf_paylater_apps.addView(inflate);
                }
                this.modeRow.setOnClickListener((PaymentModeClickListener2) this.showMoreOrToggleListener);
                btn_paylater.setOnClickListener((PaymentModeClickListener2) this.payListenerOrOrderDetails);
                // The text watcher runs in mode 5 here and in mode 7 for wallet.
                textInputEditText.addTextChangedListener(new ViewTextWatcher(this, 5));
                // The check listener runs in mode 1 here, mode 0 for net banking and mode 3 for
                // wallet.
                PaymentModeCheckListener paymentMode = new PaymentModeCheckListener(this, 1);
                MaterialCheckBox materialCheckBox = this.saveCheckBox;
                materialCheckBox.setOnCheckedChangeListener(paymentMode);
                materialCheckBox.setChecked(true);
                return;
            }
            // Wallet wires WalletClickListener modes 0, 1 and 2 to the pay button, header row and
            // cards. It keeps no card list: cardList holds the phone input layout, so selectOption
            // and clearOtherStrokes do not fit this mode, and selectGridOption walks the grid
            // instead.
            case 2: {
                this.saveChecked = true;
                this.expanded = false;
                this.payListenerOrOrderDetails = new WalletClickListener(this, 0);
                this.showMoreOrToggleListener = new WalletClickListener(this, 1);
                this.toggleOrOptionListener = new WalletClickListener(this, 2);
                View from2 = LayoutInflater.from(paymentCategoryView.getContext()).inflate(LayoutIds.cf_item_payment_mode_wallet, paymentCategoryView);
                this.theme = theme;
                this.options = paymentOptions;
                this.activity = activity;
                LinearLayoutCompat view_wallet_ic = from2.findViewById(ViewIds.view_wallet_ic);
                ImageView iv_wallet_ic = from2.findViewById(ViewIds.iv_wallet_ic);
                this.modeRow = from2.findViewById(ViewIds.rl_wallet_payment_mode);
                this.bodyLayout = from2.findViewById(ViewIds.ll_wallet_body);
                GridLayout gl_cf_wallet_apps = from2.findViewById(ViewIds.gl_cf_wallet_apps);
                // primaryView is the option grid here, and selectGridOption casts it back to
                // GridLayout.
                this.primaryView = gl_cf_wallet_apps;
                TextInputEditText textInputEditText2 = from2.findViewById(ViewIds.tie_wallet_phone);
                this.moreOrPhoneView = textInputEditText2;
                TextInputLayout textInputLayout2 = from2.findViewById(ViewIds.til_wallet_phone);
                this.cardList = textInputLayout2;
                TextView tv_wallet = from2.findViewById(ViewIds.tv_wallet);
                this.arrowIcon = new com.airbnb.lottie.network.e(from2.findViewById(ViewIds.iv_wallet_arrow), theme);
                MaterialButton btn_wallet = from2.findViewById(ViewIds.btn_wallet);
                this.payButton = btn_wallet;
                MaterialCheckBox materialCheckBox2 = from2.findViewById(ViewIds.cb_wallet_save);
                this.saveCheckBox = materialCheckBox2;
                if (!kotlin.jvm.a.G(customer.getPhone())) {
                    textInputEditText2.setText(customer.getPhone());
                }
                _COROUTINE.CommonUtils.applyOrderAmount(btn_wallet, orderDetails, theme);
                int color3 = Color.parseColor(theme.getNavigationBarBackgroundColor());
                int color4 = Color.parseColor(theme.getPrimaryTextColor());
                ColorStateList valueOf2 = ColorStateList.valueOf(color3);
                ViewCompat.setBackgroundTintList(view_wallet_ic, valueOf2);
                iv_wallet_ic.setImageTintList(ColorStateList.valueOf(color3));
                int[][] iArr3 = {new int[]{16842910}, new int[]{-16842910}};
                int[] iArr4 = {color3, -7829368};
                tv_wallet.setTextColor(color4);
                textInputLayout2.setBoxStrokeColor(color3);
                textInputLayout2.setHintTextColor(new ColorStateList(iArr3, iArr4));
                materialCheckBox2.setButtonTintList(new ColorStateList(iArr3, iArr4));
                gl_cf_wallet_apps.setColumnCount(3);
                // The grid is emptied before it is filled, so any children that came with the
                // inflated layout are dropped.
                gl_cf_wallet_apps.removeAllViews();
                btn_wallet.setEnabled(false);
                LayoutInflater from3 = LayoutInflater.from(from2.getContext());
                for (PaymentOption paymentOption2 : paymentOptions) {
                    View inflate2 = from3.inflate(LayoutIds.cf_item_wallet_option, null);
                    MaterialCardView materialCardView2 = inflate2.findViewById(ViewIds.cv_app);
                    materialCardView2.setTag(paymentOption2);
                    materialCardView2.setOnClickListener((WalletClickListener) this.toggleOrOptionListener);
                    ((CFNetworkImageView) inflate2.findViewById(ViewIds.iv_cf_wallet_app)).loadUrl(PaymentImageUrls.getUrlFromKey(paymentOption2.getNick()), DrawableIds.cf_ic_wallet);
                    ((TextView) inflate2.findViewById(ViewIds.tv_name)).setText(paymentOption2.getDisplay());
                    GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                    layoutParams2.height = -2;
                    layoutParams2.width = -2;
                    layoutParams2.topMargin = 8;
                    layoutParams2.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0f);
                    inflate2.setLayoutParams(layoutParams2);
                    gl_cf_wallet_apps.addView(inflate2);
                }
                this.modeRow.setOnClickListener((WalletClickListener) this.showMoreOrToggleListener);
                btn_wallet.setOnClickListener((WalletClickListener) this.payListenerOrOrderDetails);
                textInputEditText2.addTextChangedListener(new ViewTextWatcher(this, 7));
                PaymentModeCheckListener paymentMode3 = new PaymentModeCheckListener(this, 3);
                MaterialCheckBox materialCheckBox3 = this.saveCheckBox;
                materialCheckBox3.setOnCheckedChangeListener(paymentMode3);
                materialCheckBox3.setChecked(true);
                return;
            }
        }
    }

    /**
     * Expands the section without checking its current state: shows the body, sets expanded,
     * animates the arrow and reports the mode to the activity. modeType 0 reports NET_BANKING, 1
     * reports PAY_LATER and any other value reports WALLET. Card strokes and the pay button are
     * left as they are.
     */
    @Override
    public final void A() {
        switch (this.modeType) {
            case 0:
                this.bodyLayout.setVisibility(0);
                this.expanded = true;
                this.arrowIcon.animateDownToUp();
                PaymentMode paymentMode = PaymentMode.NET_BANKING;
                this.activity.onPaymentModeExpanded(paymentMode);
                return;
            case 1:
                this.bodyLayout.setVisibility(0);
                this.expanded = true;
                this.arrowIcon.animateDownToUp();
                PaymentMode paymentMode2 = PaymentMode.PAY_LATER;
                this.activity.onPaymentModeExpanded(paymentMode2);
                return;
            default:
                this.bodyLayout.setVisibility(0);
                this.expanded = true;
                this.arrowIcon.animateDownToUp();
                PaymentMode paymentMode3 = PaymentMode.WALLET;
                this.activity.onPaymentModeExpanded(paymentMode3);
                return;
        }
    }

    /**
     * Keeps the stroke only on cards whose PaymentTag code equals selectedIndex and makes every
     * other stroke transparent. With codes 3, 7 and 9 and selectedIndex 7, cards 3 and 9 are
     * cleared. Passing -1 also disables the pay button. Only the net banking constructor fills
     * cardList with PaymentTag-tagged cards, so this method needs that mode.
     */
    public void clearOtherStrokes(int selectedIndex) {
        Iterator it = ((ArrayList) this.cardList).iterator();
        while (it.hasNext()) {
            MaterialCardView materialCardView = (MaterialCardView) it.next();
            if (selectedIndex != ((PaymentTag) materialCardView.getTag()).code) {
                materialCardView.setStrokeColor(ContextCompat.getColor(materialCardView.getContext(), android.R.color.transparent));
            }
        }
        if (selectedIndex == -1) {
            this.payButton.setEnabled(false);
        }
    }

    /**
     * Reports whether the section is expanded; every mode type returns the same field.
     */
    @Override
    public final boolean y() {
        switch (this.modeType) {
            case 0:
                return this.expanded;
            case 1:
                return this.expanded;
            default:
                return this.expanded;
        }
    }

    /**
     * Clears the stroke of every card whose tag is not the same object as paymentOption; the
     * caller paints the kept card. With null, every card is cleared and the pay button is
     * disabled. cardList must be a list, as the net banking and pay later constructors make it.
     * The identity check matches the PaymentOption objects that pay later cards carry as tags.
     */
    public void selectOption(PaymentOption paymentOption) {
        Iterator it = ((ArrayList) this.cardList).iterator();
        while (it.hasNext()) {
            MaterialCardView materialCardView = (MaterialCardView) it.next();
            if (materialCardView.getTag() != paymentOption) {
                materialCardView.setStrokeColor(ContextCompat.getColor(materialCardView.getContext(), android.R.color.transparent));
            }
        }
        if (paymentOption == null) {
            this.payButton.setEnabled(false);
        }
    }

    /**
     * Wallet counterpart of selectOption. It walks the option grid held in primaryView and, for
     * each FrameLayout child whose own tag is not paymentOption, clears the stroke of the cv_app
     * card inside it. Children of other types are skipped, and null clears all such cards and
     * disables the pay button.
     */
    public void selectGridOption(PaymentOption paymentOption) {
        GridLayout gl_cf_wallet_apps = (GridLayout) this.primaryView;
        int childCount = gl_cf_wallet_apps.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = gl_cf_wallet_apps.getChildAt(i);
            if (childAt instanceof FrameLayout) {
                if (childAt.getTag() != paymentOption) {
                    MaterialCardView materialCardView = childAt.findViewById(ViewIds.cv_app);
                    materialCardView.setStrokeColor(ContextCompat.getColor(materialCardView.getContext(), android.R.color.transparent));
                }
            }
        }
        if (paymentOption == null) {
            this.payButton.setEnabled(false);
        }
    }
}
