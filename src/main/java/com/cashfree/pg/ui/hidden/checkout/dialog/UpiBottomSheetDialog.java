/*
 * Bottom sheet that lists UPI apps for an order. Its onCreate sets the layout, allows cancelling
 * by back press or an outside touch, and installs the mode 1 show listener, which builds the pay
 * button and the app list when the sheet appears.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutActivityCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class UpiBottomSheetDialog extends BottomSheetDialog {

  /**
   * Raw list given to the app list adapter as its items when the sheet is shown.
   */
  public final ArrayList apps;
  public final OrderDetails orderDetails;
  public final CFTheme theme;

  /**
   * Null until the show listener runs.
   */
  public MaterialButton payButton;
  public final CheckoutActivityCallback callback;

  public UpiBottomSheetDialog(
      @NonNull CashfreeNativeCheckoutActivity activity,
      ArrayList apps,
      OrderDetails orderDetails,
      CFTheme theme,
      CheckoutActivityCallback callback) {
    super(activity);
    this.apps = apps;
    this.callback = callback;
    this.orderDetails = orderDetails;
    this.theme = theme;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cf_dialog_upi);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setOnShowListener(new DialogShowListener(this, 1));
  }
}
