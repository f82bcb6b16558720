// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): a tooltip shown in a PopupWindow next to a view; a click on it closes it.
package com.payu.ui.model.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class ViewToolTip {

    public static final class Companion {

        /** The tooltip's own view; the window it shows in, if any, is popup. */
        public static class TooltipView extends FrameLayout {
            public PopupWindow popup;

            public TooltipView(Context context) {
                super(context);
            }

            /** A click on the tooltip: it closes. */
            public static void b(TooltipView tooltip, View view) {
                if (tooltip.popup != null && tooltip.popup.isShowing()) {
                    tooltip.popup.dismiss();
                }
                tooltip.setVisibility(View.GONE);
            }
        }
    }
}
