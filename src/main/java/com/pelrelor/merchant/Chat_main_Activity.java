/*
 * Chat screen that keeps a list of ChatMessage objects shown by ChatListAdapter. On create it
 * loads earlier messages for the current mobile number from the OldChat table. sendMessage adds a
 * new message to the list, stores it in OldChat and calls sendWhatsAppRequest, which builds a
 * WAREQ SOAP request and queues it with Volley through AppController. Key, click and text
 * listeners are final fields created with the activity. refreshTask is posted to a Handler in
 * onCreate and onResume and removed in onPause, onStop and onDestroy. The options menu offers
 * clearing the chat and signing out.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResponseHandler;
import com.norvalia.ViewTextWatcher;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.MessageDirection;
import com.norvalia.model.MessageType;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.ChatListAdapter;
import com.pelrelor.merchant.widget.SizeNotifierRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Chat_main_Activity extends AppCompatActivity implements SizeNotifierRelativeLayout.SizeNotifierRelativeLayoutDelegate {

    public ListView chatListView;
    public EditText messageInput;
    /**
     * Raw list that chatAdapter is built over in onCreate, so both refer to the same messages.
     */
    public ArrayList messages;
    public ImageView sendButton;
    public ChatListAdapter chatAdapter;
    public DatabaseHelper helper;
    /**
     * Parsed when the activity object is constructed, before onCreate. Long.parseLong throws
     * NumberFormatException if the value is not a whole number, and construction then fails.
     */
    public final long sessionId = Long.parseLong(okhttp3.internal.platform.d.y_2);
    public final Handler handler = new Handler();

    /**
     * Messages that are empty after trimming are ignored. The in-memory message keeps the given
     * type, but the database row always stores OTHER as its user type.
     */
    public static void sendMessage(Chat_main_Activity chat_mainActivity, String msg, MessageType type) {
        if (msg.trim().length() != 0) {
            ChatMessage message = new ChatMessage();
            MessageDirection messageDirection= MessageDirection.SENT;
            message.text = msg;
            message.type = type;
            message.timestamp = new Date().getTime();
            chat_mainActivity.messages.add(message);
            String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
            // The time is saved as dd-MM-yyyy HH:mm:ss text, which onCreate parses back with
            // BasePage.parseDateTime when reloading.
            chat_mainActivity.helper.insertOldChat(okhttp3.internal.platform.d.e_2, MessageType.OTHER.toString(), msg, currentDateTimeString);
            // A send failure is logged to Crashlytics and a new ExceptionHandler becomes the
            // default; the message stays in the list and in the table.
            try {
                chat_mainActivity.sendWhatsAppRequest(msg);
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(chat_mainActivity));
            }
        }
    }

    /**
     * Offline, only an error dialog appears. Online, a request object is built with a
     * ResponseHandler using code 5. The method name, request body and envelope are kept in static
     * fields of com.google.firebase.messaging.v, so each call overwrites the previous call's
     * values.
     */
    public final void sendWhatsAppRequest(String messageBody) {
        if (BasePage.isNetworkConnected(this)) {
            com.google.firebase.messaging.v request = new com.google.firebase.messaging.v(Chat_main_Activity.this, new ResponseHandler(this, 5), messageBody);
            com.google.firebase.messaging.v.q_2 = "WhatsAppRequest";
            request.c = new BasePage();
            request.e_2 = new DatabaseHelper(this);
            String methodName = com.google.firebase.messaging.v.q_2;
            // The name was set just above, so this branch always runs. The builder starts with the
            // WAREQ request type, the MSG text is read from the static field o, and the finished
            // body is assigned to n, from which the envelope is then built.
            if (methodName.equals("WhatsAppRequest")) {
                String message = com.google.firebase.messaging.v.o;
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>WAREQ</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                android.support.v4.media.session.a.b(builder, "</SMSPWD><MSG>");
                com.google.firebase.messaging.v.n = com.google.firebase.b.a(builder, message, "</MSG></MRREQ>");
            }
            com.google.firebase.messaging.v.p_2 = BasePage.buildSoapEnvelope(com.google.firebase.messaging.v.n,
                    com.google.firebase.messaging.v.q_2);
            try {
                // The endpoint is service.asmx appended to the value of kotlin.jvm.a.c_3.
                String url = kotlin.jvm.a.c_3.concat("service.asmx");
                com.norvalia.AsyncLib.SoapBodyRequest sr = new com.norvalia.AsyncLib.SoapBodyRequest(1, url,
                        new com.google.firebase.platforminfo.c(request, 9), new jmjou.e(request, 11), 4);
                // Each attempt may take up to 60000 ms (one minute) before timing out, with
                // Volley's default retry count and backoff multiplier.
                sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(sr, "Chat_Req");
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        } else {
            String msg = getResources().getString(R.string.checkinternet);
            BasePage.showToastDialog(R.drawable.error, this, msg);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_main);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        helper = new DatabaseHelper(this);
        new BaseActivity();
        // Looks up the platform's status_bar_height dimension by name; when the identifier is not
        // found (0), 0 is stored instead of a pixel size.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ScreenInfo.screenFlag = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        messages = new ArrayList();
        chatListView = (ListView) findViewById(R.id.chat_list_view);
        messageInput = (EditText) findViewById(R.id.chat_edit_text1);
        sendButton = (ImageView) findViewById(R.id.enter_chat1);
        // Only rows whose MobileNumber equals okhttp3.internal.platform.d.e_2 become messages, so
        // chats saved for other numbers stay hidden.
        Cursor cursor = helper.getTable("OldChat");
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String mobNo;
                    do {
                        mobNo = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                        String userType = cursor.getString(cursor.getColumnIndex("UserType"));
                        String message = cursor.getString(cursor.getColumnIndex("Message"));
                        String time = cursor.getString(cursor.getColumnIndex("MsgTime"));
                        if (mobNo.equals(okhttp3.internal.platform.d.e_2)) {
                            ChatMessage msg = new ChatMessage();
                            MessageDirection messageDirection= MessageDirection.SENT;
                            msg.text = message;
                            // valueOf requires the stored name to match a MessageType constant
                            // exactly.
                            msg.type = MessageType.valueOf(userType);
                            msg.timestamp = BasePage.parseDateTime(time).getTime();
                            messages.add(msg);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            } catch (NumberFormatException e2) {
                System.out.println("NumberFormatException: " + e2.getMessage());
            }
        }
        // Because the adapter wraps the same list, items added to messages later are the ones it
        // shows.
        chatAdapter = new ChatListAdapter(messages, this);
        chatListView.setAdapter(chatAdapter);
        messageInput.setOnKeyListener(keyListener);
        sendButton.setOnClickListener(sendClickListener);
        messageInput.addTextChangedListener(textWatcher);
        ((SizeNotifierRelativeLayout) findViewById(R.id.chat_layout)).delegate = this;
        handler.post(refreshTask);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clearchat, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Returns true for every item, so all selections count as handled here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_clearchat) {

            AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            adb.setTitle(R.string.app_name);
            adb.setMessage("Do you want to clear chat?");
            // No has no listener and only closes the dialog; Yes uses androidx.biometric.v built
            // with this activity and 8.
            adb.setNegativeButton(android.R.string.no, null);
            adb.setPositiveButton(android.R.string.yes, new androidx.biometric.v(this, 8));
            adb.create().show();
        } else if (item.getItemId() == R.id.action_signout) {
            // Sign-out is a local broadcast on the drawer_menu action whose menu_name extra is the
            // localized logout label, so a receiver has to compare against that same string
            // resource.
            Intent i1 = new Intent("drawer_menu");
            i1.putExtra("menu_name", getResources().getString(R.string.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(i1);
        } else if (item.getItemId() == R.id.action_signout) {
            sendWhatsAppRequest("formats");
        }

        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress dialog and cancels pending runs of refreshTask while the screen
        // is not in the foreground; onResume posts it again.
        BasePage.dismissProgress();
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.post(refreshTask);
    }


    @Override
    public final void onSizeChanged(int keyboardHeight) {
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Finishes this screen and opens HomePage with CLEAR_TOP, so a HomePage already in the task is
     * reused and the activities above it are removed.
     */
    @Override
    public final void onBackPressed() {
        finish();
        Intent myIntent = new Intent(this, HomePage.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * These listener fields are set when the activity is constructed, before onCreate runs, so
     * they exist when onCreate attaches them; each gets this activity and a numeric code.
     */
    public final com.borax12.materialdaterangepicker.time.h keyListener = new com.borax12.materialdaterangepicker.time.h(this, 1);


    public final ClickDispatcher3 sendClickListener = new ClickDispatcher3(this, 14);

    public final ViewTextWatcher textWatcher = new ViewTextWatcher(this, 12);

    /**
     * removeCallbacks matches this exact instance, so the task has to stay one final object for
     * the lifecycle methods to cancel it.
     */
    public final androidx.biometric.B refreshTask = new androidx.biometric.B(this, 8);
}
