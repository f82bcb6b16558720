// Stand-in for PhonePe's intent SDK request builder (com.phonepe.intent.sdk.api.TransactionRequestBuilder), which
// no registry here serves.
package com.phonepe.intent.sdk.api;

public final class TransactionRequestBuilder {
    private String data;
    private String checksum;
    private String url;

    public TransactionRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public TransactionRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public TransactionRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public TransactionRequest build() {
        return new TransactionRequest(data, checksum, url);
    }
}
