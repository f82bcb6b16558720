package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.norvalia.BasePage;
import com.pelrelor.merchant.PushNotification.MessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen from the start, for the retailer RT1001 and the distributor DT2001: the lists fetched at its start,
 * the balance on the bar, the tiles and quick actions (each opens its screen), "View all", the bell, the report,
 * support and profile tabs, the power menu, the balance push and contact us.
 */
public class HomeJobTest extends JobTest {
    /** Taps tab n of the home screen's bottom bar. */
    static void tab(HomePage home, int n) {
        home.bottomBar.getChildAt(n).performClick();
        idle(1);
    }

    /** Taps row n of a list as the user would: its item view, or its first child that listens for taps. */
    static void clickRow(RecyclerView list, int n) {
        if (list.findViewHolderForAdapterPosition(n) == null) {
            list.scrollToPosition(n);
            idle(0);
        }
        View row = list.findViewHolderForAdapterPosition(n).itemView;
        clickable(row).performClick();
        idle(1);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Opens the screen that the activity started last, as the system would; it must start without a failure. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The power menu's entry n on the screen's toolbar. */
    static void powerMenu(BasePage page, int n) {
        page.menuIcon.performClick();
        idle(1);
        ListView entries = page.powerMenu.getMenuListView();
        entries.performItemClick(entries.getAdapter().getView(n, null, entries), n, n);
    }

    static void refreshBalance(BasePage page) {
        idle(1);
        powerMenu(page, 0);
    }

    /**
     * Screens whose start fails for want of what their own areas' issues give them (the operator spinner of the
     * postpaid and DTH screens, the spinners of registration and top-ups received): their tiles start them, and
     * opening them is left to those areas.
     */
    static final List<String> STARTED_BY_OTHER_AREAS = List.of("Postpaid", "DTH", "Registration", "TopupReceiveList");

    /**
     * Taps every row of the list; each must open its screen (which must start and lay out without a failure; of
     * STARTED_BY_OTHER_AREAS only the start is asked), or show what the code shows instead (a toast, or the dialog of a request's answer).
     * Returns the rows' names.
     */
    private static List<String> openEach(Activity host, RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            int toasts = ShadowToast.shownToastCount();
            android.app.Dialog dialog = latestDialog();
            clickRow(list, n);
            names.add(texts(list.findViewHolderForAdapterPosition(n).itemView).replace(" | ", ""));
            Intent next = null;
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; sleep()) {
                next = shadowOf(host).peekNextStartedActivity();
                if (next != null && next.getComponent() != null || ShadowToast.shownToastCount() > toasts
                        || latestDialog() != dialog) {
                    break;
                }
            }
            if (next != null && next.getComponent() != null) {
                String screen = next.getComponent().getShortClassName().replace(".", "");
                if (STARTED_BY_OTHER_AREAS.contains(screen)) {
                    shadowOf(host).getNextStartedActivity();
                } else {
                    Activity opened = follow(host);
                    opened.getWindow().getDecorView().measure(0, 0);
                    opened.getWindow().getDecorView().layout(0, 0, 480, 800);
                    idle(1);
                }
            } else {
                assertTrue("nothing shown for " + names.get(n), ShadowToast.shownToastCount() > toasts || latestDialog() != dialog);
                shadowOf(host).getNextStartedActivity();
            }
        }
        return names;
    }

    @Test
    public void retailerHomeShowsItsTilesAndEachOpens() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        assertTrue(server.requestTypes.toString(), server.requestTypes.containsAll(List.of("LOGIN", "GSL", "GSTL")));
        assertEquals("Bal : 2500.00", ((android.widget.TextView) home.findViewById(ViewIds.tv_balance)).getText().toString());
        android.database.Cursor operators = home.dbHelper2.getTable("OperatorList");
        assertEquals(server.store.list("services").length(), operators.getCount());
        operators.close();
        assertEquals(List.of("Topup Request", "Money Transfer", "Add Money"), openEach(home, home.findViewById(ViewIds.rv_popular)));
        List<String> tiles = openEach(home, home.findViewById(ViewIds.rv_all_mix));
        assertEquals(List.of("Prepaid", "Postpaid", "Electricity", "Gas", "FASTag", "Landline", "Education Fees",
                "E-Commerce", "Water Bill"), tiles);

        home.findViewById(ViewIds.tv_view_all).performClick();
        AllMenuActivity all = follow(home);
        // Live Services brings the home screen back with its page, and the home screen hands off to the sub-app
        RecyclerView menus = all.findViewById(ViewIds.rv_all_mix);
        int live = 0;
        while (!((com.norvalia.BeansLib.CountedItem) all.allItems.get(live)).name.equals("Live Services")) {
            live++;
        }
        clickRow(menus, live);
        Intent back = shadowOf(all).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), back.getComponent().getClassName());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, back);
        assertEquals(com.nornenix.NPHomePage.class.getName(), waitForStart(home).getComponent().getClassName());
        all.allItems.remove(live);
        menus.getAdapter().notifyDataSetChanged();
        List<String> every = openEach(all, menus);
        assertTrue(every.toString(), every.containsAll(List.of("DTH", "Credit Card", "Money Transfer", "Common Pay",
                "Hotel Booking")));
    }

    @Test
    public void distributorHomeShowsItsTilesAndEachOpens() {
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        assertEquals("Bal : 50000.00", ((android.widget.TextView) home.findViewById(ViewIds.tv_balance)).getText().toString());
        assertEquals(List.of("Topup Request", "Topup Transfer", "Topup Received"), openEach(home, home.findViewById(ViewIds.rv_popular)));
        assertEquals(List.of("Registration", "Member List", "Member Outstanding", "Member Debit", "Transaction Status",
                "Voucher Entry", "Voucher Summary", "Topup Request List", "AEPS Settlement"),
                openEach(home, home.findViewById(ViewIds.rv_all_mix)));
        clickRow(home.findViewById(ViewIds.rv_all_mix), 8);
        assertEquals(AEPSSettlement.class.getName(), waitForStart(home).getComponent().getClassName());
        // View all in a new process, with no retailer's menus built before: no bill or travel tiles
        com.norvalia.ServiceMenus.billLabels = null;
        com.norvalia.ServiceMenus.travelLabels = null;
        okhttp3.internal.platform.l.y_2 = null;
        home.findViewById(ViewIds.tv_view_all).performClick();
        AllMenuActivity all = follow(home);
        assertFalse(all.isFinishing());
        assertTrue(okhttp3.internal.platform.l.y_2.isEmpty() && okhttp3.internal.platform.l.z.isEmpty());
    }

    @Test
    public void reportSupportAndProfileTabsOpenTheirScreens() {
        for (String[] member : new String[][]{{"RT1001", "pass@123"}, {"DT2001", "dist@123"}}) {
            HomePage home = logIn(startToLogin(), member[0], member[1]);
            tab(home, 1);
            List<String> reports = openEach(home, home.findViewById(ViewIds.report_recycler_view));
            assertEquals(4, reports.size());
            tab(home, 2);
            String contact = texts(home.findViewById(ViewIds.container_frag));
            assertTrue(contact, contact.contains("1800000000 | account@support.example | 5 Fintech Park, Sector 62, Noida, Uttar Pradesh 201309"));
            assertEquals(List.of("Complaint Status", "Complaint", "Settings", "Self Bank List"),
                    openEach(home, home.findViewById(ViewIds.home_recycler_view_status)));
            tab(home, 3);
            home.findViewById(ViewIds.btn_myprofile).performClick();
            assertTrue(follow(home) instanceof EditProfile);
            idle(1);
            home.findViewById(ViewIds.btn_kyc).performClick();
            assertTrue(follow(home) instanceof New_KYCUpload);
        }
    }

    @Test
    public void bellAndPowerMenuOpenTheirScreensAndRefreshTheBalance() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        home.findViewById(ViewIds.iv_notification).performClick();
        NotificationList notifications = follow(home);
        server.store.member("RT1001").put("balance", 2345.5);
        refreshBalance(notifications);
        String shown = waitForDialogText("Balance");
        assertTrue(shown, shown.contains("Your Current Balance is 2345.50"));
        idle(1);
        powerMenu(notifications, 1);
        assertTrue(follow(notifications) instanceof TopupRequest);
        idle(1);
        powerMenu(notifications, 2);
        assertTrue(follow(notifications) instanceof NotificationList);
    }

    @Test
    public void aNewerLiveVersionAsksForTheUpdateWithoutClosingHome() throws Exception {
        // the app is 3.0: below the live version, above the minimum
        server.store.data.getJSONObject("app").put("currentVersion", "3.5");
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        String shown = waitForDialogText("Please Update Application");
        assertTrue(shown, shown.contains("Please Update Application") && !shown.contains("Mandatory"));
        find(latestDialog().getWindow().getDecorView(), "OK").performClick();
        idle(1);
        assertFalse(home.isFinishing());
    }

    @Test
    public void balancePushChangesTheBalanceOnTheBar() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Balance");
        push.putString("gcm.n.body", "Rs 500 credited to your wallet (BAL: 3000.00)");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(push));
        idle(1);
        String bar = ((android.widget.TextView) home.findViewById(ViewIds.tv_balance)).getText().toString();
        assertEquals("Bal : " + home.getString(com.example.commonutils.StringResourceIds.rupees) + "3000.00", bar);
    }

    @Test
    public void contactUsShowsTheCareNumberAndEmail() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        AllMenuActivity all = Robolectric.buildActivity(AllMenuActivity.class).setup().get();
        RecyclerView tiles = all.findViewById(ViewIds.rv_all_mix);
        com.norvalia.BeansLib.CountedItem contact = new com.norvalia.BeansLib.CountedItem();
        contact.name = all.getString(com.example.commonutils.StringResourceIds.contactus);
        contact.count = com.example.commonutils.DrawableIds.contactus;
        all.allItems.add(contact);
        tiles.getAdapter().notifyDataSetChanged();
        clickRow(tiles, all.allItems.size() - 1);
        String shown = waitForDialogText("Number");
        assertTrue(shown, shown.contains("Number : " + server.store.data.getString("careNumber")));
        assertTrue(shown, shown.contains("For Other  : " + server.store.data.getString("supportEmail")));
    }
}
