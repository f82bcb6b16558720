package com.cashfree.pg.image_caching;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.biometric.l;

import com.norvalia.InterfaceLib.BaseMarker;
import com.norvalia.LogHelper;
import com.cashfree.pg.base.ApiModel;
import com.cashfree.pg.cf_analytics.ComponentFactoryWrapper;
import com.cashfree.pg.network.RequestEncoder;
import com.example.commonutils.DateSetCallback;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.play.integrity.internal.s;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.nornenix.awesomedialoglibrary.interfaces.DialogClosure;
import com.pelrelor.merchant.AEPSSettlementReport;
import com.pelrelor.merchant.ComplaintStatus;
import com.pelrelor.merchant.CreditCardReort;
import com.pelrelor.merchant.MemberDiscLedgerReportInput;
import com.pelrelor.merchant.MemberLedger;
import com.pelrelor.merchant.MyLedger;
import com.pelrelor.merchant.OSerRptInput;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One class carries many unrelated callback roles; the int type picks the behaviour per instance,
 * so the same type value means different things in different methods.
 */
public final class ImageCachingDispatcher implements RequestEncoder,
        Factory, Clock, com.google.android.play.integrity.internal.bd,
        DialogClosure, DateSetCallback, BaseMarker, ActivityResultCallback
{

    public static ImageCachingDispatcher sInstance;

    // selects which of the behaviours below each method performs
    public final int type;

    public ImageCachingDispatcher(int type) {
        this.type = type;
    }

    @Override
    public Object a() {
        return new s("IntegrityService");
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    private void clearPending() {
    }

    private void flushQueue() {
    }

    @Override
    public HashMap getHeaders() {
        // Type 1 sends JSON; every other type sends form-encoded data.
        switch (type) {
            case 1:
            {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                return headers;
            }
            default:
            {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Accept", "application/x-www-form-urlencoded");
                return headers;
            }
        }
    }

    @Override
    public byte[] getBody(ApiModel apiModel) throws UnsupportedEncodingException {
        switch (type) {
            case 1:
            {
                // Type 1 body is the model's JSON text in UTF-8.
                return apiModel.toJSON().toString().getBytes("UTF-8");
            }
            default:
            {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, String> param : apiModel.toMap().entrySet()) {
                    // Null values are skipped entirely rather than sent as empty parameters.
                    if (param.getValue() != null) {
                        // Keys and values are URL-encoded and joined as key=value&, e.g. a=1 and
                        // b=x y give "a=1&b=x+y&" before trimming.
                        builder.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                                .append('=')
                                .append(URLEncoder.encode(param.getValue(), "UTF-8"))
                                .append('&');
                    }
                }
                // Removes the trailing '&'. With no non-null parameters the builder is empty and
                // this throws StringIndexOutOfBoundsException.
                builder.deleteCharAt(builder.length() - 1);
                return builder.toString().getBytes("UTF-8");
            }
        }
    }

    @Override
    public void exec() {
        int currentType = type;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Each type stores the picked date into one screen's static fields and shows it as
        // day/month/year; any type not listed falls through to the OSerRptInput "to" date.
        switch (type) {
            case 14:
            {
                AEPSSettlementReport.fromDay = day;
                // The picker month is zero-based, so 1 is added; picking January stores 1.
                AEPSSettlementReport.fromMonth = month + 1;
                AEPSSettlementReport.fromYear = year;
                TextView view = AEPSSettlementReport.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSSettlementReport.fromDay);
                builder.append("/");
                builder.append(AEPSSettlementReport.fromMonth);
                builder.append("/");
                // Completes the text with the year and writes it into the screen's date view.
                LogHelper.setTextBuilder(builder, AEPSSettlementReport.fromYear, " ", view, builder);
                return;
            }
            case 15:
            {
                AEPSSettlementReport.toDay = day;
                AEPSSettlementReport.toMonth = month + 1;
                AEPSSettlementReport.toYear = year;
                TextView view = AEPSSettlementReport.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSSettlementReport.toDay);
                builder.append("/");
                builder.append(AEPSSettlementReport.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AEPSSettlementReport.toYear, " ", view, builder);
                return;
            }
            case 16:
            {
                ComplaintStatus.currentDay = day;
                ComplaintStatus.currentMonth = month + 1;
                ComplaintStatus.currentYear = year;
                TextView view = ComplaintStatus.statusDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(ComplaintStatus.currentDay);
                builder.append("/");
                builder.append(ComplaintStatus.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, ComplaintStatus.currentYear, " ", view, builder);
                return;
            }
            case 17:
            {
                CreditCardReort.fromDay = day;
                CreditCardReort.fromMonth = month + 1;
                CreditCardReort.fromYear = year;
                TextView view = CreditCardReort.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(CreditCardReort.fromDay);
                builder.append("/");
                builder.append(CreditCardReort.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, CreditCardReort.fromYear, " ", view, builder);
                return;
            }
            case 18:
            {
                CreditCardReort.toDay = day;
                CreditCardReort.toMonth = month + 1;
                CreditCardReort.toYear = year;
                TextView view = CreditCardReort.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(CreditCardReort.toDay);
                builder.append("/");
                builder.append(CreditCardReort.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, CreditCardReort.toYear, " ", view, builder);
                return;
            }
            case 22:
            {
                MemberDiscLedgerReportInput.fromDay = day;
                MemberDiscLedgerReportInput.fromMonth = month + 1;
                MemberDiscLedgerReportInput.fromYear = year;
                TextView view = MemberDiscLedgerReportInput.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberDiscLedgerReportInput.fromDay);
                builder.append("/");
                builder.append(MemberDiscLedgerReportInput.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberDiscLedgerReportInput.fromYear, " ", view, builder);
                return;
            }
            case 23:
            {
                MemberDiscLedgerReportInput.toDay = day;
                MemberDiscLedgerReportInput.toMonth = month + 1;
                MemberDiscLedgerReportInput.toYear = year;
                TextView view = MemberDiscLedgerReportInput.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberDiscLedgerReportInput.toDay);
                builder.append("/");
                builder.append(MemberDiscLedgerReportInput.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberDiscLedgerReportInput.toYear, " ", view, builder);
                return;
            }
            case 24:
            {
                MemberLedger.fromDay = day;
                MemberLedger.fromMonth = month + 1;
                MemberLedger.fromYear = year;
                TextView view = MemberLedger.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberLedger.fromDay);
                builder.append("/");
                builder.append(MemberLedger.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberLedger.fromYear, " ", view, builder);
                return;
            }
            case 25:
            {
                MemberLedger.toDay = day;
                MemberLedger.toMonth = month + 1;
                MemberLedger.toYear = year;
                TextView view = MemberLedger.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberLedger.toDay);
                builder.append("/");
                builder.append(MemberLedger.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberLedger.toYear, " ", view, builder);
                return;
            }
            case 26:
            {
                MyLedger.fromDay = day;
                MyLedger.fromMonth = month + 1;
                MyLedger.fromYear = year;
                TextView view = MyLedger.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MyLedger.fromDay);
                builder.append("/");
                builder.append(MyLedger.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MyLedger.fromYear, " ", view, builder);
                return;
            }
            case 27:
            {
                MyLedger.toDay = day;
                MyLedger.toMonth = month + 1;
                MyLedger.toYear = year;
                TextView view = MyLedger.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MyLedger.toDay);
                builder.append("/");
                builder.append(MyLedger.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MyLedger.toYear, " ", view, builder);
                return;
            }
            case 28:
            {
                OSerRptInput.fromDay = day;
                OSerRptInput.fromMonth = month + 1;
                OSerRptInput.fromYear = year;
                TextView view = OSerRptInput.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(OSerRptInput.fromDay);
                builder.append("/");
                builder.append(OSerRptInput.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, OSerRptInput.fromYear, " ", view, builder);
                return;
            }
            default:
            {
                OSerRptInput.toDay = day;
                OSerRptInput.toMonth = month + 1;
                OSerRptInput.toYear = year;
                TextView view = OSerRptInput.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(OSerRptInput.toDay);
                builder.append("/");
                builder.append(OSerRptInput.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, OSerRptInput.toYear, " ", view, builder);
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Type 3 supplies a single-thread executor wrapper; every other type builds a scheduling
        // config map.
        switch (type) {
            case 3:
            {
                return new l(Executors.newSingleThreadExecutor(), 5);
            }
            default:
            {
                // Type 5 makes getTime use elapsedRealtime; type 6, used here, falls back to
                // wall-clock milliseconds.
                ImageCachingDispatcher clock = new ImageCachingDispatcher(6);
                // Very low priority is only allowed to run while the device is idle.
                return SchedulerConfig.getDefault(clock);
            }
        }
    }

    @Override
    public long getTime() {
        switch (type) {
            case 5:
                // Monotonic time since boot, unaffected by wall-clock changes; other types return
                // epoch milliseconds.
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    /**
     * Rebuilds each named component with the same interfaces, dependencies, instantiation, type
     * and events but a wrapped factory that carries its name; unnamed components pass through
     * unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                ComponentFactoryWrapper factory = new ComponentFactoryWrapper(9, name, component);
                component = component.withFactory(factory);
            }
            components.add(component);
        }
        return components;
    }

}
