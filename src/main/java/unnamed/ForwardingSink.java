/*
 * Wraps a stream sink for a tracing transport and forwards every call unchanged to the delegate,
 * except start. Before starting the delegate, start increments the owner's call-started counter.
 * It then wraps the caller's listener in a Dispatcher2 that holds this sink, so all later stream
 * callbacks pass through that wrapper. The delegate is the only state the sink uses when
 * forwarding, and owner is read only by start.
 */
package unnamed;

public final class ForwardingSink implements StreamSink {
    public final TracingTransport owner;
    public final StreamSink delegate;

    public ForwardingSink(TracingTransport owner, StreamSink delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void halfClose() {
        this.delegate.halfClose();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void cancel(StreamStatus status) {
        this.delegate.cancel(status);
    }

    @Override
    public final void request(int i) {
        this.delegate.request(i);
    }

    @Override
    public final void setCompressor(StreamCompressor compressor) {
        this.delegate.setCompressor(compressor);
    }

    @Override
    public final void setDecompressorRegistry(DecompressorSet decompressors) {
        this.delegate.setDecompressorRegistry(decompressors);
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void writeMessage(MessagePayload message) {
        this.delegate.writeMessage(message);
    }

    @Override
    public final void setDeadline(CallDeadline deadline) {
        this.delegate.setDeadline(deadline);
    }

    @Override
    public final void appendTimeoutInsight(InsightCollector insight) {
        this.delegate.appendTimeoutInsight(insight);
    }

    @Override
    public final void optimizeForDirectExecutor() {
        this.delegate.optimizeForDirectExecutor();
    }

    @Override
    public final void setMaxInboundMessageSize(int i) {
        this.delegate.setMaxInboundMessageSize(i);
    }

    @Override
    public final void start(StreamListener listener) {
        ((CounterSource) this.owner.callTracer.callsStarted).increment();
        System.currentTimeMillis();
        // The counter is raised before the delegate starts, so a start that then throws has still
        // been counted. The listener is wrapped here so the delegate reports to Dispatcher2 rather
        // than directly to the caller.
        this.delegate.start(new Dispatcher2(6, this, listener));
    }

    @Override
    public final void finish() {
        this.delegate.finish();
    }

    @Override
    public final String toString() {
        // Only the delegate is printed; owner is left out of the text.
        ToStringBuilder x6 = ObjectsHelper.toStringHelper(this);
        x6.add(this.delegate, "delegate");
        return x6.toString();
    }
}
