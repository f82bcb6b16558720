package in.torvenor.sdk.gateway.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

/**
 * Fragment that keeps one inflated root view and hands it back on later view creation instead of
 * inflating again.
 */
@Keep
public class BaseFragment extends Fragment {
    private boolean hasInitializedRootView = false;
    private View rootView;

    /**
     * Constructor for use as a content fragment; preserves view across recreation
     * @param contentLayoutId the resource Id to be inflated in {@link #onCreateView} fragment
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Get the rootView and remove attached parent if re-attached to new one.
     * @param inflater the inflater of the parent layout manager
     * @param container the parent view group
     * @param layoutId the layout to be inflated
     * @return the persisting rootView for the fragment
     */
    public final View getPersistentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        /**
         *  Inflate the layout for the fragment if not created. If already created remove from
         *  parent since newly assigned view may already have a parent
         */
        if (rootView == null) {
            // With a null inflater nothing is inflated and null is returned, so the next call
            // tries inflating again.
            rootView = inflater != null ? inflater.inflate(layoutId, container, false) : null;
        }  else {
            // A reused view may still be attached to the old container; adding a view that already
            // has a parent throws, so it is detached first.
            ViewParent parent = rootView.getParent();
            ViewGroup root = parent instanceof ViewGroup? (ViewGroup) parent : null;
            if (root != null) {
                root.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * The flag is only stored here; callers set and read it to skip one-time view setup when the
     * view is reused.
     */
    public final boolean getHasInitializedRootView() {
        return hasInitializedRootView;
    }

    public final void setHasInitializedRootView(boolean hasInitializedRootView) {
        this.hasInitializedRootView = hasInitializedRootView;
    }
}
