/*
 * Checks whether a UPI entry's category is one of three accepted payment states, and prunes a
 * product list in place.
 */
package com.payu.checkoutpro.handlers

import com.payu.base.models.PaymentState
import com.payu.india.Model.PaymentProductDetails
import com.payu.india.Model.Upi

internal object UpiCategoryFilter {

  fun isSupportedUpi(upi: Upi): Boolean {
    val supportedCategories = arrayOf(
      PaymentState.Default.name,
      PaymentState.INTENT.name,
      PaymentState.VPAEligibility.name
    )
    return supportedCategories.contains(upi.category)
  }

  fun filterByCategory(
    list: ArrayList<*>,
    categories: Array<String>
  ) {
    if (list.isNullOrEmpty()) return
    // Every element must be a PaymentProductDetails or the cast throws; entries whose category is
    // not in categories are removed.
    list.removeAll { !categories.contains((it as PaymentProductDetails).category) }
  }

}
