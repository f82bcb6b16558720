/*
 * Shows the EMI bank list as a bottom sheet fragment, built from a host activity, order details, a
 * theme and a raw list of EMI options. onCreateDialog installs the mode 0 show listener, so the
 * sheet opens full height and expanded. onViewCreated tints the toolbar and wraps each option for
 * the bank adapter. onDismiss releases the adapter, the activity and the option list before the
 * base dismissal runs.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class EmiBottomSheetFragment extends BottomSheetDialogFragment {

  /**
   * Raw list; each element must be an EmiOption, or the cast in onViewCreated throws
   * ClassCastException.
   */
  public final List emiOptions;
  public final OrderDetails orderDetails;
  public CashfreeNativeCheckoutActivity activity;
  public com.cashfree.pg.ui.hidden.checkout.adapter.l adapter;
  public ArrayList<EmiPaymentOption> paymentOptions = new ArrayList<>();
  public RecyclerView bankRecycler;
  public final CFTheme theme;
  public RelativeLayout toolbar;

  public EmiBottomSheetFragment(
      List emiOptions,
      OrderDetails orderDetails,
      CFTheme theme,
      CashfreeNativeCheckoutActivity activity) {
    this.activity = activity;
    this.emiOptions = emiOptions;
    this.orderDetails = orderDetails;
    this.theme = theme;
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(new DialogShowListener(this, 0));
    return dialog;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.cf_dialog_emi, container, false);
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // This clears a field on the host activity while activity is still set; activity is nulled
    // further down, so this step must come before that.
    activity.y0 = null;
    if (adapter != null) {
      adapter.getItems().clear();
      ((ArrayList) adapter.getContextOrEmiDetails()).clear();
      adapter.setActivityOrLogoFile(null);
      adapter.setListenerOrMainActivity(null);
      adapter = null;
    }
    activity = null;
    if (paymentOptions != null) {
      paymentOptions.clear();
      paymentOptions = null;
    }
    super.onDismiss(dialog);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setCancelable(true);
    bankRecycler = view.findViewById(R.id.emi_supported_bank_rv);
    toolbar = view.findViewById(R.id.rl_toolbar);
    // parseColor throws IllegalArgumentException if the theme's color string is malformed.
    int bgColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
    toolbar.setBackgroundColor(bgColor);

    ArrayList<EmiPaymentOption> options = new ArrayList<>();
    // Wraps each option in order with false as the second argument, so three options give three
    // wrappers at the same positions.
    for (Object obj : emiOptions) {
      options.add(new EmiPaymentOption((EmiOption) obj, false));
    }

    // The same list object is kept here and passed to the adapter, so clearing it in onDismiss
    // acts on the list the adapter was given.
    paymentOptions = options;
    adapter =
        new com.cashfree.pg.ui.hidden.checkout.adapter.l(
            theme, orderDetails, options, activity, this);
    bankRecycler.setAdapter(adapter);
  }
}
