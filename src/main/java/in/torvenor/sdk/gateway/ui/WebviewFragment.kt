/*
 * Hosts the gateway page in a WebView and links it to the native app. onCreate attaches observers
 * to the WebViewModel's observable fields, registers the JavaScript interfaces, the back-press
 * callback and a network callback. onViewCreated builds the view binding once and seeds
 * viewModel.url, which sets loading in motion. WebView events arrive through WebViewEventListener
 * and DownloadListener. Anything that needs another screen (runtime permissions, file choosing,
 * KYC or e-sign modules, saving a download) goes through activity-result launchers, and their
 * handlers answer callbacks parked on the view model or call page JavaScript. Every exit goes
 * through close, which posts a result Bundle through the activity's fragment manager.
 */
package `in`.torvenor.sdk.gateway.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.DocumentsContract
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norvalia.AsyncLib.ErrorScreenBinding
import com.pelrelor.merchant.TagCallback
import com.torvenor.torvenor_permissions.PermissionsActivity

import `in`.torvenor.sdk.gateway.TorvenorActivity
import `in`.torvenor.sdk.gateway.DrawableRes
import `in`.torvenor.sdk.gateway.IdRes
import `in`.torvenor.sdk.gateway.LayoutRes
import `in`.torvenor.sdk.gateway.StringRes
import `in`.torvenor.sdk.gateway.databinding.TorvenorLayoutBinding
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.enums.ModuleType
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.interfaces.FeatureRegistrationInterface
import `in`.torvenor.sdk.gateway.interfaces.JsEventBridge
import `in`.torvenor.sdk.gateway.interfaces.JavascriptBridge
import `in`.torvenor.sdk.gateway.interfaces.PackageHelper
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces
import `in`.torvenor.sdk.gateway.ui.custom.TorvenorLinearProgress
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import `in`.torvenor.sdk.gateway.viewmodel.WebViewModel

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Fragment hosting the Torvenor gateway WebView.
 */
@Keep
open class WebviewFragment :
    BaseFragment(LayoutRes.webview),
    WebViewEventListener, DownloadListener {

    /**
     * These static members sit inside the class, so they can call the fragment's private handlers
     * and read its private fields for whichever fragment is passed in. Code outside the class can
     * then send results and events into a particular instance.
     */
    companion object {
        /**
         * KClass.simpleName is nullable, which is why the tag is typed String?.
         */
        @JvmField
        val TAG: String? = WebviewFragment::class.simpleName

        // Entry points of WebviewFragmentActivityResultHandler, one per result launcher, and of its
        // refresh listener
        @JvmStatic
        fun onLocationPermissionResult(fragment: WebviewFragment, result: ActivityResult) {
            fragment.locationPermissionsHandle(result)
        }

        @JvmStatic
        fun onPermissionsResult(fragment: WebviewFragment, result: ActivityResult) {
            fragment.permissionsHandle(result)
        }

        @JvmStatic
        fun onModuleActivityResult(fragment: WebviewFragment, result: ActivityResult) {
            fragment.activityLauncherHandle(result)
        }

        @JvmStatic
        fun onFileSaveResult(fragment: WebviewFragment, result: ActivityResult) {
            fragment.fileSaveHandle(result)
        }

        @JvmStatic
        fun onDefaultActivityResult(fragment: WebviewFragment, result: ActivityResult) {
            fragment.fileChooserHandle(result)
        }

        @JvmStatic
        fun onRefreshRequested(fragment: WebviewFragment) {
            // Setting url to about:blank acts as a reload request, not a destination. When the
            // blank page starts, onPageStarted replaces viewModel.url with the gateway url from
            // viewModel.getUrl.
            fragment.viewModel.url.set("about:blank")
        }

        // Entry points of WebviewDeferredCallback: hand a module's answer to the page
        @JvmStatic
        fun onEsignCompleteReceived(fragment: WebviewFragment, response: String?) {
            // The response is placed raw into a javascript: url, so it must already be a valid
            // JavaScript expression such as JSON text. A null response becomes the literal null,
            // because a Kotlin string template renders null that way.
            fragment.binding?.webView?.loadUrl("javascript:androidEsignComplete($response)")
        }

        @JvmStatic
        fun onUpiFailureReceived(fragment: WebviewFragment, responseObj: String?) {
            // The same raw interpolation applies here: responseObj must be valid JavaScript, and
            // null is passed as null.
            fragment.binding?.webView?.loadUrl("javascript:getUpiFailureFromMobileSDK($responseObj)")
        }

        // Entry point of the "do not cancel" button of the cancel dialog (DialogButtonListener): the
        // dialog just closes
        @JvmStatic
        fun onDoNotCancel(dialogInterface: android.content.DialogInterface, which: Int) {
        }

        // Entry point of the "web" button of the offline KYC choice (DialogActionClickListener):
        // opens the offline KYC module, and isSelected records whether it could be started
        @JvmStatic
        fun onWebOptionSelected(
            isSelected: BooleanArray,
            fragment: WebviewFragment,
            dialogInterface: android.content.DialogInterface,
            which: Int
        ) {
            // The result is false if there is no PackageHelper (the host is not a
            // TorvenorActivity), no module is registered for KYC_OFFLINE, the module gives no
            // intent, or launching throws. For example, with no offline module registered this
            // stores false, and the dismiss below makes the dialog's listener answer the page's
            // file chooser with an empty array.
            isSelected[0] = fragment.featureEventListenerImpl?.let {
                try {
                    val helper: FeatureRegistrationInterface? =
                        AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(
                            ModuleType.KYC_OFFLINE
                        )
                    val intent = helper?.getModuleIntent(it.activity)
                    if (intent != null) {
                        it.activityResultRegistry.launch(intent)
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
            } ?: false
            // Dismiss must come after isSelected[0] is written, because the dismiss listener set
            // in oKycOptionSelect reads that flag to decide whether to answer the chooser with
            // nothing.
            fragment.storageSelectionDialog?.dismiss()
        }
    }

    /**
     * Stays null until onViewCreated builds it, or permanently if onCreateView fails. Every use
     * goes through ?., so WebView calls made before then do nothing.
     */
    private var binding: TorvenorLayoutBinding? = null
    private var cancelDialog: AlertDialog? = null
    private var storageSelectionDialog: AlertDialog? = null
    /**
     * Set only in onCreate, and only when the host activity is a TorvenorActivity. Otherwise it
     * stays null and the offline KYC "web" option always reports failure.
     */
    private var featureEventListenerImpl: PackageHelper? = null
    /**
     * Prevents a second location permission screen while one is pending. It is set before
     * launching and cleared when the result is handled or when permission is already held.
     */
    var isAwaitingPermissionsResponse = false
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Holds only the most recent error-display coroutine. onReceivedError cancels the previous one
     * before starting another, so two load failures in a row show one error.
     */
    private var pageLoadErrorJob: Job? = null
    /**
     * A fresh timer is started by initialiseTimeOutObject on each page start or explicit load. It
     * is cancelled in onPageFinished and onDestroy.
     */
    var timeout: CountDownTimer? = null
    private var webViewErrorDialog: AlertDialog? = null
    /**
     * The child window created in onCreateWindow and shown inside overlayLayout. It is replaced
     * each time the page opens a new window.
     */
    private var webViewPopup: WebView? = null
    /**
     * Scoped to this fragment. torvenorViewModel below is activity-scoped and shared with the
     * host, and it supplies config and the start url.
     */
    open val viewModel: WebViewModel by viewModels()
    val torvenorViewModel: TorvenorViewModel by activityViewModels()

    /**
     * Every launcher is registered in a field initializer. The Activity Result API requires
     * registration before the fragment reaches STARTED, and initializers meet that rule.
     */
    private val locationPermissionsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        locationPermissionsHandle(result)
    }

    private val permissionsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        permissionsHandle(result)
    }

    /**
     * Registered in createInternetConnectivityObserver during onCreate and unregistered in
     * onDestroy.
     */
    private val networkCallback = WebviewNetworkCallback(this)

    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        activityLauncherHandle(result)
    }

    private var fileSaveActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fileSaveHandle(result)
        }

    /**
     * Attached in onCreate to viewModel.loading and detached in onDestroy, like the four observers
     * below.
     */
    private val progressChangeObservable = WebviewStateObserver(this)

    /**
     * Attached to viewModel.url, so each set of the url reaches this observer.
     */
    private val loadUrlObservable = WebviewReloadObserver(this)

    /**
     * Attached to viewModel.loadingMessage.
     */
    private val loadingMsgObservable = WebviewUrlObserver(this)

    /**
     * Attached to viewModel.internet.
     */
    private val internetObservable = WebviewLoadingObserver(this)

    /**
     * Attached to viewModel.progress, which is fed by both the main page and the popup's chrome
     * client.
     */
    private val progressObservable = WebviewProgressObserver(this)

    private val fileChooserActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> fileChooserHandle(result) }

    /**
     * Only a result whose Intent carries a single data Uri takes the first branch. Cancels,
     * missing data, and results without Intent.data all answer with an empty array. The callback
     * is answered on every path because the page's chooser stays pending until it gets a value.
     */
    private fun fileChooserHandle(result: ActivityResult) {
        if (result.data?.data != null) {
            val uris =
                WebChromeClient
                    .FileChooserParams
                    .parseResult(
                        result.resultCode,
                        result.data
                    )
            // parseResult returns null for a result code other than RESULT_OK, so a non-OK result
            // that still carries data passes null to the page.
            viewModel.filePathCallback?.onReceiveValue(uris)
        } else {
            viewModel.filePathCallback?.onReceiveValue(arrayOf())
        }
    }

    /**
     * Grants or denies the pending geolocation request
     */
    private fun locationPermissionsHandle(result: ActivityResult) {
        // The arguments are origin, allow and retain. retain=false means the grant is not
        // remembered, and the next prompt for the origin asks again.
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            viewModel.geoLocationPermissionCallback?.invoke(viewModel.geoLocationOrigin, true, false)
            isAwaitingPermissionsResponse = false
            return
        }
        viewModel.geoLocationPermissionCallback?.invoke(viewModel.geoLocationOrigin, false, false)
        // On denial, the flag is cleared through the view lifecycle scope. viewLifecycleOwner is
        // only valid while the fragment has a view.
        viewLifecycleOwner.lifecycleScope.launch {
            isAwaitingPermissionsResponse = false
        }
    }

    /**
     * Grants or denies the pending web permission request
     */
    private fun permissionsHandle(result: ActivityResult) {
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            // An OK result from the permissions screen grants every resource the page asked for at
            // once. There is no partial grant.
            viewModel.callbackPermissionRequest?.grant(viewModel.callbackPermissionRequest?.resources)
        } else {
            viewModel.callbackPermissionRequest?.deny()
        }
    }

    /**
     * Writes the downloaded file to the location picked by the user
     */
    private fun fileSaveHandle(result: ActivityResult) {
        // Needs viewModel.downloadedFile, which onDownloadStart sets before launching the save
        // picker. The whole file is read into memory and written to the chosen Uri. Failures are
        // only printed, and the page gets no notice.
        if (result.resultCode == AppCompatActivity.RESULT_OK && viewModel.downloadedFile != null) {
            try {
                result.data?.data?.let { uri ->
                    val stream = requireContext().contentResolver.openOutputStream(uri)
                    stream?.write(FileInputStream(viewModel.downloadedFile).readBytes())
                    stream?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dispatches on the "module" string extra. A result with no Intent matches no branch and is
     * dropped. In each branch below, result.data is non-null because a module string matched, so
     * the later response!! cannot fail.
     */
    private fun activityLauncherHandle(result: ActivityResult) {
        if (result.data?.getStringExtra("module") == ModuleType.ESIGN_OTP.toString() ||
            result.data?.getStringExtra("module") == ModuleType.ESIGN_BIOMETRICS.toString()
        ) {
            // For e-sign, both RESULT_OK and -1000 count as completion and hand
            // signCompletionResponse to the page.
            if (result.resultCode == -1000 ||
                result.resultCode == AppCompatActivity.RESULT_OK
            ) {
                val response = result.data?.getStringExtra("signCompletionResponse")
                // Posting to the main looper runs the JavaScript after the current result callback
                // returns, not inside it.
                Handler(Looper.getMainLooper()).post {
                    binding?.webView?.loadUrl("javascript:androidEsignComplete($response)")
                }
            } else {
                val bundle = result.data?.getBundleExtra("failingBundle")

                val response = result.data?.getIntExtra("response_code", 1002)
                val message = bundle?.getString("message") ?: TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.message
                // getInt returns 0 for a missing key. So 1002 is used only when the whole bundle
                // is absent; a bundle without error_code gives 0.
                val errorCode = bundle?.getInt("error_code") ?: 1002
                // An empty failing_url is replaced by the gateway url, and a null one stays null.
                // close repeats the same ifEmpty, so a missing value reaches the result Bundle as
                // null.
                val failingUrl = bundle?.getString("failing_url")
                    ?.ifEmpty { viewModel.getUrl(torvenorViewModel, requireContext()) }
                val permissions = bundle?.getString("permissions")
                close(response!!, message, errorCode, failingUrl, permissions)
            }
        } else if (result.data?.getStringExtra("module") == ModuleType.KYC_OFFLINE.toString()) {
            // Cleared on every offline KYC result, so the next chooser request takes the module
            // path in onShowFileChooser instead of the storage/web dialog.
            viewModel.okycFlow = false
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val bundle = result.data?.getBundleExtra("okycResponse")
                val shareCode = bundle?.getString("share_code") ?: ""
                // On API 33 and above the typed getParcelable is used; older releases use the
                // untyped form.
                val xmlUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getParcelable("aadhaar_xml", Uri::class.java)
                } else {
                    bundle?.getParcelable<Uri>("aadhaar_xml")
                }
                if (xmlUri != null) {
                    viewModel.filePathCallback?.onReceiveValue(arrayOf(xmlUri))
                } else {
                    val message = bundle?.getString("message")
                    val errorMessage = message ?: "Something went wrong"
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                    viewModel.filePathCallback?.onReceiveValue(arrayOf())
                }
                // response is Int?, so its toString gives "null" when the bundle is absent.
                // JSONObject.quote turns each value into an escaped JavaScript string literal. For
                // example, a bundle with no keys and share code "" produces
                // offlineKycSDKCallback("0","null", "").
                val response = bundle?.getInt("response_code")
                val message = bundle?.getString("message")
                binding?.webView?.evaluateJavascript(
                    "offlineKycSDKCallback(" + JSONObject.quote(response.toString()) +
                        "," + JSONObject.quote(message.toString()) + ", " +
                        JSONObject.quote(shareCode) + ")",
                    null
                )
            } else {
                // A cancelled or failed offline KYC answers the chooser empty, so the page does
                // not keep waiting.
                viewModel.filePathCallback?.onReceiveValue(arrayOf())
            }
        } else if (result.data?.getStringExtra("module") == ModuleType.KYC_ML.toString() ||
            result.data?.getStringExtra("module") == ModuleType.KYC_NATIVE.toString()
        ) {
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                // Unlike the other modules, this branch reads the Uri straight from the Intent's
                // extras, not from a nested bundle.
                val bundle = result.data?.extras
                val mediaUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getParcelable("mediaFileUri", Uri::class.java)
                } else {
                    bundle?.getParcelable<Uri>("mediaFileUri")
                }
                if (mediaUri != null) {
                    viewModel.filePathCallback?.onReceiveValue((arrayOf(mediaUri)))
                } else {
                    viewModel.filePathCallback?.onReceiveValue((arrayOf()))
                }
            } else if (result.resultCode == 1002 || result.resultCode == 1010 || result.resultCode == -1000) {
                val bundle = result.data?.getBundleExtra("bundle")
                val intent = Intent()
                val eventObject = JSONObject()
                eventObject.put("message", bundle?.getString("message"))
                val event = GatewayEvent(eventObject)
                intent.action = "in.torvenor.sdk.gateway.event"
                intent.putExtra("updateGatewayEvent", event.toString())
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(requireActivity().packageName)
                requireActivity().sendBroadcast(intent)
                viewModel.filePathCallback?.onReceiveValue(arrayOf())
            } else if (result.resultCode == TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.errorCode) {
                val bundle = result.data?.getBundleExtra("bundle")
                val response = result.data?.getIntExtra("response_code", 1002)
                val message = bundle?.getString("message") ?: TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.message
                val errorCode = bundle?.getInt("error_code") ?: 1002
                val failingUrl = bundle?.getString("failing_url")
                    ?.ifEmpty { viewModel.getUrl(torvenorViewModel, requireContext()) }
                val permissions = bundle?.getString("permissions")
                close(response!!, message, errorCode, failingUrl, permissions)
            } else {
                val bundle = result.data?.getBundleExtra("bundle")
                val response = result.data?.getIntExtra("response_code", 1002)
                val message = bundle?.getString("message") ?: TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.message
                val errorCode = bundle?.getInt("error_code") ?: 1002
                val failingUrl = bundle?.getString("failing_url")
                    ?.ifEmpty { viewModel.getUrl(torvenorViewModel, requireContext()) }
                val permissions = bundle?.getString("permissions")
                close(response!!, message, errorCode, failingUrl, permissions)
            }
        } else if (result.data?.getStringExtra("module") == ModuleType.ESIGN_MANDATE.toString()) {
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val responseObj = result.data?.getStringExtra("upiFailureObj")
                Handler(Looper.getMainLooper()).post {
                    binding?.webView?.loadUrl("javascript:getUpiFailureFromMobileSDK($responseObj)")
                }
            }
        }
    }

    /**
     * Closes the sdk and posts the result to the activity
     */
    open fun close(
        responseCode: Int,
        responseMessage: String?,
        errorCode: Int,
        url: String?,
        permissions: String? = null
    ) {
        // Disabling the back callback stops WebviewBackPressCallback from handling further
        // presses, so back falls through to the activity's other handlers.
        var failingUrl: String? = url
        onBackPressedCallback?.isEnabled = false
        val responseData = Bundle()
        responseData.putInt("responseCode", responseCode)
        responseData.putString("message", responseMessage)
        responseData.putInt("errorCode", errorCode)
        responseData.putString(
            "failingUrl",
            failingUrl?.ifEmpty { viewModel.getUrl(torvenorViewModel, requireContext()) }
        )
        responseData.putString("permissions", permissions)
        // The Bundle is delivered to the result listener for this key on the activity's fragment
        // manager. If no listener is registered yet, the fragment manager keeps the latest result
        // until one is.
        requireActivity().supportFragmentManager.setFragmentResult(
            "torvenor_result",
            responseData
        )
    }

    /**
     * Registers for network connectivity updates
     */
    private fun createInternetConnectivityObserver() {
        // Matches networks that offer internet over Wi-Fi, cellular, Ethernet or VPN. Changes are
        // delivered to networkCallback.
        val networkRequest =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build()
        // If the fragment has no context or the service is unavailable, nothing is registered.
        val connectivityManager = context
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * set the listeners for webview
     */
    private fun initListeners() {
        // The fragment itself receives downloads through onDownloadStart.
        binding?.webView?.setDownloadListener(this)
        // Both the pull-to-refresh gesture and the loader's reload button reset to about:blank,
        // which onPageStarted turns back into the gateway url.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.url.set("about:blank")
        }
        binding?.loader?.reloadButton?.setOnClickListener {
            viewModel.url.set("about:blank")
        }
    }

    /**
     * initialise TimeOut Object
     */
    private fun initialiseTimeOutObject() {
        // The old timer is cancelled first, so only one countdown runs. CountDownTimer.start
        // returns the timer itself, which is what gets stored.
        timeout?.cancel()
        timeout = WebviewTimeoutTimer(this).start()
    }

    /**
     * Checks for network connection
     */
    fun isConnected(): Boolean {
        // A missing context or service counts as connected.
        val connectivityManager =
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                ?: return true

        // With no active network the capabilities lookup yields null, which returns false.
        val nw = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(nw)
        // Requires both the INTERNET capability and one of the four transports. For example, a
        // Bluetooth-only link with internet returns false.
        return actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            (
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

    /**
     * checks whether torvenor url is loaded in webview
     */
    fun isTorvenorPage(): Boolean {
        // A prefix check on the main WebView's current url against the two gateway hosts. A null
        // url or a missing binding returns false.
        if (binding?.webView?.url?.startsWith("https://app.torvenor.in") == true) {
            return true
        }
        if (binding?.webView?.url?.startsWith("https://ext.torvenor.in") == true) {
            return true
        }
        return false
    }

    /**
     * loads webview with given url
     */
    fun loadWebviewWithGivenUrl() {
        // The timeout starts before the load, and pull-to-refresh is switched off while loading.
        // onReceivedError turns it back on.
        initialiseTimeOutObject()
        binding?.refreshLayout?.isEnabled = false
        // WebViewLoader sets the page up, loads it and adds the script bridges
        lifecycle.coroutineScope.launch(Dispatchers.Main, block = WebViewLoader(this))
    }

    /**
     * Dialog which appears if okyc offline popUp select option
     */
    private fun oKycOptionSelect(
        params: WebChromeClient.FileChooserParams?,
    ) {
        // A one-element array acts as a mutable box that the button lambdas and the dismiss
        // listener share.
        val isSelected = booleanArrayOf(false)
        storageSelectionDialog = AlertDialog.Builder(requireContext())
            .setMessage(StringRes.okyc_web_file)
            .setPositiveButton(StringRes.file_storage) { dialogInterface, i ->
                fileChooserActivity.launch(params?.createIntent())
                // Set before dismiss so the dismiss listener does not also answer the chooser with
                // an empty array.
                isSelected[0] = true
                storageSelectionDialog?.dismiss()
            }
            .setNegativeButton(StringRes.web) { dialogInterface, i ->
                onWebOptionSelected(isSelected, this, dialogInterface, i)
            }
            .show()

        // Any dismissal without a successful choice answers the page's chooser with an empty
        // array, whether by back, outside touch, or a web option that could not start.
        storageSelectionDialog?.setOnDismissListener {
            if (!isSelected[0]) {
                viewModel.filePathCallback?.onReceiveValue(arrayOf())
            }
        }
    }

    /**
     * Open dialog for error
     */
    private fun openDialogForError(title: Int, text: Int, isRetry: Boolean) {
        // Non-cancelable, so one of the two buttons must be pressed. When isRetry is true the
        // button shows the "update" text; when false it shows "retry".
        webViewErrorDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setCancelable(false)
            .setIcon(DrawableRes.ic_page_load_error)
            .setPositiveButton(
                if (isRetry) {
                    StringRes.update
                } else {
                    StringRes.retry
                }
            ) { _, _ ->
                if (isRetry) {
                    // Opens the store page for the system WebView package, then ends the session
                    // at once with code 1003 and the dialog's message.
                    openPlayStore("com.google.android.webview")
                    close(
                        1003,
                        getString(text),
                        1003,
                        viewModel.getUrl(torvenorViewModel, requireContext())
                    )
                } else {
                    // Reloads through the about:blank reset.
                    viewModel.url.set("about:blank")
                }
            }
            .show()
    }

    /**
     * OpenPlay Store for update webview
     */
    private fun openPlayStore(appPackageName: String) {
        try {
            // Tries the store app's market scheme first. Only if no activity handles it does it
            // fall back to the web store page.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Build the cancel dialog
     */
    fun showCancel() {
        // The positive button only closes the dialog. The negative one ends the session with -1000
        // as both response and error code.
        cancelDialog = AlertDialog.Builder(requireContext())
            .setMessage(viewModel.cancelMessage)
            .setPositiveButton(StringRes.do_not_cancel) { _, _ -> }
            .setNegativeButton(StringRes.cancel) { _, _ ->
                close(
                    -1000,
                    resources.getString(StringRes.user_cancel),
                    -1000,
                    viewModel.getUrl(torvenorViewModel, requireContext())
                )
            }.show()
    }

    /**
     * Shows the webview error
     */
    fun showWebViewError(errorCode: Int, url: String?) {
        // Runs on Main through the fragment lifecycle scope. It clears the loading flag and hides
        // the WebView.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            viewModel.loading.set(false)
            binding?.webView?.visibility = View.GONE
        }
    }

    /**
     * These accessors and the setters further down expose private state to code outside the class.
     */
    fun getBinding(): TorvenorLayoutBinding? {
        return binding
    }

    fun getOnBackPressedCallback(): OnBackPressedCallback? {
        return onBackPressedCallback
    }

    fun getWebViewPopup(): WebView? {
        return webViewPopup
    }

    /**
     * Removes the popup from the overlay and stops the loading indicator. It is also called by the
     * popup's own chrome client when the page closes that window.
     */
    override fun onCloseWindow() {
        binding?.overlayLayout?.removeAllViews()
        viewModel.loading.set(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initial loading flag and message are set before the observers are attached.
        // Property-change callbacks fire only on later sets, so the observers do not see these
        // values.
        viewModel.loading.set(true)
        viewModel.loadingMessage.set(getString(StringRes.starting_torvenor))
        viewModel.webViewCallback = this
        viewModel.loading.addOnPropertyChangedCallback(progressChangeObservable)
        viewModel.url.addOnPropertyChangedCallback(loadUrlObservable)
        viewModel.loadingMessage.addOnPropertyChangedCallback(loadingMsgObservable)
        viewModel.internet.addOnPropertyChangedCallback(internetObservable)
        viewModel.progress.addOnPropertyChangedCallback(progressObservable)
        // Interfaces are collected on the view model together with their JavaScript names.
        viewModel.jsInterfaces.add(
            JSInterface(
                "androidGatewayEventListener",
                // Forwards the web gateway event to the app
                JsEventBridge(TagCallback(this, 0))
            )
        )
        // requireActivity is safe in onCreate because the fragment is attached. Only a
        // TorvenorActivity host gets the module launcher and the androidSdkListener bridge.
        if (requireActivity() is TorvenorActivity) {
            featureEventListenerImpl = PackageHelper(
                activityLauncher,
                requireActivity() as TorvenorActivity,
                viewModel,
                torvenorViewModel
            )
            // featureEventListenerImpl was set just above, so let always produces an interface
            // here.
            viewModel.jsInterfaces.add(
                featureEventListenerImpl?.let {
                    JSInterface(
                        "androidSdkListener",
                        JavascriptBridge(it)
                    )
                }
            )
        }
        onBackPressedCallback = WebviewBackPressCallback(this)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback!!)
        createInternetConnectivityObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If inflation throws, the error dialog offers the WebView update path. Returning null
        // leaves the fragment without a view, so onViewCreated never runs and binding stays null.
        return try {
            getPersistentView(inflater, container, LayoutRes.webview)
        } catch (e: Exception) {
            openDialogForError(StringRes.webview_error, StringRes.webview_not_installed, true)
            null
        }
    }

    override fun onCreateWindow(url: Uri?, resultMsg: Message?) {
        // A window request with a known url is first offered to an external app. Only if no
        // activity accepts it does the code fall through to an in-app popup.
        if (url != null) {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = url
                startActivity(i)
                return
            } catch (ignored: Exception) {
            }
        }

        if (resultMsg != null) {
            // url.toString() turns a null url into "null". The message changes only when the text
            // contains that substring.
            viewModel.loadingMessage
                .set(getString(if (url.toString().contains("npci")) StringRes.starting_npci else StringRes.loading))
            viewModel.loading.set(true)
            viewModel.progress.set(0)
            // Any earlier popup is removed before the new one replaces the webViewPopup reference.
            binding?.overlayLayout?.removeAllViews()
            webViewPopup = WebView(requireContext())
            webViewPopup?.settings?.javaScriptEnabled = true
            webViewPopup?.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The popup cannot open windows of its own. Its clients only report page finish,
            // progress and close to the shared view model.
            webViewPopup?.settings?.setSupportMultipleWindows(false)
            webViewPopup?.settings?.useWideViewPort = false
            webViewPopup?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.loading.set(false)
                }
            }
            webViewPopup?.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    viewModel.progress.set(newProgress)
                }

                override fun onCloseWindow(window: WebView?) {
                    this@WebviewFragment.onCloseWindow()
                }
            }
            webViewPopup?.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            binding?.overlayLayout?.addView(webViewPopup)

            // Under the WebView window contract, the new WebView is placed in the message's
            // WebViewTransport and the message is sent. That is what connects the popup to the
            // page's window.open.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = webViewPopup
            resultMsg.sendToTarget()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled so it cannot fire against a destroyed WebView. The observers are
        // detached because each holds a reference to this fragment.
        timeout?.cancel()
        binding?.webView?.stopLoading()
        binding?.webView?.destroy()
        viewModel.loading.removeOnPropertyChangedCallback(progressChangeObservable)
        viewModel.url.removeOnPropertyChangedCallback(loadUrlObservable)
        viewModel.loadingMessage.removeOnPropertyChangedCallback(loadingMsgObservable)
        viewModel.internet.removeOnPropertyChangedCallback(internetObservable)
        viewModel.progress.removeOnPropertyChangedCallback(progressObservable)
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels any open error or cancel dialog along with the view.
        webViewErrorDialog?.cancel()
        cancelDialog?.cancel()
        super.onDestroyView()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Only data: urls with a PDF or plain-text base64 header are handled. Splitting
        // "data:application/pdf;base64,<payload>" gives ["", "<payload>"], so index 1 is the
        // payload. Any other url leaves the array empty. Indexing it then throws, the catch
        // swallows it, and nothing is saved.
        var pdfAsBase64: Array<String> = arrayOf()
        if (url != null) {
            if (url.contains("data:application/pdf;base64,")) {
                pdfAsBase64 = url.split("data:application/pdf;base64,").toTypedArray()
            } else if (url.contains("data:text/plain;base64,")) {
                pdfAsBase64 = url.split("data:text/plain;base64,").toTypedArray()
            }

            try {
                val stream: InputStream = ByteArrayInputStream(
                    Base64.decode(pdfAsBase64[1], Base64.DEFAULT)
                )
                // createTempFile adds random digits after the date prefix. The empty suffix means
                // the file gets no extension, for example FILE_05_03_2024_123456.
                val prefix = "FILE_${SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH).format(Date())}_"
                val parentFile =
                    File(requireActivity().cacheDir.path + File.separator + "torvenor")
                // mkdir creates just the one folder inside the cache directory.
                if (!parentFile.exists()) {
                    parentFile.mkdir()
                }
                val file = File.createTempFile(prefix, "", parentFile)
                val pdfFileStream = FileOutputStream(file.path)
                pdfFileStream.write(stream.readBytes())
                pdfFileStream.close()
                stream.close()
                // Stored for fileSaveHandle, which copies this file once the user picks a
                // destination.
                viewModel.downloadedFile = file
                onFileDownload(file, mimeType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * To save file from web
     */
    open fun onFileDownload(file: File, type: String?) {
        // Open so subclasses can change how a download is offered. By default the system
        // document-creation picker opens with the download's mime type and file name. The picker's
        // result goes to fileSaveHandle.
        Toast.makeText(requireContext(), getString(StringRes.save_as), Toast.LENGTH_SHORT).show()
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type
        intent.putExtra(Intent.EXTRA_TITLE, file.name)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("/Documents"))
        fileSaveActivityLauncher.launch(intent)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        // Origin and callback are stored even while a request is pending. A newer prompt therefore
        // replaces the older one, and the pending result answers the newest origin.
        viewModel.geoLocationOrigin = origin
        viewModel.geoLocationPermissionCallback = callback
        if (!isAwaitingPermissionsResponse) {
            isAwaitingPermissionsResponse = true
            // Both coarse and fine location must be held. Then the page is granted at once without
            // showing a screen.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_DENIED
            ) {
                isAwaitingPermissionsResponse = false
                callback?.invoke(origin, true, false)
            } else {
                isAwaitingPermissionsResponse = true
                val permissionsActivityIntent = Intent(requireActivity(), PermissionsActivity::class.java)
                val permissions: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                permissionsActivityIntent.putExtra("permissions", permissions)
                // The PermissionsActivity result comes back through locationPermissionsHandle.
                locationPermissionsActivityLauncher.launch(permissionsActivityIntent)
            }
        }
    }

    override fun onPageFinished(url: String?) {
        // A finished load stops the countdown started in onPageStarted or loadWebviewWithGivenUrl.
        timeout?.cancel()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Example: a refresh sets about:blank. That page starts, this branch sets the gateway url,
        // and the next onPageStarted, for the gateway url, restarts the timeout.
        if (url == "about:blank") {
            viewModel.url.set(viewModel.getUrl(torvenorViewModel, requireContext()))
            return
        }
        initialiseTimeOutObject()
    }

    override fun onPause() {
        // WebView.onPause and onResume follow the fragment so the page is paused while the
        // fragment is not resumed.
        binding?.webView?.onPause()
        super.onPause()
    }

    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        // Pull-to-refresh is re-enabled after any error so the user can retry by hand.
        binding?.refreshLayout?.isEnabled = true
        if (failingUrl?.startsWith("https://ext.torvenor.in") == true ||
            failingUrl?.startsWith("https://app.torvenor.in") == true
        ) {
            // Failed favicon requests are ignored. Only errors on the two gateway hosts are acted
            // on.
            if (!failingUrl.contains("favicon")) {
                // Login page failures are reloaded while retry is at most 4. For example, at retry
                // 4 it reloads and becomes 5, and the next login failure goes to the error path.
                if (failingUrl.contains("gateway/login") && viewModel.retry <= 4) {
                    viewModel.retry = viewModel.retry + 1
                    lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        binding?.webView?.reload()
                    }
                    binding?.webView?.visibility = View.VISIBLE
                } else {
                    // Cancelling the previous job means only the latest error display runs.
                    pageLoadErrorJob?.cancel(null)
                    pageLoadErrorJob = lifecycle.coroutineScope.launch {
                        showWebViewError(errorCode, description)
                    }
                }
            }
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {
        // didCrash false means the system killed the renderer, for example to free memory. That
        // case gets the retry path; a real crash gets the WebView update path.
        if (detail != null && detail.didCrash()) {
            openDialogForError(
                StringRes.webview_error,
                StringRes.webview_error_version,
                true
            )
        } else {
            openDialogForError(
                StringRes.webview_error,
                StringRes.webview_error_low_memory,
                false
            )
        }
    }

    override fun onRequestPermission(request: PermissionRequest?) {
        val permissions = request?.resources
        // Saved so permissionsHandle can grant or deny it later. A second request before the
        // result replaces the saved one.
        viewModel.callbackPermissionRequest = request
        val permissionsActivityIntent = Intent(requireActivity(), PermissionsActivity::class.java)
        // The page's PermissionRequest resource strings are passed as the "permissions" extra.
        permissionsActivityIntent.putExtra("permissions", permissions)
        permissionsActivityLauncher.launch(permissionsActivityIntent)
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onSafeBrowsingHit(
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?,
    ) {
        println("threatType = $threatType")
    }

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ) {
        // Stored on the view model so the result handlers can answer this request later.
        viewModel.filePathCallback = filePathCallback
        viewModel.fileChooserParams = fileChooserParams
        val acceptType = fileChooserParams?.acceptTypes
        val isCapture = fileChooserParams?.isCaptureEnabled
        // Normal flow: use the module for viewModel.featureType if one is set. Otherwise try
        // KYC_ML, then KYC_NATIVE, and finally the system file chooser. While okycFlow is set, the
        // storage/web dialog is shown instead.
        if (!viewModel.okycFlow) {
            var intent: Intent? = null
            if (viewModel.featureType != null) {
                // featureType is read again here, with KYC_NATIVE as the fallback if it has become
                // null since the check.
                val helper: FeatureRegistrationInterface? =
                    AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(
                        viewModel.featureType ?: ModuleType.KYC_NATIVE
                    )
                intent = helper?.getModuleIntent(requireActivity())
            } else {
                val kycMlHelper: FeatureRegistrationInterface? =
                    AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(
                        ModuleType.KYC_ML
                    )
                intent = kycMlHelper?.getModuleIntent(requireActivity())
                if (intent == null) {
                    val kycNativeHelper: FeatureRegistrationInterface? =
                        AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(
                            ModuleType.KYC_NATIVE
                        )
                    intent = kycNativeHelper?.getModuleIntent(requireActivity())
                    if (intent == null) {
                        // The system chooser's result comes back through fileChooserHandle, not
                        // activityLauncherHandle.
                        fileChooserActivity.launch(fileChooserParams?.createIntent())
                    }
                }
            }

            // Module intents get camera settings, accepted types, the capture flag and the theme.
            // Their results come back through activityLauncherHandle.
            intent?.putExtra("cameraObject", viewModel.cameraObject)
            intent?.putExtra("acceptType", acceptType)
            intent?.putExtra("captureEnabled", isCapture)
            intent?.putExtra("configTheme", torvenorViewModel.config?.theme)
            intent?.let { activityLauncher.launch(it) }
        } else {
            oKycOptionSelect(fileChooserParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hasInitializedRootView makes sure the binding is built only once, even when
        // onViewCreated runs again for a kept root view.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            val errorScreen: View
            val errorCodeText: AppCompatTextView
            val errorDescriptionText: AppCompatTextView
            val errorHeadingText: AppCompatTextView
            val errorPageIcon: AppCompatImageView
            val errorScreenmainLayout: ConstraintLayout
            val reloadButton: Button
            // Views are looked up by hand. A missing id throws NullPointerException naming the
            // resource, so a layout mismatch fails here and not at a later use.
            errorScreen = view.findViewById(IdRes.error_screen)
                ?: run {
                    val name = view.resources.getResourceName(IdRes.error_screen)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            errorCodeText = errorScreen.findViewById(IdRes.error_code_text)
                ?: run {
                    val name = errorScreen.resources.getResourceName(IdRes.error_code_text)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            errorDescriptionText = errorScreen.findViewById(IdRes.error_description_text)
                ?: run {
                    val name = errorScreen.resources.getResourceName(IdRes.error_description_text)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            errorHeadingText = errorScreen.findViewById(IdRes.error_heading_text)
                ?: run {
                    val name = errorScreen.resources.getResourceName(IdRes.error_heading_text)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            errorPageIcon = errorScreen.findViewById(IdRes.error_page_icon)
                ?: run {
                    val name = errorScreen.resources.getResourceName(IdRes.error_page_icon)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            // The error screen's root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            errorScreenmainLayout = errorScreen as ConstraintLayout

            reloadButton = errorScreen.findViewById(IdRes.reload_button)
                ?: run {
                    val name = errorScreen.resources.getResourceName(IdRes.reload_button)
                    throw NullPointerException("Missing required view with ID: $name")
                }
            val errorScreenView = ErrorScreenBinding(
                errorCodeText,
                errorDescriptionText,
                errorHeadingText,
                errorPageIcon,
                errorScreenmainLayout,
                reloadButton
            )

            val subtitleText: AppCompatTextView = view.findViewById(IdRes.internet_text)
                ?: run {
                    val name = view.resources.getResourceName(IdRes.internet_text)
                    throw NullPointerException("Missing required view with ID: $name")
                }
            val internetView: ConstraintLayout = view.findViewById(IdRes.internet_view)
                ?: run {
                    val name = view.resources.getResourceName(IdRes.internet_view)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            val loadingMsgTxtV: AppCompatTextView = view.findViewById(IdRes.loading_msg_txtV)
                ?: run {
                    val name = view.resources.getResourceName(IdRes.loading_msg_txtV)
                    throw NullPointerException("Missing required view with ID: $name")
                }

            val progressBar: TorvenorLinearProgress =
                view.findViewById(IdRes.progressBar)
                    ?: run {
                        val name = view.resources.getResourceName(IdRes.progressBar)
                        throw NullPointerException("Missing required view with ID: $name")
                    }

            val progressBarLayout: LinearLayoutCompat =
                view.findViewById(IdRes.progress_bar_layout)
                    ?: run {
                        val name = view.resources.getResourceName(IdRes.progress_bar_layout)
                        throw NullPointerException("Missing required view with ID: $name")
                    }

            // The fragment's root view must be the SwipeRefreshLayout.
            val refreshLayout: SwipeRefreshLayout = view as SwipeRefreshLayout

            val webView: WebView =
                view.findViewById(IdRes.webView)
                    ?: run {
                        val name = view.resources.getResourceName(IdRes.webView)
                        throw NullPointerException("Missing required view with ID: $name")
                    }

            val webViewOverlay: RelativeLayout =
                view.findViewById(IdRes.webViewLayout)
                    ?: run {
                        val name = view.resources.getResourceName(IdRes.webViewLayout)
                        throw NullPointerException("Missing required view with ID: $name")
                    }

            binding = TorvenorLayoutBinding(
                errorScreenView,
                subtitleText,
                internetView,
                loadingMsgTxtV,
                progressBar,
                progressBarLayout,
                refreshLayout,
                webView,
                webViewOverlay
            )
            // The url is seeded only after the binding exists.
            viewModel.url.set(viewModel.getUrl(torvenorViewModel, requireContext()))
            // The clients are held on the view model. The casts throw if they hold anything other
            // than a WebViewClient and a WebChromeClient.
            binding?.webView?.webViewClient = viewModel.webViewClient.get() as WebViewClient
            binding?.webView?.webChromeClient = viewModel.webChromeClient.get() as WebChromeClient
            // Lets page media start without a user tap.
            binding?.webView?.settings?.mediaPlaybackRequiresUserGesture = false
        }
        // Runs on every view creation, so a reattached view shows the current loading message and
        // has its listeners set.
        binding?.subtitleText?.text = viewModel.loadingMessage.get()
        initListeners()
    }

    fun setBinding(binding: TorvenorLayoutBinding?) {
        this.binding = binding
    }

    fun setOnBackPressedCallback(onBackPressedCallback: OnBackPressedCallback?) {
        this.onBackPressedCallback = onBackPressedCallback
    }

    fun setWebViewPopup(webViewPopup: WebView?) {
        this.webViewPopup = webViewPopup
    }

    override fun shouldInterceptRequest(
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        // This method intentionally left empty
    }

    /**
     * Returning false lets the WebView load every navigation itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }
}
