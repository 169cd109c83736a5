/*
 * Steps through the bytes of a protobuf ByteString one at a time, from index 0 up to the size read
 * at construction.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteStringIterator extends AbstractByteIterator {
  public final ByteString bytes;
  public int position;
  /**
   * Size is read once, so iteration always covers exactly the bytes present when the iterator was
   * made.
   */
  public final int limit;

  public ByteStringIterator(ByteString bytes) {
    this.bytes = bytes;
    this.position = 0;
    this.limit = bytes.size();
  }

  @Override
  public final byte nextByte() {
    int i = this.position;
    // Past the end it reports no such element, and 0 is returned only if that report does not
    // throw.
    if (i >= this.limit) {
      IteratorErrors.noSuchElement();
      return 0;
    }
    // The position moves on before the read, so the byte returned is the one at the old index.
    this.position = i + 1;
    return this.bytes.internalByteAt(i);
  }

  @Override
  public final boolean hasNext() {
    return this.position < this.limit;
  }
}
