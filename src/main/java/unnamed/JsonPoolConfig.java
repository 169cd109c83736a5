/*
 * Reads a pool size once at class load from a system property. It falls back to 2097152 when the
 * property is absent, not an integer, or cannot be read.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Integer size;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            size = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable throwable) {
            size = null;
        }
        poolSize = size != null ? size.intValue() : 2097152;
    }
}
