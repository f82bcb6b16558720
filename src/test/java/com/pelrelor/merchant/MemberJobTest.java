package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The distributor's member jobs from the start, against the backend stand-in: transfer to a child, the member list
 * and its search, the member outstanding, registering a member who then logs in.
 */
public class MemberJobTest extends WalletJobTest {
    private TopupTransfer openTransfer() {
        TopupTransfer transfer = open("DT2001", "dist@123", "Topup Transfer", TopupTransfer.class);
        assertEquals(3, transfer.suggestions.size());
        return transfer;
    }

    private static void choose(TopupTransfer transfer, String typed) {
        choose(transfer.searchField, transfer.suggestionAdapter, transfer.layout, typed);
    }

    /** Types in the member search and taps the one suggestion, as in the dropdown; the member's figures show. */
    private static void choose(AutoCompleteTextView search, ArrayAdapter<?> suggestions, View figures, String typed) {
        search.setText(typed);
        waitUntil("the suggestion", () -> suggestions.getCount() == 1);
        AdapterView.OnItemClickListener tap = search.getOnItemClickListener();
        tap.onItemClick(null, search, 0, 0);
        waitUntil("the member's figures", figures::isShown);
    }

    @Test
    public void transferToAChildMovesTheAmountBetweenTheirBalances() throws Exception {
        TopupTransfer transfer = openTransfer();
        choose(transfer, "Sharma");
        assertEquals("Sharma Telecom", transfer.nameLabel.getText().toString());
        assertEquals("RT1001", transfer.mcodeLabel.getText().toString());
        assertEquals("2500.00", transfer.balanceLabel.getText().toString());
        transfer.amountField.setText("700");
        transfer.remarksField.setText("weekly float");
        transfer.button.performClick();
        idle(0);
        AlertDialog confirm = (AlertDialog) latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("MCode : RT1001"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String shown = waitForDialogText("transferred");
        assertTrue(shown, shown.contains("Rs. 700.00 transferred to Sharma Telecom (RT1001)"));
        assertEquals(49300, balance("DT2001"), 0);
        assertEquals(3200, balance("RT1001"), 0);
        assertEquals(700, server.store.member("RT1001").getDouble("outstanding"), 0);
        assertEquals("49300.00", okhttp3.internal.platform.d.i_3);
        assertEquals(1, rows("transactions", "kind", "Topup Transfer").length());
    }

    @Test
    public void transferWithoutAMemberOrAmountOrPastTheBalanceIsRefused() throws Exception {
        TopupTransfer transfer = openTransfer();
        transfer.searchField.setText("Nobody");
        transfer.amountField.setText("100");
        transfer.button.performClick();
        assertTrue(waitForDialogText("Firm Name Not Valid").contains("Firm Name Not Valid"));
        latestDialog().dismiss();

        choose(transfer, "Gupta");
        transfer.amountField.setText("");
        transfer.button.performClick();
        String empty = transfer.getString(com.example.commonutils.StringResourceIds.plsenteramnt);
        assertTrue(waitForDialogText(empty).contains(empty));
        latestDialog().dismiss();

        server.store.member("DT2001").put("balance", 500.0);
        transfer.amountField.setText("600");
        transfer.button.performClick();
        idle(0);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitForDialogText("Insufficient Balance").contains("Insufficient Balance"));
        assertEquals(500, balance("DT2001"), 0);
        assertEquals(800, balance("RT1002"), 0);
        assertFalse(server.requestTypes.toString(), rows("transactions", "kind", "Topup Transfer").length() > 0);
    }

    @Test
    public void memberDebitTakesTheAmountBackFromTheChild() throws Exception {
        memberdebit debit = open("DT2001", "dist@123", "Member Debit", memberdebit.class);
        choose(debit.mobileInput, debit.suggestionAdapter, debit.topupLayout, "Gupta");
        assertEquals("800.00", debit.balanceView.getText().toString());
        debit.amountInput.setText("300");
        debit.sendButton.performClick();
        String empty = debit.getString(com.example.commonutils.StringResourceIds.plsenterreason);
        assertTrue(waitForDialogText(empty).contains(empty));
        latestDialog().dismiss();
        debit.reasonInput.setText("excess float");
        debit.sendButton.performClick();
        idle(0);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String shown = waitForDialogText("debited");
        assertTrue(shown, shown.contains("Rs. 300.00 debited from Gupta Mobiles (RT1002)"));
        assertEquals(500, balance("RT1002"), 0);
        assertEquals(50300, balance("DT2001"), 0);
        assertEquals("excess float", rows("transactions", "kind", "Debit by Parent").getJSONObject(0).getString("number"));
    }

    /** The wallet dialog that a distributor with two wallets is asked: the regular wallet. */
    private static void regularWallet() {
        waitUntil("the wallet choice", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void voucherEntryLowersTheChildsOutstanding() throws Exception {
        server.store.member("RT1001").put("outstanding", 1000.0);
        VoucherEntry entry = open("DT2001", "dist@123", "Voucher Entry", VoucherEntry.class);
        entry.searchField.setText("Sharma");
        waitUntil("the suggestion", () -> entry.searchAdapter.getCount() == 1);
        entry.searchField.getOnItemClickListener().onItemClick(null, entry.searchField, 0, 0);
        regularWallet();
        waitUntil("the member's figures", entry.topupLayout::isShown);
        assertEquals("1000.00", entry.outstandingView.getText().toString());
        entry.amountField.setText("400");
        entry.btnApprovel.performClick();
        assertTrue(waitForDialogText("Please Enter Remarks").contains("Please Enter Remarks"));
        latestDialog().dismiss();
        entry.remarksField.setText("cash received");
        // an amount with paise is not a correct amount: nothing is entered
        entry.amountField.setText("10.5");
        entry.btnApprovel.performClick();
        String wrong = entry.getString(com.example.commonutils.StringResourceIds.plsentercrectamnt);
        assertTrue(waitForDialogText(wrong).contains(wrong));
        latestDialog().dismiss();
        assertFalse(server.requestTypes.contains("MemberVoucherEntry"));
        assertEquals(1000, server.store.member("RT1001").getDouble("outstanding"), 0);
        entry.amountField.setText("400");
        entry.btnApprovel.performClick();
        String shown = waitForDialogText("entered for");
        assertTrue(shown, shown.contains("of Rs. 400.00 entered for Sharma Telecom, outstanding Rs. 600.00"));
        assertEquals(600, server.store.member("RT1001").getDouble("outstanding"), 0);
        assertEquals("cash received", rows("vouchers", "memberId", "RT1001").getJSONObject(0).getString("remarks"));
    }

    @Test
    public void voucherSummaryListsTheVouchersAndDeletesOne() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        server.store.list("vouchers").put(new JSONObject().put("voucherNo", "900077").put("parent", "DT2001").put("memberId", "RT1002")
                .put("amount", 250.0).put("remarks", "cash").put("date", today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear()));
        server.store.member("RT1002").put("outstanding", 100.0);
        VoucherReportsInput input = open("DT2001", "dist@123", "Voucher Summary", VoucherReportsInput.class);
        input.btn.performClick();
        regularWallet();
        RecyclerView list = input.lvRTransaction;
        waitUntil("the rows", () -> list.getAdapter() != null && list.getChildCount() == 1);
        String shown = texts(list);
        assertTrue(shown, shown.contains("900077") && shown.contains("Gupta Mobiles") && shown.contains("250.00"));
        clickText(input, "Delete");
        if (latestDialog() instanceof AlertDialog && latestDialog().isShowing()) {
            ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        waitUntil("the row to go", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, rows("vouchers", "voucherNo", "900077").length());
        assertEquals(350, server.store.member("RT1002").getDouble("outstanding"), 0);
    }

    @Test
    public void memberListShowsTheChildrenAndSearchesThem() {
        MemberList list = open("DT2001", "dist@123", "Member List", MemberList.class);
        RecyclerView rows = list.memberRecycler;
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() == 3);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Sharma Telecom") && shown.contains("RT1001") && shown.contains("2500.00"));
        list.searchField.setText("Anita");
        idle(0);
        waitUntil("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("Gupta Mobiles"));
        assertFalse(texts(rows).contains("Sharma Telecom"));
    }

    @Test
    public void memberOutstandingListsEachChildsFigures() throws Exception {
        server.store.member("RT1002").put("outstanding", 250.0);
        MemberOutstanding screen = open("DT2001", "dist@123", "Member Outstanding", MemberOutstanding.class);
        RecyclerView rows = screen.findViewById(ViewIds.listMoutstanding);
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() == 3);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Gupta Mobiles") && shown.contains("250.00") && shown.contains("Sharma Telecom"));
    }

    private Registration openRegistration() {
        Registration registration = open("DT2001", "dist@123", "Registration", Registration.class);
        waitUntil("the patterns and groups", () -> Registration.discountSpinner.getCount() == 2 && Registration.groupSpinner.getCount() == 2);
        return registration;
    }

    @Test
    public void registeredMemberIsAChildAndLogsInWithTheReplysPassword() throws Exception {
        Registration registration = openRegistration();
        registration.panInput.setText("ABCPM1234K");
        registration.panVerifyButton.performClick();
        waitUntil("the PAN holder", () -> registration.firstNameInput.getText().toString().equals("Manoj"));
        assertEquals("Mehta", registration.lastNameInput.getText().toString());
        registration.firmNameInput.setText("Mehta Mobile Point");
        registration.mobileInput.setText("9000000009");
        registration.aadharInput.setText("123412341234");
        registration.emailInput.setText("manoj@shop.example");
        registration.cityInput.setText("Noida");
        Registration.groupSpinner.setSelection(1);
        registration.submitButton.performClick();
        String shown = waitForDialogText("Password");
        assertTrue(shown, shown.contains("Member registered successfully. User ID : RT1003"));
        String password = shown.replaceAll("(?s).*Password : (\\S+),.*", "$1");

        JSONObject member = server.store.member("RT1003");
        assertNotNull(member);
        assertEquals("DT2001", member.getString("parent"));
        assertEquals("Mehta Mobile Point", member.getString("firm"));
        assertEquals("ABCPM1234K", member.getString("pan"));
        assertEquals("2", member.getString("group"));

        HomePage home = logIn(startToLogin(), "RT1003", password);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Mehta Mobile Point"));
    }

    @Test
    public void panOfTheWrongFormOrUnknownIsRefused() {
        Registration registration = openRegistration();
        registration.panInput.setText("ABCDE12345");
        registration.panVerifyButton.performClick();
        assertTrue(waitForDialogText("Invalid PAN Number").contains("Invalid PAN Number"));
        latestDialog().dismiss();
        registration.panInput.setText("ABCDE1234F");
        idle(1); // the button takes one tap a second
        registration.panVerifyButton.performClick();
        assertTrue(waitForDialogText("not found").contains("PAN ABCDE1234F not found"));
        latestDialog().dismiss();

        registration.firmNameInput.setText("Mehta Mobile Point");
        registration.firstNameInput.setText("Manoj");
        registration.lastNameInput.setText("Mehta");
        registration.mobileInput.setText("9000000009");
        registration.aadharInput.setText("123412341234");
        registration.panInput.setText("ABCDE12345");
        registration.submitButton.performClick();
        String shown = waitForDialogText("Enter Valid Pan Number");
        assertTrue(shown, shown.contains("Enter Valid Pan Number"));
        assertFalse(server.requestTypes.contains("MemberRegistration"));

        // a mobile already registered is refused, and the member list isn't fetched for it; the corrected form is
        // registered, and the list is fetched on that reply
        latestDialog().dismiss();
        registration.panInput.setText("ABCPM1234K");
        registration.mobileInput.setText("9000000001");
        Registration.groupSpinner.setSelection(1);
        server.requestTypes.clear();
        idle(1);
        registration.submitButton.performClick();
        assertTrue(waitForDialogText("already").contains("Mobile Number 9000000001 is already registered"));
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertFalse(server.requestTypes.toString(), server.requestTypes.contains("GML"));
        latestDialog().dismiss();
        registration.mobileInput.setText("9000000009");
        idle(1);
        registration.submitButton.performClick();
        assertTrue(waitForDialogText("Password").contains("Member registered successfully"));
        waitUntil("the member list", () -> server.requestTypes.contains("GML"));
    }

    @Test
    public void registrationBeforeAnyDiscountPatternAsksForOne() throws Exception {
        server.store.data.put("patterns", new org.json.JSONArray());
        Registration registration = open("DT2001", "dist@123", "Registration", Registration.class);
        waitUntil("the groups", () -> Registration.groupSpinner.getCount() == 2);
        assertEquals(0, Registration.discountSpinner.getCount());
        registration.firmNameInput.setText("Mehta Mobile Point");
        registration.firstNameInput.setText("Manoj");
        registration.lastNameInput.setText("Mehta");
        registration.mobileInput.setText("9000000009");
        registration.aadharInput.setText("123412341234");
        registration.panInput.setText("ABCPM1234K");
        registration.submitButton.performClick();
        String message = registration.getString(com.example.commonutils.StringResourceIds.plsenterdiscount);
        String shown = waitForDialogText(message);
        assertTrue(shown, shown.contains(message));
        assertTrue(registration.submitButton.isEnabled());
        assertFalse(server.requestTypes.contains("MemberRegistration"));
    }

    /** The member logs in and opens KYC from the Profile tab. */
    private New_KYCUpload openKyc(String userId, String password) {
        grantMediaPermissions();
        HomePage home = logIn(startToLogin(), userId, password);
        clickText(home, "Profile");
        clickText(home, "KYC");
        return follow(home, New_KYCUpload.class);
    }

    @Test
    public void kycUploadFromTheProfileTabSendsTheDocuments() throws Exception {
        New_KYCUpload kyc = openKyc("RT1001", "pass@123");
        kyc.submitButton.performClick();
        assertTrue(waitForDialogText("Enter Pan Number").contains("Enter Pan Number"));
        latestDialog().dismiss();
        kyc.panCardNo.setText("ABCPS1234K");
        kyc.aadhaarNo.setText("123412341234");
        kyc.submitButton.performClick();
        assertTrue(waitForDialogText("Please Select Pan Card Image").contains("Please Select Pan Card Image"));
        latestDialog().dismiss();

        kyc.panCardImage.performClick();
        pickFromGallery(kyc);
        assertFalse(kyc.panCardBase64.isEmpty());
        kyc.submitButton.performClick();
        String shown = waitForDialogText("pending verification");
        assertTrue(shown, shown.contains("KYC of RT1001 uploaded (PAN, Aadhaar), pending verification"));
        JSONObject stored = server.store.member("RT1001").getJSONObject("kyc");
        assertEquals("ABCPS1234K", stored.getJSONObject("PAN").getString("number"));
        assertFalse(stored.getJSONObject("PAN").getString("image").isEmpty());
        assertEquals("123412341234", stored.getJSONObject("Aadhaar").getString("number"));
    }

    @Test
    public void kycUploadOfALevelFourMemberIsForTheMemberPickedFromItsChildren() throws Exception {
        New_KYCUpload kyc = openKyc("DT2002", "area@123");
        assertEquals(View.VISIBLE, kyc.memberLayout.getVisibility());
        kyc.memberAutoComplete.setText("Meena");
        waitUntil("the suggestion", () -> kyc.memberAdapter.getCount() == 1);
        String row = texts(kyc.memberAdapter.getView(0, null, new android.widget.ListView(kyc)));
        assertTrue(row, row.contains("Meena Mobile Point") && row.contains("RT1101"));
        kyc.memberAutoComplete.getOnItemClickListener().onItemClick(null, kyc.memberAutoComplete, 0, 0);
        kyc.panCardNo.setText("BQMPM4321K");
        kyc.aadhaarNo.setText("567856785678");
        kyc.panCardImage.performClick();
        pickFromGallery(kyc);
        kyc.submitButton.performClick();
        String shown = waitForDialogText("pending verification");
        assertTrue(shown, shown.contains("KYC of RT1101 uploaded (PAN, Aadhaar), pending verification"));
        assertEquals("BQMPM4321K", server.store.member("RT1101").getJSONObject("kyc").getJSONObject("PAN").getString("number"));
        assertFalse(server.store.member("DT2002").has("kyc"));
    }

    @Test
    public void memberLedgerFromTheReportTabListsTheChildsEntries() throws Exception {
        String today = java.time.LocalDate.now() + " 10:00:00";
        server.store.list("transactions").put(new JSONObject().put("id", "500901").put("memberId", "1001").put("date", today)
                .put("kind", "Topup Received").put("operator", "DT2001").put("number", "DT2001").put("amount", 300.0).put("status", "Success"));
        server.store.list("transactions").put(new JSONObject().put("id", "500902").put("memberId", "1002").put("date", today)
                .put("kind", "Topup Received").put("operator", "DT2001").put("number", "DT2001").put("amount", 99.0).put("status", "Success"));
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        clickText(home, "Report");
        clickText(home, "Member Ledger");
        MemberLedger ledger = follow(home, MemberLedger.class);
        ledger.searchInput.setText("Sharma");
        waitUntil("the suggestion", () -> ledger.suggestionAdapter.getCount() == 1);
        ledger.searchInput.getOnItemClickListener().onItemClick(null, ledger.searchInput, 0, 0);
        assertEquals("RT1001", ledger.memberCode);
        ledger.submitButton.performClick();
        regularWallet();
        MemberLedgerReport report = follow(ledger, MemberLedgerReport.class);
        RecyclerView rows = report.findViewById(ViewIds.listTrnReport);
        waitUntil("the rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Topup Received DT2001") && shown.contains("300.00") && shown.contains("2500.00"));
        assertFalse(shown, shown.contains("99.00"));
    }

    @Test
    public void discountLedgerListsTheDistributorsCommission() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        server.store.list("discountLedger").getJSONObject(0).put("date", today.minusDays(20) + " 18:00:00");
        server.store.list("discountLedger").getJSONObject(1).put("date", today.minusDays(2) + " 18:00:00");
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        // unlisted: no tile starts it, so it is started with the intent its code reads
        MemberDiscLedgerReportInput input = org.robolectric.Robolectric.buildActivity(MemberDiscLedgerReportInput.class,
                new android.content.Intent(home, MemberDiscLedgerReportInput.class).putExtra("backpage", "report")).setup().get();
        pickDate(MemberDiscLedgerReportInput.fromDateView, today.minusDays(5));
        input.submitButton.performClick();
        MemberDiscLedgerReport report = follow(input, MemberDiscLedgerReport.class);
        RecyclerView rows = report.findViewById(ViewIds.listTrnReport);
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() == 1);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Recharge commission of members") && shown.contains("650.00") && shown.contains("900.00"));
        assertTrue(server.requestTypes.contains("DLEDGER"));
    }
}
