/*
 * Handles clicks on the OSerRptInput screen by action index: 0 finishes when a check passes, and 1
 * and 2 pass the screen and objects built with 28 and 29 to a helper call. Any other value
 * validates the form and requests the report. Validation uses the static date views and date
 * fields of OSerRptInput together with its status and operator spinners. The request result goes
 * to an AgentBankListCallback built with this listener and 28.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.AgentBankListCallback;

public final class ReportInputClickListener implements View.OnClickListener {
   public final int action;
   public final OSerRptInput screen;

   public ReportInputClickListener(OSerRptInput screen, int action) {
      this.action = action;
      this.screen = screen;
   }

   @Override
   public final void onClick(View v) {
      com.cashfree.pg.image_caching.d dateAction;
      switch(this.action) {
      case 0:
         if (okhttp3.internal.platform.l.l()) {
            this.screen.finish();
         }
         break;
      case 1:
         dateAction = new com.cashfree.pg.image_caching.d(28);
         kotlin.jvm.a.K(this.screen, dateAction);
         break;
      case 2:
         dateAction = new com.cashfree.pg.image_caching.d(29);
         kotlin.jvm.a.K(this.screen, dateAction);
         break;
      default:
         // Checks run in a fixed order: from date, to date, status, operator. The first failure
         // shows its message, focuses that view and stops.
         if (LogHelper.textViewLength(OSerRptInput.fromDateView) == 0) {
            String datalength = this.screen.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, this.screen, datalength);
            OSerRptInput.fromDateView.requestFocus();
         } else if (LogHelper.textViewLength(OSerRptInput.toDateView) == 0) {
            String datalength = this.screen.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, this.screen, datalength);
            OSerRptInput.toDateView.requestFocus();
         } else if (this.screen.statusSpinner.getSelectedItemPosition() < 0) {
            String datalength = this.screen.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showToastDialog(DrawableIds.error, this.screen, datalength);
            this.screen.statusSpinner.requestFocus();
         } else if (this.screen.operatorSpinner.getSelectedItemPosition() < 0) {
            String datalength = this.screen.getResources().getString(StringResourceIds.plsselectoperatoroption);
            BasePage.showToastDialog(DrawableIds.error, this.screen, datalength);
            this.screen.operatorSpinner.requestFocus();
         } else {
            // The screen fields are filled by position rather than by name. fromDate gets the
            // status code looked up by the spinner label and toDate the chosen operator's smsCode.
            // selectedStatus gets the from date and selectedOperator the to date.
            String operatorCode = (String)this.screen.statusIdMap.get(this.screen.statusSpinner.getSelectedItem().toString());
            this.screen.fromDate = operatorCode;
            operatorCode = ((OperatorBean)this.screen.operatorList4.get(this.screen.operatorSpinner.getSelectedItemPosition())).smsCode;
            this.screen.toDate = operatorCode;
            // Dates are joined as day/month/year without padding, so day 5 and month 3 give a
            // string starting "5/3/".
            this.screen.selectedStatus = OSerRptInput.day + "/" + OSerRptInput.month + "/" + OSerRptInput.year;
            this.screen.selectedOperator = OSerRptInput.selectedDay + "/" + OSerRptInput.selectedMonth + "/" + OSerRptInput.selectedYear;
            // Arguments go in month, year, day order for the from date and then the to date; the
            // request is sent only when this returns true.
            if (BasePage.isValidDateRange(this.screen, OSerRptInput.month, OSerRptInput.year, OSerRptInput.day, OSerRptInput.selectedMonth, OSerRptInput.selectedYear, OSerRptInput.selectedDay)) {
               try {
                  if (BasePage.isNetworkConnected(this.screen)) {
                     RequestTask task = new RequestTask(this.screen, new AgentBankListCallback(this, 28), this.screen.selectedStatus, this.screen.selectedOperator, this.screen.toDate, this.screen.fromDate);
                     task.dispatchRequest();
                  } else {
                     operatorCode = this.screen.getResources().getString(StringResourceIds.checkinternet);
                     BasePage.showToastDialog(DrawableIds.error, this.screen, operatorCode);
                  }
               } catch (Exception ex) {
                  ex.printStackTrace();
               }
            }
         }
      }

   }
}
