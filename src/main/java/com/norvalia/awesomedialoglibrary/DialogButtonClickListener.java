package com.norvalia.awesomedialoglibrary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback;

import okhttp3.internal.platform.l;

/**
 * DialogButtonClickListener
 * Handles clicks on dialog buttons and notifies the provided callback when the click check passes.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the yes-button branch, which calls the callback without a null check; any other
     * value checks for null first.
     */
    public final int buttonIndex;
    public final InfoDialogHolder dialogHolder;
    public final DialogClickCallback clickCallback;

    public DialogButtonClickListener(InfoDialogHolder holder, DialogClickCallback callback, int index) {
        this.buttonIndex = index;
        this.dialogHolder = holder;
        this.clickCallback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Both branches return early when l.l() is false, so neither the callback nor the dismiss
        // runs.
        switch (this.buttonIndex){
            case 0:{
                if (!(l.l())) return;
                // No null check here, so a null callback on index 0 throws on click.
                this.clickCallback.onConfirm(); // Trigger the callback on a valid click
                ((AlertDialog) this.dialogHolder.dialog).dismiss();
                return;
            }
            default:{
                if (!(l.l())) return;
                // For other indices a null callback is allowed, and the dialog is still dismissed.
                if (this.clickCallback != null) {
                    this.clickCallback.onConfirm(); // Trigger the callback on a valid click
                }
                ((AlertDialog) this.dialogHolder.dialog).dismiss();
            }
        }

    }
}
