/*
 * Runs once a bottom-sheet dialog is shown, chooses its work by the mode given at construction,
 * and casts the shared target to the type that mode expects. Mode 0 stretches the sheet to full
 * height and expands it. Mode 1 adds a pay button pinned to the bottom of the UPI sheet, stores
 * that button on the dialog, fills the app list and expands the sheet. Every other mode expands
 * the sheet and adds a state callback built from the target.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher2;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  /**
   * Its runtime type must match the mode: an UpiBottomSheetDialog for mode 1 and the seamless
   * dialog class for any mode other than 0 and 1; mode 0 never reads it.
   */
  public final Object target;
  public final int mode;

  public DialogShowListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    // 0: EMI sheet, 1: UPI sheet, otherwise the seamless sheet
    switch (mode) {
      case 0:
        {
          BottomSheetDialog d = (BottomSheetDialog) dialog;
          View bottomSheetInternal = d.findViewById(com.cashfree.pg.ui.R.id.design_bottom_sheet);
          FrameLayout bottomSheet = (FrameLayout) bottomSheetInternal;

          // If the dialog has no view with that id, nothing is resized or expanded.
          if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            if (layoutParams != null) {
              // MATCH_PARENT makes the sheet fill the window height instead of wrapping its
              // content.
              layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
              bottomSheet.setLayoutParams(layoutParams);
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          }
          break;
        }
      case 1:
        UpiBottomSheetDialog bottomSheetDialog = (UpiBottomSheetDialog) target;

        final BottomSheetDialog d = (BottomSheetDialog) dialog;
        CoordinatorLayout coordinatorLayout = d.findViewById(R.id.coordinator);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.container);
        // The layout is inflated with no parent, so its root's own layout params are dropped and
        // new FrameLayout params are set below.
        View layout =
            d.getLayoutInflater().inflate(com.cashfree.pg.ui.R.layout.cf_dialog_layout_button, null);
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);
        bottomSheet.addView(layout);
        // The posted runnable runs after the button has been laid out and receives the
        // coordinator, the button and the container.
        layout.post(new androidx.emoji2.text.k(coordinatorLayout, layout, bottomSheet, 7));

        // The dialog's payButton stays null until this listener has run.
        bottomSheetDialog.payButton = layout.findViewById(com.cashfree.pg.ui.R.id.btn_pay);
        _COROUTINE.CommonUtils.applyOrderAmount(bottomSheetDialog.payButton, bottomSheetDialog.orderDetails, bottomSheetDialog.theme);
        MultiViewAdapter adapter =
            new MultiViewAdapter(
                bottomSheetDialog.theme,
                new androidx.core.view.inputmethod.a(
                    bottomSheetDialog, 9));

        bottomSheetDialog.payButton.setOnClickListener(
            new ClickDispatcher2(bottomSheetDialog, 3));

        // Assigning items directly does not notify the adapter, so notifyDataSetChanged must
        // follow.
        adapter.items = bottomSheetDialog.apps;
        adapter.notifyDataSetChanged();

        RecyclerView recyclerView = bottomSheetDialog.findViewById(com.cashfree.pg.ui.R.id.upi_rv);
        recyclerView.setAdapter(adapter);

        BottomSheetBehavior<FrameLayout> behavior =
            BottomSheetBehavior.from(
                (FrameLayout) d.findViewById(R.id.design_bottom_sheet));

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        break;
      default:
        com.cashfree.pg.ui.hidden.seamless.dialog.f activity =
            (com.cashfree.pg.ui.hidden.seamless.dialog.f) target;

        BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
        FrameLayout sheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(sheet);
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        // from returns the behavior already attached to the sheet, so the callback goes onto the
        // same behavior that was just expanded.
        BottomSheetBehavior.from(sheet)
            .addBottomSheetCallback(new com.cashfree.pg.ui.hidden.seamless.dialog.d(activity));
        break;
    }
  }
}
