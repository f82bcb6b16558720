/*
 * Runs an agent two-factor authentication screen. It shows the Aadhaar and mobile numbers passed
 * in by intent, lets the user pick a capture service and a KYC type, and turns capture results
 * into a confirmation step. Control moves through activity results: a service-discovery result
 * (code 7006) starts a fingerprint capture (code 7000), and a fingerprint or face (code 100)
 * result is html-encoded into pidData and shown in a dialog whose OK button runs AepsAuthRunnable.
 * The fields rdServicePackage, pidData and the intent-derived numbers are shared across these
 * steps, and postAuthRequest posts an XML payload while a progress dialog is up.
 */
package com.nornenix

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.nornenix.adpter.AutoCompleteAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

class NPAepsFAAuthentication : MainActivity() {
    /**
     * Set from the "AANO" extra in onCreate and used later in the confirmation text; a missing
     * extra becomes the literal text "null" because getStringExtra returns null and toString() is
     * applied to it.
     */
    var aadhaarNumber: String = ""
    var mobileNumber: String = ""
    /**
     * Holds the "Method" extra; the values "10" and "11" each trigger a pending-status alert in
     * onCreate.
     */
    var authMethod: String = ""
    /**
     * The three request codes are distinct, so onActivityResult can tell which launched activity
     * is returning.
     */
    val serviceDiscoveryRequestCode: Int = 7006
    val faceCaptureRequestCode = 100
    val fingerprintCaptureRequestCode: Int = 7000
    /**
     * A plain Java field read only when the fingerprint capture intent is built, where it limits
     * that intent to this package; this file never assigns it.
     */
    @JvmField var rdServicePackage: String = ""
    var progressDialog4: ProgressDialog? = null
    @JvmField var serviceSpinner: Spinner? = null
    /**
     * Holds the captured data between onActivityResult and the confirmation dialog; it is reset to
     * empty on a face capture error and html-encoded before the dialog is shown.
     */
    var pidData: String = ""
    var kycTypeSpinner: Spinner? = null
    /**
     * Parallel to the KYC type labels shown in kycTypeSpinner, so position i in the spinner
     * matches kycTypeIds[i].
     */
    var kycTypeIds = ArrayList<String>()
    var serviceNames = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_aepsfaauthentication)

        // Actionbar Color set
        val colorDrawable = ColorDrawable(Color.parseColor(kotlin.jvm.a.r))
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        // The text views only display the two numbers passed in by intent; nothing here reads them
        // back.
        val edt_mobile = findViewById(ViewIdResources.npet_mobile) as TextView
        val edt_uid = findViewById(ViewIdResources.npet_uid) as TextView
        val btnConfirm = findViewById(ViewIdResources.buttonConfirm) as Button
        serviceSpinner = findViewById(ViewIdResources.npserviceOption) as Spinner
        kycTypeSpinner = findViewById(ViewIdResources.sp_np_kyc_type) as Spinner

        val i = intent
        aadhaarNumber = i.getStringExtra("AANO").toString()
        mobileNumber = i.getStringExtra("Mob").toString()
        authMethod = i.getStringExtra("Method").toString()

        // These two checks are independent, but authMethod holds a single value, so at most one
        // alert can appear.
        if(authMethod == "10"){
            showAlertDialog(R.drawable.ic_dialog_info,this,"Agent 2FA Registration is pending")
        }
        if(authMethod == "11"){
            showAlertDialog(R.drawable.ic_dialog_info,this,"Agent 2FA Authentication is pending")
        }

        kycTypeSpinner?.visibility = View.VISIBLE
        edt_uid.text = aadhaarNumber
        edt_mobile.text = mobileNumber

        // Maps each service display name to its package. The loop indexes the package array by the
        // name array's positions, so the package array must be at least as long, or onCreate
        // throws.
        val SnMap = HashMap<String, String>()
        val arrRdSrvceType = resources.getStringArray(NpResourceIds.NPRDserviceType)
        val arrRdServicePack = resources.getStringArray(NpResourceIds.NPRDservicePackage)
        val arrKycType = resources.getStringArray(NpResourceIds.npkyctypeoption)

        val kycTypeList = ArrayList(Arrays.asList(*arrKycType))
        kycTypeIds = ArrayList(Arrays.asList(*resources.getStringArray(NpResourceIds.npkyctypeid)))

        // Kept as a field because it is the same list backing the service spinner's adapter.
        serviceNames = ArrayList<String>(Arrays.asList<String>(*arrRdSrvceType))

        for (i in arrRdSrvceType.indices) {
            SnMap[arrRdSrvceType[i]] = arrRdServicePack[i]
        }

        val dataAdapter = AutoCompleteAdapter(
            this,
            LayoutIds.np_listview_raw, R.id.desc, serviceNames
        )
        serviceSpinner?.adapter = dataAdapter

        // Preselects the service whose package the spinner's listener saved last.
        for (i in arrRdServicePack.indices) {
            // A missing preference gives "", which matches no non-empty package and leaves the
            // default selection. If several packages were equal, the last match would win.
            if (getPreferences(MODE_PRIVATE).getString(getString(StringIds.np_selectedservies), "").equals(
                    arrRdServicePack[i].toString())
            ) {
                serviceSpinner?.setSelection(i)
            }
        }

        val kyctypedataAdapter = AutoCompleteAdapter(
            this,
            LayoutIds.np_listview_raw, R.id.desc, kycTypeList
        )
        kycTypeSpinner?.adapter = kyctypedataAdapter
        // Both listeners are attached after the adapters and the preselection.
        kycTypeSpinner!!.onItemSelectedListener = com.norvalia.SpinnerSelectionListener(this, 2)
        serviceSpinner?.onItemSelectedListener = SpinnerSelectionListener(this, SnMap, 2)

        //********#############################********Confirm To Authenticate********#############################********
        btnConfirm.setOnClickListener(com.norvalia.ClickDispatcher2(this, 8))
    }

    /**
     * Shows a progress dialog
     *
     * @param context context of the application
     * */
    override fun showProgressDialog(context: Context) {
        // The custom layout is set after show(), once the dialog's own setup has put in its
        // default content, so the custom layout replaces that content instead of being
        // overwritten. Cancel and outside-touch are off, so only dismissProgressDialog closes it.
        try {
            progressDialog4 = ProgressDialog(context)
            progressDialog4!!.show()
            progressDialog4?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog4?.setContentView(LayoutIds.npprogress_dialog)
            progressDialog4?.isIndeterminate = true
            progressDialog4?.setCancelable(false)
            progressDialog4?.setCanceledOnTouchOutside(false)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            val sError = context.resources.getString(StringIds.nperror_occured)
            showAlertDialog(DrawableIds.nperror, context, sError)
        }
    }

    /**
     * Must follow showProgressDialog, because progressDialog4 is force-unwrapped and is null until
     * that method has created a dialog.
     */
    override fun dismissProgressDialog() {
        if (progressDialog4!!.isShowing) {
            progressDialog4!!.dismiss()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, cancellation included, gets an error message chosen by
        // request code; unknown codes get the generic one.
        if (resultCode != RESULT_OK) {
            if (requestCode == serviceDiscoveryRequestCode) {
                showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,"Service Discovery Failed! , please try again")
            }else if(requestCode == fingerprintCaptureRequestCode){
                showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,"Fingerprint capture failed! , please try again")
            }else if (requestCode == faceCaptureRequestCode) {
                showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,"Face capture failed! , please try again")
            }else{
                showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,"Something went wrong! , please try again")
            }
        } else {
            if (requestCode == fingerprintCaptureRequestCode) {
                val b: Bundle
                var finalResponse = ""
                // A null intent or missing extras ends handling silently, with no message.
                if (data != null) b = data.extras ?: return
                else return

                pidData = b.getString("PID_DATA", "")
                // The != "" check and isNotEmpty() test the same thing, so an empty or absent
                // PID_DATA goes to the "Empty data capture" alert.
                if (pidData != "" && pidData.isNotEmpty()) {
                    try {
                        finalResponse = "Please Confirm Authentication " +
                                "\n                AadhaarNo : " +
                                aadhaarNumber + "\n                MobileNo : " + mobileNumber + "\n                 "

                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        val sError = resources.getString(StringIds.nperror_occured)
                        showAlertDialog(DrawableIds.nperror, this, sError)
                    }

                    // Escapes XML markup in the captured data (for example "<" becomes "&lt;"), so
                    // it can be carried as text inside a later XML payload.
                    pidData = TextUtils.htmlEncode(pidData)

                    // let the user confirm the authentication
                    val infoDialog = AwesomeDialogBuilder(this)
                    infoDialog.setTitle(kotlin.jvm.a.m)
                    infoDialog.setMessage(finalResponse)
                    infoDialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                    infoDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                    infoDialog.dialog.setCancelable(true)
                    infoDialog.setPositiveButtonText(getString(StringIds.dialog_ok_button))
                    infoDialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                    infoDialog.setPositiveButtonTextColor(R.color.white)
                    // The fingerprint path passes 1 to AepsAuthRunnable, while the face path
                    // passes 0.
                    infoDialog.setPositiveButtonClick(AepsAuthRunnable(this, 1))
                    infoDialog.show()
                } else {
                    showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,
                        "Empty data capture , please try again")
                }
            } else if (requestCode == serviceDiscoveryRequestCode) {
                if (data == null) return
                val b = data.extras
                if (b == null) {
                    // The toast wording is shown to the user exactly as written.
                    Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
                    return
                }

                // check if RD service is available
                val rdServiceStatus = b.getString("RD_SERVICE_INFO", "") ?: return

                // A status containing "NOTREADY" stops the flow with an error. Any other non-empty
                // status goes on to fingerprint capture, and an empty one gets the "other" status
                // error.
                if (rdServiceStatus.contains("NOTREADY")) {
                    val sError: String = getString(StringIds.nprdservicestatus)
                    showAlertDialog(DrawableIds.nperror, this, sError)
                } else {
                    // proceed if service is available

                    val rdServiceInfo = b.getString("RD_SERVICE_INFO", "")
                    if (rdServiceInfo != null && rdServiceInfo != "" && rdServiceInfo.isNotEmpty()) {
                        try {
                            val intentFingerprintCapture = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            // Restricting the capture intent to rdServicePackage sends it to the
                            // chosen service's app, so the chooser lists only activities from that
                            // package.
                            intentFingerprintCapture.setPackage(rdServicePackage)
                            var pId = ""
                            try {
                                // only the content of <additional_info> is passed on as custom options
                                val deviceInfo = b.getString("DEVICE_INFO", "")!!
                                if (deviceInfo.contains("<additional_info>")) {
                                    // 17 is the length of "<additional_info>", so the substring
                                    // starts just after the opening tag. The next line cuts at the
                                    // closing tag, leaving only the inner text.
                                    pId = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17)
                                    pId = pId.substring(0, pId.indexOf("</additional_info>"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Asks for a single fingerprint with iris and face counts set to zero,
                            // and places the extracted additional_info text in CustOpts; pId stays
                            // empty when DEVICE_INFO has no such tag.
                            intentFingerprintCapture.putExtra(
                                "PID_OPTIONS",
                                ("<PidOptions ver=\"1.0\">" +
                                        "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\"" +
                                        " pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" " +
                                        "wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>$pId</CustOpts>" +
                                        "</PidOptions>")
                            )

                            // The result comes back into this method under
                            // fingerprintCaptureRequestCode and takes the PID_DATA branch above.
                            startActivityForResult(
                                Intent.createChooser(
                                    intentFingerprintCapture,
                                    "Select app for fingerprint capture"
                                ),
                                fingerprintCaptureRequestCode
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val sError = getString(StringIds.nprdservicestatusother)
                        showAlertDialog(DrawableIds.nperror, this, sError)
                    }
                }
            }
            else if(requestCode == faceCaptureRequestCode){
                var data_from_cap: Intent? = null
                if (data != null) {
                    data_from_cap = data
                } else return

                val b = data_from_cap.extras ?: return
                pidData = ""
                // The face app returns its data under "response". This is checked for emptiness
                // first, then parsed for a status pair.
                pidData = b.getString("response", "")!!
                if (pidData.isEmpty()) {
                    showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,
                        "Empty data capture , please try again")
                } else {
                    val status: androidx.core.util.Pair<String, String>? = _COROUTINE.CommonUtils.parseErrorResponse(pidData)

                    // A null pair means the response could not be parsed. A first element other
                    // than "0" is an error whose second element is shown to the user, and pidData
                    // is cleared in both of these cases.
                    if(status != null) {
                        val finalStatus = status.first
                        val finalMessage = status.second

                        if(finalStatus != "0"){
                            pidData = ""
                            showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,finalMessage)
                        }
                        else{
                            var finalResponse = ""

                            try {
                                finalResponse = "Please Confirm Authentication " +
                                        "\n                AadhaarNo : " +
                                        aadhaarNumber + "\n                MobileNo : " + mobileNumber + "\n                 "

                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                val sError = resources.getString(StringIds.nperror_occured)
                                showAlertDialog(DrawableIds.nperror, this, sError)
                            }

                            // Only a status "0" response reaches this encoding and the
                            // confirmation dialog.
                            pidData = TextUtils.htmlEncode(pidData)

                            // let the user confirm the authentication
                            val infoDialog = AwesomeDialogBuilder(this)
                            infoDialog.setTitle(kotlin.jvm.a.m)
                            infoDialog.setMessage(finalResponse)
                            infoDialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                            infoDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                            infoDialog.dialog.setCancelable(true)
                            infoDialog.setPositiveButtonText(getString(StringIds.dialog_ok_button))
                            infoDialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                            infoDialog.setPositiveButtonTextColor(R.color.white)
                            infoDialog.setPositiveButtonClick(AepsAuthRunnable(this, 0))
                            infoDialog.show()
                        }
                    }
                    else{
                        pidData = ""
                        showAlertDialog(DrawableIds.nperror,this@NPAepsFAAuthentication,"Failed to parse XML Data")
                    }
                }
            }
        }
    }

    /**
     * Sends a session-close request with REQTYPE NPWASC under the method name NPWA_SessionClose;
     * the outcome is handled by AgentBankListCallback(this, 0).
     */
    private fun getobjNPWASessionClose() {
        Log.e("TAG", "onBackPressed: Service Call")

        val sREQTYPE = "NPWASC"

        val reqData = "<REQTYPE>" + sREQTYPE + "</REQTYPE>"
        var strMETHODNAME = "NPWA_SessionClose"
        callSoapService(reqData, strMETHODNAME, this, AgentBankListCallback(this,0))
    }

    override fun onBackPressed() {
        // When the flag is set and the string is non-empty, back press only sends the
        // session-close request and does not navigate. Otherwise it returns to NPHomePage with a
        // left-slide transition and finishes this screen.
        if(kotlin.jvm.a.h && kotlin.jvm.a.j_2 != ""){
            getobjNPWASessionClose()
        }
        else{
            Log.e("TAG", "onBackPressed: Service Failed")
            val nextScreen = Intent(this, NPHomePage::class.java)
            startActivity(nextScreen)
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish()
        }
    }

    /**
     * baseEndpoint is added as the query string, and xmlPayload is sent as the form parameter
     * "CData". The progress dialog is shown before the request, and the response string goes to
     * ApiResponseHandler(this, 1).
     */
    fun postAuthRequest(baseEndpoint: String, xmlPayload: String) {
        showProgressDialog(this)

        AndroidNetworking.post("https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?$baseEndpoint")
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("CData", xmlPayload)
            .setContentType("application/text")
            .build()
            .getAsString(ApiResponseHandler(this,1))
    }

}
