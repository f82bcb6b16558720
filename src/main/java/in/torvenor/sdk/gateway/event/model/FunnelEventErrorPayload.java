package in.torvenor.sdk.gateway.event.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The "error" object of a funnel event payload, kept as it came from the page.
 */
@Keep
public final class FunnelEventErrorPayload implements Serializable {
    private final JSONObject jsonObject;

    public FunnelEventErrorPayload(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public final JSONObject getJsonObject() {
        return jsonObject;
    }
}
