/*
 * Handles JSON replies for the utility bill screen, where actionType picks the meaning of the
 * reply. For type 0, the field definitions in STMSG become PayoutRecord entries in fieldList, each
 * field gets a spinner or input view, and ISVBE sets which of the verify and recharge buttons
 * show. The amount field's view tag is kept in amountFieldTag and its view in extraEditText. For
 * any other type, a success reply leads to an XML bill-payment request, built from serviceId and
 * the trimmed fieldPayload and sent via callSoapService. Its answer goes to
 * UtilityDetailsRefreshCallback with type 1.
 */
package com.nornenix

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.nornenix.BeansLib.PayoutRecord
import com.nornenix.interface_.JsonResponseListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class UtilityFieldsResponseHandler(
    val utilityDetails: NPUtilityDetails,
    val actionType: Int
) : JsonResponseListener {
    /**
     * STCODE 0 means success on both paths, and any other code is treated as an error carrying its
     * message in STMSG.
     */
    override fun onJsonResponse(response: JSONObject) {
        val utilityDetails = this.utilityDetails

        when (actionType) {
            0 -> {
                val DEFAULT_FLAG = NPUtilityDetails.DEFAULT_FLAG

                try {
                    if (response.getInt("STCODE") == 0) {
                        var hasAdditionalFields = false
                        // fieldList is replaced on every successful reply, so earlier field
                        // definitions are dropped.
                        utilityDetails.fieldList = ArrayList()

                        // STMSG may be an array of several field definitions or a single object,
                        // and both branches map each definition the same way.
                        if (response.get("STMSG") is JSONArray) {
                            val stmsg = response.getJSONArray("STMSG")
                            val l = stmsg.length()
                            for (k in 0..<l) {
                                val returnjsonobj = stmsg.getJSONObject(k)
                                val recordRef = PayoutRecord()
                                // PayoutRecord slots are reused: status holds FLDID, ackNo
                                // FLDNAME, mobile FLDTYPE, typeId ISPF, position ISAF, and success
                                // whether ISMND equals 1.
                                recordRef.status = returnjsonobj.getString("FLDID")
                                recordRef.ackNo = returnjsonobj.getString("FLDNAME")
                                recordRef.mobile = returnjsonobj.getString("FLDTYPE")
                                val keyLength = returnjsonobj.getInt("MAXLEN")
                                recordRef.typeId = returnjsonobj.getInt("ISPF")
                                recordRef.position = returnjsonobj.getInt("ISAF")

                                // Only ISMND 1 marks a field as mandatory; any other value, such
                                // as 0 or 2, sets success to false.
                                if (returnjsonobj.getInt("ISMND") == 1) {
                                    recordRef.success = true
                                } else {
                                    recordRef.success = false
                                }

                                utilityDetails.fieldList.add(recordRef)

                                if (returnjsonobj.getString("FLDNAME") == "Customer Name") {
                                    returnjsonobj.getString("FLDID")
                                }

                                // When several fields have ISAF 1, the last one wins, because
                                // amountFieldTag is overwritten on each match.
                                if (returnjsonobj.getInt("ISAF") == 1) {
                                    hasAdditionalFields = true
                                    // The tag is "FIELD" plus FLDID, so FLDID "12" gives
                                    // "FIELD12", which is later looked up with findViewWithTag.
                                    utilityDetails.amountFieldTag = "FIELD" + returnjsonobj.getString("FLDID")
                                }

                                // FLDTYPE master or choice, in any letter case, becomes a spinner,
                                // and hasAdditionalFields is cleared only when the spinner itself
                                // is the ISAF field.
                                if (returnjsonobj.getString("FLDTYPE").equals("master", ignoreCase = true) || returnjsonobj.getString(
                                        "FLDTYPE"
                                    ).equals("choice", ignoreCase = true)
                                ) {
                                    utilityDetails.addSpinnerField(returnjsonobj.getString("FLDNAME"), returnjsonobj.getString("FLDID"))
                                    if (returnjsonobj.getInt("ISAF") == 1) {
                                        hasAdditionalFields = false
                                    }
                                } else {
                                    val fieldName = returnjsonobj.getString("FLDNAME")
                                    val fieldId = returnjsonobj.getString("FLDID")
                                    // In the array path a Numeric field, in any letter case,
                                    // allows only whole numbers, even when it is the amount field;
                                    // every other non-spinner type gets text input.
                                    val inputType =
                                        if (returnjsonobj.getString("FLDTYPE").equals("Numeric", ignoreCase = true)) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                                    val maxLength = returnjsonobj.getInt("MAXLEN")
                                    utilityDetails.addInputField(fieldName, inputType, maxLength, fieldId)
                                }
                            }
                        } else {
                            // getJSONObject throws if STMSG is neither an array nor an object, and
                            // that throw reaches the outer catch, which only prints it.
                            val returnjsonobj = response.getJSONObject("STMSG")
                            val recordRef = PayoutRecord()
                            recordRef.status = returnjsonobj.getString("FLDID")
                            recordRef.ackNo = returnjsonobj.getString("FLDNAME")
                            recordRef.mobile = returnjsonobj.getString("FLDTYPE")
                            val keyLength = returnjsonobj.getInt("MAXLEN")
                            recordRef.typeId = returnjsonobj.getInt("ISPF")
                            recordRef.position = returnjsonobj.getInt("ISAF")

                            if (returnjsonobj.getInt("ISMND") == 1) {
                                recordRef.success = true
                            } else {
                                recordRef.success = false
                            }

                            utilityDetails.fieldList.add(recordRef)

                            if (returnjsonobj.getInt("ISAF") == 1) {
                                utilityDetails.amountFieldTag = "FIELD" + returnjsonobj.getString("FLDID")
                                hasAdditionalFields = true
                            }

                            if (returnjsonobj.getString("FLDTYPE").equals("master", ignoreCase = true) || returnjsonobj.getString(
                                    "FLDTYPE"
                                ).equals("choice", ignoreCase = true)
                            ) {
                                utilityDetails.addSpinnerField(returnjsonobj.getString("FLDNAME"), returnjsonobj.getString("FLDID"))
                                // A single spinner field never gets an extraEditText lookup,
                                // whatever its ISAF value.
                                hasAdditionalFields = false
                            } else {
                                val fieldName = returnjsonobj.getString("FLDNAME")
                                val fieldId = returnjsonobj.getString("FLDID")

                                // A single Numeric field that is also the amount field accepts
                                // decimals, so "150.50" can be typed; any other Numeric field
                                // accepts whole numbers only.
                                val inputType =
                                    if (returnjsonobj.getString("FLDTYPE")
                                            .equals("Numeric", ignoreCase = true) && hasAdditionalFields
                                    ) {
                                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                    } else if (returnjsonobj.getString("FLDTYPE")
                                            .equals("Numeric", ignoreCase = true)
                                    ) {
                                        InputType.TYPE_CLASS_NUMBER
                                    } else {
                                        InputType.TYPE_CLASS_TEXT
                                    }

                                val maxLength = returnjsonobj.getInt("MAXLEN")
                                utilityDetails.addInputField(fieldName, inputType, maxLength, fieldId)
                            }
                        }

                        // The amount view is looked up by its tag inside detail_container, so it
                        // must have been added there by the field calls above.
                        val detailContainerRef = utilityDetails.findCachedViewById(ViewIdResources.detail_container) as LinearLayout

                        if (hasAdditionalFields) {
                            // When no input amount field exists, extraEditText keeps whatever it
                            // held before; if the tag is not found it becomes null, which the ?.
                            // calls below allow.
                            utilityDetails.extraEditText = detailContainerRef.findViewWithTag<EditText>(utilityDetails.amountFieldTag)
                        }

                        // ISVBE 1 shows verify and hides both recharge and the amount field, ISVBE
                        // 2 shows recharge and the amount field, and any other value only shows
                        // recharge, leaving verify as it was. A missing ISVBE throws after the
                        // fields have already been added.
                        val verifyButtonFlag = response.getInt("ISVBE")

                        if (verifyButtonFlag == 1) {
                            (utilityDetails.findCachedViewById(ViewIdResources.npverify_btn) as Button).visibility = View.VISIBLE
                            (utilityDetails.findCachedViewById(ViewIdResources.nprecharge_btn) as Button).visibility = View.GONE
                            utilityDetails.extraEditText?.visibility = View.GONE
                        } else if (response.getInt("ISVBE") == 2) {
                            (utilityDetails.findCachedViewById(ViewIdResources.npverify_btn) as Button).visibility = View.GONE
                            (utilityDetails.findCachedViewById(ViewIdResources.nprecharge_btn) as Button).visibility = View.VISIBLE
                            utilityDetails.extraEditText?.visibility = View.VISIBLE
                        } else {
                            (utilityDetails.findCachedViewById(ViewIdResources.nprecharge_btn) as Button).visibility = View.VISIBLE
                        }
                    } else {
                        // On an error reply the dynamic fields are removed, the server message is
                        // shown and both buttons are hidden.
                        if ((utilityDetails.findCachedViewById(ViewIdResources.detail_container) as LinearLayout).childCount > 0) {
                            (utilityDetails.findCachedViewById(ViewIdResources.detail_container) as LinearLayout).removeAllViews()
                        }

                        val errorMessage = response.getString("STMSG")
                        MainActivity.showAlertDialog(DrawableIds.nperror, utilityDetails, errorMessage)

                        (utilityDetails.findCachedViewById(ViewIdResources.npverify_btn) as Button).visibility = View.GONE
                        (utilityDetails.findCachedViewById(ViewIdResources.nprecharge_btn) as Button).visibility = View.GONE
                    }
                } catch (exception: Exception) {
                    // Exceptions are only printed, so a form built partway through stays on
                    // screen.
                    exception.printStackTrace()
                }
            }

            else -> {
                val DEFAULT_FLAG = NPUtilityDetails.DEFAULT_FLAG
                utilityDetails.javaClass

                try {
                    // A non-zero STCODE shows STMSG and returns without sending the payment
                    // request.
                    if (response.getInt("STCODE") != 0) {
                        val errorMessage = response.getString("STMSG")
                        MainActivity.showAlertDialog(DrawableIds.nperror, utilityDetails, errorMessage)
                        return
                    }

                    val payloadBuilder = StringBuilder()
                    // The payload layout is REQTYPE, SID, DATA, LAT, LONG and GA, with each value
                    // appended as is.
                    payloadBuilder.append("<REQTYPE>NPWAUBP</REQTYPE><SID>")
                    payloadBuilder.append(utilityDetails.serviceId)
                    payloadBuilder.append("</SID><DATA>")
                    // A null fieldPayload throws here, and the catch below turns that into the
                    // "Data Parsing Error" alert.
                    val rawPayload = utilityDetails.fieldPayload!!
                    var startIndex = 0
                    var endIndex = rawPayload.length - 1
                    var startTrimmed = false

                    // Trim whitespace and control characters from both ends of the payload
                    while (startIndex <= endIndex) {
                        val shouldTrimStart =
                            if (startTrimmed) rawPayload[endIndex] <= ' ' else rawPayload[startIndex] <= ' '

                        if (startTrimmed) {
                            if (!shouldTrimStart) {
                                break
                            }
                            endIndex--
                        } else if (!shouldTrimStart) {
                            // Once the first kept character is found, the loop switches to moving
                            // endIndex backwards and stops at the last kept character.
                            startTrimmed = true
                        } else {
                            startIndex++
                        }
                    }

                    payloadBuilder.append(rawPayload.subSequence(startIndex, endIndex + 1).toString())
                    payloadBuilder.append("</DATA><LAT>")
                    payloadBuilder.append(kotlin.jvm.a.n_2)
                    payloadBuilder.append("</LAT><LONG>")
                    payloadBuilder.append(kotlin.jvm.a.o_2)
                    payloadBuilder.append("</LONG><GA>")
                    payloadBuilder.append(kotlin.jvm.a.p)
                    payloadBuilder.append("</GA>")

                    // The request goes to the NPWA_UBBillPayment method, and its answer is handled
                    // by UtilityDetailsRefreshCallback with type 1.
                    utilityDetails.callSoapService(
                        payloadBuilder.toString(),
                        "NPWA_UBBillPayment",
                        this.utilityDetails,
                        UtilityDetailsRefreshCallback(utilityDetails, 1)
                    )
                } catch (exception: Exception) {
                    // Any failure while building or sending the request, including missing JSON
                    // keys, shows the same "Data Parsing Error" alert.
                    exception.printStackTrace()
                    MainActivity.showAlertDialog(DrawableIds.nperror, utilityDetails, "Data Parsing Error")
                }
            }
        }
    }
}
