/*
 * Passes the results of several kinds of asynchronous callbacks (string network responses and
 * their errors, a Volley response, a date pick, list and no-argument callbacks, and a PhonePe
 * availability check) to whatever object is held in target, casting it to the type each callback
 * needs. The tag field picks the screen in the string-response, error and no-argument callbacks.
 * Server replies share one shape: the text from the first '{' to the last '}' is parsed, and
 * MRRESP holds STCODE and STMSG, where STMSG is an array, a single object or a message. Shared
 * state runs through d.o_2 and d.f_2, which the bank-list response writes and the run methods
 * read, and through the static ScanQRPayReportInput.reportItems list. When target is a string
 * list, the header methods keep it as alternating names and values and turn it into OkHttp
 * Headers.
 */
package com.pelrelor.merchant

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvalia.AppController
import com.norvalia.BasePage
import com.norvalia.BeansLib.GroupPatternItem
import com.norvalia.BeansLib.PairBean
import com.norvalia.BeansLib.SelfBankItem
import com.norvalia.InterfaceLib.ListChangeCallback
import com.norvalia.InterfaceLib.SimpleCallback
import com.norvalia.LayoutIds
import com.norvalia.LogHelper
import com.android.volley.Response
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.crashlytics.android.Crashlytics
import com.example.commonutils.AnimResources
import com.example.commonutils.DateSetCallback
import com.example.commonutils.DrawableIds
import com.example.commonutils.StringResourceIds
import com.pelrelor.merchant.adapter.SelfMemberBankAdapter
import com.pelrelor.merchant.adapter.SpinnerSchemeAdapter
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityInternalCallback
import com.phonepe.intent.sdk.api.PhonePe
import okhttp3.internal.platform.d
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each callback casts target to the class it expects, so one instance should only receive the
 * callbacks that match what it was built with; a mismatch ends in ClassCastException. For the
 * string-response, error and no-argument callbacks, tag picks the branch.
 */
class TagCallback(@JvmField val target: Any, @JvmField val tag: Int) : StringRequestListener, ListChangeCallback,
    Response.Listener<Any>,
    DateSetCallback,
    SimpleCallback, qwsnv.g {

    // used as a name/value list for header building
    constructor() : this(ArrayList<String>(20), 10)

    /**
     * Chooses what to do from d.o_2, read as last written; in this class only onResponse(Any)
     * writes it. When d.o_2 is "0", the received list becomes the Registration scheme list and
     * feeds a new spinner adapter. In every other case the spinner and its label are hidden.
     */
    override fun run(v1: ArrayList<*>) {
        if (d.o_2.equals("0", ignoreCase = true)) {
            val b = this.target as Registration
            b.schemeList = v1
            b!!.schemeAdapter =
                SpinnerSchemeAdapter(b, LayoutIds.listview_raw, b.schemeList as ArrayList<GroupPatternItem>)
            // schemeSpinner is reached through the class rather than the instance b, so the same
            // spinner is updated whichever Registration is the target.
            Registration.schemeSpinner!!.setAdapter(b.schemeAdapter)
            Registration.schemeSpinner!!.visibility = View.VISIBLE
            b.schemeLabel!!.visibility = View.VISIBLE
            // schemeVisible records which branch ran, so other Registration code can tell whether
            // a scheme was shown.
            b.schemeVisible = true
        } else {
            Registration.schemeSpinner!!.visibility = View.GONE
            val b = this.target as Registration
            b.schemeLabel!!.visibility = View.GONE
            b.schemeVisible = false
        }
        // Runs after both branches, so the progress dialog is closed whether or not the scheme
        // list is shown.
        BasePage.dismissProgress()
    }

    /**
     * Stores the picked date on the activity behind the PickerClickListener target and then writes
     * it to that activity's dateView.
     */
    override fun onDateSelected(y: Int, m: Int, d: Int) {
        val b = this.target as PickerClickListener
        b!!.activity.currentDay = d
        // The incoming month is stored one higher, so m = 0 is kept as currentMonth 1 and m = 11
        // as 12.
        b.activity.currentMonth = m + 1
        b.activity.currentYear = y
        val textView = b.activity.dateView
        val stringBuilder = StringBuilder()
        stringBuilder!!.append(b.activity.currentDay)
        stringBuilder!!.append("/")
        stringBuilder!!.append(b.activity.currentMonth)
        stringBuilder!!.append("/")
        // At this point the builder holds day/month/, and it is passed with the year, a separator
        // and the date view to LogHelper.setTextBuilder.
        LogHelper.setTextBuilder(stringBuilder, b.activity.currentYear, " ", textView, stringBuilder)
    }

    /**
     * Fills the SelfBankMaster bank list from the getMemberSelfBank reply, or shows an error
     * dialog when STCODE is not "0" or parsing fails.
     */
    override fun onResponse(o: Any) {
        val response = o as String
        val b = target as SelfBankMaster
        Log.d("GetMemberSelfBank", response!!)
        // Cancels every request still queued under the getMemberSelfBank tag on the shared request
        // queue once this reply arrives.
        AppController.getInstance()!!.requestQueue!!.cancelAll("getMemberSelfBank")
        try {
            // Drops any text around the JSON body: for xx{"MRRESP":{}}yy only the braces and their
            // contents are parsed. If the reply has no '{', substring gets -1 and throws, which
            // the generic catch below handles.
            val jsonObject3 = JSONObject(response?.substring(response!!.indexOf("{"), response.lastIndexOf("}") + 1))
            Log.d("jsonObject", "" + jsonObject3)
            val jsonObject2 = jsonObject3.getJSONObject("MRRESP")
            // STCODE is kept as text in d.o_2. The check below is an exact match with "0", while
            // the run methods match it ignoring case.
            d.o_2 = jsonObject2.getString("STCODE")
            if (d.o_2 != "0") {
                // The failure message is also kept in d.f_2, where run() shows it for tag 5.
                d.f_2 = jsonObject2.getString("STMSG")
                BasePage.dismissProgress()
                BasePage.showToastDialog(
                    DrawableIds.error,
                    b!!,
                    d.f_2!!
                )
                return
            }
            // Every successful reply starts from a new empty list, so banks from earlier replies
            // are not kept.
            b.bankNames = ArrayList<Any?>()
            val `object` = jsonObject2["STMSG"]
            // An array STMSG gives one SelfBankItem per element, a single object gives exactly
            // one, and anything else is treated as a message.
            if (`object` is JSONArray) {
                val jsonArray = jsonObject2.getJSONArray("STMSG")
                for (i in 0 until jsonArray!!.length()) {
                    val member_bank = jsonArray.getJSONObject(i)
                    val selfBankItem = SelfBankItem()
                    selfBankItem.autoNumber = member_bank.getString("AUTONO")
                    selfBankItem.bankName = member_bank.getString("BNM")
                    selfBankItem.branchName = member_bank.getString("BRNM")
                    selfBankItem.accountNumber = member_bank.getString("ACNO")
                    selfBankItem.accountName = member_bank.getString("ACNM")
                    selfBankItem.ifscCode = member_bank.getString("IFSC")
                    selfBankItem.accountType = member_bank.getString("ACTY")
                    selfBankItem.defaultFlag = member_bank.getInt("ISD")
                    b.bankNames.add(selfBankItem)
                    BasePage.dismissProgress()
                }
            } else if (`object` is JSONObject) {
                val member_bank = jsonObject2.getJSONObject("STMSG")
                val selfBankItem = SelfBankItem()
                selfBankItem.autoNumber = member_bank.getString("AUTONO")
                selfBankItem.bankName = member_bank.getString("BNM")
                selfBankItem.branchName = member_bank.getString("BRNM")
                selfBankItem.accountName = member_bank.getString("ACNM")
                selfBankItem.accountNumber = member_bank.getString("ACNO")
                selfBankItem.ifscCode = member_bank.getString("IFSC")
                selfBankItem.accountType = member_bank.getString("ACTY")
                selfBankItem.defaultFlag = member_bank.getInt("ISD")
                b.bankNames.add(selfBankItem)
            } else {
                // Here bankNames stays empty, so the adapter below is built over an empty list and
                // the message is only stored in d.f_2, not shown.
                d.f_2 = jsonObject2.getString("STMSG")
            }
            BasePage.dismissProgress()
            if (b.bankNames != null) {
                b!!.memberBankAdapter =
                    SelfMemberBankAdapter(
                        b,
                        b.bankNames as List<SelfBankItem>,
                        LayoutRes.selfbank_list
                    )
                // Layout manager, animator and adapter are set anew on each successful reply,
                // which replaces whatever the list showed before.
                val linearLayoutManager = LinearLayoutManager(b)
                b!!.bankListView!!.layoutManager = linearLayoutManager
                b.bankListView!!.itemAnimator = DefaultItemAnimator()
                b.bankListView!!.adapter = b.memberBankAdapter
            }
        } catch (e: JSONException) {
            // Listed before the generic handler, this one catches a missing MRRESP, STCODE or bank
            // field, or an ISD that is not an int.
            BasePage.dismissProgress()
            e.printStackTrace()
            BasePage.showToastDialog(
                DrawableIds.error,
                b,
                "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later"
            )
            Crashlytics.logException(e)
        } catch (e: Exception) {
            // Catches everything else, such as the substring failure when the reply has no braces
            // or a failed cast of the target.
            BasePage.dismissProgress()
            e.printStackTrace()
            Crashlytics.logException(e)
            BasePage.showToastDialog(
                DrawableIds.error,
                b,
                "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later"
            )
        }
    }

    /**
     * Tag 0 loads the Prepaid operator list, 1 gets text for RPPGActivity.openUrl, 3 loads the
     * scan-pay report, and every other tag fills Virtualdetail's bank details.
     */
    override fun onResponse(response: String) {
        when (tag) {
            0 -> {
                val b: Prepaid = this.target as Prepaid
                // An empty reply skips all parsing, so no dialog is shown and, in this branch, the
                // progress dialog is not closed here.
                if (response.isEmpty() == false) {
                    try {
                        val jsonObject3 = JSONObject(
                            response?.substring(
                                response!!.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                        )

                        var jsonObject2 = jsonObject3.getJSONObject("MRRESP")
                        // STCODE is read as an int here, unlike the string compare in
                        // onResponse(Any). A numeric "0" or 0 both count as success, while a
                        // non-numeric value throws into the catch below.
                        val nErrCode = jsonObject2.getInt("STCODE")
                        // STMSG is read as text before the branch, so it must exist on both
                        // success and failure.
                        val sErrMsg = jsonObject2.getString("STMSG")

                        if (nErrCode == 0) {
                            val `object` = jsonObject2["STMSG"]
                            val operatorList =
                                ArrayList<PairBean>()
                            if (`object` is JSONArray) {
                                val jsonArray = jsonObject2.getJSONArray("STMSG")
                                for (i in 0 until jsonArray!!.length()) {
                                    // jsonObject2 is reused for each element, so after the loop it
                                    // no longer points at MRRESP.
                                    jsonObject2 = jsonArray.getJSONObject(i)
                                    val bean = PairBean()
                                    bean.key = jsonObject2.getString("RS")
                                    bean.value = jsonObject2.getString("DESC")
                                    operatorList.add(bean)
                                }
                            } else {
                                jsonObject2 = jsonObject2.getJSONObject("STMSG")
                                val bean = PairBean()
                                bean.key = jsonObject2.getString("RS")
                                bean.value = jsonObject2.getString("DESC")
                                operatorList.add(bean)
                            }
                            // Receives one PairBean per operator, with RS as key and DESC as
                            // value, in reply order.
                            b.showOperatorDialog(operatorList)
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, b, sErrMsg!!)
                        }

                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val error = b.resources.getString(StringResourceIds.error_occured)
                        BasePage.showToastDialog(DrawableIds.error, b, error)
                    }
                }
            }
            3 -> {
                val b: ScanQRPayReportInput = this.target as ScanQRPayReportInput
                // This branch closes the progress dialog before the empty check, so even an empty
                // reply leaves no dialog open.
                BasePage.dismissProgress()
                if (response.isEmpty() == false) {
                    try {
                        val jsonObject3 = JSONObject(
                            response?.substring(
                                response!!.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                        )

                        var jsonObject2 = jsonObject3.getJSONObject("MRRESP")
                        val nErrCode = jsonObject2.getInt("STCODE")

                        BasePage.dismissProgress()
                        Log.d("DevLog", jsonObject2.toString())

                        if (nErrCode == 0) {
                            val `object` = jsonObject2["STMSG"]
                            val reportItems =
                                ScanQRPayReportInput.reportItems
                            // The local name refers to the same static list, so clearing it
                            // removes results from any earlier search before new records are
                            // added.
                            reportItems.clear()

                            if (`object` is JSONArray) {
                                val jsonArray = jsonObject2.getJSONArray("STMSG")
                                for (i in 0 until jsonArray!!.length()) {
                                    jsonObject2 = jsonArray.getJSONObject(i)
                                    val bean = ScanpayRecord()
                                    bean.transactionId = jsonObject2.getString("TID")
                                    bean.transactionDate = jsonObject2.getString("TD")
                                    bean.customerName = jsonObject2.getString("CN")
                                    bean.customerMobile = jsonObject2.getString("CM")
                                    bean.retailerName = jsonObject2.getString("RN")
                                    bean.retailerMobile = jsonObject2.getString("RM")
                                    bean.bankName = jsonObject2.getString("BN")
                                    bean.accountNumber = jsonObject2.getString("AC")
                                    bean.amount =  jsonObject2.getString("AMT")
                                    bean.utr = jsonObject2.getString("UTR")
                                    bean.fee = jsonObject2.getString("FEE")
                                    bean.charge = jsonObject2.getString("CH")
                                    bean.status = jsonObject2.getString("ST")
                                    bean.statusCode = jsonObject2.getString("STC")
                                    // REM and RNO are read but not kept
                                    jsonObject2.getString("REM")
                                    jsonObject2.getLong("RNO")

                                    ScanQRPayReportInput.reportItems.add(bean)
                                }

                            } else if (`object` is JSONObject) {
                                jsonObject2 = jsonObject2.getJSONObject("STMSG")
                                val bean = ScanpayRecord()
                                bean.transactionId = jsonObject2.getString("TID")
                                bean.transactionDate = jsonObject2.getString("TD")
                                bean.customerName = jsonObject2.getString("CN")
                                bean.customerMobile = jsonObject2.getString("CM")
                                bean.retailerName = jsonObject2.getString("RN")
                                bean.retailerMobile = jsonObject2.getString("RM")
                                bean.bankName = jsonObject2.getString("BN")
                                bean.accountNumber = jsonObject2.getString("AC")
                                bean.amount =  jsonObject2.getString("AMT")
                                bean.utr = jsonObject2.getString("UTR")
                                bean.fee = jsonObject2.getString("FEE")
                                bean.charge = jsonObject2.getString("CH")
                                bean.status = jsonObject2.getString("ST")
                                bean.statusCode = jsonObject2.getString("STC")
                                // REM and RNO are read but not kept
                                jsonObject2.getString("REM")
                                jsonObject2.getLong("RNO")

                                reportItems.add(bean)
                            }

                            // The report screen opens only when at least one record was added; a
                            // STMSG that is neither array nor object leaves the list empty and
                            // shows nothing.
                            if (ScanQRPayReportInput.reportItems.size > 0) {
                                val intent = Intent(b, ScanPayReport::class.java)
                                b.startActivity(intent)
                            }

                        } else {
                            BasePage.dismissProgress()
                            // STMSG is read only on failure here, so a successful reply does not
                            // need it as a string.
                            val sErrMsg = jsonObject2.getString("STMSG")
                            BasePage.showToastDialog(DrawableIds.error, b, sErrMsg!!)
                        }

                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val error = b.resources.getString(StringResourceIds.common_error)
                        BasePage.showToastDialog(DrawableIds.error, b, error)
                    }
                }
            }
            1 -> {
                val b: RPPGActivity = this.target as RPPGActivity
                if (response.isEmpty() == false) {
                    try {
                        val jsonObject3 = JSONObject(
                            response?.substring(
                                response!!.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                        )

                        var jsonObject2 = jsonObject3.getJSONObject("MRRESP")
                        val nErrCode = jsonObject2.getInt("STCODE")
                        // Read before the branch, so a success reply must carry STMSG as text for
                        // openUrl.
                        val sErrMsg = jsonObject2.getString("STMSG")

                        if (nErrCode == 0) {
                            // On success, STMSG is passed whole to openUrl.
                            RPPGActivity.openUrl(b, sErrMsg)


                        } else {
                            val sErrMsg = jsonObject2.getString("STMSG")
                            BasePage.showToastDialog(DrawableIds.error, b, sErrMsg!!)
                        }

                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val error = b.resources.getString(StringResourceIds.error_occured)
                        BasePage.showToastDialog(DrawableIds.error, b, error)
                    }
                }
            }
            else -> {
                // Covers every tag other than 0, 1 and 3, including the 10 set by the no-argument
                // constructor.
                val b: Virtualdetail = this.target as Virtualdetail
                if (response.isEmpty() == false) {
                    try {
                        val jsonObject3 = JSONObject(
                            response.substring(
                                response!!.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                        )

                        var jsonObject2 = jsonObject3.getJSONObject("MRRESP")
                        val nErrCode = jsonObject2.getInt("STCODE")

                        if (nErrCode == 0) {
                            // A success reply must hold STMSG as an object with BKNM, ACNO and
                            // IFSC; a plain string throws into the catch and shows error_occured.
                            jsonObject2 = jsonObject2.getJSONObject("STMSG")


                            val sBankName = jsonObject2.getString("BKNM")
                            val sAccNo = jsonObject2.getString("ACNO")
                            val sIFSCCode = jsonObject2.getString("IFSC")
                            b.bnktxt!!.setText(sBankName)
                            b.acnotxt!!.setText(sAccNo)
                            b.ifsctxt!!.setText(sIFSCCode)
                            BasePage.dismissProgress()
                        } else {
                            val sErrMsg = jsonObject2.getString("STMSG")
                            BasePage.showToastDialog(DrawableIds.error, b, sErrMsg!!)
                            BasePage.dismissProgress()
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val error = b.resources.getString(StringResourceIds.error_occured)
                        BasePage.showToastDialog(DrawableIds.error, b, error)
                    }
                }
            }
        }
    }

    /**
     * A nonzero errorCode is logged field by field and a zero one by errorDetail alone. Tags 0 and
     * 1 then show error_occured, tag 3 only logs to DevLog, and other tags just close the progress
     * dialog.
     */
    override fun onError(anError: ANError) {
        when (tag) {
            0 -> {
                val b: Prepaid = this.target as Prepaid
                if (anError!!.errorCode != 0) {
                    // received error from server
                    logErrorFieldsOf(anError, b.logCode)
                } else {

                    // Uses the Prepaid screen's logCode as the log tag, so these entries share a
                    // tag with that screen's other logs.
                    Log.d(b.logCode, anError!!.errorDetail)
                }
                BasePage.dismissProgress()
                val error = b.resources.getString(StringResourceIds.error_occured)
                BasePage.showToastDialog(DrawableIds.error, b, error)
            }
            3 -> {
                BasePage.dismissProgress()
                if (anError.errorCode != 0) {
                    BasePage.dismissProgress()
                    // Kotlin evaluates the innermost call first, so the code line is built before
                    // the body line and the detail line, each result passed on to the next
                    // LogHelper call.
                    LogHelper.logErrorDetail(
                        anError,
                        LogHelper.logErrorBody(
                            anError,
                            LogHelper.logErrorCodeAndReset(
                                anError,
                                StringBuilder("onError errorCode : "), "DevLog", "onError errorBody : "
                            ),
                            "DevLog",
                            "onError errorDetail : "
                        ),
                        "DevLog"
                    )
                } else {
                    LogHelper.logErrorDetail(anError, StringBuilder("onError errorDetail : "), "DevLog")
                }
            }
            // Same handling as tag 0, but under the fixed log tag RPPGActivity; the target is cast
            // only after logging.
            1 -> {
                if (anError.errorCode != 0) {
                    // received error from server
                    logErrorFieldsOf(anError, "RPPGActivity")
                } else {

                    Log.d("RPPGActivity", anError.errorDetail)
                }
                BasePage.dismissProgress()
                val b: RPPGActivity = this.target as RPPGActivity
                val error = b.resources.getString(StringResourceIds.error_occured)
                BasePage.showToastDialog(DrawableIds.error, b, error)
            }
            else -> BasePage.dismissProgress()
        }
    }

    /**
     * Both tag 0 and tag 1 log through this wrapper, which gives LogHelper.logErrorFields a new
     * StringBuilder and the same two "-" arguments, so only the log tag differs.
     */
    private fun logErrorFieldsOf(anError: ANError, logTag: String?) {
        LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", logTag)
    }

    /**
     * Reads d.o_2 and d.f_2 as last written, comparing d.o_2 with "0" ignoring case. Tag 5 serves
     * the top-up list and every other tag serves the transaction-report input.
     */
    override fun run() {
        when (tag) {
            5 -> if (d.o_2.equals("0", ignoreCase = true)) {
                val b = this.target as TopupListClickListener
                val intent = Intent(b.topupList, TopupListReport::class.java)
                intent.putExtra("topupreport", "tlist")
                b.topupList.startActivity(intent)
                // The top-up list is finished after the report starts, so going back from the
                // report does not return to it.
                b.topupList.finish()

            } else {
                val studentClickListener = this.target as TopupListClickListener
                // d.f_2 holds the STMSG text that onResponse(Any) last stored on failure.
                val sErrMessage = d.f_2
                BasePage.showToastDialog(
                    DrawableIds.error,
                    studentClickListener.topupList,
                    sErrMessage
                )
            }
            else -> if (d.o_2.equals("0", ignoreCase = true)) {
                val b = this.target as TransactionReportInput
                val intent = Intent(b, TransactionReport::class.java)
                // The extra is a resource string, so the value TransactionReport receives follows
                // the app's current locale.
                intent.putExtra("tag", b.resources.getString(StringResourceIds.trnreport))
                b.overridePendingTransition(
                    AnimResources.pull_in_right,
                    AnimResources.push_out_left
                )
                b.startActivity(intent)
            } else {
                val b = this.target as TransactionReportInput
                // Unlike tag 5, the failure message here is a fixed resource string, so d.f_2 is
                // not shown.
                val sErrMessage = b.resources.getString(StringResourceIds.trnnotfound)
                BasePage.showToastDialog(
                    DrawableIds.error,
                    b,
                    sErrMessage!!
                )
            }
        }
    }

    /**
     * Appends one name and one value to the target list, keeping even slots for names. The value
     * is trimmed and must not be null, since !! throws on null; the name is stored as given.
     */
    fun addPair(s: String?, s1: String?) {
        (target as ArrayList<String?>).add(s)
        (target as ArrayList<String?>).add(s1!!.trim())
    }

    /**
     * The name and value are passed to d.f and d.g before the pair is appended. Earlier pairs with
     * the same name stay, unlike set.
     */
    fun addHeader(s: String, s1: String) {
        d.f(s)
        d.g(s1, s)
        addPair(s, s1)
    }

    fun addHeaderLine(s: String?) {
        // The search starts at index 1, so a colon in the first position is never taken as the
        // separator.
        val i = s!!.indexOf(':', 1)
        if (i != -1) {
            // For "Host: a.b" the colon is at 4, giving name "Host" and value "a.b" once addPair
            // trims it; ":path:/x" splits at 5 into ":path" and "/x".
            addPair(s!!.substring(0, i), s!!.substring(i + 1))
            return
        }
        if (s[0] == 58.toChar()) {
            addPair("",
                s!!.substring(1)
            )
            return
        }
        // A line with no usable separator is kept whole as a value with an empty name.
        addPair("", s)
    }

    /**
     * Leaves exactly one pair for the name, at the end: [B,2,a,3] after set("A","9") becomes
     * [B,2,A,9].
     */
    operator fun set(s: String, s1: String) {
        d.f(s)
        d.g(s1, s)
        removeAll(s)
        addPair(s, s1)
    }

    /**
     * Walks the name slots from the last pair backward, so it returns the value added most
     * recently; [X,1,x,2] gives "2" for "X". A null name matches only a stored null name, and no
     * match returns null.
     */
    operator fun get(s: String?): String? {
        for (j in (target as ArrayList<String?>).size - 2 downTo 0 step 2) if (s.equals(
                (target as ArrayList<String?>)[j],
                ignoreCase = true
            )
        ) return (target as ArrayList<String?>)[j + 1]
        return null
    }

    fun removeAll(s: String) {
        var i = 0
        while (i < (target as ArrayList<String?>).size) {
            if (s.equals((target as ArrayList<String?>)[i], ignoreCase = true)) {
                (target as ArrayList<String?>).removeAt(i)
                (target as ArrayList<String?>).removeAt(i)
                // After a pair is removed the next pair moves into slot i, and the -2 that cancels
                // the +2 below checks that slot again. [A,1,A,2,B,3] with "a" leaves [B,3].
                i -= 2
            }
            i += 2
        }
    }

    fun build(): Headers {
        // The array keeps the alternating name/value order, so Headers receives an even-length
        // array whose even slots are names.
        val strings = (target as ArrayList<String>).toTypedArray()
        // headersOf rejects an odd number of strings or any null, so the list must hold only whole
        // pairs with non-null entries.
        return Headers.headersOf(*strings)
    }

    /**
     * Turns a JSON reply into a map through rmqfk.h.fromJsonString and reports the result to the
     * PhonePe.irjuc held in target. A code of SUCCESS passes the data's available and responseCode
     * to onSuccess, and any other code calls onFailure.
     */
    override fun h(jsonString: String?) {
        _COROUTINE.CommonUtils.logVerbose("checkAvailability", "$jsonString" + "onSuccess ")
        val map = rmqfk.h.fromJsonString(jsonString, jmjou.i.c(), rmqfk.b::class.java)
        // When no map is produced, neither onSuccess nor onFailure is called, so the waiting
        // callback gets no answer.
        if (map == null) {
            return
        }
        val callback: CheckPhonePeAvailabilityInternalCallback = target as PhonePe.irjuc
        val code = map["code"] as String?
        if (code == "SUCCESS") {
            val isPaymentSupported =
                rmqfk.h.get(map["data"] as JSONObject?, "available") as Boolean
            _COROUTINE.CommonUtils.logVerbose(
                "checkAvailability", "availabilityCheckResponse isPaymentSupported $isPaymentSupported " +
                        rmqfk.h.get(map["data"] as JSONObject?, "responseCode") as String?
            )
            callback.onSuccess(
                rmqfk.h.get(map["data"] as JSONObject?, "available") as Boolean,
                rmqfk.h.get(map["data"] as JSONObject?, "responseCode") as String
            )
        } else {
            // Every non-SUCCESS code collapses to the same false flag and API_CALL_FAILED text, so
            // the caller cannot tell the codes apart.
            callback.onFailure(false, "API_CALL_FAILED")
        }
    }

    /**
     * Whatever errorCode and message arrive, only the message is logged, and the callback gets the
     * same failure as a non-SUCCESS reply in h.
     */
    override fun i(errorCode: Int, errorMessage: String?) {
        _COROUTINE.CommonUtils.logVerbose("checkAvailability", "$errorMessage" + "onFailure ")
        (target as PhonePe.irjuc).onFailure(false, "API_CALL_FAILED")
    }
}
