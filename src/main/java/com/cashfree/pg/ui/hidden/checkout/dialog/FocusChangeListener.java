package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
// import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
// import com.google.android.material.datepicker.DateSelector;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;

/**
 * Mode picks the branch; target must match the type that branch casts to.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

  public final int mode;
  public final Object target;

  public FocusChangeListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    switch (mode) {
      case 0:
        AppCompatDialog bankSelectionDialog = (BankSelectionDialog) target;

        // Focus inside the bank selection sheet expands it, so the field is not covered.
        if (hasFocus) {
          View bottomSheetInternal = bankSelectionDialog.findViewById(R.id.design_bottom_sheet);
          BottomSheetBehavior<FrameLayout> behavior =
              BottomSheetBehavior.from((FrameLayout) bottomSheetInternal);
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        break;
      case 1:
        com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView upiPaymentModeView =
            (com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView) target;

        if (!hasFocus) {
          // Hide the keyboard once the VPA field loses focus
          ((InputMethodManager) view.getContext().getSystemService("input_method"))
              .hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
          upiPaymentModeView.clearSelectionExcept("vpa");
        }

        // When the VPA text passes this check, the pay button is disabled.
        if (kotlin.jvm.a.G(
            upiPaymentModeView
                .vpaInput
                .getText()
                .toString())) {
          upiPaymentModeView.payButton.setEnabled(false);
        }
        break;
      case 2:
        // Material date-picker internals merged here by the obfuscator; nothing in the app
        // constructs this listener with mode 2.
        // DateSelector.k((EditText[]) this.target, view, hasFocus);
        break;
      default:
        SearchViewHolder.b((SearchViewHolder) target, view, hasFocus);
        break;
    }
  }
}
