package com.pelrelor.merchant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells its delegate how tall the soft keyboard is each time it is laid out.
 */
public class SizeNotifierRelativeLayout extends RelativeLayout {

    public interface SizeNotifierRelativeLayoutDelegate {
        void onSizeChanged(int keyboardHeight);
    }

    private final Rect rect = new Rect();
    public SizeNotifierRelativeLayoutDelegate delegate;

    public SizeNotifierRelativeLayout(Context context) {
        super(context);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (delegate != null) {
            View root = getRootView();
            root.getWindowVisibleDisplayFrame(rect);
            int keyboardHeight = Math.max(0, root.getHeight() - rect.bottom);
            delegate.onSizeChanged(keyboardHeight);
        }
    }
}
