// Stand-in for MaterialDateRangePicker's date range listener (com.borax12.materialdaterangepicker.date),
// which no registry here serves: told the chosen range, months counted from 0.
package com.borax12.materialdaterangepicker.date;

public interface e {
    void a(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay);
}
