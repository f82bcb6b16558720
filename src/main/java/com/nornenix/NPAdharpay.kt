/*
 * Runs a screen where an amount, KYC type, capture service and bank are chosen and a biometric
 * capture is driven through external apps. onCreate binds the form, wires listeners that receive
 * this activity, and posts a first request behind a progress dialog. onActivityResult chains the
 * external steps: a device-info result (code 7006) launches fingerprint capture (code 7000), and
 * that result or a face result (code 100) is stored in pidData and confirmed in a dialog.
 * sendAepsRequest posts a query with a CData body, showReceipt renders an HTML receipt, and
 * onBackPressed either calls a SOAP service or returns to NPHomePage.
 */
package com.nornenix

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.nornenix.adpter.AutoCompleteAdapter
import com.nornenix.adpter.SuggestionAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import java.util.Locale

/**
 * Extends MainActivity, whose showAlertDialog and callSoapService it calls and whose
 * progress-dialog methods it overrides.
 */
class NPAdharpay : MainActivity() {
    // Views looked up once by id and reused afterwards
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Amount input, read into the confirmation message after a successful capture; a null here is
     * caught there as a NullPointerException.
     */
    @JvmField internal var amountField: EditText? = null
    /**
     * Package name given to setPackage on the fingerprint capture intent; this class only reads
     * it, and it starts as an empty string.
     */
    @JvmField internal var rdServicePackage = ""
    /**
     * A successful result under this code carries RD_SERVICE_INFO and DEVICE_INFO and leads to the
     * fingerprint capture launch.
     */
    @JvmField val rdServiceRequestCode = 7006
    /**
     * The fingerprint chooser is started under this code, so its result arrives in the PID_DATA
     * branch of onActivityResult.
     */
    val pidRequestCode = 7000
    /**
     * Display names loaded from NPRDserviceType in onCreate; they are the service spinner's items,
     * by position.
     */
    internal var serviceTypes = ArrayList<String>()
    @JvmField val servicePackages = ArrayList<String>()
    /**
     * Only read by this class, for the "Bank :" line of the confirmation message.
     */
    @JvmField internal var bankName = ""
    @JvmField var bankAdapter: SuggestionAdapter? = null
    // banks of the bank field, appended from the bank list reply
    @JvmField val bankList = ArrayList<Any>()
    /**
     * Face capture results under this code carry their data in the "response" extra, not in
     * PID_DATA.
     */
    @JvmField val faceRequestCode = 100

    /**
     * Dismisses only a dialog that is showing, so repeated calls after a single show do nothing
     * more.
     */
    override fun dismissProgressDialog() {
        if (progressDialog2!!.isShowing()) {
            progressDialog2!!.dismiss()
        }
    }

    /**
     * Creates a new ProgressDialog on every call and overwrites progressDialog2, so
     * dismissProgressDialog reaches only the most recent one.
     */
    override fun showProgressDialog(cn: Context) {
        try {
            progressDialog2 = ProgressDialog(cn)
            // Shown before setContentView so the custom layout replaces the view ProgressDialog
            // installs while it is first created.
            progressDialog2!!.show()
            // The transparent window background leaves only the npprogress_dialog layout visible.
            progressDialog2!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog2!!.setContentView(LayoutIds.npprogress_dialog)
            progressDialog2!!.isIndeterminate = true
            // Back and outside touches cannot close it; only dismissProgressDialog removes it.
            progressDialog2!!.setCancelable(false)
            progressDialog2!!.setCanceledOnTouchOutside(false)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            val msg = cn!!.resources.getString(StringIds.nperror_occured)
            showAlertDialog(DrawableIds.nperror, cn, msg)

        }
    }
    /**
     * Holds the dialog from the latest showProgressDialog call; null until the first one.
     */
    var progressDialog2: ProgressDialog? = null
    @JvmField var lastRequestId = 608112L
    @JvmField var retryCount = 0
    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_aeps)
        // Color.parseColor throws IllegalArgumentException if this string is not a valid color,
        // which would stop onCreate here.
        val colorCode = kotlin.jvm.a.r
        val colorDrawable = ColorDrawable(Color.parseColor(colorCode))
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        val edit_number = findViewById<EditText>(ViewIdResources.npet_walletmobile)
        amountField = findViewById<EditText>(ViewIdResources.npet_walletamount)
        kycTypeSpinner = findViewById<Spinner>(ViewIdResources.sp_np_kyc_type)
        intent.getStringExtra("pagenm")
        // The option and id arrays are parallel: kycTypeIds[i] is the id for the option shown at
        // position i of the KYC spinner.
        val mystringListArray = resources.getStringArray(NpResourceIds.npkyctypeoption)
        val mystringArrayList = kotlin.collections.ArrayList<String>(mystringListArray.toList())
        val mystringTypeListArray = resources.getStringArray(NpResourceIds.npkyctypeid)
        kycTypeIds = kotlin.collections.ArrayList<String>(mystringTypeListArray.toList())
        val kycAdapter =
            AutoCompleteAdapter(this@NPAdharpay, LayoutIds.np_listview_raw, R.id.desc, mystringArrayList)
        kycTypeSpinner.adapter = kycAdapter
        kycTypeSpinner.setOnItemSelectedListener(com.norvalia.SpinnerSelectionListener(this@NPAdharpay, 1))
        // Pairs names and packages by index, e.g. the third NPRDserviceType entry maps to the
        // third NPRDservicePackage entry; a repeated name keeps only its last package.
        val spServicePackageMap = HashMap<String, String>()
        val mystringListArray1 = resources.getStringArray(NpResourceIds.NPRDserviceType)
        val mystringListArray2 = resources.getStringArray(NpResourceIds.NPRDservicePackage)
        serviceTypes = kotlin.collections.ArrayList<String>(mystringListArray1.toList())
        val myTxnType = resources.getStringArray(NpResourceIds.np_statusttOption)
        val allTrnArray = kotlin.collections.ArrayList<String>(myTxnType.toList())
        // remove drops only the first "All Type" entry and leaves the list unchanged if there is
        // none.
        allTrnArray.remove("All Type")
        val count = mystringListArray1.size
        // Loops over the type array's length, so NPRDservicePackage must be at least as long or
        // indexing throws ArrayIndexOutOfBoundsException.
        for (i in 0..count - 1) {
            spServicePackageMap.put(mystringListArray1[i], mystringListArray2[i])
        }
        val typeAdapter = AutoCompleteAdapter(
            this@NPAdharpay, LayoutIds.np_listview_raw, R.id.desc, serviceTypes
        )
        (findViewCached(ViewIdResources.npserviceOption) as Spinner).adapter = typeAdapter
        (findViewCached(ViewIdResources.sp_trntype) as Spinner).visibility = View.GONE
        (findViewCached(ViewIdResources.cardTable2) as TableLayout).visibility = View.GONE
        (findViewCached(ViewIdResources.buttoncustcap) as TextView).visibility = View.GONE
        // Preselects the service whose package equals the one saved under np_selectedservies in
        // this activity's preferences; setSelection runs for every match, so with duplicates the
        // last matching position wins.
        val count1 = mystringListArray2.size
        for (i in 0..count1 - 1) {
            if (getPreferences(Context.MODE_PRIVATE).getString(getString(StringIds.np_selectedservies), "")
                    .equals(mystringListArray2[i].toString())
            ) {
                (findViewCached(ViewIdResources.npserviceOption) as Spinner).setSelection(i)
            }
        }
        (findViewCached(ViewIdResources.bankList) as AutoCompleteTextView).onItemClickListener = BankItemClickListener(this@NPAdharpay, 0)
        (findViewCached(ViewIdResources.npserviceOption) as Spinner).setOnItemSelectedListener(
            SpinnerSelectionListener(this@NPAdharpay, spServicePackageMap, 0)
        )
        (findViewCached(ViewIdResources.buttonConfirm) as Button).setOnClickListener(ButtonClickListener(this@NPAdharpay, 1))
        (findViewCached(ViewIdResources.fivehundred) as TextView).setOnClickListener(ButtonClickListener(this@NPAdharpay, 2))
        (findViewCached(ViewIdResources.thousand) as TextView).setOnClickListener(ButtonClickListener(this@NPAdharpay, 3))
        (findViewCached(ViewIdResources.hundred) as TextView).setOnClickListener(ButtonClickListener(this@NPAdharpay, 4))
        (findViewCached(ViewIdResources.txt_twothousand) as TextView).setOnClickListener(ButtonClickListener(this@NPAdharpay, 5))
        (findViewCached(ViewIdResources.txt_threethousand) as TextView).setOnClickListener(ButtonClickListener(this@NPAdharpay, 6))
        (findViewCached(ViewIdResources.txt_fivethousand) as TextView).setOnClickListener(ButtonClickListener(this@NPAdharpay, 7))
        // Nothing in onCreate dismisses this dialog; it stays up until dismissProgressDialog is
        // called.
        showProgressDialog(this@NPAdharpay)
        // getAsString runs asynchronously, so onCreate finishes before any reply reaches the
        // handler built from this activity and the value 28.
        AndroidNetworking.post("https://api.service.example/NPWAPI/AEPS1Service.ashx?&Method=1")
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("")
            .build().getAsString(com.google.firebase.platforminfo.c(this@NPAdharpay, 28))
        (findViewCached(ViewIdResources.npaepsaddmoney_btn) as Button).setOnClickListener(ButtonClickListener(this@NPAdharpay, 0))
    }

    /**
     * Example: the first call for npserviceOption runs findViewById and stores the Spinner; later
     * calls return it from viewCache. Returns null for an unknown id, and callers cast with as, so
     * a null or wrong type throws at the call site.
     */
    fun findViewCached(elementId: Int): View? {
        var element = viewCache[elementId]
        if (element==null) {
            element = this@NPAdharpay.findViewById<View>(elementId)
            if (element != null) {
                viewCache[elementId] = element
                return element
            }
        }
        return viewCache[elementId]
    }
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var kycTypeSpinner: Spinner
    /**
     * Filled in onCreate from npkyctypeid, parallel to the KYC spinner's options.
     */
    @JvmField var kycTypeIds = ArrayList<String>()



    /**
     * Shows the progress dialog, then appends query as is after the "?" of the service URL, so it
     * must already be in query-string form; cData goes in the CData field and the reply reaches
     * the handler built with 27.
     */
    fun sendAepsRequest(query: String, cData: String) {
        showProgressDialog(this@NPAdharpay)
        AndroidNetworking.post("https://api.service.example/NPWAPIWH/AEPS1Service.ashx?" + query)
            .setPriority(Priority.MEDIUM)
            .setContentType("application/text")
            .addBodyParameter("CData", cData)
            .build()
            .getAsString(jmjou.e(this@NPAdharpay, 27))
    }
    /**
     * Capture data: set from PID_DATA or the face "response" extra, HTML-encoded once a capture
     * passes, and cleared when a face capture fails.
     */
    @JvmField var pidData = ""
    @JvmField internal var selectedServiceType = "5"

    /**
     * Routes on requestCode and resultCode: OK results are handled per step, and any other result
     * shows one failure message per known code. An OK result with an unknown code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val FACE_REQUEST_CODE = faceRequestCode
        val RD_SERVICE_REQUEST_CODE = rdServiceRequestCode
        val PID_REQUEST_CODE = pidRequestCode
        // Non-OK results skip to the failure branches after this block.
        if (resultCode == RESULT_OK) {
            var data = ""
            if (requestCode == PID_REQUEST_CODE) {
                if (intent != null) {
                    val b = intent.extras
                    if (b != null) {
                        // getString with a default returns "" when the key is missing or null, so
                        // pidData is never null here.
                        pidData = b.getString("PID_DATA", "")
                        if (pidData == "" || pidData.length == 0) {
                            val desc = "Empty data capture , please try again"
                            showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
                        } else {
                            // Success is a case-insensitive search for resp errCode="0" in the raw
                            // XML, e.g. <Resp errCode="0" ...> lowercases to a match; errCode must
                            // be the first attribute after Resp for the text to match.
                            if (pidData.lowercase(Locale.ROOT).contains("resp errcode=\"0\"")) {

                                try {
                                    // A null amountField throws here; the catch shows the error
                                    // alert, and the dialog below still opens with an empty
                                    // message.
                                    data =
                                        "Please Confirm Transaction \n                Amount : "+amountField!!.getText()+"\n                Bank : "+ bankName+"\n                 "
                                } catch (ex: NullPointerException) {
                                    ex.printStackTrace()
                                    val msg = resources.getString(StringIds.nperror_occured)
                                    showAlertDialog(DrawableIds.nperror, this@NPAdharpay, msg)

                                }

                                // Encoded only after the check, so later steps see escaped text,
                                // e.g. <Resp becomes &lt;Resp.
                                pidData = TextUtils.htmlEncode(pidData)
                                val cd = AwesomeDialogBuilder(this@NPAdharpay)
                                cd.setTitle(kotlin.jvm.a.m)
                                cd.setMessage(data)
                                cd.setColoredCircle(R.color.dialogInfoBackgroundColor)
                                cd.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                // Cancelling the dialog closes it without running
                                // PaymentDialogCallback, leaving the encoded pidData in place.
                                cd.dialog.setCancelable(true)
                                cd.setPositiveButtonText(getString(StringIds.dialog_ok_button))
                                cd.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                                cd.setPositiveButtonTextColor(R.color.white)
                                // OK hands this activity to PaymentDialogCallback with 0; the face
                                // branch passes 1 instead.
                                cd.setPositiveButtonClick(PaymentDialogCallback(this@NPAdharpay,0))
                                cd.show()
                            } else {
                                val desc = "Capture Failed"
                                showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
                            }
                        }
                    }
                }
            } else if (requestCode == RD_SERVICE_REQUEST_CODE) {
                if (intent != null) {
                    val b = intent.extras
                    if (b != null) {
                        val status = b.getString("RD_SERVICE_INFO", "")
                        if (status != null) {
                            // Any info containing NOTREADY gets the nprdservicestatus alert; a
                            // plain READY does not contain that text and continues.
                            if (status.contains("NOTREADY")) {
                                val desc = getString(StringIds.nprdservicestatus)
                                showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
                            } else {
                                // Re-reads the same extra; an empty value gets the
                                // nprdservicestatusother alert instead of a capture launch.
                                val status1 = b.getString("RD_SERVICE_INFO", "")
                                if (status1 == null || status1 == "" || status1?.length == 0) {
                                    val desc = getString(StringIds.nprdservicestatusother)
                                    showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
                                } else {
                                    val pkg = rdServicePackage
                                    val pIntent: Intent
                                    try {
                                        pIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                        // Targets rdServicePackage, so the chooser lists only
                                        // activities of that package that handle the capture
                                        // action.
                                        pIntent.setPackage(pkg)
                                        var additionalData: String = ""
                                        // The device's additional info is passed back as custom PID options
                                        try {
                                            // Keeps the text between <additional_info> and
                                            // </additional_info>, e.g. "..<additional_info><Param
                                            // a=1/></additional_info>.." gives "<Param a=1/>". If
                                            // the closing tag is missing, substring throws and
                                            // additionalData keeps everything after the opening
                                            // tag.
                                            val deviceInfo = b.getString("DEVICE_INFO", "")
                                            if (deviceInfo.contains("<additional_info>")) {
                                                additionalData =
                                                    deviceInfo.substring(
                                                        deviceInfo.indexOf("<additional_info>") + "<additional_info>".length
                                                    )
                                                additionalData =
                                                    additionalData.substring(
                                                        0,
                                                        additionalData.indexOf("</additional_info>")
                                                    )
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        // Requests one finger capture with zero iris and photo
                                        // counts, pidVer 2.0 and a timeout of 20000; otp and wadh
                                        // are left empty.
                                        val s1 =
                                            "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"" + 20000 + "\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/>"
                                        val s2 = "</PidOptions>"
                                        // The extracted device text goes inside CustOpts between
                                        // Opts and the closing tag; with no additional_info it
                                        // becomes an empty CustOpts element.
                                        val customOpts = "<CustOpts>$additionalData</CustOpts>"
                                        pIntent.putExtra(
                                            "PID_OPTIONS",
                                            s1 + customOpts + s2
                                        )
                                        // The chooser lets the user pick the capturing app; its
                                        // result returns under PID_REQUEST_CODE and lands in the
                                        // first branch above.
                                        startActivityForResult(
                                            Intent.createChooser(
                                                pIntent,
                                                "Select app for fingerprint capture"
                                            ), PID_REQUEST_CODE
                                        )
                                    } catch (e: Exception) {
                                        // A failure while building or launching the intent is only
                                        // printed; no alert is shown.
                                        e.printStackTrace()
                                    }

                                }
                            }
                        }
                    } else {
                        // A device-info result without extras shows this toast and does not start
                        // a capture.
                        Toast.makeText(this@NPAdharpay, "b null ", Toast.LENGTH_LONG).show()
                    }
                }
            } else if (requestCode == FACE_REQUEST_CODE) {
                if (intent != null) {
                    val b = intent.extras
                    if (b != null) {
                        // Cleared first so a value from an earlier capture never survives this
                        // branch.
                        pidData = ""
                        pidData = b.getString("response", "")
                        if (pidData.length == 0) {
                            val desc = "Empty data capture , please try again"
                            showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
                        } else {
                            // Yields a pair of code and description, or null when the response
                            // cannot be parsed; e.g. code "0" proceeds to confirmation, while any
                            // other code shows its description.
                            val cpr = _COROUTINE.CommonUtils.parseErrorResponse(pidData)
                            if (cpr != null) {
                                val code = cpr.first
                                val desc = cpr.second
                                if ("0" != code) {
                                    // A rejected face capture clears pidData so nothing stale can
                                    // be confirmed later.
                                    pidData = ""
                                    showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
                                } else {
                                    var data = ""
                                    try {
                                        data =
                                            "Please Confirm Transaction \n                Amount : "+amountField!!.getText()+"\n                Bank : "+ bankName+"\n                 "
                                    } catch (ex: NullPointerException) {
                                        ex.printStackTrace()
                                        val msg = resources.getString(StringIds.nperror_occured)
                                        showAlertDialog(DrawableIds.nperror, this@NPAdharpay, msg)

                                    }

                                    // Same encoding as the fingerprint branch, applied only after
                                    // the code check passes.
                                    pidData = TextUtils.htmlEncode(pidData)
                                    val cd = AwesomeDialogBuilder(this@NPAdharpay)
                                    cd.setTitle(kotlin.jvm.a.m)
                                    cd.setMessage(data)
                                    cd.setColoredCircle(R.color.dialogInfoBackgroundColor)
                                    cd.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                    cd.dialog.setCancelable(true)
                                    cd.setPositiveButtonText(getString(StringIds.dialog_ok_button))
                                    cd.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                                    cd.setPositiveButtonTextColor(R.color.white)
                                    // Passes 1, so PaymentDialogCallback can tell a face
                                    // confirmation from a fingerprint one, which passes 0.
                                    cd.setPositiveButtonClick(PaymentDialogCallback(this@NPAdharpay, 1))
                                    cd.show()
                                }
                            } else {
                                pidData = ""
                                showAlertDialog(DrawableIds.nperror, this@NPAdharpay, "Failed to parse XML Data")
                            }

                        }
                    }
                }
            }
        } else if (requestCode == PID_REQUEST_CODE) {

            // Cancelled or failed fingerprint capture.
            val desc = "Fingerprint capture failed! , please try again"
            showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
        } else if (requestCode == RD_SERVICE_REQUEST_CODE) {

            // The device-info step returned a non-OK result, so no capture was launched.
            val desc = "Service Discovery Failed! , please try again"
            showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
        } else if (requestCode == FACE_REQUEST_CODE) {

            val desc = "Face capture failed! , please try again"
            showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
        } else {
            // Any other non-OK result, whatever its request code, gets this generic message.
            val desc = "Something went wrong! , please try again"
            showAlertDialog(DrawableIds.nperror, this@NPAdharpay, desc)
        }
    }
    /**
     * Builds one HTML page with a table row per argument in a fixed order: member, transaction,
     * bank, customer, Aadhaar, reference, balance, status, amount, fees and total. Values are
     * concatenated as given, so they must already be display-ready text.
     */
    fun showReceipt(
        member: String,
        txnID: String,
        txnType: String,
        txnDate: String,
        bankName: String,
        customerNo: String,
        aadharNo: String,
        bankRefNo: String,
        status: String,
        txnAmt: String,
        sCharge: String,
        totalAmt: String,
        availBal: String
    ) {
        val mWebView = WebView(this@NPAdharpay)
        // Page events for this WebView go to SwitchableWebViewClient, which receives this activity
        // and the value 2.
        mWebView.webViewClient = SwitchableWebViewClient(this@NPAdharpay, 2)
        var html = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" + member +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" + txnID +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" + txnType +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" + txnDate +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" + bankName +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" + customerNo +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" + aadharNo +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" + bankRefNo +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" + availBal +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" + status +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" + txnAmt +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" + sCharge +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" + totalAmt +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
        // A null base URL makes the WebView use about:blank as the page's base; the markup is read
        // as UTF-8.
        mWebView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)


    }

    /**
     * When both values checked here hold, calls callSoapService with the NPWASC request type and
     * NPWA_SessionClose, leaving navigation to the handler built with 29. Otherwise opens
     * NPHomePage and closes this screen.
     */
    override fun onBackPressed() {
        if(kotlin.jvm.a.h && kotlin.jvm.a.j_2 !="") {
            Log.e("TAG", "onBackPressed: Service Call")
            callSoapService(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this@NPAdharpay,
                com.airbnb.lottie.network.c(this@NPAdharpay,29)
            )
        }
        else{
            Log.e("TAG", "onBackPressed: Service Failed")
            startActivity(Intent(this@NPAdharpay, NPHomePage::class.java))
            // Called right after startActivity so the slide animation applies to this transition.
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            // Finishing removes this screen from the back stack, so back from NPHomePage does not
            // return here.
            finish()

        }
    }

}
