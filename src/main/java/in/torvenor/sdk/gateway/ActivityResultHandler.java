/*
 * Receives the result of a launched child activity on behalf of TorvenorActivity. It pulls a
 * response Bundle out of that result, hands the Bundle to the activity's forwardResult and
 * finishes the activity. The mode given at construction picks which extra is read.
 * clearCacheAndFinish keeps the same forward-then-finish order, and in between it removes the
 * torvenor folder under the app cache directory.
 */
package in.torvenor.sdk.gateway;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.Iterator;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    /**
     * 1 selects the okycResponse extra; every other value, including 0, selects upiResponse.
     */
    public final int mode;
    public final TorvenorActivity activity;

    public ActivityResultHandler(TorvenorActivity torvenorActivity, int i) {
        this.mode = i;
        this.activity = torvenorActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        TorvenorActivity torvenorActivity = this.activity;
        Bundle bundle = null;
        int i = mode;
        // The callback is raw-typed, so this cast is unchecked; any other object type throws
        // ClassCastException here.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        switch (i) {
            case 1:
                int defaultCode = TorvenorActivity.DEFAULT_CODE;

                Intent intent = result.getData();
                if (intent != null) {
                    bundle = intent.getBundleExtra("okycResponse");
                }
                // A missing result Intent and a missing extra both end here, so forwardResult
                // always receives a non-null, possibly empty Bundle.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                torvenorActivity.forwardResult(bundle);
                torvenorActivity.finish();
                return;
            default:
                defaultCode = TorvenorActivity.DEFAULT_CODE;
                Intent intent2 = result.getData();
                if (intent2 != null) {
                    bundle = intent2.getBundleExtra("upiResponse");
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                torvenorActivity.forwardResult(bundle);
                torvenorActivity.finish();
                return;
        }
    }

    /**
     * The bundle is forwarded before the cache is touched, so the result is passed on even if
     * deletion throws; every exception from the walk is swallowed and finish still runs.
     */
    public void clearCacheAndFinish(Bundle bundle) {
        int defaultCode = TorvenorActivity.DEFAULT_CODE;
        TorvenorActivity activity = this.activity;
        activity.forwardResult(bundle);
        try {
            // delete the SDK's cache folder, children before their parents
            File cacheDir = new File(activity.getCacheDir().getPath() + File.separator + "torvenor");
            // Bottom-up order is needed because File.delete fails on a directory that still has
            // entries.
            kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
            kotlin.io.FileTreeWalk walk = kotlin.io.FilesKt.walk(cacheDir, direction);
            Iterator it = walk.iterator();
            boolean allDeleted = true;
            while (true) {
                if (it.hasNext()) {
                    File file = (File) it.next();
                    // A file that is already gone counts as deleted, for example when the cache
                    // folder never existed.
                    if (file.delete() || !file.exists()) {
                        if (allDeleted) {
                            continue;
                        }
                    }
                    allDeleted = false;
                } else {
                    break;
                }

            }
        } catch (Exception ignored) {
        }
        activity.finish();
    }
}
