/*
 * Models one gateway state event posted by the web page: the constructor pulls optional string
 * fields and a nested FunnelEventPayload out of a JSONObject, toString writes them back out as
 * JSON text, and custom serialization carries the source JSON as a string because JSONObject is
 * not Serializable. JavascriptBridge.setCurrentState builds one from page JSON and broadcasts its
 * toString output. Only some fields have accessors; entity, payload, stateCode, step and
 * optionalOrMandatory are reachable only through toString.
 */
package in.torvenor.sdk.gateway.event.model;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class GatewayEvent implements Serializable {
    private String documentId;
    private String event;
    private String errorCode;
    private String message;
    private String screen;
    private String txnId;
    private String entity;
    private String identifier;
    private FunnelEventPayload payload;
    private String stateCode;
    private String step;
    private String optionalOrMandatory;
    /**
     * Returned by getJsonObject; transient, and carried through serialization as text by
     * writeObject and readObject.
     */
    private transient JSONObject jsonObject;

    public GatewayEvent(JSONObject jsonObject) throws JSONException {
        this.jsonObject = jsonObject;

        // Fields from here through the payload are read outside any try, so a value that getString
        // or getJSONObject rejects, or a malformed payload, makes the constructor throw.
        if (jsonObject.has("documentId")) {
            this.documentId = jsonObject.getString("documentId");
        }
        if (jsonObject.has("txnId")) {
            this.txnId = jsonObject.getString("txnId");
        }
        if (jsonObject.has("entity")) {
            this.entity = jsonObject.getString("entity");
        }
        if (jsonObject.has("identifier")) {
            this.identifier = jsonObject.getString("identifier");
        }
        if (jsonObject.has("event")) {
            this.event = jsonObject.getString("event");
        }
        if (jsonObject.has("payload")) {
            this.payload = new FunnelEventPayload(jsonObject.getJSONObject("payload"));
        }

        // The remaining fields share one try whose failures are ignored: if state_code cannot be
        // read, error_code, message, step and optionalOrMandatory stay null too even when present,
        // while fields already read are kept.
        try {
            if (jsonObject.has("screen")) {
                this.screen = jsonObject.getString("screen");
            }
            // Input keys here are snake_case but toString writes stateCode and errorCode, so
            // feeding toString output back into this constructor leaves those two fields null.
            if (jsonObject.has("state_code")) {
                this.stateCode = jsonObject.getString("state_code");
            }
            if (jsonObject.has("error_code")) {
                this.errorCode = jsonObject.getString("error_code");
            }
            if (jsonObject.has("message")) {
                this.message = jsonObject.getString("message");
            }
            if (jsonObject.has("step")) {
                this.step = jsonObject.getString("step");
            }
            if (jsonObject.has("optionalOrMandatory")) {
                this.optionalOrMandatory = jsonObject.getString("optionalOrMandatory");
            }
        } catch (JSONException ignored) {
        }
    }

    public final String getDocumentId() {
        return documentId;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getEvent() {
        return event;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final JSONObject getJsonObject() {
        return jsonObject;
    }

    public final String getMessage() {
        return message;
    }

    public final String getScreen() {
        return screen;
    }

    public final String getTxnId() {
        return txnId;
    }

    public final void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setScreen(String screen) {
        this.screen = screen;
    }

    public final void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key when put is given null, so any unset field is simply absent
            // from the output rather than written as null.
            json.put("documentId", this.documentId);
            json.put("txnId", this.txnId);
            json.put("entity", this.entity);
            json.put("identifier", this.identifier);
            json.put("event", this.event);
            json.put("payload", this.payload);
            json.put("screen", this.screen);
            json.put("stateCode", this.stateCode);
            json.put("errorCode", this.errorCode);
            json.put("message", this.message);
            json.put("step", this.step);
            json.put("optionalOrMandatory", this.optionalOrMandatory);
            return json.toString();
        }
        catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes the default fields first and then the JSON text or null; readObject must read them
     * back in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(jsonObject == null ? null : jsonObject.toString());
    }

    /**
     * A stored string that no longer parses surfaces as an IOException wrapping the JSONException;
     * only jsonObject is rebuilt here, the other fields coming from default serialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        try {
            jsonObject = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
