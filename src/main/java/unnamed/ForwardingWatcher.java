/*
 * Call listener wrapper that, on close, counts the call as a success or a failure in the owner's
 * stats and then passes the close on unchanged.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzceq;

public final class ForwardingWatcher extends ForwardingCallListener {
    public final CallListener delegate;
    public final StatsInterceptor owner;

    public ForwardingWatcher(StatsInterceptor owner, CallListener delegate) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final CallListener delegate() {
        return this.delegate;
    }

    @Override
    public final void onClose(CallStatus status, zzceq trailers, CallDetails details) {
        CallCounters counters = this.owner.stats.counters;
        if (status.isOk()) {
            ((MetricCounter) counters.successCounter).increment();
        } else {
            ((MetricCounter) counters.failureCounter).increment();
        }
        // Counting runs before forwarding, so the tally is already updated by the time the
        // delegate sees the close.
        this.delegate.onClose(status, trailers, details);
    }
}
