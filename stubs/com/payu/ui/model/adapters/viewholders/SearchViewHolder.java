// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the row with the search field above a list of banks.
package com.payu.ui.model.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    public boolean searchFocused;

    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    /** A click on the search row puts the focus in its field. */
    public static void a(SearchViewHolder holder, View view) {
        view.requestFocus();
    }

    /** The search field's focus: the keyboard is hidden once the field loses it. */
    public static void b(SearchViewHolder holder, View view, boolean hasFocus) {
        holder.searchFocused = hasFocus;
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
