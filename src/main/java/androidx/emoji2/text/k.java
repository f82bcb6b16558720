package androidx.emoji2.text;

import android.view.View;
import android.view.ViewGroup;

/**
 * App code, not part of emoji2: run once the checkout sheet's pay button is laid out (kind 7). The
 * sheet's coordinator gets a bottom margin of the button's height, so the list ends above the
 * button pinned to the bottom of the container.
 */
public final class k implements Runnable {
    public final int kind;
    public final View coordinator;
    public final View buttonLayout;
    public final View container;

    public k(View coordinator, View buttonLayout, View container, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.buttonLayout = buttonLayout;
        this.container = container;
    }

    @Override
    public final void run() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coordinator.getLayoutParams();
        params.bottomMargin = buttonLayout.getHeight();
        coordinator.setLayoutParams(params);
        container.requestLayout();
    }
}
