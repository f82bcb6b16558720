/*
 * Click listener for selectable option rows whose mode is fixed by the constructor used: the
 * net-banking constructor sets mode 0 and the other constructor sets mode 1. In mode 0, a click
 * makes the tapped row the adapter's only selection. It then tags the bank selection dialog's pay
 * button with the option's code, icon URL and display name, and enables that button.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;
import java.util.HashSet;

public final class OptionClickListener implements View.OnClickListener {

  public final int mode;
  public final Object target;
  /**
   * Captured at bind time; the click reads options at this index, so the list must not have shrunk
   * since binding.
   */
  public final int position;
  public final Object option;
  public final Object value;

  public OptionClickListener(
      NetBankingAppAdapter target, int position, NetBankingAppViewHolder option, String value) {
    this.mode = 0;
    this.target = target;
    this.position = position;
    this.option = option;
    this.value = value;
  }

  public OptionClickListener(
      com.payu.ui.view.fragments.k target,
      PaymentOption option,
      PaymentMode value,
      int position) {
    this.mode = 1;
    this.target = target;
    this.option = option;
    this.value = value;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    switch (mode) {
      case 0:
        NetBankingAppAdapter adapter = (NetBankingAppAdapter) target;
        ArrayList options = adapter.options;
        int position = this.position;

        // Storing the nick means later binds check this row's radio and uncheck the others, even
        // after scrolling.
        adapter.selectedKey =
            ((com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption)
                    options.get(position))
                .getNick();
        NetBankingAppViewHolder holder = (NetBankingAppViewHolder) option;
        holder.radioButton.setChecked(true);
        // Unchecks every other holder the adapter has bound, comparing by identity, so the tapped
        // row stays the only checked one.
        for (SelectableItem item : (HashSet<SelectableItem>) adapter.holders) {
          if (item != holder) {
            ((NetBankingAppViewHolder) item).radioButton.setChecked(false);
          }
        }
        ((BankSelectionDialog) adapter.listener.b)
            .payButton.setTag(
                new com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentTag(
                    ((com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption)
                            options.get(position))
                        .getCode(),
                    (String) value,
                    ((com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption)
                            options.get(position))
                        .getDisplay()));
        ((BankSelectionDialog) adapter.listener.b).payButton.setEnabled(true);
        break;
      default:
        // PayU UI 2.x fragment code merged here by the obfuscator; nothing in the app uses the
        // mode 1 constructor.
        // com.payu.ui.view.fragments.l.a(
            // (com.payu.ui.view.fragments.k) target,
            // (PaymentOption) option,
            // (PaymentMode) value,
            // this.position,
            // view);
        break;
    }
  }
}
