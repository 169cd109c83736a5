/*
 * Pairs a settings object with a fresh, unsynchronized HashMap used as a cache.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ComponentCache {

    public final HashMap cache;
    public final Settings3 config;

    public ComponentCache(Context context, Settings3 config) {
        this.cache = new HashMap();
        this.config = config;
    }
}
