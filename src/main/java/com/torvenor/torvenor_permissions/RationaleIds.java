/*
 * Holds view resource ids looked up in the rationale layout, including the message text and the
 * allow and deny buttons.
 */
package com.torvenor.torvenor_permissions;

public abstract class RationaleIds {
    public static int buttonAllow = 2131362155;
    public static int buttonCardAllow = 2131362156;
    public static int buttonCardDeny = 2131362157;
    public static int buttonDeny = 2131362159;
    public static int permissionRationale = 2131363346;
}
