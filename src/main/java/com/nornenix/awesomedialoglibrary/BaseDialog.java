/*
 * Holds the dialog, context and view fields that a subclass fills in, plus the setters shared by
 * every dialog type. Each setter skips its work when its view is null. The colour and icon setters
 * still need context to be set already, and show needs dialog to be set.
 */
package com.nornenix.awesomedialoglibrary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.nornenix.AnimationRes;

public abstract class BaseDialog {
   public AlertDialog dialog;
   public Context context;
   public View contentView;

   public ImageView iconView;
   public TextView messageView;
   public TextView titleView;
   public RelativeLayout circleLayout;

   /**
    * The colour is a resource id, and SRC_IN tints the circle background while keeping its shape.
    */
   public final void setColoredCircle(int color) {
      if (circleLayout != null) {
         circleLayout.getBackground().setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
      }
   }

   public final void setDialogIconAndColor(int iconRes, int iconTint) {
      if (iconView != null) {
         // The rubber-band animation restarts on every call, so changing the icon also replays it.
         Animation myAnime = AnimationUtils.loadAnimation(
                 context,
                 AnimationRes.rubber_band);
         iconView.startAnimation(myAnime);
         // A null drawable is passed on untinted, which clears the image.
         Drawable icon = context.getDrawable(iconRes);
         if (icon != null)
            icon.setColorFilter(ContextCompat.getColor(context, iconTint), PorterDuff.Mode.SRC_IN);

         iconView.setImageDrawable(icon);
      }
   }

   public final void setMessage(CharSequence message) {
      if (messageView != null) {
         messageView.setText(message);
      }
   }

   public final void setTitle(String title) {
      if (titleView != null)
         titleView.setText(title);
   }

   public final void show() {
      dialog.show();
   }

}
