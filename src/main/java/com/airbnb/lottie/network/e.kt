/*
 * Holds one target object and an integer kind, both fixed at construction, and each member casts
 * target to the type it needs. A member therefore works only on an instance built for the matching
 * kind; on any other it throws ClassCastException. The secondary constructors pick the kind and
 * prepare the target: an image view tint, a platform ContentInfo builder, a function, or a
 * SharedPreferences file that is reset after a backup restore. Volley and Fast Android Networking
 * callbacks turn failures and server replies into BasePage or MainActivity alert dialogs, using
 * the screen reachable from the target. loadFromStream parses a downloaded animation as JSON, gzip
 * or zip. With a cache key it goes through a temporary file, which is renamed once parsing
 * succeeds.
 */
package com.airbnb.lottie.network

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ContentInfoCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.utils.Logger
import com.norvalia.AsyncLib.BackgroundFetch
import com.norvalia.AsyncLib.BalanceRequestTask
import com.norvalia.AsyncLib.MemberLedgerTask
import com.norvalia.AsyncLib.MerchantRequestHelper
import com.norvalia.AsyncLib.RequestTask
import com.norvalia.AsyncLib.ServiceTask
import com.norvalia.AsyncLib.TopupListHelper
import com.norvalia.BasePage
import com.norvalia.LogHelper
import com.norvalia.OSerDynamicDetail
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.cashfree.pg.core.api.CFTheme
import com.example.commonutils.DrawableIds
import com.example.commonutils.StringResourceIds
// import com.google.firebase.sessions.q
// import com.google.firebase.sessions.r
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.ReportAdapter
import com.nornenix.interface_.JsonResponseListener
import com.pelrelor.merchant.BaseActivity
import com.pelrelor.merchant.HomePage
import com.pelrelor.merchant.NotificationList
import com.pelrelor.merchant.Registration
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Shared callback/helper; `kind` selects which behaviour each member uses.
class e(
    val target: Any,
    val kind: Int,
) : Response.ErrorListener, StringRequestListener,
    com.google.android.datatransport.runtime.dagger.internal.Factory<Any>,
    JsonResponseListener {
    /**
     * Kind 23 sets a two-state tint on the image view. The enabled state gets the theme's primary
     * text color and any other state gets -1. The two animate methods also need this kind, since
     * they cast target to AppCompatImageView.
     */
    constructor(imageView: AppCompatImageView, resultColors: CFTheme) : this(imageView, 23) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // theme value makes construction fail.
        val primaryTextColor = Color.parseColor(resultColors.primaryTextColor)
        val textBackgroundColor = -1

        // ColorStateList uses the first state set that matches. An enabled view takes colors[0]; a
        // view that is not enabled matches the negated state_enabled entry and takes colors[1].
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            )

        val colors =
            intArrayOf(
                primaryTextColor,
                textBackgroundColor,
            )

        imageView.setImageTintList(ColorStateList(states, colors))
    }

    /**
     * Kind 0 stores the supplier as target. loadFromStream casts target to c, so it can only run
     * on instances made by this constructor.
     */
    constructor(supplier: c, e: com.google.firebase.heartbeatinfo.e) : this(supplier, 0)
    /**
     * Kind 5 stores the function that a() later invokes.
     */
    constructor(supplier: Function1<androidx.datastore.core.CorruptionException, Any?>) : this(supplier, 5)
    /**
     * Kind 26 keeps the preferences file, opened with mode 0 (MODE_PRIVATE), as target. It then
     * looks for a marker file in the no-backup directory, which is left out of backups. If the
     * marker is missing but the preferences already hold entries, those entries came from a
     * restore and are wiped. For example, a restored device has the prefs but no marker, so
     * createNewFile returns true and clear() runs. On a fresh install the prefs are empty, so only
     * the marker is created.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 26) {
        val file = File(androidx.core.content.ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file appeared in the meantime, and then
                // clearing is skipped. Both reads and writes of the preferences run under this
                // instance's lock.
                if (file.createNewFile() && !synchronized(this) { (target as SharedPreferences).getAll().isEmpty() }) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    // commit() writes synchronously, so the stored state is gone before the
                    // constructor returns.
                    synchronized(this) { (target as SharedPreferences).edit().clear().commit() }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG. The failure is only logged, and the next construction
                // tries to create the marker again.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    /**
     * Kind 2 wraps a ContentInfo.Builder for the clip data. b, c, setExtras and build all
     * cast target to ContentInfo.Builder, so they only work for this kind.
     */
    constructor(data: ClipData, flags: Int) : this(ContentInfo.Builder(data, flags), 2)

    /**
     * Sets the link Uri on the wrapped builder. It only shows up in the result if it is called
     * before build().
     */
    fun b(imageUrl: Uri) {
        (target as ContentInfo.Builder).setLinkUri(imageUrl)
    }

    /**
     * Builds a platform ContentInfo from whatever b, c and setExtras have set so far, then wraps
     * it as ContentInfoCompat.
     */
    fun build(): ContentInfoCompat =
        ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())

    /**
     * Replaces the flags that were passed to the constructor.
     */
    fun c(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * Swaps in the up-to-down animated vector and starts it. getDrawable returns the drawable that
     * was just set, and that drawable is started through Animatable.
     */
    fun animateUpToDown() {
        val view = target as AppCompatImageView
        view.setImageDrawable(
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(
                view.getContext(),
                com.cashfree.pg.ui.DrawableIds.cf_avd_up_to_down,
            ),
        )

        (view.getDrawable() as Animatable).start()
    }

    /**
     * Chooses a parser from the content type and the url. Zip is tested first, then gzip, and
     * everything else is parsed as JSON. Whether cacheKey is null decides between two paths: the
     * stream goes through a temp file named from url, or it is parsed directly with no cache name.
     * The chosen FileExtension is reused after parsing to find the temp file again.
     */
    @Throws(IOException::class)
    fun loadFromStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): LottieResult<LottieComposition> {
        var mimeType = contentType
        // A missing content type counts as JSON, so in that case only the url suffix can select
        // zip or gzip.
        if (mimeType == null) {
            mimeType = "application/json"
        }
        val isZip = mimeType.contains("application/zip")
        val cache = target as c
        val extension: FileExtension
        val result: LottieResult<LottieComposition>
        // Only the part before the first '?' is tested, so "anim.lottie?v=2" ends with ".lottie"
        // and is read as zip even when the content type says JSON. The type checks use contains,
        // so "application/zip; charset=x" also matches.
        if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")
        ) {
            // The same rule applies to ".tgs": a url such as "sticker.tgs?id=3" goes to the gzip
            // path whatever its content type.
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip")
                && !url.split("?")[0].endsWith(".tgs")
            ) {
                com.airbnb.lottie.utils.Logger.debug("Received json response.")
                extension = FileExtension.JSON
                // With a cache key, the stream is first written through writeTempCacheFile and
                // parsing reads the file it returns, so the original stream is consumed by the
                // cache write.
                // Without a key, the stream is parsed directly and the result is not tied to the
                // url.
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.getAbsolutePath()), url)
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null)
                }
            } else {
                com.airbnb.lottie.utils.Logger.debug("Handling gzip response.")
                extension = FileExtension.GZIP
                // The temp file keeps the compressed bytes exactly as received, and decompression
                // happens only while reading it back.
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(stream), null)
                }
            }
        } else {
            com.airbnb.lottie.utils.Logger.debug("Handling zip response.")
            extension = FileExtension.ZIP
            // As with the other formats, the whole archive is stored first and then reopened from
            // the file for parsing.
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(stream), null)
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded
        if (cacheKey != null && result.value != null) {
            // The name is rebuilt from url and extension with the temp flag set, so it must match
            // the name writeTempCacheFile used. Removing ".temp" from that path gives the final
            // name, for example "x.json.temp" becomes "x.json".
            val tempFileName = c.cacheFileName(url, extension, true)
            // cacheDir() has to return the directory that writeTempCacheFile wrote into. Otherwise
            // the rename finds no file and only a warning is logged.
            val tempFile = File(cache.cacheDir(), tempFileName)
            val finalPath = tempFile.getAbsolutePath().replace(".temp", "")
            val finalFile = File(finalPath)
            // renameTo signals failure by returning false rather than throwing. The parsed result
            // is returned either way, and on failure the file keeps its ".temp" name.
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            com.airbnb.lottie.utils.Logger.debug("Copying temp file to real file (" + finalFile + ")")
            if (!renamed) {
                Logger.warning(
                    "Unable to rename cache file " + tempFile.getAbsolutePath() + " to " +
                        finalFile.getAbsolutePath() + ".",
                )
            }
        }
        // When parsing fails, result.value is null, the rename block is skipped and the temp file
        // stays under its ".temp" name.
        return result
    }

    /**
     * Needs a kind-5 instance. It hands the exception to the stored function and returns whatever
     * that returns, including null.
     */
    fun a(handler: androidx.datastore.core.CorruptionException): Any? =
        (target as Function1<androidx.datastore.core.CorruptionException, Any?>).invoke(handler)

    /**
     * Kind 28 reports a complaint result through a ReportAdapter. Every other kind treats the
     * reply as a transaction and shows it on an NPAdharpay screen.
     */
    override fun onJsonResponse(p0: JSONObject) {
        when (kind) {

            28 -> {
                val stCode: Int
                try {
                    // Without STCODE nothing is shown, and the complaint dialog stays open.
                    stCode = p0.getInt("STCODE")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
                val adapter = target as ReportAdapter
                try {
                    // STCODE 0 shows a success alert built from MSG, CMPID and CASS. Any other
                    // code shows STMSG as an error and leaves the input and the complaint dialog
                    // untouched.
                    if (stCode == 0) {
                        val value = p0["STMSG"]
                        var msg = ""
                        var cmpid = ""
                        var cass = ""
                        // STMSG may be an array or a single object. If it is neither, the three
                        // values stay empty and the success alert still appears with blank fields.
                        if (value is JSONArray) {

                            val jsonArray = p0.getJSONArray("STMSG")
                            val len = jsonArray.length()
                            // Each pass overwrites the three values, so only the last element is
                            // shown. For [{MSG:"a",…},{MSG:"b",…}] the alert shows "b". An empty
                            // array leaves all three empty.
                            for (i in 0 until len) {
                                val jsonObject = jsonArray.getJSONObject(i)

                                msg = jsonObject.getString("MSG")
                                cmpid = jsonObject.getString("CMPID")
                                cass = jsonObject.getString("CASS")
                            }
                        } else if (value is JSONObject) {

                            val jsonObject = p0.getJSONObject("STMSG")

                            msg = jsonObject.getString("MSG")
                            cmpid = jsonObject.getString("CMPID")
                            cass = jsonObject.getString("CASS")
                        }
                        MainActivity.showAlertDialog(
                            com.nornenix.DrawableIds.npsuccess, adapter.serviceReport,
                            "" + msg + "\nComplaint Id : " + "" + cmpid + "\nComplaint Assigned : " + "" + cass,
                        )
                        // The field is cleared and the dialog dismissed only on success, after the
                        // alert has been shown.
                        adapter.complaintIdEditText.setText("")
                        adapter.complaintDialog.dismiss()
                    } else {
                        MainActivity.showAlertDialog(
                            com.nornenix.DrawableIds.nperror, adapter.serviceReport,
                            p0.getString("STMSG"),
                        )
                    }
                } catch (e1: JSONException) {
                    // A missing MSG, CMPID, CASS or STMSG ends here, so the input is not cleared
                    // and the dialog is not dismissed.
                    e1.printStackTrace()
                    return
                }
            }

            else -> {
                val adharpay = target as NPAdharpay

                try {
                    // Any failure in this branch is caught at the end and only printed, so the
                    // user then sees no dialog. That covers a missing key, an unparsable amount or
                    // a wrong target type.
                    val stCode = p0.getInt("STCODE")
                    if (stCode == 0) {
                        val value = p0["STMSG"]


                        // A success code whose STMSG is not an object shows STMSG as an error
                        // instead of a receipt.
                        if (value is JSONObject) {
                            val jsonObject = p0.getJSONObject("STMSG")
                            // The total is AMT plus CCF as doubles, passed on through
                            // Double.toString. AMT "100" and CCF "5" give 105.0, shown as "105.0".
                            // Unlike the other fields, these two are parsed without trimming
                            // first.
                            var baln = (jsonObject.getString("AMT"))
                                .toDouble() + (jsonObject.getString("CCF"))
                                .toDouble()
                            // The second receipt argument joins TRNID and ARNO, each trimmed, with
                            // " | ", so "T1 " and "A9" become "T1 | A9".
                            adharpay.showReceipt(
                                jsonObject.getString("FRNM").trim().toString(),
                                jsonObject.getString("TRNID").trim().toString() + " | "
                                        + jsonObject.getString("ARNO")
                                    .trim().toString(),
                                jsonObject.getString("TRNTYP").trim().toString(),
                                jsonObject.getString("TRNDATE").trim().toString(),
                                jsonObject.getString("BKNM").trim().toString(),
                                jsonObject.getString("CMOBNO").trim().toString(),
                                jsonObject.getString("UIDVID").trim().toString(),
                                jsonObject.getString("BRNO").trim().toString(),
                                jsonObject.getString("STATUS").trim().toString(),
                                jsonObject.getString("AMT").trim().toString(),
                                jsonObject.getString("CCF").trim().toString(),
                                baln.toString(),
                                jsonObject.getString("ABL").trim().toString(),
                            )
                        } else {

                            MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, adharpay, p0.getString("STMSG"))
                        }
                    } else {

                        MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, adharpay, p0.getString("STMSG"))
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun get(): Any =
        when (kind) {

            24 -> {
                // Library code (the datatransport and sessions components' providers) that the app never constructs;
                // it names classes the served datatransport and firebase-sessions don't have.
                // val applicationContext: Context = (target as jmjou.e).b_3 as Context

                // com.google.android.datatransport.runtime.scheduling.persistence.j(
                    // applicationContext,
                    // "com.google.android.datatransport.events",
                    // com.google.android.datatransport.runtime.scheduling.persistence.j.d,
                // )
                throw UnsupportedOperationException("datatransport persistence provider: not public in the served datatransport")
            }

            else -> {
                // val applicationContext =
                    // (target as com.google.firebase.sessions.dagger.internal.c).a as Context

                // androidx.datastore.preferences.core.f.a(
                    // e(q.g),
                    // r(applicationContext, 1),
                // )
                throw UnsupportedOperationException("firebase-sessions dagger provider: not in the served firebase-sessions")
            }
        }

    /**
     * Same as animateUpToDown but with the down-to-up vector, and it needs the same kind-23 image
     * view target.
     */
    fun animateDownToUp() {
        val view = target as AppCompatImageView

        view.setImageDrawable(
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(
                view.getContext(),
                com.cashfree.pg.ui.DrawableIds.cf_avd_down_to_up,
            ),
        )

        (
            view.getDrawable() as Animatable
        ).start()
    }

    /**
     * Handles a failed Fast Android Networking string request for an OSerDynamicDetail target. A
     * non-zero error code sends the error fields to LogHelper.logErrorFields; a zero code only
     * logs the detail text. Either way, progress is dismissed before the dialog is shown.
     */
    override fun onError(anError: ANError) {
        if (anError.getErrorCode() != 0) {
            LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", "TAG")
        } else {
            Log.d("TAG", anError.getErrorDetail())
        }
        BasePage.dismissProgress()

        val oSerDynamicDetail = target as OSerDynamicDetail
        // The user always sees the generic error_occured text, never the error detail.
        val str = oSerDynamicDetail.getResources().getString(StringResourceIds.error_occured)
        BasePage.showToastDialog(DrawableIds.error, oSerDynamicDetail, str)
    }

    /**
     * Volley failure handler. The kind selects the target type and a fixed code string. Most
     * branches pass the code and error to d.b, then ask BasePage.getErrorMessage for a message
     * built from the code and the error. That message is shown over the target's context. A target
     * of the wrong type, or a context of the wrong class, throws ClassCastException.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (this.kind) {
            // Kind 8 is the only branch that takes its Context from ServiceTask.listener rather
            // than from a context field.
            8 -> {
                val apiStatusCode = "401"
                okhttp3.internal.platform.d.b(
                    apiStatusCode,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val serviceTask: ServiceTask = target as ServiceTask
                val errorMsg = BasePage.getErrorMessage(
                    serviceTask.listener as Context,
                    apiStatusCode,
                    error,
                )
                BasePage.showToastDialog(
                    DrawableIds.error,
                    serviceTask.listener as Context,
                    errorMsg,
                )
            }

            // Kind 9 reads b_3 from its target, and b_3 must be a NotificationList.
            9 -> {
                val errorCode = "611"
                okhttp3.internal.platform.d.b(
                    errorCode,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val serviceTask: com.google.firebase.messaging.v = target as com.google.firebase.messaging.v
                val errorMsg = BasePage.getErrorMessage(
                    serviceTask.b_3 as NotificationList,
                    errorCode,
                    error,
                )
                BasePage.showToastDialog(
                    DrawableIds.error,
                    serviceTask.b_3 as NotificationList,
                    errorMsg,
                )
            }

            // Kind 10 differs from the others: it logs through VolleyLog.e instead of d.b. It is
            // also the only branch here that calls dismissProgress.
            10 -> {
                val task = "701"
                VolleyLog.e(task, androidx.browser.trusted.a.k("Error: ", error))
                BasePage.dismissProgress()

                val serviceTask: MerchantRequestHelper = target as MerchantRequestHelper
                val errorMsg = BasePage.getErrorMessage(
                    serviceTask.context as Context,
                    task,
                    error,
                )
                BasePage.showToastDialog(DrawableIds.error, serviceTask.context as Context, errorMsg)
            }

            // Kinds 11 and 15 both take a RequestTask. Kind 11 accepts any Context, while kind 15
            // requires a HomePage.
            11 -> {
                val status = "921"
                okhttp3.internal.platform.d.b(
                    status,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as RequestTask
                val errorMsg = BasePage.getErrorMessage(
                    task.context as Context,
                    status,
                    error,
                )
                BasePage.showToastDialog(DrawableIds.error, task.context as Context, errorMsg)
            }

            // Kinds 12 and 17 both take a TopupListHelper. Kind 12 requires its context to be a
            // Registration.
            12 -> {
                val activityTag = "201"
                okhttp3.internal.platform.d.b(
                    activityTag,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as TopupListHelper
                val errorMsg = BasePage.getErrorMessage(
                    task.context as Registration,
                    activityTag,
                    error,
                )
                BasePage.showToastDialog(DrawableIds.error, task.context as Registration, errorMsg)
            }

            // Kinds 13 and 14 both take a MemberLedgerTask. They differ in their code string, and
            // kind 13 also requires a BaseActivity.
            13 -> {
                val tag = "231"
                okhttp3.internal.platform.d.b(
                    tag,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as MemberLedgerTask
                val baseActivity = task.context as BaseActivity

                val errorMessage = BasePage.getErrorMessage(
                    baseActivity,
                    tag,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, baseActivity, errorMessage)
            }

            14 -> {
                val tag = "331"
                okhttp3.internal.platform.d.b(
                    tag,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as MemberLedgerTask
                val errorMessage = BasePage.getErrorMessage(
                    task.context as Context,
                    tag,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, task.context as Context, errorMessage)
            }

            15 -> {
                val dialogTag = "501"
                okhttp3.internal.platform.d.b(
                    dialogTag,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as RequestTask
                val homePage = task.context as HomePage

                val errorMessage = BasePage.getErrorMessage(
                    homePage,
                    dialogTag,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, homePage, errorMessage)
            }

            // Like kind 8 it takes a ServiceTask, but it reads context instead of listener, and
            // that context must be a BaseActivity.
            16 -> {
                val errorCode = "421"
                okhttp3.internal.platform.d.b(
                    errorCode,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as ServiceTask
                val baseActivity = task.context as BaseActivity

                val errorMessage = BasePage.getErrorMessage(
                    baseActivity,
                    errorCode,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, baseActivity, errorMessage)
            }

            17 -> {
                val tag = "341"
                okhttp3.internal.platform.d.b(
                    tag,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val taskHelper = target as TopupListHelper

                val context = taskHelper.context as Context

                val errorMessage = BasePage.getErrorMessage(
                    context,
                    tag,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, context, errorMessage)
            }

            // Shares the MerchantRequestHelper type with kind 10, but it reports through d.b and
            // leaves progress alone.
            18 -> {
                val errorCode = "541"
                okhttp3.internal.platform.d.b(
                    errorCode,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val helper = target as MerchantRequestHelper

                val context = helper.context as Context

                val errorMessage = BasePage.getErrorMessage(
                    context,
                    errorCode,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, context, errorMessage)
            }

            19 -> {
                val errorCode = "741"
                okhttp3.internal.platform.d.b(
                    errorCode,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val fetch = target as BackgroundFetch

                val targetContext = fetch.context as Context

                val errorMessage = BasePage.getErrorMessage(
                    targetContext,
                    errorCode,
                    error,
                )

                BasePage.showToastDialog(DrawableIds.error, targetContext, errorMessage)
            }

            else -> {
                // Any kind not listed above ends up here, including 0, 2, 5, 23 and 26, and its
                // target must then be a BalanceRequestTask. task.context is passed on without a
                // cast.
                val errorCode = "101"
                okhttp3.internal.platform.d.b(
                    errorCode,
                    arrayOf<Any>(androidx.browser.trusted.a.k("Error: ", error)),
                    error,
                )

                val task = target as BalanceRequestTask
                val errorMessage = BasePage.getErrorMessage(task.context, errorCode, error)
                BasePage.showToastDialog(DrawableIds.error, task.context, errorMessage)
            }
        }
    }

    /**
     * Handles a reply for the same OSerDynamicDetail target as onError. An empty string does
     * nothing at all: no dialog appears and dismissProgress is not called.
     */
    override fun onResponse(response: String) {
        val context = target as OSerDynamicDetail

        if (!response.isEmpty()) {
            try {
                // Keeps only the span from the first '{' to the last '}', so surrounding text is
                // dropped: 'OK{"MRRESP":{…}}\n' becomes '{"MRRESP":{…}}'. With no '{', indexOf
                // returns -1 and substring throws, and the catch shows the generic error.
                val substring = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)

                // The values come from the nested MRRESP object. A missing MRRESP, STCODE or STMSG
                // also leads to the catch.
                val jsonObject = JSONObject(substring).getJSONObject(("MRRESP"))

                val statusCode = jsonObject.getInt("STCODE")

                val statusMessage = jsonObject.getString("STMSG")

                // Only STCODE 0 resets the form through resetFieldData and empties the amount
                // input. The safe call skips the input when it is null.
                if (statusCode == 0) {
                    BasePage.showToastDialog(DrawableIds.error, context, statusMessage)
                    OSerDynamicDetail.resetFieldData(context)
                    context.paymentAmountInput?.setText("")
                } else {
                    BasePage.showToastDialog(DrawableIds.error, context, statusMessage)
                    BasePage.dismissProgress()
                }

                // Runs after both branches, so progress is always dismissed once parsing got this
                // far.
                BasePage.dismissProgress()
            } catch (e: Exception) {
                BasePage.dismissProgress()

                e.printStackTrace()
                val msg = context.getResources().getString(StringResourceIds.error_occured)
                BasePage.showToastDialog(DrawableIds.error, context, msg)
            }
        }
    }

    /**
     * Replaces the builder's extras. Like b and c, it only affects ContentInfo objects built after
     * the call.
     */
    fun setExtras(p0: Bundle) {
        (target as ContentInfo.Builder).setExtras(p0)
    }

    companion object {
        @JvmStatic
        fun createCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            hierarchical: Boolean,
        ): e {
            // Build the accessibility CollectionInfo using the framework API
            val collectionInfo: AccessibilityNodeInfo.CollectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(
                rowCount,
                columnCount,
                hierarchical,
                selectionMode,
            )

            // Kind 3 wraps a collection info
            return e(collectionInfo, 3)
        }
    }
}
