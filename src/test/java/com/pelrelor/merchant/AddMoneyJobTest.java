package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding money and scan and pay, logged in as RT1001 against the backend stand-in: the Add Money quick action
 * (RPPG) hands the gateway's payment page to the browser; scan and pay reads the scanned UPI text, verifies the
 * payee and pays from the balance; the errors the screens check.
 */
public class AddMoneyJobTest extends PaymentJobTest {

    @Test
    public void addMoneyQuickActionHandsTheGatewayPageToTheBrowser() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home.getWindow().getDecorView(), "Add Money");
        Intent next = waitForStart(home);
        assertEquals(RPPGActivity.class.getName(), next.getComponent().getClassName());
        RPPGActivity rppg = Robolectric.buildActivity(RPPGActivity.class, next).setup().get();
        rppg.amountInput.setText("500");
        tap(rppg.submitButton);
        Intent browser = browserAskedBy(rppg);
        JSONObject order = server.store.list("pgOrders").getJSONObject(0);
        assertEquals(500.0, order.getDouble("amount"), 0.001);
        assertEquals("Pending", order.getString("status"));
        assertEquals("https://pay.merchantpay.example/pg/rppg/" + order.getString("orderId"), browser.getDataString());
    }

    /** The page that the screen asked the system to view (ACTION_VIEW, the browser), waiting for it. */
    private static Intent browserAskedBy(Activity screen) {
        Intent browser = null;
        for (long end = System.currentTimeMillis() + 20000; browser == null && System.currentTimeMillis() < end; sleep()) {
            for (Intent started = shadowOf(screen).getNextStartedActivity(); started != null; started = shadowOf(screen).getNextStartedActivity()) {
                browser = Intent.ACTION_VIEW.equals(started.getAction()) ? started : browser;
            }
        }
        assertNotNull("no page asked for", browser);
        return browser;
    }

    @Test
    public void addMoneyRefusesAnEmptyAmountAndOneBelowTheGatewaysLeast() throws Exception {
        RPPGActivity rppg = open(RPPGActivity.class, null);
        tap(rppg.submitButton);
        assertTrue(waitForDialogText("amount").contains("Please enter amount"));
        latestDialog().dismiss();
        rppg.amountInput.setText("5");
        tap(rppg.submitButton);
        assertTrue(waitForDialogText("between").contains("Amount must be between 10 and 50000"));
        assertEquals(0, server.store.list("pgOrders").length());
    }

    /** The scanner's result: one QR code holding this text, as the barcode detector hands it on. */
    private static void scan(ScanQRBarcodeActivity scan, String text) {
        Barcode barcode = new Barcode();
        barcode.rawValue = text;
        barcode.displayValue = text;
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, barcode);
        new BarcodeDetectorProcessor(scan).receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
        idle(0);
    }

    @Test
    public void scanAndPayPaysTheScannedPayeeFromTheBalance() throws Exception {
        ScanQRBarcodeActivity scan = open(ScanQRBarcodeActivity.class, null);
        // a QR whose name comes after the amount, then one with only the UPI ID
        scan(scan, "upi://pay?pa=freshmart@okaxis&am=150&pn=Fresh%20Mart");
        assertEquals("freshmart@okaxis", scan.upiField.getText().toString());
        assertEquals("Fresh Mart", scan.nameField.getText().toString());
        scan(scan, "upi://pay?pa=freshmart@okaxis");
        assertEquals("freshmart@okaxis", scan.upiField.getText().toString());
        assertEquals("", scan.nameField.getText().toString());
        scan(scan, "upi://pay?pa=freshmart@okaxis&pn=Fresh%20Mart&cu=INR");
        assertEquals("freshmart@okaxis", scan.upiField.getText().toString());
        assertEquals("Fresh Mart", scan.nameField.getText().toString());
        assertEquals(View.VISIBLE, scan.scanTextLayout.getVisibility());
        scan.senderMobileField.setText("9812345678");
        scan.senderNameField.setText("Mohan Lal");
        scan.amountField.setText("150");
        tap(scan.findViewById(ViewIds.btnupipayment));
        idle(0);
        confirm();
        String done = waitForDialogText("paid");
        assertTrue(done, done.contains("Rs 150.00 paid to Fresh Mart"));
        assertEquals(2350.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals("freshmart@okaxis", lastTransaction().getString("number"));
        assertEquals("UPI Payment", lastTransaction().getString("kind"));
        ((android.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForStart(scan);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertEquals("2350.00", okhttp3.internal.platform.d.i_3);
    }

    @Test
    public void scanAndPayVerifiesATypedUpiIdAndRefusesAnUnknownOneAndAnAmountPastTheBalance() throws Exception {
        ScanQRBarcodeActivity scan = open(ScanQRBarcodeActivity.class, null);
        tap(scan.findViewById(ViewIds.btnupi));
        scan.upiField.setText("citymedical@ybl");
        scan.nameField.setText("City");
        tap(scan.verifyText);
        String verified = waitForDialogText("Verify");
        assertTrue(verified, verified.contains("belongs to City Medical Store"));
        assertEquals("City Medical Store", scan.nameField.getText().toString());
        latestDialog().dismiss();

        scan.upiField.setText("nobody@ybl");
        tap(scan.verifyText);
        assertTrue(waitForDialogText("Invalid").contains("Invalid UPI ID"));
        latestDialog().dismiss();

        scan.upiField.setText("citymedical@ybl");
        scan.senderMobileField.setText("9812345678");
        scan.senderNameField.setText("Mohan Lal");
        scan.amountField.setText("9000");
        tap(scan.findViewById(ViewIds.btnupipayment));
        idle(0);
        confirm();
        assertTrue(waitForDialogText("Insufficient").contains("Insufficient Balance"));
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
    }

    @Test
    public void upiDetailsVerifiesTheScannedPayeeAndPaysIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Upidetails.class)
                .putExtra("upidata", "citymedical@ybl").putExtra("uname", "City");
        Upidetails details = open(Upidetails.class, intent);
        // a typed amount doesn't let verify go without the name
        details.amountEdit.setText("120");
        details.upiNameEdit.setText("");
        tap(details.verifyButton);
        assertTrue(waitForDialogText("Name").contains("Please Enter Name"));
        assertFalse(server.requestTypes.contains("PEAPOUV"));
        latestDialog().dismiss();
        details.upiNameEdit.setText("City");
        tap(details.verifyButton);
        assertTrue(waitForDialogText("belongs").contains("belongs to City Medical Store"));
        latestDialog().dismiss();
        tap(details.payButton);
        confirm();
        String done = waitForDialogText("paid");
        assertTrue(done, done.contains("Rs 120.00 paid to City Medical Store"));
        assertEquals(2380.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertTrue(server.requestTypes.toString(), server.requestTypes.containsAll(java.util.Arrays.asList("PEAPOUV", "PEAPOUTR")));
    }

    @Test
    public void virtualAccountShowsTheMembersAccount() {
        Virtualdetail account = open(Virtualdetail.class, null);
        String shown = shown(account);
        assertTrue(shown, shown.contains("ICICI Bank") && shown.contains("MPAY9000000001") && shown.contains("ICIC0000104"));
    }

    @Test
    public void onlineTopupOpensTheGatewayPageOfItsOrder() throws Exception {
        OnlineTopup topup = open(OnlineTopup.class, null);
        tap(topup.submitButton);
        assertTrue(waitForDialogText("Enter Amount").contains("Enter Amount"));
        latestDialog().dismiss();
        topup.amountInput.setText(".");
        tap(topup.submitButton);
        assertTrue(latestDialog().isShowing());
        assertTrue(waitForDialogText("Enter Amount").contains("Enter Amount"));
        latestDialog().dismiss();
        topup.amountInput.setText("750");
        topup.remarksInput.setText("shop float");
        tap(topup.submitButton);
        Intent page = browserAskedBy(topup);
        JSONObject order = server.store.list("pgOrders").getJSONObject(0);
        assertEquals("https://pay.merchantpay.example/pg/rppg/" + order.getString("orderId"), page.getDataString());
        assertEquals(750.0, order.getDouble("amount"), 0.001);
        assertEquals("shop float", order.getString("remarks"));
    }

    /** The Cashfree checkout of 1000 by credit card, for the customer 9812345678, up to its confirmation. */
    private NewCashFreePG cashfreeOrder() {
        NewCashFreePG checkout = open(NewCashFreePG.class, null);
        assertEquals(5, NewCashFreePG.chargesList.size());
        com.norvalia.BeansLib.RecordBean creditCard = (com.norvalia.BeansLib.RecordBean) NewCashFreePG.chargesList.get(1);
        assertEquals("Credit Card", creditCard.type);
        assertEquals("1.80", creditCard.chargeOrCommissionAmount);
        tap(checkout.payButton);
        assertTrue(waitForDialogText("mobile").length() > 0);
        latestDialog().dismiss();
        checkout.customerMobileInput.setText("9812345678");
        checkout.amountInput.setText("1000");
        tap(checkout.payButton);
        assertTrue(waitForDialogText("payment mode").contains("Please select payment mode"));
        latestDialog().dismiss();
        checkout.paymentModeSpinner.setSelection(1);
        waitForIdle();
        tap(checkout.payButton);
        String confirmation = waitForDialogText("Amount");
        assertTrue(confirmation, confirmation.contains("Mobile No.: 9812345678") && confirmation.contains("Amount : 1000"));
        return checkout;
    }

    @Test
    public void cashfreeCheckoutCancelledInTheSdkFailsTheOrder() throws Exception {
        cashfreeOrder();
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String failed = waitForDialogText("Failed");
        assertTrue(failed, failed.contains("Transaction Failed: payment cancelled"));
        JSONObject order = server.store.list("pgOrders").getJSONObject(0);
        assertEquals("Failed", order.getString("status"));
        assertEquals("CC", order.getString("mode"));
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertTrue(server.requestTypes.contains("CFPGTRNU"));
    }

    @Test
    public void cashfreeCheckoutPaidAddsTheAmountLessItsChargeToTheBalance() throws Exception {
        cashfreeOrder();
        com.cashfree.pg.core.api.CFCorePaymentGatewayService.getInstance().setTestOutcome(true);
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String added = waitForDialogText("added");
        assertTrue(added, added.contains("Rs 982.00 added to your wallet"));
        assertEquals(3482.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals("Success", lastTransaction().getString("status"));
        assertEquals("CFPG", lastTransaction().getString("operator"));
    }

    /** The PayU top-up of 1000 by credit card up to PayU's checkout: the charges table, the confirmation, PGP. */
    private PayUPGActivity payuCheckout() throws Exception {
        PayUPGActivity payu = open(PayUPGActivity.class, null);
        assertEquals(4, PayUPGActivity.chargeList.size());
        String shown = shown(payu);
        assertTrue(shown, shown.contains("Credit Card") && shown.contains("1.80"));
        tap(payu.payNowButton);
        assertTrue(waitForDialogText("amount").length() > 0);
        latestDialog().dismiss();
        payu.paymentModeSpinner.setSelection(1);
        idle(0);
        payu.amountField.setText("1000");
        tap(payu.payNowButton);
        assertTrue(waitForDialogText("Add Money").contains("Amount : 1000"));
        ((android.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent checkout = waitForStart(payu);
        assertEquals("com.payu.ui.view.activities.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject payment = server.store.list("gatewayPayments").getJSONObject(0);
        assertEquals(payment.getString("id"), payu.transactionId);
        assertEquals("CC", payment.getString("type"));
        // the checkout asks the app for a payment hash: the hash string with the server's salt, SHA-512 on the device
        java.util.HashMap<String, String> hashRequest = new java.util.HashMap<>();
        hashRequest.put("hashName", "payment_hash");
        hashRequest.put("hashString", "tKey01|" + payu.transactionId + "|1000|Wallet Topup|||");
        String[] hash = new String[1];
        com.payu.ui.SdkUiInitializer.INSTANCE.getCheckoutProListener().generateHash(hashRequest, map -> hash[0] = map.get("payment_hash"));
        assertEquals(sha512("tKey01|" + payu.transactionId + "|1000|Wallet Topup|||tSalt01"), hash[0]);
        return payu;
    }

    private static String sha512(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-512").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void payuTopUpCancelledInTheCheckoutReportsTheFailure() throws Exception {
        payuCheckout();
        com.payu.ui.SdkUiInitializer.INSTANCE.getCheckoutProListener().onPaymentCancel(false);
        String failed = waitForDialogText("failed");
        assertTrue(failed, failed.contains("Rs 1000.00 failed: Error response : Transaction cancelled by user"));
        assertEquals("Failed", server.store.list("gatewayPayments").getJSONObject(0).getString("status"));
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertTrue(server.requestTypes.contains("PGTF"));
    }

    @Test
    public void payuTopUpPaidAddsTheAmountLessItsChargeToTheBalance() throws Exception {
        PayUPGActivity payu = payuCheckout();
        // PayU posts the paid transaction to the success address the server gave, then tells the app
        String form = "txnid=" + payu.transactionId + "&amount=1000.00&status=success&productinfo=Wallet+Topup"
                + "&firstname=Ravi&email=ravi%40shop.example&hash=" + sha512("tSalt01|success|||||||||||ravi@shop.example|Ravi|Wallet Topup|1000.00|"
                + payu.transactionId + "|tKey01");
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + payu.successUrl.substring(payu.successUrl.indexOf("/pg/") + 1)).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(form.getBytes("UTF-8"));
        assertEquals(200, post.getResponseCode());
        java.util.HashMap<String, Object> answer = new java.util.HashMap<>();
        answer.put("payuResponse", "{\"status\":\"success\",\"txnid\":\"" + payu.transactionId + "\"}");
        answer.put("merchantResponse", "{}");
        com.payu.ui.SdkUiInitializer.INSTANCE.getCheckoutProListener().onPaymentSuccess(answer);
        assertTrue(waitForDialogText("Successfully").contains("Transaction Accepted Successfully"));
        assertEquals(3482.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals("PayU", lastTransaction().getString("operator"));
        assertEquals("", payu.amountField.getText().toString());
    }

    @Test
    public void phonePeOrderCancelledInPhonePesScreenIsReportedAndFailsTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPPG_CashfreePG.class).putExtra("PMODE", 0);
        PPPG_CashfreePG phonePe = open(PPPG_CashfreePG.class, intent);
        tap(phonePe.payButton);
        assertTrue(waitForDialogText("mobile").contains("Please enter mobile number"));
        latestDialog().dismiss();
        phonePe.customerMobileField.setText("9812345678");
        phonePe.amountField.setText("1500");
        phonePe.paymentModeSpinner.setSelection(3);
        tap(phonePe.payButton);
        String confirmation = waitForDialogText("Amount");
        assertTrue(confirmation, confirmation.contains("Mobile No.: 9812345678") && confirmation.contains("Amount : 1500"));
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(phonePe).getNextStartedActivityForResult();
        assertEquals(com.phonepe.intent.sdk.ui.TransactionActivity.class.getName(), started.intent.getComponent().getClassName());
        JSONObject order = server.store.list("pgOrders").getJSONObject(0);
        assertEquals(order.getString("orderId"), phonePe.transactionRefId);
        assertEquals("CC", order.getString("mode"));
        String request = new String(android.util.Base64.decode(started.intent.getStringExtra("data"), android.util.Base64.DEFAULT), "UTF-8");
        assertEquals(150000, new JSONObject(request).getInt("amount"));
        // PhonePe's screen answers as it does here, cancelled, and the screen reports it (PPPGTU)
        com.phonepe.intent.sdk.ui.TransactionActivity screen = Robolectric.buildActivity(
                com.phonepe.intent.sdk.ui.TransactionActivity.class, started.intent).setup().get();
        shadowOf(phonePe).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        String failed = waitForDialogText("Failed");
        assertTrue(failed, failed.contains("Transaction Failed: PAYMENT_CANCELLED"));
        assertEquals("Failed", order.getString("status"));
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertTrue(server.requestTypes.contains("PPPGTU"));
    }

    /** The text of a QR code sent as a base64 image. */
    private static String qrText(String base64) throws Exception {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64)));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** The intent a chooser that the screen started offers. */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void cashfreeQrShowsTheQrCodeOfTheAmountSavesAndSharesItAndChecksTheOrderOnLeaving() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        CF_AddMoney qr = open(CF_AddMoney.class, null);
        tap(qr.submitButton);
        assertTrue(waitForDialogText("amount").contains("Please enter amount"));
        latestDialog().dismiss();
        qr.amountInput.setText("500");
        tap(qr.submitButton);
        waitForIdle();
        JSONObject order = server.store.list("pgOrders").getJSONObject(0);
        assertEquals(order.getString("orderId"), qr.orderId);
        assertEquals("upi://pay?pa=mpay9000000001@cashfreeyes&pn=MerchantPay&tr=" + qr.orderId + "&am=500.00&cu=INR", qrText(qr.statusText));
        assertEquals(240, ((android.graphics.drawable.BitmapDrawable) qr.qrImageView.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, qr.amountInput.getVisibility());
        tap(qr.downloadButton);
        assertTrue(waitForDialogText("Download").contains("Download Completed"));
        assertTrue(qr.qrFile.getPath().endsWith("QRCode.jpeg"));
        latestDialog().dismiss();
        tap(qr.shareButton);
        Intent share = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        qr.onBackPressed();
        Intent home = waitForStart(qr);
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        assertTrue(order.getBoolean("checked"));
        assertTrue(server.requestTypes.contains("CFPGQCTU"));
    }

    @Test
    public void cashfreeVpaQrShowsTheAccountAndPaysTheAmountInRangeThroughAUpiApp() throws Exception {
        CashfreeQRScan qr = open(CashfreeQRScan.class, null);
        String shown = shown(qr);
        assertTrue(shown, shown.contains("CFMPAY9000000001") && shown.contains("YESB0CMSNOC"));
        assertEquals("upi://pay?pa=mpay9000000001@cashfreeyes&pn=Sharma%20Telecom&am=&cu=INR", qrText(qr.ifscCode));
        assertTrue(qr.qrImageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        qr.amountInput.setText("5");
        tap(qr.btnUpi);
        String range = waitForDialogText("between");
        assertTrue(range, range.contains("between 10.0 and 50000.0"));
        latestDialog().dismiss();
        qr.amountInput.setText("100");
        tap(qr.btnUpi);
        Intent pay = chosen(qr);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("upi://pay?pa=mpay9000000001@cashfreeyes&pn=Sharma%20Telecom&am=100&cu=INR", pay.getDataString());
        tap(qr.btnDownload);
        assertTrue(waitForDialogText("Download").contains("Download Completed"));
    }

    @Test
    public void iciciUpiQrShowsTheQrCodeAndPaysTheEnteredAmountThroughAUpiApp() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        IcIcIUPI qr = open(IcIcIUPI.class, null);
        assertEquals("upi://pay?pa=mpay9000000001@icici&pn=Sharma%20Telecom&am=&cu=INR", qrText(qr.textValueTwo));
        assertTrue(qr.qrCodeView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        qr.amountInput.setText("250");
        tap(qr.findViewById(ViewIds.btnupipayment));
        assertEquals("upi://pay?pa=mpay9000000001@icici&pn=Sharma%20Telecom&am=250&cu=INR", chosen(qr).getDataString());
        tap(qr.findViewById(ViewIds.btnshare));
        Intent share = chosen(qr);
        assertEquals("image/*", share.getType());
        assertTrue(String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("QRCode.jpeg"));
    }
}
