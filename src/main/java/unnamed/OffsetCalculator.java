/*
 * Implements ui's f by writing running offsets into positions; total and node are never read, and
 * toString returns an empty string.
 */
package unnamed;

public final class OffsetCalculator implements ui {
    // Places the items one after another, starting at zero.
    @Override
    public final void f(int total, androidx.compose.ui.node.h node, int[] sizes, int[] positions) {
       int index = 0;
       int position = 0;
       for (int size : sizes) {
          // Each position is the sum of all earlier sizes: sizes 10, 20 and 5 give positions 0, 10
          // and 30. positions must be at least as long as sizes.
          positions[index] = position;
          position += size;
          index++;
       }

    }
 
    @Override
    public final String toString() {

        return "";
    }
 }
