// Some modes reach datastore's non-public state classes, as the app code merged into the library did.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.airbnb.lottie.network

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.datastore.core.Data
import androidx.datastore.core.DataStore
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.norvalia.AppController
import com.norvalia.AsyncLib.BackgroundFetch
import com.norvalia.AsyncLib.BalanceRequestTask
import com.norvalia.AsyncLib.MemberLedgerTask
import com.norvalia.AsyncLib.MerchantRequestHelper
import com.norvalia.AsyncLib.RequestTask
import com.norvalia.AsyncLib.ServiceTask
import com.norvalia.AsyncLib.TopupListHelper
import com.norvalia.BasePage
import com.norvalia.BeansLib.AccountBean
import com.norvalia.BeansLib.ComplaintItem
import com.norvalia.BeansLib.GroupBean
import com.norvalia.BeansLib.GroupPatternItem
import com.norvalia.BeansLib.ContactBean
import com.norvalia.BeansLib.OperatorBean
import com.norvalia.BeansLib.OutstandingBean
import com.norvalia.BeansLib.TopupItem
import com.norvalia.BeansLib.TransactionBean
import com.norvalia.BeansLib.TrnReportBean
import com.norvalia.HelperLib.DatabaseHelper
import com.norvalia.InterfaceLib.ActionCallback
import com.norvalia.InterfaceLib.ListChangeCallback
import com.norvalia.InterfaceLib.ListLoadCallback
import com.norvalia.InterfaceLib.ListSelectionCallback
import com.norvalia.InterfaceLib.ListUpdateCallback
import com.norvalia.InterfaceLib.SimpleCallback
import com.norvalia.InterfaceLib.StringCallback
import com.airbnb.lottie.network.FileExtension
import com.android.volley.ExecutorDelivery
import com.android.volley.Response
import com.crashlytics.android.Crashlytics
import com.example.commonutils.R as CommonR
import com.google.firebase.messaging.v
import com.nornenix.BeansLib.AadharPayReportItem
import com.nornenix.MainActivity
import com.nornenix.NPAadharpayrptlist
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAdharpay
import com.nornenix.R as NovityR
import com.nornenix.ResponseDispatcher2
import com.nornenix.interface_.JsonResponseListener
import com.pelrelor.merchant.BaseActivity
import com.pelrelor.merchant.HomePage
import com.pelrelor.merchant.NotificationList
import com.pelrelor.merchant.R as MerchantR
import com.pelrelor.merchant.Registration
import com.pelrelor.merchant.adapter.NewsTickerAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.MissingFormatArgumentException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance serves one role, picked by mode, and keeps the object it works on in target. The
 * constructor used fixes the pair. Only the methods of that role may be called: any other method
 * casts target to a type it does not have and throws ClassCastException. The string-reply handlers
 * of modes 7 to 18 and the balance default share one flow. They cut the JSON out of the raw reply
 * and read MRRESP.STCODE and STMSG. Rows go into statics of the task classes, and then the task's
 * callback runs.
 */
class c :
    AccessibilityViewCommand,
    ProfileInstaller.DiagnosticsCallback,
    Response.ErrorListener,
    Response.Listener<String?>,
    com.cashfree.pg.base.persistence.b,
    com.google.android.datatransport.runtime.dagger.internal.Factory<Any?>,
    JsonResponseListener
{
    // selects which of the merged behaviours this instance serves
    val mode: Int

    // The single collaborator for the chosen role. It can be a request task, SharedPreferences, a
    // Bundle copy, a MutableStateFlow, a HashSet, a dialog builder, an ExecutorDelivery, a
    // provider, a string or a screen. Every method casts it to the type its own role expects and
    // fails on any other.
    val target: Any?

    constructor(target: Any?, mode: Int) {
        // Nothing checks that mode and target fit together here. A mismatch only shows later as a
        // ClassCastException in whichever handler or method the mode selects.
        this.mode = mode
        this.target = target
    }

    // encrypted preferences backed by an AndroidKeyStore master key
    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Context, name: String) {
        // Mode 22 makes d(), putString(), a() and c() read and write the encrypted file. A failure
        // creating the key or loading the keysets leaves the constructor as IOException or
        // GeneralSecurityException.
        mode = 22
        // The master key spec is 256-bit AES, GCM only and no padding. The key is generated only
        // on first use, and later runs reuse the alias so data written earlier stays readable.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Keys and values use separate keysets, kept in the preferences file given by name and
        // wrapped by the keystore key. Key names use AES256-SIV, which is deterministic, so the
        // same name always maps to the same stored entry. Values use AES256-GCM, which is
        // randomized. The keysets and the encrypted entries live in this one file.
        target = EncryptedSharedPreferences.create(
            name,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // Mode 6 holds a set. Every other mode passed here starts the flow at UnInitialized, which
    // updateState always replaces with the first new state.
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            // The set is created empty and is held in target like the other roles' objects.
            6 -> target = HashSet<Any?>()
            else -> {
                // currentState() returns this marker until the first successful updateState
                // replaces it.
                val initial = UnInitialized
                target = MutableStateFlow<Any?>(initial)
            }
        }
    }

    constructor(handler: Handler) {
        // Mode 21 wraps the handler in Volley's ExecutorDelivery, so postResponse hands each
        // response to the thread that owns the handler's looper.
        mode = 21
        target = ExecutorDelivery(handler)
    }

    // builds the bottom dialog described by the builder
    constructor(builder: com.github.javiersantos.bottomdialogs.a) {
        // Mode 23 builds the dialog at once but does not show it. The result is stored back on the
        // builder, which g() and dismiss() later read through target.
        mode = 23
        target = builder
        // The Dialog takes builder.b as its Context, together with the library's BottomDialogs
        // theme.
        val dialog = Dialog(builder.b, com.github.javiersantos.bottomdialogs.d.BottomDialogs)
        // The layout is inflated with a null parent, so its root layout params are ignored. The
        // window width, height and gravity are set explicitly further down to make up for that.
        val inflate = builder.a.getLayoutInflater().inflate(com.github.javiersantos.bottomdialogs.c.library_bottom_dialog, null)
        val imageView = inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_icon) as ImageView
        val textView = inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_title) as TextView
        // The content text and both buttons are only looked up and cast, not kept. If the layout
        // lacks one of these ids or uses another view class, construction fails here. Their text
        // stays as the layout defines it.
        inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_content) as TextView
        val frameLayout = inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_custom_view) as FrameLayout
        inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_cancel) as Button
        inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_ok) as Button
        // The icon view stays as the layout defines it unless builder.d is non-null.
        if (builder.d != null) {
            // 0 is View.VISIBLE, so a supplied drawable is both shown and set.
            imageView.setVisibility(0)
            imageView.setImageDrawable(builder.d)
        }
        val title = builder.e
        if (title != null) {
            textView.setText(title)
        }
        val view = builder.f
        if (view != null) {
            // A view can have only one parent, and addView throws IllegalStateException if the
            // custom view is still attached elsewhere. Removing all views from the old parent
            // detaches it, together with any siblings it had there.
            if (view.getParent() != null) {
                (builder.f.getParent() as ViewGroup).removeAllViews()
            }
            // The custom view goes into the dedicated frame, so it sits between the title and the
            // buttons of the inflated layout.
            frameLayout.addView(builder.f)
            // The frame's padding is cleared so the custom view reaches its edges.
            frameLayout.setPadding(0, 0, 0, 0)
        }
        dialog.setContentView(inflate)
        dialog.setCancelable(builder.g)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet spans the screen width and is
        // only as tall as its content. The !! throws if the dialog has no window.
        dialog.getWindow()!!.setLayout(-1, -2)
        // 80 is Gravity.BOTTOM, which anchors the dialog to the bottom edge of the screen.
        dialog.getWindow()!!.setGravity(80)
        // The builder keeps the dialog so it can be shown and closed later. g() and dismiss() both
        // reach it through builder.c.
        builder.c = dialog
    }

    // closes the bottom dialog built by the builder constructor (mode 23)
    fun g() {
        (target as com.github.javiersantos.bottomdialogs.a).c?.dismiss()
    }

    constructor(view: View) {
        // ViewCompat gives null when the view is not yet attached to a window, so target can be
        // null in mode 1.
        mode = 1
        // WindowInsetsController exists only from API 30, so only there the view is used with it;
        // older releases take the fallback. ViewCompat makes that choice.
        target = ViewCompat.getWindowInsetsController(view)
    }

    // Mode 25 backs the notification readers: d(), getBoolean(), getInteger(), getJSONArray(),
    // getLightSettings() and the localization helpers.
    constructor(bundle: Bundle?) {
        mode = 25
        // A null bundle is rejected at once, so the readers never have to check target for null in
        // this mode.
        if (bundle == null) {
            throw NullPointerException("data")
        }
        // Bundle(bundle) copies the mappings. Later puts or removes on the caller's bundle do not
        // change what d() sees.
        target = Bundle(bundle)
    }

    constructor(windowInsetsController: WindowInsetsController) {
        // This is the same mode 1 as the View constructor, but it starts from a platform
        // controller, which the compat wrapper adapts.
        mode = 1
        target = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(windowInsetsController)
    }

    // Mode 15 reply. A null or empty reply returns at once, with no callback and with the progress
    // indicator still showing. Otherwise, on STCODE "0" the PaymentMode table is rewritten and
    // ServiceTask.paymentModes is extended. The ListSelectionCallback in task.listener then gets
    // the list whether the code was success or not. Any exception ends in the 421 error dialog.
    private fun handlePaymentModeResponse(response: Any?) {
        // The raw reply is also stored in task.tag before the empty check, so task.tag holds the
        // reply even when it is empty.
        val str = response as String?
        android.support.v4.media.session.a.a("421", str, "PMode_Req")
        val task = target as ServiceTask
        task.tag = str
        if (str != null && !str.isEmpty()) {
            try {
                BasePage.cacheMap = HashMap<Any?, Any?>()
                val raw = task.tag
                // The JSON is cut from the first '{' to the last '}'. Example: for
                // "ok{"MRRESP":{}}\n" this gives {"MRRESP":{}}. With no '{' at all, indexOf gives
                // -1, substring throws, and the catch shows error 421.
                task.jsonRequest = JSONObject(raw.substring(raw.indexOf("{"), (task.tag).lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.jsonRequest)
                task.jsonResponse = task.jsonRequest.getJSONObject("MRRESP")
                val stCode = task.jsonResponse.getString("STCODE")
                // The status code is copied to okhttp3.internal.platform.d.o_2 before any branch.
                // A reply whose body later fails to parse still leaves its code there.
                okhttp3.internal.platform.d.o_2 = stCode
                task.extra = task.jsonResponse.get("STMSG")
                if (stCode == "0") {
                    (task.paymentHelper as DatabaseHelper).clearTable("PaymentMode")
                    val stMsg = task.extra
                    if (stMsg is JSONArray) {
                        val jsonArray = task.jsonResponse.getJSONArray("STMSG")
                        // position runs one ahead of index because slot 0 takes the placeholder on
                        // the first pass. Example, for a list that starts empty: entries A and B
                        // give [Select Mode, A, B] at positions 0, 1 and 2.
                        var position = 1
                        var index = 0
                        while (index < jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            task.itemId = entry.getString("ID")
                            task.text = entry.getString("NAME")
                            if (index == 0) {
                                // The placeholder enters only when the array has at least one
                                // element. It is inserted at the head, and a matching row with id
                                // 56 and name Select goes into the database.
                                ServiceTask.paymentModes.add(0, "Select Mode")
                                (task.paymentHelper as DatabaseHelper).insertPaymentMode(56, "Select")
                            }
                            ServiceTask.paymentModes.add(position, task.text)
                            // cacheMap maps each display name to its numeric id. A duplicate NAME
                            // overwrites the earlier id but appears twice in the list. A
                            // non-numeric ID makes Integer.parseInt throw, which ends in the 421
                            // dialog.
                            BasePage.cacheMap.put(task.text, Integer.parseInt(task.itemId))
                            (task.paymentHelper as DatabaseHelper).insertPaymentMode(Integer.parseInt(task.itemId), task.text)
                            index++
                            position++
                        }
                    } else if (stMsg is JSONObject) {
                        // A single-object STMSG only appends the name to the list. It writes no
                        // placeholder, nothing to cacheMap and nothing to the database.
                        val entry = task.jsonResponse.getJSONObject("STMSG")
                        task.itemId = entry.getString("ID")
                        task.text = entry.getString("NAME")
                        ServiceTask.paymentModes.add(task.text)
                    }
                } else {
                    // A non-zero code keeps the STMSG text in d.f_2. The callback below still runs
                    // with the list as earlier replies left it.
                    okhttp3.internal.platform.d.f_2 = task.jsonResponse.getString("STMSG")
                }
                (task.listener as ListSelectionCallback).run(ServiceTask.paymentModes)
                // Progress is dismissed only after the callback returns. A callback that throws is
                // caught below and reported as error 421.
                BasePage.dismissProgress()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.dismissProgress()
                val builder = StringBuilder("421  ")
                // The context must be a BaseActivity. Any other type throws ClassCastException
                // inside the catch block, and that exception reaches the caller of onResponse.
                val activity: AppCompatActivity = task.context as BaseActivity
                // The dialog text comes from the error_occured resource together with the "421  "
                // prefix, so each handler's failures carry their own code.
                val message = _COROUTINE.CommonUtils.buildResourceString(activity.getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, activity, message)
                return
            }
        }
    }

    // Mode 16 reply. An array STMSG is handled first whatever the code, but items are built only
    // for "0". A non-array, non-object STMSG or a non-zero code then returns early. Only the
    // single-object success path reaches the end of the inner try. JSON errors are kept and
    // reported after the try, while other exceptions go straight to the outer catch.
    private fun handleTopupListResponse(response: Any?) {
        val str = response as String?
        val task = target as TopupListHelper
        android.support.v4.media.session.a.a("341", str, "TopupList_Req")
        // The raw reply is kept in a static before the empty check, so other readers of
        // TopupListHelper.topupListResponse see it even when it is empty.
        TopupListHelper.topupListResponse = str
        if (str != null && !str.isEmpty()) {
            // Holding the JSONException lets the single-object path and the error report share one
            // exit. On that report the progress indicator is left as it was.
            var jsonError: JSONException? = null
            try {
                try {
                    val raw = TopupListHelper.topupListResponse
                    task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), TopupListHelper.topupListResponse.lastIndexOf("}") + 1))
                    Log.d("jsonObject  group2", "" + task.responseJson)
                    task.groupResponseJson = task.responseJson.getJSONObject("MRRESP")
                    val stCode = task.groupResponseJson.getString("STCODE")
                    okhttp3.internal.platform.d.o_2 = stCode
                    val stMsg = task.groupResponseJson.get("STMSG")
                    task.pendingResult = stMsg
                    // The array branch runs the callback and returns itself, so the code after it
                    // handles only non-array STMSG values.
                    if (stMsg is JSONArray) {
                        if (stCode == "0") {
                            TopupListHelper.totalAmount = task.groupResponseJson.getString("TOTALAMT")
                            val jsonArray = task.groupResponseJson.getJSONArray("STMSG")
                            // topupList is pointed at the fresh list before it is filled, so it
                            // ends up as the same object the loop fills. The previous list object
                            // is dropped.
                            task.groups = ArrayList<Any?>()
                            TopupListHelper.topupList = task.groups
                            for (index in 0 until jsonArray.length()) {
                                val entry = jsonArray.getJSONObject(index)
                                TopupListHelper.firmName = entry.getString(TopupListHelper.firmNameKey)
                                // Values read and discarded still have to exist. getString throws
                                // JSONException on a missing key, so the member code, order amount
                                // and REFNO are required fields of every row.
                                entry.getString(TopupListHelper.memberCodeKey)
                                TopupListHelper.requestDate = entry.getString(TopupListHelper.orderDateKey)
                                TopupListHelper.approveDate = entry.getString(TopupListHelper.topupDateKey)
                                TopupListHelper.approvedAmount = entry.getString(TopupListHelper.topupAmountKey)
                                TopupListHelper.walletName = entry.getString(TopupListHelper.paymentModeKey)
                                // WTN is read by a literal key, while the other fields use
                                // TopupListHelper's key constants.
                                TopupListHelper.walletType = entry.getString("WTN")
                                entry.getString(TopupListHelper.orderAmountKey)
                                val item = TopupItem()
                                item.firmName = TopupListHelper.firmName
                                item.requestDate = TopupListHelper.requestDate
                                item.approveDate = TopupListHelper.approveDate
                                item.approvedAmount = TopupListHelper.approvedAmount
                                item.walletName = TopupListHelper.walletName
                                item.walletType = TopupListHelper.walletType
                                entry.getString("REFNO")
                                task.groups.add(item)
                            }
                        } else {
                            okhttp3.internal.platform.d.f_2 = task.groupResponseJson.getString("STMSG")
                        }
                        BasePage.dismissProgress()
                        (task.listener as SimpleCallback).run()
                        return
                    }
                    // Anything other than an array or an object, such as a plain text STMSG, is
                    // stored as the error message, and the callback runs.
                    if (stMsg !is JSONObject) {
                        okhttp3.internal.platform.d.f_2 = task.groupResponseJson.getString("STMSG")
                        BasePage.dismissProgress()
                        (task.listener as SimpleCallback).run()
                        return
                    }
                    // A single object under a non-zero code is also treated as an error text and
                    // never parsed as a row.
                    if (stCode != "0") {
                        okhttp3.internal.platform.d.f_2 = task.groupResponseJson.getString("STMSG")
                        BasePage.dismissProgress()
                        (task.listener as SimpleCallback).run()
                        return
                    }
                    TopupListHelper.totalAmount = task.groupResponseJson.getString("TOTALAMT")
                    val entry = task.groupResponseJson.getJSONObject("STMSG")
                    // On this path the new list is published to topupList only once the inner try
                    // ends without a JSON error. A failure part-way leaves the old list in place.
                    task.groups = ArrayList<Any?>()
                    TopupListHelper.firmName = entry.getString(TopupListHelper.firmNameKey)
                    entry.getString(TopupListHelper.memberCodeKey)
                    TopupListHelper.requestDate = entry.getString(TopupListHelper.orderDateKey)
                    TopupListHelper.approveDate = entry.getString(TopupListHelper.topupDateKey)
                    TopupListHelper.approvedAmount = entry.getString(TopupListHelper.topupAmountKey)
                    entry.getString(TopupListHelper.orderAmountKey)
                    TopupListHelper.walletName = entry.getString(TopupListHelper.paymentModeKey)
                    TopupListHelper.walletType = entry.getString("WTN")
                    val walletType = TopupListHelper.walletType
                    val item = TopupItem()
                    task.requestHolder = item
                    item.firmName = TopupListHelper.firmName
                    item.requestDate = TopupListHelper.requestDate
                    item.approveDate = TopupListHelper.approveDate
                    item.approvedAmount = TopupListHelper.approvedAmount
                    item.walletName = TopupListHelper.walletName
                    item.walletType = walletType
                    entry.getString("REFNO")
                    // The item goes in through task.requestHolder, which holds it after the method
                    // ends.
                    task.groups.add(task.requestHolder as TopupItem)
                } catch (e: JSONException) {
                    jsonError = e
                }
                // Only the single-object success path arrives here with no error, because every
                // other path inside the inner try has already returned.
                if (jsonError == null) {
                    TopupListHelper.topupList = task.groups
                    BasePage.dismissProgress()
                    (task.listener as SimpleCallback).run()
                    return
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.dismissProgress()
                val context = task.context
                val builder = StringBuilder("341  ")
                val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            }
            // A JSON error goes to com.google.firebase.b.d, and the 341 dialog is then shown. The
            // callback does not run.
            com.google.firebase.b.d(jsonError, jsonError)
            val context = task.context
            val builder = StringBuilder("341  ")
            val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
            BasePage.showToastDialog(CommonR.drawable.error, context, message)
        }
    }

    // Mode 17 reply. Each STMSG row becomes a GroupBean whose members list holds exactly one
    // TransactionBean. Groups are appended to the static MerchantRequestHelper.topupList, which is
    // not reset here, so successive replies pile up. Array rows are taken whatever the code, a
    // single object only for "0". The ListUpdateCallback then gets the whole list.
    private fun handleTopupRequestResponse(response: Any?) {
        val str = response as String?
        val task = target as MerchantRequestHelper
        android.support.v4.media.session.a.a("541", str, "TopupRequest_Req")
        // The raw reply is stored in the static requestXml before the empty check.
        MerchantRequestHelper.requestXml = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = MerchantRequestHelper.requestXml
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), MerchantRequestHelper.requestXml.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (task.responseJson as JSONObject))
                val mrResp = (task.responseJson as JSONObject).getJSONObject("MRRESP")
                task.mrResp = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                val stMsg = (task.mrResp as JSONObject).get("STMSG")
                task.payload = stMsg
                // Unlike the single-object branch, the array branch does not look at STCODE. An
                // array that comes with an error code is parsed into groups in the same way.
                if (stMsg is JSONArray) {
                    val jsonArray = (task.mrResp as JSONObject).getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        // A fresh member list for every row keeps rows from sharing a list, so
                        // each group holds one transaction.
                        task.pendingData = ArrayList<TransactionBean>()
                        MerchantRequestHelper.groupTitle = entry.getString(MerchantRequestHelper.firmNameKey)
                        MerchantRequestHelper.requestId = entry.getString(MerchantRequestHelper.orderIdKey)
                        MerchantRequestHelper.memberCode = entry.getString(MerchantRequestHelper.memberCodeKey)
                        MerchantRequestHelper.walletName = entry.getString(MerchantRequestHelper.walletTypeNameKey)
                        MerchantRequestHelper.amount = entry.getString(MerchantRequestHelper.orderAmountKey)
                        MerchantRequestHelper.bankName = entry.getString(MerchantRequestHelper.bankNameKey)
                        MerchantRequestHelper.requestDate = entry.getString(MerchantRequestHelper.orderDateKey)
                        MerchantRequestHelper.paymentMode = entry.getString(MerchantRequestHelper.paymentModeKey)
                        // The discount amount and percent values pass through the referenceNo and
                        // remarks statics on their way to discountRs and discountPercent on the
                        // item.
                        MerchantRequestHelper.referenceNo = entry.getString(MerchantRequestHelper.discountAmountKey)
                        MerchantRequestHelper.remarks = entry.getString(MerchantRequestHelper.discountPercentKey)
                        MerchantRequestHelper.walletType = entry.getString(MerchantRequestHelper.walletTypeKey)
                        // status holds the value under topupAmountKey and becomes item.amount,
                        // while amountChild takes the order amount.
                        val status = entry.getString(MerchantRequestHelper.topupAmountKey)
                        task.group = GroupBean()
                        val item = TransactionBean()
                        task.item = item
                        item.oid = MerchantRequestHelper.requestId
                        item.mcode = MerchantRequestHelper.memberCode
                        item.wallet = MerchantRequestHelper.walletName
                        item.amountChild = MerchantRequestHelper.amount
                        item.bankValue = MerchantRequestHelper.bankName
                        item.date = MerchantRequestHelper.requestDate
                        item.pmode = MerchantRequestHelper.paymentMode
                        item.discountRs = MerchantRequestHelper.referenceNo
                        item.discountPercent = MerchantRequestHelper.remarks
                        item.wt = MerchantRequestHelper.walletType
                        item.amount = status
                        // FILE must exist and be convertible to an int, or getInt throws and the
                        // whole reply goes to the 541 report. Its value is not kept.
                        entry.getInt("FILE")
                        (task.pendingData as ArrayList<TransactionBean>).add(task.item as TransactionBean)
                        val group = task.group as GroupBean
                        group.groupId = MerchantRequestHelper.groupTitle
                        // The group's id is the firm name and its name is the order amount, so two
                        // rows from one firm produce two separate groups with the same id.
                        group.groupName = MerchantRequestHelper.amount
                        group.members = task.pendingData as ArrayList<TransactionBean>
                        // This is a static list, so every screen reading
                        // MerchantRequestHelper.topupList sees these groups.
                        MerchantRequestHelper.topupList.add(group)
                    }
                } else if (stMsg is JSONObject) {
                    // A single object is parsed only on success. With any other code it is neither
                    // added nor stored as an error text.
                    if (stCode == "0") {
                        val entry = (task.mrResp as JSONObject).getJSONObject("STMSG")
                        task.pendingData = ArrayList<TransactionBean>()
                        MerchantRequestHelper.groupTitle = entry.getString(MerchantRequestHelper.firmNameKey)
                        MerchantRequestHelper.requestId = entry.getString(MerchantRequestHelper.orderIdKey)
                        MerchantRequestHelper.memberCode = entry.getString(MerchantRequestHelper.memberCodeKey)
                        MerchantRequestHelper.walletName = entry.getString(MerchantRequestHelper.walletTypeNameKey)
                        MerchantRequestHelper.amount = entry.getString(MerchantRequestHelper.orderAmountKey)
                        MerchantRequestHelper.bankName = entry.getString(MerchantRequestHelper.bankNameKey)
                        MerchantRequestHelper.requestDate = entry.getString(MerchantRequestHelper.orderDateKey)
                        MerchantRequestHelper.paymentMode = entry.getString(MerchantRequestHelper.paymentModeKey)
                        MerchantRequestHelper.referenceNo = entry.getString(MerchantRequestHelper.discountAmountKey)
                        MerchantRequestHelper.remarks = entry.getString(MerchantRequestHelper.discountPercentKey)
                        MerchantRequestHelper.walletType = entry.getString(MerchantRequestHelper.walletTypeKey)
                        val status = entry.getString(MerchantRequestHelper.topupAmountKey)
                        task.group = GroupBean()
                        val item = TransactionBean()
                        task.item = item
                        item.oid = MerchantRequestHelper.requestId
                        item.mcode = MerchantRequestHelper.memberCode
                        item.wallet = MerchantRequestHelper.walletName
                        item.amountChild = MerchantRequestHelper.amount
                        item.bankValue = MerchantRequestHelper.bankName
                        item.date = MerchantRequestHelper.requestDate
                        item.pmode = MerchantRequestHelper.paymentMode
                        item.discountRs = MerchantRequestHelper.referenceNo
                        item.discountPercent = MerchantRequestHelper.remarks
                        item.wt = MerchantRequestHelper.walletType
                        item.amount = status
                        entry.getInt("FILE")
                        (task.pendingData as ArrayList<TransactionBean>).add(task.item as TransactionBean)
                        val group = task.group as GroupBean
                        group.groupId = MerchantRequestHelper.groupTitle
                        group.groupName = MerchantRequestHelper.amount
                        group.members = task.pendingData as ArrayList<TransactionBean>
                        MerchantRequestHelper.topupList.add(group)
                    }
                } else {
                    // Only an STMSG that is neither array nor object is recorded as the error
                    // message.
                    okhttp3.internal.platform.d.f_2 = (task.mrResp as JSONObject).getString("STMSG")
                }
                // The callback gets the static list even when nothing was added, for example on an
                // error code.
                BasePage.dismissProgress()
                (task.listener as ListUpdateCallback).run(MerchantRequestHelper.topupList)
                return
            } catch (e: JSONException) {
                // A JSON error shows the 541 dialog but leaves progress showing. The generic catch
                // below dismisses it.
                com.google.firebase.b.d(e, e)
                val context = task.context as Context
                val builder = StringBuilder("541  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.dismissProgress()
                val context = task.context as Context
                val builder = StringBuilder("541  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    // Mode 18 reply. Only STCODE "0" parses STMSG. A non-zero code just stores the message. Each
    // row is copied into BackgroundFetch statics and into a TrnReportBean appended to the static
    // statusList, which is not reset here. The SimpleCallback in task.handler runs after either
    // outcome.
    private fun handleTransactionStatusResponse(response: Any?) {
        val str = response as String?
        val task = target as BackgroundFetch
        android.support.v4.media.session.a.a("741", str, "TrnStatus_Req")
        // The raw reply is kept in BackgroundFetch.statusSoapData before the empty check.
        BackgroundFetch.statusSoapData = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = BackgroundFetch.statusSoapData
                val json = raw.substring(raw.indexOf("{"), BackgroundFetch.statusSoapData.lastIndexOf("}") + 1)
                task.responseJson = JSONObject(json)
                Log.d("jsonObject  group2", "" + (task.responseJson as JSONObject))
                val mrResp = (task.responseJson as JSONObject).getJSONObject("MRRESP")
                task.mrResponse = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                // Non-zero codes never read STMSG as data, so an array under an error code adds no
                // rows.
                if (stCode != "0") {
                    okhttp3.internal.platform.d.f_2 = (task.mrResponse as JSONObject).getString("STMSG")
                } else {
                    val stMsg = (task.mrResponse as JSONObject).get("STMSG")
                    task.stMessage = stMsg
                    val isArray = stMsg is JSONArray
                    val context = task.context as Context
                    // task.context must be a Context here, even for replies with no rows, because
                    // it is cast before the branch.
                    if (isArray) {
                        val jsonArray = (task.mrResponse as JSONObject).getJSONArray("STMSG")
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            BackgroundFetch.transactionDate = entry.getString(BackgroundFetch.statusTrnDateTag)
                            BackgroundFetch.transactionId = entry.getString(BackgroundFetch.statusTrnNoTag)
                            BackgroundFetch.mobileNo = entry.getString(BackgroundFetch.statusCustomerMobileTag)
                            BackgroundFetch.status = entry.getString(BackgroundFetch.statusStatusTextTag)
                            BackgroundFetch.amount = entry.getString(BackgroundFetch.statusAmountTag)
                            entry.getString(BackgroundFetch.statusOperatorIdTag)
                            BackgroundFetch.serviceTypeCode = entry.getString(BackgroundFetch.statusServiceTypeTag)
                            entry.getString(BackgroundFetch.statusServiceIdTag)
                            BackgroundFetch.operatorCode = entry.getString("OPRI")
                            // Example: service type "2" with OPRI "14" gives "d14". An empty OPRI,
                            // or a type such as "4", gives "imagenotavailable".
                            if (BackgroundFetch.operatorCode.length >= 1) {
                                // image prefix by service type: 1 prepaid, 2 dth, 3 postpaid
                                BackgroundFetch.imageName = when (BackgroundFetch.serviceTypeCode) {
                                    "1" -> "pr" + BackgroundFetch.operatorCode
                                    "2" -> "d" + BackgroundFetch.operatorCode
                                    "3" -> "po" + BackgroundFetch.operatorCode
                                    else -> "imagenotavailable"
                                }
                            } else {
                                BackgroundFetch.imageName = "imagenotavailable"
                            }
                            // The lookup result is not used. getIdentifier returns 0 for a name
                            // with no drawable, so a missing image raises nothing here.
                            context.getResources().getIdentifier(
                                BackgroundFetch.imageName,
                                "drawable",
                                context.getPackageName()
                            )
                            // The item is first built from the statics set above, then the
                            // remaining fields come from the row directly.
                            val item = TrnReportBean()
                            task.item = item
                            item.trnDate = BackgroundFetch.transactionDate
                            item.trnNo = BackgroundFetch.transactionId
                            item.mobileNo = BackgroundFetch.mobileNo
                            item.status = BackgroundFetch.status
                            item.amount = BackgroundFetch.amount
                            (task.item as TrnReportBean).operatorCode = entry.getString("OPRI")
                            (task.item as TrnReportBean).operatorId = entry.getString("OPRID")
                            (task.item as TrnReportBean).serviceType = entry.getString("SERVICETYPE")
                            (task.item as TrnReportBean).serviceId = entry.getString("SERVICEID")
                            (task.item as TrnReportBean).serviceName = entry.getString("SERVICENAME")
                            (task.item as TrnReportBean).discPercent = entry.getString("RTDP")
                            (task.item as TrnReportBean).discAmount = entry.getString("RTDR")
                            // Adding to the static list means the callback sees rows from all
                            // earlier replies as well as this one.
                            BackgroundFetch.statusList.add(task.item as TrnReportBean)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = (task.mrResponse as JSONObject).getJSONObject("STMSG")
                        BackgroundFetch.transactionDate = entry.getString(BackgroundFetch.statusTrnDateTag)
                        BackgroundFetch.transactionId = entry.getString(BackgroundFetch.statusTrnNoTag)
                        BackgroundFetch.mobileNo = entry.getString(BackgroundFetch.statusCustomerMobileTag)
                        BackgroundFetch.status = entry.getString(BackgroundFetch.statusStatusTextTag)
                        BackgroundFetch.amount = entry.getString(BackgroundFetch.statusAmountTag)
                        entry.getString(BackgroundFetch.statusOperatorIdTag)
                        BackgroundFetch.serviceTypeCode = entry.getString(BackgroundFetch.statusServiceTypeTag)
                        entry.getString(BackgroundFetch.statusServiceIdTag)
                        BackgroundFetch.operatorCode = entry.getString("OPRI")
                        if (BackgroundFetch.operatorCode.length >= 1) {
                            BackgroundFetch.imageName = when (BackgroundFetch.serviceTypeCode) {
                                "1" -> "pr" + BackgroundFetch.operatorCode
                                "2" -> "d" + BackgroundFetch.operatorCode
                                "3" -> "po" + BackgroundFetch.operatorCode
                                else -> "imagenotavailable"
                            }
                        } else {
                            BackgroundFetch.imageName = "imagenotavailable"
                        }
                        context.getResources().getIdentifier(
                            BackgroundFetch.imageName,
                            "drawable",
                            context.getPackageName()
                        )
                        val item = TrnReportBean()
                        task.item = item
                        item.trnDate = BackgroundFetch.transactionDate
                        item.trnNo = BackgroundFetch.transactionId
                        item.mobileNo = BackgroundFetch.mobileNo
                        item.status = BackgroundFetch.status
                        item.amount = BackgroundFetch.amount
                        (task.item as TrnReportBean).operatorId = entry.getString("OPRID")
                        (task.item as TrnReportBean).operatorCode = entry.getString("OPRI")
                        (task.item as TrnReportBean).serviceType = entry.getString("SERVICETYPE")
                        (task.item as TrnReportBean).serviceName = entry.getString("SERVICENAME")
                        (task.item as TrnReportBean).serviceId = entry.getString("SERVICEID")
                        (task.item as TrnReportBean).discPercent = entry.getString("RTDP")
                        (task.item as TrnReportBean).discAmount = entry.getString("RTDR")
                        BackgroundFetch.statusList.add(task.item as TrnReportBean)
                    }
                }
                // Progress is dismissed on success and on an error code before the callback runs.
                BasePage.dismissProgress()
                (task.handler as SimpleCallback).run()
                return
            } catch (e: JSONException) {
                // A JSON error shows the 741 dialog without dismissing progress or running the
                // callback.
                com.google.firebase.b.d(e, e)
                val context = task.context as Context
                val builder = StringBuilder("741  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.dismissProgress()
                val context = task.context as Context
                val builder = StringBuilder("741  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    // Mode 8 reply. TEXT values from STMSG are appended to the static list v.k_2. A
    // NewsTickerAdapter over that list is then set on the NotificationList screen held by
    // otpTask.d_3's target. The error dialogs instead use the screen held in otpTask.b_3, so both
    // must be NotificationList.
    private fun handleOtpResponse(response: Any?) {
        val str = response as String?
        val otpTask = target as v
        android.support.v4.media.session.a.a("611", str, "OTP_Req")
        // The raw reply is stored in v.i_3 before the empty check, and parsing reads it back from
        // there.
        v.i_3 = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = v.i_3
                val json = raw.substring(raw.indexOf("{"), v.i_3.lastIndexOf("}") + 1)
                val root = JSONObject(json)
                Log.d("jsonObject asynctask2", "" + root)
                val mrResp = root.getJSONObject("MRRESP")
                // The code is kept in v.j_2 and mirrored into d.o_2, and the object branch checks
                // v.j_2.
                v.j_2 = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = v.j_2
                val stMsg = mrResp.get("STMSG")
                otpTask.e_2 = stMsg
                // Array rows are taken whatever the code. A single object is taken only on "0",
                // otherwise its STMSG text becomes the error message.
                if (stMsg is JSONArray) {
                    val jsonArray = mrResp.getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        // SMSID must exist in each row even though only TEXT is kept.
                        entry.getString("SMSID")
                        val text = entry.getString("TEXT")
                        v.k_2.add(text)
                    }
                } else if (stMsg is JSONObject) {
                    if (v.j_2.equals("0")) {
                        val entry = mrResp.getJSONObject("STMSG")
                        entry.getString("SMSID")
                        val text = entry.getString("TEXT")
                        v.k_2.add(text)
                    } else {
                        okhttp3.internal.platform.d.f_2 = mrResp.getString("STMSG")
                    }
                }
                // The ticker adapter is rebuilt from this request's list (v.p starts it empty) on every parsed
                // response, including those with error codes.
                val callback = otpTask.d_3 as ResponseDispatcher2
                // The adapter wraps the static list, so it shows every text collected so far, not
                // only this reply's.
                val messages = v.k_2
                val layout = com.pelrelor.merchant.LayoutRes.newsticker_list_item
                // The screen is reached through the dispatcher's own target field.
                val notificationList = callback.target as NotificationList
                val adapter = NewsTickerAdapter(notificationList, layout, messages)
                // Setting a new adapter replaces whatever reportList showed before.
                notificationList.reportList.setAdapter(adapter)
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                // On a JSON error progress is not dismissed. Only the generic catch below does
                // that.
                val notificationList = otpTask.b_3 as NotificationList
                val builder = StringBuilder("611  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((otpTask.b_3 as NotificationList).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, notificationList, message)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.dismissProgress()
                val notificationList = otpTask.b_3 as NotificationList
                val builder = StringBuilder("611  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((otpTask.b_3 as NotificationList).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, notificationList, message)
                return
            }
        }
    }

    // Mode 10 reply. Rows become ComplaintItem objects appended to the static
    // RequestTask.complaintList. Array rows are taken whatever the code, a single object only for
    // "0". Every failure, JSON or not, goes through one catch that dismisses progress and shows
    // error 921.
    private fun handleComplaintStatusResponse(response: Any?) {
        val str = response as String?
        val task = target as RequestTask
        android.support.v4.media.session.a.a("921", str, "CmpStatus_Req")
        // The raw reply is kept in the static complaintRequestXml before the empty check.
        RequestTask.complaintRequestXml = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = RequestTask.complaintRequestXml
                task.payload = JSONObject(raw.substring(raw.indexOf("{"), RequestTask.complaintRequestXml.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (task.payload as JSONObject))
                val mrResp = (task.payload as JSONObject).getJSONObject("MRRESP")
                task.mrResponse = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                val stMsg = (task.mrResponse as JSONObject).get("STMSG")
                task.stMessage = stMsg
                // An STMSG that is neither array nor object falls to the last branch and becomes
                // the error message.
                if (stMsg is JSONArray) {
                    val jsonArray = (task.mrResponse as JSONObject).getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        RequestTask.complaintId = entry.getString(RequestTask.keyComplaintId)
                        RequestTask.complaintDate = entry.getString(RequestTask.keyComplaintDate)
                        RequestTask.complaintType = entry.getString(RequestTask.keyComplaintType)
                        RequestTask.complaintStatusText = entry.getString(RequestTask.complaintStatus)
                        RequestTask.complaintDescriptionText = entry.getString(RequestTask.complaintDescription)
                        // REPLY is read by a literal key, and a row without it fails the whole
                        // reply.
                        val reply = entry.getString("REPLY")
                        val item = ComplaintItem()
                        item.complaintId = RequestTask.complaintId
                        item.complaintDate = RequestTask.complaintDate
                        item.complaintType = RequestTask.complaintType
                        item.status = RequestTask.complaintStatusText
                        item.description = RequestTask.complaintDescriptionText
                        item.reply = reply
                        // Appending to the static list keeps complaints from earlier replies.
                        RequestTask.complaintList.add(item)
                    }
                } else if (stMsg is JSONObject) {
                    if (stCode == "0") {
                        val entry = (task.mrResponse as JSONObject).getJSONObject("STMSG")
                        RequestTask.complaintId = entry.getString(RequestTask.keyComplaintId)
                        RequestTask.complaintDate = entry.getString(RequestTask.keyComplaintDate)
                        RequestTask.complaintType = entry.getString(RequestTask.keyComplaintType)
                        RequestTask.complaintStatusText = entry.getString(RequestTask.complaintStatus)
                        RequestTask.complaintDescriptionText = entry.getString(RequestTask.complaintDescription)
                        val reply = entry.getString("REPLY")
                        val item = ComplaintItem()
                        item.complaintId = RequestTask.complaintId
                        item.complaintDate = RequestTask.complaintDate
                        item.complaintType = RequestTask.complaintType
                        item.status = RequestTask.complaintStatusText
                        item.description = RequestTask.complaintDescriptionText
                        item.reply = reply
                        RequestTask.complaintList.add(item)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = (task.mrResponse as JSONObject).getString("STMSG")
                }
                // Progress is dismissed before the callback, which is cast to
                // com.nornenix.ResponseDispatcher itself rather than to a callback interface.
                BasePage.dismissProgress()
                (task.helper as com.nornenix.ResponseDispatcher).run()
                return
            } catch (e: Exception) {
                // Any exception, including a failed cast of the callback, ends here with progress
                // dismissed and the 921 dialog.
                e.printStackTrace()
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.dismissProgress()
                val context = task.context as Context
                val builder = StringBuilder("921  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    // Mode 11 reply. The ListChangeCallback gets task.groups after a reply parses, whatever the
    // code. The progress indicator is not touched on that path. task.groups must already be a
    // list: it is appended to and not reset here.
    private fun handleGroupListResponse(response: Any?) {
        val str = response as String?
        val task = target as TopupListHelper
        // Instead of the shared logging call the other handlers make, this one cancels every
        // queued request tagged GroupList_Req on the app's Volley queue.
        AppController.getInstance().getRequestQueue().cancelAll("GroupList_Req")
        // The raw reply is stored in the static TopupListHelper.fromDateKey, and parsing reads it
        // back from there.
        TopupListHelper.fromDateKey = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = TopupListHelper.fromDateKey
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), TopupListHelper.fromDateKey.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.groupResponseJson = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.groupResponseJson.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                task.requestHolder = task.groupResponseJson.get("STMSG")
                // Stored groups are cleared and rewritten only for STCODE "0". The callback
                // receives task.groups either way.
                if (stCode == "0") {
                    (task.pendingResult as DatabaseHelper).clearTable("GroupListInfo")
                    val stMsg = task.requestHolder
                    if (stMsg is JSONArray) {
                        val jsonArray = task.groupResponseJson.getJSONArray("STMSG")
                        // Each row becomes a GroupPatternItem with its id and name.
                        // TopupListHelper.groupId ends up holding the last row's id.
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            TopupListHelper.groupId = entry.getString(TopupListHelper.groupIdKey)
                            val groupName = entry.getString(TopupListHelper.groupNameKey)
                            val item = GroupPatternItem()
                            item.groupName = groupName
                            item.groupId = TopupListHelper.groupId
                            // Items from earlier replies stay in task.groups, and the whole list
                            // is passed to insertGroupList after the freshly cleared table.
                            task.groups.add(item)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = task.groupResponseJson.getJSONObject("STMSG")
                        TopupListHelper.groupId = entry.getString(TopupListHelper.groupIdKey)
                        val groupName = entry.getString(TopupListHelper.groupNameKey)
                        val item = GroupPatternItem()
                        item.groupName = groupName
                        item.groupId = TopupListHelper.groupId
                        task.groups.add(item)
                    }
                    (task.pendingResult as DatabaseHelper).insertGroupList(okhttp3.internal.platform.d.e_2, task.groups)
                }
                (task.listener as ListChangeCallback).run(task.groups)
                // The callback's return ends the method, so nothing below runs after a parsed
                // reply.
                return
            } catch (e: JSONException) {
                // A JSON error is only printed and logged: no dialog appears, progress is not
                // dismissed and the callback does not run.
                e.printStackTrace()
                Crashlytics.logException(e)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.dismissProgress()
                // The generic failure path needs task.context to be a Registration and reports
                // code 201.
                val registration = task.context as Registration
                val builder = StringBuilder("201  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Registration).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, registration, message)
                return
            }
        }
    }

    // Mode 12 reply. Ledger rows become ContactBean entries in the static
    // MemberLedgerTask.ledgerList, which is appended to and not reset here. Array rows are taken
    // whatever the code, a single object only for "0". The ActionCallback runs once progress is
    // dismissed.
    private fun handleLedgerResponse(response: Any?) {
        val str = response as String?
        val task = target as MemberLedgerTask
        android.support.v4.media.session.a.a("231", str, "ledger_Req")
        // The raw reply is kept in the static ledgerResponseXml before the empty check.
        MemberLedgerTask.ledgerResponseXml = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = MemberLedgerTask.ledgerResponseXml
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), MemberLedgerTask.ledgerResponseXml.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.requestJson = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.requestJson.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                val stMsg = task.requestJson.get("STMSG")
                task.tag = stMsg
                // Every row must carry all five tag keys, or getString throws and the whole reply
                // goes to the 231 report.
                if (stMsg is JSONArray) {
                    val jsonArray = task.requestJson.getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        MemberLedgerTask.ledgerDate = entry.getString(MemberLedgerTask.trnDateTag)
                        MemberLedgerTask.particulars = entry.getString(MemberLedgerTask.particularsTag)
                        MemberLedgerTask.credit = entry.getString(MemberLedgerTask.cramtTag)
                        MemberLedgerTask.debit = entry.getString(MemberLedgerTask.dramtTag)
                        val balance = entry.getString(MemberLedgerTask.balanceTag)
                        val item = ContactBean()
                        item.trnDate = MemberLedgerTask.ledgerDate
                        item.particulars = MemberLedgerTask.particulars
                        item.credit = MemberLedgerTask.credit
                        item.debit = MemberLedgerTask.debit
                        item.balance = balance
                        // The credit, debit and balance strings are stored as the server sent
                        // them, with no numeric parsing.
                        MemberLedgerTask.ledgerList.add(item)
                    }
                } else if (stMsg is JSONObject) {
                    // A single object under a non-zero code is neither parsed nor recorded as an
                    // error.
                    if (stCode == "0") {
                        val entry = task.requestJson.getJSONObject("STMSG")
                        MemberLedgerTask.ledgerDate = entry.getString(MemberLedgerTask.trnDateTag)
                        MemberLedgerTask.particulars = entry.getString(MemberLedgerTask.particularsTag)
                        MemberLedgerTask.credit = entry.getString(MemberLedgerTask.cramtTag)
                        MemberLedgerTask.debit = entry.getString(MemberLedgerTask.dramtTag)
                        val balance = entry.getString(MemberLedgerTask.balanceTag)
                        val item = ContactBean()
                        item.trnDate = MemberLedgerTask.ledgerDate
                        item.particulars = MemberLedgerTask.particulars
                        item.credit = MemberLedgerTask.credit
                        item.debit = MemberLedgerTask.debit
                        item.balance = balance
                        MemberLedgerTask.ledgerList.add(item)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = task.requestJson.getString("STMSG")
                }
                // The callback gets no arguments. It reads the static ledgerList itself.
                BasePage.dismissProgress()
                (task.listener as ActionCallback).run()
                return
            } catch (e: JSONException) {
                // A JSON error shows error 231 on the BaseActivity but leaves progress showing and
                // skips the callback.
                com.google.firebase.b.d(e, e)
                val activity = task.context as BaseActivity
                val builder = StringBuilder("231  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as BaseActivity).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, activity, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.dismissProgress()
                val activity = task.context as BaseActivity
                val builder = StringBuilder("231  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as BaseActivity).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, activity, message)
                return
            }
        }
    }

    // Mode 13 reply. Only STCODE "0" parses data. The total outstanding goes into
    // MemberLedgerTask.mobileNoValue and rows go into the static memberLedgerList, which is
    // appended to and not reset here. A non-zero code only stores the STMSG text. The
    // ListLoadCallback then gets the list in both cases.
    private fun handleOutstandingResponse(response: Any?) {
        val str = response as String?
        val task = target as MemberLedgerTask
        android.support.v4.media.session.a.a("331", str, "MO_Req")
        MemberLedgerTask.outstandingResponseXml = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = MemberLedgerTask.outstandingResponseXml
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), MemberLedgerTask.outstandingResponseXml.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.requestJson = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.requestJson.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                // Unlike the other handlers, this one compares the code ignoring case. For a digit
                // code such as "0" that gives the same result as an exact match.
                if (stCode.equals("0", ignoreCase = true)) {
                    // TOTALOS is required on success: without it the reply goes to the 331 report
                    // before any row is read.
                    MemberLedgerTask.mobileNoValue = task.requestJson.getString("TOTALOS")
                    val stMsg = task.requestJson.get("STMSG")
                    task.tag = stMsg
                    if (stMsg is JSONArray) {
                        val jsonArray = task.requestJson.getJSONArray("STMSG")
                        // Each row needs the member code key plus BAL and the six other tags, and
                        // getString throws on any missing one.
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            entry.getString(MemberLedgerTask.memberCodeTag)
                            MemberLedgerTask.memberId = entry.getString(MemberLedgerTask.memberIdTag)
                            MemberLedgerTask.refill = entry.getString(MemberLedgerTask.refillTag)
                            MemberLedgerTask.firmName = entry.getString(MemberLedgerTask.firmNameTag)
                            MemberLedgerTask.received = entry.getString(MemberLedgerTask.receivedTag)
                            MemberLedgerTask.debit = entry.getString(MemberLedgerTask.debitTag)
                            MemberLedgerTask.outstanding = entry.getString(MemberLedgerTask.outstandingTag)
                            val balance = entry.getString("BAL")
                            val item = OutstandingBean()
                            item.mcode = MemberLedgerTask.memberId
                            item.refill = MemberLedgerTask.refill
                            item.firm = MemberLedgerTask.firmName
                            item.received = MemberLedgerTask.received
                            item.debit = MemberLedgerTask.debit
                            item.outstanding = MemberLedgerTask.outstanding
                            item.balance = balance
                            // The static list keeps rows from earlier replies, so repeated
                            // requests add duplicates of the same members.
                            MemberLedgerTask.memberLedgerList.add(item)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = task.requestJson.getJSONObject("STMSG")
                        entry.getString(MemberLedgerTask.memberCodeTag)
                        MemberLedgerTask.memberId = entry.getString(MemberLedgerTask.memberIdTag)
                        MemberLedgerTask.refill = entry.getString(MemberLedgerTask.refillTag)
                        MemberLedgerTask.firmName = entry.getString(MemberLedgerTask.firmNameTag)
                        MemberLedgerTask.received = entry.getString(MemberLedgerTask.receivedTag)
                        MemberLedgerTask.debit = entry.getString(MemberLedgerTask.debitTag)
                        MemberLedgerTask.outstanding = entry.getString(MemberLedgerTask.outstandingTag)
                        val balance = entry.getString("BAL")
                        val item = OutstandingBean()
                        item.mcode = MemberLedgerTask.memberId
                        item.refill = MemberLedgerTask.refill
                        item.firm = MemberLedgerTask.firmName
                        item.received = MemberLedgerTask.received
                        item.debit = MemberLedgerTask.debit
                        item.outstanding = MemberLedgerTask.outstanding
                        item.balance = balance
                        MemberLedgerTask.memberLedgerList.add(item)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = task.requestJson.getString("STMSG")
                }
                // The list goes to the callback even on an error code, holding whatever earlier
                // replies left in it.
                BasePage.dismissProgress()
                (task.listener as ListLoadCallback).run(MemberLedgerTask.memberLedgerList)
                return
            } catch (e: JSONException) {
                // A JSON error leaves progress showing and skips the callback, and shows error
                // 331.
                com.google.firebase.b.d(e, e)
                val context = task.context
                val builder = StringBuilder("331  ")
                val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.dismissProgress()
                val context = task.context
                val builder = StringBuilder("331  ")
                val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    // Mode 14 reply. Pending OperatorList_Req requests are cancelled first. On STCODE "0" the
    // OperatorList table is cleared. Each row is appended to task.payload, which must already be
    // an ArrayList<OperatorBean>, and the whole list is then inserted. No callback runs: results
    // reach callers through task.payload and the table.
    private fun handleOperatorListResponse(response: Any?) {
        val str = response as String?
        val task = target as RequestTask
        // Cancelling by tag stops other queued operator-list requests from delivering after this
        // one.
        AppController.getInstance().getRequestQueue().cancelAll("OperatorList_Req")
        RequestTask.serviceListXml = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = RequestTask.serviceListXml
                val root = JSONObject(raw.substring(raw.indexOf("{"), RequestTask.serviceListXml.lastIndexOf("}") + 1))
                val mrResp = root.getJSONObject("MRRESP")
                task.mrResponse = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                task.stMessage = (task.mrResponse as JSONObject).get("STMSG")
                // On success the table is cleared before the rows are parsed, so a parse failure
                // part-way leaves it cleared.
                if (stCode == "0") {
                    (task.helper as DatabaseHelper).clearTable("OperatorList")
                    val stMsg = task.stMessage
                    // STMSG was kept in task.stMessage before the code check, and its type decides
                    // between the array and single-object paths.
                    if (stMsg is JSONArray) {
                        val jsonArray = (task.mrResponse as JSONObject).getJSONArray("STMSG")
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            RequestTask.operatorName = entry.getString(RequestTask.keyServiceType)
                            RequestTask.operatorId = entry.getString(RequestTask.keyOperatorId)
                            RequestTask.serviceName = entry.getString(RequestTask.keyServiceName)
                            RequestTask.serviceId = entry.getString(RequestTask.keyServiceId)
                            RequestTask.operatorCode = entry.getString(RequestTask.keySmsCode)
                            RequestTask.serviceMode = entry.getString("SERVICEMODE")
                            RequestTask.link = entry.getString("LINK")
                            // UB must be an int or a numeric string. Anything else throws
                            // JSONException, which sends the reply to the 501 report before
                            // insertOperators runs.
                            val ub = entry.getInt("UB")
                            val item = OperatorBean()
                            item.serviceType = RequestTask.operatorName
                            item.operatorId = RequestTask.operatorId
                            item.serviceName = RequestTask.serviceName
                            item.serviceId = RequestTask.serviceId
                            item.smsCode = RequestTask.operatorCode
                            item.serviceMode = RequestTask.serviceMode
                            item.plansLink = RequestTask.link
                            // SERVICEMODE and LINK are read by literal keys, while the other
                            // fields use the RequestTask key constants.
                            item.ubServices = ub
                            (task.payload as ArrayList<OperatorBean>).add(item)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = (task.mrResponse as JSONObject).getJSONObject("STMSG")
                        RequestTask.operatorName = entry.getString(RequestTask.keyServiceType)
                        RequestTask.operatorId = entry.getString(RequestTask.keyOperatorId)
                        RequestTask.serviceName = entry.getString(RequestTask.keyServiceName)
                        RequestTask.serviceId = entry.getString(RequestTask.keyServiceId)
                        RequestTask.operatorCode = entry.getString(RequestTask.keySmsCode)
                        RequestTask.serviceMode = entry.getString("SERVICEMODE")
                        RequestTask.link = entry.getString("LINK")
                        val ub = entry.getInt("UB")
                        val item = OperatorBean()
                        item.serviceType = RequestTask.operatorName
                        item.operatorId = RequestTask.operatorId
                        item.serviceName = RequestTask.serviceName
                        item.serviceId = RequestTask.serviceId
                        item.smsCode = RequestTask.operatorCode
                        item.serviceMode = RequestTask.serviceMode
                        item.plansLink = RequestTask.link
                        item.ubServices = ub
                        (task.payload as ArrayList<OperatorBean>).add(item)
                    }
                    (task.helper as DatabaseHelper).insertOperators(task.payload as ArrayList<OperatorBean>)
                } else {
                    okhttp3.internal.platform.d.f_2 = (task.mrResponse as JSONObject).getString("STMSG")
                }
                // This role has no callback. Results reach callers only through task.payload and the
                // database.
                BasePage.dismissProgress()
                // Progress is dismissed for both success and error codes before this return.
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                // Both failure paths need task.context to be a HomePage and report code 501.
                val homePage = task.context as HomePage
                val builder = StringBuilder("501  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as HomePage).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, homePage, message)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.dismissProgress()
                val homePage = task.context as HomePage
                val builder = StringBuilder("501  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as HomePage).getResources(), CommonR.string.error_occured, builder)
                BasePage.showToastDialog(CommonR.drawable.error, homePage, message)
                return
            }
        }
    }

    // copy of the data keeping only analytics keys and the sender
    fun analyticsBundle(): Bundle {
        // Mode 25 only. Keys are tested against the held bundle and removed from the copy, so the
        // held data keeps every key.
        val data = target as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            // Example: keys google.c.a.e, from and gcm.n.title give a bundle with just
            // google.c.a.e and from.
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    // Each call checks and, if needed, creates the directory lottie_network_cache under the cache
    // directory of lottie.b. getCachedFile calls it once per format, and writeTempCacheFile once
    // per write.
    fun cacheDir(): File {
        val lottie = target as com.airbnb.lottie.d
        val file = File(lottie.b.getCacheDir(), "lottie_network_cache")
        // A plain file with the directory's name would block mkdirs, so it is deleted first.
        if (file.isFile()) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    // Mode 21 only. The runnable, which may be null, is passed on to ExecutorDelivery together
    // with the request and response, to run after delivery.
    fun postResponse(request: com.android.volley.Request<*>, response: Response<*>, runnable: Runnable) {
        (target as ExecutorDelivery).postResponse(request, response, runnable)
    }

    // retries until the state flow accepts the newer state
    fun updateState(newState: androidx.datastore.core.State<*>) {
        // This is a compare-and-set loop. It reads the value, works out the next one, and retries
        // if another writer changed the flow in between. MutableStateFlow compares by equals, and
        // setting an equal value emits nothing to collectors.
        var flow: MutableStateFlow<Any?>
        var value: Any?
        var next: Any?
        do {
            // target is cast again on each pass, and the flow must hold a datastore State, or the
            // cast below throws.
            flow = target as MutableStateFlow<Any?>
            value = flow.value
            val current = value as androidx.datastore.core.State<*>
            next = current
            // A current state of type ReadException, or UnInitialized, is always replaced by
            // newState. A Data is replaced too (with versions, only by a higher one), and a Final
            // keeps the current value. Any other type aborts the update.
            if (if (next is ReadException<*>) false else next != UnInitialized) {
                if (next !is Data<*>) {
                    if (next !is Final<*>) {
                        // Throwing inside the loop leaves the flow unchanged, and the exception
                        // reaches the caller.
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // The served datastore 1.0 keeps no version on its states: as its own store does
                    // after a write, a Data is replaced by the state given.
                    next = newState
                    // val version = current.a
                    // Example: with current version 3, new version 5 replaces it. New version 3 or
                    // 2 leaves the current value in place, and the loop then stores that same
                    // value back.
                    // if (newState.a > version) {
                        // next = newState
                    // }
                }
            } else {
                next = newState
            }
        } while (!flow.compareAndSet(value, next))
    }

    // The stream is copied to a temp-named file in the cache directory. Both the output and the
    // input stream are closed even when copying fails, and any IOException goes to the caller. The
    // returned file keeps its temp name.
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        // true picks the format's temp extension, so getCachedFile, which asks for final names,
        // does not find this file.
        val fileName = cacheFileName(url, extension, true)
        val file = File(cacheDir(), fileName)
        // The outer finally closes the input stream even when FileOutputStream cannot open the
        // file.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                // Example: 2500 bytes come in as reads of 1024, 1024 and 452, each written with
                // its exact count, and then -1 ends the loop.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                // The flush comes before close so buffered bytes reach the file before the stream
                // is released.
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            // The caller's stream is always closed here, so it cannot be read again after this
            // call.
            stream.close()
        }
        return file
    }

    // Mode 22. All listed keys are removed through one editor, and keys that are absent are
    // skipped without error.
    override fun a(ss: Array<String>) {
        val editor: SharedPreferences.Editor = (target as SharedPreferences).edit()
        for (key in ss) {
            editor.remove(key)
        }
        // commit writes before returning and reports success as a Boolean that is ignored here.
        // putString instead uses apply, which writes in the background.
        editor.commit()
    }

    // Result codes 1 to 8, 10 and 11 are mapped to names for the log. Code 9 and unknown codes log
    // an empty message.
    override fun onResultReceived(resultCode: Int, serializable: Any?) {
        val str: String =
            when (resultCode) {
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            8 -> "RESULT_PARSE_EXCEPTION"
            7 -> "RESULT_IO_EXCEPTION"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            4 -> "RESULT_NOT_WRITABLE"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            2 -> "RESULT_ALREADY_INSTALLED"
            1 -> "RESULT_INSTALL_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with the data as the throwable, so data must be a
        // Throwable or null for them. Other codes log at debug level.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            // A non-Throwable data value makes this cast throw, and the receiver's result code is
            // then not set.
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    // Mode 22. Only TXN_ID is removed, with a synchronous commit.
    override fun c() {
        val edit = (target as SharedPreferences).edit()
        edit.remove("TXN_ID")
        edit.commit()
    }

    // Mode 22 reads the encrypted preferences and returns null when the key is missing. Every
    // other mode treats target as the notification Bundle and also accepts the long
    // gcm.notification. spelling of a gcm.n. key.
    override fun d(key: String): String? {
        when (mode) {
            22 -> return (target as SharedPreferences).getString(key, null)
            else -> {
                // In this branch target must be a Bundle, so calling d() on another role's
                // instance throws ClassCastException.
                val bundle: BaseBundle = target as Bundle
                var str: String = key
                // The fallback applies only when the short key is missing. Example: gcm.n.title is
                // absent but gcm.notification.title exists, so the long key is read. When neither
                // exists, the short key is kept and null comes back.
                if (!bundle.containsKey(str) &&
                    str.startsWith("gcm.n.")
                ) {
                    val replace: String =
                        if (!str.startsWith("gcm.n.")) {
                            str
                        } else {
                            str.replace(
                                "gcm.n.",
                                "gcm.notification."
                            )
                        }
                    if (bundle.containsKey(replace)) {
                        str = replace
                    }
                }
                // Bundle.getString returns null for a missing key or for a value that is not a
                // String.
                return bundle.getString(str)
            }
        }
    }

    // Every diagnostic logs the same fixed message, whatever the code and data.
    override fun onDiagnosticReceived(code: Int, data: Any?) { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    // Mode 28 handles a report query reply on an NPAdharPayReport screen. Every other mode treats
    // target as NPAdharpay and closes it with or without a result.
    override fun onJsonResponse(jsonObject: JSONObject) {
        val obj = target
        when (mode) {
            28 -> {
                val report = obj as NPAdharPayReport
                // Parse failures in this first block only print a stack trace and return, so the
                // user sees nothing.
                val isArray = try {
                    // getInt also accepts a numeric string, and any non-zero code shows the STMSG
                    // text in an alert on the report screen.
                    if (jsonObject.getInt("STCODE") != 0) {
                        val string = jsonObject.getString("STMSG")
                        MainActivity.showAlertDialog(
                            com.nornenix.DrawableIds.nperror,
                            report,
                            string
                        )
                        return
                    }
                    // The type test decides below between reading an array and reading a single
                    // object.
                    jsonObject.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Rows are appended to the screen's operatorList, which is not cleared here.
                val list = report.operatorList
                try {
                    if (isArray) {
                        val jsonArray = jsonObject.getJSONArray("STMSG")
                        val length = jsonArray.length()
                        for (index in 0 until length) {
                            list.add(buildReportItem(jsonArray.getJSONObject(index)))
                        }
                    } else {
                        list.add(buildReportItem(jsonObject.getJSONObject("STMSG")))
                    }
                    // The next screen opens only when the list has at least one row. With zero
                    // rows the report screen stays open and shows nothing new.
                    if (list.size > 0) {
                        // The rows are handed over through the static kotlin.jvm.a.v, not through
                        // the intent, which carries only page_type.
                        kotlin.jvm.a.v = list
                        val intent = Intent(report, NPAadharpayrptlist::class.java)
                        intent.putExtra("page_type", "aeps")
                        report.startActivity(intent)
                        report.overridePendingTransition(
                            NovityR.anim.pull_in_right,
                            NovityR.anim.push_out_left
                        )
                        // finish() runs after the new screen starts, so pressing back from the
                        // list skips the report form.
                        report.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Any mode other than 28 lands here, so target must be an NPAdharpay.
                val adharpay = obj as NPAdharpay
                // When kotlin.jvm.a.j_2 equals "6", the screen closes with no result set.
                if (kotlin.jvm.a.j_2.equals("6")) {
                    adharpay.finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("msg", adharpay.firstValue)
                    intent.putExtra("Sertype", kotlin.jvm.a.j_2)
                    // -1 is Activity.RESULT_OK, sent with msg from firstValue and the service type
                    // so the caller can read them.
                    adharpay.setResult(-1, intent)
                    adharpay.finish()
                }
            }
        }
    }

    // All twelve keys are required. A missing one throws JSONException, and the mode 28 catch then
    // keeps the rows already added but opens no list screen.
    private fun buildReportItem(entry: JSONObject): AadharPayReportItem {
        val item = AadharPayReportItem()
        item.transactionId = entry.getString("TRNID")
        item.transactionDate = entry.getString("TRNDATE")
        item.transactionType = entry.getString("TRNTYP")
        item.aadhaarNo = entry.getString("UIDVID")
        item.customerMobile = entry.getString("CMOBNO")
        item.bankName = entry.getString("BKNM")
        item.amount = entry.getString("AMT")
        item.bankRefNo = entry.getString("BRNO")
        item.statusDescription = entry.getString("STATUS")
        item.firmName = entry.getString("FRNM")
        item.charge = entry.getString("CCF")
        item.availableBalance = entry.getString("ABL")
        return item
    }

    // Mode 23. This does what g() does but checks for null: nothing happens when target or the
    // built dialog is null.
    fun dismiss() {
        val builder = target as com.github.javiersantos.bottomdialogs.a?
        if (builder != null) {
            val dialog = builder.c
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    // Mode 24 returns a package name, mode 26 always throws, and every other mode builds a
    // SettingsCache over the DataStore from a provider.
    override fun get(): Any? {
        when (mode) {
            24 -> {
                // The Context comes from b_3 of the jmjou.e target.
                val packageName = ((target as jmjou.e).b_3 as Context).getPackageName()
                // A provider must not return null, so a null package name fails here with the
                // message the factory contract uses.
                packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
            26 -> {
                // Library code (the sessions component's DataStore provider) that the app never constructs; it names
                // classes the served firebase-sessions and datastore don't have.
                // val context = (target as com.google.firebase.sessions.dagger.internal.c).a as Context
                // return androidx.datastore.preferences.core.f.a(
                    // e(com.google.firebase.sessions.q.f),
                    // com.google.firebase.sessions.r(context, 0)
                // )
                throw UnsupportedOperationException("firebase-sessions dagger provider: not in the served firebase-sessions")
            }
            else -> {
                // The provider is queried on each get(), so each call builds a new SettingsCache
                // over the store it yields.
                val store = (target as javax.inject.Provider<*>).get() as DataStore<androidx.datastore.preferences.core.Preferences>
                return com.google.firebase.sessions.settings.SettingsCache(store)
            }
        }
    }

    // Example: "1", "true" and "TRUE" give true. "0", "yes" or a missing key give false, since
    // parseBoolean(null) is false.
    fun getBoolean(key: String): Boolean {
        val value = d(key)
        // The "1" test comes first because parseBoolean accepts only the word true, ignoring case.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    // looks for a cached file for the url in every supported format
    fun getCachedFile(url: String): File? {
        // Looks for final names only, checking JSON, then ZIP, then GZIP. When several exist, the
        // earlier format wins.
        val jsonFile = File(cacheDir(), cacheFileName(url, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(cacheDir(), cacheFileName(url, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(cacheDir(), cacheFileName(url, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    // Any caller gets UnInitialized until the first updateState. The cast throws if the flow holds
    // anything that is not a datastore State.
    fun currentState(): androidx.datastore.core.State<*> {
        return (target as MutableStateFlow<Any?>).value as androidx.datastore.core.State<*>
    }

    // An empty or missing value gives null without a log. A value that cannot be parsed logs a
    // warning and also gives null.
    fun getInteger(key: String): Int? {
        val value = d(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                // parseInt accepts a sign: "-3" and "+5" parse, while "3.0" and " 3" throw and are
                // logged.
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int"
                )
                return null
            }
        }
        return null
    }

    // Example: "[1,2]" gives a two-element array. "[1," is logged as malformed and gives null, and
    // an empty value gives null without a log.
    fun getJSONArray(key: String): JSONArray? {
        val value = d(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default"
                )
                return null
            }
        }
        return null
    }

    // Reads gcm.n.light_settings into an array of three ints: the parsed color followed by two int
    // entries. Any problem is logged and gives null, so callers keep their defaults.
    fun getLightSettings(): IntArray? {
        val array = getJSONArray("gcm.n.light_settings")
        if (array == null) {
            return null
        }
        // The array is filled only after every check passes, so a partly filled result is never
        // returned.
        val settings = IntArray(3)
        try {
            // Exactly three entries are required. Two or four entries are rejected as a
            // JSONException.
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // parseColor takes names like "red" and "#RRGGBB" or "#AARRGGBB" strings. Anything
            // else throws IllegalArgumentException, which the second catch logs.
            val parseColor = Color.parseColor(array.optString(0))
            // -16777216 is 0xFF000000, what parseColor returns for "#000000" or "black", and
            // exactly that value is rejected.
            if (parseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = parseColor
            // optInt gives 0 for an entry that is not numeric. Example: ["#FF0000", 500, 1000]
            // gives [-65536, 500, 1000].
            settings[1] = array.optInt(1)
            settings[2] = array.optInt(2)
            return settings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + array + ". " + e.message + ". Skipping setting LightSettings"
            )
        }
        return null
    }

    // Reads the key with _loc_args appended as a JSON array. A missing or malformed array gives
    // null, which getLocalizedString treats as having no format arguments.
    fun getLocalizationArgs(key: String): Array<out Any?>? {
        val array = getJSONArray(key + "_loc_args")
        if (array == null) {
            return null
        }
        val length = array.length()
        val args = arrayOfNulls<String>(length)
        for (index in 0 until length) {
            // optString turns each entry into text. Example: ["a", 3] gives ["a", "3"].
            args[index] = array.optString(index)
        }
        return args
    }

    // target must be a String here, because it is used as VolleyLog's format string with one
    // argument built from the error.
    override fun onErrorResponse(error: com.android.volley.VolleyError?) {
        val args = arrayOf<Any?>(androidx.browser.trusted.a.k("Error: ", error))
        // With no format specifier in target, the argument does not appear in the log line.
        com.android.volley.VolleyLog.e(target as String, *args)
        Crashlytics.logException(error)
    }

    // Dispatches on mode. 7 and 9 are handled inline, 8 and 10 to 18 go to their own handlers, and
    // every other mode runs the balance default.
    override fun onResponse(response: String?) {
        when (mode) {
            // Mode 7 reply. On success the static box type, connection type and language lists are
            // each extended with a Select placeholder and then the BTL, CTL and LGL rows. The
            // lists are not reset here.
            7 -> {
                val str = response as String?
                android.support.v4.media.session.a.a("401", str, "DTHActivation_Req")
                val task = target as ServiceTask
                task.tag = str
                // task.listener must be a Context. It is cast before the empty check, so a wrong
                // type fails even for an empty reply.
                val context = task.listener as Context
                // Unlike the other handlers, this branch falls through to the final return whether
                // or not the try succeeds.
                if (str != null && !str.isEmpty()) {
                    try {
                        val raw = task.tag
                        task.jsonRequest = JSONObject(raw.substring(raw.indexOf("{"), task.tag.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + task.jsonRequest)
                        task.jsonResponse = task.jsonRequest.getJSONObject("MRRESP")
                        val stCode = task.jsonResponse.getString("STCODE")
                        okhttp3.internal.platform.d.o_2 = stCode
                        // Only STCODE "0" builds the lists. Another code stores the STMSG text and
                        // still runs the callback.
                        if (stCode == "0") {
                            // STMSG must be an object holding the BTL, CTL and LGL lists, or
                            // getJSONObject throws JSONException.
                            val jsonObject = task.jsonResponse.getJSONObject("STMSG")
                            task.extra = jsonObject.get("BTL")
                            // Each placeholder is added before any row, so it appears first in its
                            // list only when that list started empty.
                            val first = AccountBean()
                            task.paymentHelper = first
                            first.accountId = ""
                            first.accountName = "Select"
                            ServiceTask.boxTypeList.add(first)
                            // A value that is not an array is read as a single object. A missing
                            // BTL makes get() throw before the placeholder is used.
                            if (task.extra is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("BTL")
                                for (index in 0 until jsonArray.length()) {
                                    val entry = jsonArray.getJSONObject(index)
                                    val item = AccountBean()
                                    task.paymentHelper = item
                                    item.accountId = entry.getString("BTID")
                                    (task.paymentHelper as AccountBean).accountName = entry.getString("BTNM")
                                    ServiceTask.boxTypeList.add(task.paymentHelper as AccountBean)
                                }
                            } else {
                                val entry = jsonObject.getJSONObject("BTL")
                                val item = AccountBean()
                                task.paymentHelper = item
                                item.accountId = entry.getString("BTID")
                                (task.paymentHelper as AccountBean).accountName = entry.getString("BTNM")
                                ServiceTask.boxTypeList.add(task.paymentHelper as AccountBean)
                            }
                            // Connection types reuse AccountBean, with the id in bankName and the
                            // name in balance.
                            task.payload = jsonObject.get("CTL")
                            val second = AccountBean()
                            task.paymentHelper = second
                            second.bankName = ""
                            second.balance = "Select"
                            ServiceTask.connectionTypeList.add(second)
                            if (task.payload is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("CTL")
                                for (index in 0 until jsonArray.length()) {
                                    val entry = jsonArray.getJSONObject(index)
                                    val item = AccountBean()
                                    task.paymentHelper = item
                                    item.bankName = entry.getString("CTID")
                                    (task.paymentHelper as AccountBean).balance = entry.getString("CTNM")
                                    ServiceTask.connectionTypeList.add(task.paymentHelper as AccountBean)
                                }
                            } else {
                                val entry = jsonObject.getJSONObject("CTL")
                                val item = AccountBean()
                                task.paymentHelper = item
                                item.bankName = entry.getString("CTID")
                                (task.paymentHelper as AccountBean).balance = entry.getString("CTNM")
                                ServiceTask.connectionTypeList.add(task.paymentHelper as AccountBean)
                            }
                            // Languages reuse AccountBean too, with the id in status and the name
                            // in mobileNumber.
                            task.secondary = jsonObject.get("LGL")
                            val third = AccountBean()
                            task.paymentHelper = third
                            third.status = ""
                            third.mobileNumber = "Select"
                            ServiceTask.languageList.add(third)
                            if (task.secondary is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("LGL")
                                for (index in 0 until jsonArray.length()) {
                                    val entry = jsonArray.getJSONObject(index)
                                    val item = AccountBean()
                                    task.paymentHelper = item
                                    item.status = entry.getString("LID")
                                    (task.paymentHelper as AccountBean).mobileNumber = entry.getString("LNM")
                                    ServiceTask.languageList.add(task.paymentHelper as AccountBean)
                                }
                            } else {
                                val entry = jsonObject.getJSONObject("LGL")
                                val item = AccountBean()
                                task.paymentHelper = item
                                item.status = entry.getString("LID")
                                (task.paymentHelper as AccountBean).mobileNumber = entry.getString("LNM")
                                ServiceTask.languageList.add(task.paymentHelper as AccountBean)
                            }
                        } else {
                            okhttp3.internal.platform.d.f_2 = task.jsonResponse.getString("STMSG")
                        }
                        // On the success path the callback is read from task.context and the
                        // Context from task.listener, the reverse of most tasks here.
                        BasePage.dismissProgress()
                        (task.context as ActionCallback).run()
                    } catch (e: JSONException) {
                        com.google.firebase.b.d(e, e)
                        val builder = StringBuilder("401  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showToastDialog(CommonR.drawable.error, context, message)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        val builder = StringBuilder("401  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showToastDialog(CommonR.drawable.error, context, message)
                    }
                }
                return
            }
            // Mode 8 is handled by the shared OTP handler.
            8 -> {
                handleOtpResponse(response)
                return
            }
            // Mode 9 reply. STMSG is passed to the StringCallback in task.activeFlag whatever the
            // code. Progress is not dismissed on this path.
            9 -> {
                val str = response as String?
                android.support.v4.media.session.a.a("701", str, "Token_Req")
                val task = target as MerchantRequestHelper
                // task.message keeps the raw reply, and parsing reads it back from there.
                task.message = str
                if (str != null && !str.isEmpty()) {
                    try {
                        val raw = task.message as String
                        task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), (task.message as String).lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + (task.responseJson as JSONObject))
                        val mrResp = (task.responseJson as JSONObject).getJSONObject("MRRESP")
                        task.mrResp = mrResp
                        okhttp3.internal.platform.d.o_2 = mrResp.getString("STCODE")
                        // STMSG must exist. The same text goes into d.f_2 and to the callback.
                        val message = (task.mrResp as JSONObject).getString("STMSG")
                        okhttp3.internal.platform.d.f_2 = message
                        (task.activeFlag as StringCallback).run(message)
                    } catch (e: JSONException) {
                        // A JSON error is only printed and logged: no dialog appears and the
                        // callback does not run.
                        e.printStackTrace()
                        Crashlytics.logException(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Crashlytics.logException(e)
                        BasePage.dismissProgress()
                        val builder = StringBuilder("701  ")
                        val context = task.context as Context
                        val message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showToastDialog(CommonR.drawable.error, context, message)
                    }
                }
                return
            }
            10 -> {
                handleComplaintStatusResponse(response)
                return
            }
            11 -> {
                handleGroupListResponse(response)
                return
            }
            12 -> {
                handleLedgerResponse(response)
                return
            }
            13 -> {
                handleOutstandingResponse(response)
                return
            }
            14 -> {
                handleOperatorListResponse(response)
                return
            }
            15 -> {
                handlePaymentModeResponse(response)
                return
            }
            16 -> {
                handleTopupListResponse(response)
                return
            }
            17 -> {
                handleTopupRequestResponse(response)
                return
            }
            18 -> {
                handleTransactionStatusResponse(response)
                return
            }
            else -> {
                // Balance reply, the default for any mode not listed above, so target must be a
                // BalanceRequestTask.
                val str = response as String?
                val task = target as BalanceRequestTask
                android.support.v4.media.session.a.a("101", str, "Balance_Req")
                BalanceRequestTask.responseXml = str
                // An empty reply does nothing: the listener is not called and progress is not
                // dismissed.
                if (str != null && !str.isEmpty()) {
                    try {
                        val raw = BalanceRequestTask.responseXml
                        task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), BalanceRequestTask.responseXml.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + task.responseJson)
                        val mrResp = task.responseJson.getJSONObject("MRRESP")
                        val stCode = mrResp.getString("STCODE")
                        okhttp3.internal.platform.d.o_2 = stCode
                        if (stCode == "0") {
                            // The operation name decides where the balances sit. For GetBalance
                            // they are inside STMSG. For other operations they are on MRRESP
                            // itself, where STMSG is a message.
                            if (BalanceRequestTask.operationName.equals("GetBalance")) {
                                val stMsg = mrResp.getJSONObject("STMSG")
                                BalanceRequestTask.balance = stMsg.getString(BalanceRequestTask.balanceTag)
                                BalanceRequestTask.dmrBalance = stMsg.getString(BalanceRequestTask.discountTag)
                                BalanceRequestTask.outstanding = stMsg.getString("OS")
                            } else {
                                okhttp3.internal.platform.d.f_2 = mrResp.getString("STMSG")
                                BalanceRequestTask.balance = mrResp.getString(BalanceRequestTask.balanceTag)
                                BalanceRequestTask.dmrBalance = mrResp.getString(BalanceRequestTask.discountTag)
                                BalanceRequestTask.outstanding = mrResp.getString("OS")
                            }
                            // The three values are copied to the d statics i_3, A and M after
                            // either branch.
                            okhttp3.internal.platform.d.i_3 = BalanceRequestTask.balance
                            okhttp3.internal.platform.d.A = BalanceRequestTask.dmrBalance
                            okhttp3.internal.platform.d.M = BalanceRequestTask.outstanding
                        } else {
                            okhttp3.internal.platform.d.f_2 = mrResp.getString("STMSG")
                        }
                        // Progress is dismissed before the listener runs, on success and on an
                        // error code.
                        BasePage.dismissProgress()
                        // The listener receives the raw reply text, not the parsed values.
                        task.listener.run(BalanceRequestTask.responseXml)
                    } catch (e: JSONException) {
                        com.google.firebase.b.d(e, e)
                        val context = task.context
                        val builder = StringBuilder("101  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showToastDialog(CommonR.drawable.error, context, message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Crashlytics.logException(e)
                        BasePage.dismissProgress()
                        val context = task.context
                        val builder = StringBuilder("101  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showToastDialog(CommonR.drawable.error, context, message)
                    }
                }
                return
            }
        }
    }

    // Example: key gcm.n.title reads gcm.n.title_loc_key, which d() may in turn find as
    // gcm.notification.title_loc_key.
    fun getLocalizationKey(key: String): String? {
        return d(key + "_loc_key")
    }

    // Accessibility close action for a drawer view. It closes with animation and reports handled
    // only when the drawer is open and not locked open.
    override fun perform(
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        val drawerLayout = target as DrawerLayout
        // 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN. A drawer locked open stays open, and false
        // tells the framework the action was not performed.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true)
            return true
        }
        return false
    }

    // Mode 22. A single key is written through its own editor.
    override fun putString(str: String?, str2: String?) {
        val edit = (target as SharedPreferences).edit()
        edit.putString(str, str2)
        // apply returns at once and writes in the background, so a crash straight after may lose
        // the value.
        edit.apply()
    }

    // Reads gcm.n.event_time as a long. An empty value gives null silently, and non-numeric text
    // such as "12.5" is logged and gives null.
    fun getEventTime(): Long? {
        val value: String? = d("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            return try {
                java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + value + ") into a long"
                )
                null
            }
        }
        return null
    }

    // Order of lookup: a literal value under key comes first. Then the string resource named by
    // key_loc_key, formatted with key_loc_args when present. Otherwise null. Example: no
    // gcm.n.body but body_loc_key "greet" with args ["x"] returns getString(greet id, "x").
    fun getLocalizedString(
        resources: Resources,
        packageName: String,
        key: String
    ): String? {
        // A non-empty literal wins even when localization keys are present too.
        val value: String? = d(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey: String? = getLocalizationKey(key)
        if (!TextUtils.isEmpty(resourceKey)) {
            // The resource is looked up by name in the given package. 0 means no string of that
            // name exists, which is logged, and null comes back.
            val identifier: Int = resources.getIdentifier(resourceKey, "string", packageName)
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
                )
                return null
            }
            // With no args the string is returned unformatted, so placeholders in it stay as
            // literal text.
            val args = getLocalizationArgs(key)
            if (args == null) {
                return resources.getString(identifier)
            }
            try {
                // Extra arguments are ignored by the formatter. Too few arguments throw
                // MissingFormatArgumentException, which is logged, and null comes back.
                return resources.getString(identifier, *args)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) +
                        " Default value will be used.",
                    e
                )
                return null
            }
        }
        return null
    }

    // Reads gcm.n.vibrate_timings as longs. A missing value gives null, and a bad value is logged
    // and gives null.
    fun getVibrateTimings(): LongArray? {
        val array = getJSONArray("gcm.n.vibrate_timings")
        if (array == null) {
            return null
        }
        try {
            // At least two entries are required. Example: [300] is rejected, while [0, 200, 100]
            // gives three longs.
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val timings = LongArray(length)
            for (index in 0 until length) {
                // optLong gives 0 for an entry that is not numeric, so such entries become
                // zero-length timings instead of errors.
                timings[index] = array.optLong(index)
            }
            return timings
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings."
            )
            return null
        } catch (e2: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings."
            )
            return null
        }
    }

    // These helpers need no instance state and are static for Java callers.
    companion object {
        @JvmStatic
        fun stripNotificationPrefix(str: String): String {
            // Example: gcm.n.title becomes title, while gcm.notification.title is returned
            // unchanged. 6 is the length of "gcm.n.".
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        // cache file name from the url, hashed when too long for the file system
        @JvmStatic
        fun cacheFileName(url: String, extension: FileExtension, isTemp: Boolean): String {
            // isTemp picks the format's temporary extension, so in-progress downloads never share
            // a name with finished files.
            val suffix: String = if (isTemp) {
                extension.tempExtension()
            } else {
                extension.extension
            }
            var name = url.replace(Regex("\\W+"), "")
            // With the 13-character lottie_cache_ prefix, a name of 242 minus the suffix length
            // keeps the whole file name within 255 characters.
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                // Only names longer than the limit are hashed. Shorter ones stay readable, and
                // distinct URLs that clean to the same text share one file.
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return androidx.browser.trusted.a.m("lottie_cache_", name, suffix)
                }
                // MD5 yields 16 bytes, so the hashed name is always 32 hex characters whatever the
                // URL length.
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (index in bytes.indices) {
                    // %02x formats a negative Byte as its unsigned value, so every byte gives
                    // exactly two hex digits.
                    builder.append(String.format("%02x", java.lang.Byte.valueOf(bytes[index])))
                }
                name = builder.toString()
            }
            return androidx.browser.trusted.a.m("lottie_cache_", name, suffix)
        }

        /**
         * Takes a bundle directly, so it works without an instance. It checks the gcm.n.e flag
         * under both key spellings.
         */
        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            // Example: gcm.notification.e set to "1" sets the flag, while "true" or a missing key
            // does not.
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
