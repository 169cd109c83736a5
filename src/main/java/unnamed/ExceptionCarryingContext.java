/*
 * Coroutine context that stores a throwable and delegates fold, get, minusKey and plus to a
 * wrapped context. The throwable is not read by any of these methods. Elements and keys therefore
 * behave exactly as in the delegate.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionCarryingContext implements CoroutineContext {

    public final CoroutineContext delegate;

    /**
     * Kept alongside the context and reachable only through this field.
     */
    public final Throwable exception;

    public ExceptionCarryingContext(Throwable th, CoroutineContext coroutineContext) {
        this.delegate = coroutineContext;
        this.exception = th;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return this.delegate.fold(obj, function2);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(kotlin.coroutines.f key) {
        return this.delegate.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(kotlin.coroutines.f key) {
        return this.delegate.minusKey(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The result is the delegate's combined context, so the stored exception is not carried
        // into contexts built with plus or minusKey.
        return this.delegate.plus(coroutineContext);
    }
}
