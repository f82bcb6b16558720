// Stand-in for PhonePe's intent SDK service locator (obfuscated package jmjou, not served here): gives one
// instance of each SDK service asked for (made with this locator, or with no argument), and the SDK's own
// preferences.
package jmjou;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class g {
    public final Context context;
    private final Map<Class, Object> services = new HashMap<>();

    public g(Context context) {
        this.context = context;
    }

    /** The one instance of the service class. */
    public synchronized Object e(Class type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                try {
                    Constructor constructor = type.getConstructor(g.class);
                    service = constructor.newInstance(this);
                } catch (NoSuchMethodException e) {
                    service = type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return service;
    }

    /** The SDK's preferences. */
    public SharedPreferences b() {
        return context.getSharedPreferences("phonepe_intent_sdk", Context.MODE_PRIVATE);
    }
}
