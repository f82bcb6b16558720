/*
 * Groups integer handles for array resources as public static fields. None is final, so any class
 * can overwrite one, and every later reader sees the new value.
 */
package com.nornenix;

// Array resource ids.
public abstract class NpResourceIds {
    public static int NPRDservicePackage = 0x7f030003;
    public static int NPRDserviceType = 0x7f030004;
    public static int np_paymentid = 0x7f03001b;
    public static int np_paymentmode = 0x7f03001c;
    public static int np_statusID = 0x7f03001d;
    public static int np_statusOption = 0x7f03001e;
    public static int np_statusttID = 0x7f03001f;
    public static int np_statusttOption = 0x7f030020;
    public static int npkyctypeid = 0x7f030021;
    public static int npkyctypeoption = 0x7f030022;
    public static int npstateID = 0x7f030023;
    public static int npstateOption = 0x7f030024;
}
