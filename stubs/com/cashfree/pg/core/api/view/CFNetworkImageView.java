// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): an image view that shows a picture fetched from a URL.
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cashfree.pg.image_caching.ImageFetchListener;

public class CFNetworkImageView extends AppCompatImageView implements ImageFetchListener {
    private String url;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Remembers the URL and shows the placeholder; a fetched picture arrives through onImageFetchSuccess. */
    public void loadUrl(String url, int placeholder) {
        this.url = url;
        setImageResource(placeholder);
    }

    /** As loadUrl with a resource, with a drawable as the placeholder. */
    public void loadUrl(String url, Drawable placeholder) {
        this.url = url;
        setImageDrawable(placeholder);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onImageFetchFailure() {
    }

    /** Shows the fetched bytes on the view's own thread. */
    @Override
    public void onImageFetchSuccess(byte[] sourceBytes) {
        post(() -> b(this, sourceBytes));
    }

    /** Decodes the bytes and shows the picture; bytes that are no picture leave the view as it is. */
    public static void b(CFNetworkImageView view, byte[] sourceBytes) {
        if (sourceBytes == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.length);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
