/*
 * Keeps the adapter's list of selected values in step with checkbox toggles and has the utility
 * details screen recompute its total after each one.
 */
package com.nornenix.adpter

import android.widget.CompoundButton
import com.norvalia.AdapterLib.MixedRecyclerAdapter
import com.nornenix.BeansLib.KeyValue
import com.nornenix.NPUtilityDetails

class ItemCheckListener(val adapter: MixedRecyclerAdapter, val item: KeyValue) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Both casts assume the adapter holds an ArrayList<String> target and an NPUtilityDetails
        // source; any other type throws.
        val numberList = adapter.target as ArrayList<String>
        val utilityDetails = adapter.source as NPUtilityDetails

        if (isChecked) {
            numberList.add(item.value)
            utilityDetails.updateTotalAmount(numberList)
        } else {
            // remove drops only the first matching value.
            numberList.remove(item.value)
            utilityDetails.updateTotalAmount(numberList)
        }
    }
}
