/*
 * Handles toolbar taps: kind 0 opens the power menu anchored at the menu icon's top right, and any
 * other kind goes back, but only when l.l() returns true.
 */
package com.norvalia;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final BasePage page;

    public NavClickListener(BasePage baseActivity, int multi) {
        this.kind = multi;
        this.page = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
                page.powerMenu.showAsAnchorRightTop(page.menuIcon);
                break;
            }
            default: {
                if (okhttp3.internal.platform.l.l()) {
                    page.onBackPressed();
                }
                break;
            }
        }
    }
}
