// Stand-in for PayU Checkout Pro (in.payu:payu-checkout-pro; the served 1.8.0 lacks this class): its
// helpers for building payment options.
package com.payu.checkoutpro.utils

import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import java.util.HashMap
import java.util.Locale

object CheckoutUtils {
    @JvmField
    val instance: CheckoutUtils = this

    /** The extra parameters a payment option is paid with: its kind and its bank or app code. */
    fun createOtherParams(key: String, value: String?): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params[key] = value
        return params
    }

    /** The card network of an ibibo code such as "VISA" or "MAST"; null where none matches. */
    fun getCardScheme(ibiboCode: String?): CardScheme? =
        CardScheme.values().firstOrNull { it.name.equals(ibiboCode, ignoreCase = true) }

    /** "creditcard" or "cc" is a credit card; every other category a debit card. */
    fun getCardType(category: String): CardType {
        val c = category.lowercase(Locale.ROOT)
        return if (c == "creditcard" || c == "cc") CardType.CC else CardType.DC
    }

    inline fun <reified T : Enum<T>> findEnum(name: String): T? =
        enumValues<T>().firstOrNull { it.name == name }
}
