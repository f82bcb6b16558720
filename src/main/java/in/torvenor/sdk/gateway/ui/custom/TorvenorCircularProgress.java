/*
 * Draws a spinning ring: an arc that grows from the top through a full turn each second, then
 * starts again. Attaching the view starts a looping animator. Its updates store a 0 to 1 fraction
 * in progress and request a redraw, and onDraw turns that fraction into the arc's sweep. Detaching
 * cancels the animator. The view always measures itself as a 30 dp square.
 */
package in.torvenor.sdk.gateway.ui.custom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import in.torvenor.sdk.gateway.ColorRes;
import in.torvenor.sdk.gateway.StyleableRes;

public final class TorvenorCircularProgress extends View {
    public static final int INITIAL_PROGRESS = 0;

    public final Paint paint = new Paint();
    public ValueAnimator animator;
    /**
     * Used as raw pixels, not scaled by density, both for the stroke and for the oval's inset in
     * onDraw.
     */
    public final float strokeWidth = 5.0f;
    public float progress;

    public TorvenorCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, StyleableRes.InfiniteCircularProgressBar);
        // Falls back to the torvenor_blue colour resource when the layout sets no progressColor.
        paint.setColor(typedAttrs.getColor(StyleableRes.InfiniteCircularProgressBar_progressColor, ContextCompat.getColor(context, ColorRes.torvenor_blue)));
        typedAttrs.recycle();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start the animation when the view is attached to the window
        if (animator != null) animator.cancel(); // Cancel any existing animator
        // Runs 0 to 1 over 1000 ms; with INFINITE and RESTART below, each cycle jumps back to 0
        // instead of reversing.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        if (animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (animator != null) {
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (animator != null) {
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stop the animation when the view is detached from the window
        if (animator != null) animator.cancel();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        float startAngle = -90; // Start drawing from the top of the circle
        // For example, progress 0.25 gives a 90 degree sweep, from 12 o'clock to 3 o'clock, since
        // positive sweeps run clockwise.
        float sweepAngle = 360 * progress; // Animate the sweep angle based on the progress

        // On a 60 px view this oval spans 5 to 52.5 on both axes, so the 5 px stroke, centred on
        // it, stays inside the bounds.
        RectF rect = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth * 1.5F, getHeight() - strokeWidth * 1.5F);

        // Draw the animated arc
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set desired width and height in dp, converted to px
        int desiredWidth = 30;
        int desiredHeight = 30;

        // Ignores the parent's measure specs; 30 dp times density is truncated, so density 2.75
        // gives 82.5, stored as 82 px.
        setMeasuredDimension((int) (desiredWidth * getContext().getResources().getDisplayMetrics().density),
                (int) (desiredHeight * getContext().getResources().getDisplayMetrics().density));
    }
}
