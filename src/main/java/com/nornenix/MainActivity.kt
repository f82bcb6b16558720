/*
 * Sends SOAP requests to one service endpoint, shows a blocking progress spinner while waiting,
 * pulls the JSON object out of the reply and passes it to a JsonResponseListener. It also offers a
 * static alert helper and a routine that writes a Base64 image to storage as a JPEG.
 * callSoapService calls showProgressDialog before the request, and both reply paths call
 * dismissProgressDialog; the two share the progressDialog field. httpClient is assigned only for
 * one function name and read only under the same check.
 */
package com.nornenix

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.nornenix.interface_.JsonResponseListener
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

open class MainActivity : AppCompatActivity() {

    /**
     * The result comes back only through callback, and only when a JSON object can be cut out of
     * the reply; network errors and unparsable replies show a network-error alert, and the
     * callback is not called.
     */
    fun callSoapService(
        data: String,
        funName: String,
        activity: Context,
        callback: JsonResponseListener
    ) {
        try {
            // These two calls run without a spinner; every other call shows a non-cancelable
            // spinner until onResponse or onError closes it.
            if (funName != "NPWA_GetServiceLogo" && funName != "NPWA_GetNewsList") {
                showProgressDialog(activity)
            }

            var soap = ""
            soap = buildSoapEnvelope(
                "<WAREQ>" + data + "</WAREQ>",
                funName
            )
            // Only NPWA_UBBillVerify gets a client with 120-second connect, read and write
            // timeouts. This check and the one below must match, because reading the lateinit
            // httpClient before it is assigned throws.
            if (funName == "NPWA_UBBillVerify") {
                httpClient = OkHttpClient()
                    .newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
                    .build()
            }
            // The request is sent asynchronously, with the envelope's bytes as the body and
            // funName as the request tag.
            val builder =
                AndroidNetworking.post(kotlin.jvm.a.q_2 + "AppService.asmx")
                    .setContentType(
                        "application/soap+xml"
                    ).addByteBody(soap.toByteArray())
                    .setTag(funName)
                    .setPriority(Priority.HIGH)
            if (funName == "NPWA_UBBillVerify") {
                builder.setOkHttpClient(httpClient)
            }
            builder.build().getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    try {
                        // The spinner is closed before parsing so that it also goes away when
                        // parsing fails.
                        dismissProgressDialog()
                        // The reply is a SOAP envelope; only the text from the first "{" to the last
                        // "}" is parsed.
                        val json: JSONObject
                        try {
                            // If the reply has no "{", indexOf returns -1 and substring throws,
                            // which leads to the alert. For example, "<r>{"a":1}</r>" yields
                            // {"a":1}.
                            json = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val alert = AlertDialog.Builder(activity)
                            alert.setMessage(activity.getString(R.string.networkerror))
                            alert.setNegativeButton(activity.getString(R.string.ok)) { dialog, which -> dialog.dismiss() }
                            alert.show()
                            // Returning here keeps the callback from being called after the alert.
                            return
                        }
                        // Any exception thrown inside the callback is caught below and only
                        // printed.
                        callback.onJsonResponse(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(error: ANError?) {
                    try {
                        dismissProgressDialog()
                        val alert = AlertDialog.Builder(activity)
                        alert.setMessage(getString(R.string.networkerror))
                        alert.setNegativeButton(getString(R.string.ok)) { dialog, which -> dialog.dismiss() }
                        alert.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val SECRET_CODE = 0

        @JvmStatic
        fun buildSoapEnvelope(data: String, funName: String): String {
            var soap = ""
            try {
                val xml = URLEncoder.encode(data, "utf-8")
                soap += ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" " +
                        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" +
                        "<soap:Header>" + "<NTAWLASoapHeader xmlns=\"http://tempuri.org/\">" +
                        "<SessionID>" + kotlin.jvm.a.k + "</SessionID>" +
                        "<AccessKey>" + kotlin.jvm.a.l_2 + "</AccessKey>" +
                        "<Latitude>" + kotlin.jvm.a.n_2 + "</Latitude>" +
                        "<Longitude>" + kotlin.jvm.a.o_2 + "</Longitude>" +
                        "</NTAWLASoapHeader>" +
                        "</soap:Header>" + "<soap:Body>" + "<" + funName + " xmlns=\"http://tempuri.org/\">"
                        + "<sRequest>" + xml + "</sRequest>"
                        + "</" + funName + ">" + "</soap:Body>" + "</soap:Envelope>")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return soap
        }

        @JvmStatic
        fun showAlertDialog(icon: Int, activity: Context, message: String) {
            // Non-Activity contexts show the alert directly. An Activity shows it only while it is
            // not finishing; otherwise nothing appears. Both branches build the same
            // non-cancelable dialog with one "Ok" button.
            if (activity !is Activity) {
                try {
                    val builder =
                        AlertDialog.Builder(activity)
                    builder.setMessage(message)
                        .setTitle(kotlin.jvm.a.m)
                        .setIcon(icon)
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, _ -> dialog.dismiss() }
                    builder.create()
                    builder.setCancelable(false)
                    builder.show()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (ignored: IllegalStateException) {
                    ignored.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (!activity.isFinishing) {
                try {
                    val builder =
                        AlertDialog.Builder(activity)
                    builder.setMessage(message)
                        .setTitle(kotlin.jvm.a.m)
                        .setIcon(icon)
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, _ -> dialog.dismiss() }
                    builder.create()
                    builder.setCancelable(false)
                    builder.show()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (ignored: IllegalStateException) {
                    ignored.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only an Activity context gets a new dialog. Otherwise progressDialog keeps its previous
     * value.
     */
    open fun showProgressDialog(context: Context) {
        if (context is Activity) {
            try {
                progressDialog = ProgressDialog(context)
                progressDialog.show()
                progressDialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                // The custom layout is set after show(), because the dialog installs its own
                // layout when first shown and would replace a layout set earlier.
                progressDialog.setContentView(LayoutIds.npprogress_dialog)
                progressDialog.setIndeterminate(true)

                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
    }

    lateinit var progressDialog: ProgressDialog

    open fun dismissProgressDialog() {
        // This guard prevents the UninitializedPropertyAccessException that reading progressDialog
        // before any showProgressDialog call would throw.
        if (::progressDialog.isInitialized) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    lateinit var httpClient: OkHttpClient
    @JvmField var firstValue = ""
    @JvmField var secondValue = ""
    @JvmField var thirdValue = ""
    @JvmField var fourthValue = ""
    @JvmField var fifthValue = ""
    @JvmField var sixthValue = ""
    @JvmField var seventhValue = ""
    @JvmField var eighthValue = ""
    @JvmField var ninthValue = ""
    @JvmField var tenthValue = ""
    @JvmField var eleventhValue = ""
    @JvmField var twelfthValue = ""
    @JvmField var thirteenthValue = ""
    @JvmField var fourteenthValue = ""
    @JvmField var fifteenthValue = ""
    @JvmField var sixteenthValue = ""
    @JvmField var seventeenthValue = ""
    @JvmField var eighteenthValue = ""
    @JvmField var nineteenthValue = ""
    @JvmField var twentiethValue = ""
    @JvmField var beansHelper: com.nornenix.BeansLib.GridItem? = null

    /**
     * Decodes the Base64 text to a bitmap and re-encodes it as a JPEG at quality 90. The file goes
     * under Pictures when external storage is mounted, otherwise under the data directory, in a
     * folder named by kotlin.jvm.a.m. The returned File points to the written file.
     */
    @Throws(IOException::class)
    fun saveBase64Image(
        base64Image: String,
        destinatiPonath: String,
        imgType: String
    ): File {
        val decodedString = Base64.decode(base64Image, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        val root: File
        root = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getDataDirectory()
        }
        val rootPath = File(root.absoluteFile.toString() + "/" + kotlin.jvm.a.m)
        if (!rootPath.exists()) {
            // If the first mkdirs call fails, directory creation is tried once more.
            if (!rootPath.mkdirs()) {
                rootPath.mkdirs()
            }
        }
        val rootPathFile = File(
            root.absoluteFile.toString() + "/" + kotlin.jvm.a.m + "/" + destinatiPonath
        )
        // An existing file at the target is deleted so the new image replaces it.
        if (rootPathFile.exists()) {
            rootPathFile.delete()
        }
        val path = rootPath.absolutePath + "/" + destinatiPonath
        // This throws an IOException, declared by @Throws, if the path cannot be opened for
        // writing.
        val fos1 = FileOutputStream(path)
        decodedByte.compress(Bitmap.CompressFormat.JPEG, 90, fos1)
        fos1.flush()
        fos1.close()
        // rootPathFile and path name the same location, so the returned File is the one just
        // written.
        return rootPathFile
    }
}
