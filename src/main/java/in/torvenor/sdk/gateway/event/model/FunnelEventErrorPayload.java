package in.torvenor.sdk.gateway.event.model;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "error" object of a funnel event payload, kept as it came from the page.
 */
@Keep
public final class FunnelEventErrorPayload implements Serializable {
    private transient JSONObject jsonObject;

    public FunnelEventErrorPayload(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public final JSONObject getJsonObject() {
        return jsonObject;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(jsonObject == null ? null : jsonObject.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        try {
            jsonObject = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
