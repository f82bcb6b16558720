package com.nornenix;

/**
 * One complaint reason of the list the complaint dialog offers; code is the value sent as SREAS
 * when the complaint is registered.
 */
public final class ComplaintReason {
    public String code;
}
