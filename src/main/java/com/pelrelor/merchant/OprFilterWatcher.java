/*
 * Live filter for an operator grid. Each text change rebuilds the list of OperatorBean items whose
 * serviceName contains the typed text, ignoring case, and passes it to the adapter through
 * filterData. The full items list is never modified, and it is shown again whenever the text is
 * empty or nothing matches.
 */
package com.pelrelor.merchant;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvalia.BeansLib.OperatorBean;
import com.pelrelor.merchant.adapter.OprGridViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class OprFilterWatcher implements TextWatcher {
    public final ArrayList items;
    public final OprGridViewAdapter adapter;

    public OprFilterWatcher(ArrayList arrayList, OprGridViewAdapter oprGridViewAdapter) {
        this.items = arrayList;
        this.adapter = oprGridViewAdapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String string = charSequence.toString();
        if (!string.isEmpty()) {
            ArrayList<OperatorBean> arrayList = new ArrayList<>();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                OperatorBean operatorBean = (OperatorBean) it.next();
                // Both sides are upper-cased, so typing "tel" matches a serviceName of "METEL" or
                // "Metel"; matches keep their original order.
                if (operatorBean.serviceName.toUpperCase().contains(string.toUpperCase())) {
                    arrayList.add(operatorBean);
                }
            }
            // with no match the full list stays visible
            if (arrayList.isEmpty()) {
                this.adapter.filterData(this.items);
                return;
            } else {
                this.adapter.filterData(arrayList);
                return;
            }
        }
        // Reached when the text is empty, for example after the last character is deleted, which
        // restores the full list.
        this.adapter.filterData(this.items);
    }
}
