package com.pelrelor.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recharge jobs from the start, against the backend stand-in: prepaid (operator, R-offers, circles and plans,
 * the recharge, its result and today's report), postpaid, DTH, DTH refresh, the operator lookup, the DTH new
 * connection and its customer form, the R-offer recharge, the plan page, the mini statement and the customer-care
 * table; the balance in the store falls by what is paid.
 */
public class RechargeJobTest extends JobTest {

    /** Clicks the first shown view with that text (or its clickable parent) in the root given. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1);
    }

    private static long lastGuardedClick;

    /**
     * Clicks a view whose listener takes a click only a second after the one before (okhttp3.internal.platform.l.l());
     * the fake clock is moved on past the last such click, of this test or an earlier one.
     */
    private static void guardedClick(View view) {
        long wait = Math.max(lastGuardedClick - SystemClock.elapsedRealtime(), 0) + 1500;
        idleMillis(wait);
        lastGuardedClick = SystemClock.elapsedRealtime();
        view.performClick();
        idle(1);
    }

    private static void idleMillis(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static View dialogView() {
        return latestDialog().getWindow().getDecorView();
    }

    /** The screen that the activity started last, set up. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = waitForStart(from);
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private double balance(String userId) {
        return server.store.member(userId).optDouble("balance");
    }

    private JSONObject lastTransaction() throws Exception {
        return server.store.list("transactions").getJSONObject(server.store.list("transactions").length() - 1);
    }

    private static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !condition.getAsBoolean(); sleep()) {
            // the app's requests run on their threads
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Like waitForDialogText, over every dialog shown (a progress dialog may open after the one looked for). */
    private static String waitForShownDialogText(String part) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; sleep()) {
            for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                String shown = dialog.getWindow() == null ? "" : texts(dialog.getWindow().getDecorView());
                if (shown.contains(part)) {
                    return shown;
                }
            }
        }
        return "";
    }

    private static void setSpinner(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle(1);
    }

    private Prepaid prepaidFromTheTile() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home.getWindow().getDecorView(), "Prepaid");
        return follow(home, Prepaid.class);
    }

    private static void pickOperator(BaseActivity screen, String name) {
        screen.findViewById(ViewIds.ll_opr_view).performClick();
        idle(1);
        View item = find(dialogView(), name);
        assertNotNull("no operator " + name, item);
        guardedClick((View) item.getParent());
    }

    @Test
    public void prepaidRechargeFromTheTileTakesTheAmountOffAndTodaysReportListsIt() throws Exception {
        Prepaid prepaid = prepaidFromTheTile();
        pickOperator(prepaid, "Airtel");
        assertEquals("Airtel", prepaid.operatorName.getText().toString());
        prepaid.mobileField.setText("9876543210");
        prepaid.offerButton.performClick();
        String offers = waitForDialogText("449");
        assertTrue(offers, offers.contains("2GB, unlimited calls, 28 days"));
        ((android.widget.ListView) latestDialog().findViewById(ViewIds.dialog_operator_lv)).performItemClick(null, 0, 0);
        assertEquals("179", prepaid.amountField.getText());

        prepaid.fetchButton.performClick();
        clickText(dialogView(), "Yes");
        String result = waitForDialogText("successful");
        assertTrue(result, result.contains("Recharge of Rs 179.00 to 9876543210 (Airtel) is successful"));
        assertEquals(2321.0, balance("RT1001"), 0.001);
        JSONObject recharge = lastTransaction();
        assertEquals("9876543210", recharge.getString("number"));
        assertEquals("Airtel", recharge.getString("operator"));
        assertEquals(179.0, recharge.getDouble("amount"), 0.001);

        guardedClick(latestDialog().findViewById(ViewIds.buttonreport));
        ReportActivity report = follow(prepaid, ReportActivity.class);
        waitFor("today's report", () -> texts(report.getWindow().getDecorView()).contains("9876543210"));
        String shown = texts(report.getWindow().getDecorView());
        assertTrue(shown, shown.contains(recharge.getString("id")) && shown.contains("179.00") && shown.contains("Success"));
    }

    @Test
    public void prepaidCirclesAndPlansShowTheOperatorsPlansOfThatCircle() {
        Prepaid prepaid = prepaidFromTheTile();
        pickOperator(prepaid, "Airtel");
        prepaid.viewPlansButton.performClick();
        String circles = waitForDialogText("Rajasthan");
        assertTrue(circles, circles.contains("Mumbai"));
        ((android.widget.ListView) latestDialog().findViewById(ViewIds.product_listview)).performItemClick(null, 2, 2);
        waitFor("the plans", () -> latestDialog().findViewById(ViewIds.webview) != null
                && shadowOf((WebView) latestDialog().findViewById(ViewIds.webview)).getLastLoadData() != null);
        String page = new String(Base64.decode(shadowOf((WebView) latestDialog().findViewById(ViewIds.webview))
                .getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Rs 299") && page.contains("Rs 719") && !page.contains("Rs 349"));
    }

    @Test
    public void prepaidRefusesAnEmptyOrShortNumberAnEmptyAmountAndAnAmountPastTheBalance() {
        Prepaid prepaid = prepaidFromTheTile();
        pickOperator(prepaid, "Jio");
        String[][] cases = {{"", "250"}, {"91234", "250"}, {"9123456789", ""}};
        int[] messages = {com.example.commonutils.StringResourceIds.plsentermobileno,
                com.example.commonutils.StringResourceIds.plsenterdigitmobno, com.example.commonutils.StringResourceIds.plsenteramnt};
        for (int i = 0; i < cases.length; i++) {
            prepaid.mobileField.setText(cases[i][0]);
            prepaid.amountField.setText(cases[i][1]);
            prepaid.fetchButton.performClick();
            idle(1);
            String shown = texts(dialogView());
            assertTrue(shown, shown.contains(prepaid.getString(messages[i])));
            clickText(dialogView(), "OK");
        }
        assertTrue(server.requestTypes.toString(), !server.requestTypes.contains("MRCH"));

        prepaid.mobileField.setText("9123456789");
        prepaid.amountField.setText("3000");
        prepaid.fetchButton.performClick();
        clickText(dialogView(), "Yes");
        String refused = waitForDialogText("Insufficient Balance");
        assertTrue(refused, refused.contains("Insufficient Balance. Your balance is Rs 2500.00"));
        assertEquals(2500.0, balance("RT1001"), 0.001);
    }

    @Test
    public void postpaidBillIsFetchedAndPaid() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home.getWindow().getDecorView(), "Postpaid");
        Postpaid postpaid = follow(home, Postpaid.class);
        assertEquals("Jio Postpaid", ((com.norvalia.BeansLib.OperatorBean) postpaid.operatorSpinner.getSelectedItem()).serviceName);
        postpaid.mobileField.setText("9812345678");
        postpaid.offerButton.performClick();
        String bill = waitForDialogText("Bill Amount");
        assertTrue(bill, bill.contains("JPB-1001") && bill.contains("Suresh Kumar") && bill.contains("Bill Amount : 649.00"));
        clickText(dialogView(), "OK");

        postpaid.amountField.setText("649");
        postpaid.submitButton.performClick();
        clickText(dialogView(), "Yes");
        String result = waitForDialogText("successful");
        assertTrue(result, result.contains("Postpaid Bill Payment of Rs 649.00 to 9812345678 (Jio Postpaid)"));
        assertEquals(1851.0, balance("RT1001"), 0.001);
        assertTrue(server.store.list("postpaidBills").getJSONObject(0).getBoolean("paid"));

        guardedClick(latestDialog().findViewById(ViewIds.buttonOk));
        assertEquals("", postpaid.mobileField.getText());
        postpaid.mobileField.setText("9812000000");
        postpaid.offerButton.performClick();
        String none = waitForDialogText("No bill due");
        assertTrue(none, none.contains("No bill due for 9812000000"));
    }

    @Test
    public void dthCustomerInfoAndRechargeFromTheMenu() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home.getWindow().getDecorView(), "View all");
        AllMenuActivity menu = follow(home, AllMenuActivity.class);
        clickText(menu.getWindow().getDecorView(), "DTH");
        DTH dth = follow(menu, DTH.class);
        pickOperator(dth, "Tata Play");
        dth.mobileField.setText("3012345678");
        dth.infoButton.performClick();
        waitFor("the customer's details", () -> dth.fetchDetailsText.getVisibility() == View.VISIBLE);
        assertTrue(dth.fetchDetailsText.getText().toString(), dth.fetchDetailsText.getText().toString().contains("Name : Mohan Lal"));
        assertEquals("350", dth.amountField.getText());

        dth.payButton.performClick();
        clickText(dialogView(), "Yes");
        String result = waitForDialogText("successful");
        assertTrue(result, result.contains("DTH Recharge of Rs 350.00 to 3012345678 (Tata Play)"));
        assertEquals(2150.0, balance("RT1001"), 0.001);
        assertEquals("470.00", server.store.list("dthCustomers").getJSONObject(0).getString("balance"));
        assertEquals("Tata Play", lastTransaction().getString("operator"));

        guardedClick(latestDialog().findViewById(ViewIds.buttonOk));
        dth.mobileField.setText("3000000000");
        dth.infoButton.performClick();
        String unknown = waitForDialogText("not found");
        assertTrue(unknown, unknown.contains("Customer ID 3000000000 not found"));
    }

    @Test
    public void dthRefreshSendsTheRefreshOfTheCustomer() throws Exception {
        // an operator whose logo the app does not bundle (no drawable d9) opens all the same, with its name
        DTHRefresh noLogo = start(DTHRefresh.class, "serid", "203", "oprCode", "SD", "serName", "Sun Direct", "opcode", "9");
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, noLogo.getLifecycle().getCurrentState());
        assertEquals("Sun Direct", noLogo.operatorName.getText().toString());

        DTHRefresh refresh = start(DTHRefresh.class, "serid", "201", "oprCode", "TP", "serName", "Tata Play", "opcode", "3");
        refresh.submitButton.performClick();
        idle(1);
        assertTrue(texts(dialogView()), texts(dialogView()).contains(refresh.getString(com.example.commonutils.StringResourceIds.plsselctid)));
        clickText(dialogView(), "OK");
        refresh.customerIdField.setText("3019876543");
        refresh.submitButton.performClick();
        String shown = waitForDialogText("Refresh sent");
        assertTrue(shown, shown.contains("Customer No. :\t3019876543") && shown.contains("Hindi Basic of Rekha Singh"));
        assertEquals(1, server.store.list("dthCustomers").getJSONObject(1).getInt("refreshed"));
    }

    @Test
    public void operatorLookupByMobileNumberAndByDthCustomerId() {
        CheckOperator check = start(CheckOperator.class);
        check.mobileInput.setText("9876543210");
        guardedClick(check.submitButton);
        waitFor("the operator", () -> check.operatorView.getVisibility() == View.VISIBLE);
        assertTrue(check.operatorName.getText().toString(), check.operatorName.getText().toString().contains("Airtel"));
        assertEquals("Rajasthan", check.extraKey);

        check.customerIdRadio.setChecked(true);
        check.customerIdInput.setText("02512345678");
        guardedClick(check.submitButton);
        waitFor("the DTH operator", () -> check.operatorName.getText().toString().equals("Dish TV"));

        check.mobileRadio.setChecked(true);
        check.mobileInput.setText("7000000000");
        guardedClick(check.submitButton);
        String unknown = waitForDialogText("Operator not found");
        assertTrue(unknown, unknown.contains("Operator not found for 7000000000"));
    }

    /** The DTH activation screen with Tata Play's box, connection type, language and first offer chosen. */
    private DTHActivation_connection activationWithOffer() {
        logIn(startToLogin(), "RT1001", "pass@123");
        DTHActivation_connection activation = start(DTHActivation_connection.class);
        waitFor("the box types", () -> activation.boxTypeSpinner.getAdapter() != null && activation.boxTypeSpinner.getAdapter().getCount() == 3);
        idle(1);
        setSpinner(activation.boxTypeSpinner, 1);
        setSpinner(activation.connectionTypeSpinner, 1);
        setSpinner(activation.languageSpinner, 1);
        // a box type chosen before the other two lists' first rows are selected also asks for offers (with no
        // connection type), and that refused answer's "Select" row may join the list: the offer is its other row
        waitFor("the offers", () -> activation.offerPackSpinner.getAdapter() != null && activation.offerPackSpinner.getAdapter().getCount() >= 2);
        idle(1);
        int offer = 0;
        while (((com.norvalia.BeansLib.UserBean) activation.offerPackSpinner.getAdapter().getItem(offer)).userName.equals("Select")) {
            offer++;
        }
        setSpinner(activation.offerPackSpinner, offer);
        return activation;
    }

    @Test
    public void dthNewConnectionBooksTheOfferForTheCustomer() throws Exception {
        DTHActivation_connection activation = activationWithOffer();
        assertEquals("SD Family Pack 1 month", activation.offerText.getText().toString());
        assertEquals("1499", activation.offerAmountText.getText().toString());

        activation.submitButton.performClick();
        idle(1);
        assertTrue(texts(dialogView()), texts(dialogView()).contains(activation.getString(com.example.commonutils.StringResourceIds.plsenterfname)));
        clickText(dialogView(), "OK");
        activation.firstNameField.setText("Asha");
        activation.lastNameField.setText("Verma");
        activation.mobileField.setText("9811122233");
        activation.pincodeField.setText("302001");
        activation.addressField.setText("5 Civil Lines");
        activation.cityField.setText("Jaipur");
        setSpinner(activation.stateSpinner, 3);
        activation.submitButton.performClick();
        String result = waitForShownDialogText("successful");
        assertTrue(result, result.contains("DTH Activation of Rs 1499.00 to 9811122233 (Tata Play) is successful"));
        assertEquals(1001.0, balance("RT1001"), 0.001);
        JSONObject connection = server.store.list("dthConnections").getJSONObject(0);
        assertEquals("Asha Verma", connection.getString("name"));
        assertEquals("31", connection.getString("offerId"));
        assertEquals("29", connection.getString("stateId"));

        // a second connection on the same screen, which clears itself and lists the boxes again: with only the box
        // type chosen it is refused before anything is sent; with every selection made it is booked
        server.store.member("RT1001").put("balance", 2500.0);
        waitFor("the box types again", () -> activation.boxTypeSpinner.getAdapter() != null && activation.boxTypeSpinner.getAdapter().getCount() == 3);
        idle(1);
        setSpinner(activation.boxTypeSpinner, 1);
        activation.firstNameField.setText("Kiran");
        activation.lastNameField.setText("Joshi");
        activation.mobileField.setText("9811144455");
        activation.pincodeField.setText("302004");
        activation.addressField.setText("8 Tonk Road");
        activation.cityField.setText("Jaipur");
        setSpinner(activation.stateSpinner, 3);
        activation.submitButton.performClick();
        idle(1);
        assertTrue(texts(dialogView()), texts(dialogView()).contains("Please Select All Details"));
        clickText(dialogView(), "OK");
        assertEquals(1, server.requestTypes.stream().filter("DA_TransactionRequest"::equals).count());

        setSpinner(activation.connectionTypeSpinner, 1);
        setSpinner(activation.languageSpinner, 1);
        waitFor("the offers again", () -> activation.offerPackSpinner.getAdapter() != null && activation.offerPackSpinner.getAdapter().getCount() >= 2);
        idle(1);
        int offer = 0;
        while (((com.norvalia.BeansLib.UserBean) activation.offerPackSpinner.getAdapter().getItem(offer)).userName.equals("Select")) {
            offer++;
        }
        setSpinner(activation.offerPackSpinner, offer);
        activation.submitButton.performClick();
        String second = waitForShownDialogText("to 9811144455");
        assertTrue(second, second.contains("DTH Activation of Rs 1499.00 to 9811144455 (Tata Play) is successful"));
        assertEquals(1001.0, balance("RT1001"), 0.001);
        assertEquals("Kiran Joshi", server.store.list("dthConnections").getJSONObject(1).getString("name"));
    }

    @Test
    public void dthCustomerFormSendsTheChosenConnectionWithTheCustomer() throws Exception {
        activationWithOffer();
        DTHActivation_customer form = start(DTHActivation_customer.class);
        form.firstNameField.setText("Vikram");
        form.lastNameField.setText("Rao");
        form.mobileField.setText("98111");
        form.submitButton.performClick();
        idle(1);
        assertTrue(texts(dialogView()), texts(dialogView()).contains(form.getString(com.example.commonutils.StringResourceIds.mobilelength)));
        clickText(dialogView(), "OK");
        form.mobileField.setText("9811100000");
        form.pincodeField.setText("110001");
        form.addressField.setText("1 Ring Road");
        form.cityField.setText("Delhi");
        form.submitButton.performClick();
        idle(1);
        assertTrue(texts(dialogView()), texts(dialogView()).contains(form.getString(com.example.commonutils.StringResourceIds.plsselectstate)));
        clickText(dialogView(), "OK");
        form.stateSpinner.setSelection(1);
        form.submitButton.performClick();
        waitFor("the booking", () -> {
            try {
                return server.store.list("dthConnections").length() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("Vikram Rao", server.store.list("dthConnections").getJSONObject(0).getString("name"));
        assertEquals("9", server.store.list("dthConnections").getJSONObject(0).getString("stateId"));
        assertEquals(1001.0, balance("RT1001"), 0.001);
    }

    @Test
    public void rOfferRechargeListsTheLastRechargesAndRechargesAnOffer() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        ROfferRecharge first = start(ROfferRecharge.class, "serid", "101", "oprCode", "AT", "serName", "Airtel", "opcode", "1");
        waitFor("no last recharge yet", () -> "No recharge found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        first.mobileInput.setText("9876543210");
        long now = SystemClock.uptimeMillis();
        first.amountText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        String offers = waitForDialogText("449");
        assertTrue(offers, offers.contains("3GB/day"));
        ((android.widget.ListView) latestDialog().findViewById(ViewIds.product_listview)).performItemClick(null, 1, 1);
        assertEquals("449", first.amountText.getText().toString());
        first.rechargeButton.performClick();
        clickText(dialogView(), "CONFIRM");
        String result = waitForDialogText("successful");
        assertTrue(result, result.contains("Recharge of Rs 449.00 to 9876543210 (Airtel) is successful"));
        assertEquals(2051.0, balance("RT1001"), 0.001);
        guardedClick(latestDialog().findViewById(ViewIds.buttonOk));
        waitFor("the last recharges", () -> first.lastTransactionList.getAdapter() != null
                && first.lastTransactionList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void miniStatementShowsTheLastRecharges() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        clickText(home.getWindow().getDecorView(), "Prepaid");
        Prepaid prepaid = follow(home, Prepaid.class);
        pickOperator(prepaid, "Jio");
        prepaid.mobileField.setText("9123456789");
        prepaid.amountField.setText("239");
        prepaid.fetchButton.performClick();
        clickText(dialogView(), "Yes");
        waitForDialogText("successful");

        // as the report list's mini statement entry does: the last recharges are fetched, then the screen opens
        Intent[] started = new Intent[1];
        new com.norvalia.AsyncLib.BackgroundFetch(home, list -> started[0] = new Intent(home, LastRecharge.class)
                .putExtra("returnPage", "report")).runRequest();
        waitFor("the last recharges", () -> started[0] != null);
        LastRecharge statement = Robolectric.buildActivity(LastRecharge.class, started[0]).setup().get();
        idle(1);
        String shown = texts(statement.getWindow().getDecorView());
        assertTrue(shown, shown.contains("9123456789") && shown.contains("239.00") && shown.contains("Success"));
    }

    @Test
    public void planPageAndCustomerCareTable() {
        ViewPlans plans = start(ViewPlans.class, "link", "https://plans.example/airtel", "html", "<p>Airtel plans</p>");
        WebView page = plans.findViewById(ViewIds.webview);
        assertEquals("https://plans.example/airtel", shadowOf(page).getLastLoadedUrl());
        assertEquals("<p>Airtel plans</p>", shadowOf(page).getLastLoadData().data);

        TollFree care = start(TollFree.class);
        idle(1);
        String shown = texts(care.getWindow().getDecorView());
        assertTrue(shown, shown.contains("198") && shown.contains("1503") && shown.contains("1991"));
    }
}
