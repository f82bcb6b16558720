/*
 * Holds the layout, icon, name and radio button of one net-banking row, and colors them from the
 * theme when created, so binding only sets content.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.R;

public final class NetBankingAppViewHolder extends RecyclerView.ViewHolder implements SelectableItem {

  public final RelativeLayout appLayout;
  public final CFNetworkImageView appImage;
  public final AppCompatRadioButton radioButton;
  public final TextView appName;

  public NetBankingAppViewHolder(@NonNull View itemView, CFTheme theme) {
    super(itemView);
    appLayout = itemView.findViewById(R.id.nb_app);
    appImage = itemView.findViewById(R.id.app_img);
    appName = itemView.findViewById(R.id.app_name);
    radioButton = itemView.findViewById(R.id.rb_nb);
    // Index 0 pairs with the checked state and index 1 with unchecked: a checked radio takes the
    // navigation bar color and an unchecked one turns gray. parseColor throws
    // IllegalArgumentException on a malformed theme color.
    int[] colors = new int[2];
    colors[0] = Color.parseColor(theme.getNavigationBarBackgroundColor());
    colors[1] = Color.GRAY;
    int textColor = Color.parseColor(theme.getPrimaryTextColor());
    int[][] states = {new int[] {android.R.attr.state_checked}, new int[] {-android.R.attr.state_checked}};
    appName.setTextColor(textColor);
    radioButton.setButtonTintList(new ColorStateList(states, colors));
  }
}
