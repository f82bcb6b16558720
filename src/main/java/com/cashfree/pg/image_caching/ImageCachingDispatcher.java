/*
 * One class serves many unrelated callback roles, and the immutable type passed to the constructor
 * picks what each method does. It encodes requests as JSON (type 1) or URL-encoded form data
 * (other types), and handles date picks by storing them in static fields of a report screen and
 * updating its date view. It also acts as a factory that yields an executor or a scheduler config,
 * as a clock, and as a wrapper for Firebase components. Methods share no instance state besides
 * type, but the date handler writes static fields of other classes, so the last pick made for a
 * screen wins.
 */
package com.cashfree.pg.image_caching;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvalia.InterfaceLib.BaseMarker;
import com.norvalia.LogHelper;
import com.cashfree.pg.base.ApiModel;
import com.cashfree.pg.cf_analytics.ComponentFactoryWrapper;
import com.cashfree.pg.network.RequestEncoder;
import com.example.commonutils.DateSetCallback;
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.play.integrity.internal.s;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;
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

public final class ImageCachingDispatcher implements RequestEncoder,
        Factory, Clock, com.google.android.play.integrity.internal.bd,
        ActionCallback, DateSetCallback, BaseMarker, ActivityResultCallback
{

    public static ImageCachingDispatcher sInstance;

    // selects which of the behaviours below each method performs
    public final int type;

    public ImageCachingDispatcher(int type) {
        this.type = type;
    }

    @Override
    public Object a() {
        // Ignores type and builds a new object named "IntegrityService" on each call.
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
        // Type 1 advertises JSON and every other type advertises form encoding, matching the body
        // getBody produces for the same type; a new map is built on each call.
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
                // Type 1 sends the model's JSON form, encoded as UTF-8 bytes.
                return apiModel.toJSON().toString().getBytes("UTF-8");
            }
            default:
            {
                StringBuilder builder = new StringBuilder();
                // Each pair becomes key=value& with both sides URL-encoded, and pairs whose value
                // is null are left out. For example, name "a b" and amount "10" give
                // "name=a+b&amount=10&" before trimming, in the map's iteration order.
                for (Map.Entry<String, String> param : apiModel.toMap().entrySet()) {
                    if (param.getValue() != null) {
                        builder.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                                .append('=')
                                .append(URLEncoder.encode(param.getValue(), "UTF-8"))
                                .append('&');
                    }
                }
                // Removes the trailing '&'. With no non-null parameters the builder is empty and
                // the body is sent empty.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                // The string holds only ASCII at this point, since URL encoding escapes every
                // other character.
                return builder.toString().getBytes("UTF-8");
            }
        }
    }

    @Override
    public void onConfirm() {
        int currentType = type;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Each type is tied to one screen class and one of its two date views. The picked date is
        // stored in that class's static fields and shown as day/month/ followed by the year, which
        // LogHelper.setTextBuilder receives together with the view. Month is stored as month + 1,
        // so day 5 with month 0 is shown starting "5/1/".
        switch (type) {
            case 14:
            {
                // Types 14 and 15 fill the from and to dates of AEPSSettlementReport. These fields
                // are static, so the pick stays while the process lives, even across new instances
                // of that screen.
                AEPSSettlementReport.currentDay = day;
                AEPSSettlementReport.currentMonth = month + 1;
                AEPSSettlementReport.currentYear = year;
                TextView view = AEPSSettlementReport.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSSettlementReport.currentDay);
                builder.append("/");
                builder.append(AEPSSettlementReport.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AEPSSettlementReport.currentYear, " ", view, builder);
                return;
            }
            case 15:
            {
                AEPSSettlementReport.selectedDay = day;
                AEPSSettlementReport.selectedMonth = month + 1;
                AEPSSettlementReport.selectedYear = year;
                TextView view = AEPSSettlementReport.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSSettlementReport.selectedDay);
                builder.append("/");
                builder.append(AEPSSettlementReport.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AEPSSettlementReport.selectedYear, " ", view, builder);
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
                CreditCardReort.currentDay = day;
                CreditCardReort.currentMonth = month + 1;
                CreditCardReort.currentYear = year;
                TextView view = CreditCardReort.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(CreditCardReort.currentDay);
                builder.append("/");
                builder.append(CreditCardReort.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, CreditCardReort.currentYear, " ", view, builder);
                return;
            }
            case 18:
            {
                CreditCardReort.selectedDay = day;
                CreditCardReort.selectedMonth = month + 1;
                CreditCardReort.selectedYear = year;
                TextView view = CreditCardReort.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(CreditCardReort.selectedDay);
                builder.append("/");
                builder.append(CreditCardReort.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, CreditCardReort.selectedYear, " ", view, builder);
                return;
            }
            // Types 22 and 23 use MemberDiscLedgerReportInput, whose to-date lives in its plain
            // day, month and year fields.
            case 22:
            {
                MemberDiscLedgerReportInput.currentDay = day;
                MemberDiscLedgerReportInput.currentMonth = month + 1;
                MemberDiscLedgerReportInput.currentYear = year;
                TextView view = MemberDiscLedgerReportInput.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberDiscLedgerReportInput.currentDay);
                builder.append("/");
                builder.append(MemberDiscLedgerReportInput.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberDiscLedgerReportInput.currentYear, " ", view, builder);
                return;
            }
            case 23:
            {
                MemberDiscLedgerReportInput.day = day;
                MemberDiscLedgerReportInput.month = month + 1;
                MemberDiscLedgerReportInput.year = year;
                TextView view = MemberDiscLedgerReportInput.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberDiscLedgerReportInput.day);
                builder.append("/");
                builder.append(MemberDiscLedgerReportInput.month);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberDiscLedgerReportInput.year, " ", view, builder);
                return;
            }
            case 24:
            {
                MemberLedger.currentDay = day;
                MemberLedger.currentMonth = month + 1;
                MemberLedger.currentYear = year;
                TextView view = MemberLedger.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberLedger.currentDay);
                builder.append("/");
                builder.append(MemberLedger.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberLedger.currentYear, " ", view, builder);
                return;
            }
            case 25:
            {
                MemberLedger.selectedDay = day;
                MemberLedger.selectedMonth = month + 1;
                MemberLedger.selectedYear = year;
                TextView view = MemberLedger.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MemberLedger.selectedDay);
                builder.append("/");
                builder.append(MemberLedger.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MemberLedger.selectedYear, " ", view, builder);
                return;
            }
            case 26:
            {
                MyLedger.currentDay = day;
                MyLedger.currentMonth = month + 1;
                MyLedger.currentYear = year;
                TextView view = MyLedger.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MyLedger.currentDay);
                builder.append("/");
                builder.append(MyLedger.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MyLedger.currentYear, " ", view, builder);
                return;
            }
            case 27:
            {
                MyLedger.fromDay = day;
                MyLedger.fromMonth = month + 1;
                MyLedger.fromYear = year;
                TextView view = MyLedger.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MyLedger.fromDay);
                builder.append("/");
                builder.append(MyLedger.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, MyLedger.fromYear, " ", view, builder);
                return;
            }
            // Type 28 writes OSerRptInput's plain day, month and year and its fromDateView, while
            // the default branch fills the selected fields and toDateView.
            case 28:
            {
                OSerRptInput.day = day;
                OSerRptInput.month = month + 1;
                OSerRptInput.year = year;
                TextView view = OSerRptInput.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(OSerRptInput.day);
                builder.append("/");
                builder.append(OSerRptInput.month);
                builder.append("/");
                LogHelper.setTextBuilder(builder, OSerRptInput.year, " ", view, builder);
                return;
            }
            // Any type without its own case ends here, including 1, 3, 5 and 6.
            default:
            {
                OSerRptInput.selectedDay = day;
                OSerRptInput.selectedMonth = month + 1;
                OSerRptInput.selectedYear = year;
                TextView view = OSerRptInput.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(OSerRptInput.selectedDay);
                builder.append("/");
                builder.append(OSerRptInput.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, OSerRptInput.selectedYear, " ", view, builder);
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Type 3 returns the executor from ExecutionModule_ExecutorFactory. Any other type calls
        // SchedulerConfig.getDefault with a freshly made clock each time.
        switch (type) {
            case 3:
            {
                return ExecutionModule_ExecutorFactory.executor();
            }
            default:
            {
                // Type 5 makes getTime use elapsedRealtime; type 6, used here, falls back to
                // wall-clock milliseconds.
                ImageCachingDispatcher clock = new ImageCachingDispatcher(6);
                return SchedulerConfig.getDefault(clock);
            }
        }
    }

    @Override
    public long getTime() {
        // elapsedRealtime counts from boot and does not move when the wall clock is reset, so it
        // suits measuring intervals. currentTimeMillis can jump when the device time changes.
        switch (type) {
            case 5:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    /**
     * Returns one entry per registrar component, in the same order. A named component is replaced
     * by a copy whose factory is a ComponentFactoryWrapper built with 9, the name and the original
     * component, while an unnamed one passes through unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                ComponentFactoryWrapper factory = new ComponentFactoryWrapper(9, name, component);
                // The result of withFactory, not the original component, is what gets added to the
                // list.
                component = component.withFactory(factory);
            }
            components.add(component);
        }
        return components;
    }

}
