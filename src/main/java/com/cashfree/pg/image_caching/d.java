package com.cashfree.pg.image_caching;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.commonutils.DateSetCallback;
import com.google.android.datatransport.runtime.time.Clock;
import com.norvalia.InterfaceLib.SimpleCallback;
import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback;
import com.pelrelor.merchant.AEPSSettlementReport;
import com.pelrelor.merchant.ComplaintStatus;
import com.pelrelor.merchant.CreditCardReort;
import com.pelrelor.merchant.MemberDiscLedgerReportInput;
import com.pelrelor.merchant.MemberLedger;
import com.pelrelor.merchant.MyLedger;
import com.pelrelor.merchant.OSerRptInput;

/**
 * App code that the obfuscator merged into a class of the Cashfree SDK's image-caching package (it
 * is not part of Cashfree): small callbacks that hold no object, the kind picks the body.
 * <ul>
 * <li>5 and 6: the clocks of the event uploader, 5 the time since boot, 6 the wall time.</li>
 * <li>10, 11, 12: a dialog button that only closes its dialog (the dialog closes itself).</li>
 * <li>14 to 18 and 22 to 29: a picked date, kept in a report screen's static date fields (the month
 * one-based) and shown in its date view as day/month/year.</li>
 * <li>19 and 20: the end of the operator list's download, with nothing more to do.</li>
 * <li>21: a screen result that is not used.</li>
 * </ul>
 */
public final class d implements Clock, DialogClickCallback, DateSetCallback, ActivityResultCallback<ActivityResult>,
        SimpleCallback {

    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        switch (kind) {
            case 5:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public void onConfirm() {
        // Kinds 10, 11 and 12: nothing beyond the closing of the dialog.
    }

    @Override
    public void run() {
        // Kinds 19 and 20: the operator list is stored by its task.
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kind 21: the result is not used.
    }

    /** The month arrives 0-based, as the date picker gives it. */
    @Override
    public void onDateSelected(int year, int month, int day) {
        int shownMonth = month + 1;
        switch (kind) {
            case 14:
                AEPSSettlementReport.currentYear = year;
                AEPSSettlementReport.currentMonth = shownMonth;
                AEPSSettlementReport.currentDay = day;
                show(AEPSSettlementReport.fromDateView, day, shownMonth, year);
                return;
            case 15:
                AEPSSettlementReport.selectedYear = year;
                AEPSSettlementReport.selectedMonth = shownMonth;
                AEPSSettlementReport.selectedDay = day;
                show(AEPSSettlementReport.toDateView, day, shownMonth, year);
                return;
            case 16:
                ComplaintStatus.currentYear = year;
                ComplaintStatus.currentMonth = shownMonth;
                ComplaintStatus.currentDay = day;
                show(ComplaintStatus.statusDateView, day, shownMonth, year);
                return;
            case 17:
                CreditCardReort.currentYear = year;
                CreditCardReort.currentMonth = shownMonth;
                CreditCardReort.currentDay = day;
                show(CreditCardReort.fromDateView, day, shownMonth, year);
                return;
            case 18:
                CreditCardReort.selectedYear = year;
                CreditCardReort.selectedMonth = shownMonth;
                CreditCardReort.selectedDay = day;
                show(CreditCardReort.toDateView, day, shownMonth, year);
                return;
            case 22:
                MemberDiscLedgerReportInput.currentYear = year;
                MemberDiscLedgerReportInput.currentMonth = shownMonth;
                MemberDiscLedgerReportInput.currentDay = day;
                show(MemberDiscLedgerReportInput.fromDateView, day, shownMonth, year);
                return;
            case 23:
                MemberDiscLedgerReportInput.year = year;
                MemberDiscLedgerReportInput.month = shownMonth;
                MemberDiscLedgerReportInput.day = day;
                show(MemberDiscLedgerReportInput.toDateView, day, shownMonth, year);
                return;
            case 24:
                MemberLedger.currentYear = year;
                MemberLedger.currentMonth = shownMonth;
                MemberLedger.currentDay = day;
                show(MemberLedger.fromDateView, day, shownMonth, year);
                return;
            case 25:
                MemberLedger.selectedYear = year;
                MemberLedger.selectedMonth = shownMonth;
                MemberLedger.selectedDay = day;
                show(MemberLedger.toDateView, day, shownMonth, year);
                return;
            case 26:
                MyLedger.currentYear = year;
                MyLedger.currentMonth = shownMonth;
                MyLedger.currentDay = day;
                show(MyLedger.fromDateView, day, shownMonth, year);
                return;
            case 27:
                MyLedger.fromYear = year;
                MyLedger.fromMonth = shownMonth;
                MyLedger.fromDay = day;
                show(MyLedger.toDateView, day, shownMonth, year);
                return;
            case 28:
                OSerRptInput.year = year;
                OSerRptInput.month = shownMonth;
                OSerRptInput.day = day;
                show(OSerRptInput.fromDateView, day, shownMonth, year);
                return;
            case 29:
                OSerRptInput.selectedYear = year;
                OSerRptInput.selectedMonth = shownMonth;
                OSerRptInput.selectedDay = day;
                show(OSerRptInput.toDateView, day, shownMonth, year);
                return;
            default:
                return;
        }
    }

    private static void show(TextView view, int day, int month, int year) {
        view.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
    }
}
