/*
 * Provides a Logger named after the class and a static ThreadLocal, which gives each thread its
 * own stored value.
 */
package unnamed;

import java.util.logging.Logger;

public final class TraceContext extends ContextStorage {
    public static final Logger LOG = Logger.getLogger(TraceContext.class.getName());
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
