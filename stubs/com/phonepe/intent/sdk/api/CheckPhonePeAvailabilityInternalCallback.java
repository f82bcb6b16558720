// Stand-in for PhonePe's intent SDK CheckPhonePeAvailabilityInternalCallback (com.phonepe.intent.sdk.api),
// which no registry here serves: told whether paying through PhonePe is possible, with the server's
// response code, or why the check failed.
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityInternalCallback {
    void onSuccess(boolean available, String responseCode);

    void onFailure(boolean available, String reason);
}
