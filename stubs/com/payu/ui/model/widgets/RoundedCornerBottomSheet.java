// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): a bottom sheet with rounded top corners, shown as a BottomSheetDialogFragment.
package com.payu.ui.model.widgets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RoundedCornerBottomSheet extends BottomSheetDialogFragment {
}
