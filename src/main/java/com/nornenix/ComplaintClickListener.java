/*
 * Handles a button click for one of two complaint actions on a ReportAdapter form: registering a
 * complaint or checking a complaint's status, picked by which constructor built the listener. Each
 * action first checks that its required text fields are non-empty, and if one is empty it shows an
 * error dialog and moves focus to it. Otherwise it builds a tagged request string and passes it to
 * the form's MainActivity through callSoapService, along with a service name, the form's
 * serviceReport and a callback built around the form. The NPSerreport serves as the Context for
 * reading messages and showing dialogs.
 */
package com.nornenix;

import android.content.Context;
import android.view.View;

public final class ComplaintClickListener implements android.view.View.OnClickListener {
    /**
     * 1 means status check and is set by the two-argument constructor; 0 means register and is set
     * by the three-argument one. onClick treats any value other than 0 as status check.
     */
    public final int mode;
    public final ReportAdapter form;
    public final NPSerreport report;

    public ComplaintClickListener(ReportAdapter reportAdapter, NPSerreport nPSerreport) {
        this.mode = 1;
        this.form = reportAdapter;
        this.report = nPSerreport;
    }

    /**
     * The String argument is neither stored nor read; its only effect is choosing the register
     * mode.
     */
    public ComplaintClickListener(ReportAdapter reportAdapter, NPSerreport nPSerreport, String str) {
        this.mode = 0;
        this.form = reportAdapter;
        this.report = nPSerreport;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ReportAdapter reportAdapter = this.form;
                int length = String.valueOf(reportAdapter.searchEditText.getText()).length();
                MainActivity mainActivity = reportAdapter.mainActivity;
                Context context = this.report;
                // Fields are checked in order, reference first and then description, so each click
                // reports only the first empty one, and nothing is sent while either is empty.
                if (length == 0) {
                    String string = context.getString(StringIds.plsentertrnrefid);
                    int nperror = DrawableIds.nperror;
                    MainActivity.showAlertDialog(nperror, context, string);
                    reportAdapter.searchEditText.requestFocus();
                } else if (String.valueOf(reportAdapter.fromDateEditText.getText()).length() == 0) {
                    String string = context.getString(StringIds.plsenterdesc);
                    int nperror = DrawableIds.nperror;
                    MainActivity.showAlertDialog(nperror, context, string);
                    reportAdapter.fromDateEditText.requestFocus();
                } else {
                    // Reads the reason by the spinner's selected position, so reasonList must be
                    // in the same order as the spinner's items and a selection must exist, because
                    // position -1 would be out of range.
                    String reasonCode = ((ComplaintReason) reportAdapter.reasonList.get(reportAdapter.descriptionSpinner.getSelectedItemPosition())).code;
                    // For example, a reference typed as A<B becomes A&lt;B before it goes into the
                    // request.
                    String refNo = android.text.TextUtils.htmlEncode(reportAdapter.searchEditText.getText().toString());
                    String description = android.text.TextUtils.htmlEncode(reportAdapter.fromDateEditText.getText().toString());
                    // Values go into the XML-like request with markup characters escaped.
                    String request = androidx.browser.trusted.a.p(new StringBuilder("<REQTYPE>NPWAUBRC</REQTYPE><TNO>70285</TNO><REFNO>")
                            .append(refNo).append("</REFNO><DESC>").append(description).append("</DESC><SREAS>"), reasonCode, "</SREAS>");
                    com.google.firebase.platforminfo.c callback = new com.google.firebase.platforminfo.c(reportAdapter, 27);
                    mainActivity.callSoapService(request, "NPWA_UBRegComplaintBA", reportAdapter.serviceReport, callback);
                }
                return;
            }
            default: {
                ReportAdapter reportAdapter2 = this.form;
                int length = String.valueOf(reportAdapter2.complaintIdEditText.getText()).length();
                MainActivity mainActivity = reportAdapter2.mainActivity;
                // The complaint id is the only input checked in this mode; when it is empty the
                // dialog is shown and no request is made.
                if (length == 0) {
                    int plsentercomplid = StringIds.plsentercomplid;
                    Context context = this.report;
                    String string = context.getString(plsentercomplid);
                    int nperror = DrawableIds.nperror;
                    MainActivity.showAlertDialog(nperror, context, string);
                    reportAdapter2.complaintIdEditText.requestFocus();
                } else {
                    String request = androidx.browser.trusted.a.m("<REQTYPE>NPWAUBCS</REQTYPE><CMPID>",
                            reportAdapter2.complaintIdEditText.getText().toString(), "</CMPID>");
                    com.airbnb.lottie.network.e callback = new com.airbnb.lottie.network.e(reportAdapter2, 28);
                    mainActivity.callSoapService(request, "NPWA_UBComplaintStatusBA", reportAdapter2.serviceReport, callback);
                }
                return;
            }
        }
    }
}
