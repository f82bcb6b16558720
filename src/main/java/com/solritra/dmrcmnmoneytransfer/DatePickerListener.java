/*
 * Shared date-set callback for several report and refund screens. The pickerId chosen at
 * construction selects one screen class. onDateSet stores the picked day, one-based month and year
 * in that class's static fields and shows the date in its from or to TextView. Cases 1 and 2 set
 * the text directly as day/month/year. The other cases build "day/month/" and hand it to
 * LogHelper.setTextBuilder with the year, a space and the target view. Any id outside 0 to 16
 * falls to the default, the TopupReceiveList to-date.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.norvalia.LogHelper;
import com.pelrelor.merchant.AEPSRptInput;
import com.pelrelor.merchant.AepsReport;
import com.pelrelor.merchant.Fino_MatmReport;
import com.pelrelor.merchant.InsuranceReport;
import com.pelrelor.merchant.PGSettlementReport;
import com.pelrelor.merchant.ScanQRPayReportInput;
import com.pelrelor.merchant.TopupReceiveList;

/**
 * The dialog calls onDateSet once the user confirms a date, passing year, month and day as ints.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Selects the switch case: each value from 0 to 16 names one field set and view, and any other
     * value, negative included, uses the default.
     */
    public final int pickerId;

    public DatePickerListener(int pickerId) {
        this.pickerId = pickerId;
    }

    // The picker's month is zero-based; the stored month is one-based.
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Values go into static fields, so they outlive this listener and are shared by every
        // instance of the target class; the last date picked overwrites the previous one.
        switch (pickerId) {
            // Refund from-date: fills fromDay, fromMonth and fromYear and shows the result in
            // fromDateText.
            case 0: {
                DMRCMNBMTRefund.fromDay = dayOfMonth;
                DMRCMNBMTRefund.fromMonth = monthOfYear + 1;
                DMRCMNBMTRefund.fromYear = year;
                // Built without zero padding: day 5 with monthOfYear 2 gives "5/3/" before the
                // year is passed on.
                StringBuilder builder = new StringBuilder();
                builder.append(DMRCMNBMTRefund.fromDay);
                builder.append("/");
                builder.append(DMRCMNBMTRefund.fromMonth);
                builder.append("/");
                // The same builder is passed twice, as the text so far and as the last argument,
                // together with the year, a space and the view to update.
                LogHelper.setTextBuilder(builder, DMRCMNBMTRefund.fromYear, " ", DMRCMNBMTRefund.fromDateText, builder);
                break;
            }
            // DMRCMNMTReport from-date; the text is exactly day/month/year, with no space argument
            // as in the setTextBuilder cases.
            case 1:
                DMRCMNMTReport.fromDay = dayOfMonth;
                DMRCMNMTReport.fromMonth = monthOfYear + 1;
                DMRCMNMTReport.fromYear = year;
                DMRCMNMTReport.fromDateText.setText(new StringBuilder()
                        .append(DMRCMNMTReport.fromDay).append("/")
                        .append(DMRCMNMTReport.fromMonth).append("/")
                        .append(DMRCMNMTReport.fromYear));
                break;
            // DMRCMNMTReport to-date, written the same way as case 1.
            case 2:
                DMRCMNMTReport.toDay = dayOfMonth;
                DMRCMNMTReport.toMonth = monthOfYear + 1;
                DMRCMNMTReport.toYear = year;
                DMRCMNMTReport.toDateText.setText(new StringBuilder()
                        .append(DMRCMNMTReport.toDay).append("/")
                        .append(DMRCMNMTReport.toMonth).append("/")
                        .append(DMRCMNMTReport.toYear));
                break;
            // Refund to-date, mirroring case 0 with the to fields and toDateText.
            case 3: {
                DMRCMNBMTRefund.toDay = dayOfMonth;
                DMRCMNBMTRefund.toMonth = monthOfYear + 1;
                DMRCMNBMTRefund.toYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(DMRCMNBMTRefund.toDay);
                builder.append("/");
                builder.append(DMRCMNBMTRefund.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, DMRCMNBMTRefund.toYear, " ", DMRCMNBMTRefund.toDateText, builder);
                break;
            }
            // AEPSRptInput first date: the current fields, shown in fromDateView.
            case 4: {
                AEPSRptInput.currentDay = dayOfMonth;
                AEPSRptInput.currentMonth = monthOfYear + 1;
                AEPSRptInput.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSRptInput.currentDay);
                builder.append("/");
                builder.append(AEPSRptInput.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AEPSRptInput.currentYear, " ", AEPSRptInput.fromDateView, builder);
                break;
            }
            // AEPSRptInput second date: the selected fields, shown in toDateView.
            case 5: {
                AEPSRptInput.selectedDay = dayOfMonth;
                AEPSRptInput.selectedMonth = monthOfYear + 1;
                AEPSRptInput.selectedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSRptInput.selectedDay);
                builder.append("/");
                builder.append(AEPSRptInput.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AEPSRptInput.selectedYear, " ", AEPSRptInput.toDateView, builder);
                break;
            }
            // AepsReport first date: the current fields, shown in fromDateText.
            case 6: {
                AepsReport.currentDay = dayOfMonth;
                AepsReport.currentMonth = monthOfYear + 1;
                AepsReport.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(AepsReport.currentDay);
                builder.append("/");
                builder.append(AepsReport.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AepsReport.currentYear, " ", AepsReport.fromDateText, builder);
                break;
            }
            // AepsReport second date: the selected fields, shown in toDateText.
            case 7: {
                AepsReport.selectedDay = dayOfMonth;
                AepsReport.selectedMonth = monthOfYear + 1;
                AepsReport.selectedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(AepsReport.selectedDay);
                builder.append("/");
                builder.append(AepsReport.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, AepsReport.selectedYear, " ", AepsReport.toDateText, builder);
                break;
            }
            // Fino_MatmReport first date: the current fields, shown in fromDateView.
            case 8: {
                Fino_MatmReport.currentDay = dayOfMonth;
                Fino_MatmReport.currentMonth = monthOfYear + 1;
                Fino_MatmReport.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(Fino_MatmReport.currentDay);
                builder.append("/");
                builder.append(Fino_MatmReport.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, Fino_MatmReport.currentYear, " ", Fino_MatmReport.fromDateView, builder);
                break;
            }
            // Fino_MatmReport second date: the selected fields, shown in toDateView.
            case 9: {
                Fino_MatmReport.selectedDay = dayOfMonth;
                Fino_MatmReport.selectedMonth = monthOfYear + 1;
                Fino_MatmReport.selectedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(Fino_MatmReport.selectedDay);
                builder.append("/");
                builder.append(Fino_MatmReport.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, Fino_MatmReport.selectedYear, " ", Fino_MatmReport.toDateView, builder);
                break;
            }
            // InsuranceReport first date: the current fields, shown in fromDateView.
            case 10: {
                InsuranceReport.currentDay = dayOfMonth;
                InsuranceReport.currentMonth = monthOfYear + 1;
                InsuranceReport.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(InsuranceReport.currentDay);
                builder.append("/");
                builder.append(InsuranceReport.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, InsuranceReport.currentYear, " ", InsuranceReport.fromDateView, builder);
                break;
            }
            // InsuranceReport second date: written to the fromDay, fromMonth and fromYear fields
            // and displayed in toDateView.
            case 11: {
                InsuranceReport.fromDay = dayOfMonth;
                InsuranceReport.fromMonth = monthOfYear + 1;
                InsuranceReport.fromYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(InsuranceReport.fromDay);
                builder.append("/");
                builder.append(InsuranceReport.fromMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, InsuranceReport.fromYear, " ", InsuranceReport.toDateView, builder);
                break;
            }
            // PGSettlementReport first date: the current fields, shown in fromDateView.
            case 12: {
                PGSettlementReport.currentDay = dayOfMonth;
                PGSettlementReport.currentMonth = monthOfYear + 1;
                PGSettlementReport.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(PGSettlementReport.currentDay);
                builder.append("/");
                builder.append(PGSettlementReport.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, PGSettlementReport.currentYear, " ", PGSettlementReport.fromDateView, builder);
                break;
            }
            // PGSettlementReport second date: the selected fields, shown in toDateView.
            case 13: {
                PGSettlementReport.selectedDay = dayOfMonth;
                PGSettlementReport.selectedMonth = monthOfYear + 1;
                PGSettlementReport.selectedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(PGSettlementReport.selectedDay);
                builder.append("/");
                builder.append(PGSettlementReport.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, PGSettlementReport.selectedYear, " ", PGSettlementReport.toDateView, builder);
                break;
            }
            // Unlike the screens above, ScanQRPayReportInput keeps its first date in the selected
            // fields; it is shown in fromDateView.
            case 14: {
                ScanQRPayReportInput.selectedDay = dayOfMonth;
                ScanQRPayReportInput.selectedMonth = monthOfYear + 1;
                ScanQRPayReportInput.selectedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(ScanQRPayReportInput.selectedDay);
                builder.append("/");
                builder.append(ScanQRPayReportInput.selectedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, ScanQRPayReportInput.selectedYear, " ", ScanQRPayReportInput.fromDateView, builder);
                break;
            }
            // ScanQRPayReportInput second date: the to fields, shown in toDateView.
            case 15: {
                ScanQRPayReportInput.toDay = dayOfMonth;
                ScanQRPayReportInput.toMonth = monthOfYear + 1;
                ScanQRPayReportInput.toYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(ScanQRPayReportInput.toDay);
                builder.append("/");
                builder.append(ScanQRPayReportInput.toMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, ScanQRPayReportInput.toYear, " ", ScanQRPayReportInput.toDateView, builder);
                break;
            }
            // TopupReceiveList first date: the current fields, shown in fromDateView; only id 16
            // reaches this case.
            case 16: {
                TopupReceiveList.currentDay = dayOfMonth;
                TopupReceiveList.currentMonth = monthOfYear + 1;
                TopupReceiveList.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(TopupReceiveList.currentDay);
                builder.append("/");
                builder.append(TopupReceiveList.currentMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, TopupReceiveList.currentYear, " ", TopupReceiveList.fromDateView, builder);
                break;
            }
            // Catches 17 and every other unmatched id by writing TopupReceiveList's saved fields
            // and toDateView, so any id not listed above updates this screen rather than failing.
            default: {
                TopupReceiveList.savedDay = dayOfMonth;
                TopupReceiveList.savedMonth = monthOfYear + 1;
                TopupReceiveList.savedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(TopupReceiveList.savedDay);
                builder.append("/");
                builder.append(TopupReceiveList.savedMonth);
                builder.append("/");
                LogHelper.setTextBuilder(builder, TopupReceiveList.savedYear, " ", TopupReceiveList.toDateView, builder);
                break;
            }
        }
    }
}
