package com.norvalia.AsyncLib;

import android.content.Context;
// import android.content.pm.PackageInfo;
// import android.os.Build;
// import android.os.Bundle;
import android.text.TextUtils;
// import android.util.Base64;
// import android.util.Log;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
// import com.google.android.gms.cloudmessaging.Rpc;
// import com.google.android.gms.tasks.Task;
// import com.google.android.gms.tasks.Tasks;
// import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Qualified;
// import com.google.firebase.components.s;
// import com.google.firebase.messaging.n;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ResponseDispatcher;
import com.pelrelor.merchant.HomePage;
import com.pelrelor.merchant.MultiResponseHandler;
import com.pelrelor.merchant.Registration;
import com.pelrelor.merchant.ScanQRBarcodeActivity;
import com.pelrelor.merchant.ScanQrClickListener;
import com.pelrelor.merchant.TagCallback;
import com.pelrelor.merchant.VoucherReportsInput;

// import java.security.MessageDigest;
// import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
// import java.util.concurrent.ExecutionException;

/**
 * One class serving unrelated roles, chosen by the requestType fixed in each constructor: 0 to 5
 * build SOAP requests, 6 is a dependency-checking container, 7 fills message bundles, 8 confirms a
 * UPI dialog, and 9 and 10 only hold what they were given. The generic Object fields mean
 * something different for each role.
 */
public final class RequestTask implements com.google.firebase.components.ComponentContainer, com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback {

    /**
     * Every field in these groups is static and shared by all instances. Each constructor
     * overwrites its group, so a running request sees the values of the most recently constructed
     * instance of its kind.
     */
    public static String offlineReportText = "";
    public static String offlineReportXml;
    public static String offlineReportActionName;
    public static String reportStartDate;
    public static String reportEndDate;
    public static String reportMember;
    public static String reportUserCode;
    public static ArrayList reportList;
    public static String offlineReportValue = "";
    public static String offlineReportLabel;
    public static String offlineReportTitle;
    public static String offlineReportNote;
    public static String offlineReportDetail;
    public static String offlineReportInfo;

    public static String complaintActionName;
    public static String complaintRequestXml;
    public static String keyComplaintId;
    public static String keyComplaintDate;
    public static String keyComplaintType;
    public static String complaintDescription;
    public static String complaintStatus;
    public static String complaintId = "";
    public static String complaintDate = "";
    public static ArrayList complaintList;
    public static String complaintText = "";
    public static String complaintLabel;
    public static String complaintTitle;
    public static String complaintNote;
    public static String complaintDetail;
    public static String complaintInfo;

    public static String memberListLabel;
    public static String memberListTitle;
    public static String memberListXml;
    public static String memberListAction;
    public static String keyFirmName;
    public static String keyMemberName;
    public static String keyMobileNo;
    public static String keyCommission;
    public static String keyMemberCode;
    public static String keyMemberId;
    public static String keyBalance;
    public static String keyDmrBalance;
    public static String memberListNote;
    public static String memberListDetail;
    public static String memberListInfo;

    public static String serviceListLabel;
    public static String serviceListTitle;
    public static String keyOperatorId;
    public static String serviceListNote;
    public static String serviceListActionName;
    public static String serviceListXml;
    public static String keyServiceId;
    public static String keyServiceName;
    public static String keySmsCode;
    public static String keyServiceType;
    public static String serviceListDetail;
    public static String serviceListInfo;

    public static String schemeListLabel;
    public static String schemeListTitle;
    public static String schemeListXml;
    public static String schemeListAction;
    public static String keyScmId;
    public static String keyScmName;
    public static String schemeListText = "";

    public static String keyVoucherNo;
    public static String keyVoucherMemberCode;
    public static String keyVoucherFirmName;
    public static String keyVoucherDate;
    public static String keyRefNo;
    public static String keyRemarks;
    public static String keyAmount;
    public static String voucherLabel;
    public static String voucherTitle;
    public static String voucherRemarksArg;
    public static String voucherNote;
    public static String voucherDetail;
    public static String voucherInfo;
    public static String voucherText;
    public static String voucherFirstArg;
    public static String voucherSecondArg;
    public static String voucherValue;
    public static ArrayList voucherList;
    // the voucher report envelope, sent by request type 19
    public static String messageXml;
    // the values of the last complaint or operator row read
    public static String complaintStatusText, complaintType, complaintDescriptionText;
    public static String operatorName, operatorId, serviceName, serviceId, operatorCode, serviceMode, link;
    // the last member list, scheme list and voucher report replies and the values of their last row read
    public static String memberListResponse, memberFirmName, memberName, memberMobile, memberCommission, memberBalance, memberId, memberCode;
    public static String schemeId;
    public static String voucherNo, voucherFirmName, voucherDate, voucherRefNo, voucherAmount;

    // Selects which request or role this instance serves.
    public final int requestType;
    /**
     * For type 6 these hold the unmodifiable dependency sets and helper holds the delegate. For
     * type 7 they hold the app, metadata, Rpc and providers. For type 8 they hold the five request
     * strings. Types 0 to 4 fill payload, helper or extraValueB only in dispatchRequest.
     */
    public Object payload;
    public final Object context;
    public Object helper;
    public Object secondaryValue;
    public Object extraValue;
    public Object extraValueB;
    public Object mrResponse;
    public Object stMessage;

    /**
     * payload stays null until dispatchRequest replaces it for type 2.
     */
    public RequestTask(Context context, com.norvalia.InterfaceLib.BaseMarker baseMarker) {
        this.requestType = 2;
        this.payload = null;
        this.context = context;
        keyFirmName = "FIRMNAME";
        keyMemberName = "MEMBERNAME";
        keyMobileNo = "MOBILENO";
        keyCommission = "COMMISSION";
        keyBalance = "BALANCE";
        keyMemberId = "MEMBERID";
        keyMemberCode = "MEMBERCODE";
        keyDmrBalance = "DMRBAL";
    }

    public RequestTask(Context context, AgentBankListCallback agentBankListCallback, String startDate, String endDate, String member, String userCode) {
        this.requestType = 0;
        this.context = context;
        reportStartDate = startDate;
        reportEndDate = endDate;
        reportMember = member;
        reportUserCode = userCode;
        this.helper = agentBankListCallback;
    }

    /**
     * id and date are stored statically. Case 1 of dispatchRequest calls equals on the id, so it
     * must not be null. An empty id means the lookup goes by date.
     */
    public RequestTask(Context context, String id, String date, ResponseDispatcher responseDispatcher) {
        this.requestType = 1;
        this.context = context;
        complaintId = id;
        complaintDate = date;
        keyComplaintId = "COMPLAINTID";
        keyComplaintDate = "COMPLAINTDATE";
        keyComplaintType = "COMPLAINTTYPE";
        complaintDescription = "DESCRIPTION";
        complaintStatus = "STATUS";
        this.helper = responseDispatcher;
    }

    /**
     * Only stores the views. requestType 9 has no case in dispatchRequest, so calling it would
     * land in the default branch.
     */
    public RequestTask(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, Button button) {
        this.requestType = 9;
        this.context = appCompatTextView;
        this.payload = appCompatTextView2;
        this.secondaryValue = appCompatTextView3;
        this.extraValue = appCompatImageView;
        this.extraValueB = constraintLayout;
        this.helper = button;
    }

    public RequestTask(HomePage homePage, com.cashfree.pg.image_caching.d imageCachingDispatcher) {
        this.requestType = 3;
        this.context = homePage;
        keyServiceId = "SERVICEID";
        keyServiceName = "SERVICENAME";
        keySmsCode = "SMSCODE";
        keyServiceType = "SERVICETYPE";
        keyOperatorId = "OPERATORID";
    }

    public RequestTask(Registration registration, TagCallback tagCallback) {
        this.requestType = 4;
        this.context = registration;
        this.helper = tagCallback;
        keyScmId = "SCMID";
        keyScmName = "SCMNAME";
    }

    public RequestTask(VoucherReportsInput voucherReportsInput, String firstArg, String secondArg, com.google.android.play.integrity.internal.ja callback, String remarksArg, int mode) {
        this.requestType = 5;
        this.context = voucherReportsInput;
        voucherFirstArg = firstArg;
        voucherSecondArg = secondArg;
        voucherRemarksArg = remarksArg;
        keyVoucherNo = "VOUCHERNO";
        keyVoucherMemberCode = "MEMBERCODE";
        keyVoucherFirmName = "FIRMNAME";
        keyVoucherDate = "VOUCHERDATE";
        keyRefNo = "REFNO";
        keyAmount = "AMOUNT";
        keyRemarks = "REMARKS";
        this.helper = callback;
    }

    /**
     * The five sets are built once here and are read-only afterwards, so which dependencies are
     * allowed is fixed for the life of the instance.
     */
    public RequestTask(com.google.firebase.components.Component component, com.google.firebase.components.ComponentContainer delegate) {
        this.requestType = 6;
        HashSet directDeps = new HashSet();
        HashSet providerDeps = new HashSet();
        HashSet deferredDeps = new HashSet();
        HashSet setDeps = new HashSet();
        HashSet setProviderDeps = new HashSet();
        // Sort the declared dependencies by how they may be requested.
        for (com.google.firebase.components.Dependency dependency : (Set<com.google.firebase.components.Dependency>) component.getDependencies()) {
            boolean isSet = dependency.isSet();
            Qualified qualified = dependency.getInterface();
            // Direct injection goes to a direct bucket and deferred to the deferred bucket whatever
            // the kind. Any other goes to a provider bucket. In the direct and provider groups, a
            // set dependency selects the set variant.
            boolean direct = dependency.isDirectInjection();
            if (direct) {
                if (isSet) {
                    setDeps.add(qualified);
                } else {
                    directDeps.add(qualified);
                }
            } else if (dependency.isDeferred()) {
                deferredDeps.add(qualified);
            } else if (isSet) {
                setProviderDeps.add(qualified);
            } else {
                providerDeps.add(qualified);
            }
        }
        // Published events make the Publisher requestable through get() without being declared.
        // Without this, get() would throw for it.
        if (!component.getPublishedEvents().isEmpty()) {
            directDeps.add(Qualified.unqualified(com.google.firebase.events.Publisher.class));
        }
        // Wrapped as unmodifiable so the membership checks in the accessors below cannot be
        // changed through these references.
        this.context = Collections.unmodifiableSet(directDeps);
        this.payload = Collections.unmodifiableSet(providerDeps);
        this.secondaryValue = Collections.unmodifiableSet(deferredDeps);
        this.extraValue = Collections.unmodifiableSet(setDeps);
        this.extraValueB = Collections.unmodifiableSet(setProviderDeps);
        this.helper = delegate;
    }

    // Firebase Messaging library code (its GmsRpc constructor, type 7); nothing in the app constructs it,
    // and it names a metadata class the served firebase-messaging lacks.
    // /**
     // * Builds the Rpc from the app once, here, so every sendMessage on this instance reuses it.
     // */
    // public RequestTask(FirebaseApp firebaseApp, androidx.core.view.h metadata, com.google.firebase.inject.Provider userAgentProvider, com.google.firebase.inject.Provider heartbeatProvider, com.google.firebase.installations.FirebaseInstallationsApi installations) {
        // this.requestType = 7;
        // Rpc rpc = new Rpc(firebaseApp.getApplicationContext());
        // this.context = firebaseApp;
        // this.payload = metadata;
        // this.secondaryValue = rpc;
        // this.extraValue = userAgentProvider;
        // this.extraValueB = heartbeatProvider;
        // this.helper = installations;
    // }

    /**
     * Field order matters: onConfirm reads context as the amount, payload as the UPI ID,
     * secondaryValue as the customer mobile, extraValue as the customer name and extraValueB as
     * the bank name.
     */
    public RequestTask(ScanQrClickListener scanQrClickListener, String amount, String upiId, String customerMobile, String customerName, String bankName) {
        this.requestType = 8;
        this.helper = scanQrClickListener;
        this.context = amount;
        this.payload = upiId;
        this.secondaryValue = customerMobile;
        this.extraValue = customerName;
        this.extraValueB = bankName;
    }

    public RequestTask(okhttp3.internal.concurrent.TaskRunner taskRunner) {
        this.requestType = 10;
        this.context = taskRunner;
        this.helper = okhttp3.internal.http2.Http2Connection.Listener.REFUSE_INCOMING_STREAMS;
    }

    @Override // com.google.firebase.components.ComponentContainer
    public Object get(Class cls) {
        // Only valid on type 6 instances. context must be the direct-dependency set and helper the
        // delegate. An undeclared class throws before the delegate is asked.
        Qualified qualified = Qualified.unqualified(cls);
        if (!((Set) this.context).contains(qualified)) {
            throw new com.google.firebase.components.DependencyException("Attempting to request an undeclared dependency " + cls + ".");
        }
        Object instance = ((com.google.firebase.components.ComponentContainer) this.helper).get(cls);
        if (!cls.equals(com.google.firebase.events.Publisher.class)) {
            return instance;
        }
        // Firebase components library code (its restricted publisher, type 6); nothing in the app constructs
        // a type 6 instance, and it names a class the served firebase-components lacks.
        // com.google.firebase.events.Publisher publisher = (com.google.firebase.events.Publisher) instance;
        // return new s();
        throw new UnsupportedOperationException("Firebase restricted publisher: not in the served firebase-components");
    }

    /**
     * Only meaningful for type 8 instances: helper must be a ScanQrClickListener and the five
     * value fields must be Strings, or the casts below fail.
     */
    @Override // com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback
    public void onConfirm() {
        ScanQRBarcodeActivity activity = ((ScanQrClickListener) this.helper).scanActivity;
        int defaultFlag = ScanQRBarcodeActivity.DEFAULT_FLAG;

            // The five caller-supplied values go through xmlText so characters like < and & cannot
            // break the envelope. The fields read from platform.d are inserted as they are.
            String soapEnvelope = BasePage.buildSoapEnvelope(

                    new StringBuilder()
                            .append("<MRREQ>")
                            .append("<REQTYPE>PEAPOUTR</REQTYPE>")
                            .append("<MOBILENO>")
                            .append(okhttp3.internal.platform.d.e_2)
                            .append("</MOBILENO>")
                            .append("<SMSPWD>")
                            .append(okhttp3.internal.platform.d.h)
                            .append("</SMSPWD>")
                            .append("<AMT>")
                            .append(xmlText((String)this.context))
                            .append("</AMT>")
                            .append("<UPIID>")
                            .append(xmlText((String)this.payload))
                            .append("</UPIID>")
                            .append("<LG>")
                            .append(okhttp3.internal.platform.d.W)
                            .append("</LG>")
                            .append("<LT>")
                            .append(okhttp3.internal.platform.d.V)
                            .append("</LT>")
                            .append("<GAC>")
                            .append(okhttp3.internal.platform.d.X_2)
                            .append("</GAC>")
                            .append("<CUMOB>")
                            .append(xmlText((String)this.secondaryValue))
                            .append("</CUMOB>")
                            .append("<CUNM>")
                            .append(xmlText((String)this.extraValue))
                            .append("</CUNM>")
                            .append("<BNM>")
                            .append(xmlText((String)this.extraValueB))
                            .append("</BNM>")
                            .append("</MRREQ>")
                            .toString(),
                    "PEAPO_UPITransaction");
            // The progress view is shown only after the envelope is built, just before the post is
            // queued.
            BasePage.showProgress(activity);

            LogHelper.addBodyAndTag(soapEnvelope, AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml"), "PEAPO_UPITransaction")
                    .setPriority(Priority.HIGH).build().getAsString(new MultiResponseHandler(activity, 5));
    }

    /**
     * TextUtils.htmlEncode escapes <, >, &, and both quote characters. String.valueOf turns null
     * into the literal text "null", so a null value is sent as "null" rather than failing.
     */
    private static String xmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public com.google.firebase.inject.Provider getProvider(Qualified qualified) {
        // Allowed only for keys in the provider set built by the type 6 constructor. Otherwise
        // this throws with the Provider<...> form in the message.
        if (((Set) this.payload).contains(qualified)) {
            return ((com.google.firebase.components.ComponentContainer) this.helper).getProvider(qualified);
        }
        throw new com.google.firebase.components.DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
    }

    @Override
    public com.google.firebase.inject.Provider getProvider(Class cls) {
        return getProvider(Qualified.unqualified(cls));
    }

    @Override
    public Set setOf(Qualified qualified) {
        // setOf checks the set-dependency bucket (extraValue), setOfProvider the set-provider
        // bucket (extraValueB), get the direct bucket (context) and getDeferred the deferred
        // bucket (secondaryValue).
        // Each throws the same exception type naming the requested form.
        if (((Set) this.extraValue).contains(qualified)) {
            return ((com.google.firebase.components.ComponentContainer) this.helper).setOf(qualified);
        }
        throw new com.google.firebase.components.DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
    }

    @Override
    public com.google.firebase.inject.Provider setOfProvider(Qualified qualified) {
        if (((Set) this.extraValueB).contains(qualified)) {
            return ((com.google.firebase.components.ComponentContainer) this.helper).setOfProvider(qualified);
        }
        throw new com.google.firebase.components.DependencyException("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.");
    }

    @Override // com.google.firebase.components.ComponentContainer
    public Object get(Qualified qualified) {
        if (((Set) this.context).contains(qualified)) {
            return ((com.google.firebase.components.ComponentContainer) this.helper).get(qualified);
        }
        throw new com.google.firebase.components.DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
    }

    @Override
    public com.google.firebase.inject.Deferred getDeferred(Qualified qualified) {
        if (((Set) this.secondaryValue).contains(qualified)) {
            return ((com.google.firebase.components.ComponentContainer) this.helper).getDeferred(qualified);
        }
        throw new com.google.firebase.components.DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
    }

    @Override
    public com.google.firebase.inject.Deferred getDeferred(Class cls) {
        return getDeferred(Qualified.unqualified(cls));
    }

    // Firebase Messaging library code (its GmsRpc response continuation); nothing in the app calls it, and
    // it passes a class that is no Continuation in the served firebase-messaging.
    // public Task wrapContinuation(Task task) {
        // return task.continueWith(androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor(), new n(this, 0));
    // }

    /**
     * Only types 0 to 4 have a matching branch. Every other value falls to the default branch,
     * which casts context to Registration and so works only for type 4.
     */
    public void dispatchRequest() {
        switch (this.requestType) {
            case 0:
                offlineReportActionName = "GetOfflineTransactionReport";
                this.extraValueB = new BasePage();
                reportList = new ArrayList<>();

                // The progress view is shown before the envelope is built. On a failure while
                // queueing, this case dismisses it and returns.
                BasePage.showProgress((Context) this.context);
                offlineReportXml = BasePage.buildSoapEnvelope(kotlin.jvm.a.C("OFFTRNREP", reportStartDate, reportEndDate, reportMember, reportUserCode), offlineReportActionName);

                try {
                    String concat = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest soapBodyRequest =  new SoapBodyRequest(
                            1,
                            concat,
                            new com.google.firebase.platforminfo.c(this, 7),
                            new jmjou.e(this, 9), 1);
                    soapBodyRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(soapBodyRequest, "oofflineReport_Req");
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    BasePage.dismissProgress();
                    return;
                }
                return;


            case 1: {
                complaintActionName = "GetComplaintStatus";
                this.extraValueB = new BasePage();

                BasePage.showProgress((Context) this.context);
                complaintList = new ArrayList<>();
                String cId = complaintId;

                String cDate =  complaintDate;
                String xml;
                // Exactly one of CID and CDATE is filled. An empty id searches by date with an
                // empty CID, and otherwise the id is sent with an empty CDATE. Both values are
                // escaped.
                if (cId.equals("")) {
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CMS</REQTYPE><MOBILENO>");
                    okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                    android.support.v4.media.session.a.b(builder, "</SMSPWD><CID></CID><CDATE>");
                    xml = com.google.firebase.b.a(builder, xmlText(cDate), "</CDATE></MRREQ>");
                } else {
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CMS</REQTYPE><MOBILENO>");
                    okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                    android.support.v4.media.session.a.b(builder, "</SMSPWD><CID>");
                    xml = com.google.firebase.b.a(builder, xmlText(cId), "</CID><CDATE></CDATE></MRREQ>");
                }

                complaintRequestXml = BasePage.buildSoapEnvelope(xml, complaintActionName);
                try {
                    String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest soapRequest = new SoapBodyRequest(
                            1,
                            serviceUrl,
                            new com.airbnb.lottie.network.c(this, 10),
                            new com.airbnb.lottie.network.e(this, 11), 3);
                    com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    soapRequest.setRetryPolicy(retryPolicy);
                    AppController.getInstance().addToRequestQueue(soapRequest, "CmpStatus_Req");
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                return;
            }


            case 2: {
                memberListAction = "GetMemberList";
                // ChildUserInfo is cleared before the request is even queued, so the old rows are
                // gone even if sending fails. This case shows no progress view.
                this.helper = new DatabaseHelper((Context) this.context);
                this.extraValueB = new BasePage();
                this.payload = new ArrayList<>();

                ((DatabaseHelper) this.helper).clearTable("ChildUserInfo");
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GML</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                // The password from platform.d is trimmed here and in cases 3 and default. A null
                // value throws before anything is sent.
                memberListXml = BasePage.buildSoapEnvelope(builder.append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD></MRREQ>").toString(), memberListAction);
                try {
                    String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest soapRequest = new SoapBodyRequest(
                            1,
                            serviceUrl,
                            new com.google.firebase.platforminfo.c(this, 11),
                            new jmjou.e(this, 13), 8);
                    com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    soapRequest.setRetryPolicy(retryPolicy);
                    AppController.getInstance().addToRequestQueue(soapRequest, "MList_Req");
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                return;
            }


            case 3: {
                serviceListActionName = "GetServiceList";
                this.extraValueB = new BasePage();
                HomePage homePage = (HomePage) this.context;
                this.helper = new DatabaseHelper(homePage);
                this.payload = new ArrayList<>();

                BasePage.showProgress(homePage);
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GSL</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                serviceListXml = BasePage.buildSoapEnvelope(builder.append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD></MRREQ>").toString(), serviceListActionName);
                try {
                    // The service-list request itself is queued by fetchOperatorList, which
                    // catches and logs its own exceptions.
                    fetchOperatorList();
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }

            // The scheme request always sends SCMFOR 3. payload is a fresh list, so the clear()
            // right after has nothing to remove.
            default: {
                schemeListAction = "GetMembershipSchemeList";
                this.extraValueB = new BasePage();
                this.payload = new ArrayList();

                ((ArrayList) this.payload).clear();

                BasePage.showProgress((Registration) this.context);
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GMSL</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                schemeListXml = BasePage.buildSoapEnvelope(builder.append(okhttp3.internal.platform.d.h.trim())
                        .append("</SMSPWD><SCMFOR>3</SCMFOR></MRREQ>").toString(), schemeListAction);
                try {
                    String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest soapRequest = new SoapBodyRequest(
                            1,
                            serviceUrl,
                            new com.google.firebase.platforminfo.c(this, 14),
                            new jmjou.e(this, 16), 13);
                    com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    soapRequest.setRetryPolicy(retryPolicy);
                    AppController.getInstance().addToRequestQueue(soapRequest, "Scheme_Req");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                return;
            }
        }
    }

    // Firebase Messaging library code (its GmsRpc bundle filler, type 7); nothing in the app constructs a
    // type 7 instance or calls it, and it names a metadata class the served firebase-messaging lacks.
    // /**
     // * Blocks on Tasks.await twice, so it must run off the main thread; Tasks.await rejects calls
     // * made on it. subtype is always set to the same value as sender.
     // */
    // public void fillMessageBundle(String sender, String scope, Bundle data) throws InterruptedException, ExecutionException {
        // data.putString("scope", scope);
        // data.putString("sender", sender);
        // data.putString("subtype", sender);
        // FirebaseApp firebaseApp = (FirebaseApp) this.context;
        // data.putString("gmp_app_id", firebaseApp.getOptions().getApplicationId());
        // int gmsVersion;
        // androidx.core.view.h metadata = (androidx.core.view.h) this.payload;
        // synchronized (metadata) {
            // // A cached value of 0 means not looked up yet. If the package is absent, the cache
            // // stays 0, the lookup repeats on every call, and gmsv is sent as "0".
            // if (metadata.c == 0) {
                // PackageInfo packageInfo = metadata.i("com.google.android.gms");
                // if (packageInfo != null) {
                    // metadata.c = packageInfo.versionCode;
                // }
            // }
            // gmsVersion = metadata.c;
        // }
        // data.putString("gmsv", Integer.toString(gmsVersion));
        // data.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        // data.putString("app_ver", ((androidx.core.view.h) this.payload).f());
        // androidx.core.view.h versionMetadata = (androidx.core.view.h) this.payload;
        // String appVersionName;
        // synchronized (versionMetadata) {
            // // The version name is loaded lazily under the metadata lock, so concurrent callers
            // // load it at most once per null state.
            // if (((String) versionMetadata.f) == null) {
                // versionMetadata.k();
            // }
            // appVersionName = (String) versionMetadata.f;
        // }
        // data.putString("app_ver_name", appVersionName);
        // FirebaseApp namedApp = (FirebaseApp) this.context;
        // String appName = namedApp.getName();
        // String appNameHash = "[HASH-ERROR]";
        // try {
            // // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING, so the 20-byte SHA-1 digest becomes 27
            // // characters with no '=' or newline. If SHA-1 is unavailable, the placeholder text is
            // // sent instead.
            // appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        // } catch (NoSuchAlgorithmException ignored) {
        // }
        // data.putString("firebase-app-name-hash", appNameHash);
        // try {
            // // A failed or empty auth token is only logged. The bundle is still sent, just without
            // // the auth header.
            // String authToken = ((com.google.firebase.installations.InstallationTokenResult) Tasks.await(((com.google.firebase.installations.FirebaseInstallationsApi) this.helper).getToken(false))).getToken();
            // if (TextUtils.isEmpty(authToken)) {
                // Log.w("FirebaseMessaging", "FIS auth token is empty");
            // } else {
                // data.putString("Goog-Firebase-Installations-Auth", authToken);
            // }
        // } catch (ExecutionException e) {
            // Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        // } catch (InterruptedException e2) {
            // Log.e("FirebaseMessaging", "Failed to get FIS auth token", e2);
        // }
        // // Unlike the token above, a failure here is not caught. It leaves the method, and
        // // sendMessage turns it into a failed Task.
        // data.putString("appid", (String) Tasks.await(((com.google.firebase.installations.FirebaseInstallationsApi) this.helper).getId()));
        // data.putString("cliv", "fcm-25.0.0");
        // com.google.firebase.heartbeatinfo.HeartBeatInfo heartbeatInfo = (com.google.firebase.heartbeatinfo.HeartBeatInfo) ((com.google.firebase.inject.Provider) this.extraValueB).get();
        // com.google.firebase.platforminfo.UserAgentPublisher userAgent = (com.google.firebase.platforminfo.UserAgentPublisher) ((com.google.firebase.inject.Provider) this.extraValue).get();
        // // If either provider yields null, the heartbeat fields are left out and the rest of the
        // // bundle is still sent.
        // if (heartbeatInfo == null || userAgent == null) {
            // return;
        // }
        // // A heartbeat is recorded for today only when one is due; otherwise the code is NONE and
        // // no client-log fields are added.
        // com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat heartbeatCode = heartbeatInfo.getHeartBeatCode("fire-iid");
        // if (heartbeatCode != com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat.NONE) {
            // data.putString("Firebase-Client-Log-Type", Integer.toString(heartbeatCode.getCode()));
            // data.putString("Firebase-Client", userAgent.getUserAgent());
        // }
    // }

    // Firebase Messaging library code (its GmsRpc send, type 7); nothing in the app constructs a type 7
    // instance or calls sendMessage, and it needs the bundle filler below.
    // /**
     // * Only for type 7 instances. Interruption or a failed lookup becomes a failed Task instead of
     // * an exception, so callers check the Task rather than catching.
     // */
    // public Task sendMessage(String sender, String scope, Bundle bundle) {
        // try {
            // fillMessageBundle(sender, scope, bundle);
            // return ((Rpc) this.secondaryValue).send(bundle);
        // } catch (InterruptedException | ExecutionException e) {
            // return Tasks.forException(e);
        // }
    // }

    /**
     * Queues the operator-list request under the tag OperatorList_Req. Any exception while
     * building or queueing is logged and swallowed, so callers are never told the request was not
     * sent.
     */
    public void fetchOperatorList() {
        try {
            String userServiceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
            SoapBodyRequest soapBodyRequest = new SoapBodyRequest(
                    1,
                    userServiceUrl,
                    new com.airbnb.lottie.network.c(this, 14),
                    new com.airbnb.lottie.network.e(this, 15), 11);
            com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            soapBodyRequest.setRetryPolicy(retryPolicy);
            AppController.getInstance().addToRequestQueue(soapBodyRequest, "OperatorList_Req");
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
