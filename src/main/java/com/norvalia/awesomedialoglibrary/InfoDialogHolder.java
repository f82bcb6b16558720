package com.norvalia.awesomedialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
// import androidx.browser.trusted.a;
import androidx.core.content.ContextCompat;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback;
import com.example.commonutils.AnimResources;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
// import com.google.android.datatransport.runtime.h;
// import com.google.android.datatransport.runtime.k;

import java.util.HashMap;

/**
 * Utility class for constructing and configuring an informational dialog.
 * The same fields also back a transport event builder (see addMetadata and build).
 */
public final class InfoDialogHolder {
    /**
     * Declared as Object because the same fields hold either dialog views or transport event
     * properties, depending on which constructor and methods are used.
     */
    public Object coloredCircle,iconView,yesButton,messageView,noButton,titleView,view, context, dialog,messageView2;


    /**
     * Builds the dialog from the info layout and applies the default circle colour, icon, and
     * button backgrounds.
     */
    public InfoDialogHolder(Context dialogContext) {
        super();
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        this.view = LayoutInflater.from((Context)builder.getContext()).inflate(LayoutIds.dialog_info, null);
        this.dialog = builder.setView((View)this.view).create();

        // The window is configured only when present; ColorDrawable(0) makes the background fully
        // transparent.
        if (((AlertDialog)this.dialog).getWindow() != null) {
            ((AlertDialog)this.dialog).getWindow().setBackgroundDrawable((Drawable)new ColorDrawable(0));
            ((AlertDialog)this.dialog).getWindow().requestFeature(1);
        }

        this.iconView = (ImageView)((View)this.view).findViewById(ResourceIds.dialog_icon);
        this.titleView = (TextView)((View)this.view).findViewById(ResourceIds.dialog_title);
        this.messageView = (TextView)((View)this.view).findViewById(ResourceIds.dialog_message);
        this.messageView2 = (TextView)((View)this.view).findViewById(ResourceIds.dialog_message2);
        this.coloredCircle = (RelativeLayout)((View)this.view).findViewById(ResourceIds.colored_circle);

        // The context must be set before the styling calls below, because each of them reads it.
        this.context = dialogContext;
        this.yesButton = (Button)((View)this.view).findViewById(ResourceIds.btDialogYes);
        this.noButton = (Button)((View)this.view).findViewById(ResourceIds.btDialogNo);

        // Runs after every view lookup, since each setter reads the view fields and skips any that
        // are null.
        setCircleColor(ColorResources.dialogInfoBackgroundColor);
        setIconDrawable(
                DrawableIds.ic_dialog_info, ColorResources.white);
        setYesBackground();
        setNoButtonBackground();
        ((AlertDialog)this.dialog).setCancelable(true);
    }

    /**
     * Setting a label also makes the yes button visible.
     */
    public void setYesText(String label) {
        Button yesView = (Button)this.yesButton;
        if (yesView != null) {
            yesView.setText((CharSequence)label);
            yesView.setVisibility(View.VISIBLE);
        }
    }

    public void setYesTextColor() {
        Button yesView = (Button)this.yesButton;
        if (yesView != null) {
            yesView.setTextColor(((Context)this.context).getColor(ColorResources.white));
        }
    }

    public void setNoButtonBackground() {
        Button noView = (Button)this.noButton;
        if (noView != null) {
            noView.setBackground(((Context)this.context).getDrawable( DrawableIds.ic_btn_bg));
        }
    }

    /**
     * Sets the no button text colour and makes the button visible.
     */
    public void styleNoButton() {
        Button noView = (Button)this.noButton;
        if (noView != null) {
            noView.setTextColor(((Context)this.context).getColor(ColorResources.white));
            noView.setVisibility(View.VISIBLE);
        }
    }

    public void setYesBackground() {
        Button yesView = (Button)this.yesButton;
        if (yesView != null) {
            yesView.setBackground(((Context)this.context).getDrawable( DrawableIds.ic_btn_bg));
        }
    }

    /**
     * The rubber band animation starts before the icon is replaced. A null drawable is set without
     * a tint, which clears the image.
     */
    public void setIconDrawable(int drawable, int tint) {
        if ((ImageView)this.iconView != null) {
            Animation rubberBand = AnimationUtils.loadAnimation((Context)this.context, AnimResources.rubber_band);
            ((ImageView)this.iconView).startAnimation(rubberBand);
            Context ctx = (Context)this.context;
            Drawable icon = ctx.getDrawable(drawable);
            if (icon != null) {
                // SRC_IN keeps the icon shape and fills it with the tint colour.
                icon.setColorFilter(ContextCompat.getColor(ctx, tint), PorterDuff.Mode.SRC_IN);
            }
            ((ImageView)this.iconView).setImageDrawable(icon);

        }
    }

    /**
     * Uses index 0, so the callback must not be null. The yes button must exist or this throws.
     */
    public void setYesClickListener( DialogClickCallback callback) {
        DialogButtonClickListener listener = new DialogButtonClickListener(this, callback, 0);
        Button yesView = (Button)this.yesButton;
        yesView.setOnClickListener((View.OnClickListener)listener);
    }

    public void setCircleColor(int colorRes) {
        RelativeLayout circleView = (RelativeLayout)this.coloredCircle;
        if (circleView != null) {
            // This tints the circle's existing background drawable in place, so a background is
            // required.
            circleView.getBackground().setColorFilter(ContextCompat.getColor((Context)this.context, colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Valid only on a holder built with the no-argument constructor after messageView2 has been
     * given a HashMap; otherwise this throws or fails the cast.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap)this.messageView2;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put((Object)key, (Object)value);
    }

    // Datatransport library code (its event builder build(), making the transport event); nothing in the
    // app constructs this holder as an event builder or calls build, and the served datatransport lacks its classes.
    // // Collects the names of unset required properties before building the event.
    // public h build() {
        // String eventJson = "";
        // // Each unset required field adds its property name. For example, if only eventMillis and
        // // uptimeMillis are unset, the text becomes " eventMillis uptimeMillis".
        // if ((String) this.dialog == null) {
            // eventJson = eventJson + " transportName";
        // }
        // if ((k) this.iconView == null) {
            // eventJson = eventJson + " encodedPayload";
        // }
        // if ((Long) this.titleView == null) {
            // eventJson = a.B(eventJson, " eventMillis");
        // }
        // if ((Long) this.messageView == null) {
            // eventJson = a.B(eventJson, " uptimeMillis");
        // }
        // if ((HashMap) this.messageView2 == null) {
            // eventJson = a.B(eventJson, " autoMetadata");
        // }
        // // If any name was collected, the build fails and lists all the missing properties in one
        // // message.
        // if (!eventJson.isEmpty()) {
            // throw new IllegalStateException("Missing required properties:"+eventJson);
        // }
        // // The remaining fields (view, coloredCircle, context, yesButton, noButton) are optional
        // // and may be passed as null.
        // return new h((String)this.dialog, (Integer)this.view, 
            // (k) this.iconView,
            // (Long) this.titleView,
            // (Long) this.messageView,
            // (HashMap)this.messageView2,
            // (Integer)this.coloredCircle,
                // (String) this.context,
                // (byte[])this.yesButton,
                // (byte[])this.noButton);
    // }

    /**
     * Leaves every field null for use as an event builder; the dialog methods would find no views.
     */
    public InfoDialogHolder() {}
}
