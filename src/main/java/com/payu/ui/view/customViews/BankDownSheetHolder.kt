/*
 * Builds a bottom sheet that shows the bank-down notice from the bank_down_bottom_sheet layout.
 * BankDownSheetBuilder creates the RoundedCornerBottomSheet, registers itself as its listener and
 * wraps the sheet, fragment manager and tag in a BankDownSheetHolder. When the sheet reports its
 * inflated view, the builder wires the close icon so that it dismisses the sheet. The attach,
 * detach and close callbacks do nothing.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.i0
import com.payu.ui.R
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/**
 * Bottom Sheet for Showing BANK_DOWN Info
 * */
internal class BankDownSheetHolder(
    private val fragmentManager: i0,
    private val tag: String,
    private val sheet: RoundedCornerBottomSheet
) {

    class BankDownSheetBuilder(
        private val fragmentManager: i0,
        private val tag: String
    ) : RoundedCornerBottomSheet.OnBottomSheetListener {

        private var closeButton: ImageView? = null

        fun createSheet(): BankDownSheetHolder {
            val bottomSheet = RoundedCornerBottomSheet.newInstance(R.layout.bank_down_bottom_sheet)
            // The builder must be the listener, because getInflatedView is the only place where
            // the close button gets its click handler.
            bottomSheet.setListener(this)
            return BankDownSheetHolder(fragmentManager, tag, bottomSheet)
        }

        override fun bottomSheetAttach() {

        }

        override fun bottomSheetDetach() {

        }

        override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
            closeButton = view.findViewById(R.id.ivBankDownClose)
            // The click closes the same sheet that passed in this view.
            closeButton!!.setOnClickListener { onCloseClicked(bottomSheet, it) }
        }

        override fun handleBottomSheetClose() {

        }

        private fun onCloseClicked(view: RoundedCornerBottomSheet, @Suppress("UNUSED_PARAMETER") v: View?) {
            view.dismiss()
        }
    }
}
