/*
 * Java passes args as LoggerHolder's vararg array, so the elements are space-joined.
 */
package unnamed;

/** Logs the given values at debug level, through LoggerHolder. */
public final class LogDispatcher {
    private LogDispatcher() {
    }

    public static void dispatch(Object[] args) {
        LoggerHolder.instance.debug(args);
    }
}
