/*
 * Opens a DatePickerDialog for a report screen's from date (mode 0, its current fields) or to date
 * (any other mode, its today fields), seeded from those fields, and passes the same mode to
 * ReportFromDateSetListener so the pick is written back to them.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class ReportFromDateClickListener implements View.OnClickListener{
    public final NPPaytmUPIReport report;
    public final TextView dateView;
    public final int mode;

    public ReportFromDateClickListener(NPPaytmUPIReport lis,TextView tex,int type){
        this.mode=type;
        this.report=lis;
        this.dateView=tex;

    }
    @Override public void onClick(View v){
        NPPaytmUPIReport activity = this.report;
        TextView dateView = this.dateView;
        switch(mode){
            case 0:
                // The stored month is 1-based while the dialog takes a 0-based month, hence the
                // minus one.
                new DatePickerDialog(activity, new ReportFromDateSetListener(activity,dateView,0), activity.currentYear, activity.currentMonth - 1, activity.currentDay).show();
                break;
            default:
                DatePickerDialog dateToPicker = new DatePickerDialog(activity, new ReportFromDateSetListener(activity, dateView,1),
                        activity.todayYear, activity.todayMonth - 1, activity.todayDay);
                dateToPicker.show();
        }
    }

}
