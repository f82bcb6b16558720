/*
 * Handles the confirm action of a dialog on the authentication screen, with the branch picked by
 * mode. Modes 0 and 1 take the same path: they build a JSON request from the activity's method,
 * Aadhaar number, mobile number, PID data and selected KYC type. They then Base64-encode it and
 * pass it, with a method query string, to the activity's postAuthRequest. Any other mode either
 * opens the next page, when authMethod is already "11", or sets authMethod to "11" and posts a
 * request without a KYC type. The activity's authMethod both chooses that last branch and is
 * changed by it.
 */
package com.nornenix

import android.content.Intent
import android.util.Base64
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback
import org.json.JSONObject

/**
 * mode is fixed when the object is built, so each instance always takes the same branch of
 * onConfirm.
 */
class AepsAuthRunnable(val activity: NPAepsFAAuthentication, val mode: Int) : ActionCallback {
    override fun onConfirm() {
        when (mode) {
            0 -> {
                val json = JSONObject()
                // A failing put is printed and nothing is posted.
                try {
                    json.put("SSNID", kotlin.jvm.a.k)
                    json.put("ASKEY", kotlin.jvm.a.l_2)
                    json.put("Method", activity.authMethod)
                    json.put("UID", activity.aadhaarNumber)
                    json.put("CNO", activity.mobileNumber)
                    json.put("BIN", 0)
                    json.put("BNM", "")
                    json.put("AMT", 0)
                    json.put("TMD", "31")
                    json.put("LAT", kotlin.jvm.a.n_2)
                    json.put("LNG", kotlin.jvm.a.o_2)
                    // trim removes whitespace around the captured PID data before it goes into the
                    // request.
                    json.put("RDCI", activity.pidData.trim())
                    // The KYC id is read at the spinner's current position; a null spinner or a
                    // position past the end of kycTypeIds throws inside the try, so the request is
                    // not posted.
                    json.put("KYCTYP", activity.kycTypeIds[activity.kycTypeSpinner!!.selectedItemPosition])
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The JSON text becomes UTF-8 bytes and is Base64-encoded with DEFAULT flags,
                // which break the output into lines.
                val strReq = Base64.encodeToString(json.toString().toByteArray(charset("UTF-8")), Base64.DEFAULT)
                // For authMethod "11" this yields "&Method=11", sent next to the encoded body.
                val qString = "&Method=" + activity.authMethod
                activity.postAuthRequest(qString, strReq)
            }
            1 -> {
                val json = JSONObject()
                try {
                    json.put("SSNID", kotlin.jvm.a.k)
                    json.put("ASKEY", kotlin.jvm.a.l_2)
                    json.put("Method", activity.authMethod)
                    json.put("UID", activity.aadhaarNumber)
                    json.put("CNO", activity.mobileNumber)
                    json.put("BIN", 0)
                    json.put("BNM", "")
                    json.put("AMT", 0)
                    json.put("TMD", "31")
                    json.put("LAT", kotlin.jvm.a.n_2)
                    json.put("LNG", kotlin.jvm.a.o_2)
                    json.put("RDCI", activity.pidData.trim())
                    json.put("KYCTYP", activity.kycTypeIds[activity.kycTypeSpinner!!.selectedItemPosition])
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val strReq = Base64.encodeToString(json.toString().toByteArray(charset("UTF-8")), Base64.DEFAULT)
                val qString = "&Method=" + activity.authMethod
                activity.postAuthRequest(qString, strReq)
            }
            else -> {
                // Method "11" already used: move on to the page named by "nextpagenm"
                if (activity.authMethod == "11") {
                    // The !! throws if the intent has no "nextpagenm" extra; a name that matches
                    // neither string below leaves this screen open and does nothing.
                    activity.intent.getStringExtra("nextpagenm")!!.let { nextPageName ->
                        when (nextPageName) {
                            activity.resources.getString(StringIds.aeps) -> {
                                // go to aeps page
                                val intent = Intent(activity, NPAeps::class.java)
                                intent.putExtra("pagenm", "Home")
                                activity.startActivity(intent)
                                activity.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                                // finish closes the authentication screen, so going back skips it.
                                activity.finish()
                            }
                            activity.resources.getString(StringIds.aadharpay) -> {
                                // go to aadharpay page
                                val intent = Intent(activity, NPAdharpay::class.java)
                                intent.putExtra("pagenm", "Home")
                                activity.startActivity(intent)
                                activity.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                                activity.finish()
                            }
                        }
                    }

                } else {
                    // Setting the method first puts "11" in both the payload's Method field and
                    // the query string, and the next confirm in this mode takes the navigation
                    // branch instead.
                    activity.authMethod = "11"
                    val json = JSONObject()
                    try {
                        json.put("SSNID", kotlin.jvm.a.k)
                        json.put("ASKEY", kotlin.jvm.a.l_2)
                        json.put("Method", activity.authMethod)
                        json.put("UID", activity.aadhaarNumber)
                        json.put("CNO", activity.mobileNumber)
                        json.put("BIN", 0)
                        json.put("BNM", "")
                        json.put("AMT", 0)
                        json.put("TMD", "31")
                        json.put("LAT", kotlin.jvm.a.n_2)
                        json.put("LNG", kotlin.jvm.a.o_2)
                        // No KYCTYP field is added here, so the spinner is not read in this
                        // branch.
                        json.put("RDCI", activity.pidData.trim())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val strReq = Base64.encodeToString(json.toString().toByteArray(charset("UTF-8")), Base64.DEFAULT)
                    val qString = "&Method=" + activity.authMethod
                    activity.postAuthRequest(qString, strReq)
                }
            }
        }
    }
}
