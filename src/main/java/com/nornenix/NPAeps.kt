/*
 * Runs the AEPS transaction screen. onCreate fills the service, transaction-type and KYC spinners
 * from string-array resources, wires the buttons, checkboxes and amount shortcuts to listener
 * objects keyed by small integer codes, and posts an initial request whose reply goes to a
 * separate callback. Biometric capture runs in two stages through onActivityResult: a discovery
 * result is passed to launchFingerprintCapture, which starts the RD service capture intent, and
 * the capture result is stored HTML-escaped in customerPidData or secondCustomerPidData. Face
 * capture is checked by its status before it is stored. showReceipt renders a finished transaction
 * as HTML in an off-screen WebView, and onBackPressed either closes the session with a SOAP call
 * or returns to the home page.
 */
package com.nornenix

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.nornenix.adpter.AutoCompleteAdapter
import com.nornenix.adpter.SuggestionAdapter

/**
 * Deprecation warnings are suppressed for the whole class because ProgressDialog,
 * startActivityForResult, onActivityResult and onBackPressed are deprecated APIs, and the class
 * uses all of them.
 */
@Suppress("DEPRECATION")
class NPAeps : MainActivity() {

    /**
     * Each showProgressDialog call assigns a new dialog here. The property is lateinit, so
     * dismissProgressDialog must not run before the first showProgressDialog, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pb : ProgressDialog
    var currentStep = 0
    /**
     * Restricts the capture intent in launchFingerprintCapture to one package. No method shown
     * here assigns it, so it stays empty until other code sets it.
     */
    @JvmField var rdServicePackage = ""
    /**
     * The five request codes (7000–7003 and 100) must stay distinct. Both onActivityResult and its
     * failure branch tell the flows apart only by these values.
     */
    val discoveryRequest = 7001
    val fingerprintRequest = 7000
    val secondDiscoveryRequest = 7002
    val secondFingerprintRequest = 7003
    var walletAmountValue = ""
    // the message handed back to the home page when the session closes
    @JvmField var message = ""
    @JvmField var appId = 608112L
    var bankListData = ""
    @JvmField val initialStep = 1
    @JvmField val secondStep = 2
    var serviceTypes = arrayListOf<String>()
    @JvmField val bankList = arrayListOf<String>()
    val faceRequest = 100
    lateinit var walletAmount : EditText
    var isBack = false
    lateinit var  serviceAdapter : SuggestionAdapter
    /**
     * Holds the escaped PID XML after a successful fingerprint capture, or the escaped face
     * response after a face capture with status "0". It becomes empty when the capture data is
     * empty, when a face capture reports an error, or when the face XML cannot be parsed. A non-OK
     * result code leaves the previous value untouched.
     */
    @JvmField var customerPidData = ""
    /**
     * Filled only by the second discovery and capture pair (7002 then 7003), and handled the same
     * way as the first fingerprint capture.
     */
    @JvmField var secondCustomerPidData = ""
    var kycIdTypes = arrayListOf<String>()
    lateinit var kycTypeSpinner : Spinner
    /**
     * Maps resource ids to views for findCachedViewById. It only grows during the activity's life.
     */
    val viewCache = mutableMapOf<Int, View>()
    // bank suggestions of the bank field, and the chosen bank's name (its IIN is in appId)
    @JvmField var bankAdapter: SuggestionAdapter? = null
    @JvmField var pendingData = ""
    // transaction type sent as the session token: "2" withdraw, "3" balance, "4" statement
    @JvmField var sessionToken = "2"
    // withdrawal amount entered on confirm
    @JvmField var requestCount = 0

    // A view is cached only when found, so a missing id is looked up again on the next call.
    fun findCachedViewById(id: Int): View? {
        // Entries are never removed, so a view replaced later, for example by another
        // setContentView, would still be returned from the cache.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun dismissProgressDialog() {
        // Reads pb directly, so a dialog must already have been created by showProgressDialog.
        if(pb.isShowing == true) {
            pb.dismiss()
        }
    }

    override fun showProgressDialog(context: Context) {
            try {
                // A fresh dialog replaces pb on every call. An earlier dialog that is still
                // showing is not dismissed here and can no longer be reached through pb.
                pb = ProgressDialog(context)
                // show() must come before setContentView, because the dialog installs its default
                // content when first shown, which would replace a layout set earlier. The
                // transparent window background lets only the custom layout appear.
                pb.show()
                pb.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pb.setContentView(LayoutIds.npprogress_dialog)
                pb.isIndeterminate = true
                // Neither back nor an outside touch closes the dialog, so only
                // dismissProgressDialog removes it.
                pb.setCancelable(false)
                pb.setCanceledOnTouchOutside(false)
            } catch (e: ClassCastException) {
                e.printStackTrace()
                // On a ClassCastException the setup stops where it failed, and the user gets a
                // generic error alert instead of the spinner.
                val errorMsg = context.resources.getString(StringIds.nperror_occured)
                MainActivity.showAlertDialog(DrawableIds.nperror, context, errorMsg)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are routed by request code only for RESULT_OK. Any other result code falls to
        // the alert branch at the bottom and stores nothing.
        if(resultCode == RESULT_OK) {
            if(requestCode == fingerprintRequest) {
                if(data != null) {
                    val b = data.extras
                   if(b != null){
                       // getString with a default returns "" when the key is absent, so a missing
                       // PID_DATA lands in the empty-data branch below and leaves customerPidData
                       // empty.
                       customerPidData = b.getString("PID_DATA", "")
                       if(customerPidData == "" || customerPidData.isEmpty()){

                           MainActivity.showAlertDialog(DrawableIds.nperror,this,"Empty data capture , please try again")
                       }
                       else
                       {
                           // From here on customerPidData holds the escaped text; for example
                           // "<PidData>" becomes "&lt;PidData&gt;". Any reader of the field gets
                           // that escaped form.
                           customerPidData = TextUtils.htmlEncode(customerPidData)
                           // The capture button turns green to show that a first capture is on
                           // hold.
                           findViewById<TextView>(ViewIdResources.buttoncustcap).background = ContextCompat.getDrawable(this, DrawableIds.np_edittext_greenbackground)
                           MainActivity.showAlertDialog(DrawableIds.npsuccess,this,"Customer Finger Print Data Access Successfully.")
                       }
                   }
                }
            }
            else if(requestCode == discoveryRequest) {
                if(data != null) {
                    // The discovery result carries RD_SERVICE_INFO and DEVICE_INFO. It is
                    // forwarded to start the first capture, which returns here as
                    // fingerprintRequest.
                    launchFingerprintCapture(fingerprintRequest, data)
                }
            }
            else if(requestCode == secondFingerprintRequest) {
                if(data != null) {
                    val b = data.extras
                    if(b != null){
                        secondCustomerPidData = b.getString("PID_DATA", "")
                        if(secondCustomerPidData == "" || secondCustomerPidData.isEmpty()){

                            MainActivity.showAlertDialog(DrawableIds.nperror,this,"Empty data capture , please try again")
                        }
                        else
                        {
                            // Escaped the same way as the first capture. No view is recolored for
                            // this second capture.
                            secondCustomerPidData = TextUtils.htmlEncode(secondCustomerPidData)
                            MainActivity.showAlertDialog(DrawableIds.npsuccess,this,"Customer Finger Print Data Access Successfully.")
                        }
                    }

                }
            }
            else if(requestCode == secondDiscoveryRequest) {
                if(data != null) {
                    // Same chain as the first pair: the second discovery result starts a capture
                    // that returns as secondFingerprintRequest.
                    launchFingerprintCapture(secondFingerprintRequest, data)
                }
            }
            else if(requestCode == faceRequest) {
                if(data != null) {
                    val b = data.extras
                    if(b != null){
                        customerPidData = ""
                        // The face app returns its XML under the key "response", not "PID_DATA".
                        customerPidData = b.getString("response", "")
                        if(customerPidData.isEmpty()){
                            MainActivity.showAlertDialog(DrawableIds.nperror,this,"Empty data capture , please try again")
                        }
                        else {
                            // parseErrorResponse yields a pair that is destructured into status
                            // and description through the androidx.core.util component functions.
                            // A null result means the XML could not be parsed and goes to the run
                            // block below.
                            val face= _COROUTINE.CommonUtils.parseErrorResponse(customerPidData)
                            face?.let { (status, description) ->
                                if ("0" == status) {                                                       //success
                                    // Escaping happens only after the status check, because
                                    // parseErrorResponse needs the raw XML.
                                    customerPidData = TextUtils.htmlEncode(customerPidData)
                                    findViewById<TextView>(ViewIdResources.buttoncustcap).background =
                                        ContextCompat.getDrawable(this, DrawableIds.np_edittext_greenbackground)
                                    MainActivity.showAlertDialog(
                                        DrawableIds.npsuccess,
                                        this,
                                        "Customer Face Data Access Successfully."
                                    )
                                }
                                else                                                            //error
                                {
                                    customerPidData = ""
                                    // The description parsed from the face response becomes the
                                    // alert text, so the user sees the error as the face app
                                    // reported it.
                                    MainActivity.showAlertDialog(DrawableIds.nperror, this, description)
                                }

                            }?:run {
                                customerPidData = ""
                                MainActivity.showAlertDialog(DrawableIds.nperror,this,"Failed to parse XML Data")
                            }
                        }
                    }

                }
            }
        }
        else
        {
            // Each request code has its own failure message. An unknown code gets a generic one.
            when (requestCode) {
                fingerprintRequest ->  MainActivity.showAlertDialog(DrawableIds.nperror,this,"Fingerprint capture failed! , please try again")
                discoveryRequest -> MainActivity.showAlertDialog(DrawableIds.nperror,this,"Service Discovery Failed! , please try again")
                secondFingerprintRequest ->  MainActivity.showAlertDialog(DrawableIds.nperror,this,"Fingerprint capture failed! , please try again")
                secondDiscoveryRequest ->  MainActivity.showAlertDialog(DrawableIds.nperror,this,"Service Discovery Failed! , please try again")
                faceRequest ->  MainActivity.showAlertDialog(DrawableIds.nperror,this,"Face capture failed! , please try again")
                else -> MainActivity.showAlertDialog(DrawableIds.nperror,this,"Something went wrong! , please try again")
            }
        }
    }

    override fun onBackPressed() {
        // When the flag is true and the string is non-empty, the session is closed through a SOAP
        // request, and its response goes to ResponseDispatcher2. This branch neither starts
        // another screen nor finishes the activity, so leaving the screen depends on that
        // dispatcher.
        if(kotlin.jvm.a.h && kotlin.jvm.a.j_2 != "") {
            Log.e("TAG", "onBackPressed: Service Call")
            val req = "<REQTYPE>NPWASC</REQTYPE>"
            callSoapService(req, "NPWA_SessionClose", this,  ResponseDispatcher2(this,0))
        }else
        {
            Log.e("TAG", "onBackPressed: Service Failed")
            // Otherwise the home page is opened directly. super.onBackPressed is never called in
            // either branch.
            startActivity(
                Intent(
                    this@NPAeps,
                    NPHomePage::class.java
                )
            )
            // overridePendingTransition has to follow startActivity immediately to apply the slide
            // animation to this switch.
            overridePendingTransition(
                R.anim.pull_in_left,
                R.anim.push_out_right
            )
            finish()
        }

    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_aeps)
        // Color.parseColor throws IllegalArgumentException if the configured color string cannot
        // be parsed, which would end onCreate here.
        val colorDrawable = ColorDrawable(Color.parseColor(kotlin.jvm.a.r))
        supportActionBar?.setBackgroundDrawable((colorDrawable))
        val walletMobile = findViewById<EditText>(ViewIdResources.npet_walletmobile)
        walletAmount = findViewById(ViewIdResources.npet_walletamount)
        kycTypeSpinner = findViewById(ViewIdResources.sp_np_kyc_type)
        val kycTypes = resources.getStringArray(NpResourceIds.npkyctypeoption).toCollection(ArrayList())
        // Only the labels in kycTypes feed the spinner. The matching id array stays in kycIdTypes
        // for the other code that reads it.
        kycIdTypes = resources.getStringArray(NpResourceIds.npkyctypeid).toCollection(ArrayList())
        // Defaults to false when the starting intent carries no "isBack" extra.
        isBack = intent.getBooleanExtra("isBack", false)
        val sp = HashMap<String, String>()
        val serviceOption = resources.getStringArray(NpResourceIds.NPRDserviceType)
        val packageOptions = resources.getStringArray(NpResourceIds.NPRDservicePackage)
        serviceTypes = serviceOption.toCollection(ArrayList())
        val trnType =
            resources.getStringArray(NpResourceIds.np_statusttOption).toCollection(ArrayList())
        // Removed by value. If the array has no "All Type" item, the list stays unchanged.
        trnType.remove("All Type")
        // Pairs each service name with the package at the same index; for example,
        // serviceOption[2] maps to packageOptions[2]. packageOptions must be at least as long as
        // serviceOption, or this loop throws. A repeated service name keeps the last package. The
        // map goes to SpinnerSelectionListener below.
        for (i in serviceOption.indices) {
            sp[serviceOption[i]] = packageOptions[i] //Passing values of serviceoption package and
            //list options
        }
        val adapterSp =
            AutoCompleteAdapter(this, LayoutIds.np_listview_raw, R.id.desc, serviceTypes)
        findViewById<Spinner>(ViewIdResources.npserviceOption).adapter = adapterSp

        val adaptertrnType =
            AutoCompleteAdapter(this, LayoutIds.np_listview_raw, R.id.desc, trnType)
        findViewById<Spinner>(ViewIdResources.sp_trntype).adapter = adaptertrnType

        // Restores the saved choice by matching the stored package against packageOptions and then
        // selecting that index in the service spinner. This relies on the two arrays sharing
        // positions. If several entries match, the last one wins; if none match, the spinner keeps
        // position 0.
        for (i in packageOptions.indices) {
            if (getPreferences(0).getString(
                    getString(StringIds.np_selectedservies),
                    ""
                ).equals(packageOptions[i].toString())
            ) {
                findViewById<Spinner>(ViewIdResources.npserviceOption).setSelection(i)
            }
        }
        val adaptersp= AutoCompleteAdapter(this, LayoutIds.np_listview_raw, R.id.desc, kycTypes)
        kycTypeSpinner.adapter = adaptersp
        // The KYC spinner and the transaction-type spinner share TxnTypeSelectionListener and are
        // told apart by codes 0 and 1.
        kycTypeSpinner.onItemSelectedListener = TxnTypeSelectionListener(this,0)
        // The second argument selects the action inside AepsClickListener. The codes used are 0
        // for agent consent, 7 for customer consent, 8 for capture, 9 for confirm, 10 for reset,
        // 11 and 1–5 for the amount shortcuts, and 6 for add money below. Each code appears on one
        // view only.
        findViewById<AppCompatCheckBox>(ViewIdResources.chkAgentConsent).setOnClickListener(AepsClickListener(this, 0))
        findViewById<AppCompatCheckBox>(ViewIdResources.chkCustomerConsent).setOnClickListener(AepsClickListener(this, 7))
        findViewById<AutoCompleteTextView>(ViewIdResources.bankList).onItemClickListener = BankItemClickListener(this,1)
        findViewById<Spinner>(ViewIdResources.npserviceOption).onItemSelectedListener = SpinnerSelectionListener(this,sp,1)
        findViewById<Spinner>(ViewIdResources.sp_trntype).onItemSelectedListener = TxnTypeSelectionListener(this,1)
        findViewById<TextView>(ViewIdResources.buttoncustcap).setOnClickListener(AepsClickListener(this, 8))
        findViewById<Button>(ViewIdResources.buttonConfirm).setOnClickListener(AepsClickListener(this, 9))
        findViewById<Button>(ViewIdResources.buttonReset).setOnClickListener(AepsClickListener(this, 10))
        findViewById<TextView>(ViewIdResources.fivehundred).setOnClickListener(AepsClickListener(this, 11))
        findViewById<TextView>(ViewIdResources.thousand).setOnClickListener(AepsClickListener(this,1))
        findViewById<TextView>(ViewIdResources.hundred).setOnClickListener(AepsClickListener(this,2))
        findViewById<TextView>(ViewIdResources.txt_twothousand).setOnClickListener(AepsClickListener(this,3))
        findViewById<TextView>(ViewIdResources.txt_threethousand).setOnClickListener(AepsClickListener(this,4))
        findViewById<TextView>(ViewIdResources.txt_fivethousand).setOnClickListener(AepsClickListener(this,5))

        // The dialog appears before the request is queued, and this method never dismisses it.
        showProgressDialog(this@NPAeps)
        // getAsString runs asynchronously, so onCreate goes on and attaches the add-money listener
        // before any reply can arrive.
        AndroidNetworking.post("https://api.payments.example/NPWAPI/AEPS1Service.ashx?Method=1")
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("")
            .build()
            .getAsString(com.google.firebase.platforminfo.c(this,29))

        findViewById<Button>(ViewIdResources.npaepsaddmoney_btn).setOnClickListener(AepsClickListener(this, 6))
    }

    /**
     * Shows the message in a dialog without a title. The dialog is cancelable by default, and
     * nothing here dismisses it.
     */
    fun showAgentConstDialog(message : String){

        val dialog = Dialog(this,R.style.NPDialogAnimation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.np_aeconstdialog)
        val consgent = dialog.findViewById<TextView>(ViewIdResources.txt_edtagentconst)
        consgent.text = message
        dialog.show()

    }
    /**
     * Builds a table row of label, colon and value for each argument, with a horizontal rule
     * between rows. The values are inserted as given, without escaping, so a value containing < or
     * & would be read as markup.
     */
    fun showReceipt( member : String, trnId : String, trnType : String,
       trnDate : String, bankName : String, mobileNo :String, aadhaarNo : String,
       bankRefNo : String, status : String, amount : String, sCharge : String, totalAmount : String, balance : String) {
        val htmlString = StringBuilder()

        val baLogo = "file:///android_asset/images/aeps_logo.png"

        htmlString.append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\">")
        htmlString.append("<head>")
        htmlString.append("<title>AEPS</title>")
        htmlString.append("<style type=\"text/css\">")
        htmlString.append("body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}")
        htmlString.append(".auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}" + "\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}")
        htmlString.append(".newStyle2 {border-collapse: collapse;}")
        htmlString.append("</style>")
        htmlString.append("</head>")
        htmlString.append("<body >")
        htmlString.append("<table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">")
        htmlString.append("<tr><td style=\"border-bottom: none\"><table ><tr>")
        htmlString.append("<td class=\"auto-style2\">&nbsp;</td>")
        htmlString.append("<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"$baLogo\" style=\"height:70px;width:auto;\" /></td>")
        htmlString.append("</tr>")
        htmlString.append("</table></td></tr><tr><td><table style=\"width: 100%;"
                    + " padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; "
                    + "border-radius: 10px 10px; height: 100px; align:center;\">")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtMember\" colspan=\"1\">$member</td>")
        htmlString.append("</tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtTrnID\" colspan=\"1\">$trnId</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td>")
        htmlString.append("<td class=\"auto-style2\">:</td><td id=\"txtTrnType\">$trnType</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td>")
        htmlString.append("<td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">$trnDate</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtBankName\" colspan=\"1\">$bankName</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td>")
        htmlString.append("<td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">$mobileNo</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtAadhaarNo\" colspan=\"1\">$aadhaarNo</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtBankRefNo\" colspan=\"1\">$bankRefNo</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtBankRefNo\" colspan=\"1\">$balance</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td>")
        htmlString.append("<td class=\"auto-style2\">:</td>")
        htmlString.append("<td id=\"txtStatus\">$status</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td>")
        htmlString.append("<td class=\"auto-style2\">:</td><td id=\"txtAmount\">$amount</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td>")
        htmlString.append("<td class=\"auto-style2\">:</td><td id=\"txtSCharge\">$sCharge</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td>")
        htmlString.append("<td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">$totalAmount</td></tr>")
        htmlString.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
        htmlString.append("</table></td></tr>")
        htmlString.append("<tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr>")
        htmlString.append("</table></body></html>")

        // The WebView is never added to a layout. It exists only to load the receipt, and
        // PrintingWebViewClient receives its page-load callbacks.
        val webView1: WebView = WebView(this)
        webView1.webViewClient = PrintingWebViewClient(this,1)
        webView1.loadDataWithBaseURL(null, htmlString.toString(), "text/HTML", "UTF-8", null)

    }

    /**
     * Takes the discovery result's extras and starts the RD service capture, passing requestType
     * so the capture result returns to onActivityResult under that code. Because getString with a
     * default returns "" for a missing key, an absent RD_SERVICE_INFO passes the NOTREADY test and
     * is then stopped by the empty check.
     */
    @SuppressLint("NewApi")

   fun launchFingerprintCapture(requestType: Int, serviceInfo: Intent) {
        val b = serviceInfo.extras
        if (b == null) {
            // Missing extras only trigger a toast. No capture starts and no PID data changes.
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
        } else {
            val strRdServiceInfo = b.getString("RD_SERVICE_INFO", "")
            if (strRdServiceInfo != null) {
                // Any occurrence of "NOTREADY" in the service info blocks the capture, with an
                // alert taken from a string resource.
                if (strRdServiceInfo.contains("NOTREADY")) {
                    val message = getString(StringIds.nprdservicestatus)
                    showAlertDialog(DrawableIds.nperror,this,message)
                    return
                } else {
                    val strRdServiceInfo = b.getString("RD_SERVICE_INFO", "")
                    if (strRdServiceInfo == null || strRdServiceInfo == "" || strRdServiceInfo.length == 0) {

                        val message = getString(StringIds.nprdservicestatusother)
                        showAlertDialog(DrawableIds.nperror,this,message)
                        return
                    }
                    try {
                        // This is the standard RD service capture action. setPackage limits the
                        // intent to the app named in rdServicePackage.
                        val capture = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                        capture.setPackage(rdServicePackage)
                        var additionalInfo = ""
                        var deviceInfo = ""
                        try {
                            deviceInfo = b.getString("DEVICE_INFO", "")
                            // 17 is the length of "<additional_info>". For DEVICE_INFO
                            // "…<additional_info><Param name="x"/></additional_info>…", the first
                            // substring starts at "<Param" and the second cuts before the closing
                            // tag, which gives "<Param name="x"/>". Without a closing tag, indexOf
                            // returns -1 and substring throws into the catch below.
                            if (deviceInfo.contains("<additional_info>")) {
                                deviceInfo =
                                    deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17)
                                additionalInfo = deviceInfo.substring(
                                    0,
                                    deviceInfo.indexOf("</additional_info>")
                                )
                            }
                        } catch (e: Exception) {
                            // on a malformed tag, the partly trimmed device info is sent as is
                            additionalInfo = deviceInfo
                            e.printStackTrace()
                        }
                        // The options are fixed: fCount="1", iCount and pCount "0", pidVer "2.0",
                        // timeout "50000", and empty otp and wadh. The extracted device info is
                        // inserted into CustOpts without escaping.
                        capture.putExtra(
                            "PID_OPTIONS",
                            "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>$additionalInfo</CustOpts></PidOptions>"
                        )
                        // The chooser lets the user pick the capture app. Its result comes back to
                        // onActivityResult tagged with requestType.
                        startActivityForResult(
                            Intent.createChooser(capture, "Select app for fingerprint capture"),
                            requestType
                        )
                    } catch (e: Exception) {
                        // Any failure while building or starting the capture is only logged, so
                        // the user sees no alert.
                        e.printStackTrace()
                    }
                }
                return
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
