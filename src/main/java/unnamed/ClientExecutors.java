/*
 * Holds two process-wide executors with named threads, created once in the static initializer: an
 * elastic pool and a single worker.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ClientExecutors {
    public static final ThreadPoolExecutor defaultExecutor;
    public static final ExecutorService singleThreadExecutor;

    static {
        SynchronousQueue synchronousQueue = new SynchronousQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // SynchronousQueue holds no tasks, so each submission goes to an idle thread or a new one,
        // with no practical cap (Integer.MAX_VALUE). Two core threads stay alive, and extra
        // threads exit after 10 idle seconds.
        defaultExecutor = new ThreadPoolExecutor(2, 2147483647, 10L, timeUnit, synchronousQueue, new NamedThreadFactory("ClientDefault", 1));
        singleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 1));
    }
}
