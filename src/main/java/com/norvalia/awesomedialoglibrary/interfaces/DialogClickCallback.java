package com.norvalia.awesomedialoglibrary.interfaces;

/**
 * Callback interface for dialog button click actions.
 */
public interface DialogClickCallback {
    void onConfirm(); // invoked when the dialog button is clicked
}
