/*
 * Shows net-banking options as single-choice radio rows, each identified by the option's nick.
 * Binding sets a row's name, icon and radio state from selectedKey, records the holder, and
 * attaches an OptionClickListener that updates the selection. options starts empty, and nothing in
 * this class adds to it.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.utils.BankImageUrls;

import java.util.ArrayList;
import java.util.HashSet;

public final class NetBankingAppAdapter extends RecyclerView.Adapter<NetBankingAppViewHolder> {
  public final CFTheme theme;
  public final androidx.core.view.inputmethod.a listener;
  public final ArrayList options = new ArrayList<PaymentOption>();
  /**
   * Nick of the chosen option; null means no row is checked.
   */
  public String selectedKey;
  /**
   * Every bound holder is added here, and the set keeps each holder once, which lets a click
   * uncheck all other rows.
   */
  public final HashSet holders = new HashSet();

  public NetBankingAppAdapter(
      CFTheme theme, androidx.core.view.inputmethod.a listener) {
    this.theme = theme;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return options.size();
  }

  @Override
  public void onBindViewHolder(@NonNull NetBankingAppViewHolder holder, int position) {
    ArrayList options = this.options;
    String iconUrl =
        BankImageUrls.getUrlFromKey(
            ((PaymentOption) options.get(position)).getNick(), "128/");
    PaymentOption option = (PaymentOption) options.get(position);
    holder.appName.setText(option.getDisplay());
    holder.appImage.loadUrl(iconUrl, R.drawable.cf_ic_bank_placeholder);
    // Recomputed on every bind because holders are reused: a holder left checked for nick A and
    // rebound to nick B is unchecked unless selectedKey equals B.
    if (this.selectedKey != null
        && this.selectedKey.equals(((PaymentOption) options.get(position)).getNick())) {
      holder.radioButton.setChecked(true);
    } else {
      holder.radioButton.setChecked(false);
    }
    // A new listener on each bind captures this position and icon URL for the click.
    OptionClickListener paymentOptionClickListener =
        new OptionClickListener(
            this, position, holder, iconUrl);
    holder.appLayout.setOnClickListener(paymentOptionClickListener);
    holders.add(holder);
  }

  @NonNull
  @Override
  public NetBankingAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_nb_app, null);
    return new NetBankingAppViewHolder(view, theme);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull NetBankingAppViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
  }
}
