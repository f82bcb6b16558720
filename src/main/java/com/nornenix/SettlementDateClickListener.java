/*
 * Opens a DatePickerDialog seeded from NPSettlementReport's year, month and dayOfMonth fields in
 * mode 0, or from its to-date fields in any other mode.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class SettlementDateClickListener implements View.OnClickListener{
    public final NPSettlementReport report;
    public final TextView dateView;
    public final int mode;

    public SettlementDateClickListener(NPSettlementReport lis,TextView tex,int type){
        this.mode=type;
        this.report=lis;
        this.dateView=tex;

    }
    @Override public void onClick(View v){
        NPSettlementReport activity = this.report;
        TextView dateView = this.dateView;
        switch(mode){
            case 0:
                // Mode 0 here passes 1 to SettlementDateSetListener, whose non-zero branch writes
                // year, month and dayOfMonth, the same fields that seeded this picker; the other
                // branch passes 0 for the to-date fields.
                new DatePickerDialog(activity, new SettlementDateSetListener(activity,dateView,1), activity.year, activity.month - 1, activity.dayOfMonth).show();
                break;
            default:
                DatePickerDialog dateToPicker = new DatePickerDialog(activity, new SettlementDateSetListener(activity, dateView,0),
                        activity.toYear, activity.toMonth - 1, activity.toDay);
                dateToPicker.show();
        }
    }

}
