package androidx.biometric;

import android.content.Intent;

import com.nornenix.ChatListUpdater;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.ResponseHandler;
import com.pelrelor.merchant.Chat_main_Activity;
import com.pelrelor.merchant.LoginActivity;
import com.pelrelor.merchant.SplashActivity;

/**
 * App code, not part of the biometric library: the app's posted tasks. kind picks the task and
 * b_3 is the object it works on.
 */
public final class B implements Runnable {
    // how often the chat screen asks for new messages, in milliseconds
    public static final long CHAT_REFRESH_MS = 5000L;

    public final int kind;
    public final Object b_3;

    public B(Object target, int kind) {
        this.kind = kind;
        this.b_3 = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Chat refresh: fetches the messages the server holds for this number, then runs
            // again; the screen removes it in onPause, onStop and onDestroy.
            case 8:
                {
                    Chat_main_Activity chat = (Chat_main_Activity) this.b_3;
                    new BackgroundFetch(chat, new ChatListUpdater(this)).runRequest();
                    chat.handler.postDelayed(this, CHAT_REFRESH_MS);
                    return;
                }
            // After a sent chat message is added: the list scrolls to its last row.
            case 9:
                {
                    Chat_main_Activity chat = (Chat_main_Activity) ((ResponseHandler) this.b_3).target;
                    if (chat.messages.size() > 0) {
                        chat.chatListView.setSelection(chat.messages.size() - 1);
                    }
                    return;
                }
            // Splash hand-off: the login screen starts and the splash closes.
            case 10:
            default:
                {
                    SplashActivity splash = (SplashActivity) this.b_3;
                    splash.startActivity(new Intent(splash, LoginActivity.class));
                    splash.finish();
                    return;
                }
        }
    }
}
