/*
 * Holds four fixed edge coordinates plus a mutable dirty flag.
 */
package unnamed;

public final class Bounds {

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  /**
   * Only mutable field; starts false and is never set by this class itself.
   */
  public boolean dirty;

  public Bounds(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.dirty = false;
  }
}
