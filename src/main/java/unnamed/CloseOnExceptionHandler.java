/*
 * Coroutine context element under a fixed key whose state starts as a "none" marker. When
 * handleException is given a state, it treats it as a closeable resource and closes it. Any
 * exception thrown by close, checked ones included, propagates to the caller.
 */
package unnamed;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public final class CloseOnExceptionHandler extends kotlin.coroutines.a implements ContextStateElement {
    public final ResourceScope resource;
    /**
     * A single shared key, so all instances of this element occupy the same slot in a coroutine
     * context.
     */
    public static final IndexedKey KEY = new IndexedKey(15);

    public CloseOnExceptionHandler(ResourceScope resource) {
        super(KEY);
        this.resource = resource;
    }

    @Override
    public final Object getDefaultValue(CoroutineContext context) {
        context.getClass();
        // The context is only null-checked, and the same marker is returned for every context.
        return StateMarkers.NONE;
    }

    @Override
    public final void handleException(CoroutineContext context, Object state) {
        try {
            // A state that is not a ClosableResource fails this cast with a ClassCastException.
            Closeable closeable = (ClosableResource) state;
            context.getClass();
            closeable.getClass();
            closeable.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception from close() unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
