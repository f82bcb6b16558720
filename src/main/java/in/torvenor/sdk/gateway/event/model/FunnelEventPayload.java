/*
 * Wraps one payload object from a web event: the constructor copies an optional type string, an
 * optional error object turned into FunnelEventErrorPayload, and the entries of an optional data
 * object into a HashMap, while keeping the source JSONObject. Because JSONObject is not
 * Serializable, the object and the map are transient; writeObject stores the JSON as text after
 * the default fields, and readObject parses it back and rebuilds the map from it.
 */
package in.torvenor.sdk.gateway.event.model;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class FunnelEventPayload implements Serializable {
    private FunnelEventErrorPayload error;
    private transient HashMap<String, Object> data;
    private String type;
    private transient JSONObject jsonObject;

    /**
     * Missing keys leave type and error null and data empty; a key present with the wrong shape,
     * such as data holding a string, makes getJSONObject throw and construction fail.
     */
    public FunnelEventPayload(JSONObject jsonObject) throws JSONException {
        this.jsonObject = jsonObject;
        data = new HashMap<>();

        if (jsonObject.has("type")) {
            this.type = jsonObject.getString("type");
        }
        if (jsonObject.has("error")) {
            this.error = new FunnelEventErrorPayload(jsonObject.getJSONObject("error"));
        }
        if (jsonObject.has("data")) {
            JSONObject dataObject = jsonObject.getJSONObject("data");
            Iterator<String> keysIterator = dataObject.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                // Values keep their org.json types, so a nested object stays a JSONObject and a
                // nested array a JSONArray; the HashMap does not keep the source key order.
                Object value = dataObject.get(key);

                data.put(key, value);
            }
        }
    }

    public final HashMap<String, Object> getData() {
        return data;
    }

    public final FunnelEventErrorPayload getError() {
        return error;
    }

    public final JSONObject getJsonObject() {
        return jsonObject;
    }

    public final String getType() {
        return type;
    }

    /**
     * A map set here does not survive serialization, because readObject rebuilds data from the
     * stored JSON text rather than from this map.
     */
    public final void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public final void setError(FunnelEventErrorPayload error) {
        this.error = error;
    }

    public final void setType(String type) {
        this.type = type;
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
            data = new HashMap<>();
            if (jsonObject != null && jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                Iterator<String> keysIterator = dataObject.keys();
                while (keysIterator.hasNext()) {
                    String key = keysIterator.next();
                    data.put(key, dataObject.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
