/*
 * Volley POST request (method 1) whose SOAP body is read at send time from the payload object
 * given at construction, with the type choosing which field of that object is sent.
 */
package com.norvalia.AsyncLib;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SoapRequest extends StringRequest {

    public final int type;
    public final Object payload;

    public SoapRequest(Object payload, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        super(1, url, listener, errorListener);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final byte[] getBody() {
        // Types 0 and 1 read ServiceTask.resultXml, type 2 reads
        // MerchantRequestHelper.deviceMapResponse, and any other type reads ServiceTask.btId; a
        // payload of another class, or a field that is not a String, throws ClassCastException.
        switch (type) {
            case 0:
                return ((ServiceTask) payload).resultXml.getBytes();
            case 1:
                return ((ServiceTask) payload).resultXml.getBytes();
            case 2:
                return ((String) ((MerchantRequestHelper) payload).deviceMapResponse).getBytes();
            default:
                return ((String) ((ServiceTask) payload).btId).getBytes();
        }
    }

    @Override
    public final String getBodyContentType() {
        // All branches return the same value, so the type does not change the content type.
        switch (type) {
            case 0:
                return "application/soap+xml";
            case 1:
                return "application/soap+xml";
            case 2:
                return "application/soap+xml";
            default:
                return "application/soap+xml";
        }
    }
}
