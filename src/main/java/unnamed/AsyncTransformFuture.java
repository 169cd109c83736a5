/*
 * Turns a failure into a replacement future. doTransform casts the stored object to Function3 and
 * applies it to the Throwable, and setResult makes the returned ListenableFuture this future's
 * outcome.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTransformFuture extends FallbackFuture {
    public AsyncTransformFuture(ListenableFuture listenableFuture, Class cls, Object obj) {
        super(listenableFuture, cls, obj);
    }

    @Override
    public final Object doTransform(Object obj, Throwable th) {
        Function3 function3 = (Function3) obj;
        ListenableFuture apply = function3.apply(th);
        String str = "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s";
        // A null return is rejected here, with the function filled into the message's %s.
        Checks.checkNotNullFormatted(apply, str, function3);
        return apply;
    }

    @Override
    public final void setResult(Object obj) {
        ListenableFuture listenableFuture = (ListenableFuture) obj;
        setFuture(listenableFuture);
    }
}
