package com.pelrelor.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.customView.SmartInputField;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.IdResources;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The money transfer jobs from the start, against the backend stand-in: the Money Transfer quick action of the home
 * screen opens the transfer home, Send Money logs the customer in by mobile number and lists the beneficiaries, a
 * transfer asks for its charge and goes out on CONFIRM.
 */
public class MoneyTransferJobTest extends JobTest {
    /** The transactions that the store holds before the test: the ones it records come after them. */
    private int seeded;

    @org.junit.Before
    public void countSeededTransactions() throws Exception {
        seeded = server.store.list("transactions").length();
    }

    @Test
    public void sendMoneyToAnExistingBeneficiaryFromTheQuickAction() throws Exception {
        DMRCMNBMTSend send = openSend();
        logInCustomer(send, "9800000001");
        assertEquals("Suresh Kumar", send.senderNameView.getText().toString());
        String rows = texts(send.findViewById(IdResources.recycler_view_recycler_view));
        assertTrue(rows, rows.contains("Mohan Lal - 9811111111") && rows.contains("HDFC Bank - 50100012345678"));

        Dialog sheet = openSendSheet(send, 0);
        fill(sheet, IdResources.send_amount, "1000");
        fill(sheet, IdResources.smsPin, "1234");
        sheet.findViewById(IdResources.bottomDialog_send).performClick();
        String charge = waitForDialogText("Charge");
        assertTrue(charge, charge.contains("Mohan Lal") && charge.contains("Charge : 10.00") && charge.contains("Amount : 1000"));
        Dialog chargeDialog = latestDialog();
        ((androidx.appcompat.app.AlertDialog) chargeDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = waitForDialogText("Transaction Successful");
        assertTrue(done, done.contains("Rs. 1000.00 to Mohan Lal by IMPS"));
        // CONFIRM closed the charge dialog: no second CONFIRM to send the transfer again
        assertTrue(!chargeDialog.isShowing());
        assertEquals("24000.00", send.senderLimitView.getText().toString());

        assertEquals(1490.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        JSONArray transactions = server.store.list("transactions");
        assertEquals(seeded + 1, transactions.length());
        JSONObject transaction = transactions.getJSONObject(seeded);
        assertEquals("30001234567", transaction.getString("number"));
        assertEquals(1000.0, transaction.getDouble("amount"), 0.001);
        assertEquals("9800000001", transaction.getString("customer"));
    }

    @Test
    public void aShortNumberAWrongPinAndAmountsPastTheLimitOrTheBalanceAreRefused() throws Exception {
        DMRCMNBMTSend send = openSend();
        send.senderMobileField.setText("98000");
        send.sendButton.performClick();
        String shortNumber = waitForDialogText("10 Digit");
        assertTrue(shortNumber, shortNumber.contains("Kindly Provide 10 Digit Customer Mobile No."));
        latestDialog().dismiss();

        logInCustomer(send, "9800000002");
        Dialog sheet = openSendSheet(send, 0);
        fill(sheet, IdResources.send_amount, "1000");
        fill(sheet, IdResources.smsPin, "9999");
        sheet.findViewById(IdResources.bottomDialog_send).performClick();
        String pin = waitForDialogText("SMS Pin");
        assertTrue(pin, pin.contains("Kindly Check SMS Pin"));
        latestDialog().dismiss();

        fill(sheet, IdResources.send_amount, "2000");
        fill(sheet, IdResources.smsPin, "1234");
        sheet.findViewById(IdResources.bottomDialog_send).performClick();
        String limit = waitForDialogText("limit");
        assertTrue(limit, limit.contains("remaining limit of Rs. 1500.00"));
        latestDialog().dismiss();

        server.store.member("RT1001").put("balance", 1000.0);
        fill(sheet, IdResources.send_amount, "995");
        sheet.findViewById(IdResources.bottomDialog_send).performClick();
        String balance = waitForDialogText("Insufficient");
        assertTrue(balance, balance.contains("Insufficient Balance"));
        assertEquals(seeded, server.store.list("transactions").length());
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("DMRTR"));
    }

    @Test
    public void addBeneficiaryVerifiesTheAccountAndIsInTheListOnReturn() throws Exception {
        DMRCMNBMTSend send = openSend();
        logInCustomer(send, "9800000001");
        DMRCMNAddRecipient add = open(send, "Add Beneficiary", DMRCMNAddRecipient.class);
        waitUntil(() -> add.bankNames.size() == 3);
        add.bankAutoComplete.setText("HDFC Bank");
        add.bankAutoComplete.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("HDFC0000001", add.ifscField.getText().toString());
        add.accountNoField.setText("50100098765432");
        add.verifyButton.performClick();
        String verified = waitForDialogText("Verified");
        assertTrue(verified, verified.contains("Account Verified : Sunita Rao"));
        assertEquals("Sunita Rao", add.recipientNameField.getText().toString());
        assertEquals(2497.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        latestDialog().dismiss();

        add.recipientMobileField.setText("9844444444");
        add.submitButton.performClick();
        waitUntil(() -> add.otpBottomDialog != null);
        add.otpInputField.setText("000000");
        add.otpDialogView.findViewById(IdResources.bottomDialog_submit).performClick();
        String wrong = waitForDialogText("Invalid OTP");
        assertTrue(wrong, wrong.contains("Invalid OTP"));
        latestDialog().dismiss();
        JSONObject customer = customer("9800000001");
        add.otpInputField.setText(customer.getString("pendingOtp"));
        add.otpDialogView.findViewById(IdResources.bottomDialog_submit).performClick();
        String added = waitForDialogText("Added");
        assertTrue(added, added.contains("Beneficiary Added Successfully"));
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(add.isFinishing());

        shadowOf(send).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle(1);
        RecyclerView list = send.findViewById(IdResources.recycler_view_recycler_view);
        list.scrollToPosition(2);
        idle(1);
        String rows = texts(list);
        assertTrue(rows, rows.contains("Sunita Rao - 9844444444") && rows.contains("HDFC Bank - 50100098765432"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, customer.getJSONArray("beneficiaries").length());
    }

    @Test
    public void aFailedTransferIsRefundedWithTheCustomersOtpAndTheReportListsIt() throws Exception {
        MoneyTransferHome transferHome = openTransferHome();
        DMRCMNBMTSend send = open(transferHome, "Send Money", DMRCMNBMTSend.class);
        logInCustomer(send, "9800000002");
        Dialog sheet = openSendSheet(send, 0);
        fill(sheet, IdResources.send_amount, "1000");
        fill(sheet, IdResources.smsPin, "1234");
        sheet.findViewById(IdResources.bottomDialog_send).performClick();
        waitForDialogText("Charge");
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String failed = waitForDialogText("Failed");
        assertTrue(failed, failed.contains("Transaction Failed at the bank"));
        assertEquals(1490.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        String id = server.store.list("transactions").getJSONObject(seeded).getString("id");
        // a second transfer to the closed account fails as well
        sheet = openSendSheet(send, 0);
        fill(sheet, IdResources.send_amount, "500");
        fill(sheet, IdResources.smsPin, "1234");
        sheet.findViewById(IdResources.bottomDialog_send).performClick();
        waitForDialogText("Charge");
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialogText("Failed");
        String second = server.store.list("transactions").getJSONObject(seeded + 1).getString("id");
        send.finish();

        DMRCMNBMTRefund refund = open(transferHome, "Refund", DMRCMNBMTRefund.class);
        refund.findViewById(IdResources.btn_trnreport).performClick();
        waitUntil(() -> refund.cardAdapter.items.size() == 2);
        idle(1);
        // refunding the second card takes that card away and leaves the first
        View secondCard = refund.viewPager.getChildAt(1);
        assertTrue(texts(secondCard), texts(secondCard).contains(second));
        secondCard.findViewById(IdResources.otp_resend).performClick();
        waitUntil(() -> customer("9800000002").has("pendingOtp"));
        ((SmartInputField) secondCard.findViewById(IdResources.edit_otp)).setText(customer("9800000002").getString("pendingOtp"));
        secondCard.findViewById(IdResources.loading_btn).performClick();
        waitForDialogText(second + " refunded");
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(1, refund.cardAdapter.items.size());
        assertEquals(id, ((com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem) refund.cardAdapter.items.get(0)).transactionId);
        View card = refund.viewPager.getChildAt(0);
        assertTrue(texts(card), texts(card).contains(id) && texts(card).contains("Failed"));
        card.findViewById(IdResources.otp_resend).performClick();
        waitUntil(() -> customer("9800000002").has("pendingOtp"));
        ((SmartInputField) card.findViewById(IdResources.edit_otp)).setText(customer("9800000002").getString("pendingOtp"));
        card.findViewById(IdResources.loading_btn).performClick();
        String refunded = waitForDialogText("refunded");
        assertTrue(refunded, refunded.contains("Rs. 1010.00 of Txn Id " + id + " refunded"));
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, refund.cardAdapter.items.size());
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals("Refunded", server.store.list("transactions").getJSONObject(seeded).getString("status"));
        refund.finish();

        DMRCMNMTReport report = open(transferHome, "Reports", DMRCMNMTReport.class);
        report.senderMobField.setText("9800000002");
        report.findViewById(IdResources.btn_trnreport).performClick();
        Intent next = waitForStart(report);
        assertEquals(DMRCMNReportList.class.getName(), next.getComponent().getClassName());
        DMRCMNReportList list = Robolectric.buildActivity(DMRCMNReportList.class, next).setup().get();
        idle(1);
        String rows = texts(list.findViewById(IdResources.rv_reports));
        assertTrue(rows, rows.contains(id) && rows.contains("Amit Singh (9833333333)") && rows.contains("Refunded")
                && rows.contains("Punjab National Bank - 1122000100012345 - IMPS"));
    }

    @Test
    public void searchBeneficiaryByAccountFillsTheAddForm() throws Exception {
        DMRCMNBMTSend send = openSend();
        logInCustomer(send, "9800000002");
        DMRCMNAddRecipient add = open(send, "Add Beneficiary", DMRCMNAddRecipient.class);
        waitUntil(() -> add.bankNames.size() == 3);
        add.oldBeneficiaryButton.performClick();
        Dialog search = latestDialog();
        ((SmartInputField) search.findViewById(IdResources.acno)).setText("30001234567");
        search.findViewById(IdResources.btnSubmit).performClick();
        waitUntil(() -> add.beneficiaryDialog != null && add.beneficiaryDialog.isShowing());
        idle(1);
        RecyclerView found = add.beneficiaryDialog.findViewById(IdResources.benlist_lv);
        String rows = texts(found);
        assertTrue(rows, rows.contains("Mohan Lal") && rows.contains("State Bank of India") && rows.contains("SBIN0001234"));
        com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryViewHolder row = (com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryViewHolder) found.findViewHolderForAdapterPosition(0);
        assertTrue(row.verifiedText.getText().toString().contains("Verified"));
        assertTrue(!row.lastTransactionDate.getText().toString().contains("Verified"));
        found.getChildAt(0).findViewById(IdResources.btnadd).performClick();
        assertEquals("30001234567", add.accountNoField.getText().toString());
        assertEquals("Mohan Lal", add.recipientNameField.getText().toString());
        assertEquals(1, add.bankId);

        add.oldBeneficiaryButton.performClick();
        search = latestDialog();
        ((SmartInputField) search.findViewById(IdResources.acno)).setText("123");
        search.findViewById(IdResources.btnSubmit).performClick();
        String none = waitForDialogText("No Beneficiary");
        assertTrue(none, none.contains("No Beneficiary Found for account 123"));
    }

    @Test
    public void deleteBeneficiaryWithTheCustomersOtp() throws Exception {
        DMRCMNBMTSend send = openSend();
        logInCustomer(send, "9800000001");
        RecyclerView list = send.findViewById(IdResources.recycler_view_recycler_view);
        list.getChildAt(1).findViewById(IdResources.deleteButton).performClick();
        String confirm = waitForDialogText("delete");
        assertTrue(confirm, confirm.contains("Are you sure, you want to delete Geeta Devi?"));
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> send.otpDialog != null && send.otpDialog.isShowing());
        fill(send.otpDialog, IdResources.benOTP, customer("9800000001").getString("pendingOtp"));
        send.otpDialog.findViewById(IdResources.bottomDialog_submit).performClick();
        waitUntil(() -> DMRCMNBMTSend.beneficiaries.size() == 1);
        assertTrue(shownDialogs(), shownDialogs().contains("Beneficiary Deleted Successfully"));
        idle(1);
        // the sheet is closed and its OTP cleared; the list is the reply's
        assertTrue(!send.otpDialog.isShowing());
        assertEquals("", ((SmartInputField) send.otpDialog.findViewById(IdResources.benOTP)).getText().toString());
        String rows = texts(list);
        assertTrue(rows, rows.contains("Mohan Lal") && !rows.contains("Geeta Devi"));
        assertEquals(1, customer("9800000001").getJSONArray("beneficiaries").length());
        assertEquals(java.util.List.of("LOGIN", "GSL", "GSTL", "DMRCL", "DMRDB", "DMRSDBO"), server.requestTypes);
    }

    @Test
    public void aNewCustomerIsEnrolledAndVerifiedWithTheOtp() throws Exception {
        DMRCMNBMTSend send = openSend();
        send.senderMobileField.setText("9800000009");
        send.sendButton.performClick();
        String unknown = waitForDialogText("not registered");
        assertTrue(unknown, unknown.contains("Customer 9800000009 is not registered"));
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(send.registrationDialog.isShowing());
        assertEquals("9800000009", send.registerMobileField.getText().toString());
        send.senderFirstNameField.setText("Kavita");
        send.senderLastNameField.setText("Joshi");
        send.registrationDialog.findViewById(IdResources.bottomDialog_register).performClick();
        String registered = waitForDialogText("registered");
        assertTrue(registered, registered.contains("Customer Kavita Joshi registered"));
        ((android.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> send.senderOtpInput.getVisibility() == View.VISIBLE && server.requestTypes.contains("DMRCO"));
        idle(1);
        send.senderOtpInput.setText(customer("9800000009").getString("pendingOtp"));
        send.sendButton.performClick();
        waitUntil(() -> send.senderDetailLayout.getVisibility() == View.VISIBLE);
        assertEquals("Kavita Joshi", send.senderNameView.getText().toString());
        assertEquals(View.VISIBLE, send.noDataView.getVisibility());
        assertTrue(!customer("9800000009").has("otpPending"));
        assertEquals("Rajasthan", customer("9800000009").getString("state"));
    }

    @Test
    public void payoutPaysACreditCardBillFromTheBalance() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        CreditCardActivity payout = Robolectric.buildActivity(CreditCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditCardActivity.class)).setup().get();
        waitUntil(() -> payout.bankAdapter != null);
        assertEquals(3, payout.bankList.size());
        pickBank(payout, "HDFC");
        assertEquals("HDFC Bank Credit Card", payout.bankSelector.getText().toString());
        payout.cardNumberInput.setText("4111111111111111");
        payout.cardNameInput.setText("Ravi Sharma");
        payout.mobileInput.setText("9811111111");
        payout.amountInput.setText("3000");
        payout.submitButton.performClick();
        pressYes();
        String refused = waitForDialogText("Insufficient");
        assertTrue(refused, refused.contains("Insufficient Balance"));
        assertEquals("", payout.amountInput.getText().toString());
        latestDialog().dismiss();

        pickBank(payout, "HDFC");
        payout.cardNumberInput.setText("4111111111111111");
        payout.cardNameInput.setText("Ravi Sharma");
        payout.mobileInput.setText("9811111111");
        payout.amountInput.setText("1500");
        payout.submitButton.performClick();
        String confirm = texts(latestDialog().getWindow().getDecorView());
        assertTrue(confirm, confirm.contains("Card Number :4111111111111111") && confirm.contains("Amount : 1500"));
        pressYes();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("Credit card bill of Rs. 1500.00 paid to HDFC Bank Credit Card card 1111"));
        assertEquals(985.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        JSONObject transaction = server.store.list("transactions").getJSONObject(seeded);
        assertEquals("Credit Card", transaction.getString("kind"));
        assertEquals("4111111111111111", transaction.getString("number"));
    }

    @Test
    public void aCustomerAskedForTheLoginOtpIsLoggedInWithIt() throws Exception {
        DMRCMNBMTSend send = openSend();
        send.senderMobileField.setText("9800000004");
        send.sendButton.performClick();
        waitUntil(() -> send.aadhaarOtpDialog != null && send.aadhaarOtpDialog.isShowing());
        fill(send.aadhaarOtpDialog, IdResources.benOTP, "111111");
        send.aadhaarOtpDialog.findViewById(IdResources.bottomDialog_submit).performClick();
        String wrong = waitForDialogText("Invalid OTP");
        assertTrue(wrong, wrong.contains("Invalid OTP"));
        latestDialog().dismiss();
        fill(send.aadhaarOtpDialog, IdResources.benOTP, customer("9800000004").getString("pendingOtp"));
        send.aadhaarOtpDialog.findViewById(IdResources.bottomDialog_submit).performClick();
        waitUntil(() -> send.senderDetailLayout.getVisibility() == View.VISIBLE);
        idle(1);
        assertEquals("Neha Gupta", send.senderNameView.getText().toString());
        String rows = texts(send.findViewById(IdResources.recycler_view_recycler_view));
        assertTrue(rows, rows.contains("Vikas Gupta - 9844444400"));
    }

    @Test
    public void aCustomersAadhaarIsVerifiedByOtpAndThenThePan() throws Exception {
        DMRCMNBMTSend send = openSend();
        send.senderMobileField.setText("9800000005");
        send.sendButton.performClick();
        waitUntil(() -> send.aadhaarOtpDialog != null && send.aadhaarOtpDialog.isShowing());
        Dialog loginOtp = send.aadhaarOtpDialog;
        fill(loginOtp, IdResources.benOTP, customer("9800000005").getString("pendingOtp"));
        loginOtp.findViewById(IdResources.bottomDialog_submit).performClick();
        waitUntil(() -> !loginOtp.isShowing() && latestDialog().findViewById(IdResources.et_aadhaar_no) != null);
        Dialog aadhaar = latestDialog();
        fill(aadhaar, IdResources.et_aadhaar_no, "123456789012");
        aadhaar.findViewById(IdResources.btn_submit).performClick();
        waitUntil(() -> send.aadhaarOtpDialog != loginOtp && send.aadhaarOtpDialog.isShowing());
        fill(send.aadhaarOtpDialog, IdResources.benOTP, customer("9800000005").getString("pendingOtp"));
        send.aadhaarOtpDialog.findViewById(IdResources.bottomDialog_submit).performClick();
        waitUntil(() -> latestDialog() != aadhaar && latestDialog().findViewById(IdResources.et_pan_no) != null
                && latestDialog().findViewById(IdResources.et_pan_no).getVisibility() == View.VISIBLE);
        Dialog pan = latestDialog();
        fill(pan, IdResources.et_pan_no, "ABCDE1234F");
        pan.findViewById(IdResources.btn_submit).performClick();
        String verified = waitForDialogText("PAN Verified");
        assertTrue(verified, verified.contains("PAN Verified Successfully"));
        JSONObject customer = customer("9800000005");
        assertEquals("ABCDE1234F", customer.getString("pan"));
        assertEquals("XXXXXXXX9012", customer.getString("aadhaar"));
        assertTrue(!customer.has("aadhaarPending") && !customer.has("panPending"));
    }

    @Test
    public void aCustomerWithoutKycIsVerifiedWithTheFingerprintDevicesCapture() throws Exception {
        DMRCMNBMTSend send = openSend();
        send.senderMobileField.setText("9800000003");
        send.sendButton.performClick();
        waitUntil(() -> send.kycDialog != null && send.kycDialog.isShowing());
        assertEquals("9800000003", send.customerNumberView.getText().toString());
        send.aadhaarNumberField.setText("123412341234");
        send.serviceOptionSpinner.setSelection(2);
        idle(0);
        assertEquals("com.mantra.rdservice", send.rdServicePackage);

        send.fingerCaptureLayout.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult info = shadowOf(send).getNextStartedActivityForResult();
        Intent asked = info.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("in.gov.uidai.rdservice.fp.INFO", asked.getAction());
        assertEquals("com.mantra.rdservice", asked.getPackage());
        shadowOf(send).receiveResult(info.intent, Activity.RESULT_OK, new Intent()
                .putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.WIN.001\" mi=\"MFS100\"/>")
                .putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Mantra Authentication Vendor Device Manager\"/>"));
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(send).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.getAction());
        assertTrue(capture.intent.getStringExtra("PID_OPTIONS").contains("fCount=\"1\""));
        shadowOf(send).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
                "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" nmPoints=\"38\" qScore=\"72\"/>"
                        + "<DeviceInfo dpId=\"MANTRA.MSIPL\"/><Data type=\"X\">MIIBaGVsbG8=</Data></PidData>"));
        assertEquals(View.VISIBLE, send.fingerDoneImage.getVisibility());

        send.kycDialog.findViewById(IdResources.submitBtn).performClick();
        String done = waitForDialogText("eKYC");
        assertTrue(done, done.contains("eKYC of Ramesh Yadav completed"));
        assertTrue(!send.kycDialog.isShowing());
        assertTrue(!customer("9800000003").has("kycPending"));
        assertEquals("XXXXXXXX1234", customer("9800000003").getString("aadhaar"));
    }

    @Test
    public void theOtherTransferHomesOpenWithTheirRows() {
        logIn(startToLogin(), "RT1001", "pass@123");
        for (Class<? extends Activity> type : java.util.List.of(NPPMoneyTransferHome.class, EkoMTHome.class,
                RPAMoneyTransferHome.class, CFMoneyTransferHome.class)) {
            Activity screen = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
            idle(0);
            String shown = texts(screen.getWindow().getDecorView());
            assertTrue(type.getSimpleName() + ": " + shown, shown.contains("Money Transfer"));
            if (type != CFMoneyTransferHome.class) {
                assertTrue(type.getSimpleName() + ": " + shown, shown.contains("Refund") && shown.contains("Reports"));
            }
        }
    }

    private JSONObject customer(String mobile) {
        try {
            JSONArray customers = server.store.list("dmtCustomers");
            for (int i = 0; i < customers.length(); i++) {
                if (customers.getJSONObject(i).getString("mobile").equals(mobile)) {
                    return customers.getJSONObject(i);
                }
            }
            return null;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher and login, the Money Transfer quick action of the home screen and its Send Money row. */
    private DMRCMNBMTSend openSend() {
        return open(openTransferHome(), "Send Money", DMRCMNBMTSend.class);
    }

    private MoneyTransferHome openTransferHome() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        return open(home, "Money Transfer", MoneyTransferHome.class);
    }

    /** Clicks the view showing this text (its nearest clickable parent) and sets up the screen it starts. */
    private static <T extends Activity> T open(Activity from, String text, Class<T> type) {
        clickText(from.getWindow().getDecorView(), text);
        Intent next = waitForStart(from);
        assertNotNull("nothing started from " + text, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
                if (at.isClickable()) {
                    return at.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs the customer in by mobile number (DMRCL) and waits for the beneficiary list. */
    private static void logInCustomer(DMRCMNBMTSend send, String mobile) {
        send.senderMobileField.setText(mobile);
        send.sendButton.performClick();
        waitUntil(() -> send.senderDetailLayout.getVisibility() == View.VISIBLE);
        idle(1);
    }

    /** Send on the beneficiary row opens the send sheet. */
    private static Dialog openSendSheet(DMRCMNBMTSend send, int row) {
        RecyclerView list = send.findViewById(IdResources.recycler_view_recycler_view);
        list.getChildAt(row).findViewById(IdResources.sendButton).performClick();
        idle(0);
        return send.sendDialog;
    }

    private static void fill(Dialog dialog, int id, String value) {
        ((SmartInputField) dialog.findViewById(id)).setText(value);
    }

    /** Types part of the bank's name into the bank field and taps the first suggestion. */
    private static void pickBank(CreditCardActivity payout, String typed) {
        payout.bankSelector.setText(typed);
        payout.bankAdapter.getFilter().filter(typed);
        waitUntil(() -> payout.bankAdapter.getCount() > 0);
        payout.bankSelector.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** Presses the positive button of the latest dialog, a platform or an AppCompat one. */
    private static void pressYes() {
        Dialog dialog = latestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle(0);
    }

    /** The texts of every dialog shown so far, the latest first. */
    private static String shownDialogs() {
        StringBuilder out = new StringBuilder();
        java.util.List<Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).getWindow() != null) {
                out.append(texts(dialogs.get(i).getWindow().getDecorView())).append(" || ");
            }
        }
        return out.toString();
    }

    protected static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); sleep()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
