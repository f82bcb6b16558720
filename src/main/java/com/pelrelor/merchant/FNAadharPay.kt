/*
 * Runs an Aadhaar Pay screen: it builds the form, fetches the bank list with a SOAP request, reads
 * a coarse device location, and drives a two-step biometric flow through an external RD service
 * app. Results come back in onActivityResult. The first RD service info reply (code 7006) only
 * reveals the bank and amount fields; a later one launches the UIDAI fingerprint capture intent
 * (code 7000), whose PID data opens the confirmation dialog. Clicks, bank picks and spinner
 * changes go to listener classes with numeric codes, and the bank-list reply goes to
 * ResponseDispatcher2 with code 21. Fields such as bankName, amount and rdServicePackage are read
 * here but not assigned in this class.
 */
package com.pelrelor.merchant

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norvalia.BasePage
import com.norvalia.BeansLib.SelfBankItem
import com.norvalia.LayoutIds
import com.norvalia.ResourceIds
import com.norvalia.customView.CustomEditText
import com.norvalia.permissionmadeeasy.enums.PermissionType
import com.norvalia.permissionmadeeasy.helper.PermissionRequestBuilder
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.example.commonutils.AttrResources
import com.example.commonutils.DrawableIds
import com.example.commonutils.StringResourceIds
import com.example.commonutils.StyleIds
import com.nornenix.ApiResponseHandler
import com.nornenix.BankItemClickListener
import com.nornenix.ResponseDispatcher2
import com.nornenix.SpinnerSelectionListener
import com.pelrelor.merchant.adapter.SelfBankAdapter
import com.pelrelor.merchant.adapter.SpinnerAdapter
import com.pelrelor.merchant.databinding.AadharPayBinding

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements PermissionCallback so that the builder-based request in ensurePermissionsThenLocate
 * can report its grants back through onPermissionsGranted.
 */
class FNAadharPay : BaseActivity(),PermissionCallback {

    lateinit var binding: AadharPayBinding
    /**
     * Read only when the capture intent is built, where it is passed to setPackage, so it must
     * hold the chosen RD service package before the second RD service reply arrives.
     */
    @JvmField var rdServicePackage = ""
    /**
     * The two request codes tell onActivityResult whether a result is an RD service status check
     * or a fingerprint capture, including when the result code is not RESULT_OK.
     */
    val rdServiceRequestCode = 7006
    val fingerprintRequestCode = 7000
    /**
     * Stays empty until the first RD service reply reveals the transaction fields, which sets it
     * to "5".
     */
    var selectedTxnType = ""
    @JvmField var bankName = ""
    /**
     * Holds the raw PID XML from the capture app until the confirmation dialog has been shown, and
     * the HTML-escaped form after that.
     */
    var pidData = ""
    /**
     * While this is true, RD service replies only unhide fields and never launch a capture. It
     * turns false only once the bank list has entries, so a reply that arrives before the list
     * loads leaves the flag set.
     */
    var firstCapture = true
    var serviceTypes = ArrayList<String>()
    /**
     * Replaced as a whole by handleBankListResponse on every successful reply, not appended to.
     */
    var bankList = ArrayList<SelfBankItem>()
    /**
     * Both coordinates stay empty strings until a last-known location is found in requestLocation.
     */
    var longitude = ""
    var latitude = ""
    var walletAmountInput: EditText? = null
    lateinit var bankLayout: LinearLayout
    @JvmField var bankAdapter: SelfBankAdapter? = null
    @JvmField var startTime: Long = 0
    /**
     * Starts at defaultCode (0) and is shown as plain integer text in the confirmation dialog.
     */
    var amount = defaultCode
    /**
     * Assigned both location permissions in onCreate, then narrowed to fine location only by
     * requestLocation when no last-known fix exists. Both permission callbacks check against
     * whatever array is current at that moment.
     */
    lateinit var requestedPermissions: Array<String>

    var locationHelper: com.dmgdesignuk.locationutils.easylocationutility.b? = null
    var locationManager: LocationManager? = null
    var locationCriteria: Criteria? = null

    var lastLocation: Location? = null

    var confirmDialog: Dialog? = null


    /**
     * Retries location only when the callback reports as many permissions as the current array
     * holds. For example, after requestLocation has narrowed the array to one entry, a one-item
     * grant list triggers the retry. A grant of one item against the two-entry array does nothing.
     */
    override fun onPermissionsGranted(list: ArrayList<*>) {
        if(requestedPermissions.size == list.size){
            ensurePermissionsThenLocate(requestedPermissions)
        }
    }

    /**
     * The title parameter is ignored and the heading is always "AadhaarPay". OK and cancel go to
     * AadharPayClickListener with codes 3 and 4. The dialog is made non-cancelable just before it is
     * shown, so only those buttons close it.
     */
    fun showConfirmDialog(context: Context, title: String, bank: String, amounttxt: Int) {
        try {
            // Each call builds a fresh Dialog and overwrites the previous reference.
            confirmDialog = Dialog(context)
            confirmDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            confirmDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            confirmDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            confirmDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            confirmDialog!!.setContentView(LayoutRes.confirmation_layout)
            confirmDialog!!.setCancelable(true)
            val tvtitle = confirmDialog!!.findViewById<View>(ViewIds.tv_type) as TextView
            val tvbankname = confirmDialog!!.findViewById<View>(ViewIds.tv_bankname) as TextView
            val tvamount = confirmDialog!!.findViewById<View>(ViewIds.tv_amount) as TextView
            val btnok = confirmDialog!!.findViewById<View>(ViewIds.btnok) as Button
            val btncancel = confirmDialog!!.findViewById<View>(ViewIds.btncancel) as Button
            tvtitle.text = "AadhaarPay"
            tvbankname.text = bank
            // The amount is printed with toString and no formatting, so 500 appears as "500".
            tvamount.text = amounttxt.toString()
            btnok.setOnClickListener(AadharPayClickListener(this, 3))
            btncancel.setOnClickListener(AadharPayClickListener(this, 4))
            confirmDialog!!.setCancelable(false)
            confirmDialog!!.show()

        } catch (e: ClassCastException) {
            e.printStackTrace()
            BasePage.showToastDialog(DrawableIds.error,context,context.resources.getString(StringResourceIds.error_occured))
        }

    }


    /**
     * Does nothing unless both fine and coarse location are granted. It first tries the last known
     * fix of the best coarse, no-cost provider. Only when that is null does it narrow
     * requestedPermissions and ask the helper for a fresh update through
     * ensurePermissionsThenLocate.
     */
    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false
            locationCriteria = criteria

            // With enabledOnly set to false, the chosen provider may be disabled. A null provider
            // makes the !! on the next line throw.
            val provider = locationManager!!.getBestProvider(criteria, false)
            lastLocation = locationManager!!.getLastKnownLocation(provider!!)
            if (lastLocation != null) {
                // Coordinates are kept as Double.toString text, so a latitude of 19.07 is stored
                // as "19.07".
                latitude = lastLocation!!.latitude.toString() + ""
                longitude = lastLocation!!.longitude.toString() + ""
                // The same text is also copied into d.V and d.W.
                okhttp3.internal.platform.d.V = latitude
                okhttp3.internal.platform.d.W = longitude
            } else {
                // The helper is created only in this branch. ensurePermissionsThenLocate
                // dereferences it with !!, so it must run after this line whenever the permissions
                // are already granted.
                locationHelper = com.dmgdesignuk.locationutils.easylocationutility.b(this)
                requestedPermissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                ensurePermissionsThenLocate(requestedPermissions)
            }

        }
    }
    fun ensurePermissionsThenLocate( ss : Array<String>){
        // Each permission in the array is checked by name. If any is missing, the builder-based
        // location permission request (code 5000) starts. Otherwise the location helper is asked
        // for an update, with the result delivered to ApiResponseHandler with code 23.
        if (!BasePage.hasPermissions(this, *ss)){
            val permissionHelper = PermissionRequestBuilder()
            permissionHelper.activity = this
            permissionHelper.context = this
            permissionHelper.requestCode = 5000
            permissionHelper.callback = this
            permissionHelper.setPermission(PermissionType.LOCATION)
            permissionHelper.rationale = "Permissions are required for app to work properly"
            with(permissionHelper.build()) {
                request()
            }
        }else{
            if (locationHelper!!.c()) {
                locationHelper!!.a()
                locationHelper!!.b(ApiResponseHandler(this,23))
            }
        }
    }

    /**
     * A RESULT_OK result is dispatched by request code and then returns early. Any other result
     * code falls through to the error dialogs at the end, whose message is chosen by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == fingerprintRequestCode) {
                if (data != null) {
                    val b = data.extras
                    if (b != null) {
                        // A missing PID_DATA key yields the empty-string default, which the next
                        // check reports as an empty capture.
                        pidData = b.getString("PID_DATA", "")
                        if (pidData == "" || pidData.length == 0) {
                            BasePage.showToastDialog(DrawableIds.error,this,"Empty data capture , please try again")
                        } else {
                            try {
                                showConfirmDialog(this, "AadhaarPay", bankName, amount)
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                BasePage.showToastDialog(DrawableIds.error,this,resources.getString(StringResourceIds.error_occured))
                            }
                            // Escaping happens after the dialog is shown, so the dialog works with
                            // the raw XML and later readers of pidData get the escaped text.
                            pidData = TextUtils.htmlEncode(pidData)
                        }
                    }
                }
            } else if (requestCode == rdServiceRequestCode && data != null) {
                val b = data.extras
                if (b != null) {
                    // Any status containing "NOTREADY" as a substring counts as a device that is
                    // not ready.
                    val status = b.getString("RD_SERVICE_INFO", "")
                    if (status != null) {
                        if (status.contains("NOTREADY")) {
                            BasePage.showToastDialog(DrawableIds.error,this,getString(StringResourceIds.rdservicestatus))
                        } else {
                            // Reads the same extra again; an empty value shows the other RD
                            // service status message instead of proceeding.
                            val rdservicestatus = b.getString("RD_SERVICE_INFO", "")
                            if (rdservicestatus == null || rdservicestatus == "" || rdservicestatus.length == 0) {
                                BasePage.showToastDialog(DrawableIds.error,this,getString(StringResourceIds.rdservicestatusother))
                            } else {
                                if (firstCapture) {
                                    // First successful RD service check reveals the transaction details
                                    if (bankLayout.visibility == View.GONE && bankList.size > 0) {
                                        binding.npaepsaddmoneyBtn.visibility = View.GONE
                                        binding.buttonConfirm.visibility = View.VISIBLE
                                        bankLayout.visibility = View.VISIBLE
                                        walletAmountInput!!.visibility = View.VISIBLE
                                        binding.lltvamtref1.visibility = View.VISIBLE
                                        binding.lltvamtref2.visibility = View.VISIBLE
                                        selectedTxnType = "5"
                                        firstCapture = false
                                    }
                                } else {
                                    try {
                                        // The UIDAI RD service fingerprint capture action, limited
                                        // by setPackage to the selected RD service app.
                                        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                        intent.setPackage(rdServicePackage)
                                        var additionalInfo = ""
                                        var capture = ""
                                        try {
                                            capture = b.getString("DEVICE_INFO", "")
                                            // Takes the text between the additional_info tags of
                                            // DEVICE_INFO. For example,
                                            // "<x><additional_info>AB</additional_info></x>" gives
                                            // "AB".
                                            if (capture.contains("<additional_info>")) {
                                                val start = "<additional_info>"
                                                val end = "</additional_info>"
                                                capture = capture.substring(capture.indexOf(start, startIndex = 0, ignoreCase = false) + start.length)
                                                // If the closing tag is missing, indexOf returns -1
                                                // and substring throws. The catch below then uses
                                                // capture, which by then holds everything after the
                                                // opening tag.
                                                additionalInfo = capture.substring(0, capture.indexOf(end, startIndex = 0, ignoreCase = false))
                                            }
                                        } catch (e: Exception) {

                                            e.printStackTrace()
                                            additionalInfo = capture
                                        }

                                        // The PID options ask for one finger with a timeout of
                                        // 20000, and place additionalInfo inside CustOpts.
                                        intent.putExtra(
                                            "PID_OPTIONS",
                                            "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>"
                                                    + additionalInfo + "</CustOpts></PidOptions>"
                                        )
                                        // Wrapping the intent in a chooser lets the user pick
                                        // among apps that answer the capture action within the set
                                        // package.
                                        startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), fingerprintRequestCode)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                            }
                        }
                    }
                } else {
                    Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
                }
            }
            // The early return keeps successful results away from the failure dialogs below.
            return
        }

        // Reached for every non-OK result, including a cancelled capture or a cancelled RD service
        // check.
        if (requestCode == fingerprintRequestCode) {
            BasePage.showToastDialog(DrawableIds.error,this,"Fingerprint capture failed! , please try again")

        } else if (requestCode == rdServiceRequestCode) {
            BasePage.showToastDialog(DrawableIds.error,this,"Service Discovery Failed! , please try again")

        } else {
            BasePage.showToastDialog(DrawableIds.error,this,"Something went wrong! , please try again")
        }
    }

    /**
     * Builds the view binding by hand, wires the listeners, requests location, restores the saved
     * RD service choice and starts the bank-list request.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater? = layoutInflater
        val view = inflater!!.inflate(LayoutRes.fn_aadharpay, null, false)
        // Thrown when a required child view is absent from the inflated layout
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val bankList: AutoCompleteTextView
        // This local is the AutoCompleteTextView and shadows the bankList field only inside
        // onCreate.
        bankList = view.findViewById<View>(ViewIds.bankList) as AutoCompleteTextView? ?: throw missingView(ViewIds.bankList)
        val buttonConfirm: Button
        buttonConfirm = view.findViewById<View>(ViewIds.buttonConfirm) as Button? ?: throw missingView(ViewIds.buttonConfirm)
        val cardTable2: TableLayout
        cardTable2 = view.findViewById<View>(ViewIds.cardTable2) as TableLayout? ?: throw missingView(ViewIds.cardTable2)
        val chkAgentConsent: AppCompatCheckBox
        chkAgentConsent = view.findViewById<View>(ViewIds.chkAgentConsent) as AppCompatCheckBox? ?: throw missingView(ViewIds.chkAgentConsent)
        val chkCustomerConsent: AppCompatCheckBox
        chkCustomerConsent = view.findViewById<View>(ViewIds.chkCustomerConsent) as AppCompatCheckBox? ?: throw missingView(ViewIds.chkCustomerConsent)
        val detailslayout: LinearLayout
        detailslayout = view.findViewById<View>(ViewIds.detailslayout) as LinearLayout? ?: throw missingView(ViewIds.detailslayout)
        val et_mobile: CustomEditText
        et_mobile = view.findViewById<View>(ViewIds.et_mobile) as CustomEditText? ?: throw missingView(ViewIds.et_mobile)
        val et_uid: CustomEditText
        et_uid = view.findViewById<View>(ViewIds.et_uid) as CustomEditText? ?: throw missingView(ViewIds.et_uid)
        val et_walletamount: CustomEditText
        et_walletamount = view.findViewById<View>(ViewIds.et_walletamount) as CustomEditText? ?: throw missingView(ViewIds.et_walletamount)
        val fivehundred: TextView
        fivehundred = view.findViewById<View>(ViewIds.fivehundred) as TextView? ?: throw missingView(ViewIds.fivehundred)
        val hundred: TextView
        hundred = view.findViewById<View>(ViewIds.hundred) as TextView? ?: throw missingView(ViewIds.hundred)
        val llbank: LinearLayout
        llbank = view.findViewById<View>(ViewIds.llbank) as LinearLayout? ?: throw missingView(ViewIds.llbank)
        val llcheckbox: LinearLayout
        llcheckbox = view.findViewById<View>(ViewIds.llcheckbox) as LinearLayout? ?: throw missingView(ViewIds.llcheckbox)
        val lltvamtref1: LinearLayout
        lltvamtref1 = view.findViewById<View>(ViewIds.lltvamtref1) as LinearLayout? ?: throw missingView(ViewIds.lltvamtref1)
        val lltvamtref2: LinearLayout
        lltvamtref2 = view.findViewById<View>(ViewIds.lltvamtref2) as LinearLayout? ?: throw missingView(ViewIds.lltvamtref2)
        val npaepsaddmoney: Button
        npaepsaddmoney = view.findViewById<View>(ViewIds.npaepsaddmoney_btn) as Button? ?: throw missingView(ViewIds.npaepsaddmoney_btn)
        val serviceOption: Spinner
        serviceOption = view.findViewById<View>(ViewIds.serviceOption) as Spinner? ?: throw missingView(ViewIds.serviceOption)
        val thousand: TextView
        thousand = view.findViewById<View>(ViewIds.thousand) as TextView? ?: throw missingView(ViewIds.thousand)
        val trbankdetails: TableRow
        trbankdetails = view.findViewById<View>(ViewIds.trbankdetails) as TableRow? ?: throw missingView(ViewIds.trbankdetails)
        val txnaction: TextView
        txnaction = view.findViewById<View>(ViewIds.txnaction) as TextView? ?: throw missingView(ViewIds.txnaction)
        val txnbank: TextView
        txnbank = view.findViewById<View>(ViewIds.txnbank) as TextView? ?: throw missingView(ViewIds.txnbank)
        val txt_fivethousand: TextView
        txt_fivethousand = view.findViewById<View>(ViewIds.txt_fivethousand) as TextView? ?: throw missingView(ViewIds.txt_fivethousand)
        val txt_threethousand: TextView
        txt_threethousand = view.findViewById<View>(ViewIds.txt_threethousand) as TextView? ?: throw missingView(ViewIds.txt_threethousand)
        val txt_twothousand: TextView
        txt_twothousand = view.findViewById<View>(ViewIds.txt_twothousand) as TextView? ?: throw missingView(ViewIds.txt_twothousand)
        // The layout root must be a ScrollView, or this cast throws before setContentView runs.
        binding = AadharPayBinding(view as ScrollView, bankList, buttonConfirm,
                chkAgentConsent, chkCustomerConsent, et_mobile, et_uid, et_walletamount,
                fivehundred, hundred, lltvamtref1, lltvamtref2, npaepsaddmoney, serviceOption,
                thousand, txnaction, txnbank, txt_fivethousand, txt_threethousand, txt_twothousand)
        setContentView(view)
        // The back icon is looked up in the activity's view tree, so this lookup has to come after
        // setContentView.
        findViewById<ImageView>(ResourceIds.back)!!.setOnClickListener(AadharPayClickListener(this, 5))
        setTitleHideIcon(resources.getString(StringResourceIds.adharpay))
        findViewById<View>(ViewIds.et_mobile)
        walletAmountInput = findViewById(ViewIds.et_walletamount)
        // Takes the same view as binding.llbank. The !! throws if the id is absent.
        bankLayout = findViewById<LinearLayout>(ViewIds.llbank)!!

        // Maps each RD service display name to its package by index. The two string arrays must be
        // the same length and in the same order; for example, entry 2 of RDserviceType pairs with
        // entry 2 of RDservicePackage.
        val rdServicePkgNames = HashMap<String, String>()
        val rdServices = resources.getStringArray(AttrResources.RDserviceType)
        val rdserivcePackages = resources.getStringArray(AttrResources.RDservicePackage)
        serviceTypes = ArrayList(rdServices.toList())
        val txnoption = ArrayList(resources.getStringArray(AttrResources.AepsTrnOption).toList())
        txnoption.remove("All Type")

        val rlength: Int = rdServices.size
        for (i in 0 until rlength) rdServicePkgNames[rdServices[i]] = rdserivcePackages[i]
        binding.serviceOption.adapter = SpinnerAdapter(this, LayoutIds.listview_raw,
                ViewIds.desc, serviceTypes)
        // Only location permissions are requested here, and the result arrives in
        // onRequestPermissionsResult.
        requestedPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        // Same per-permission check as in ensurePermissionsThenLocate. If any is missing, the
        // system is asked for both location permissions with request code 1. Otherwise location is
        // read straight away.
        if (!BasePage.hasPermissions(this, *requestedPermissions)) {
            ActivityCompat.requestPermissions(this,requestedPermissions,1)
        }else{
            requestLocation()
        }
        // Selects the spinner entry whose package equals the package saved under the
        // selectedservies key in this activity's preferences. If several entries match, the last
        // one wins.
        val size = rdserivcePackages.size
        for (j in 0 until size) {

            if (getPreferences(MODE_PRIVATE).getString(getString(StringResourceIds.selectedservies), "").equals(rdserivcePackages[j].toString())) {
                binding.serviceOption.setSelection(j)
            }
        }
        // Each listener receives this activity and a code; the click codes 0, 1 and 7 to 10 belong
        // to the amount shortcuts.
        binding.bankList.onItemClickListener = BankItemClickListener(this, 2)
        binding.serviceOption.onItemSelectedListener = SpinnerSelectionListener(this, rdServicePkgNames, 6)
        binding.buttonConfirm.setOnClickListener(AadharPayClickListener(this, 6))
        binding.fivehundred.setOnClickListener(AadharPayClickListener(this, 7))
        binding.thousand.setOnClickListener(AadharPayClickListener(this, 8))
        binding.hundred.setOnClickListener(AadharPayClickListener(this, 9))
        binding.txtTwothousand.setOnClickListener(AadharPayClickListener(this, 10))
        binding.txtThreethousand.setOnClickListener(AadharPayClickListener(this, 0))
        binding.txtFivethousand.setOnClickListener(AadharPayClickListener(this, 1))
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgress(this)
            // The stored mobile number and PIN are trimmed of whitespace and control characters
            // before they are placed in the request.
            val mobNo = okhttp3.internal.platform.d.e_2.trim { it <= ' ' }
            val mPin = okhttp3.internal.platform.d.h.trim { it <= ' ' }
            val reqType = "FNAGBL"
            // The request body is an MRREQ element carrying request type FNAGBL, the mobile number
            // and the PIN, wrapped for the FNAEPS_GetBankList operation.
            val soapBody = BasePage.buildSoapEnvelope(
                "<MRREQ>" + "<REQTYPE>" + reqType + "</REQTYPE>" + "<MOBILENO>" + mobNo + "</MOBILENO>" +
                "<SMSPWD>" + mPin + "</SMSPWD>" + "</MRREQ>", "FNAEPS_GetBankList")
            // The envelope is sent as UTF-8 bytes with the SOAP 1.2 content type. The tag names
            // the request for the networking library, and the reply string goes to
            // ResponseDispatcher2 with code 21.
            AndroidNetworking.post("https://www.payservice.example/mRechargeWSA/DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapBody.toByteArray(Charsets.UTF_8))
                    .setTag("FNAEPS_GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(ResponseDispatcher2(this, 21))

        } else {
            // With no network the bank list is never requested, so the first RD service reply
            // cannot reveal the transaction fields.
            BasePage.showToastDialog(DrawableIds.error, this@FNAadharPay, resources.getString(StringResourceIds.checkinternet))
        }
        // The add-money button is wired whether or not the request was sent.
        binding.npaepsaddmoneyBtn.setOnClickListener(AadharPayClickListener(this, 2))
    }

    /**
     * Ignores the request code and checks the current requestedPermissions directly, so it handles
     * both the code 1 request and any other permission result the same way.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)

        if (BasePage.hasPermissions(this, *requestedPermissions)){
            requestLocation()
        } else {
            // Shows a dialog the user cannot dismiss; its only button goes to q with code 5.
            val builder = AlertDialog.Builder(this, StyleIds.MyAlertDialogTheme)
            builder.setMessage("All Permissions are required for app to work properly. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission")
            builder.setCancelable(false)
            builder.setPositiveButton("Permit Manually", com.canhub.cropper.q(this, 5))
            builder.show()
        }
    }

    companion object{

        /**
         * Used both as the success STCODE and as the starting amount.
         */
        const val defaultCode = 0

        // Fills the bank list from the FNAEPS_GetBankList reply; STMSG holds one bank, several banks or an error text
        @JvmStatic
        fun handleBankListResponse(context: FNAadharPay, dcPacket: JSONObject?) {

            try {
                // A missing or non-integer STCODE throws, and the catch below shows the exception
                // message instead.
                val responseID = dcPacket!!.getInt("STCODE")
                val responseText = dcPacket.getString("STMSG")
                if (responseID == defaultCode) {
                    // The list is replaced before parsing, so a packet whose STMSG holds neither
                    // an object nor an array leaves bankList empty.
                    context.bankList = ArrayList()
                    // STMSG comes as an array for several banks, as a single object for one bank,
                    // and as text otherwise.
                    if (dcPacket["STMSG"] is JSONArray) {
                        val arr = dcPacket.getJSONArray("STMSG")
                        val l = arr.length()
                        for (i in 0 until l) {
                            val b = arr.getJSONObject(i)
                            val bankItem = SelfBankItem()
                            // Each entry must have a numeric IIN and a BANKNAME, or the whole
                            // parse fails into the catch.
                            bankItem.iin = b.getLong("IIN")
                            bankItem.bankName = b.getString("BANKNAME")
                            context.bankList.add(bankItem)
                        }
                    } else if (dcPacket["STMSG"] is JSONObject) {
                        val b = dcPacket.getJSONObject("STMSG")
                        val bankItem = SelfBankItem()
                        bankItem.iin = b.getLong("IIN")
                        bankItem.bankName = b.getString("BANKNAME")
                        context.bankList.add(bankItem)
                    } else {
                        val rptMsg = dcPacket.getString("STMSG")
                        BasePage.showToastDialog(DrawableIds.error, context, rptMsg)
                    }
                    // An empty result keeps any earlier adapter attached even though bankList is
                    // now empty.
                    if (context.bankList.size > 0) {
                        val adapter = SelfBankAdapter(context,
                                LayoutIds.listview_raw, context.bankList)
                        context.bankAdapter = adapter
                        context.binding.bankList.setAdapter(adapter)
                    }
                } else {
                    BasePage.showToastDialog(DrawableIds.error, context, responseText)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val msg = e.message.toString()
                BasePage.showToastDialog(DrawableIds.error, context, msg)
            }
        }
    }
}
