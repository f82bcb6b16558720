/*
 * Forwards a rationale dialog button press to the callback it holds as a Boolean: true for action
 * 0 and false for any other action. PermissionsActivity creates one for each button, and both
 * buttons share a callback for each permission.
 */
package com.torvenor.torvenor_permissions;

import android.view.View;

import androidx.datastore.core.V;

public final class RationaleClickListener implements View.OnClickListener {
    // 0: allow, anything else: deny
    public final int action;

    public final V callback;

    public RationaleClickListener(V callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                this.callback.invoke(Boolean.valueOf(true));
                break;
            }

            default: {
                this.callback.invoke(Boolean.valueOf(false));
                break;
            }
        }
    }
}
