package com.norvalia.model;

/**
 * One line of the support chat: its text, who wrote it and when (epoch milliseconds).
 */
public class ChatMessage {
    public String text;
    public MessageType type;
    public long timestamp;
}
