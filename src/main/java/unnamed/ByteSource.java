/*
 * Base type for a readable source of bytes with a current position. Subclasses supply counting,
 * slicing, copying, skipping and writing out. The base adds a bounds check plus default no-op
 * close and flush, and reset is refused unless a subclass overrides it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class ByteSource implements Closeable {

  public abstract int remaining();

  public abstract ByteSource slice(int length);

  public abstract void getBytes(byte[] bytes, int offset, int length);

  /**
   * Rewinding is optional, so the default refuses it.
   */
  public void reset() {
    throw new UnsupportedOperationException();
  }

  /**
   * Guard to call before reading: asking for more than remaining() throws
   * IndexOutOfBoundsException, so 5 remaining and a request for 6 fails while a request for 5
   * passes.
   */
  public final void require(int length) {
    if (remaining() < length) {
      throw new IndexOutOfBoundsException();
    }
  }

  public abstract void putInto(ByteBuffer buffer);

  public abstract void writeTo(OutputStream out, int length) throws IOException;

  public abstract void skip(int length);

  public abstract int position();

  @Override
  public void close() {}

  public void flush() {}

  /**
   * True only for CompositeByteSource and its subclasses.
   */
  public boolean isComposite() {
    return this instanceof CompositeByteSource;
  }
}
