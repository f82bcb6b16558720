/*
 * Dispatches MyProfile clicks by the action fixed at construction. The back case runs only when
 * the guard call returns true and otherwise ignores the click.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for the profile screen: action 0 goes back, any other action opens the profile editor.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final MyProfile activity;

    public ProfileClickListener(MyProfile myProfile, int i) {
        this.action = i;
        this.activity = myProfile;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.activity.onBackPressed();
                    return;
                }
                return;
            default:
                // MyProfile is not finished, so it stays below EditProfile on the back stack.
                this.activity.startActivity(new Intent(this.activity, EditProfile.class));
                return;
        }
    }
}
