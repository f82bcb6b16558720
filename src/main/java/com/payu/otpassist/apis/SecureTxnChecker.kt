package com.payu.otpassist.apis

import android.os.Handler
import android.os.Looper
import com.payu.otpassist.OtpAssistState
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.listeners.ResponseListener
import com.payu.otpassist.models.ApiEndpoint
import com.payu.otpassist.models.ApiResponse2
import com.payu.otpassist.models.ErrorInfo
import com.payu.otpassist.models.UrlType
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.PostDataParser
import com.payu.otpassist.viewmodel.OtpViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

/**
 * SecureTxnChecker is responsible for orchestrating the secure transaction status polling flow.
 * 
 * It implements both [ResponseListener] (for network results) and [PayUHashGenerationListener] (for hash results).
 * 
 * Flow:
 * 1. prepareRequest() builds the request body and calls generateHash().
 * 2. generateHash() asks the app for a hash.
 * 3. onHashGenerated() stores the received hash.
 * 4. startPolling() schedules StatusPollTask, which calls the status API and handles the retry/polling logic.
 */
internal object SecureTxnChecker: ResponseListener, PayUHashGenerationListener {

    /** Reference to the active ViewModel to update UI state (loading, success, etc). */
    var viewModel: OtpViewModel? = null

    /** Tracks retry attempts for hash generation if the app doesn't respond immediately. */
    private var retryCount = 0

    /** Tracks status check polling attempts. */
    private var pollCount = 0

    /** Stores the date for the HMAC header. */
    private var requestDate: String? = null

    /** JSON payload sent to the secure transaction status API. */
    private var requestBody: String? = null

    /** The hash value received from the application or bridge. */
    private var hashValue: String? = null

    /** The merchant key extracted from the configuration post data. */
    private var merchantKey: String? = null

    /** Timer used to schedule periodic status checks. */
    private var pollTimer: Timer? = Timer()

    /**
     * Requests an HMAC hash for signing the request.
     * 
     * Logic:
     * 1. Formats the current time as a GMT date string.
     * 2. Appends this date to the provided hash string.
     * 3. Asks the application callback to generate the hash, with this object as [PayUHashGenerationListener].
     */
    fun generateHash(hashString: String?) {
        val effectiveHashString = hashString ?: ""
        val hashMap = HashMap<String, String>()

        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"))
        calendar.setTime(date)
        // The current time is formatted as is and labelled GMT.
        val correctedDate = calendar.getTime()
        // The formatter uses GMT and an English locale, so the header text does not depend on
        // the device settings.
        val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        requestDate = formatter.format(correctedDate)
        // The signed string is "<body>|<date>|", and the same requestDate is sent later in the
        // "date" header. The two must match for the signature to verify.
        hashMap["hashString"] = "$effectiveHashString|$requestDate|"
        hashMap["hashName"] = "check_secure_txn_status"

        OtpAssistState.callback?.generateHash(hashMap, this)
    }

    /**
     * Prepares the request data and initiates hash generation.
     * 
     * Logic:
     * 1. Parses the existing post data to extract the merchant 'key'.
     * 2. Constructs the JSON 'requestBody' with the transaction ID.
     * 3. Calls generateHash() with the prepared body.
     */
    fun prepareRequest() {
        val postData = OtpAssistState.config?.getPostData() ?: ""
        val paramsMap = PostDataParser.parsePostData(postData)
        merchantKey = if (paramsMap.containsKey("key")) paramsMap["key"].toString() else ""
        requestBody =
            "{\"txnId\":[\"${if (paramsMap.containsKey("txnid")) paramsMap["txnid"].toString() else ""}\"]}"
        hashValue = null
        generateHash(requestBody)
    }

    private fun notifyError(code: Int, message: String?) {
        OtpAssistState.callback?.onError(code.toString(), message)
    }

    override fun onApiResponse(response: ApiResponse2) {

        // Status 0 ends polling with an error. The check on pollTimer makes sure the error is
        // reported only once.
        if (response.status != null && response.status == 0) {
            if (pollTimer != null) {
                pollTimer?.cancel()
                pollTimer = null
                OtpAssistState.callback?.onError(response.status.toString(), response.message)
            }
            return
        }

        val bodyString = response.result
        // A null result is ignored. An empty string throws in the JSONObject constructor.
        bodyString ?: return
        val body = JSONObject(bodyString)
        viewModel?.loadingState?.value = false
        when(body.getString("status")){
            "pending" -> {
                // The pending state is only shown while the view model is active. Polling
                // continues either way.
                if (viewModel?.isActive == true) {
                    viewModel?.pendingState?.value = true
                }
            }
            "success" -> {
                viewModel?.setResult(body = bodyString ?: "")
                // Cancelling the timer and setting it to null guards the callback, so success or
                // failure is reported at most once even if a late response arrives.
                if (pollTimer != null) {
                    pollTimer?.cancel()
                    pollTimer = null
                    OtpAssistState.callback?.onPaymentSuccess(bodyString, bodyString)
                }
            }
            else ->{
                viewModel?.setResult(body = bodyString ?: "")
                if (pollTimer != null) {
                    pollTimer?.cancel()
                    pollTimer = null
                    OtpAssistState.callback?.onPaymentFailure(bodyString, bodyString)
                }
            }
        }
    }

    /** Periodic status check; every 23rd tick it also requests a fresh hash. */
    private class StatusPollTask : TimerTask() {
        override fun run() {
            // Every 23rd tick after the first, once a hash exists, the hash is cleared and
            // regenerated 500 ms later on the main thread. At 10 s per tick this happens about
            // every 230 s. The current tick still sends the request with the old hash.
            if (pollCount != 0 && pollCount % 23 == 0 && !hashValue.isNullOrEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    restartPolling()
                }, 500)
            }

            pollCount++

            if (pollCount > 90) {
                handleError(1005, "Api is timed-out")
                return
            }

            if (hashValue.isNullOrEmpty()) {
                // Ticks without a hash wait up to 5 times, about 50 s, before failing with 1001.
                // retryCount only resets when the hash is refreshed.
                if (retryCount < 5) {
                    retryCount++
                } else {
                    handleError(1001, "Hash is null or empty, please verify.")
                }
                return
            }

            val postData = OtpAssistState.config?.getPostData() ?: ""
            val paramsMap = PostDataParser.parsePostData(postData)

            val errorInfo = when {
                paramsMap["key"].isNullOrEmpty() -> ErrorInfo().apply {
                    code =1002
                    message = "Merchant key is null or empty, please verify."
                }
                paramsMap["txnid"].isNullOrEmpty() -> ErrorInfo().apply {
                    code = 1003
                    message = "TxnId is null or empty, please verify."
                }
                else -> null
            }

            if (errorInfo != null) {
                handleError(errorInfo.code!!, errorInfo.message)
                return
            }

            // When config is null the tick does nothing, but it still counts towards the 90-tick
            // limit.
            if (OtpAssistState.config != null) {
                val networkData = PayUNetworkData().apply {
                    setUrl(
                        PostDataParser.buildUrl(
                            OtpAssistState.config?.isProduction() == true,
                            UrlType.INFO,
                            ApiEndpoint.CHECK_SECURE_TXN
                        )
                    )
                    // The body must be the same string that was hashed in prepareRequest, or the
                    // signature will not match.
                    setRequest(requestBody ?: "")
                    setTimeOut(5)
                    setContentType("application/json")
                    setRequestType("POST")
                }

                val headers = HashMap<String, String>()
                headers.put("date", requestDate ?: "")
                headers.put(
                    "authorization",
                    "hmac username=\"$merchantKey\", algorithm=\"sha512\", headers=\"date\", signature=\"$hashValue\""
                )
                networkData.setHeaders(headers)

                val networkHandler = PayUNetworkHandler()
                viewModel?.logRequest(
                    networkData.getUrl(),
                    networkData.getRequest(),
                    networkData.getRequestType()
                )
                networkHandler.executeApi(
                    networkData,
                    ApiResponseHandler(SecureTxnChecker)
                )
            }
        }

        companion object {
            private fun restartPolling() {
                // hashValue is cleared so that the tick checks above wait until onHashGenerated
                // supplies the new hash.
                retryCount = 0
                hashValue = null
                generateHash(requestBody)
            }
        }
    }

    fun startPolling() {
        pollCount = 0
        retryCount = 0
        pollTimer = Timer()
        // The first check runs 10 s after start and then every 10 s. The hash must arrive within
        // that window or the tick counts as a retry.
        pollTimer?.scheduleAtFixedRate(StatusPollTask(), 10000, 10000)
    }

    private fun handleError(errorCode: Int, message: String?) {
        viewModel?.setResult("")
        // The error is reported only while the timer is live, so repeated errors produce a single
        // callback. It is posted to the main thread because timer ticks run on the timer thread.
        if (pollTimer != null) {
            pollTimer?.cancel()
            pollTimer = null
            Handler(Looper.getMainLooper()).post {
                notifyError(
                    errorCode,
                    message
                )
            }
        }

        viewModel?.logEvent("otp_assist_event","error")
    }

    override fun onHashGenerated(hashMap: HashMap<String, String>?) {
        // The hash is looked up under the hashName sent in generateHash. An empty or missing value
        // stops polling with 1001.
        val hash = hashMap?.get("check_secure_txn_status")
        if (!hash.isNullOrEmpty()) {
            hashValue = hash
            return
        }
        handleError(1001, "Hash is null or empty, please verify.")
    }
}
