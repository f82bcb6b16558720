/*
 * Handles every tap on the FNAeps screen: each listener carries one action code, and onClick reads
 * and writes the page's views and fields through with(page). The amount buttons put a preset
 * amount string into walletAmountInput. Codes 0 and 4 check the form, show a toast and focus the
 * first failing view, and otherwise open the fingerprint-capture chooser for rdServicePackage.
 * Code 4 requires an amount only when the action spinner is at position 0. Code 1 dismisses the
 * confirm dialog and posts the checkout request built from page state, with the reply handled by
 * AgentBankListCallback.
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
import com.nornenix.AgentBankListCallback
import okhttp3.internal.platform.d

/**
 * One instance per clickable view; action picks the branch, and page supplies every value used.
 */
class EpsClickListener(val page: FNAeps, val action: Int) : View.OnClickListener {

    /**
     * Because of with(page), binding, bankList, selectedAmount, clientId and the other unqualified
     * names refer to FNAeps. walletAmountInput and confirmDialog are force-unwrapped, so a branch
     * that uses them throws if they are null.
     */
    override fun onClick(view: View) { with(page) {
        when (action) {
            0 -> {
                // Shorter check in fixed order: Aadhaar number, a 10-character mobile number, a
                // device other than spinner position 0, and a non-empty bank list. It does not
                // check the amount, the consents or the selected bank.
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
                        // The chooser result returns to the page under rdServiceRequestCode; an
                        // exception is only printed, so a failed launch shows nothing to the user.
                        val intent = Intent("in.gov.uidai.rdservice.fp.INFO").apply { setPackage(rdServicePackage) }
                        startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), rdServiceRequestCode)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            1 -> {
                // Closes the dialog before the network check, so it closes even when nothing is
                // sent; confirmDialog must be non-null.
                confirmDialog!!.dismiss()
                try {
                    if (BasePage.isNetworkConnected(page)) {
                        BasePage.showProgress(page)
                        // latitude and longitude are read from the page at send time, and
                        // selectedAmount is the value parsed by the last branch-4 tap. Only the
                        // typed Aadhaar number and mobile number are escaped; the rest go in
                        // through toString, so clientId 607 gives <BIIN>607</BIIN>.
                        val request = "<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>" + d.e_2.trim() +
                            "</MOBILENO><SMSPWD>" + d.h.trim() +
                            "</SMSPWD><MT>" + transactionType +
                            "</MT><UID>" + escapeXmlText(binding.etUid.text!!) + "</UID>" +
                            "<BIIN>" + clientId + "</BIIN>" +
                            "<BNM>" + bankName + "</BNM>" +
                            "<AMT>" + selectedAmount + "</AMT>" +
                            "<RDCI>" + pidData + "</RDCI>" +
                            "<LAT>" + latitude + "</LAT>" +
                            "<LNG>" + longitude + "</LNG>" +
                            "<CUMOBILENO>" + escapeXmlText(binding.etMobile.text!!) + "</CUMOBILENO>" +
                            "</MRREQ>"
                        // The request is wrapped by buildSoapEnvelope under FNAEPS_Checkout, the
                        // same name used as the tag.
                        val soapRequest = BasePage.buildSoapEnvelope(request, "FNAEPS_Checkout")
                        // The envelope is sent as UTF-8 bytes at high priority, and the string
                        // reply goes to AgentBankListCallback with page and 22.
                        AndroidNetworking.post("https://www.merchant-services.example/mRechargeWSA/DMRService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.toByteArray(Charsets.UTF_8))
                            .setTag("FNAEPS_Checkout")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(AgentBankListCallback(page, 22))
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, page,
                            resources.getString(StringResourceIds.checkinternet)
                        )
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
            2 -> {
                confirmDialog!!.dismiss()
            }
            3 -> {
                // value is read but not used
                val value = FNAeps.defaultValue
                // Closes the page without any check or request.
                finish()
            }
            4 -> {
                // The field is parsed before any check so that the amount checks below see the
                // current text.
                if (LogHelper.editTextLength(walletAmountInput) > 0) {
                    // The amount is read before validation. An empty field keeps the previous
                    // value, and text that is not a valid integer sets the amount to 0.
                    selectedAmount = walletAmountInput!!.text.toString().toIntOrNull() ?: 0
                }
                // The checks stop at the first failure: Aadhaar number, device type, mobile
                // number, action selected, both consents, then bank. In this branch the consents
                // come before the bank and amount checks.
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
                } else if (binding.spTrntype.selectedItemPosition < 0) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Select Action")
                } else if (!binding.chkAgentConsent.isChecked) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Accept Agent Consent.")
                } else if (!binding.chkCustomerConsent.isChecked) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Accept Customer Consent.")
                } else if (bankName == "" || clientId == 0L) {
                    BasePage.showToastDialog(DrawableIds.error, page, "Please Select Bank")
                    binding.bankList.requestFocus()
                } else if (binding.spTrntype.selectedItemPosition == 0) {
                    if (LogHelper.editTextLength(walletAmountInput) == 0) {
                        BasePage.showToastDialog(DrawableIds.error, page,
                            resources.getString(StringResourceIds.plsenteramnt)
                        )
                        walletAmountInput!!.requestFocus()
                    } else if (selectedAmount <= 0) {
                        BasePage.showToastDialog(DrawableIds.error, page,
                            resources.getString(StringResourceIds.plsentercrectamnt)
                        )
                        walletAmountInput!!.requestFocus()
                    } else if (bankName == "" || clientId == 0L) {
                        BasePage.showToastDialog(DrawableIds.error, page, "Please Select Bank")
                        binding.bankList.requestFocus()
                    } else {
                        try {
                            val intent = Intent("in.gov.uidai.rdservice.fp.INFO").apply { setPackage(rdServicePackage) }
                            startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), rdServiceRequestCode)
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                } else {
                    // Every non-zero action position reaches capture without any amount check.
                    try {
                        val intent = Intent("in.gov.uidai.rdservice.fp.INFO").apply { setPackage(rdServicePackage) }
                        startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), rdServiceRequestCode)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            5 -> {
                // Preset buttons 5 to 9 and else only set the field text; selectedAmount changes
                // on the next branch-4 tap.
                walletAmountInput!!.setText(resources.getString(StringResourceIds._500))
            }
            6 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._1500))
            }
            7 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._1000))
            }
            8 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._2000))
            }
            9 -> {
                walletAmountInput!!.setText(resources.getString(StringResourceIds._3000))
            }
            else -> {
                // Any action code outside 0 to 9, such as 10 or -1, sets the _5000 preset.
                walletAmountInput!!.setText(resources.getString(StringResourceIds._5000))
            }
        }
    }}

    /**
     * Replaces the five XML special characters with their entities. For example, O'Neil becomes
     * O&apos;Neil. Empty input returns an empty string.
     */
    private fun escapeXmlText(value: CharSequence): String {
        // The builder starts at the input length and grows as entities are added; for example "x"
        // (3 characters) becomes &quot;x&quot; (13 characters).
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
