package com.borax12.materialdaterangepicker.time;

import android.view.KeyEvent;
import android.view.View;

import com.norvalia.model.MessageType;
import com.pelrelor.merchant.Chat_main_Activity;

/**
 * App code, not part of MaterialDateRangePicker: the key listener of the chat input (kind 1).
 * Enter sends the typed message the way the send button does and empties the input.
 */
public final class h implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public h(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        Chat_main_Activity chat = (Chat_main_Activity) this.target;
        Chat_main_Activity.sendMessage(chat, chat.messageInput.getText().toString(), MessageType.OTHER);
        chat.messageInput.setText("");
        return true;
    }
}
