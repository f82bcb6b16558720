/*
 * Draws a horizontal bar: a full-width track in trackColor, covered from the left by a fill in
 * progressColor. The fill's width is the stored fraction of the view width. Callers pass
 * percentages to setProgress, which converts them to that fraction and triggers a redraw. Both
 * colours come from layout attributes.
 */
package in.torvenor.sdk.gateway.ui.custom;

import android.animation.ValueAnimator;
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

public final class TorvenorLinearProgress extends View {

    public static final int INITIAL_PROGRESS = 0;


    public float progress;
    public int progressColor = 0xFF0000FF; // Default to blue color
    public int trackColor = 0xFF888888; // Default to gray color
    public final Paint paint = new Paint();
    public ValueAnimator animator;

    public TorvenorLinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, StyleableRes.LinearProgressBar);
        // Replaces the field defaults above: progressColor falls back to torvenor_blue and
        // trackColor to opaque gray when the layout omits them.
        progressColor = typedAttrs.getColor(StyleableRes.LinearProgressBar_linearProgressColor, ContextCompat.getColor(context, ColorRes.torvenor_blue));
        trackColor = typedAttrs.getColor(StyleableRes.LinearProgressBar_trackColor, 0xFF888888);
        typedAttrs.recycle();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        paint.setAlpha(255);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF trackRect = new RectF(0, 0, getWidth(), getHeight());
        // Skipped when both colours are equal, because the track would then look like a full bar;
        // the one shared paint is recoloured before each rectangle.
        if (trackColor != progressColor) {
            paint.setColor(trackColor);
            canvas.drawRect(trackRect, paint);
        }
        // For example, progress 0.5 on a 200 px wide view fills 100 px.
        float progressWidth = getWidth() * progress;
        RectF progressRect = new RectF(0, 0, progressWidth, getHeight());
        paint.setColor(progressColor);
        canvas.drawRect(progressRect, paint);
    }

    /**
     * Sets the progress of the progress bar.
     *
     * @param progress The progress value to set, between 0 and 100.
     */
    public final void setProgress(float progress) {
        // Stores a fraction, so a percentage of 50 becomes 0.5.
        this.progress = progress / 100;
        invalidate();
    }

    /**
     * Stops a running animation, if any; the stored progress is kept.
     */
    public final void reset() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Makes the bar visible.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
    }

}
