package com.pelrelor.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.ViewIdResources;
import com.nornenix.BeansLib.SearchItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sub-app's own AEPS screens from its home menu: the agent's 2FA with the RD service's capture as that app returns
 * it, AEPS cash withdrawal and balance enquiry, Aadhaar Pay, and the errors the screens and the server check.
 */
public class SubAppAepsJobTest extends JobTest {
    private static final String INFO = "in.gov.uidai.rdservice.fp.INFO";
    private static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";

    /** A plain release device with a location fix, as AepsJobTest gives it. */
    @Before
    public void releaseDevice() {
        new AepsJobTest().releaseDevice();
    }

    private JSONObject agent() throws Exception {
        return server.store.data.getJSONArray("aepsAgents").getJSONObject(0);
    }

    /** The RD service's INFO and CAPTURE answers to the screen's intents, the capture with this PID data. */
    private static void fingerprint(Activity screen, String pid) {
        AepsJobTest.rdAnswer(screen, AepsJobTest.rdRequest(screen, INFO), Activity.RESULT_OK, "RD_SERVICE_INFO", AepsJobTest.READY);
        Intent capture = AepsJobTest.rdRequest(screen, CAPTURE);
        Intent inner = capture.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(inner.getStringExtra("PID_OPTIONS").contains("<CustOpts><Param name=\"srno\" value=\"2146I000123\"/></CustOpts>"));
        AepsJobTest.rdAnswer(screen, capture, pid.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, "PID_DATA", pid);
    }

    private static void yes(Dialog dialog) {
        dialog.findViewById(ViewIdResources.btDialogYes).performClick();
        idle(0);
    }

    /** Types the bank's name in the bank field and picks it from the suggestions that the field offers. */
    static void pickBank(AutoCompleteTextView field, String name) {
        field.setText(name);
        List<SearchItem> banks = ((com.nornenix.adpter.SuggestionAdapter) field.getAdapter()).items;
        for (long end = System.currentTimeMillis() + 5000; banks.isEmpty() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).text.equals(name)) {
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no bank " + name);
    }

    private static void waitForBanks(List<?> banks) {
        for (long end = System.currentTimeMillis() + 10000; banks.isEmpty() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertEquals(3, banks.size());
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** NPAeps from the AEPS tile (the agent authenticated today), its banks loaded, the customer's numbers entered. */
    private NPAeps openAeps(String aadhaar) throws Exception {
        agent().put("authenticatedOn", LocalDate.now().toString());
        Intent next = menuTile(handOff(), "AEPS");
        assertEquals(NPAeps.class.getName(), next.getComponent().getClassName());
        NPAeps aeps = Robolectric.buildActivity(NPAeps.class, next).setup().get();
        waitForBanks(aeps.bankList);
        type(aeps, ViewIdResources.npet_uid, aadhaar);
        type(aeps, ViewIdResources.npet_mobile, "9876543210");
        aeps.findViewById(ViewIdResources.npaepsaddmoney_btn).performClick();
        assertEquals(View.VISIBLE, aeps.findViewById(ViewIdResources.llbank).getVisibility());
        ((Spinner) aeps.findViewById(ViewIdResources.npserviceOption)).setSelection(1);
        idle(1);
        return aeps;
    }

    /** The customer's fingerprint through the capture field. */
    private static void captureCustomer(NPAeps aeps, String pid) {
        aeps.findViewById(ViewIdResources.buttoncustcap).performClick();
        fingerprint(aeps, pid);
        latestDialog().dismiss();
    }

    /** Submit, then OK on the confirmation; what the confirmation showed. */
    private static String confirm(Activity screen) {
        screen.findViewById(ViewIdResources.buttonConfirm).performClick();
        Dialog confirm = latestDialog();
        String shown = texts(confirm.getWindow().getDecorView());
        yes(confirm);
        return shown;
    }

    /** Waits until the reply has been handled: the dialog showing the request's progress has closed. */
    private static void settle() {
        for (long end = System.currentTimeMillis() + 10000; latestDialog().isShowing() && System.currentTimeMillis() < end; ) {
            sleep();
        }
    }

    private JSONObject lastTransaction() throws Exception {
        JSONArray transactions = server.store.list("transactions");
        return transactions.getJSONObject(transactions.length() - 1);
    }

    @Test
    public void twoFactorAuthenticationLetsTheAgentIntoAeps() throws Exception {
        Intent handOff = handOff();
        Intent next = menuTile(handOff, "AEPS");
        assertEquals(NPAepsFAAuthentication.class.getName(), next.getComponent().getClassName());
        NPAepsFAAuthentication auth = Robolectric.buildActivity(NPAepsFAAuthentication.class, next).setup().get();
        assertTrue(waitForDialogText("pending").contains("Agent 2FA Authentication is pending"));
        latestDialog().dismiss();
        assertEquals("567890123456", ((EditText) auth.findViewById(ViewIdResources.npet_uid)).getText().toString());
        ((Spinner) auth.findViewById(ViewIdResources.npserviceOption)).setSelection(1);
        idle(1);
        auth.findViewById(ViewIdResources.buttonConfirm).performClick();
        fingerprint(auth, AepsJobTest.PID);
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("AadhaarNo : 567890123456"));
        yes(confirm);
        String done = waitForDialogText("successful");
        assertTrue(done, done.contains("Agent 2FA authentication successful"));
        assertEquals(LocalDate.now().toString(), agent().getString("authenticatedOn"));
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("ASHX11"));
        yes(latestDialog());
        assertTrue(auth.isFinishing());
        // the status now lets the agent through to AEPS
        Intent again = menuTile(handOff, "AEPS");
        assertEquals(NPAeps.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void aepsCashWithdrawalCreditsTheAgentAndIsReported() throws Exception {
        NPAeps aeps = openAeps("234567890123");
        assertEquals("Cash Withdraw", ((android.widget.TextView) aeps.findViewById(ViewIdResources.txnaction)).getText().toString());
        pickBank(aeps.findViewById(ViewIdResources.bankList), "State Bank of India");
        type(aeps, ViewIdResources.npet_walletamount, "1500");
        captureCustomer(aeps, AepsJobTest.PID);
        String shown = confirm(aeps);
        assertTrue(shown, shown.contains("Bank : State Bank of India") && shown.contains("Amount : 1500"));
        for (long end = System.currentTimeMillis() + 10000; !server.requestTypes.contains("ASHX2") && System.currentTimeMillis() < end; ) {
            sleep();
        }
        settle();
        assertEquals(4000.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        JSONObject last = lastTransaction();
        assertEquals("AEPS", last.getString("kind"));
        assertEquals("State Bank of India", last.getString("operator"));
        assertEquals(1500.0, last.getDouble("amount"), 0.001);
        assertEquals("3900.00", last.getString("accountBalance"));
        // no error: the receipt went to the printing page
        assertFalse(texts(latestDialog().getWindow().getDecorView()), latestDialog().isShowing());

        // the sub-app's AEPS report lists it
        com.nornenix.NPAEPSReport form = Robolectric.buildActivity(com.nornenix.NPAEPSReport.class,
                new Intent(aeps, com.nornenix.NPAEPSReport.class)).setup().get();
        form.findViewById(ViewIdResources.btn_walletreport).performClick();
        Intent list = waitForStart(form);
        assertEquals(com.nornenix.NPAepsrptlist.class.getName(), list.getComponent().getClassName());
        Activity rows = Robolectric.buildActivity(com.nornenix.NPAepsrptlist.class, list).setup().get();
        View listView = rows.findViewById(ViewIdResources.list_walletReport);
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        listView.layout(0, 0, 1080, listView.getMeasuredHeight());
        String report = texts(listView);
        assertTrue(report, report.contains(last.getString("id")) && report.contains("1500.00") && report.contains("9876543210"));

        // the RD service chosen is chosen again on the next opening
        NPAeps again = Robolectric.buildActivity(NPAeps.class, menuTile(handOff(), "AEPS")).setup().get();
        assertEquals(1, ((Spinner) again.findViewById(ViewIdResources.npserviceOption)).getSelectedItemPosition());
    }

    @Test
    public void aadhaarPayDebitsTheCustomerAndIsRecorded() throws Exception {
        agent().put("authenticatedOn", LocalDate.now().toString());
        Intent next = menuTile(handOff(), "Aadhaar Pay");
        assertEquals(NPAdharpay.class.getName(), next.getComponent().getClassName());
        NPAdharpay pay = Robolectric.buildActivity(NPAdharpay.class, next).setup().get();
        waitForBanks(pay.bankList);
        type(pay, ViewIdResources.npet_uid, "345678901234");
        type(pay, ViewIdResources.npet_mobile, "9123456780");
        pay.findViewById(ViewIdResources.npaepsaddmoney_btn).performClick();
        assertTrue("the bank field is shown", pay.findViewById(ViewIdResources.bankList).isShown());
        pickBank(pay.findViewById(ViewIdResources.bankList), "Punjab National Bank");
        type(pay, ViewIdResources.npet_walletamount, "300");
        ((Spinner) pay.findViewById(ViewIdResources.npserviceOption)).setSelection(1);
        idle(1);
        pay.findViewById(ViewIdResources.buttonConfirm).performClick();
        fingerprint(pay, AepsJobTest.PID);
        Dialog confirm = latestDialog();
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Amount : 300") && shown.contains("Bank : Punjab National Bank"));
        yes(confirm);
        for (long end = System.currentTimeMillis() + 10000; !server.requestTypes.contains("ASHX5") && System.currentTimeMillis() < end; ) {
            sleep();
        }
        settle();
        assertEquals(2800.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals(500.0, server.store.data.getJSONArray("aepsCustomers").getJSONObject(1).getDouble("balance"), 0.001);
        JSONObject last = lastTransaction();
        assertEquals("Aadhaar Pay", last.getString("kind"));
        assertEquals("XXXXXXXX1234", last.getString("number"));
        assertFalse(texts(latestDialog().getWindow().getDecorView()), latestDialog().isShowing());
    }

    @Test
    public void aepsErrorsTheScreenAndServerCheck() throws Exception {
        NPAeps aeps = openAeps("23456789");
        // no fingerprint captured
        pickBank(aeps.findViewById(ViewIdResources.bankList), "State Bank of India");
        type(aeps, ViewIdResources.npet_walletamount, "200");
        aeps.findViewById(ViewIdResources.buttonConfirm).performClick();
        assertTrue(waitForDialogText("Captured").contains("Invalid Captured Data, Please Try Again"));
        latestDialog().dismiss();
        // the capture cancelled in the RD app
        aeps.findViewById(ViewIdResources.buttoncustcap).performClick();
        fingerprint(aeps, "");
        assertTrue(waitForDialogText("capture failed").contains("Fingerprint capture failed"));
        latestDialog().dismiss();
        // an Aadhaar number of the wrong length: the server's message
        captureCustomer(aeps, AepsJobTest.PID);
        confirm(aeps);
        assertTrue(waitForDialogText("Invalid Aadhaar").contains("Invalid Aadhaar Number"));
        latestDialog().dismiss();
        // another bank than the customer's
        type(aeps, ViewIdResources.npet_uid, "234567890123");
        pickBank(aeps.findViewById(ViewIdResources.bankList), "HDFC Bank");
        confirm(aeps);
        assertTrue(waitForDialogText("not linked").contains("Aadhaar Number is not linked with HDFC Bank"));
        latestDialog().dismiss();
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        // balance enquiry (Method=3): a new capture, no amount, nothing taken or recorded
        ((Spinner) aeps.findViewById(ViewIdResources.sp_trntype)).setSelection(1);
        idle(1);
        assertEquals("Balance Enquiry", ((android.widget.TextView) aeps.findViewById(ViewIdResources.txnaction)).getText().toString());
        type(aeps, ViewIdResources.npet_uid, "345678901234");
        pickBank(aeps.findViewById(ViewIdResources.bankList), "Punjab National Bank");
        captureCustomer(aeps, AepsJobTest.PID);
        int recorded = server.store.list("transactions").length();
        String asked = confirm(aeps);
        assertTrue(asked, asked.contains("Type : Balance Enquiry") && !asked.contains("Amount"));
        for (long end = System.currentTimeMillis() + 10000; !server.requestTypes.contains("ASHX3") && System.currentTimeMillis() < end; ) {
            sleep();
        }
        settle();
        assertFalse(texts(latestDialog().getWindow().getDecorView()), latestDialog().isShowing());
        assertEquals(recorded, server.store.list("transactions").length());
        assertEquals(800.0, server.store.data.getJSONArray("aepsCustomers").getJSONObject(1).getDouble("balance"), 0.001);
        // no bank chosen: the reset form, then a withdrawal without picking one
        aeps.findViewById(ViewIdResources.buttonReset).performClick();
        type(aeps, ViewIdResources.npet_uid, "234567890123");
        type(aeps, ViewIdResources.npet_mobile, "9876543210");
        aeps.findViewById(ViewIdResources.npaepsaddmoney_btn).performClick();
        // an amount past the whole-number range is refused as an incorrect amount
        type(aeps, ViewIdResources.npet_walletamount, "9999999999");
        aeps.findViewById(ViewIdResources.buttonConfirm).performClick();
        assertTrue(waitForDialogText("correct amount").contains("Please enter correct amount"));
        latestDialog().dismiss();
        type(aeps, ViewIdResources.npet_walletamount, "200");
        aeps.findViewById(ViewIdResources.buttonConfirm).performClick();
        assertTrue(waitForDialogText("Select Bank").contains("Please Select Bank"));
    }

    @Test
    public void agentProfileIsShownUpdatedAndEkycDone() throws Exception {
        Intent next = menuTile(handOff(), "KYC");
        assertEquals(com.nornenix.NPEditeProfile.class.getName(), next.getComponent().getClassName());
        com.nornenix.NPEditeProfile profile = Robolectric.buildActivity(com.nornenix.NPEditeProfile.class, next).setup().get();
        EditText firm = profile.findViewById(ViewIdResources.npeditpro_fname);
        for (long end = System.currentTimeMillis() + 10000; firm.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertEquals("Sharma Telecom", firm.getText().toString());
        assertEquals("ABCPS1234K", ((EditText) profile.findViewById(ViewIdResources.edt_nppancard)).getText().toString());
        assertEquals("567890123456", ((EditText) profile.findViewById(ViewIdResources.edt_npaadharno)).getText().toString());
        assertEquals("Rajasthan", ((Spinner) profile.findViewById(ViewIdResources.sp_npState)).getSelectedItem().toString());
        assertEquals(View.VISIBLE, profile.findViewById(ViewIdResources.npbtn_ekyc).getVisibility());

        // an empty email ID is refused on the screen, then the update reaches the store
        type(profile, ViewIdResources.npedt_emailiD, "");
        profile.findViewById(ViewIdResources.btn_npeditpro).performClick();
        assertTrue(waitForDialogText("email").contains("Please enter email ID"));
        latestDialog().dismiss();
        type(profile, ViewIdResources.npeditpro_agentname, "Ravindra");
        type(profile, ViewIdResources.npedt_emailiD, "ravindra@shop.example");
        type(profile, ViewIdResources.edt_nppincode, "302017");
        profile.findViewById(ViewIdResources.btn_npeditpro).performClick();
        assertTrue(waitForDialogText("updated").contains("Profile of Ravindra updated"));
        JSONObject member = server.store.member("RT1001");
        assertEquals("Ravindra", member.getString("firstName"));
        assertEquals("302017", member.getString("pinCode"));
        assertEquals("ravindra@shop.example", member.getString("email"));
        latestDialog().dismiss();

        // eKYC with the agent's fingerprint (Method=17)
        profile.findViewById(ViewIdResources.npbtn_ekyc).performClick();
        Dialog ekyc = latestDialog();
        assertTrue(texts(ekyc.getWindow().getDecorView()).contains("First Name:Ravindra"));
        ((Spinner) ekyc.findViewById(ViewIdResources.npserviceOption)).setSelection(1);
        idle(1);
        ekyc.findViewById(ViewIdResources.btn_npeditpro).performClick();
        fingerprint(profile, AepsJobTest.PID);
        for (long end = System.currentTimeMillis() + 10000; !profile.isFinishing() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("ASHX17"));
        assertTrue(profile.isFinishing());
        assertEquals("1", server.store.list("npAgentProfiles").getJSONObject(0).getString("kycStatus"));
    }
}
