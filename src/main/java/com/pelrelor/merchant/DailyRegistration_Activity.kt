/*
 * Runs a daily registration screen: it takes a fingerprint capture for the UID number passed in
 * the intent, confirms it with the user and posts a SOAP request that includes the device
 * location. onCreate binds the views, reads the intent extras, asks for location permission or
 * reads the last known location, and fills the service spinner. A result for rdServiceRequestCode
 * that reports a ready device leads to a capture intent. That intent's result, under
 * fingerprint_request_code, stores pidData and opens the confirmation dialog. Its OK button calls
 * submitDailyRegistration, which needs the coordinates that fetchLastLocation writes into
 * okhttp3.internal.platform.d.V and W, and posts the request with AgentBankListCallback handling
 * the reply.
 */
package com.pelrelor.merchant

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvalia.BasePage
import com.norvalia.LayoutIds
import com.norvalia.ResourceIds
import com.norvalia.permissionmadeeasy.enums.PermissionType
import com.norvalia.permissionmadeeasy.helper.PermissionRequestBuilder
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.example.commonutils.AttrResources
import com.example.commonutils.DrawableIds
import com.example.commonutils.StringResourceIds
import com.nornenix.LocationUpdateListener
import com.nornenix.AgentBankListCallback
import com.nornenix.SpinnerSelectionListener
import com.pelrelor.merchant.adapter.SpinnerAdapter
import com.pelrelor.merchant.databinding.DailyRegistrationBinding

/**
 * Also acts as the PermissionCallback for the request built in requestLocationPermissions, so
 * grants from that request arrive in onPermissionsGranted.
 */
class DailyRegistration_Activity : BaseActivity(), PermissionCallback {
    lateinit var tv_adharno: TextView

    lateinit var tv_mobileno: TextView

    lateinit var btnsubmit: Button

    lateinit var serviceSpinner: Spinner

    /**
     * Holds the permissions last asked for. onCreate sets both location permissions, and
     * fetchLastLocation replaces them with fine location alone when no last known location exists;
     * onPermissionsGranted compares this size with the granted list.
     */
    private var REQUEST_CODE_PERMISSIONS: Array<String>? = null
    /**
     * Assigned only in fetchLastLocation when no last known location exists, and read in
     * requestLocationPermissions once permissions are held, so that branch needs this assignment
     * to have run first.
     */
    lateinit var locationHelper: com.dmgdesignuk.locationutils.easylocationutility.b
    lateinit var locationManager: LocationManager
    private lateinit var criteria: Criteria
    /**
     * Last known location from the chosen provider; null when that provider has none.
     */
    private var location: Location? = null

    /**
     * Retries only when every requested permission was granted. With the single fine-location
     * array a granted list of size 1 matches, while with the two-entry array from onCreate both
     * must be granted. The retry then finds the permissions held and takes the locationHelper
     * branch.
     */
    override fun onPermissionsGranted(permissionsGranted: ArrayList<*>) {
        if (REQUEST_CODE_PERMISSIONS!!.size == permissionsGranted.size)
            requestLocationPermissions(REQUEST_CODE_PERMISSIONS!!)
    }

    companion object {
        const val NONE = 0
    }

    var uIDNumber: String? = ""
    var pageName: String? = ""
    var serviceOptnlistText = ArrayList<String>()
    @JvmField var rdServicePackage = ""
    /**
     * Request code whose result carries RD_SERVICE_INFO and DEVICE_INFO and leads to starting the
     * capture intent.
     */
    @JvmField val rdServiceRequestCode = 0x1b5e
    /**
     * Request code under which the capture intent is started and whose result carries PID_DATA.
     */
    val fingerprint_request_code = 0x1b58
    /**
     * Set from PID_DATA and then HTML-encoded, so the <RDCI> element of the request carries
     * escaped text.
     */
    private var pidData = ""
    var tfasFlag: String? = ""

    /**
     * Builds the FNACO request from the stored coordinates, the UID and mobile number shown on
     * screen and pidData, wraps it in a SOAP envelope and posts it. The blank-location check fires
     * only when both values are empty, so a single empty coordinate still goes out as an empty
     * <LAT> or <LNG>.
     */
    fun submitDailyRegistration() {
        val latitude = okhttp3.internal.platform.d.V
        val longitude = okhttp3.internal.platform.d.W
        // Submission needs both coordinates. If both are still empty, this tries to fill them, tells
        // the user and returns without sending anything, so a later call is needed once they are set.
        if (latitude == "" && longitude == "") {
            fetchLastLocation()
            BasePage.showToastDialog(DrawableIds.error, this, "Location not available, please try again")
            return
        }
        // The network check runs after the location check, so a device that is both offline and
        // without a location sees only the location message.
        if (!BasePage.isNetworkConnected(this)) {
            val netConnectionMsg = resources.getString(StringResourceIds.checkinternet)
            BasePage.showToastDialog(DrawableIds.error, this, netConnectionMsg)
            return
        } else {
            BasePage.showProgress(this)
            // tfasFlag comes from the "tfas" intent extra. "1" sends MT 10 and anything else sends
            // MT 11. The !! throws if the extra was absent.
            val strReqFnaco = if (tfasFlag!! == "1") {
                // trim { it <= ' ' } strips leading and trailing spaces and control characters
                // from the two stored values. The UID and mobile text are inserted as displayed,
                // without trimming or escaping. BIIN and BNM stay empty and AMT is fixed at 0.
                val radhaKrishna =
                    "<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim { it <= ' ' } + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim { it <= ' ' } + "</SMSPWD><MT>10</MT><UID>" + tv_adharno.text + "</UID><BIIN></BIIN><BNM></BNM><AMT>0</AMT><RDCI>" + pidData + "</RDCI><LAT>" + latitude + "</LAT><LNG>" + longitude + "</LNG><CUMOBILENO>" + tv_mobileno.text + "</CUMOBILENO></MRREQ>"
                radhaKrishna
            } else {
                val radhaKrishna =
                    "<MRREQ><REQTYPE>FNACO</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim { it <= ' ' } + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim { it <= ' ' } + "</SMSPWD><MT>11</MT><UID>" + tv_adharno.text + "</UID><BIIN></BIIN><BNM></BNM><AMT>0</AMT><RDCI>" + pidData + "</RDCI><LAT>" + latitude + "</LAT><LNG>" + longitude + "</LNG><CUMOBILENO>" + tv_mobileno.text + "</CUMOBILENO></MRREQ>"
                radhaKrishna
            }


            // The request string and the name FNAEPS_Checkout go to BasePage.buildSoapEnvelope.
            // Its result is sent as UTF-8 bytes, which is Kotlin's default for toByteArray(), and
            // the same name serves as the request tag.
            val soapReqFNACO = BasePage.buildSoapEnvelope(strReqFnaco,
                "FNAEPS_Checkout")
            // The response is handled asynchronously by AgentBankListCallback with code 20. The
            // progress started above is not closed here.
            AndroidNetworking.post("https://www.merchant-services.example/mRechargeWSA/DMRService.asmx").setContentType("application/soap+xml")
                .addByteBody(soapReqFNACO.toByteArray()).setTag("FNAEPS_Checkout")
                .setPriority(Priority.HIGH).build()
                .getAsString(AgentBankListCallback(this, 20))

        }

    }

    /**
     * Shows a dialog with msg in txttype and the bank, amount and type rows hidden. OK dismisses
     * the dialog and calls submitDailyRegistration, so the request uses whatever pidData holds at
     * that moment; Cancel only dismisses and keeps pidData. A ClassCastException from the view
     * lookups ends in the error_occured dialog instead of a crash.
     */
    @SuppressLint("SuspiciousIndentation")
    fun showConfirmationDialog(activity: DailyRegistration_Activity, msg: String) {
        var dialog: Any? = null
        try {
            dialog = Dialog(activity)
            (dialog as Dialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(LayoutRes.confirmation_layout)
            dialog.setCancelable(true)
            val ll_type = dialog.findViewById<View>(ViewIds.layout_type) as LinearLayout
            val txttype = dialog.findViewById<View>(ViewIds.txttype) as TextView
            val ll_bankname = dialog.findViewById<View>(ViewIds.layout_bank) as LinearLayout
            val ll_amount = dialog.findViewById<View>(ViewIds.layout_amount) as LinearLayout
            val txt_type = dialog.findViewById<View>(ViewIds.tv_type) as TextView
            val txt_bankname = dialog.findViewById<View>(ViewIds.tv_bankname) as TextView
            val txt_amount =
                dialog.findViewById<View>(ViewIds.tv_amount) as TextView
            val btn_ok = dialog.findViewById<View>(ViewIds.btnok) as Button
            val btn_cancel = dialog.findViewById<View>(ViewIds.btncancel) as Button
            ll_bankname.visibility = View.GONE
            ll_amount.visibility = View.GONE


            txttype.text = msg
            txt_type.visibility = View.GONE


            btn_ok.setOnClickListener {
                (dialog as Dialog).dismiss()
                submitDailyRegistration()
            }
            btn_cancel.setOnClickListener { (dialog as Dialog).dismiss() }
            // This later call overrides the setCancelable(true) above, so the back key does not
            // close the dialog and only the two buttons do.
            dialog.setCancelable(false)
            dialog.show()

        } catch (ex: ClassCastException) {
            ex.printStackTrace()

            val errMsg = activity.resources.getString(StringResourceIds.error_occured)
            BasePage.showToastDialog(DrawableIds.error, activity, errMsg)
        }

    }

    /**
     * Does nothing unless both fine and coarse location are granted. It picks a provider with a
     * coarse, no-cost Criteria and reads that provider's last known location. A hit is stored as
     * text in d.V and d.W, so latitude 12.5 becomes "12.5". A miss creates locationHelper and asks
     * again for fine location.
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false
            // enabledOnly is false, so the chosen provider may be one that is currently disabled.
            val provider = locationManager.getBestProvider(criteria, false)
            // provider!! throws when no provider matches the criteria.
            location = locationManager.getLastKnownLocation(provider!!)
            if (location != null) {
                val msg = "" + (location?.latitude)!!
                val msglong = "" + (location?.longitude)!!

                okhttp3.internal.platform.d.V = msg
                okhttp3.internal.platform.d.W = msglong

                return
            } else {
                locationHelper = com.dmgdesignuk.locationutils.easylocationutility.b(this)
                REQUEST_CODE_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                requestLocationPermissions(REQUEST_CODE_PERMISSIONS as Array<String>)
            }
        }
    }

    /**
     * If any listed permission is missing, it builds a LOCATION request with code 5000 and this
     * activity as callback, so the answer comes back through onPermissionsGranted. Otherwise, when
     * locationHelper.c() returns true, it calls a() and then passes b() a LocationUpdateListener
     * with code 19.
     */
    fun requestLocationPermissions(arrPermission: Array<String>) {
        if (!BasePage.hasPermissions(this@DailyRegistration_Activity, *arrPermission)) {
            val requestBuilder = PermissionRequestBuilder()
            requestBuilder.activity = this
            requestBuilder.callback = this
            requestBuilder.requestCode = 5000
            requestBuilder.context = this
            requestBuilder.setPermission(PermissionType.LOCATION)
            requestBuilder.rationale = "Permissions are required for app to work properly"
            requestBuilder.build()
                .request()
        } else {
            if (locationHelper.c()) {
                locationHelper.a()
                locationHelper.b(
                    LocationUpdateListener(
                        this@DailyRegistration_Activity,
                        19
                    )
                )
            }
        }
    }

    /**
     * Handles the two steps of the capture. The rdServiceRequestCode result checks the device and
     * starts the capture, and the fingerprint_request_code result takes PID_DATA and opens the
     * confirmation dialog. A result other than RESULT_OK shows a message picked by request code,
     * with a generic message for any other code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var nb: Bundle? = null
        var devinfo: String? = ""
        super.onActivityResult(requestCode, resultCode, data)
        val RD_REQ_CODE = rdServiceRequestCode
        val FINGER_REQ_CODE = fingerprint_request_code
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FINGER_REQ_CODE -> {
                    nb = data?.extras
                    if (nb != null) {
                        pidData = nb.getString("PID_DATA", "")
                        // An empty capture stops here with an error, so no dialog opens and
                        // nothing is submitted.
                        if (pidData == "" || pidData.isEmpty()) {
                            BasePage.showToastDialog(
                                DrawableIds.error,
                                this,
                                "Empty data capture , please try again"
                            )
                            return
                        }
                        try {
                            val mobFinal = tv_mobileno.text
                            val aadharfinal = tv_adharno.text

                            showConfirmationDialog(
                                this@DailyRegistration_Activity,
                                "Please Confirm Transaction\n               Mobile No : $mobFinal\n               Aadhar No :  $aadharfinal\n               "
                            )

                        } catch (ex: NullPointerException) {
                            ex.printStackTrace()
                            val errMsg = resources.getString(StringResourceIds.error_occured)
                            BasePage.showToastDialog(DrawableIds.error, this, errMsg)
                        }

                        // Encoding runs after the dialog is shown but before its OK can be tapped,
                        // because the click is handled only after this method returns. The request
                        // therefore carries the encoded text, for example & becomes &amp;.
                        pidData = TextUtils.htmlEncode(pidData)
                    }
                }
                RD_REQ_CODE -> {
                    if (data != null) {
                        nb = data.extras
                        if (nb != null) {
                            var deviceInfo = nb.getString("RD_SERVICE_INFO", "")

                            if (deviceInfo != null) {
                                // A status containing NOTREADY stops the flow with the
                                // rdservicestatus message, and no capture is started.
                                if (deviceInfo.contains("NOTREADY")) {
                                    val errMsg = getString(StringResourceIds.rdservicestatus)
                                    BasePage.showToastDialog(DrawableIds.error, this, errMsg)
                                } else {
                                    deviceInfo = nb.getString("RD_SERVICE_INFO", "")

                                    // Reached when RD_SERVICE_INFO is missing or empty, because
                                    // getString then returns its "" default.
                                    if (deviceInfo == null || deviceInfo == "" || deviceInfo.isEmpty()) {
                                        val errMsg = getString(StringResourceIds.rdservicestatusother)
                                        BasePage.showToastDialog(DrawableIds.error, this, errMsg)
                                    } else {
                                        var deviceInfoTxn = ""
                                        try {
                                            // The capture intent is limited to rdServicePackage
                                            // and launched through a chooser; its result returns
                                            // under fingerprint_request_code.
                                            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                            intent.setPackage(rdServicePackage)
                                            devinfo = nb.getString("DEVICE_INFO", "")
                                            try {
                                                // keep only the contents of the additional_info element
                                                if (devinfo!!.contains("<additional_info>")) {
                                                    devinfo = devinfo.substring(
                                                        devinfo.indexOf("<additional_info>") + 17
                                                    )
                                                    devinfo = devinfo.substring(
                                                        0,
                                                        devinfo.indexOf("</additional_info>")
                                                    )
                                                    deviceInfoTxn = devinfo
                                                }
                                            } catch (e: Exception) {
                                                deviceInfoTxn = devinfo.toString()
                                                e.printStackTrace()
                                            }
                                            // The fixed options string sets fCount to 1 and
                                            // timeout to 20000, and wraps deviceInfoTxn in
                                            // <CustOpts>, which is empty when no additional_info
                                            // was found.
                                            intent.putExtra(
                                                "PID_OPTIONS",
                                                "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" " +
                                                        "fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" " +
                                                        "format=\"0\" pidVer=\"2.0\" timeout=\"20000\" " +
                                                        "otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/>" +
                                                        "<CustOpts>" + deviceInfoTxn + "</CustOpts></PidOptions>"

                                            )
                                            startActivityForResult(
                                                Intent.createChooser(
                                                    intent,
                                                    "Select app for fingerprint capture"
                                                ), FINGER_REQ_CODE
                                            )
                                        } catch (e1: Exception) {
                                            e1.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this, "b null ", Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            }
        } else {
            when (requestCode) {
                FINGER_REQ_CODE -> BasePage.showToastDialog(
                    DrawableIds.error,
                    this,
                    "Fingerprint capture failed! , please try again"
                )
                RD_REQ_CODE -> BasePage.showToastDialog(
                    DrawableIds.error,
                    this,
                    "Service Discovery Failed! , please try again"
                )
                else -> {
                    BasePage.showToastDialog(
                        DrawableIds.error,
                        this,
                        "Something went wrong! , please try again"
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DailyRegistrationBinding.inflate(layoutInflater)
        // The content view must be set before the findViewById calls below, which look up views in
        // this inflated layout.
        setContentView(binding.root)
        findViewById<ImageView>(ResourceIds.back)!!.setOnClickListener(
            DailyRegistrationClickListener(
                this,
                0
            )
        )

        tv_adharno = findViewById<View>(ViewIds.tv_adharno) as TextView
        tv_mobileno = findViewById<View>(ViewIds.tv_mobileno) as TextView
        btnsubmit = findViewById<View>(ViewIds.btnsubmit) as Button
        serviceSpinner = findViewById<View>(ViewIds.serviceOption) as Spinner
        // The aadharno extra is shown in tv_adharno, tfas picks the MT value at submit time, and
        // pagename selects the title.
        val iin: Intent = intent
        uIDNumber = iin.getStringExtra("aadharno")
        tfasFlag = iin.getStringExtra("tfas")
        pageName = iin.getStringExtra("pagename")

        // uIDNumber.toString() shows "null" when the aadharno extra is absent.
        tv_adharno.text = uIDNumber.toString()
        tv_mobileno.text = okhttp3.internal.platform.d.e_2
        // pageName!! throws when the pagename extra is absent; a name that matches none of the
        // three resources leaves the title unset by this code.
        if (pageName!! == resources.getString(StringResourceIds.aeps)) {
            setTitleHideIcon(resources.getString(StringResourceIds.aeps))
        }
        if (pageName!! == resources.getString(StringResourceIds.adharpay)) {
            setTitleHideIcon(resources.getString(StringResourceIds.adharpay))
        }
        if (pageName!! == resources.getString(StringResourceIds.matm)) {
            setTitleHideIcon(resources.getString(StringResourceIds.matm))
        }

        REQUEST_CODE_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Missing permissions are requested directly with request code 1; when both are already
        // granted, the last known location is read right away.
        if (!BasePage.hasPermissions(this, *REQUEST_CODE_PERMISSIONS!!)) {
            ActivityCompat.requestPermissions(
                this,
                REQUEST_CODE_PERMISSIONS as Array<String>,
                1
            )
        } else {
            fetchLastLocation()
        }
        val mMap = HashMap<String, String>()
        val serviceoption = resources.getStringArray(AttrResources.RDserviceType)
        val RDpackages = resources.getStringArray(AttrResources.RDservicePackage)
        serviceOptnlistText = ArrayList(listOf(*serviceoption))

        var i = 0

        // map each RD service name to its package
        for (service in serviceoption) {
            mMap[service] = RDpackages[i]
            i += 1
        }

        // The spinner lists serviceOptnlistText in array order, using the listview_raw row layout
        // with its text in desc.
        val operatorArr = SpinnerAdapter(
            this@DailyRegistration_Activity,
            LayoutIds.listview_raw,
            ViewIds.desc,
            serviceOptnlistText
        )


        serviceSpinner.adapter = operatorArr


        // Selections go to SpinnerSelectionListener together with the name-to-package map and code
        // 4.
        serviceSpinner.onItemSelectedListener = SpinnerSelectionListener(
            this@DailyRegistration_Activity,
            mMap,
            4
        )

        // The submit button is handled by DailyRegistrationClickListener with code 1, while the
        // back icon uses the same class with code 0.
        btnsubmit.setOnClickListener(DailyRegistrationClickListener(this, 1))
    }

}
