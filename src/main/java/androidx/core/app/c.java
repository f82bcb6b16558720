package androidx.core.app;

import android.database.Cursor;

import com.nornenix.ChatListUpdater;
import com.norvalia.BasePage;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.MessageType;
import com.pelrelor.merchant.Chat_main_Activity;

import java.util.ArrayList;

/**
 * App code, not part of androidx.core: work posted to a screen's UI thread with a list. kind
 * picks the work.
 */
public final class c implements Runnable {
    public final int kind;
    public final Object target;
    public final ArrayList list;
    public final boolean flag;

    public c(Object target, ArrayList list, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 9: the chat messages fetched from the server are in the local OldChat table
            // now; the shown list is read again from it, the current number's rows only, as
            // onCreate does.
            case 9:
            default:
                {
                    Chat_main_Activity chat = (Chat_main_Activity) ((androidx.biometric.B) ((ChatListUpdater) this.target).holder).b_3;
                    Cursor cursor = chat.helper.getTable("OldChat");
                    if (cursor == null) {
                        return;
                    }
                    chat.messages.clear();
                    try {
                        while (cursor.moveToNext()) {
                            if (cursor.getString(cursor.getColumnIndex("MobileNumber")).equals(okhttp3.internal.platform.d.e_2)) {
                                ChatMessage message = new ChatMessage();
                                message.text = cursor.getString(cursor.getColumnIndex("Message"));
                                message.type = MessageType.valueOf(cursor.getString(cursor.getColumnIndex("UserType")));
                                message.timestamp = BasePage.parseDateTime(cursor.getString(cursor.getColumnIndex("MsgTime"))).getTime();
                                chat.messages.add(message);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    if (chat.chatAdapter != null) {
                        chat.chatAdapter.notifyDataSetChanged();
                    }
                    return;
                }
        }
    }
}
