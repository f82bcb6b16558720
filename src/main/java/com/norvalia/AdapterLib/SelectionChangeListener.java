/*
 * Keeps a MixedRecyclerAdapter's selection list in step with one check box. Checking adds the
 * row's value to target, and unchecking removes the first matching occurrence. Either way, the
 * whole list is then passed to updateAmountTotal on the OSerDynamicDetail held in source.
 */
package com.norvalia.AdapterLib;

import android.widget.CompoundButton;

import com.norvalia.BeansLib.KeyValueBean;
import com.norvalia.OSerDynamicDetail;

import java.util.ArrayList;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final MixedRecyclerAdapter adapter;
    public final KeyValueBean item;

    public SelectionChangeListener(MixedRecyclerAdapter adapter, KeyValueBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        KeyValueBean item = this.item;
        MixedRecyclerAdapter adapter = this.adapter;

        Object target;
        Object source;

        // Both branches read target and source from the adapter on every call, so later
        // reassignments of those fields take effect.
        if (isChecked) {
            ((ArrayList) adapter.target).add(item.value);

            target = adapter.target;
            source = adapter.source;
            ((OSerDynamicDetail) source).updateAmountTotal((ArrayList) target);
        } else {
            ((ArrayList) adapter.target).remove(item.value);

            target = adapter.target;
            source = adapter.source;

            ((OSerDynamicDetail) source).updateAmountTotal((ArrayList) target);
        }
    }
}
