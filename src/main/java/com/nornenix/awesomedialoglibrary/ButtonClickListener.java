package com.nornenix.awesomedialoglibrary;

import android.view.View;

import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;

/**
 * Implement on click listener for yes and no button
 */
public final class ButtonClickListener implements View.OnClickListener {
	public final ActionCallback callback;
	public final AwesomeDialogBuilder dialog;

	public ButtonClickListener(AwesomeDialogBuilder dialog, ActionCallback callback, int type) {
		this.type = type;
		this.dialog = dialog;
		this.callback = callback;
	}

	public final int type;

	@Override
	public final void onClick(View view) {
		// Type 0 comes from the yes button and 1 from the no button. In each case the callback
		// runs before the dialog is dismissed.
		switch (type) {
			case 0: {
				callback.onConfirm();
				dialog.dialog.dismiss();
				//To handle callback onYesClickListener
				return;
			}
			default: {
				callback.onConfirm();
				dialog.dialog.dismiss();
				//To handle callback onNoClickListener Listener
				return;
			}
		}
	}

}
