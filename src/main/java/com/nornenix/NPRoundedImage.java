/*
 * Image view that draws its drawable as a circle sized to the view width. onDraw copies the bitmap
 * and scales it to a width-by-width square. It then paints a filled circle on a transparent bitmap
 * and draws the image over it with SRC_IN, so only pixels inside the circle remain. super.onDraw
 * is not called, so the view shows only that circular result.
 */
package com.nornenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class NPRoundedImage extends AppCompatImageView {
    public NPRoundedImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap thumbnail;
        Drawable mDrawable = getDrawable();
        // Drawing is skipped when no drawable is set or the view has no size yet. The drawable
        // must be a BitmapDrawable, or the cast throws.
        if (mDrawable != null && getWidth() != 0 && getHeight() != 0) {
            Bitmap mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
            // A mutable ARGB_8888 copy is used, so the drawable's own bitmap is not drawn on.
            Bitmap tempBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
            int w = getWidth();
            int h = getHeight();
            int newWidth = w;
            // Height is taken from the width, so a 200x120 view produces a 200x200 image drawn
            // from the top-left corner.
            int newheight = w;
            if (tempBitmap.getWidth() != newWidth || tempBitmap.getHeight() != newheight) {
                thumbnail = Bitmap.createScaledBitmap(tempBitmap, newWidth, newheight, false);
            } else {
                thumbnail = tempBitmap;
            }
            Bitmap roundBitmap = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas roundCanvas = new Canvas(roundBitmap);
            int color = Color.parseColor("#BAB399");
            Paint roundPaint = new Paint();
            Rect rect = new Rect(0, 0, thumbnail.getWidth(), thumbnail.getHeight());
            roundPaint.setAntiAlias(true);
            roundPaint.setFilterBitmap(true);
            roundPaint.setDither(true);
            roundCanvas.drawARGB(0, 0, 0, 0);
            roundPaint.setColor(color);
            // For a width of 100 the centre is (50.7, 50.7) and the radius is 50.1; integer
            // division drops the half pixel for odd widths.
            roundCanvas.drawCircle(((float) (thumbnail.getWidth() / 2)) + 0.7f, ((float) (thumbnail.getHeight() / 2)) + 0.7f, ((float) (thumbnail.getWidth() / 2)) + 0.1f, roundPaint);
            // SRC_IN keeps the image only where the circle is opaque, so the paint colour serves
            // only as a mask.
            roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            roundCanvas.drawBitmap(thumbnail, rect, rect, roundPaint);
            canvas.drawBitmap(roundBitmap, 0.0f, 0.0f, null);
        }
    }
}
