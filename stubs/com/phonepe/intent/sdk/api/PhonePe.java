// Stand-in for PhonePe's intent SDK entry point (com.phonepe.intent.sdk.api.PhonePe), which no registry here
// serves. irjuc is the availability callback the app is handed; here it keeps the last answer it was told.
package com.phonepe.intent.sdk.api;

public final class PhonePe {
    private PhonePe() {
    }

    public static class irjuc implements CheckPhonePeAvailabilityInternalCallback {
        public volatile boolean available;
        public volatile String responseCode;

        @Override
        public void onSuccess(boolean available, String responseCode) {
            this.available = available;
            this.responseCode = responseCode;
        }

        @Override
        public void onFailure(boolean available, String reason) {
            this.available = available;
            this.responseCode = reason;
        }
    }
}
