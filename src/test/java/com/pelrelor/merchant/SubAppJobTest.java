package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nornenix.NPSerreport;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPReportList;
import com.nornenix.ViewIdResources;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sub-app's services and reports from its menu: after login, the home screen's hand-off opens NPHomePage with the
 * session that the server gives, its menu is built from the member's rights (NPWAGAM), and each job starts from the
 * menu's tile.
 */
public class SubAppJobTest extends JobTest {
    private Intent handOff;

    /** A plain release device with a location fix, as AepsJobTest gives it. */
    @org.junit.Before
    public void releaseDevice() {
        new AepsJobTest().releaseDevice();
    }

    /** RT1001 logs in and taps the sub-app's tile: the hand-off, with the session and rights that the server gives. */
    private void enterSubApp() {
        handOff = handOff();
    }

    /** The sub-app's home menu, entered through the hand-off, and its tile of this title: the screen it opens. */
    private <T extends Activity> T open(String tile, Class<T> screen) {
        Intent next = menuTile(handOff, tile);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity started, set up. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = waitForStart(from);
        assertNotNull("nothing started from " + from, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private static void waitUntil(String what, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); sleep()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    /** Clicks the row that shows the text: the nearest parent of the TextView with a click listener. */
    private static void clickText(Activity screen, String text) {
        waitUntil(text, () -> find(screen.getWindow().getDecorView(), text) != null);
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The utility menu entry to the bill form of a service: category, then service, then its fields. */
    private NPUtilityDetails openBill(String category, String service) {
        NPUtilityCategory categories = open("Utility Services", NPUtilityCategory.class);
        clickText(categories, category);
        NPUtilityService services = follow(categories, NPUtilityService.class);
        clickText(services, service);
        NPUtilityDetails details = follow(services, NPUtilityDetails.class);
        waitUntil("the bill's fields", () -> details.findViewById(ViewIdResources.detail_container) != null
                && ((ViewGroup) details.findViewById(ViewIdResources.detail_container)).getChildCount() > 0);
        return details;
    }

    private static EditText field(NPUtilityDetails details, String id) {
        return details.findViewById(ViewIdResources.detail_container).findViewWithTag("FIELD" + id);
    }

    @Test
    public void utilityBillIsVerifiedPaidAndRecorded() throws Exception {
        enterSubApp();
        NPUtilityDetails details = openBill("Electricity", "Jaipur Vidyut Vitran");
        assertEquals(View.VISIBLE, details.findViewById(ViewIdResources.npverify_btn).getVisibility());
        assertEquals(View.GONE, details.findViewById(ViewIdResources.nprecharge_btn).getVisibility());

        field(details, "101").setText("210045678901");
        details.findViewById(ViewIdResources.npverify_btn).performClick();
        String bill = waitForDialogText("Mohan Lal");
        assertTrue(bill, bill.contains("Customer Name : Mohan Lal") && bill.contains("BAMT : 850.00"));
        assertEquals("850.00", field(details, "102").getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(ViewIdResources.nprecharge_btn).getVisibility());

        details.findViewById(ViewIdResources.nprecharge_btn).performClick();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("Bill of 850.00 paid for 210045678901") && paid.contains("Balance 1650.00"));
        assertEquals("", field(details, "101").getText().toString());
        JSONObject member = server.store.member("RT1001");
        assertEquals(1650.00, member.getDouble("balance"), 0.001);
        JSONArray transactions = server.store.list("transactions");
        JSONObject payment = transactions.getJSONObject(transactions.length() - 1);
        assertEquals("NPUTILITY", payment.getString("kind"));
        assertEquals("210045678901", payment.getString("number"));
        assertEquals(850.00, payment.getDouble("amount"), 0.001);
        assertTrue(server.requestTypes.toString(), server.requestTypes.containsAll(
                java.util.Arrays.asList("NPWAGSTL", "NPWAGSL", "NPWAUGFL", "NPWAUBBV", "NPWAUBP")));
    }

    @Test
    public void unknownConsumerAndEmptyFieldAreRefused() throws Exception {
        enterSubApp();
        NPUtilityDetails details = openBill("Electricity", "BSES Rajdhani");
        details.findViewById(ViewIdResources.npverify_btn).performClick();
        assertEquals("Enter Consumer Number", String.valueOf(field(details, "101").getError()));
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("NPWAUBBV"));

        field(details, "101").setText("999999");
        details.findViewById(ViewIdResources.npverify_btn).performClick();
        String refused = waitForDialogText("No bill due");
        assertTrue(refused, refused.contains("No bill due for 999999 with BSES Rajdhani"));
        assertEquals(View.GONE, details.findViewById(ViewIdResources.nprecharge_btn).getVisibility());
        assertEquals(2500.00, server.store.member("RT1001").getDouble("balance"), 0.001);
    }

    @Test
    public void aBillFormWithTwoListsFillsAndSendsEachListsOwnChoice() throws Exception {
        enterSubApp();
        NPUtilityDetails details = openBill("Insurance", "LIC Premium");
        ViewGroup form = details.findViewById(ViewIdResources.detail_container);
        android.widget.Spinner premiumMode = form.findViewWithTag("spinner103");
        android.widget.Spinner policyTerm = form.findViewWithTag("spinner104");
        waitUntil("both lists", () -> premiumMode.getAdapter().getCount() == 4 && policyTerm.getAdapter().getCount() == 3);
        premiumMode.setSelection(2);
        policyTerm.setSelection(2);
        field(details, "101").setText("123456789");
        field(details, "102").setText("1520");
        details.findViewById(ViewIdResources.nprecharge_btn).performClick();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("Bill of 1520.00 paid for 123456789"));
        JSONArray transactions = server.store.list("transactions");
        JSONObject sent = transactions.getJSONObject(transactions.length() - 1).getJSONObject("data");
        assertEquals("Q", sent.getString("103"));
        assertEquals("15", sent.getString("104"));
    }

    @Test
    public void utilityReportListsThePaymentAndPrintsItsReceipt() throws Exception {
        enterSubApp();
        NPUtilityDetails details = openBill("Gas", "Indraprastha Gas");
        field(details, "101").setText("5000123456");
        details.findViewById(ViewIdResources.npverify_btn).performClick();
        waitForDialogText("Arjun Mehta");
        details.findViewById(ViewIdResources.nprecharge_btn).performClick();
        waitForDialogText("paid");

        NPReportList reports = open("Reports", NPReportList.class);
        String listed = shown(reports);
        assertTrue(listed, listed.contains("Utility Report") && listed.contains("Wallet Report") && listed.contains("Paytm UPI Report"));
        clickText(reports, "Utility Report");
        NPUtilitytransactionReport filters = follow(reports, NPUtilitytransactionReport.class);
        filters.findViewById(ViewIdResources.btn_walletreport).performClick();
        NPSerreport rows = follow(filters, NPSerreport.class);
        waitUntil("the report's rows", () -> find(rows.getWindow().getDecorView(), "5000123456") != null);
        String row = shown(rows);
        assertTrue(row, row.contains("Indraprastha Gas") && row.contains("612.00") && row.contains("Success"));

        rows.findViewById(ViewIdResources.nps_btn_show).performClick();
        android.app.Dialog charge = latestDialog();
        // a lone "." in the charge field is no amount: nothing is asked and the dialog stays
        ((EditText) charge.findViewById(ViewIdResources.et_amt)).setText(".");
        charge.findViewById(ViewIdResources.downlaod_btn).performClick();
        idle(1);
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("NPWAUBTRD") && charge.isShowing());
        ((EditText) charge.findViewById(ViewIdResources.et_amt)).setText("10");
        charge.findViewById(ViewIdResources.downlaod_btn).performClick();
        waitUntil("the receipt data", () -> server.requestTypes.contains("NPWAUBTRD"));
    }

    @Test
    public void utilityReportOfAnotherDayIsEmpty() throws Exception {
        enterSubApp();
        NPUtilitytransactionReport filters = report("Utility Report", NPUtilitytransactionReport.class);
        ((TextView) filters.findViewById(ViewIdResources.setwalletFromdate)).setText("1/1/2020");
        ((TextView) filters.findViewById(ViewIdResources.setwalletTodate)).setText("2/1/2020");
        filters.findViewById(ViewIdResources.btn_walletreport).performClick();
        String refused = waitForDialogText("No transaction found");
        assertTrue(refused, refused.contains("No transaction found"));
    }

    @Test
    public void settingsRefreshClearsTheCachedServiceLists() throws Exception {
        enterSubApp();
        NPUtilityCategory categories = open("Utility Services", NPUtilityCategory.class);
        waitUntil("the categories", () -> find(categories.getWindow().getDecorView(), "Electricity") != null);
        server.requestTypes.clear();
        open("Utility Services", NPUtilityCategory.class);
        idle(1);
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("NPWAGSTL"));

        com.nornenix.NPSettingsList settings = open("Settings", com.nornenix.NPSettingsList.class);
        clickText(settings, "Refresh");
        assertEquals("RefreshSuccessfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        NPUtilityCategory again = open("Utility Services", NPUtilityCategory.class);
        waitUntil("the categories again", () -> find(again.getWindow().getDecorView(), "Electricity") != null);
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("NPWAGSTL"));
    }

    @Test
    public void paytmUpiActivationSendsTheLinkOnceAndIsReported() throws Exception {
        enterSubApp();
        com.nornenix.NP_PaytmUPIActivity upi = open("Paytm UPI", com.nornenix.NP_PaytmUPIActivity.class);
        upi.customerNameET.setText("Kavita Rao");
        upi.customerMobileET.setText("9812345678");
        upi.btn_pay.performClick();
        String sent = waitForDialogText("Activation link");
        assertTrue(sent, sent.contains("Activation link sent to Kavita Rao on 9812345678")
                && sent.contains("https://upi.paytm.example/activate?ref=PU800001"));
        assertEquals("", upi.customerMobileET.getText().toString());
        assertEquals(1, server.store.list("npUpiActivations").length());

        upi.customerNameET.setText("Kavita Rao");
        upi.customerMobileET.setText("9812345678");
        upi.btn_pay.performClick();
        String again = waitForDialogText("already activated");
        assertTrue(again, again.contains("Paytm UPI is already activated for 9812345678"));

        com.nornenix.NPPaytmUPIReport report = report("Paytm UPI Report", com.nornenix.NPPaytmUPIReport.class);
        report.findViewById(ViewIdResources.btn_walletreport).performClick();
        Activity rows = follow(report, com.nornenix.NPUPIPaytm_rptlist.class);
        waitUntil("the activation row", () -> find(rows.getWindow().getDecorView(), "PU800001") != null);
        assertTrue(shown(rows), shown(rows).contains("Kavita Rao") && shown(rows).contains("Pending"));
    }

    @Test
    public void paytmUpiWithoutNameIsRefusedBeforeSending() throws Exception {
        enterSubApp();
        com.nornenix.NP_PaytmUPIActivity upi = open("Paytm UPI", com.nornenix.NP_PaytmUPIActivity.class);
        upi.customerMobileET.setText("9812345678");
        upi.btn_pay.performClick();
        String refused = waitForDialogText("customer name");
        assertTrue(refused, refused.contains("Please enter the customer name"));
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("NPWAPTUA"));
    }

    @Test
    public void creditCardBillIsPaidAndReported() throws Exception {
        enterSubApp();
        com.nornenix.NPIPCreditCardActivity card = open("Credit Card Bill", com.nornenix.NPIPCreditCardActivity.class);
        card.cardNumberField.setText("4386123412341234");
        card.nameField.setText("Ravi Sharma");
        card.mobileField.setText("9000000001");
        card.amountField.setText("500");
        card.findViewById(ViewIdResources.btn_npsubmit).performClick();
        String info = waitForDialogText("Card Info");
        assertTrue(info, info.contains("Card Info : HDFC Bank VISA") && info.contains("Amount : 500"));
        latestDialog().findViewById(ViewIdResources.btDialogYes).performClick();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("Bill of Rs 500.00 paid to HDFC Bank card 4386123412341234"));
        assertEquals("", card.cardNumberField.getText().toString());
        assertEquals(2000.00, server.store.member("RT1001").getDouble("balance"), 0.001);

        com.nornenix.NP_IPCreditcardReport report = report("Credit Card Bill Report", com.nornenix.NP_IPCreditcardReport.class);
        report.findViewById(ViewIdResources.btn_npcreditreport).performClick();
        Activity rows = follow(report, com.nornenix.NPCreditReportList.class);
        waitUntil("the card row", () -> find(rows.getWindow().getDecorView(), "HDFC Bank") != null);
        assertTrue(shown(rows), shown(rows).contains("XXXX XXXX XXXX 1234") && shown(rows).contains("Rs : 500.00"));
    }

    @Test
    public void shortOrUnknownCardIsRefusedAndNoPaysNothing() throws Exception {
        enterSubApp();
        com.nornenix.NPIPCreditCardActivity card = open("Credit Card Bill", com.nornenix.NPIPCreditCardActivity.class);
        card.cardNumberField.setText("438612341234123");
        card.nameField.setText("Ravi Sharma");
        card.mobileField.setText("9000000001");
        card.amountField.setText("500");
        card.findViewById(ViewIdResources.btn_npsubmit).performClick();
        assertTrue(waitForDialogText("16 digit").contains("Please enter the 16 digit card number"));
        card.cardNumberField.setText("9999123412341234");
        card.findViewById(ViewIdResources.btn_npsubmit).performClick();
        assertTrue(waitForDialogText("not supported").contains("Card 9999123412341234 is not supported"));
        // a known card's bill answered No pays nothing
        card.cardNumberField.setText("5241998877665544");
        card.findViewById(ViewIdResources.btn_npsubmit).performClick();
        assertTrue(waitForDialogText("Card Info").contains("Card Info : ICICI Bank MASTER"));
        latestDialog().findViewById(ViewIdResources.btDialogNo).performClick();
        idle(1);
        assertEquals(2500.00, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("NPWAIPCCBP"));
    }

    /** The wallet menu entry: the customer's mobile number and the amount, then Send OTP. */
    private com.nornenix.NPWallet sendWalletOtp(String mobile, String amount) {
        com.nornenix.NPWallet wallet = open("Wallet", com.nornenix.NPWallet.class);
        ((EditText) wallet.findViewById(ViewIdResources.npet_walletmobile)).setText(mobile);
        ((EditText) wallet.findViewById(ViewIdResources.npet_walletamount)).setText(amount);
        wallet.findViewById(ViewIdResources.npaddmoney_btn).performClick();
        waitUntil("the OTP dialog", () -> wallet.dialog != null && wallet.dialog.isShowing());
        return wallet;
    }

    /** The OTP entered in the OTP dialog, then Yes on the confirmation. */
    private static void confirmOtp(com.nornenix.NPWallet wallet, String otp) {
        ((EditText) wallet.dialog.findViewById(ViewIdResources.npet_wallotp)).setText(otp);
        wallet.dialog.findViewById(com.nornenix.R.id.npbtn_wallotp).performClick();
        String confirm = waitForDialogText("Transaction Confirmation");
        assertTrue(confirm, confirm.contains("Amount : 300"));
        latestDialog().findViewById(ViewIdResources.btDialogYes).performClick();
    }

    @Test
    public void walletPayoutSendsTheOtpThenPaysAndIsReported() throws Exception {
        enterSubApp();
        com.nornenix.NPWallet wallet = sendWalletOtp("9811122233", "300");
        JSONObject payout = server.store.list("npWalletPayouts").getJSONObject(0);
        confirmOtp(wallet, payout.getString("otp"));
        String paid = waitForDialogText("sent to wallet");
        assertTrue(paid, paid.contains("Rs 300.00 sent to wallet 9811122233"));
        assertTrue(!wallet.dialog.isShowing());
        assertEquals("", ((EditText) wallet.findViewById(ViewIdResources.npet_walletmobile)).getText().toString());
        assertEquals(2200.00, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals("Success", payout.getString("status"));

        com.nornenix.NPWalletReport report = report("Wallet Report", com.nornenix.NPWalletReport.class);
        report.findViewById(ViewIdResources.btn_walletreport).performClick();
        Activity rows = follow(report, com.nornenix.NPWalletrptlist.class);
        waitUntil("the payout row", () -> find(rows.getWindow().getDecorView(), "9811122233") != null);
        assertTrue(shown(rows), shown(rows).contains("300.00") && shown(rows).contains(payout.getString("refId")));
    }

    @Test
    public void walletWrongOtpAndEmptyAmountAreRefused() throws Exception {
        enterSubApp();
        com.nornenix.NPWallet empty = open("Wallet", com.nornenix.NPWallet.class);
        ((EditText) empty.findViewById(ViewIdResources.npet_walletmobile)).setText("9811122233");
        empty.findViewById(ViewIdResources.npaddmoney_btn).performClick();
        assertEquals("Please enter the amount", String.valueOf(((EditText) empty.findViewById(ViewIdResources.npet_walletamount)).getError()));
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("NPWAEPPWSO"));

        com.nornenix.NPWallet wallet = sendWalletOtp("9811122233", "300");
        String otp = server.store.list("npWalletPayouts").getJSONObject(0).getString("otp");
        confirmOtp(wallet, otp.equals("111111") ? "222222" : "111111");
        String refused = waitForDialogText("Invalid OTP");
        assertTrue(refused, refused.contains("Invalid OTP"));
        assertEquals(2500.00, server.store.member("RT1001").getDouble("balance"), 0.001);
    }

    @Test
    public void fundSettlementAsksTheChargeThenSettlesToTheChosenBank() throws Exception {
        enterSubApp();
        com.nornenix.NPAepsFundsettlemnt settle = open("Fund Settlement", com.nornenix.NPAepsFundsettlemnt.class);
        android.widget.Spinner banks = settle.findViewById(ViewIdResources.sp_npbanklist);
        waitUntil("the agent's banks", () -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3);
        ((EditText) settle.findViewById(ViewIdResources.edt_npaccountno)).setText("30012345678");
        ((EditText) settle.findViewById(ViewIdResources.edt_npsettamt)).setText("1000");
        settle.findViewById(ViewIdResources.btn_fundnpsettsumbit).performClick();
        assertTrue(waitForDialogText("Please Select Bank").contains("Please Select Bank"));

        banks.setSelection(1);
        idle(1);
        settle.findViewById(ViewIdResources.btn_fundnpsettsumbit).performClick();
        String confirm = waitForDialogText("Charge");
        assertTrue(confirm, confirm.contains("Bank Name : State Bank of India XXXX5678") && confirm.contains("Charge : 10.00"));
        latestDialog().findViewById(ViewIdResources.btDialogYes).performClick();
        waitUntil("the settlement", () -> server.requestTypes.contains("ASHX9"));
        waitUntil("the balance", () -> server.store.member("RT1001").optDouble("balance") < 2500);
        assertEquals(1490.00, server.store.member("RT1001").getDouble("balance"), 0.001);
        // the settlement's reply clears the form, so the amount can't be sent again as it stands
        waitUntil("the cleared form", () -> ((EditText) settle.findViewById(ViewIdResources.edt_npsettamt)).getText().length() == 0);
        assertEquals("", ((EditText) settle.findViewById(ViewIdResources.edt_npaccountno)).getText().toString());
        JSONArray transactions = server.store.list("transactions");
        JSONObject settlement = transactions.getJSONObject(transactions.length() - 1);
        assertEquals("NPSETTLEMENT", settlement.getString("kind"));
        assertEquals("30012345678", settlement.getString("number"));

        com.nornenix.NPSettlementReport report = report("Settlement Report", com.nornenix.NPSettlementReport.class);
        report.findViewById(ViewIdResources.btn_walletreport).performClick();
        Activity rows = follow(report, com.nornenix.NPSettlementrptlist.class);
        waitUntil("the settlement row", () -> find(rows.getWindow().getDecorView(), "30012345678") != null);
        assertTrue(shown(rows), shown(rows).contains("1000.00") && shown(rows).contains("IMPS") && shown(rows).contains("SBIN0001234"));
    }

    @Test
    public void complaintOnAReportRowIsRegisteredAndTracked() throws Exception {
        enterSubApp();
        NPUtilityDetails details = openBill("Electricity", "Jaipur Vidyut Vitran");
        field(details, "101").setText("210045678901");
        details.findViewById(ViewIdResources.npverify_btn).performClick();
        waitForDialogText("Mohan Lal");
        details.findViewById(ViewIdResources.nprecharge_btn).performClick();
        waitForDialogText("paid");
        JSONArray transactions = server.store.list("transactions");
        String txn = transactions.getJSONObject(transactions.length() - 1).getString("id");

        NPUtilitytransactionReport filters = report("Utility Report", NPUtilitytransactionReport.class);
        filters.findViewById(ViewIdResources.btn_walletreport).performClick();
        NPSerreport rows = follow(filters, NPSerreport.class);
        waitUntil("the report's rows", () -> find(rows.getWindow().getDecorView(), txn) != null);
        rows.findViewById(ViewIdResources.npsimg_confirm).performClick();
        android.app.Dialog complaint = latestDialog();
        android.widget.Spinner reasons = complaint.findViewById(ViewIdResources.spiiner_desc);
        waitUntil("the complaint reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);

        complaint.findViewById(ViewIdResources.btn_register).performClick();
        assertTrue(waitForDialogText("reference").contains("Please enter the transaction reference id"));
        ((EditText) complaint.findViewById(ViewIdResources.et_tranrefid)).setText(txn);
        ((EditText) complaint.findViewById(ViewIdResources.et_details)).setText("Paid but bill still shows due");
        reasons.setSelection(1);
        complaint.findViewById(ViewIdResources.btn_register).performClick();
        String registered = waitForDialogText("Complaint Id");
        assertTrue(registered, registered.contains("Complaint registered for " + txn) && registered.contains("Complaint Id : CMP1001")
                && registered.contains("Complaint Assigned : Jaipur Vidyut Vitran support"));
        JSONObject stored = server.store.list("npComplaints").getJSONObject(0);
        assertEquals("Wrong amount paid", stored.getString("reason"));

        rows.findViewById(ViewIdResources.npsimg_confirm).performClick();
        android.app.Dialog track = latestDialog();
        track.findViewById(ViewIdResources.complaint_rb).performClick();
        ((EditText) track.findViewById(ViewIdResources.et_complaintid)).setText("CMP1001");
        track.findViewById(ViewIdResources.btn_checkstatus).performClick();
        String status = waitForDialogText("Complaint Open");
        assertTrue(status, status.contains("Complaint Open: Wrong amount paid"));
    }

    @Test
    public void selfBankAccountIsAddedToTheAgentsBanks() throws Exception {
        enterSubApp();
        com.nornenix.NPSelfBank bank = open("My Bank", com.nornenix.NPSelfBank.class);
        waitUntil("the banks", () -> bank.bankAdapter != null);
        ((EditText) bank.findViewById(ViewIdResources.edt_npaccountno)).setText("12345678901");
        ((EditText) bank.findViewById(ViewIdResources.edt_npifsc)).setText("PUNB0123400");
        bank.findViewById(ViewIdResources.btn_npsumbit).performClick();
        assertTrue(waitForDialogText("Please Select Bank").contains("Please Select Bank"));

        // the bank picked from the field's suggestions is the one saved
        SubAppAepsJobTest.pickBank(bank.bankInput, "Punjab National Bank");
        assertEquals("Punjab National Bank", bank.bankInput.getText().toString());
        bank.findViewById(ViewIdResources.btn_npsumbit).performClick();
        String added = waitForDialogText("added");
        assertTrue(added, added.contains("Bank account Punjab National Bank XXXX8901 added"));
        // the agent's accounts, listed again from NPWA_GetAgentBankList (the short test screen shows the first rows)
        waitUntil("the agent's banks", () -> bank.bankList != null && bank.bankList.size() == 4);
        assertEquals("Punjab National Bank XXXX8901", ((com.nornenix.BeansLib.CodeMessage) bank.bankList.get(3)).message);
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) bank.findViewById(ViewIdResources.rv_bankList)).getAdapter().getItemCount());
        assertTrue(shown(bank), shown(bank).contains("State Bank of India XXXX5678"));
        JSONArray banks = server.store.list("npAgentBanks");
        assertEquals("PUNB0123400", banks.getJSONObject(banks.length() - 1).getString("ifsc"));
    }

    @Test
    public void myBankListsTheSavedAccountsOnOpening() throws Exception {
        enterSubApp();
        com.nornenix.NPSelfBank bank = open("My Bank", com.nornenix.NPSelfBank.class);
        waitUntil("the agent's banks", () -> bank.bankList != null && bank.bankList.size() == 3);
        assertEquals("HDFC Bank XXXX4321", ((com.nornenix.BeansLib.CodeMessage) bank.bankList.get(2)).message);
        assertTrue(shown(bank), shown(bank).contains("State Bank of India XXXX5678"));
    }

    @Test
    public void agentKycImagesPickedAndCroppedAreUploaded() throws Exception {
        WalletJobTest.grantMediaPermissions();
        handOff = handOff("RT1201", "seva@123");
        com.nornenix.NPEditeProfile profile = open("KYC", com.nornenix.NPEditeProfile.class);
        waitUntil("Upload KYC", () -> profile.findViewById(ViewIdResources.npbtn_kyc).getVisibility() == View.VISIBLE);
        profile.findViewById(ViewIdResources.npbtn_kyc).performClick();
        android.app.Dialog documents = latestDialog();
        profile.panImageView.performClick();
        WalletJobTest.pickFromGallery(profile);
        profile.aadharImageView.performClick();
        WalletJobTest.pickFromGallery(profile);
        assertTrue(profile.secondTextView.getText().toString(), profile.secondTextView.getText().toString().startsWith("Original: "));
        // the chooser's Camera asks the camera app to write into the app's FileProvider
        profile.shopImageView.performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.pelrelor.merchant.provider", ((android.net.Uri) capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getAuthority());

        documents.findViewById(ViewIdResources.btn_sumbit).performClick();
        profile.findViewById(ViewIdResources.btn_npeditpro).performClick();
        assertTrue(waitForDialogText("updated").contains("Profile of Pooja updated"));
        JSONObject stored = server.store.list("npAgentProfiles").getJSONObject(1);
        assertEquals(profile.panImageBase64, stored.getString("PANIF"));
        assertEquals(profile.aadharImageBase64, stored.getString("ADRFRTIF"));
        assertTrue(!profile.panImageBase64.isEmpty() && !stored.has("ADRBCKIF"));
    }

    /** A date as the report forms show and send it, d/M/yyyy. */
    private static String day(java.time.LocalDate date) {
        return date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear();
    }

    /** The report menu's entry, then the form's dates and Submit. */
    private static void submitDates(Activity form, String from, String to) {
        ((TextView) form.findViewById(ViewIdResources.setwalletFromdate)).setText(from);
        ((TextView) form.findViewById(ViewIdResources.setwalletTodate)).setText(to);
        form.findViewById(ViewIdResources.btn_walletreport).performClick();
    }

    /** The texts of every row of the list, laid out on a screen tall enough for them all. */
    private static String allRows(Activity screen, int list) {
        View rows = screen.findViewById(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return texts(rows);
    }

    @Test
    public void aepsReportListsTheWithdrawalsOfTheDatesAndStatus() throws Exception {
        enterSubApp();
        NPReportList reports = open("Reports", NPReportList.class);
        clickText(reports, "AEPS Report");
        com.nornenix.NPAEPSReport form = follow(reports, com.nornenix.NPAEPSReport.class);
        java.time.LocalDate today = java.time.LocalDate.now();
        submitDates(form, day(today), day(today));
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        form.walletStatusSpinner.setSelection(1);
        submitDates(form, day(today.minusDays(5)), day(today));
        Activity rows = follow(form, com.nornenix.NPAepsrptlist.class);
        waitUntil("the AEPS rows", () -> find(rows.getWindow().getDecorView(), "9822200001") != null);
        String shown = allRows(rows, ViewIdResources.list_walletReport);
        assertTrue(shown, shown.contains("Cash Withdrawal") && shown.contains("2000.00") && shown.contains("XXXXXXXX1234")
                && shown.contains("Balance Enquiry") && shown.contains("AE401002"));
        assertTrue("the failed withdrawal is filtered out: " + shown, !shown.contains("9822200003"));
    }

    @Test
    public void aadhaarPayReportListsThePaymentsOfTheDates() throws Exception {
        enterSubApp();
        NPReportList reports = open("Reports", NPReportList.class);
        clickText(reports, "Aadhaar Pay Report");
        com.nornenix.NPAdharPayReport form = follow(reports, com.nornenix.NPAdharPayReport.class);
        submitDates(form, "22/11/2026", "22/11/2026");
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        submitDates(form, "20/11/2026", "21/11/2026");
        Activity rows = follow(form, com.nornenix.NPAadharpayrptlist.class);
        waitUntil("the Aadhaar Pay rows", () -> find(rows.getWindow().getDecorView(), "AP301001") != null);
        String shown = allRows(rows, ViewIdResources.list_walletReport);
        assertTrue(shown, shown.contains("Aadhaar Pay") && shown.contains("750.00") && shown.contains("State Bank of India")
                && shown.contains("XXXXXXXX0123") && shown.contains("300.00") && shown.contains("Failed"));
        assertTrue(shown, !shown.contains("Cash Withdrawal"));
    }

    @Test
    public void otherUtilityReportListsThePaymentsOfTheDates() throws Exception {
        enterSubApp();
        NPReportList reports = open("Reports", NPReportList.class);
        clickText(reports, "Other Utility Report");
        com.nornenix.NPOtherUtilitytransactionReport form = follow(reports, com.nornenix.NPOtherUtilitytransactionReport.class);
        submitDates(form, "21/11/2026", "21/11/2026");
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        submitDates(form, "20/11/2026", "22/11/2026");
        com.nornenix.NPOtherSerreport rows = follow(form, com.nornenix.NPOtherSerreport.class);
        waitUntil("the other utility rows", () -> find(rows.getWindow().getDecorView(), "JNN4402187") != null);
        String shown = allRows(rows, ViewIdResources.list_serReport);
        assertTrue(shown, shown.contains("Jaipur Nagar Nigam") && shown.contains("1240.00") && shown.contains("Success")
                && shown.contains("JNN4409931") && shown.contains("860.00") && shown.contains("Pending"));
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("NPWAGSL"));
    }

    @Test
    public void utilityServicesKeepTheLogosTheServerSends() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        enterSubApp();
        NPUtilityCategory categories = open("Utility Services", NPUtilityCategory.class);
        clickText(categories, "Electricity");
        NPUtilityService services = follow(categories, NPUtilityService.class);
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), kotlin.jvm.a.m);
        waitUntil("the logos", () -> new java.io.File(folder, "1501.jpg").exists() && new java.io.File(folder, "1502.jpg").exists());
        assertTrue(shown(services), shown(services).contains("Jaipur Vidyut Vitran"));
        // the kept logos are shown again without asking
        int asked = java.util.Collections.frequency(server.requestTypes, "NPWAGSLO");
        assertEquals(2, asked);
        NPUtilityCategory again = open("Utility Services", NPUtilityCategory.class);
        clickText(again, "Electricity");
        NPUtilityService shownAgain = follow(again, NPUtilityService.class);
        waitUntil("the services again", () -> find(shownAgain.getWindow().getDecorView(), "BSES Rajdhani") != null);
        idle(1);
        assertEquals(asked, java.util.Collections.frequency(server.requestTypes, "NPWAGSLO"));
    }

    /** The report menu's entry of that name, its form set up. */
    private <T extends Activity> T report(String entry, Class<T> form) {
        NPReportList reports = open("Reports", NPReportList.class);
        clickText(reports, entry);
        return follow(reports, form);
    }

    /** Clicks the operator list's row that shows the name, in the dialog on top. */
    private static void pickOperator(String name) {
        View list = latestDialog().getWindow().getDecorView();
        waitUntil(name, () -> find(list, name) != null);
        View row = find(list, name);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void utilityReportListsOnlyTheChosenOperatorsPayments() throws Exception {
        enterSubApp();
        NPUtilitytransactionReport form = report("Utility Report", NPUtilitytransactionReport.class);
        waitUntil("the operators", () -> form.reportList.size() > 0);
        form.findViewById(ViewIdResources.txt_oprlist).performClick();
        pickOperator("Indraprastha Gas");
        assertEquals("Indraprastha Gas", form.operatorText.getText().toString());
        submitDates(form, "23/11/2026", "23/11/2026");
        NPSerreport rows = follow(form, NPSerreport.class);
        waitUntil("the gas payment", () -> find(rows.getWindow().getDecorView(), "5000123499") != null);
        String shown = allRows(rows, ViewIdResources.list_serReport);
        assertTrue(shown, shown.contains("Indraprastha Gas") && shown.contains("455.00") && !shown.contains("210045670002"));
    }

    @Test
    public void otherUtilityReportListsOnlyTheChosenOperatorsPayments() throws Exception {
        enterSubApp();
        com.nornenix.NPOtherUtilitytransactionReport form = report("Other Utility Report", com.nornenix.NPOtherUtilitytransactionReport.class);
        waitUntil("the operators", () -> form.records.size() == 2);
        form.findViewById(ViewIdResources.txt_oprlist).performClick();
        waitUntil("the listed operators", () -> find(latestDialog().getWindow().getDecorView(), "Jaipur Nagar Nigam") != null);
        ((EditText) latestDialog().findViewById(ViewIdResources.dialog_et_operator)).setText("Ajmer");
        idle(1);
        assertTrue("the search keeps only Ajmer", find(latestDialog().getWindow().getDecorView(), "Jaipur Nagar Nigam") == null);
        pickOperator("Ajmer Nagar Nigam");
        assertEquals("Ajmer Nagar Nigam", form.operatorText.getText().toString());
        submitDates(form, "20/11/2026", "23/11/2026");
        com.nornenix.NPOtherSerreport rows = follow(form, com.nornenix.NPOtherSerreport.class);
        waitUntil("the Ajmer payment", () -> find(rows.getWindow().getDecorView(), "ANN7700451") != null);
        String shown = allRows(rows, ViewIdResources.list_serReport);
        assertTrue(shown, shown.contains("515.00") && !shown.contains("JNN4402187") && !shown.contains("JNN4409931"));
    }

    @Test
    public void settlementReportListsTheFailedSettlementsOfTheDates() throws Exception {
        enterSubApp();
        com.nornenix.NPSettlementReport form = report("Settlement Report", com.nornenix.NPSettlementReport.class);
        submitDates(form, "23/11/2026", "23/11/2026");
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        form.statusSpinner.setSelection(3);
        submitDates(form, "24/11/2026", "24/11/2026");
        Activity rows = follow(form, com.nornenix.NPSettlementrptlist.class);
        waitUntil("the failed settlement", () -> find(rows.getWindow().getDecorView(), "50100987654321") != null);
        String shown = allRows(rows, ViewIdResources.list_walletReport);
        assertTrue(shown, shown.contains("700.00") && shown.contains("NEFT") && !shown.contains("30012345678"));
    }

    @Test
    public void walletReportListsTheFailedPayoutsOfTheDates() throws Exception {
        enterSubApp();
        com.nornenix.NPWalletReport form = report("Wallet Report", com.nornenix.NPWalletReport.class);
        submitDates(form, "23/11/2026", "23/11/2026");
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        form.statusSpinner.setSelection(3);
        submitDates(form, "24/11/2026", "24/11/2026");
        Activity rows = follow(form, com.nornenix.NPWalletrptlist.class);
        waitUntil("the failed payout", () -> find(rows.getWindow().getDecorView(), "9811100002") != null);
        String shown = allRows(rows, ViewIdResources.list_walletReport);
        assertTrue(shown, shown.contains("400.00") && shown.contains("WP710002") && !shown.contains("9811100001"));
    }

    @Test
    public void creditCardReportListsTheFailedBillsOfTheDates() throws Exception {
        enterSubApp();
        com.nornenix.NP_IPCreditcardReport form = report("Credit Card Bill Report", com.nornenix.NP_IPCreditcardReport.class);
        ((TextView) form.findViewById(ViewIdResources.setnpcreditFromdate)).setText("23/11/2026");
        ((TextView) form.findViewById(ViewIdResources.setnpcreditTodate)).setText("23/11/2026");
        form.findViewById(ViewIdResources.btn_npcreditreport).performClick();
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        form.statusSpinner.setSelection(3);
        ((TextView) form.findViewById(ViewIdResources.setnpcreditFromdate)).setText("24/11/2026");
        ((TextView) form.findViewById(ViewIdResources.setnpcreditTodate)).setText("24/11/2026");
        form.findViewById(ViewIdResources.btn_npcreditreport).performClick();
        Activity rows = follow(form, com.nornenix.NPCreditReportList.class);
        waitUntil("the failed bill", () -> find(rows.getWindow().getDecorView(), "HDFC Bank") != null);
        String shown = allRows(rows, ViewIdResources.list_walletReport);
        assertTrue(shown, shown.contains("XXXX XXXX XXXX 4444") && shown.contains("Rs : 900.00") && !shown.contains("ICICI Bank"));
    }

    @Test
    public void paytmUpiReportListsTheActivatedLinksOfTheDates() throws Exception {
        enterSubApp();
        server.store.list("npUpiActivations")
                .put(new JSONObject("{id: 'PU700001', memberId: '1001', date: '2026-11-24 10:00:00', name: 'Neha Jain', mobile: '9822211101', email: '', discount: 0, status: 'Success'}"))
                .put(new JSONObject("{id: 'PU700002', memberId: '1001', date: '2026-11-24 11:00:00', name: 'Amit Roy', mobile: '9822211102', email: '', discount: 0, status: 'Pending'}"));
        com.nornenix.NPPaytmUPIReport form = report("Paytm UPI Report", com.nornenix.NPPaytmUPIReport.class);
        submitDates(form, "23/11/2026", "23/11/2026");
        assertTrue(waitForDialogText("No transaction found").contains("No transaction found"));
        latestDialog().dismiss();

        form.statusSpinner.setSelection(1);
        submitDates(form, "24/11/2026", "24/11/2026");
        Activity rows = follow(form, com.nornenix.NPUPIPaytm_rptlist.class);
        waitUntil("the activated link", () -> find(rows.getWindow().getDecorView(), "PU700001") != null);
        String shown = allRows(rows, ViewIdResources.list_upipaytmReport);
        assertTrue(shown, shown.contains("Neha Jain") && !shown.contains("Amit Roy"));
    }

    @Test
    public void aadhaarPayReportListsTheFailedPaymentsOfTheDates() throws Exception {
        enterSubApp();
        com.nornenix.NPAdharPayReport form = report("Aadhaar Pay Report", com.nornenix.NPAdharPayReport.class);
        form.walletStatusSpinner.setSelection(3);
        submitDates(form, "20/11/2026", "21/11/2026");
        Activity rows = follow(form, com.nornenix.NPAadharpayrptlist.class);
        waitUntil("the failed payment", () -> find(rows.getWindow().getDecorView(), "AP301002") != null);
        String shown = allRows(rows, ViewIdResources.list_walletReport);
        assertTrue(shown, shown.contains("Punjab National Bank") && shown.contains("300.00") && !shown.contains("AP301001"));
    }
}
