/*
 * Routes callbacks from several networking and payment libraries to one of many screens: it picks
 * the screen by screenType and casts target to that screen's class before touching its views.
 * String-request replies arrive through onResponse and onError, Volley failures through
 * onErrorResponse, and list loads through run. Each reply handler cuts the JSON 'MRRESP' envelope
 * out of the reply, checks STCODE, and then either fills the screen or shows STMSG in a dialog,
 * dismissing the shared progress dialog. Screen type 2 of onResponse writes the status fields o_2
 * and f_2 on d, which run reads for a TopupTransfer, so that response must be handled before run
 * is called. The PayU callbacks hash payment parameters and report results to PayUPGActivity,
 * onSuccess and onFailure release a CountDownLatch, and collect runs a stored suspend block as a
 * Flow, which is why the file suppresses visibility checks to reach the internal SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelrelor.merchant

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvalia.AdapterLib.ReportListAdapter
import com.norvalia.BasePage
import com.norvalia.BeansLib.BankBean
import com.norvalia.BeansLib.OutstandingBean
import com.norvalia.InterfaceLib.ListLoadCallback
import com.norvalia.InterfaceLib.ListSelectionCallback
import com.norvalia.LayoutIds
import com.norvalia.LogHelper
import com.android.volley.Response
import com.android.volley.VolleyError
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.crashlytics.android.Crashlytics
import com.example.commonutils.DrawableIds
import com.example.commonutils.StringResourceIds
import com.example.commonutils.StyleIds
import com.pelrelor.merchant.adapter.SpinnerAdapter
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared callback; [screenType] selects which screen [target] is and how responses are handled.
 */
class ResponseHandler(@JvmField val target: Any?, @JvmField val screenType: Int) : PayUCheckoutProListener,
    StringRequestListener, ListLoadCallback,
    ListSelectionCallback, Response.ErrorListener, Flow<Any?> {

    /**
     * No-argument form: target becomes an okhttp RealConnectionPool holding at most 5 idle
     * connections, each kept alive for 5 minutes, and screenType is 12, so every screen-type
     * switch takes its else branch.
     */
    constructor() : this(
        okhttp3.internal.connection.RealConnectionPool(
            okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5, java.util.concurrent.TimeUnit.MINUTES
        ), 12
    )

    /**
     * Stores a suspend block as target with screenType 11; collect later casts target back to this
     * block type and runs it.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 11)

    /**
     * Success and failure both count the latch down once, so a thread waiting on it resumes
     * whatever the outcome.
     */
    fun onSuccess(response: String?) {
        (target as CountDownLatch).countDown()
    }

    fun onFailure(resultCode: Int, errorResponse: String?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Network failure for a string request. Every branch dismisses progress before showing its
     * dialog, so no spinner is left behind the error.
     */
    override fun onError(anError: ANError) {
        // The cast in each branch must match the screen passed in with this screenType; a mismatch
        // throws ClassCastException here.
        when (screenType) {
            1 -> {
                val prepaid = target as Prepaid
                // The networking library sets a non-zero errorCode when the server answered with
                // an error status, so the full fields are logged; code 0 means no response
                // arrived, and only the detail text is logged.
                if (anError.errorCode != 0) {
                    LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", prepaid.logCode)
                } else {
                    Log.d(prepaid.logCode, anError.errorDetail)
                }
                BasePage.dismissProgress()
                BasePage.showToastDialog(
                    DrawableIds.error, prepaid,
                    prepaid.resources.getString(StringResourceIds.error_occured)
                )
            }
            2 -> {
                val offerRecharge = target as ROfferRecharge
                if (anError.errorCode != 0) {
                    LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", offerRecharge.defaultCode)
                } else {
                    Log.d(offerRecharge.defaultCode, anError.errorDetail)
                }
                BasePage.dismissProgress()
                BasePage.showToastDialog(
                    DrawableIds.error, offerRecharge,
                    offerRecharge.resources.getString(StringResourceIds.error_occured)
                )
            }
            3 -> {
                if (anError.errorCode != 0) {
                    LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", "PayUMoneySDK Sample")
                } else {
                    Log.d("PayUMoneySDK Sample", anError.errorDetail)
                }
                BasePage.dismissProgress()
                val activity: AppCompatActivity = target as Registration
                BasePage.showToastDialog(
                    DrawableIds.error, activity,
                    activity.resources.getString(StringResourceIds.error_occured)
                )
            }
            // Scan screen: nothing is logged and the generic common_error text is shown instead of
            // error_occured.
            4 -> {
                anError.errorCode
                BasePage.dismissProgress()
                val scanActivity = target as ScanQRBarcodeActivity
                BasePage.showToastDialog(
                    DrawableIds.error, scanActivity,
                    scanActivity.resources.getString(StringResourceIds.common_error)
                )
            }
            5 -> {
                if (anError.errorCode != 0) {
                    LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", "PayUMoneySDK Sample")
                } else {
                    Log.d("PayUMoneySDK Sample", anError.errorDetail)
                }
                BasePage.dismissProgress()
                // Here target is a SelfBankSubmitListener, and the dialog is anchored to the
                // activity it carries, not to the listener.
                val activity: AppCompatActivity = (target as SelfBankSubmitListener).activity
                BasePage.showToastDialog(
                    DrawableIds.error, activity,
                    activity.resources.getString(StringResourceIds.error_occured)
                )
            }
            else -> {
                // Any screenType not listed above, including 11 and 12, is treated as the
                // Upidetails screen.
                anError.errorCode
                BasePage.dismissProgress()
                val upiDetails = target as Upidetails
                BasePage.showToastDialog(
                    DrawableIds.error, upiDetails,
                    upiDetails.resources.getString(StringResourceIds.common_error)
                )
            }
        }
    }

    /**
     * Successful string reply. Each branch keeps only the text from the first '{' to the last '}',
     * so a reply such as 'x{"MRRESP":{...}}y' parses cleanly. A reply with no '{' makes substring
     * start at -1 and throw, which lands in that branch's catch and shows the error dialog.
     */
    override fun onResponse(response: String) {
        when (screenType) {
            1 -> {
                val prepaid = target as Prepaid
                // An empty reply is skipped entirely, so no dialog is shown and progress is not
                // dismissed by this branch.
                if (response.isNotEmpty()) {
                    try {
                        // Only the outermost JSON object of the response is parsed
                        val jsonObject = JSONObject(
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        ).getJSONObject("MRRESP")
                        // On STCODE 0, STMSG holds Base64 text; it is decoded to UTF-8 before the
                        // plans dialog is shown. On any other code, STMSG is plain text and is
                        // shown as the error.
                        if (jsonObject.getInt("STCODE") == 0) {
                            val bytes = Base64.decode(jsonObject.getString("STMSG"), Base64.DEFAULT)
                            prepaid.showPlansDialog(String(bytes, StandardCharsets.UTF_8))
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, prepaid, jsonObject.getString("STMSG"))
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            DrawableIds.error, prepaid,
                            prepaid.resources.getString(StringResourceIds.error_occured)
                        )
                    }
                }
            }
            // Recent-recharge reply: the whole parsed object and its MRRESP part are both kept on
            // the screen, so other code on that screen can read them later.
            2 -> {
                val offerRecharge = target as ROfferRecharge
                if (response.isNotEmpty()) {
                    try {
                        offerRecharge.lastRechargeJson = JSONObject(
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        )
                        Log.d("jsonObject  group2", "" + offerRecharge.lastRechargeJson)
                        offerRecharge.planJson = offerRecharge.lastRechargeJson.getJSONObject("MRRESP")
                        // STCODE is read as a string here and compared with "0", unlike the other
                        // branches, which read it as an int.
                        val statusCode = offerRecharge.planJson.getString("STCODE")
                        if (statusCode == "0") {
                            // Only a success code is written to o_2, which run checks for "0"
                            // before filling the TopupTransfer screen.
                            okhttp3.internal.platform.d.o_2 = statusCode
                            val statusMessage = offerRecharge.planJson.get("STMSG")
                            offerRecharge.pendingData = statusMessage
                            // STMSG may be an array of recharges, a single recharge object, or
                            // plain text, and each shape is handled separately.
                            if (statusMessage is JSONArray) {
                                val jsonArray = offerRecharge.planJson.getJSONArray("STMSG")
                                ROfferRecharge.cachedPlans = ArrayList<Any?>()
                                // At most five recent recharges are listed
                                for (i in 0 until minOf(jsonArray.length(), 5)) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    // Each recharge maps SERNAME to fcharge, CUSTNO to ftrno, AMT
                                    // to fship and STATUS to fstatus.
                                    val item = BankBean()
                                    item.fcharge = jsonObject.getString("SERNAME")
                                    item.ftrno = jsonObject.getString("CUSTNO")
                                    item.fship = jsonObject.getString("AMT")
                                    item.fstatus = jsonObject.getString("STATUS")
                                    // SERTYPE is read but not kept; a missing key still throws
                                    // JSONException, which sends the whole reply to the catch
                                    // block.
                                    jsonObject.getString("SERTYPE")
                                    ROfferRecharge.cachedPlans.add(item)
                                }
                            } else if (statusMessage is JSONObject) {
                                val jsonObject = offerRecharge.planJson.getJSONObject("STMSG")
                                ROfferRecharge.cachedPlans = ArrayList<Any?>()
                                val item = BankBean()
                                item.fcharge = jsonObject.getString("SERNAME")
                                item.ftrno = jsonObject.getString("CUSTNO")
                                item.fship = jsonObject.getString("AMT")
                                item.fstatus = jsonObject.getString("STATUS")
                                jsonObject.getString("SERTYPE")
                                ROfferRecharge.cachedPlans.add(item)
                            } else {
                                // Text instead of a recharge list: the message goes to f_2, and
                                // cachedPlans is not replaced, so the adapter below is built from
                                // whatever list cachedPlans already holds.
                                okhttp3.internal.platform.d.f_2 = offerRecharge.planJson.getString("STMSG")
                            }
                            // cachedPlans is static on ROfferRecharge, so the list survives across
                            // screen instances and the adapter reads it directly.
                            val adapter = ReportListAdapter(
                                ROfferRecharge.cachedPlans,
                                LayoutIds.lastthreerecharge_custom
                            )
                            // Recent recharges scroll sideways in a horizontal list.
                            offerRecharge.lastTransactionList.layoutManager =
                                LinearLayoutManager(offerRecharge, LinearLayoutManager.HORIZONTAL, false)
                            offerRecharge.lastTransactionList.adapter = adapter
                            BasePage.dismissProgress()
                        } else {
                            // A non-zero status is shown as a Toast, not a dialog, and the list is
                            // left as it was.
                            Toast.makeText(
                                offerRecharge, offerRecharge.planJson.getString("STMSG"),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            DrawableIds.error, offerRecharge,
                            offerRecharge.resources.getString(StringResourceIds.error_occured)
                        )
                    }
                }
            }
            // Registration lookup: on success, STMSG is an object of name parts that prefill the
            // form.
            3 -> {
                val registration = target as Registration
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        ).getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        // getString also works when STMSG is an object, because it returns the
                        // object's JSON text, so this read never fails on the success path.
                        val statusMessage = jsonObject.getString("STMSG")
                        if (statusCode == 0) {
                            val details = jsonObject.getJSONObject("STMSG")
                            registration.firstNameInput.setText(details.getString("FNAME"))
                            registration.middleNameInput.setText(details.getString("MNAME"))
                            registration.lastNameInput.setText(details.getString("LNAME"))
                            // Each name part that comes back non-empty is locked against editing.
                            // For example, FNAME "A" and MNAME "" disable the first-name field but
                            // leave the middle-name field editable.
                            if (details.getString("FNAME") != "") {
                                registration.firstNameInput.isEnabled = false
                            }
                            if (details.getString("MNAME") != "") {
                                registration.middleNameInput.isEnabled = false
                            }
                            if (details.getString("LNAME") != "") {
                                registration.lastNameInput.isEnabled = false
                            }
                        } else {
                            // Progress is dismissed both here and after the if/else, which is
                            // harmless because dismissing an already closed dialog has no visible
                            // effect.
                            BasePage.showToastDialog(DrawableIds.error, registration, statusMessage)
                            BasePage.dismissProgress()
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            DrawableIds.error, registration,
                            registration.resources.getString(StringResourceIds.error_occured)
                        )
                    }
                }
            }
            // Receiver verification from the scan screen: progress is closed first, so even an
            // empty reply does not leave the spinner open.
            4 -> {
                val scanActivity = target as ScanQRBarcodeActivity
                BasePage.dismissProgress()
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        ).getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        BasePage.dismissProgress()
                        Log.d("Robin", jsonObject.toString())
                        if (statusCode == 0) {
                            jsonObject.getString("STMSG")
                            // RNM, the verified receiver name, fills the receiver field. IFSC is
                            // read only as a required key, and a missing key throws into the catch
                            // block.
                            val receiverName = jsonObject.getString("RNM")
                            jsonObject.getString("IFSC")
                            scanActivity.receiverNameField.setText(receiverName)
                            // The success dialog shows a fixed prefix, a line break, and then the
                            // server's STMSG.
                            val message = "Verify Scusseful \n" + jsonObject.getString("STMSG")
                            BasePage.showToastDialog(DrawableIds.success, scanActivity, message)
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, scanActivity, jsonObject.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            DrawableIds.error, scanActivity,
                            scanActivity.resources.getString(StringResourceIds.common_error)
                        )
                    }
                }
            }
            // Self-bank submission: on success, the form on the listener's activity is reset so
            // another account can be entered.
            5 -> {
                val request = target as SelfBankSubmitListener
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        ).getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        val statusMessage = jsonObject.getString("STMSG")
                        if (statusCode == 0) {
                            jsonObject.get("STMSG")
                            BasePage.showToastDialog(DrawableIds.success, request.activity, statusMessage)
                            val bankMaster = request.activity
                            // The three document previews go back to the system gallery icon,
                            // dropping the images that were just submitted.
                            bankMaster.bankPassImage.setImageDrawable(
                                bankMaster.resources.getDrawable(android.R.drawable.ic_menu_gallery, null)
                            )
                            bankMaster.cancelledImage.setImageDrawable(
                                bankMaster.resources.getDrawable(android.R.drawable.ic_menu_gallery, null)
                            )
                            bankMaster.bankStatementImage.setImageDrawable(
                                bankMaster.resources.getDrawable(android.R.drawable.ic_menu_gallery, null)
                            )
                            request.activity.accountHolderInput.setText("")
                            request.activity.accountNoInput.setText("")
                            request.activity.accountTypeInput.setText("")
                            request.activity.ifscInput.setText("")
                            request.activity.bankNameInput.setText("")
                            request.activity.branchNameInput.setText("")
                            // The hidden bank code and branch values are cleared together with the
                            // visible fields, so a later submit cannot reuse them.
                            request.activity.bankCodeTemp = ""
                            request.activity.branchNameTemp = ""
                            request.activity.defaultCheckBox.isChecked = false
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, request.activity, statusMessage)
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val activity: AppCompatActivity = request.activity
                        BasePage.showToastDialog(
                            DrawableIds.error, activity,
                            activity.resources.getString(StringResourceIds.error_occured)
                        )
                    }
                }
            }
            else -> {
                // Same verification flow as the scan screen, but the verified name fills the UPI
                // name field of Upidetails.
                val upiDetails = target as Upidetails
                BasePage.dismissProgress()
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        ).getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        BasePage.dismissProgress()
                        Log.d("Robin", jsonObject.toString())
                        if (statusCode == 0) {
                            jsonObject.getString("STMSG")
                            val receiverName = jsonObject.getString("RNM")
                            jsonObject.getString("IFSC")
                            upiDetails.upiNameEdit.setText(receiverName)
                            val message = "Verify Scusseful \n" + jsonObject.getString("STMSG")
                            BasePage.showToastDialog(DrawableIds.success, upiDetails, message)
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, upiDetails, jsonObject.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            DrawableIds.error, upiDetails,
                            upiDetails.resources.getString(StringResourceIds.common_error)
                        )
                    }
                }
            }
        }
    }

    /**
     * Volley failure while loading the member's self-bank list. target is always cast to
     * SelfBanklist, whatever screenType is.
     */
    override fun onErrorResponse(error: VolleyError) {
        com.android.volley.VolleyLog.d("GetMemberSelfBank", "Error: " + error.message)
        // The error is logged under the "GetMemberSelfBank" tag and also reported to Crashlytics
        // before the user sees anything.
        Crashlytics.logException(error)
        BasePage.dismissProgress()
        val selfBankList = target as SelfBanklist
        // getErrorMessage turns the VolleyError into user-facing text for the dialog.
        val message = BasePage.getErrorMessage(selfBankList, "GetMemberSelfBank", error)
        BasePage.showToastDialog(DrawableIds.error, selfBankList, message)
    }

    /**
     * List-load callback. Screen type 7 fills a payment-mode spinner; every other type shows a
     * TopupTransfer member's details.
     */
    override fun run(list: ArrayList<Any?>?) {
        when (screenType) {
            7 -> {
                val topupRequest = target as TopupRequest
                topupRequest.paymentModes = list
                // The loaded list is cast to ArrayList<String> for SpinnerAdapter, so each element
                // is expected to be a String, one per spinner row with its text in R.id.desc.
                val adapter = SpinnerAdapter(topupRequest, LayoutIds.listview_raw, R.id.desc, topupRequest.paymentModes as ArrayList<String>)
                topupRequest.paymentOptionSpinner.setAdapter(adapter)
            }
            else -> {
                val topupTransfer = target as TopupTransfer
                // o_2 is written as "0" only by the recharge branch of onResponse; any other value
                // shows the f_2 message instead of the details.
                if (okhttp3.internal.platform.d.o_2 == "0") {
                    // detailsLoaded marks that the details panel now holds a member's data.
                    topupTransfer.detailsLoaded = true
                    topupTransfer.walletBalanceLabel.text = topupTransfer.walletName
                    topupTransfer.nameLabel.text = topupTransfer.selectedName
                    topupTransfer.mobileLabel.text = topupTransfer.selectedMobile
                    // Balance and outstanding come from the first OutstandingBean in the list, so
                    // the list must be non-null and non-empty. A null list throws at the !!
                    // operator.
                    topupTransfer.balanceLabel.text = (list!![0] as OutstandingBean).balance
                    topupTransfer.mcodeLabel.text = topupTransfer.searchText
                    topupTransfer.outstandingLabel.text = (list[0] as OutstandingBean).outstanding
                    topupTransfer.remarksField.setText(topupTransfer.selectedCode)
                    // The details layout is made visible only after every label is filled.
                    topupTransfer.layout.visibility = View.VISIBLE
                } else {
                    BasePage.showToastDialog(DrawableIds.error, topupTransfer, okhttp3.internal.platform.d.f_2)
                }
            }
        }
    }

    /**
     * Runs the stored block as the body of this Flow, the same way kotlinx SafeFlow does it.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // SafeCollector checks that emissions stay in the collecting coroutine's context, and the
        // block emits through it, not through the raw collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            // releaseIntercepted runs in finally, so the intercepted continuation is released even
            // when the block throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * PayU asks for a hash. The map's "hashName" names the hash and "hashString" holds the text to
     * sign.
     */
    override fun generateHash(
        map: HashMap<String, String?>,
        hashGenerationListener: PayUHashGenerationListener
    ) {
        // If either value is null or empty, nothing is computed and the listener is never called
        // back.
        val hashName = map["hashName"] as String?
        val hashData = map["hashString"] as String?

        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
            // The merchant salt from the PayUPGActivity target is appended directly after the hash
            // string, with no separator.
            val hash =
                "$hashData${(target as PayUPGActivity).merchantSalt}"

            // SHA-512 of the hash string plus salt, as lowercase hex
            val hashValue = try {
                val builder = StringBuilder()
                val digest = MessageDigest.getInstance("SHA-512")
                digest.update(hash.toByteArray())
                for (byte in digest.digest()) {
                    // Adding 256 makes every byte value three hex digits, and dropping the first
                    // digit keeps two zero-padded digits. For example, 0x0A gives 266, then "10a",
                    // then "0a", and 0xFF gives 511, then "1ff", then "ff".
                    builder.append(Integer.toString((byte.toInt() and 0xff) + 256, 16).substring(1))
                }
                builder.toString()
            } catch (e: Exception) {
                // If digesting fails, an empty string is still sent to the listener as the hash.
                e.printStackTrace()
                ""
            }
            // The result map is keyed by the requested hash name, so PayU can match the value to
            // the hash it asked for.
            val dataMap = HashMap<String, String?>()
            dataMap[hashName!!] = hashValue
            hashGenerationListener.onHashGenerated(dataMap)
        }
    }

    /**
     * The response map's "payuResponse" and "merchantResponse" entries are read into locals but
     * play no further part here.
     */
    override fun onPaymentSuccess(response: Any) {
        val activity = target as PayUPGActivity
        val map = response as HashMap<*, *>
        // The confirmation dialog cannot be dismissed by tapping outside it; its Ok button is
        // handled by DialogChoiceClickListener(7).
        AlertDialog.Builder(activity, StyleIds.CustomDialogTheme)
            .setCancelable(false)
            .setMessage("Transaction accepted successfully")
            .setPositiveButton("Ok", DialogChoiceClickListener(7))
            .show()
        // After the dialog opens, the amount field is cleared and a second success dialog is shown
        // through BasePage.
        val payUResponse = map["payuResponse"] as String?
        val merchantResponse = map["merchantResponse"] as String?
        activity.amountField.setText("")
        BasePage.showToastDialog(
            DrawableIds.success,
            activity,
            "Transaction Accepted Successfully"
        )
    }

    /**
     * The merchant's response text is passed to reportFailedTransaction; if it is missing, the
     * string template produces "Error response : null".
     */
    override fun onPaymentFailure(response: Any) {
        val payUResponse = (response as HashMap<*, *>)["payuResponse"] as String?
        val merchantResponse = response["merchantResponse"] as String?
        val failureResponse = "Error response : $merchantResponse"

        PayUPGActivity.reportFailedTransaction((target as PayUPGActivity), failureResponse)
        (target as PayUPGActivity).amountField.setText("")
    }

    /**
     * A cancel is reported as a failed transaction with the localized cancelled-by-user text,
     * whether or not the payment had started. The amount field is left as it was.
     */
    override fun onPaymentCancel(isTxnInitiated: Boolean) {

        PayUPGActivity.reportFailedTransaction((target as PayUPGActivity), "Error response : " + (target as PayUPGActivity).resources.getString(
            StringResourceIds.transaction_cancelled_by_user))
    }

    /**
     * A missing or empty SDK message falls back to the generic some_error_occurred text, so the
     * dialog and the report always carry something.
     */
    override fun onError(errorResponse: ErrorResponse) {
        var failureResponse = errorResponse.errorMessage
        if (TextUtils.isEmpty(failureResponse)) {
            failureResponse = (target as PayUPGActivity).resources.getString(StringResourceIds.some_error_occurred)
        }
        // The error is shown to the user first, then reported, and then the amount field is
        // cleared.
        BasePage.showToastDialog(DrawableIds.error, target as PayUPGActivity, failureResponse)
        PayUPGActivity.reportFailedTransaction((target as PayUPGActivity), "Error response : $failureResponse")
        (target as PayUPGActivity).amountField.setText("")
    }

    override fun setWebViewProperties(webview: WebView?, bank: Any?) {
    }
}
