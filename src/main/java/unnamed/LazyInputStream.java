/*
 * An input stream over a message that is turned into bytes only when first read. While source is
 * held, available asks it for a count. A bulk read that can take every byte has the message write
 * straight into the caller's buffer. Any other read converts the message once to a byte array and
 * streams from that. At most one of source and bufferedStream is non-null, and reads return -1
 * once both are cleared.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class LazyInputStream extends InputStream implements KnownLengthStream {
    public LiteMessage source;
    public ByteArrayInputStream bufferedStream;
    public final MessageParser parser;

    public LazyInputStream(LiteMessage source, MessageParser parser) {
        this.source = source;
        this.parser = parser;
    }

    @Override
    public final int available() {
        LiteMessage source = this.source;
        if (source != null) {
            // While the source is held, availability is whatever b(null) returns on it; afterwards
            // it is the buffered stream's remaining count.
            return ((com.google.android.libraries.places.internal.id) source).b(null);
        }
        ByteArrayInputStream bais = this.bufferedStream;
        if (bais != null) {
            return bais.available();
        }
        return 0;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) {
        LiteMessage source = this.source;
        if (source != null) {
            int i = ((com.google.android.libraries.places.internal.id) source).b(null);
            // A zero count ends the stream at once: both fields are cleared so every later read
            // also returns -1.
            if (i == 0) {
                this.source = null;
                this.bufferedStream = null;
                return -1;
            }
            // When len covers all i bytes, k writes through an encoder limited to buffer[off,
            // off+i), and checkFull runs before i is returned. For example, len 100 and i 40
            // returns 40, and then -1 on the next call.
            if (len >= i) {
                OutputEncoder encoder = new ArrayOutputEncoder(buffer, off, i);
                ((com.google.android.libraries.places.internal.id) this.source).k(encoder);
                encoder.checkFull();
                this.source = null;
                this.bufferedStream = null;
                return i;
            }
            // Otherwise the message is converted once via a(), and its bytes are spread over this
            // and later calls; for example, len 10 and i 40 takes four reads.
            this.bufferedStream = new ByteArrayInputStream(((com.google.android.libraries.places.internal.dd) this.source).a());
            this.source = null;
        }
        ByteArrayInputStream bais = this.bufferedStream;
        if (bais != null) {
            return bais.read(buffer, off, len);
        }
        return -1;
    }

    @Override
    public final int read() {
        LiteMessage source = this.source;
        if (source != null) {
            Object obj = this.source;
            // The single-byte read never writes directly; it always switches to the byte array
            // first.
            this.bufferedStream = new ByteArrayInputStream(((com.google.android.libraries.places.internal.dd) obj).a());
            this.source = null;
        }
        ByteArrayInputStream bais = this.bufferedStream;
        if (bais != null) {
            return bais.read();
        }
        return -1;
    }
}
