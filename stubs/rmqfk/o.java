// Stand-in for a PhonePe intent SDK analytics event (obfuscated package rmqfk, not served here): a name and
// its values.
package rmqfk;

import java.util.LinkedHashMap;
import java.util.Map;

public class o {
    public final String name;
    public final Map<String, Object> values = new LinkedHashMap<>();

    public o(String name) {
        this.name = name;
    }

    /** Puts the value under the key. */
    public void c(Object value, String key) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
