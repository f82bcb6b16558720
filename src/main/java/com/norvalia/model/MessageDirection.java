package com.norvalia.model;

/**
 * Whether a chat message was sent from this device or received.
 */
public enum MessageDirection {
    SENT,
    RECEIVED
}
