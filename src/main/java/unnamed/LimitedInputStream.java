package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that wraps the given stream and limits how many bytes can be read from it.
 *
 * <p>Implements {@link InputStream#mark(int)} and {@link InputStream#reset()} for persisting the
 * current {@link #remaining} value.
 */
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Starts at 1048577 bytes (1 MiB plus one). All reads and skips draw it down until it reaches
     * 0.
     */
    public long remaining = 1048577L;
    // When the InputStream is marked, this variable saves the current remaining
    // value. When readPosition goes back to the marked readPosition, this value
    // is reverted to the outer variable, "remaining". -1 means no mark is set.
    public long markPosition = -1;

    public LimitedInputStream(InputStream wrappedInputStream) {
        super(wrappedInputStream);
    }

    @Override
    public final int available() throws IOException {
        // Never reports more than the remaining allowance.
        return (int) Math.min(in.available(), remaining);
    }

    @Override
    public final synchronized void mark(int readlimit) {
        in.mark(readlimit);
        markPosition = remaining;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Reports end of stream once the limit is used up, even when the wrapped stream has more.
        if (remaining == 0) {
            return -1;
        }

        // The request is clamped so one read cannot go past the limit. The cast fits because the
        // minimum is at most len.
        int result = in.read(b, off, (int) Math.min(len, remaining));
        if (result != -1) {
            remaining -= result;
        }

        return result;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        // A reset before any mark fails rather than restoring an unset count.
        if (markPosition == -1) {
            throw new IOException("Mark not set");
        }

        in.reset();
        remaining = markPosition;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Clamped like read. remaining drops by what the wrapped stream actually skipped.
        n = Math.min(n, remaining);
        long result = in.skip(n);
        remaining -= result;
        return result;
    }

    @Override
    public final int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }

        int result = in.read();
        if (result != -1) {
            remaining--;
        }

        return result;
    }
}
