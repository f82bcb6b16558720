// Stand-in for PayU's asset library (in.payu:payu-asset-library-android; the served 1.6.3 lacks this
// class): the task that fetches a payment option's logo. PayU's asset hosts are not reachable here,
// so every fetch ends with the key and no picture, and the caller keeps its placeholder.
package com.payu.assetprovider.task;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.base.BackgroundTask;

public class ImageFetchTask extends BackgroundTask<String, Void, ImageDetails> {
    public ImageDetails doInBackground(String... keys) {
        String key = keys != null && keys.length > 0 ? keys[0] : null;
        return new ImageDetails(key, null);
    }
}
