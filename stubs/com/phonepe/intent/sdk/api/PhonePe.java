// Stand-in for PhonePe's intent SDK entry point (com.phonepe.intent.sdk.api.PhonePe), which no registry here
// serves. irjuc is the availability callback the app is handed; here it keeps the last answer it was told.
// getImplicitIntent gives the intent of the payment screen (TransactionActivity) for a request.
package com.phonepe.intent.sdk.api;

public final class PhonePe {
    private PhonePe() {
    }

    /** The intent that opens the payment screen for the request; its result comes back to the caller. */
    public static android.content.Intent getImplicitIntent(android.content.Context context, TransactionRequest request,
            String appPackageName) {
        return new android.content.Intent(context, com.phonepe.intent.sdk.ui.TransactionActivity.class)
                .putExtra("data", request.data).putExtra("checksum", request.checksum).putExtra("url", request.url)
                .putExtra("package", appPackageName);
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
