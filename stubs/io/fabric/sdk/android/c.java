// Stand-in for Fabric (io.fabric.sdk.android.Fabric, not served here), the crash-reporting service's entry
// point. e(context, kits...) sets the kits up once, each with a context of its own (d) under the app's; the
// kits report nothing anywhere. c() gives the logger.
package io.fabric.sdk.android;

import android.app.Activity;
import android.content.Context;

import io.fabric.sdk.android.services.common.t;
import io.fabric.sdk.android.services.concurrency.r;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class c {
    private static volatile c instance;

    public final Context context;
    public final Map<Class, g> kits;
    public final r executor;
    public final com.airbnb.lottie.parser.l logger;
    public final e initializationCallback;
    public final t idManager;
    /** The latest activity seen, held weakly. */
    public WeakReference<Activity> g;

    public c(Context context, HashMap kits, r executor, com.airbnb.lottie.parser.l logger, e initializationCallback,
            t idManager, Activity activity) {
        this.context = context;
        this.kits = Collections.unmodifiableMap(kits);
        this.executor = executor;
        this.logger = logger;
        this.initializationCallback = initializationCallback;
        this.idManager = idManager;
        this.g = new WeakReference<>(activity);
        for (g kit : this.kits.values()) {
            kit.fabric = this;
            kit.context = new d(context, kit.getIdentifier(), kit.getPath());
            kit.initializationCallback = initializationCallback;
        }
    }

    /** Sets Fabric up with the given kits; later calls give the same instance. */
    public static c e(Context context, g... kits) {
        if (instance == null) {
            synchronized (c.class) {
                if (instance == null) {
                    HashMap<Class, g> map = new HashMap<>();
                    a(map, Arrays.asList(kits));
                    Context applicationContext = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    instance = new c(applicationContext, map, null, new com.airbnb.lottie.parser.l(), e.X3,
                            new t(applicationContext, applicationContext.getPackageName(), map.values()), activity);
                }
            }
        }
        return instance;
    }

    /** Puts each kit in the map under its class, with the kits that a kit holds (h). */
    public static void a(Map map, Collection kits) {
        for (Object item : kits) {
            map.put(item.getClass(), item);
            if (item instanceof h) {
                a(map, ((h) item).getKits());
            }
        }
    }

    /** The logger: that of the instance, or a new one before Fabric is set up. */
    public static com.airbnb.lottie.parser.l c() {
        c fabric = instance;
        return fabric == null ? new com.airbnb.lottie.parser.l() : fabric.logger;
    }
}
