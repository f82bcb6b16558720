package com.pelrelor.merchant;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.adapter.AdapterReportList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;

import static com.pelrelor.merchant.ReportJobTest.follow;
import static com.pelrelor.merchant.ReportJobTest.pickDate;
import static com.pelrelor.merchant.ReportJobTest.resetClickGuard;
import static com.pelrelor.merchant.ReportJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common transaction report of the AEPS, credit card and Aadhaar Pay services (AepsReport, from the report
 * rows that open it), the receipt viewer (TrnReportRceipt, an orphan) and the member's own ledger (MyLedger, from
 * the Report tab), against the backend stand-in's transactions seeded days back.
 */
public class CommonReportJobTest extends JobTest {
    private static final LocalDate TODAY = LocalDate.now();

    /** Taps the report row of that name, as the report list's adapter shows it, and follows it to the common report. */
    private AepsReport openRow(HomePage home, int name) {
        ArrayList<listview_data> items = new ArrayList<>();
        items.add(new listview_data(0, home.getString(name)));
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new AdapterReportList(home, items));
        rows(list);
        list.getChildAt(0).performClick();
        return follow(home, AepsReport.class);
    }

    private String search(AepsReport input, LocalDate from, LocalDate to, String status) {
        pickDate(AepsReport.fromDateText, from);
        pickDate(AepsReport.toDateText, to);
        for (int i = 0; i < input.statusSpinner.getCount(); i++) {
            if (input.statusSpinner.getItemAtPosition(i).toString().equals(status)) {
                input.statusSpinner.setSelection(i);
            }
        }
        input.findViewById(ViewIds.btn_trnreport).performClick();
        return rows(follow(input, AepsReportList.class).reportView);
    }

    @Test
    public void commonReportListsEachServicesTransactionsBetweenTheDates() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        // the rows of AdapterReportList that open AepsReport, with the service type 25, 43 or 52: no list adds them
        AepsReport input = openRow(home, StringResourceIds.aepsreport_f);
        assertEquals("25", input.serviceType);
        String shown = search(input, TODAY.minusDays(9), TODAY.minusDays(5), "All");
        assertTrue(shown, shown.contains("9822200011") && shown.contains("Bank of India") && shown.contains("RRN2501")
                && shown.contains("UID") && shown.contains("XXXXXXXX4321") && shown.contains("1500.00") && shown.contains("8200.50")
                && shown.contains("0.40%") && shown.contains("Rs : 6.00") && shown.contains("Success"));
        assertTrue(shown, shown.contains("9822200012") && shown.contains("Hold") && shown.contains("9822200003"));
        assertTrue("AEPS only: " + shown, !shown.contains("4532XXXXXXXX9012") && !shown.contains("XXXXXXXX8765"));
        assertTrue(server.requestTypes.contains("CTR"));

        shown = search(openRow(home, StringResourceIds.aepsreport_f), TODAY.minusDays(9), TODAY.minusDays(5), "Hold");
        assertTrue(shown, shown.contains("9822200012") && !shown.contains("9822200011"));

        input = openRow(home, StringResourceIds.ccreport);
        assertEquals("43", input.serviceType);
        shown = search(input, TODAY.minusDays(9), TODAY.minusDays(5), "All");
        assertTrue(shown, shown.contains("Card No") && shown.contains("4532XXXXXXXX9012") && shown.contains("Ravi Verma")
                && shown.contains("9899900001") && shown.contains("4500.00") && !shown.contains("9822200011"));

        input = openRow(home, StringResourceIds.aadhapayreport);
        assertEquals("52", input.serviceType);
        shown = search(input, TODAY.minusDays(9), TODAY.minusDays(5), "All");
        assertTrue(shown, shown.contains("197") && shown.contains("XXXXXXXX8765") && shown.contains("Punjab National Bank")
                && shown.contains("850.00") && shown.contains("4150.00") && !shown.contains("4532XXXXXXXX9012"));

        // dates that hold none, and a from-date after the to-date (the screen doesn't check it): the server's message
        input = openRow(home, StringResourceIds.aadhapayreport);
        pickDate(AepsReport.fromDateText, TODAY.minusYears(3));
        pickDate(AepsReport.toDateText, TODAY.minusYears(3).plusDays(10));
        input.findViewById(ViewIds.btn_trnreport).performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
        latestDialog().dismiss();
        pickDate(AepsReport.fromDateText, TODAY.minusDays(5));
        pickDate(AepsReport.toDateText, TODAY.minusDays(9));
        input.findViewById(ViewIds.btn_trnreport).performClick();
        assertTrue(waitForDialogText("No Record Found").contains("No Record Found"));
    }

    @Test
    public void receiptViewerShowsTheReceiptPageOfItsTransaction() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        // an orphan that reads no extra: it asks the portal for the receipt of transaction 197 of the member
        ReceiptLoadTask.receiptPath = "";
        Robolectric.buildActivity(TrnReportRceipt.class).setup();
        assertEquals("CommonTrnRep.aspx?Call=GETR&TID=197&MID=1001", ReceiptLoadTask.receiptPath);
        assertTrue(server.requestTypes.contains("CommonTrnRep.aspx"));

        // the screen waits for the path its task fetches as it starts, and loads the receipt page
        String page = shadowOf(TrnReportRceipt.webView).getLastLoadedUrl();
        assertEquals(server.url() + "fronttest/CommonTrnRep.aspx?Call=GETR&TID=197&MID=1001", page);
        String receipt;
        try (InputStream in = new URL(page).openStream()) {
            receipt = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(receipt, receipt.contains("197") && receipt.contains("Aadhaar Pay") && receipt.contains("Punjab National Bank")
                && receipt.contains("850.00") && receipt.contains("Success") && receipt.contains("Sharma Telecom"));

        // the page loaded, the screen prints it
        android.webkit.WebView view = TrnReportRceipt.webView;
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        assertEquals(null, TrnReportRceipt.webView);
    }

    @Test
    public void myLedgerListsTheMembersOwnEntriesBetweenTheDates() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        HomeJobTest.tab(home, 1);
        RecyclerView reports = home.findViewById(ViewIds.report_recycler_view);
        rows(reports);
        int row = 0;
        while (!texts(reports.getChildAt(row)).contains("My Ledger")) {
            row++;
        }
        HomeJobTest.clickRow(reports, row);
        MyLedger ledger = follow(home, MyLedger.class);
        pickDate(MyLedger.fromDateView, TODAY.minusDays(8));
        pickDate(MyLedger.toDateView, TODAY.minusDays(7));
        ledger.submitButton.performClick();
        String shown = rows(follow(ledger, MyLedgerReport.class).reportRecycler);
        assertTrue(shown, shown.contains("AEPS Cash Withdrawal 9822200011") && shown.contains("1500.00")
                && shown.contains("Credit Card HDFC Bank 4532XXXXXXXX9012") && shown.contains("4500.00")
                && shown.contains("Aadhaar Pay Punjab National Bank XXXXXXXX8765 (197)"));
        assertTrue("seven and eight days back only: " + shown, !shown.contains("9822200003"));
        assertTrue(server.requestTypes.contains("LEDGER"));

        pickDate(MyLedger.fromDateView, TODAY.minusDays(40));
        pickDate(MyLedger.toDateView, TODAY.minusDays(30));
        ledger.submitButton.performClick();
        assertTrue(waitForDialogText("No Ledger Entry Found").contains("No Ledger Entry Found"));
        latestDialog().dismiss();

        int before = server.requestTypes.size();
        pickDate(MyLedger.fromDateView, TODAY.minusDays(2));
        pickDate(MyLedger.toDateView, TODAY.minusDays(3));
        ledger.submitButton.performClick();
        assertTrue(waitForDialogText("proper date").contains("Please enter proper date"));
        assertEquals("nothing sent", before, server.requestTypes.size());
    }

    /** The device's web view; the last one that loaded an address, though no layout holds it. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        static WebView last;
        @RealObject
        WebView view;

        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            last = view;
        }
    }

    /** The page at that address, its spaces sent as a browser sends them. */
    private static String fetch(String address) throws Exception {
        try (InputStream in = new URL(address.replace(" ", "%20")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    @Config(shadows = LoadingWebView.class)
    public void microAtmRowsPrintButtonPrintsItsReceiptPage() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        Fino_MatmReport input = Robolectric.buildActivity(Fino_MatmReport.class).setup().get();
        pickDate(Fino_MatmReport.fromDateView, TODAY.minusDays(3));
        pickDate(Fino_MatmReport.toDateView, TODAY);
        input.searchButton.performClick();
        FinoMATM_Rptinput report = follow(input, FinoMATM_Rptinput.class);
        rows(report.operatorList);
        FinoReportHolder row = null;
        for (int i = 0; row == null || !row.rrnText.getText().toString().equals("RRN6001"); i++) {
            row = (FinoReportHolder) report.operatorList.findViewHolderForAdapterPosition(i);
        }
        String id = row.trnIdText.getText().toString();
        assertEquals("the row's TID is its transaction", id, row.txnIdText.getText().toString());

        // the print button asks the portal where the receipt is, waits for the answer and loads that page
        ReceiptLoadTask.result = "";
        LoadingWebView.last = null;
        row.printButton.performClick();
        assertEquals("FMATMTrnRep.aspx?Call=GETR&TID=" + id + "&MID=1001", ReceiptLoadTask.result);
        assertTrue(server.requestTypes.contains("FMATMTrnRep.aspx"));
        WebView view = LoadingWebView.last;
        String page = shadowOf(view).getLastLoadedUrl();
        assertEquals(server.url() + "fronttest/FMATMTrnRep.aspx?Call=GETR&TID=" + id + "&MID=1001", page);
        String receipt = fetch(page);
        assertTrue(receipt, receipt.contains(id) && receipt.contains("Cash Withdrawal") && receipt.contains("6521XXXXXXXX1111")
                && receipt.contains("Sunil Kumar") && receipt.contains("Bank of Baroda") && receipt.contains("RRN6001")
                && receipt.contains("1000.00") && receipt.contains("8450.00") && receipt.contains("Success")
                && receipt.contains("Sharma Telecom") && !receipt.contains("RRN6002"));
        // the page loaded, the screen prints it and its progress goes
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        assertFalse(com.norvalia.BasePage.progressDialog.isShowing());

        // another member's session: the portal has no such receipt of theirs, and nothing loads
        logIn(startToLogin(), "DT2001", "dist@123");
        resetClickGuard();
        LoadingWebView.last = null;
        row.printButton.performClick();
        assertEquals("", ReceiptLoadTask.result);
        assertEquals("", fetch(server.url() + "fronttest/FMATMTrnRep.aspx?Call=GETR&TID=" + id + "&MID=2001"));
        assertNull(LoadingWebView.last);
    }

    @Test
    @Config(shadows = LoadingWebView.class)
    public void commonReportRowsReceiptButtonLoadsItsReceiptPage() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        AepsReport input = openRow(home, StringResourceIds.aepsreport_f);
        pickDate(AepsReport.fromDateText, TODAY.minusDays(9));
        pickDate(AepsReport.toDateText, TODAY.minusDays(5));
        input.findViewById(ViewIds.btn_trnreport).performClick();
        AepsReportList report = follow(input, AepsReportList.class);
        rows(report.reportView);
        TransactionViewHolder row = null;
        for (int i = 0; row == null || !row.trnId.getText().toString().equals("600001"); i++) {
            row = (TransactionViewHolder) report.reportView.findViewHolderForAdapterPosition(i);
        }

        LoadingWebView.last = null;
        row.downloadReceiptButton.performClick();
        WebView view = LoadingWebView.last;
        String page = shadowOf(view).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.url() + "web/AadhaarpayRec.html?SerPro=Aeps&TrnID=600001&CustID=9822200011&")
                && page.contains("&CCare=9000000001&"));
        String receipt = fetch(page);
        assertTrue(server.requestTypes.contains("AadhaarpayRec.html"));
        assertTrue(receipt, receipt.contains("AEPS Receipt") && receipt.contains("600001") && receipt.contains("9822200011")
                && receipt.contains("Bank of India") && receipt.contains("RRN2501") && receipt.contains("XXXXXXXX4321")
                && receipt.contains("8200.50") && receipt.contains("1500.00") && receipt.contains("Success")
                && receipt.contains("Sharma Telecom"));
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        assertFalse(com.norvalia.BasePage.progressDialog.isShowing());

        // another member's session asks for the same row's receipt: the page comes back empty
        logIn(startToLogin(), "DT2001", "dist@123");
        resetClickGuard();
        row.downloadReceiptButton.performClick();
        page = shadowOf(LoadingWebView.last).getLastLoadedUrl();
        assertTrue(page, page.contains("TrnID=600001&") && page.contains("&CCare=9000000003&"));
        assertEquals("", fetch(page));
    }
}
