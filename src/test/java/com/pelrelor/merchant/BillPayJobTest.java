package com.pelrelor.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.KeyValueItem;
import com.norvalia.OSerDynamicDetail;
import com.payu.ui.SdkUiInitializer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bill pay (BBPS) and the other services from the home screen's tiles, against the backend stand-in: the operator
 * picker of a bill tile and the operators' logos, the dynamic bill form with its fetch and payment, the gateway
 * mode, the offline services menu, the insurance portal, eTrav and the website-only tiles.
 */
public class BillPayJobTest extends JobTest {

    @Test
    public void billTilePicksAnOperatorFromTheServiceList() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home, "Electricity");
        Intent next = waitForStart(home);
        assertEquals(OperatorGrid.class.getName(), next.getComponent().getClassName());
        OperatorGrid grid = Robolectric.buildActivity(OperatorGrid.class, next).setup().get();
        idle(1);
        String shown = texts(grid.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Select Your Electricity Services"));
        assertTrue(shown, shown.contains("Jaipur Vidyut Vitran Nigam") && shown.contains("BSES Rajdhani"));
        assertTrue(shown, !shown.contains("Indraprastha Gas") && !shown.contains("Airtel"));
        // the rows ask for the operators' logos, which are kept under their service ids
        File logo = new File(grid.getStorageDirectory(), kotlin.jvm.a.a_4 + "/1001.jpg");
        for (long end = System.currentTimeMillis() + 10000; !logo.exists() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("GSLOGO"));
        assertTrue(logo.getPath(), logo.exists());

        clickText(grid, "Jaipur Vidyut Vitran Nigam");
        Intent bill = waitForStart(grid);
        assertEquals(OSerDynamicDetail.class.getName(), bill.getComponent().getClassName());
        assertEquals("1001", bill.getStringExtra("serid"));
        assertEquals("Electricity", bill.getStringExtra("pre"));
    }

    @Test
    public void electricityBillIsFetchedAndPaidWithAnOptionalAmount() throws Exception {
        OSerDynamicDetail detail = openBillForm("Electricity", "Jaipur Vidyut Vitran Nigam");
        assertEquals("1001", detail.serviceId);
        Spinner subDivision = detail.detailContainer.findViewWithTag("spinnerSUBDIV");
        for (long end = System.currentTimeMillis() + 10000; subDivision.getCount() < 3 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertEquals("Jaipur District Circle", ((KeyValueItem) subDivision.getItemAtPosition(2)).key);
        assertEquals(View.VISIBLE, detail.infoButton.getVisibility());

        // an empty K Number is refused before anything is sent, an unknown one by the server
        tap(detail.infoButton);
        assertTrue(waitForDialogText("Enter K Number").contains("Enter K Number"));
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("UBVB"));
        field(detail, "KNO").setText("210000000001");
        tap(detail.infoButton);
        assertTrue(waitForDialogText("No bill found").contains("No bill found for K Number 210000000001"));

        field(detail, "KNO").setText("210012345678");
        tap(detail.infoButton);
        for (long end = System.currentTimeMillis() + 10000; detail.billDialog == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        String bill = texts(detail.billDialog.getWindow().getDecorView());
        assertTrue(bill, bill.contains("Jaipur Vidyut Vitran Nigam") && bill.contains("Mohan Lal") && bill.contains("1245"));
        assertTrue(bill, bill.contains("Late Payment Fee") && bill.contains("Security Deposit"));
        RecyclerView options = detail.billDialog.findViewById(com.norvalia.ResourceIds.rvchekbox);
        ((CheckBox) options.getChildAt(0).findViewById(com.norvalia.ResourceIds.chkamt)).setChecked(true);
        assertEquals("1295", detail.totalAmountInput.getText().toString());
        // the checked row's holder, bound again to the other option as the list does on a scroll, shows it unchecked
        RecyclerView.ViewHolder reused = options.getChildViewHolder(options.getChildAt(0));
        options.getAdapter().onBindViewHolder(reused, 1);
        assertTrue(!((CheckBox) reused.itemView.findViewById(com.norvalia.ResourceIds.chkamt)).isChecked());
        options.getAdapter().onBindViewHolder(reused, 0);
        assertTrue(((CheckBox) reused.itemView.findViewById(com.norvalia.ResourceIds.chkamt)).isChecked());
        assertEquals("1295", detail.totalAmountInput.getText().toString());

        subDivision.setSelection(1);
        tap(detail.billDialog.findViewById(com.norvalia.ResourceIds.button4));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("K Number:210012345678"));
        confirm();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("Jaipur Vidyut Vitran Nigam for 210012345678 paid: Rs 1295.00"));
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("SaveBAOptionAmount"));
        assertEquals(1205.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        JSONObject last = lastTransaction();
        assertEquals("Jaipur Vidyut Vitran Nigam", last.getString("operator"));
        assertEquals("210012345678", last.getString("number"));
        assertEquals(1295.0, last.getDouble("amount"), 0.001);
        assertTrue(!detail.billDialog.isShowing());
    }

    @Test
    public void billFormWithTwoListsFetchesConfirmsAndPaysWithEachListsOwnChoice() throws Exception {
        // the operator's form has a second list, shorter than the sub division's
        server.store.data.getJSONObject("billers").getJSONObject("1001").getJSONArray("fields").put(new JSONObject()
                .put("id", "PHASE").put("name", "Supply Phase").put("type", "master").put("mandatory", 1)
                .put("choices", new JSONArray().put(new JSONObject().put("name", "Single Phase").put("value", "1P"))));
        OSerDynamicDetail detail = openBillForm("Electricity", "Jaipur Vidyut Vitran Nigam");
        Spinner subDivision = detail.detailContainer.findViewWithTag("spinnerSUBDIV");
        Spinner phase = detail.detailContainer.findViewWithTag("spinnerPHASE");
        for (long end = System.currentTimeMillis() + 10000; (subDivision.getCount() < 3 || phase.getCount() < 2)
                && System.currentTimeMillis() < end; ) {
            sleep();
        }
        subDivision.setSelection(2);
        phase.setSelection(1);
        field(detail, "KNO").setText("210098765432");
        tap(detail.infoButton);
        for (long end = System.currentTimeMillis() + 10000; detail.billDialog == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertNotNull(texts(latestDialog().getWindow().getDecorView()), detail.billDialog);
        tap(detail.billDialog.findViewById(com.norvalia.ResourceIds.button4));
        String shown = texts(latestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Sub Division:Jaipur District Circle") && shown.contains("Supply Phase:Single Phase"));
        confirm();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("Jaipur Vidyut Vitran Nigam for 210098765432 paid: Rs 860.00"));
        assertEquals(1640.0, server.store.member("RT1001").getDouble("balance"), 0.001);
    }

    @Test
    public void gasBillIsFetchedIntoTheAmountAndPaidFromTheForm() throws Exception {
        OSerDynamicDetail detail = openBillForm("Gas", "Indraprastha Gas");
        // the amount field stays hidden until the bill is fetched; paying first asks for it
        assertEquals(View.GONE, field(detail, "AMT").getVisibility());
        field(detail, "BPNO").setText("5000123456");
        tap(detail.submitButton);
        assertTrue(waitForDialogText("Enter Amount").contains("Enter Amount"));

        field(detail, "BPNO").setText("5000123456");
        tap(detail.infoButton);
        for (long end = System.currentTimeMillis() + 10000; detail.fetchDetailsView.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(detail.fetchDetailsView.getText().toString(), detail.fetchDetailsView.getText().toString().contains("Customer Name : Neha Jain"));
        assertEquals("640", field(detail, "AMT").getText().toString());
        assertEquals(View.VISIBLE, field(detail, "AMT").getVisibility());

        tap(detail.submitButton);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("Amount: 640"));
        confirm();
        String balance = waitForDialogText("Your Current Balance is");
        assertTrue(balance, balance.contains("Your Current Balance is 1860.00"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Indraprastha Gas for 5000123456 paid: Rs 640.00"));
        assertEquals(1860.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        assertEquals(640.0, lastTransaction().getDouble("amount"), 0.001);
        assertEquals("", field(detail, "BPNO").getText().toString());
    }

    @Test
    public void billWithoutOptionsIsPaidFromItsDialogAndAnAmountPastTheBalanceIsRefused() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        OSerDynamicDetail landline = pickOperator(home, "Landline", "BSNL Landline");
        // this operator's bill is paid only after it is fetched
        assertEquals(View.GONE, landline.submitButton.getVisibility());
        field(landline, "TELNO").setText("01412345678");
        tap(landline.infoButton);
        for (long end = System.currentTimeMillis() + 10000; landline.billDialog == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(texts(landline.billDialog.getWindow().getDecorView()).contains("Gopal Verma"));
        tap(landline.billDialog.findViewById(com.norvalia.ResourceIds.button4));
        confirm();
        String paid = waitForDialogText("paid");
        assertTrue(paid, paid.contains("BSNL Landline for 01412345678 paid: Rs 499.00"));
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("SaveBAOptionAmount"));
        assertEquals(2001.0, server.store.member("RT1001").getDouble("balance"), 0.001);

        OSerDynamicDetail fastag = pickOperator(home, "FASTag", "ICICI Bank FASTag");
        assertEquals(View.GONE, fastag.infoButton.getVisibility());
        field(fastag, "VEHNO").setText("RJ14CD1234");
        field(fastag, "AMT").setText("3000");
        tap(fastag.submitButton);
        confirm();
        assertTrue(waitForDialogText("Insufficient Balance").contains("Insufficient Balance"));
        assertEquals(2001.0, server.store.member("RT1001").getDouble("balance"), 0.001);
        field(fastag, "AMT").setText("500");
        tap(fastag.submitButton);
        confirm();
        assertTrue(waitForDialogText("Your Current Balance is").contains("Your Current Balance is 1501.00"));
        assertEquals("RJ14CD1234", lastTransaction().getString("number"));
    }

    @Test
    public void aBillPaymentThatCannotReachTheServerSaysSo() throws Exception {
        OSerDynamicDetail landline = openBillForm("Landline", "BSNL Landline");
        field(landline, "TELNO").setText("01412345678");
        tap(landline.infoButton);
        for (long end = System.currentTimeMillis() + 10000; landline.billDialog == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        server.stop();
        tap(landline.billDialog.findViewById(com.norvalia.ResourceIds.button4));
        confirm();
        assertTrue(waitForDialogText("Network").contains("Network call error"));
    }

    @Test
    public void billsOfTheOtherFormKindsAreFetchedAndPaidFromViewAll() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home, "View all");
        AllMenuActivity all = Robolectric.buildActivity(AllMenuActivity.class, waitForStart(home)).setup().get();
        String[][] kinds = {{"EMI Collection", "Shriram Finance EMI", "LOANNO", "500700112233", "400", "2100.00"},
                {"Internet", "Hathway Internet", "ACCNO", "1408123456", "299", "1801.00"},
                {"Education Fees", "Rajasthan University Fees", "ROLLNO", "26101234", "350", "1451.00"},
                {"Loan Repayment", "Muthoot Finance Loan", "LOANAC", "700100200300", "250", "1201.00"},
                {"Credit Card", "SBI Card", "CARDNO", "4591560012347788", "120", "1081.00"}};
        for (String[] kind : kinds) {
            OSerDynamicDetail detail = pickOperator(all, kind[0], kind[1]);
            field(detail, kind[2]).setText(kind[3]);
            tap(detail.infoButton);
            for (long end = System.currentTimeMillis() + 10000; field(detail, "AMT").getText().length() == 0 && System.currentTimeMillis() < end; ) {
                sleep();
            }
            assertEquals(kind[0], kind[4], field(detail, "AMT").getText().toString());
            tap(detail.submitButton);
            confirm();
            assertTrue(kind[0], waitForDialogText("Your Current Balance is " + kind[5]).contains(kind[5]));
            assertEquals(kind[1], lastTransaction().getString("operator"));
            assertEquals(kind[3], lastTransaction().getString("number"));
        }
        assertEquals(1081.0, server.store.member("RT1001").getDouble("balance"), 0.001);
    }

    @Test
    public void kindsWithoutABillFormArePaidOnTheDthScreenFromViewAll() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home, "View all");
        AllMenuActivity all = Robolectric.buildActivity(AllMenuActivity.class, waitForStart(home)).setup().get();
        String[][] kinds = {{"Housing Society", "Green Park Housing Society", "110101"}, {"Hospital", "SMS Hospital Jaipur", "120045"},
                {"Municipal Services", "Jaipur Municipal Corporation", "130077"}, {"Entertainment", "Raj Mandir Cinema", "150022"},
                {"Municipal Taxes", "Jaipur Nagar Nigam Property Tax", "210456"},
                {"Subscription Services", "Rajasthan Patrika Subscription", "220310"}, {"Broadband Bill", "Excitel Broadband", "230555"}};
        double balance = 2500;
        for (String[] kind : kinds) {
            clickText(all, kind[0]);
            OperatorGrid grid = Robolectric.buildActivity(OperatorGrid.class, waitForStart(all)).setup().get();
            clickText(grid, kind[1]);
            DTH dth = Robolectric.buildActivity(DTH.class, waitForStart(grid)).setup().get();
            dth.mobileField.setText(kind[2]);
            dth.amountField.setText("100");
            tap(dth.payButton);
            confirm();
            String paid = waitForDialogText("to " + kind[2]);
            assertTrue(paid, paid.contains("Rs 100.00 to " + kind[2] + " (" + kind[1] + ") is successful"));
            balance -= 100;
            assertEquals(kind[0], balance, server.store.member("RT1001").getDouble("balance"), 0.001);
            assertEquals(kind[1], lastTransaction().getString("operator"));
        }
    }

    @Test
    public void gatewayModeAnswersCancelledAndReportsTheFailureThenPaysWhenTheGatewaySucceeds() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        // the LIC tile's extras, in the gateway mode that no tile sets
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSerDynamicDetail.class).putExtra("pre", "LIC")
                .putExtra("serid", "1000264").putExtra("serName", "LIC PREMIUM").putExtra("opcode", "LIC").putExtra("isPg", true);
        OSerDynamicDetail detail = Robolectric.buildActivity(OSerDynamicDetail.class, intent).setup().get();
        waitForForm(detail);
        field(detail, "POLNO").setText("123456789");
        tap(detail.infoButton);
        for (long end = System.currentTimeMillis() + 10000; field(detail, "AMT").getText().length() == 0 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertEquals("1520", field(detail, "AMT").getText().toString());

        tap(detail.submitButton);
        confirm();
        Intent checkout = waitForStart(detail);
        assertEquals("com.payu.ui.view.activities.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject payment = server.store.list("gatewayPayments").getJSONObject(0);
        assertEquals(1520.0, payment.getDouble("amount"), 0.001);
        assertEquals(payment.getString("id"), detail.transactionId);
        // the checkout answers cancelled: the failure goes to the server
        SdkUiInitializer.INSTANCE.getCheckoutProListener().onPaymentCancel(false);
        String failed = waitForDialogText("failed");
        assertTrue(failed, failed.contains("Transaction cancelled by user"));
        assertEquals("Failed", payment.getString("status"));
        assertEquals(2500.0, server.store.member("RT1001").getDouble("balance"), 0.001);

        field(detail, "POLNO").setText("123456789");
        field(detail, "AMT").setText("1520");
        tap(detail.submitButton);
        confirm();
        assertNotNull(waitForStart(detail));
        HashMap<String, Object> answer = new HashMap<>();
        answer.put("payuResponse", "{\"status\":\"success\"}");
        answer.put("merchantResponse", "{}");
        SdkUiInitializer.INSTANCE.getCheckoutProListener().onPaymentSuccess(answer);
        String balance = waitForDialogText("Your Current Balance is");
        assertTrue(balance, balance.contains("Your Current Balance is 980.00"));
        assertEquals("LIC Premium", lastTransaction().getString("operator"));
    }

    @Test
    public void offlineServicesMenuOpensTheOperatorsOfAnEntry() {
        logIn(startToLogin(), "RT1001", "pass@123");
        Utility_operator menu = Robolectric.buildActivity(Utility_operator.class).setup().get();
        String shown = texts(menu.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Offline Services") && shown.contains("Electricity") && shown.contains("Water Bill"));
        clickText(menu, "Water Bill");
        Intent next = waitForStart(menu);
        assertEquals(OperatorGrid.class.getName(), next.getComponent().getClassName());
        assertEquals("Water Bill", next.getStringExtra("TAG"));
        OperatorGrid grid = Robolectric.buildActivity(OperatorGrid.class, next).setup().get();
        String operators = texts(grid.getWindow().getDecorView());
        assertTrue(operators, operators.contains("Jaipur Water Supply") && !operators.contains("Indraprastha Gas"));
        clickText(grid, "Jaipur Water Supply");
        Intent bill = waitForStart(grid);
        assertEquals(OSerDynamicDetail.class.getName(), bill.getComponent().getClassName());
        assertEquals("1006", bill.getStringExtra("serid"));
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void insurancePortalOpensTheAddressThatTheServerGives() {
        logIn(startToLogin(), "RT1001", "pass@123");
        Insurance insurance = Robolectric.buildActivity(Insurance.class).setup().get();
        PostingWebView page = Shadow.extract(insurance.w_v);
        for (long end = System.currentTimeMillis() + 10000; page.postedUrl == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("GEP"));
        assertEquals("https://insurance-portal.example/agent/login", page.postedUrl);
        assertTrue(page.postedBody, page.postedBody.startsWith("username=RT1001&") && page.postedBody.contains("agentId=EP1001"));
        // the form's keys are password and agentId, with nothing between them and the "&" before
        assertTrue(page.postedBody, page.postedBody.contains("&password=") && page.postedBody.contains("&agentId=EP1001"));
        assertTrue(insurance.w_v.getSettings().getJavaScriptEnabled());
    }

    /** The device's web view, which shows the page that a form post opens. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedBody = new String(postData, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void etravTileShowsTheMembersTravelAgent() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        home.onPageControl(home.getString(com.example.commonutils.StringResourceIds.etrav));
        String shown = waitForDialogText("ETR1001");
        assertTrue(shown, shown.contains("eTrav agent ETR1001 of Sharma Telecom is active"));
    }

    @Test
    public void websiteOnlyTilesTellWhereTheServiceIs() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home, "View all");
        Intent next = waitForStart(home);
        AllMenuActivity all = Robolectric.buildActivity(AllMenuActivity.class, next).setup().get();
        for (String tile : new String[]{"Bus Booking", "Flight Booking", "Train Booking", "Hotel Booking"}) {
            clickText(all, tile);
            assertEquals(tile, "Services Available On The Website", ShadowToast.getTextOfLatestToast());
        }
        clickText(all, "E-Commerce");
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(all).getNextStartedActivity());
    }

    /** Logs in with the device's location known, taps the home tile and picks the operator. */
    private OSerDynamicDetail openBillForm(String tile, String operator) {
        return pickOperator(logIn(startToLogin(), "RT1001", "pass@123"), tile, operator);
    }

    private OSerDynamicDetail pickOperator(Activity home, String tile, String operator) {
        clickText(home, tile);
        OperatorGrid grid = Robolectric.buildActivity(OperatorGrid.class, waitForStart(home)).setup().get();
        clickText(grid, operator);
        OSerDynamicDetail detail = Robolectric.buildActivity(OSerDynamicDetail.class, waitForStart(grid)).setup().get();
        waitForForm(detail);
        return detail;
    }

    /**
     * The user allows the app's permissions, and the device knows where it is.
     */
    @Before
    public void deviceWithLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(26.9124);
            here.setLongitude(75.7873);
            here.setAccuracy(12);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(here);
        }
    }

    private void waitForForm(OSerDynamicDetail detail) {
        for (long end = System.currentTimeMillis() + 10000; detail.fieldList == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        assertNotNull("no form: " + server.requestTypes + " " + (latestDialog() == null ? "" : texts(latestDialog().getWindow().getDecorView())), detail.fieldList);
        idle(1);
    }

    private static EditText field(OSerDynamicDetail detail, String id) {
        return detail.detailContainer.findViewWithTag("FIELD" + id);
    }

    /** Yes on the confirm dialog that shows. */
    private static void confirm() {
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private JSONObject lastTransaction() throws Exception {
        JSONArray transactions = server.store.list("transactions");
        return transactions.getJSONObject(transactions.length() - 1);
    }

    /** Clicks the first shown view with that text, or its nearest clickable parent. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A click a second after the last one (the screens drop a click that follows another within a second). */
    static void tap(View view) {
        idle(1);
        view.performClick();
        idle(0);
    }

}
