/*
 * Edits an agent's profile and runs biometric KYC in one activity. On creation it fills the state
 * spinner from two parallel string arrays, asks for camera and storage permissions, sends the
 * NPWA_GetAgentInfo request through callSoapService with ApiResponseHandler mode 3, and wires its
 * buttons to EditProfileClickListener modes. Document images arrive through onActivityResult or
 * through the launchers and ImageResultCallback. decodeDocumentImage shrinks, rotates and may warp
 * each image; the result is shown in an ImageView and kept as Base64 in the field that
 * documentType selects. Fingerprint and face captures come back through onActivityResult, are held
 * in captureData, and sendKycRequest posts them Base64-encoded, with the reply going to
 * ResponseDispatcher mode 0.
 */
package com.nornenix

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.nornenix.adpter.AutoCompleteAdapter
import com.squareup.picasso.Picasso
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.pow
import kotlin.math.sqrt

class NPEditeProfile : MainActivity() {
    var selectedImageUri: Uri? = null
    /**
     * Maps each state name shown in the spinner to the id at the same position in npstateID.
     * onCreate fills it.
     */
    var stateIdByName = hashMapOf<String, String?>()
    /**
     * The four document ImageViews are lateinit and are not assigned in onCreate, so each must be
     * set before an image result for its document arrives; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aadharBackImageView: ImageView
    lateinit var aadharImageView: ImageView
    lateinit var shopImageView: ImageView
    lateinit var panImageView: ImageView
    lateinit var stateSpinner: Spinner
    @JvmField var firstTextView: TextView? = null
    lateinit var secondTextView: TextView
    lateinit var thirdTextView: TextView
    lateinit var fourthTextView: TextView
    lateinit var progressDialog5: Dialog
    /**
     * Today's date, captured in onCreate. calendarMonth is stored 1-based, so March is 3, not the
     * 2 that Calendar.MONTH returns.
     */
    @JvmField var calendarYear: Int = 0
    @JvmField var calendarDayOfMonth: Int = 0
    @JvmField var calendarMonth: Int = 0
    /**
     * Memoizes findViewById by resource id. getOrPut treats a stored null as absent, so an id that
     * was not found is looked up again on the next call rather than staying null. Entries are
     * never cleared, so they belong to the content view set in onCreate.
     */
    val viewCache = mutableMapOf<Int, View?>() // Cache for views

    val sdkTag = "ACME_SDK-->"

    var firmName = ""
    var agentName = ""
    var pendingTextK = ""
    var pendingTextL = ""
    var agentCode = ""
    var mobileNumber = ""
    var emailId = ""
    var panName = ""
    var panDob = ""
    var aadharNumber = ""

    var panNumber = ""

    var pinCode = ""
    var stateId = ""
    var kycStatus = ""
    var address = ""
    var kycStatusMessage = ""
    /**
     * Returned to the caller as the "msg" extra by Helpers.finishWithResult.
     */
    var responseMessage = ""
    var city = ""

    /**
     * Selects which document slot an incoming image fills: "pancard", "aadhar", "aadharback" or
     * "shop". With any other value, onActivityResult ignores image and camera results.
     */
    @JvmField var documentType = ""
    /**
     * Base64 of each compressed document image, one field per slot. Each stays empty until
     * onActivityResult accepts an image for that slot.
     */
    @JvmField var panImageBase64 = ""
    @JvmField var aadharImageBase64 = ""
    @JvmField var aadharBackImageBase64 = ""
    @JvmField var shopImageBase64 = ""
    /**
     * Used both as a permission request code in onRequestPermissionsResult and as an activity
     * request code in onActivityResult.
     */
    val CAMERA_REQUEST_CODE = 100 // Request code for camera
    val STORAGE_REQUEST_CODE = 200 // Request code for storage
    /**
     * Set as the target package of the capture intent in handleRdServiceResult, so it limits which
     * app can receive that intent.
     */
    var rdServicePackage: String? = ""
    /**
     * The service discovery result starts the capture with fingerprintRequestCode, so its answer
     * returns to the fingerprint branch of onActivityResult.
     */
    val SERVICE_DISCOVERY_REQUEST_CODE = 7001
    val fingerprintRequestCode = 7000
    val faceRequestCode = 7003
    val altWadh = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw="
    /**
     * Inserted unchanged as the wadh attribute of the PidOptions that handleRdServiceResult
     * builds.
     */
    val wadhValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw="
    /**
     * Carries the capture between a result handler and sendKycRequest. It holds the raw capture
     * first and the HTML-encoded form just before sending. The face path clears it when parsing
     * fails or reports an error.
     */
    var captureData: String = ""

    /**
     * openGallery launches this launcher. Its result goes to ImageResultCallback mode 0, not to
     * onActivityResult.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        ImageResultCallback(this, 0).onActivityResult(result)
    }

    // ---- Launchers ----
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    // The image of a camera capture, and the cropper that the picked or captured image goes
    // through; ImageResultCallback handles both ends
    @JvmField var cameraImageUri: Uri? = null

    // Camera capture into cameraImageUri; DialogClickListener launches it and ImageResultCallback
    // mode 1 passes the captured image on to the cropper
    @JvmField val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        ImageResultCallback(this, 1).onActivityResult(result)
    }

    @JvmField val cropImageLauncher = registerForActivityResult(
        com.canhub.cropper.CropImageContract()
    ) { result ->
        ImageResultCallback(this, 2).onActivityResult(result)
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_npediteprofile)
        val colorDrawable =
            ColorDrawable(Color.parseColor(kotlin.jvm.a.r))
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        stateIdByName = hashMapOf()
        stateSpinner = findViewById(ViewIdResources.sp_npState)
        val stateOptions = resources.getStringArray(NpResourceIds.npstateOption)
        val stateIds = resources.getStringArray(NpResourceIds.npstateID)
        val stateList: java.util.ArrayList<String?> =
            java.util.ArrayList<String?>(listOf(*stateOptions.copyOf(stateOptions.size)))
        // Pairs the two arrays by index, so the name at position i maps to the id at position i.
        // npstateID must be at least as long as npstateOption, or this throws
        // ArrayIndexOutOfBoundsException.
        for (i in stateOptions.indices) {
            stateIdByName[stateOptions[i]] = stateIds[i]
        }
        // Permissions needed for this SDK level
        val permissionsNeeded: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    android.Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                )
            }

        // Permission handling
        if (!hasPermissions(permissionsNeeded)) {
            // Uses request code 1. onRequestPermissionsResult matches neither of its own codes for
            // that value, so only its location step runs for this request.
            ActivityCompat.requestPermissions(this, permissionsNeeded, 1)
        }

        val autoCompleteAdapter =
            AutoCompleteAdapter(
                this,
                LayoutIds.np_listview_raw,
                R.id.desc,
                stateList
            )
        stateSpinner.adapter = autoCompleteAdapter
        // ApiResponseHandler mode 3 handles the reply. Only exceptions thrown synchronously by
        // callSoapService land in this catch; they are printed and the activity stays open.
        try {
            callSoapService(
                "<WAREQ><REQTYPE>NPWAGAI</REQTYPE></WAREQ>",
                "NPWA_GetAgentInfo",
                this,
                ApiResponseHandler(this, 3)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // findCachedViewById returns View?, so each cast throws if the id is missing from the
        // layout. Each button gets its own EditProfileClickListener mode, and that class
        // interprets the mode numbers.
        val biometricboth_NPkyn = findCachedViewById(ViewIdResources.npbtn_kyc) as Button
        biometricboth_NPkyn.setOnClickListener(EditProfileClickListener(this, 0))
        val btn_npekyn_dialog = findCachedViewById(ViewIdResources.npbtn_ekyc) as Button
        btn_npekyn_dialog.setOnClickListener(EditProfileClickListener(this, 5))



        val calendar = Calendar.getInstance() // Get the current date
        calendarYear = calendar.get(Calendar.YEAR)
        calendarMonth = calendar.get(Calendar.MONTH) + 1 // Months are 0-based
        calendarDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val button_npdob = findCachedViewById(ViewIdResources.npedt_dobpan) as TextView

        // Set click listener
        button_npdob.setOnClickListener(EditProfileClickListener(this, 6))

        val editprobutton = findCachedViewById(ViewIdResources.btn_npeditpro) as Button

        editprobutton.setOnClickListener(EditProfileClickListener(this, 7))
    }

    override fun onBackPressed() {
        // While the flag is set and the service type is non-empty, back press only sends a session
        // close and returns. Navigation is left to ResponseDispatcher2.
        if (kotlin.jvm.a.h && kotlin.jvm.a.j_2 != "") {
            callSoapService(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this,
                ResponseDispatcher2(this, 2)
            )
            return
        }
        // The home page is started before super.onBackPressed finishes this activity, so the
        // transition set next applies to that switch.
        startActivity(Intent(this, NPHomePage::class.java))
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This block runs for every request code whenever both location permissions are already
        // held, independent of what was just requested.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false
            val lastKnownLocation: Location? =
                locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, false)!!)
            if (lastKnownLocation != null) {
                lastKnownLocation.latitude
                lastKnownLocation.longitude
                lastKnownLocation.accuracy
            }
        }
        // The camera branch reads the results in request order, camera at index 0 and storage at
        // index 1. The gallery opens only when both are granted; otherwise a toast asks the user
        // to enable them.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val storageGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraGranted && storageGranted) {
                    openGallery()
                    return
                }
                Toast.makeText(
                    this,
                    "Please Enable Camera and Storage Permissions",
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        } else if (requestCode == STORAGE_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
                return
            }
            Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns false at the first permission not granted and true only when all are granted. An
     * empty array returns true.
     */
    fun hasPermissions(permissions: Array<out String>): Boolean {
        for (i in permissions) {
            if (ContextCompat.checkSelfPermission(this, i) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Lets Helpers.finishWithResult reach the platform's back handling directly, skipping the
     * session-close and home-page steps of the overridden onBackPressed.
     */
    private fun super_onBackPressed() {
        super.onBackPressed()
    }

    fun findCachedViewById(resourceId: Int): View? {
        return viewCache.getOrPut(resourceId) {
            findViewById(resourceId)
        }
    }

    /**
     * Dispatches on the request code. RESULT_OK routes to the biometric handlers or to the
     * document image branches; any other result code shows an error alert chosen by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == fingerprintRequestCode) {
                // When data is null on RESULT_OK, the let block is skipped and nothing is shown,
                // with no error alert.
                data?.let {
                    handlePidData(it)
                    return
                }
            } else if (requestCode == SERVICE_DISCOVERY_REQUEST_CODE) {
                data?.let {
                    // Passes fingerprintRequestCode as the code for the capture it starts, so the
                    // PID result returns to handlePidData.
                    handleRdServiceResult(fingerprintRequestCode, it)
                    return
                }
            }else if (requestCode == faceRequestCode) {
                data?.let {
                    handleXmlResponse(it)
                    return
                }
            }else if (requestCode == 1) {
                if (documentType == "pancard") {
                    try {
                        val imageUri = data!!.data
                        Picasso.get().load(imageUri).into(panImageView)
                        // The extension check is case-sensitive and uses the display name, not the
                        // URI. "scan.jpg" passes, but "SCAN.JPG" gets the format alert.
                        val fileName = getFileName(imageUri!!, this@NPEditeProfile)
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ||
                            fileName.endsWith(".png")
                        ) {
                            try {
                                val inputStream = contentResolver.openInputStream(imageUri)
                                // Decodes at reduced size with EXIF rotation and possible
                                // perspective correction. An IOException here is not a
                                // FileNotFoundException, so the outer catch handles it.
                                val bitmap = Helpers.decodeDocumentImage(this, this, imageUri)
                                panImageView.setImageBitmap(bitmap)
                                // Fixes the preview at 200 by 150 pixels, stretched to fit.
                                applyImageLayout(panImageView)

                                panImageBase64 = if (imageUri.toString()
                                        .endsWith(".png")
                                ) {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.PNG
                                    )
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            showAlertDialog(
                                DrawableIds.nperror,
                                this@NPEditeProfile,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (documentType == "aadhar") {
                    try {
                        val imageUri = data!!.data
                        Picasso.get().load(imageUri).into(aadharImageView)
                        val fileName = getFileName(imageUri!!, this@NPEditeProfile)
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ||
                            fileName.endsWith(".png")
                        ) {
                            try {
                                val inputStream = contentResolver.openInputStream(imageUri)
                                val bitmap = Helpers.decodeDocumentImage(this, this, imageUri)
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                aadharImageView.setImageBitmap(bitmap)
                                applyImageLayout(aadharImageView)

                                // Determine the format and base64 string accordingly
                                aadharImageBase64 = if (imageUri.toString()
                                        .endsWith(".png")
                                ) {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            showAlertDialog(
                                DrawableIds.nperror,
                                this@NPEditeProfile,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (documentType == "aadharback") {
                    try {
                        val imageUri = data!!.data
                        Picasso.get().load(imageUri).into(aadharBackImageView)
                        val fileName = getFileName(imageUri!!, this@NPEditeProfile)
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ||
                            fileName.endsWith(".png")
                        ) {
                            try {
                                val inputStream: InputStream? =
                                    contentResolver.openInputStream(imageUri)
                                val bitmap = Helpers.decodeDocumentImage(this, this, imageUri)
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                aadharBackImageView.setImageBitmap(bitmap)
                                applyImageLayout(aadharBackImageView)

                                // Determine the format and base64 string accordingly
                                aadharBackImageBase64 = if (imageUri.toString()
                                        .endsWith(".png")
                                ) {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            showAlertDialog(
                                DrawableIds.nperror,
                                this@NPEditeProfile,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (documentType == "shop") {
                    try {
                        val imageUri = data!!.data
                        Picasso.get().load(imageUri).into(shopImageView)
                        val fileName = getFileName(imageUri!!, this@NPEditeProfile)
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ||
                            fileName.endsWith(".png")
                        ) {
                            try {
                                val inputStream: InputStream? =
                                    contentResolver.openInputStream(imageUri)
                                val bitmap = Helpers.decodeDocumentImage(this, this, imageUri)
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                shopImageView.setImageBitmap(bitmap)
                                applyImageLayout(shopImageView)

                                // Determine the format and base64 string accordingly
                                shopImageBase64 = if (imageUri.toString()
                                        .endsWith(".png")
                                ) {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    encodeBitmapToBase64(
                                        bitmap,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            showAlertDialog(
                                DrawableIds.nperror,
                                this@NPEditeProfile,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }else if (requestCode == CAMERA_REQUEST_CODE) {
                if (documentType == "pancard" || documentType == "aadhar" ||
                    documentType == "aadharback" || documentType == "shop"
                ) {
                    try {
                        val capturedImage = (data!!.extras!!["data"] as Bitmap)
                        val myPath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        // The result of mkdir is ignored. An existing directory is simply reused.
                        val pathtemp = File(myPath.absolutePath + "/.temp/")
                        pathtemp.mkdir()
                        var picture: File? = null
                        try {
                            // The ".jpg" suffix means the path always passes the extension check
                            // below, and isPng is always false, so camera captures are always
                            // encoded as JPEG.
                            picture = File.createTempFile("topup", ".jpg", pathtemp)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val bytes = ByteArrayOutputStream()
                        // Quality 100 for the temporary file; the Base64 copy is then compressed
                        // again at quality 80 by encodeBitmapToBase64.
                        capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                        val data = bytes.toByteArray()
                        var fo: FileOutputStream? = null
                        try {
                            fo = FileOutputStream(picture)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        try {
                            fo!!.write(data)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fo!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fo!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val path = Uri.fromFile(picture)

                        if ((path.toString().endsWith(".jpg")) || (path.toString()
                                .endsWith(".jpeg")) || (path.toString().endsWith(".png"))
                        ) {
                            try {
                                val inputStream: InputStream? =
                                    this@NPEditeProfile.contentResolver.openInputStream(path)
                                val bitmap =
                                    Helpers.decodeDocumentImage(this, this@NPEditeProfile, path)
                                val byteArrayOutputStream = ByteArrayOutputStream()

                                val isPng = path.toString().endsWith(".png")

                                // Unlike the gallery branch, this one does not call
                                // applyImageLayout, so the view keeps its layout size.
                                when (documentType) {
                                    "pancard" -> {
                                        panImageView.setImageBitmap(bitmap)
                                        panImageBase64 = encodeBitmapToBase64(
                                            bitmap,
                                            if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                                        )
                                    }"aadhar" -> {
                                        aadharImageView.setImageBitmap(bitmap)
                                        aadharImageBase64 = encodeBitmapToBase64(
                                            bitmap,
                                            if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                                        )
                                    }
                                    "aadharback" -> {
                                        aadharBackImageView.setImageBitmap(bitmap)
                                        aadharBackImageBase64 = encodeBitmapToBase64(
                                            bitmap,
                                            if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                                        )
                                    }
                                    "shop" -> {
                                        shopImageView.setImageBitmap(bitmap)
                                        shopImageBase64 = encodeBitmapToBase64(
                                            bitmap,
                                            if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                                        )
                                    }
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            showAlertDialog(
                                DrawableIds.nperror,
                                this@NPEditeProfile,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        // Aadhaar front and shop captures fail silently
                        if (documentType == "pancard" || documentType == "aadharback") {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            // Any result other than RESULT_OK lands here, including a user cancel. Fingerprint,
            // service discovery and face codes each get their own alert. Every other code, image
            // picks and camera included, gets the generic "Something went wrong" alert.
            if (requestCode == fingerprintRequestCode) {
                showAlertDialog(
                    DrawableIds.nperror,
                    this@NPEditeProfile,
                    "Fingerprint capture failed! , please try again"
                )
                // Handle fingerprint authentication error
            } else if (requestCode == SERVICE_DISCOVERY_REQUEST_CODE) {
                showAlertDialog(
                    DrawableIds.nperror,
                    this@NPEditeProfile,
                    "Service Discovery Failed! , please try again"
                )
                // Handle service discovery error
            }else if (requestCode == faceRequestCode) {
                showAlertDialog(
                    DrawableIds.nperror,
                    this@NPEditeProfile,
                    "Face capture failed! , please try again"
                )
            }else{
                showAlertDialog(
                    DrawableIds.nperror,
                    this@NPEditeProfile,
                    "Something went wrong! , please try again"
                )
            }
        }
    }


    // Sends the captured biometric data for KYC
    fun sendKycRequest(kycType: String) {

        val innerJson = JSONObject()
        try {
            // If a put throws, the alert is shown, but execution continues. The request is still
            // sent with only the keys set before the failure.
            innerJson.apply {
                put("SSNID", kotlin.jvm.a.k)
                put("ASKEY", kotlin.jvm.a.l_2)
                put("Method", "17")
                put("LAT", kotlin.jvm.a.n_2)
                put("LNG", kotlin.jvm.a.o_2)

                // RDCI = HTML-encoded capture data
                put("RDCI", captureData.trim())

                put("TMD", "31")
                put("KYCTYP", kycType)
            }
        } catch (e: Exception) {
            showAlertDialog(
                DrawableIds.nperror,
                this,
                "Failed to parse JSON data :" + e.message
            )
            e.printStackTrace()
        }

        // Base64.DEFAULT wraps the output with line breaks, so the CData parameter spans several
        // lines for any payload over 76 encoded characters.
        val encoded = Base64.encodeToString(
            innerJson.toString().toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
        )

        showProgressDialog(this@NPEditeProfile)

        // Sent as a form body parameter named CData. ResponseDispatcher mode 0 receives the reply
        // as a string or as an error.
        AndroidNetworking.post("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?&Method=17")
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("CData", encoded)
            .setContentType("application/text")
            .build()
            .getAsString(ResponseDispatcher(this@NPEditeProfile, 0))
    }
    /**
     * Reads the fingerprint capture from the PID_DATA extra. Non-empty data is HTML-encoded,
     * turning "<" into "&lt;", so the XML travels as escaped text inside the JSON RDCI value. It
     * is then sent with KYCTYP "2". When there are no extras, nothing happens.
     */
    fun handlePidData(data: Intent) {
        val extras = data.extras
        if (extras != null) {
            captureData = extras.getString("PID_DATA", "")
            if ((captureData != "") && captureData.isNotEmpty()) {
                captureData = TextUtils.htmlEncode(captureData)
                sendKycRequest("2")
            } else {
                showAlertDialog(
                    DrawableIds.nperror,
                    this@NPEditeProfile,
                    "Empty data capture , please try again"
                )
            }
        }
    }

    /**
     * Reads the face capture from the "response" extra. parseErrorResponse returns a pair or null.
     * Only a first value of "0" leads to sending the encoded capture with KYCTYP "4". Any other
     * first value shows the second value as the alert text, and null shows a parse alert. Both
     * failure cases clear captureData, so the rejected capture is not kept for a later send.
     */
    fun handleXmlResponse(data: Intent) {
        val fm = data.extras
        if (fm != null) {
            captureData = ""
            captureData = fm.getString("response", "")
            if (captureData.isEmpty()) {
                showAlertDialog(
                    DrawableIds.nperror,
                    this@NPEditeProfile,
                    "Empty data capture , please try again"
                )
                return
            }
            val result = _COROUTINE.CommonUtils.parseErrorResponse(captureData)
            if (result != null) {
                val errInfo = result.first
                val errCode = result.second
                if("0" == errInfo) {
                    captureData = TextUtils.htmlEncode(captureData)
                    sendKycRequest("4")
                }else{
                    captureData = ""
                    showAlertDialog(
                        DrawableIds.nperror,
                        this,
                        errCode
                    )
                }
            } else {
                captureData = ""
                showAlertDialog(
                    DrawableIds.nperror,
                    this,
                    "Failed to parse XML Data"
                )

            }

        }
    }

    /**
     * Handles the device discovery answer. An RD_SERVICE_INFO containing "NOTREADY" shows the
     * not-ready status. Any other non-empty value starts a capture intent carrying PidOptions for
     * one finger with a 50000 ms timeout, aimed at rdServicePackage. An empty value shows the
     * other status string.
     */
    fun handleRdServiceResult(requestCode: Int, data: Intent) {
        val extras = data.extras
        if (extras != null) {
            val rdServiceInfo1 = extras.getString("RD_SERVICE_INFO", "")
            if (rdServiceInfo1 != null) {
                if (rdServiceInfo1.contains("NOTREADY")) {
                    val status = getString(StringIds.nprdservicestatus)
                    showAlertDialog(DrawableIds.nperror, this, status)
                    return
                }
                val rdServiceInfo = extras.getString("RD_SERVICE_INFO", "")
                if ((rdServiceInfo != null) && (rdServiceInfo != "") &&
                    rdServiceInfo.isNotEmpty()
                ) {
                    try {
                        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                        intent.setPackage(rdServicePackage)

                        var inputString = ""
                        try {
                            // Copies the body of <additional_info> from DEVICE_INFO into CustOpts.
                            // For "<d><additional_info><Param/></additional_info></d>",
                            // inputString becomes "<Param/>". With no opening tag, CustOpts stays
                            // empty.
                            var cui = extras.getString("DEVICE_INFO", "")
                            try {
                                if (cui.contains("<additional_info>")) {
                                    cui = cui.substring(
                                        cui.indexOf("<additional_info>")
                                                + "<additional_info>".length
                                    )

                                    inputString = cui.substring(
                                        0,
                                        cui.indexOf("</additional_info>")
                                    )


                                }
                            } catch (e: Exception) {
                                // When the opening tag is present but the closing tag is missing,
                                // indexOf returns -1 and substring throws. inputString then takes
                                // the whole text after the opening tag.
                                e.printStackTrace()
                                inputString = cui
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        intent.putExtra(
                            "PID_OPTIONS",
                            ("<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" wadh=\""
                                    + wadhValue + "\" posh=\"UNKNOWN\"/><CustOpts>" + inputString
                                    + "</CustOpts></PidOptions>")
                        )
                        // The chooser lets the user pick a capture app. The result returns under
                        // the requestCode passed in, which the caller sets to
                        // fingerprintRequestCode.
                        startActivityForResult(
                            Intent.createChooser(
                                intent,
                                "Select app for fingerprint capture"
                            ), requestCode
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                } else {
                    val status = getString(StringIds.nprdservicestatusother)
                    showAlertDialog(DrawableIds.nperror, this, status)
                }
            }
        } else {
            // A discovery result without extras only shows a toast and starts no capture.
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Offers "Camera" at index 0 and "Gallery" at index 1. DialogClickListener mode 1 receives the
     * chosen index.
     */
    fun showImageSourceDialog() {
        val options = arrayOf("Camera", "Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Pick Image From")
        builder.setItems(options, DialogClickListener(this, 1))
        builder.create().show()
    }

    /**
     * Requests the same permission set as onCreate, under request code 1. It does nothing when all
     * are held, and it never opens the camera itself.
     */
    fun requestCameraPermissions() {
        // Permissions needed for this SDK level
        val permissionsNeeded: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
        }

        // Permission handling
        if (!hasPermissions(permissionsNeeded)) {
            ActivityCompat.requestPermissions(this, permissionsNeeded, 1)
        }
    }

    // Open the gallery
    fun openGallery() {
        // ACTION_PICK over shared images. The picked URI reaches ImageResultCallback through
        // galleryLauncher.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(intent)
    }


    companion object Helpers {
        const val DEFAULT_FLAG = 0

        /**
         * Decodes a document image in three passes over fresh streams of the same URI: bounds
         * only, a subsampled decode, then EXIF orientation. It then looks for four corners to warp
         * the card flat. It throws IOException when the image cannot be decoded. The profile
         * argument is not read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeDocumentImage(
            profile: NPEditeProfile,
            activity: NPEditeProfile,
            uri: Uri
        ): Bitmap {
            // Max dimensions for the document type
            @Suppress("DEPRECATION")
            val dimensions = when ("id_card") {
                "a4_doc" -> Pair(1654, 2339)
                "passport"  -> Pair(1024, 724)
                "id_card"   -> Pair(1024, 640)
                else         -> Pair(1024, 1024)
            }
            val maxWidth = dimensions.first
            val maxHeight = dimensions.second

            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            activity.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }

            // If the bounds pass fails, both sizes are -1, the check below fails, and inSampleSize
            // stays 1.
            val imageHeight = options.outHeight
            val imageWidth = options.outWidth
            var inSampleSize = 1

            // Calculate inSampleSize
            if (imageHeight > maxHeight || imageWidth > maxWidth) {
                // For a 4000 by 3000 image, halfWidth is 2000 and halfHeight is 1500. The first
                // check (1500 >= 640 and 2000 >= 1024) doubles inSampleSize to 2. The next check
                // fails on 1000 < 1024, so the image decodes at about 2000 by 1500. Only powers of
                // two are produced.
                val halfHeight = imageHeight / 2
                val halfWidth = imageWidth / 2
                while (halfHeight / inSampleSize >= maxHeight &&
                    halfWidth / inSampleSize >= maxWidth) {
                    inSampleSize *= 2
                }
            }

            // Decode bitmap with inSampleSize
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            // Fails with IOException when the stream cannot be opened or BitmapFactory returns
            // null.
            val decodedBitmap = activity.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: throw IOException("Failed to decode image")

            // === EXIF ORIENTATION ===
            val rotatedBitmap: Bitmap = try {
                activity.contentResolver.openInputStream(uri)?.use {
                    val exif = ExifInterface(it)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )

                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(decodedBitmap, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(decodedBitmap, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(decodedBitmap, 270f)
                        else -> decodedBitmap
                    }
                } ?: decodedBitmap
            } catch (e: Exception) {
                decodedBitmap
            }

            // === DOCUMENT CORNER DETECTION AND PERSPECTIVE CORRECTION ===
            var finalBitmap: Bitmap = rotatedBitmap
            // The subject is the same literal, so the "id_card" branch is always the one taken.
            when ("id_card") {
                "id_card", "passport" -> {
                    // Inverted copy used for detecting bright corner points
                    val modifiedBitmap = Bitmap.createBitmap(
                        rotatedBitmap.width,
                        rotatedBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(modifiedBitmap)
                    val paint = Paint().apply {
                        // Each colour channel becomes 255 minus the sum of R, G and B, clamped to
                        // 0..255, with alpha kept. An original pixel (10, 20, 15) sums to 45 and
                        // becomes 210 in every channel. A "bright" point here is therefore a
                        // near-black pixel in the photo.
                        val colorMatrix = ColorMatrix(floatArrayOf(
                            -1f, -1f, -1f, 0f, 255f,
                            -1f, -1f, -1f, 0f, 255f,
                            -1f, -1f, -1f, 0f, 255f,
                            0f, 0f, 0f, 1f, 0f
                        ))
                        colorFilter = ColorMatrixColorFilter(colorMatrix)
                    }
                    canvas.drawBitmap(rotatedBitmap, 0f, 0f, paint)

                    val width = modifiedBitmap.width
                    val height = modifiedBitmap.height
                    val pixels = IntArray(width * height)
                    modifiedBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

                    // Look for at least four bright points that lie apart from each other
                    val corners = ArrayList<Point>()
                    // Scans every tenth pixel in rows and columns, for an average above 200 (an
                    // original RGB sum below 55). It collects up to four points, each more than 50
                    // pixels from every earlier one. These points only decide whether the finer
                    // search below runs.
                    outer@ for (y in 0 until height step 10) {
                        for (x in 0 until width step 10) {
                            val pixel = pixels[y * width + x]
                            if ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 > 200) {
                                val point = Point(x, y)
                                if (corners.all { pointDistance(it, point) > 50.0 }) {
                                    corners.add(point)
                                    if (corners.size >= 4) {
                                        break@outer
                                    }
                                }
                            }
                        }
                    }

                    if (corners.size >= 4) {
                        val width2 = modifiedBitmap.width
                        val height2 = modifiedBitmap.height
                        val pixels2 = IntArray(width2 * height2)
                        modifiedBitmap.getPixels(pixels2, 0, width2, 0, 0, width2, height2)
                        val brightPoints = ArrayList<Point>()
                        // A finer five-pixel grid with a stricter threshold of 220 (an original
                        // sum below 35). The points are sorted from brightest down, ties keep
                        // their scan order, and at most 20 candidates are kept.
                        for (y in 0 until height2 step 5) {
                            for (x in 0 until width2 step 5) {
                                val pixel = pixels2[y * width2 + x]
                                if ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 > 220) {
                                    brightPoints.add(Point(x, y))
                                }
                            }
                        }
                        brightPoints.sortByDescending { point ->
                            val pixel = pixels2[point.y * width2 + point.x]
                            (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
                        }
                        val candidates = brightPoints.take(20)

                        // One corner per image quadrant
                        val quadCorners: List<Point> = if (candidates.size < 4) {
                            emptyList()
                        } else {
                            // The midpoint of the image splits the candidates into four quadrants.
                            // Points exactly on a centre line count toward the right or bottom
                            // quadrant.
                            val centerX = width2 / 2
                            val centerY = height2 / 2
                            val topLeft = candidates.filter { it.x < centerX && it.y < centerY }
                            val topRight = candidates.filter { it.x >= centerX && it.y < centerY }
                            val bottomLeft = candidates.filter { it.x < centerX && it.y >= centerY }
                            val bottomRight = candidates.filter { it.x >= centerX && it.y >= centerY }
                            // Takes one point per quadrant, choosing the one furthest toward that
                            // quadrant's outer corner. An empty quadrant is dropped by
                            // mapIndexedNotNull, so fewer than four points skips the warp.
                            listOf(topLeft, topRight, bottomLeft, bottomRight).mapIndexedNotNull { index, quadrant ->
                                quadrant.maxByOrNull {
                                    when (index) {
                                        0 -> -(it.x + it.y)
                                        1 -> it.x - it.y
                                        2 -> it.y - it.x
                                        else -> it.x + it.y
                                    }
                                }
                            }
                        }

                        if (quadCorners.size == 4) {
                            // Orders the four corners clockwise from top-left. The two with the
                            // smallest y are the top pair and the other two the bottom pair; each
                            // pair is sorted by x, giving top-left, top-right, bottom-right,
                            // bottom-left.
                            val byY = quadCorners.sortedBy { it.y }
                            val top = byY.take(2).sortedBy { it.x }
                            val bottom = byY.takeLast(2).sortedBy { it.x }
                            val ordered = listOf(top[0], top[1], bottom[1], bottom[0])
                            // The target rectangle averages opposite edges. A top edge of 800 and
                            // a bottom edge of 760 give a width of 780; left and right edges are
                            // averaged the same way for the height.
                            val topWidth = pointDistance(ordered[0], ordered[1])
                            val widthSum = pointDistance(ordered[2], ordered[3]) + topWidth
                            val leftHeight = pointDistance(ordered[0], ordered[3])
                            val targetHeight = (pointDistance(ordered[1], ordered[2]) + leftHeight) / 2
                            val src = floatArrayOf(
                                ordered[0].x.toFloat(), ordered[0].y.toFloat(),
                                ordered[1].x.toFloat(), ordered[1].y.toFloat(),
                                ordered[2].x.toFloat(), ordered[2].y.toFloat(),
                                ordered[3].x.toFloat(), ordered[3].y.toFloat()
                            )
                            val outWidth = (widthSum / 2).toFloat()
                            val outHeight = targetHeight.toFloat()
                            val dst = floatArrayOf(0f, 0f, outWidth, 0f, outWidth, outHeight, 0f, outHeight)
                            val matrix = Matrix()
                            // setPolyToPoly maps the four found corners onto the corners of an
                            // upright outWidth by outHeight rectangle. createBitmap then applies
                            // that perspective to the whole rotated image.
                            matrix.setPolyToPoly(src, 0, dst, 0, 4)
                            finalBitmap = Bitmap.createBitmap(
                                rotatedBitmap,
                                0,
                                0,
                                rotatedBitmap.width,
                                rotatedBitmap.height,
                                matrix,
                                true
                            )
                        }
                    }
                    // The inverted copy exists only for detection and is never returned, so it is
                    // always freed here.
                    modifiedBitmap.recycle()
                }
                "a4_doc" -> {
                    // A4 documents are kept as decoded
                }
            }

            // Clean up
            if (decodedBitmap != rotatedBitmap && decodedBitmap != finalBitmap) {
                decodedBitmap.recycle()
            }
            if (rotatedBitmap != finalBitmap) {
                rotatedBitmap.recycle()
            }

            return finalBitmap
        }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix().apply { postRotate(degrees) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        @JvmStatic
        fun applyImageLayout(view: ImageView) {
            view.layoutParams.height = 150
            view.layoutParams.width = 200
            view.scaleType = ImageView.ScaleType.FIT_XY
        }

        @JvmStatic
        fun finishWithResult(profile: NPEditeProfile) {
            val resultIntent = Intent()
            resultIntent.putExtra("msg", profile.responseMessage)
            resultIntent.putExtra("Sertype", kotlin.jvm.a.j_2)
            profile.setResult(Activity.RESULT_OK, resultIntent)
            profile.super_onBackPressed()
        }

        @JvmStatic
        fun encodeBitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(format, 80, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        @JvmStatic
        fun pointDistance(point1: Point, point2: Point): Double {
            return sqrt(
                (point2.x - point1.x.toDouble()).pow(2.0) +
                        (point2.y - point1.y.toDouble()).pow(2.0)
            )
        }

        @JvmStatic
        @SuppressLint("Range")
        fun getFileName(uri: Uri, profile: NPEditeProfile): String {
            var result: String? = null
            if (uri.scheme == "content") {
                val cursor = profile.contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val displayName =
                            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        result = displayName
                    }
                }
            }
            if (result == null) {
                result = uri.path
                val cut = result!!.lastIndexOf('/')
                if (cut != -1) {
                    result = result!!.substring(cut + 1)
                }
            }
            return result!!
        }
    }
}
