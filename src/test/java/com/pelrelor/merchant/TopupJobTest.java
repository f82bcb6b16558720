package com.pelrelor.merchant;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The wallet top-up jobs from the start, against the backend stand-in: a retailer asks its parent for a top-up with
 * the receipt from the gallery; the distributor lists the requests, sees the receipt and accepts or rejects them.
 */
public class TopupJobTest extends WalletJobTest {
    private TopupRequest openTopupRequest() {
        grantMediaPermissions();
        TopupRequest topup = open("RT1001", "pass@123", "Topup Request", TopupRequest.class);
        waitUntil("the payment modes", () -> topup.paymentOptionSpinner.getCount() == 5);
        return topup;
    }

    @Test
    public void topupRequestWithTheGalleryReceiptWaitsForTheParent() throws Exception {
        TopupRequest topup = openTopupRequest();
        // the parent is a distributor: the request goes to it, no choice shown
        assertTrue(topup.rd_parent.isChecked());
        assertFalse(topup.ll_radiogroup.isShown());
        topup.paymentOptionSpinner.setSelection(2);
        idle(0);
        waitUntil("the parent's banks", () -> topup.bankOptionSpinner.getCount() == 3);
        // the mode's selection may ask for the banks more than once: their last list is the one picked from
        for (int quiet = 0, seen = -1; quiet < 20; quiet = server.requestTypes.size() == seen ? quiet + 1 : 0) {
            seen = server.requestTypes.size();
            sleep();
        }
        topup.bankOptionSpinner.setSelection(1);
        assertEquals("Branch Name", topup.txt_lbl_ref.getText().toString());

        // the receipt: Gallery in the chooser, the gallery's pick, then the crop screen's result
        topup.receiptImage.performClick();
        pickFromGallery(topup);
        assertEquals("png", topup.bankName);

        topup.amountField.setText("1500");
        topup.referenceField.setText("MG Road");
        topup.remarksField.setText("shop float");
        topup.smsPinField.setText("1234");
        topup.btnsubmit.performClick();
        String asked = waitForDialogText("Request To : Parent");
        assertTrue(asked, asked.contains("Request To : Parent"));
        AlertDialog confirm = (AlertDialog) latestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String shown = waitForDialogText("sent to DT2001");
        assertTrue(shown, shown.contains("Topup request of Rs. 1500.00 sent to DT2001"));

        JSONArray mine = rows("topupRequests", "memberId", "RT1001");
        assertEquals(1, mine.length());
        JSONObject request = mine.getJSONObject(0);
        assertEquals("DT2001", request.getString("to"));
        assertEquals(1500, request.getDouble("amount"), 0);
        assertEquals("Cash Deposit", request.getString("mode"));
        assertEquals("State Bank of India", request.getString("bank"));
        assertEquals("MG Road", request.getString("reference"));
        assertEquals("Pending", request.getString("status"));
        assertEquals(".png", request.getString("receiptType"));
        assertTrue(request.getString("receipt").length() > 0);
        assertEquals(2500, balance("RT1001"), 0);
    }

    @Test
    public void topupRequestWithoutAmountOrModeIsRefusedBeforeSending() throws Exception {
        TopupRequest topup = openTopupRequest();
        topup.smsPinField.setText("1234");
        topup.btnsubmit.performClick();
        assertTrue(waitForDialogText("Select Payment Mode").contains("Select Payment Mode"));
        topup.paymentOptionSpinner.setSelection(1);
        idle(0);
        topup.btnsubmit.performClick();
        assertTrue(waitForDialogText("Enter Amount").contains("Enter Amount"));
        assertFalse(server.requestTypes.toString(), server.requestTypes.contains("TPR"));
        assertEquals(0, rows("topupRequests", "memberId", "RT1001").length());
    }

    private TopupRequestList openRequestList() {
        TopupRequestList list = open("DT2001", "dist@123", "Topup Request List", TopupRequestList.class);
        RecyclerView rows = list.findViewById(ViewIds.exp_list);
        waitUntil("the request rows", () -> rows.getChildCount() == 1);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Gupta Mobiles") && shown.contains("Rs.:1200.00"));
        clickText(list, "Gupta Mobiles");
        shown = texts(rows);
        assertTrue(shown, shown.contains("700001") && shown.contains("NEFT / IMPS") && shown.contains("HDFC Bank"));
        return list;
    }

    private TopupDialog topupDialog(TopupRequestList list, String remarks) {
        clickText(list, "Topup");
        TopupDialog dialog = (TopupDialog) latestDialog();
        assertEquals("700001", dialog.oidView.getText().toString());
        assertEquals("1200.00", dialog.amountView.getText().toString());
        dialog.remarksInput.setText(remarks);
        return dialog;
    }

    @Test
    public void acceptingARequestShowsTheReceiptAndMovesTheAmountToTheChild() throws Exception {
        TopupRequestList list = openRequestList();
        clickText(list, "Receipt");
        waitUntil("the receipt", () -> latestDialog() != null && latestDialog().findViewById(com.norvalia.ResourceIds.imageview) != null);
        Dialog receipt = latestDialog();
        assertNotNull(((ImageView) receipt.findViewById(com.norvalia.ResourceIds.imageview)).getDrawable());
        assertTrue(server.requestTypes.contains("GetTopupRequestReceipt"));
        receipt.dismiss();

        TopupDialog dialog = topupDialog(list, "paid");
        dialog.acceptButton.performClick();
        waitUntil("the reply", () -> !dialog.isShowing());
        assertEquals("Accepted", rows("topupRequests", "orderId", "700001").getJSONObject(0).getString("status"));
        assertEquals(48800, balance("DT2001"), 0);
        assertEquals(2000, balance("RT1002"), 0);
        assertEquals("48800.00", okhttp3.internal.platform.d.i_3);
        assertEquals(2, rows("transactions", "number", "700001").length());
    }

    @Test
    public void rejectingMovesNothingAndAnAmountPastTheBalanceIsRefused() throws Exception {
        server.store.member("DT2001").put("balance", 1000.0);
        TopupRequestList list = openRequestList();
        TopupDialog dialog = topupDialog(list, "too much");
        dialog.acceptButton.performClick();
        assertTrue(waitForDialogText("Insufficient Balance").contains("Insufficient Balance"));
        assertEquals(1000, balance("DT2001"), 0);
        assertEquals(800, balance("RT1002"), 0);

        dialog.rejectButton.performClick();
        waitUntil("the reply", () -> !dialog.isShowing());
        JSONObject request = rows("topupRequests", "orderId", "700001").getJSONObject(0);
        assertEquals("Rejected", request.getString("status"));
        assertEquals("too much", request.getString("actionRemarks"));
        assertEquals(1000, balance("DT2001"), 0);
        assertEquals(800, balance("RT1002"), 0);
    }

    @Test
    public void topupsReceivedListsTheDistributorsAcceptedRequests() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        JSONObject received = rows("topupRequests", "orderId", "700000").getJSONObject(0);
        received.put("date", today.minusDays(2) + " 11:00:00").put("actionDate", today.minusDays(2) + " 12:30:00");
        TopupReceiveList filter = open("DT2001", "dist@123", "Topup Received", TopupReceiveList.class);
        waitUntil("the payment modes", () -> filter.modeSpinner.getCount() == 5);
        pickDate(TopupReceiveList.fromDateView, today.minusDays(3));
        filter.statusSpinner.setSelection(1);
        filter.btnsubmit.performClick();
        TopupReceiveListReport report = follow(filter, TopupReceiveListReport.class);
        String shown = texts(report.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Total Amount: 10000.00"));
        clickText(report, "10000.00");
        idle(1);
        shown = texts(report.getWindow().getDecorView());
        assertTrue(shown, shown.contains("NEFT / IMPS") && shown.contains("Accepted") && shown.contains("Admin") && shown.contains("month stock"));
        assertTrue(server.requestTypes.contains("TRL"));

        // pending ones only: none
        filter.statusSpinner.setSelection(3);
        filter.btnsubmit.performClick();
        assertTrue(waitForDialogText("No Topup Found").contains("No Topup Found"));
    }

    @Test
    public void topupListFromTheReportTabListsTheTopupsGivenBetweenTheDates() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        rows("topupRequests", "orderId", "700001").getJSONObject(0).put("status", "Accepted").put("actionDate", today.minusDays(1) + " 10:30:00");
        server.store.list("topupRequests").put(new JSONObject().put("orderId", "700002").put("memberId", "RT1001").put("to", "DT2001")
                .put("amount", 700).put("mode", "Cash Deposit").put("wallet", "1").put("date", today.minusDays(2) + " 09:00:00")
                .put("status", "Accepted").put("actionDate", today.minusDays(2) + " 09:45:00"));
        server.store.list("topupRequests").put(new JSONObject().put("orderId", "700003").put("memberId", "RT1001").put("to", "DT2001")
                .put("amount", 999).put("mode", "Cash Deposit").put("wallet", "1").put("date", today.minusDays(10) + " 09:00:00")
                .put("status", "Accepted").put("actionDate", today.minusDays(10) + " 09:45:00"));
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        clickText(home, "Report");
        clickText(home, "Topup List");
        TopupList filter = follow(home, TopupList.class);
        pickDate(TopupList.fromDateView, today.minusDays(3));
        filter.submitButton.performClick();
        TopupListReport report = follow(filter, TopupListReport.class);
        RecyclerView list = report.findViewById(ViewIds.exp_list);
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = texts(report.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Total Amount: 1900.00") && shown.contains("Gupta Mobiles") && shown.contains("Rs.:1200.00")
                && shown.contains("Sharma Telecom") && shown.contains("Rs.:700.00"));
        assertFalse(shown, shown.contains("999.00"));
        clickText(report, "Sharma Telecom");
        shown = texts(list);
        assertTrue(shown, shown.contains("Cash Deposit") && shown.contains(today.minusDays(2) + " 09:45:00"));
        assertTrue(server.requestTypes.contains("GTL"));

        // back to the dates: a range holding none gives the server's message
        report.onBackPressed();
        filter = follow(report, TopupList.class);
        pickDate(TopupList.fromDateView, today.minusDays(30));
        pickDate(TopupList.toDateView, today.minusDays(20));
        filter.submitButton.performClick();
        assertTrue(waitForDialogText("No Topup Found").contains("No Topup Found"));
    }
}
