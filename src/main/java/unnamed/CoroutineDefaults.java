/*
 * Computes a flow concurrency value once, when the class loads.
 */
package unnamed;

public abstract class CoroutineDefaults {
    public static final int defaultConcurrency;

    static {
        // Passes the property name, a default of 16 and the bounds 1 and 2147483647 to ch.S; the
        // upper bound equals Integer.MAX_VALUE.
        defaultConcurrency = (int) ch.S("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
