/*
 * Handles every tap on the FNAadharPay screen: each listener is bound to one action code, and
 * onClick works directly on that page's views, fields and resources. The amount buttons write a
 * preset amount string into walletAmountInput. Codes 2 and 6 check the form in a fixed order, show
 * an error toast and focus the first failing view, and only then open the fingerprint-capture
 * chooser for rdServicePackage. Code 3 dismisses the confirm dialog and posts the checkout SOAP
 * request, built from values the page holds at that moment, such as pidData, bankName and amount.
 * Codes 4 and 5 close the dialog or the page.
 */
package com.pelrelor.merchant

import android.content.Intent
import android.view.View
import com.norvalia.BasePage
import com.norvalia.LogHelper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.example.commonutils.DrawableIds
import com.example.commonutils.StringResourceIds
import com.nornenix.ResponseDispatcher
import okhttp3.internal.platform.d

/**
 * Create one instance per clickable view: action selects the branch in onClick, and page supplies
 * everything the branch reads or writes.
 */
class AadharPayClickListener(val page: FNAadharPay, val action: Int) : View.OnClickListener {

    /**
     * with(page) makes the page the receiver, so binding, resources, amount and
     * startActivityForResult below all belong to FNAadharPay. walletAmountInput and confirmDialog
     * are force-unwrapped, so the branches that use them need those views set before the click.
     */
    override fun onClick(view: View) { with(page) {
        when (action) {
            0 -> {
                // The preset buttons (0, 1, 7, 8, 9 and else) only change the field text and leave
                // amount alone; branch 6 parses the field again on its own tap.
                walletAmountInput!!.setText(resources.getString(StringResourceIds._3000))
            }
            1 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._5000))
            }
            2 -> {
                // The checks stop at the first failure, so the user sees one message at a time.
                // This shorter check covers the Aadhaar number, mobile number, device type and a
                // loaded bank list, but not the amount or the consents.
                if (binding.etUid.text.toString().isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, page,
                        resources.getString(StringResourceIds.plsenteraaharno)
                    )
                    binding.etUid.requestFocus()
                } else if (binding.etMobile.text.toString().isEmpty() || binding.etMobile.text.toString().length != 10) {
                    BasePage.showToastDialog(DrawableIds.error, page,
                        resources.getString(StringResourceIds.plsentermobileno)
                    )
                    binding.etMobile.requestFocus()
                } else if (binding.serviceOption.selectedItemPosition == 0) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Select Device Type")
                    binding.serviceOption.requestFocus()
                } else if (bankList.isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Bank List is Not Found Please Try After Some time")
                    binding.serviceOption.requestFocus()
                } else {
                    try {
                        // The intent is limited to rdServicePackage and wrapped in a chooser, and
                        // the result returns to the page under rdServiceRequestCode. If an
                        // exception is thrown, it is only printed, and the user gets no message.
                        val intent = Intent("in.gov.uidai.rdservice.fp.INFO").apply { setPackage(rdServicePackage) }
                        startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), rdServiceRequestCode)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            3 -> {
                // Dismissing first closes the dialog even when there is no network or the request
                // throws; confirmDialog must be non-null here.
                confirmDialog!!.dismiss()
                val lat = d.V
                val lng = d.W
                try {
                    // Without a connection, nothing is sent and an error toast is shown instead;
                    // the progress indicator appears only on the connected path.
                    if (BasePage.isNetworkConnected(page)) {
                        BasePage.showProgress(page)
                        // Only the typed Aadhaar number and customer mobile go through
                        // escapeXmlText; the other values are inserted in their toString form, so
                        // for example amount 2500 gives <AMT>2500</AMT>.
                        val request = "<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>" + d.e_2.trim() +
                            "</MOBILENO><SMSPWD>" + d.h.trim() +
                            "</SMSPWD><MT>" + selectedTxnType +
                            "</MT><UID>" + escapeXmlText(binding.etUid.text!!) + "</UID>" +
                            "<BIIN>" + startTime + "</BIIN>" +
                            "<BNM>" + bankName + "</BNM>" +
                            "<AMT>" + amount + "</AMT>" +
                            "<RDCI>" + pidData + "</RDCI>" +
                            "<LAT>" + lat + "</LAT>" +
                            "<LNG>" + lng + "</LNG>" +
                            "<CUMOBILENO>" + escapeXmlText(binding.etMobile.text!!) + "</CUMOBILENO>" +
                            "</MRREQ>"
                        // buildSoapEnvelope wraps the MRREQ text under the FNAEPS_Checkout name,
                        // which is also used as the request tag below.
                        val soapRequest = BasePage.buildSoapEnvelope(request, "FNAEPS_Checkout")
                        // The envelope is sent as UTF-8 bytes with the SOAP 1.2 content type at
                        // high priority; the string response is handed to ResponseDispatcher
                        // together with page and 20.
                        AndroidNetworking.post("https://www.merchant-services.example/mRechargeWSA/DMRService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.toByteArray(Charsets.UTF_8))
                            .setTag("FNAEPS_Checkout")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(ResponseDispatcher(page, 20))
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, page,
                            resources.getString(StringResourceIds.checkinternet)
                        )
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
            4 -> {
                confirmDialog!!.dismiss()
            }
            5 -> {
                // value is read but not used
                val code = FNAadharPay.defaultCode
                // Closes the page with no check and no request.
                finish()
            }
            6 -> {
                // The amount is taken from the field before validation. An empty field leaves the
                // previous amount in place. A non-numeric or too-large entry sets the amount to 0,
                // which the amount check below rejects.
                if (LogHelper.editTextLength(walletAmountInput) > 0) {
                    amount = walletAmountInput!!.text.toString().toIntOrNull() ?: 0
                }
                // Full check before capture: Aadhaar number, device type, mobile number, bank,
                // amount present, amount positive, then both consents. Device type is checked
                // before the mobile number here, the reverse of branch 2.
                if (binding.etUid.text.toString().isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, page,
                        resources.getString(StringResourceIds.plsenteraaharno)
                    )
                    binding.etUid.requestFocus()
                } else if (binding.serviceOption.selectedItemPosition == 0) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Select Device Type")
                    binding.serviceOption.requestFocus()
                } else if (binding.etMobile.text.toString().isEmpty() || binding.etMobile.text.toString().length != 10) {
                    BasePage.showToastDialog(DrawableIds.error, page,
                        resources.getString(StringResourceIds.plsentermobileno)
                    )
                    binding.etMobile.requestFocus()
                } else if (bankName == "" || startTime == 0L) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Select Bank")
                    binding.bankList.requestFocus()
                } else if (LogHelper.editTextLength(walletAmountInput) == 0) {
                    BasePage.showToastDialog(DrawableIds.error, page,
                        resources.getString(StringResourceIds.plsenteramnt)
                    )
                    walletAmountInput!!.requestFocus()
                } else if (amount <= 0) {
                    BasePage.showToastDialog(DrawableIds.error, page,
                        resources.getString(StringResourceIds.plsentercrectamnt)
                    )
                    walletAmountInput!!.requestFocus()
                } else if (!binding.chkAgentConsent.isChecked) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Accept Agent Consent.")
                } else if (!binding.chkCustomerConsent.isChecked) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Accept Customer Consent.")
                } else {
                    try {
                        val intent = Intent("in.gov.uidai.rdservice.fp.INFO").apply { setPackage(rdServicePackage) }
                        startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), rdServiceRequestCode)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            7 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._500))
            }
            8 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._1500))
            }
            9 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._1000))
            }
            else -> {
                // Any action code outside 0 to 9, such as 10 or -1, lands here and sets the _2000
                // preset.
                walletAmountInput!!.setText(resources.getString(StringResourceIds._2000))
            }
        }
    }}

    /**
     * Replaces the five XML special characters with their entity forms so typed text cannot end or
     * open an element in the request. For example, the text a<b&c becomes a&lt;b&amp;c. Empty
     * input gives an empty string.
     */
    private fun escapeXmlText(value: CharSequence): String {
        // Capacity starts at the input length and grows as entities add characters; for example
        // a<b (3 characters) becomes a&lt;b (6 characters).
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
