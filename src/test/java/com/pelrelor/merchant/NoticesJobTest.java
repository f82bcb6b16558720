package com.pelrelor.merchant;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.PushNotification.MessagingService;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications, push messages, the support chat and the crash hook, against the backend stand-in.
 */
public class NoticesJobTest extends JobTest {
    @Test
    public void theBellListsTheMembersNotifications() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        home.findViewById(ViewIds.iv_notification).performClick();
        Intent next = waitForStart(home);
        assertEquals(NotificationList.class.getName(), next.getComponent().getClassName());
        NotificationList list = Robolectric.buildActivity(NotificationList.class, next).setup().get();
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.contains("KYC"); sleep()) {
            shown = texts(list.reportList);
        }
        assertTrue(shown, shown.contains("Your KYC documents are due for renewal"));
        assertTrue(shown, shown.contains("for maintenance"));
        assertTrue("another member's notice is not shown: " + shown, !shown.contains("distributor scheme"));
        assertTrue(server.requestTypes.contains("GNL"));
        // a second opening lists the member's two notices once
        home.findViewById(ViewIds.iv_notification).performClick();
        NotificationList again = Robolectric.buildActivity(NotificationList.class, waitForStart(home)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && again.reportList.getAdapter() == null; sleep()) {
        }
        assertEquals(2, again.reportList.getAdapter().getCount());
    }

    @Test
    public void aPushMessageShowsItsNotificationAndTheHomeScreensBalance() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        Bundle delivered = new Bundle();
        delivered.putString("gcm.n.e", "1");
        delivered.putString("gcm.n.title", "Wallet credited");
        delivered.putString("gcm.n.body", "Rs 500 credited to your wallet (BAL: 3000.50)");
        delivered.putString("google.message_id", "m-1");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(delivered));
        idle(1);
        Context context = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Wallet credited", shadowOf(shown).getContentTitle().toString());
        assertTrue(shadowOf(shown).getContentText().toString().contains("Rs 500 credited"));
        String bar = texts(home.getWindow().getDecorView());
        assertTrue(bar, bar.contains("3000.50"));
        assertTrue(bar, !bar.contains("2500.00"));
        // a push with only a data part is taken without a failure and leaves the notification shown
        Bundle dataOnly = new Bundle();
        dataOnly.putString("type", "info");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(dataOnly));
        idle(1);
        shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Wallet credited", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void theChatSendsTheMessageAndShowsTheSupportDesksAnswer() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        Chat_main_Activity chat = Robolectric.buildActivity(Chat_main_Activity.class).setup().get();
        chat.messageInput.setText("Where is my refund?");
        chat.sendButton.performClick();
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.contains("Ticket"); sleep()) {
            shown = texts(chat.chatListView);
        }
        assertTrue(shown, shown.contains("Where is my refund?"));
        assertTrue(shown, shown.contains("we have received your message \"Where is my refund?\""));
        JSONArray chats = server.store.data.getJSONArray("chats");
        assertEquals("Where is my refund?", chats.getJSONObject(chats.length() - 2).getString("text"));
        assertTrue(server.requestTypes.contains("WAREQ"));
        assertTrue(server.requestTypes.contains("GWAM"));
    }

    @Test
    public void anUncaughtExceptionTurnsTheNetworkReceiverOffAndGoesToThePreviousHandler() {
        Context context = RuntimeEnvironment.getApplication();
        List<Throwable> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(e));
        try {
            ExceptionHandler hook = new ExceptionHandler(context);
            IllegalStateException crash = new IllegalStateException("screen failed");
            hook.uncaughtException(Thread.currentThread(), crash);
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.getPackageManager()
                    .getComponentEnabledSetting(new ComponentName(context, NetworkStateReceiver.class)));
            assertEquals(1, handed.size());
            assertEquals(crash, handed.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void theChatHeadShowsOverOtherAppsAndFollowsADrag() {
        ChatHeadService service = Robolectric.setupService(ChatHeadService.class);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews().contains(service.headView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.headView.getLayoutParams();
        assertEquals(100, params.y);
        service.headView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.headView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        assertEquals(50, params.x);
        assertEquals(130, params.y);
    }

    @Test
    public void theNewsListShowsTheNewsTheSubAppFetched() {
        // the hand-off carries the device's location, which the sub-app requires
        new AepsJobTest().releaseDevice();
        okhttp3.internal.platform.d.c0 = true;
        okhttp3.internal.platform.d.e0.clear();
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        AepsJobTest.tapTile(home, com.example.commonutils.StringResourceIds.aepsn);
        Robolectric.buildActivity(com.nornenix.NPHomePage.class, waitForStart(home)).setup();
        for (long end = System.currentTimeMillis() + 10000; okhttp3.internal.platform.d.e0.size() < 2 && System.currentTimeMillis() < end; ) {
            sleep();
        }
        NewsTickerActivity news = Robolectric.buildActivity(NewsTickerActivity.class).setup().get();
        String shown = texts(news.reportList);
        assertEquals(2, news.reportList.getAdapter().getCount());
        assertTrue(shown, shown.contains("AEPS cash withdrawal limit is Rs. 10000 a transaction | Complete the daily 2FA"));
    }
}
