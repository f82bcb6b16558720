/*
 * Holds the views of one saved-card row. Its constructor wires the pay and delete buttons to
 * SavedCardClickListener instances with actions 0 and 1, and it colours the CVV field and the
 * buttons from the adapter's CFTheme. The theme is read from the adapter during construction, so
 * it must be set before any holder is created. These colours last across rebinds because
 * onBindViewHolder never changes them. The CVV watcher is created here, and the adapter adds and
 * removes it as the row attaches and detaches.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ViewTextWatcher;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Back-reference that the click listeners use to find the card list and the host.
     */
    public final CardAdapter adapter;

    public final ViewTextWatcher cvvWatcher = new ViewTextWatcher(this, 8);

    public final AppCompatImageView cardNetworkIcon;

    public final AppCompatTextView bankName;
    public final AppCompatTextView maskedNumber;

    public final TextInputEditText cvvInput;
    public final MaterialButton payButton;

    public CardViewHolder(CardAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        AppCompatImageView deleteButton = itemView.findViewById(ViewIds.iv_delete_card);
        bankName = itemView.findViewById(ViewIds.tv_bank_name);
        cardNetworkIcon = itemView.findViewById(ViewIds.iv_card_network);
        maskedNumber = itemView.findViewById(ViewIds.tv_mask_card_number);

        TextInputLayout cvvLayout = itemView.findViewById(ViewIds.til_saved_card_cvv);
        cvvInput = itemView.findViewById(ViewIds.tie_saved_card_cvv);
        payButton = itemView.findViewById(ViewIds.btn_pay_now);

        payButton.setOnClickListener(new SavedCardClickListener(this, 0));
        deleteButton.setOnClickListener(new SavedCardClickListener(this, 1));

        // ColorStateList takes the first spec that matches, so the enabled entry comes first:
        // index 0 holds the enabled colour and index 1 the disabled one, which stays gray.
        int[][] layoutColorStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        int[] layoutColors = {Color.GRAY, Color.GRAY};

        CFTheme theme = adapter.theme;

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // theme colour fails while the row is being created.
        layoutColors[0] = Color.parseColor(theme.getNavigationBarBackgroundColor());

        ColorStateList colorStateList = new ColorStateList(layoutColorStates, layoutColors);
        cvvLayout.setBoxStrokeColor(layoutColors[0]);
        cvvLayout.setHintTextColor(colorStateList);

        // Change a few required colors, leave the rest to the style
        int[] buttonBackground = {Color.GRAY, Color.GRAY};
        // A disabled pay button gets a gray background with white text; only the enabled entries
        // take theme colours below.
        int[] buttonText = {Color.GRAY, Color.WHITE};
        int[][] buttonStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};

        buttonBackground[0] = Color.parseColor(theme.getButtonBackgroundColor());

        buttonText[0] = Color.parseColor(theme.getButtonTextColor());

        ColorStateList backgroundTint = new ColorStateList(buttonStates, buttonBackground);
        ColorStateList textTint = new ColorStateList(buttonStates, buttonText);

        payButton.setBackgroundTintList(backgroundTint);
        payButton.setTextColor(textTint);
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // views that share the same drawable resource; the icon takes the button background
        // colour.
        deleteButton.getDrawable().mutate().setTint(buttonBackground[0]);
    }

}
