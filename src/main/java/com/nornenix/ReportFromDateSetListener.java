/*
 * Writes a picked date into the report's from-date fields (mode 0) or to-date fields (any other
 * mode) and shows it in the given date view.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class ReportFromDateSetListener implements DatePickerDialog.OnDateSetListener{
    public final NPPaytmUPIReport report;
    public final TextView dateView;
    public final int mod;

    public ReportFromDateSetListener(NPPaytmUPIReport lis, TextView text,int mode){
        this.report=lis;
        this.dateView=text;
        this.mod=mode;

    }
    @Override
    public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        NPPaytmUPIReport report = this.report;
        TextView dateView = this.dateView;
        switch(mod){
            case 0:
                report.currentDay = dayOfMonth;
                // The picker's month is 0-based, so one is added: monthOfYear 2 is stored as 3 and
                // the view reads day/3/year without zero padding.
                report.currentMonth = monthOfYear + 1;
                report.currentYear = year;
                dateView.setText(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear);
                break;
            default:
                report.todayDay = dayOfMonth;
                report.todayMonth = monthOfYear + 1;
                report.todayYear = year;
                dateView.setText(report.todayDay + "/" + report.todayMonth + "/" + report.todayYear);
        }
    }
}
