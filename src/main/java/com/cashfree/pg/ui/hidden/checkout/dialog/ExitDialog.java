/*
 * Themed alert dialog that asks whether to exit. onCreate inflates the layout, colors the title,
 * the message and both buttons from the theme, and connects each button to an
 * ExitDialogClickListener. The no button only dismisses the dialog; the yes button runs the
 * callback and then dismisses.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.R;
import com.google.android.material.button.MaterialButton;

public final class ExitDialog extends AlertDialog {

  public MaterialButton noButton;
  public MaterialButton yesButton;
  public AppCompatTextView titleView;
  public AppCompatTextView messageView;
  public final com.cashfree.pg.ui.hidden.checkout.subview.a callback;
  public final CFTheme theme;

  public ExitDialog(
      Context context, CFTheme theme, com.cashfree.pg.ui.hidden.checkout.subview.a callback) {
    super(context);
    this.callback = callback;
    this.theme = theme;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.cf_dialog_exit);
    noButton = this.findViewById(R.id.btn_no);
    yesButton = this.findViewById(R.id.btn_yes);
    titleView = this.findViewById(R.id.tv_title);
    messageView = this.findViewById(R.id.tv_message);
    int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
    // Colors pair with states by index. Enabled text uses the theme's primary color, and any other
    // state falls through to gray, because a ColorStateList takes the first state set that
    // matches.
    int[] colors = new int[2];
    colors[0] = primaryTextColor;
    colors[1] = Color.GRAY;

    int[][] states = {new int[] {android.R.attr.state_enabled}, new int[] {-android.R.attr.state_enabled}};

    ColorStateList yesColorStateList = new ColorStateList(states, colors);
    ColorStateList noColorStateList = new ColorStateList(states, colors);

    yesButton.setTextColor(yesColorStateList);
    noButton.setTextColor(noColorStateList);
    titleView.setTextColor(primaryTextColor);
    messageView.setTextColor(primaryTextColor);

    if (noButton != null) {
      // Action 0 only closes the dialog.
      noButton.setOnClickListener(
          new ExitDialogClickListener(this, 0));
    }

    if (yesButton != null) {
      // Action 1 calls the callback before closing the dialog.
      yesButton.setOnClickListener(
          new ExitDialogClickListener(this, 1));
    }

  }
}
