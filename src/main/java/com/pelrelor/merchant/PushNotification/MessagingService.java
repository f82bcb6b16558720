/*
 * Receives Firebase Cloud Messaging push messages, shows their notification part as a system
 * notification, and pulls a balance figure out of the notification body. When the body carries a
 * "(BAL:...)" tag, the figure is stored in the static update_bal. On the main thread it is then
 * copied into d.i_3, and BasePage.sendBalanceUpdate is called. A new registration token starts
 * RegistrationIntentService.
 */
package com.pelrelor.merchant.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.platform.d;

public class MessagingService extends FirebaseMessagingService
{
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Matches tags such as "(BAL: 1500.50)" or "(BAL:1500|200)". Both digit runs are required, so
     * backtracking splits "1500.50" into "150", "0" and ".50", and the whole tag still matches.
     * Only the full match (group 0) is used later.
     */
    static String pattern = "\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\|?([0-9]+)(\\.\\d+)?\\)";

    /**
     * Holds the balance text taken from a message. Because it is static, every instance of the
     * service shares it, and it is kept from one message to the next.
     */
    static String update_bal    =   "";

    /**
     * Compiled again from pattern on each message that has a notification part.
     */
    Pattern compiledPattern;


    /**
     * Posts messageBody under Title on a high-importance channel and creates that channel first on
     * every call. Creating a channel whose ID already exists keeps the channel and only updates
     * its name and description.
     */
    private void sendNotification(String messageBody, String Title)
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "pelrelor_channel_id";
        String name = "Pelrelor Channel";
        String description = "send notification for the updates";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name,importance);
        // Configure the notification channel.
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        notificationManager.createNotificationChannel(mChannel);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setSmallIcon(DrawableIds.icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), DrawableIds.icon));
        notificationBuilder.setContentTitle(Title);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        // The value 1 equals NotificationCompat.PRIORITY_HIGH. It matches the channel importance
        // for systems where the builder priority applies instead of channels.
        notificationBuilder.setPriority(1);
        notificationBuilder.setSound(defaultSoundUri);
        // BigTextStyle lets the expanded notification show the whole body instead of one truncated
        // line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(messageBody);
        notificationBuilder.setStyle(bigTextStyle);

        // The ID is always 1, so each new notification replaces the one still shown instead of
        // stacking beside it.
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {

        // A message with both a data part and a notification part is shown here; one with only a
        // notification part is shown below.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getNotification() != null)
        {
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }


        // Only IndexOutOfBoundsException is caught here; it is printed and reported to
        // Crashlytics.
        try
        {
            if (remoteMessage.getNotification()!=null)
            {

                compiledPattern = Pattern.compile(pattern);

                // Only the first tag in the body is used. The match "(BAL: 1500.50)" becomes "
                // 1500.50" after both replacements, and the leading space is trimmed when the
                // value is stored.
                Matcher _match = compiledPattern.matcher(remoteMessage.getNotification().getBody());

                if (_match.find()) {
                    update_bal    =   _match.group().replace("(BAL:","").replace(")","");
                }

                if (update_bal!=null && !update_bal.isEmpty())
                {
                    // onMessageReceived runs off the main thread. A Handler bound to the main
                    // Looper runs handleMessage there once sendEmptyMessage(1) queues the empty
                    // message.
                    new Handler(Looper.getMainLooper())
                    {

                        @Override
                        public void handleMessage(Message msg)
                        {
                            if( d.O==2 )
                            {
                                d.i_3    =   update_bal.trim();
                            }
                            else
                            {
                                d.i_3    =   update_bal.trim();
                            }

                            d.i_3    =   update_bal.trim();


                            // The trimmed balance, e.g. "1500.50", is already in d.i_3 before this
                            // call runs.
                            BasePage.sendBalanceUpdate(getBaseContext());
                        }
                    }.sendEmptyMessage(1);
                }

                // A message with only a data part reaches neither sendNotification call, so
                // nothing is shown for it.
                if (remoteMessage.getData().size() == 0)
                {
                    sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
                }

            }

        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }


    @Override
    public void onNewToken(String s)
    {

        // The Intent carries no extras, so the service starts without the token value.
        startService(new Intent(this, RegistrationIntentService.class));
    }

}
