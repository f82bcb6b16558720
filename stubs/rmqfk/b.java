// Stand-in for a PhonePe intent SDK server reply (obfuscated package rmqfk, not served here): a JSON object
// read by key.
package rmqfk;

import org.json.JSONObject;

public class b {
    public final JSONObject json;

    public b(JSONObject json) {
        this.json = json;
    }

    /** The value under the key (a nested object stays a JSONObject), or null. */
    public Object get(String key) {
        return h.get(json, key);
    }
}
