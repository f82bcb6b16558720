/*
 * Builds an info-style AlertDialog from a custom layout and adds setters for its yes and no
 * buttons. The constructor inflates the view, creates the dialog and looks up each child view into
 * the fields inherited from BaseDialog. It then applies default circle, icon and button colours,
 * so callers override only what they need before calling show. Click handlers run the given
 * callback and then dismiss the dialog. Each colour argument is a colour resource id resolved
 * through ContextCompat, not an ARGB value.
 */
package com.nornenix.awesomedialoglibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.nornenix.ColorResources;
import com.nornenix.DrawableIds;
import com.nornenix.LayoutIds;
import com.nornenix.ViewIdResources;
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;

/**
 * AwesomeDialogBuilder
 * setup text
 * set actionCallback for confirmation or decline
 */
public final class AwesomeDialogBuilder extends BaseDialog {

   /**
    * Looked up from the inflated layout and null if the layout lacks the view, which most setters
    * check for.
    */
   public final Button yesButton;
   public final Button noButton;

   @SuppressLint("InflateParams")
   public AwesomeDialogBuilder(Context context) {

      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      // Inflating through the builder's context applies the dialog theme to the custom layout.
      LayoutInflater inflater = LayoutInflater.from(builder.getContext());
      contentView = inflater.inflate(LayoutIds.dialog_info, null);
      builder.setView(contentView);

      dialog = builder.create();
      if (dialog.getWindow() != null) {
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // Feature requests must come before the window's content is installed, which happens when
         // the dialog is first shown, so this runs right after create.
         dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      }
      iconView = contentView.findViewById(ViewIdResources.dialog_icon);
      titleView = contentView.findViewById(ViewIdResources.dialog_title);
      messageView = contentView.findViewById(ViewIdResources.dialog_message);
      TextView messageView2 = contentView.findViewById(ViewIdResources.dialog_message2);
      circleLayout = contentView.findViewById(ViewIdResources.colored_circle);
      // Set before the colour setters below, since each of them resolves resources through this
      // context.
      this.context = context;
      yesButton = contentView.findViewById(ViewIdResources.btDialogYes);
      noButton = contentView.findViewById(ViewIdResources.btDialogNo);

      // By default the error icon is tinted white on the info background colour, and both buttons
      // get that same background.
      setColoredCircle(ColorResources.dialogInfoBackgroundColor);
      setDialogIconAndColor(DrawableIds.error, ColorResources.white);
      setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor);
      setNegativeButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor);
      dialog.setCancelable(true);
   }

   /**
    * Type 1 marks the negative button, and the listener calls the callback and then dismisses the
    * dialog.
    */
   public final void setNegativeButtonClick(ActionCallback callback) {
      ButtonClickListener listener = new ButtonClickListener(this, callback, 1);
      noButton.setOnClickListener(listener);
   }

   public final void setNegativeButtonText(String text) {
      if (noButton != null) {
         noButton.setText(text);
      }
   }

   /**
    * Besides setting the color, this also makes the no button visible. setNegativeButtonText does not.
    */
   public final void setNegativeButtonTextColor(int color) {
      if (noButton != null) {
         noButton.setTextColor(ContextCompat.getColor(context, color));
         noButton.setVisibility(View.VISIBLE);
      }
   }

   public final void setNegativeButtonBackgroundColor(int color) {
      if (noButton != null) {
         // SRC_IN keeps the background's shape and alpha but replaces its colour with the resolved
         // tint.
         noButton.getBackground().setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
      }
   }

   public final void setPositiveButtonClick(ActionCallback callback) {
      ButtonClickListener listener = new ButtonClickListener(this, callback, 0);
      yesButton.setOnClickListener(listener);
   }

   /**
    * Setting the positive text also makes the yes button visible, unlike setNegativeButtonText.
    */
   public final void setPositiveButtonText(String text) {
      if (yesButton != null) {
         yesButton.setText(text);
         yesButton.setVisibility(View.VISIBLE);
      }
   }

   public final void setPositiveButtonTextColor(int color) {
      if (yesButton != null) {
         yesButton.setTextColor(ContextCompat.getColor(context, color));
      }
   }

   public final void setPositiveButtonBackgroundColor(int color) {
      if (yesButton != null) {
         yesButton.getBackground().setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
      }
   }
}
