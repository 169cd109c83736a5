/*
 * Adapts a SeekableStream to MediaDataSource, tracking the stream offset in position so that
 * sequential reads skip seeking. A position of -1 marks an unknown offset after a failed read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableStream source;
    public long position;

    public StreamMediaDataSource(SeekableStream source) {
        this.source = source;
    }

    @Override
    public int readAt(long dstPosition, byte[] data, int offset, int size) {
        SeekableStream stream = source;
        InputStream input = stream.inputStream;

        if (size == 0) {
            return 0;
        }
        try {
            if (dstPosition < 0) return -1;

            // A target at or beyond position plus the available bytes returns -1 without seeking.
            // For example, position 100 with 50 bytes available rejects 150 and above.
            if (position != dstPosition) {
                if (position >= 0 && (dstPosition >= position + input.available())) return -1;

                stream.seek(dstPosition);
                position = dstPosition;
            }

            if (size > input.available()) size = input.available();
            int bytes = stream.read(data, offset, size);

            if (bytes >= 0) {
                position += bytes;
                return bytes;
            }
        } catch (IOException ignored) {
        }

        // Reached after a negative read count or an IOException. The -1 position skips the range
        // check, so the next read seeks directly.
        position = -1;

        return -1;
    }

    @Override
    public long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1;
    }

    @Override
    public void close() {
    }
}
