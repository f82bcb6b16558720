/*
 * Bottom-sheet dialog that shows a list of banks and a pay button. On create it inflates its
 * layout, colors the bank-name field from the theme, copies the banks into a NetBankingAppAdapter,
 * and hands this dialog with an integer selector to the listeners for the pay button, the name
 * field's text and focus, and the show event.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher2;
import com.norvalia.ViewTextWatcher;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogShowListener;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.StyleIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class BankSelectionDialog extends BottomSheetDialog {

    public static final int DEFAULT_STATE = 0;
    public final OrderDetails orderDetails;
    public final CashfreeNativeCheckoutActivity activity;
    /**
     * The caller's list; its elements are copied into the adapter's own list in onCreate, so later
     * changes to this list are not shown unless the adapter is refilled.
     */
    public final ArrayList banks;
    public final CFTheme theme;

    public NetBankingAppAdapter adapter;
    public RecyclerView bankList;
    public MaterialButton payButton;
    public TextInputEditText bankNameInput;
    public TextInputLayout bankNameLayout;

    /**
     * The context and listener parameters share one activity type; only listener is stored, while
     * context goes to the superclass together with the bottom-sheet style.
     */
    public BankSelectionDialog(CashfreeNativeCheckoutActivity context,
                               ArrayList banks,
                               OrderDetails orderDetails,
                               CFTheme theme,
                               CashfreeNativeCheckoutActivity listener) {

        super(context, StyleIds.CFBottomSheetDialog);
        this.banks = banks;
        this.activity = listener;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.cf_dialog_nb);

        bankNameLayout = findViewById(ViewIds.til_nb_bank_name);
        bankNameInput = findViewById(ViewIds.tie_nb_bank_name);
        bankList = findViewById(ViewIds.nb_rv);
        payButton = findViewById(ViewIds.btn_pay);

        _COROUTINE.CommonUtils.applyOrderAmount(payButton, orderDetails, theme);

        // Index 0 pairs with the enabled state and index 1 with the disabled state below, so the
        // hint is theme-colored when enabled and gray when disabled.
        int[] colors = new int[]{
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };

        int[][] states = new int[][]{
                new int[]{ android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        bankNameLayout.setBoxStrokeColor(colors[0]);
        ColorStateList color = new ColorStateList(states, colors);
        bankNameLayout.setHintTextColor(color);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Starts disabled; nothing in this method enables it.
        payButton.setEnabled(false);

        adapter = new NetBankingAppAdapter(theme, new androidx.core.view.inputmethod.a(this, 7));

        // The adapter's list is cleared before adding, so running onCreate again does not
        // duplicate banks; notifyDataSetChanged is needed because the list is changed directly
        // rather than through the adapter.
        ArrayList items = adapter.options;
        items.clear();
        items.addAll(banks);
        adapter.notifyDataSetChanged();
        bankList.setAdapter(adapter);

        payButton.setOnClickListener(new ClickDispatcher2(this, 1));

        bankNameInput.addTextChangedListener(new ViewTextWatcher(this, 4));

        bankNameInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        setOnShowListener(new DialogShowListener(this, 0));
    }
}
