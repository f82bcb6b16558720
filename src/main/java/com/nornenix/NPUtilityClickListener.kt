/*
 * Handles taps on the screen's two action buttons and turns the form's current values into a
 * backend request. The verify path asks NPUtilityDetails.buildVerifyData to validate the fields
 * and set fieldPayload, while the pay path uses collectFieldData, which applies stricter
 * required-field checks. Each path reads fieldPayload only after its builder returns true, wraps
 * it in an XML-style request string, and sends it through callSoapService with its own response
 * handler.
 */
package com.nornenix

import android.text.TextUtils
import android.view.View

/**
 * clickType picks the path: NPUtilityDetails.defaultCode2 (0) selects verification, and any other
 * value, such as the 1 given to the pay button, selects payment.
 */
class NPUtilityClickListener(private val extra: NPUtilityDetails?, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            /* verify button */
            NPUtilityDetails.defaultCode2 -> {
                try {
                    // buildVerifyData returns false after marking the offending field itself, so
                    // nothing is sent; on true it has just rebuilt fieldPayload from the current
                    // views.
                    if (extra!!.buildVerifyData()) {
                        // only an empty payload is rejected
                        if (extra!!.fieldPayload.let { it == null || it.isNotEmpty() }) {
                            // backend service to verify details - NPWAUBBV
                            val requestSt = "<REQTYPE>NPWAUBBV</REQTYPE><SID>" + extra!!.serviceId.toString() + "</SID><DATA>" + TextUtils.htmlEncode(extra!!.fieldPayload.toString()) + "</DATA><LAT>23.033863</LAT><LONG>72.585022</LONG><GA>" + kotlin.jvm.a.p + "</GA>"

                            // Verification goes to ResponseDispatcher2 with code 7, while payment
                            // uses UtilityDetailsRefreshCallback with code 1.
                            extra!!.callSoapService(requestSt, "NPWA_UBBillVerify", extra!!, ResponseDispatcher2(extra!!, 7))
                        } else {
                            // showing popup message
                            MainActivity.showAlertDialog(DrawableIds.nperror, extra!!, extra!!.resources.getString(StringIds.allfild))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception here, including one thrown while sending the request, is only
                    // printed and the user sees no message.
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    // Unlike verification, this check blocks on any empty field whose record has
                    // success set, and on any such spinner left at position 0.
                    if (extra!!.collectFieldData()) {
                        // check for field value availability
                        if (extra!!.fieldPayload!!.isNotEmpty()) {
                            // backend service to pay bill - NPWA_UBBillPayment
                            var requestSt = "<REQTYPE>NPWAUBP</REQTYPE><SID>" + extra!!.serviceId.toString() + "</SID><DATA>" + TextUtils.htmlEncode(extra!!.fieldPayload!!.trim { it <= ' ' }) + "</DATA><LAT>" + (kotlin.jvm.a.n_2) + "</LAT><LONG>" + kotlin.jvm.a.o_2 + "</LONG><GA>" + kotlin.jvm.a.p + "</GA>"
                            // The DATA section above holds the payload with leading and trailing
                            // characters up to ' ' removed, then HTML-escaped. For example, "
                            // 12|A$" is sent as "12|A$", because htmlEncode leaves | and $
                            // unchanged.
                            extra!!.callSoapService(requestSt, "NPWA_UBBillPayment", extra!!, UtilityDetailsRefreshCallback(extra!!, 1))
                        } else {
                            // showing popup message
                            MainActivity.showAlertDialog(DrawableIds.nperror, extra!!, extra!!.resources.getString(StringIds.allfild))
                        }
                    }
                } catch (e: Exception) {
                    // As in the verify path, failures are printed and not shown.
                    e.printStackTrace()
                }
            }
        }
    }

}
