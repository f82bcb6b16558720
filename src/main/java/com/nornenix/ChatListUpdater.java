package com.nornenix;

/**
 * Hands the chat screen's refresh runnable to BackgroundFetch. When the chat reply has been stored,
 * the fetch reads holder back to reach the Chat_main_Activity and update its list.
 */
public final class ChatListUpdater {
    public final Object holder;

    public ChatListUpdater(Object holder) {
        this.holder = holder;
    }
}
