/*
 * Converts one saved UPI record into at most one UPIOption, built only when the record's ibiboCode
 * exists in CheckoutState's UPI options. The app name comes from the record title and is mapped
 * through mapUpiAppName into the bank code and extra params. Records with the INTENT code are kept
 * only when an installed app that handles upi links has a matching label; other records are kept
 * directly.
 */
package com.payu.checkoutpro.reConverter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.utils.CheckoutState
import com.payu.checkoutpro.utils.CheckoutUtils
import com.payu.india.Model.QuickPay.QuickPaySavedOption

internal object UpiOptionConverter {

  fun buildUpiOptions(context: Context, record: QuickPaySavedOption): ArrayList<PaymentOption> {
    val upiOption = UPIOption()
    val list = ArrayList<PaymentOption>()
    // get UPI Details
    CheckoutState.paymentOptionsByType[PaymentType.UPI]?.get(record.ibiboCode)
      ?.let { upiOptionFromApi ->
        if (upiOptionFromApi is UPIOption) {
          // The name is the text before the first hyphen, e.g. "GooglePay-xyz" gives "GooglePay",
          // shown as "GPay"; a title without a hyphen leaves bankName at its default.
          val bankName = record.pgTitle?.split("-")
          if (!bankName.isNullOrEmpty() && bankName.size > 1) {
            val upiBankName = bankName[0]
            upiOption.bankName = if (upiBankName == "GooglePay") "GPay" else upiBankName
          }

          upiOption.otherParams = CheckoutUtils.createOtherParams("upi", record.ibiboCode)
          (upiOption.otherParams as? HashMap<String, Any?>)?.put("isL1Option", true)
          (upiOption.otherParams as? HashMap<String, Any?>)?.put("upiAppName", mapUpiAppName(upiOption.bankName))
          upiOption.bankDown = !record.isPgUP
          upiOption.vpa = record.pgDetails
          // With bankName "GPay", both upiAppName and bankCode become "GooglePay".
          upiOption.bankCode = mapUpiAppName(upiOption.bankName)
          upiOption.phoneNumber = record.phoneNumber
          if (record.ibiboCode == "INTENT") {
            upiOption.paymentType = PaymentType.UPI_INTENT
            PaymentModeConverter.applyTaxCharges(upiOption, PaymentType.UPI_INTENT)

            // UPI apps installed on the device that can handle upi:// links
            val upiAppsFromDevice = context.applicationContext?.let { appContext ->
              val installedApps = ArrayList<PaymentOption>()
              val intent = Intent()
              intent.data = Uri.parse("upi://pay?")
              for (resolveInfo in appContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                try {
                  val packageInfo = appContext.packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0)
                  appContext.packageManager.getApplicationIcon(packageInfo.applicationInfo)
                  val appName = appContext.packageManager.getApplicationLabel(packageInfo.applicationInfo) as String
                  val installedApp = UPIOption()
                  installedApp.bankName = appName
                  installedApp.packageName = packageInfo.packageName
                  installedApps.add(installedApp)
                } catch (e: PackageManager.NameNotFoundException) {
                  e.printStackTrace()
                }
              }
              installedApps
            }
            // Labels match ignoring case, so an app labelled "gpay" matches "GPay"; with no match
            // the intent option is not added.
            val upiAppFromDevice = upiAppsFromDevice?.find { it.bankName.uppercase() == upiOption.bankName.uppercase() } as? UPIOption
            upiAppFromDevice?.packageName?.let { packageName ->
              upiOption.packageName = packageName
              // Inside this branch the name is always "GPay", so the nested checks yield
              // "GooglePay" and the matched option leaves with that bankName.
              if (upiOption.bankName == "GPay") {
                upiOption.bankName = if (upiOption.bankName == "GooglePay") {
                  "google_pay"
                } else {
                  if (upiOption.bankName == "GPay") {
                    "GooglePay"
                  } else {
                    upiOption.bankName
                  }
                }
              }
              list.add(upiOption)
            }
          } else {
            // Non-intent records are added without checking installed apps.
            upiOption.paymentType = PaymentType.UPI
            PaymentModeConverter.applyTaxCharges(upiOption, PaymentType.UPI)
            list.add(upiOption)
          }
        }
      }
    return list
  }

  /**
   * "GooglePay" becomes "google_pay", "GPay" becomes "GooglePay", and any other name is returned
   * unchanged.
   */
  fun mapUpiAppName(bankName: String) =
    when (bankName) {
      "GooglePay" -> "google_pay"
      "GPay" -> "GooglePay"
      else -> bankName
    }
}
