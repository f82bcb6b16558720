// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): the state behind its
// screen: loading, pending and the result, and its event log.
package com.payu.otpassist.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class OtpViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val pendingState = MutableLiveData<Boolean>()
    val result = MutableLiveData<String>()
    var isActive: Boolean = true

    fun setResult(body: String) {
        result.postValue(body)
    }

    fun logEvent(key: String, value: String) {
        Log.d("PayUOtpAssist", "$key: $value")
    }

    fun logRequest(url: String, request: String, requestType: String) {
        Log.d("PayUOtpAssist", "$requestType $url $request")
    }

    override fun onCleared() {
        isActive = false
    }
}
