// Stand-in for PhonePe's intent SDK JSON helpers (obfuscated package rmqfk, not served here).
package rmqfk;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;

public final class h {
    private h() {
    }

    /** Reads the text into a new object of the type (made from its JSONObject), or null when it is no JSON. */
    public static <T> T fromJsonString(String text, jmjou.g locator, Class<T> type) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            return type.getConstructor(JSONObject.class).newInstance(json);
        } catch (JSONException e) {
            return null;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("can't read " + type.getName(), e);
        }
    }

    /** The value under the key (a nested object stays a JSONObject), or null when there is none. */
    public static Object get(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.opt(key);
    }
}
