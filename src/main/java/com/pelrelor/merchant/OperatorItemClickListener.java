/*
 * When a row in the dialog's list is tapped, copies that row's PairBean key into ROfferRecharge's
 * amount field and closes the dialog.
 */
package com.pelrelor.merchant;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BeansLib.PairBean;

import java.util.ArrayList;

public final class OperatorItemClickListener implements AdapterView.OnItemClickListener {
    public final ROfferRecharge recharge;
    public final ArrayList items;
    public final Dialog dialog;

    public OperatorItemClickListener(ROfferRecharge recharge, ArrayList items, Dialog dialog) {
        this.recharge = recharge;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so items must be the same list, in the same order, that
        // backs the list shown in the dialog.
        recharge.amountText.setText(((PairBean) items.get(position)).key);
        dialog.dismiss();
    }
}
