/*
 * Stores a picked date in NPSettlementReport and shows it as unpadded day/month/year text in the
 * date view.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class SettlementDateSetListener implements DatePickerDialog.OnDateSetListener{
    public final NPSettlementReport report;
    public final TextView dateView;
    public final int mod;

    public SettlementDateSetListener(NPSettlementReport lis, TextView text,int mode){
        this.report=lis;
        this.dateView=text;
        this.mod=mode;

    }
    @Override
    public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        NPSettlementReport report = this.report;
        TextView dateView = this.dateView;
        switch(mod){
            // Mode numbers run opposite to the click listener's: 0 writes the to-date fields, any
            // other value writes year, month and dayOfMonth.
            case 0:
                report.toDay = dayOfMonth;
                // One is added because the picker's month is 0-based, so 11 becomes 12.
                report.toMonth = monthOfYear + 1;
                report.toYear = year;
                dateView.setText(report.toDay + "/" + report.toMonth + "/" + report.toYear);
                break;
            default:
                report.dayOfMonth = dayOfMonth;
                report.month = monthOfYear + 1;
                report.year = year;
                dateView.setText(report.dayOfMonth + "/" + report.month + "/" + report.year);
        }
    }
}
