// Stand-in for PhonePe's intent SDK payment request (com.phonepe.intent.sdk.api.TransactionRequest), which no
// registry here serves: the base64 request body, its checksum and the API end point that the merchant's server
// gave, handed to the payment screen.
package com.phonepe.intent.sdk.api;

public final class TransactionRequest {
    public final String data;
    public final String checksum;
    public final String url;

    TransactionRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
