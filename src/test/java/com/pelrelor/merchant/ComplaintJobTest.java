package com.pelrelor.merchant;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.pelrelor.merchant.ReportJobTest.follow;
import static com.pelrelor.merchant.ReportJobTest.pickDate;
import static com.pelrelor.merchant.ReportJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The transaction report and status from the Report tab, the discount matrix, and the complaints from the Support
 * tab and from a transaction report row, against the backend stand-in's transactions seeded a few days back.
 */
public class ComplaintJobTest extends JobTest {
    private static final LocalDate TODAY = LocalDate.now();

    /** Opens row n of the Report (1) or Support (2) tab. */
    private static void openTab(HomePage home, int tab, int row) {
        HomeJobTest.tab(home, tab);
        HomeJobTest.clickRow(home.findViewById(tab == 1 ? ViewIds.report_recycler_view : ViewIds.home_recycler_view_status), row);
    }

    private static String waitForToast(String part) {
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.contains(part); sleep()) {
            shown = String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }

    /** The id of the member's seeded transaction to this number. */
    private String transactionTo(String number) throws Exception {
        JSONArray all = server.store.list("transactions");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("number").equals(number)) {
                return all.getJSONObject(i).getString("id");
            }
        }
        throw new AssertionError(number);
    }

    @Test
    public void transactionReportListsTheDaysTransactionsAndARowTakesAComplaint() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        openTab(home, 1, 1);
        TransactionReportInput input = follow(home, TransactionReportInput.class);
        pickDate(TransactionReportInput.startDateView, TODAY.minusDays(3));
        input.btnSubmitReport.performClick();
        TransactionReport report = follow(input, TransactionReport.class);
        RecyclerView list = report.findViewById(ViewIds.listTrnReport);
        String shown = rows(list);
        assertTrue(shown, shown.contains("9833300001") && shown.contains("Airtel") && shown.contains("199.00")
                && shown.contains("9822200001") && shown.contains("Jio"));
        assertTrue("six days back is outside: " + shown, !shown.contains("9811100003"));
        assertTrue(server.requestTypes.contains("TRNREP"));

        // one operator, successful ones only
        for (int i = 0; i < input.operatorList6.size(); i++) {
            if ("Airtel".equals(input.operatorList6.get(i).serviceName)) {
                input.operatorSpinner.setSelection(i);
            }
        }
        input.statusSpinner.setSelection(1);
        input.btnSubmitReport.performClick();
        report = follow(input, TransactionReport.class);
        list = report.findViewById(ViewIds.listTrnReport);
        shown = rows(list);
        assertTrue(shown, shown.contains("9833300001") && !shown.contains("9833300002") && !shown.contains("9822200001"));

        // the complaint on that row
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.norvalia.ResourceIds.cmplnt_image).performClick();
        com.norvalia.ComplaintDialog complaint = (com.norvalia.ComplaintDialog) latestDialog();
        assertEquals(transactionTo("9833300001"), complaint.transactionNumberView.getText().toString());
        complaint.remarkSpinner.setSelection(2);
        idle(1);
        complaint.submitButton.performClick();
        assertTrue(waitForToast("Complaint").contains("Complaint registered"));
        assertTrue(!complaint.isShowing());
        JSONObject kept = server.store.list("complaints").getJSONObject(0);
        assertEquals("Wrong Operator Recharge Trn No.: " + transactionTo("9833300001"), kept.getString("description"));
        assertEquals("Pending", kept.getString("status"));

        // dates that hold none, then a from-date after the to-date
        input.operatorSpinner.setSelection(0);
        input.statusSpinner.setSelection(0);
        pickDate(TransactionReportInput.startDateView, TODAY.minusYears(3));
        pickDate(TransactionReportInput.endDateView, TODAY.minusYears(3).plusDays(10));
        input.btnSubmitReport.performClick();
        assertTrue(waitForDialogText("Not Found").contains("Transaction Not Found"));
        latestDialog().dismiss();
        int before = server.requestTypes.size();
        pickDate(TransactionReportInput.startDateView, TODAY.minusDays(1));
        pickDate(TransactionReportInput.endDateView, TODAY.minusDays(2));
        input.btnSubmitReport.performClick();
        assertTrue(waitForDialogText("proper date").contains("Please enter proper date"));
        assertEquals("nothing sent", before, server.requestTypes.size());
        latestDialog().dismiss();

        // the complaint status lists it among those not yet answered
        openTab(home, 2, 0);
        ComplaintStatus status = follow(home, ComplaintStatus.class);
        status.notRemarkCheckBox.setChecked(true);
        status.searchButton.performClick();
        shown = rows(follow(status, ComplaintStatusReport.class).complaintListView);
        assertTrue(shown, shown.contains("Trn No.: " + transactionTo("9833300001")) && shown.contains("Recharge")
                && shown.contains("Pending"));
    }

    /** Waits until the list shows the text. */
    private static String waitForRows(View list, String part) {
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.contains(part); sleep()) {
            shown = rows(list);
        }
        return shown;
    }

    @Test
    public void transactionStatusFindsATransactionByItsIdOrTheCustomersNumber() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        openTab(home, 1, 0);
        TransactionStatus status = follow(home, TransactionStatus.class);
        status.findViewById(ViewIds.btn_trnstatus).performClick();
        assertTrue(waitForDialogText("Please enter").contains("Please enter Transaction No or Customer Mobile No"));
        latestDialog().dismiss();

        status.transactionNumberField.setText(transactionTo("9833300002"));
        status.findViewById(ViewIds.btn_trnstatus).performClick();
        TransactionStatusReport report = follow(status, TransactionStatusReport.class);
        String shown = rows(report.listView);
        assertTrue(shown, shown.contains(transactionTo("9833300002")) && shown.contains("Jio") && shown.contains("239.00")
                && shown.contains("Success") && !shown.contains("9833300001"));
        assertTrue(server.requestTypes.contains("TRNST"));

        report.onBackPressed();
        status = follow(report, TransactionStatus.class);
        status.customerMobileField.setText("9822200003");
        status.findViewById(ViewIds.btn_trnstatus).performClick();
        shown = rows(follow(status, TransactionStatusReport.class).listView);
        assertTrue(shown, shown.contains("Cash Withdrawal") && shown.contains("500.00") && shown.contains("Failed")
                && !shown.contains("9822200001"));

        status.customerMobileField.setText("9000099999");
        status.findViewById(ViewIds.btn_trnstatus).performClick();
        assertTrue(waitForDialogText("Not Found").contains("Transaction Not Found"));
        assertEquals("no report opened", null, waitForStart(status, 500));
    }

    @Test
    public void discountMatrixListsTheDiscountsOfTheMembersPatternOrThePickedOne() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        openTab(home, 1, 3);
        DiscountMatrix matrix = follow(home, DiscountMatrix.class);
        String shown = waitForRows(matrix.reportList, "Airtel");
        assertTrue(shown, shown.contains("Airtel | 3.50 %") && shown.contains("Tata Play | 2.75 %")
                && shown.contains("Money Transfer | -10.00 Rs") && !shown.contains("4.25"));

        // the distributor picks a pattern of those GPL lists
        home = logIn(startToLogin(), "DT2001", "dist@123");
        openTab(home, 1, 3);
        matrix = follow(home, DiscountMatrix.class);
        waitForRows(matrix.patternSpinner, "Retailer Standard");
        assertTrue(waitForRows(matrix.reportList, "Airtel").contains("Airtel | 3.50 %"));
        matrix.patternSpinner.setSelection(1);
        shown = waitForRows(matrix.reportList, "4.25");
        assertTrue(shown, shown.contains("Airtel | 4.25 %") && shown.contains("Jio | 4.00 %") && !shown.contains("Tata Play"));
    }

    @Test
    public void complaintRegisteredFromTheSupportTabIsFoundByItsIdOrDay() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        openTab(home, 2, 1);
        ComplaintRegister register = follow(home, ComplaintRegister.class);
        ((com.norvalia.customView.SmartInputField) register.findViewById(ViewIds.ePin)).setText("1234");
        register.findViewById(ViewIds.button1).performClick();
        assertTrue(waitForDialogText("complaint type").contains("Please select complaint type"));
        latestDialog().dismiss();
        ((android.widget.Spinner) register.findViewById(ViewIds.compspinner)).setSelection(2);
        register.findViewById(ViewIds.button1).performClick();
        assertTrue(waitForDialogText("complaint details").contains("Please enter complaint details"));
        latestDialog().dismiss();
        ((com.norvalia.customView.SmartInputField) register.findViewById(ViewIds.compdtls)).setText("Electricity bill paid twice");
        register.findViewById(ViewIds.button1).performClick();
        String shown = waitForDialogText("Complaint ID");
        assertTrue(shown, shown.contains("Complaint registered successfully, Complaint ID: 9001"));
        JSONObject kept = server.store.list("complaints").getJSONObject(0);
        assertEquals("Bill Payment", kept.getString("type"));
        assertEquals("Electricity bill paid twice", kept.getString("description"));
        latestDialog().dismiss();

        openTab(home, 2, 0);
        ComplaintStatus status = follow(home, ComplaintStatus.class);
        status.searchButton.performClick();
        assertTrue(waitForDialogText("Please fill").contains("Please fill any one from Complaint ID  OR Complaint Date"));
        latestDialog().dismiss();
        status.complaintIdField.setText("9001");
        status.searchButton.performClick();
        shown = rows(follow(status, ComplaintStatusReport.class).complaintListView);
        assertTrue(shown, shown.contains("9001") && shown.contains("Bill Payment") && shown.contains("Electricity bill paid twice")
                && shown.contains("Pending") && shown.contains("N/A"));

        // by the day it was made; a day without complaints gets the server's message
        status.complaintIdField.setText("");
        pickDate(ComplaintStatus.statusDateView, TODAY);
        status.searchButton.performClick();
        assertTrue(rows(follow(status, ComplaintStatusReport.class).complaintListView).contains("Electricity bill paid twice"));
        pickDate(ComplaintStatus.statusDateView, TODAY.minusDays(2));
        status.searchButton.performClick();
        assertTrue(waitForDialogText("No Complaint").contains("No Complaint Found"));
        latestDialog().dismiss();
        status.complaintIdField.setText("9001");
        status.searchButton.performClick();
        assertTrue(waitForDialogText("only one").contains("Please fill only one from Complaint ID  OR Complaint Date"));
    }
}
