package com.pelrelor.merchant;

import android.view.View;

/**
 * Click listener whose action code picks one of three actions that act only on the clicked view.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;

    public ViewClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Reads the static field and discards the value; this action has no other effect.
                int defaultSelection = EditProfile.defaultSelection;
                return;
            case 1:
                // Library click bodies merged in here (PowerMenu's header and footer click
                // listener): they do nothing with the view.
                return;
            default:
                return;
        }
    }
}
