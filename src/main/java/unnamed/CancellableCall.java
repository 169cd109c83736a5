/*
 * Holds an OkHttp Call with its coroutine context and helper objects, and cancels both a pending
 * result held by the callback and the call itself. The l method returns the stored context
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import okhttp3.Call;

public final class CancellableCall implements en0 {
    public final t12 scope;
    public final qv0 callback;
    public final w82 clock;
    public final w82 timer;
    public final CoroutineContext context;
    public final Call call;

    public CancellableCall(t12 scope, qv0 callback, w82 clock, w82 timer, CoroutineContext context, Call call) {

        this.scope = scope;
        this.callback = callback;
        this.clock = clock;
        this.timer = timer;
        this.context = context;
        this.call = call;
    }

    /**
     * Returns a new instance that shares every field of source except the callback, which is
     * replaced.
     */
    public static CancellableCall withCallback(CancellableCall source, qv0 callback) {

        return new CancellableCall(source.scope, callback, source.clock, source.timer, source.context, source.call);
    }

    public final void cancelCall() {
        try {
            w02 result = this.callback.c;
            // Only an x02 result has something to cancel; any other w02, or null, skips straight
            // to cancelling the call.
            x02 pending = result instanceof x02 ? (x02) result : null;
            if (pending != null) {
               pending.b.a.cancel();
            }
         } catch (Throwable ignored) {
            // A failure while cancelling the pending result is ignored; the call is cancelled regardless.
         }

        // Placed after the try block, so it runs whether or not the first cancellation succeeded.
        this.call.cancel();
    }

    @Override
    public final CoroutineContext l() {
        return this.context;
    }
}
