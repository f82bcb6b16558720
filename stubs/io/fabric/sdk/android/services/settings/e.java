// Stand-in for Fabric's settings call (io.fabric.sdk.android.services.settings, not served here): fetches the
// settings for a request as JSON, or null.
package io.fabric.sdk.android.services.settings;

import org.json.JSONObject;

public interface e {
    JSONObject e(b request);
}
