package com.norvalia.AsyncLib;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the gateway SDK's error screen (layout error_screen), looked up once by WebviewFragment
 * and held by TorvenorLayoutBinding.loader.
 */
public final class ErrorScreenBinding {
    public final AppCompatTextView messageText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView headingText;
    public final AppCompatImageView iconView;
    public final ConstraintLayout errorLayout;
    public final Button reloadButton;

    public ErrorScreenBinding(AppCompatTextView messageText, AppCompatTextView detailText, AppCompatTextView headingText, AppCompatImageView iconView, ConstraintLayout errorLayout, Button reloadButton) {
        this.messageText  = messageText;
        this.detailText   = detailText;
        this.headingText  = headingText;
        this.iconView     = iconView;
        this.errorLayout  = errorLayout;
        this.reloadButton = reloadButton;
    }
}
