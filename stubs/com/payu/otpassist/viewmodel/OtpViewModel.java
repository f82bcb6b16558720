// Stand-in for PayU OTP Assist (in.payu:payu-otp-assist, not served here): the state behind its
// screen: loading, pending and the result, and its event log.
package com.payu.otpassist.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OtpViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pendingState = new MutableLiveData<>();
    private final MutableLiveData<String> result = new MutableLiveData<>();
    private boolean active = true;

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Boolean> getPendingState() {
        return pendingState;
    }

    public MutableLiveData<String> getResult() {
        return result;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setResult(String body) {
        result.postValue(body);
    }

    public void logEvent(String key, String value) {
        Log.d("PayUOtpAssist", key + ": " + value);
    }

    public void logRequest(String url, String request, String requestType) {
        Log.d("PayUOtpAssist", requestType + " " + url + " " + request);
    }

    @Override
    protected void onCleared() {
        active = false;
    }
}
