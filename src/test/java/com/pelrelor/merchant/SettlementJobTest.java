package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settlement and the member's own bank accounts, logged in as RT1001 against the backend stand-in: AEPS settlement
 * to a bank account and to the wallet, the self bank list and form, the bank details and the settlement account
 * screen; the errors the screens check.
 */
public class SettlementJobTest extends PaymentJobTest {

    @Test
    public void aepsSettlementToABankAccountTakesTheAmountOffTheAepsBalance() throws Exception {
        AEPSSettlement settlement = open(AEPSSettlement.class, null);
        assertTrue(server.requestTypes.contains("EFSGA"));
        assertEquals("Submit", settlement.buttonSubmit.getText().toString());
        // wallet, then bank: the choices are one group, so bank alone stays checked
        tap(settlement.walletRadio);
        tap(settlement.findViewById(ViewIds.rd_bank));
        settlement.bankSpinner.setSelection(1);
        idle(0);
        assertEquals("50100012345678", settlement.accountInput.getText().toString());
        settlement.sAmountInput.setText("300");
        settlement.paymentModeSpinner.setSelection(1);
        tap(settlement.buttonSubmit);
        String confirmation = waitForDialogText("Charge");
        assertTrue(confirmation, confirmation.contains("Charge : 5.00") && confirmation.contains("Transfer Amount : 295.00")
                && confirmation.contains("Bank Name : HDFC Bank"));
        confirm();
        String done = waitForDialogText("done");
        assertTrue(done, done.contains("AEPS Settlement of Rs 300.00 done"));
        assertEquals(900.0, server.store.member("RT1001").getDouble("aepsBalance"), 0.001);
        assertEquals("900.00", settlement.avAmountInput.getText().toString());
        JSONObject transaction = lastTransaction();
        assertEquals("AEPS Settlement", transaction.getString("kind"));
        assertEquals("50100012345678", transaction.getString("number"));
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("ASCR"));
    }
    @Test
    public void aepsSettlementToTheWalletHasNoChargeAndRaisesTheMainBalance() throws Exception {
        AEPSSettlement settlement = open(AEPSSettlement.class, null);
        settlement.walletRadio.setChecked(true);
        settlement.sAmountInput.setText("200");
        tap(settlement.buttonSubmit);
        String confirmation = waitForDialogText("Charge");
        assertTrue(confirmation, confirmation.contains("Charge : 0.00") && confirmation.contains("Bank Name : N/A"));
        confirm();
        waitForDialogText("done");
        JSONObject member = server.store.member("RT1001");
        assertEquals(1000.0, member.getDouble("aepsBalance"), 0.001);
        assertEquals(2700.0, member.getDouble("balance"), 0.001);
        assertEquals("Wallet", lastTransaction().getString("operator"));
    }

    @Test
    public void aepsSettlementRefusesAnEmptyAmountNoAccountAndAnAmountPastTheBalance() throws Exception {
        AEPSSettlement settlement = open(AEPSSettlement.class, null);
        tap(settlement.buttonSubmit);
        assertTrue(waitForDialogText("Settlement Amount").contains("Please Enter Settlement Amount"));
        latestDialog().dismiss();
        settlement.sAmountInput.setText(".");
        tap(settlement.buttonSubmit);
        assertTrue(waitForDialogText("Valid Settlement").contains("Please Enter Valid Settlement Amount"));
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("ASR"));
        latestDialog().dismiss();
        settlement.sAmountInput.setText("100");
        tap(settlement.buttonSubmit);
        assertTrue(waitForDialogText("Select Bank").contains("Please Select Bank"));
        latestDialog().dismiss();
        settlement.sAmountInput.setText("3000");
        tap(settlement.buttonSubmit);
        assertTrue(waitForDialogText("Insufficient").contains("Insufficient Available Amount for Settlement"));
        latestDialog().dismiss();
        // past the AEPS balance (1200) though within the amount shown: the server refuses it
        settlement.bankSpinner.setSelection(1);
        idle(0);
        settlement.sAmountInput.setText("1500");
        settlement.paymentModeSpinner.setSelection(2);
        tap(settlement.buttonSubmit);
        assertTrue(waitForDialogText("Insufficient Balance").contains("Insufficient Balance for Settlement"));
        assertEquals(1200.0, server.store.member("RT1001").getDouble("aepsBalance"), 0.001);
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("ASCR"));
    }

    @Test
    public void aepsSettlementFromTheDistributorsTileIsRefusedWithNoAepsBalance() throws Exception {
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        HomeJobTest.clickRow(home.findViewById(ViewIds.rv_all_mix), 8);
        AEPSSettlement settlement = Robolectric.buildActivity(AEPSSettlement.class, waitForStart(home)).setup().get();
        waitForIdle();
        tap(settlement.walletRadio);
        settlement.sAmountInput.setText("100");
        tap(settlement.buttonSubmit);
        assertTrue(waitForDialogText("Insufficient Balance").contains("Insufficient Balance for Settlement"));
        assertEquals(50000.0, server.store.member("DT2001").getDouble("balance"), 0.001);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    public void selfBankFromTheSupportTabListsTheAccountsAndAddsOneWithItsImages() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home.getWindow().getDecorView(), "Support");
        clickText(home.getWindow().getDecorView(), "Self Bank List");
        Intent next = waitForStart(home);
        assertEquals(SelfBankMaster.class.getName(), next.getComponent().getClassName());
        SelfBankMaster master = Robolectric.buildActivity(SelfBankMaster.class, next).setup().get();
        waitForIdle();
        assertTrue(server.requestTypes.toString(), server.requestTypes.containsAll(java.util.Arrays.asList("GBL", "GSBL")));
        assertTrue(shown(master), shown(master).contains("50100012345678"));

        master.bankNameInput.setText("Stat");
        waitForIdle();
        master.bankNameInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("State Bank of India", master.bankNameInput.getText().toString());
        master.branchNameInput.setText("Tonk Road");
        master.accountNoInput.setText("30012345678");
        master.accountHolderInput.setText("Ravi Sharma");
        master.ifscInput.setText("SBIN0001234");
        master.accountTypeInput.setText("Saving");
        pickImage(master, master.cancelledImage, "cheque.png");
        tap(master.submitButton);
        String done = waitForDialogText("Added");
        assertTrue(done, done.contains("Bank Account Added Successfully"));
        JSONObject added = server.store.list("selfBanks").getJSONObject(1);
        assertEquals("State Bank of India", added.getString("bankName"));
        assertEquals("SBIN0001234", added.getString("ifsc"));
        assertEquals("png", added.getJSONObject("images").getJSONObject("cancelledCheque").getString("type"));
        assertTrue(added.getJSONObject("images").getJSONObject("cancelledCheque").getInt("bytes") > 0);

        SelfBanklist list = Robolectric.buildActivity(SelfBanklist.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfBanklist.class)).setup().get();
        waitForIdle();
        assertTrue(shown(list), shown(list).contains("30012345678") && shown(list).contains("State Bank of India"));
    }

    @Test
    public void selfBankEditOfAnotherAccountAfterTheDefaultOneClearsTheDefaultBox() throws Exception {
        server.store.list("selfBanks").put(new JSONObject().put("autoNo", 2).put("memberId", "1001").put("bankId", 11)
                .put("bankName", "State Bank of India").put("branch", "Tonk Road").put("accountNo", "30012345678")
                .put("accountName", "Ravi Sharma").put("ifsc", "SBIN0001234").put("accountType", "Saving").put("isDefault", 0));
        SelfBankMaster master = open(SelfBankMaster.class, null);
        ReportJobTest.rows(master.bankListView);
        tap(master.bankListView.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.button_edit));
        assertEquals("50100012345678", master.accountNoInput.getText().toString());
        assertTrue(master.defaultCheckBox.isChecked());
        ReportJobTest.rows(master.bankListView);
        tap(master.bankListView.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.button_edit));
        assertEquals("30012345678", master.accountNoInput.getText().toString());
        assertTrue("the non-default account shows as default", !master.defaultCheckBox.isChecked());
    }

    /** Taps the image, picks Gallery, and gives the gallery's and the cropper's results as those return them. */
    private static void pickImage(SelfBankMaster master, android.widget.ImageView image, String name) throws Exception {
        image.performClick();
        idle(0);
        android.app.AlertDialog chooser = (android.app.AlertDialog) latestDialog();
        chooser.getListView().performItemClick(null, 1, 1);
        idle(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(master).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri uri = android.net.Uri.fromFile(file);
        shadowOf(master).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(master).getNextStartedActivityForResult();
        assertNotNull(crop);
        Intent cropped = new Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(uri, uri, null, new float[0], new android.graphics.Rect(), 0, new android.graphics.Rect(), 1));
        shadowOf(master).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        idle(0);
    }

    @Test
    public void bankDetailsShowTheCompanyAccountsOfTheLoginReply() {
        BankDetailsActivity details = open(BankDetailsActivity.class, null);
        String shown = shown(details);
        assertTrue(shown, shown.contains("ICICI Bank") && shown.contains("000405001234") && shown.contains("Axis Bank"));
    }

    @Test
    public void settlementAccountScreenOpensWithItsTitle() {
        AEPSSettlementAccount account = open(AEPSSettlementAccount.class, null);
        assertTrue(shown(account), shown(account).contains("Settlement Account"));
    }

    @Test
    public void pgSettlementToThePickedBankAccountTakesTheAmountOffThePgBalance() throws Exception {
        PGSettlement settlement = open(PGSettlement.class, null);
        assertTrue(server.requestTypes.contains("GBL"));
        settlement.bankRadio.setChecked(true);
        settlement.bankSpinner.setSelection(1);
        settlement.settlementAmountField.setText("400");
        settlement.paymentModeSpinner.setSelection(2);
        idle(0);
        // the pick fills and locks the account: no number is typed
        assertEquals("50100012345678", settlement.accountNumberField.getText().toString());
        assertTrue(!settlement.accountNumberField.isEnabled());
        tap(settlement.submitButton);
        String confirmation = waitForDialogText("Charge");
        assertTrue(confirmation, confirmation.contains("Charge : 5.00") && confirmation.contains("Bank Name : HDFC Bank"));
        confirm();
        String done = waitForDialogText("done");
        assertTrue(done, done.contains("PG Settlement of Rs 400.00 done"));
        assertEquals(200.0, server.store.member("RT1001").getDouble("pgBalance"), 0.001);
        assertEquals("PG Settlement", lastTransaction().getString("kind"));
        assertEquals("50100012345678", lastTransaction().getString("number"));
        assertTrue(server.requestTypes.toString(), server.requestTypes.containsAll(java.util.Arrays.asList("PGSR", "PGSCR")));
    }
}
