package in.torvenor.sdk.gateway.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One handler class serves several result launchers; the event type chosen at construction decides
 * which fragment callback gets the result.
 */
public final class WebviewFragmentActivityResultHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final int eventType;
    public final WebviewFragment fragment;

    public WebviewFragmentActivityResultHandler(WebviewFragment webviewFragment, int eventType) {
        this.eventType = eventType;
        this.fragment = webviewFragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Codes 1 to 4 select location permission, permissions, module, and file save results; any
        // other value falls through to the default handler.
        switch (eventType) {
            case 1:
                WebviewFragment.onLocationPermissionResult(this.fragment, result);
                return;
            case 2:
                WebviewFragment.onPermissionsResult(this.fragment, result);
                return;
            case 3:
                WebviewFragment.onModuleActivityResult(this.fragment, result);
                return;
            case 4:
                WebviewFragment.onFileSaveResult(this.fragment, result);
                return;
            default:
                WebviewFragment.onDefaultActivityResult(this.fragment, result);
                return;
        }
    }

    @Override
    public void onRefresh() {
        WebviewFragment.onRefreshRequested(this.fragment);
    }
}
