/*
 * Routes the results of network calls, click tasks, thread creation and task completion to several
 * screens through one callback class. Each instance pairs a kind number with a target object, and
 * the callback methods that check kind use it to decide what type the target is and which screen
 * to update. Network replies are cut down to their outermost braces, parsed as JSON and read from
 * an MRRESP object, where STCODE 0 means success and STMSG holds either the payload or an error
 * text. onResponse(Object) writes that status and message into the static o_2 and f_2 fields on d,
 * and the run callbacks later read them, so that parse has to happen before those callbacks fire.
 * Two other methods read and write a JSON settings file in the target's files directory.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.AsyncLib.TopupListHelper;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OutstandingBean;
import com.norvalia.BeansLib.TextItem;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListChangeCallback;
import com.norvalia.InterfaceLib.ListLoadCallback;
import com.norvalia.InterfaceLib.SimpleCallback;
import com.norvalia.LayoutIds;
import com.norvalia.LogHelper;
import com.norvalia.awesomedialoglibrary.InfoDialogHolder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.AnimResources;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelrelor.merchant.adapter.AdapterTrnReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.platform.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type of target has to match the kind and the method being called, because each branch casts
 * target with no check and a mismatch throws ClassCastException. For example, kind 0 in
 * onResponse(String) or onError expects a Postpaid, and any other kind there expects a
 * TopupSubmitListener.
 */
public final class ResponseHandler2 implements StringRequestListener, OnCompleteListener, com.android.volley.Response.Listener, SimpleCallback, ListChangeCallback, ListLoadCallback {
    /**
     * The same number means different targets in different methods: run() uses 3 and 4,
     * run(ArrayList) uses 2, and the ThreadFactory constructor sets 10.
     */
    public final int kind;
    public final Object target;

    public ResponseHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 shows a postpaid bill lookup. Every other kind reports the result of a top-up submit.
     */
    @Override // com.androidnetworking.interfaces.StringRequestListener
    public final void onResponse(String str) {
        switch (this.kind) {
            case 0:
                Postpaid postpaid = (Postpaid) this.target;
                // An empty body dismisses the progress indicator and returns before parsing.
                if (str.isEmpty()) {
                    BasePage.dismissProgress();
                    return;
                }
                try {
                    // Keeping only the text from the first '{' to the last '}' drops anything
                    // wrapped around the JSON, so "x{..}y" becomes "{..}". If the body has no
                    // brace, substring throws, and the catch below shows the generic error.
                    JSONObject jSONObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    if (jSONObject.getInt("STCODE") == 0) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("STMSG");
                        // Builds five lines: bill number, CNM, bill date, due date and the
                        // labelled amount. If any key is missing, a JSONException goes to the
                        // catch.
                        String str2 = jSONObject2.getString("BILLNO") + "\n" + jSONObject2.getString("CNM") + "\n" + jSONObject2.getString("BILLDATE") + "\n" + jSONObject2.getString("DUEDATE") + "\nBill Amount : " + jSONObject2.getString("AMT");
                        InfoDialogHolder infoDialogHolder = new InfoDialogHolder(postpaid);
                        String title = ((View) infoDialogHolder.view).getContext().getString(StringResourceIds.app_name);
                        TextView titleView = (TextView) infoDialogHolder.titleView;
                        // The holder's title and message views are only filled when they exist.
                        if (titleView != null) {
                            titleView.setText(title);
                        }
                        TextView messageView = (TextView) infoDialogHolder.messageView;
                        if (messageView != null) {
                            messageView.setText(str2);
                        }
                        infoDialogHolder.setCircleColor(ColorResources.dialogInfoBackgroundColor);
                        infoDialogHolder.setIconDrawable(DrawableIds.ic_dialog_info, ColorResources.white);
                        ((AlertDialog) infoDialogHolder.dialog).setCancelable(true);
                        infoDialogHolder.setYesText(postpaid.getString(StringResourceIds.dialog_ok_button));
                        infoDialogHolder.setYesBackground();
                        infoDialogHolder.setYesTextColor();
                        infoDialogHolder.setYesClickListener(new ChoiceListener(0));
                        ((AlertDialog) infoDialogHolder.dialog).show();
                    } else {
                        // On a non-zero STCODE, STMSG is read as a plain error string, not as the
                        // bill object.
                        BasePage.showToastDialog(DrawableIds.error, postpaid, jSONObject.getString("STMSG"));
                    }
                    // Both the success and the error path clear the progress indicator before
                    // returning.
                    BasePage.dismissProgress();
                    return;
                } catch (Exception e) {
                    BasePage.dismissProgress();
                    e.printStackTrace();
                    BasePage.showToastDialog(DrawableIds.error, postpaid, postpaid.getResources().getString(StringResourceIds.error_occured));
                    return;
                }
            // A body that cannot be cut or parsed leaves jSONObject null, and the method then
            // returns without showing anything.
            default:
                JSONObject jSONObject;
                try {
                    jSONObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                } catch (JSONException | StringIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                    jSONObject = null;
                }
                if (jSONObject != null) {
                    JSONObject jSONObject3 = null;
                    try {
                        jSONObject3 = jSONObject.getJSONObject("MRRESP");
                        int i = jSONObject3.getInt("STCODE");
                        // The progress indicator is cleared once STCODE has been read, before
                        // either dialog is shown.
                        BasePage.dismissProgress();
                        TopupRequest topupRequest = ((TopupSubmitListener) this.target).request;
                        if (i == 0) {
                            // On success the STMSG text is shown in a dialog whose callback is an
                            // ActionClickListener2 of kind 12 wrapping this handler.
                            BasePage.showDialogWithCallback(topupRequest, jSONObject3.getString("STMSG"), DrawableIds.success, new ActionClickListener2(this, 12));
                            return;
                        }
                        BasePage.showToastDialog(DrawableIds.error, topupRequest, jSONObject3.getString("STMSG"));
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Reads the shared status once before the switch. The value "0" means the last parsed reply
     * succeeded; onResponse(Object) is one of the writers of this field.
     */
    @Override
    public final void run() {
        boolean equals = d.o_2.equals("0");
        switch (this.kind) {
            case 3:
                ReportActivity reportActivity = (ReportActivity) this.target;
                if (equals) {
                    // Kind 3 binds the transaction report list held in
                    // BackgroundFetch.trnReportList to the report screen's RecyclerView.
                    reportActivity.recyclerView = (RecyclerView) reportActivity.findViewById(ViewIds.TrnReport);
                    AdapterTrnReport adapterTrnReport = new AdapterTrnReport(reportActivity, BackgroundFetch.trnReportList, LayoutIds.trnreport_custom_row);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(reportActivity);
                    reportActivity.recyclerView.setLayoutManager(linearLayoutManager);
                    // Orientation 1 is LinearLayoutManager.VERTICAL.
                    linearLayoutManager.setOrientation(1);
                    LogHelper.applyDefaultAnimator(reportActivity.recyclerView);
                    reportActivity.recyclerView.setAdapter(adapterTrnReport);
                    return;
                }
                BasePage.showToastDialog(DrawableIds.error, reportActivity, reportActivity.getResources().getString(StringResourceIds.trnnotfound));
                return;
            // Kind 4 opens the top-up receive report with the extra topupreport=trlist. On failure
            // it shows the f_2 message that onResponse(Object) stores.
            case 4:
                TopupReportClickListener topupReportClickListener = (TopupReportClickListener) this.target;
                Context context = topupReportClickListener.activity;
                if (equals) {
                    Intent intent = new Intent(context, (Class<?>) TopupReceiveListReport.class);
                    intent.putExtra("topupreport", "trlist");
                    context.startActivity(intent);
                    return;
                }
                BasePage.showToastDialog(DrawableIds.error, context, d.f_2);
                return;
            // Any other kind expects a TransactionStatusClickListener. It clears the two input
            // fields, hides the keyboard, opens the report with the calling activity's name, and
            // finishes the status screen so it leaves the back stack.
            default:
                TransactionStatusClickListener transactionStatusClickListener = (TransactionStatusClickListener) this.target;
                TransactionStatus transactionStatus = transactionStatusClickListener.status;
                if (equals) {
                    transactionStatus.transactionNumberField.setText("");
                    transactionStatus.customerMobileField.setText("");
                    transactionStatus.hideKeyboard(transactionStatus);
                    Intent intent2 = new Intent(transactionStatus, (Class<?>) TransactionStatusReport.class);
                    intent2.putExtra("activity_name", transactionStatus.activityName);
                    transactionStatus.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    transactionStatus.startActivity(intent2);
                    transactionStatus.finish();
                    return;
                }
                BasePage.showToastDialog(DrawableIds.error, transactionStatus, transactionStatus.getResources().getString(StringResourceIds.trnnotfound));
                return;
        }
    }

    /**
     * Kind 10 holds a pool with no core threads and no practical thread limit. Because the
     * SynchronousQueue stores nothing, each task is handed straight to an idle thread or a new one
     * made by the given factory, and idle threads exit after 60 seconds.
     */
    public ResponseHandler2(java.util.concurrent.ThreadFactory aVar) {
        this.kind = 10;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), aVar);
    }

    /**
     * Kind 2 ignores the list and starts a group list fetch for Registration. Other kinds expect a
     * VoucherEntry target and a list of OutstandingBean.
     */
    @Override
    public final void run(ArrayList arrayList) {
        switch (this.kind) {
            case 2:
                TopupListHelper topupListHelper = ((Registration) this.target).listHelper;
                // getClass() throws NullPointerException here if listHelper is null.
                topupListHelper.getClass();
                // The static deviceIdKey is passed as the second argument to buildSoapEnvelope
                // below.
                TopupListHelper.deviceIdKey = "GetGroupList";
                topupListHelper.basePage = new BasePage();
                topupListHelper.pendingResult = new DatabaseHelper((Registration) topupListHelper.context);
                ArrayList arrayList2 = new ArrayList();
                topupListHelper.groups = arrayList2;
                arrayList2.clear();
                // The XML request is built in sb with REQTYPE GGL. The wrapped envelope is stored
                // in the static fromDateKey before fetchGroupList runs.
                StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>GGL</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(sb, "</MOBILENO><SMSPWD>");
                TopupListHelper.fromDateKey = BasePage.buildSoapEnvelope(sb.append(d.h.trim()).append("</SMSPWD></MRREQ>").toString(), TopupListHelper.deviceIdKey);
                try {
                    // Failures from the fetch are only printed.
                    topupListHelper.fetchGroupList();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                boolean equals = d.o_2.equals("0");
                VoucherEntry voucherEntry = (VoucherEntry) this.target;
                if (equals) {
                    voucherEntry.isSubmitting = true;
                    // Wallet 2 gets the "AEPS Bal" label, and any other wallet gets the balance
                    // string resource.
                    if (BaseActivity.selectedWallet == 2) {
                        voucherEntry.balanceTextView.setText("AEPS Bal");
                    } else {
                        voucherEntry.balanceTextView.setText(StringResourceIds.balance);
                    }
                    // Name, mobile and merchant code come from values already set on the
                    // VoucherEntry, not from the list.
                    voucherEntry.nameView.setText(voucherEntry.pendingValue);
                    voucherEntry.mobileView.setText(voucherEntry.pendingLabel);
                    // Balance and outstanding are read from element 0 only, so the list must hold
                    // at least one OutstandingBean.
                    voucherEntry.balanceView.setText(((OutstandingBean) arrayList.get(0)).balance);
                    voucherEntry.merchantCodeView.setText(voucherEntry.pendingMessage);
                    voucherEntry.outstandingView.setText(((OutstandingBean) arrayList.get(0)).outstanding);
                    // 0 is View.VISIBLE, which reveals the top-up section.
                    voucherEntry.topupLayout.setVisibility(0);
                    return;
                }
                BasePage.showToastDialog(DrawableIds.error, voucherEntry, d.f_2);
                return;
        }
    }

    /**
     * A null or empty body returns at once, before dismissProgress. Every other path reaches
     * dismissProgress at the end, including parse failures.
     */
    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject;
        String str = (String) obj;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            JSONObject jSONObject2 = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + jSONObject2);
            jSONObject = jSONObject2.getJSONObject("MRRESP");
            // STCODE is kept as a string in the shared static field so that the run callbacks can
            // test it later.
            d.o_2 = jSONObject.getString("STCODE");
            Object obj2 = jSONObject.get("STMSG");
            if (d.o_2.equals("0")) {
                ArrayList arrayList2 = new ArrayList();
                // STMSG can be an array or a single object, and each becomes TextItems from CIRNM.
                // Three array entries give three items, one object gives one item, and any other
                // value gives an empty list.
                if (obj2 instanceof JSONArray) {
                    JSONArray jSONArray = jSONObject.getJSONArray("STMSG");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        TextItem textItem = new TextItem();
                        textItem.text = jSONArray.getJSONObject(i).getString("CIRNM");
                        arrayList2.add(textItem);
                    }
                } else if (obj2 instanceof JSONObject) {
                    TextItem textItem2 = new TextItem();
                    textItem2.text = jSONObject.getJSONObject("STMSG").getString("CIRNM");
                    arrayList2.add(textItem2);
                }
                Prepaid prepaid = (Prepaid) this.target;
                prepaid.showCircleDialog(arrayList2);
            } else {
                // On failure STMSG is stored in f_2 for later error dialogs. It is also shown as a
                // long Toast (1 is LENGTH_LONG) with the prefix "571 ".
                d.f_2 = jSONObject.getString("STMSG");
                Toast.makeText((Prepaid) this.target, "571 " + d.f_2, 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BasePage.dismissProgress();
    }

    /**
     * Returns the parsed settings object, or null when the file is absent or any step fails.
     * Failures are logged and not thrown.
     */
    public final JSONObject loadCachedSettings() {
        com.airbnb.lottie.parser.l logger = io.fabric.sdk.android.c.c();
        FileInputStream fileInputStream = null;
        logger.b("Fabric", "Reading cached settings...", null);
        JSONObject jSONObject = null;
        try {
            io.fabric.sdk.android.g kit = (io.fabric.sdk.android.j) this.target;
            if (kit.getContext() == null) {
                // This exception is thrown inside the try, so the catch logs it and the method
                // returns null.
                throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
            }
            Context context = kit.getContext();
            kit.getPath();
            context.getPackageName();
            File filesDir = context.getFilesDir();
            // When there is no files directory, or one cannot be created, filesDir ends as null.
            // java.io.File then treats the name as a path relative to the working directory.
            if (filesDir == null) {
                io.fabric.sdk.android.c.c().b("Fabric", "Null File", null);
            } else if (!filesDir.exists() && !filesDir.mkdirs()) {
                io.fabric.sdk.android.c.c().f("Fabric", "Couldn't create file", null);
                filesDir = null;
            }
            File file = new File(filesDir, "com.crashlytics.settings.json");
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                jSONObject = new JSONObject(io.fabric.sdk.android.services.common.i.A(fileInputStream));
            } else {
                io.fabric.sdk.android.c.c().b("Fabric", "No cached settings found.", null);
            }
        } catch (Exception e) {
            io.fabric.sdk.android.c.c().c("Fabric", "Failed to fetch cached settings", e);
        } finally {
            // The stream is passed to i.c on every path, and it is still null if the file never
            // existed.
            io.fabric.sdk.android.services.common.i.c(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    /**
     * Stores the given settings together with an expires_at value in the same file name that
     * loadCachedSettings reads, so a later load returns that key too.
     */
    public final void cacheSettings(long expiresAt, JSONObject settings) {
        com.airbnb.lottie.parser.l logger = io.fabric.sdk.android.c.c();
        FileWriter fileWriter = null;
        logger.b("Fabric", "Writing settings to cache file...", null);
        try {
            // put changes the caller's object before it is written. A failure here is caught and
            // logged like any write failure.
            settings.put("expires_at", expiresAt);
            io.fabric.sdk.android.g kit = (io.fabric.sdk.android.j) this.target;
            if (kit.getContext() == null) {
                throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
            }
            Context context = kit.getContext();
            kit.getPath();
            context.getPackageName();
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                io.fabric.sdk.android.c.c().b("Fabric", "Null File", null);
            } else if (!filesDir.exists() && !filesDir.mkdirs()) {
                io.fabric.sdk.android.c.c().f("Fabric", "Couldn't create file", null);
                filesDir = null;
            }
            File file = new File(filesDir, "com.crashlytics.settings.json");
            // A new FileWriter replaces the whole file, so only the latest settings are kept.
            fileWriter = new FileWriter(file);
            fileWriter.write(settings.toString());
            fileWriter.flush();
        } catch (Exception e) {
            io.fabric.sdk.android.c.c().c("Fabric", "Failed to cache settings", e);
        } finally {
            io.fabric.sdk.android.services.common.i.c(fileWriter, "Failed to close settings writer.");
        }
    }

    /**
     * Completes a coroutine continuation from a Play Services Task. The exception is checked
     * before cancellation, so a failed task always resumes with a failure result.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        kotlinx.coroutines.CancellableContinuation hVar = (kotlinx.coroutines.CancellableContinuation) this.target;
        if (exception == null) {
            if (task.isCanceled()) {
                hVar.cancel(null);
                return;
            } else {
                hVar.resumeWith(task.getResult());
                return;
            }
        }
        hVar.resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    /**
     * Kind 0 logs the error and then shows the generic error for Postpaid. Every other kind shows
     * common_error on the top-up request screen.
     */
    @Override // com.androidnetworking.interfaces.StringRequestListener
    public final void onError(ANError aNError) {
        switch (this.kind) {
            case 0:
                // A non-zero code means a server response arrived, so its fields are logged. Code
                // 0 logs only the error detail, under the errorCode tag.
                if (aNError.getErrorCode() != 0) {
                    Postpaid postpaid = (Postpaid) this.target;
                    LogHelper.logErrorFields(aNError, new StringBuilder(), "-", "-", postpaid.errorCode);
                } else {
                    Log.d(((Postpaid) this.target).errorCode, aNError.getErrorDetail());
                }
                BasePage.dismissProgress();
                BasePage.showToastDialog(DrawableIds.error, (Postpaid) this.target, ((Postpaid) this.target).getResources().getString(StringResourceIds.error_occured));
                return;
            default:
                AppCompatActivity topupRequest = ((TopupSubmitListener) this.target).request;
                BasePage.showToastDialog(DrawableIds.error, topupRequest, topupRequest.getResources().getString(StringResourceIds.common_error));
                BasePage.dismissProgress();
                return;
        }
    }
}
