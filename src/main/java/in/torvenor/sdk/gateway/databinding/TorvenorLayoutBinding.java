/*
 * Holds the views of one inflated screen so callers reach them by field: a root layout, an
 * overlay, a WebView inside a pull-to-refresh container, a footer, title and subtitle text, a
 * linear progress bar and a nested ErrorScreenBinding. All fields are public, final and set once,
 * with no null checks.
 */
package in.torvenor.sdk.gateway.databinding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AsyncLib.ErrorScreenBinding;

import in.torvenor.sdk.gateway.ui.custom.TorvenorLinearProgress;

public final class TorvenorLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final RelativeLayout overlayLayout;
    public final WebView webView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayoutCompat footerLayout;
    public final ErrorScreenBinding loader;
    public final TorvenorLinearProgress progressBar;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Arguments come in a different order from the fields (loader, subtitle, root, title,
     * progress, footer, refresh, webView, overlay), so a positional call must follow this list,
     * not the field order.
     */
    public TorvenorLayoutBinding(ErrorScreenBinding loader, AppCompatTextView subtitleText, ConstraintLayout rootLayout, AppCompatTextView titleText, TorvenorLinearProgress progressBar, LinearLayoutCompat footerLayout, SwipeRefreshLayout refreshLayout, WebView webView, RelativeLayout overlayLayout) {
        this.rootLayout    = rootLayout;
        this.overlayLayout = overlayLayout;
        this.webView       = webView;
        this.refreshLayout = refreshLayout;
        this.footerLayout  = footerLayout;
        this.loader        = loader;
        this.progressBar   = progressBar;
        this.subtitleText  = subtitleText;
        this.titleText     = titleText;
    }
}
