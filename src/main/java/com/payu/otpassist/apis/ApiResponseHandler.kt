/*
 * Logs each raw response, then parses the JSON body into an ApiResponse2 and passes it to the
 * listener.
 */
package com.payu.otpassist.apis

import com.payu.otpassist.listeners.ResponseListener
import com.payu.otpassist.models.ApiResponse2
import com.payu.otpassist.network.PayUAsyncTaskResponse
import okhttp3.Headers
import org.json.JSONObject

internal class ApiResponseHandler(val listener: ResponseListener) : PayUAsyncTaskResponse {

    override fun onPayUAsyncTaskResponse(url: String, response: String, headers: Headers, responseCode: Int) {
        SecureTxnChecker.viewModel?.logEvent("api", "Response: $response")
        // For response codes 0 and 504 the listener is never called.
        if (responseCode == 0 || responseCode == 504) return

        val jsonResponse = JSONObject(response)
        val apiResponse = ApiResponse2().apply {
            status = jsonResponse.optInt("status");
            message = jsonResponse.optString("message")
            val resultJsonArray = jsonResponse.optJSONArray("result")
            // Keeps only the first array element as text. A missing array gives "", and an empty
            // one throws JSONException.
            result = resultJsonArray?.get(0)?.toString() ?: ""
        }

        listener.onApiResponse(apiResponse)
    }
}
