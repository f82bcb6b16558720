/*
 * Mutable record holding ackNo, mobile, status text, success flag, typeId and position.
 */
package com.nornenix.BeansLib;

public final class PayoutRecord {
    public String  ackNo;
    public String  mobile;
    public String  status;
    public boolean success;
    public int     typeId;
    public int     position;
}
