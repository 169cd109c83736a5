/*
 * Contract for laying out children along one axis: an implementation fills outPositions from
 * totalSize and the per-child sizes.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Arrangement {
    void arrange(androidx.compose.ui.node.h density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float getSpacing() {
        return 0.0F;
    }
}
