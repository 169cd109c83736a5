/*
 * Stateless holder of four fixed ripple alpha values. All instances are equal, and the hash is
 * built only from the constants.
 */
package unnamed;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four constants with multiplier 31, so every instance gets the same hash and
        // stays consistent with equals.
        return Float.hashCode(0.1f) + MiscHelpers.combineFloatHash(MiscHelpers.combineFloatHash(Float.hashCode(0.16f) * 31, 0.1f, 31), 0.08f, 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
