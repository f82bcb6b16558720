/*
 * Holds the layout resource id that PermissionsActivity inflates for its rationale dialog.
 */
package com.torvenor.torvenor_permissions;

public abstract class LayoutIds {
    public static int rationale_layout = 2131558960;
}
