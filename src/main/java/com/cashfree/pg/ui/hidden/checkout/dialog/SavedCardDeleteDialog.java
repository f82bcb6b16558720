/*
 * Shows a bottom sheet that asks the user to confirm deleting one saved card and displays its
 * masked number. The constructor stores the theme, the card and the listener. onCreate inflates
 * the layout, colours the buttons from the theme and gives each button a
 * SavedCardDeleteClickListener. The close icon and cancel button use codes 0 and 1, which only
 * dismiss. The confirm button uses code 2, which starts the deletion. Touching outside the sheet
 * also cancels it.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.StyleIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class SavedCardDeleteDialog extends BottomSheetDialog {
    public final CFTheme theme;
    public final SavedCardsResponse.SavedCards savedCard;
    /**
     * Must be the checkout activity by the time confirm is pressed, because the click listener
     * casts it to that class.
     */
    public final SavedCardsListener listener;

    public AppCompatTextView maskedCardText;
    public AppCompatImageView closeButton;
    public MaterialButton cancelButton;
    public MaterialButton confirmButton;

    public SavedCardDeleteDialog(Context context, CFTheme theme, SavedCardsResponse.SavedCards savedCard, SavedCardsListener listener) {
        super(context, StyleIds.CFBottomSheetDialog);
        this.theme = theme;
        this.savedCard = savedCard;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.cf_saved_card_delete_dialog);
        this.maskedCardText = findViewById(ViewIds.tv_masked_card_number);
        this.closeButton = findViewById(ViewIds.iv_dialog_close);
        this.cancelButton = findViewById(ViewIds.btn_delete_cancel);
        this.confirmButton = findViewById(ViewIds.btn_delete_confirm);

        // One enabled/disabled state pair drives every colour list. Enabled buttons take the theme
        // colours; disabled ones turn gray, with white text on the confirm button.
        int[][] button_states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] button_color = new int[]{Color.parseColor(theme.getButtonBackgroundColor()), Color.GRAY};
        int[] text_color = new int[]{Color.parseColor(theme.getButtonTextColor()), Color.WHITE};
        ColorStateList button_colorStateList = new ColorStateList(button_states, button_color);
        ColorStateList text_colorStateList = new ColorStateList(button_states, text_color);
        confirmButton.setBackgroundTintList(button_colorStateList);
        confirmButton.setTextColor(text_colorStateList);
        // The cancel button reuses the confirm button's background colours for its text and
        // outline, giving it an outlined look in the theme colour.
        cancelButton.setTextColor(button_colorStateList);
        cancelButton.setStrokeColor(button_colorStateList);

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        maskedCardText.setText(savedCard.getInstrumentDisplay());
        closeButton.setOnClickListener(new SavedCardDeleteClickListener(SavedCardDeleteDialog.this, 0));
        cancelButton.setOnClickListener(new SavedCardDeleteClickListener(SavedCardDeleteDialog.this, 1));
        // Code 2 reaches the listener's default branch, the only one that deletes.
        confirmButton.setOnClickListener(new SavedCardDeleteClickListener(SavedCardDeleteDialog.this, 2));
    }
}
