/*
 * Shared continuation whose context is the empty coroutine context. Its resumeWith ignores every
 * result, success or failure, so resuming it has no effect.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    public final CoroutineContext getContext() {
        return CONTEXT;
    }

    public final void resumeWith(Object result) {
    }
}
