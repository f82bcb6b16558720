package com.pelrelor.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BeansLib.CountedItem;
import com.pelrelor.merchant.adapter.AdapterHomeTopIcon;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AEPS jobs from the home screen's tiles: the 2FA gate, Fino AEPS and Aadhaar Pay with the RD service's capture
 * result as that app returns it, the daily 2FA registration, AEPS-2, and the hand-off to the sub-app's home.
 */
public class AepsJobTest extends JobTest {
    static final String READY = "<RDService status=\"READY\" info=\"Morpho_RD_Service\">"
            + "<Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/></RDService>";
    static final String DEVICE = "<DeviceInfo dpId=\"MORPHO.SMART\" rdsId=\"SCL.MSO.001\" mi=\"MSO1300E3\">"
            + "<additional_info><Param name=\"srno\" value=\"2146I000123\"/></additional_info></DeviceInfo>";
    static final String PID = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"2\" qScore=\"72\"/>"
            + "<Skey ci=\"20291231\">c2tleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">ZGF0YQ==</Data></PidData>";

    /** A plain release device with a location fix, as the RD and root checks and the AEPS requests need. */
    @Before
    public void releaseDevice() {
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setType("user");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(26.9124);
            fix.setLongitude(75.7873);
            fix.setAccuracy(12f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).simulateLocation(fix);
        }
    }

    JSONObject agent() throws Exception {
        return server.store.data.getJSONArray("aepsAgents").getJSONObject(0);
    }

    /** Taps the home tile with this title, as the home grid's adapter shows it. */
    static void tapTile(HomePage home, int title) {
        CountedItem tile = new CountedItem();
        tile.name = home.getString(title);
        tile.count = DrawableIds.error;
        ArrayList<CountedItem> tiles = new ArrayList<>();
        tiles.add(tile);
        RecyclerView grid = home.findViewById(ViewIds.rv_all_mix);
        grid.setAdapter(new AdapterHomeTopIcon(home, tiles));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(0).performClick();
    }

    /** The RD service app's answer to the intent that the screen sent last, checked to be of that action. */
    static Intent rdRequest(Activity screen, String action) {
        ShadowActivity.IntentForResult sent = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; sleep()) {
            sent = shadowOf(screen).getNextStartedActivityForResult();
            if (sent != null && Intent.ACTION_CHOOSER.equals(sent.intent.getAction())) {
                break;
            }
            sent = null;
        }
        Dialog shown = latestDialog();
        assertNotNull("no intent to the RD service; dialog: " + (shown == null || !shown.isShowing() ? "" : texts(shown.getWindow().getDecorView())), sent);
        Intent inner = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        assertEquals("com.scl.rdservice", inner.getPackage());
        return sent.intent;
    }

    static void rdAnswer(Activity screen, Intent sent, int result, String key, String value) {
        Intent data = new Intent();
        data.putExtra(key, value);
        if (key.equals("RD_SERVICE_INFO")) {
            data.putExtra("DEVICE_INFO", DEVICE);
        }
        shadowOf(screen).receiveResult(sent, result, data);
        idle(0);
    }

    static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    /** Types the bank's name in the bank field and picks it from the list that the field offers. */
    static void pickBank(android.widget.AutoCompleteTextView banks, String name) {
        banks.setText(name);
        for (long end = System.currentTimeMillis() + 5000; banks.getAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        ListView list = new ListView(banks.getContext());
        list.setAdapter(banks.getAdapter());
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            if (((com.norvalia.BeansLib.SelfBankItem) banks.getAdapter().getItem(i)).bankName.equals(name)) {
                banks.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError("no bank " + name);
    }

    /** The gate's answer: the screen started from the home tile. */
    Intent gate(HomePage home, int title) {
        tapTile(home, title);
        Intent next = waitForStart(home);
        assertNotNull("the gate opened nothing", next);
        return next;
    }

    FNAeps openAeps(HomePage home) {
        Intent next = gate(home, StringResourceIds.aeps);
        assertEquals(FNAeps.class.getName(), next.getComponent().getClassName());
        FNAeps aeps = Robolectric.buildActivity(FNAeps.class, next).setup().get();
        for (long end = System.currentTimeMillis() + 10000; aeps.getBankList().isEmpty() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        return aeps;
    }

    /** Customer's Aadhaar, mobile and the RD device, then the first INFO that opens the transaction form. */
    static void startForm(FNAeps aeps, String aadhaar) {
        aeps.binding.etUid.setText(aadhaar);
        aeps.binding.etMobile.setText("9876543210");
        aeps.binding.serviceOption.setSelection(1);
        idle(1);
        aeps.binding.npaepsaddmoneyBtn.performClick();
        rdAnswer(aeps, rdRequest(aeps, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        assertEquals(View.VISIBLE, aeps.binding.llbank.getVisibility());
    }

    /** Confirm, the INFO and CAPTURE of the RD service with the fingerprint, then OK on the confirmation. */
    static String capture(FNAeps aeps, String pid) {
        aeps.binding.chkAgentConsent.setChecked(true);
        aeps.binding.chkCustomerConsent.setChecked(true);
        aeps.binding.buttonConfirm.performClick();
        rdAnswer(aeps, rdRequest(aeps, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        Intent sent = rdRequest(aeps, "in.gov.uidai.rdservice.fp.CAPTURE");
        Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(inner.getStringExtra("PID_OPTIONS").contains("<CustOpts><Param name=\"srno\" value=\"2146I000123\"/></CustOpts>"));
        rdAnswer(aeps, sent, Activity.RESULT_OK, "PID_DATA", pid);
        Dialog confirm = latestDialog();
        String shown = texts(confirm.getWindow().getDecorView());
        clickIn(confirm, ViewIds.btnok);
        return shown;
    }

    @Test
    public void aepsCashWithdrawalCreditsTheWalletAndShowsTheReceipt() throws Exception {
        agent().put("authenticatedOn", LocalDate.now().toString());
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        FNAeps aeps = openAeps(home);
        assertEquals(3, aeps.getBankList().size());
        startForm(aeps, "234567890123");
        assertEquals("Cash Withdraw", aeps.binding.txnaction.getText().toString());
        pickBank(aeps.binding.bankList, "State Bank of India");
        // an amount in rupees and paise is no whole amount: refused before the capture
        aeps.binding.etWalletamount.setText("250.50");
        aeps.binding.chkAgentConsent.setChecked(true);
        aeps.binding.chkCustomerConsent.setChecked(true);
        aeps.binding.buttonConfirm.performClick();
        assertTrue(waitForDialogText("correct amount").contains("Please enter a correct amount"));
        latestDialog().dismiss();
        aeps.binding.etWalletamount.setText("1500");
        String confirm = capture(aeps, PID);
        assertTrue(confirm, confirm.contains("State Bank of India") && confirm.contains("1500"));
        String receipt = waitForDialogText("Account Bal");
        assertTrue(receipt, receipt.contains("Cash Withdrawal of Rs. 1500.00 successful") && receipt.contains("Account Bal : 3900.00"));
        assertTrue(receipt, receipt.contains("RRN"));
        assertEquals(4000.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        JSONArray transactions = server.store.list("transactions");
        JSONObject last = transactions.getJSONObject(transactions.length() - 1);
        assertEquals("AEPS", last.getString("kind"));
        assertEquals("State Bank of India", last.getString("operator"));
        assertEquals(1500.0, last.getDouble("amount"), 0.001);
        assertTrue(receipt, receipt.contains(last.getString("id")));
        // the form is back at its start for the next customer
        assertEquals("", aeps.binding.etUid.getText().toString());
    }

    @Test
    public void aepsBalanceEnquiryAndErrorsTheScreenChecks() throws Exception {
        agent().put("authenticatedOn", LocalDate.now().toString());
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        FNAeps aeps = openAeps(home);
        // no customer Aadhaar number: the first step refuses
        aeps.binding.npaepsaddmoneyBtn.performClick();
        assertTrue(waitForDialogText("Aadhaar").contains("Please enter Aadhaar number"));
        latestDialog().dismiss();
        startForm(aeps, "345678901234");
        // no bank chosen
        aeps.binding.etWalletamount.setText("200");
        aeps.binding.chkAgentConsent.setChecked(true);
        aeps.binding.chkCustomerConsent.setChecked(true);
        aeps.binding.buttonConfirm.performClick();
        assertTrue(waitForDialogText("Please Select Bank").contains("Please Select Bank"));
        latestDialog().dismiss();
        // balance enquiry: code 16, no amount
        aeps.binding.spTrntype.setSelection(1);
        idle(1);
        assertEquals("16", aeps.getTransactionType());
        pickBank(aeps.binding.bankList, "Punjab National Bank");
        // the fingerprint capture cancelled in the RD app
        aeps.binding.buttonConfirm.performClick();
        rdAnswer(aeps, rdRequest(aeps, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        rdAnswer(aeps, rdRequest(aeps, "in.gov.uidai.rdservice.fp.CAPTURE"), Activity.RESULT_CANCELED, "PID_DATA", "");
        assertTrue(waitForDialogText("Fingerprint capture failed").contains("Fingerprint capture failed"));
        latestDialog().dismiss();
        capture(aeps, PID);
        String shown = waitForDialogText("Account Bal");
        assertTrue(shown, shown.contains("Balance Enquiry successful, Punjab National Bank") && shown.contains("Account Bal : 800.00"));
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        latestDialog().dismiss();
        // an Aadhaar number of the wrong length: the server's message
        startForm(aeps, "34567890");
        aeps.binding.spTrntype.setSelection(1);
        idle(1);
        pickBank(aeps.binding.bankList, "Punjab National Bank");
        capture(aeps, PID);
        assertTrue(waitForDialogText("Invalid Aadhaar Number").contains("Invalid Aadhaar Number"));
        latestDialog().dismiss();
        // the customer's Aadhaar number of another bank than the one chosen
        aeps.binding.etUid.setText("234567890123");
        pickBank(aeps.binding.bankList, "HDFC Bank");
        capture(aeps, PID);
        assertTrue(waitForDialogText("not linked").contains("Aadhaar Number is not linked with HDFC Bank"));
        latestDialog().dismiss();
        // mini statement: code 4, the reply's statement goes to the receipt page that is printed
        aeps.binding.spTrntype.setSelection(2);
        idle(1);
        assertEquals("4", aeps.getTransactionType());
        pickBank(aeps.binding.bankList, "State Bank of India");
        int sent = server.requestTypes.size();
        capture(aeps, PID);
        for (long end = System.currentTimeMillis() + 20000; (server.requestTypes.size() == sent || latestDialog().isShowing())
                && System.currentTimeMillis() < end; ) {
            sleep();
        }
        idle(2);
        // no error dialog: the HTML statement went to the receipt page (WebView) that prints once loaded
        assertEquals("FNACO", server.requestTypes.get(server.requestTypes.size() - 1));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void dailyRegistrationLetsTheMemberThroughTheGate() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        // registered, not yet authenticated today: TFAS 2
        Intent next = gate(home, StringResourceIds.adharpay);
        assertEquals(DailyRegistration_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("tfas"));
        assertEquals("567890123456", next.getStringExtra("aadharno"));
        DailyRegistration_Activity registration = Robolectric.buildActivity(DailyRegistration_Activity.class, next).setup().get();
        assertEquals("567890123456", registration.tv_adharno.getText().toString());
        // no RD device chosen
        registration.btnsubmit.performClick();
        assertTrue(waitForDialogText("Please Select Device Type").contains("Please Select Device Type"));
        latestDialog().dismiss();
        registration.serviceSpinner.setSelection(1);
        idle(1);
        registration.btnsubmit.performClick();
        rdAnswer(registration, rdRequest(registration, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        rdAnswer(registration, rdRequest(registration, "in.gov.uidai.rdservice.fp.CAPTURE"), Activity.RESULT_OK, "PID_DATA", PID);
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Aadhar No :  567890123456"));
        server.requestTypes.clear();
        clickIn(confirm, ViewIds.btnok);
        Intent after = waitForStart(registration);
        assertNotNull(after);
        assertEquals(FNAadharPay.class.getName(), after.getComponent().getClassName());
        assertEquals(LocalDate.now().toString(), agent().getString("authenticatedOn"));
        assertEquals("[FNACO]", server.requestTypes.toString());
        // the gate now opens Aadhaar Pay itself
        Intent again = gate(home, StringResourceIds.adharpay);
        assertEquals(FNAadharPay.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void firstRegistrationSendsBothStepsAndMatmOpensNothingWhenThrough() throws Exception {
        agent().put("registered", false);
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        Intent next = gate(home, StringResourceIds.aeps);
        assertEquals("1", next.getStringExtra("tfas"));
        DailyRegistration_Activity registration = Robolectric.buildActivity(DailyRegistration_Activity.class, next).setup().get();
        registration.serviceSpinner.setSelection(1);
        idle(1);
        registration.btnsubmit.performClick();
        rdAnswer(registration, rdRequest(registration, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        rdAnswer(registration, rdRequest(registration, "in.gov.uidai.rdservice.fp.CAPTURE"), Activity.RESULT_OK, "PID_DATA", PID);
        server.requestTypes.clear();
        clickIn(latestDialog(), ViewIds.btnok);
        Intent after = waitForStart(registration);
        assertEquals(FNAeps.class.getName(), after.getComponent().getClassName());
        // MT 10 registers, then MT 11 authenticates for the day
        assertEquals("[FNACO, FNACO]", server.requestTypes.toString());
        assertTrue(agent().getBoolean("registered"));
        // mATM through the gate opens no screen
        tapTile(home, StringResourceIds.matm);
        assertEquals(null, waitForStart(home, 3000));
        assertTrue(server.requestTypes.toString().endsWith("FNAG2FAS]"));
        // a member who is no AEPS agent: the gate shows the server's message
        server.store.data.put("aepsAgents", new JSONArray());
        tapTile(home, StringResourceIds.aeps);
        for (long end = System.currentTimeMillis() + 5000; !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("AEPS service")
                && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertEquals("571 AEPS service is not activated for your account", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyRegistrationAndAadhaarPayAskForLocationNotGranted() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        Intent registration = gate(home, StringResourceIds.adharpay);
        assertEquals(DailyRegistration_Activity.class.getName(), registration.getComponent().getClassName());
        agent().put("authenticatedOn", LocalDate.now().toString());
        idle(1);
        Intent pay = gate(home, StringResourceIds.adharpay);
        assertEquals(FNAadharPay.class.getName(), pay.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity[] screens = {Robolectric.buildActivity(DailyRegistration_Activity.class, registration).setup().get(),
                Robolectric.buildActivity(FNAadharPay.class, pay).setup().get()};
        for (Activity screen : screens) {
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            assertNotNull(screen.getLocalClassName() + " asked for no permission", asked);
            assertTrue(java.util.Arrays.toString(asked.requestedPermissions),
                    java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }

    @Test
    public void aadhaarPayCreditsTheWalletAndShowsTheReceipt() throws Exception {
        agent().put("authenticatedOn", LocalDate.now().toString());
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        Intent next = gate(home, StringResourceIds.adharpay);
        assertEquals(FNAadharPay.class.getName(), next.getComponent().getClassName());
        FNAadharPay pay = Robolectric.buildActivity(FNAadharPay.class, next).setup().get();
        for (long end = System.currentTimeMillis() + 10000; pay.getBankList().isEmpty() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        pay.binding.etUid.setText("234567890123");
        pay.binding.etMobile.setText("9876543210");
        pay.binding.serviceOption.setSelection(1);
        idle(1);
        pay.binding.npaepsaddmoneyBtn.performClick();
        rdAnswer(pay, rdRequest(pay, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        pickBank(pay.binding.bankList, "State Bank of India");
        pay.binding.etWalletamount.setText("750");
        pay.binding.chkAgentConsent.setChecked(true);
        pay.binding.chkCustomerConsent.setChecked(true);
        pay.binding.buttonConfirm.performClick();
        rdAnswer(pay, rdRequest(pay, "in.gov.uidai.rdservice.fp.INFO"), Activity.RESULT_OK, "RD_SERVICE_INFO", READY);
        rdAnswer(pay, rdRequest(pay, "in.gov.uidai.rdservice.fp.CAPTURE"), Activity.RESULT_OK, "PID_DATA", PID);
        clickIn(latestDialog(), ViewIds.btnok);
        String receipt = waitForDialogText("Aadhaar Pay of");
        assertTrue(receipt, receipt.contains("Aadhaar Pay of Rs. 750.00 received from Meena Devi, State Bank of India"));
        assertEquals(3250.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        JSONArray transactions = server.store.list("transactions");
        JSONObject last = transactions.getJSONObject(transactions.length() - 1);
        assertEquals("Aadhaar Pay", last.getString("kind"));
        assertEquals(750.0, last.getDouble("amount"), 0.001);
        assertEquals(4650.0, server.store.data.getJSONArray("aepsCustomers").getJSONObject(0).getDouble("balance"), 0.001);
        // the RD service chosen is chosen again on the next opening
        FNAadharPay again = Robolectric.buildActivity(FNAadharPay.class, gate(home, StringResourceIds.adharpay)).setup().get();
        assertEquals(1, again.binding.serviceOption.getSelectedItemPosition());
    }

    @Test
    public void aeps2HandsTheParametersToTheEkoScreen() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        tapTile(home, StringResourceIds.aeps2);
        Intent eko = waitForStart(home);
        assertEquals("in.co.eko.ekopay.EkoPayActivity", eko.getComponent().getClassName());
        assertEquals("aeps", eko.getStringExtra("product"));
        assertEquals("20810001", eko.getStringExtra("user_code"));
        assertEquals("9000000001", eko.getStringExtra("initiator_id"));
        assertEquals("dk-test-0001", eko.getStringExtra("developer_key"));
        // a member without AEPS-2 gets the server's message
        agent().put("ekoUserCode", "");
        tapTile(home, StringResourceIds.aeps2);
        assertTrue(waitForDialogText("AEPS-2").contains("AEPS-2 is not activated for your account"));
    }

    @Test
    public void subAppHomeShowsTheMembersMenuNewsAndTwoFactorStatus() throws Exception {
        okhttp3.internal.platform.d.c0 = true;
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        tapTile(home, StringResourceIds.aepsn);
        Intent next = waitForStart(home);
        assertEquals(com.nornenix.NPHomePage.class.getName(), next.getComponent().getClassName());
        JSONObject session = server.store.list("subAppSessions").getJSONObject(0);
        assertEquals(session.getString("sessionId"), next.getStringExtra("sesionkey"));
        assertEquals(session.getString("accessKey"), next.getStringExtra("accesskey"));
        assertEquals("26.9124", next.getStringExtra("Latitude"));
        assertEquals("75.7873", next.getStringExtra("Longitude"));
        assertEquals("https://api.rechargehub.example/NPWAPI/", next.getStringExtra("URL"));
        com.nornenix.NPHomePage np = Robolectric.buildActivity(com.nornenix.NPHomePage.class, next).setup().get();
        RecyclerView grid = np.findViewById(com.nornenix.ViewIdResources.other_recycler_view);
        for (long end = System.currentTimeMillis() + 10000; grid.getAdapter() == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertFalse("the root check let a release device through", np.isFinishing());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        String menu = texts(grid);
        // every service that the member's rights in the store name, and the settings tile
        assertEquals("Utility Services | Other Utility | Wallet | Credit Card Bill | AEPS | Aadhaar Pay | Micro ATM | CMS | Paytm UPI"
                + " | Reports | KYC | My Bank | Fund Settlement | Settings | ", menu);
        TextView news = np.findViewById(com.nornenix.ViewIdResources.tv_npnewslist);
        for (long end = System.currentTimeMillis() + 5000; news.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(news.getText().toString(), news.getText().toString().startsWith("AEPS cash withdrawal limit is Rs. 10000 a transaction.."));
        // the AEPS tile asks for the 2FA status: not authenticated today, so the 2FA screen with method 11
        grid.getChildAt(4).performClick();
        Intent twoFactor = waitForStart(np);
        assertEquals(com.nornenix.NPAepsFAAuthentication.class.getName(), twoFactor.getComponent().getClassName());
        assertEquals("11", twoFactor.getStringExtra("Method"));
        assertEquals("567890123456", twoFactor.getStringExtra("AANO"));
        assertEquals("9000000001", twoFactor.getStringExtra("Mob"));
    }

    @Test
    public void subAppHomeSendsBackAHandOffWithoutItsAccessKey() throws Exception {
        Intent next = handOff();
        next.removeExtra("accesskey");
        server.requestTypes.clear();
        com.nornenix.NPHomePage np = Robolectric.buildActivity(com.nornenix.NPHomePage.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            sleep();
        }
        assertTrue("the hand-off without an access key was let in", np.isFinishing());
        assertEquals("Please provide accessKey", shadowOf(np).getResultIntent().getStringExtra("msg"));
        assertFalse(server.requestTypes.toString(), server.requestTypes.contains("NPWAGAM"));
    }

    @Test
    public void subAppHomeClosesItsSessionAndRefusesAClosedOne() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        tapTile(home, StringResourceIds.live_services);
        Intent next = waitForStart(home);
        assertEquals(com.nornenix.NPHomePage.class.getName(), next.getComponent().getClassName());
        // started without the exit dialog, it closes the session on back
        next.putExtra("IsBackDialog", false);
        com.nornenix.NPHomePage np = Robolectric.buildActivity(com.nornenix.NPHomePage.class, next).setup().get();
        idle(1);
        for (long end = System.currentTimeMillis() + 5000; !server.requestTypes.contains("NPWAGAM") && System.currentTimeMillis() < end; ) {
            sleep();
        }
        // every extra of the hand-off is there, so no check asked to leave
        assertEquals("", np.firstValue);
        np.onBackPressed();
        for (long end = System.currentTimeMillis() + 10000; !np.isFinishing() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(np.isFinishing());
        assertFalse(server.store.list("subAppSessions").getJSONObject(0).getBoolean("open"));
        assertEquals(Activity.RESULT_OK, shadowOf(np).getResultCode());
        // a closed session gets no menu
        Robolectric.buildActivity(com.nornenix.NPHomePage.class, next).setup();
        String shown = waitForDialogText("Session expired");
        assertTrue(shown, shown.contains("Session expired, please login again"));
        // a member without sub-app services gets no session
        server.store.data.put("subAppRights", new JSONObject());
        tapTile(home, StringResourceIds.aepsn);
        assertTrue(waitForDialogText("Services are not").contains("Services are not activated for your account"));
        assertEquals(1, server.store.list("subAppSessions").length());
    }
}
