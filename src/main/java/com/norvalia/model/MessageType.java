package com.norvalia.model;

/**
 * Who wrote a chat message: SELF for this user, OTHER for the support side. The name is stored in
 * the chat table and read back with valueOf.
 */
public enum MessageType {
    SELF,
    OTHER
}
