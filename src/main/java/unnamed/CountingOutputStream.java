/*
 * Output stream that discards all data and only counts the bytes handed to it, in bytes_read.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long bytes_read;

    @Override
    public final void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // The final test catches int overflow: offset 2 with length Integer.MAX_VALUE wraps to a
        // negative sum and is rejected.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.bytes_read += length;
    }

    @Override
    public final void write(int b) {
        this.bytes_read++;
    }
}
