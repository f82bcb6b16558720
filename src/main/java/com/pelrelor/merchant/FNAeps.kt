/*
 * A cash-transaction screen driven by an RD (fingerprint) service. onCreate fills the service and
 * transaction-type spinners, asks for location permissions, and posts a SOAP request whose JSON
 * reply fills the bank list. Selecting a spinner entry or a bank stores the RD package, bank name
 * and IIN in fields. onActivityResult then works in stages. While isFirstServiceCheck is set, a
 * ready-device reply can reveal the transaction form. Later ready replies launch a fingerprint
 * capture, and a non-empty capture opens the confirmation dialog. Location comes from the last
 * known fix, or else from the location utility once permissions are granted.
 */
package com.pelrelor.merchant

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norvalia.BasePage
import com.norvalia.BeansLib.SelfBankItem
import com.norvalia.permissionmadeeasy.enums.PermissionType
import com.norvalia.permissionmadeeasy.helper.PermissionRequestBuilder
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.pelrelor.merchant.adapter.SelfBankAdapter
import com.pelrelor.merchant.adapter.SpinnerAdapter
import com.pelrelor.merchant.databinding.EpsBinding

import okhttp3.internal.platform.d

import org.json.JSONArray
import org.json.JSONObject

import java.util.Arrays

/**
 * The activity is also the PermissionCallback passed to PermissionRequestBuilder in
 * ensureLocationPermissions, so that library reports grants back through onPermissionsGranted.
 */
class FNAeps : BaseActivity(), PermissionCallback {
    /**
     * Target package for the capture intent. The serviceOption listener sets it from the
     * service-name to package map, and it stays empty when the selected name has no entry.
     */
    @JvmField
    var rdServicePackage = ""
    /**
     * Request code that routes RD service info replies into the device-status branch of
     * onActivityResult.
     */
    val rdServiceRequestCode = 7006
    /**
     * Request code given to the capture chooser; replies carrying it go to the PID_DATA branch of
     * onActivityResult.
     */
    private val fingerprintRequestCode = 7000
    /**
     * Bound to et_walletamount in onCreate; the quick-amount buttons write fixed values into it.
     */
    var walletAmountInput: EditText? = null

    @JvmField
    var bankAdapter: SelfBankAdapter? = null
    /**
     * Passed as the amount to showConfirmationDialog after a successful capture.
     */
    var selectedAmount = 0
    private var permissions: Array<String>? = null
    /**
     * Assigned only in requestLocation when there is no cached fix. ensureLocationPermissions
     * reads it once permissions are held, so that path needs this assignment first.
     */
    lateinit var locationUtility: com.dmgdesignuk.locationutils.easylocationutility.b
    private var lastLocation: Location? = null

    /**
     * Assigned in requestLocation only after both location permissions are confirmed.
     */
    private lateinit var locationManager: LocationManager
    private lateinit var locationCriteria: Criteria
    /**
     * Replaced by a new Dialog on every showConfirmationDialog call.
     */
    var confirmDialog: Dialog? = null
    /**
     * Latitude and longitude stay empty strings until a cached fix or a utility callback supplies
     * them.
     */
    var latitude = ""
    var longitude = ""
    lateinit var binding: EpsBinding
    /**
     * Set to "15" when the first ready reply shows the form with the Cash Withdraw action.
     */
    var transactionType: String = ""

    /**
     * Default client id, overwritten with the IIN of whichever bank the user taps.
     */
    @JvmField
    var clientId: Long = 608112
    @JvmField
    var bankName: String? = ""
    /**
     * PID_DATA from the last capture. It is HTML-escaped after the confirmation dialog is shown.
     */
    var pidData: String? = ""
    val locationRequestCode = 1
    val retryLimit = 2
    /**
     * Set to false only once the form has been revealed. Until then, ready replies never launch a
     * capture.
     */
    var isFirstServiceCheck = true
    var rdServiceTypes: ArrayList<String> = ArrayList()
    var bankList = ArrayList<SelfBankItem>()


    /**
     * Wraps the given HTML fragment in a fixed page with inline styles and loads it into an
     * off-screen WebView. The page is printed only after loading finishes, because printing
     * earlier would capture an empty document.
     */
    fun loadReceiptHtml(html: String) {
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Without a WebView in the callback, no print job is created.
                val page = view ?: return
                val printManager = getSystemService(PRINT_SERVICE) as PrintManager
                // The print job and its document adapter are both named Receipt and use default
                // print attributes.
                printManager.print(
                    "Receipt",
                    page.createPrintDocumentAdapter("Receipt"),
                    PrintAttributes.Builder().build()
                )
            }
        }
        webView.loadDataWithBaseURL(
            null,
            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n"
                    + html + "</body>\n</html>",
            "text/HTML",
            "UTF-8",
            null
        )
    }

    /**
     * Expects an int STCODE and an STMSG. A non-zero STCODE shows STMSG as an error and leaves
     * bankList and the adapter untouched. For example,
     * {"STCODE":0,"STMSG":[{"IIN":5,"BANKNAME":"A"}]} yields one SelfBankItem with iin 5. A
     * missing key or a wrong type throws a JSONException, which the catch below reports as a
     * toast.
     */
    fun handleBankListResponse(jsonObject: JSONObject) {
        try {
            val stcode = jsonObject.getInt("STCODE")
            val stmsg = jsonObject.getString("STMSG")
            if (stcode != 0) {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, stmsg)
                return
            }
            // The old list is dropped before parsing, so a reply that parses no banks leaves
            // bankList empty.
            bankList = ArrayList()
            // STMSG holds either a list of banks or a single bank
            val message = jsonObject.get("STMSG")
            if (message is JSONArray) {
                val jsonArray = jsonObject.getJSONArray("STMSG")
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    val bank = SelfBankItem()
                    bank.iin = item.getLong("IIN")
                    bank.bankName = item.getString("BANKNAME")
                    bankList.add(bank)
                }
            } else if (message is JSONObject) {
                val item = jsonObject.getJSONObject("STMSG")
                val bank = SelfBankItem()
                bank.iin = item.getLong("IIN")
                bank.bankName = item.getString("BANKNAME")
                bankList.add(bank)
            } else {
                // With STCODE 0, an STMSG that is neither an array nor an object, such as plain
                // text, is shown as an error and no banks are added.
                val errorMessage = jsonObject.getString("STMSG")
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, errorMessage)
            }
            // The adapter is replaced only when at least one bank was parsed, so an empty result
            // keeps whatever adapter the list already had.
            if (bankList.size > 0) {
                val adapter = SelfBankAdapter(this, com.norvalia.R.layout.listview_raw, bankList)
                bankAdapter = adapter
                binding!!.bankList.setAdapter(adapter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message.toString()
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)
        }
    }

    /**
     * Shows the transaction type, bank and amount. OK sends the transaction, Cancel only dismisses
     * the dialog.
     */
    fun showConfirmationDialog(
        activity: Context,
        type: String,
        bankName: String,
        amount: Int
    ) {

        // Builds a new transparent, untitled dialog from confirmation_layout each time; it fills
        // the three labels and wires OK and Cancel through EpsClickListener codes 1 and 2.
        try {
            confirmDialog = Dialog(activity)
            confirmDialog?.let { d ->
                d.requestWindowFeature(Window.FEATURE_NO_TITLE)
                d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                d.requestWindowFeature(Window.FEATURE_NO_TITLE)
                d.setContentView(R.layout.confirmation_layout)
                d.setCancelable(true)
                val tvType: TextView = d.findViewById<View>(R.id.tv_type) as TextView
                val tvBankName: TextView = d.findViewById<View>(R.id.tv_bankname) as TextView
                val tvAmount: TextView = d.findViewById<View>(R.id.tv_amount) as TextView
                val btnOk: Button = d.findViewById<View>(R.id.btnok) as Button
                val btnCancel: Button = d.findViewById<View>(R.id.btncancel) as Button
                tvType.text = type
                tvBankName.text = bankName
                tvAmount.text = amount.toString()
                btnOk.setOnClickListener(EpsClickListener(this, 1))
                btnCancel.setOnClickListener(EpsClickListener(this, 2))
                // This overrides the earlier setCancelable(true), so back presses and outside taps
                // do not close the dialog; only its buttons can.
                d.setCancelable(false)
                d.show()
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            val message = activity.resources.getString(com.example.commonutils.R.string.error_occured)
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, activity, message)
        }
    }

    /**
     * Does nothing unless both fine and coarse location are granted. It first tries the cached fix
     * of the best coarse, no-cost provider, including disabled providers because enabledOnly is
     * false.
     */
    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager =
                getSystemService(LOCATION_SERVICE) as LocationManager
            locationCriteria = Criteria()
            // Coarse accuracy with no cost allowed narrows which provider getBestProvider picks.
            locationCriteria.accuracy = Criteria.ACCURACY_COARSE
            // NO COST
            locationCriteria.isCostAllowed = false

            // Use the top criteria
            val provider = locationManager.getBestProvider(locationCriteria, false)
            // getLastKnownLocation returns only a cached fix and does not start new location
            // updates.
            lastLocation = locationManager.getLastKnownLocation(provider!!)


            // A cached fix is turned into strings straight away. Otherwise the location utility is
            // created and the permissions field is narrowed to fine location only before
            // delegating.
            if (lastLocation != null) {
                longitude = "" + (lastLocation as Location).getLongitude()
                latitude = "" + (lastLocation as Location).getLatitude()
            } else {
                locationUtility = com.dmgdesignuk.locationutils.easylocationutility.b(this)
                permissions =
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

                // The narrowed permissions array is also what onRequestPermissionsResult and
                // onPermissionsGranted later read through this.permissions.
                ensureLocationPermissions(permissions!!)


            }
        }

    }

    /**
     * Dispatches on resultCode first and then on the request code. OK replies from the capture and
     * the RD service each get their own flow; any non-OK reply shows an error chosen by the
     * request code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == RESULT_OK) {
            if (requestCode == fingerprintRequestCode) {
                if (data != null) {
                    val b = data.extras
                    if (b != null) {
                        // A missing PID_DATA extra yields "", which the next check treats as an
                        // empty capture.
                        pidData = b.getString("PID_DATA", "")
                        if (pidData!!.isNotEmpty()) {
                            try {
                                val transactionType: String =
                                    binding!!.txnaction.getText().toString()
                                val bankName: String? = bankName
                                // Both branches of the spinner check assign selectedAmount, so the
                                // dialog always shows that value; a null bankName is shown as an
                                // empty string.
                                var amount: Int? = defaultValue
                                if (binding!!.spTrntype.selectedItemPosition == 0) {
                                    amount = selectedAmount
                                } else {
                                    amount = selectedAmount
                                }
                                showConfirmationDialog(
                                    this, transactionType,
                                    bankName ?: "", amount ?: 0
                                )
                            } catch (npe: NullPointerException) {
                                npe.printStackTrace()
                                val message =
                                    resources.getString(com.example.commonutils.R.string.error_occured)
                                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)

                            }

                            // Escaping runs after the dialog is shown. For example, "<PidData>"
                            // becomes "&lt;PidData&gt;" for whatever reads pidData afterwards.
                            pidData = TextUtils.htmlEncode(pidData)
                        } else {
                            val message = "Empty data capture , please try again"
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)
                        }
                    }
                }
            } else if (requestCode == rdServiceRequestCode) {
                if (data != null) {
                    val b = data.extras

                    if (b != null) {
                        // getString with a default returns "" when the key is absent, so the null
                        // check passes for a missing extra.
                        val rdServiceInfo = b.getString("RD_SERVICE_INFO", "")
                        if (rdServiceInfo != null) {

                            // Any RD_SERVICE_INFO containing NOTREADY is reported as a
                            // device-status error, and no capture is attempted.
                            if (rdServiceInfo.contains("NOTREADY")) {
                                val message =
                                    getString(com.example.commonutils.R.string.rdservicestatus)
                                BasePage.showToastDialog(
                                    com.example.commonutils.R.drawable.error,
                                    this,
                                    message
                                )
                            } else {
                                val rdServiceInfo =
                                    b.getString("RD_SERVICE_INFO", "")
                                // An empty service info string gets its own status message instead
                                // of opening the form or a capture.
                                if (rdServiceInfo == null || rdServiceInfo == "" || rdServiceInfo.isEmpty()) {
                                    val message =
                                        getString(com.example.commonutils.R.string.rdservicestatusother)
                                    BasePage.showToastDialog(
                                        com.example.commonutils.R.drawable.error,
                                        this,
                                        message
                                    )
                                } else {
                                    // On the first check the form is revealed only if the bank
                                    // section is still hidden and banks have loaded. If either
                                    // condition fails, the flag stays true and the next ready
                                    // reply tries again.
                                    if (isFirstServiceCheck) {
                                        // The first ready device reveals the transaction form
                                        if (binding!!.llbank.getVisibility() == View.GONE && bankList.size > 0) {
                                            binding!!.npaepsaddmoneyBtn.setVisibility(View.GONE)
                                            binding!!.buttonConfirm.setVisibility(View.VISIBLE)
                                            binding!!.spTrntype.setVisibility(View.VISIBLE)
                                            binding!!.llbank.setVisibility(View.VISIBLE)
                                            // Selection is forced to position 0 so the following
                                            // check always matches. It shows Cash Withdraw, the
                                            // amount input and both amount rows, and sets
                                            // transactionType to "15".
                                            binding!!.spTrntype.setSelection(0)
                                            if (binding!!.spTrntype.selectedItemPosition == 0) {
                                                binding!!.txnaction.text = "Cash Withdraw"
                                                walletAmountInput!!.setVisibility(View.VISIBLE)
                                                binding!!.lltvamtref1.setVisibility(View.VISIBLE)
                                                binding!!.lltvamtref2.setVisibility(View.VISIBLE)
                                                transactionType = "15"
                                            }
                                            isFirstServiceCheck = false
                                        }
                                    }
                                    else {
                                        // After the form is shown, a ready reply starts a capture
                                        // aimed at rdServicePackage with the UIDAI RD capture
                                        // action.
                                        try {
                                            val intent2 = Intent()
                                            intent2.action =
                                                "in.gov.uidai.rdservice.fp.CAPTURE"
                                            intent2.setPackage(rdServicePackage)
                                            // Pass the device's additional_info block on to the capture options
                                            var deviceInfo = ""
                                            // Stays empty when DEVICE_INFO has no additional_info
                                            // element, so CustOpts is then sent empty.
                                            var additionalInfo = ""
                                            try {
                                                deviceInfo = b.getString("DEVICE_INFO", "")
                                                // The offset 17 is the length of
                                                // "<additional_info>". For
                                                // "<x><additional_info>K</additional_info>", the
                                                // first substring starts at "K</additional_info>"
                                                // and the second keeps "K". Without a closing tag,
                                                // indexOf returns -1, substring throws, and the
                                                // catch uses the already-trimmed text.
                                                if (deviceInfo.contains("<additional_info>")) {
                                                    deviceInfo = deviceInfo.substring(
                                                        deviceInfo.indexOf("<additional_info>") + 17
                                                    )
                                                    additionalInfo = deviceInfo.substring(
                                                        0,
                                                        deviceInfo.indexOf("</additional_info>")
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                additionalInfo = deviceInfo
                                                e.printStackTrace()
                                            }
                                            // The PidOptions request one finger capture, with zero
                                            // iris and face counts, pidVer 2.0, a 20000 ms timeout
                                            // and the extracted block inside CustOpts.
                                            intent2.putExtra(
                                                "PID_OPTIONS",
                                                "<PidOptions ver=\"1.0\"" +
                                                        "><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\"" +
                                                        " otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/>" +
                                                        "<CustOpts>" +
                                                        additionalInfo +
                                                        "</CustOpts>" +
                                                        "</PidOptions>"
                                            )
                                            // The chooser lets the user pick the capture app; its
                                            // reply returns with fingerprintRequestCode and
                                            // reaches the PID_DATA branch above.
                                            startActivityForResult(
                                                Intent.createChooser(
                                                    intent2,
                                                    "Select app for fingerprint capture"
                                                ),
                                                fingerprintRequestCode
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }


                                }

                            }
                        }
                    } else {
                        // Shown when an OK RD service reply has no extras.
                        Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()

                    }
                }
            }
        } else {
            // A cancelled or failed reply gets a message that names the step by request code;
            // unknown codes get a generic one.
            if (requestCode == fingerprintRequestCode) {
                val message = "Fingerprint capture failed! , please try again"
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)
            } else if (requestCode == rdServiceRequestCode) {
                val message = "Service Discovery Failed! , please try again"
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)
            } else {
                val message = "Something went wrong! , please try again"
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)
            }
        }
    }


    /**
     * Sets up the binding, title and back button, fills both spinners from resource arrays, and
     * starts location. It then registers the bank, spinner, confirm and quick-amount listeners
     * and, when online, requests the bank list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EpsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        findViewById<ImageView>(com.norvalia.R.id.back)!!.setOnClickListener {
            finish()
        }

        setTitleHideIcon(resources.getString(com.example.commonutils.R.string.aeps))

        findViewById<View>(R.id.et_mobile)

        walletAmountInput = findViewById(R.id.et_walletamount)


        // Maps each RD service name to the package at the same index. The loop below needs
        // servicePackages to be at least as long as serviceNames.
        val dmrServices: MutableMap<String, String> = HashMap()

        val serviceNames = resources.getStringArray(com.example.commonutils.R.array.RDserviceType)
        val servicePackages =
            resources.getStringArray(com.example.commonutils.R.array.RDservicePackage)
        rdServiceTypes = ArrayList(Arrays.asList(*serviceNames))

        val trnType = resources.getStringArray(com.example.commonutils.R.array.AepsTrnOption)
        val trnTypeArray: ArrayList<String> =
            ArrayList(Arrays.asList(*trnType))
        // remove drops only the first "All Type" entry and does nothing if it is absent.
        trnTypeArray.remove("All Type")

        for (i in serviceNames.indices) {
            dmrServices[serviceNames[i]] = servicePackages[i]
        }

        val spinnerArrayAdapter = SpinnerAdapter(
            this,
            com.norvalia.R.layout.listview_raw,
            R.id.desc,
            rdServiceTypes
        )
        binding!!.serviceOption.adapter = spinnerArrayAdapter


        val serviceAdapter = SpinnerAdapter(
            this,
            com.norvalia.R.layout.listview_raw, R.id.desc, trnTypeArray
        )
        binding!!.spTrntype.adapter = serviceAdapter


        // Both location permissions are requested together. When they are already held, the
        // location is read at once.
        permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        if (!BasePage.hasPermissions(this, *permissions!!)) {
            ActivityCompat.requestPermissions(this, permissions!!, locationRequestCode)
        } else {
            requestLocation()
        }


        for (i in servicePackages.indices) {

            val prefsServices =
                getSharedPreferences(getString(com.example.commonutils.R.string.selectedservies), MODE_PRIVATE)

            if (prefsServices.equals(servicePackages[i].toString())) {
                binding!!.serviceOption.setSelection(i)
            }
        }

        // A tap stores the bank's name and IIN. Those values feed the confirmation dialog and
        // clientId.
        binding!!.bankList.setOnItemClickListener { parent, _, position, _ ->
            val bank = parent.getItemAtPosition(position) as SelfBankItem
            bankName = bank.bankName
            clientId = bank.iin
        }
        binding!!.serviceOption.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes rdServiceTypes, the same list that backs the spinner
                    // adapter, so names and positions line up.
                    rdServicePackage = dmrServices[rdServiceTypes[position]] ?: ""
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding!!.spTrntype.onItemSelectedListener =
            com.norvalia.SpinnerSelectionListener(this, 6)

        // The confirm button, add-money button and confirmation buttons all share
        // EpsClickListener, told apart by the integer passed in.
        binding!!.buttonConfirm.setOnClickListener(EpsClickListener(this, 4))

        // Each quick-amount button overwrites the amount field with a fixed value.
        binding!!.fivehundred.setOnClickListener {
            walletAmountInput!!.setText("500")
        }

        binding!!.thousand.setOnClickListener {
            walletAmountInput!!.setText("1000")
        }

        binding!!.hundred.setOnClickListener {
            walletAmountInput!!.setText("100")
        }

        binding!!.txtTwothousand.setOnClickListener {
            walletAmountInput!!.setText("2000")
        }

        binding!!.txtThreethousand.setOnClickListener {
            walletAmountInput!!.setText("3000")
        }

        binding!!.txtFivethousand.setOnClickListener {
            walletAmountInput!!.setText("5000")
        }

        // The bank-list request is sent only when a network is available. The progress indicator
        // is closed in both callbacks.
        if (BasePage.isNetworkConnected(this)) {


            BasePage.showProgress(this)
            // The mobile and SMS values from d are trimmed of leading and trailing spaces and
            // control characters before going into the request XML.
            var mobile = d.e_2
            mobile = mobile.trim { it <= ' ' }
            var smsPwd: String = d.h
            smsPwd = smsPwd.trim { it <= ' ' }
            val myRequest = "<MRREQ><REQTYPE>FNAGBL</REQTYPE><MOBILENO>" +
                    mobile +
                    "</MOBILENO><SMSPWD>" + smsPwd +
                    "</SMSPWD></MRREQ>"
            // The MRREQ body is wrapped in a SOAP envelope for FNAEPS_GetBankList; the reply is
            // read from the FNAEPS_GetBankListResult element.
            val strSoapPacket = BasePage.buildSoapEnvelope(myRequest, "FNAEPS_GetBankList")

            AndroidNetworking.post("https://www.payments-host.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(strSoapPacket.toByteArray())
                .setTag("FNAEPS_GetBankList")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        var decryptedData = ""
                        var strResult = ""
                        try {
                            strResult =
                                extractSoapEnvelope(response, "FNAEPS_GetBankListResult")
                            if (strResult.isNotEmpty()) {
                                // Replies that already parse as JSON are used directly. Either
                                // way, the MRRESP object is passed on when present, otherwise the
                                // root object.
                                if (isJSONValid(strResult)) {
                                    val json = JSONObject(strResult)
                                    handleBankListResponse(json.optJSONObject("MRRESP") ?: json)

                                } else {
                                    // Text that fails to parse has each 1OO replaced by a double
                                    // quote and each 2OO by a backslash, so 1OOSTCODE1OO:0 becomes
                                    // "STCODE":0; if it still fails, the catch reports it.
                                    decryptedData = strResult.replace("1OO", "\"")
                                    decryptedData = decryptedData.replace("2OO", "\\")
                                    val json = JSONObject(decryptedData)
                                    handleBankListResponse(json.optJSONObject("MRRESP") ?: json)

                                }
                            } else {
                                // An empty or missing result element shows the checkres message.
                                strResult = resources.getString(com.example.commonutils.R.string.checkres)
                                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this@FNAeps, strResult)
                            }
                        } catch (je: Exception) {
                            je.printStackTrace()
                            val ErrorMessage: String = je.message.toString()
                            val message = ErrorMessage
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this@FNAeps, message)
                        }
                        // Runs after both the handled and the failed parsing paths, so the
                        // progress indicator is always dismissed on a response.
                        BasePage.dismissProgress()
                    }

                    // Network errors close the progress indicator and are only logged, so the bank
                    // list stays empty with no message.
                    override fun onError(anError: ANError) {
                        BasePage.dismissProgress()
                        anError.printStackTrace()
                    }
                })
        } else {
            val message = resources.getString(com.example.commonutils.R.string.checkinternet)
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, message)
        }

        binding!!.npaepsaddmoneyBtn.setOnClickListener(EpsClickListener(this, 0))

    }

    /**
     * Checks the activity's permissions field, not the array passed in. After requestLocation has
     * narrowed that field, only fine location is checked here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)
        if (BasePage.hasPermissions(this, *this.permissions!!)) {
            requestLocation()
        } else {
            // The dialog cannot be cancelled and its only button just closes it; the user must
            // grant permissions in Settings.
            val builder = AlertDialog.Builder(this)
            builder.setMessage(
                "All Permissions are required for app to work properly. Please permit the permission through "
                        + "Settings screen.\n\nSelect Permissions -> Enable permission"
            )
                .setCancelable(false)
                .setPositiveButton("Permit Manually") { dialog: DialogInterface, id: Int ->
                    dialog.cancel()
                }
            builder.show()
        }
    }

    /**
     * A callback from the permission library. When the granted count equals the requested count,
     * it reruns ensureLocationPermissions, which then reaches its location branch.
     */
    override fun onPermissionsGranted(list: ArrayList<*>) {
        if (permissions!!.size == list.size) {
            ensureLocationPermissions(permissions!!)
        }
    }

    /**
     * If permissions are missing, it asks the permission library for LOCATION with request code
     * 5000, and replies come back through onPermissionsGranted. Otherwise, when
     * locationUtility.c() returns true, it calls a() and then b with a callback that stores any
     * non-null location.
     */
    fun ensureLocationPermissions(permissions: Array<String>) {
        if (!BasePage.hasPermissions(this, *permissions)) {
            val requestBuilder = PermissionRequestBuilder()
            requestBuilder.context = this
            requestBuilder.activity = this
            requestBuilder.requestCode = 5000
            requestBuilder.callback = this
            requestBuilder.setPermission(PermissionType.LOCATION)
            requestBuilder.rationale = "Permissions are required for app to work properly"
            requestBuilder.build()
                .request()
        } else {
            // Get current Location
            if (locationUtility.c()) {

                locationUtility.a()
                locationUtility.b { location ->
                    if (location != null) {
                        // The callback stores the fix and refreshes the latitude and longitude
                        // strings; a null location leaves them unchanged.
                        this@FNAeps.lastLocation = location
                        latitude = lastLocation!!.getLatitude().toString()
                        longitude = lastLocation!!.getLongitude().toString()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Initial value for the amount before onActivityResult assigns selectedAmount.
         */
        const val defaultValue = 0

        // The text between <tag> and </tag> of a SOAP reply, or "" when the reply has no such element
        fun extractSoapEnvelope(response: String, tag: String): String {
            // Only the first opening and first closing tag are found. Adding 2 skips the angle
            // brackets, so for tag X in "<X>ab</X>" the start is 0+1+2=3, the end is 5, and the
            // result is "ab". A missing or out-of-order closing tag returns "".
            val start = response.indexOf("<$tag>")
            val end = response.indexOf("</$tag>")
            if (start < 0 || end < start) return ""
            return response.substring(start + tag.length + 2, end)
        }

        // Whether the text parses as a JSON object
        fun isJSONValid(text: String): Boolean {
            try {
                JSONObject(text)
            } catch (e: Exception) {
                return false
            }
            return true
        }

    }


}
