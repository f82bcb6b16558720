package com.airbnb.lottie.network

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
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
import androidx.biometric.l
import androidx.core.view.E
import androidx.core.view.accessibility.q
import androidx.datastore.core.Q
import androidx.datastore.core.T
import androidx.datastore.core.b0
import androidx.datastore.core.c0
import androidx.datastore.core.i
import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.security.crypto.f
import androidx.security.crypto.g
import com.norvalia.AppController
import com.norvalia.AsyncLib.BalanceTask
import com.norvalia.AsyncLib.LedgerTask
import com.norvalia.AsyncLib.MasterDataTask
import com.norvalia.AsyncLib.OperatorTask
import com.norvalia.AsyncLib.TopupListTask
import com.norvalia.AsyncLib.TopupRequestTask
import com.norvalia.AsyncLib.TransactionStatusTask
import com.norvalia.BasePage
import com.norvalia.BeansLib.ComplaintItem
import com.norvalia.BeansLib.DthListItem
import com.norvalia.BeansLib.GroupItem
import com.norvalia.BeansLib.LedgerItem
import com.norvalia.BeansLib.OperatorItem
import com.norvalia.BeansLib.OutstandingItem
import com.norvalia.BeansLib.TopupGroup
import com.norvalia.BeansLib.TopupItem
import com.norvalia.BeansLib.TransactionItem
import com.norvalia.HelperLib.DatabaseHelper
import com.norvalia.InterfaceLib.LedgerCallback
import com.norvalia.InterfaceLib.OutstandingCallback
import com.norvalia.InterfaceLib.PaymentModeCallback
import com.norvalia.InterfaceLib.TopupRequestCallback
import com.norvalia.TokenCallback
import com.android.volley.Response
import com.crashlytics.android.Crashlytics
import com.example.commonutils.R as CommonR
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.DeterministicAeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.messaging.v
import com.nornenix.BeansLib.AadharPayReportItem
import com.nornenix.ComplaintStatusCallback
import com.nornenix.DthActivationCallback
import com.nornenix.MainActivity
import com.nornenix.NPAadharpayrptlist
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAdharpay
import com.nornenix.NotificationCallback
import com.nornenix.R as NovityR
import com.nornenix.interface_.ResponseListener
import com.pelrelor.merchant.BaseActivity
import com.pelrelor.merchant.GroupListCallback
import com.pelrelor.merchant.HomePage
import com.pelrelor.merchant.NotificationList
import com.pelrelor.merchant.R as MerchantR
import com.pelrelor.merchant.Registration
import com.pelrelor.merchant.TopupListCallback
import com.pelrelor.merchant.TransactionStatusCallback
import com.pelrelor.merchant.adapter.NewsTickerAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.MissingFormatArgumentException
import javax.crypto.KeyGenerator
import kotlin.jvm.internal.j
import kotlinx.coroutines.flow.y
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One class serves many unrelated roles. The constructor and mode decide what target holds, and
 * each method casts target to the type of its own role. Calling a method that belongs to another
 * role throws ClassCastException.
 */
class c :
    q,
    androidx.profileinstaller.d,
    Response.ErrorListener,
    Response.Listener<Any?>,
    com.cashfree.pg.base.persistence.b,
    com.google.android.datatransport.runtime.dagger.internal.b<Any?>,
    com.google.firebase.sessions.dagger.internal.b<Any?>,
    ResponseListener
{
    // selects which of the merged behaviours this instance serves
    val mode: Int

    // Set exactly once by each constructor, and its type follows mode. For example, it is a Bundle
    // for 25, a builder for 23, a set for 6, and a state flow for the other int-only modes.
    val target: Any?

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    // encrypted preferences backed by an AndroidKeyStore master key
    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Context, name: String) {
        mode = 22
        val spec: KeyGenParameterSpec = g.a
        // These checks pin the master key spec to 256-bit AES, GCM only and no padding. They also
        // require purposes 3, which is PURPOSE_ENCRYPT (1) | PURPOSE_DECRYPT (2). Any other spec
        // fails with IllegalArgumentException before the keystore is touched.
        require(spec.getKeySize() == 256) { "invalid key size, want 256 bits got " + spec.getKeySize() + " bits" }
        require(Arrays.equals(spec.getBlockModes(), arrayOf("GCM"))) { "invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()) }
        require(spec.getPurposes() == 3) { "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes() }
        require(Arrays.equals(spec.getEncryptionPaddings(), arrayOf("NoPadding"))) { "invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()) }
        // A key that needs user authentication must stay usable for at least one second after
        // unlock. A spec that would need a prompt for every operation is refused.
        require(!(spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1)) { "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)" }
        val keystoreAlias = spec.getKeystoreAlias()
        val keyStoreInstance = KeyStore.getInstance("AndroidKeyStore")
        // AndroidKeyStore must be loaded, with a null parameter, before aliases can be queried.
        keyStoreInstance.load(null)
        // The key is generated only on first use, and later runs reuse the alias so data written
        // earlier stays readable. If the alias is removed, keysets wrapped by the old key can no
        // longer be opened.
        if (!keyStoreInstance.containsAlias(keystoreAlias)) {
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            keyGenerator.init(spec)
            keyGenerator.generateKey()
        }
        val masterKeyAlias = spec.getKeystoreAlias()
        val keyScheme = androidx.security.crypto.d.AES256_SIV
        val valueScheme = androidx.security.crypto.e.AES256_GCM
        // Both Tink configs must be registered before the keysets are built and the primitives are
        // requested; otherwise no key manager is found for them.
        DeterministicAeadConfig.register()
        AeadConfig.register()
        // Keys and values use separate keysets. Each is kept in the preferences file given by name
        // under a fixed entry and is wrapped by the keystore key. Key names use AES256-SIV, which
        // is deterministic, so the same name always maps to the same stored entry. Values use
        // AES256-GCM, which is randomized. Renaming the fixed entries would leave existing keysets
        // unreachable.
        val keysetHandle: KeysetHandle = AndroidKeysetManager.Builder().withKeyTemplate(keyScheme.getKeyTemplate())
            .withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", name)
            .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle()
        val keysetHandle2: KeysetHandle = AndroidKeysetManager.Builder().withKeyTemplate(valueScheme.getKeyTemplate())
            .withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", name)
            .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle()
        val deterministicAead = keysetHandle.getPrimitive(DeterministicAead::class.java)
        val aead = keysetHandle2.getPrimitive(Aead::class.java)
        // Mode 0 is MODE_PRIVATE. The keysets and the encrypted entries live in this one file.
        target = f(name, context.getSharedPreferences(name, 0), aead, deterministicAead)
    }

    // Mode 6 holds a set. Every other mode passed here starts the flow at c0.b, which updateState
    // always replaces with the first new state.
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            6 -> target = HashSet<Any?>()
            else -> {
                val initial = c0.b
                target = y(initial)
            }
        }
    }

    constructor(handler: Handler) {
        mode = 21
        target = l(handler, 4)
    }

    // builds the bottom dialog described by the builder
    constructor(builder: com.github.javiersantos.bottomdialogs.a) {
        mode = 23
        target = builder
        val dialog = Dialog(builder.b, com.github.javiersantos.bottomdialogs.d.BottomDialogs)
        val inflate = builder.a.getLayoutInflater().inflate(com.github.javiersantos.bottomdialogs.c.library_bottom_dialog, null)
        val imageView = inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_icon) as ImageView
        val textView = inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_title) as TextView
        // These lookups only check the type. A layout missing a TextView or Button under these ids
        // fails here with a cast or null error.
        inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_content) as TextView
        val frameLayout = inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_custom_view) as FrameLayout
        inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_cancel) as Button
        inflate.findViewById<View>(com.github.javiersantos.bottomdialogs.b.bottomDialog_ok) as Button
        if (builder.d != null) {
            // 0 is View.VISIBLE. Without a drawable the icon keeps the visibility the layout gives
            // it.
            imageView.setVisibility(0)
            imageView.setImageDrawable(builder.d)
        }
        val title = builder.e
        if (title != null) {
            textView.setText(title)
        }
        val view = builder.f
        if (view != null) {
            // A view can have only one parent, so addView would throw while the custom view is
            // still attached. This removes every child of the old parent, not only the custom
            // view.
            if (view.getParent() != null) {
                (builder.f.getParent() as ViewGroup).removeAllViews()
            }
            frameLayout.addView(builder.f)
            // Zero padding lets the custom view fill the frame edge to edge.
            frameLayout.setPadding(0, 0, 0, 0)
        }
        dialog.setContentView(inflate)
        dialog.setCancelable(builder.g)
        // -1 is MATCH_PARENT width, -2 is WRAP_CONTENT height, and gravity 80 is Gravity.BOTTOM,
        // so the dialog spans the full width at the bottom of the screen.
        dialog.getWindow()!!.setLayout(-1, -2)
        dialog.getWindow()!!.setGravity(80)
        // The dialog is kept on the builder so dismiss() can close the same instance later.
        builder.c = dialog
    }

    constructor(view: View) {
        mode = 1
        // WindowInsetsController exists only from API 30, so only there the view is used with it;
        // older releases take the fallback.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = E(view, 2)
            controller.c = view
            target = controller
        } else {
            target = jmjou.e(view, 2)
        }
    }

    constructor(bundle: Bundle?) {
        mode = 25
        if (bundle == null) {
            // A null bundle fails at once with "data" rather than on the first lookup.
            throw NullPointerException("data")
        }
        // The copy is shallow. Later puts on the caller's bundle are not seen, but mutable values
        // inside it are shared.
        target = Bundle(bundle)
    }

    constructor(windowInsetsController: WindowInsetsController) {
        mode = 1
        // Mode 1 is shared with the view constructor. Here no view is held, only the platform
        // controller.
        val controller = E(null, 2)
        controller.d = windowInsetsController
        target = controller
    }

    private fun handlePaymentModeResponse(response: Any?) {
        val str = response as String?
        android.support.v4.media.session.a.a("421", str, "PMode_Req")
        val task = target as MasterDataTask
        task.payload = str
        // A null or empty response returns without hiding progress or calling back.
        if (str != null && !str.isEmpty()) {
            try {
                // The map is replaced on every non-empty response before parsing, so a failed
                // parse leaves it empty.
                BasePage.paymentModes = HashMap()
                val raw = task.payload as String
                // Text before the first "{" and after the last "}" is dropped, so xx{"A":1}yy
                // parses as {"A":1}. A body with no "{" makes substring throw, and the catch below
                // handles it.
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), (task.payload as String).lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.mrResp = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                task.stMsg = task.mrResp.get("STMSG")
                // Only a success code clears the stored modes. They are reinserted row by row, so
                // an exception part way through leaves the table partly filled.
                if (stCode == "0") {
                    (task.secondary as DatabaseHelper).deleteTable("PaymentMode")
                    val stMsg = task.stMsg
                    if (stMsg is JSONArray) {
                        val jsonArray = task.mrResp.getJSONArray("STMSG")
                        var position = 1
                        var index = 0
                        while (index < jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            task.itemId = entry.getString("ID")
                            task.text = entry.getString("NAME")
                            // The first row also puts the "Select Mode" placeholder at index 0 and
                            // stores a "Select" row with id 56. The server rows then start at
                            // position 1. Example: rows A and B on an empty list give [Select
                            // Mode, A, B].
                            if (index == 0) {
                                // modeList is static and is not cleared here, so repeated
                                // responses keep adding entries.
                                MasterDataTask.modeList.add(0, "Select Mode")
                                (task.secondary as DatabaseHelper).insertPaymentMode(56, "Select")
                            }
                            MasterDataTask.modeList.add(position, task.text)
                            // ID must be an integer. A non-numeric ID throws NumberFormatException
                            // into the generic catch.
                            BasePage.paymentModes.put(task.text, Integer.parseInt(task.itemId))
                            (task.secondary as DatabaseHelper).insertPaymentMode(Integer.parseInt(task.itemId), task.text)
                            index++
                            position++
                        }
                    } else if (stMsg is JSONObject) {
                        // A single object only adds its name to modeList. No placeholder, map
                        // entry or database row is written for it.
                        val entry = task.mrResp.getJSONObject("STMSG")
                        task.itemId = entry.getString("ID")
                        task.text = entry.getString("NAME")
                        MasterDataTask.modeList.add(task.text)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                }
                (task.owner as PaymentModeCallback).run(MasterDataTask.modeList)
                // The callback runs for any STCODE; only the success path refreshes the list
                // first.
                BasePage.hideProgress()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.hideProgress()
                // Error messages are prefixed with the request number, so "421  " marks a
                // payment-mode failure.
                val builder = StringBuilder("421  ")
                val activity: AppCompatActivity = task.listener as BaseActivity
                val message = _COROUTINE.CommonUtils.buildResourceString(activity.getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, activity, message)
                return
            }
        }
    }

    private fun handleTopupListResponse(response: Any?) {
        val str = response as String?
        val task = target as TopupListTask
        android.support.v4.media.session.a.a("341", str, "TopupList_Req")
        TopupListTask.topupListResponse = str
        if (str != null && !str.isEmpty()) {
            var jsonError: JSONException? = null
            try {
                try {
                    val raw = TopupListTask.topupListResponse
                    task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), TopupListTask.topupListResponse.lastIndexOf("}") + 1))
                    Log.d("jsonObject  group2", "" + task.responseJson)
                    task.mrResp = task.responseJson.getJSONObject("MRRESP")
                    val stCode = task.mrResp.getString("STCODE")
                    okhttp3.internal.platform.d.o_2 = stCode
                    val stMsg = task.mrResp.get("STMSG")
                    task.stMsg = stMsg
                    // An array STMSG is handled first. TOTALAMT is read only when STCODE is "0",
                    // and a missing TOTALAMT then throws.
                    if (stMsg is JSONArray) {
                        if (stCode == "0") {
                            TopupListTask.totalAmount = task.mrResp.getString("TOTALAMT")
                            val jsonArray = task.mrResp.getJSONArray("STMSG")
                            if (jsonArray.length() > 0) {
                                val entry = jsonArray.getJSONObject(0)
                                task.items = ArrayList()
                                TopupListTask.firmName = entry.getString(TopupListTask.firmNameKey)
                                entry.getString(TopupListTask.memberIdKey)
                                TopupListTask.requestDate = entry.getString(TopupListTask.requestDateKey)
                                TopupListTask.approveDate = entry.getString(TopupListTask.approveDateKey)
                                TopupListTask.approvedAmount = entry.getString(TopupListTask.approvedAmountKey)
                                TopupListTask.walletName = entry.getString(TopupListTask.walletNameKey)
                                TopupListTask.walletType = entry.getString("WTN")
                                entry.getString(TopupListTask.remarksKey)
                                val item = TopupItem()
                                item.firmName = TopupListTask.firmName
                                item.requestDate = TopupListTask.requestDate
                                item.approveDate = TopupListTask.approveDate
                                item.approvedAmount = TopupListTask.approvedAmount
                                item.walletName = TopupListTask.walletName
                                item.walletType = TopupListTask.walletType
                                entry.getString("REFNO")
                                task.items.add(item)
                                // this path always fails and is reported by the generic handler below
                                throw NullPointerException()
                            }
                        } else {
                            okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                        }
                        BasePage.hideProgress()
                        (task.callback as TopupListCallback).run()
                        return
                    }
                    // A STMSG that is neither array nor object, or a non-zero code, ends here. The
                    // server message is kept, progress is hidden and the callback runs.
                    if (stMsg !is JSONObject) {
                        okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                        BasePage.hideProgress()
                        (task.callback as TopupListCallback).run()
                        return
                    }
                    if (stCode != "0") {
                        okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                        BasePage.hideProgress()
                        (task.callback as TopupListCallback).run()
                        return
                    }
                    TopupListTask.totalAmount = task.mrResp.getString("TOTALAMT")
                    val entry = task.mrResp.getJSONObject("STMSG")
                    task.items = ArrayList()
                    TopupListTask.firmName = entry.getString(TopupListTask.firmNameKey)
                    entry.getString(TopupListTask.memberIdKey)
                    TopupListTask.requestDate = entry.getString(TopupListTask.requestDateKey)
                    TopupListTask.approveDate = entry.getString(TopupListTask.approveDateKey)
                    TopupListTask.approvedAmount = entry.getString(TopupListTask.approvedAmountKey)
                    entry.getString(TopupListTask.remarksKey)
                    TopupListTask.walletName = entry.getString(TopupListTask.walletNameKey)
                    TopupListTask.walletType = entry.getString("WTN")
                    val walletType = TopupListTask.walletType
                    val item = TopupItem()
                    task.holder = item
                    item.firmName = TopupListTask.firmName
                    item.requestDate = TopupListTask.requestDate
                    item.approveDate = TopupListTask.approveDate
                    item.approvedAmount = TopupListTask.approvedAmount
                    item.walletName = TopupListTask.walletName
                    item.walletType = walletType
                    entry.getString("REFNO")
                    task.items.add(task.holder as TopupItem)
                } catch (e: JSONException) {
                    jsonError = e
                }
                if (jsonError == null) {
                    // this path always fails and is reported by the generic handler below
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.hideProgress()
                val context = task.context
                val builder = StringBuilder("341  ")
                val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            }
            com.google.firebase.b.d(jsonError, jsonError)
            val context = task.context
            val builder = StringBuilder("341  ")
            val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
            BasePage.showMessage(CommonR.drawable.error, context, message)
        }
    }

    private fun handleTopupRequestResponse(response: Any?) {
        val str = response as String?
        val task = target as TopupRequestTask
        android.support.v4.media.session.a.a("541", str, "TopupRequest_Req")
        TopupRequestTask.topupRequestResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = TopupRequestTask.topupRequestResponse
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), TopupRequestTask.topupRequestResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (task.responseJson as JSONObject))
                val mrResp = (task.responseJson as JSONObject).getJSONObject("MRRESP")
                task.mrResp = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                val stMsg = (task.mrResp as JSONObject).get("STMSG")
                task.payload = stMsg
                if (stMsg is JSONArray) {
                    val jsonArray = (task.mrResp as JSONObject).getJSONArray("STMSG")
                    // With an array STMSG, rows are appended for any STCODE. A single object is
                    // taken only when STCODE is "0".
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        // A fresh list per row keeps the items of different groups apart.
                        task.pendingData = ArrayList<TopupItem>()
                        TopupRequestTask.groupTitle = entry.getString(TopupRequestTask.groupTitleKey)
                        TopupRequestTask.requestId = entry.getString(TopupRequestTask.requestIdKey)
                        TopupRequestTask.memberCode = entry.getString(TopupRequestTask.memberCodeKey)
                        TopupRequestTask.walletName = entry.getString(TopupRequestTask.walletNameKey)
                        TopupRequestTask.amount = entry.getString(TopupRequestTask.amountKey)
                        TopupRequestTask.bankName = entry.getString(TopupRequestTask.bankNameKey)
                        TopupRequestTask.requestDate = entry.getString(TopupRequestTask.requestDateKey)
                        TopupRequestTask.paymentMode = entry.getString(TopupRequestTask.paymentModeKey)
                        TopupRequestTask.referenceNo = entry.getString(TopupRequestTask.referenceNoKey)
                        TopupRequestTask.remarks = entry.getString(TopupRequestTask.remarksKey)
                        TopupRequestTask.walletType = entry.getString(TopupRequestTask.walletTypeKey)
                        val status = entry.getString(TopupRequestTask.statusKey)
                        // Every row becomes its own group holding one item. Rows with the same
                        // title are not merged.
                        task.group = TopupGroup()
                        val item = TopupItem()
                        task.item = item
                        item.requestId = TopupRequestTask.requestId
                        item.memberCode = TopupRequestTask.memberCode
                        item.walletName = TopupRequestTask.walletName
                        item.amount = TopupRequestTask.amount
                        item.bankName = TopupRequestTask.bankName
                        item.requestDate = TopupRequestTask.requestDate
                        item.paymentMode = TopupRequestTask.paymentMode
                        item.referenceNo = TopupRequestTask.referenceNo
                        item.remarks = TopupRequestTask.remarks
                        item.walletType = TopupRequestTask.walletType
                        item.status = status
                        // The value is discarded, but a missing or non-integer FILE still throws
                        // and sends the whole response to the error path.
                        entry.getInt("FILE")
                        (task.pendingData as ArrayList<TopupItem>).add(task.item as TopupItem)
                        val group = task.group as TopupGroup
                        group.title = TopupRequestTask.groupTitle
                        group.memberCode = TopupRequestTask.memberCode
                        group.items = task.pendingData as ArrayList<TopupItem>
                        // topupGroups is static and only appended to here, so the callback
                        // receives every group collected so far.
                        TopupRequestTask.topupGroups.add(group)
                    }
                } else if (stMsg is JSONObject) {
                    if (stCode == "0") {
                        val entry = (task.mrResp as JSONObject).getJSONObject("STMSG")
                        task.pendingData = ArrayList<TopupItem>()
                        TopupRequestTask.groupTitle = entry.getString(TopupRequestTask.groupTitleKey)
                        TopupRequestTask.requestId = entry.getString(TopupRequestTask.requestIdKey)
                        TopupRequestTask.memberCode = entry.getString(TopupRequestTask.memberCodeKey)
                        TopupRequestTask.walletName = entry.getString(TopupRequestTask.walletNameKey)
                        TopupRequestTask.amount = entry.getString(TopupRequestTask.amountKey)
                        TopupRequestTask.bankName = entry.getString(TopupRequestTask.bankNameKey)
                        TopupRequestTask.requestDate = entry.getString(TopupRequestTask.requestDateKey)
                        TopupRequestTask.paymentMode = entry.getString(TopupRequestTask.paymentModeKey)
                        TopupRequestTask.referenceNo = entry.getString(TopupRequestTask.referenceNoKey)
                        TopupRequestTask.remarks = entry.getString(TopupRequestTask.remarksKey)
                        TopupRequestTask.walletType = entry.getString(TopupRequestTask.walletTypeKey)
                        val status = entry.getString(TopupRequestTask.statusKey)
                        task.group = TopupGroup()
                        val item = TopupItem()
                        task.item = item
                        item.requestId = TopupRequestTask.requestId
                        item.memberCode = TopupRequestTask.memberCode
                        item.walletName = TopupRequestTask.walletName
                        item.amount = TopupRequestTask.amount
                        item.bankName = TopupRequestTask.bankName
                        item.requestDate = TopupRequestTask.requestDate
                        item.paymentMode = TopupRequestTask.paymentMode
                        item.referenceNo = TopupRequestTask.referenceNo
                        item.remarks = TopupRequestTask.remarks
                        item.walletType = TopupRequestTask.walletType
                        item.status = status
                        entry.getInt("FILE")
                        (task.pendingData as ArrayList<TopupItem>).add(task.item as TopupItem)
                        val group = task.group as TopupGroup
                        group.title = TopupRequestTask.groupTitle
                        group.memberCode = TopupRequestTask.memberCode
                        group.items = task.pendingData as ArrayList<TopupItem>
                        TopupRequestTask.topupGroups.add(group)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = (task.mrResp as JSONObject).getString("STMSG")
                }
                BasePage.hideProgress()
                (task.callback as TopupRequestCallback).run(TopupRequestTask.topupGroups)
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                val context = task.context as Context
                val builder = StringBuilder("541  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.hideProgress()
                val context = task.context as Context
                val builder = StringBuilder("541  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    private fun handleTransactionStatusResponse(response: Any?) {
        val str = response as String?
        val task = target as TransactionStatusTask
        android.support.v4.media.session.a.a("741", str, "TrnStatus_Req")
        TransactionStatusTask.statusResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = TransactionStatusTask.statusResponse
                val json = raw.substring(raw.indexOf("{"), TransactionStatusTask.statusResponse.lastIndexOf("}") + 1)
                task.responseJson = JSONObject(json)
                Log.d("jsonObject  group2", "" + (task.responseJson as JSONObject))
                val mrResp = (task.responseJson as JSONObject).getJSONObject("MRRESP")
                task.mrResp = mrResp
                val stCode = mrResp.getString("STCODE")
                // On a non-zero code nothing is added and only the server message is kept.
                // Progress is still hidden and the callback still runs.
                if (stCode != "0") {
                    okhttp3.internal.platform.d.f_2 = (task.mrResp as JSONObject).getString("STMSG")
                } else {
                    okhttp3.internal.platform.d.o_2 = stCode
                    val stMsg = (task.mrResp as JSONObject).get("STMSG")
                    task.stMsg = stMsg
                    val isArray = stMsg is JSONArray
                    val context = task.context as Context
                    if (isArray) {
                        val jsonArray = (task.mrResp as JSONObject).getJSONArray("STMSG")
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            TransactionStatusTask.transactionDate = entry.getString(TransactionStatusTask.transactionDateKey)
                            TransactionStatusTask.transactionId = entry.getString(TransactionStatusTask.transactionIdKey)
                            TransactionStatusTask.mobileNo = entry.getString(TransactionStatusTask.mobileNoKey)
                            TransactionStatusTask.status = entry.getString(TransactionStatusTask.statusKey)
                            TransactionStatusTask.amount = entry.getString(TransactionStatusTask.amountKey)
                            entry.getString(TransactionStatusTask.operatorNameKey)
                            TransactionStatusTask.serviceTypeCode = entry.getString(TransactionStatusTask.serviceTypeCodeKey)
                            entry.getString(TransactionStatusTask.balanceKey)
                            TransactionStatusTask.operatorCode = entry.getString("OPRI")
                            // An empty operator code always yields "imagenotavailable". Example:
                            // service type "2" with OPRI "15" gives "d15", and type "4" gives
                            // "imagenotavailable".
                            if (TransactionStatusTask.operatorCode.length >= 1) {
                                // image prefix by service type: 1 prepaid, 2 dth, 3 postpaid
                                TransactionStatusTask.imageName = when (TransactionStatusTask.serviceTypeCode) {
                                    "1" -> "pr" + TransactionStatusTask.operatorCode
                                    "2" -> "d" + TransactionStatusTask.operatorCode
                                    "3" -> "po" + TransactionStatusTask.operatorCode
                                    else -> "imagenotavailable"
                                }
                            } else {
                                TransactionStatusTask.imageName = "imagenotavailable"
                            }
                            context.getResources().getIdentifier(
                                TransactionStatusTask.imageName,
                                "drawable",
                                context.getPackageName()
                            )
                            val item = TransactionItem(0)
                            task.item = item
                            item.transactionDate = TransactionStatusTask.transactionDate
                            item.transactionId = TransactionStatusTask.transactionId
                            item.mobileNo = TransactionStatusTask.mobileNo
                            item.status = TransactionStatusTask.status
                            item.amount = TransactionStatusTask.amount
                            (task.item as TransactionItem).operatorCode = entry.getString("OPRI")
                            (task.item as TransactionItem).operatorId = entry.getString("OPRID")
                            (task.item as TransactionItem).serviceType = entry.getString("SERVICETYPE")
                            (task.item as TransactionItem).serviceId = entry.getString("SERVICEID")
                            (task.item as TransactionItem).serviceName = entry.getString("SERVICENAME")
                            (task.item as TransactionItem).rtdp = entry.getString("RTDP")
                            (task.item as TransactionItem).rtdr = entry.getString("RTDR")
                            // transactionList is static and is not cleared here, so rows
                            // accumulate across calls.
                            TransactionStatusTask.transactionList.add(task.item as TransactionItem)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = (task.mrResp as JSONObject).getJSONObject("STMSG")
                        TransactionStatusTask.transactionDate = entry.getString(TransactionStatusTask.transactionDateKey)
                        TransactionStatusTask.transactionId = entry.getString(TransactionStatusTask.transactionIdKey)
                        TransactionStatusTask.mobileNo = entry.getString(TransactionStatusTask.mobileNoKey)
                        TransactionStatusTask.status = entry.getString(TransactionStatusTask.statusKey)
                        TransactionStatusTask.amount = entry.getString(TransactionStatusTask.amountKey)
                        entry.getString(TransactionStatusTask.operatorNameKey)
                        TransactionStatusTask.serviceTypeCode = entry.getString(TransactionStatusTask.serviceTypeCodeKey)
                        entry.getString(TransactionStatusTask.balanceKey)
                        TransactionStatusTask.operatorCode = entry.getString("OPRI")
                        if (TransactionStatusTask.operatorCode.length >= 1) {
                            TransactionStatusTask.imageName = when (TransactionStatusTask.serviceTypeCode) {
                                "1" -> "pr" + TransactionStatusTask.operatorCode
                                "2" -> "d" + TransactionStatusTask.operatorCode
                                "3" -> "po" + TransactionStatusTask.operatorCode
                                else -> "imagenotavailable"
                            }
                        } else {
                            TransactionStatusTask.imageName = "imagenotavailable"
                        }
                        context.getResources().getIdentifier(
                            TransactionStatusTask.imageName,
                            "drawable",
                            context.getPackageName()
                        )
                        val item = TransactionItem(0)
                        task.item = item
                        item.transactionDate = TransactionStatusTask.transactionDate
                        item.transactionId = TransactionStatusTask.transactionId
                        item.mobileNo = TransactionStatusTask.mobileNo
                        item.status = TransactionStatusTask.status
                        item.amount = TransactionStatusTask.amount
                        (task.item as TransactionItem).operatorId = entry.getString("OPRID")
                        (task.item as TransactionItem).operatorCode = entry.getString("OPRI")
                        (task.item as TransactionItem).serviceType = entry.getString("SERVICETYPE")
                        (task.item as TransactionItem).serviceName = entry.getString("SERVICENAME")
                        (task.item as TransactionItem).serviceId = entry.getString("SERVICEID")
                        (task.item as TransactionItem).rtdp = entry.getString("RTDP")
                        (task.item as TransactionItem).rtdr = entry.getString("RTDR")
                        TransactionStatusTask.transactionList.add(task.item as TransactionItem)
                    }
                }
                BasePage.hideProgress()
                (task.callback as TransactionStatusCallback).run()
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                val context = task.context as Context
                val builder = StringBuilder("741  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.hideProgress()
                val context = task.context as Context
                val builder = StringBuilder("741  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    private fun handleOtpResponse(response: Any?) {
        val str = response as String?
        val otpTask = target as v
        android.support.v4.media.session.a.a("611", str, "OTP_Req")
        v.i_3 = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = v.i_3
                val json = raw.substring(raw.indexOf("{"), v.i_3.lastIndexOf("}") + 1)
                val root = JSONObject(json)
                Log.d("jsonObject asynctask2", "" + root)
                val mrResp = root.getJSONObject("MRRESP")
                v.j_2 = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = v.j_2
                val stMsg = mrResp.get("STMSG")
                otpTask.e_2 = stMsg
                // Array rows are added whatever STCODE says. A single object is added only on "0";
                // otherwise its text is kept as the error.
                if (stMsg is JSONArray) {
                    val jsonArray = mrResp.getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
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
                // The ticker adapter is rebuilt from the whole accumulated list on every parsed
                // response, including those with error codes.
                val callback = otpTask.d_3 as NotificationCallback
                val messages = v.k_2
                val layout = MerchantR.layout.newsticker_list_item
                val notificationList = callback.activity as NotificationList
                val adapter = NewsTickerAdapter(notificationList, layout, messages)
                notificationList.tickerList.setAdapter(adapter)
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                val notificationList = otpTask.b_3 as NotificationList
                val builder = StringBuilder("611  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((otpTask.b_3 as NotificationList).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, notificationList, message)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.hideProgress()
                val notificationList = otpTask.b_3 as NotificationList
                val builder = StringBuilder("611  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((otpTask.b_3 as NotificationList).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, notificationList, message)
                return
            }
        }
    }

    private fun handleComplaintStatusResponse(response: Any?) {
        val str = response as String?
        val task = target as OperatorTask
        android.support.v4.media.session.a.a("921", str, "CmpStatus_Req")
        OperatorTask.complaintResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = OperatorTask.complaintResponse
                task.data = JSONObject(raw.substring(raw.indexOf("{"), OperatorTask.complaintResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (task.data as JSONObject))
                val mrResp = (task.data as JSONObject).getJSONObject("MRRESP")
                task.mrResp = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                val stMsg = (task.mrResp as JSONObject).get("STMSG")
                task.stMsg = stMsg
                // Array rows are taken for any STCODE, single objects only for "0". Any other
                // STMSG is kept as the error text.
                if (stMsg is JSONArray) {
                    val jsonArray = (task.mrResp as JSONObject).getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        OperatorTask.complaintId = entry.getString(OperatorTask.complaintIdKey)
                        OperatorTask.complaintDate = entry.getString(OperatorTask.complaintDateKey)
                        OperatorTask.transactionId = entry.getString(OperatorTask.transactionIdKey)
                        OperatorTask.complaintStatus = entry.getString(OperatorTask.complaintStatusKey)
                        OperatorTask.complaintMessage = entry.getString(OperatorTask.complaintMessageKey)
                        val reply = entry.getString("REPLY")
                        val item = ComplaintItem()
                        item.complaintId = OperatorTask.complaintId
                        item.complaintDate = OperatorTask.complaintDate
                        item.transactionId = OperatorTask.transactionId
                        item.status = OperatorTask.complaintStatus
                        item.message = OperatorTask.complaintMessage
                        item.reply = reply
                        // complaintList is static, so rows accumulate across calls.
                        OperatorTask.complaintList.add(item)
                    }
                } else if (stMsg is JSONObject) {
                    if (stCode == "0") {
                        val entry = (task.mrResp as JSONObject).getJSONObject("STMSG")
                        OperatorTask.complaintId = entry.getString(OperatorTask.complaintIdKey)
                        OperatorTask.complaintDate = entry.getString(OperatorTask.complaintDateKey)
                        OperatorTask.transactionId = entry.getString(OperatorTask.transactionIdKey)
                        OperatorTask.complaintStatus = entry.getString(OperatorTask.complaintStatusKey)
                        OperatorTask.complaintMessage = entry.getString(OperatorTask.complaintMessageKey)
                        val reply = entry.getString("REPLY")
                        val item = ComplaintItem()
                        item.complaintId = OperatorTask.complaintId
                        item.complaintDate = OperatorTask.complaintDate
                        item.transactionId = OperatorTask.transactionId
                        item.status = OperatorTask.complaintStatus
                        item.message = OperatorTask.complaintMessage
                        item.reply = reply
                        OperatorTask.complaintList.add(item)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = (task.mrResp as JSONObject).getString("STMSG")
                }
                BasePage.hideProgress()
                (task.handler as ComplaintStatusCallback).run()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.hideProgress()
                val context = task.context as Context
                val builder = StringBuilder("921  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Context).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    private fun handleGroupListResponse(response: Any?) {
        val str = response as String?
        val task = target as TopupListTask
        AppController.getInstance().getRequestQueue().a("GroupList_Req")
        TopupListTask.groupListResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = TopupListTask.groupListResponse
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), TopupListTask.groupListResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.mrResp = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                task.stMsg = task.mrResp.get("STMSG")
                // Stored groups are cleared and rewritten only for STCODE "0". The callback
                // receives task.items either way.
                if (stCode == "0") {
                    (task.holder as DatabaseHelper).deleteTable("GroupListInfo")
                    val stMsg = task.stMsg
                    if (stMsg is JSONArray) {
                        val jsonArray = task.mrResp.getJSONArray("STMSG")
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            TopupListTask.groupId = entry.getString(TopupListTask.groupIdKey)
                            val groupName = entry.getString(TopupListTask.groupNameKey)
                            val item = GroupItem()
                            item.groupName = groupName
                            item.groupId = TopupListTask.groupId
                            task.items.add(item)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = task.mrResp.getJSONObject("STMSG")
                        TopupListTask.groupId = entry.getString(TopupListTask.groupIdKey)
                        val groupName = entry.getString(TopupListTask.groupNameKey)
                        val item = GroupItem()
                        item.groupName = groupName
                        item.groupId = TopupListTask.groupId
                        task.items.add(item)
                    }
                    (task.holder as DatabaseHelper).insertGroupList(okhttp3.internal.platform.d.e_2, task.items)
                }
                (task.callback as GroupListCallback).run(task.items)
                return
            } catch (e: JSONException) {
                e.printStackTrace()
                Crashlytics.logException(e)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.hideProgress()
                // In this role the context must be a Registration screen; any other context makes
                // this cast throw inside the catch.
                val registration = task.context as Registration
                val builder = StringBuilder("201  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as Registration).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, registration, message)
                return
            }
        }
    }

    private fun handleLedgerResponse(response: Any?) {
        val str = response as String?
        val task = target as LedgerTask
        android.support.v4.media.session.a.a("231", str, "ledger_Req")
        LedgerTask.ledgerResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = LedgerTask.ledgerResponse
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), LedgerTask.ledgerResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.mrResp = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                val stMsg = task.mrResp.get("STMSG")
                task.stMsg = stMsg
                // Array rows are appended for any STCODE, a single object only for "0". ledgerList
                // is static and is not cleared here.
                if (stMsg is JSONArray) {
                    val jsonArray = task.mrResp.getJSONArray("STMSG")
                    for (index in 0 until jsonArray.length()) {
                        val entry = jsonArray.getJSONObject(index)
                        LedgerTask.ledgerDate = entry.getString(LedgerTask.ledgerDateKey)
                        LedgerTask.particulars = entry.getString(LedgerTask.particularsKey)
                        LedgerTask.credit = entry.getString(LedgerTask.creditKey)
                        LedgerTask.debit = entry.getString(LedgerTask.debitKey)
                        val balance = entry.getString(LedgerTask.balanceKey)
                        val item = LedgerItem()
                        item.date = LedgerTask.ledgerDate
                        item.particulars = LedgerTask.particulars
                        item.credit = LedgerTask.credit
                        item.debit = LedgerTask.debit
                        item.balance = balance
                        LedgerTask.ledgerList.add(item)
                    }
                } else if (stMsg is JSONObject) {
                    if (stCode == "0") {
                        val entry = task.mrResp.getJSONObject("STMSG")
                        LedgerTask.ledgerDate = entry.getString(LedgerTask.ledgerDateKey)
                        LedgerTask.particulars = entry.getString(LedgerTask.particularsKey)
                        LedgerTask.credit = entry.getString(LedgerTask.creditKey)
                        LedgerTask.debit = entry.getString(LedgerTask.debitKey)
                        val balance = entry.getString(LedgerTask.balanceKey)
                        val item = LedgerItem()
                        item.date = LedgerTask.ledgerDate
                        item.particulars = LedgerTask.particulars
                        item.credit = LedgerTask.credit
                        item.debit = LedgerTask.debit
                        item.balance = balance
                        LedgerTask.ledgerList.add(item)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                }
                BasePage.hideProgress()
                (task.callback as LedgerCallback).run()
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                val activity = task.context as BaseActivity
                val builder = StringBuilder("231  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as BaseActivity).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, activity, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.hideProgress()
                val activity = task.context as BaseActivity
                val builder = StringBuilder("231  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as BaseActivity).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, activity, message)
                return
            }
        }
    }

    private fun handleOutstandingResponse(response: Any?) {
        val str = response as String?
        val task = target as LedgerTask
        android.support.v4.media.session.a.a("331", str, "MO_Req")
        LedgerTask.outstandingResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = LedgerTask.outstandingResponse
                task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), LedgerTask.outstandingResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + task.responseJson)
                task.mrResp = task.responseJson.getJSONObject("MRRESP")
                val stCode = task.mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                // The code is compared ignoring case. TOTALOS is required on success, and a
                // missing TOTALOS throws JSONException.
                if (stCode.equals("0", ignoreCase = true)) {
                    LedgerTask.totalOutstanding = task.mrResp.getString("TOTALOS")
                    val stMsg = task.mrResp.get("STMSG")
                    task.stMsg = stMsg
                    if (stMsg is JSONArray) {
                        val jsonArray = task.mrResp.getJSONArray("STMSG")
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            entry.getString(LedgerTask.memberCodeKey)
                            LedgerTask.memberId = entry.getString(LedgerTask.memberIdKey)
                            LedgerTask.memberName = entry.getString(LedgerTask.memberNameKey)
                            LedgerTask.firmName = entry.getString(LedgerTask.firmNameKey)
                            LedgerTask.mobileNo = entry.getString(LedgerTask.mobileNoKey)
                            LedgerTask.city = entry.getString(LedgerTask.cityKey)
                            LedgerTask.outstanding = entry.getString(LedgerTask.outstandingKey)
                            val balance = entry.getString("BAL")
                            val item = OutstandingItem()
                            item.memberId = LedgerTask.memberId
                            item.memberName = LedgerTask.memberName
                            item.firmName = LedgerTask.firmName
                            item.mobileNo = LedgerTask.mobileNo
                            item.city = LedgerTask.city
                            item.outstanding = LedgerTask.outstanding
                            item.balance = balance
                            LedgerTask.outstandingList.add(item)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = task.mrResp.getJSONObject("STMSG")
                        entry.getString(LedgerTask.memberCodeKey)
                        LedgerTask.memberId = entry.getString(LedgerTask.memberIdKey)
                        LedgerTask.memberName = entry.getString(LedgerTask.memberNameKey)
                        LedgerTask.firmName = entry.getString(LedgerTask.firmNameKey)
                        LedgerTask.mobileNo = entry.getString(LedgerTask.mobileNoKey)
                        LedgerTask.city = entry.getString(LedgerTask.cityKey)
                        LedgerTask.outstanding = entry.getString(LedgerTask.outstandingKey)
                        val balance = entry.getString("BAL")
                        val item = OutstandingItem()
                        item.memberId = LedgerTask.memberId
                        item.memberName = LedgerTask.memberName
                        item.firmName = LedgerTask.firmName
                        item.mobileNo = LedgerTask.mobileNo
                        item.city = LedgerTask.city
                        item.outstanding = LedgerTask.outstanding
                        item.balance = balance
                        LedgerTask.outstandingList.add(item)
                    }
                } else {
                    okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                }
                BasePage.hideProgress()
                (task.callback as OutstandingCallback).run(LedgerTask.outstandingList)
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                val context = task.context
                val builder = StringBuilder("331  ")
                val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
                BasePage.hideProgress()
                val context = task.context
                val builder = StringBuilder("331  ")
                val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, context, message)
                return
            }
        }
    }

    private fun handleOperatorListResponse(response: Any?) {
        val str = response as String?
        val task = target as OperatorTask
        AppController.getInstance().getRequestQueue().a("OperatorList_Req")
        OperatorTask.operatorResponse = str
        if (str != null && !str.isEmpty()) {
            try {
                val raw = OperatorTask.operatorResponse
                val root = JSONObject(raw.substring(raw.indexOf("{"), OperatorTask.operatorResponse.lastIndexOf("}") + 1))
                val mrResp = root.getJSONObject("MRRESP")
                task.mrResp = mrResp
                val stCode = mrResp.getString("STCODE")
                okhttp3.internal.platform.d.o_2 = stCode
                task.stMsg = (task.mrResp as JSONObject).get("STMSG")
                // Stored operators are deleted before parsing and rewritten in one batch
                // afterwards. A bad row therefore leaves the table empty until the next successful
                // response.
                if (stCode == "0") {
                    (task.handler as DatabaseHelper).deleteTable("OperatorList")
                    val stMsg = task.stMsg
                    if (stMsg is JSONArray) {
                        val jsonArray = (task.mrResp as JSONObject).getJSONArray("STMSG")
                        for (index in 0 until jsonArray.length()) {
                            val entry = jsonArray.getJSONObject(index)
                            OperatorTask.operatorName = entry.getString(OperatorTask.operatorNameKey)
                            OperatorTask.operatorId = entry.getString(OperatorTask.operatorIdKey)
                            OperatorTask.serviceName = entry.getString(OperatorTask.serviceNameKey)
                            OperatorTask.serviceId = entry.getString(OperatorTask.serviceIdKey)
                            OperatorTask.operatorCode = entry.getString(OperatorTask.operatorCodeKey)
                            OperatorTask.serviceMode = entry.getString("SERVICEMODE")
                            OperatorTask.link = entry.getString("LINK")
                            // UB must be an integer; any other value aborts the whole list.
                            val ub = entry.getInt("UB")
                            val item = OperatorItem()
                            item.operatorName = OperatorTask.operatorName
                            item.operatorId = OperatorTask.operatorId
                            item.serviceName = OperatorTask.serviceName
                            item.serviceId = OperatorTask.serviceId
                            item.operatorCode = OperatorTask.operatorCode
                            item.serviceMode = OperatorTask.serviceMode
                            item.link = OperatorTask.link
                            item.ub = ub
                            (task.data as ArrayList<OperatorItem>).add(item)
                        }
                    } else if (stMsg is JSONObject) {
                        val entry = (task.mrResp as JSONObject).getJSONObject("STMSG")
                        OperatorTask.operatorName = entry.getString(OperatorTask.operatorNameKey)
                        OperatorTask.operatorId = entry.getString(OperatorTask.operatorIdKey)
                        OperatorTask.serviceName = entry.getString(OperatorTask.serviceNameKey)
                        OperatorTask.serviceId = entry.getString(OperatorTask.serviceIdKey)
                        OperatorTask.operatorCode = entry.getString(OperatorTask.operatorCodeKey)
                        OperatorTask.serviceMode = entry.getString("SERVICEMODE")
                        OperatorTask.link = entry.getString("LINK")
                        val ub = entry.getInt("UB")
                        val item = OperatorItem()
                        item.operatorName = OperatorTask.operatorName
                        item.operatorId = OperatorTask.operatorId
                        item.serviceName = OperatorTask.serviceName
                        item.serviceId = OperatorTask.serviceId
                        item.operatorCode = OperatorTask.operatorCode
                        item.serviceMode = OperatorTask.serviceMode
                        item.link = OperatorTask.link
                        item.ub = ub
                        (task.data as ArrayList<OperatorItem>).add(item)
                    }
                    (task.handler as DatabaseHelper).insertOperators(task.data as ArrayList<OperatorItem>)
                } else {
                    okhttp3.internal.platform.d.f_2 = (task.mrResp as JSONObject).getString("STMSG")
                }
                // This role has no callback. Results reach callers only through task.data and the
                // database.
                BasePage.hideProgress()
                return
            } catch (e: JSONException) {
                com.google.firebase.b.d(e, e)
                // In this role the context must be a HomePage.
                val homePage = task.context as HomePage
                val builder = StringBuilder("501  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as HomePage).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, homePage, message)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.hideProgress()
                val homePage = task.context as HomePage
                val builder = StringBuilder("501  ")
                val message = _COROUTINE.CommonUtils.buildResourceString((task.context as HomePage).getResources(), CommonR.string.error_occured, builder)
                BasePage.showMessage(CommonR.drawable.error, homePage, message)
                return
            }
        }
    }

    // copy of the data keeping only analytics keys and the sender
    fun analyticsBundle(): Bundle {
        val data = target as Bundle
        val bundle = Bundle(data)
        // Keys are read from the original bundle and removed from the copy, so the loop never
        // changes the set it iterates. For example, "google.c.a.e" and "from" stay, while
        // "gcm.n.title" is removed.
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    fun cacheDir(): File {
        val lottie = target as com.airbnb.lottie.d
        val file = File(lottie.b.getCacheDir(), "lottie_network_cache")
        // A plain file at this path would block mkdirs, so it is removed first. The directory is
        // checked on every call, so it is recreated after the cache is cleared.
        if (file.isFile()) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun postResponse(request: com.android.volley.Request<*>, response: Response<*>, runnable: Runnable) {
        // The request is marked delivered before the response is posted. A check made while the
        // runnable is still queued already sees it as delivered.
        request.markDelivered()
        request.addMarker("post-response")
        (target as l).execute(androidx.core.provider.n(request, response, runnable, 1))
    }

    // retries until the state flow accepts the newer state
    fun updateState(newState: b0) {
        var flow: y<Any?>
        var value: Any?
        var next: Any?
        do {
            // The flow is reread on every pass, so a retry decides against the latest value rather
            // than the one that lost the race.
            flow = target as y<Any?>
            value = flow.getValue()
            val current = value as b0
            next = current
            // A current state of type T, or one equal to c0.b, is always replaced by newState. A d
            // is replaced only by a higher version, and a Q keeps the current value. Any other
            // type aborts the update.
            if (if (next is T) false else !j.b(next, c0.b)) {
                if (next !is androidx.datastore.core.d) {
                    if (next !is Q) {
                        // A state of an unexpected type is not merged; the update fails with this
                        // exception.
                        throw androidx.fragment.app.G()
                    }
                } else {
                    val version = current.a
                    // Example: with current version 3, new version 5 replaces it. New version 3 or
                    // 2 leaves the current value in place, and the loop then stores that same
                    // value back.
                    if (newState.a > version) {
                        next = newState
                    }
                }
            } else {
                next = newState
            }
            // Null is held in the flow as this marker, so both sides are swapped to it. This lets
            // a null current or next still match the stored form.
            val nullMarker = kotlinx.coroutines.flow.internal.k.a_4
            if (value == null) {
                value = nullMarker
            }
            if (next == null) {
                next = nullMarker
            }
        } while (!flow.b(value, next))
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: b): File {
        // The file gets the temporary suffix. getCachedFile looks only for final names, so it
        // never returns a file still being written.
        val fileName = cacheFileName(url, extension, true)
        val file = File(cacheDir(), fileName)
        try {
            // An existing file with the same name is truncated and overwritten.
            val output: OutputStream = FileOutputStream(file)
            try {
                // Data is copied in 1 KB chunks. read returns -1 only at end of stream.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                // Output is closed before the input. The input stream is closed even when opening
                // or writing the file fails.
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun a(ss: Array<String>) {
        // All removals go into one editor and are written with a single synchronous commit.
        val editor: SharedPreferences.Editor = (target as f).edit()
        for (key in ss) {
            (editor as androidx.security.crypto.b).remove(key)
        }
        (editor as androidx.security.crypto.b).commit()
    }

    override fun b(resultCode: Int, serializable: Serializable?) {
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
        // Codes 6, 7 and 8 are failures and are logged as errors with the passed throwable; all
        // others go to debug. A code without a name logs an empty string.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            // For these codes serializable must be a Throwable or null, or the cast throws.
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun c() {
        val edit = (target as f).edit() as androidx.security.crypto.b
        // TXN_ID is removed with a synchronous commit, unlike putString, which writes with
        // apply().
        edit.remove("TXN_ID")
        edit.commit()
    }

    override fun d(key: String): String? {
        when (mode) {
            // Mode 22 reads from the preferences file and returns null when the key is missing.
            22 -> return (target as f).getString(key, null)
            else -> {
                val bundle: BaseBundle = target as Bundle
                var str: String = key
                // The given key is tried first. Only when it is absent and starts with "gcm.n." is
                // the "gcm.notification." form used, and only if that key exists. Example: reading
                // "gcm.n.title" with only "gcm.notification.title" present returns the latter.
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
                return bundle.getString(str)
            }
        }
    }

    override fun e() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    override fun onResult(jsonObject: JSONObject) {
        val obj = target
        when (mode) {
            28 -> {
                val report = obj as NPAdharPayReport
                val isArray = try {
                    // Any non-zero STCODE shows the server message and stops. A missing STCODE is
                    // caught, and the method ends with nothing shown.
                    if (jsonObject.getInt("STCODE") != 0) {
                        val string = jsonObject.getString("STMSG")
                        MainActivity.showMessage(
                            NovityR.drawable.nperror,
                            report,
                            string
                        )
                        return
                    }
                    jsonObject.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Rows are appended to the screen's reportList, which is not cleared here.
                val list = report.reportList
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
                    // The list screen opens only when at least one row exists, and the current
                    // screen then finishes.
                    if (list.size > 0) {
                        kotlin.jvm.a.v = list
                        val intent = Intent(report, NPAadharpayrptlist::class.java)
                        intent.putExtra("page_type", "aeps")
                        report.startActivity(intent)
                        report.overridePendingTransition(
                            NovityR.anim.pull_in_right,
                            NovityR.anim.push_out_left
                        )
                        report.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val adharpay = obj as NPAdharpay
                // Service type "6" finishes without setting a result. Every other type returns
                // RESULT_OK (-1) with the message and the type.
                if (kotlin.jvm.a.j_2.equals("6")) {
                    adharpay.finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("msg", adharpay.resultMessage)
                    intent.putExtra("Sertype", kotlin.jvm.a.j_2)
                    adharpay.setResult(-1, intent)
                    adharpay.finish()
                }
            }
        }
    }

    private fun buildReportItem(entry: JSONObject): AadharPayReportItem {
        val item = AadharPayReportItem()
        item.transactionId = entry.getString("TRNID")
        item.transactionDate = entry.getString("TRNDATE")
        item.transactionType = entry.getString("TRNTYP")
        item.aadhaarNo = entry.getString("UIDVID")
        item.customerMobile = entry.getString("CMOBNO")
        item.bankName = entry.getString("BKNM")
        item.amount = entry.getString("AMT")
        item.rrn = entry.getString("BRNO")
        item.status = entry.getString("STATUS")
        item.firmName = entry.getString("FRNM")
        item.ccf = entry.getString("CCF")
        item.balance = entry.getString("ABL")
        return item
    }

    fun dismiss() {
        // Does nothing when there is no builder or the dialog was never built.
        val builder = target as com.github.javiersantos.bottomdialogs.a?
        if (builder != null) {
            val dialog = builder.c
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    override fun get(): Any? {
        when (mode) {
            24 -> {
                val packageName = ((target as jmjou.e).b_3 as Context).getPackageName()
                // A @Provides method must not return null, so a null package name fails here with
                // that message.
                packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
            26 -> {
                val context = (target as com.google.firebase.sessions.dagger.internal.c).a as Context
                return androidx.datastore.preferences.core.f.a(
                    e(com.google.firebase.sessions.q.f),
                    com.google.firebase.sessions.r(context, 0)
                )
            }
            else -> {
                val store = (target as javax.inject.a<*>).get() as i<*>
                return com.google.firebase.sessions.settings.n(store)
            }
        }
    }

    fun getBoolean(key: String): Boolean {
        val value = d(key)
        // "1" or "true" in any case counts as true. Null, a missing key or any other text gives
        // false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    // looks for a cached file for the url in every supported format
    fun getCachedFile(url: String): File? {
        // Formats are checked in the order JSON, ZIP, GZIP, and the first existing final file
        // wins. Temporary files are never matched.
        val jsonFile = File(cacheDir(), cacheFileName(url, b.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(cacheDir(), cacheFileName(url, b.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(cacheDir(), cacheFileName(url, b.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    fun currentState(): b0 {
        return (target as y<Any?>).getValue() as b0
    }

    fun getInteger(key: String): Int? {
        val value = d(key)
        // A missing or empty value gives null without a warning. A present but non-numeric value
        // logs a warning and also returns null.
        if (!TextUtils.isEmpty(value)) {
            try {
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

    fun getLightSettings(): IntArray? {
        val array = getJSONArray("gcm.n.light_settings")
        if (array == null) {
            return null
        }
        val settings = IntArray(3)
        try {
            // Exactly three entries are required: a color string, then two ints. optInt gives 0
            // for a non-numeric entry rather than failing.
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // An unknown color string throws IllegalArgumentException, which is caught below.
            val parseColor = Color.parseColor(array.optString(0))
            if (parseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = parseColor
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

    fun getLocalizationArgs(key: String): Array<out Any?>? {
        // The args live under key + "_loc_args", e.g. "gcm.n.body_loc_args".
        val array = getJSONArray(key + "_loc_args")
        if (array == null) {
            return null
        }
        val length = array.length()
        val args = arrayOfNulls<String>(length)
        for (index in 0 until length) {
            args[index] = array.optString(index)
        }
        return args
    }

    override fun onErrorResponse(error: com.android.volley.VolleyError?) {
        val args = arrayOf<Any?>(androidx.browser.trusted.a.k("Error: ", error))
        // In this role target is the log tag.
        com.android.volley.VolleyLog.e(target as String, *args)
        Crashlytics.logException(error)
    }

    override fun onResponse(response: Any?) {
        when (mode) {
            7 -> {
                val str = response as String?
                android.support.v4.media.session.a.a("401", str, "DTHActivation_Req")
                val task = target as MasterDataTask
                task.text = str
                val context = task.owner as Context
                if (str != null && !str.isEmpty()) {
                    try {
                        val raw = task.text
                        task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), task.text.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + task.responseJson)
                        task.mrResp = task.responseJson.getJSONObject("MRRESP")
                        val stCode = task.mrResp.getString("STCODE")
                        okhttp3.internal.platform.d.o_2 = stCode
                        if (stCode == "0") {
                            // On success STMSG must be an object holding BTL, CTL and LGL. A
                            // missing list aborts the parse before the callback.
                            val jsonObject = task.mrResp.getJSONObject("STMSG")
                            task.stMsg = jsonObject.get("BTL")
                            val first = DthListItem()
                            task.listItem = first
                            // Each list gets a "Select" entry with an empty id first, then the
                            // server rows. A list value that is neither an array nor an object
                            // throws JSONException.
                            first.btlId = ""
                            first.btlName = "Select"
                            MasterDataTask.btlList.add(first)
                            if (task.stMsg is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("BTL")
                                for (index in 0 until jsonArray.length()) {
                                    val entry = jsonArray.getJSONObject(index)
                                    val item = DthListItem()
                                    task.listItem = item
                                    item.btlId = entry.getString("BTID")
                                    (task.listItem as DthListItem).btlName = entry.getString("BTNM")
                                    MasterDataTask.btlList.add(task.listItem as DthListItem)
                                }
                            } else {
                                val entry = jsonObject.getJSONObject("BTL")
                                val item = DthListItem()
                                task.listItem = item
                                item.btlId = entry.getString("BTID")
                                (task.listItem as DthListItem).btlName = entry.getString("BTNM")
                                MasterDataTask.btlList.add(task.listItem as DthListItem)
                            }
                            task.payload = jsonObject.get("CTL")
                            val second = DthListItem()
                            task.listItem = second
                            second.ctlId = ""
                            second.ctlName = "Select"
                            MasterDataTask.ctlList.add(second)
                            if (task.payload is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("CTL")
                                for (index in 0 until jsonArray.length()) {
                                    val entry = jsonArray.getJSONObject(index)
                                    val item = DthListItem()
                                    task.listItem = item
                                    item.ctlId = entry.getString("CTID")
                                    (task.listItem as DthListItem).ctlName = entry.getString("CTNM")
                                    MasterDataTask.ctlList.add(task.listItem as DthListItem)
                                }
                            } else {
                                val entry = jsonObject.getJSONObject("CTL")
                                val item = DthListItem()
                                task.listItem = item
                                item.ctlId = entry.getString("CTID")
                                (task.listItem as DthListItem).ctlName = entry.getString("CTNM")
                                MasterDataTask.ctlList.add(task.listItem as DthListItem)
                            }
                            task.secondary = jsonObject.get("LGL")
                            val third = DthListItem()
                            task.listItem = third
                            third.lglId = ""
                            third.lglName = "Select"
                            MasterDataTask.lglList.add(third)
                            if (task.secondary is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("LGL")
                                for (index in 0 until jsonArray.length()) {
                                    val entry = jsonArray.getJSONObject(index)
                                    val item = DthListItem()
                                    task.listItem = item
                                    item.lglId = entry.getString("LID")
                                    (task.listItem as DthListItem).lglName = entry.getString("LNM")
                                    MasterDataTask.lglList.add(task.listItem as DthListItem)
                                }
                            } else {
                                val entry = jsonObject.getJSONObject("LGL")
                                val item = DthListItem()
                                task.listItem = item
                                item.lglId = entry.getString("LID")
                                (task.listItem as DthListItem).lglName = entry.getString("LNM")
                                MasterDataTask.lglList.add(task.listItem as DthListItem)
                            }
                        } else {
                            okhttp3.internal.platform.d.f_2 = task.mrResp.getString("STMSG")
                        }
                        BasePage.hideProgress()
                        (task.listener as DthActivationCallback).run()
                    } catch (e: JSONException) {
                        com.google.firebase.b.d(e, e)
                        val builder = StringBuilder("401  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showMessage(CommonR.drawable.error, context, message)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                        BasePage.hideProgress()
                        val builder = StringBuilder("401  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showMessage(CommonR.drawable.error, context, message)
                    }
                }
                return
            }
            8 -> {
                handleOtpResponse(response)
                return
            }
            9 -> {
                val str = response as String?
                android.support.v4.media.session.a.a("701", str, "Token_Req")
                val task = target as TopupRequestTask
                task.pendingData = str
                if (str != null && !str.isEmpty()) {
                    try {
                        val raw = task.pendingData as String
                        task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), (task.pendingData as String).lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + (task.responseJson as JSONObject))
                        val mrResp = (task.responseJson as JSONObject).getJSONObject("MRRESP")
                        task.mrResp = mrResp
                        okhttp3.internal.platform.d.o_2 = mrResp.getString("STCODE")
                        // STMSG is passed to the callback whatever STCODE is.
                        val message = (task.mrResp as JSONObject).getString("STMSG")
                        okhttp3.internal.platform.d.f_2 = message
                        (task.payload as TokenCallback).run(message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Crashlytics.logException(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Crashlytics.logException(e)
                        BasePage.hideProgress()
                        val builder = StringBuilder("701  ")
                        val context = task.context as Context
                        val message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showMessage(CommonR.drawable.error, context, message)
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
                val str = response as String?
                val task = target as BalanceTask
                android.support.v4.media.session.a.a("101", str, "Balance_Req")
                BalanceTask.balanceResponse = str
                if (str != null && !str.isEmpty()) {
                    try {
                        val raw = BalanceTask.balanceResponse
                        task.responseJson = JSONObject(raw.substring(raw.indexOf("{"), BalanceTask.balanceResponse.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + task.responseJson)
                        val mrResp = task.responseJson.getJSONObject("MRRESP")
                        val stCode = mrResp.getString("STCODE")
                        okhttp3.internal.platform.d.o_2 = stCode
                        if (stCode == "0") {
                            // For GetBalance the figures are inside the STMSG object. For other
                            // methods they sit directly on MRRESP and STMSG is the message text,
                            // so OS is read from STMSG in the first case and from MRRESP
                            // otherwise.
                            if (BalanceTask.methodName.equals("GetBalance")) {
                                val stMsg = mrResp.getJSONObject("STMSG")
                                BalanceTask.balance = stMsg.getString(BalanceTask.balanceKey)
                                BalanceTask.dmrBalance = stMsg.getString(BalanceTask.dmrBalanceKey)
                                BalanceTask.outstanding = stMsg.getString("OS")
                            } else {
                                okhttp3.internal.platform.d.f_2 = mrResp.getString("STMSG")
                                BalanceTask.balance = mrResp.getString(BalanceTask.balanceKey)
                                BalanceTask.dmrBalance = mrResp.getString(BalanceTask.dmrBalanceKey)
                                BalanceTask.outstanding = mrResp.getString("OS")
                            }
                            okhttp3.internal.platform.d.i_3 = BalanceTask.balance
                            okhttp3.internal.platform.d.A = BalanceTask.dmrBalance
                            okhttp3.internal.platform.d.M = BalanceTask.outstanding
                        } else {
                            okhttp3.internal.platform.d.f_2 = mrResp.getString("STMSG")
                        }
                        BasePage.hideProgress()
                        // The callback receives the raw response text, not the parsed values.
                        task.callback.run(BalanceTask.balanceResponse)
                    } catch (e: JSONException) {
                        com.google.firebase.b.d(e, e)
                        val context = task.context
                        val builder = StringBuilder("101  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showMessage(CommonR.drawable.error, context, message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Crashlytics.logException(e)
                        BasePage.hideProgress()
                        val context = task.context
                        val builder = StringBuilder("101  ")
                        val message = _COROUTINE.CommonUtils.buildResourceString(task.context.getResources(), CommonR.string.error_occured, builder)
                        BasePage.showMessage(CommonR.drawable.error, context, message)
                    }
                }
                return
            }
        }
    }

    fun getLocalizationKey(key: String): String? {
        return d(key + "_loc_key")
    }

    override fun perform(
        view: View,
        arguments: androidx.core.view.accessibility.i?
    ): Boolean {
        val drawerLayout = target as DrawerLayout
        if (DrawerLayout.m(view) && drawerLayout.h(view) != 2) {
            drawerLayout.b(view, true)
            return true
        }
        return false
    }

    override fun putString(str: String?, str2: String?) {
        val edit = (target as f).edit() as androidx.security.crypto.b
        edit.putString(str, str2)
        // apply() returns before the write reaches disk.
        edit.apply()
    }

    fun getEventTime(): Long? {
        val value: String? = d("gcm.n.event_time")
        // A missing or empty value gives null. A non-numeric value logs a warning and also gives
        // null.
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

    fun getLocalizedString(
        resources: Resources,
        packageName: String,
        key: String
    ): String? {
        val value: String? = d(key)
        // A literal value wins over the localization key, even when both are set.
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey: String? = getLocalizationKey(key)
        if (!TextUtils.isEmpty(resourceKey)) {
            val identifier: Int = resources.getIdentifier(resourceKey, "string", packageName)
            // getIdentifier returns 0 when packageName has no string resource of that name.
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
                )
                return null
            }
            val args = getLocalizationArgs(key)
            if (args == null) {
                return resources.getString(identifier)
            }
            try {
                // The args must satisfy the resource's format. Too few throws
                // MissingFormatArgumentException, and null is returned.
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

    fun getVibrateTimings(): LongArray? {
        val array = getJSONArray("gcm.n.vibrate_timings")
        if (array == null) {
            return null
        }
        try {
            // At least two timings are required, so [0] is rejected and [0, 200] returns both.
            // optLong gives 0 for a non-numeric entry.
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val timings = LongArray(length)
            for (index in 0 until length) {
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

    companion object {
        @JvmStatic
        fun stripNotificationPrefix(str: String): String {
            // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title". Other keys pass
            // through unchanged.
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        // cache file name from the url, hashed when too long for the file system
        @JvmStatic
        fun cacheFileName(url: String, extension: b, isTemp: Boolean): String {
            val suffix: String = if (isTemp) {
                extension.tempExtension()
            } else {
                extension.extension
            }
            var name = url.replace(Regex("\\W+"), "")
            // The limit keeps the whole name within 255 characters. "lottie_cache_" is 13
            // characters, and 13 + 242 = 255, so the suffix fits in what is left. With a
            // 5-character suffix, a stripped url longer than 237 characters gets hashed.
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the name is cut to the limit instead. Two long urls
                    // with the same leading characters then map to the same file.
                    name = name.substring(0, maxLength)
                    return androidx.browser.trusted.a.m("lottie_cache_", name, suffix)
                }
                // An MD5 digest is 16 bytes, which gives a fixed 32-character hex name that always
                // fits the limit. After stripping, only ASCII word characters remain, so the
                // charset does not change the bytes that are hashed.
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (index in bytes.indices) {
                    // "%02x" pads each byte to two digits, and a negative byte formats as its
                    // unsigned value, so -1 gives "ff".
                    builder.append(String.format("%02x", java.lang.Byte.valueOf(bytes[index])))
                }
                name = builder.toString()
            }
            return androidx.browser.trusted.a.m("lottie_cache_", name, suffix)
        }

        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            // Either key form sets the flag, but only the exact string "1" does.
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
