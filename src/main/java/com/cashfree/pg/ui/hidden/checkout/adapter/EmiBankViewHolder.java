/*
 * Holds the views of one bank row in an EMI list and switches the row between a collapsed header
 * and an expanded detail section. The constructor looks up the child views once and prepares a
 * divider drawable and a vertical divider decoration for the code that binds the row. setExpanded
 * changes the activated state, the detail visibility and the arrow rotation together, so expansion
 * should be changed only through it.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.R;

public final class EmiBankViewHolder extends RecyclerView.ViewHolder {

  public final RelativeLayout bankInfoLayout;
  public final LinearLayoutCompat detailLayout;
  public final CFTheme theme;
  public final CFNetworkImageView bankImage;
  public final TextView bankName;
  public final RecyclerView detailRecyclerView;
  public final AppCompatImageView detailArrow;
  public final Drawable dividerDrawable;
  public final DividerItemDecoration decoration;

  public EmiBankViewHolder(@NonNull View itemView, CFTheme theme) {
    super(itemView);

    this.theme = theme;
    bankInfoLayout = itemView.findViewById(R.id.rl_emi_bank_info);
    detailLayout = itemView.findViewById(R.id.ll_emi_detail);
    bankImage = itemView.findViewById(R.id.emi_bank_img);
    bankName = itemView.findViewById(R.id.tv_emi_bank_name);
    detailArrow = itemView.findViewById(R.id.iv_emi_detail_arrow);
    detailRecyclerView = itemView.findViewById(R.id.emi_detail_rv);
    // Loading the drawable with the context's theme lets theme attributes inside it resolve for
    // this screen.
    dividerDrawable =
        itemView
            .getContext()
            .getResources()
            .getDrawable(R.drawable.cf_emi_item_divider, itemView.getContext().getTheme());

    decoration = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
  }

  public void setExpanded(boolean expanded) {
    // The activated state lets state-list drawables on the row reflect expansion.
    itemView.setActivated(expanded);
    // GONE rather than INVISIBLE, so a collapsed row takes no space.
    int visibility = expanded ? View.VISIBLE : View.GONE;

    detailLayout.setVisibility(visibility);

    // Rotation is absolute, so repeated calls settle at 180 degrees when expanded or 0 when
    // collapsed instead of adding up; each change animates over 200 ms.
    if (expanded) {
      detailArrow.animate().setDuration(200).rotation(180);
    } else {
      detailArrow.animate().setDuration(200).rotation(0);
    }
  }
}
