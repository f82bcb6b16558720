/*
 * Builds a SkuDetails from raw maps, turning each non-null map into one SKU in list order.
 */
package com.payu.checkoutpro.parser.utils

import com.payu.base.models.SKU
import com.payu.base.models.SkuDetails

object SkuDetailsParser {
    fun parseSkuDetails(skuDetailsList: List<HashMap<String, Any>?>): SkuDetails {
        val skuList = ArrayList<SKU>()
        skuDetailsList.filterNotNull().forEach { skuDetails ->
            val quantity = skuDetails["quantity"] as Int
            val skuAmount = skuDetails["skuAmount"] as String
            val skuId = skuDetails["skuId"] as String
            val skuName = skuDetails["skuName"] as String
            val offerKeys = skuDetails["offerKeys"] as? ArrayList<String>
            skuList.add(SKU(quantity, skuAmount, skuId, skuName, offerKeys))
        }
        return SkuDetails(skuList)
    }
}
