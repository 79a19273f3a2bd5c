// Stand-in for Fabric (io.fabric.sdk.android, not served): with() keeps the kits it is given so
// that a kit such as Crashlytics can find its own instance later. As in Fabric, the first call
// wins and later calls return the same instance.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {
    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();

    private Fabric(Kit... kits) {
        for (Kit kit : kits) {
            this.kits.put(kit.getClass(), kit);
        }
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }

    /**
     * Null before with() has run or when that kit was not given to it.
     */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        // Before with() this gives null, where Fabric throws IllegalStateException.
        return singleton == null ? null : type.cast(singleton.kits.get(type));
    }
}
