/*
 * Volley string request whose HTTP method is given by the caller and whose body is a SOAP XML
 * string picked by type from static fields of other task and helper classes. The body is read when
 * Volley asks for it, not when the request is built, so the static field for the type must already
 * hold the finished XML when the queue sends it. Any assignment to that field before sending
 * changes what goes out. Every type is sent with the same content type.
 */
package com.norvalia.AsyncLib;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.v;

public final class SoapBodyRequest extends StringRequest {

    /**
     * Selects the static field used as the body; types 0 through 20 each map to one field.
     */
    public final int type;

    /**
     * Unlike SoapRequest, the method is passed in rather than fixed to POST.
     */
    public SoapBodyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        super(method, url, listener, errorListener);
        this.type = type;
    }

    @Override
    public final byte[] getBody() {
        // Each field is converted with String.getBytes(), which uses the platform default charset,
        // UTF-8 on Android; a field that is still null throws NullPointerException here.
        switch (type) {
            case 0:
                return v.h_3.getBytes();
            case 1:
                return RequestTask.offlineReportXml.getBytes();
            case 2:
                return com.cashfree.pg.image_caching.b.q_2.getBytes();
            case 3:
                return RequestTask.complaintRequestXml.getBytes();
            case 4:
                return v.p_2.getBytes();
            case 5:
                return TopupListHelper.fromDateKey.getBytes();
            case 6:
                return BackgroundFetch.lastRechargeSoapData.getBytes();
            case 7:
                return MemberLedgerTask.ledgerResponseXml.getBytes();
            case 8:
                return RequestTask.memberListXml.getBytes();
            case 9:
                return MemberLedgerTask.outstandingResponseXml.getBytes();
            case 10:
                return BackgroundFetch.whatsAppSoapData.getBytes();
            case 11:
                return RequestTask.serviceListXml.getBytes();
            case 12:
                return PatternListTask.patternRequestXml.getBytes();
            case 13:
                return RequestTask.schemeListXml.getBytes();
            case 14:
                return TopupListHelper.topupListResponse.getBytes();
            case 15:
                return TopupReceiveTask.topupResponseXml.getBytes();
            case 16:
                return MerchantRequestHelper.requestXml.getBytes();
            case 17:
                return BackgroundFetch.reportSoapData.getBytes();
            case 18:
                return BackgroundFetch.statusSoapData.getBytes();
            case 19:
                return RequestTask.messageXml.getBytes();
            case 20:
                return BalanceRequestTask.responseXml.getBytes();
            // No request is built with a type above 20; those would send no body.
            default:
                return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        // Every type, unknown ones included, returns application/soap+xml with no charset
        // parameter, so the server must take the encoding that getBody used.
        switch (type) {
            case 0:
                return "application/soap+xml";
            case 1:
                return "application/soap+xml";
            case 2:
                return "application/soap+xml";
            case 3:
                return "application/soap+xml";
            case 4:
                return "application/soap+xml";
            case 5:
                return "application/soap+xml";
            case 6:
                return "application/soap+xml";
            case 7:
                return "application/soap+xml";
            case 8:
                return "application/soap+xml";
            case 9:
                return "application/soap+xml";
            case 10:
                return "application/soap+xml";
            case 11:
                return "application/soap+xml";
            case 12:
                return "application/soap+xml";
            case 13:
                return "application/soap+xml";
            case 14:
                return "application/soap+xml";
            case 15:
                return "application/soap+xml";
            case 16:
                return "application/soap+xml";
            case 17:
                return "application/soap+xml";
            case 18:
                return "application/soap+xml";
            case 19:
                return "application/soap+xml";
            case 20:
                return "application/soap+xml";
            default:
                return "application/soap+xml";
        }
    }
}
