package com.pelrelor.merchant;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The reports that no tab lists, started with the intent their code reads after login, against the backend
 * stand-in's transactions seeded a few days back.
 */
public class ReportJobTest extends JobTest {
    private static final LocalDate TODAY = LocalDate.now();

    /** Lets the next tap through the one-tap-a-second guard at once, as a second later would. */
    static void resetClickGuard() throws Exception {
        // the click guard keeps its last click time while the looper's clock stands still
        java.lang.reflect.Field last = okhttp3.internal.platform.l.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Clicks the date field and sets the date in the picker that it opens. */
    static void pickDate(View field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private static String waitForTexts(Activity screen, String part) {
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.contains(part); sleep()) {
            shown = texts(screen.getWindow().getDecorView());
        }
        return shown;
    }

    /** The texts of every row of the list, laid out tall enough to hold them all. */
    static String rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return texts(list);
    }

    private static void selectText(android.widget.Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = waitForStart(from);
        assertNotNull("no screen after " + from.getClass().getSimpleName(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void offlineServicesReportListsTheServicesPaidBetweenTheDates() {
        logIn(startToLogin(), "RT1001", "pass@123");
        OSerRptInput input = Robolectric.buildActivity(OSerRptInput.class).setup().get();
        pickDate(OSerRptInput.fromDateView, TODAY.minusDays(3));
        pickDate(OSerRptInput.toDateView, TODAY);
        input.submitButton.performClick();
        OSerReport report = follow(input, OSerReport.class);
        String shown = rows(report.reportList);
        assertTrue(shown, shown.contains("PAN Card Service") && shown.contains("9811100001") && shown.contains("Success"));
        assertTrue(shown, shown.contains("Passport Service") && shown.contains("1500.00") && shown.contains("Pending"));
        assertTrue("six days back is outside: " + shown, !shown.contains("9811100003"));
        assertTrue(server.requestTypes.contains("OFFTRNREP"));

        // one service and the success status only
        pickDate(OSerRptInput.fromDateView, TODAY.minusDays(7));
        selectText(input.statusSpinner, "Success");
        selectText(input.operatorSpinner, "PAN Card Service");
        input.submitButton.performClick();
        shown = rows(follow(input, OSerReport.class).reportList);
        assertTrue(shown, shown.contains("9811100001") && !shown.contains("9811100002") && !shown.contains("9811100003"));
    }

    @Test
    public void offlineServicesReportShowsTheServersMessageOrRefusesTheDates() {
        logIn(startToLogin(), "RT1001", "pass@123");
        OSerRptInput input = Robolectric.buildActivity(OSerRptInput.class).setup().get();
        pickDate(OSerRptInput.fromDateView, TODAY.minusDays(30));
        pickDate(OSerRptInput.toDateView, TODAY.minusDays(20));
        input.submitButton.performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
        latestDialog().dismiss();

        int before = server.requestTypes.size();
        pickDate(OSerRptInput.fromDateView, TODAY.minusDays(1));
        pickDate(OSerRptInput.toDateView, TODAY.minusDays(2));
        input.submitButton.performClick();
        assertTrue(waitForDialogText("proper date").contains("Please enter proper date"));
        assertEquals("nothing sent", before, server.requestTypes.size());
    }

    @Test
    public void earningReportSumsEachServicesEarningsBetweenTheDates() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        EarningReport report = Robolectric.buildActivity(EarningReport.class).setup().get();
        // today holds nothing yet: the server's message
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
        latestDialog().dismiss();

        LocalDate from = TODAY.minusDays(3);
        report.a(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth(), TODAY.getYear(), TODAY.getMonthValue() - 1,
                TODAY.getDayOfMonth());
        String shown = waitForTexts(report, "Airtel");
        assertTrue(shown, shown.contains("Airtel") && shown.contains("Jio") && shown.contains("Cash Withdrawal")
                && shown.contains("PAN Card Service"));
        assertTrue(shown, shown.contains("Total Trn"));
        // 199 + 239 + 2000 + 107 + 0 + 3200 + 1000 + 0 + 6400 + 750 succeeded in the last three days; the money
        // transfer is four days back
        assertEquals("13895.00", report.totalAmount.getText().toString());
        assertEquals("348.34", report.totalDiscount.getText().toString());
        assertEquals("3.75", report.totalCharge.getText().toString());

        report.a(TODAY.minusDays(4).getYear(), TODAY.minusDays(4).getMonthValue() - 1, TODAY.minusDays(4).getDayOfMonth(),
                TODAY.minusDays(4).getYear(), TODAY.minusDays(4).getMonthValue() - 1, TODAY.minusDays(4).getDayOfMonth());
        waitForTexts(report, "5000.00");
        assertEquals("5000.00", report.totalAmount.getText().toString());
        assertEquals("25.00", report.totalCharge.getText().toString());

        int before = server.requestTypes.size();
        report.a(TODAY.getYear(), TODAY.getMonthValue() - 1, TODAY.getDayOfMonth(), from.getYear(), from.getMonthValue() - 1,
                from.getDayOfMonth());
        assertTrue(waitForDialogText("proper date").contains("Please enter proper date"));
        assertEquals("nothing sent", before, server.requestTypes.size());
    }

    @Test
    public void aepsReportListsTheAepsTransactionsForTheFilters() {
        logIn(startToLogin(), "RT1001", "pass@123");
        AEPSRptInput input = Robolectric.buildActivity(AEPSRptInput.class).setup().get();
        pickDate(AEPSRptInput.fromDateView, TODAY.minusDays(6));
        pickDate(AEPSRptInput.toDateView, TODAY);
        input.btnTrnreport.performClick();
        AEPSRpt report = follow(input, AEPSRpt.class);
        String shown = rows(report.reportList);
        assertTrue(shown, shown.contains("9822200001") && shown.contains("Cash Withdrawal") && shown.contains("AE401001")
                && shown.contains("XXXXXXXX1234") && shown.contains("2000.00"));
        assertTrue(shown, shown.contains("Balance Enquiry") && shown.contains("Insufficient funds"));
        assertTrue("no other kind: " + shown, !shown.contains("9811100001"));

        // the failed ones of one customer
        input.statusSpinner.setSelection(4);
        input.mobileInput.setText("9822200003");
        input.btnTrnreport.performClick();
        shown = rows(follow(input, AEPSRpt.class).reportList);
        assertTrue(shown, shown.contains("9822200003") && !shown.contains("9822200001"));

        input.mobileInput.setText("9822200001");
        input.btnTrnreport.performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }

    @Test
    public void aepsSettlementReportListsTheSettlementsForTheStatus() {
        logIn(startToLogin(), "RT1001", "pass@123");
        AEPSSettlementReport input = Robolectric.buildActivity(AEPSSettlementReport.class).setup().get();
        pickDate(AEPSSettlementReport.fromDateView, TODAY.minusDays(4));
        pickDate(AEPSSettlementReport.toDateView, TODAY);
        input.btnTrnreport.performClick();
        String shown = rows(follow(input, AEPSSettlementRpt.class).reportList);
        assertTrue(shown, shown.contains("State Bank of India") && shown.contains("1500.00") && shown.contains("UTR7001")
                && shown.contains("IMPS") && shown.contains("800.00") && shown.contains("Pending"));
        assertTrue("no PG settlement: " + shown, !shown.contains("HDFC"));

        selectText(input.statusSpinner, "Pending");
        input.btnTrnreport.performClick();
        shown = rows(follow(input, AEPSSettlementRpt.class).reportList);
        assertTrue(shown, shown.contains("800.00") && !shown.contains("1500.00"));

        selectText(input.statusSpinner, "Failed");
        input.btnTrnreport.performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }

    @Test
    public void pgSettlementReportListsTheSettlementsBetweenTheDates() {
        logIn(startToLogin(), "RT1001", "pass@123");
        PGSettlementReport input = Robolectric.buildActivity(PGSettlementReport.class).setup().get();
        input.searchButton.performClick();
        assertTrue(waitForDialogText("select a date").contains("Please select a date"));
        latestDialog().dismiss();

        pickDate(PGSettlementReport.fromDateView, TODAY.minusDays(6));
        pickDate(PGSettlementReport.toDateView, TODAY);
        input.searchButton.performClick();
        String shown = rows(follow(input, PGSettlementRpt.class).transactionList);
        assertTrue(shown, shown.contains("HDFC Bank") && shown.contains("2200.00") && shown.contains("UTR8001")
                && shown.contains("950.00") && shown.contains("Account closed"));
        assertTrue("no AEPS settlement: " + shown, !shown.contains("State Bank"));

        pickDate(PGSettlementReport.fromDateView, TODAY.minusDays(1));
        pickDate(PGSettlementReport.toDateView, TODAY);
        input.searchButton.performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }

    @Test
    public void payoutReportListsTheCardPayoutsForTheFilters() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        CreditCardReort input = Robolectric.buildActivity(CreditCardReort.class).setup().get();
        pickDate(CreditCardReort.fromDateView, TODAY.minusDays(3));
        input.searchButton.performClick();
        CreditCardReortInput report = follow(input, CreditCardReortInput.class);
        String shown = rows(report.reportRecyclerView);
        assertTrue(shown, shown.contains("Meena Joshi") && shown.contains("3200.00") && shown.contains("ICICI Bank")
                && shown.contains("Arjun Rao") && shown.contains("Pending"));
        assertTrue(server.requestTypes.contains("CCBPTR"));
        // Meena Joshi's row shows the store row's number, date, bank reference and card
        org.json.JSONObject paid = null;
        org.json.JSONArray all = server.store.list("transactions");
        for (int i = 0; i < all.length(); i++) {
            paid = all.getJSONObject(i).optString("holder").equals("Meena Joshi") ? all.getJSONObject(i) : paid;
        }
        View row = (View) find(report.reportRecyclerView, "Meena Joshi").getParent();
        String cells = ((TextView) row.findViewById(ViewIds.trnNo)).getText() + " | " + ((TextView) row.findViewById(ViewIds.trndate)).getText()
                + " | " + ((TextView) row.findViewById(com.norvalia.ResourceIds.oprid)).getText();
        String date = java.time.LocalDateTime.parse(paid.getString("date"), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        assertTrue(cells, cells.startsWith(paid.getString("id") + " | " + date + " | ") && cells.contains(paid.getString("bankRef"))
                && cells.contains(paid.getString("card")));

        input = Robolectric.buildActivity(CreditCardReort.class).setup().get();
        pickDate(CreditCardReort.fromDateView, TODAY.minusDays(3));
        input.cardNumberInput.setText("8765");
        input.searchButton.performClick();
        shown = rows(follow(input, CreditCardReortInput.class).reportRecyclerView);
        assertTrue(shown, shown.contains("Arjun Rao") && !shown.contains("Meena Joshi"));
        // the card number cleared on the same form: both payouts again
        input.cardNumberInput.setText("");
        pickDate(CreditCardReort.fromDateView, TODAY.minusDays(3));
        input.searchButton.performClick();
        shown = rows(follow(input, CreditCardReortInput.class).reportRecyclerView);
        assertTrue(shown, shown.contains("Arjun Rao") && shown.contains("Meena Joshi"));

        input = Robolectric.buildActivity(CreditCardReort.class).setup().get();
        pickDate(CreditCardReort.fromDateView, TODAY.minusDays(3));
        input.mobileInput.setText("9800000000");
        input.searchButton.performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }

    @Test
    public void rateAndShareAskTheSystemForTheStoreAndTheShareSheet() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        java.util.ArrayList<com.pelrelor.merchant.Beans.listview_data> items = new java.util.ArrayList<>();
        items.add(new com.pelrelor.merchant.Beans.listview_data(0, home.getString(com.example.commonutils.StringResourceIds.rateus)));
        items.add(new com.pelrelor.merchant.Beans.listview_data(0, home.getString(com.example.commonutils.StringResourceIds.shareapp)));
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
        list.setAdapter(new com.pelrelor.merchant.adapter.AdapterReportList(home, items));
        assertTrue(rows(list).contains("Share App"));

        list.getChildAt(0).performClick();
        Intent rate = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.pelrelor.merchant", rate.getDataString());

        list.getChildAt(1).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrelor.merchant", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void microAtmReportListsTheTransactionsForTheStatusAndMode() {
        logIn(startToLogin(), "RT1001", "pass@123");
        Fino_MatmReport input = Robolectric.buildActivity(Fino_MatmReport.class).setup().get();
        pickDate(Fino_MatmReport.fromDateView, TODAY.minusDays(3));
        pickDate(Fino_MatmReport.toDateView, TODAY);
        input.searchButton.performClick();
        String shown = rows(follow(input, FinoMATM_Rptinput.class).operatorList);
        assertTrue(shown, shown.contains("RRN6001") && shown.contains("8450.00") && shown.contains("6521XXXXXXXX1111")
                && shown.contains("Balance Enquiry") && shown.contains("RRN6003") && shown.contains("Failed"));
        assertTrue(server.requestTypes.contains("FNMR"));

        input = Robolectric.buildActivity(Fino_MatmReport.class).setup().get();
        pickDate(Fino_MatmReport.fromDateView, TODAY.minusDays(3));
        pickDate(Fino_MatmReport.toDateView, TODAY);
        selectText(input.statusSpinner, "Success");
        selectText(input.modeSpinner, "Cash Withdrawal");
        input.searchButton.performClick();
        shown = rows(follow(input, FinoMATM_Rptinput.class).operatorList);
        assertTrue(shown, shown.contains("RRN6001") && !shown.contains("RRN6002") && !shown.contains("RRN6003"));

        input = Robolectric.buildActivity(Fino_MatmReport.class).setup().get();
        pickDate(Fino_MatmReport.fromDateView, TODAY.minusDays(1));
        pickDate(Fino_MatmReport.toDateView, TODAY.minusDays(3));
        input.searchButton.performClick();
        assertTrue(waitForDialogText("proper date").contains("Please enter proper date"));
    }

    @Test
    public void insuranceReportListsThePoliciesAndARowShowsItsDetails() {
        logIn(startToLogin(), "RT1001", "pass@123");
        InsuranceReport input = Robolectric.buildActivity(InsuranceReport.class).setup().get();
        pickDate(InsuranceReport.fromDateView, TODAY.minusDays(5));
        pickDate(InsuranceReport.toDateView, TODAY);
        input.submitButton.performClick();
        InsuranceReportList list = follow(input, InsuranceReportList.class);
        String shown = rows(list.reportList);
        assertTrue(shown, shown.contains("Star Health") && shown.contains("POL77001") && shown.contains("Vikram Singh")
                && shown.contains("6400.00") && shown.contains("Bajaj Allianz") && shown.contains("Pending"));
        assertTrue(server.requestTypes.contains("GEPR"));
        list.reportList.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.moredetails).performClick();
        String details = waitForDialogText("Policy No");
        assertTrue(details, details.contains("Policy No: POL77001") && details.contains("Family Health Optima"));

        input = Robolectric.buildActivity(InsuranceReport.class).setup().get();
        pickDate(InsuranceReport.fromDateView, TODAY.minusDays(5));
        pickDate(InsuranceReport.toDateView, TODAY);
        selectText(input.statusSpinner, "Pending");
        input.submitButton.performClick();
        shown = rows(follow(input, InsuranceReportList.class).reportList);
        assertTrue(shown, shown.contains("Pooja Nair") && !shown.contains("Vikram Singh"));

        input = Robolectric.buildActivity(InsuranceReport.class).setup().get();
        selectText(input.statusSpinner, "Failed");
        input.submitButton.performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }

    @Test
    public void scanPayReportListsTheUpiPaymentsForTheStatusAndId() {
        logIn(startToLogin(), "RT1001", "pass@123");
        ScanQRPayReportInput input = Robolectric.buildActivity(ScanQRPayReportInput.class).setup().get();
        pickDate(ScanQRPayReportInput.fromDateView, TODAY.minusDays(4));
        input.findViewById(ViewIds.btn_trnreport).performClick();
        String shown = rows(follow(input, ScanPayReport.class).reportView);
        assertTrue(shown, shown.contains("Deepak Jain") && shown.contains("deepak@okbank") && shown.contains("UPI9001")
                && shown.contains("Farah Khan") && shown.contains("Failed") && shown.contains("Sharma Telecom"));
        assertTrue(server.requestTypes.contains("PEAPOUTR"));

        selectText(input.statusSpinner, "Failed");
        input.findViewById(ViewIds.btn_trnreport).performClick();
        shown = rows(follow(input, ScanPayReport.class).reportView);
        assertTrue(shown, shown.contains("Farah Khan") && !shown.contains("Deepak Jain"));

        selectText(input.statusSpinner, "All Status");
        input.upiIdField.setText("123");
        input.findViewById(ViewIds.btn_trnreport).performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }
}
