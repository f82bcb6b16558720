/*
 * Shows a dialog that summarises the offer stored in InternalConfig.selectedOfferInfo, using the
 * payment amount from SdkUiInitializer.apiLayer. The dialog takes one of three layouts, chosen by
 * whether the instant and cashback totals are zero. It then checks whether the offer the user
 * picked is still in the offer map. If it is not, it clears InternalConfig.userSelectedOfferInfo
 * and tells the user that a better offer was found. The dialog closes from its close icon, or by
 * itself after 15 seconds.
 */
package com.payu.ui.view.customViews

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

internal class OfferAppliedDialog(private val context: Context) {

    fun showDialog() {
        val selectedDiscountInfo = InternalConfig.selectedOfferInfo
        val offerAppliedDialog = Dialog(context)
        offerAppliedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        offerAppliedDialog.setContentView(R.layout.offer_applied_layout)
        val factor = 0.95
        // The width is 95% of the screen, so a 1080 px wide display gives 1026 px.
        val minWidth = (context.resources.displayMetrics.widthPixels * factor).toInt()
        // The height stays at whatever the window attributes already hold. setLayout runs only
        // when the dialog has a window.
        val minHeight = (offerAppliedDialog.window?.attributes?.height)
        minHeight?.let {
            offerAppliedDialog.window?.setLayout(minWidth,it)
        }
        offerAppliedDialog.window?.setBackgroundDrawable(ViewUtils.getDrawable(context,R.drawable.payu_rounded_corner_white_inset))
        val txtHeader = offerAppliedDialog.findViewById<TextView>(R.id.tvBestOffer)
        val payableNow = offerAppliedDialog.findViewById<TextView>(R.id.tvPayableNow)
        val discountedAmt = offerAppliedDialog.findViewById<TextView>(R.id.tvDiscountedAmt)
        val payableAmount = offerAppliedDialog.findViewById<TextView>(R.id.tvPayableAmount)
        val bestOfferDiscount = offerAppliedDialog.findViewById<TextView>(R.id.tvBestOfferDiscount)
        val bestOfferDiscountWithCashback = offerAppliedDialog.findViewById<TextView>(R.id.tvBestOfferDiscountWithCashBack)
        val closeIcon = offerAppliedDialog.findViewById<ImageView>(R.id.ivCloseIcon)
        val tvOfferNotApplied = offerAppliedDialog.findViewById<TextView>(R.id.tvtOfferNotApplied)
        val skuDiscounts = selectedDiscountInfo?.offerMap

        // Because && binds tighter than ||, the header changes for a SKU offer with exactly one
        // map entry, or for any offer that is not auto-applied. If the offer info is null, neither
        // part is true.
        if (selectedDiscountInfo?.isSkuOffer == true && skuDiscounts!=null && skuDiscounts.size == 1
            || selectedDiscountInfo?.isAutoApply == false)
            txtHeader!!.text = context.getString(R.string.payu_offer_apply)


        // A null total counts as 0.0. For example, with amount 1000, instant 100 and cashback 50,
        // this branch shows 1000 struck through, a payable amount of 900 and the combined
        // instant-and-cashback text.
        if((selectedDiscountInfo?.totalCashbackDiscount ?: 0.0) !=0.0 && (selectedDiscountInfo?.totalInstantDiscount ?: 0.0) !=0.0){
            bestOfferDiscountWithCashback!!.text = context.getString(
                R.string.payu_cashback_with_instant_text,
                Utils.getFormattedAmountValue(selectedDiscountInfo?.totalInstantDiscount),
                Utils.getFormattedAmountValue(selectedDiscountInfo?.totalCashbackDiscount))
            payableAmount!!.text =
                context.getString(R.string.payu_amount_text,Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()))
            discountedAmt!!.text =
                context.getString(R.string.payu_amount_text,Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)))
            payableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            bestOfferDiscountWithCashback!!.visibility = View.VISIBLE
            discountedAmt?.visibility =  View.VISIBLE
            payableAmount?.visibility = View.VISIBLE
        }else if((selectedDiscountInfo?.totalCashbackDiscount ?: 0.0) ==0.0){
            bestOfferDiscount!!.visibility = View.VISIBLE
            discountedAmt!!.visibility = View.VISIBLE
            payableAmount!!.visibility = View.VISIBLE
            bestOfferDiscount!!.text =
                context.getString(R.string.payu_offer_discount_text,Utils.getFormattedAmountValue(selectedDiscountInfo?.totalInstantDiscount))
            payableAmount!!.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            payableAmount!!.text =
                context.getString(R.string.payu_amount_text,Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()))
            discountedAmt!!.text =
                context.getString(R.string.payu_amount_text,Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)))
        }else{
            payableNow!!.text = context.getString(R.string.payu_cashback_received)
            // If the font fails to load, the error is only logged and the field keeps its current
            // typeface.
            try {
                val unibitFontTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
                payableAmount!!.typeface = unibitFontTypeface
            } catch (ex: Exception) {
                Log.d("OfferAppliedDialog", "Exception " + ex.message)
            }
            payableAmount!!.visibility = View.VISIBLE
            payableAmount!!.text =
                context.getString(R.string.payu_amount_text,Utils.getFormattedAmountValue(selectedDiscountInfo?.totalCashbackDiscount))
            bestOfferDiscount!!.visibility = View.VISIBLE
            bestOfferDiscount!!.text =
                context.getString(R.string.payu_offer_discount_text,Utils.getFormattedAmountValue(selectedDiscountInfo?.totalCashbackDiscount))
        }

        // A SKU offer is keyed in offerMap by its offer key followed by the SKU id. Any other
        // offer uses the offer key alone.
        val offerKey = if (InternalConfig.userSelectedOfferInfo?.isSkuOffer == true)
        InternalConfig.userSelectedOfferInfo?.offerKey + InternalConfig.userSelectedOfferInfo?.sku?.skuId
        else InternalConfig.userSelectedOfferInfo?.offerKey

        // If the user's chosen offer is missing from the map, the selection is cleared for the
        // whole SDK. The header set above is then replaced with the better-offer message.
        if (InternalConfig.userSelectedOfferInfo != null) {
            val userAppliedDiscountDetail = selectedDiscountInfo?.offerMap?.get(offerKey)
            if (userAppliedDiscountDetail == null) {
                InternalConfig.userSelectedOfferInfo = null
                tvOfferNotApplied!!.visibility = View.VISIBLE
                txtHeader!!.text = context.getText(R.string.payu_better_offer_found)
            }
        }
        // Showing the dialog comes first. The close icon and the timed dismissal are set up only
        // after that.
        offerAppliedDialog.show()

        closeIcon!!.setOnClickListener { dismissOnClick(offerAppliedDialog, it) }

        // Close the dialog automatically after 15 seconds
        txtHeader!!.postDelayed(dismissRunnable(offerAppliedDialog), 15000)
    }

    /**
     * The clicked view is ignored. Only the dialog passed in is dismissed.
     */
    private fun dismissOnClick(dialog: Dialog, @Suppress("UNUSED_PARAMETER") v: View?) {
        dialog.dismiss()
    }

    /**
     * The header view posts this Runnable with a 15000 ms delay, so the same dialog closes
     * automatically.
     */
    private fun dismissRunnable(dialog: Dialog) = Runnable {
        dialog.dismiss()
    }
}
