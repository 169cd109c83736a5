/*
 * Adapts an f20 to the fh4 interface. D passes the sink's a field and the count to source.C and
 * returns its result, and close closes the wrapped source.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSource implements fh4 {
    public final f20 source;

    public ForwardingSource(f20 source) {
        this.source = source;
    }

    @Override
    public final long D(lg4 sink, long count) {
        return this.source.C(sink.a, count);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}
