/*
 * Turns saved quick-pay records into payment modes, reading shared CheckoutState for the payment
 * response, the per-type option maps and the hidden-options flag. Closed-loop wallet and Sodexo
 * modes come first, then one mode per saved record in numeric pgId order, each built by the
 * converter for its type. Net-banking and UPI options get their additional charge and GST
 * percentage from the response through applyTaxCharges. A mode is kept only if it has at least one
 * option.
 */
package com.payu.checkoutpro.reConverter

import android.content.Context
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutState
import com.payu.checkoutpro.utils.CheckoutUtils
import com.payu.india.Model.QuickPay.QuickPaySavedOption

internal object PaymentModeConverter {
  fun convertSavedOptions(context: Context, quickPaySavedOptions: List<QuickPaySavedOption>): ArrayList<PaymentMode> {
    val paymentModes = ArrayList<PaymentMode>()
    addWalletAndSodexoModes(paymentModes)
    if (quickPaySavedOptions.isNotEmpty()) {
      for (record in quickPaySavedOptions.sortedWith(PgIdComparator())) {
        val paymentMode = PaymentMode()
        paymentMode.type = record.paymentType.toPaymentType()
        when (paymentMode.type) {
          PaymentType.CARD -> paymentMode.optionDetail = SavedCardConverter.instance.convert(record)
          PaymentType.NB -> {
            val paymentOption = PaymentOption()
            val optionsList = arrayListOf<PaymentOption>()
            (CheckoutState.paymentOptionsByType[PaymentType.NB]?.get(record.ibiboCode) as? PaymentOption)?.let {
              paymentOption.apply {
                bankName = record.pgTitle
                otherParams = CheckoutUtils.createOtherParams("nb", record.ibiboCode)
                bankCode = record.ibiboCode
                bankDown = !record.isPgUP
                paymentType = PaymentType.NB
                subText = record.pgDetails
                phoneNumber = record.phoneNumber
              }
              applyTaxCharges(paymentOption, PaymentType.NB)
              optionsList.add(paymentOption)
            }
            paymentMode.optionDetail = optionsList
          }

          PaymentType.UPI -> paymentMode.optionDetail = UpiOptionConverter.buildUpiOptions(context, record)
          PaymentType.BNPL -> {
            // When options are hidden, BNPL and wallet records get no optionDetail, so their modes
            // are never added.
            if (!CheckoutState.isOptionsHidden) paymentMode.optionDetail = BnplOptionConverter.instance.convert(record)
          }

          PaymentType.WALLET -> {
            if (!CheckoutState.isOptionsHidden) paymentMode.optionDetail = WalletOptionConverter.instance.convert(context, record)
          }
          else -> {}
        }
        paymentMode.globalVaultPaymentMode = true
        paymentMode.type = record.paymentType.toPaymentType()
        if (paymentMode.optionDetail?.isNotEmpty() == true) {
          paymentModes.add(paymentMode)
        }
      }
    }
    return paymentModes
  }

  fun addWalletAndSodexoModes(paymentModes: ArrayList<PaymentMode>) {
    val payuResponse = CheckoutState.payuResponse
    // The closed-loop wallet needs the availability flag, a wallet identifier that is neither
    // empty nor the literal text "null", and a non-empty walletUrn in the payment params'
    // additional params.
    if (payuResponse?.isClosedLoopWalletPayAvailable == true &&
      !payuResponse.merchantInfo?.walletIdentifier.isNullOrEmpty() &&
      payuResponse.merchantInfo?.walletIdentifier != "null" &&
      CheckoutState.apiLayer
        ?.payUPaymentParams
        ?.additionalParams
        ?.get("walletUrn")
        ?.toString()
        .orEmpty().isNotEmpty()
    ) {
      if (!CheckoutState.isOptionsHidden) {
        paymentModes.add(
          CheckoutState.buildWalletMode(payuResponse).apply {
            (optionDetail?.get(0) as? SodexoCardOption)?.apply { fetchedStatus = -1 }
          }
        )
      }
    }
    // Sodexo also needs a non-empty sodexoIdentifier, and unlike the wallet mode its card option
    // gets charges applied.
    if (payuResponse?.isSodexoAvailable == true && !CheckoutState.sodexoIdentifier.isNullOrEmpty()) {
      if (!CheckoutState.isOptionsHidden) {
        paymentModes.add(
          CheckoutState.buildSodexoMode(payuResponse).apply {
            val v = optionDetail?.get(0) as? SodexoCardOption
            v?.fetchedStatus = -1
            v?.applySodexoCharges()
          }
        )
      }
    }
  }

  /**
   * Copies charge and GST from the meal card whose bankCode equals this card's; if several match
   * the last wins, and an unparsable value becomes 0.0.
   */
  fun SodexoCardOption.applySodexoCharges() {
    CheckoutState.payuResponse?.mealCard?.forEach { mealCard ->
      if (mealCard.bankCode.equals(this.bankCode)) {
        additionalCharge = mealCard.additionalCharge?.toDoubleOrNull() ?: 0.0
        gstPercentageValue = CheckoutState.payuResponse?.taxSpecification?.mealCardTaxValue?.toDoubleOrNull() ?: 0.0
      }
    }
  }

  /**
   * Matches the option to response entries by bankCode, case-sensitively; with no match or no
   * response the fields keep their values, and other types are untouched.
   */
  fun applyTaxCharges(paymentOption: PaymentOption, paymentType: PaymentType) {
    val payuResponse = CheckoutState.payuResponse
    when (paymentType) {
      PaymentType.NB -> {
        // find keeps the first matching net bank, while the BNPL and wallet loops keep the last
        // match.
        payuResponse?.netBanks?.find { paymentOption.bankCode.equals(it.bankCode, ignoreCase = false) }?.apply {
          paymentOption.additionalCharge = additionalCharge?.toDoubleOrNull() ?: 0.0
          paymentOption.gstPercentageValue = CheckoutState.payuResponse?.taxSpecification?.nbTaxValue?.toDoubleOrNull() ?: 0.0
        }
      }

      PaymentType.UPI, PaymentType.UPI_INTENT -> {
        paymentOption.additionalCharge = payuResponse?.upi?.additionalCharge?.toDoubleOrNull() ?: 0.0
        paymentOption.gstPercentageValue = CheckoutState.payuResponse?.taxSpecification?.upiTaxValue?.toDoubleOrNull() ?: 0.0
      }

      PaymentType.BNPL -> {
        payuResponse?.bnpl?.forEach { bnpl ->
          if (paymentOption.bankCode.equals(bnpl.bankCode, ignoreCase = false)) {
            paymentOption.additionalCharge = bnpl.additionalCharge?.toDoubleOrNull() ?: 0.0
            paymentOption.gstPercentageValue = CheckoutState.payuResponse?.taxSpecification?.bnplTaxValue?.toDoubleOrNull() ?: 0.0
          }
        }
      }

      PaymentType.WALLET -> {
        payuResponse?.cashCard?.forEach { cashCard ->
          if (paymentOption.bankCode.equals(cashCard.bankCode, ignoreCase = false)) {
            paymentOption.additionalCharge = cashCard.additionalCharge?.toDoubleOrNull() ?: 0.0
            paymentOption.gstPercentageValue = CheckoutState.payuResponse?.taxSpecification?.cashTaxValue?.toDoubleOrNull() ?: 0.0
          }
        }
      }

      else -> {}
    }
  }

  /**
   * "cc" and "dc" both become CARD and "cashcard" becomes WALLET; any other code is looked up by
   * its uppercase name, so "nb" is tried as "NB".
   */
  fun String.toPaymentType(): PaymentType? = when (this) {
    "cc", "dc" -> PaymentType.CARD
    "cashcard" -> PaymentType.WALLET
    else -> CheckoutUtils.findEnum<PaymentType>(this.uppercase())
  }

  internal class PgIdComparator : java.util.Comparator<QuickPaySavedOption> {
    /**
     * Compares pgId as integers, so "9" sorts before "12", unlike a string sort; a non-numeric
     * pgId makes toInt throw.
     */
    override fun compare(a: QuickPaySavedOption, b: QuickPaySavedOption): Int =
      (a.pgId.toInt()).compareTo(b.pgId.toInt())
  }
}
